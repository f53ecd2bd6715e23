/*
 * Declares the binding type for the filter layout and the static entry points that create it. The
 * inflate methods build fragment_filter from a LayoutInflater and return that layout's binding,
 * while bind wraps a view tree that already exists. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the work. The three
 * view fields are handed in by the subclass constructor and never change after that.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the filter layout: the filter list and its two buttons, with no variables.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button clearButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button showButton;

    /**
     * Subclasses pass the local field count and the three views. The order matters: two parameters
     * are Buttons, so swapping clearButton and showButton would still compile but bind the wrong
     * views.
     */
    protected FragmentFilterBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button clearButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Button showButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.showButton = showButton;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates so the default-component path and the explicit-component path share one
        // inflate call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates fragment_filter; the cast holds because that layout's binding extends this class.
        return (FragmentFilterBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_filter, root, attachToRoot, bindingComponent);
    }
    /**
     * Shorthand for inflating with no parent, using the default component.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (FragmentFilterBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_filter, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated filter layout, using the default component.
     */
    @NonNull
    public static FragmentFilterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentFilterBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a fragment_filter layout, or the cast fails.
        return (FragmentFilterBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_filter);
    }
}
