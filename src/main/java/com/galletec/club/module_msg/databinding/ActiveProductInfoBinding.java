/*
 * Typed binding for the active_product_info layout: it holds a final reference to each listed
 * view, a bindable ProductInfoModel, and static factories that produce instances. inflate builds
 * the view tree from R.layout.active_product_info, and bind wraps a tree that already exists. Both
 * go through ViewDataBinding, whose mapper (DataBinderMapperImpl in this module) checks the root
 * tag and creates the concrete binding. That concrete subclass passes every view into the
 * protected constructor and implements setViewModel, while getViewModel reads the shared
 * mViewModel field. The inflate and bind overloads without a component use DataBindingUtil's
 * default component; the ones that take a component are marked deprecated.
 */
package com.galletec.club.module_msg.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.ui.viewmodel.ProductInfoModel;
import com.youth.banner.Banner;
import com.zhihu.matisse.internal.ui.widget.RoundedRectangleImageView;

import idea.analyzesystem.scrollview.IdeaScrollView;
import idea.analyzesystem.scrollview.IdeaViewPager;

import me.goldze.mvvmhabit.widget.CircleImageView;

import per.wsj.library.AndRatingBar;

/**
 * Abstract because setViewModel has no body here, so instances come from a concrete subclass that
 * supplies every view to the protected constructor.
 */
public abstract class ActiveProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CountdownView cvCountdownView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final IdeaScrollView ideaScrollView;

  @NonNull
  public final CircleImageView meHeadImg;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final RecyclerView productCupRecyclerView;

  @NonNull
  public final TextView productInfoAddcartTxt;

  @NonNull
  public final AndRatingBar productInfoAndRatingBar;

  @NonNull
  public final TextView productInfoBuyTxt;

  @NonNull
  public final ImageView productInfoCartImg;

  @NonNull
  public final LinearLayout productInfoCartLay;

  @NonNull
  public final TextView productInfoCartTxt;

  @NonNull
  public final ImageView productInfoCollectImg;

  @NonNull
  public final LinearLayout productInfoCollectLay;

  @NonNull
  public final TextView productInfoCollectTxt;

  @NonNull
  public final LinearLayout productInfoCupLay;

  @NonNull
  public final TextView productInfoCustomerName;

  @NonNull
  public final TextView productInfoDesTxt;

  @NonNull
  public final TextView productInfoDjysTxt;

  @NonNull
  public final RecyclerView productInfoEvaluationRecyclerView;

  @NonNull
  public final TextView productInfoEvaluationTxt;

  @NonNull
  public final TextView productInfoFenxiaoFq;

  @NonNull
  public final LinearLayout productInfoFenxiaoLay;

  @NonNull
  public final TextView productInfoFenxiaoZq;

  @NonNull
  public final LinearLayout productInfoFuwuLay;

  @NonNull
  public final TextView productInfoFuwuTxt;

  @NonNull
  public final LinearLayout productInfoGuigeLay;

  @NonNull
  public final TextView productInfoGuigeTxt;

  @NonNull
  public final TextView productInfoHaopinglvTxt;

  @NonNull
  public final TextView productInfoLinepriceTxt;

  @NonNull
  public final LinearLayout productInfoMarkingLay;

  @NonNull
  public final TextView productInfoMiaoshaRate;

  @NonNull
  public final LinearLayout productInfoNoDes;

  @NonNull
  public final TextView productInfoPingjiaTxt;

  @NonNull
  public final LinearLayout productInfoPingtuanLay;

  @NonNull
  public final TextView productInfoPriceTxt;

  @NonNull
  public final TextView productInfoStatuKey1Txt;

  @NonNull
  public final LinearLayout productInfoStatuKey2Lay;

  @NonNull
  public final TextView productInfoStatuKey2Txt;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * productViewDefault.
   */
  @NonNull
  public final View productInfoStatuKey2View;

  @NonNull
  public final TextView productInfoStatuKey3Txt;

  @NonNull
  public final TextView productInfoStatuValue1Txt;

  @NonNull
  public final TextView productInfoStatuValue2Txt;

  @NonNull
  public final TextView productInfoStatuValue3Txt;

  @NonNull
  public final TextView productInfoStatusTitleDes;

  @NonNull
  public final TextView productInfoStoreAttitude;

  @NonNull
  public final TextView productInfoStoreFans;

  @NonNull
  public final RoundedRectangleImageView productInfoStoreImg;

  @NonNull
  public final TextView productInfoStoreProductNum;

  @NonNull
  public final TextView productInfoStoreQuality;

  @NonNull
  public final TextView productInfoStoreScore;

  @NonNull
  public final TextView productInfoStoreSpeed;

  @NonNull
  public final TextView productInfoStoreTxt;

  @NonNull
  public final TextView productInfoStoreType;

  @NonNull
  public final TextView productInfoTitleTxt;

  @NonNull
  public final WebView productInfoWebview;

  @NonNull
  public final LinearLayout productInfoXianshouLay;

  @NonNull
  public final TextView productInfoXianshouTxt;

  @NonNull
  public final LinearLayout productInfoYuyueLay;

  @NonNull
  public final RecyclerView productMarkingRecyclerView;

  @NonNull
  public final TextView productStatusDes;

  @NonNull
  public final LinearLayout productStatusLay;

  @NonNull
  public final TextView productStatusSubtitile;

  @NonNull
  public final TextView productStatusTitile;

  @NonNull
  public final TextView productStatusXsNumTxt;

  @NonNull
  public final View productViewDefault;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout showGoodsEvalueteLay;

  @NonNull
  public final LinearLayout showGoodsEvalueteNoLay;

  @NonNull
  public final TextView signBaseContent;

  @NonNull
  public final LinearLayout signBaseHeaderParent;

  @NonNull
  public final LinearLayout signBaseHeaderRadioGroupLay;

  @NonNull
  public final LinearLayout signBaseLayLeft;

  @NonNull
  public final LinearLayout signBaseLayRight;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final IdeaViewPager viewPager;

  @Bindable
  protected ProductInfoModel mViewModel;

  /**
   * Only subclasses can call this constructor. Its arguments must line up with the fields in the
   * order given, because many of them share a type, so a swapped pair would still compile and bind
   * the wrong views.
   */
  protected ActiveProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CountdownView cvCountdownView, ImageView errorImg, TextView errorTv,
      IdeaScrollView ideaScrollView, CircleImageView meHeadImg, LinearLayout one,
      RecyclerView productCupRecyclerView, TextView productInfoAddcartTxt,
      AndRatingBar productInfoAndRatingBar, TextView productInfoBuyTxt,
      ImageView productInfoCartImg, LinearLayout productInfoCartLay, TextView productInfoCartTxt,
      ImageView productInfoCollectImg, LinearLayout productInfoCollectLay,
      TextView productInfoCollectTxt, LinearLayout productInfoCupLay,
      TextView productInfoCustomerName, TextView productInfoDesTxt, TextView productInfoDjysTxt,
      RecyclerView productInfoEvaluationRecyclerView, TextView productInfoEvaluationTxt,
      TextView productInfoFenxiaoFq, LinearLayout productInfoFenxiaoLay,
      TextView productInfoFenxiaoZq, LinearLayout productInfoFuwuLay, TextView productInfoFuwuTxt,
      LinearLayout productInfoGuigeLay, TextView productInfoGuigeTxt,
      TextView productInfoHaopinglvTxt, TextView productInfoLinepriceTxt,
      LinearLayout productInfoMarkingLay, TextView productInfoMiaoshaRate,
      LinearLayout productInfoNoDes, TextView productInfoPingjiaTxt,
      LinearLayout productInfoPingtuanLay, TextView productInfoPriceTxt,
      TextView productInfoStatuKey1Txt, LinearLayout productInfoStatuKey2Lay,
      TextView productInfoStatuKey2Txt, View productInfoStatuKey2View,
      TextView productInfoStatuKey3Txt, TextView productInfoStatuValue1Txt,
      TextView productInfoStatuValue2Txt, TextView productInfoStatuValue3Txt,
      TextView productInfoStatusTitleDes, TextView productInfoStoreAttitude,
      TextView productInfoStoreFans, RoundedRectangleImageView productInfoStoreImg,
      TextView productInfoStoreProductNum, TextView productInfoStoreQuality,
      TextView productInfoStoreScore, TextView productInfoStoreSpeed,
      TextView productInfoStoreTxt, TextView productInfoStoreType,
      TextView productInfoTitleTxt, WebView productInfoWebview,
      LinearLayout productInfoXianshouLay, TextView productInfoXianshouTxt,
      LinearLayout productInfoYuyueLay, RecyclerView productMarkingRecyclerView,
      TextView productStatusDes, LinearLayout productStatusLay, TextView productStatusSubtitile,
      TextView productStatusTitile, TextView productStatusXsNumTxt, View productViewDefault,
      RadioGroup radioGroup, LinearLayout showGoodsEvalueteLay,
      LinearLayout showGoodsEvalueteNoLay, TextView signBaseContent,
      LinearLayout signBaseHeaderParent, LinearLayout signBaseHeaderRadioGroupLay,
      LinearLayout signBaseLayLeft, LinearLayout signBaseLayRight, LinearLayout three,
      LinearLayout two, IdeaViewPager viewPager) {
    // Java requires this call first; ViewDataBinding keeps the component, the root view and the
    // number of observable local fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cvCountdownView = cvCountdownView;
    this.errorImg = errorImg;
    this.errorTv = errorTv;
    this.ideaScrollView = ideaScrollView;
    this.meHeadImg = meHeadImg;
    this.one = one;
    this.productCupRecyclerView = productCupRecyclerView;
    this.productInfoAddcartTxt = productInfoAddcartTxt;
    this.productInfoAndRatingBar = productInfoAndRatingBar;
    this.productInfoBuyTxt = productInfoBuyTxt;
    this.productInfoCartImg = productInfoCartImg;
    this.productInfoCartLay = productInfoCartLay;
    this.productInfoCartTxt = productInfoCartTxt;
    this.productInfoCollectImg = productInfoCollectImg;
    this.productInfoCollectLay = productInfoCollectLay;
    this.productInfoCollectTxt = productInfoCollectTxt;
    this.productInfoCupLay = productInfoCupLay;
    this.productInfoCustomerName = productInfoCustomerName;
    this.productInfoDesTxt = productInfoDesTxt;
    this.productInfoDjysTxt = productInfoDjysTxt;
    this.productInfoEvaluationRecyclerView = productInfoEvaluationRecyclerView;
    this.productInfoEvaluationTxt = productInfoEvaluationTxt;
    this.productInfoFenxiaoFq = productInfoFenxiaoFq;
    this.productInfoFenxiaoLay = productInfoFenxiaoLay;
    this.productInfoFenxiaoZq = productInfoFenxiaoZq;
    this.productInfoFuwuLay = productInfoFuwuLay;
    this.productInfoFuwuTxt = productInfoFuwuTxt;
    this.productInfoGuigeLay = productInfoGuigeLay;
    this.productInfoGuigeTxt = productInfoGuigeTxt;
    this.productInfoHaopinglvTxt = productInfoHaopinglvTxt;
    this.productInfoLinepriceTxt = productInfoLinepriceTxt;
    this.productInfoMarkingLay = productInfoMarkingLay;
    this.productInfoMiaoshaRate = productInfoMiaoshaRate;
    this.productInfoNoDes = productInfoNoDes;
    this.productInfoPingjiaTxt = productInfoPingjiaTxt;
    this.productInfoPingtuanLay = productInfoPingtuanLay;
    this.productInfoPriceTxt = productInfoPriceTxt;
    this.productInfoStatuKey1Txt = productInfoStatuKey1Txt;
    this.productInfoStatuKey2Lay = productInfoStatuKey2Lay;
    this.productInfoStatuKey2Txt = productInfoStatuKey2Txt;
    this.productInfoStatuKey2View = productInfoStatuKey2View;
    this.productInfoStatuKey3Txt = productInfoStatuKey3Txt;
    this.productInfoStatuValue1Txt = productInfoStatuValue1Txt;
    this.productInfoStatuValue2Txt = productInfoStatuValue2Txt;
    this.productInfoStatuValue3Txt = productInfoStatuValue3Txt;
    this.productInfoStatusTitleDes = productInfoStatusTitleDes;
    this.productInfoStoreAttitude = productInfoStoreAttitude;
    this.productInfoStoreFans = productInfoStoreFans;
    this.productInfoStoreImg = productInfoStoreImg;
    this.productInfoStoreProductNum = productInfoStoreProductNum;
    this.productInfoStoreQuality = productInfoStoreQuality;
    this.productInfoStoreScore = productInfoStoreScore;
    this.productInfoStoreSpeed = productInfoStoreSpeed;
    this.productInfoStoreTxt = productInfoStoreTxt;
    this.productInfoStoreType = productInfoStoreType;
    this.productInfoTitleTxt = productInfoTitleTxt;
    this.productInfoWebview = productInfoWebview;
    this.productInfoXianshouLay = productInfoXianshouLay;
    this.productInfoXianshouTxt = productInfoXianshouTxt;
    this.productInfoYuyueLay = productInfoYuyueLay;
    this.productMarkingRecyclerView = productMarkingRecyclerView;
    this.productStatusDes = productStatusDes;
    this.productStatusLay = productStatusLay;
    this.productStatusSubtitile = productStatusSubtitile;
    this.productStatusTitile = productStatusTitile;
    this.productStatusXsNumTxt = productStatusXsNumTxt;
    this.productViewDefault = productViewDefault;
    this.radioGroup = radioGroup;
    this.showGoodsEvalueteLay = showGoodsEvalueteLay;
    this.showGoodsEvalueteNoLay = showGoodsEvalueteNoLay;
    this.signBaseContent = signBaseContent;
    this.signBaseHeaderParent = signBaseHeaderParent;
    this.signBaseHeaderRadioGroupLay = signBaseHeaderRadioGroupLay;
    this.signBaseLayLeft = signBaseLayLeft;
    this.signBaseLayRight = signBaseLayRight;
    this.three = three;
    this.two = two;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete binding; the annotation allows a null model.
   */
  public abstract void setViewModel(@Nullable ProductInfoModel viewModel);

  /**
   * Returns the model last stored in mViewModel, or null before any is stored.
   */
  @Nullable
  public ProductInfoModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component; root and
   * attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActiveProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own component; it fixes
   * R.layout.active_product_info so the mapper selects this binding.
   */
  @NonNull
  @Deprecated
  public static ActiveProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result, and that binding is resolved
    // through the mapper, which checks the root view's tag.
    return ViewDataBinding.<ActiveProductInfoBinding>inflateInternal(inflater, R.layout.active_product_info, root, attachToRoot, component);
  }

  /**
   * Shortcut for detached inflation with the default component.
   */
  @NonNull
  public static ActiveProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiveProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach inflate the layout detached, so its root's layout_ attributes get
    // no LayoutParams until it is added to a parent.
    return ViewDataBinding.<ActiveProductInfoBinding>inflateInternal(inflater, R.layout.active_product_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from active_product_info, using the default component.
   */
  public static ActiveProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the view must not be null.
   */
  @Deprecated
  public static ActiveProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind goes through the mapper: a view with no tag throws RuntimeException, a
    // view tagged other than "layout/active_product_info_0" throws IllegalArgumentException, and
    // the cast expects the mapper to return an ActiveProductInfoBinding.
    return (ActiveProductInfoBinding)bind(component, view, R.layout.active_product_info);
  }
}
