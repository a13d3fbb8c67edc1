/*
 * Abstract binding for active_product_list_item2, holding seventeen views of a product card as
 * final fields plus a ProductListItem variable. A generated subclass passes the views in through
 * the protected constructor. The static inflate and bind methods all reach ViewDataBinding's
 * inflateInternal or bind with R.layout.active_product_list_item2, so the layout id alone chooses
 * which concrete binding the mapper returns.
 */
package com.galletec.club.module_msg.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletec.club.module_base.widget.NoTouchRecyclerView;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.ui.viewmodel.ProductListItem;

import me.goldze.mvvmhabit.widget.RoundCornerImageView;

/**
 * Binding for active_product_list_item2, the grid card of the product list.
 */
public abstract class ActiveProductListItem2Binding extends ViewDataBinding {
  /**
   * Two label lists of the type NoTouchRecyclerView; the names keep the spelling prodict from
   * their view ids.
   */
  @NonNull
  public final NoTouchRecyclerView prodictItemLableRv1;

  @NonNull
  public final NoTouchRecyclerView prodictItemLableRv2;

  /**
   * The price, count and title TextViews are only handed out here; with no expressions in the
   * binding, callers set their text themselves.
   */
  @NonNull
  public final TextView productItemEsSortPrice;

  @NonNull
  public final TextView productItemGoodsEvaluateNum;

  @NonNull
  public final TextView productItemGoodsFavorableCommentNum;

  @NonNull
  public final TextView productItemGoodsSalesNumt;

  @NonNull
  public final TextView productItemLinePrice;

  @NonNull
  public final TextView productItemSpecText;

  @NonNull
  public final TextView productItemTitle;

  /**
   * Field names follow the layout's view ids. This card's cart image is
   * productListItem2AddCatrtImg, while the image and status views still carry prodyctListItem1
   * names.
   */
  @NonNull
  public final ImageView productListItem2AddCatrtImg;

  @NonNull
  public final TextView productListItemFenxiaoFq;

  @NonNull
  public final LinearLayout productListItemFenxiaoLay;

  @NonNull
  public final TextView productListItemFenxiaoZq;

  @NonNull
  public final ImageView prodyctListItem1LackRoundImg;

  /**
   * The field is typed as ConstraintLayout despite the Img suffix, because the type comes from the
   * view's class in the layout and not from its id.
   */
  @NonNull
  public final ConstraintLayout prodyctListItem1LackStatusImg;

  @NonNull
  public final TextView prodyctListItem1LackStatusTxt;

  /**
   * A RoundCornerImageView from mvvmhabit, which makes it the one view of that type in the card.
   */
  @NonNull
  public final RoundCornerImageView prodyctListItem1RoundImg;

  /**
   * The variable is protected so that only the subclass assigns it, in setViewModel.
   */
  @Bindable
  protected ProductListItem mViewModel;

  /**
   * The parameters run in field-name order, and a subclass must pass its casts in exactly this
   * order or the views land in the wrong fields.
   */
  protected ActiveProductListItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, NoTouchRecyclerView prodictItemLableRv1,
      NoTouchRecyclerView prodictItemLableRv2, TextView productItemEsSortPrice,
      TextView productItemGoodsEvaluateNum, TextView productItemGoodsFavorableCommentNum,
      TextView productItemGoodsSalesNumt, TextView productItemLinePrice,
      TextView productItemSpecText, TextView productItemTitle, ImageView productListItem2AddCatrtImg,
      TextView productListItemFenxiaoFq, LinearLayout productListItemFenxiaoLay,
      TextView productListItemFenxiaoZq, ImageView prodyctListItem1LackRoundImg,
      ConstraintLayout prodyctListItem1LackStatusImg, TextView prodyctListItem1LackStatusTxt,
      RoundCornerImageView prodyctListItem1RoundImg) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.prodictItemLableRv1 = prodictItemLableRv1;
    this.prodictItemLableRv2 = prodictItemLableRv2;
    this.productItemEsSortPrice = productItemEsSortPrice;
    this.productItemGoodsEvaluateNum = productItemGoodsEvaluateNum;
    this.productItemGoodsFavorableCommentNum = productItemGoodsFavorableCommentNum;
    this.productItemGoodsSalesNumt = productItemGoodsSalesNumt;
    this.productItemLinePrice = productItemLinePrice;
    this.productItemSpecText = productItemSpecText;
    this.productItemTitle = productItemTitle;
    this.productListItem2AddCatrtImg = productListItem2AddCatrtImg;
    this.productListItemFenxiaoFq = productListItemFenxiaoFq;
    this.productListItemFenxiaoLay = productListItemFenxiaoLay;
    this.productListItemFenxiaoZq = productListItemFenxiaoZq;
    this.prodyctListItem1LackRoundImg = prodyctListItem1LackRoundImg;
    this.prodyctListItem1LackStatusImg = prodyctListItem1LackStatusImg;
    this.prodyctListItem1LackStatusTxt = prodyctListItem1LackStatusTxt;
    this.prodyctListItem1RoundImg = prodyctListItem1RoundImg;
  }

  /**
   * The subclass decides whether a new item triggers a rebind.
   */
  public abstract void setViewModel(@Nullable ProductListItem viewModel);

  @Nullable
  public ProductListItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActiveProductListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiveProductListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the card is added to root; list adapters usually pass false and
    // let the list attach it.
    return ViewDataBinding.<ActiveProductListItem2Binding>inflateInternal(inflater, R.layout.active_product_list_item2, root, attachToRoot, component);
  }

  @NonNull
  public static ActiveProductListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiveProductListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the card without any layout parameters from a
    // parent.
    return ViewDataBinding.<ActiveProductListItem2Binding>inflateInternal(inflater, R.layout.active_product_list_item2, null, false, component);
  }

  public static ActiveProductListItem2Binding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveProductListItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from active_product_list_item2, or the returned binding is of another
    // type and the cast fails.
    return (ActiveProductListItem2Binding)bind(component, view, R.layout.active_product_list_item2);
  }
}
