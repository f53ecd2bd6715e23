/*
 * Binds the create-playlist layout without variables or expressions. mapBindings fills six slots:
 * the root by its tag and five views by id. The private constructor passes the five id views to
 * the superclass and keeps the root. invalidateAll sets the lone dirty bit and requests a rebind,
 * and executeBindings only clears that bit, so the views stay exactly as the layout defines them.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.app.R;

/**
 * Binding for the create-playlist form: the fields, their layouts and the save button are found
 * by id and have no expressions.
 */
public class FragmentCreatePlaylistBindingImpl extends FragmentCreatePlaylistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression are found by id; slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number indexes the array that mapBindings returns, so it must stay below the slot
        // count of 6 passed in the constructor.
        sViewsWithIds.put(R.id.name_layout, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.description_layout, 3);
        sViewsWithIds.put(R.id.description_text, 4);
        sViewsWithIds.put(R.id.save, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreatePlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five id views, in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCreatePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the description layout and text (slots 3 and 4)
        // come before the name layout and text (slots 1 and 2), then the button (slot 5). Changing
        // the map or these casts without the other puts a view in the wrong field or fails the
        // cast between TextInputLayout and TextInputEditText.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag keeps the view from being mapped again as a binding root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag; with no variables it just marks the first pass as owed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
     * The layout declares no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false lets a caller detect that the variable was not applied, rather than
        // getting an exception.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view here has a binding expression, so a pass only takes and clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
