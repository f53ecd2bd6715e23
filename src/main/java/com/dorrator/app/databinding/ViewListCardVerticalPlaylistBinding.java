/*
 * Holds references to the six views of the vertical playlist list card and the bound Playlist
 * value, plus static factories that create the binding. inflate builds the card from its layout
 * resource, and bind wraps an existing view tree. The concrete subclass implements setPlaylist to
 * store the value and refresh the title, description and download icon.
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
import com.dorrator.app.home.view.custom.DescriptionView;
import com.dorrator.sdk.playlist.Playlist;

public abstract class ViewListCardVerticalPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final DescriptionView descriptionView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView title;

  /**
   * Backing field for getPlaylist; it holds the last value passed to setPlaylist, possibly null.
   */
  @Bindable
  protected Playlist mPlaylist;

  /**
   * Stores the views located by the concrete binding; every reference is final.
   */
  protected ViewListCardVerticalPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView coverImage,
      ConstraintLayout descriptionContainer, DescriptionView descriptionView, ImageView downloadIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.descriptionContainer = descriptionContainer;
    this.descriptionView = descriptionView;
    this.downloadIcon = downloadIcon;
    this.title = title;
  }

  /**
   * Null is accepted: the views then show an empty title, a visible description with no text and a
   * hidden download icon.
   */
  public abstract void setPlaylist(@Nullable Playlist playlist);

  @Nullable
  public Playlist getPlaylist() {
    return mPlaylist;
  }

  /**
   * Uses the default component; attachToRoot decides whether the card is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static ViewListCardVerticalPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit binding component; the other overloads pass the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ViewListCardVerticalPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardVerticalPlaylistBinding>inflateInternal(inflater, R.layout.view_list_card_vertical_playlist, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent view.
   */
  @NonNull
  public static ViewListCardVerticalPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardVerticalPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardVerticalPlaylistBinding>inflateInternal(inflater, R.layout.view_list_card_vertical_playlist, null, false, component);
  }

  /**
   * Wraps a view already inflated from the playlist card layout, whose id is passed on before the
   * result is cast.
   */
  public static ViewListCardVerticalPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCardVerticalPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewListCardVerticalPlaylistBinding)bind(component, view, R.layout.view_list_card_vertical_playlist);
  }
}
