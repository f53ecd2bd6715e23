/*
 * Keeps a media card's views in step with two inputs: a Media item and a nullable is-playing flag.
 * Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and reapplies only the
 * view properties that come from the changed input. Bit 0x1 belongs to isPlaying, 0x2 to media and
 * 0x4 to invalidateAll, so mask 0x5 means isPlaying changed or everything was invalidated, and
 * mask 0x6 means the same for media. Null inputs fall back to null text, false flags and a viewed
 * percent of zero.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.media.entity.Media;

public class ViewListCardMediaRelatedItemV2BindingImpl extends ViewListCardMediaRelatedItemV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions take slots 9 to 14 of the bindings array.
        // mapBindings fills slots 0 to 8 with the other views, starting with the root LinearLayout
        // at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editing_layout, 9);
        sViewsWithIds.put(R.id.delete_button, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.card_image_container, 12);
        sViewsWithIds.put(R.id.blur_card_image, 13);
        sViewsWithIds.put(R.id.card_image, 14);
    }
    /**
     * Slot 8 has no public field in the base class, so it is kept here. Its visibility follows
     * media.isOffline().
     */
    @NonNull
    private final android.widget.ImageView boundView8;

    public ViewListCardMediaRelatedItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 15 gives room for slots 0 through 14, the highest slot listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewListCardMediaRelatedItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so neither input is watched for field changes, and
        // onFieldChange has nothing to report. Each cast must match the view type at that slot in
        // the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.dorrator.app.home.view.custom.FavoriteCardFlagView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView) bindings[4]
            , (com.dorrator.app.home.view.custom.LiveCardFlagView) bindings[3]
            , (com.dorrator.app.home.view.custom.NewCardFlagView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.cardDescription.setTag(null);
        this.cardFavoriteFlag.setTag(null);
        this.cardItemViewedProgress.setTag(null);
        this.cardLiveFlag.setTag(null);
        this.cardNewFlag.setTag(null);
        this.cardNowPlaying.setTag(null);
        this.cardTitle.setTag(null);
        this.boundView8 = (android.widget.ImageView) bindings[8];
        this.boundView8.setTag(null);
        this.root.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The all-ones initial value is replaced by 0x4,
                // and 0x4 passes both masks: 0x4 & 0x5 and 0x4 & 0x6 are each nonzero, so every
                // block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a setter after the last executeBindings, means
            // the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 17 goes to setIsPlaying and 22 goes to setMedia. Any other id
        // changes nothing and returns false. A value of the wrong type fails the cast.
        if (17 == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (22 == variableId) {
            setMedia((Media) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        // Only bit 0x1 is set, so the next executeBindings recomputes just the two visibilities
        // under mask 0x5 and leaves the media-derived views alone.
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable Media Media) {
        // Bit 0x2 selects the 0x6 blocks, so every text, flag and progress view is recomputed from
        // the new media, while the isPlaying visibilities are skipped.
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
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during binding then
        // sets fresh bits and causes another pass, instead of being erased by the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once, after the snapshot. The visibility ints default to 0, which is
        // View.VISIBLE, but each is applied only under the same mask that computed it.
        java.lang.Boolean isPlaying = mIsPlaying;
        com.dorrator.sdk.media.entity.Media media = mMedia;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = false;
        int isPlayingViewVISIBLEViewGONE = 0;
        int isPlayingViewGONEViewVISIBLE = 0;
        java.lang.Boolean mediaFavorite = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMediaFavorite = false;
        java.lang.Boolean mediaOffline = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMediaOffline = false;
        boolean mediaIsNewMedia = false;
        boolean mediaIsDocument = false;
        boolean mediaIsStream = false;
        java.lang.String mediaTitle = null;
        java.lang.String mediaDescriptionGetContextString = null;
        java.lang.String mediaIsDocumentTextNowViewingTextNowPlaying = null;
        int mediaFavoriteViewVISIBLEViewGONE = 0;
        int mediaIsNewMediaViewVISIBLEViewGONE = 0;
        int mediaIsStreamViewVISIBLEViewGONE = 0;
        int mediaOfflineViewVISIBLEViewGONE = 0;
        boolean mediaViewedPercent0 = false;
        boolean mediaIsDocumentMediaViewedPercent0 = false;
        int mediaIsDocumentMediaViewedPercent0ViewINVISIBLEViewVISIBLE = 0;

        // safeUnbox turns a null Boolean into false. A null isPlaying therefore shows the
        // description and hides the now-playing label.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(isPlaying)
                androidxDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            // The branch bits ORed in here and below go only into the local copy, never back into
            // mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read safeUnbox(isPlaying) ? View.VISIBLE : View.GONE
                isPlayingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(isPlaying) ? View.GONE : View.VISIBLE
                isPlayingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every getter is guarded against null media. Title and description become null, the
        // boolean flags become false, and favorite and offline become null, which safeUnbox then
        // turns into false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read media.getFavorite()
                mediaFavorite = ((media != null) ? (media.getFavorite()) : (null));
                // read media.isNewMedia()
                mediaIsNewMedia = ((media != null) ? (media.isNewMedia()) : (false));
                // read media.isOffline()
                mediaOffline = ((media != null) ? (media.isOffline()) : (null));
                // read media.getTitle()
                mediaTitle = ((media != null) ? (media.getTitle()) : (null));
                // read media.isDocument()
                mediaIsDocument = ((media != null) ? (media.isDocument()) : (false));
                // read media.getMediaDescription(getRoot().getContext())
                mediaDescriptionGetContextString = ((media != null) ? (media.getMediaDescription(getRoot().getContext())) : (null));
                // read media.isStream()
                mediaIsStream = ((media != null) ? (media.isStream()) : (false));
            if((dirtyFlags & 0x6L) != 0) {
                if(mediaIsNewMedia) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // mediaIsDocument chooses the now-playing label: text_now_viewing for documents and
            // text_now_playing otherwise. Null media counts as not a document, so it gets
            // text_now_playing and the viewed-percent check.
            if((dirtyFlags & 0x6L) != 0) {
                if(mediaIsDocument) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mediaIsStream) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read safeUnbox(media.getFavorite())
                androidxDatabindingViewDataBindingSafeUnboxMediaFavorite = androidx.databinding.ViewDataBinding.safeUnbox(mediaFavorite);
                // read media.isNewMedia() ? View.VISIBLE : View.GONE
                mediaIsNewMediaViewVISIBLEViewGONE = ((mediaIsNewMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(media.isOffline())
                androidxDatabindingViewDataBindingSafeUnboxMediaOffline = androidx.databinding.ViewDataBinding.safeUnbox(mediaOffline);
                // read media.isDocument() ? text_now_viewing : text_now_playing
                mediaIsDocumentTextNowViewingTextNowPlaying = ((mediaIsDocument) ? (cardNowPlaying.getResources().getString(R.string.text_now_viewing)) : (cardNowPlaying.getResources().getString(R.string.text_now_playing)));
                // read media.isStream() ? View.VISIBLE : View.GONE
                mediaIsStreamViewVISIBLEViewGONE = ((mediaIsStream) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null favorite or offline value hides its flag view with GONE instead of failing on
            // unboxing.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMediaFavorite) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMediaOffline) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read safeUnbox(media.isOffline()) ? View.VISIBLE : View.GONE
                mediaOfflineViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMediaOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(media.getFavorite()) ? View.VISIBLE : View.GONE
                mediaFavoriteViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMediaFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // flag 0x80 is set only for non-document media
        if ((dirtyFlags & 0x80L) != 0) {

                // read media.getViewedPercent() == 0
                mediaViewedPercent0 = (((media != null) ? (media.getViewedPercent()) : (0.0)) == 0.0);
        }
        // The progress bar is INVISIBLE when the media is a document or its viewed percent is
        // exactly 0.0, and VISIBLE otherwise. For example, a video at 0.35 shows the bar, while a
        // video at 0.0, any document or a null media hides it and keeps its layout space.
        if ((dirtyFlags & 0x6L) != 0) {

                // read media.isDocument() ? true : media.getViewedPercent() == 0
                mediaIsDocumentMediaViewedPercent0 = ((mediaIsDocument) ? (true) : (mediaViewedPercent0));
            if((dirtyFlags & 0x6L) != 0) {
                if(mediaIsDocumentMediaViewedPercent0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                mediaIsDocumentMediaViewedPercent0ViewINVISIBLEViewVISIBLE = ((mediaIsDocumentMediaViewedPercent0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // TextViewBindingAdapter.setText skips the write when the text content is unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardDescription, mediaDescriptionGetContextString);
            this.cardFavoriteFlag.setVisibility(mediaFavoriteViewVISIBLEViewGONE);
            this.cardItemViewedProgress.setVisibility(mediaIsDocumentMediaViewedPercent0ViewINVISIBLEViewVISIBLE);
            this.boundView8.setVisibility(mediaOfflineViewVISIBLEViewGONE);
            this.cardLiveFlag.setVisibility(mediaIsStreamViewVISIBLEViewGONE);
            this.cardNewFlag.setVisibility(mediaIsNewMediaViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNowPlaying, mediaIsDocumentTextNowViewingTextNowPlaying);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, mediaTitle);
        }
        // The description and the now-playing label are always opposite: one is VISIBLE and the
        // other GONE, depending on the unboxed isPlaying.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardDescription.setVisibility(isPlayingViewGONEViewVISIBLE);
            this.cardNowPlaying.setVisibility(isPlayingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
