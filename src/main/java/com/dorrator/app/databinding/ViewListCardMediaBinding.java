/*
 * Exposes the views of a media list card, together with the Media object bound to them. The views
 * are the cover, title, description, download icon, three status flags and a watched-progress bar.
 * A subclass fills the view fields through the constructor and implements setMedia, which stores
 * into mMedia, the field that getMedia reads. Static inflate and bind methods produce a binding
 * for the card layout. Those without a component argument forward the default component from
 * DataBindingUtil to their deprecated counterparts, which call the library's inflateInternal or
 * bind with the layout resource id.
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

public abstract class ViewListCardMediaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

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
   * This bindable field is written by the subclass setter and returned as is by getMedia. It stays
   * null until setMedia stores a value.
   */
  @Bindable
  protected Media mMedia;

  /**
   * Each view argument is kept in a final field, so the views a binding exposes never change. The
   * subclass decides which mapped slot feeds each view.
   */
  protected ViewListCardMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView coverImage, TextView description,
      ConstraintLayout descriptionContainer, ImageView downloadIcon,
      FavoriteCardFlagView favoriteCardFlag, LiveCardFlagView liveCardFlag,
      NewCardFlagView newCardFlag, TextView title,
      SimpleHorizontalProgressBarView viewedProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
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
   * The implementation shown stores the value in mMedia, raises its dirty bit and requests a
   * rebind, so the views catch up on the next pass.
   */
  public abstract void setMedia(@Nullable Media media);

  @Nullable
  public Media getMedia() {
    return mMedia;
  }

  /**
   * Inflates with the given parent and attach flag, using the default binding component.
   */
  @NonNull
  public static ViewListCardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardMediaBinding>inflateInternal(inflater, R.layout.view_list_card_media, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ViewListCardMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardMediaBinding>inflateInternal(inflater, R.layout.view_list_card_media, null, false, component);
  }

  /**
   * Wraps a view already inflated from the media card layout rather than inflating a new one.
   */
  public static ViewListCardMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCardMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListCardMediaBinding)bind(component, view, R.layout.view_list_card_media);
  }
}
