/*
 * Holds the splash layout's background video view in a public final field, which the subclass
 * constructor sets once from its mapped views. Nothing else is stored here.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.preload.view.BackgroundVideoView;

/**
 * Binding for the splash screen. Its only view is the background video, which is also the root;
 * callers inflate it through DataBindingUtil.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundVideoView backgroundVideoView;

  /**
   * The subclass passes 0 as _localFieldCount because this layout observes no fields.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundVideoView backgroundVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundVideoView = backgroundVideoView;
  }
}
