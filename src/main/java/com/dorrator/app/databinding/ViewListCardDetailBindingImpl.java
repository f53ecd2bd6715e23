/*
 * Implements the card-detail binding by recording which bindable values changed in a bit mask,
 * then applying only the matching view updates when the binding runs. Each setter stores its
 * value, sets its bit under the object lock, announces the property change and requests a rebind.
 * executeBindings later takes and clears the mask in one locked step. It then updates the title
 * text, the description text, and the visibility of the content container and a progress bar. The
 * constructor maps the layout's views into a slot array, hands the typed ones to the parent, and
 * invalidates everything so the first pass sets every view.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.app.R;

public class ViewListCardDetailBindingImpl extends ViewListCardDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression get slots 5 to 9, after slots 0 to 4 used for the
     * root and the four views reached through tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_duration, 5);
        sViewsWithIds.put(R.id.view_offline_toggle, 6);
        sViewsWithIds.put(R.id.view_favorite_toggle, 7);
        sViewsWithIds.put(R.id.view_playlist_toggle, 8);
        sViewsWithIds.put(R.id.related_media_divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar in slot 4, reachable only through this private field; executeBindings shows it
     * while loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public ViewListCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root, four tagged views and the five id-only views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewListCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorrator.app.view.ExpandableTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (com.dorrator.app.view.FavoriteToggleView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (com.dorrator.app.view.PlaylistToggleView) bindings[8]
            );
        // Clears the tags the layout used to mark these views for mapBindings.
        this.container.setTag(null);
        this.itemDescription.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it; 0x8 is the invalidate bit, and every
                // update mask in executeBindings includes it, so the next pass refreshes every
                // bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (28 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setDescription((String) variable);
        }
        else if (14 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Only the flag bit is set under the lock; executeBindings reads the fields after clearing
        // the mask, so a value set during a pass is picked up by the pass its own bit schedules.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (local field count 0), so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setter that runs after this
            // point sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String description = mDescription;
        java.lang.Boolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewGONE = 0;
        int isLoadingViewINVISIBLEViewVISIBLE = 0;
        boolean isLoadingBoolean = false;

        // 0xc is the isLoading bit 0x4 plus invalidate 0x8. Example: after only setTitle the mask
        // is 0x1, so 0x1 & 0xc is 0; this block and the visibility updates are skipped, and only
        // the 0x9 title check passes.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null isLoading unboxes to false, giving container VISIBLE and progress bar GONE;
            // true gives container INVISIBLE, which keeps its layout space, and progress bar
            // VISIBLE.
            isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0xcL) != 0) {
                if(isLoadingBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isLoading ? View.INVISIBLE : View.VISIBLE
                isLoadingViewINVISIBLEViewVISIBLE = ((isLoadingBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.container.setVisibility(isLoadingViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // 0xa is description 0x2 plus invalidate 0x8; the 0x9 mask below is title 0x1 plus
        // invalidate.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescription, description);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): description
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches taken on isLoading
    flag mapping end*/
}
