/*
 * Declares typed view references and bindable values for the view_list_card_detail layout, and the
 * static entry points that inflate or bind that layout. Callers get an instance through inflate or
 * bind, then push the title, description and loading state through the abstract setters. A
 * concrete subclass stores each value in the protected fields that the getters return, and it
 * refreshes the views. The eight view fields are set once at construction and never reassigned.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.app.view.ExpandableTextView;
import com.dorrator.app.view.FavoriteToggleView;
import com.dorrator.app.view.PlaylistToggleView;

/**
 * Abstract, so the layout-specific rebinding lives in a subclass; this constructor only stores
 * views that the subclass has already located.
 */
public abstract class ViewListCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExpandableTextView itemDescription;

  @NonNull
  public final TextView itemDuration;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View relatedMediaDivider;

  @NonNull
  public final FavoriteToggleView viewFavoriteToggle;

  @NonNull
  public final SwitchCompat viewOfflineToggle;

  @NonNull
  public final PlaylistToggleView viewPlaylistToggle;

  /**
   * Boxed, so it stays null until setIsLoading is called; the concrete rebinding treats null as
   * false.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; it is the number of observable fields the
   * binding can listen to, and ViewListCardDetailBindingImpl passes 0.
   */
  protected ViewListCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ExpandableTextView itemDescription, TextView itemDuration,
      TextView itemTitle, View relatedMediaDivider, FavoriteToggleView viewFavoriteToggle,
      SwitchCompat viewOfflineToggle, PlaylistToggleView viewPlaylistToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemDescription = itemDescription;
    this.itemDuration = itemDuration;
    this.itemTitle = itemTitle;
    this.relatedMediaDivider = relatedMediaDivider;
    this.viewFavoriteToggle = viewFavoriteToggle;
    this.viewOfflineToggle = viewOfflineToggle;
    this.viewPlaylistToggle = viewPlaylistToggle;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  /**
   * Returns the last value passed to setIsLoading, or null if it was never set.
   */
  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  /**
   * Uses the library's default binding component; with attachToRoot false, the inflated view is
   * not added to root, which then only supplies layout parameters.
   */
  @NonNull
  public static ViewListCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_list_card_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewListCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardDetailBinding>inflateInternal(inflater, R.layout.view_list_card_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the returned root has no container layout
   * parameters until the caller adds it.
   */
  @NonNull
  public static ViewListCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_list_card_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewListCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardDetailBinding>inflateInternal(inflater, R.layout.view_list_card_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_list_card_detail instead of inflating a new one.
   */
  public static ViewListCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewListCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the layout id
    // passed.
    return (ViewListCardDetailBinding)bind(component, view, R.layout.view_list_card_detail);
  }
}
