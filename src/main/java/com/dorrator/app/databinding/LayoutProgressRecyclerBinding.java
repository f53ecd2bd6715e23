/*
 * Adds nothing to ViewDataBinding. The subclass supplies the root and passes 0 local fields, since
 * the layout observes no data.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_progress_recycler. No code reads a view of it and it has no variables, so
 * it holds only the root.
 */
public abstract class LayoutProgressRecyclerBinding extends ViewDataBinding {
  protected LayoutProgressRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
