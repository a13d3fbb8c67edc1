/*
 * Maps this module's layout resource ids to generated binding classes for data binding. Resource
 * ids first go through INTERNAL_LAYOUT_ID_LOOKUP to small local ids. The view's tag then has to
 * match the expected "layout/<name>_0" string before a binding is built. InnerLayoutIdLookup runs
 * the reverse lookup from tag string to resource id, and InnerBrLookup turns variable ids into
 * names. Layouts this mapper does not know come back as null or 0, and collectDependencies lists
 * the library mappers that cover them.
 */
package com.galletec.club.module_home;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_home.databinding.ActivityOpenDoorNewBindingImpl;
import com.galletec.club.module_home.databinding.ActivityOpendoorBindingImpl;
import com.galletec.club.module_home.databinding.FragmentHomeBindingImpl;
import com.galletec.club.module_home.databinding.HomeBottomMenuBindingImpl;
import com.galletec.club.module_home.databinding.HomeMiddleMenuBindingImpl;
import com.galletec.club.module_home.databinding.HomeSqhdItemBindingImpl;
import com.galletec.club.module_home.databinding.HomeTopMenuBindingImpl;
import com.galletec.club.module_home.databinding.HomeYzflMenuBindingImpl;
import com.galletec.club.module_home.databinding.ItemViewpagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYOPENDOORNEW = 1;

  private static final int LAYOUT_ACTIVITYOPENDOOR = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_HOMEBOTTOMMENU = 4;

  private static final int LAYOUT_HOMEMIDDLEMENU = 5;

  private static final int LAYOUT_HOMESQHDITEM = 6;

  private static final int LAYOUT_HOMETOPMENU = 7;

  private static final int LAYOUT_HOMEYZFLMENU = 8;

  private static final int LAYOUT_ITEMVIEWPAGER = 9;

  /**
   * Holds nine entries, one per layout, each mapping a resource id to a local id from 1 to 9.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_door_new, LAYOUT_ACTIVITYOPENDOORNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opendoor, LAYOUT_ACTIVITYOPENDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_menu, LAYOUT_HOMEBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_middle_menu, LAYOUT_HOMEMIDDLEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_sqhd_item, LAYOUT_HOMESQHDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_menu, LAYOUT_HOMETOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_yzfl_menu, LAYOUT_HOMEYZFLMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager, LAYOUT_ITEMVIEWPAGER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown resource id, and every local id starts at 1. So
    // the check below is what separates this module's layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is set in the inflated layout's root and tells which layout variant the view came
      // from. A missing tag is treated as an error, not as "unknown layout".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOPENDOORNEW: {
          // A known layout whose tag differs, such as "layout/activity_opendoor_1", fails with
          // IllegalArgumentException. It does not fall through to another case.
          if("layout/activity_open_door_new_0".equals(tag)) {
            return new ActivityOpenDoorNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_door_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENDOOR: {
          if("layout/activity_opendoor_0".equals(tag)) {
            return new ActivityOpendoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opendoor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMMENU: {
          if("layout/home_bottom_menu_0".equals(tag)) {
            return new HomeBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMIDDLEMENU: {
          if("layout/home_middle_menu_0".equals(tag)) {
            return new HomeMiddleMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_middle_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESQHDITEM: {
          if("layout/home_sqhd_item_0".equals(tag)) {
            return new HomeSqhdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_sqhd_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPMENU: {
          if("layout/home_top_menu_0".equals(tag)) {
            return new HomeTopMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_top_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEYZFLMENU: {
          if("layout/home_yzfl_menu_0".equals(tag)) {
            return new HomeYzflMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_yzfl_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGER: {
          if("layout/item_viewpager_0".equals(tag)) {
            return new ItemViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any resource id missing from the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that a tag exists, then returns null like the unknown
    // case. No binding is ever built from a view array here.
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
    // A null tag maps to 0, the same value an unknown tag gets from the map lookup below.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_home_0" gives R.layout.fragment_home, and any string not
    // registered gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that were never put, so only ids 0 and 1 get names
    // here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds three mappers: the base adapters, the banner library, and the mvvmhabit library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps variable ids to names, holding entries only for 0 and 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse lookup from tag string to layout resource id, used by getLayoutId. It uses the same
     * nine tag strings that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_open_door_new_0", com.galletec.club.module_home.R.layout.activity_open_door_new);
      sKeys.put("layout/activity_opendoor_0", com.galletec.club.module_home.R.layout.activity_opendoor);
      sKeys.put("layout/fragment_home_0", com.galletec.club.module_home.R.layout.fragment_home);
      sKeys.put("layout/home_bottom_menu_0", com.galletec.club.module_home.R.layout.home_bottom_menu);
      sKeys.put("layout/home_middle_menu_0", com.galletec.club.module_home.R.layout.home_middle_menu);
      sKeys.put("layout/home_sqhd_item_0", com.galletec.club.module_home.R.layout.home_sqhd_item);
      sKeys.put("layout/home_top_menu_0", com.galletec.club.module_home.R.layout.home_top_menu);
      sKeys.put("layout/home_yzfl_menu_0", com.galletec.club.module_home.R.layout.home_yzfl_menu);
      sKeys.put("layout/item_viewpager_0", com.galletec.club.module_home.R.layout.item_viewpager);
    }
  }
}
