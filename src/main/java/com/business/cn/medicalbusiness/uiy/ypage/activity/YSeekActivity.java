/*
 * Shows a paged list of hospitals that can be narrowed by city, category and sort order, or
 * replaced by a keyword search. initView builds the lists and starts a pull-to-refresh. The
 * refresh and load-more listeners use signKey to pick between searchData and getListData, and the
 * presenter answers through onMerchLstSuccess or onSearchSuccess, which replace or append rows in
 * mAdapter. The city and category panels fetch their data the first time their header is tapped
 * and cache the reply. Picking a city, category or sort entry stores it in city, cate or sort and
 * reloads page one through setHttpSearchData. The shared state is pagehttp, signKey, keyData and
 * the three filter strings.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.spage.bean.TypeBean;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.AddressAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.AddressCityAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.SearchAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.SortAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.bean.CityBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DepartmentBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YSeekListBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view: the presenter calls back into the on...Success, onError and
 * onReLoggedIn methods below with each reply.
 */
public class YSeekActivity extends IBaseActivity<YSeekView, YSeekPresenter> implements YSeekView {


    @Override
    protected YSeekPresenter createPresenter() {
        // Returns a fresh presenter; each request in this class goes through mPresenter.
        return new YSeekPresenter();
    }

    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.layout_btn1)
    LinearLayout layoutBtn1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.layout_btn2)
    LinearLayout layoutBtn2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.layout_btn4)
    LinearLayout layoutBtn4;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_search_list)
    LinearLayout layoutSearchList;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_close_search)
    TextView tvCloseSearch;
    @BindView(R.id.layout_search_address)
    LinearLayout layoutSearchAddress;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.rv_address_city)
    RecyclerView rvAddressCity;
    @BindView(R.id.tv_close_address)
    TextView tvCloseAddress;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.tv_close_sort)
    TextView tvCloseSort;
    @BindView(R.id.layout_search_sort)
    LinearLayout layoutSearchSort;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CommonPopupWindow popupWindow1, popupWindow2, popupWindow3, popupWindow4;
    /**
     * Result rows: mAdapter is built over mList, so clearing mList empties what the adapter shows.
     */
    ListAdapter mAdapter;
    List<YSeekListBean.DataBean.ListBean> mList;

    /**
     * Cached category reply; while it is null, tapping the category header fetches it.
     */
    TypeBean typeBean;
    SearchAdapter searchAdapter;
    List<TypeBean.DataBean> mSearchList;


    AddressAdapter addressAdapter;
    List<CityBean.DataBean> addressList;
    /**
     * Cached city reply; while it is null, tapping the city header fetches it.
     */
    CityBean cityBean;

    AddressCityAdapter addressCityAdapter;
    List<CityBean.DataBean.ChildBean> addressCityList;

    SortAdapter sortAdapter;
    List<String> sortList;

    DepartmentBean departmentBean;
    int sign = 1;
    /**
     * Placeholder shown when the first page comes back empty; tapping it starts a new refresh.
     */
    private View notDataView;
    /**
     * Keyword sent by searchData; it is set only when signKey becomes 2 and is cleared when the
     * search bar closes.
     */
    private String keyData;

    /**
     * Handles the header buttons, the search bar and the close buttons of the three drop-down
     * panels.
     */
    @OnClick({R.id.top_left_view, R.id.top_right_view, R.id.layout_btn1, R.id.layout_btn2, R.id.layout_btn4, R.id.img_close, R.id.tv_close, R.id.tv_close_search, R.id.tv_close_address, R.id.tv_close_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            // Swaps the header area for the keyword search bar; the list itself stays as it is
            // until a search runs.
            case R.id.top_right_view:
                layoutMain.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                break;

            // City header: highlights it and shows the city panel, hiding the other two.
            case R.id.layout_btn1:
                setItem(1);
                if (cityBean == null) {
                    layoutSearchAddress.setVisibility(View.VISIBLE);
                    layoutSearchList.setVisibility(View.GONE);
                    layoutSearchSort.setVisibility(View.GONE);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("client", "android");
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    // The city panel stays empty until onAddressSuccess fills it.
                    mPresenter.onAddressData(map);
                } else {
                    layoutSearchAddress.setVisibility(View.VISIBLE);
                    layoutSearchList.setVisibility(View.GONE);
                    layoutSearchSort.setVisibility(View.GONE);
                }
                break;
            // Category header: works like the city header, with typeBean as the cache and
            // onTypeSuccess building the list.
            case R.id.layout_btn2:
                setItem(2);
                if (typeBean == null) {
                    layoutSearchAddress.setVisibility(View.GONE);
                    layoutSearchList.setVisibility(View.VISIBLE);
                    layoutSearchSort.setVisibility(View.GONE);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("client", "android");
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    mPresenter.onTypeData(map);
                } else {
                    layoutSearchAddress.setVisibility(View.GONE);
                    layoutSearchList.setVisibility(View.VISIBLE);
                    layoutSearchSort.setVisibility(View.GONE);
                }
                break;
            // The sort panel needs no fetch, because setSortData filled it during initView.
            case R.id.layout_btn4:
                setItem(4);
                layoutSearchAddress.setVisibility(View.GONE);
                layoutSearchList.setVisibility(View.GONE);
                layoutSearchSort.setVisibility(View.VISIBLE);

                break;

            case R.id.img_close:
                etSearch.setText("");
                break;
            // Leaves keyword mode: signKey goes back to -1, so the next refresh or load-more uses
            // the filter request. The rows already shown stay until that happens.
            case R.id.tv_close:
                layoutSearch.setVisibility(View.GONE);
                layoutMain.setVisibility(View.VISIBLE);
                keyData = "";
                signKey = -1;
                etSearch.setText("");
                hideKeyboard(etSearch);
                break;
            // All three panel close buttons hide every panel, whichever one is open.
            case R.id.tv_close_search:
                layoutSearchAddress.setVisibility(View.GONE);
                layoutSearchList.setVisibility(View.GONE);
                layoutSearchSort.setVisibility(View.GONE);
                break;
            case R.id.tv_close_address:
                layoutSearchAddress.setVisibility(View.GONE);
                layoutSearchList.setVisibility(View.GONE);
                layoutSearchSort.setVisibility(View.GONE);
                break;
            case R.id.tv_close_sort:
                layoutSearchAddress.setVisibility(View.GONE);
                layoutSearchList.setVisibility(View.GONE);
                layoutSearchSort.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts all three headers back in their unselected text colour and arrow icon.
     */
    private void setEmptyStart() {
        tv1.setTextColor(getResources().getColor(R.color.font_black_x));
        tv2.setTextColor(getResources().getColor(R.color.font_black_x));
        tv4.setTextColor(getResources().getColor(R.color.font_black_x));

        img1.setImageResource(R.drawable.jiantou_s);
        img2.setImageResource(R.drawable.jiantou_s);
        img4.setImageResource(R.drawable.jiantou_s);
    }

    /**
     * The parameter hides the field of the same name; only the header matching 1, 2 or 4 is
     * highlighted, and any other value leaves all three unselected.
     */
    private void setItem(int sign) {
        setEmptyStart();
        switch (sign) {
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.main_color));
                img1.setImageResource(R.drawable.jiantou_h);
                break;
            case 2:
                tv2.setTextColor(getResources().getColor(R.color.main_color));
                img2.setImageResource(R.drawable.jiantou_h);
                break;

            case 4:
                tv4.setTextColor(getResources().getColor(R.color.main_color));
                img4.setImageResource(R.drawable.jiantou_h);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_seek;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        // The screen title is fixed text.
        topTitle.setText("找医院");

        // mList must exist before the adapter below is built over it.
        mList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_seek_item, mList);
        recyclerview.setAdapter(mAdapter);

        // Inflated against the list's parent without attaching, so its layout params fit that
        // parent; it is kept and reused each time a first page is empty.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // autoRefresh runs the onRefresh listener, which resets pagehttp to 1 and repeats
                // the current kind of request.
                refreshLayout.autoRefresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen, passing the row's id under the key "id".
                YSeekListBean.DataBean.ListBean listBean = (YSeekListBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.getId());
                $startActivity(YHospitalDetailsActivity.class, bundle);
            }
        });

        // The city header starts highlighted, although no city has been chosen yet.
        setItem(1);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 is handled. Returning false lets the widget go on with
                // its default handling.
                if (actionId == 3) {
                    String data2 = etSearch.getText().toString().trim();

                    // An empty or blank keyword is ignored, and the screen stays in its current
                    // mode.
                    if (!TextUtils.isEmpty(data2)) {

                        etSearch.clearFocus();
                        if (!TextUtils.isEmpty(data2)) {
                            LoggerUtils.e("調用搜索接口：" + data2);
                            hideKeyboard(etSearch);
                            keyData = data2;
                            // Switches refresh and load-more to keyword search. autoRefresh then
                            // asks for page 1 of the results.
                            signKey = 2;
                            refreshLayout.autoRefresh();
                        }
                    }

                }
                return false;
            }


        });

        // The sort panel is built here because its header needs no fetch. The refresh listeners
        // must be installed before the autoRefresh below, or the first load would never be
        // requested.
        setSortData();
        setTwRefresh();

        // Load-more is not offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.autoRefresh();


    }

    /**
     * Both listeners send a keyword search when signKey is 2 and the filtered list request
     * otherwise.
     */
    private void setTwRefresh() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 1;
                if (signKey == 2) {
                    searchData();
                } else {
                    getListData();
                }

            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. onError steps it back if the request
                // fails.
                pagehttp = pagehttp + 1;
                if (mList != null) {
                    if (signKey == 2) {
                        searchData();
                    } else {
                        getListData();
                    }
                }
            }
        });
    }

    /**
     * Ends whichever animation pagehttp implies: page 1 ends the refresh, and any higher page, for
     * example 3, ends load-more.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Keyword request for page pagehttp. It carries the logged-in user's id and session, and sends
     * no city, category or sort.
     */
    private void searchData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        map.put("keyword", keyData);
        mPresenter.onSearchData(map);
    }

    /**
     * Filtered list request for page pagehttp. Each of city, cate and sort is an empty string
     * until the user picks one.
     */
    private void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        map.put("city", city);
        map.put("cate", cate);
        map.put("sort", sort);
        mPresenter.onMerchLstData(map);
    }

    /**
     * Builds the category panel from mSearchList. Picking an entry stores its id in cate, shows
     * its name on the category header and reloads page 1.
     */
    private void setSearchData() {
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvSearch.setLayoutManager(manager);
        rvSearch.setNestedScrollingEnabled(false);

        searchAdapter = new SearchAdapter(R.layout.search_item, mSearchList);

        rvSearch.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeBean.DataBean dataBean = (TypeBean.DataBean) adapter.getItem(position);
                cate = dataBean.getId();
                tv2.setText(dataBean.getName());
                setHttpSearchData();
            }
        });
    }

    /**
     * Builds the two-column city panel: the left column lists addressList, and the right column
     * lists the children of the selected left entry. It expects at least one entry, because item 0
     * is selected and its children are read.
     */
    private void setAddressData() {
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvAddress.setLayoutManager(manager);
        rvAddress.setNestedScrollingEnabled(false);

        addressAdapter = new AddressAdapter(R.layout.type_item, addressList);

        rvAddress.setAdapter(addressAdapter);

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                addressAdapter.refreshItem(position);
                CityBean.DataBean dataBean = addressAdapter.getItem(position);
                // Tapping a left entry only swaps the right column to that entry's children; the
                // city filter does not change until a child is tapped.
                addressCityAdapter.replaceData(dataBean.getChild());
            }
        });
        // addressAdapter must already hold its data here, since rightAddressData reads item 0 from
        // it to fill the right column.
        addressAdapter.refreshItem(0);
        rightAddressData();
    }

    private void rightAddressData() {
        addressCityList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(MyApplication.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        rvAddressCity.setLayoutManager(manager);
        rvAddressCity.setNestedScrollingEnabled(false);


        addressCityAdapter = new AddressCityAdapter(addressCityList);

        rvAddressCity.setAdapter(addressCityAdapter);

        addressCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                addressCityAdapter.refreshItem(position);
                CityBean.DataBean.ChildBean pageBean = (CityBean.DataBean.ChildBean) adapter.getItem(position);
                // The city filter is the child's name, not an id, and that name also becomes the
                // city header's label.
                city = pageBean.getName();
                tv1.setText(city);
                setHttpSearchData();
            }
        });
        CityBean.DataBean dataBean = addressAdapter.getItem(0);
        addressCityAdapter.replaceData(dataBean.getChild());
    }

    /**
     * Filter values sent by getListData; an empty string means the user has not chosen one.
     */
    private String city = "";
    private String cate = "";
    private String sort = "";

    /**
     * Closes every panel, resets to page 1 and calls getListData directly, whatever signKey is.
     * This path does not go through the refresh layout's pull animation.
     */
    private void setHttpSearchData() {
        layoutSearchAddress.setVisibility(View.GONE);
        layoutSearchList.setVisibility(View.GONE);
        layoutSearchSort.setVisibility(View.GONE);
        pagehttp = 1;
        LoggerUtils.e("分頁：" + pagehttp + "地区=" + city + "类型=" + cate + "排序=" + sort);
        getListData();
    }


    /**
     * Builds the sort panel from four fixed labels; a label's position decides which sort string
     * is sent.
     */
    private void setSortData() {
        sortList = new ArrayList<>();
        sortList.add("离我最近");
        sortList.add("案例数");
        sortList.add("满意度");
        sortList.add("访问量");


        LinearLayoutManager manager = new LinearLayoutManager(MyApplication.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        rvSort.setLayoutManager(manager);
        rvSort.setNestedScrollingEnabled(false);


        sortAdapter = new SortAdapter(R.layout.type_item, sortList);

        rvSort.setAdapter(sortAdapter);

        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortAdapter.refreshItem(position);
                String data = (String) adapter.getItem(position);
                // Position maps to sort string: 0 is "distance asc", 1 "number desc", 2 "comment
                // desc" and 3 "visit desc". For example, tapping the third label sends "comment
                // desc".
                if (position == 0) {
                    sort = "distance asc";
                }

                if (position == 1) {
                    sort = "number desc";
                }

                if (position == 2) {
                    sort = "comment desc";

                }
                if (position == 3) {
                    sort = "visit desc";
                }
                // The sort header shows the chosen label.
                tv4.setText(data);
                setHttpSearchData();
            }
        });
    }


    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onDepartmentSuccess(DepartmentBean departmentBean) {

    }

    /**
     * Caches the reply so later taps on the category header only show the panel again.
     */
    @Override
    public void onTypeSuccess(TypeBean typeBean) {
        this.typeBean = typeBean;
        mSearchList = this.typeBean.getData();
        setSearchData();
    }

    /**
     * Page 1 replaces all rows and shows the placeholder when the list is missing or empty. A
     * later page appends its rows, and an empty later page leaves the list unchanged.
     */
    @Override
    public void onMerchLstSuccess(YSeekListBean yDepartmentBean) {
        finishRefresh();
        if (pagehttp == 1) {
            if (yDepartmentBean.getData() == null || yDepartmentBean.getData().getList() == null || yDepartmentBean.getData().getList().size() <= 0) {
                mAdapter.replaceData(new ArrayList<YSeekListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            } else {
                mAdapter.replaceData(yDepartmentBean.getData().getList());
            }
        } else {
            if (yDepartmentBean.getData() != null && yDepartmentBean.getData().getList().size() > 0) {
                mAdapter.addData(yDepartmentBean.getData().getList());
            }
        }
    }

    /**
     * Caches the reply so later taps on the city header only reopen the panel.
     */
    @Override
    public void onAddressSuccess(CityBean cityBean) {
        this.cityBean = cityBean;
        addressList = this.cityBean.getData();
        setAddressData();
    }

    /**
     * Same page handling as onMerchLstSuccess for keyword results. On page 1, mList is cleared
     * first, so an empty result empties the list before the placeholder is set.
     */
    @Override
    public void onSearchSuccess(YSeekListBean yHomeBean) {
        finishRefresh();
        if (pagehttp == 1) {
            if (yHomeBean.getData() == null || yHomeBean.getData().getList().size() <= 0) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            } else {
                mList.clear();
                mAdapter.replaceData(yHomeBean.getData().getList());
            }
        } else {
            if (yHomeBean.getData() != null && yHomeBean.getData().getList().size() > 0) {
                mAdapter.addData(yHomeBean.getData().getList());
            }
        }
    }


    /**
     * The session is no longer valid: the message is shown and the user is sent to log in again.
     */
    @Override
    public void onReLoggedIn(String msg) {
        setAlerterMsg(msg);
        RxToast.info(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * If load-more was running, pagehttp is stepped back so the next pull asks for the same page.
     * For example, the page moves from 2 to 3, the request fails, the page returns to 2, and the
     * next load-more asks for 3 again. Any other failure just ends the current animation.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            pagehttp = pagehttp - 1;
            refreshLayout.finishLoadMore();
        } else {
            finishRefresh();
        }
    }

    /**
     * Request mode: 2 means keyword search, and -1 means the filtered list.
     */
    private int signKey = -1;

    /**
     * Renders one hospital row from a list entry.
     */
    class ListAdapter extends BaseQuickAdapter<YSeekListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<YSeekListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YSeekListBean.DataBean.ListBean item) {
            // Loads the row's logo through GlideUtil.
            GlideUtil.ImageLoad(mContext, item.getLogo(), (ImageView) helper.getView(R.id.logo));
            // The second line shows storename when it is not null and salecate otherwise. The
            // counts line joins three numbers; for example, 5, 12 and 30 give "5预约 | 12案例 | 30关注".
            helper
                    .setText(R.id.companyName, item.getCompanyName())
                    .setText(R.id.salecate, item.getStorename() == null ? item.getSalecate() : item.getStorename())
                    .setText(R.id.address, item.getAddress())
                    .setText(R.id.num, item.getNumber() + "预约 | " + item.getNum() + "案例 | " + item.getAttention_count() + "关注");
        }
    }
}
