/*
 * Drives the visibility of three views in the favorites layout from two nullable Boolean
 * variables. The constructor maps the layout's tagged views into fixed slots, clears their tags
 * and calls invalidateAll, so the first pass updates every view. Each setter stores its value,
 * sets its own dirty bit, notifies listeners and requests a rebind. executeBindings later takes
 * the bits that have built up, recomputes the three visibilities and writes each one only when one
 * of its inputs is dirty. The dirty flags are the only state the setters and the binding pass
 * share, and every access to them holds the object's lock.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding where isLoading shows the progress bar, isEmpty shows the empty message, and the list
 * shows only when neither is true. Null counts as false for both.
 */
public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so every bound view is found by its binding tag rather than by id.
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
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: root, list, progress bar and empty message, in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots come from mapBindings. Slot 1 goes to the base class as the list, and slots 0, 2 and 3
     * are kept here as the root, progress bar and empty message; a slot holding another view type
     * fails its cast.
     */
    private FragmentFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable object is tracked, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag on each bound view keeps it from being mapped again as a binding tag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so the first pass finds every view already assigned; it replaces the all-ones
        // initial flags with 0x4.
        invalidateAll();
    }

    /**
     * Bit 0x4 means full invalidate; isEmpty uses 0x1 and isLoading 0x2, so 0x5, 0x6 and 0x7 test
     * "this variable or full".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter or a full invalidate, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 12 is isEmpty and 14 is isLoading; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A null value is accepted and stored; a value that is not a Boolean throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        // The value is stored, then bit 0x1 is set, then listeners are notified with id 12, then a
        // rebind is requested. Repeated calls before a pass OR the same bit, so one pass covers
        // them all with the last value.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // Same sequence as setIsEmpty, with bit 0x2 and id 14.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never calls for a rebind.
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
        // Both values are read once into locals, so all three visibilities in this pass come from
        // the same pair.
        java.lang.Boolean IsEmpty = mIsEmpty;
        java.lang.Boolean IsLoading = mIsLoading;
        boolean IsEmpty_boolean = false;
        boolean IsLoading_boolean = false;
        // The defaults of 0, which equals View.VISIBLE, stand only when the block below is
        // skipped, and then no view is written.
        int IsEmptyViewVISIBLEViewGONE = 0;
        int IsLoadingViewVISIBLEViewGONE = 0;
        int IsLoadingIsEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x7 because the list visibility depends on both variables, so both are read when
        // either changes.
        if ((dirtyFlags & 0x7L) != 0) {

                // read IsEmpty, null counts as false
                IsEmpty_boolean = ViewDataBinding.safeUnbox(IsEmpty);
                // read IsLoading, null counts as false
                IsLoading_boolean = ViewDataBinding.safeUnbox(IsLoading);

                // read IsEmpty ? View.VISIBLE : View.GONE
                IsEmptyViewVISIBLEViewGONE = IsEmpty_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                // read IsLoading ? View.VISIBLE : View.GONE
                IsLoadingViewVISIBLEViewGONE = IsLoading_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                // read ((IsLoading) ? true : (IsEmpty)) ? View.GONE : View.VISIBLE; e.g.
                // loading=false, empty=true gives GONE, both false gives VISIBLE.
                IsLoadingIsEmptyViewGONEViewVISIBLE = (IsLoading_boolean ? true : IsEmpty_boolean) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Each view is updated only when one of its own inputs is dirty.
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: if only setIsLoading was called, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero,
            // so the progress bar updates, while 0x2 & 0x5 is zero, so the empty message is left
            // as it is.
            this.mboundView2.setVisibility(IsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setVisibility(IsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // loading=true hides the list even when empty is false, so the list is never visible
            // at the same time as the progress bar.
            this.recyclerView.setVisibility(IsLoadingIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
