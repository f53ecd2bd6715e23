/*
 * Finds the root and the two buttons and stores them in fields, then has no values to apply. One
 * dirty bit is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.dorrator.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

/**
 * No variables. Once bound, executeBindings has nothing to push.
 */
public class LiveTabSelectorBindingImpl extends LiveTabSelectorBinding  {

    /**
     * No included layouts, so both buttons are found in this layout's own tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot indexes given here are the ones the constructor reads back from the array.
        sViewsWithIds = new android.util.SparseIntArray();
        // The root LinearLayout is slot 0; the two buttons take slots 1 and 2.
        sViewsWithIds.put(R.id.my_live_stream_button, 1);
        sViewsWithIds.put(R.id.live_stream_schedule_button, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiveTabSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveTabSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the schedule button's parameter is first in the alphabetical
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root carried a binding tag, so only its tag is cleared; the buttons keep
        // theirs.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since there is no variable to track on its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is all the pass does; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
