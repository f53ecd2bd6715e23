/*
 * Binds a title string and a description string onto two text views of a product detail card, and
 * tracks which of them changed in a bit set of dirty flags. Each setter stores the new value,
 * raises its bit and requests a rebind. executeBindings later takes and clears the bits under the
 * object lock, then writes only the strings whose bits are set. The constructor maps the layout's
 * views into an eight-slot array, passes the typed views to the base class and marks everything
 * dirty, so the first pass writes both texts.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class ViewListCardDetailProductBindingImpl extends ViewListCardDetailProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions. Each number is that view's slot in the
        // array built by mapBindings, so slots 3 to 7 must match the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.item_duration, 4);
        sViewsWithIds.put(R.id.view_offline_toggle, 5);
        sViewsWithIds.put(R.id.view_favorite_toggle, 6);
        sViewsWithIds.put(R.id.related_media_divider, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewListCardDetailProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root at 0, the two bound text views at 1 and 2, and the five
        // id-only views at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewListCardDetailProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.dorrator.app.view.ExpandableTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.dorrator.app.view.FavoriteToggleView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        // Clearing the tags on the two bound text views and the root removes the markers that
        // mapBindings used to find them.
        this.itemDescription.setTag(null);
        this.itemTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only bit 2, the catch-all bit. Both text checks in executeBindings
                // include it (0x6 and 0x5), so one pass rewrites both the title and the
                // description.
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
        // 28: title variable id, 5: description variable id
        if (28 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setDescription((String) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this layout does not take
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0 marks the title. For example, when the flags were 0 they become 0x1, so only
            // the 0x5 check in executeBindings fires and the description is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock. A setter that runs at the same time
        // either lands before the copy or raises a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String description = mDescription;
        // The mask 0x6 covers the description bit and the invalidate-all bit. For example, after
        // setDescription alone dirtyFlags is 0x2, so only this block runs and the title view is
        // not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescription, description);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): description
        flag 2 (0x4L): null
    flag mapping end*/
}
