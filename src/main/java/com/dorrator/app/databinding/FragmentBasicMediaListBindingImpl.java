/*
 * Drives three views from two flags: a progress bar shown while loading, an empty-state layout
 * shown when the list is empty, and the list shown only when neither flag holds. The setters
 * record the value, set their own dirty bit under the lock (0x1 for empty, 0x2 for loading;
 * invalidateAll sets 0x4 for a full refresh) and request a rebind. executeBindings takes the bits
 * and rewrites only the views whose inputs changed. A null value for either flag is read as false.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class FragmentBasicMediaListBindingImpl extends FragmentBasicMediaListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The empty image and message views are located by layout id and stored at indices 4 and
        // 5; indices 0 to 3 are used by the constructor's casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_imageview, 4);
        sViewsWithIds.put(R.id.empty_message_textview, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentBasicMediaListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 through 5, cover the four views cast in the constructor and the two
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBasicMediaListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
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
        // Ids 12 and 14 are the ones setIsEmpty and setIsLoading report through
        // notifyPropertyChanged; any other id returns false, and a non-Boolean value for either
        // throws ClassCastException.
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
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Each setter ORs in its own bit, so a change to one flag never clears a pending
            // change to the other.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered with the super constructor, so nothing is ever reported
        // as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the bits under the lock lets a setter that runs during this
            // pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsEmpty = mIsEmpty;
        java.lang.Boolean IsLoading = mIsLoading;
        boolean IsLoading_boolean = false;
        int viewVisibleViewGoneGoneViewVisible = 0;
        boolean IsEmpty_boolean = false;
        int recyclerViewRecyclerViewGoneRecyclerViewGone = 0;
        int emptyLayoutEmptyLayoutGoneEmptyLayoutGone = 0;

        // Mask 0x5 is the empty bit or a full refresh; only then is the empty layout's visibility
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

                // read IsEmpty, null counts as false
                IsEmpty_boolean = ViewDataBinding.safeUnbox(IsEmpty);
                if((dirtyFlags & 0x5L) != 0) {
                    if(IsEmpty_boolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read IsEmpty ? View.VISIBLE : View.GONE
                emptyLayoutEmptyLayoutGoneEmptyLayoutGone = IsEmpty_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x7 matches any change, because the list's visibility depends on both flags; the
        // progress bar, under mask 0x6, is recomputed only when loading changed or on a full
        // refresh.
        if ((dirtyFlags & 0x7L) != 0) {

                // read IsLoading, null counts as false
                IsLoading_boolean = ViewDataBinding.safeUnbox(IsLoading);
                if((dirtyFlags & 0x7L) != 0) {
                    if(IsLoading_boolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= IsLoading_boolean ? 0x100L : 0x80L;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // read IsLoading ? View.VISIBLE : View.GONE
                    viewVisibleViewGoneGoneViewVisible = IsLoading_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }

        // IsEmpty is needed for the list visibility whenever not loading
        if ((dirtyFlags & 0x20L) != 0) {

                // read IsEmpty
                IsEmpty_boolean = ViewDataBinding.safeUnbox(IsEmpty);
                // Example: only the loading bit is dirty (0x2), with loading false and empty true.
                // The 0x5 block was skipped, so without the read above IsEmpty_boolean would keep
                // its default false and the list would show over an empty result.
                if((dirtyFlags & 0x5L) != 0) {
                    if(IsEmpty_boolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // While loading, the local empty value is forced to true so the list hides. This happens
        // after the empty layout's visibility was computed, so that layout still follows the real
        // isEmpty. Examples: loading true and empty false give progress VISIBLE, empty layout GONE
        // and list GONE; loading false and empty true show only the empty layout; both false show
        // only the list.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read (IsLoading) ? true : (IsEmpty)
                    if (IsLoading_boolean) {
                            IsEmpty_boolean = true;
                    }
            if((dirtyFlags & 0x7L) != 0) {

                    if(IsEmpty_boolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }

                    // read (IsLoading) ? true : (IsEmpty) ? View.GONE : View.VISIBLE
                    recyclerViewRecyclerViewGoneRecyclerViewGone = IsEmpty_boolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Each view is written only when a bit it depends on is set, so a change to isEmpty alone
        // leaves the progress bar untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(viewVisibleViewGoneGoneViewVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setVisibility(emptyLayoutEmptyLayoutGoneEmptyLayoutGone);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.recyclerView.setVisibility(recyclerViewRecyclerViewGoneRecyclerViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
