/*
 * Holds direct references to the eleven views of the vertical media list card and the two values
 * bound to it: a delete-button switch and a Media item. It also provides static ways to create the
 * binding. The inflate overloads build the view tree from the layout resource and return a binding
 * over it, while bind wraps a view tree that already exists. Subclasses supply the setters that
 * store each value and get the views refreshed from it.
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
import com.dorrator.app.home.view.custom.LiveCardFlagView;
import com.dorrator.app.home.view.custom.NewCardFlagView;
import com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView;
import com.dorrator.sdk.media.entity.Media;

public abstract class ViewListCardVerticalMediaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final FavoriteCardFlagView favoriteCardFlag;

  @NonNull
  public final LiveCardFlagView liveCardFlag;

  @NonNull
  public final NewCardFlagView newCardFlag;

  @NonNull
  public final TextView title;

  @NonNull
  public final SimpleHorizontalProgressBarView viewedProgress;

  /**
   * Null is allowed here, and getShowDelete returns whatever was last stored, null included.
   */
  @Bindable
  protected Boolean mShowDelete;

  /**
   * Backing field for getMedia; it holds the last value given to setMedia, which may be null.
   */
  @Bindable
  protected Media mMedia;

  /**
   * Receives the view instances already located in the layout and keeps them in final fields, so
   * each reference stays fixed for the life of the binding.
   */
  protected ViewListCardVerticalMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView coverImage, ImageView deleteButton, TextView description,
      ConstraintLayout descriptionContainer, ImageView downloadIcon,
      FavoriteCardFlagView favoriteCardFlag, LiveCardFlagView liveCardFlag,
      NewCardFlagView newCardFlag, TextView title, SimpleHorizontalProgressBarView viewedProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.deleteButton = deleteButton;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.downloadIcon = downloadIcon;
    this.favoriteCardFlag = favoriteCardFlag;
    this.liveCardFlag = liveCardFlag;
    this.newCardFlag = newCardFlag;
    this.title = title;
    this.viewedProgress = viewedProgress;
  }

  /**
   * Declared abstract so the concrete binding can mark the change and request a rebind, as well as
   * store the value.
   */
  public abstract void setShowDelete(@Nullable Boolean showDelete);

  @Nullable
  public Boolean getShowDelete() {
    return mShowDelete;
  }

  public abstract void setMedia(@Nullable Media media);

  @Nullable
  public Media getMedia() {
    return mMedia;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new card is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewListCardVerticalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component; the non-deprecated overloads delegate
   * here with the default one.
   */
  @NonNull
  @Deprecated
  public static ViewListCardVerticalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardVerticalMediaBinding>inflateInternal(inflater, R.layout.view_list_card_vertical_media, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card is detached and gets no layout parameters until it is
   * added to a container.
   */
  @NonNull
  public static ViewListCardVerticalMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardVerticalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardVerticalMediaBinding>inflateInternal(inflater, R.layout.view_list_card_vertical_media, null, false, component);
  }

  /**
   * Wraps a view already inflated elsewhere; the media card layout id passed along ties the lookup
   * to that layout before the result is cast.
   */
  public static ViewListCardVerticalMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCardVerticalMediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewListCardVerticalMediaBinding)bind(component, view, R.layout.view_list_card_vertical_media);
  }
}
