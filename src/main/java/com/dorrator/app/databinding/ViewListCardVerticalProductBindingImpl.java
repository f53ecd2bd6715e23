/*
 * Maps a Product onto a vertical card: the favorite and new flags become VISIBLE or GONE, and the
 * title becomes the card's text. setProduct and invalidateAll set bits under the object lock and
 * request a rebind. executeBindings takes and clears them in one locked step, computes all three
 * values from a single read of the product, and writes them when bit 0x1 or 0x2 was set.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.product.entity.Product;

/**
 * Binds a Product to a vertical list card. Bit 0x1 marks the product as changed, and 0x2 forces a
 * full rebind.
 */
public class ViewListCardVerticalProductBindingImpl extends ViewListCardVerticalProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings looks each id up under the root and stores that view at the paired slot, so
        // these numbers must match the casts in the constructor.
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.description_container, 6);
        sViewsWithIds.put(R.id.number_of_items_view, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ViewListCardVerticalProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 hold the views with expressions and slots 4 to 7 hold the id-only views,
        // which gives 8 slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewListCardVerticalProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base constructor. Slots 4 to 7 match the
        // sViewsWithIds table.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dorrator.app.home.view.custom.FavoriteCardFlagView) bindings[1]
            , (com.dorrator.app.home.view.custom.NewCardFlagView) bindings[2]
            , (com.dorrator.app.home.view.custom.NumberOfItemsView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Only the four views with expressions, slots 0 to 3, have their tags cleared; the id-only
        // views are left unchanged.
        this.favoriteCardFlag.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.newCardFlag.setTag(null);
        this.title.setTag(null);
        // This stores the binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // This runs after the all-ones field initializer and replaces it with 0x2, so the first
        // pass binds all three views even before setProduct is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 falls within the tested mask 0x3, so it alone triggers every view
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
        // The id 24 is the BR id for product. Any other id returns false.
        if (24 == variableId) {
            // Null is accepted and binds the empty card; a value that is not a Product fails at
            // the cast with ClassCastException.
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        // The field is written before the flag, so the pass the flag triggers reads this product.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks on this binding hear of property 24 at once; the views change only on the next
        // pass.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observed field ever reports a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step means a setProduct made during the pass sets
            // a new bit and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The product is read once into a local, so all three values come from the same object
        // even if setProduct runs during the pass.
        com.dorrator.sdk.product.entity.Product product = mProduct;
        java.lang.String productTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxProductFavorite = false;
        int favoriteCardFlagVISIBLEFavoriteCardFlagGONE = 0;
        boolean productIsNew = false;
        java.lang.Boolean productFavorite = null;
        int newCardFlagVISIBLENewCardFlagGONE = 0;

        // A null product, or a null favorite, unboxes to false, so both flags are GONE and the
        // title is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (product != null) ? (product.getFavorite()) : (null)
                productFavorite = ((product != null) ? (product.getFavorite()) : (null));

                // read androidx.databinding.ViewDataBinding.safeUnbox(productFavorite)
                androidxDatabindingViewDataBindingSafeUnboxProductFavorite = androidx.databinding.ViewDataBinding.safeUnbox(productFavorite);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxProductFavorite) {
                        // These bits record the branch taken. They are not read again after this
                        // point.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(productFavorite) ? (View.VISIBLE) : (View.GONE)
                favoriteCardFlagVISIBLEFavoriteCardFlagGONE = (androidxDatabindingViewDataBindingSafeUnboxProductFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                // read (product != null) ? (product.isNew()) : (false)
                productIsNew = ((product != null) ? (product.isNew()) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(productIsNew) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (product.isNew()) ? (View.VISIBLE) : (View.GONE)
                newCardFlagVISIBLENewCardFlagGONE = (productIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                // read (product != null) ? (product.getTitle()) : (null)
                productTitle = ((product != null) ? (product.getTitle()) : (null));
        }
        // Only the flags and the title are bound here. The cover image and the item count are set
        // outside this binding.
        if ((dirtyFlags & 0x3L) != 0) {

            // For a product with favorite TRUE, isNew false and title "Live Set", the favorite
            // flag becomes VISIBLE, the new flag GONE and the text Live Set.
            this.favoriteCardFlag.setVisibility(favoriteCardFlagVISIBLEFavoriteCardFlagGONE);
            this.newCardFlag.setVisibility(newCardFlagVISIBLENewCardFlagGONE);
            // The adapter leaves the text alone when it already matches, and a null title shows as
            // empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, productTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): branches taken on isNew and favorite
    flag mapping end*/
}
