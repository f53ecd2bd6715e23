/*
 * Gives the add-new row a typed binding with no variables and no public view fields, so callers
 * reach the row only through its root.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The "add new playlist" row. Its root is its only view and callers use it for clicks; they
 * inflate it through DataBindingUtil.
 */
public abstract class ViewListItemPlaylistAddNewBinding extends ViewDataBinding {
  protected ViewListItemPlaylistAddNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
