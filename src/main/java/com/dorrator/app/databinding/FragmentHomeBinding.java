/*
 * Declares the binding type for the home layout, holding the pull-to-refresh container and the
 * list inside it, along with the static methods that create it. The inflate overloads build
 * fragment_home from a LayoutInflater, and bind attaches to an existing tree. Each overload
 * without a component supplies DataBindingUtil's default component before delegating to the
 * deprecated form that does the work. Both view fields are set once by the subclass constructor.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the home layout: the pull-to-refresh container and the section list inside
 * it. It has no variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Subclasses pass the local field count and both views. The count goes to ViewDataBinding, and
     * the views are kept here.
     */
    protected FragmentHomeBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates so both overloads share one inflate path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates fragment_home; the cast holds because that layout's binding extends this class.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    /**
     * Shorthand for inflating with no parent, using the default component.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_home, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated home layout, using the default component.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a fragment_home layout, or the cast fails.
        return (FragmentHomeBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_home);
    }
}
