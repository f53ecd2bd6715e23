/*
 * Exposes every view of the week picker as a public final field, so its owner can set listeners,
 * texts and day cells without looking up ids. The constructor only stores references that the
 * subclass has already found. The static inflate and bind methods add the layout id
 * live_schedule_date_picker and, where none is given, the default component. With no bindable
 * values declared, whatever these views show must be set on them directly.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;
import com.dorrator.live.view.LiveDaySelector;

/**
 * Binding for R.layout.live_schedule_date_picker: the week header with its arrows, the seven day
 * cells from Sunday to Saturday in datePickerLayout, and the progress bar shown over them while
 * the week loads. It has no variables.
 */
public abstract class LiveScheduleDatePickerBinding extends ViewDataBinding {
  /**
   * The row that holds the day cells; the cells are also exposed one by one below.
   */
  @NonNull
  public final LinearLayout datePickerLayout;

  /**
   * The fields are ordered by name, not by weekday, so this list does not follow the week.
   */
  @NonNull
  public final LiveDaySelector friday;

  @NonNull
  public final LiveDaySelector monday;

  /**
   * A plain ImageView; any click handling has to be attached by the owner.
   */
  @NonNull
  public final ImageView nextWeek;

  @NonNull
  public final ImageView prevWeek;

  /**
   * Exposed so the owner can show or hide it; nothing in the binding changes its visibility.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LiveDaySelector saturday;

  @NonNull
  public final LiveDaySelector sunday;

  @NonNull
  public final LiveDaySelector thursday;

  @NonNull
  public final LiveDaySelector tuesday;

  @NonNull
  public final LiveDaySelector wednesday;

  /**
   * Holds whatever range text the owner sets; nothing is bound to it here.
   */
  @NonNull
  public final TextView weekRange;

  @NonNull
  public final TextView year;

  /**
   * The parameters follow the alphabetical field order, and the subclass must pass its slots in
   * that same order. Swapping two arguments of the same type would still compile but mix up the
   * day cells.
   */
  protected LiveScheduleDatePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout datePickerLayout, LiveDaySelector friday,
      LiveDaySelector monday, ImageView nextWeek, ImageView prevWeek, ProgressBar progressBar,
      LiveDaySelector saturday, LiveDaySelector sunday, LiveDaySelector thursday,
      LiveDaySelector tuesday, LiveDaySelector wednesday, TextView weekRange, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerLayout = datePickerLayout;
    this.friday = friday;
    this.monday = monday;
    this.nextWeek = nextWeek;
    this.prevWeek = prevWeek;
    this.progressBar = progressBar;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.weekRange = weekRange;
    this.year = year;
  }

  /**
   * LiveScheduleDatePicker inflates with attachToRoot true, so the content is added to the picker
   * itself.
   */
  @NonNull
  public static LiveScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated content goes into root, so root should be the view that
    // owns this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates live_schedule_date_picker and returns the binding for it.
    return ViewDataBinding.<LiveScheduleDatePickerBinding>inflateInternal(inflater, R.layout.live_schedule_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static LiveScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root; the caller adds it to a
    // parent later.
    return ViewDataBinding.<LiveScheduleDatePickerBinding>inflateInternal(inflater, R.layout.live_schedule_date_picker, null, false, component);
  }

  public static LiveScheduleDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveScheduleDatePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding is made, so the view must come from
    // live_schedule_date_picker.
    return (LiveScheduleDatePickerBinding)bind(component, view, R.layout.live_schedule_date_picker);
  }
}
