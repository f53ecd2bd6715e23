/*
 * Declares the registration snackbar's binding: the two buttons it exposes, the title and date it
 * holds, and the ways to create it. The inflate overloads without a component pass
 * DataBindingUtil's default one and end in inflateInternal with this layout, and bind wraps a view
 * already inflated from it. A subclass supplies setTitle and setDate, which store the value and
 * schedule the update of the views. The getters return the stored field, which is null until the
 * first set.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

/**
 * Binding for R.layout.snackbar_live_stream_registration: the title and start date of a class
 * with the buttons that cancel or confirm the sign-up.
 */
public abstract class SnackbarLiveStreamRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @Bindable
  protected String mTitle;

  /**
   * Already formatted for display; the binding shows it as it is.
   */
  @Bindable
  protected String mDate;

  /**
   * The subclass passes in the buttons it found in the inflated view; _localFieldCount is the
   * number of observed fields, and the subclass passes 0.
   */
  protected SnackbarLiveStreamRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  /**
   * With attachToRoot true, as the schedule does with the snackbar's layout, the root is added to
   * root before this returns.
   */
  @NonNull
  public static SnackbarLiveStreamRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarLiveStreamRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnackbarLiveStreamRegistrationBinding>inflateInternal(inflater, R.layout.snackbar_live_stream_registration, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is not attached and the caller
   * must add it to a parent.
   */
  @NonNull
  public static SnackbarLiveStreamRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarLiveStreamRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnackbarLiveStreamRegistrationBinding>inflateInternal(inflater, R.layout.snackbar_live_stream_registration, null, false, component);
  }

  /**
   * The view is expected to be the root of snackbar_live_stream_registration, whose id is passed
   * along for the lookup.
   */
  public static SnackbarLiveStreamRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackbarLiveStreamRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SnackbarLiveStreamRegistrationBinding)bind(component, view, R.layout.snackbar_live_stream_registration);
  }
}
