/*
 * Builds and drives the home screen: it renders cached home data as soon as the page becomes
 * visible, then starts a pull-to-refresh whose listener sends a request (login session, time and a
 * city that may come from the picker) through the presenter. The presenter answers through the
 * view callbacks, and onPageIndexSuccess re-renders everything from the returned YPageBean, which
 * is kept in yPageBean for later click handlers. Favorite, like and coupon taps send their own
 * requests, and their success callbacks update the row or item recorded when the tap happened. The
 * city picker reads province, city and area lists parsed on a background thread and handed back on
 * the main thread. A touch listener is registered with the host YMainActivity in initView and
 * removed in onDestroy.
 */
package com.business.cn.medicalbusiness.uiy.ypage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.YExperienceDetailActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YAdvWebViewActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YDoctorActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YDoctorDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YHospitalDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YNineBuyActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YPageTypeActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YSearchActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YSeekActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YTTSpikeActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YVipActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YcanningCodeActivity;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.CaseAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.GroupsAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.RightOfAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.YTypeRvAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.bean.JsonBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YPageBean;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.YSearchHistoryActivity;
import com.business.cn.medicalbusiness.utils.GetJsonDataUtil;
import com.business.cn.medicalbusiness.utils.GlideImageLoader2;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.MyGridItemDecoration;
import com.business.cn.medicalbusiness.view.dialogView.YPageHomeDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as both the screen and the view interface for its presenter. Each home render (cache or
 * network) goes through initHomeData, which sets yPageBean and pushes its lists into the adapters
 * created in initView.
 */
public class YFragmentPage extends LazyFragment<YFragmentPageView, YFragmentPagePresenter> implements YFragmentPageView {
    /**
     * Pull-to-refresh container. Its listener, set in setTwRefresh, is the only place a home
     * request starts, and both onPageIndexSuccess and onError stop its animation through
     * finishRefresh.
     */
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refresh_home;
    /**
     * Banner image URLs, cleared and rebuilt from the banner list on each render, so position i
     * here matches banner entry i in yPageBean when a banner is clicked.
     */
    List<String> uriList = new ArrayList<>();
    /**
     * Five fixed keyword buttons. initHomeData copies the keyword at each index into them, and a
     * tap searches for the button's current text, so a button with no keyword at its index keeps
     * whatever text it had before.
     */
    @BindView(R.id.sbtn_1)
    SuperButton sbtn_1;
    @BindView(R.id.sbtn_2)
    SuperButton sbtn_2;
    @BindView(R.id.sbtn_3)
    SuperButton sbtn_3;
    @BindView(R.id.sbtn_4)
    SuperButton sbtn_4;
    @BindView(R.id.sbtn_5)
    SuperButton sbtn_5;
    /**
     * Category grid. initTypeData gives it a two-row horizontal layout, and each render replaces
     * its items with the cates list.
     */
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    /**
     * Horizontal keyword strip, backed by keywordsList through KeywordListAdapter.
     */
    @BindView(R.id.rv_keyword)
    RecyclerView rvKeyword;
    /**
     * Group-buy goods list, backed by mList through GroupsAdapter; its favorite buttons start the
     * requests whose replies refresh the row stored in ListPosition.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.iv_flash_sale_9_9)
    ImageView ivFlashSale9_9;
    @BindView(R.id.iv_flash_sale_daily)
    ImageView ivFlashSaleDaily;
    /**
     * Doctor cards. initHomeData fills name, titles, store name, avatar and field from doctors 0
     * to 2 only when more than two doctors arrive.
     */
    @BindView(R.id.doctors_avatar_1)
    ImageView doctorsAvatar1;
    @BindView(R.id.doctors_avatar_2)
    ImageView doctorsAvatar2;
    @BindView(R.id.doctors_avatar_3)
    ImageView doctorsAvatar3;
    @BindView(R.id.doctors_name_1)
    TextView doctorsName1;
    @BindView(R.id.doctors_name_2)
    TextView doctorsName2;
    @BindView(R.id.doctors_name_3)
    TextView doctorsName3;
    @BindView(R.id.doctors_titles_1)
    TextView doctorsTitles1;
    @BindView(R.id.doctors_titles_2)
    TextView doctorsTitles2;
    @BindView(R.id.doctors_titles_3)
    TextView doctorsTitles3;
    @BindView(R.id.doctors_storename_1)
    TextView doctorsStorename1;
    @BindView(R.id.doctors_storename_2)
    TextView doctorsStorename2;
    @BindView(R.id.doctors_storename_3)
    TextView doctorsStorename3;
    @BindView(R.id.field_1)
    TextView field_1;
    @BindView(R.id.field_2)
    TextView field_2;
    @BindView(R.id.field_3)
    TextView field_3;
    /**
     * Store cards. They are filled only when the stores list has exactly three entries, each store
     * with up to three remark tags.
     */
    @BindView(R.id.img_stores_logo_1)
    CircleImageView imgStoresLogo1;
    @BindView(R.id.img_stores_logo_2)
    CircleImageView imgStoresLogo2;
    @BindView(R.id.img_stores_logo_3)
    CircleImageView imgStoresLogo3;
    @BindView(R.id.img_stores_storename_1)
    TextView imgStoresStorename1;
    @BindView(R.id.img_stores_storename_2)
    TextView imgStoresStorename2;
    @BindView(R.id.img_stores_storename_3)
    TextView imgStoresStorename3;
    /**
     * Remark tag views: three per store, numbered by store and then by tag (1, 11, 12 for the
     * first store).
     */
    @BindView(R.id.img_stores_superiority_1)
    TextView imgStoresSuperiority1;
    @BindView(R.id.img_stores_superiority_1_1)
    TextView imgStoresSuperiority11;
    @BindView(R.id.img_stores_superiority_1_2)
    TextView imgStoresSuperiority12;
    @BindView(R.id.img_stores_superiority_2)
    TextView imgStoresSuperiority2;
    @BindView(R.id.img_stores_superiority_2_1)
    TextView imgStoresSuperiority21;
    @BindView(R.id.img_stores_superiority_2_2)
    TextView imgStoresSuperiority22;
    @BindView(R.id.img_stores_superiority_3)
    TextView imgStoresSuperiority3;
    @BindView(R.id.img_stores_superiority_3_1)
    TextView imgStoresSuperiority31;
    @BindView(R.id.img_stores_superiority_3_2)
    TextView imgStoresSuperiority32;
    /**
     * Shows the salecate value of the store at the same position.
     */
    @BindView(R.id.img_stores_gmnum_1)
    TextView imgStoresSalecate1;
    @BindView(R.id.img_stores_gmnum_2)
    TextView imgStoresSalecate2;
    @BindView(R.id.img_stores_gmnum_3)
    TextView imgStoresSalecate3;
    /**
     * Horizontal store list inside layout_off, backed by mAvdList through RightOfAdapter.
     */
    @BindView(R.id.rv_avd)
    RecyclerView rvAvd;
    /**
     * Shows the city from the stored location at start and the city picked in showPickerView after
     * a selection.
     */
    @BindView(R.id.tv_btn_address)
    TextView tvBtnAddress;
    /**
     * Case list in two staggered columns, backed by mListCase; its like buttons toggle isLove
     * through the presenter.
     */
    @BindView(R.id.rv_case)
    RecyclerView rvCase;
    /**
     * Image carousel fed from uriList. A click is resolved against the banner list in yPageBean at
     * the same index.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Hidden together with imgBtnXf when the host activity reports ACTION_UP. Nothing in this
     * class makes either view visible again.
     */
    @BindView(R.id.img_btn_xf_false)
    ImageView imgBtnXfFalse;
    /**
     * Receives y_page_home_xf through Glide in initView, and a tap opens YVipActivity.
     */
    @BindView(R.id.img_btn_xf)
    ImageView imgBtnXf;
    /**
     * Container of rvAvd. It is shown only while the last render carried a non-empty dis_stores
     * list.
     */
    @BindView(R.id.layout_off)
    LinearLayout layout_off;
    /**
     * Outer scroll container. The inner lists turn off their own nested scrolling so they move
     * with it.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Created in initCaseData, and each render replaces its items.
     */
    CaseAdapter caseAdapter;
    GroupsAdapter mAdapter;
    /**
     * Backing list given to caseAdapter. The like handler reads the case id here by adapter
     * position, and onUpdateLoveStatusSuccess flips isLove here at the same index.
     */
    List<YPageBean.DataBean.CasesBean> mListCase;
    RightOfAdapter avdAdapter;
    /**
     * Backing list given to avdAdapter in initAvdData.
     */
    List<YPageBean.DataBean.DisStoresBean> mAvdList;
    /**
     * 城市级联
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names per province: entry i lists the cities of province i in options1Items. It is
     * replaced as a whole on the main thread once parsing ends.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city per province, indexed [province][city][area] in the same order as the
     * two lists above.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Province name of the last picker selection.
     */
    private String province;
    /**
     * City of the last picker selection. While it is null or empty, getHomeData sends the located
     * city instead.
     */
    private String city;
    /**
     * Area of the last picker selection, or empty when the chosen city has no areas.
     */
    private String area;

    /**
     * Category adapter. It is created in initTypeData, and initHomeData replaces its data with the
     * cates list.
     */
    YTypeRvAdapter typeRvAdapter;
    /**
     * Passed to the category adapter's constructor. The items actually shown come from replaceData
     * in initHomeData.
     */
    List<YPageBean.DataBean.CatesBean> mTypeList;

    /**
     * Backing list given to mAdapter in initView.
     */
    List<YPageBean.DataBean.GroupsGoodsBean> mList;

    /**
     * Adapter for rvKeyword. Its child click starts a search with the tapped keyword.
     */
    private KeywordListAdapter keywordListAdapter;
    /**
     * Starts as the empty list given to the adapter and is reassigned to the server keyword list
     * on each render that carries keywords.
     */
    private List<String> keywordsList;

    /**
     * Adapter position of the goods row whose favorite request was sent last. The favorite success
     * callbacks refresh this row, so if a second tap lands before the first reply, both replies
     * refresh the second row.
     */
    private int ListPosition;

    private int ListCasePosition;

    /**
     * Last rendered home data, from cache or network. Click handlers check it for null and for
     * list size before reading from it.
     */
    YPageBean yPageBean;


    /**
     * 下拉刷新设置
     */
    private void setTwRefresh() {
        // Called both when the user pulls and when onUserVisible calls autoRefresh, so each visit
        // to the page sends one home request.
        refresh_home.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHomeData();
            }
        });
    }

    /**
     * Builds the home request from the logged-in user's id and session, the current time and
     * location values, and hands it to the presenter. The reply arrives in onPageIndexSuccess,
     * onError or onReLoggedIn.
     */
    private void getHomeData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        // A picked city wins over the located one. For example, after picking a city in
        // showPickerView, every later refresh sends that city, while lat and lng still come from
        // the stored location.
        map.put("city", TextUtils.isEmpty(city) ? LoginHelper.getLocationInfo().getCity() : city);
        map.put("lat", LoginHelper.getLocationInfo().getLatitude());
        map.put("lng", LoginHelper.getLocationInfo().getLontitude());
        // The request is asynchronous, and the refresh animation keeps running until a callback
        // calls finishRefresh.
        mPresenter.onPageIndexData(map);

    }

    /**
     * 结束刷新动画
     */
    private void finishRefresh() {
        // Callbacks can arrive when the bound view is null, and the check keeps finishRefresh from
        // throwing then.
        if (null != refresh_home) {
            refresh_home.finishRefresh();
        }
    }

    @Override
    public Context _getContext() {
        // The presenter gets its Context here. The value is null while the fragment is not
        // attached to an activity.
        return getActivity();
    }

    @Override
    public void onPageIndexSuccess(YPageBean myData) {
        // Stops the animation first, then renders the network data with type 2, the only path that
        // can open the coupon dialog.
        finishRefresh();
        initHomeData(2, myData);
    }

    @Override
    public void onCollTrueSuccess(MsgBean myData) {
        // Refreshes only the row recorded in ListPosition, passing a string payload that the
        // adapter receives with the change.
        mAdapter.notifyItemChanged(ListPosition, "收藏");
    }

    @Override
    public void onCollFalseSuccess(MsgBean myData) {
        // Same as the favorite case, with a different payload for the row at ListPosition.
        mAdapter.notifyItemChanged(ListPosition, "取消");
    }

    @Override
    public void onAddressSuccess(JsonBean myData) {

    }

    @Override
    public void onUpdateLoveStatusSuccess(MsgBean myData, int i) {
        // Flips the local isLove flag of the case at index i, the position sent with the request,
        // after the server accepts the change. "1" becomes "0", and any other value becomes "1".
        // The whole list is then rebound.
        if (mListCase.get(i).getIsLove().equals("1")) {
            mListCase.get(i).setIsLove(String.valueOf(0));
            caseAdapter.notifyDataSetChanged();
        } else {
            mListCase.get(i).setIsLove(String.valueOf(1));
            caseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCopuponSuccess(MsgBean data) {
        // Shows the server message after the coupon request in setShowDialog succeeds.
        RxToast.success(data.getMsg());
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the message, then sends the user to the login screen.
        setAlerterMsg(msg);
        RxToast.info(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Stops the animation and shows the error. The data on screen stays as it was.
        finishRefresh();
        RxToast.error(msg);
    }


    /**
     * Binds each keyword string to one button per row and registers that button for child clicks,
     * which the listener set in initView turns into a search.
     */
    class KeywordListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public KeywordListAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            SuperButton sbtn_keyword = helper.getView(R.id.sbtn_keyword);
            sbtn_keyword.setText(item);
            // Without this registration the item child click listener on keywordListAdapter never
            // fires for the button.
            helper.addOnClickListener(R.id.sbtn_keyword);
        }
    }


    @Override
    protected YFragmentPagePresenter createPresenter() {
        // Gives the base fragment a fresh presenter instance.
        return new YFragmentPagePresenter();
    }

    @Override
    public void initView(View view) {
        // Binding comes first because every later step touches bound views. The adapters are
        // created here with empty lists and filled only later by initHomeData.
        super.initView(view);
        ButterKnife.bind(this, view);

        //显示定位所得城市
        tvBtnAddress.setText(LoginHelper.getLocationInfo().getCity());

        initTypeData();

        // Province parsing runs off the main thread, and initJsonData posts its results back.
        // Until then the picker works with the empty lists the fields start with.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

        keywordsList = new ArrayList<>();
        LinearLayoutManager manager1 = new LinearLayoutManager(getMe());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager1.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the strip size itself to its content inside the scroll view.
        manager1.setAutoMeasureEnabled(true);
        rvKeyword.setLayoutManager(manager1);
        // Nested scrolling is turned off so this strip does not take scroll gestures from the
        // outer NestedScrollView.
        rvKeyword.setNestedScrollingEnabled(false);
        keywordListAdapter = new KeywordListAdapter(R.layout.y_item_rv_keyword, keywordsList);
        rvKeyword.setAdapter(keywordListAdapter);
        keywordListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String s = (String) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", s);
                $startActivity(YSearchActivity.class, bundle);
            }
        });

        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvGoods.setLayoutManager(manager);
        // Turned off so the goods list scrolls with the outer NestedScrollView instead of by
        // itself.
        rvGoods.setNestedScrollingEnabled(false);
        mAdapter = new GroupsAdapter(R.layout.y_page_groups_item, mList);
        rvGoods.setAdapter(mAdapter);
        // Adds a 20-unit vertical gap in the app background color between goods rows.
        rvGoods.addItemDecoration(MyGridItemDecoration.createVertical(getMe(), getResources().getColor(R.color.app_bg), 20));
        // Tapping a row opens the product detail screen with the item's id and type.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YPageBean.DataBean.GroupsGoodsBean yyBean = (YPageBean.DataBean.GroupsGoodsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", yyBean.getId());
                bundle.putString("type", yyBean.getType());
                $startActivity(YCommodityDetailsActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YPageBean.DataBean.GroupsGoodsBean yyBean = (YPageBean.DataBean.GroupsGoodsBean) adapter.getItem(position);
                switch (view.getId()) {
                    //收藏
                    case R.id.img_btn_isFavorite_1:
                        //收藏子项
                        ListPosition = position;
                        // The add-favorite button sends favorite 0 through onCollTrueData. For
                        // example, a tap on row 4 stores 4 in ListPosition, and onCollTrueSuccess
                        // then refreshes row 4.
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map1.put("client", "android");
                        map1.put("session", LoginHelper.getLonginData().getData().getSession());
                        map1.put("clientkey", "android");
                        map1.put("time", TimeUtils.getTime10());
                        map1.put("id", yyBean.getId());
                        map1.put("type", yyBean.getType());
                        map1.put("merchid", yyBean.getMerchid());
                        map1.put("favorite", 0);
                        mPresenter.onCollTrueData(map1);
                        break;
                    //收藏过 点击取消收藏
                    case R.id.img_btn_isFavorite_2:
                        //收藏子项
                        ListPosition = position;
                        // The remove-favorite button sends the same fields with favorite 1 through
                        // onCollFalseData, and onCollFalseSuccess refreshes the row at
                        // ListPosition.
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map2.put("client", "android");
                        map2.put("session", LoginHelper.getLonginData().getData().getSession());
                        map2.put("clientkey", "android");
                        map2.put("time", TimeUtils.getTime10());
                        map2.put("id", yyBean.getId());
                        map2.put("type", yyBean.getType());
                        map2.put("merchid", yyBean.getMerchid());
                        map2.put("favorite", 1);
                        mPresenter.onCollFalseData(map2);
                        break;
                    // The group-buy button opens the same detail screen as a tap on the row.
                    case R.id.sbtn_pin:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", yyBean.getId());
                        bundle.putString("type", yyBean.getType());
                        $startActivity(YCommodityDetailsActivity.class, bundle);
                        break;
                }

            }
        });


        // The listener must be in place before onUserVisible calls autoRefresh, or no home request
        // would be sent.
        setTwRefresh();

        initAvdData();

        initCaseData();

        // Loads a local drawable into the floating button through Glide.
        Glide.with(this).load(R.drawable.y_page_home_xf).into(imgBtnXf);


        // Banner index i refers to the banner list of yPageBean, the same list uriList was built
        // from. Only entries whose isclick is "1" open the web view, passing the banner id.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The checks cover a click before any data has been rendered.
                if (yPageBean != null && yPageBean.getData().getBanner().size() > 0) {
                    if (yPageBean.getData().getBanner().get(i).getIsclick().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", yPageBean.getData().getBanner().get(i).getId());
                        $startActivity(YAdvWebViewActivity.class, bundle);
                    }
                }

            }
        });

        ((YMainActivity) getActivity()).registerFragmentTouchListener(fragmentTouchListener);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

    }

    /**
     * YMainActivity forwards touch events here while the listener is registered. Lifting a finger
     * anywhere hides both floating images.
     */
    YMainActivity.FragmentTouchListener fragmentTouchListener = new YMainActivity.FragmentTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    //抬起后隐藏悬浮按钮
                    imgBtnXf.setVisibility(View.GONE);
                    imgBtnXfFalse.setVisibility(View.GONE);
                    break;
            }
            return true;
        }
    };

    @Override
    public void onDestroy() {
        // The listener is unregistered after the base teardown so the activity stops calling into
        // a destroyed fragment.
        super.onDestroy();
        //解绑
        ((YMainActivity) getActivity()).unRegisterFragmentTouchListener(fragmentTouchListener);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        // Layout inflated by the base fragment, whose views initView binds.
        return R.layout.yfragment_page;
    }

    @Override
    protected void onUserVisible() {
        // Shows cached data at once (type 1, no coupon dialog), then autoRefresh starts the
        // network load that renders again. This runs each time the page becomes visible.
        initHomeData(1, null);
        refresh_home.autoRefresh();
    }

    @OnClick({R.id.iv_flash_sale_daily, R.id.iv_flash_sale_9_9, R.id.tv_btn_address, R.id.layout_search,
            R.id.sbtn_1, R.id.sbtn_2, R.id.sbtn_3, R.id.sbtn_4, R.id.sbtn_5, R.id.img_btn_code,
            R.id.tv_btn_yy_duo, R.id.layout_btn_yy_1, R.id.layout_btn_yy_2, R.id.layout_btn_yy_3,
            R.id.tv_btn_ys_duo, R.id.layout_btn_doctor_1, R.id.layout_btn_doctor_2, R.id.layout_btn_doctor_3,
            R.id.tv_btn_bm_duo, R.id.tv_btn_sp_duo, R.id.img_btn_xf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_sp_duo:
                // Posts the value 333 on the shared RxBus. What follows is decided by its
                // subscribers.
                RxBus.getDefault().post(333);
                break;
            case R.id.tv_btn_bm_duo:
                // The two "more" links at 521 and 565 both open YSeekActivity.
                $startActivity(YSeekActivity.class);
                break;
            case R.id.layout_btn_doctor_1:
                if (yPageBean == null || yPageBean.getData().getDoctors().size() < 1) break;
                Bundle bundle1 = new Bundle();
                // The doctor and store shortcuts read indices 0 to 2 of yPageBean; a tap is
                // ignored until home data holds an entry at that index.
                bundle1.putString("id", yPageBean.getData().getDoctors().get(0).getId());
                $startActivity(YDoctorDetailsActivity.class, bundle1);
                break;
            case R.id.layout_btn_doctor_2:
                if (yPageBean == null || yPageBean.getData().getDoctors().size() < 2) break;
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", yPageBean.getData().getDoctors().get(1).getId());
                $startActivity(YDoctorDetailsActivity.class, bundle2);
                break;
            case R.id.layout_btn_doctor_3:
                if (yPageBean == null || yPageBean.getData().getDoctors().size() < 3) break;
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", yPageBean.getData().getDoctors().get(2).getId());
                $startActivity(YDoctorDetailsActivity.class, bundle3);
                break;
            case R.id.tv_btn_ys_duo:
                $startActivity(YDoctorActivity.class);
                break;
            case R.id.layout_btn_yy_1:
                // Store taps need only one store at the index, although the cards are filled only
                // when exactly three stores arrive. With two stores, for example, the cards keep
                // their old contents, but taps on the first two still open those stores.
                if (yPageBean == null || yPageBean.getData().getStores().size() < 1) break;
                Bundle bundle4 = new Bundle();
                bundle4.putString("id", yPageBean.getData().getStores().get(0).getId());
                $startActivity(YHospitalDetailsActivity.class, bundle4);
                break;
            case R.id.layout_btn_yy_2:
                if (yPageBean == null || yPageBean.getData().getStores().size() < 2) break;
                Bundle bundle5 = new Bundle();
                bundle5.putString("id", yPageBean.getData().getStores().get(1).getId());
                $startActivity(YHospitalDetailsActivity.class, bundle5);
                break;
            case R.id.layout_btn_yy_3:
                if (yPageBean == null || yPageBean.getData().getStores().size() < 3) break;
                Bundle bundle6 = new Bundle();
                bundle6.putString("id", yPageBean.getData().getStores().get(2).getId());
                $startActivity(YHospitalDetailsActivity.class, bundle6);
                break;
            case R.id.tv_btn_yy_duo:
                $startActivity(YSeekActivity.class);
                break;
            case R.id.img_btn_code:
                $startActivity(YcanningCodeActivity.class);
                break;
            case R.id.sbtn_1:
                Bundle bundle7 = new Bundle();
                // Each fixed keyword button searches for its trimmed visible text, which is set
                // from the keywords in initHomeData.
                bundle7.putString("key", sbtn_1.getText().toString().trim());
                $startActivity(YSearchActivity.class, bundle7);
                break;
            case R.id.sbtn_2:
                Bundle bundle8 = new Bundle();
                bundle8.putString("key", sbtn_2.getText().toString().trim());
                $startActivity(YSearchActivity.class, bundle8);
                break;
            case R.id.sbtn_3:
                Bundle bundle9 = new Bundle();
                bundle9.putString("key", sbtn_3.getText().toString().trim());
                $startActivity(YSearchActivity.class, bundle9);
                break;
            case R.id.sbtn_4:
                Bundle bundle10 = new Bundle();
                bundle10.putString("key", sbtn_4.getText().toString().trim());
                $startActivity(YSearchActivity.class, bundle10);
                break;
            case R.id.sbtn_5:
                Bundle bundle11 = new Bundle();
                bundle11.putString("key", sbtn_5.getText().toString().trim());
                $startActivity(YSearchActivity.class, bundle11);
                break;
            case R.id.layout_search:
                Bundle bundle12 = new Bundle();
                // The search entry opens the history screen with an empty key.
                bundle12.putString("key", "");
                $startActivity(YSearchHistoryActivity.class, bundle12);
                break;
            case R.id.tv_btn_address:
                // The picker shows cities only after background parsing has finished.
                showPickerView();
                break;
            case R.id.iv_flash_sale_9_9:
                $startActivity(YNineBuyActivity.class);
                break;
            case R.id.iv_flash_sale_daily:
                $startActivity(YTTSpikeActivity.class);
                break;
            case R.id.img_btn_xf:
                $startActivity(YVipActivity.class);
                break;
        }
    }


    private void initTypeData() {
        // The screen width in pixels goes to the adapter's constructor.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        typeRvAdapter = new YTypeRvAdapter(width, mTypeList);
        // Two rows laid out horizontally, with reverseLayout set to true so items are placed
        // starting from the end.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.HORIZONTAL, true);
        rvType.setLayoutManager(gridLayoutManager);
        rvType.setNestedScrollingEnabled(true);
        // Freezing stops the grid from changing layout or scrolling until it is unfrozen, which
        // nothing in this class does.
        rvType.setLayoutFrozen(true);
        rvType.setAdapter(typeRvAdapter);
        // A tap opens the category page with the category's name and id.
        typeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YPageBean.DataBean.CatesBean catesBean = (YPageBean.DataBean.CatesBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("name", catesBean.getName());
                bundle.putString("id", catesBean.getId());
                $startActivity(YPageTypeActivity.class, bundle);
            }
        });
    }

    private void initCaseData() {
        mListCase = new ArrayList<>();
        // Two columns of uneven height, laid out top to bottom.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setReverseLayout(false);
        rvCase.setLayoutManager(manager);
        rvCase.setNestedScrollingEnabled(false);
        caseAdapter = new CaseAdapter(R.layout.y_page_case_item, mListCase);
        rvCase.setAdapter(caseAdapter);
        // A tap opens the experience detail with the case id as experience_id.
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YPageBean.DataBean.CasesBean data = (YPageBean.DataBean.CasesBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("experience_id", data.getId());
                $startActivity(YExperienceDetailActivity.class, bundle);
            }
        });
        caseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both like buttons send the same request. The adapter position goes along so
                    // onUpdateLoveStatusSuccess flips the same item.
                    case R.id.layout_btn_like:
                    case R.id.layout_btn_like_1:
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map1.put("client", "android");
                        map1.put("session", LoginHelper.getLonginData().getData().getSession());
                        map1.put("clientkey", "android");
                        map1.put("time", TimeUtils.getTime10());
                        map1.put("id", mListCase.get(position).getId());
                        mPresenter.onUpdateCaseLoveStatus(map1, position);
                        break;
                }
            }
        });
    }

    private void initAvdData() {
        mAvdList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAvd.setLayoutManager(manager);
        // Each item uses the item_avd_auto_poll layout, and each render replaces the list.
        avdAdapter = new RightOfAdapter(R.layout.item_avd_auto_poll, mAvdList);
        rvAvd.setAdapter(avdAdapter);
        avdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the hospital detail screen for the tapped store's id.
                YPageBean.DataBean.DisStoresBean data = avdAdapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                $startActivity(YHospitalDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Runs only when show_copupon is "1". Each call builds a new dialog showing the coupon's
     * deduct value. Close only dismisses, while the action button dismisses and requests the
     * coupon by couponid, whose reply is shown in onCopuponSuccess.
     */
    private void setShowDialog(String show_copupon, YPageBean.DataBean.NewCopuponBean new_copupon) {
        if (show_copupon.equals("1")) {
            YPageHomeDialog yPageHomeDialog = new YPageHomeDialog(getMe());
            yPageHomeDialog.getTv_num().setText(new_copupon.getDeduct());
            yPageHomeDialog.getImgClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoggerUtils.w("34641354-1-");
                    yPageHomeDialog.dismiss();
                }
            });
            yPageHomeDialog.getSbtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoggerUtils.w("34641354-2-");
                    yPageHomeDialog.dismiss();


                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map1.put("client", "android");
                    map1.put("session", LoginHelper.getLonginData().getData().getSession());
                    map1.put("clientkey", "android");
                    map1.put("time", TimeUtils.getTime10());
                    map1.put("couponid", new_copupon.getCouponid());
                    // The request uses the same session fields as the other calls, plus the coupon
                    // id captured when the dialog was built.
                    mPresenter.onCopuponData(map1);


                }
            });
            yPageHomeDialog.show();
        }
    }

    /**
     * Type 1 reads the entry stored under Main_Home_Data in OkGo's CacheManager, and any other
     * type uses myData. If there is no cache entry, yPageBean keeps its previous value and that is
     * rendered again. A null myData clears yPageBean and skips rendering.
     */
    private void initHomeData(int intType, YPageBean myData) {
        LoggerUtils.w("8465465516-1-" + intType);
        if (intType == 1) {
            CacheEntity<YPageBean> list = CacheManager.getInstance().get("Main_Home_Data", YPageBean.class);
            if (list != null) {
                yPageBean = list.getData();
            }
        } else {
            yPageBean = myData;
        }

        if (yPageBean != null) {
            // Only the network render opens the coupon dialog, so it opens once per visit even
            // when the cached data also carries the flag.
            if (intType != 1 && yPageBean.getData().getShow_copupon().equals("1")) {
                setShowDialog(yPageBean.getData().getShow_copupon(), yPageBean.getData().getNew_copupon());
            }

            // Categories are replaced on every render, even with an empty list.
            typeRvAdapter.replaceData(yPageBean.getData().getCates());
            // An empty keyword list leaves the previous keywords and button texts in place.
            if (yPageBean.getData().getKeywords().size() > 0) {
                keywordsList = yPageBean.getData().getKeywords();
                keywordListAdapter.replaceData(keywordsList);

                // Each of the five fixed buttons takes the keyword at its index when the list is
                // long enough.
                sbtn_1.setText(yPageBean.getData().getKeywords().get(0));
                if (yPageBean.getData().getKeywords().size() > 1) sbtn_2.setText(yPageBean.getData().getKeywords().get(1));
                if (yPageBean.getData().getKeywords().size() > 2) sbtn_3.setText(yPageBean.getData().getKeywords().get(2));
                if (yPageBean.getData().getKeywords().size() > 3) sbtn_4.setText(yPageBean.getData().getKeywords().get(3));
                if (yPageBean.getData().getKeywords().size() > 4) sbtn_5.setText(yPageBean.getData().getKeywords().get(4));
            }
            if (yPageBean.getData().getDoctors().size() > 2) {
                // The doctor list is read at indices 0, 1 and 2, so the cards are filled only when
                // at least three doctors arrive.
                doctorsName1.setText(yPageBean.getData().getDoctors().get(0).getName());
                doctorsName2.setText(yPageBean.getData().getDoctors().get(1).getName());
                doctorsName3.setText(yPageBean.getData().getDoctors().get(2).getName());
                doctorsTitles1.setText(yPageBean.getData().getDoctors().get(0).getTitles());
                doctorsTitles2.setText(yPageBean.getData().getDoctors().get(1).getTitles());
                doctorsTitles3.setText(yPageBean.getData().getDoctors().get(2).getTitles());
                doctorsStorename1.setText(yPageBean.getData().getDoctors().get(0).getStorename());
                doctorsStorename2.setText(yPageBean.getData().getDoctors().get(1).getStorename());
                doctorsStorename3.setText(yPageBean.getData().getDoctors().get(2).getStorename());
                // Glide loads the avatars asynchronously, so images can appear after the text.
                Glide.with(getMe()).load(yPageBean.getData().getDoctors().get(0).getAvatar()).into(doctorsAvatar1);
                Glide.with(getMe()).load(yPageBean.getData().getDoctors().get(1).getAvatar()).into(doctorsAvatar2);
                Glide.with(getMe()).load(yPageBean.getData().getDoctors().get(2).getAvatar()).into(doctorsAvatar3);
                field_1.setText(yPageBean.getData().getDoctors().get(0).getField());
                field_2.setText(yPageBean.getData().getDoctors().get(1).getField());
                field_3.setText(yPageBean.getData().getDoctors().get(2).getField());
            }
            LoggerUtils.e("用户获取的数据:" + yPageBean.getData().getStores().size());
            // Requires exactly three stores. With four, for example, the cards are not updated at
            // all.
            if (yPageBean.getData().getStores().size() == 3) {
                GlideUtil.ImageLoad(getMe(), yPageBean.getData().getStores().get(0).getLogo(), imgStoresLogo1);
                GlideUtil.ImageLoad(getMe(), yPageBean.getData().getStores().get(1).getLogo(), imgStoresLogo2);
                GlideUtil.ImageLoad(getMe(), yPageBean.getData().getStores().get(2).getLogo(), imgStoresLogo3);
                imgStoresStorename1.setText(yPageBean.getData().getStores().get(0).getMerchname());
                imgStoresStorename2.setText(yPageBean.getData().getStores().get(1).getMerchname());
                imgStoresStorename3.setText(yPageBean.getData().getStores().get(2).getMerchname());
                imgStoresSalecate1.setText(yPageBean.getData().getStores().get(0).getSalecate());
                imgStoresSalecate2.setText(yPageBean.getData().getStores().get(1).getSalecate());
                imgStoresSalecate3.setText(yPageBean.getData().getStores().get(2).getSalecate());
                List<String> remark1 = yPageBean.getData().getStores().get(0).getRemark();
                // All nine tags are hidden first so tags from a previous load do not linger when a
                // store now has fewer remarks. INVISIBLE keeps their space in the layout.
                imgStoresSuperiority1.setVisibility(View.INVISIBLE);
                imgStoresSuperiority11.setVisibility(View.INVISIBLE);
                imgStoresSuperiority12.setVisibility(View.INVISIBLE);
                imgStoresSuperiority2.setVisibility(View.INVISIBLE);
                imgStoresSuperiority21.setVisibility(View.INVISIBLE);
                imgStoresSuperiority22.setVisibility(View.INVISIBLE);
                imgStoresSuperiority3.setVisibility(View.INVISIBLE);
                imgStoresSuperiority31.setVisibility(View.INVISIBLE);
                imgStoresSuperiority32.setVisibility(View.INVISIBLE);
                // Shows one tag per remark, up to three. With two remarks, for example, tags 1 and
                // 11 appear and 12 stays hidden.
                if (remark1.size() > 0) {
                    imgStoresSuperiority1.setText(remark1.get(0));
                    imgStoresSuperiority1.setVisibility(View.VISIBLE);
                }
                if (remark1.size() > 1) {
                    imgStoresSuperiority11.setText(remark1.get(1));
                    imgStoresSuperiority11.setVisibility(View.VISIBLE);
                }
                if (remark1.size() > 2) {
                    imgStoresSuperiority12.setText(remark1.get(2));
                    imgStoresSuperiority12.setVisibility(View.VISIBLE);
                }
                // Same up-to-three rule for the second store's remarks.
                List<String> remark2 = yPageBean.getData().getStores().get(1).getRemark();
                if (remark2.size() > 0) {
                    imgStoresSuperiority2.setText(remark2.get(0));
                    imgStoresSuperiority2.setVisibility(View.VISIBLE);
                }
                if (remark2.size() > 1) {
                    imgStoresSuperiority21.setText(remark2.get(1));
                    imgStoresSuperiority21.setVisibility(View.VISIBLE);
                }
                if (remark2.size() > 2) {
                    imgStoresSuperiority22.setText(remark2.get(2));
                    imgStoresSuperiority22.setVisibility(View.VISIBLE);
                }
                // Same up-to-three rule for the third store's remarks.
                List<String> remark3 = yPageBean.getData().getStores().get(2).getRemark();
                if (remark3.size() > 0) {
                    imgStoresSuperiority3.setText(remark3.get(0));
                    imgStoresSuperiority3.setVisibility(View.VISIBLE);
                }
                if (remark3.size() > 1) {
                    imgStoresSuperiority31.setText(remark3.get(1));
                    imgStoresSuperiority31.setVisibility(View.VISIBLE);
                }
                if (remark3.size() > 2) {
                    imgStoresSuperiority32.setText(remark3.get(2));
                    imgStoresSuperiority32.setVisibility(View.VISIBLE);
                }
            }

            // Clearing first keeps the banner from holding images from an earlier render.
            uriList.clear();
            for (YPageBean.DataBean.BannerBean b : yPageBean.getData().getBanner()) {
                uriList.add(b.getThumb());
            }
            //设置图片集合
            banner.setImageLoader(new GlideImageLoader2());
            banner.setImages(uriList);
            //开始轮播
            banner.start();

            // Goods and cases below are replaced on every render, so empty lists from the server
            // clear them.
            mAdapter.replaceData(yPageBean.getData().getGroups_goods());

            caseAdapter.replaceData(yPageBean.getData().getCases());
            // A null or empty list hides layout_off; a later load that carries stores shows it
            // again.
            if (yPageBean.getData().getDis_stores() != null && yPageBean.getData().getDis_stores().size() > 0) {
                layout_off.setVisibility(View.VISIBLE);
                LoggerUtils.e("马上变美：" + yPageBean.getData().getDis_stores().size());
                avdAdapter.replaceData(yPageBean.getData().getDis_stores());
                // Rebinds the whole list after the replace.
                avdAdapter.notifyDataSetChanged();
            } else {
                layout_off.setVisibility(View.GONE);
            }
        }


    }

    // 异步解析城市数据
    private void initJsonData() {
        // Reads province.json through GetJsonDataUtil and parses it with parseData. If parsing
        // fails, the lists end up empty.
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(getMe(), "province.json");
        ArrayList<JsonBean> jsonBeans = parseData(JsonData);
        // The three levels are built into local lists and swapped in together on the main thread,
        // so index i in all three refers to the same province.
        ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();
        // Builds one city list and one per-city area list for each province. For example, a
        // province with cities A (areas x, y) and B (area z) adds [A, B] to items2 and [[x, y],
        // [z]] to items3.
        for (int i = 0; i < jsonBeans.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBeans.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.addAll(jsonBeans.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            items2.add(cityList);
            /**
             * 添加地区数据
             */
            items3.add(province_AreaList);
        }
        // The three fields are assigned on the main thread, where showPickerView reads them, so
        // the picker sees all three levels together.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBeans;
                options2Items = items2;
                options3Items = items3;
            }
        });
    }

    /**
     * Turns each element of the JSON array into a JsonBean with Gson. Any exception, such as
     * malformed text or an element that is not an object, is printed, and the beans parsed before
     * it are returned, so failing input yields a shorter or empty list.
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
     * Builds a new three-level picker on every call. Selecting a row stores province, city and
     * area and shows the city in tvBtnAddress.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();
                // Falls back to an empty string when no cities are loaded or the chosen province
                // has none. An empty city then makes getHomeData send the located city again.
                city = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
                // Falls back to an empty string when the chosen city has no areas.
                area = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3) : "";
                // Only the city is shown on screen and sent by getHomeData.
                tvBtnAddress.setText(city);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists are filled by initJsonData on a background thread started in initView,
        // so the picker shows the cities only once parsing has finished.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        // Opens the picker.
        pvOptions.show();
    }

}
