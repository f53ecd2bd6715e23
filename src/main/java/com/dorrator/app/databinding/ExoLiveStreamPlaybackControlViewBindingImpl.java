/*
 * Binds the live-stream control layout, holding only the root FrameLayout and no variables. The
 * public constructor maps the hierarchy into one slot. The private constructor casts slot 0, tags
 * the root and calls invalidateAll, which sets the single dirty bit and requests a rebind.
 * executeBindings later clears that bit without touching any view. Every read and write of
 * mDirtyFlags sits inside synchronized(this), so hasPendingBindings and a running pass see a
 * consistent value.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the live-stream player controls: only the root, since the player looks its
 * controls up by id.
 */
public class ExoLiveStreamPlaybackControlViewBindingImpl extends ExoLiveStreamPlaybackControlViewBinding  {

    /**
     * Both stay null because the layout has no includes and no id-only views to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ExoLiveStreamPlaybackControlViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ExoLiveStreamPlaybackControlViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root tag keeps the view from being mapped again as a binding root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the same view can later be matched back to it.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, including the 0x1 left by invalidateAll
                // before the first pass.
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
