/*
 * Declares the binding type for the fullscreen player layout and the static methods that inflate
 * or bind it. It holds the three views passed in by the subclass and the media variable. The
 * subclass writes that variable in setMedia, and getMedia reads it back. Callers inflate or bind
 * through this type and set the media, and the subclass turns that media into the visibility of
 * the views.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fullscreen player layout: one player view for recorded media, one for
 * live media, and the live badge, plus the media variable.
 */
public abstract class FragmentFullscreenBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView livePlayerView;
    @NonNull
    public final com.dorrator.app.home.view.custom.LiveView liveView;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;

    @Bindable
    protected com.dorrator.sdk.media.entity.Media mMedia;

    /**
     * The three views arrive as typed parameters. livePlayerView and playerView share the
     * PlayerView type, so swapping them would compile but bind the wrong views.
     */
    protected FragmentFullscreenBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, com.google.android.exoplayer2.ui.PlayerView livePlayerView, com.dorrator.app.home.view.custom.LiveView liveView, com.google.android.exoplayer2.ui.PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.livePlayerView = livePlayerView;
        this.liveView = liveView;
        this.playerView = playerView;
    }
    /**
     * Setters are abstract so the generated subclass can mark its dirty bits and request a
     * rebind.
     */
    public abstract void setMedia(@Nullable com.dorrator.sdk.media.entity.Media media);

    /**
     * Returns the last value given to setMedia, or null before any call.
     */
    @Nullable
    public com.dorrator.sdk.media.entity.Media getMedia() {
        return mMedia;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates so both overloads share one inflate path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates fragment_fullscreen; the cast holds because that layout's binding extends this class.
        return (FragmentFullscreenBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_fullscreen, root, attachToRoot, bindingComponent);
    }
    /**
     * Shorthand for inflating with no parent, using the default component.
     */
    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (FragmentFullscreenBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_fullscreen, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated fullscreen layout, using the default component.
     */
    @NonNull
    public static FragmentFullscreenBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentFullscreenBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a fragment_fullscreen layout, or the cast fails.
        return (FragmentFullscreenBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_fullscreen);
    }
}
