/*
 * Declares the typed handle for the product card layout. It holds public final fields for seven
 * views, the bound Product, and static entry points that inflate view_list_card_product or attach
 * to a view already inflated from it. setProduct is abstract, so the concrete binding turns a new
 * product into view updates. getProduct only returns the last stored value, which is null until
 * one is set.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.app.home.view.custom.FavoriteCardFlagView;
import com.dorrator.app.home.view.custom.NewCardFlagView;
import com.dorrator.app.home.view.custom.NumberOfItemsView;
import com.dorrator.sdk.product.entity.Product;

public abstract class ViewListCardProductBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final FavoriteCardFlagView favoriteCardFlag;

  @NonNull
  public final NewCardFlagView newCardFlag;

  @NonNull
  public final NumberOfItemsView numberOfItemsView;

  @NonNull
  public final TextView title;

  @Bindable
  protected Product mProduct;

  /**
   * Receives the views in a fixed order from the concrete subclass and keeps them for the
   * binding's life. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ViewListCardProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView coverImage, ConstraintLayout descriptionContainer,
      FavoriteCardFlagView favoriteCardFlag, NewCardFlagView newCardFlag,
      NumberOfItemsView numberOfItemsView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.descriptionContainer = descriptionContainer;
    this.favoriteCardFlag = favoriteCardFlag;
    this.newCardFlag = newCardFlag;
    this.numberOfItemsView = numberOfItemsView;
    this.title = title;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * A convenience form that uses the default DataBindingComponent. With attachToParent false, the
   * caller must add the returned root to parent.
   */
  @NonNull
  public static ViewListCardProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCardProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardProductBinding>inflateInternal(inflater, R.layout.view_list_card_product, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ViewListCardProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCardProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardProductBinding>inflateInternal(inflater, R.layout.view_list_card_product, null, false, component);
  }

  /**
   * Attaches to a view already inflated from view_list_card_product instead of inflating a new
   * one, using the default component.
   */
  public static ViewListCardProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCardProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListCardProductBinding)bind(component, view, R.layout.view_list_card_product);
  }
}
