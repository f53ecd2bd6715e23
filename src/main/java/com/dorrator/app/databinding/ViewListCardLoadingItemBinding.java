/*
 * Holds the card view and frame view of the loading-item card layout and offers static ways to get
 * a binding for it. A binding comes either from inflating the layout or from wrapping a view that
 * already shows it. Each entry point without a component argument forwards to its deprecated twin
 * with the default component from DataBindingUtil. The twin calls the library's inflateInternal or
 * bind with this layout's resource id. The class declares no bindable variables, so the binding
 * only exposes the two views.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardLoadingItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout root;

  /**
   * The subclass supplies both views from its mapped view array, and they stay in final fields for
   * the life of the binding.
   */
  protected ViewListCardLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.root = root;
  }

  /**
   * Inflates with the given parent. When attachToRoot is false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewListCardLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardLoadingItemBinding>inflateInternal(inflater, R.layout.view_list_card_loading_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent by passing null and false on to inflateInternal.
   */
  @NonNull
  public static ViewListCardLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardLoadingItemBinding>inflateInternal(inflater, R.layout.view_list_card_loading_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewListCardLoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCardLoadingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewListCardLoadingItemBinding)bind(component, view, R.layout.view_list_card_loading_item);
  }
}
