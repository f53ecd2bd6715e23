/*
 * Concrete binding for the library screen: it maps the inflated view tree into eight slots, takes
 * the carousel and the four list items as child bindings, and keeps a bit mask of pending work in
 * mDirtyFlags. invalidateAll, the onChange handlers and executeBindings share that mask under a
 * lock on this. Invalidation, pending checks, the lifecycle owner and binding execution are each
 * forwarded to all five children. executeBindings clears the mask and then runs each child's
 * pending bindings, so this layout sets no view properties of its own.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorrator.app.R;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root scroll view is 0, the two linear layouts are 1 and 2, the carousel
        // include is 3 and the four list-item includes are 4 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The carousel include sits inside the view in slot 1 and fills slot 3.
        sIncludes.setIncludes(1,
                new String[]{"carousel_view"},
                new int[]{3},
                new int[]{R.layout.carousel_view});
        // The four view_library_item includes sit inside the slot-2 layout and fill slots 4 to 7
        // in layout order.
        sIncludes.setIncludes(2,
                new String[]{"view_library_item", "view_library_item", "view_library_item", "view_library_item"},
                new int[]{4, 5, 6, 7},
                new int[]{R.layout.view_library_item,
                        R.layout.view_library_item,
                        R.layout.view_library_item,
                        R.layout.view_library_item});
        // No views are looked up by id; every slot is filled through tags or includes.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5, 7 and 6 become downloads, favorites, history and playlists, and slot 3
        // becomes the carousel. The local field count of 5 matches the five cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (com.dorrator.app.databinding.ViewLibraryItemBinding) bindings[4]
                , (com.dorrator.app.databinding.ViewLibraryItemBinding) bindings[5]
                , (com.dorrator.app.databinding.ViewLibraryItemBinding) bindings[7]
                , (com.dorrator.app.databinding.ViewLibraryItemBinding) bindings[6]
                , (com.dorrator.app.databinding.CarouselViewBinding) bindings[3]
        );
        setContainedBinding(this.itemDownloads);
        setContainedBinding(this.itemFavorites);
        setContainedBinding(this.itemHistory);
        setContainedBinding(this.itemPlaylists);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, leaving the tag free
        // once the slot is filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.recentlyViewed);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so hasPendingBindings is true
        // straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it, setting 0x40, a bit none of the
            // onChange handlers use, so pending work is recorded even when no child changed.
            mDirtyFlags = 64L;
        }
        // The children are invalidated as well, because executeBindings only asks each child to
        // run what it already has pending.
        recentlyViewed.invalidateAll();
        itemDownloads.invalidateAll();
        itemFavorites.invalidateAll();
        itemPlaylists.invalidateAll();
        itemHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this object's own mask. The child checks run outside it
        // and stop at the first child with work pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recentlyViewed.hasPendingBindings()) {
            return true;
        }
        if (itemDownloads.hasPendingBindings()) {
            return true;
        }
        if (itemFavorites.hasPendingBindings()) {
            return true;
        }
        if (itemPlaylists.hasPendingBindings()) {
            return true;
        }
        if (itemHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is recognised and routes to setIsOffline; any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (16 == variableId) {
            setIsOffline((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsOffline(@Nullable java.lang.Boolean IsOffline) {
        // Only stores the value; it neither touches mDirtyFlags nor requests a rebind.
        this.mIsOffline = IsOffline;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding, so observation in the included layouts
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        recentlyViewed.setLifecycleOwner(lifecycleOwner);
        itemDownloads.setLifecycleOwner(lifecycleOwner);
        itemFavorites.setLifecycleOwner(lifecycleOwner);
        itemPlaylists.setLifecycleOwner(lifecycleOwner);
        itemHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which child raised the change: 0 favorites, 1 history, 2 playlists, 3
        // carousel, 4 downloads. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeItemFavorites((com.dorrator.app.databinding.ViewLibraryItemBinding) object, fieldId);
            case 1:
                return onChangeItemHistory((com.dorrator.app.databinding.ViewLibraryItemBinding) object, fieldId);
            case 2:
                return onChangeItemPlaylists((com.dorrator.app.databinding.ViewLibraryItemBinding) object, fieldId);
            case 3:
                return onChangeRecentlyViewed((com.dorrator.app.databinding.CarouselViewBinding) object, fieldId);
            case 4:
                return onChangeItemDownloads((com.dorrator.app.databinding.ViewLibraryItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemFavorites(com.dorrator.app.databinding.ViewLibraryItemBinding ItemFavorites, int fieldId) {
        // Only fieldId 0 marks work: it ORs in bit 0x1 and returns true; other field ids leave the
        // mask alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemHistory(com.dorrator.app.databinding.ViewLibraryItemBinding ItemHistory, int fieldId) {
        // Same pattern as favorites, using bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemPlaylists(com.dorrator.app.databinding.ViewLibraryItemBinding ItemPlaylists, int fieldId) {
        // Same pattern, using bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecentlyViewed(com.dorrator.app.databinding.CarouselViewBinding RecentlyViewed, int fieldId) {
        // Same pattern, using bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDownloads(com.dorrator.app.databinding.ViewLibraryItemBinding ItemDownloads, int fieldId) {
        // Same pattern, using bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the children run, so a change arriving while they execute
            // sets a fresh bit and is picked up by the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings within this same pass, in the order
        // carousel, downloads, favorites, playlists, history.
        executeBindingsOn(recentlyViewed);
        executeBindingsOn(itemDownloads);
        executeBindingsOn(itemFavorites);
        executeBindingsOn(itemPlaylists);
        executeBindingsOn(itemHistory);
    }
}
