/*
 * Builds the shop home screen: a banner, a horizontal category grid and a two-column product list,
 * with search, a cart button and a province/city/area picker that changes the city used for list
 * requests. When the fragment becomes visible, onUserVisible first fills the views from the reply
 * cached under "Main_Shops_Data", then starts a pull refresh. The refresh listener sets pagehttp
 * to 1, getListData asks the presenter, and the reply comes back through onShopIndexSuccess,
 * onReLoggedIn or onError. pagehttp is shared state: at 1 a reply replaces the screen content and
 * ends the refresh; above 1 it appends products and ends the load-more. The picker data is parsed
 * from province.json on a background thread started in initView and then handed to the main
 * thread.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.cart.YCartActivity;
import com.business.cn.medicalbusiness.uiy.yexcellent.activity.YCommodityListActivity;
import com.business.cn.medicalbusiness.uiy.yexcellent.adapter.TypeRvAdapter;
import com.business.cn.medicalbusiness.uiy.yexcellent.bean.ShopListBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.bean.JsonBean;
import com.business.cn.medicalbusiness.utils.GetJsonDataUtil;
import com.business.cn.medicalbusiness.utils.GlideImageLoader;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the view the presenter reports to; every presenter callback ends in initHomeData,
 * finishRefresh or the login screen.
 */
public class YFragmentExcellent extends LazyFragment<YFragmentExcellentView, YFragmentExcellentPresenter> implements YFragmentExcellentView {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_btn_address)
    TextView tvBtnAddress;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    /**
     * Header container whose background alpha follows how far the app bar has collapsed.
     */
    View mFLayout;
    ListAdapter mAdapter;
    /**
     * Rebuilt from the reply's adv thumbnails each time page-1 data is shown.
     */
    List<String> bannerList;
    /**
     * Backing list given to mAdapter in initView; load-more only sends a request while it is
     * non-null.
     */
    List<ShopListBean.DataBean.ListBean> mList;
    /**
     * Passed to TypeRvAdapter as its first data; the categories actually shown arrive later
     * through replaceData.
     */
    List<ShopListBean.DataBean.CategoryBean> mTypeList;
    TypeRvAdapter typeRvAdapter;
    /**
     * Set by the picker; a non-empty city replaces the located city in list requests.
     */
    private String province;
    private String city;
    private String area;
    /**
     * The three picker lists are index-aligned: options2Items.get(i) holds the cities of
     * options1Items.get(i), and options3Items.get(i).get(c) holds the areas of city c. They are
     * built on a background thread by initJsonData and published on the main thread.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected YFragmentExcellentPresenter createPresenter() {
        return new YFragmentExcellentPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.yfragment_excellent;
    }

    /**
     * Cached data goes on screen before the network request, so the list is not blank while
     * autoRefresh's page-1 request is running.
     */
    @Override
    protected void onUserVisible() {
        initHomeData(1,null);
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // The address label starts with the located city until the user picks another.
        tvBtnAddress.setText(LoginHelper.getLocationInfo().getCity());
        AppBarLayout mAppBar = (AppBarLayout) view.findViewById(R.id.appbar);
        mFLayout = view.findViewById(R.id.fl_layout);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps collapse distance to alpha. For example, a scroll range of 200 and an
                // offset of -50 give f = 0.25 and alpha 63; full collapse gives 255.
                float alphaOffset = Float.valueOf(Math.abs(verticalOffset));
                float maxOffset = Float.valueOf(appBarLayout.getTotalScrollRange());
                int wholedis = appBarLayout.getTotalScrollRange();
                int verticalOffsetAbs = Math.abs(verticalOffset);
                // Keeps f within 0..1 so alpha stays within 0..255. A zero range with a zero
                // offset gives 0/0 = NaN, which the int cast turns into 0.
                if (verticalOffsetAbs <= wholedis) {
                    float f = (float) verticalOffsetAbs / (float) wholedis;
                    int alpha = (int) (f * 255);
                    mFLayout.setBackgroundColor(Color.argb(alpha, 245, 82, 29));
                }
            }

        });
        mList = new ArrayList<>();
        // Two columns, so items of different heights fill both columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(false);
        recyclerview.setLayoutManager(layoutManager);

        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.yfragment_excellent_item, mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A product click opens the detail screen with the product's id and type.
                ShopListBean.DataBean.ListBean homeCategoryBean = (ShopListBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", homeCategoryBean.getId());
                bundle.putString("type", homeCategoryBean.getType());
                $startActivity(YCommodityDetailsActivity.class, bundle);
            }
        });

        // initHomeData dereferences typeRvAdapter, so initTypeData must have created it before any
        // data is shown.
        setTwRefresh();
        initTypeData();
        // Reading and parsing the assets JSON happens off the main thread; the picker stays empty
        // until initJsonData posts its results.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

        //搜索功能
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是搜索键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchContent)) {
                        etSearch.clearFocus();//清除输入框的焦点和光标
                        if (!TextUtils.isEmpty(searchContent)) {
                            LoggerUtils.e("調用搜索接口：" + searchContent);
                            hideKeyboard(etSearch);
                            // The field is cleared before leaving, so it is empty on return. sign
                            // 1 marks a keyword search, while category clicks send sign 2 with an
                            // id.
                            etSearch.setText("");
                            Bundle bundle = new Bundle();
                            bundle.putString("key", searchContent);
                            bundle.putInt("sign", 1);
                            $startActivity(YCommodityListActivity.class, bundle);

                        }
                    }

                }
                return false;
            }
        });
    }

    /**
     * requestState 1 reads the local cache and ignores bean; any other value shows the server
     * reply in bean, according to pagehttp.
     */
    private void initHomeData(int requestState,ShopListBean bean) {
        LoggerUtils.e("34544646546-1-" + GsonUtil.toJson(bean));
        if (requestState == 1) {
            // Uses the same cache key the presenter passes to OkGo, so this reads back the last
            // stored reply.
            CacheEntity<ShopListBean> cacheEntity = CacheManager.getInstance().get("Main_Shops_Data", ShopListBean.class);
            if (cacheEntity != null) {
                ShopListBean data = cacheEntity.getData();
                // Cached data is shown only when it has at least one product; otherwise the views
                // keep what they hold.
                if (data != null && data.getData() != null&&data.getData().getList().size() > 0) {
                    bannerList = null;
                    bannerList = new ArrayList<>();
                    for (int i = 0; i < data.getData().getAdv().size(); i++) {
                        bannerList.add(data.getData().getAdv().get(i).getThumb());
                    }
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(bannerList);
                    banner.start();
                    typeRvAdapter.replaceData(data.getData().getCategory());
                    mAdapter.replaceData(data.getData().getList());
                }
            }

        } else {
            // Called before the page check because it uses pagehttp itself to decide whether to
            // end the refresh or the load-more indicator.
            finishRefresh();
            // Page 1 replaces the banner, categories and products together.
            if (pagehttp == 1) {
                // A city without products still gets the reply's banner and categories.
                if (bean.getData() != null) {
                    bannerList = null;
                    bannerList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getAdv().size(); i++) {
                        bannerList.add(bean.getData().getAdv().get(i).getThumb());
                    }
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(bannerList);
                    banner.start();
                    typeRvAdapter.replaceData(bean.getData().getCategory());
                    mAdapter.replaceData(bean.getData().getList());
                } else {
                    banner.setImages(new ArrayList<String>());
                    banner.start();
                    typeRvAdapter.replaceData(new ArrayList<ShopListBean.DataBean.CategoryBean>());
                    mAdapter.replaceData(new ArrayList<ShopListBean.DataBean.ListBean>());
                }
            } else {
                // Later pages append only products. An empty page changes nothing.
                if (bean.getData() != null&&bean.getData().getList().size() > 0) {
                    mAdapter.addData(bean.getData().getList());
                }
            }

        }

    }

    /**
     * Builds the category grid: two rows laid out horizontally in reverse. The screen width is
     * passed to the adapter, and a click opens the commodity list for that category.
     */
    private void initTypeData() {
        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        typeRvAdapter = new TypeRvAdapter(width, mTypeList);
        GridLayoutManager mLayoutManager2 = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, true);
        rvType.setLayoutManager(mLayoutManager2);
        rvType.setNestedScrollingEnabled(true);
        // Frozen so the category grid does not scroll on its own.
        rvType.setLayoutFrozen(true);
        rvType.setAdapter(typeRvAdapter);
        typeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopListBean.DataBean.CategoryBean bean = (ShopListBean.DataBean.CategoryBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                // sign 2 tells YCommodityListActivity that id is a category, not a search key.
                bundle.putInt("sign", 2);
                $startActivity(YCommodityListActivity.class, bundle);
            }
        });
    }

    //下拉刷新控件初始化
    private void setTwRefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A pull refresh always restarts at page 1, which makes initHomeData replace
                // content instead of appending.
                pagehttp = 1;
                getListData();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                pagehttp++;

                if (mList != null) {
                    getListData();

                }
            }
        });

    }

    private void finishRefresh() {
        if (refreshLayout != null) {

            // pagehttp tells which gesture is pending: page 1 came from a refresh, higher pages
            // from load-more.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Builds the request map. The presenter posts each of its seven keys and signs the whole map,
     * so every key here must be present.
     */
    private void getListData() {
        HashMap<String, Object> homeMap;
        homeMap = new HashMap<>();
        homeMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        homeMap.put("client", "android");
        // An empty city, whether the picker was never used or the chosen province had no cities,
        // falls back to the located city.
        homeMap.put("city", TextUtils.isEmpty(city) ? LoginHelper.getLocationInfo().getCity() : city);
        homeMap.put("session", LoginHelper.getLonginData().getData().getSession());
        homeMap.put("clientkey", "android");
        homeMap.put("time", TimeUtils.getTime10());
        homeMap.put("page", pagehttp);
        mPresenter.onShopIndexData(homeMap);
    }

    @OnClick({R.id.img_btn_cart, R.id.tv_btn_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_address:
                showPickerView();
                break;
            case R.id.img_btn_cart:
                $startActivity(YCartActivity.class);
                break;

        }
    }

    /**
     * Runs on the worker thread. It turns province.json into three index-aligned lists and posts
     * them to the main thread.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(getMe(), "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        final ArrayList<JsonBean> items1 = jsonBean;
        final ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();

        // For example, a province at index i with two cities gives items2[i] = two city names and
        // items3[i] = two area lists, one per city.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            items2.add(CityList);

            /**
             * 添加地区数据
             */
            items3.add(Province_AreaList);
        }
        // The fields are assigned on the main thread, the same thread showPickerView reads them
        // on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                options1Items = items1;
                options2Items = items2;
                options3Items = items3;
            }
        });

    }

    /**
     * Each array element is converted by Gson. If the JSON is malformed, the exception is logged
     * and the elements parsed so far are returned, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * A new picker is built on each tap from the current lists, so a tap before parsing finishes
     * shows empty wheels.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // Until province.json is parsed the wheels are empty, and there is nothing to pick.
                if (options1Items.isEmpty()) {
                    return;
                }
                province = options1Items.get(options1).getName();//省
                // A province with no cities yields an empty city, and a city with no areas yields
                // an empty area.
                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";//通过判断集合的长度来 判断是否存在 市列表
                area = options2Items.size() > 0 && options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";
                // The label shows the picked city, and autoRefresh reloads page 1 with it through
                // the refresh listener.
                tvBtnAddress.setText(city);
                refreshLayout.autoRefresh();
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onShopIndexSuccess(ShopListBean bean) {
        initHomeData(2,bean);
    }

    /**
     * Stops the pending indicator, shows the server message and sends the user back to login.
     */
    @Override
    public void onReLoggedIn(String msg) {
        finishRefresh();
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Rolling pagehttp back makes the next load-more retry the same page. Page 1 never drops below
     * 1.
     */
    @Override
    public void onError(String message) {
        finishRefresh();
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(message);
    }

    protected void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that holds v, if the input method service is
        // available.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Binds each product's thumbnail, title, sales count and price into the item layout.
     */
    class ListAdapter extends BaseQuickAdapter<ShopListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<ShopListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopListBean.DataBean.ListBean item) {
            Glide.with(mContext).load(item.getThumb())
                    .into(((ImageView) helper.getView(R.id.image_icon)));
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_total_count, item.getSales())
                    .setText(R.id.tv_price, item.getPrice());
        }
    }
}
