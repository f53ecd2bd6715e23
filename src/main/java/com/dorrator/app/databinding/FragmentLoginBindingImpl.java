/*
 * Concrete login binding that maps twenty-one views into slots, hands them to the base class, and
 * drives one rule from isLoading. While loading, the progress overlay is shown and the main
 * content container is hidden; otherwise the reverse holds. setIsLoading stores the value, sets
 * dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the mask under a lock and applies visibility only when
 * either bit is set. No child bindings or observed fields exist, so onFieldChange has nothing to
 * react to.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.app.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids take slots 3 to 20; slots 0 to 2 are not in this table and are filled by
        // mapBindings from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_video_view, 3);
        sViewsWithIds.put(R.id.icon_help, 4);
        sViewsWithIds.put(R.id.login_layout, 5);
        sViewsWithIds.put(R.id.text_welcome, 6);
        sViewsWithIds.put(R.id.layout_account_name, 7);
        sViewsWithIds.put(R.id.location, 8);
        sViewsWithIds.put(R.id.text_username, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.layout_account_password, 11);
        sViewsWithIds.put(R.id.text_password, 12);
        sViewsWithIds.put(R.id.text_switch_login_type, 13);
        sViewsWithIds.put(R.id.btn_login, 14);
        sViewsWithIds.put(R.id.text_forgot_password, 15);
        sViewsWithIds.put(R.id.text_back, 16);
        sViewsWithIds.put(R.id.forgot_password_layout, 17);
        sViewsWithIds.put(R.id.text_forgot_password_username, 18);
        sViewsWithIds.put(R.id.btn_reset_password, 19);
        sViewsWithIds.put(R.id.text_forgot_description, 20);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: slots 0 to 2 come from tags and slots 3 to 20 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here observes other objects. Slot 2 becomes
        // layoutProgress, and slots 0 and 1 are kept below as private fields.
        super(bindingComponent, root, 0
                , (com.dorrator.app.preload.view.BackgroundVideoView) bindings[3]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.EditText) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.EditText) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags on the three tagged views now that their slots are filled.
        this.layoutProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a rebind, so the first pass applies visibility while
        // isLoading is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means refresh everything; executeBindings checks it together with the
            // isLoading bit through the 0x3 test.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted; because of the cast, a non-Boolean value passed under that id
        // throws ClassCastException.
        if (14 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 14 tells property observers that isLoading changed, and a rebind is then
        // queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets setters that run during this pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int ifView = 0;
        int ifViewLayoutProgress = 0;
        boolean isLoadingAndroidxDatabindingViewDataBindingSafeUnboxIsLoading = false;

        // Either bit 0x1 (isLoading set) or bit 0x2 (invalidateAll) leads into this block; with
        // neither set, the views keep their current visibility.
        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
            isLoadingAndroidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isLoadingAndroidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.GONE : View.VISIBLE
            ifView = ((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
            ifViewLayoutProgress = ((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The overlay and the container in slot 1 always end up with opposite visibility.
            this.layoutProgress.setVisibility(ifViewLayoutProgress);
            this.mboundView1.setVisibility(ifView);
        }
    }
}
