/*
 * Gives typed access to the location-choice screen's views, together with a nullable loading flag.
 * Those views are the background video, four toggle buttons, a next button, sign-up and prompt
 * texts, a divider and a progress overlay. The constructor only stores the views passed by a
 * subclass and hands _localFieldCount to the base class. setIsLoading is left to implementations,
 * while getIsLoading returns the stored field. The static factories inflate or attach
 * fragment_login_location, and the overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.preload.view.BackgroundVideoView;

public abstract class FragmentLoginLocationBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundVideoView backgroundVideoView;

  @NonNull
  public final ToggleButton btnLoc1;

  @NonNull
  public final ToggleButton btnLoc2;

  @NonNull
  public final ToggleButton btnLoc3;

  @NonNull
  public final ToggleButton btnLoc4;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout layoutAccountName;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout loginLayout;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View relatedMediaDivider;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView textWelcome;

  /**
   * Null until a setter stores a value; getIsLoading does not default it to false.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * The thirteen views come in the same order as the field declarations and are assigned one to
   * one.
   */
  protected FragmentLoginLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundVideoView backgroundVideoView, ToggleButton btnLoc1, ToggleButton btnLoc2,
      ToggleButton btnLoc3, ToggleButton btnLoc4, Button btnNext, LinearLayout layoutAccountName,
      RelativeLayout layoutProgress, RelativeLayout loginLayout, View relatedMediaDivider,
      TextView signUp, TextView textSelect, TextView textWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundVideoView = backgroundVideoView;
    this.btnLoc1 = btnLoc1;
    this.btnLoc2 = btnLoc2;
    this.btnLoc3 = btnLoc3;
    this.btnLoc4 = btnLoc4;
    this.btnNext = btnNext;
    this.layoutAccountName = layoutAccountName;
    this.layoutProgress = layoutProgress;
    this.loginLayout = loginLayout;
    this.relatedMediaDivider = relatedMediaDivider;
    this.signUp = signUp;
    this.textSelect = textSelect;
    this.textWelcome = textWelcome;
  }

  /**
   * Implementations choose how a new value reaches the views; this class only declares the method.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLoginLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view later.
    return ViewDataBinding.<FragmentLoginLocationBinding>inflateInternal(inflater, com.dorrator.app.R.layout.fragment_login_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout's root layout parameters are ignored and the view comes back
    // unattached.
    return ViewDataBinding.<FragmentLoginLocationBinding>inflateInternal(inflater, com.dorrator.app.R.layout.fragment_login_location, null, false, component);
  }

  public static FragmentLoginLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_login_location, cast to this
    // type.
    return (FragmentLoginLocationBinding)bind(component, view, com.dorrator.app.R.layout.fragment_login_location);
  }
}
