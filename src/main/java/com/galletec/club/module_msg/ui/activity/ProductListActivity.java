/*
 * Shows a paged product list for a category, type or search keyword. Sort headers sit in a
 * drop-down bar, and a right-side drawer holds price, label and brand filters. Each header tap or
 * drawer confirmation becomes a call to viewModel.setQueryStation with a sort flag and filter
 * values. A change of uc.isRefersh then appends the page to contentBeans, rebuilds the drawer
 * options and updates the list adapter. A change of uc.swichImg rebuilds the list from
 * contentBeans, either as a two-column grid or as a single column. Pull-down refresh and pull-up
 * load set productRequest's page number before querying, and the header views and drawer adapters
 * must be created in initData before any result arrives.
 */
package com.galletec.club.module_msg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.gyf.immersionbar.ImmersionBar;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductMenuBean;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_base.widget.pullrefresh.RefreshMode;
import com.galletec.club.module_msg.BR;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.databinding.ActiveProductListBinding;
import com.galletec.club.module_msg.ui.apdapter.ProductDropdownAdapter;
import com.galletec.club.module_msg.ui.apdapter.ProductListAdapter;
import com.galletec.club.module_msg.ui.apdapter.ProductListAdapter2;
import com.galletec.club.module_msg.ui.apdapter.ProductShaiXuanBrandsAdapter;
import com.galletec.club.module_msg.ui.apdapter.ProductShaiXuanLabelVOAdapter;
import com.galletec.club.module_msg.ui.viewmodel.ProductListModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;

@Route(path = "/product/ProductList")
public class ProductListActivity extends BaseActivity<ActiveProductListBinding, ProductListModel> {
    /**
     * Filled from the launching Intent's string extras by the generated injector; any of the three
     * may be null, and all are handed to viewModel.iniData unchanged.
     */
    @Autowired(name = "cateId")
    String cateId; // 商品类目ID

    @Autowired(name = "typeId")
    String typeId;

    @Autowired(name = "keywords")
    String keywords; // 关键词

    /**
     * Sort options of the drop-down panel, filled once in dropdownInit; each entry's id is sent to
     * setQueryStation as the sort flag when its row is tapped.
     */
    private List<ProductMenuBean> menuBeans = new ArrayList<>();
    /**
     * The header strip shown while the panel is collapsed and the list shown while it is expanded;
     * both are inflated without a parent and handed to the drop-down view in dropdownInit.
     */
    private View collapsedView;
    private View expandedView;
    /**
     * Header labels and icons looked up from collapsedView in dropdownInit; setShaixuanStatus
     * recolours them, so dropdownInit must run before it.
     */
    private TextView sign_base_header_zh_txt;
    private TextView sign_base_header_xl_txt;
    private TextView sign_base_header_jg_txt;
    private TextView sign_base_header_xs_txt;
    private ImageView sign_base_header_zh_down;
    private ImageView sign_base_header_jg_img;
    private ImageView sign_base_header_xs_img;
    private ProductDropdownAdapter dropdownAdapter;
    /**
     * Adapters for the single-column list (adapter) and the two-column grid (adapter2);
     * setShowStatus replaces them on a layout switch and otherwise creates them only when missing.
     */
    private ProductListAdapter adapter;
    private ProductListAdapter2 adapter2;

    /**
     * Every product loaded since the last refresh, in page order; the isRefersh observer clears it
     * on a refresh and appends each page, and a layout switch copies it into the new adapter.
     */
    private List<ProductInfoBean.EsGoodsBean.ContentBean> contentBeans = new ArrayList<>();
    public ProductShaiXuanBrandsAdapter brandsAdapter;
    private ProductShaiXuanLabelVOAdapter labelVOAdapter;
    /**
     * Full brand list from the latest response, kept so the expand toggle can switch between its
     * first 8 entries and all of them.
     */
    private List<ProductInfoBean.BrandsBean> mbrandsBeans = new ArrayList<>();
    /**
     * Subscription to ProductMenuBean events on the RxBus; it is registered with RxSubscriptions
     * in initData and removed in onDestroy.
     */
    private Disposable disposable;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.active_product_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        GrowingIO.getInstance().setPageName(this, "商品列表页");
        // A JSONException while building the pageview payload only prints the stack trace, and the
        // rest of the screen still initialises.
        try {
            viewModel.track("pageview", viewModel.getComJSONObjec()
                    .put("pageType_var", "二级页面")
                    .put("pageName_var", "商品列表页"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Header views, drawer adapters and refresh listeners are set up before the first query,
        // so the code that later fills them finds them in place.
        dropdownInit();
        shaiXuanRightInit();
        iniPullRefreshLayout();
        // 商品列表初始化数据
        viewModel.iniData(cateId, typeId, keywords);
        // 通过搜索进入时记录搜索状态和关键词
        if (keywords != null && !TextUtils.isEmpty(keywords)) {
            viewModel.isSearch.set(true);
            viewModel.keywords.set(keywords);
        }

        // Any ProductMenuBean posted on the global bus closes this screen, and the event's content
        // is ignored; RxUtils' scheduler transformer is applied before delivery.
        disposable = RxBus.getDefault().toObservable(ProductMenuBean.class).compose(RxUtils.schedulersTransformer()) //线程调度
                .subscribe(new Consumer<ProductMenuBean>() {
                    @Override
                    public void accept(ProductMenuBean userInfo) throws Exception {
                        finish();
                    }
                });
        RxSubscriptions.add(disposable);
        // The adapters read viewModel.isDistributor at the moment they are created, so this result
        // affects only adapters built after it arrives.
        viewModel.loginIsDistributor();
    }

    /**
     * 初始化加载更多
     */
    public void iniPullRefreshLayout() {
        // BOTH enables pull-down refresh and pull-up load more on the same layout.
        binding.signBasePullRefreshLayout.setRefreshMode(RefreshMode.BOTH);
        binding.signBasePullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page numbers start at 0, so a refresh restarts from the first page; the true
                // flag, against false in onLoad, marks this query as a refresh.
                viewModel.productRequest.get().setPageNum(0);
                viewModel.queryListDatas(true);
                // The spinner is stopped right away rather than when the response arrives.
                binding.signBasePullRefreshLayout.setRefreshing(false);
            }
        });

        binding.signBasePullRefreshLayout.setOnLoadListener(new PullRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The load indicator is cleared before the page check, so it also stops when
                // nothing more is requested.
                binding.signBasePullRefreshLayout.setLoading(false);
                // Pages are zero-based. With totalPages 3 the pages are 0, 1 and 2, so at pageNum
                // 2 the test 2 >= 3 - 1 holds and only the toast is shown. At pageNum 1 the number
                // becomes 2 and that page is requested.
                if (viewModel.productRequest.get().getPageNum() >= viewModel.productInfo.get().getEsGoods().getTotalPages() - 1) {
                    ToastUtils.showShort("到底了~");
                } else {
                    viewModel.productRequest.get().setPageNum(viewModel.productRequest.get().getPageNum() + 1);
                    viewModel.queryListDatas(false);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 切换布局显示
        viewModel.uc.swichImg.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // true tells setShowStatus to build a fresh adapter and layout manager for the new
                // mode from contentBeans, rather than apply only the latest page.
                setShowStatus(true);
            }
        });

        viewModel.uc.isRefersh.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isRefersh) {
                // A refresh drops the earlier pages before the new page is appended.
                if (isRefersh) {
                    contentBeans.clear();
                }
                if (viewModel.productInfo != null && viewModel.productInfo.get() != null && viewModel.productInfo.get().getEsGoods() != null) {
                    // getContent holds only the current page, so contentBeans grows page by page;
                    // two pages of 10 items leave 20 entries.
                    contentBeans.addAll(viewModel.productInfo.get().getEsGoods().getContent());
                }
                if (viewModel.productInfo != null && viewModel.productInfo.get() != null) {
                    // The drawer's label and brand options are rebuilt from every response,
                    // including load-more pages.
                    shaiXuanRightDataInit(viewModel.productInfo.get().getGoodsLabelVOList(), viewModel.productInfo.get().getBrands());
                }
                // false makes setShowStatus reuse the current adapter and apply only the latest
                // page.
                setShowStatus(false);
            }
        });
    }

    /**
     * 筛选右侧数据初始化
     */
    private void shaiXuanRightInit() {
        // Both adapters start empty, and shaiXuanRightDataInit fills them once a response arrives.
        brandsAdapter = new ProductShaiXuanBrandsAdapter(new ArrayList<>());
        labelVOAdapter = new ProductShaiXuanLabelVOAdapter(new ArrayList<>());
        // Labels and brands are laid out three per row.
        binding.productRightMenuRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.productRightPingpaiRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        brandsAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        labelVOAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        binding.productRightMenuRecyclerView.setAdapter(labelVOAdapter);
        labelVOAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the selection in the adapter; no request is sent until the confirm
                // button is tapped.
                labelVOAdapter.setDefaultSelectIndex(position);
                labelVOAdapter.refershData();
            }
        });
        binding.productRightPingpaiRecyclerView.setAdapter(brandsAdapter);
        brandsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                brandsAdapter.setDefaultSelectIndex(position);
                brandsAdapter.refershData();
            }
        });
        binding.productRightExpend.setOnClickListener(sss -> {
            viewModel.priceModel.set(0);
        });
        // The arrow starts unrotated, matching the shortened brand list that shaiXuanRightDataInit
        // shows when there are 10 or more brands.
        binding.productRightExpendImg.setRotation(0);
        // 清空品牌和标签的选中项
        binding.productRightCacel.setOnClickListener(sss -> {
            brandsAdapter.clearSelectIndexs();
            labelVOAdapter.clearSelectIndexs();
        });
        // 确定筛选数据
        binding.productRightSure.setOnClickListener(sss -> {
            shaiXuanRightQueryDatas();
        });

        // 展开或收起品牌列表
        binding.productRightExpend.setOnClickListener(sss -> {
            // More than 9 rows on screen means the full list is open. In that case it collapses to
            // the first 8 entries of mbrandsBeans and the arrow turns back from -180 to 0;
            // otherwise the full list is shown and the arrow turns to 180.
            if (brandsAdapter.getData().size() > 9) {
                List<ProductInfoBean.BrandsBean> brandsBeans = new ArrayList<>();
                brandsBeans.addAll(mbrandsBeans.subList(0, 8));
                ObjectAnimator.ofFloat(binding.productRightExpendImg, View.ROTATION.getName(), -180, 0).start();
                brandsAdapter.setNewData(brandsBeans);
            } else {
                ObjectAnimator.ofFloat(binding.productRightExpendImg, View.ROTATION.getName(), 180).start();
                brandsAdapter.setNewData(mbrandsBeans);
            }
        });
    }

    /**
     * 品牌筛选结果查询操作
     */
    private void shaiXuanRightQueryDatas() {
        List<Integer> labelVOIds = new ArrayList<>();// 标签ID集合
        List<Integer> brandIds = new ArrayList<>();// 品牌ID集合
        // Prices are read as trimmed text, and the checks below require both of them or neither.
        String lowPrice = binding.productLowPrice.getText().toString().trim();
        String highPrice = binding.productHeightPrice.getText().toString().trim();
        // 最低价格为空显示提示
        if (!StringUtils.isEmpty(highPrice) && StringUtils.isEmpty(lowPrice)) {
            ToastUtils.showShort("请输入最低价");
            return;
        }
        // 最高价格为空显示提示
        if (!StringUtils.isEmpty(lowPrice) && StringUtils.isEmpty(highPrice)) {
            ToastUtils.showShort("请输入最高价格");
            return;
        }
        // 最高价格须大于最低价格
        if (!(StringUtils.isEmpty(highPrice)) && !StringUtils.isEmpty(lowPrice) && comparePrice(highPrice, lowPrice) < 1) {
            ToastUtils.showShort("最高价须大于最低价");
            return;
        }
        // The drawer closes only after the prices pass validation; a failed check returns with the
        // drawer still open.
        binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        if (!labelVOAdapter.getDefaultSelectIndex().isEmpty()) {
            boolean isOwn = false;// 自营标签
            boolean isRedeem = false;// 积分抵扣
            for (Integer integer : labelVOAdapter.getDefaultSelectIndex()) {
                // Selected positions index into the adapter's data. The two synthetic entries
                // added in shaiXuanRightDataInit are matched by name and turned into request
                // flags, and every other label contributes its goodsLabelId.
                if ("自营商品".equals(labelVOAdapter.getData().get(integer).getLabelName())) {
                    isOwn = true;
                } else if ("积分抵扣".equals(labelVOAdapter.getData().get(integer).getLabelName())) {
                    isRedeem = true;
                } else {
                    labelVOIds.add((labelVOAdapter.getData().get(integer).getGoodsLabelId()));
                }
            }
            // Company type and points flag are written on every confirm, so deselecting those
            // labels also clears the flags from the request.
            if (isOwn) {
                viewModel.productRequest.get().setCompanyType("0");
            } else {
                viewModel.productRequest.get().setCompanyType("");
            }
            if (isRedeem) {
                viewModel.productRequest.get().setPointsUsageFlag(true);
            } else {
                viewModel.productRequest.get().setPointsUsageFlag(false);
            }
        } else {
            viewModel.productRequest.get().setCompanyType("");
            viewModel.productRequest.get().setPointsUsageFlag(false);
        }


        // 组合品牌ID
        if (!brandsAdapter.getDefaultSelectIndex().isEmpty()) {
            for (Integer integer : brandsAdapter.getDefaultSelectIndex()) {
                brandIds.add((brandsAdapter.getData().get(integer).getBrandId()));
            }
            // Brand ids are written to the request only when at least one brand is selected;
            // otherwise the request's brandIds stay as they were, though an empty list is still
            // passed to setQueryStation.
            viewModel.productRequest.get().setBrandIds(brandIds);
        }
        // 4 highlights the filter header and resets the sort headers.
        setShaixuanStatus(4);
        // The current sort flag is passed back so filtering keeps the ordering, and the prices go
        // through as the validated text.
        viewModel.setQueryStation(true, viewModel.productRequest.get().getSortFlag(), labelVOIds, highPrice, lowPrice, brandIds);
    }

    /**
     * 按数值比较价格，无法解析时按文本比较
     */
    private static int comparePrice(String first, String second) {
        try {
            // BigDecimal compares by value, so "100" against "20" gives 1 and "1.0" against "1"
            // gives 0.
            return new BigDecimal(first).compareTo(new BigDecimal(second));
        } catch (NumberFormatException e) {
            // Text that does not parse falls back to String order; for example "abc" against "abd"
            // gives a negative value, which the caller treats as not greater.
            return first.compareTo(second);
        }
    }

    /**
     * 数据初始化
     */
    private void shaiXuanRightDataInit(List<ProductInfoBean.GoodsLabelVOList> labelVOList, List<ProductInfoBean.BrandsBean> brandsBeans) {

        // A missing label list is replaced with an empty one so the two synthetic labels can still
        // be inserted.
        if (labelVOList == null) {
            labelVOList = new ArrayList<>();
        }
        // The full brand list is kept for the expand toggle, since the adapter may receive only a
        // shortened copy below.
        mbrandsBeans = brandsBeans;

        // 将自营商品和积分抵扣加入筛选列表中
        ProductInfoBean.GoodsLabelVOList goodsLabelVOListWithSelf = new ProductInfoBean.GoodsLabelVOList();
        goodsLabelVOListWithSelf.setLabelName("自营商品");
        ProductInfoBean.GoodsLabelVOList goodsLabelVOListWithPoints = new ProductInfoBean.GoodsLabelVOList();
        goodsLabelVOListWithPoints.setLabelName("积分抵扣");

        // The two synthetic entries go into the passed list itself at positions 0 and 1, ahead of
        // the labels from the response; shaiXuanRightQueryDatas recognises them by name.
        labelVOList.add(0, goodsLabelVOListWithSelf);
        labelVOList.add(1, goodsLabelVOListWithPoints);
        labelVOAdapter.setNewData(labelVOList);

        // 品牌少于10个时隐藏展开按钮
        if (brandsBeans.size() < 10) {
            binding.productRightExpend.setVisibility(View.INVISIBLE);
            brandsAdapter.setNewData(brandsBeans);
        } else {
            binding.productRightExpend.setVisibility(View.VISIBLE);
            List<ProductInfoBean.BrandsBean> brandsBeans2 = new ArrayList<>();
            // With 10 or more brands, only the first 8 are shown until the expand button is
            // tapped; for example, 12 brands show entries 0 to 7.
            brandsBeans2.addAll(brandsBeans.subList(0, 8));
            brandsAdapter.setNewData(brandsBeans2);
        }
    }


    /**
     * 初始化整合后的下拉列表头的逻辑
     */
    public void dropdownInit() {
        // 获取自定义 headerView 和 expandedView
        collapsedView = LayoutInflater.from(this).inflate(R.layout.product_dropdown_header, null, false);
        expandedView = LayoutInflater.from(this).inflate(R.layout.product_dropdown_expanded, null, false);
        // Each id is the sort flag sent when its row is tapped; flags 2 and 3 come from the price
        // header and 4 from the sales header instead.
        menuBeans.add(new ProductMenuBean("综合", 0));
        menuBeans.add(new ProductMenuBean("最新", 1));
        menuBeans.add(new ProductMenuBean("评论数", 5));
        menuBeans.add(new ProductMenuBean("好评", 6));
        menuBeans.add(new ProductMenuBean("收藏", 7));

        dropdownAdapter = new ProductDropdownAdapter(menuBeans);
        dropdownAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        dropdownAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dropdownAdapter.setDefaultSelectIndex(position);
                // Choosing a drop-down sort leaves price mode, so the next price tap starts again
                // at 2.
                viewModel.priceModel.set(0);
                // The tap also toggles the panel, so choosing a row while the panel is open closes
                // it.
                if (binding.signBaseDropDownView.isExpanded()) {
                    binding.signBaseDropDownView.collapseDropDown();
                } else {
                    binding.signBaseDropDownView.expandDropDown();
                }
                sign_base_header_zh_txt.setText(menuBeans.get(position).getName());
                // The chosen sort is queried with empty label, brand and price values, without
                // touching the drawer's selections.
                viewModel.setQueryStation(true, menuBeans.get(position).getId(), new ArrayList<>(), "", "", new ArrayList<>());
                setShaixuanStatus(0);
            }
        });
        RecyclerView recyclerView = (RecyclerView) expandedView.findViewById(R.id.openDoor_layout_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dropdownAdapter);
        // 设置自定义 headerView 和 expandedView
        binding.signBaseDropDownView.setHeaderView(collapsedView);
        binding.signBaseDropDownView.setExpandedView(expandedView);
        // 设置下拉列表内事件逻辑
        LinearLayout sign_base_header_zh = collapsedView.findViewById(R.id.sign_base_header_zh);
        LinearLayout sign_base_header_xl = collapsedView.findViewById(R.id.sign_base_header_xl);
        LinearLayout sign_base_header_jg = collapsedView.findViewById(R.id.sign_base_header_jg);
        LinearLayout sign_base_header_sx = collapsedView.findViewById(R.id.sign_base_header_sx);
        sign_base_header_zh_txt = collapsedView.findViewById(R.id.sign_base_header_zh_txt);
        sign_base_header_xl_txt = collapsedView.findViewById(R.id.sign_base_header_xl_txt);
        sign_base_header_jg_txt = collapsedView.findViewById(R.id.sign_base_header_jg_txt);
        sign_base_header_xs_txt = collapsedView.findViewById(R.id.sign_base_header_xs_txt);
        sign_base_header_zh_down = collapsedView.findViewById(R.id.sign_base_header_zh_down);
        sign_base_header_jg_img = collapsedView.findViewById(R.id.sign_base_header_jg_img);
        sign_base_header_xs_img = collapsedView.findViewById(R.id.sign_base_header_xs_img);
        // 综合
        sign_base_header_zh.setOnClickListener(sss -> {
            // Tapping the header while the panel is open closes it and turns the arrow red. If a
            // price sort was active, the query returns to sort 0 and the first row is marked as
            // selected.
            if (binding.signBaseDropDownView.isExpanded()) {
                binding.signBaseDropDownView.collapseDropDown();
                sign_base_header_zh_down.setImageResource(R.drawable.search_down_red_icon);
                if (viewModel.priceModel.get() != 0) {
                    viewModel.setQueryStation(true, 0, new ArrayList<>(), "", "", new ArrayList<>());
                    dropdownAdapter.setDefaultSelectIndex(0);
                }
            } else {
                sign_base_header_zh_down.setImageResource(R.drawable.search_down_gray_icon);
                binding.signBaseDropDownView.expandDropDown();
            }
            // Price mode is reset only after the check above has read the mode that was active
            // before this tap.
            viewModel.priceModel.set(0);
            setShaixuanStatus(0);
        });
        // 销量
        sign_base_header_xl.setOnClickListener(sss -> {
            setShaixuanStatus(1);
            viewModel.priceModel.set(0);
            viewModel.setQueryStation(true, 4, new ArrayList<>(), "", "", new ArrayList<>());
        });
        // 价格
        sign_base_header_jg.setOnClickListener(sss -> {
            // Price mode cycles from 0 to 2 and then alternates between 2 and 3, so taps send sort
            // 2, then 3, then 2 again. Any other value goes back to 0 and leaves the header
            // colours as they were.
            if (viewModel.priceModel.get() == 0) {
                viewModel.priceModel.set(2);
                setShaixuanStatus(2);
            } else if (viewModel.priceModel.get() == 2) {
                viewModel.priceModel.set(3);
                setShaixuanStatus(3);
            } else if (viewModel.priceModel.get() == 3) {
                viewModel.priceModel.set(2);
                setShaixuanStatus(2);
            } else {
                viewModel.priceModel.set(0);
            }
            // The sort flag sent is the new price mode, and the drawer filters are passed empty.
            viewModel.setQueryStation(true, viewModel.priceModel.get(), new ArrayList<>(), "", "", new ArrayList<>());
        });
        // 筛选
        sign_base_header_sx.setOnClickListener(sss -> {
            // Only opens the filter drawer; nothing is queried until its confirm button is tapped.
            binding.drawerLayout.openDrawer(Gravity.END);
        });
    }


    /**
     * 设置筛选的状态
     */
    public void setShaixuanStatus(int type) {
        // Turns one header red and resets the others: 0 is the drop-down header, 1 sales, 2 and 3
        // price with the low and up icons, and 4 the filter header with its red icon. Any other
        // value changes nothing.
        switch (type) {
            case 0:
                sign_base_header_zh_txt.setTextColor(getColor(R.color.color_E60000));
                sign_base_header_zh_down.setImageResource(R.drawable.search_down_red_icon);
                sign_base_header_xl_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_jg_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_xs_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_jg_img.setImageResource(R.drawable.search_price_default_icon);
                sign_base_header_xs_img.setImageResource(R.drawable.product_list_select_icon);
                break;
            case 1:
                sign_base_header_zh_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_zh_down.setImageResource(R.drawable.search_down_gray_icon);
                sign_base_header_xl_txt.setTextColor(getColor(R.color.color_E60000));
                sign_base_header_jg_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_xs_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_jg_img.setImageResource(R.drawable.search_price_default_icon);
                sign_base_header_xs_img.setImageResource(R.drawable.product_list_select_icon);
                break;
            case 2:
                sign_base_header_zh_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_zh_down.setImageResource(R.drawable.search_down_gray_icon);
                sign_base_header_xl_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_jg_txt.setTextColor(getColor(R.color.color_E60000));
                sign_base_header_xs_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_jg_img.setImageResource(R.drawable.search_price_low_icon);
                sign_base_header_xs_img.setImageResource(R.drawable.product_list_select_icon);
                break;
            case 3:
                sign_base_header_zh_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_zh_down.setImageResource(R.drawable.search_down_gray_icon);
                sign_base_header_xl_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_jg_txt.setTextColor(getColor(R.color.color_E60000));
                sign_base_header_xs_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_jg_img.setImageResource(R.drawable.search_price_up_icon);
                sign_base_header_xs_img.setImageResource(R.drawable.product_list_select_icon);
                break;
            case 4:
                sign_base_header_zh_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_zh_down.setImageResource(R.drawable.search_down_gray_icon);
                sign_base_header_xl_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_jg_txt.setTextColor(getColor(R.color.color_1A1A1A));
                sign_base_header_xs_txt.setTextColor(getColor(R.color.color_E60000));
                sign_base_header_jg_img.setImageResource(R.drawable.search_price_default_icon);
                sign_base_header_xs_img.setImageResource(R.drawable.product_list_select_red_icon);
                break;
        }
    }

    /**
     * 设置展示的布局
     */
    public void setShowStatus(boolean isrefresh) {
        // One map is shared by the item-click listeners created in this call, and each tap
        // overwrites its skuId before opening the detail page.
        Map maps = new HashMap<>();
        // isRefresh 用来判断是否为刷新布局类型的操作
        if (isrefresh) {
            // 大图显示样式
            if (viewModel.uc.swichImg.getValue() != null && viewModel.uc.swichImg.getValue()) {
                binding.signSwichImgTxt.setText("小图");
                // A new adapter is made on every layout switch, carrying the distributor flag as
                // it stands at that moment.
                adapter2 = new ProductListAdapter2(viewModel.isDistributor.get());
                binding.signBaseRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                binding.signBaseRecyclerView.setAdapter(adapter2);
                if (viewModel.productInfo.get() != null && viewModel.productInfo.get().getEsGoods() != null && !viewModel.productInfo.get().getEsGoods().isEmpty()) {
                    // A copy of contentBeans is passed, so the adapter's list and contentBeans
                    // change independently; when the product page is empty, the error layout
                    // becomes the empty view.
                    adapter2.setNewData(new ArrayList<>(contentBeans));
                } else {
                    adapter2.setNewData(null);
                    View view = LayoutInflater.from(this).inflate(R.layout.error_page, null);
                    adapter2.setEmptyView(view);
                }
                adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Child views are routed by id: the cart icon adds that item, the
                        // fenxiao_fq view opens a page built from
                        // Api.MarkPath.PRODUCT_ADDRESS_FAQUAN, and fenxiao_zq only shows a toast.
                        if (view.getId() == R.id.product_list_item2_addCatrt_img) {
                            viewModel.addCart(adapter2.getData().get(position).getAdapterGoodsInfosBean());
                        } else if (view.getId() == R.id.product_list_item_fenxiao_fq) {
                            viewModel.openPage("https://m.shop.example" + Api.MarkPath.PRODUCT_ADDRESS_FAQUAN, "", "projectListClick", "商品列表页点击", "发圈");
                        } else if (view.getId() == R.id.product_list_item_fenxiao_zq) {
                            ToastUtils.showShort("请到小程序端操作");
                        }

                    }
                });
                adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the product detail route with the tapped item's goodsInfoId as
                        // skuId.
                        maps.put("skuId", adapter2.getData().get(position).getAdapterGoodsInfosBean().getGoodsInfoId());
                        ARouterUtil.getInstance().nationToByParmas("/product/ProducInfo", maps);
                    }
                });
            } else {
                binding.signSwichImgTxt.setText("大图");

                adapter = new ProductListAdapter(viewModel.isDistributor.get());
                binding.signBaseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                binding.signBaseRecyclerView.setAdapter(adapter);
                if (viewModel.productInfo.get() != null && viewModel.productInfo.get().getEsGoods() != null && !viewModel.productInfo.get().getEsGoods().isEmpty()) {
                    adapter.setNewData(new ArrayList<>(contentBeans));
                } else {
                    adapter.setNewData(null);
                    View view = LayoutInflater.from(this).inflate(R.layout.error_page, null);
                    adapter.setEmptyView(view);
                }
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.product_list_item_addCatrt_img) {
                            viewModel.addCart(ProductListActivity.this.adapter.getData().get(position).getAdapterGoodsInfosBean());
                        } else if (view.getId() == R.id.product_list_item_fenxiao_fq) {
                            viewModel.openPage("https://m.shop.example" + Api.MarkPath.PRODUCT_ADDRESS_FAQUAN, "", "projectListClick", "商品列表页点击", "发圈");
                        } else if (view.getId() == R.id.product_list_item_fenxiao_zq) {
                            ToastUtils.showShort("请到小程序端操作");
                        }

                    }
                });
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        maps.put("skuId", ProductListActivity.this.adapter.getData().get(position).getAdapterGoodsInfosBean().getGoodsInfoId());
                        ARouterUtil.getInstance().nationToByParmas("/product/ProducInfo", maps);
                    }
                });
            }
        } else {
            // 大图显示样式
            if (viewModel.uc.swichImg.getValue() != null && viewModel.uc.swichImg.getValue()) {
                binding.signSwichImgTxt.setText("小图");
                // On a data update the adapter is created only when this mode has none yet, so its
                // child-click listener is attached once; after a layout switch, the switch has
                // already built it.
                if (adapter2 == null) {
                    adapter2 = new ProductListAdapter2(viewModel.isDistributor.get());
                    binding.signBaseRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                    binding.signBaseRecyclerView.setAdapter(adapter2);
                    adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.product_list_item2_addCatrt_img) {
                                viewModel.addCart(adapter2.getData().get(position).getAdapterGoodsInfosBean());
                            } else if (view.getId() == R.id.product_list_item_fenxiao_fq) {
                                viewModel.openPage("https://m.shop.example" + Api.MarkPath.PRODUCT_ADDRESS_FAQUAN, "", "projectListClick", "商品列表页点击", "发圈");
                            } else if (view.getId() == R.id.product_list_item_fenxiao_zq) {
                                ToastUtils.showShort("请到小程序端操作");
                            }

                        }
                    });
                }
                // A refresh replaces the list with the latest page and a load-more appends it;
                // this reads the same isRefersh value the observer has just received.
                if (viewModel.uc.isRefersh != null && viewModel.uc.isRefersh.getValue()) {
                    if (viewModel.productInfo.get() != null && viewModel.productInfo.get().getEsGoods() != null && !viewModel.productInfo.get().getEsGoods().isEmpty()) {
                        adapter2.setNewData(viewModel.productInfo.get().getEsGoods().getContent());
                    } else {
                        adapter2.setNewData(null);
                        View view = LayoutInflater.from(this).inflate(R.layout.error_page, null);
                        adapter2.setEmptyView(view);
                    }
                } else {
                    // Appends only the newest page; the isRefersh observer adds the same page to
                    // contentBeans.
                    adapter2.addData(viewModel.productInfo.get().getEsGoods().getContent());
                }
                // The item-click listener is set again on every update, replacing the earlier one.
                adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        maps.put("skuId", adapter2.getData().get(position).getAdapterGoodsInfosBean().getGoodsInfoId());
                        ARouterUtil.getInstance().nationToByParmas("/product/ProducInfo", maps);
                    }
                });
            } else {
                binding.signSwichImgTxt.setText("大图");
                // The single-column list follows the same steps as the grid branch: create the
                // adapter only when missing, then replace or append the page.
                if (adapter == null) {
                    adapter = new ProductListAdapter(viewModel.isDistributor.get());
                    binding.signBaseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    binding.signBaseRecyclerView.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.product_list_item_addCatrt_img) {
                                viewModel.addCart(ProductListActivity.this.adapter.getData().get(position).getAdapterGoodsInfosBean());
                            } else if (view.getId() == R.id.product_list_item_fenxiao_fq) {
                                viewModel.openPage("https://m.shop.example" + Api.MarkPath.PRODUCT_ADDRESS_FAQUAN, "", "projectListClick", "商品列表页点击", "发圈");
                            } else if (view.getId() == R.id.product_list_item_fenxiao_zq) {
                                ToastUtils.showShort("请到小程序端操作");
                            }

                        }
                    });
                }
                if (viewModel.uc.isRefersh != null && viewModel.uc.isRefersh.getValue()) {
                    if (viewModel.productInfo.get() != null && viewModel.productInfo.get().getEsGoods() != null && !viewModel.productInfo.get().getEsGoods().isEmpty()) {
                        adapter.setNewData(viewModel.productInfo.get().getEsGoods().getContent());
                    } else {
                        adapter.setNewData(null);
                        View view = LayoutInflater.from(this).inflate(R.layout.error_page, null);
                        adapter.setEmptyView(view);
                    }
                } else {
                    adapter.addData(viewModel.productInfo.get().getEsGoods().getContent());
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        maps.put("skuId", ProductListActivity.this.adapter.getData().get(position).getAdapterGoodsInfosBean().getGoodsInfoId());
                        ARouterUtil.getInstance().nationToByParmas("/product/ProducInfo", maps);
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The cart count is requested one second after every resume, through a Handler on the main
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.queryCartNum();
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initImmersionbar() {
        // Uses white status and navigation bars with dark icons, fits the content inside the
        // system bars, and leaves keyboard handling off in the bar library.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //将订阅者从管理者中移除，防止内存泄露
        RxSubscriptions.remove(disposable);
    }
}
