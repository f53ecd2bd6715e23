/*
 * Abstract binding for fragment_live, holding typed references to its two id views;
 * FragmentLiveBindingImpl fills them from the views found by mapBindings. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_live. bind goes through the
 * DataBinderMapper for the same layout, so the root's tag must be what DataBinderMapperImpl
 * expects. The overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;
import com.dorrator.live.view.LiveTabSelector;

/**
 * Binding for R.layout.fragment_live: the tab selector above the container that holds the child
 * fragment of the selected tab. It has no variables.
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {
  /**
   * Only its id is used, as the container of the child fragment transactions.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LiveTabSelector tabSelector;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentLiveBindingImpl passes 0.
   */
  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LiveTabSelector tabSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tabSelector = tabSelector;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, as LiveFragment.onCreateView does; the fragment manager attaches
   * the root afterwards.
   */
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  /**
   * Throws if view is not a fragment_live root with the expected tag, as
   * DataBinderMapperImpl.getDataBinder shows.
   */
  public static FragmentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
