/*
 * Exposes typed references to the views of the view_list_card_media_related_item_v2 layout, plus a
 * bindable playing flag and Media item for a concrete subclass to bind. Compared with the other
 * card binding, the image container here is a RelativeLayout, and there is no download icon,
 * download progress or download flag. The inflate methods create the card through
 * ViewDataBinding.inflateInternal, and the bind methods wrap an existing view. The setters are
 * abstract, so marking dirty state and updating the views is left to the subclass.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.app.home.view.custom.FavoriteCardFlagView;
import com.dorrator.app.home.view.custom.LiveCardFlagView;
import com.dorrator.app.home.view.custom.NewCardFlagView;
import com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView;
import com.dorrator.sdk.media.entity.Media;

public abstract class ViewListCardMediaRelatedItemV2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView blurCardImage;

    @NonNull
    public final TextView cardDescription;

    @NonNull
    public final FavoriteCardFlagView cardFavoriteFlag;

    @NonNull
    public final ImageView cardImage;

    /**
     * This field is a RelativeLayout here, so code written against the other binding's
     * ConstraintLayout field does not compile against this one.
     */
    @NonNull
    public final RelativeLayout cardImageContainer;

    @NonNull
    public final SimpleHorizontalProgressBarView cardItemViewedProgress;

    @NonNull
    public final LiveCardFlagView cardLiveFlag;

    @NonNull
    public final NewCardFlagView cardNewFlag;

    @NonNull
    public final TextView cardNowPlaying;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final CardView cardView;

    /**
     * Along with editingLayout, this button is exposed for callers to use directly.
     */
    @NonNull
    public final AppCompatImageButton deleteButton;

    @NonNull
    public final RelativeLayout editingLayout;

    /**
     * The outermost LinearLayout of the card, which also serves as the binding's root view.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Nullable, and the getter returns null until a subclass setter stores a value.
     */
    @Bindable
    protected Boolean mIsPlaying;

    /**
     * Holds the Media whose data the subclass shows on the card; it may be null.
     */
    @Bindable
    protected Media mMedia;

    /**
     * The views are stored in parameter order, and there are two fewer than in the other card
     * binding, so the caller's argument list must match this exact order.
     */
    protected ViewListCardMediaRelatedItemV2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView blurCardImage, TextView cardDescription,
        FavoriteCardFlagView cardFavoriteFlag, ImageView cardImage,
        RelativeLayout cardImageContainer, SimpleHorizontalProgressBarView cardItemViewedProgress,
        LiveCardFlagView cardLiveFlag, NewCardFlagView cardNewFlag, TextView cardNowPlaying,
        TextView cardTitle, CardView cardView, AppCompatImageButton deleteButton,
        RelativeLayout editingLayout, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurCardImage = blurCardImage;
        this.cardDescription = cardDescription;
        this.cardFavoriteFlag = cardFavoriteFlag;
        this.cardImage = cardImage;
        this.cardImageContainer = cardImageContainer;
        this.cardItemViewedProgress = cardItemViewedProgress;
        this.cardLiveFlag = cardLiveFlag;
        this.cardNewFlag = cardNewFlag;
        this.cardNowPlaying = cardNowPlaying;
        this.cardTitle = cardTitle;
        this.cardView = cardView;
        this.deleteButton = deleteButton;
        this.editingLayout = editingLayout;
        this.root = root;
    }

    public abstract void setIsPlaying(Boolean isPlaying);

    @Nullable
    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

    public abstract void setMedia(Media media);

    @Nullable
    public Media getMedia() {
        return mMedia;
    }

    /**
     * Uses the default DataBindingUtil component; with attachToRoot true the card is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ViewListCardMediaRelatedItemV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component, which may be null, in place of the default
     * one.
     */
    @NonNull
    @Deprecated
    public static ViewListCardMediaRelatedItemV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewListCardMediaRelatedItemV2Binding>inflateInternal(inflater, R.layout.view_list_card_media_related_item_v2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, which is the same as calling the four-argument form with root null
     * and attachToRoot false.
     */
    @NonNull
    public static ViewListCardMediaRelatedItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewListCardMediaRelatedItemV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewListCardMediaRelatedItemV2Binding>inflateInternal(inflater, R.layout.view_list_card_media_related_item_v2, null, false, component);
    }

    /**
     * Wraps a card view that already exists instead of inflating a new one.
     */
    public static ViewListCardMediaRelatedItemV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the v2 layout id along with the caller's component to the base bind, and casts the
     * result to this type.
     */
    @Deprecated
    public static ViewListCardMediaRelatedItemV2Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewListCardMediaRelatedItemV2Binding)bind(component, view, R.layout.view_list_card_media_related_item_v2);
    }
}
