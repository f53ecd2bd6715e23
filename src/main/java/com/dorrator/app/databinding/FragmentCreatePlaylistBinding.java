/*
 * Holds references to the create-playlist form's views, name and description input layouts with
 * their text fields and a save button, plus static factories that inflate that layout or attach to
 * an existing view of it. It declares no bindable variables, so there are no setters to drive and
 * all work on the form goes through these fields. Overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default component, and each path ends in inflateInternal
 * or ViewDataBinding.bind with the create-playlist layout id.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreatePlaylistBinding extends ViewDataBinding {

    /**
     * Each TextInputLayout wrapper and its TextInputEditText child are separate fields, so code
     * can set an error or hint on the layout while reading text from the field.
     */
    public final com.google.android.material.textfield.TextInputLayout descriptionLayout;
    public final com.google.android.material.textfield.TextInputEditText descriptionText;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputEditText nameText;
    public final android.widget.Button save;

    /**
     * All five references are assigned once here and are final, so they stay tied to this one
     * inflated view tree.
     */
    protected FragmentCreatePlaylistBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout descriptionLayout, com.google.android.material.textfield.TextInputEditText descriptionText, com.google.android.material.textfield.TextInputLayout nameLayout, com.google.android.material.textfield.TextInputEditText nameText, android.widget.Button save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionLayout = descriptionLayout;
        this.descriptionText = descriptionText;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.save = save;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the form is not added to
     * it.
     */
    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding for the create-playlist layout
        // id.
        return (FragmentCreatePlaylistBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_create_playlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Ends up inflating with a null parent and attachToRoot false, so the returned root view
        // has no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (FragmentCreatePlaylistBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_create_playlist, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentCreatePlaylistBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentCreatePlaylistBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (FragmentCreatePlaylistBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_create_playlist);
    }
}
