/*
 * Turns the media variable into the visibility of the fullscreen layout's three views. setMedia
 * stores the media, sets dirty bit 0x1, notifies listeners with id 22 and requests a rebind, while
 * invalidateAll sets 0x2 instead. executeBindings takes and clears the bits under the lock, reads
 * isLive and isStream once, and writes all three visibilities together whenever either bit is set.
 * The constructor calls invalidateAll, so the first pass always sets every view, even with no
 * media.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding where the media decides the views: live media shows the live player view instead of the
 * recorded one, and streams show the live badge. Dirty bits: 0x1 media, 0x2 everything.
 */
public class FragmentFullscreenBindingImpl extends FragmentFullscreenBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so views are found by their binding tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: root, player view, live player view and live badge, in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the recorded player view, 2 the live player view and 3 the badge. They are
     * reordered here to match the base constructor's live, badge, recorded parameter order.
     */
    private FragmentFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (com.dorrator.app.home.view.custom.LiveView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.livePlayerView.setTag(null);
        this.liveView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag on each bound view keeps it from being mapped again as a binding tag.
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        // Runs last so the first pass finds every view assigned; it overwrites the all-ones
        // initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in the 0x3 mask below, so a full invalidate recomputes every view.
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

    /**
     * Only id 22 (media) is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Null is accepted as the media; an object of another type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (22 == variableId) {
            setMedia((com.dorrator.sdk.media.entity.Media) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(@Nullable com.dorrator.sdk.media.entity.Media Media) {
        // Repeated calls before a pass OR the same bit, so the pass binds only the last media set.
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Media is not observed as a field, so a change inside a Media object does not trigger a
        // rebind; only a new setMedia call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a setter that runs mid-rebind from losing
            // its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so isLive and isStream come from the same object in this pass.
        com.dorrator.sdk.media.entity.Media media = mMedia;
        boolean mediaIsLive = false;
        boolean mediaIsStream = false;
        // The defaults stand only when the block is skipped, and then no view is written.
        int mediaIsLiveViewGONEViewVISIBLE = 0;
        int mediaIsLiveViewVISIBLEViewGONE = 0;
        int mediaIsStreamViewVISIBLEViewGONE = 0;

        // 0x3 means media or full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null media leaves both flags false: the recorded player view shows and the
                // live player view and badge are GONE.
                if (media != null) {
                    // read media.isLive()
                    mediaIsLive = media.isLive();
                    // read media.isStream()
                    mediaIsStream = media.isStream();
                }

                // read media.isLive() ? View.GONE : View.VISIBLE
                mediaIsLiveViewGONEViewVISIBLE = mediaIsLive ? android.view.View.GONE : android.view.View.VISIBLE;
                // read media.isLive() ? View.VISIBLE : View.GONE
                mediaIsLiveViewVISIBLEViewGONE = mediaIsLive ? android.view.View.VISIBLE : android.view.View.GONE;
                // read media.isStream() ? View.VISIBLE : View.GONE
                mediaIsStreamViewVISIBLEViewGONE = mediaIsStream ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The two player views always get opposite visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a live stream gives the live player view VISIBLE, the badge VISIBLE and the
            // recorded view GONE; a recorded media that is not a stream gives the reverse for all
            // three.
            this.livePlayerView.setVisibility(mediaIsLiveViewVISIBLEViewGONE);
            // The badge follows isStream alone, so a stream that is not live shows the badge
            // alongside the recorded player view.
            this.liveView.setVisibility(mediaIsStreamViewVISIBLEViewGONE);
            this.playerView.setVisibility(mediaIsLiveViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
