/*
 * Declares the typed view holder for the product list screen, built from
 * R.layout.active_product_list. It exposes each of the layout's views that has an id as a public
 * final field and holds the ProductListModel variable, leaving setViewModel to a concrete
 * subclass. Callers get an instance from a static inflate method, which creates the view tree from
 * the layout, or from bind, which attaches to a tree that already exists. Either path ends in the
 * subclass constructor, which fills these fields. After that, setViewModel supplies the model
 * whose values the subclass pushes into the views.
 */
package com.galletec.club.module_msg.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dropdownview.DropDownView;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.ui.viewmodel.ProductListModel;

public abstract class ActiveProductListBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once in the constructor, so each keeps pointing at the
   * same view for the life of the binding.
   */
  @NonNull
  public final LinearLayout cartImg;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText productHeightPrice;

  @NonNull
  public final EditText productLowPrice;

  @NonNull
  public final TextView productRightCacel;

  @NonNull
  public final LinearLayout productRightExpend;

  @NonNull
  public final ImageView productRightExpendImg;

  @NonNull
  public final RecyclerView productRightMenuRecyclerView;

  @NonNull
  public final RecyclerView productRightPingpaiRecyclerView;

  @NonNull
  public final TextView productRightSure;

  @NonNull
  public final TextView searchTxtContentDefault;

  @NonNull
  public final ConstraintLayout signBaseCart;

  @NonNull
  public final TextView signBaseContent;

  @NonNull
  public final DropDownView signBaseDropDownView;

  @NonNull
  public final LinearLayout signBaseLayLeft;

  @NonNull
  public final LinearLayout signBaseLayRight;

  @NonNull
  public final PullRefreshLayout signBasePullRefreshLayout;

  @NonNull
  public final RecyclerView signBaseRecyclerView;

  @NonNull
  public final TextView signSwichImgTxt;

  /**
   * The current model, read back through getViewModel; it stays null until setViewModel stores
   * one.
   */
  @Bindable
  protected ProductListModel mViewModel;

  /**
   * Receives the views the subclass has already located in the layout, in this fixed parameter
   * order, plus the number of observable fields the subclass will watch. A subclass must pass the
   * views in exactly this order, or fields would hold the wrong view.
   */
  protected ActiveProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cartImg, DrawerLayout drawerLayout, EditText productHeightPrice,
      EditText productLowPrice, TextView productRightCacel, LinearLayout productRightExpend,
      ImageView productRightExpendImg, RecyclerView productRightMenuRecyclerView,
      RecyclerView productRightPingpaiRecyclerView, TextView productRightSure,
      TextView searchTxtContentDefault, ConstraintLayout signBaseCart, TextView signBaseContent,
      DropDownView signBaseDropDownView, LinearLayout signBaseLayLeft,
      LinearLayout signBaseLayRight, PullRefreshLayout signBasePullRefreshLayout,
      RecyclerView signBaseRecyclerView, TextView signSwichImgTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartImg = cartImg;
    this.drawerLayout = drawerLayout;
    this.productHeightPrice = productHeightPrice;
    this.productLowPrice = productLowPrice;
    this.productRightCacel = productRightCacel;
    this.productRightExpend = productRightExpend;
    this.productRightExpendImg = productRightExpendImg;
    this.productRightMenuRecyclerView = productRightMenuRecyclerView;
    this.productRightPingpaiRecyclerView = productRightPingpaiRecyclerView;
    this.productRightSure = productRightSure;
    this.searchTxtContentDefault = searchTxtContentDefault;
    this.signBaseCart = signBaseCart;
    this.signBaseContent = signBaseContent;
    this.signBaseDropDownView = signBaseDropDownView;
    this.signBaseLayLeft = signBaseLayLeft;
    this.signBaseLayRight = signBaseLayRight;
    this.signBasePullRefreshLayout = signBasePullRefreshLayout;
    this.signBaseRecyclerView = signBaseRecyclerView;
    this.signSwichImgTxt = signSwichImgTxt;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind so the views show
   * its values.
   */
  public abstract void setViewModel(@Nullable ProductListModel viewModel);

  @Nullable
  public ProductListModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActiveProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiveProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true. Root may be
    // null, in which case the view is created without parent layout parameters.
    return ViewDataBinding.<ActiveProductListBinding>inflateInternal(inflater, R.layout.active_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActiveProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and does not attach it, so the caller must add the root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiveProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActiveProductListBinding>inflateInternal(inflater, R.layout.active_product_list, null, false, component);
  }

  public static ActiveProductListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActiveProductListBinding)bind(component, view, R.layout.active_product_list);
  }
}
