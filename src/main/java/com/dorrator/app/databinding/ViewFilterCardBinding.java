/*
 * Exposes the card and image views as public final fields and holds the current Filter in a
 * @Bindable field. It also offers a static inflate for the card layout. Writes go through the
 * abstract setFilter, which the subclass uses to mark the binding dirty. getFilter returns the
 * last value set, which may be null.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.filters.entity.Filter;

/**
 * Binding for a filter card: the clickable card, which is the root, its image, and the filter
 * whose name the card shows. Callers load the image themselves.
 */
public abstract class ViewFilterCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView filterCard;

  @NonNull
  public final ImageView imageView;

  /**
   * Written only by setFilter in the implementation; the label reads it during the next binding
   * pass.
   */
  @Bindable
  protected Filter mFilter;

  protected ViewFilterCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView filterCard, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCard = filterCard;
    this.imageView = imageView;
  }

  /**
   * Implementations store the value, flag it dirty and schedule a rebind. Null is accepted and
   * yields a null label text and a hidden check mark.
   */
  public abstract void setFilter(@Nullable Filter filter);

  @Nullable
  public Filter getFilter() {
    // Returns the stored reference without reading anything back from the views.
    return mFilter;
  }

  @NonNull
  public static ViewFilterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewFilterCardBinding>inflateInternal(inflater, R.layout.view_filter_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
