/*
 * Builds the fragment_live_schedule binding. mapBindings fills four slots: the root
 * CoordinatorLayout in slot 0, and the picker, header text and list in slots 1 to 3. The private
 * constructor then casts each slot to its field in FragmentLiveScheduleBinding. Construction
 * clears the root's layout tag, links the binding to the root and requests a rebind. With no
 * variables, the dirty flag is the only state.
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
public class FragmentLiveScheduleBindingImpl extends FragmentLiveScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0 through its layout tag, so its id is not listed here.
        sViewsWithIds.put(R.id.date_picker, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentLiveScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLiveScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not the slot order: slot 2 is
        // dateText and slot 1 is the picker.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.dorrator.live.view.LiveScheduleDatePicker) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // this.layout is the root CoordinatorLayout from slot 0.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so invalidateAll and the constructor leave the same state.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
