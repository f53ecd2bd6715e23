/*
 * Gives typed access to the fragment_playlists layout and exposes only its list view. The static
 * inflate and bind methods go through ViewDataBinding with that layout's id and cast the result.
 * The concrete subclass for the layout finds the list and passes it to the protected constructor.
 * There are no state variables, so callers only use the list field.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the playlists layout: the list of playlists, with no variables.
 */
public abstract class FragmentPlaylistsBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor, from the view the subclass finds by its id.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The subclass passes 0 for _localFieldCount and passes the list it mapped into slot 1.
     */
    protected FragmentPlaylistsBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates fragment_playlists; the cast holds because that layout's binding extends this class.
        return (FragmentPlaylistsBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_playlists, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view is not attached and gets no parent layout params.
     */
    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (FragmentPlaylistsBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_playlists, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from the layout rather than inflating one, and uses the
     * default binding component.
     */
    @NonNull
    public static FragmentPlaylistsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentPlaylistsBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a fragment_playlists layout, or the cast fails.
        return (FragmentPlaylistsBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_playlists);
    }
}
