/*
 * Declares the offline media layout's binding contract: final references to a RecyclerView and a
 * TextView, plus two bindable Boolean values, isLoading and isEmpty, whose setters a subclass
 * implements. Each getter returns its protected field. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_offline_media and casts the
 * result to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrator.app.R;

public abstract class FragmentOfflineMediaBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textNoOfflineView;

    /**
     * These nullable backing fields are written by the subclass setters; until a setter runs, the
     * getters return null.
     */
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected Boolean mIsEmpty;

    /**
     * The view references are assigned once here; _localFieldCount is handed to ViewDataBinding
     * unchanged.
     */
    protected FragmentOfflineMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textNoOfflineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textNoOfflineView = textNoOfflineView;
    }

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    @Nullable
    public Boolean getIsEmpty() {
        return mIsEmpty;
    }

    @NonNull
    public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentOfflineMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offline_media, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return (FragmentOfflineMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offline_media, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentOfflineMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOfflineMediaBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOfflineMediaBinding)bind(component, view, R.layout.fragment_offline_media);
    }
}
