/*
 * Shows a paged list of doctors that can be filtered by city and by professional title. initView
 * sets up the list and starts an automatic refresh that loads page 1. It also parses a
 * province/city/area asset file on a background thread into three nested option lists, which are
 * handed over on the main thread. The city picker and the title popup each set a filter (city,
 * zjID) and trigger a refresh. getListData sends those filters with the shared page counter
 * pagehttp to the presenter. Its callbacks onDoctorListSuccess and onError replace or append rows,
 * or roll back a failed page step. imgData switches the two arrow icons to show which filter is
 * open.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.sdoctor.adapter.OfficesAdapter;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ZhiChengBean;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.YDoctorListAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.bean.JsonBean;
import com.business.cn.medicalbusiness.utils.GetJsonDataUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class YDoctorActivity extends IBaseActivity<YDoctorView, YDoctorPersenter> implements YDoctorView, CommonPopupWindow.ViewInterface {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_btn_address)
    TextView tvBtnAddress;
    @BindView(R.id.tv_btn_zc)
    TextView tvBtnZc;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;

    //常用
    YDoctorListAdapter mAdapter;
    /**
     * The same list instance is handed to mAdapter, so it is the adapter's backing data; it being
     * non-null also gates load-more requests.
     */
    List<DoctorListBean.DataBean.ListBean> mList;
    /**
     * Empty-state view, attached to the adapter only when page 1 comes back with no rows; tapping
     * it starts a new refresh.
     */
    private View notDataView;  //没有数据图片
    //职称
    ZhiChengBean zhiChengBean;
    /**
     * Kept so showType can skip building a second popup while one is already showing.
     */
    private CommonPopupWindow popupWindowType;
    RecyclerView recyclerOffices;
    OfficesAdapter officesAdapter;


    // 省市区
    private String province = "";
    private String city = "";
    /**
     * Picked city, sent as the "city" request parameter; it stays an empty string until the picker
     * returns a choice.
     */
    private String area = "";
    /**
     * The picker options stay empty lists until initJsonData posts its results; options2Items[i]
     * holds the city names of province i, and options3Items[i][c] holds the areas of city c.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * 0 shows jiantou_s on both arrows, 1 puts jiantou_h on img_1 (region filter), 2 puts
     * jiantou_h on img_2 (title filter); any other value leaves both icons as they are.
     */
    public void imgData(int s) {
        switch (s) {
            case 0:
                img_1.setImageResource(R.drawable.jiantou_s);
                img_2.setImageResource(R.drawable.jiantou_s);
                break;
            case 1:
                img_1.setImageResource(R.drawable.jiantou_h);
                img_2.setImageResource(R.drawable.jiantou_s);
                break;
            case 2:
                img_2.setImageResource(R.drawable.jiantou_h);
                img_1.setImageResource(R.drawable.jiantou_s);
                break;
        }
    }

    @Override
    protected YDoctorPersenter createPresenter() {
        return new YDoctorPersenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_doctor_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("名医列表"); //设置标题

        // The list must exist before the adapter is built, because the adapter keeps this instance
        // as its data.
        mList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getMe());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new YDoctorListAdapter(R.layout.y_activity_doctor_list_item, mList,1);
        recyclerview.setAdapter(mAdapter);
        //添加点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the doctor's id is passed to the detail screen, under the key "id".
                DoctorListBean.DataBean.ListBean numBean = (DoctorListBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",numBean.getId());
                $startActivity(YDoctorDetailsActivity.class,bundle);
            }
        });
        // init notDataView if you need
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        // The listeners are registered before autoRefresh, so the first automatic refresh reaches
        // onRefresh and loads page 1.
        setTwRefresh();
        refreshLayout.autoRefresh();

        // Reading and parsing the asset runs off the UI thread; if the picker is opened before the
        // results are posted, it shows empty lists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //子线程中解析省市区数据
                initJsonData();
            }
        }).start();

        imgData(0);
    }

    //设置刷新
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onDoctorListSuccess replace the rows and makes
                // finishRefresh stop the refresh indicator.
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, onError steps it back.
                // Example: a failed load of page 3 returns pagehttp to 2, so the next pull-up asks
                // for page 3 again.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    // 设置完成
    private void finishRefresh() {
        if (refreshLayout != null) {
            // pagehttp decides which indicator to stop: 1 means a pull-to-refresh, any higher
            // value means a load-more.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    int officesPosition =0;
    /**
     * Id of the chosen title, sent as "positional"; it is an empty string until a title is picked
     * in the popup.
     */
    String zjID="";

    /**
     * 获取列表数据
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        // The user id and session come from the stored login data, so a user must be logged in
        // when this runs.
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("positional", zjID);
        map.put("city", city);
        map.put("page", pagehttp);
        mPresenter.onDoctorListData(map);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onDoctorListSuccess(DoctorListBean lists) {
        finishRefresh();
        if (pagehttp == 1) {
            // Page 1 always replaces the rows. An empty or missing list still clears the old rows
            // and shows notDataView.
            if (lists.getData() != null && lists.getData().getList().size() > 0) {
                mAdapter.replaceData(lists.getData().getList());
            } else {
                mAdapter.replaceData(lists.getData() != null
                        ? lists.getData().getList()
                        : new ArrayList<DoctorListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }

        } else {
            // Later pages are appended only when they carry rows; an empty page leaves the list as
            // it is.
            if (lists.getData() != null && lists.getData().getList().size() > 0) {
                mAdapter.addData(lists.getData().getList());
            }
        }
    }

    @Override
    public void onZhiChengSuccess(ZhiChengBean zhiChengBean) {
        // Caching the titles lets later taps on the title button open the popup at once, without
        // another request.
        this.zhiChengBean = zhiChengBean;
        showType();
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // The state is read before finishRefresh, which ends the Loading state. Only a failed
        // load-more steps the page back; a failed refresh leaves pagehttp at 1.
        boolean loadingMore = refreshLayout != null && refreshLayout.getState() == RefreshState.Loading;
        finishRefresh();
        if (loadingMore && pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);
    }

    @OnClick({R.id.layout_btn_dq, R.id.layout_btn_zj})
    public void onClick(View view) {
        // The region tap highlights the first arrow and opens the picker. The title tap highlights
        // the second arrow and either shows the cached titles or requests them, in which case
        // onZhiChengSuccess opens the popup.
        switch (view.getId()) {
            case R.id.layout_btn_dq: //地区
                imgData(1);
                showPickerView();
                break;
            case R.id.layout_btn_zj: //职称
                imgData(2);
                if (zhiChengBean != null) {
                    showType();
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("client", "android");
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    mPresenter.onZhiChengData(map);
                }
                break;
        }
    }

    private void showType() {
        if (popupWindowType != null && popupWindowType.isShowing()) return;
        // This copy is inflated only to measure its height. The builder inflates pw_type again for
        // the popup itself and uses that measured height.
        View upView1 = LayoutInflater.from(this).inflate(R.layout.pw_type, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView1);
        //参数为1.上下文2.布局id 3.宽度 4.高度
        popupWindowType = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView1.getMeasuredHeight())
                //设置背景颜色
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                //设置PopupWindow里的子View及点击事件
                .setViewOnclickListener(this)
                .create();
        //相对父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        popupWindowType.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // The popup calls this for its layout. zhiChengBean is already set here, because showType
        // runs only after the titles are cached.
        if (layoutResId == R.layout.pw_type) {
            recyclerOffices = (RecyclerView) view.findViewById(R.id.recycler_category);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(MyApplication.getContext());
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mLayoutManager.setAutoMeasureEnabled(true);
            recyclerOffices.setLayoutManager(mLayoutManager);
            recyclerOffices.setNestedScrollingEnabled(false);
            recyclerOffices.setHasFixedSize(true);
            officesAdapter = new OfficesAdapter(R.layout.type_item, zhiChengBean.getData());
            recyclerOffices.setAdapter(officesAdapter);
            //添加点击事件
            officesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    officesPosition = position;
                    officesAdapter.refreshItem(position);
                    ZhiChengBean.DataBean numBean = (ZhiChengBean.DataBean) adapter.getItem(position);
                    // The chosen title's id becomes the filter and its name replaces the button
                    // label. The arrows are reset, the popup closes, and autoRefresh reloads from
                    // page 1.
                    zjID = numBean.getId();
                    tvBtnZc.setText(numBean.getTitles());
                    tvBtnZc.setTextColor(getResources().getColor(R.color.main_color));
                    imgData(0);
                    popupWindowType.dismiss();
                    refreshLayout.autoRefresh();
                }
            });
            // refreshItem(0) is called every time the popup is built, whatever officesPosition
            // holds.
            officesAdapter.refreshItem(0);
        }
    }

    /**
     * 解析数据
     */
    private void initJsonData() {//解析数据

        // Reads province.json from the app's assets as one string.
        String JsonData = new GetJsonDataUtil().getJson(getMe(), "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        final ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();
        // Cities and per-city area lists are built in the same loop, so the indices i and c line
        // up across all three levels, as the picker expects.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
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
        // The three fields are swapped on the main looper, the thread where showPickerView reads
        // them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = items2;
                options3Items = items3;
            }
        });
    }


    /**
     * Each array element is mapped to a JsonBean with Gson. On a parse error the exception is
     * printed and the entries parsed so far are returned, so an unreadable string yields an empty
     * list.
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

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();
                // City and area fall back to an empty string when the chosen level has no entries.
                // Example: options1=2 and options2=0 give options2Items.get(2).get(0).
                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                area = options2Items.size() > 0 &&
                        options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                // Only the city is shown and sent with the next request; province and area are
                // just stored.
                tvBtnAddress.setText(city);
                tvBtnAddress.setTextColor(getResources().getColor(R.color.main_color));
                imgData(0);
                refreshLayout.autoRefresh();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The picker takes the lists held at this moment; a later reassignment by initJsonData
        // does not reach a picker that is already built.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }
}
