/*
 * Builds the concrete filter card binding. The constructor maps the tree into four slots, keeps
 * the label and check mark privately, passes the card and image to the parent and requests a first
 * pass. setFilter stores the filter, sets bit 0x1 and schedules a pass. executeBindings takes and
 * clears the flags under the lock; if any of the bits in 0x3 is set, it derives the name and the
 * check mark's visibility from the filter and writes both views.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.filters.entity.Filter;

/**
 * Binds a Filter's name to the card's label and its selected flag to the check mark. Bit 0x1 marks the filter as changed, and 0x2 forces
 * a full rebind.
 */
public class ViewFilterCardBindingImpl extends ViewFilterCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id; the other slots come from binding tags.
        sViewsWithIds.put(R.id.image_view, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ViewFilterCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root card, slot 1 the bound label, slot 2 the id-only image and slot 3 the
        // bound check mark, which gives 4 slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFilterCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared for slots 0, 1 and 3 only; the image at slot 2 was matched by id, so
        // its tag stays as it is.
        this.filterCard.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass updates both views even
        // if no filter is set. With a null filter the label gets null and the check mark is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 falls within the tested mask 0x3, so it alone triggers the label
                // update.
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
        // The id 6 is the BR id for filter. Any other id returns false.
        if (6 == variableId) {
            setFilter((Filter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable Filter Filter) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 0x1
        // also finds this filter.
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local after the flags are cleared, so both views in this pass come from
        // the same object.
        com.dorrator.sdk.filters.entity.Filter filter = mFilter;
        java.lang.String filterName = null;
        int filterIsSelectedViewVISIBLEViewGONE = 0;

        // Example: after setFilter alone the flags are 0x1, and 0x1 & 0x3 is 1, so this branch
        // runs. After a pass with no new writes the flags are 0, and nothing is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (filter != null) ? (filter.getName()) : (null)
                filterName = ((filter != null) ? (filter.getName()) : (null));
                // read filter.isSelected ? View.VISIBLE : View.GONE
                filterIsSelectedViewVISIBLEViewGONE = ((filter != null && java.lang.Boolean.TRUE.equals(filter.isSelected())) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The label and the check mark are bound here. The image is loaded outside this binding.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, filterName);
            // A selected filter gives VISIBLE here. Anything else, including a null filter, gives
            // GONE, because Boolean.TRUE.equals is true only for TRUE.
            this.mboundView3.setVisibility(filterIsSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}
