/*
 * Pairs the cover ImageView with a bindable Category, leaves setCategory to the generated
 * subclass, and offers an inflate that builds the item without a parent.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.category.Category;

/**
 * One category of the categories grid: its cover image and the category whose name it shows. The
 * root takes the clicks; callers load the image themselves.
 */
public abstract class ViewListItemCategoryBinding extends ViewDataBinding {
  /**
   * This is fixed at construction from the constructor argument; the implementation passes the
   * view it found by id.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Written only by setCategory in the implementation; the name label reads it during the next
   * binding pass.
   */
  @Bindable
  protected Category mCategory;

  protected ViewListItemCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; the label changes on the
   * next pass.
   */
  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @NonNull
  public static ViewListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, never attached; the caller adds the root view itself.
    return ViewDataBinding.<ViewListItemCategoryBinding>inflateInternal(inflater, R.layout.view_list_item_category, null, false, DataBindingUtil.getDefaultComponent());
  }
}
