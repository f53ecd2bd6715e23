/*
 * Abstract binding for fragment_live_schedule, holding typed references to its four views;
 * FragmentLiveScheduleBindingImpl supplies them from mapBindings slots. The inflate overloads pass
 * R.layout.fragment_live_schedule to ViewDataBinding.inflateInternal, using DataBindingUtil's
 * default component when none is given. bind checks through the mapper that the view is this
 * layout's tagged root before casting.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrator.live.R;
import com.dorrator.live.view.LiveScheduleDatePicker;

/**
 * Binding for R.layout.fragment_live_schedule: the week picker, the selected day's header and the
 * class list. It has no variables.
 */
public abstract class FragmentLiveScheduleBinding extends ViewDataBinding {
  /**
   * Nothing in this binding writes to it.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final LiveScheduleDatePicker datePicker;

  /**
   * The root view. Snackbars are anchored to it, so it is a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The fields are assigned once here and never change, so they hold the same views for the
   * binding's whole life.
   */
  protected FragmentLiveScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, LiveScheduleDatePicker datePicker, CoordinatorLayout layout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.datePicker = datePicker;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root still supplies the layout parameters of
    // the inflated view.
    return ViewDataBinding.<FragmentLiveScheduleBinding>inflateInternal(inflater, R.layout.fragment_live_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters stay unresolved until the view is attached.
    return ViewDataBinding.<FragmentLiveScheduleBinding>inflateInternal(inflater, R.layout.fragment_live_schedule, null, false, component);
  }

  public static FragmentLiveScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns a FragmentLiveScheduleBindingImpl for
    // this layout id, or throws on a wrong tag.
    return (FragmentLiveScheduleBinding)bind(component, view, R.layout.fragment_live_schedule);
  }
}
