/*
 * Maps this module's four layout resources to their generated binding classes for the Android data
 * binding runtime. A layout resource id is first turned into a small local code through a sparse
 * table. The root view's tag must then name the same layout before a binding is constructed.
 * Reverse lookups turn a tag back into a layout id and a variable id into its name, and the
 * mappers of three libraries are returned as dependencies.
 */
package com.galletec.club.module_sign;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_sign.databinding.ActivityErrorBindingImpl;
import com.galletec.club.module_sign.databinding.ActivityLoginBindingImpl;
import com.galletec.club.module_sign.databinding.UserForgotPwdBindingImpl;
import com.galletec.club.module_sign.databinding.UserLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYERROR = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_USERFORGOTPWD = 3;

  private static final int LAYOUT_USERLOGIN = 4;

  /**
   * Keys are layout resource ids and values are the local codes above; codes start at 1 because a
   * missing key reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galletec.club.module_sign.R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galletec.club.module_sign.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galletec.club.module_sign.R.layout.user_forgot_pwd, LAYOUT_USERFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galletec.club.module_sign.R.layout.user_login, LAYOUT_USERLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table reads as 0, so the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the layout's own key, e.g. "layout/user_login_0" for user_login, or the
      // matching case below throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYERROR: {
          if("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFORGOTPWD: {
          if("layout/user_forgot_pwd_0".equals(tag)) {
            return new UserForgotPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_forgot_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLOGIN: {
          if("layout/user_login_0".equals(tag)) {
            return new UserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built afterwards, so for a known
      // layout the result is either this exception or null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Returns 0 for tags that are not among the four entries, e.g. "layout/other_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray yields null for ids that have no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one new mapper per dependency library; the capacity 3 matches the three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable id to variable name, keyed by ids from BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_error_0", com.galletec.club.module_sign.R.layout.activity_error);
      sKeys.put("layout/activity_login_0", com.galletec.club.module_sign.R.layout.activity_login);
      sKeys.put("layout/user_forgot_pwd_0", com.galletec.club.module_sign.R.layout.user_forgot_pwd);
      sKeys.put("layout/user_login_0", com.galletec.club.module_sign.R.layout.user_login);
    }
  }
}
