/*
 * Exposes the offline card's two views as public final fields and offers a static inflate for the
 * card layout. The subclass constructor fills both fields from its mapped array. Since there are
 * no variables, these fields are the whole public surface.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

/**
 * The "delete all downloads" card of the offline list: the clickable card, which is the root, and
 * the free-space text. It has no variables; callers set the text directly.
 */
public abstract class ViewCardDeleteOfflineMediaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textTotalSpaceView;

  /**
   * Both views come from the subclass's mapped array: slot 0 becomes the card, slot 1 the text.
   */
  protected ViewCardDeleteOfflineMediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView textTotalSpaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.textTotalSpaceView = textTotalSpaceView;
  }

  /**
   * Returns the binding for the new tree; the card view itself is also reachable through getRoot.
   */
  @NonNull
  public static ViewCardDeleteOfflineMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewCardDeleteOfflineMediaBinding>inflateInternal(inflater, R.layout.view_card_delete_offline_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
