/*
 * Offers the static factory methods for the exo_playback_control_view layout. The no-component
 * inflate and bind methods look up DataBindingUtil's default component. They then defer to
 * deprecated overloads that take the component as a plain Object. Those overloads hand the layout
 * id to ViewDataBinding and cast the returned binding to this abstract type, so the concrete class
 * for that layout must extend it. The class keeps no fields of its own.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the player controls. The player finds the controls by id, so there are no
 * view fields and no variables.
 */
public abstract class ExoPlaybackControlViewBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and local field count unchanged; the subclass in this package
     * passes a count of 0.
     */
    protected ExoPlaybackControlViewBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static ExoPlaybackControlViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Centralising the layout id and cast in the Object overloads means a layout rename
        // touches only those two methods.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ExoPlaybackControlViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates exo_playback_control_view; the cast holds because that layout's binding extends this class.
        return (ExoPlaybackControlViewBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.exo_playback_control_view, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent. Reading the default component on each call lets a later
     * DataBindingUtil setting take effect.
     */
    @NonNull
    public static ExoPlaybackControlViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ExoPlaybackControlViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (ExoPlaybackControlViewBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.exo_playback_control_view, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to an existing view tree rather than inflating a new one, looking up the
     * default component per call.
     */
    @NonNull
    public static ExoPlaybackControlViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ExoPlaybackControlViewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a exo_playback_control_view layout, or the cast fails.
        return (ExoPlaybackControlViewBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.exo_playback_control_view);
    }
}
