/*
 * Gives typed access to the fragment_playlist_detail layout: two public view fields, two nullable
 * Boolean state values and static factories. The factories inflate the layout, or attach to an
 * existing root, through ViewDataBinding and cast the result to this type. The concrete subclass
 * for that layout fills the view fields through the protected constructor and implements the
 * setters. Callers set isEditMode and isLoading, and the subclass turns them into view visibility
 * on its next binding pass.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the playlist detail layout, exposing the list and the delete button, plus
 * isEditMode and isLoading.
 */
public abstract class FragmentPlaylistDetailBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor from the views the subclass maps, so it refers to
     * the same button for the whole life of this binding.
     */
    @NonNull
    public final android.widget.ImageButton deleteButton;
    /**
     * Also final and assigned once; the subclass supplies the list from its slot 1.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Both variables are nullable Booleans; getters return the stored object, which may be null.
     */
    @Bindable
    protected java.lang.Boolean mIsEditMode;
    /**
     * Null until setIsLoading stores a value; the subclass setter writes it and the binding pass
     * reads it.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;

    /**
     * The subclass passes the views it found in the inflated layout. _localFieldCount tells
     * ViewDataBinding how many observable fields to track, and the subclass passes 0.
     */
    protected FragmentPlaylistDetailBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton deleteButton, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.recyclerView = recyclerView;
    }
    /**
     * Setters are abstract so the generated subclass can mark its dirty bits and request a
     * rebind.
     */
    public abstract void setIsEditMode(@Nullable java.lang.Boolean isEditMode);
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    /**
     * Returns the stored object as is, with no unboxing, so a caller gets null until a setter has
     * stored a non-null value.
     */
    @Nullable
    public java.lang.Boolean getIsEditMode() {
        return mIsEditMode;
    }

    /**
     * Same contract as getIsEditMode: the raw stored object, null until setIsLoading runs.
     */
    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentPlaylistDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentPlaylistDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates fragment_playlist_detail; the cast holds because that layout's binding extends this class.
        return (FragmentPlaylistDetailBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_playlist_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Shorthand that inflates without a parent, so the root view is not attached and gets no
     * parent layout params.
     */
    @NonNull
    public static FragmentPlaylistDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentPlaylistDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (FragmentPlaylistDetailBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_playlist_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from the layout instead of inflating a new one, and uses the
     * default binding component.
     */
    @NonNull
    public static FragmentPlaylistDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentPlaylistDetailBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a fragment_playlist_detail layout, or the cast fails.
        return (FragmentPlaylistDetailBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_playlist_detail);
    }
}
