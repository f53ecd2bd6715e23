/*
 * Declares view references and two bindable flags, loading and offline, for the categories layout,
 * together with static factories that inflate that layout or attach to a view already inflated
 * from it. The flags are set through the abstract setters, whose subclass decides how the views
 * react; the getters only return the stored values, which may be null. Overloads without a
 * component forward to the deprecated ones with DataBindingUtil's default component, and those
 * call inflateInternal or ViewDataBinding.bind with the categories layout id.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCategoriesBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from views the subclass finds in the inflated layout, and final
     * afterwards.
     */
    public final android.widget.LinearLayout offlineContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textNoOfflineView;

    /**
     * Both are null until the matching setter stores a value.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;
    @Bindable
    protected java.lang.Boolean mIsOffline;

    protected FragmentCategoriesBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout offlineContainer, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textNoOfflineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineContainer = offlineContainer;
        this.recyclerView = recyclerView;
        this.textNoOfflineView = textNoOfflineView;
    }
    /**
     * Declared abstract: this class only keeps the fields, and turning a value into view changes
     * is left to a subclass.
     */
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);
    public abstract void setIsOffline(@Nullable java.lang.Boolean isOffline);

    /**
     * Returns the stored Boolean as is, so callers must handle null.
     */
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public java.lang.Boolean getIsOffline() {
        return mIsOffline;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast relies on inflateInternal building the binding for this layout id.
        return (FragmentCategoriesBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_categories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the returned root view has no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (FragmentCategoriesBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_categories, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing view of this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentCategoriesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentCategoriesBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (FragmentCategoriesBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_categories);
    }
}
