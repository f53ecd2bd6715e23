/*
 * Holds typed references to the views of the related-media list card layout, plus the bindable
 * state that drives them: a playing flag, a Media item and a download flag. The static inflate
 * methods create the card from R.layout.view_list_card_media_related_item through
 * ViewDataBinding.inflateInternal. The bind methods instead wrap a view that is already inflated.
 * The setters are abstract, so marking dirty state and updating the views is left to a concrete
 * subclass, while the getters only read the protected fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.app.home.view.custom.FavoriteCardFlagView;
import com.dorrator.app.home.view.custom.LiveCardFlagView;
import com.dorrator.app.home.view.custom.NewCardFlagView;
import com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView;
import com.dorrator.sdk.media.entity.Media;

public abstract class ViewListCardMediaRelatedItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView blurCardImage;

    @NonNull
    public final TextView cardDescription;

    @NonNull
    public final FavoriteCardFlagView cardFavoriteFlag;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ConstraintLayout cardImageContainer;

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
     * The delete button and the editing layout carry no binding expressions; they are only looked
     * up by id so callers can use them directly.
     */
    @NonNull
    public final AppCompatImageButton deleteButton;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final TextView downloadProgress;

    @NonNull
    public final RelativeLayout editingLayout;

    /**
     * The outermost LinearLayout of the card, which also serves as the binding's root view.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Nullable, and the getter returns null until a value is set; the subclass treats null as
     * false when it picks visibilities.
     */
    @Bindable
    protected Boolean mIsPlaying;

    /**
     * While this is null, the subclass leaves the title, description, progress and flags at their
     * defaults.
     */
    @Bindable
    protected Media mMedia;

    /**
     * Kept exactly as passed to setIsDownload and returned by getIsDownload.
     */
    @Bindable
    protected Boolean mIsDownload;

    /**
     * The views arrive already resolved and are stored in parameter order, so the caller must pass
     * them in exactly this order; _localFieldCount tells the base class how many observable fields
     * to track.
     */
    protected ViewListCardMediaRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView blurCardImage, TextView cardDescription, FavoriteCardFlagView cardFavoriteFlag,
        ImageView cardImage, ConstraintLayout cardImageContainer,
        SimpleHorizontalProgressBarView cardItemViewedProgress, LiveCardFlagView cardLiveFlag,
        NewCardFlagView cardNewFlag, TextView cardNowPlaying, TextView cardTitle, CardView cardView,
        AppCompatImageButton deleteButton, ImageView downloadIcon, TextView downloadProgress,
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
        this.downloadIcon = downloadIcon;
        this.downloadProgress = downloadProgress;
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

    public abstract void setIsDownload(Boolean isDownload);

    @Nullable
    public Boolean getIsDownload() {
        return mIsDownload;
    }

    /**
     * Uses the default DataBindingUtil component; with attachToRoot true the card is added to
     * root, otherwise root only supplies layout parameters and may be null.
     */
    @NonNull
    public static ViewListCardMediaRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component, which may be null, in place of the default
     * one.
     */
    @NonNull
    @Deprecated
    public static ViewListCardMediaRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewListCardMediaRelatedItemBinding>inflateInternal(inflater, R.layout.view_list_card_media_related_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, which is the same as calling the four-argument form with root null
     * and attachToRoot false.
     */
    @NonNull
    public static ViewListCardMediaRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewListCardMediaRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewListCardMediaRelatedItemBinding>inflateInternal(inflater, R.layout.view_list_card_media_related_item, null, false, component);
    }

    /**
     * Use this for a card view that already exists; no new view is inflated, and the binding is
     * tied to the given view.
     */
    public static ViewListCardMediaRelatedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewListCardMediaRelatedItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewListCardMediaRelatedItemBinding)bind(component, view, R.layout.view_list_card_media_related_item);
    }
}
