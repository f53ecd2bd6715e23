/*
 * Concrete binding for the media card: it locates the card's views, keeps the showDelete and Media
 * values, and copies them into the views. A setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears the bits and updates only the
 * views whose inputs changed. Bit 0x1 drives the delete button, bit 0x2 drives the texts, flags,
 * download icon and progress, and bit 0x4, set by invalidateAll, forces both groups. The setters,
 * invalidateAll, hasPendingBindings and executeBindings touch mDirtyFlags only inside
 * synchronized(this).
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class ViewListCardVerticalMediaBindingImpl extends ViewListCardVerticalMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout view ids to slots 9, 10 and 11 of the bindings array. The views in slots 0
     * to 8 are located through their tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.cover_image, 10);
        sViewsWithIds.put(R.id.description_container, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Scans the root view once and fills a 12-entry array: index 0 is the root layout, 1 to 8 are
     * the views with bound content, and 9 to 11 come from sViewsWithIds.
     */
    public ViewListCardVerticalMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewListCardVerticalMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a fixed slot, so this order must match the layout scan; for example,
        // slot 8 is the delete button and slot 4 the viewed-progress bar.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.dorrator.app.home.view.custom.FavoriteCardFlagView) bindings[1]
            , (com.dorrator.app.home.view.custom.LiveCardFlagView) bindings[2]
            , (com.dorrator.app.home.view.custom.NewCardFlagView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView) bindings[4]
            );
        // Clears the lookup tags once each bound view is held in a field.
        this.deleteButton.setTag(null);
        this.description.setTag(null);
        this.downloadIcon.setTag(null);
        this.favoriteCardFlag.setTag(null);
        this.liveCardFlag.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newCardFlag.setTag(null);
        this.title.setTag(null);
        this.viewedProgress.setTag(null);
        // Marks the root so that a later lookup of a binding for this same view finds this
        // instance.
        setRootTag(root);
        // Schedules the first full bind so the views reflect the initial null values even if no
        // setter is ever called: the delete button and all flags start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone is enough for a full refresh, because executeBindings tests masks
                // 0x5 and 0x6 and both contain it.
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
        if (26 == variableId) {
            setShowDelete((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setMedia((com.dorrator.sdk.media.entity.Media) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowDelete(@Nullable java.lang.Boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable com.dorrator.sdk.media.entity.Media Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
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
        java.lang.Boolean showDelete = mShowDelete;
        double viewedPercent = 0.0;
        boolean mediaStream = false;
        java.lang.String descriptionMediaDescription = null;
        java.lang.Boolean mediaOffline = null;
        int viewDeleteButtonVisibility = 0;
        boolean isShowDelete = false;
        boolean isMediaFavorite = false;
        int viewDownloadIconVisibility = 0;
        int viewNewCardFlagVisibility = 0;
        boolean isMediaOffline = false;
        java.lang.Boolean mediaFavorite = null;
        java.lang.String mediaTitle = null;
        int viewFavoriteCardFlagVisibility = 0;
        boolean mediaNewMedia = false;
        int viewLiveCardFlagVisibility = 0;
        com.dorrator.sdk.media.entity.Media media = mMedia;

        if ((dirtyFlags & 0x5L) != 0) {



                    // read ShowDelete
                    isShowDelete = androidx.databinding.ViewDataBinding.safeUnbox(showDelete);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isShowDelete) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read ShowDelete ? VISIBLE : GONE
                    viewDeleteButtonVisibility = ((isShowDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // When media is null every value keeps its default: null texts, false flags and
                // 0.0 progress. All four flag views and the download icon then become GONE, and
                // both text views get null text.
                if (media != null) {
                    // read Media.favorite
                    mediaFavorite = media.getFavorite();
                    // read Media.newMedia
                    mediaNewMedia = media.isNewMedia();
                    // read Media.viewedPercent
                    viewedPercent = media.getViewedPercent();
                    // read Media.offline
                    mediaOffline = media.isOffline();
                    // read Media.title
                    mediaTitle = media.getTitle();
                    // read Media.getMediaDescription(context)
                    descriptionMediaDescription = media.getMediaDescription(getRoot().getContext());
                    // read Media.stream
                    mediaStream = media.isStream();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(mediaNewMedia) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(mediaStream) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // A null favorite or offline value counts as false here, which maps to GONE
                    // below.
                    isMediaFavorite = androidx.databinding.ViewDataBinding.safeUnbox(mediaFavorite);
                    // read Media.newMedia ? VISIBLE : GONE
                    viewNewCardFlagVisibility = ((mediaNewMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    isMediaOffline = androidx.databinding.ViewDataBinding.safeUnbox(mediaOffline);
                    // read Media.stream ? VISIBLE : GONE
                    viewLiveCardFlagVisibility = ((mediaStream) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x6L) != 0) {
                    if(isMediaFavorite) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isMediaOffline) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read Media.offline ? VISIBLE : GONE
                    viewDownloadIconVisibility = ((isMediaOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Media.favorite ? VISIBLE : GONE
                    viewFavoriteCardFlagVisibility = ((isMediaFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only for the groups whose bits were dirty; after setShowDelete alone,
        // only this block runs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.deleteButton.setVisibility(viewDeleteButtonVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionMediaDescription);
            this.downloadIcon.setVisibility(viewDownloadIconVisibility);
            this.favoriteCardFlag.setVisibility(viewFavoriteCardFlagVisibility);
            this.liveCardFlag.setVisibility(viewLiveCardFlagVisibility);
            this.newCardFlag.setVisibility(viewNewCardFlagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mediaTitle);
            com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarViewKt.setPercent(this.viewedProgress, viewedPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showDelete
        flag 1 (0x2L): media
        flag 2 (0x4L): null
        flag 3 (0x8L): media.favorite ? VISIBLE : GONE
        flag 4 (0x10L): media.favorite ? VISIBLE : GONE
        flag 5 (0x20L): showDelete ? VISIBLE : GONE
        flag 6 (0x40L): showDelete ? VISIBLE : GONE
        flag 7 (0x80L): media.offline ? VISIBLE : GONE
        flag 8 (0x100L): media.offline ? VISIBLE : GONE
        flag 9 (0x200L): media.stream ? VISIBLE : GONE
        flag 10 (0x400L): media.stream ? VISIBLE : GONE
        flag 11 (0x800L): media.newMedia ? VISIBLE : GONE
        flag 12 (0x1000L): media.newMedia ? VISIBLE : GONE
    flag mapping end*/
}
