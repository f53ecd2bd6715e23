/*
 * Copies the playlist's title into the checkbox's text on each binding pass. setPlaylist stores
 * the playlist, sets bit 0x1 under the object lock and requests a rebind. executeBindings takes
 * and clears the flags in one locked step and, if any bit was set, reads the title, using null
 * when there is no playlist.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.sdk.playlist.Playlist;

/**
 * Binds a Playlist's title to the checkbox label. Bit 0x1 marks the playlist as changed, and 0x2
 * forces a full rebind.
 */
public class ViewListItemPlaylistCheckboxBindingImpl extends ViewListItemPlaylistCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewListItemPlaylistCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 the bound checkbox, hence an array size of 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewListItemPlaylistCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        // Both the checkbox and the root have their tags cleared before setRootTag stores this
        // binding on the root.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass runs with a null
        // playlist and empties the label until setPlaylist is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 falls within the tested mask 0x3, so it alone triggers the label
                // update.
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
        // The id 23 is the BR id for playlist. Any other id returns false.
        if (23 == variableId) {
            // Null is accepted; a value that is not a Playlist fails at the cast with
            // ClassCastException.
            setPlaylist((Playlist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylist(@Nullable Playlist Playlist) {
        // The field is written before the flag, so the pass the flag triggers reads this playlist.
        this.mPlaylist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks on this binding hear of property 23 at once; the checkbox text changes only on
        // the next pass.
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
            // Clearing in the same lock keeps a setPlaylist made during the pass from being lost;
            // it sets a new bit and another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrator.sdk.playlist.Playlist playlist = mPlaylist;
        java.lang.String playlistTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read (playlist != null) ? (playlist.getTitle()) : (null)
                playlistTitle = ((playlist != null) ? (playlist.getTitle()) : (null));
        }
        // Only the label is bound here; setText leaves the checked state alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // A playlist titled "Road Trip" labels the box Road Trip; a null title shows an empty
            // label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, playlistTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlist
        flag 1 (0x2L): null
    flag mapping end*/
}
