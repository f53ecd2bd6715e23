/*
 * Exposes the home filter button as a public final field and offers a static inflate for its
 * layout. The subclass sets the field from slot 0 of its mapped array. With no variables, callers
 * work with the button directly.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

/**
 * The filter entry on the home list: one button, which is also the root, and no variables.
 */
public abstract class ViewHomeFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton filterButton;

  protected ViewHomeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
  }

  /**
   * Returns the new binding; the button is both filterButton and the view returned by getRoot.
   */
  @NonNull
  public static ViewHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewHomeFilterBinding>inflateInternal(inflater, R.layout.view_home_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
