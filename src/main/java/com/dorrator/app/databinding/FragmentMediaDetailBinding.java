/*
 * Declares the media detail layout's binding contract: six non-null view references, plus five
 * bindable values (a Media and four Boolean flags) whose setters a subclass implements. Each
 * getter returns its protected field, which the subclass setters write. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_media_detail and
 * casts the result to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorrator.app.R;
import com.dorrator.app.home.view.custom.LiveView;
import com.dorrator.sdk.media.entity.Media;

public abstract class FragmentMediaDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverArt;
    @NonNull
    public final ImageView downloadButton;
    @NonNull
    public final LiveView liveView;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * These nullable backing fields are protected so that the subclass setters can write them;
     * until a setter runs, the getters below return null.
     */
    @Bindable
    protected Media mMedia;
    @Bindable
    protected Boolean mHidePlayer;
    @Bindable
    protected Boolean mIsUnavailable;
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected Boolean mIsLoadingPlayer;

    /**
     * The view references are assigned once here and stay final; _localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    protected FragmentMediaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView coverArt, android.widget.ImageView downloadButton,
        com.dorrator.app.home.view.custom.LiveView liveView,
        android.widget.FrameLayout playerContainer, com.google.android.exoplayer2.ui.PlayerView playerView,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverArt = coverArt;
        this.downloadButton = downloadButton;
        this.liveView = liveView;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
    }

    public abstract void setMedia(@Nullable Media media);

    @Nullable
    public Media getMedia() {
        return mMedia;
    }

    public abstract void setHidePlayer(@Nullable Boolean hidePlayer);

    @Nullable
    public Boolean getHidePlayer() {
        return mHidePlayer;
    }

    public abstract void setIsUnavailable(@Nullable Boolean isUnavailable);

    @Nullable
    public Boolean getIsUnavailable() {
        return mIsUnavailable;
    }

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setIsLoadingPlayer(@Nullable Boolean isLoadingPlayer);

    @Nullable
    public Boolean getIsLoadingPlayer() {
        return mIsLoadingPlayer;
    }

    @NonNull
    public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is given and attachToRoot is true, the inflated tree is added to root; the cast
     * assumes the layout resolves to a binding of this type.
     */
    @NonNull
    @Deprecated
    public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMediaDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where to add the
        // returned root view.
        return (FragmentMediaDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_detail, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout rather than inflating a new one.
     */
    public static FragmentMediaDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMediaDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMediaDetailBinding)bind(component, view, R.layout.fragment_media_detail);
    }
}
