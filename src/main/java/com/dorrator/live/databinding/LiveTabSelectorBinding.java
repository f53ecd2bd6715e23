/*
 * Exposes the two tab buttons as public final fields for their owner, which sets their listeners
 * and selected state on them directly. The constructor only stores the references the subclass
 * found. The static inflate and bind methods add the layout id live_tab_selector and, where none
 * is given, the default component, then cast the result to this type.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

/**
 * Binding for R.layout.live_tab_selector: the two tab buttons of the live screen. Their text
 * colour follows the selected state that LiveTabSelector sets. It has no variables.
 */
public abstract class LiveTabSelectorBinding extends ViewDataBinding {
  /**
   * Exposed as a plain TextView; its selected state, and with it its text colour, is set by the
   * owner.
   */
  @NonNull
  public final TextView liveStreamScheduleButton;

  /**
   * The other tab; nothing in this class keeps the two buttons from being selected together.
   */
  @NonNull
  public final TextView myLiveStreamButton;

  /**
   * The parameters follow the alphabetical field order, so the schedule button comes first; the
   * subclass passes its slots to match.
   */
  protected LiveTabSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liveStreamScheduleButton, TextView myLiveStreamButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveStreamScheduleButton = liveStreamScheduleButton;
    this.myLiveStreamButton = myLiveStreamButton;
  }

  /**
   * LiveTabSelector inflates with attachToRoot true, so the buttons are added to the selector
   * itself.
   */
  @NonNull
  public static LiveTabSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveTabSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates live_tab_selector and returns its binding.
    return ViewDataBinding.<LiveTabSelectorBinding>inflateInternal(inflater, R.layout.live_tab_selector, root, attachToRoot, component);
  }

  @NonNull
  public static LiveTabSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveTabSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller has to add
    // to a parent.
    return ViewDataBinding.<LiveTabSelectorBinding>inflateInternal(inflater, R.layout.live_tab_selector, null, false, component);
  }

  public static LiveTabSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveTabSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from live_tab_selector, because the layout id decides which binding is
    // made.
    return (LiveTabSelectorBinding)bind(component, view, R.layout.live_tab_selector);
  }
}
