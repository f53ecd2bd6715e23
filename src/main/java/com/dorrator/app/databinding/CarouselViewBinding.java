/*
 * Abstract base for the carousel_view binding, holding final references to the row title, the more
 * link, the row list and its progress bar. Static factories pass R.layout.carousel_view to
 * inflateInternal or bind and get back the concrete class from the mapper. Overloads without a
 * component add DataBindingUtil.getDefaultComponent and forward to the deprecated Object-typed
 * overloads.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one horizontal carousel row: a title, a "more" link, the row list and its
 * progress bar. The layout is also inflated without binding by the home carousel holder.
 */
public abstract class CarouselViewBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once from the mapped array and is final, so it keeps pointing at
     * the same view for the binding's life.
     */
    @NonNull
    public final android.widget.TextView moreBtn;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rowRecyclerView;
    @NonNull
    public final android.widget.TextView rowTitle;

    /**
     * The parameters follow the alphabetical order of the field names, and the concrete class
     * fills them from slots 2, 4, 3 and 1.
     */
    protected CarouselViewBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView moreBtn, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rowRecyclerView, android.widget.TextView rowTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreBtn = moreBtn;
        this.progressBar = progressBar;
        this.rowRecyclerView = rowRecyclerView;
        this.rowTitle = rowTitle;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static CarouselViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Given a parent and attachToRoot false, the root takes its layout params from that parent
        // but is left for the caller to add.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static CarouselViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates carousel_view; the cast holds because that layout's binding extends this class.
        return (CarouselViewBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.carousel_view, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, the root's layout_ attributes are not applied until the root is added to
     * one.
     */
    @NonNull
    public static CarouselViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the Object-typed overload with the current default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static CarouselViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (CarouselViewBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.carousel_view, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from carousel_view, for example by a holder that inflated
     * the layout directly.
     */
    @NonNull
    public static CarouselViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static CarouselViewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The view must be the root of a carousel_view layout, or the cast fails.
        return (CarouselViewBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.carousel_view);
    }
}
