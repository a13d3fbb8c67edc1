/*
 * Maps layout resource ids and view tags to this module's binding classes. getDataBinder first
 * turns a layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * requires the view's tag to equal that layout's tag string before it builds the binding, and it
 * returns null for ids not in the table. getLayoutId runs the other way, from tag string to layout
 * id, and convertBrIdToString turns a BR id back into its name. collectDependencies returns the
 * mappers of three libraries this module depends on.
 */
package com.galletec.club.module_msg;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_msg.databinding.ActiveProductInfoBindingImpl;
import com.galletec.club.module_msg.databinding.ActiveProductListBindingImpl;
import com.galletec.club.module_msg.databinding.ActiveProductListItem1BindingImpl;
import com.galletec.club.module_msg.databinding.ActiveProductListItem2BindingImpl;
import com.galletec.club.module_msg.databinding.FragmentMsgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVEPRODUCTINFO = 1;

  private static final int LAYOUT_ACTIVEPRODUCTLIST = 2;

  private static final int LAYOUT_ACTIVEPRODUCTLISTITEM1 = 3;

  private static final int LAYOUT_ACTIVEPRODUCTLISTITEM2 = 4;

  private static final int LAYOUT_FRAGMENTMSG = 5;

  /**
   * Capacity 5 matches the five layouts registered below; keys are R.layout ids and values are the
   * LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_product_info, LAYOUT_ACTIVEPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_product_list, LAYOUT_ACTIVEPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_product_list_item1, LAYOUT_ACTIVEPRODUCTLISTITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_product_list_item2, LAYOUT_ACTIVEPRODUCTLISTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_msg gives 5 and leads to FragmentMsgBindingImpl, while a
    // layout id from another module gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id with an untagged view throws instead of returning null, unlike an
      // unknown layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVEPRODUCTINFO: {
          // The tag must match this string exactly; any other tag for this layout throws
          // IllegalArgumentException naming the tag received.
          if("layout/active_product_info_0".equals(tag)) {
            return new ActiveProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for active_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVEPRODUCTLIST: {
          if("layout/active_product_list_0".equals(tag)) {
            return new ActiveProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for active_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVEPRODUCTLISTITEM1: {
          if("layout/active_product_list_item1_0".equals(tag)) {
            return new ActiveProductListItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for active_product_list_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVEPRODUCTLISTITEM2: {
          if("layout/active_product_list_item2_0".equals(tag)) {
            return new ActiveProductListItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for active_product_list_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSG: {
          if("layout/fragment_msg_0".equals(tag)) {
            return new FragmentMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only views[0] supplies the
    // tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still ends at null
      // here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag:
    // "layout/active_product_list_0" gives R.layout.active_product_list, and an unknown tag gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id not put into InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is filled on first use by convertBrIdToString rather than
   * when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Filled when getLayoutId first reads it; the five tags mirror the strings checked in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/active_product_info_0", com.galletec.club.module_msg.R.layout.active_product_info);
      sKeys.put("layout/active_product_list_0", com.galletec.club.module_msg.R.layout.active_product_list);
      sKeys.put("layout/active_product_list_item1_0", com.galletec.club.module_msg.R.layout.active_product_list_item1);
      sKeys.put("layout/active_product_list_item2_0", com.galletec.club.module_msg.R.layout.active_product_list_item2);
      sKeys.put("layout/fragment_msg_0", com.galletec.club.module_msg.R.layout.fragment_msg);
    }
  }
}
