/*
 * Fills a playlist card from one Playlist: the title, the description text and visibility, and the
 * download icon. setPlaylist stores the value, sets bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock and, when
 * either is set (mask 0x3), reapplies all four view properties. A null playlist gives null texts,
 * a visible description and a hidden download icon.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.playlist.Playlist;

public class ViewListCardPlaylistBindingImpl extends ViewListCardPlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 4 to 6. Slots 0 to 3 hold the root
        // RelativeLayout and the three bound views.
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.description_container, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ViewListCardPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, the highest index listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewListCardPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dorrator.app.home.view.custom.DescriptionView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionView.setTag(null);
        this.downloadIcon.setTag(null);
        // The root RelativeLayout in slot 0 has no field in the base class, so it is kept here and
        // its tag is cleared like the others.
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2. That value still passes the 0x3
                // mask, so the first executeBindings binds everything.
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
        // Only variable id 23 is accepted. Any other id returns false, and a value that is not a
        // Playlist fails the cast.
        if (23 == variableId) {
            setPlaylist((Playlist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylist(@Nullable Playlist Playlist) {
        this.mPlaylist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        // Copying and then clearing under the lock means a setPlaylist call made during binding
        // marks new work instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrator.sdk.playlist.Playlist playlist = mPlaylist;
        boolean playlistStringIsEmpty = false;
        java.lang.String playlistTitle = null;
        int descriptionViewINVISIBLEDescriptionViewVISIBLE = 0;
        java.lang.String playlistDescription = null;
        boolean playlistIsOfflineMode = false;
        int downloadIconVISIBLEDownloadIconGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // read (playlist != null) ? (playlist.getDescription()) : (null)
                playlistDescription = ((playlist != null) ? (playlist.getDescription()) : (null));


                // read (playlist != null) ? (playlist.getTitle()) : (null)
                playlistTitle = ((playlist != null) ? (playlist.getTitle()) : (null));


                // read (playlist != null) ? (playlist.isOfflineMode()) : (false)
                playlistIsOfflineMode = ((playlist != null) ? (playlist.isOfflineMode()) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                // A playlist in offline mode shows the download icon. Otherwise the icon is GONE
                // and takes no space.
                if(playlistIsOfflineMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (playlist.isOfflineMode()) ? (View.VISIBLE) : (View.GONE)
                downloadIconVISIBLEDownloadIconGONE = ((playlistIsOfflineMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (playlistDescription != null) ? (playlistDescription.isEmpty()) : (false)
                playlistStringIsEmpty = ((playlistDescription != null) ? (playlistDescription.isEmpty()) : (false));
            // Only a non-null empty description counts as empty. An empty string makes the
            // description INVISIBLE, keeping its space, while a null description leaves it VISIBLE
            // with no text.
            if((dirtyFlags & 0x3L) != 0) {
                if(playlistStringIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (playlistDescription.isEmpty()) ? (View.INVISIBLE) : (View.VISIBLE)
                descriptionViewINVISIBLEDescriptionViewVISIBLE = ((playlistStringIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Uses the same 0x3 mask as the compute block, so a value is never applied without first
        // being computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, playlistDescription);
            this.descriptionView.setVisibility(descriptionViewINVISIBLEDescriptionViewVISIBLE);
            this.downloadIcon.setVisibility(downloadIconVISIBLEDownloadIconGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, playlistTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
