/*
 * Exposes the checkbox view and a bindable Playlist, with setPlaylist left to the generated
 * subclass that writes the label.
 */
package com.dorrator.app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.sdk.playlist.Playlist;

/**
 * One playlist of the add-to-playlist list: a checkbox labelled with the playlist's title. The
 * root takes the clicks; callers inflate it through DataBindingUtil.
 */
public abstract class ViewListItemPlaylistCheckboxBinding extends ViewDataBinding {
  /**
   * This is public so callers can read and set the checked state; it is fixed at construction from
   * slot 1 of the implementation's mapping.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Written only by setPlaylist in the implementation; the checkbox label reads it during the
   * next binding pass. The checked state is set by callers, not by the binding.
   */
  @Bindable
  protected Playlist mPlaylist;

  protected ViewListItemPlaylistCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setPlaylist(@Nullable Playlist playlist);

  @Nullable
  public Playlist getPlaylist() {
    return mPlaylist;
  }
}
