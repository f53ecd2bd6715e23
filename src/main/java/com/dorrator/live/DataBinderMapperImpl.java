/*
 * Every binding lookup goes through two tables. INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout
 * id into a small local id. The switch then checks the root view's tag against the one expected
 * for that layout before creating its binding. getLayoutId goes the other way, from a tag to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables
 * are filled once in static initializers and only read afterwards. Ids that are not live layouts
 * yield null or 0 rather than an error.
 */
package com.dorrator.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.databinding.FragmentLiveBindingImpl;
import com.dorrator.live.databinding.FragmentLiveScheduleBindingImpl;
import com.dorrator.live.databinding.LiveDaySelectorBindingImpl;
import com.dorrator.live.databinding.LiveScheduleDatePickerBindingImpl;
import com.dorrator.live.databinding.LiveTabSelectorBindingImpl;
import com.dorrator.live.databinding.LiveTagViewBindingImpl;
import com.dorrator.live.databinding.SnackbarLiveStreamConfirmationBindingImpl;
import com.dorrator.live.databinding.SnackbarLiveStreamRegistrationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layout resource ids of the live screens to their binding classes, and maps tags and BR
 * ids back to names. The app's mapper reaches this one through its collectDependencies. To add a
 * layout, update four places together: a LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry,
 * its switch case and its InnerLayoutIdLookup tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run 1 through 8 with no gaps; 0 is the "missing" value of SparseIntArray.
   */
  private static final int LAYOUT_FRAGMENTLIVE = 1;

  private static final int LAYOUT_FRAGMENTLIVESCHEDULE = 2;

  private static final int LAYOUT_LIVEDAYSELECTOR = 3;

  private static final int LAYOUT_LIVESCHEDULEDATEPICKER = 4;

  private static final int LAYOUT_LIVETABSELECTOR = 5;

  private static final int LAYOUT_LIVETAGVIEW = 6;

  private static final int LAYOUT_SNACKBARLIVESTREAMCONFIRMATION = 7;

  private static final int LAYOUT_SNACKBARLIVESTREAMREGISTRATION = 8;

  /**
   * Sized for the eight layouts. Keys are R.layout ids and values are the local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.live.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.live.R.layout.fragment_live_schedule, LAYOUT_FRAGMENTLIVESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.live.R.layout.live_day_selector, LAYOUT_LIVEDAYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.live.R.layout.live_schedule_date_picker, LAYOUT_LIVESCHEDULEDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.live.R.layout.live_tab_selector, LAYOUT_LIVETABSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.live.R.layout.live_tag_view, LAYOUT_LIVETAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.live.R.layout.snackbar_live_stream_confirmation, LAYOUT_SNACKBARLIVESTREAMCONFIRMATION);
    // A layout missing from this table is never bound here, because getDataBinder returns null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrator.live.R.layout.snackbar_live_stream_registration, LAYOUT_SNACKBARLIVESTREAMREGISTRATION);
  }

  /**
   * Binds a single root view. It returns null for layouts that are not live layouts, and throws
   * when the layout is a live one but the view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table reads as 0, which the check below treats as not a live layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so any positive value means a live layout.
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be matched to its layout, so binding stops here instead of
      // mapping the wrong views.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id in the table has a case. The switch falls through to null only if the table
      // and the cases disagree.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLIVE: {
          // The tag is compared with equals, so a tag of another type or another layout's tag
          // throws. For example, a fragment_live_schedule root passed with the fragment_live id is
          // rejected.
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESCHEDULE: {
          if ("layout/fragment_live_schedule_0".equals(tag)) {
            return new FragmentLiveScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEDAYSELECTOR: {
          if ("layout/live_day_selector_0".equals(tag)) {
            return new LiveDaySelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_day_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESCHEDULEDATEPICKER: {
          if ("layout/live_schedule_date_picker_0".equals(tag)) {
            return new LiveScheduleDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_schedule_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETABSELECTOR: {
          if ("layout/live_tab_selector_0".equals(tag)) {
            return new LiveTabSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_tab_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETAGVIEW: {
          if ("layout/live_tag_view_0".equals(tag)) {
            return new LiveTagViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_tag_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBARLIVESTREAMCONFIRMATION: {
          if ("layout/snackbar_live_stream_confirmation_0".equals(tag)) {
            return new SnackbarLiveStreamConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_live_stream_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBARLIVESTREAMREGISTRATION: {
          if ("layout/snackbar_live_stream_registration_0".equals(tag)) {
            return new SnackbarLiveStreamRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_live_stream_registration is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in the table.
    return null;
  }

  /**
   * No live layout has a merge root, so none is bound from a view array; known layouts only have
   * their first view's tag checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before the table is consulted, even for a live layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Keys are the root tags checked in getDataBinder, and the value is the resource layout id,
    // not a local id. For example, "layout/live_tag_view_0" gives R.layout.live_tag_view.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that is not one of the seven in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The live screens use the base adapters and the sdk, so their mappers are listed here too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrator.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, the table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * The ids of BR; they match the app's InnerBrLookup for the same names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // A new variable in BR needs its own entry here, or convertBrIdToString returns null for it.
      sKeys.put(0, "_all");
      sKeys.put(3, "date");
      sKeys.put(4, "day");
      sKeys.put(7, "hasStreams");
      sKeys.put(18, "isSelected");
      sKeys.put(27, "text");
      sKeys.put(28, "title");
    }
  }

  /**
   * Likewise built only when getLayoutId first reads it. Its tags must equal the strings compared
   * in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_live_0", com.dorrator.live.R.layout.fragment_live);
      sKeys.put("layout/fragment_live_schedule_0", com.dorrator.live.R.layout.fragment_live_schedule);
      sKeys.put("layout/live_day_selector_0", com.dorrator.live.R.layout.live_day_selector);
      sKeys.put("layout/live_schedule_date_picker_0", com.dorrator.live.R.layout.live_schedule_date_picker);
      sKeys.put("layout/live_tab_selector_0", com.dorrator.live.R.layout.live_tab_selector);
      sKeys.put("layout/live_tag_view_0", com.dorrator.live.R.layout.live_tag_view);
      sKeys.put("layout/snackbar_live_stream_confirmation_0", com.dorrator.live.R.layout.snackbar_live_stream_confirmation);
      sKeys.put("layout/snackbar_live_stream_registration_0", com.dorrator.live.R.layout.snackbar_live_stream_registration);
    }
  }
}
