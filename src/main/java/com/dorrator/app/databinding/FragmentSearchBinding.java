/*
 * Gives typed access to the fragment_search layout: the results list and one nullable Boolean,
 * isLoading. The static factories inflate the layout, or attach to an existing view, through
 * ViewDataBinding and cast the result to the concrete subclass for that layout. That subclass
 * passes the list to the protected constructor and implements setIsLoading, which stores the value
 * and schedules a pass that updates visibility.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the search results layout: one list plus an isLoading variable.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

    /**
     * Final and assigned once, from the view the subclass maps into slot 1.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Null until setIsLoading runs. The subclass setter writes it, and getIsLoading and the
     * binding pass read it.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;

    /**
     * The subclass passes 0 for _localFieldCount because it tracks no observable fields.
     */
    protected FragmentSearchBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Setters are abstract so the generated subclass can mark its dirty bits and request a
     * rebind.
     */
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    /**
     * Returns the stored object without unboxing, so a caller may get null.
     */
    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates fragment_search; the cast holds because that layout's binding extends this class.
        return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view is not attached and gets no parent layout params.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_search, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from the layout, using the default binding component.
     */
    @NonNull
    public static FragmentSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSearchBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a fragment_search layout, or the cast fails.
        return (FragmentSearchBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_search);
    }
}
