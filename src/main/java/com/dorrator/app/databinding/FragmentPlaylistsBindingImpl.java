/*
 * Connects the fragment_playlists layout to its base binding without any binding expressions. The
 * constructor maps the root and the list into two slots, finding the list through its id, hands
 * the list to the base class and runs invalidateAll. The dirty flag still cycles through
 * invalidateAll, hasPendingBindings and executeBindings, but a pass changes no view.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the playlists layout: the root and the list found by id, with no expressions.
 */
public class FragmentPlaylistsBindingImpl extends FragmentPlaylistsBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list is found by its id rather than by a binding tag, and it lands in slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrator.app.R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPlaylistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Only the root's tag is cleared, because the list came in through its id.
     */
    private FragmentPlaylistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root tag keeps the view from being mapped again as a binding root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first pass as owed, so hasPendingBindings returns true until it runs.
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

    /**
     * Returns true from construction until the first pass clears the single bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Always false, so a caller passing any id learns that the variable is unknown here.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view here has a binding expression, so a pass only takes and clears the flags.
     */
    @Override
    protected void executeBindings() {
        // Clearing the flags still matters, because it lets hasPendingBindings return false after
        // the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
