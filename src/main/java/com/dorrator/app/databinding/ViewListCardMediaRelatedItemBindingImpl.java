/*
 * Connects a Media item and a playing flag to the card's views through a set of dirty bits. Each
 * working setter stores its value, sets its own bit under the instance lock, notifies observers
 * and requests a rebind. executeBindings later takes a snapshot of the bits, clears them, and
 * refreshes only the view groups whose inputs changed. Media-derived text, progress and flag
 * visibilities are refreshed under mask 10, and the description and now-playing visibility under
 * mask 9. The constructor resolves sixteen views from the root, clears the tags of the eight bound
 * ones, and calls invalidateAll so the first pass refreshes everything.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.media.entity.Media;

public class ViewListCardMediaRelatedItemBindingImpl extends ViewListCardMediaRelatedItemBinding {

    /**
     * The layout has no included layouts, so mapBindings resolves views from this layout only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 8–15 of the bindings array; slots 0–7 hold the views with binding
     * expressions, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editing_layout, 8);
        sViewsWithIds.put(R.id.delete_button, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.card_image_container, 11);
        sViewsWithIds.put(R.id.blur_card_image, 12);
        sViewsWithIds.put(R.id.card_image, 13);
        sViewsWithIds.put(R.id.download_icon, 14);
        sViewsWithIds.put(R.id.download_progress, 15);
    }

    /**
     * The 16 passed to mapBindings is the size of the bindings array, one slot for each view index
     * 0–15 used below.
     */
    public ViewListCardMediaRelatedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the base constructor expects, so the indices here must
     * match sViewsWithIds and the layout, or a cast fails. The local field count of 0 means no
     * observable fields are tracked, which is why onFieldChange can simply return false.
     */
    private ViewListCardMediaRelatedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.dorrator.app.home.view.custom.FavoriteCardFlagView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView) bindings[4]
            , (com.dorrator.app.home.view.custom.LiveCardFlagView) bindings[3]
            , (com.dorrator.app.home.view.custom.NewCardFlagView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Bound views are found through their tags during mapBindings; once they are held in
        // fields, their tags are reset to null.
        this.cardDescription.setTag(null);
        this.cardFavoriteFlag.setTag(null);
        this.cardItemViewedProgress.setTag(null);
        this.cardLiveFlag.setTag(null);
        this.cardNewFlag.setTag(null);
        this.cardNowPlaying.setTag(null);
        this.cardTitle.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is part of both masks, 9 and 10, used in executeBindings, so it forces
                // every view group to refresh; assigning it replaces any separate bits, which it
                // already covers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until executeBindings takes its snapshot
     * and zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not declare. A value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (22 == variableId) {
            setMedia((Media) variable);
        }
        else if (9 == variableId) {
            setIsDownload((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0 selects only the mask-9 group (description and now-playing visibility);
     * notifyPropertyChanged uses the same id, 17, that setVariable maps to this setter.
     */
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 1 selects the mask-10 group. Only the bit is checked, so passing the same Media again
     * still recomputes every media-derived value.
     */
    @Override
    public void setMedia(@Nullable Media Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setIsDownload(@Nullable Boolean IsDownload) {
        this.mIsDownload = IsDownload;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All values are computed first, then views are written in two groups according to which masks
     * the snapshot matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets its
        // bit again and gets a new pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot, so a value set before the snapshot is seen here.
        java.lang.Boolean isPlaying = mIsPlaying;
        com.dorrator.sdk.media.entity.Media media = mMedia;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = false;
        java.lang.String cardNowPlayingAndroidStringTextNowPlayingCardNowPlayingAndroidStringTextNowViewingCardNowPlayingResourcesGetString = null;
        // These defaults are what the views receive when media is null: null title and description
        // text, 0.0 progress, and every flag hidden.
        double mediaViewedPercent = 0.0;
        java.lang.String mediaTitle = null;
        int cardDescriptionInvisibleCardDescriptionGoneCardDescriptionVisible = 0;
        int cardNowPlayingVisibleCardNowPlayingInvisible = 0;
        int cardLiveFlagInvisibleCardLiveFlagVisible = 0;
        java.lang.String mediaGetMediaDescriptionMediaGetRootContext = null;
        int cardNewFlagInvisibleCardNewFlagVisible = 0;
        int cardFavoriteFlagInvisibleCardFavoriteFlagVisible = 0;
        java.lang.Boolean mediaFavorite = null;
        boolean mediaNewMedia = false;
        boolean mediaDocument = false;
        boolean mediaStream = false;

        // bit 0: isPlaying, bit 1: media, bit 3: full rebind
        if ((dirtyFlags & 9L) != 0) {

                    // read IsPlaying == null ? false : IsPlaying
                    androidxDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            // These extra bits mark the chosen branch in the local copy only; mDirtyFlags is not
            // changed by them.
            if((dirtyFlags & 9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsPlaying) ? View.INVISIBLE : View.VISIBLE
                    cardDescriptionInvisibleCardDescriptionGoneCardDescriptionVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsPlaying) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsPlaying) ? View.VISIBLE : View.INVISIBLE
                    cardNowPlayingVisibleCardNowPlayingInvisible = ((androidxDatabindingViewDataBindingSafeUnboxIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: after setMedia alone the snapshot is 0x2, and 0x2 & 10 = 2 enters this block.
        // Meanwhile 0x2 & 9 = 0 skipped the block above, so description and now-playing visibility
        // keep their last values.
        if ((dirtyFlags & 10L) != 0) {



                // If media is null, everything keeps its default: the new, live and favorite flags
                // are GONE, and the now-playing text is R.string.text_now_playing, because
                // mediaDocument stays false.
                if (media != null) {
                    // read Media.favorite
                    mediaFavorite = media.getFavorite();
                    // read Media.newMedia()
                    mediaNewMedia = media.isNewMedia();
                    // read Media.viewedPercent
                    mediaViewedPercent = media.getViewedPercent();
                    // read Media.title
                    mediaTitle = media.getTitle();
                    // read Media.isDocument()
                    mediaDocument = media.isDocument();
                    // Building the description needs a Context, which is taken from the root view.
                    mediaGetMediaDescriptionMediaGetRootContext = media.getMediaDescription(getRoot().getContext());
                    // read Media.isStream
                    mediaStream = media.isStream();
                }


                if((dirtyFlags & 10L) != 0) {
                    if(mediaNewMedia) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 10L) != 0) {
                    if(mediaDocument) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 10L) != 0) {
                    if(mediaStream) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                        // read Media.newMedia() ? View.VISIBLE : View.GONE
                        cardNewFlagInvisibleCardNewFlagVisible = ((mediaNewMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read cardNowPlaying.getResources().getString(Media.isDocument() ? R.string.text_now_viewing : R.string.text_now_playing)
                cardNowPlayingAndroidStringTextNowPlayingCardNowPlayingAndroidStringTextNowViewingCardNowPlayingResourcesGetString = cardNowPlaying.getResources().getString(((mediaDocument) ? (R.string.text_now_viewing) : (R.string.text_now_playing)));

                        // read Media.isStream ? View.VISIBLE : View.GONE
                        cardLiveFlagInvisibleCardLiveFlagVisible = ((mediaStream) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // A null favorite unboxes to false, which leaves the favorite flag GONE instead of
                // throwing on unboxing.
                boolean androidxDatabindingViewDataBindingSafeUnboxMediaFavorite = ViewDataBinding.safeUnbox(mediaFavorite);
                if((dirtyFlags & 10L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMediaFavorite) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Media.favorite) ? View.VISIBLE : View.GONE
                        cardFavoriteFlagInvisibleCardFavoriteFlagVisible = ((androidxDatabindingViewDataBindingSafeUnboxMediaFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A full rebind (0x8) also reaches this block, because bit 3 is part of mask 10.
        if ((dirtyFlags & 10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardDescription, mediaGetMediaDescriptionMediaGetRootContext);
            this.cardFavoriteFlag.setVisibility(cardFavoriteFlagInvisibleCardFavoriteFlagVisible);
            // Example: for a null media the progress bar receives 0.0.
            com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarViewKt.setPercent(this.cardItemViewedProgress, mediaViewedPercent);
            this.cardLiveFlag.setVisibility(cardLiveFlagInvisibleCardLiveFlagVisible);
            this.cardNewFlag.setVisibility(cardNewFlagInvisibleCardNewFlagVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNowPlaying, cardNowPlayingAndroidStringTextNowPlayingCardNowPlayingAndroidStringTextNowViewingCardNowPlayingResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, mediaTitle);
        }
        // Example: when isPlaying is true, the description becomes INVISIBLE (it keeps its space)
        // and now-playing becomes VISIBLE; a false or null value gives the reverse.
        if ((dirtyFlags & 9L) != 0) {

            this.cardDescription.setVisibility(cardDescriptionInvisibleCardDescriptionGoneCardDescriptionVisible);
            this.cardNowPlaying.setVisibility(cardNowPlayingVisibleCardNowPlayingInvisible);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, and
     * every later read or write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
