/*
 * Abstract base for the activity_pause_subscription binding, exposing its button as a final field.
 * All static factories pass that layout id to inflateInternal or bind, and the mapper returns the
 * concrete class. Overloads without a component add DataBindingUtil.getDefaultComponent and
 * forward to the deprecated overloads that take the component as Object.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the paused-account screen, exposing its single button.
 */
public abstract class ActivityPauseSubscriptionBinding extends ViewDataBinding {

    /**
     * Non-null and final: it is filled from bindings[1] in the constructor and never reassigned,
     * so click listeners can be set on it right after inflating.
     */
    @NonNull
    public final android.widget.Button btnNext;

    /**
     * The concrete class passes 0 for _localFieldCount, since no observable is watched.
     */
    protected ActivityPauseSubscriptionBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static ActivityPauseSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for the root view's layout params, and the
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPauseSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates activity_pause_subscription; the cast holds because that layout's binding extends this class.
        return (ActivityPauseSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.activity_pause_subscription, root, attachToRoot, bindingComponent);
    }
    /**
     * Equivalent to calling the three-argument form with a null parent and attachToRoot false.
     */
    @NonNull
    public static ActivityPauseSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPauseSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (ActivityPauseSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.activity_pause_subscription, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from activity_pause_subscription, such as an activity's
     * content view, without creating views.
     */
    @NonNull
    public static ActivityPauseSubscriptionBinding bind(@NonNull android.view.View view) {
        // The default component is read now, so a later setDefaultComponent does not affect this
        // binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPauseSubscriptionBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a activity_pause_subscription layout, or the cast fails.
        return (ActivityPauseSubscriptionBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.activity_pause_subscription);
    }
}
