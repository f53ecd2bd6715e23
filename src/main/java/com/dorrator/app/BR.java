/*
 * Constant int ids name each binding variable, so bindings can compare ints instead of strings.
 * The fields are compile-time constants, so code that uses them has the literal value inlined, and
 * renumbering needs a rebuild of every user.
 */
package com.dorrator.app;

/**
 * Binding variable ids of this module. Id 0 is "_all" and the rest run in alphabetical order of
 * name; they are the ids of DataBinderMapperImpl.InnerBrLookup and the literals in the Impls.
 */
public class BR {
  /**
   * Id 0 is the one onPropertyChanged receives when every property of an observable changes at
   * once.
   */
  public static final int _all = 0;

  public static final int bottomViewVisibility = 1;

  public static final int category = 2;

  public static final int date = 3;

  public static final int day = 4;

  public static final int description = 5;

  public static final int filter = 6;

  public static final int hasStreams = 7;

  public static final int hidePlayer = 8;

  public static final int isDownload = 9;

  public static final int isEditMode = 10;

  public static final int isEditable = 11;

  public static final int isEmpty = 12;

  public static final int isLive = 13;

  public static final int isLoading = 14;

  public static final int isLoadingPlayer = 15;

  public static final int isOffline = 16;

  public static final int isPlaying = 17;

  public static final int isSelected = 18;

  public static final int isUnavailable = 19;

  public static final int item = 20;

  public static final int liveStreamDetail = 21;

  public static final int media = 22;

  public static final int playlist = 23;

  public static final int product = 24;

  public static final int showButton = 25;

  public static final int showDelete = 26;

  public static final int text = 27;

  public static final int title = 28;

  /**
   * viewModel is the last id, 29. An added name takes its alphabetical place and moves the ids
   * after it up by one.
   */
  public static final int viewModel = 29;
}
