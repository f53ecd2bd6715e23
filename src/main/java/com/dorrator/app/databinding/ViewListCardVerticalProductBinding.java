/*
 * Holds references to the seven views of the vertical product list card and the bound Product
 * value, plus static factories that create the binding. inflate builds the card from its layout
 * resource, optionally attaching it to a parent, while bind wraps a view tree that was already
 * inflated. How a product reaches the views is left to a concrete subclass through setProduct.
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

public abstract class ViewListCardVerticalProductBinding extends ViewDataBinding {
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

  /**
   * Backing field for getProduct; it holds whatever a subclass stored, possibly null.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Receives the located views and keeps them in final fields; _localFieldCount is handed straight
   * to the base class.
   */
  protected ViewListCardVerticalProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView coverImage,
      ConstraintLayout descriptionContainer, FavoriteCardFlagView favoriteCardFlag,
      NewCardFlagView newCardFlag, NumberOfItemsView numberOfItemsView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.descriptionContainer = descriptionContainer;
    this.favoriteCardFlag = favoriteCardFlag;
    this.newCardFlag = newCardFlag;
    this.numberOfItemsView = numberOfItemsView;
    this.title = title;
  }

  /**
   * Declared abstract so the concrete binding decides how the product reaches the views; null is
   * permitted by the annotation.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Uses the default binding component and the product card layout; root and attachToRoot control
   * parenting as with a plain layout inflation.
   */
  @NonNull
  public static ViewListCardVerticalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component; the non-deprecated overloads pass the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ViewListCardVerticalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardVerticalProductBinding>inflateInternal(inflater, R.layout.view_list_card_vertical_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the card to anything.
   */
  @NonNull
  public static ViewListCardVerticalProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardVerticalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardVerticalProductBinding>inflateInternal(inflater, R.layout.view_list_card_vertical_product, null, false, component);
  }

  /**
   * Wraps a view already inflated elsewhere, using the default component.
   */
  public static ViewListCardVerticalProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the product card layout id to the base bind and casts the result to this type.
   */
  @Deprecated
  public static ViewListCardVerticalProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewListCardVerticalProductBinding)bind(component, view, R.layout.view_list_card_vertical_product);
  }
}
