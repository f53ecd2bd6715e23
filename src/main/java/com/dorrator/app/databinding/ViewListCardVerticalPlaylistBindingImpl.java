/*
 * Concrete binding for the playlist card: it finds the card's views, stores the Playlist and
 * pushes its title, description and offline state into them. setPlaylist sets bit 0x1 and
 * invalidateAll sets 0x2. When either bit is pending, executeBindings takes and clears the flags
 * under the object's lock and then rewrites all four bound view properties.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class ViewListCardVerticalPlaylistBindingImpl extends ViewListCardVerticalPlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The card view, cover image and description container are found by id into slots 4 to 6;
     * slots 0 to 3 hold the root and the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.description_container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Fills a 7-entry array from the view tree in a single scan.
     */
    public ViewListCardVerticalPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewListCardVerticalPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the layout scan: slot 3 is the description view, 2 the
        // download icon and 1 the title.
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
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        // Marks the root for later lookup, then schedules the first bind so the views start from a
        // null playlist.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested by executeBindings, so it forces the single
                // update block.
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
        if (23 == variableId) {
            setPlaylist((com.dorrator.sdk.playlist.Playlist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylist(@Nullable com.dorrator.sdk.playlist.Playlist Playlist) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrator.sdk.playlist.Playlist playlist = mPlaylist;

        int descriptionViewVisibility = 0;
        java.lang.String playlistTitle = null;
        boolean playlistDescriptionEmpty = false;
        java.lang.String playlistDescription = null;
        boolean isPlaylistOfflineMode = false;
        int downloadIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null playlist, the title and description stay null and offline mode stays
                // false.
                if (playlist != null) {
                    // read Playlist.title
                    playlistTitle = playlist.getTitle();
                    // read Playlist.offlineMode
                    isPlaylistOfflineMode = playlist.isOfflineMode();
                    // read Playlist.description
                    playlistDescription = playlist.getDescription();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isPlaylistOfflineMode) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read Playlist.offlineMode ? VISIBLE : GONE
                    downloadIconVisibility = ((isPlaylistOfflineMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read Playlist.description.isEmpty()
                playlistDescriptionEmpty = (playlistDescription != null) ? playlistDescription.isEmpty() : playlistDescriptionEmpty;
                if((dirtyFlags & 0x3L) != 0) {
                    if(playlistDescriptionEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read Playlist.description.isEmpty() ? INVISIBLE : VISIBLE
                    descriptionViewVisibility = ((playlistDescriptionEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // All four view properties are written together whenever either bit was dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, playlistDescription);
            this.descriptionView.setVisibility(descriptionViewVisibility);
            this.downloadIcon.setVisibility(downloadIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, playlistTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlist
        flag 1 (0x2L): null
        flag 2 (0x4L): playlist.offlineMode ? VISIBLE : GONE
        flag 3 (0x8L): playlist.offlineMode ? VISIBLE : GONE
        flag 4 (0x10L): playlist.description.isEmpty() ? INVISIBLE : VISIBLE
        flag 5 (0x20L): playlist.description.isEmpty() ? INVISIBLE : VISIBLE
    flag mapping end*/
}
