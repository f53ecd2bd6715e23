/*
 * Declares view references and two bindable flags, empty and loading, for the basic media list
 * layout, plus static factories that create or attach a binding for that layout. Callers get an
 * instance from inflate or bind and then drive it through setIsEmpty and setIsLoading, which the
 * concrete subclass turns into view visibility. Overloads without a component argument forward to
 * the deprecated ones with DataBindingUtil's default component, so every path ends in
 * inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBasicMediaListBinding extends ViewDataBinding {

    /**
     * Public final references set once by the subclass constructor from the inflated layout and
     * never reassigned.
     */
    public final android.widget.ImageView emptyImageview;
    public final android.widget.TextView emptyMessageTextview;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Both stay null until a setter runs; the implementation's executeBindings treats null as
     * false.
     */
    @Bindable
    protected java.lang.Boolean mIsEmpty;
    @Bindable
    protected java.lang.Boolean mIsLoading;

    protected FragmentBasicMediaListBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView emptyImageview, android.widget.TextView emptyMessageTextview, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImageview = emptyImageview;
        this.emptyMessageTextview = emptyMessageTextview;
        this.recyclerView = recyclerView;
    }
    /**
     * Abstract because this class only holds the value; applying it to views is left to the
     * subclass.
     */
    public abstract void setIsEmpty(@Nullable java.lang.Boolean isEmpty);
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    /**
     * Returns the last value handed to setIsLoading, possibly null, without unboxing it.
     */
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public java.lang.Boolean getIsEmpty() {
        return mIsEmpty;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static FragmentBasicMediaListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBasicMediaListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (FragmentBasicMediaListBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_basic_media_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBasicMediaListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root view has no
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBasicMediaListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (FragmentBasicMediaListBinding)ViewDataBinding.inflateInternal(inflater, com.dorrator.app.R.layout.fragment_basic_media_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentBasicMediaListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBasicMediaListBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (FragmentBasicMediaListBinding)bind(bindingComponent, view, com.dorrator.app.R.layout.fragment_basic_media_list);
    }
}
