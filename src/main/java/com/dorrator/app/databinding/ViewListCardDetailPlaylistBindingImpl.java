/*
 * Implements the playlist card binding with a bit mask of pending changes, so each pass updates
 * only the views whose inputs changed. setIsEditable and setPlaylist store their value, set a bit
 * under the object lock, announce the property and request a rebind. executeBindings takes and
 * clears the mask atomically. It copies the playlist's description, item count, title and offline
 * flag into both the editable and read-only views, and it switches which container is visible. The
 * constructor maps twelve view slots, passes the typed views to the parent, and invalidates
 * everything so the first pass fills every view.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.app.R;
import com.dorrator.sdk.playlist.Playlist;

public class ViewListCardDetailPlaylistBindingImpl extends ViewListCardDetailPlaylistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * imageView and the divider have ids but no bindings, so they take slots 10 and 11, after
     * slots 0 to 9 used for the root and the nine views reached through tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.related_media_divider, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewListCardDetailPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, nine tagged views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewListCardDetailPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (com.dorrator.app.view.ExpandableTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that marked these views for mapBindings; imageView and the divider were
        // found by id and are left alone.
        this.editView.setTag(null);
        this.itemDescription.setTag(null);
        this.itemDescriptionNormal.setTag(null);
        this.itemStatistics.setTag(null);
        this.itemStatisticsNormal.setTag(null);
        this.itemTitle.setTag(null);
        this.itemTitleNormal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.normalView.setTag(null);
        this.offlineToggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the invalidate bit; both update masks in executeBindings include
                // it, so the next pass rewrites every bound view and resolves the visibility
                // choice.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value counts as pending, so a new binding reports work before
            // its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 and 23 are the ids the setters notify with; other ids return false and change
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setIsEditable((Boolean) variable);
        }
        else if (23 == variableId) {
            setPlaylist((Playlist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditable(@Nullable Boolean IsEditable) {
        // Only the bit is set under the lock; the value is read later in executeBindings, after
        // the mask is cleared.
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPlaylist(@Nullable Playlist Playlist) {
        // Stores the reference only; changes inside the same Playlist object are not observed,
        // because onFieldChange returns false, so the views refresh only when setPlaylist is
        // called again.
        this.mPlaylist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing registers for change callbacks here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask together means a setter that runs during this pass sets
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditable = mIsEditable;
        java.lang.String playlistMNumberOfMediaItemsJavaLangObjectNullIntelividePlaylistMediaItemIsNotInitiallyAddedDescriptionPlaylistMDescription = null;
        int isEditableViewVISIBLEViewGONE = 0;
        boolean isEditable1 = false;
        java.lang.String playlistMTitleJavaLangObjectNullNoTitlePlaylistMTitle = null;
        int isEditableViewGONEViewVISIBLE = 0;
        com.dorrator.sdk.playlist.Playlist playlist = mPlaylist;
        java.lang.String playlistMDescriptionJavaLangObjectNullNoDescription = null;
        boolean offlineToggleMOfflineMode = false;

        // 0x5 is isEditable 0x1 plus invalidate 0x4. Example: setIsEditable(true) alone gives 0x1,
        // so this block and the final visibility step run, while the 0x6 text blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null value unboxes to false, giving editView GONE and normalView VISIBLE; true
            // swaps them, and GONE removes the hidden container from the layout.
            isEditable1 = androidx.databinding.ViewDataBinding.safeUnbox(isEditable);
            if((dirtyFlags & 0x5L) != 0) {
                if(isEditable1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read isEditable ? View.VISIBLE : View.GONE
                isEditableViewVISIBLEViewGONE = ((isEditable1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isEditable ? View.GONE : View.VISIBLE
                isEditableViewGONEViewVISIBLE = ((isEditable1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 is the playlist bit 0x2 plus invalidate 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                // When playlist is null, the four locals keep their defaults, so the text views
                // receive null and the offline toggle is set unchecked.
                if (playlist != null) {
                    // read playlist.description
                    playlistMDescriptionJavaLangObjectNullNoDescription = playlist.getDescription();
                    // read playlist.numberOfMediaItems
                    playlistMNumberOfMediaItemsJavaLangObjectNullIntelividePlaylistMediaItemIsNotInitiallyAddedDescriptionPlaylistMDescription = playlist.getNumberOfMediaItems();
                    // read playlist.title
                    playlistMTitleJavaLangObjectNullNoTitlePlaylistMTitle = playlist.getTitle();
                    // read playlist.offlineMode
                    offlineToggleMOfflineMode = playlist.isOfflineMode();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each value goes to both the EditText and its read-only twin, so switching modes
            // shows the same content without another pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescription, playlistMDescriptionJavaLangObjectNullNoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescriptionNormal, playlistMDescriptionJavaLangObjectNullNoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStatistics, playlistMNumberOfMediaItemsJavaLangObjectNullIntelividePlaylistMediaItemIsNotInitiallyAddedDescriptionPlaylistMDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStatisticsNormal, playlistMNumberOfMediaItemsJavaLangObjectNullIntelividePlaylistMediaItemIsNotInitiallyAddedDescriptionPlaylistMDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, playlistMTitleJavaLangObjectNullNoTitlePlaylistMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleNormal, playlistMTitleJavaLangObjectNullNoTitlePlaylistMTitle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offlineToggle, offlineToggleMOfflineMode);
        }
        // Runs after the text updates; a visibility change alone (mask 0x1) skips the texts and
        // reaches only this step.
        if ((dirtyFlags & 0x5L) != 0) {

            this.editView.setVisibility(isEditableViewVISIBLEViewGONE);
            this.normalView.setVisibility(isEditableViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEditable
        flag 1 (0x2L): playlist
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches taken on isEditable
    flag mapping end*/
}
