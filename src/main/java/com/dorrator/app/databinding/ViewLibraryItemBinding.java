/*
 * Holds the bindable title for one library entry and leaves setTitle abstract for the generated
 * subclass, which pushes the title into the root view.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One entry of the library screen, included four times by fragment_library. Its root TextView
 * shows the title variable and takes the clicks.
 */
public abstract class ViewLibraryItemBinding extends ViewDataBinding {
  /**
   * There is no getter here; the implementation reads this field during its binding pass.
   */
  @Bindable
  protected String mTitle;

  protected ViewLibraryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);
}
