/*
 * Lets a merchant choose which services go into each time slot of a flash-sale task, either when
 * creating a task or when editing one, and then submits the choice. `initView` reads the intent
 * extras, prepares the list and requests the merchant's service list. `onSeverListSuccess` then
 * builds the slot groups directly in create mode; in edit mode it requests the saved slot data and
 * lets `onSelectedTimeListSuccess` merge that data with the service list. Shared state lives in
 * `mDatas`, which holds one group per slot: the group key is a "time-timeid" string and the
 * children are `SeverBean` rows. Child clicks change `mDatas` and rebuild the adapter, and the
 * complete button turns the selected rows into the request body.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.adapter.BookAdapter;
import com.business.cn.medicalbusiness.uis.spage.bean.AddSplashParaBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SelectSeverBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SelectedTimeBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SeverBean;
import com.business.cn.medicalbusiness.utils.DecimalDigitsInputFilter;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.StringUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.LogoutDialog;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;
import crossoverone.statuslib.StatusUtil;

import drawthink.expandablerecyclerview.bean.GroupItem;
import drawthink.expandablerecyclerview.bean.RecyclerViewData;
import drawthink.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashSelectSeverActivity extends IBaseActivity<SplashSelectSeverActivityView, SplashSelectSeverPresenter>
        implements SplashSelectSeverActivityView, OnRecyclerViewListener.OnItemLongClickListener, OnRecyclerViewListener.OnItemClickListener {


    @BindView(R.id.top_left_image)
    ImageView topLeftImage;
    @BindView(R.id.top_left_text)
    TextView topLeftText;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_image)
    ImageView topRightImage;
    @BindView(R.id.top_right_text)
    TextView topRightText;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.top_right_r_image)
    ImageView topRightRImage;
    @BindView(R.id.top_right_r_view)
    RelativeLayout topRightRView;
    @BindView(R.id.top_toobar_view)
    RelativeLayout topToobarView;
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rv_time_list)
    RecyclerView rvTimeList;

    /**
     * This flag picks the mode: true creates a task and sends id "0", false edits the task named
     * by `strSplashWorkId`. It defaults to true when the extra is absent.
     */
    private boolean isCreat = true;  //true 新增  false 编辑
    private String strSplashWorkId;
    /**
     * These are the times saved by an earlier edit. In edit mode, `onSeverListSuccess` appends the
     * new selections to this list in place.
     */
    private ArrayList<String> lastSelectedTimes;
    /**
     * These are the slot times chosen for this screen; the order of the groups in both modes
     * follows this list.
     */
    private ArrayList<String> selectTimes;
    /**
     * These dates are sent unchanged as the JSON "calendar" field on submit.
     */
    private ArrayList<String> selectDates;
    /**
     * This is the merchant's full service list; every group offers each of its entries as a child
     * row.
     */
    private List<SelectSeverBean.DataBean> severList;
    private String strSplashTitle;
    private BookAdapter adapter;
    /**
     * This is the adapter's backing data and the single source for submit; entries are appended
     * and never cleared.
     */
    private List<RecyclerViewData> mDatas;
    private LinearLayoutManager linearLayoutManager;
    /**
     * In edit mode these are the times whose saved data is requested from the server.
     */
    private ArrayList<String> modifyTimes;

    @Override
    protected SplashSelectSeverPresenter createPresenter() {
        return new SplashSelectSeverPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

// 设置状态栏的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color), -2);
            StatusUtil.setSystemStatus(this, false, false);
        }

        // The calls run in this order for a reason: `initTile` reads `isCreat` and creates the
        // lists that the network callback fills. `getServerListData` must come last so its
        // response finds `mDatas` and `selectTimes` ready.
        initIntentData();
        initTile();
        getServerListData();

    }

    /**
     * This builds the common session map (merchant id, session, client, clientkey, timestamp) with
     * no id, and asks the presenter for the service list.
     */
    private void getServerListData() {


        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());  //商户ID
        map.put("session", LoginHelper.getLonginData().getData().getSession()); //会话
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());

        mPresenter.getSeverListData(map);

    }


    /**
     * This adds the task id and a single string of times, built by
     * `StringUtil.convertListToString`, on top of the session fields. A create call passes id "0"
     * and the chosen times; an edit call passes the task id and `modifyTimes`.
     */
    private void getSelectedList(String splashWorkId,String time) {


        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());  //商户ID
        map.put("session", LoginHelper.getLonginData().getData().getSession()); //会话
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());

        // 如果0 就是第一次 如果其他就是上次传过来的
        map.put("id", splashWorkId);
        // 第一次时为所选时间段 如果第二次那么就是修改的时间段
        map.put("times", time);

        mPresenter.getSelectedList(map);

    }

    /**
     * The launching intent must carry extras, because every value is read from the bundle without
     * a null check on the bundle itself.
     */
    private void initIntentData() {

        Bundle extras = getIntent().getExtras();

        isCreat = extras.getBoolean("is_creat", true);
        strSplashWorkId = extras.getString("splash_work_id");
        lastSelectedTimes = extras.getStringArrayList("last_select_times");
        selectTimes = extras.getStringArrayList("select_times");  //选择的时间
        selectDates = extras.getStringArrayList("select_dates");
        strSplashTitle = extras.getString("splash_title");

        LoggerUtils.e("----------8131351312331----2-----" + GsonUtil.toJson(selectDates));


    }

    /**
     * Besides the title, this creates the empty lists and the vertical layout manager. Nested
     * scrolling is turned off so the list scrolls with its parent.
     */
    private void initTile() {


        if (isCreat) {
            topTitle.setText("添加秒杀服务");
        } else {
            topTitle.setText("修改秒杀服务");
        }
        severList = new ArrayList<>();
        modifyTimes = new ArrayList<>();
        mDatas = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTimeList.setLayoutManager(linearLayoutManager);
        rvTimeList.setNestedScrollingEnabled(false);

        initRecycler();

    }

    /**
     * A new `BookAdapter` is built over `mDatas` on every call. This is how every later change to
     * `mDatas` gets onto the screen, and it also re-applies the expand-all state.
     */
    private void initRecycler() {


        adapter = new BookAdapter(this, mDatas);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.canExpandAll();
        rvTimeList.setAdapter(adapter);


    }

    @OnClick({R.id.top_left_view, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:

                finish();
                break;
            case R.id.tv_complete:


                addSplashProduct();


                break;
        }
    }

    /**
     * Each group becomes one `AddSplashParaBean`, and a group with no selected child is still sent
     * with an empty goods list.
     */
    private void addSplashProduct() {


        List<AddSplashParaBean> paraBeans = new ArrayList<>();

        for (int i = 0; i < mDatas.size(); i++) {

            List<SeverBean> severBeans = mDatas.get(i).getGroupItem().getChildDatas();
            String strDate = (String) mDatas.get(i).getGroupData();

            AddSplashParaBean paraBean = new AddSplashParaBean();

            // The group key is split on "-" to get the time and its id. For example, a key "T-5"
            // gives time "T" and timeid "5", while a slot that has never been saved carries timeid
            // "0".
            String[] split = strDate.split("-");
            paraBean.setTime(split[0]);
            paraBean.setTimeid(split[1]);

            List<AddSplashParaBean.GoodsBean> goodsBeans = new ArrayList<>();

            for (int j = 0; j < severBeans.size(); j++) {

                // Only selected rows are sent. A row loaded from a saved task keeps its server id,
                // and a newly picked row keeps id "0".
                if (severBeans.get(j).getIsSelected()) {

                    AddSplashParaBean.GoodsBean goodsBean = new AddSplashParaBean.GoodsBean();

                    LoggerUtils.e("-----------289613123123----------"+severBeans.get(j).getId());

                    goodsBean.setId(severBeans.get(j).getId());
                    goodsBean.setGoodsid(severBeans.get(j).getGoodsid());
                    goodsBean.setPrice(severBeans.get(j).getPrice());
                    goodsBean.setTotal(severBeans.get(j).getTotal());
                    goodsBean.setMaxbuy(severBeans.get(j).getMaxbuy());
                    goodsBeans.add(goodsBean);

                }

            }

            paraBean.setGoods(goodsBeans);
            paraBeans.add(paraBean);

        }


        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());  //商户ID
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession()); //会话
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("title", strSplashTitle);

        if (isCreat) {
            // A create request sends id "0"; an edit request sends the existing task id so the
            // server updates that record.
            map.put("id", "0");  //0=创建新的记录，>0=修改记录
        } else {
            map.put("id", strSplashWorkId);
        }

        // The calendar dates and the per-slot goods are each serialized to JSON strings, because
        // they travel as single map values.
        map.put("calendar", GsonUtil.getJsonData(selectDates));
        map.put("data", GsonUtil.getJsonData(paraBeans));

        LoggerUtils.e("---------489613132132----------" + GsonUtil.getJsonData(paraBeans));

        mPresenter.onAddSplashProduct(map);

    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * In create mode, each chosen time gets a group containing every service, all unselected, with
     * id "0" and timeid "0". The groups are then shown, and the saved-slot request is still sent
     * with id "0". In edit mode no groups are built here; the method only works out which times to
     * request.
     */
    @Override
    public void onSeverListSuccess(SelectSeverBean selectSeverBean) {

        severList = selectSeverBean.getData();

        LoggerUtils.e("------15613132123----1-----" + severList.size());


        if (isCreat) {

            for (int i = 0; i < selectTimes.size(); i++) {

                List<SeverBean> severBeans = new ArrayList<>();

                for (int j = 0; j < severList.size(); j++) {

                    SelectSeverBean.DataBean dataBean = severList.get(j);

                    SeverBean severBean = new SeverBean();
                    severBean.setId("0");
                    severBean.setGoodsid(dataBean.getGoodsid());
                    severBean.setTitle(dataBean.getTitle());
                    severBean.setThumb(dataBean.getThumb());
                    severBean.setMarketprice(dataBean.getMarketprice());
                    severBean.setIsSelected(false);
                    severBeans.add(severBean);

                }

                mDatas.add(new RecyclerViewData(selectTimes.get(i)+"-"+"0",severBeans,false));

            }

            LoggerUtils.e("------15613132123----2-----" + new Gson().toJson(mDatas));
           initRecycler();
            getSelectedList("0", StringUtil.convertListToString(selectTimes));

        } else {


            // The first loop appends each chosen time that was not saved before. For example,
            // saved [a, b] and chosen [b, c] turn `lastSelectedTimes` into [a, b, c].
            for (int i = 0; i < selectTimes.size(); i++) {

                if (!lastSelectedTimes.contains(selectTimes.get(i))) {
                    lastSelectedTimes.add(selectTimes.get(i));
                }

            }

            // The second loop keeps the merged times that are still chosen, in merged order.
            // Continuing the example, `modifyTimes` becomes [b, c], so a time that was dropped
            // from the selection is not requested.
            for (int i = 0; i < lastSelectedTimes.size(); i++) {

                if (selectTimes.contains(lastSelectedTimes.get(i))) {

                    modifyTimes.add(lastSelectedTimes.get(i));
                }

            }

            // The groups for edit mode are only built when this request answers, in
            // `onSelectedTimeListSuccess`.
            getSelectedList(strSplashWorkId, StringUtil.convertListToString(modifyTimes));

        }



    }

    /**
     * Only edit mode uses this response; in create mode it is logged and nothing else happens. The
     * saved slots are first indexed by time. If two saved slots share a time, the later one wins
     * the map entry.
     */
    @Override
    public void onSelectedTimeListSuccess(SelectedTimeBean selectedTimeBean) {

        LoggerUtils.e("------------513512313213----------"+GsonUtil.toJson(selectedTimeBean));



        if(!isCreat){

            List<SelectedTimeBean.DataBean> dataBeans = selectedTimeBean.getData();

            Map<String,Object> baseBeanMap = new HashMap<String,Object>();

            List<String> strCalendars = new ArrayList<>();

            for (int i = 0; i < dataBeans.size(); i++) {

                baseBeanMap.put(dataBeans.get(i).getTime(),dataBeans.get(i));
                strCalendars.add(dataBeans.get(i).getTime());


            }

            // Groups are built in `selectTimes` order. A time with saved data takes its timeid
            // from the server, and a time without saved data gets an all-unselected group with
            // timeid "0".
            for (int i = 0; i < selectTimes.size(); i++) {

                if (strCalendars.contains(selectTimes.get(i))) {


                    List<SeverBean> severBeans = new ArrayList<>();

                    SelectedTimeBean.DataBean dataBean = (SelectedTimeBean.DataBean) baseBeanMap.get(selectTimes.get(i));

                    List<SelectedTimeBean.DataBean.GoodsBean> goodsBeans = dataBean.getGoods();

                    Map<String,Object> goodBeansMap = new HashMap<String,Object>();

                    List<String> strGoodsIds = new ArrayList<>();

                    // The saved goods are indexed by `goodsid` so that each service in `severList`
                    // can be matched against them.
                    for (int j = 0; j < goodsBeans.size(); j++) {


                        goodBeansMap.put(goodsBeans.get(j).getGoodsid(),goodsBeans.get(j));
                        strGoodsIds.add(goodsBeans.get(j).getGoodsid());

                    }

                    LoggerUtils.e("--------1891313213213-----1----"+GsonUtil.toJson(severList));
                    LoggerUtils.e("--------1891313213213-----2----"+GsonUtil.toJson(strGoodsIds));

                    // Because this loop walks `severList`, a saved good whose `goodsid` is not in
                    // the current service list gets no row. A matched service row comes out
                    // selected and takes the saved id, price, stock and purchase limit, while the
                    // display fields come from the service list.
                    for (int j = 0; j < severList.size(); j++) {

                        if (strGoodsIds.contains(severList.get(j).getGoodsid())) {


                            SelectedTimeBean.DataBean.GoodsBean goodsBean = (SelectedTimeBean.DataBean.GoodsBean) goodBeansMap.get(severList.get(j).getGoodsid());


                            SelectSeverBean.DataBean dataBean2 = severList.get(j);

                            SeverBean severBean = new SeverBean();
                            severBean.setTitle(dataBean2.getTitle());
                            severBean.setThumb(dataBean2.getThumb());
                            severBean.setMarketprice(dataBean2.getMarketprice());
                            severBean.setIsSelected(true);

                            severBean.setGoodsid(goodsBean.getGoodsid());
                            severBean.setId(goodsBean.getId());
                            severBean.setPrice(goodsBean.getPrice());
                            severBean.setTotal(goodsBean.getTotal());
                            severBean.setMaxbuy(goodsBean.getMaxbuy());
                            severBeans.add(severBean);

                        }else{

                            SelectSeverBean.DataBean dataBean2 = severList.get(j);

                            SeverBean severBean = new SeverBean();
                            severBean.setId("0");
                            severBean.setGoodsid(dataBean2.getGoodsid());
                            severBean.setTitle(dataBean2.getTitle());
                            severBean.setThumb(dataBean2.getThumb());
                            severBean.setMarketprice(dataBean2.getMarketprice());
                            severBean.setIsSelected(false);
                            severBeans.add(severBean);

                        }

                    }

                    mDatas.add(new RecyclerViewData(dataBean.getTime()+"-"+dataBean.getTimeid(),severBeans,false));

                }else{
                    List<SeverBean> severBeans = new ArrayList<>();

                    for (int j = 0; j < severList.size(); j++) {

                        SelectSeverBean.DataBean dataBean = severList.get(j);

                        SeverBean severBean = new SeverBean();
                        severBean.setId("0");
                        severBean.setGoodsid(dataBean.getGoodsid());
                        severBean.setTitle(dataBean.getTitle());
                        severBean.setThumb(dataBean.getThumb());
                        severBean.setMarketprice(dataBean.getMarketprice());
                        severBean.setIsSelected(false);
                        severBeans.add(severBean);

                    }

                    mDatas.add(new RecyclerViewData(selectTimes.get(i)+"-"+"0",severBeans,false));

                }


            }

            LoggerUtils.e("------15613132123----2-----"+GsonUtil.toJson(mDatas));
            // Every group is appended before the adapter is rebuilt once over the full list.
            initRecycler();


        }
    }

    @Override
    public void onAddSplashWorkSuccess(MsgBean msgBean) {

        // A successful save calls `finishAllExt` with `SMainActivity`'s class to leave this
        // screen.
        finishAllExt(SMainActivity.class);

    }

    @Override
    public void onReLoggedIn(String msg) {
        // The server message is shown first, then `LoginHelper` sends the user to the login
        // screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());


    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_splash_select_sever;
    }

    /**
     * Group clicks and long clicks are required by the listener interfaces but do nothing here.
     */
    @Override
    public void onGroupItemClick(int i, int i1, View view) {

    }

    @Override
    public void onGroupItemLongClick(int i, int i1, View view) {

    }

    /**
     * The `groupPosition` and `childPosition` given by the listener are used directly as indexes
     * into `mDatas` and into that group's child list.
     */
    @Override
    public void onChildItemClick(int position, int groupPosition, int childPosition, View childView) {

        int realPosition = childPosition;


        LoggerUtils.e("--------4876161651563---1---"+groupPosition+"***"+realPosition);
        LoggerUtils.e("--------4876161651563---2---"+childView.getId()+"***"+R.id.tv_add_cart);
        GroupItem groupItem = mDatas.get(groupPosition).getGroupItem();
        List<SeverBean> severBeans = groupItem.getChildDatas();



        // Tapping a selected row unselects it but keeps its price, stock and purchase limit, so
        // the dialog shows them again when the row is picked next time.
        if(severBeans.get(realPosition).getIsSelected()){

            severBeans.get(realPosition).setIsSelected(false);
            groupItem.setChildDatas(severBeans);
            mDatas.get(groupPosition).setGroupItem(groupItem);
            initRecycler();

        }else{

            // Tapping an unselected row opens a dialog where the seckill price, stock and purchase
            // limit are entered. It is filled with any values the row already holds.
            Dialog dialog = new LogoutDialog(this, R.style.OwnDialog);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_add_splash_info, null);
            dialog.setContentView(inflate);

            TextView tvMarketPrice = inflate.findViewById(R.id.tv_market_price);
            EditText etSplashPrice = inflate.findViewById(R.id.et_splash_price);
            EditText etStockCount = inflate.findViewById(R.id.et_stock_count);
            EditText etLimitCount = inflate.findViewById(R.id.et_limit_count);

            // The price field is limited to at most 10 characters and uses
            // `DecimalDigitsInputFilter` with argument 2.
            etSplashPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2),new InputFilter.LengthFilter(10)
            });


            if(severBeans.get(realPosition).getMarketprice() != null){

                tvMarketPrice.setText(severBeans.get(realPosition).getMarketprice());

            }

            if(severBeans.get(realPosition).getPrice() != null){

                etSplashPrice.setText(severBeans.get(realPosition).getPrice());

            }

            if(severBeans.get(realPosition).getTotal() != null){

                etStockCount.setText(severBeans.get(realPosition).getTotal());

            }

            if(severBeans.get(realPosition).getMaxbuy() != null){

                etLimitCount.setText(severBeans.get(realPosition).getMaxbuy());

            }

            inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closing the dialog leaves the row unchanged and unselected, and hides the
                    // keyboard for each of the three fields.
                    dialog.dismiss();
                    hideKeyboard(etSplashPrice);
                    hideKeyboard(etStockCount);
                    hideKeyboard(etLimitCount);
                }
            });

            inflate.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String strSplashPrice = etSplashPrice.getText().toString();

                    String strStockCount = etStockCount.getText().toString();
                    String strLimitCount = etLimitCount.getText().toString();

                    // The checks run in order: price, stock, limit, then limit against stock. The
                    // last check parses both counts as ints, so stock "8" with limit "8" passes,
                    // while stock "5" with limit "8" is rejected.
                    if (TextUtils.isEmpty(strSplashPrice)) {

                        RxToast.info("请输入秒杀价");

                    } else if (TextUtils.isEmpty(strStockCount)) {

                        RxToast.info("请输入库存数量");

                    } else if (TextUtils.isEmpty(strLimitCount)) {

                        RxToast.info("请输入限购数量");

                    } else if (Integer.parseInt(strStockCount) < Integer.parseInt(strLimitCount)) {

                        RxToast.info("限购数量不得大于库存数量");

                    } else {

                        hideKeyboard(etSplashPrice);
                        hideKeyboard(etStockCount);
                        hideKeyboard(etLimitCount);

                        dialog.dismiss();
                        // Only a fully valid entry selects the row and stores the typed strings.
                        // The adapter is then rebuilt so the change shows.
                        severBeans.get(realPosition).setIsSelected(true);
                        severBeans.get(realPosition).setPrice(strSplashPrice);
                        severBeans.get(realPosition).setTotal(strStockCount);
                        severBeans.get(realPosition).setMaxbuy(strLimitCount);
                        groupItem.setChildDatas(severBeans);
                        mDatas.get(groupPosition).setGroupItem(groupItem);
                        initRecycler();

                    }

                }
            });

            // The dialog cannot be cancelled, so only the close button or a valid OK dismisses it.
            dialog.setCancelable(false);
            dialog.show();


        }








    }

    /**
     * Long clicks on a child row take no action.
     */
    @Override
    public void onChildItemLongClick(int i, int i1, int i2, View view) {

    }
}
