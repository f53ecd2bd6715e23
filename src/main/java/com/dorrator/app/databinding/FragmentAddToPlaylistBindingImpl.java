/*
 * Keeps a loading flag in step with three views: a progress bar shown only while loading, and a
 * list and a save button shown only when not loading. setIsLoading, or setVariable with the
 * matching id, stores the value, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step and applies the
 * visibilities. The constructor ends with invalidateAll, so the first pass runs with the
 * full-refresh bit set even if no variable was ever given.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAddToPlaylistBindingImpl extends FragmentAddToPlaylistBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentAddToPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array, and the private constructor's casts fix its
        // meaning: index 0 is the root layout, 1 the list, 2 the save button and 3 the progress
        // bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddToPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view has its tag cleared once it is held in a field; setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and replaces any earlier bits; the 0x3 mask in
                // executeBindings accepts it, so a null mIsLoading still gives a defined layout:
                // progress bar gone, list and button visible.
                mDirtyFlags = 0x2L;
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
        // Id 14 is the one setIsLoading reports through notifyPropertyChanged; any other id
        // returns false, and a non-Boolean value for id 14 throws ClassCastException at the cast.
        if (14 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x1 marks only this variable as changed; ORing keeps a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local fields to observe, so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsLoading = mIsLoading;
        int viewVisibleViewGoneGoneViewVisible = 0;
        int viewGoneViewVisibleViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read IsLoading, null counts as false
                boolean IsLoading_boolean = ViewDataBinding.safeUnbox(IsLoading);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= IsLoading_boolean ? (0x8L | 0x20L) : (0x4L | 0x10L);
                }

                // read IsLoading ? View.VISIBLE : View.GONE
                viewVisibleViewGoneGoneViewVisible = IsLoading_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                // read IsLoading ? View.GONE :  View.VISIBLE
                viewGoneViewVisibleViewVisibleViewGone = IsLoading_boolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: setIsLoading(true) leaves bit 0x1, so the progress bar becomes VISIBLE and the
        // list and button GONE; setIsLoading(null) unboxes to false and gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView3.setVisibility(viewVisibleViewGoneGoneViewVisible);
            this.recyclerView.setVisibility(viewGoneViewVisibleViewVisibleViewGone);
            this.save.setVisibility(viewGoneViewVisibleViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
