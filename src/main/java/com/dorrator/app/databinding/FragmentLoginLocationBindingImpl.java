/*
 * Shows either a progress layout or the main content of the login-location screen, driven by one
 * nullable Boolean loading flag. The constructor fills a 15-slot view array with mapBindings,
 * passes the id-mapped views to the superclass and schedules a full rebind. setIsLoading, called
 * directly or through setVariable with id 14, stores the flag, marks a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock, then makes
 * one of layoutProgress and mboundView1 VISIBLE and the other GONE.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.app.R;

public class FragmentLoginLocationBindingImpl extends FragmentLoginLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 3 through 14 are found
        // by id, while slots 0 to 2 are not listed here and are filled from view tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_video_view, 3);
        sViewsWithIds.put(R.id.login_layout, 4);
        sViewsWithIds.put(R.id.text_welcome, 5);
        sViewsWithIds.put(R.id.layout_account_name, 6);
        sViewsWithIds.put(R.id.text_select, 7);
        sViewsWithIds.put(R.id.btn_loc1, 8);
        sViewsWithIds.put(R.id.btn_loc2, 9);
        sViewsWithIds.put(R.id.btn_loc3, 10);
        sViewsWithIds.put(R.id.related_media_divider, 11);
        sViewsWithIds.put(R.id.btn_loc4, 12);
        sViewsWithIds.put(R.id.sign_up, 13);
        sViewsWithIds.put(R.id.btn_next, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentLoginLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 15 so that slot 14, the highest index used above, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false; slot 2 becomes layoutProgress.
        super(bindingComponent, root, 0
            , (com.dorrator.app.preload.view.BackgroundVideoView) bindings[3]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already located these views through their tags, so their tags are
        // emptied once the array is built.
        this.layoutProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view back to this binding object so that binding lookups on the root can
        // find it.
        setRootTag(root);
        // Forces a first executeBindings pass even if setIsLoading is never called; a null flag
        // then counts as not loading.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x2 together with
                // setIsLoading's 0x1 forms the 0x3 mask that executeBindings checks.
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
        // Only id 14 is handled; any other id returns false so the caller can tell this layout has
        // no such variable, and a non-Boolean value fails the cast.
        if (14 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // The bit is OR-ed under the lock so that it is not lost while executeBindings is
            // taking and clearing the flags; requestRebind only schedules the update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // Taking a snapshot and clearing it under the lock means a setter that runs during
            // this pass marks new bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsLoading = mIsLoading;
        int IsLoadingViewGONEViewVISIBLE = 0;
        int IsLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;

        // safeUnbox turns a null IsLoading into false.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(IsLoading)
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(IsLoading);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(IsLoading) ? View.GONE : View.VISIBLE
                IsLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(IsLoading) ? View.VISIBLE : View.GONE
                IsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: IsLoading true makes layoutProgress VISIBLE and mboundView1 GONE; false or
            // null gives the reverse.
            this.layoutProgress.setVisibility(IsLoadingViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(IsLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
