/*
 * Maps the home layout's two views into binding fields; the layout has no variables or
 * expressions. The root, tagged as slot 0, is the refresh container, and the id table places the
 * list in slot 1. The constructor hands both views to the base class, clears the root tag, ties
 * the binding to the root and marks a first pass as pending. executeBindings then clears that flag
 * without touching any view.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.app.R;

/**
 * Binding for the home layout: the refresh container is the root, and the list is found by id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression are found by id; slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root, which is also the refresh container, and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the same view as root, so swipeRefreshLayout and getRoot refer to one object.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // The root carries the layout tag and is also a field; clearing the tag keeps it from
        // being mapped again.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so a first pass is reported as pending.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag; with no variables it just marks the first pass as owed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only until the first pass, since nothing else here sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        return false;
    }

    /**
     * No view here has a binding expression, so a pass only takes and clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
