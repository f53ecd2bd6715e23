/*
 * Adds nothing to ViewDataBinding. The subclass passes 0 local fields because the group layout
 * observes no data and binds nothing.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_filter_group. No code reads a view of it and it has no variables, so it holds
 * only the root.
 */
public abstract class ViewFilterGroupBinding extends ViewDataBinding {
  protected ViewFilterGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
