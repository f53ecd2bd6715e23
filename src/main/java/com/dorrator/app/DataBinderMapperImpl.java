/*
 * Turns Android layout resource IDs and layout tag strings into data-binding objects for 49
 * layouts. A static SparseIntArray maps each R.layout ID to a dense local number from 1 to 49, and
 * getDataBinder switches on that number. The inflated root view's tag must then equal that
 * layout's exact "layout/<name>_0" string before the matching *BindingImpl is built. getLayoutId
 * goes the other way, from a tag string to an R.layout ID, and convertBrIdToString turns a
 * binding-variable number back into its name, both through lazily built holder tables.
 * collectDependencies returns further mappers, which the framework can consult for layouts and
 * variables these tables do not hold.
 */
package com.dorrator.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.databinding.ActivityFullscreenBindingImpl;
import com.dorrator.app.databinding.ActivityLoginBindingImpl;
import com.dorrator.app.databinding.ActivityMainBindingImpl;
import com.dorrator.app.databinding.ActivityPauseSubscriptionBindingImpl;
import com.dorrator.app.databinding.CarouselViewBindingImpl;
import com.dorrator.app.databinding.ExoLiveStreamPlaybackControlViewBindingImpl;
import com.dorrator.app.databinding.ExoPlaybackControlViewBindingImpl;
import com.dorrator.app.databinding.FragmentAddToPlaylistBindingImpl;
import com.dorrator.app.databinding.FragmentBasicMediaListBindingImpl;
import com.dorrator.app.databinding.FragmentCategoriesBindingImpl;
import com.dorrator.app.databinding.FragmentCategoryDetailBindingImpl;
import com.dorrator.app.databinding.FragmentCreatePlaylistBindingImpl;
import com.dorrator.app.databinding.FragmentFavoritesBindingImpl;
import com.dorrator.app.databinding.FragmentFilterBindingImpl;
import com.dorrator.app.databinding.FragmentFullscreenBindingImpl;
import com.dorrator.app.databinding.FragmentHomeBindingImpl;
import com.dorrator.app.databinding.FragmentLibraryBindingImpl;
import com.dorrator.app.databinding.FragmentLoginBindingImpl;
import com.dorrator.app.databinding.FragmentLoginLocationBindingImpl;
import com.dorrator.app.databinding.FragmentMediaDetailBindingImpl;
import com.dorrator.app.databinding.FragmentOfflineMediaBindingImpl;
import com.dorrator.app.databinding.FragmentPlaylistDetailBindingImpl;
import com.dorrator.app.databinding.FragmentPlaylistsBindingImpl;
import com.dorrator.app.databinding.FragmentProductDetailBindingImpl;
import com.dorrator.app.databinding.FragmentSearchBindingImpl;
import com.dorrator.app.databinding.FragmentSplashBindingImpl;
import com.dorrator.app.databinding.LayoutProgressRecyclerBindingImpl;
import com.dorrator.app.databinding.ViewCardDeleteOfflineMediaBindingImpl;
import com.dorrator.app.databinding.ViewFilterCardBindingImpl;
import com.dorrator.app.databinding.ViewFilterGroupBindingImpl;
import com.dorrator.app.databinding.ViewFilterTitleBindingImpl;
import com.dorrator.app.databinding.ViewHomeFilterBindingImpl;
import com.dorrator.app.databinding.ViewLibraryItemBindingImpl;
import com.dorrator.app.databinding.ViewListCardDetailBindingImpl;
import com.dorrator.app.databinding.ViewListCardDetailPlaylistBindingImpl;
import com.dorrator.app.databinding.ViewListCardDetailProductBindingImpl;
import com.dorrator.app.databinding.ViewListCardLoadingItemBindingImpl;
import com.dorrator.app.databinding.ViewListCardMediaBindingImpl;
import com.dorrator.app.databinding.ViewListCardMediaHeaderRelatedContentBindingImpl;
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBindingImpl;
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemV2BindingImpl;
import com.dorrator.app.databinding.ViewListCardPlaylistBindingImpl;
import com.dorrator.app.databinding.ViewListCardProductBindingImpl;
import com.dorrator.app.databinding.ViewListCardVerticalMediaBindingImpl;
import com.dorrator.app.databinding.ViewListCardVerticalPlaylistBindingImpl;
import com.dorrator.app.databinding.ViewListCardVerticalProductBindingImpl;
import com.dorrator.app.databinding.ViewListItemCategoryBindingImpl;
import com.dorrator.app.databinding.ViewListItemPlaylistAddNewBindingImpl;
import com.dorrator.app.databinding.ViewListItemPlaylistCheckboxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper with no instance state, so every answer comes from the
 * static tables and all instances behave alike. The layout table is filled in this class's static
 * initializer, so it is complete before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 through 49 with no gaps or duplicates; they are used only as
   * switch labels in getDataBinder and as values in INTERNAL_LAYOUT_ID_LOOKUP. Zero is left
   * unused, which matters because SparseIntArray.get returns 0 for an absent key and getDataBinder
   * reads 0 as "not one of these layouts". Adding a layout needs a fresh number here, a put in the
   * static block, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREEN = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPAUSESUBSCRIPTION = 4;

  private static final int LAYOUT_CAROUSELVIEW = 5;

  private static final int LAYOUT_EXOLIVESTREAMPLAYBACKCONTROLVIEW = 6;

  private static final int LAYOUT_EXOPLAYBACKCONTROLVIEW = 7;

  private static final int LAYOUT_FRAGMENTADDTOPLAYLIST = 8;

  private static final int LAYOUT_FRAGMENTBASICMEDIALIST = 9;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 10;

  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 11;

  private static final int LAYOUT_FRAGMENTCREATEPLAYLIST = 12;

  private static final int LAYOUT_FRAGMENTFAVORITES = 13;

  private static final int LAYOUT_FRAGMENTFILTER = 14;

  private static final int LAYOUT_FRAGMENTFULLSCREEN = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTLIBRARY = 17;

  private static final int LAYOUT_FRAGMENTLOGIN = 18;

  private static final int LAYOUT_FRAGMENTLOGINLOCATION = 19;

  private static final int LAYOUT_FRAGMENTMEDIADETAIL = 20;

  private static final int LAYOUT_FRAGMENTOFFLINEMEDIA = 21;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 22;

  private static final int LAYOUT_FRAGMENTPLAYLISTS = 23;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 24;

  private static final int LAYOUT_FRAGMENTSEARCH = 25;

  private static final int LAYOUT_FRAGMENTSPLASH = 26;

  private static final int LAYOUT_LAYOUTPROGRESSRECYCLER = 27;

  private static final int LAYOUT_VIEWCARDDELETEOFFLINEMEDIA = 28;

  private static final int LAYOUT_VIEWFILTERCARD = 29;

  private static final int LAYOUT_VIEWFILTERGROUP = 30;

  private static final int LAYOUT_VIEWFILTERTITLE = 31;

  private static final int LAYOUT_VIEWHOMEFILTER = 32;

  private static final int LAYOUT_VIEWLIBRARYITEM = 33;

  private static final int LAYOUT_VIEWLISTCARDDETAIL = 34;

  private static final int LAYOUT_VIEWLISTCARDDETAILPLAYLIST = 35;

  private static final int LAYOUT_VIEWLISTCARDDETAILPRODUCT = 36;

  private static final int LAYOUT_VIEWLISTCARDLOADINGITEM = 37;

  private static final int LAYOUT_VIEWLISTCARDMEDIA = 38;

  private static final int LAYOUT_VIEWLISTCARDMEDIAHEADERRELATEDCONTENT = 39;

  private static final int LAYOUT_VIEWLISTCARDMEDIARELATEDITEM = 40;

  private static final int LAYOUT_VIEWLISTCARDMEDIARELATEDITEMV2 = 41;

  private static final int LAYOUT_VIEWLISTCARDPLAYLIST = 42;

  private static final int LAYOUT_VIEWLISTCARDPRODUCT = 43;

  private static final int LAYOUT_VIEWLISTCARDVERTICALMEDIA = 44;

  private static final int LAYOUT_VIEWLISTCARDVERTICALPLAYLIST = 45;

  private static final int LAYOUT_VIEWLISTCARDVERTICALPRODUCT = 46;

  private static final int LAYOUT_VIEWLISTITEMCATEGORY = 47;

  private static final int LAYOUT_VIEWLISTITEMPLAYLISTADDNEW = 48;

  /**
   * Highest local number; it equals the capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. Those capacities are only starting sizes, so more entries still work,
   * though the backing arrays may then grow.
   */
  private static final int LAYOUT_VIEWLISTITEMPLAYLISTCHECKBOX = 49;

  /**
   * Translates an R.layout resource ID, an arbitrary large int, into the small local number above.
   * SparseIntArray keeps its int keys sorted and finds them by binary search, with no Integer
   * boxing. Its initial capacity of 49 matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs one layout resource with its local number, and the pairing must match the
    // switch in getDataBinder. If a layout were mapped to another layout's number, its view would
    // be checked against the wrong tag string and would always end in IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.activity_fullscreen, LAYOUT_ACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.activity_pause_subscription, LAYOUT_ACTIVITYPAUSESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.carousel_view, LAYOUT_CAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.exo_live_stream_playback_control_view, LAYOUT_EXOLIVESTREAMPLAYBACKCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.exo_playback_control_view, LAYOUT_EXOPLAYBACKCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_add_to_playlist, LAYOUT_FRAGMENTADDTOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_basic_media_list, LAYOUT_FRAGMENTBASICMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_create_playlist, LAYOUT_FRAGMENTCREATEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_fullscreen, LAYOUT_FRAGMENTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_login_location, LAYOUT_FRAGMENTLOGINLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_media_detail, LAYOUT_FRAGMENTMEDIADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_offline_media, LAYOUT_FRAGMENTOFFLINEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_playlist_detail, LAYOUT_FRAGMENTPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_playlists, LAYOUT_FRAGMENTPLAYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.layout_progress_recycler, LAYOUT_LAYOUTPROGRESSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_card_delete_offline_media, LAYOUT_VIEWCARDDELETEOFFLINEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_filter_card, LAYOUT_VIEWFILTERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_filter_group, LAYOUT_VIEWFILTERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_filter_title, LAYOUT_VIEWFILTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_home_filter, LAYOUT_VIEWHOMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_library_item, LAYOUT_VIEWLIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_detail, LAYOUT_VIEWLISTCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_detail_playlist, LAYOUT_VIEWLISTCARDDETAILPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_detail_product, LAYOUT_VIEWLISTCARDDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_loading_item, LAYOUT_VIEWLISTCARDLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_media, LAYOUT_VIEWLISTCARDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_media_header_related_content, LAYOUT_VIEWLISTCARDMEDIAHEADERRELATEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_media_related_item, LAYOUT_VIEWLISTCARDMEDIARELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_media_related_item_v2, LAYOUT_VIEWLISTCARDMEDIARELATEDITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_playlist, LAYOUT_VIEWLISTCARDPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_product, LAYOUT_VIEWLISTCARDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_vertical_media, LAYOUT_VIEWLISTCARDVERTICALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_vertical_playlist, LAYOUT_VIEWLISTCARDVERTICALPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_card_vertical_product, LAYOUT_VIEWLISTCARDVERTICALPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_item_category, LAYOUT_VIEWLISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_item_playlist_add_new, LAYOUT_VIEWLISTITEMPLAYLISTADDNEW);
    // Any resource ID not put here gets 0 from get, so both getDataBinder overloads return null
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.app.R.layout.view_list_item_playlist_checkbox, LAYOUT_VIEWLISTITEMPLAYLISTCHECKBOX);
  }

  /**
   * Builds the binding for a single inflated root view. It translates layoutId to a local number,
   * requires a non-null tag on the view, then switches to the one case whose expected tag string
   * must equal that tag. Example: R.layout.fragment_home gives 16. A tag of
   * "layout/fragment_home_0" returns a new FragmentHomeBindingImpl, while a tag of
   * "layout/fragment_search_0" throws IllegalArgumentException naming fragment_home. A layoutId
   * outside the table returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId, SparseIntArray.get yields 0, so the guard below fails and the
    // method falls through to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns, so a layout outside the table with no
      // tag never reaches the exception below.
      final Object tag = view.getTag();
      // For any layout in this table, a missing tag is reported by throwing RuntimeException
      // rather than by returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag that is not a String, such as an
      // Integer, never matches; it ends in IllegalArgumentException, whose message prints the
      // tag's toString. Every case either returns or throws, so no case falls through into the
      // next one.
      switch(localizedLayoutId) {
        // component and view go to the constructor unchanged. This method never inspects
        // component, so whatever the caller passed, null included, reaches the binding as is.
        case  LAYOUT_ACTIVITYFULLSCREEN: {
          if ("layout/activity_fullscreen_0".equals(tag)) {
            return new ActivityFullscreenBindingImpl(component, view);
          }
          // The message names both the expected layout and the received tag, which shows which
          // layout file and which table entry disagree.
          throw new IllegalArgumentException("The tag for activity_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAUSESUBSCRIPTION: {
          if ("layout/activity_pause_subscription_0".equals(tag)) {
            return new ActivityPauseSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pause_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELVIEW: {
          if ("layout/carousel_view_0".equals(tag)) {
            return new CarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_view is invalid. Received: " + tag);
        }
        // Layout names appear verbatim in the tag literal and in the message. Renaming a layout
        // resource means updating its R.layout put, this literal and the matching
        // InnerLayoutIdLookup key together.
        case  LAYOUT_EXOLIVESTREAMPLAYBACKCONTROLVIEW: {
          if ("layout/exo_live_stream_playback_control_view_0".equals(tag)) {
            return new ExoLiveStreamPlaybackControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exo_live_stream_playback_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXOPLAYBACKCONTROLVIEW: {
          if ("layout/exo_playback_control_view_0".equals(tag)) {
            return new ExoPlaybackControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exo_playback_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTOPLAYLIST: {
          if ("layout/fragment_add_to_playlist_0".equals(tag)) {
            return new FragmentAddToPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_to_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICMEDIALIST: {
          if ("layout/fragment_basic_media_list_0".equals(tag)) {
            return new FragmentBasicMediaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_media_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
          if ("layout/fragment_category_detail_0".equals(tag)) {
            return new FragmentCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPLAYLIST: {
          if ("layout/fragment_create_playlist_0".equals(tag)) {
            return new FragmentCreatePlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREEN: {
          if ("layout/fragment_fullscreen_0".equals(tag)) {
            return new FragmentFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINLOCATION: {
          if ("layout/fragment_login_location_0".equals(tag)) {
            return new FragmentLoginLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIADETAIL: {
          if ("layout/fragment_media_detail_0".equals(tag)) {
            return new FragmentMediaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINEMEDIA: {
          if ("layout/fragment_offline_media_0".equals(tag)) {
            return new FragmentOfflineMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTS: {
          if ("layout/fragment_playlists_0".equals(tag)) {
            return new FragmentPlaylistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSRECYCLER: {
          if ("layout/layout_progress_recycler_0".equals(tag)) {
            return new LayoutProgressRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARDDELETEOFFLINEMEDIA: {
          if ("layout/view_card_delete_offline_media_0".equals(tag)) {
            return new ViewCardDeleteOfflineMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_card_delete_offline_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERCARD: {
          if ("layout/view_filter_card_0".equals(tag)) {
            return new ViewFilterCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERGROUP: {
          if ("layout/view_filter_group_0".equals(tag)) {
            return new ViewFilterGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERTITLE: {
          if ("layout/view_filter_title_0".equals(tag)) {
            return new ViewFilterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEFILTER: {
          if ("layout/view_home_filter_0".equals(tag)) {
            return new ViewHomeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIBRARYITEM: {
          if ("layout/view_library_item_0".equals(tag)) {
            return new ViewLibraryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_library_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDDETAIL: {
          if ("layout/view_list_card_detail_0".equals(tag)) {
            return new ViewListCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDDETAILPLAYLIST: {
          if ("layout/view_list_card_detail_playlist_0".equals(tag)) {
            return new ViewListCardDetailPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_detail_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDDETAILPRODUCT: {
          if ("layout/view_list_card_detail_product_0".equals(tag)) {
            return new ViewListCardDetailProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_detail_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDLOADINGITEM: {
          if ("layout/view_list_card_loading_item_0".equals(tag)) {
            return new ViewListCardLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDMEDIA: {
          if ("layout/view_list_card_media_0".equals(tag)) {
            return new ViewListCardMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDMEDIAHEADERRELATEDCONTENT: {
          if ("layout/view_list_card_media_header_related_content_0".equals(tag)) {
            return new ViewListCardMediaHeaderRelatedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_media_header_related_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDMEDIARELATEDITEM: {
          if ("layout/view_list_card_media_related_item_0".equals(tag)) {
            return new ViewListCardMediaRelatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_media_related_item is invalid. Received: " + tag);
        }
        // The _v2 layout is a separate entry with its own number, 41, and its own tag. Because the
        // match is exact string equality, it never accepts the tag of
        // view_list_card_media_related_item at 40, and that case never accepts its tag.
        case  LAYOUT_VIEWLISTCARDMEDIARELATEDITEMV2: {
          if ("layout/view_list_card_media_related_item_v2_0".equals(tag)) {
            return new ViewListCardMediaRelatedItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_media_related_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDPLAYLIST: {
          if ("layout/view_list_card_playlist_0".equals(tag)) {
            return new ViewListCardPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDPRODUCT: {
          if ("layout/view_list_card_product_0".equals(tag)) {
            return new ViewListCardProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDVERTICALMEDIA: {
          if ("layout/view_list_card_vertical_media_0".equals(tag)) {
            return new ViewListCardVerticalMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_vertical_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDVERTICALPLAYLIST: {
          if ("layout/view_list_card_vertical_playlist_0".equals(tag)) {
            return new ViewListCardVerticalPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_vertical_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDVERTICALPRODUCT: {
          if ("layout/view_list_card_vertical_product_0".equals(tag)) {
            return new ViewListCardVerticalProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_vertical_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEMCATEGORY: {
          if ("layout/view_list_item_category_0".equals(tag)) {
            return new ViewListItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEMPLAYLISTADDNEW: {
          if ("layout/view_list_item_playlist_add_new_0".equals(tag)) {
            return new ViewListItemPlaylistAddNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_playlist_add_new is invalid. Received: " + tag);
        }
        // Last case, number 49. There is no default branch, but the guard admits only values above
        // 0, and every value the lookup can return, 1 through 49, has a case here.
        case  LAYOUT_VIEWLISTITEMPLAYLISTCHECKBOX: {
          if ("layout/view_list_item_playlist_checkbox_0".equals(tag)) {
            return new ViewListItemPlaylistCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_playlist_checkbox is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null here rather
    // than throwing leaves the layout open to other mappers.
    return null;
  }

  /**
   * Array form, for roots made of several sibling views. It returns null for a null or empty array
   * and for an unknown layoutId. For a layout in this table it only checks that the first view has
   * a tag, then also returns null, because no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking before views[0] is read avoids a NullPointerException on null input and an
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form: 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout ID through InnerLayoutIdLookup. A null tag
   * and an unknown tag both return 0. Example: "layout/fragment_splash_0" returns
   * R.layout.fragment_splash, while "fragment_splash" without the prefix and suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get with a null key would just miss here, but this early return gives 0 without
    // touching InnerLayoutIdLookup, so its table is not built for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initializer. The JVM runs it once,
    // under its own class-initialization lock, so the map is fully filled before any lookup can
    // see it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, and a missing key gives null; testing for null first avoids a
    // NullPointerException when unboxing to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into its name through InnerBrLookup. Numbers 0 to 29 each have
   * a name, with 0 being "_all". Any other value, including negatives and 30, returns null,
   * because SparseArray.get yields null for absent keys. Example: 22 returns "media" and 29
   * returns "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns further mappers in a fixed order: the androidx baseAdapters mapper first, then two
   * mappers from other packages. A new list and new mapper instances are created on every call.
   * Through these the framework can resolve layouts and variable numbers that this class's tables
   * do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrator.live.DataBinderMapperImpl());
    result.add(new com.dorrator.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-name strings. As a nested class with its own static initializer, its table
   * is built only when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 29 and are put in ascending order, so each put lands at the end
     * of SparseArray's sorted key array. Capacity 30 equals the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // After "_all", the names are sorted in Java string order, with uppercase before lowercase.
      // For example, isEditMode gets 10 and comes before isEditable at 11, because 'M' sorts
      // before 'a'.
      sKeys.put(0, "_all");
      sKeys.put(1, "bottomViewVisibility");
      sKeys.put(2, "category");
      sKeys.put(3, "date");
      sKeys.put(4, "day");
      sKeys.put(5, "description");
      sKeys.put(6, "filter");
      sKeys.put(7, "hasStreams");
      sKeys.put(8, "hidePlayer");
      sKeys.put(9, "isDownload");
      sKeys.put(10, "isEditMode");
      sKeys.put(11, "isEditable");
      sKeys.put(12, "isEmpty");
      sKeys.put(13, "isLive");
      sKeys.put(14, "isLoading");
      sKeys.put(15, "isLoadingPlayer");
      sKeys.put(16, "isOffline");
      sKeys.put(17, "isPlaying");
      sKeys.put(18, "isSelected");
      sKeys.put(19, "isUnavailable");
      sKeys.put(20, "item");
      sKeys.put(21, "liveStreamDetail");
      sKeys.put(22, "media");
      sKeys.put(23, "playlist");
      sKeys.put(24, "product");
      sKeys.put(25, "showButton");
      sKeys.put(26, "showDelete");
      sKeys.put(27, "text");
      sKeys.put(28, "title");
      // Highest key, 29; convertBrIdToString returns null for any number above it.
      sKeys.put(29, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map, built on the first getLayoutId call with a non-null tag. It
   * is the inverse of the tag checks in getDataBinder: each literal compared there appears here as
   * a key that maps back to the same layout resource.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag text, including the "layout/" prefix and the "_0" suffix. Lookups are
     * case-sensitive and need an exact match.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each entry must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and the switch. If a tag were
      // listed here but its layout had no case, getLayoutId would return an ID that getDataBinder
      // answers with null.
      sKeys.put("layout/activity_fullscreen_0", com.dorrator.app.R.layout.activity_fullscreen);
      sKeys.put("layout/activity_login_0", com.dorrator.app.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.dorrator.app.R.layout.activity_main);
      sKeys.put("layout/activity_pause_subscription_0", com.dorrator.app.R.layout.activity_pause_subscription);
      sKeys.put("layout/carousel_view_0", com.dorrator.app.R.layout.carousel_view);
      sKeys.put("layout/exo_live_stream_playback_control_view_0", com.dorrator.app.R.layout.exo_live_stream_playback_control_view);
      sKeys.put("layout/exo_playback_control_view_0", com.dorrator.app.R.layout.exo_playback_control_view);
      sKeys.put("layout/fragment_add_to_playlist_0", com.dorrator.app.R.layout.fragment_add_to_playlist);
      sKeys.put("layout/fragment_basic_media_list_0", com.dorrator.app.R.layout.fragment_basic_media_list);
      sKeys.put("layout/fragment_categories_0", com.dorrator.app.R.layout.fragment_categories);
      sKeys.put("layout/fragment_category_detail_0", com.dorrator.app.R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_create_playlist_0", com.dorrator.app.R.layout.fragment_create_playlist);
      sKeys.put("layout/fragment_favorites_0", com.dorrator.app.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_filter_0", com.dorrator.app.R.layout.fragment_filter);
      sKeys.put("layout/fragment_fullscreen_0", com.dorrator.app.R.layout.fragment_fullscreen);
      sKeys.put("layout/fragment_home_0", com.dorrator.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_library_0", com.dorrator.app.R.layout.fragment_library);
      sKeys.put("layout/fragment_login_0", com.dorrator.app.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_location_0", com.dorrator.app.R.layout.fragment_login_location);
      sKeys.put("layout/fragment_media_detail_0", com.dorrator.app.R.layout.fragment_media_detail);
      sKeys.put("layout/fragment_offline_media_0", com.dorrator.app.R.layout.fragment_offline_media);
      sKeys.put("layout/fragment_playlist_detail_0", com.dorrator.app.R.layout.fragment_playlist_detail);
      sKeys.put("layout/fragment_playlists_0", com.dorrator.app.R.layout.fragment_playlists);
      sKeys.put("layout/fragment_product_detail_0", com.dorrator.app.R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_search_0", com.dorrator.app.R.layout.fragment_search);
      sKeys.put("layout/fragment_splash_0", com.dorrator.app.R.layout.fragment_splash);
      sKeys.put("layout/layout_progress_recycler_0", com.dorrator.app.R.layout.layout_progress_recycler);
      sKeys.put("layout/view_card_delete_offline_media_0", com.dorrator.app.R.layout.view_card_delete_offline_media);
      sKeys.put("layout/view_filter_card_0", com.dorrator.app.R.layout.view_filter_card);
      sKeys.put("layout/view_filter_group_0", com.dorrator.app.R.layout.view_filter_group);
      sKeys.put("layout/view_filter_title_0", com.dorrator.app.R.layout.view_filter_title);
      sKeys.put("layout/view_home_filter_0", com.dorrator.app.R.layout.view_home_filter);
      sKeys.put("layout/view_library_item_0", com.dorrator.app.R.layout.view_library_item);
      sKeys.put("layout/view_list_card_detail_0", com.dorrator.app.R.layout.view_list_card_detail);
      sKeys.put("layout/view_list_card_detail_playlist_0", com.dorrator.app.R.layout.view_list_card_detail_playlist);
      sKeys.put("layout/view_list_card_detail_product_0", com.dorrator.app.R.layout.view_list_card_detail_product);
      sKeys.put("layout/view_list_card_loading_item_0", com.dorrator.app.R.layout.view_list_card_loading_item);
      sKeys.put("layout/view_list_card_media_0", com.dorrator.app.R.layout.view_list_card_media);
      sKeys.put("layout/view_list_card_media_header_related_content_0", com.dorrator.app.R.layout.view_list_card_media_header_related_content);
      sKeys.put("layout/view_list_card_media_related_item_0", com.dorrator.app.R.layout.view_list_card_media_related_item);
      sKeys.put("layout/view_list_card_media_related_item_v2_0", com.dorrator.app.R.layout.view_list_card_media_related_item_v2);
      sKeys.put("layout/view_list_card_playlist_0", com.dorrator.app.R.layout.view_list_card_playlist);
      sKeys.put("layout/view_list_card_product_0", com.dorrator.app.R.layout.view_list_card_product);
      sKeys.put("layout/view_list_card_vertical_media_0", com.dorrator.app.R.layout.view_list_card_vertical_media);
      sKeys.put("layout/view_list_card_vertical_playlist_0", com.dorrator.app.R.layout.view_list_card_vertical_playlist);
      sKeys.put("layout/view_list_card_vertical_product_0", com.dorrator.app.R.layout.view_list_card_vertical_product);
      sKeys.put("layout/view_list_item_category_0", com.dorrator.app.R.layout.view_list_item_category);
      sKeys.put("layout/view_list_item_playlist_add_new_0", com.dorrator.app.R.layout.view_list_item_playlist_add_new);
      // With 49 entries and no two tags sharing a layout, the two lookups round-trip. For any tag
      // listed here, getDataBinder(component, view, getLayoutId(tag)) returns a binding when view
      // carries that same tag.
      sKeys.put("layout/view_list_item_playlist_checkbox_0", com.dorrator.app.R.layout.view_list_item_playlist_checkbox);
    }
  }
}
