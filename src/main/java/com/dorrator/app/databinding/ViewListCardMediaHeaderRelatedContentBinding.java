/*
 * Gives access to the single title text view of the related-content header card and offers static
 * ways to get a binding for that layout. Overloads without a component argument forward the
 * default component from DataBindingUtil to deprecated overloads. Those call the library's
 * inflateInternal or bind with the header layout's resource id. No bindable variable is declared,
 * so callers work with the title view itself.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardMediaHeaderRelatedContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The title view is supplied by the subclass from its mapped view array and kept in a final
   * field.
   */
  protected ViewListCardMediaHeaderRelatedContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the header is added to the
   * given parent.
   */
  @NonNull
  public static ViewListCardMediaHeaderRelatedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardMediaHeaderRelatedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardMediaHeaderRelatedContentBinding>inflateInternal(inflater, R.layout.view_list_card_media_header_related_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, passing null and false on to inflateInternal.
   */
  @NonNull
  public static ViewListCardMediaHeaderRelatedContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardMediaHeaderRelatedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardMediaHeaderRelatedContentBinding>inflateInternal(inflater, R.layout.view_list_card_media_header_related_content, null, false, component);
  }

  /**
   * Wraps an existing view of the header layout instead of inflating one.
   */
  public static ViewListCardMediaHeaderRelatedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCardMediaHeaderRelatedContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewListCardMediaHeaderRelatedContentBinding)bind(component, view, R.layout.view_list_card_media_header_related_content);
  }
}
