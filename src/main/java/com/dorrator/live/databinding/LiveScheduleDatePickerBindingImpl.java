/*
 * Finds the picker's fourteen views and stores them in fields, then has no values to apply,
 * because the layout declares none. Its only state is one dirty bit: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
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
public class LiveScheduleDatePickerBindingImpl extends LiveScheduleDatePickerBinding  {

    /**
     * No included layouts, so every view is found in this layout's own tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts each view with one of these ids into the slot given here, and the
        // constructor reads the views back by the same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        // The root LinearLayout is slot 0; the id-only views follow in layout order.
        sViewsWithIds.put(R.id.prev_week, 1);
        sViewsWithIds.put(R.id.week_range, 2);
        sViewsWithIds.put(R.id.year, 3);
        sViewsWithIds.put(R.id.next_week, 4);
        sViewsWithIds.put(R.id.date_picker_layout, 5);
        sViewsWithIds.put(R.id.sunday, 6);
        sViewsWithIds.put(R.id.monday, 7);
        sViewsWithIds.put(R.id.tuesday, 8);
        sViewsWithIds.put(R.id.wednesday, 9);
        sViewsWithIds.put(R.id.thursday, 10);
        sViewsWithIds.put(R.id.friday, 11);
        sViewsWithIds.put(R.id.saturday, 12);
        // 13 is the highest slot, so the array needs 14 entries.
        sViewsWithIds.put(R.id.progress_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiveScheduleDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen id-only views at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LiveScheduleDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical parameter order, so the slots are out of sequence,
        // for example friday from slot 11 and monday from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorrator.live.view.LiveDaySelector) bindings[11]
            , (com.dorrator.live.view.LiveDaySelector) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (com.dorrator.live.view.LiveDaySelector) bindings[12]
            , (com.dorrator.live.view.LiveDaySelector) bindings[6]
            , (com.dorrator.live.view.LiveDaySelector) bindings[10]
            , (com.dorrator.live.view.LiveDaySelector) bindings[8]
            , (com.dorrator.live.view.LiveDaySelector) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root carried a binding tag, so its tag is the only one cleared; the views found
        // by id keep their tags.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be found from the view.
        setRootTag(root);
        // Sets the one dirty bit so that the first pass runs and then clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to track on its own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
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
        // No observed fields exist, so there is never a change to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass; after it hasPendingBindings returns false until
        // invalidateAll runs again.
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
