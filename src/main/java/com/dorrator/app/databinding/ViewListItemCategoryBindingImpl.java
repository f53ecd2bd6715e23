/*
 * Copies the category's name into the label on each binding pass and leaves the cover image to
 * callers. setCategory stores the category, sets bit 0x1 under the object lock and requests a
 * rebind. executeBindings takes and clears the flags in one locked step and, if any bit was set,
 * reads the name, using null when there is no category.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.category.Category;

/**
 * Binds a Category's name to the label. Bit 0x1 marks the category as changed, and 0x2 forces a
 * full rebind.
 */
public class ViewListItemCategoryBindingImpl extends ViewListItemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings finds the cover image by this id and stores it at slot 2, which the
        // constructor hands to the base as coverImage.
        sViewsWithIds.put(R.id.cover_image, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewListItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the bound label and slot 2 the id-only cover image, which
        // gives 3 slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewListItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the label have their tags cleared; the cover image is left unchanged.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass runs with a null
        // category and empties the label until setCategory is called.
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
        // The id 2 is the BR id for category. Any other id returns false.
        if (2 == variableId) {
            // Null is accepted; a value that is not a Category fails at the cast with
            // ClassCastException.
            setCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // The field is written before this flag, so the pass it triggers reads the new
            // category.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observed field reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock keeps a setCategory made during the pass from being
            // lost; it sets a new bit and another rebind.
            mDirtyFlags = 0;
        }
        com.dorrator.sdk.category.Category category = mCategory;
        java.lang.String categoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read (category != null) ? (category.getName()) : (null)
                categoryName = ((category != null) ? (category.getName()) : (null));
        }
        // Only the name is bound here. The cover image is loaded outside this binding.
        if ((dirtyFlags & 0x3L) != 0) {

            // A category named "Jazz" shows Jazz; after setCategory(null), the next pass sets null
            // and the label shows empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
