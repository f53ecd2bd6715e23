/*
 * Declares the typed handle for the tag view: the exposed date view and two bindable strings,
 * which the subclass writes into the two text views. Callers set text and date through the
 * abstract setters and can read the stored values back with the getters. The static inflate and
 * bind methods add the layout id live_tag_view and the default component, then cast the result to
 * this type.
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
 * Binding for R.layout.live_tag_view: a headline (the text variable) above the start date shown
 * in dateTv.
 */
public abstract class LiveTagViewBinding extends ViewDataBinding {
  /**
   * The only text view reachable from outside; the headline view stays private in the subclass.
   */
  @NonNull
  public final TextView dateTv;

  /**
   * The headline string, written as given; null or empty strings are passed to the view unchanged.
   */
  @Bindable
  protected String mText;

  /**
   * Written as given into dateTv; no date formatting happens here.
   */
  @Bindable
  protected String mDate;

  protected LiveTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
  }

  /**
   * Only stores the value and marks it dirty; the view changes in the next pass.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    // Returns the last stored value, not the text the view currently shows.
    return mText;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  /**
   * LiveInTagView inflates with attachToRoot true, so the content is added to the tag view itself.
   */
  @NonNull
  public static LiveTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates live_tag_view and returns its binding.
    return ViewDataBinding.<LiveTagViewBinding>inflateInternal(inflater, R.layout.live_tag_view, root, attachToRoot, component);
  }

  @NonNull
  public static LiveTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller adds to a
    // parent.
    return ViewDataBinding.<LiveTagViewBinding>inflateInternal(inflater, R.layout.live_tag_view, null, false, component);
  }

  public static LiveTagViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveTagViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from live_tag_view, because the layout id decides which binding is made.
    return (LiveTagViewBinding)bind(component, view, R.layout.live_tag_view);
  }
}
