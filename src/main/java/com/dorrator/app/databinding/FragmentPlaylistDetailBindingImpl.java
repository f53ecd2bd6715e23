/*
 * Turns two Boolean state values into the visibility of three views in the playlist detail layout.
 * The constructor maps four tagged views into slots, keeps the ones it needs, clears their tags
 * and calls invalidateAll so the first pass sets every view. Each setter stores its value, ORs its
 * own bit into mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes
 * the flags, works out the visibilities and updates only the views whose inputs are marked dirty.
 * All flag access goes through synchronized(this), so a setter may run while a pass is pending.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding where isLoading swaps the progress bar against the list, and isEditMode shows the
 * delete button. Null counts as false for both.
 */
public class FragmentPlaylistDetailBindingImpl extends FragmentPlaylistDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is mapped to a slot by its id and mapBindings fills all four slots from
     * tagged views.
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

    public FragmentPlaylistDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: root, list, progress bar and delete button, in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: 3 is the delete button and 1 is the list for the base class, while 0 and
     * 2 stay in this class. The local field count is 0 because no observable fields are tracked.
     */
    private FragmentPlaylistDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag on each bound view keeps it from being mapped again as a binding tag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        // Records this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // Example: with neither variable set, the first pass reads null as false. The delete
        // button and the progress bar become GONE and the list becomes VISIBLE.
        invalidateAll();
    }

    /**
     * Bit 0x4 means full invalidate; isEditMode uses 0x1 and isLoading 0x2, so 0x5 and 0x6 test
     * "this variable or full".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, because the 0x4 bit already covers both
                // variables and any earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, which lasts from construction until executeBindings takes the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 10 is isEditMode and 14 is isLoading; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only for an unknown id.
        boolean variableSet = true;
        if (10 == variableId) {
            // The cast throws ClassCastException if the object is not a Boolean. Null passes
            // through and later counts as false.
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored at once, so getIsEditMode returns it before the rebind runs.
     */
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            // OR keeps bits already pending. With isLoading pending at 0x2, this leaves 0x3, and
            // the next pass updates all three views.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 10 changed before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No observable fields are bound here, so a field change never calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are taken and cleared under the lock so changes made during this pass trigger another
     * rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setIsEditMode, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the
        // button is updated. 0x1 & 0x6 is zero, so the progress bar and the list keep their
        // current visibility.
        java.lang.Boolean IsEditMode = mIsEditMode;
        java.lang.Boolean IsLoading = mIsLoading;
        // These start at 0, but each is applied only under the same mask that assigns it, so the
        // starting value never reaches a view.
        int IsEditModeViewVISIBLEViewGONE = 0;
        int IsLoadingViewVISIBLEViewGONE = 0;
        int IsLoadingViewGONEViewVISIBLE = 0;

        // The delete button depends only on isEditMode.
        if ((dirtyFlags & 0x5L) != 0) {

                // read IsEditMode, null counts as false
                boolean IsEditMode_boolean = ViewDataBinding.safeUnbox(IsEditMode);

                // read IsEditMode ? View.VISIBLE : View.GONE
                IsEditModeViewVISIBLEViewGONE = IsEditMode_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both remaining visibilities come from isLoading, so the progress bar and list are
        // always opposite.
        if ((dirtyFlags & 0x6L) != 0) {

                // read IsLoading, null counts as false
                boolean IsLoading_boolean = ViewDataBinding.safeUnbox(IsLoading);

                // read IsLoading ? View.VISIBLE : View.GONE
                IsLoadingViewVISIBLEViewGONE = IsLoading_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                // read IsLoading ? View.GONE : View.VISIBLE
                IsLoadingViewGONEViewVISIBLE = IsLoading_boolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Each view is updated only when one of its own inputs is dirty.
        if ((dirtyFlags & 0x5L) != 0) {

            // Visible only when isEditMode is true. Null or false makes it GONE, so it takes no
            // layout space.
            this.deleteButton.setVisibility(IsEditModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: isLoading TRUE shows the progress bar and hides the list. FALSE or null
            // does the reverse.
            this.mboundView2.setVisibility(IsLoadingViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(IsLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
