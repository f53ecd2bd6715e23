/*
 * Stores the filter title header's text in a @Bindable field and offers a static inflate for its
 * layout. It exposes no views, so callers change the header only through setTitle. getTitle
 * returns the last value passed in, or null until one is set.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

/**
 * A section header of the filter list. Its root TextView shows the title variable; the layout
 * has no view with the id title, which would clash with the variable.
 */
public abstract class ViewFilterTitleBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  protected ViewFilterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, set the title dirty bit and schedule a rebind. Null is
   * accepted and gives the TextView null text.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewFilterTitleBinding>inflateInternal(inflater, R.layout.view_filter_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
