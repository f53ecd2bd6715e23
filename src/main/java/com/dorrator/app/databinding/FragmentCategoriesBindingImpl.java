/*
 * Drives three visibilities from two nullable Boolean variables: the offline container, the
 * RecyclerView and a ProgressBar. Each setter stores its value, ORs its dirty bit under the lock,
 * notifies its property id and requests a rebind; setVariable routes ids 14 and 16 to those
 * setters. executeBindings snapshots and clears the bits, unboxes both variables and pushes
 * VISIBLE or GONE to each view whose mask matches. The slot order filled by mapBindings must match
 * the casts handed to the superclass constructor.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

/**
 * Binding where isOffline swaps the offline container against the list, and isLoading shows the
 * progress bar only while online. Null counts as false for both.
 */
public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding  {

    /**
     * No includes here; the only id-only view is the one registered in sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The no-offline message has an id but no binding; it takes slot 4 so the superclass
        // still gets it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_no_offline_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four bound views plus the id-only message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 4 go to the superclass as the container, the list and the TextView, in
        // that argument order. Slot 0 is the root and slot 3 the ProgressBar kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag on each bound view keeps it from being mapped again as a binding tag.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.offlineContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 means full invalidate; isLoading uses 0x1 and isOffline 0x2, so 0x6 tests "isOffline
     * or full" and 0x7 tests "either variable or full".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set with = rather than |=, so any pending variable bits are replaced. Because
                // every mask tested in executeBindings includes 0x4, the first pass recomputes
                // every view.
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

    /**
     * Id 14 is isLoading and 16 is isOffline; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(16, Boolean.TRUE) calls setIsOffline and returns true, while
        // setVariable(15, x) sets nothing and returns false. A non-Boolean value for id 14 or 16
        // fails the cast with ClassCastException.
        if (14 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setIsOffline((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // Only the dirty bits are guarded by the lock; the field itself is assigned before the
        // lock is taken.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change at once, before the rebind runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsOffline(@Nullable java.lang.Boolean IsOffline) {
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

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
        // Each field is read once into a local, so both visibility computations in this pass use
        // the same values.
        java.lang.Boolean IsLoading = mIsLoading;
        java.lang.Boolean IsOffline = mIsOffline;
        boolean IsLoading_boolean = false;
        boolean IsOffline_boolean = false;
        // Zero is View.VISIBLE, but these defaults never reach a view. Every setVisibility call is
        // guarded by a mask that also satisfies the 0x7 branches that assign the values.
        int IsOfflineViewVISIBLEViewGONE = 0;
        int IsOfflineViewGONEViewVISIBLE = 0;
        int IsOfflineIsLoadingViewVISIBLEViewGONE = 0;

        // The offline container and the list depend only on isOffline.
        if ((dirtyFlags & 0x7L) != 0) {

                // read IsOffline, null counts as false
                IsOffline_boolean = ViewDataBinding.safeUnbox(IsOffline);

                // read IsOffline ? View.VISIBLE : View.GONE
                IsOfflineViewVISIBLEViewGONE = IsOffline_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                // read IsOffline ? View.GONE : View.VISIBLE
                IsOfflineViewGONEViewVISIBLE = IsOffline_boolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The progress bar needs both: offline screens never finish loading, so their spinner is
        // hidden whatever isLoading says.
        if ((dirtyFlags & 0x7L) != 0) {

                // read IsLoading, null counts as false
                IsLoading_boolean = ViewDataBinding.safeUnbox(IsLoading);

                // read ((IsOffline) ? false : (IsLoading)) ? View.VISIBLE : View.GONE
                IsOfflineIsLoadingViewVISIBLEViewGONE = (IsOffline_boolean ? false : IsLoading_boolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each view is updated only when one of its own inputs is dirty.
        if ((dirtyFlags & 0x6L) != 0) {

            this.offlineContainer.setVisibility(IsOfflineViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(IsOfflineViewGONEViewVISIBLE);
        }
        // With isOffline null and isLoading true, the values unbox to false and true, so the bar
        // gets VISIBLE. Setting isOffline to true turns it GONE on the next pass, whatever
        // isLoading holds.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(IsOfflineIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
