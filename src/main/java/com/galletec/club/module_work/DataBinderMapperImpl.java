/*
 * Turns inflated work-module layouts into their generated binding classes. A layout resource id is
 * first translated to a small local constant, and the root view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding is built. Reverse lookups map a
 * tag back to a layout id and a variable id back to its name. Layouts this module doesn't own give
 * null or 0, so the library mappers listed by collectDependencies can handle them instead.
 */
package com.galletec.club.module_work;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_work.databinding.FragmentWorkBindingImpl;
import com.galletec.club.module_work.databinding.GridWorkBindingImpl;
import com.galletec.club.module_work.databinding.ItemWorkBindingImpl;
import com.galletec.club.module_work.databinding.WorkMiddleMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTWORK = 1;

  private static final int LAYOUT_GRIDWORK = 2;

  private static final int LAYOUT_ITEMWORK = 3;

  private static final int LAYOUT_WORKMIDDLEMENU = 4;

  /**
   * Maps R.layout ids to the local constants 1 to 4; SparseIntArray.get gives 0 for a missing key,
   * and 0 is what marks "not ours" below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_work, LAYOUT_GRIDWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work, LAYOUT_ITEMWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_middle_menu, LAYOUT_WORKMIDDLEMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a foreign layout the result is null rather than an exception, so the data-binding
    // framework can go on to the dependency mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Generated layouts always carry a tag on the root view, so a null tag means the view was
      // not inflated from a data-binding layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWORK: {
          // The tag must match exactly; the same layout id with any other tag throws instead of
          // returning a binding for the wrong view.
          if("layout/fragment_work_0".equals(tag)) {
            return new FragmentWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDWORK: {
          if("layout/grid_work_0".equals(tag)) {
            return new GridWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORK: {
          if("layout/item_work_0".equals(tag)) {
            return new ItemWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKMIDDLEMENU: {
          if("layout/work_middle_menu_0".equals(tag)) {
            return new WorkMiddleMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_middle_menu is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null before any lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Turns a root-view tag back into its layout id, for example "layout/item_work_0" gives
    // R.layout.item_work, and gives 0 for a null or unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id with no entry in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the libraries this module builds on, so their layouts and variables
    // resolve through the same chain.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Tag-to-layout table, held in a nested class so it is filled only on the first getLayoutId
   * call.
   */
  private static class InnerLayoutIdLookup {
    private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_work_0", com.galletec.club.module_work.R.layout.fragment_work);
      sKeys.put("layout/grid_work_0", com.galletec.club.module_work.R.layout.grid_work);
      sKeys.put("layout/item_work_0", com.galletec.club.module_work.R.layout.item_work);
      sKeys.put("layout/work_middle_menu_0", com.galletec.club.module_work.R.layout.work_middle_menu);
    }
  }

  /**
   * Variable-id-to-name table used by convertBrIdToString.
   */
  private static class InnerBrLookup {
    private static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
