/*
 * Declares typed view references for the view_list_card_detail_product layout, the bindable title
 * and description, and static factories that inflate or bind that layout. Callers set the title
 * and description through the abstract setters, which a concrete subclass implements. The getters
 * return the protected fields that the subclass stores. Unlike the card-detail binding, it has an
 * image view and no loading state or playlist toggle.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Abstract: storing values and refreshing views for setTitle and setDescription are left to a
 * subclass; this class only holds the views passed to its constructor.
 */
public abstract class ViewListCardDetailProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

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

  /**
   * Null until setTitle is called; getTitle returns whatever was last stored here.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  /**
   * The views arrive already located; each is assigned once, so the public references stay fixed
   * for the life of the binding.
   */
  protected ViewListCardDetailProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ExpandableTextView itemDescription,
      TextView itemDuration, TextView itemTitle, View relatedMediaDivider,
      FavoriteToggleView viewFavoriteToggle, SwitchCompat viewOfflineToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.itemDescription = itemDescription;
    this.itemDuration = itemDuration;
    this.itemTitle = itemTitle;
    this.relatedMediaDivider = relatedMediaDivider;
    this.viewFavoriteToggle = viewFavoriteToggle;
    this.viewOfflineToggle = viewOfflineToggle;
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
   * Default binding component; with attachToRoot false, root only contributes layout parameters.
   */
  @NonNull
  public static ViewListCardDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_list_card_detail_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewListCardDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardDetailProductBinding>inflateInternal(inflater, R.layout.view_list_card_detail_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ViewListCardDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_list_card_detail_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewListCardDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardDetailProductBinding>inflateInternal(inflater, R.layout.view_list_card_detail_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_list_card_detail_product instead of inflating a new
   * one.
   */
  public static ViewListCardDetailProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewListCardDetailProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the layout id
    // passed.
    return (ViewListCardDetailProductBinding)bind(component, view, R.layout.view_list_card_detail_product);
  }
}
