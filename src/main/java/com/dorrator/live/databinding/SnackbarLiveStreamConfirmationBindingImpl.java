/*
 * Shows a title and a date in the confirmation snackbar's two text views and keeps them in step
 * with the title and date variables. setTitle, setDate or setVariable stores the new value, raises
 * its bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears the bits in one locked step and writes only the text views whose bit was set.
 * invalidateAll replaces all bits with 0x4, which both text tests accept, so the constructor's
 * call pushes both values on the first pass.
 */
package com.dorrator.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the title to detailsTv and the date to the line below it. Bits 0x1 title and 0x2 date
 * mark a changed variable, and 0x4 forces a full rebind.
 */
public class SnackbarLiveStreamConfirmationBindingImpl extends SnackbarLiveStreamConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * detailsTv has an id but is also bound, so it is found through its binding tag like the other
     * bound views, and no view is mapped by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * The three slots are the root, detailsTv and the date line, and mapBindings fills them from
     * the layout's tags before the private constructor runs.
     */
    public SnackbarLiveStreamConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SnackbarLiveStreamConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view's binding tag is cleared once the view holds its slot; only the root is
        // tagged again, by setRootTag, so the root view leads back to this binding.
        this.detailsTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 28 is the BR id of title and 3 that of date.
        if (28 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits out under the lock means a setter that runs while the views are
        // written raises a fresh bit for the next pass instead of having it cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String date = mDate;

        // 0x5 is title's bit or the full-rebind bit, and 0x6 is date's bit or the full-rebind bit.
        // Example: setDate alone leaves 0x2; 0x2 & 0x5 is 0, so detailsTv is left as it is, while
        // 0x2 & 0x6 is 0x2, so only the date line is set.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTv, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, date);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): date
        flag 2 (0x4L): null
    flag mapping end*/
}
