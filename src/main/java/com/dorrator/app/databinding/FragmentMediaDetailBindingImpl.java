/*
 * Drives the visibility of six media detail views from a Media object and three Boolean flags.
 * Each setter stores its value, ORs one dirty bit (isUnavailable 0x1, isLoadingPlayer 0x2,
 * hidePlayer 0x4, media 0x10), notifies its property id and requests a rebind; invalidateAll sets
 * 0x20. executeBindings takes and clears the bits under the object's lock, recomputes only the
 * expressions whose input bits are set, and applies the results. The cover art depends on
 * hidePlayer, then isUnavailable, then isLoadingPlayer, each read only when the earlier ones are
 * false, so its mask 0x27 covers all three flag bits plus 0x20.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.app.R;

public class FragmentMediaDetailBindingImpl extends FragmentMediaDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 7 and 8 are found by id; slots 0 to 6 are filled from view tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_container, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public FragmentMediaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMediaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is playerView, 3 coverArt, 5 downloadButton and 6 liveView; slot 1 (a TextView)
        // and slot 4 (a ProgressBar) are kept privately as mboundView1 and mboundView4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.dorrator.app.home.view.custom.LiveView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.coverArt.setTag(null);
        this.downloadButton.setTag(null);
        this.liveView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        // Bit 0x20 is part of every mask checked in executeBindings (0x21, 0x22, 0x24, 0x27,
        // 0x30), so the first pass sets all six visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the single
                // invalidate bit.
                mDirtyFlags = 0x20L;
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
        // Ids 19, 15, 8 and 22 match the ids that the matching setters pass to
        // notifyPropertyChanged; an unknown id returns false, and a value of the wrong type fails
        // its cast.
        if (19 == variableId) {
            setIsUnavailable((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setIsLoadingPlayer((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setHidePlayer((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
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
    public void setIsUnavailable(@Nullable java.lang.Boolean IsUnavailable) {
        this.mIsUnavailable = IsUnavailable;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x21 (the slot-1 text) and mask 0x27 (the cover art).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIsLoadingPlayer(@Nullable java.lang.Boolean IsLoadingPlayer) {
        this.mIsLoadingPlayer = IsLoadingPlayer;
        synchronized(this) {
            // Bit 0x2 feeds mask 0x22 (the slot-4 progress bar) and mask 0x27.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setHidePlayer(@Nullable java.lang.Boolean HidePlayer) {
        this.mHidePlayer = HidePlayer;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x24 (playerView) and mask 0x27.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }
    @Override
    public void setMedia(@Nullable com.dorrator.sdk.media.entity.Media Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Bit 0x10 feeds mask 0x30, which controls downloadButton and liveView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock keeps bits set by a setter during
            // this pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isUnavailable = mIsUnavailable;
        java.lang.Boolean isLoadingPlayer = mIsLoadingPlayer;
        java.lang.Boolean hidePlayer = mHidePlayer;
        com.dorrator.sdk.media.entity.Media media = mMedia;
        int isUnavailableViewVISIBLEViewGONE = 0;
        int isLoadingPlayerViewVISIBLEViewGONE = 0;
        int itemMediaIsStreamViewVISIBLE4 = 0;
        int itemMediaIsDocumentViewVISIBLE4 = 0;
        int hidePlayerViewVISIBLE4 = 0;
        int coverArtViewVISIBLE4 = 0;
        boolean itemMediaIsDocument = false;
        boolean itemMediaIsStream = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsUnavailable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoadingPlayer = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHidePlayer = false;
        boolean hidePlayerIsUnavailable = false;
        boolean hidePlayerIsUnavailableIsLoadingPlayer = false;

        // A null isUnavailable unboxes to false, which hides the slot-1 TextView with GONE.
        if ((dirtyFlags & 0x21L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isUnavailable)
                androidxDatabindingViewDataBindingSafeUnboxIsUnavailable = androidx.databinding.ViewDataBinding.safeUnbox(isUnavailable);
            if((dirtyFlags & 0x21L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsUnavailable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isUnavailable) ? View.VISIBLE : View.GONE
                isUnavailableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsUnavailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoadingPlayer)
                androidxDatabindingViewDataBindingSafeUnboxIsLoadingPlayer = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingPlayer);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoadingPlayer) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoadingPlayer) ? View.VISIBLE : View.GONE
                isLoadingPlayerViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoadingPlayer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox(hidePlayer) is needed both for playerView and for the cover art chain below,
        // hence the wider 0x27 test.
        if ((dirtyFlags & 0x27L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(hidePlayer)
                androidxDatabindingViewDataBindingSafeUnboxHidePlayer = androidx.databinding.ViewDataBinding.safeUnbox(hidePlayer);
            if((dirtyFlags & 0x27L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHidePlayer) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if((dirtyFlags & 0x24L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxHidePlayer) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

            // playerView uses INVISIBLE rather than GONE, so it keeps its layout space when
            // hidden; hidePlayer false or null makes it VISIBLE.
            if((dirtyFlags & 0x24L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(hidePlayer) ? View.INVISIBLE : View.VISIBLE
                hidePlayerViewVISIBLE4 = ((androidxDatabindingViewDataBindingSafeUnboxHidePlayer) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }


        // With a null media, both flags stay false, so downloadButton and liveView become
        // INVISIBLE; a document media shows downloadButton and a stream media shows liveView.
        if ((dirtyFlags & 0x30L) != 0) {

                if (media != null) {
                    // read media.isDocument()
                    itemMediaIsDocument = media.isDocument();
                    // read media.isStream()
                    itemMediaIsStream = media.isStream();
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(itemMediaIsDocument) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(itemMediaIsStream) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read media.isStream() ? View.VISIBLE : View.INVISIBLE
                itemMediaIsStreamViewVISIBLE4 = ((itemMediaIsStream) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read media.isDocument() ? View.VISIBLE : View.INVISIBLE
                itemMediaIsDocumentViewVISIBLE4 = ((itemMediaIsDocument) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // isUnavailable only matters for the cover art when hidePlayer is false
        if ((dirtyFlags & 0x40L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isUnavailable)
                androidxDatabindingViewDataBindingSafeUnboxIsUnavailable = androidx.databinding.ViewDataBinding.safeUnbox(isUnavailable);
            if((dirtyFlags & 0x21L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsUnavailable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // The value is true as soon as hidePlayer is true, without consulting isUnavailable.
        if ((dirtyFlags & 0x27L) != 0) {

                // read hidePlayer ? true : isUnavailable
                hidePlayerIsUnavailable = ((androidxDatabindingViewDataBindingSafeUnboxHidePlayer) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxIsUnavailable));
            if((dirtyFlags & 0x27L) != 0) {
                if(hidePlayerIsUnavailable) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Bit 0x1000 is set only when hidePlayer and isUnavailable are both false; isLoadingPlayer
        // is read again here because the 0x22 block above is skipped when only bit 0x1 or 0x4 is
        // dirty, and its local would otherwise still be false.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoadingPlayer)
                androidxDatabindingViewDataBindingSafeUnboxIsLoadingPlayer = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingPlayer);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoadingPlayer) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x27L) != 0) {

                // read (hidePlayer ? true : isUnavailable) ? true : isLoadingPlayer
                hidePlayerIsUnavailableIsLoadingPlayer = ((hidePlayerIsUnavailable) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxIsLoadingPlayer));
            if((dirtyFlags & 0x27L) != 0) {
                if(hidePlayerIsUnavailableIsLoadingPlayer) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read ((hidePlayer ? true : isUnavailable) ? true : isLoadingPlayer) ? View.VISIBLE : View.INVISIBLE
                coverArtViewVISIBLE4 = ((hidePlayerIsUnavailableIsLoadingPlayer) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // The cover art is shown while the player is hidden, unavailable or loading, and uses
            // INVISIBLE otherwise so that the layout does not shift.
            this.coverArt.setVisibility(coverArtViewVISIBLE4);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.downloadButton.setVisibility(itemMediaIsDocumentViewVISIBLE4);
            this.liveView.setVisibility(itemMediaIsStreamViewVISIBLE4);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // mboundView1 is the slot-1 TextView, shown only when isUnavailable is true.
            this.mboundView1.setVisibility(isUnavailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // mboundView4 is the slot-4 ProgressBar, shown only when isLoadingPlayer is true and
            // removed with GONE otherwise.
            this.mboundView4.setVisibility(isLoadingPlayerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.playerView.setVisibility(hidePlayerViewVISIBLE4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
