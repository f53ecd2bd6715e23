/*
 * Declares the typed handle for the sign-up confirmation: one exposed text view plus two bindable
 * strings, title and date, held for the concrete subclass to apply. The setters are abstract, so
 * storing a value and marking it dirty is left to that subclass, and the getters return the stored
 * fields. The static inflate and bind methods add the layout id snackbar_live_stream_confirmation
 * and, where none is given, the default component.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

/**
 * Binding for R.layout.snackbar_live_stream_confirmation, shown once a sign-up succeeded. The
 * title is shown in detailsTv, which opens the class details when tapped.
 */
public abstract class SnackbarLiveStreamConfirmationBinding extends ViewDataBinding {
  /**
   * Exposed so the owner can attach the tap handling to it.
   */
  @NonNull
  public final TextView detailsTv;

  /**
   * Read by getTitle; only the subclass writes it, through setTitle.
   */
  @Bindable
  protected String mTitle;

  /**
   * Stored next to the title; getDate returns it unchanged.
   */
  @Bindable
  protected String mDate;

  /**
   * The subclass passes the detailsTv it has already found.
   */
  protected SnackbarLiveStreamConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsTv = detailsTv;
  }

  /**
   * Abstract here; the subclass stores the value and marks it for the next pass.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last stored title, which may be null.
    return mTitle;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static SnackbarLiveStreamConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added here before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarLiveStreamConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates snackbar_live_stream_confirmation and returns its binding.
    return ViewDataBinding.<SnackbarLiveStreamConfirmationBinding>inflateInternal(inflater, R.layout.snackbar_live_stream_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static SnackbarLiveStreamConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarLiveStreamConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller adds to a
    // parent.
    return ViewDataBinding.<SnackbarLiveStreamConfirmationBinding>inflateInternal(inflater, R.layout.snackbar_live_stream_confirmation, null, false, component);
  }

  public static SnackbarLiveStreamConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackbarLiveStreamConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from snackbar_live_stream_confirmation, because the layout id decides
    // which binding is made.
    return (SnackbarLiveStreamConfirmationBinding)bind(component, view, R.layout.snackbar_live_stream_confirmation);
  }
}
