/*
 * Defines the favorites binding contract: the public RecyclerView field plus the isEmpty and
 * isLoading variables. The subclass supplies the list to the constructor and implements both
 * setters, which are expected to store, flag and rebind. The getters read the protected fields
 * back unchanged. The static inflate and bind helpers resolve DataBindingUtil's default component
 * when the caller gives none, then cast the library's binding for fragment_favorites to this type.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the favorites layout, exposing the list, plus isEmpty and isLoading.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Both variables are nullable Booleans; the generated binding treats null as false.
     */
    @Bindable
    protected java.lang.Boolean mIsEmpty;
    /**
     * Nothing in this class writes either field, so both stay null until a subclass setter assigns
     * them.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;

    /**
     * Receives the list already found by the subclass and stores it once ViewDataBinding's own
     * constructor has run.
     */
    protected FragmentFavoritesBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Setters are abstract so the generated subclass can mark its dirty bits and request a
     * rebind.
     */
    public abstract void setIsEmpty(@Nullable java.lang.Boolean isEmpty);
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    /**
     * Getters return the stored Booleans without unboxing, so null reaches the caller unchanged.
     */
    @Nullable
    public java.lang.Boolean getIsEmpty() {
        return mIsEmpty;
    }

    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // All three-argument calls end in the Object overload, the single place holding the layout
        // id and cast.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates fragment_favorites; the cast holds because that layout's binding extends this class.
        return (FragmentFavoritesBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_favorites, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, reading the default component on each call so a later
     * DataBindingUtil setting is honoured.
     */
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (FragmentFavoritesBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_favorites, null, false, bindingComponent);
    }
    /**
     * Binds an existing fragment_favorites view tree instead of inflating one, with the default
     * component looked up per call.
     */
    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a fragment_favorites layout, or the cast fails.
        return (FragmentFavoritesBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_favorites);
    }
}
