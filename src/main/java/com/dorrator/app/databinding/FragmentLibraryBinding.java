/*
 * Holds typed references to the library screen's four included list-item bindings and its included
 * carousel binding, plus a nullable offline flag. It also offers static factories that either
 * inflate the fragment_library layout or attach to a view already inflated from it. Each factory
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one, so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. Subclasses supply setIsOffline, while getIsOffline
 * only reads the stored field.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ViewLibraryItemBinding itemDownloads;

  @NonNull
  public final ViewLibraryItemBinding itemFavorites;

  @NonNull
  public final ViewLibraryItemBinding itemHistory;

  @NonNull
  public final ViewLibraryItemBinding itemPlaylists;

  @NonNull
  public final CarouselViewBinding recentlyViewed;

  /**
   * Backing value for getIsOffline; it stays null until a subclass setter stores a value, so
   * callers must handle null rather than assume false.
   */
  @Bindable
  protected Boolean mIsOffline;

  /**
   * _localFieldCount goes straight to the base class. The five child bindings arrive already built
   * and are kept in final fields.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewLibraryItemBinding itemDownloads, ViewLibraryItemBinding itemFavorites,
      ViewLibraryItemBinding itemHistory, ViewLibraryItemBinding itemPlaylists,
      CarouselViewBinding recentlyViewed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDownloads = itemDownloads;
    this.itemFavorites = itemFavorites;
    this.itemHistory = itemHistory;
    this.itemPlaylists = itemPlaylists;
    this.recentlyViewed = recentlyViewed;
  }

  public abstract void setIsOffline(@Nullable Boolean isOffline);

  @Nullable
  public Boolean getIsOffline() {
    return mIsOffline;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is unattached, and the
    // layout's own root layout parameters are not applied until a caller adds it to a parent.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view already inflated from fragment_library and casts
    // it to this type.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
