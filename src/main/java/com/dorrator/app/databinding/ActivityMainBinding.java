/*
 * Abstract base for the activity_main binding, holding final references to the toolbar and the
 * bottom navigation bar so callers reach them without findViewById. Each static factory passes
 * R.layout.activity_main to inflateInternal or bind, which return the concrete class from the
 * mapper. The no-component overloads add DataBindingUtil.getDefaultComponent and forward to the
 * deprecated Object-typed overloads.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main activity, exposing the toolbar and the bottom navigation bar. The
 * navigation host between them is reached through its id, not through a field.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the mapped view array, so it refers to the same view for
     * the binding's whole life.
     */
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The parameters follow alphabetical field order, not slot order, so the concrete class must
     * pass bindings[2] for bottomNavView and bindings[1] for toolbar.
     */
    protected ActivityMainBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavView = bottomNavView;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call; the binding class does not cache it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates activity_main; the cast holds because that layout's binding extends this class.
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    /**
     * The root gets no parent layout params, so its layout_width and layout_height take effect
     * only once a parent adds it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.activity_main, null, false, bindingComponent);
    }
    /**
     * Reuses a view tree already inflated from activity_main, so no new views are created.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a activity_main layout, or the cast fails.
        return (ActivityMainBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.activity_main);
    }
}
