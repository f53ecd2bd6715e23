/*
 * Declares the typed handle for the playlist card layout. It holds public fields for six views,
 * the bound Playlist, and static entry points that either inflate view_list_card_playlist or
 * attach to a view already inflated from it. setPlaylist is abstract, so the concrete binding
 * decides how a new playlist reaches the views. getPlaylist returns whatever was last stored,
 * which is null until a playlist is set.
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

public abstract class ViewListCardPlaylistBinding extends ViewDataBinding {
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

  @Bindable
  protected Playlist mPlaylist;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The view fields are final and set once
   * here, so they stay the same for the life of the binding.
   */
  protected ViewListCardPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView coverImage, ConstraintLayout descriptionContainer,
      DescriptionView descriptionView, ImageView downloadIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.descriptionContainer = descriptionContainer;
    this.descriptionView = descriptionView;
    this.downloadIcon = downloadIcon;
    this.title = title;
  }

  public abstract void setPlaylist(@Nullable Playlist playlist);

  @Nullable
  public Playlist getPlaylist() {
    return mPlaylist;
  }

  /**
   * Uses the default DataBindingComponent. With attachToParent false, the parent only supplies
   * layout parameters and the caller must add the returned root itself.
   */
  @NonNull
  public static ViewListCardPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCardPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardPlaylistBinding>inflateInternal(inflater, R.layout.view_list_card_playlist, parent, attachToParent, component);
  }

  /**
   * There is no parent, so the root is inflated without parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewListCardPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCardPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardPlaylistBinding>inflateInternal(inflater, R.layout.view_list_card_playlist, null, false, component);
  }

  /**
   * Binds to a view already inflated from view_list_card_playlist, using the default component,
   * instead of inflating a new one.
   */
  public static ViewListCardPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCardPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListCardPlaylistBinding)bind(component, view, R.layout.view_list_card_playlist);
  }
}
