/*
 * Declares typed view references for the view_list_card_detail_playlist layout, which holds paired
 * editable and read-only copies of the title, description and statistics fields. It also declares
 * the bindable editable flag and playlist value, and static factories that inflate or bind the
 * layout. Callers set the playlist and the editable flag through the abstract setters. A concrete
 * subclass stores them in the protected fields the getters return, fills both copies of each field
 * from the same playlist, and chooses which container is visible.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dorrator.sdk.playlist.Playlist;

/**
 * Views are public final and assigned once in the constructor, so code holding the binding reaches
 * them without lookups.
 */
public abstract class ViewListCardDetailPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final ImageView imageView;

  /**
   * Editable counterpart of itemDescriptionNormal; itemTitle and itemStatistics pair with their
   * Normal versions the same way.
   */
  @NonNull
  public final EditText itemDescription;

  @NonNull
  public final ExpandableTextView itemDescriptionNormal;

  @NonNull
  public final TextView itemStatistics;

  @NonNull
  public final TextView itemStatisticsNormal;

  @NonNull
  public final EditText itemTitle;

  @NonNull
  public final TextView itemTitleNormal;

  /**
   * Read-only container; the subclass makes it visible exactly when editView is gone, driven by
   * mIsEditable.
   */
  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final SwitchCompat offlineToggle;

  @NonNull
  public final View relatedMediaDivider;

  /**
   * The subclass treats null as false and shows the read-only container.
   */
  @Bindable
  protected Boolean mIsEditable;

  /**
   * Nullable; when it is null the subclass passes null to every text view and leaves the offline
   * toggle unchecked.
   */
  @Bindable
  protected Playlist mPlaylist;

  protected ViewListCardDetailPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout editView, ImageView imageView, EditText itemDescription,
      ExpandableTextView itemDescriptionNormal, TextView itemStatistics,
      TextView itemStatisticsNormal, EditText itemTitle, TextView itemTitleNormal,
      LinearLayout normalView, SwitchCompat offlineToggle, View relatedMediaDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editView = editView;
    this.imageView = imageView;
    this.itemDescription = itemDescription;
    this.itemDescriptionNormal = itemDescriptionNormal;
    this.itemStatistics = itemStatistics;
    this.itemStatisticsNormal = itemStatisticsNormal;
    this.itemTitle = itemTitle;
    this.itemTitleNormal = itemTitleNormal;
    this.normalView = normalView;
    this.offlineToggle = offlineToggle;
    this.relatedMediaDivider = relatedMediaDivider;
  }

  public abstract void setIsEditable(@Nullable Boolean isEditable);

  @Nullable
  public Boolean getIsEditable() {
    return mIsEditable;
  }

  public abstract void setPlaylist(@Nullable Playlist playlist);

  @Nullable
  public Playlist getPlaylist() {
    return mPlaylist;
  }

  /**
   * Default binding component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewListCardDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_list_card_detail_playlist, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewListCardDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCardDetailPlaylistBinding>inflateInternal(inflater, R.layout.view_list_card_detail_playlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no container layout
   * parameters.
   */
  @NonNull
  public static ViewListCardDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_list_card_detail_playlist, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewListCardDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCardDetailPlaylistBinding>inflateInternal(inflater, R.layout.view_list_card_detail_playlist, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_list_card_detail_playlist instead of inflating a new
   * one.
   */
  public static ViewListCardDetailPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewListCardDetailPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the layout id
    // passed.
    return (ViewListCardDetailPlaylistBinding)bind(component, view, R.layout.view_list_card_detail_playlist);
  }
}
