/*
 * Integer ids for the binding variable names the live layouts use. DataBinderMapperImpl's
 * InnerBrLookup turns the same numbers back into these names.
 */
package com.dorrator.live;

/**
 * Binding variable ids of the live layouts. They are the ids of the same names in the app's BR
 * and in its DataBinderMapperImpl.InnerBrLookup, so a variable id means the same name in every
 * mapper; the Impls use them as literals.
 */
public class BR {
  public static final int _all = 0;

  public static final int date = 3;

  public static final int day = 4;

  public static final int hasStreams = 7;

  public static final int isSelected = 18;

  public static final int text = 27;

  public static final int title = 28;
}
