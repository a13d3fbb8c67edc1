/*
 * Maps this module's layout resource ids and view tags to generated binding classes for the data
 * binding runtime. getDataBinder first turns a resource id into a small local code via
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding implementation. getLayoutId runs
 * the other way, from tag to resource id through InnerLayoutIdLookup, and convertBrIdToString
 * turns variable ids into names through InnerBrLookup. collectDependencies hands the runtime the
 * mappers of three libraries, and all tables are static and filled once when their class is first
 * loaded.
 */
package com.galletec.club.module_user;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_user.databinding.ActivityUserDetailBindingImpl;
import com.galletec.club.module_user.databinding.FragmentMeBindingImpl;
import com.galletec.club.module_user.databinding.MeHouseMenuBindingImpl;
import com.galletec.club.module_user.databinding.MeLinkusBindingImpl;
import com.galletec.club.module_user.databinding.MeMiddleImgBindingImpl;
import com.galletec.club.module_user.databinding.MeSettingBindingImpl;
import com.galletec.club.module_user.databinding.MeStoryMenuBindingImpl;
import com.galletec.club.module_user.databinding.MeToolMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYUSERDETAIL = 1;

  private static final int LAYOUT_FRAGMENTME = 2;

  private static final int LAYOUT_MEHOUSEMENU = 3;

  private static final int LAYOUT_MELINKUS = 4;

  private static final int LAYOUT_MEMIDDLEIMG = 5;

  private static final int LAYOUT_MESETTING = 6;

  private static final int LAYOUT_MESTORYMENU = 7;

  private static final int LAYOUT_METOOLMENU = 8;

  /**
   * Capacity 8 matches the eight layouts put in the static block below; a new layout needs an
   * entry here, a LAYOUT_ constant and a switch case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_house_menu, LAYOUT_MEHOUSEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_linkus, LAYOUT_MELINKUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_middle_img, LAYOUT_MEMIDDLEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_setting, LAYOUT_MESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_story_menu, LAYOUT_MESTORYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_tool_menu, LAYOUT_METOOLMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, such as a layout from another module, yields 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag must match the layout's expected tag string; a missing tag is a hard error
      // rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_me maps to code 2, so only a root tagged "layout/fragment_me_0"
      // gets a FragmentMeBindingImpl; any other tag throws, with the received value in the
      // message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_MEHOUSEMENU: {
          if ("layout/me_house_menu_0".equals(tag)) {
            return new MeHouseMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_house_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_MELINKUS: {
          if ("layout/me_linkus_0".equals(tag)) {
            return new MeLinkusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_linkus is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMIDDLEIMG: {
          if ("layout/me_middle_img_0".equals(tag)) {
            return new MeMiddleImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_middle_img is invalid. Received: " + tag);
        }
        case  LAYOUT_MESETTING: {
          if ("layout/me_setting_0".equals(tag)) {
            return new MeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MESTORYMENU: {
          if ("layout/me_story_menu_0".equals(tag)) {
            return new MeStoryMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_story_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_METOOLMENU: {
          if ("layout/me_tool_menu_0".equals(tag)) {
            return new MeToolMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_tool_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table; every code the table holds has a
    // case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view ends in null; the
      // tag check above still throws when the tag is missing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unrecognised tag, otherwise the layout id; for example,
    // "layout/me_setting_0" gives R.layout.me_setting.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so only ids 0 and 1 produce names; any other
    // id, including BR.base (2), yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data binding runtime consults the returned mappers for layouts and variable ids this
    // mapper does not know; capacity 3 matches the three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, so the two lookups agree only
     * if both are edited together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_user_detail_0", com.galletec.club.module_user.R.layout.activity_user_detail);
      sKeys.put("layout/fragment_me_0", com.galletec.club.module_user.R.layout.fragment_me);
      sKeys.put("layout/me_house_menu_0", com.galletec.club.module_user.R.layout.me_house_menu);
      sKeys.put("layout/me_linkus_0", com.galletec.club.module_user.R.layout.me_linkus);
      sKeys.put("layout/me_middle_img_0", com.galletec.club.module_user.R.layout.me_middle_img);
      sKeys.put("layout/me_setting_0", com.galletec.club.module_user.R.layout.me_setting);
      sKeys.put("layout/me_story_menu_0", com.galletec.club.module_user.R.layout.me_story_menu);
      sKeys.put("layout/me_tool_menu_0", com.galletec.club.module_user.R.layout.me_tool_menu);
    }
  }
}
