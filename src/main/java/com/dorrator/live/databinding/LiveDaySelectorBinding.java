/*
 * Declares the typed handle for one day cell: the container view plus four bindable values, which
 * the concrete subclass turns into view updates. Callers write values through the abstract
 * setters, and the two boxed flags can also be read back. The static inflate and bind methods fill
 * in the layout id and, where none is passed, the default binding component, then let the library
 * build the binding and cast it to this type.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

/**
 * Binding for R.layout.live_day_selector, one day cell of the week picker: the weekday label,
 * the day of the month in dateContainer, and a dot shown when the day has live streams.
 */
public abstract class LiveDaySelectorBinding extends ViewDataBinding {
  /**
   * The one view reachable from outside; the subclass paints its background from isSelected.
   */
  @NonNull
  public final FrameLayout dateContainer;

  /**
   * The weekday label, Day.value.
   */
  @Bindable
  protected String mDay;

  /**
   * The day-of-month string, written as given; no date formatting happens in this class or its
   * subclass.
   */
  @Bindable
  protected String mDate;

  /**
   * Boxed so null can be stored; the Impl treats null as false.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * Boxed like mIsSelected; a null value hides the stream dot just as false does.
   */
  @Bindable
  protected Boolean mHasStreams;

  /**
   * The subclass passes a local field count of 0, since it observes no objects, and the container
   * it has already found.
   */
  protected LiveDaySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateContainer = dateContainer;
  }

  /**
   * day and date have setters only. LiveDaySelector reads its own day and date fields inside an
   * apply block on this binding, where a getter would make the binding's property shadow them.
   */
  public abstract void setDay(@Nullable String day);

  public abstract void setDate(@Nullable String date);

  /**
   * Only stores the value and marks it dirty; the background changes when the bindings next run,
   * not during this call.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    // Returns the last stored value, which can be null even though the cell is drawn as
    // unselected.
    return mIsSelected;
  }

  public abstract void setHasStreams(@Nullable Boolean hasStreams);

  @Nullable
  public Boolean getHasStreams() {
    return mHasStreams;
  }

  /**
   * LiveDaySelector inflates with attachToRoot true, so the cell is added to the selector itself.
   */
  @NonNull
  public static LiveDaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<LiveDaySelectorBinding>inflateInternal(inflater, R.layout.live_day_selector, root, attachToRoot, component);
  }

  @NonNull
  public static LiveDaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params from a parent are applied while inflating.
    return ViewDataBinding.<LiveDaySelectorBinding>inflateInternal(inflater, R.layout.live_day_selector, null, false, component);
  }

  public static LiveDaySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveDaySelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from live_day_selector, because the layout id passed here picks the
    // binding type for the cast.
    return (LiveDaySelectorBinding)bind(component, view, R.layout.live_day_selector);
  }
}
