/*
 * Sets the visibility of the search layout's progress bar and results list from the isLoading
 * value. The constructor maps three tagged views into slots, clears their tags and calls
 * invalidateAll. setIsLoading stores the value, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings takes the flags, reads isLoading with null as false and gives the two views
 * opposite visibilities. Bit 0x2 is the full-refresh bit, and either bit leads to the same update.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding where isLoading swaps the progress bar against the list; null counts as not loading.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view maps to a slot by its id and all three slots are filled from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar in slot 2, shown only while isLoading is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: root, list and progress bar, in slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the list given to the base class. Slots 0 and 2 are kept in this class.
     */
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag on each bound view keeps it from being mapped again as a binding tag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        // Records this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // Example: with isLoading never set, the first pass reads null as false, so the progress
        // bar becomes GONE and the list becomes VISIBLE.
        invalidateAll();
    }

    /**
     * Bit 0x2 means full invalidate; with isLoading's 0x1 it forms the 0x3 mask executeBindings
     * tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR, because 0x2 alone already forces the view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The initial all-ones flag value makes this true until the first rebind runs.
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
     * Only id 14 (isLoading) is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and drops to false only for an unknown id.
        boolean variableSet = true;
        if (14 == variableId) {
            // The cast throws ClassCastException for an object that is not a Boolean. Null is
            // allowed and later reads as false.
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the dirty bit is set so the rebind reads the new value.
     */
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // OR keeps a pending 0x2, so an invalidateAll followed by setIsLoading leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 14 changed before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so a concurrent setter's bit survives to the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so a value a setter stored before setting its bit is
        // seen in this pass.
        java.lang.Boolean IsLoading = mIsLoading;
        // Both start at 0 and are applied only under the same 0x3 mask that assigns them.
        int viewVisibleViewGoneGoneViewVisible = 0;
        int viewGoneViewVisibleViewVisibleViewGone = 0;

        // Both visibilities come from one boolean, so the progress bar and list are always
        // opposite.
        if ((dirtyFlags & 0x3L) != 0) {

                // read IsLoading, null counts as false
                boolean IsLoading_boolean = ViewDataBinding.safeUnbox(IsLoading);
                if ((dirtyFlags & 0x3L) != 0) {
                    // These branch bits are recorded but no view update reads them.
                    dirtyFlags |= IsLoading_boolean ? (0x8L | 0x20L) : (0x4L | 0x10L);
                }

                // read IsLoading ? View.VISIBLE : View.GONE
                viewVisibleViewGoneGoneViewVisible = IsLoading_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                // read IsLoading ? View.GONE :  View.VISIBLE
                viewGoneViewVisibleViewVisibleViewGone = IsLoading_boolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Views are updated only when isLoading or the full-invalidate bit changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: isLoading TRUE gives the progress bar VISIBLE and the list GONE. FALSE or
            // null gives the reverse.
            this.mboundView2.setVisibility(viewVisibleViewGoneGoneViewVisible);
            this.recyclerView.setVisibility(viewGoneViewVisibleViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
