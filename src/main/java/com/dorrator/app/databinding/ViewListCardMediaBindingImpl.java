/*
 * Writes one Media object onto a list card. It sets the title and description text, the visibility
 * of the download icon and of the favorite, live and new flags, and the watched-percent bar.
 * setMedia stores the object and raises bit 0, while invalidateAll raises bit 1. executeBindings
 * takes and clears the bits under the lock, reads each needed value from the media once, turns
 * each boolean into VISIBLE or GONE, and writes all the views together. A null media leaves both
 * texts null, the percent at zero and every flag GONE.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.media.entity.Media;

public class ViewListCardMediaBindingImpl extends ViewListCardMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id-only views come after the seven bound views in the eleven-slot array. Slots 8 to
        // 10 must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.cover_image, 9);
        sViewsWithIds.put(R.id.description_container, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewListCardMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root at 0, the seven bound views at 1 to 7 and the three id-only
        // views at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewListCardMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.dorrator.app.home.view.custom.FavoriteCardFlagView) bindings[1]
            , (com.dorrator.app.home.view.custom.LiveCardFlagView) bindings[3]
            , (com.dorrator.app.home.view.custom.NewCardFlagView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView) bindings[4]
            );
        this.description.setTag(null);
        this.downloadIcon.setTag(null);
        this.favoriteCardFlag.setTag(null);
        this.liveCardFlag.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newCardFlag.setTag(null);
        this.title.setTag(null);
        this.viewedProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough for a full pass, because executeBindings guards everything
                // with 0x3, which includes it.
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
        // 22: media variable id
        if (22 == variableId) {
            setMedia((com.dorrator.sdk.media.entity.Media) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable Media Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Bit 0 marks the media as changed. Because one object feeds every view, this bit
            // triggers the same full rewrite as an invalidation.
            mDirtyFlags |= 0x1L;
        }
        // Property id 22 is the same id that setVariable routes to this setter, so listeners on
        // this binding learn that the media changed.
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
        // These start values are the ones used when media is null. The visibility ints are always
        // recomputed inside the 0x3 block before they are used.
        String mediaGetTitle = null;
        double mediaGetViewedPercent = 0;
        java.lang.Boolean mediaIsOffline = null;
        int favoriteCardFlagVisibility = 0;
        boolean mediaIsStream = false;
        java.lang.Boolean mediaGetFavorite = null;
        java.lang.String mediaGetMediaDescriptionDescriptionContext = null;
        // safeUnbox turns a null Boolean from getFavorite or isOffline into false. A media without
        // these values then hides the matching flag instead of failing on unboxing.
        boolean androidxDatabindingViewDataBindingSafeUnboxMediaIsOffline = false;
        int mediaIsStreamViewVISIBLEViewGONE = 0;
        boolean mediaIsNewMedia = false;
        int newCardFlagViewVISIBLEViewGONE = 0;
        int mediaIsOfflineViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMediaGetFavorite = false;

        // The flags are read and reset under the lock, so a setMedia during the pass raises a
        // fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The media is read once into a local, so every view in this pass comes from the same
        // object even if setMedia runs in the meantime.
        com.dorrator.sdk.media.entity.Media media = mMedia;


        if ((dirtyFlags & 0x3L) != 0) {



                // With no media, none of the getters run and the start values declared above are
                // kept.
                if (media != null) {
                    // read media.title
                    mediaGetTitle = media.getTitle();
                    // read media.viewedPercent
                    mediaGetViewedPercent = media.getViewedPercent();
                    // read media.isOffline
                    mediaIsOffline = media.isOffline();
                    // read media.isStream
                    mediaIsStream = media.isStream();
                    // read media.favorite
                    mediaGetFavorite = media.getFavorite();
                    // read media.isNewMedia
                    mediaIsNewMedia = media.isNewMedia();
                    // read media.getMediaDescription(getRoot().getContext())
                    mediaGetMediaDescriptionDescriptionContext = media.getMediaDescription(getRoot().getContext());
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mediaIsNewMedia) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mediaIsStream) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mediaGetFavorite)
                androidxDatabindingViewDataBindingSafeUnboxMediaGetFavorite = androidx.databinding.ViewDataBinding.safeUnbox(mediaGetFavorite);
                // read media.isNewMedia ? View.VISIBLE : View.GONE
                newCardFlagViewVISIBLEViewGONE = ((mediaIsNewMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(mediaIsOffline)
                androidxDatabindingViewDataBindingSafeUnboxMediaIsOffline = androidx.databinding.ViewDataBinding.safeUnbox(mediaIsOffline);
                // read media.isStream ? View.VISIBLE : View.GONE
                mediaIsStreamViewVISIBLEViewGONE = ((mediaIsStream) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMediaGetFavorite) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMediaIsOffline) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read media.favorite ? View.VISIBLE : View.GONE
                favoriteCardFlagVisibility = ((androidxDatabindingViewDataBindingSafeUnboxMediaGetFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read media.isOffline ? View.VISIBLE : View.GONE
                mediaIsOfflineViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMediaIsOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All seven views are written together whenever either bit is set. For example, a stream
        // that is neither new, favorite nor offline makes the live flag VISIBLE and the other
        // three GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, mediaGetMediaDescriptionDescriptionContext);
            this.downloadIcon.setVisibility(mediaIsOfflineViewVISIBLEViewGONE);
            this.favoriteCardFlag.setVisibility(favoriteCardFlagVisibility);
            this.liveCardFlag.setVisibility(mediaIsStreamViewVISIBLEViewGONE);
            this.newCardFlag.setVisibility(newCardFlagViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mediaGetTitle);
            // The percent goes through a static setPercent function that takes the progress view.
            // With no media it receives 0.
            com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarViewKt.setPercent(this.viewedProgress, mediaGetViewedPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
    flag mapping end*/
}
