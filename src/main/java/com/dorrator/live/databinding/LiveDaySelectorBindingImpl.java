/*
 * Holds the four cell values and repaints only the views whose inputs changed. Each setter stores
 * its value, ORs its bit into mDirtyFlags under the object lock, tells property observers and asks
 * for a rebind. executeBindings later takes and clears the flags in one step, then sets the
 * weekday and date texts, the container colour and the dot's visibility. The lock covers only the
 * flag word, so a setter running during a pass sets its bit again and gets a further pass.
 */
package com.dorrator.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

/**
 * Rebinds only views whose inputs changed, tracked in mDirtyFlags bits 0x1 day, 0x2 date, 0x4
 * isSelected, 0x8 hasStreams and 0x10 invalidate all.
 */
public class LiveDaySelectorBindingImpl extends LiveDaySelectorBinding  {

    /**
     * With no included layouts, mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view with an id is also bound, so none is mapped by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The weekday label that receives day.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives date; it sits at slot 3, after the container at slot 2.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The stream dot, which only ever switches between VISIBLE and INVISIBLE.
     */
    @NonNull
    private final android.view.View mboundView4;

    public LiveDaySelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one for each bound view; each view's binding tag decides its index
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveDaySelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since nothing observable is watched; slot 2 is the FrameLayout
        // container.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clearing the tags used to find the views leaves each view's tag free for other use.
        this.dateContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Makes the first pass set every view, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches each of the 0x11, 0x12, 0x14 and 0x18 masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        // Schedules a pass instead of running one, so several changes made in a row cost one
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last pass cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        // BR ids: 4 day, 3 date, 18 isSelected, 7 hasStreams.
        if (4 == variableId) {
            setDay((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (18 == variableId) {
            // A value for id 18 that is not a Boolean throws ClassCastException on the cast.
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setHasStreams((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDay(@Nullable java.lang.String Day) {
        // The field is written before the bit is set, so a pass that sees the bit always reads the
        // new value.
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear of the change now; the label itself changes only in the next
        // pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        // There is no equality check, so setting the same value again still marks it dirty and
        // schedules a pass.
        super.requestRebind();
    }
    @Override
    public void setHasStreams(@Nullable java.lang.Boolean HasStreams) {
        this.mHasStreams = HasStreams;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing calls this with a change worth acting on; false asks
        // for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a bit set after this point survives for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock; a value written during this pass also sets its bit
        // again, so it is applied next time.
        java.lang.String day = mDay;
        java.lang.String date = mDate;
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean hasStreams = mHasStreams;
        boolean isSelectedBoolean = false;
        int isSelectedColorAccentAndroidColorTransparent = 0;
        boolean hasStreamsBoolean = false;
        int hasStreamsViewVISIBLEViewINVISIBLE = 0;

        // 0x14 is isSelected (0x4) or full refresh (0x10). If only hasStreams changed, 0x8 & 0x14
        // is 0, so the colour is not looked up again.
        if ((dirtyFlags & 0x14L) != 0) {

                // A null isSelected unboxes to false, which leaves the date without a background.
                isSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
                // read isSelected ? @color/colorAccent : @android:color/transparent
                isSelectedColorAccentAndroidColorTransparent = ((isSelectedBoolean) ? (getColorFromResource(this.dateContainer, R.color.colorAccent)) : (getColorFromResource(this.dateContainer, android.R.color.transparent)));
        }
        // 0x18 is hasStreams (0x8) or full refresh; with a null hasStreams, safeUnbox gives false
        // and the dot becomes INVISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {

                hasStreamsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasStreams);
                // read hasStreams ? View.VISIBLE : View.INVISIBLE
                // INVISIBLE rather than GONE keeps the cells of a week the same height.
                hasStreamsViewVISIBLEViewINVISIBLE = ((hasStreamsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Same mask as the colour lookup, so the local is only applied when it was computed;
        // otherwise its starting 0 would be painted.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dateContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(isSelectedColorAccentAndroidColorTransparent));
        }
        // 0x11 is day or full refresh; after only setDay, 0x1 & 0x11 is 0x1, so only this label is
        // set.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, day);
        }
        // 0x12 is date or full refresh; a change to the other variables leaves the date text
        // untouched.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, date);
        }
        // Same mask as the visibility computation, so its starting value of 0 is never applied by
        // accident.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setVisibility(hasStreamsViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): date
        flag 2 (0x4L): isSelected
        flag 3 (0x8L): hasStreams
        flag 4 (0x10L): null
    flag mapping end*/
}
