/*
 * Shows goods orders as eight tabs in a ViewPager, four of them carrying counts fetched from the
 * server. getOrderCount sends the session data to YOrderActivityPresenter, and its success
 * callback rebuilds the titles, fragments, adapter and tab strip. An error rebuilds them with zero
 * counts. The rebuild also happens on every onResume. The field sign carries the tab index across
 * rebuilds: it starts from the intent extra, is updated on tab selection and is read back from the
 * pager before each rebuild.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YMyOrderAllListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderListBean;
import com.business.cn.medicalbusiness.uiy.ymy.fragment.YMyOrderAllFragments;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import butterknife.BindView;
import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class YMyOrderAllActivity extends IBaseActivity<YOrderActivityView, YOrderActivityPresenter>
        implements OnTabSelectListener, YOrderActivityView {

    /**
     * This is the tab index to show after the next rebuild.
     */
    int sign;
    Bundle bundle;
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    List<String> mList = new ArrayList<String>();
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    PagerAdapter mAdapter;
    protected Subscription rxBusSubscription;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_orders;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white), -2);
            StatusUtil.setSystemStatus(this, false, true);//限制版本
        }

        setTitleBar("商品订单");
        bundle = getIntent().getExtras();
        // getExtras() must not be null because getInt is called on it directly; a missing "sign"
        // key yields 0, the first tab.
        sign = bundle.getInt("sign");
        // onResume follows initView on start and also calls getOrderCount, so the first launch
        // sends two count requests.
        getOrderCount();
    }

    @Override
    protected YOrderActivityPresenter createPresenter() {
        return new YOrderActivityPresenter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getOrderCount();
    }

    /**
     * 为TabLayout添加数据，绑定ViewPager，填入Fragment
     */
    private void AddTitleListData(YMyOrderAllListBean bean){
        // A null bean comes from onError; it gives the same eight titles with zero in the four
        // counted tabs.
        if (bean==null){
            mList.clear();
            mList.add("全部");
            mList.add("待付款(0)");
            mList.add("待分享(0)");
            mList.add("待发货(0)");
            mList.add("待确认(0)");
            mList.add("待评价");
            mList.add("已取消");
            mList.add("退款单");
        }else {
            mList.clear();
            mList.add("全部");
            // The count getters fill the second to fifth tabs in the order getCount, getCount5,
            // getCount1, getCount2, so position and getter suffix differ; e.g. the third tab shows
            // getCount5.
            mList.add("待付款(" + bean.getData().getCount() + ")");
            mList.add("待分享(" + bean.getData().getCount5() + ")");
            mList.add("待发货(" + bean.getData().getCount1() + ")");
            mList.add("待确认(" + bean.getData().getCount2() + ")");
            mList.add("待评价");
            mList.add("已取消");
            mList.add("退款单");
        }

        // The fragments are recreated on every rebuild, one per title, each built from its title
        // and its position 0 to 7.
        mFragments.clear();
        //为每项添加数据
        for(int i=0;i<mList.size();i++){
            mFragments.add(YMyOrderAllFragments.getInstance(mList.get(i),i));
        }

        // Before the first adapter is set, sign keeps the intent value; after that the pager's
        // current page wins, so a rebuild keeps the tab that was visible.
        if (vpType.getAdapter() != null) {
            sign = vpType.getCurrentItem();
        }

        //创建适配器
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList,mFragments);

        //为ViewPager添加适配器和固定缓存页面
        vpType.setAdapter(mAdapter);
        // With eight pages, a limit of 4 keeps up to four pages on each side of the current one
        // alive instead of recreating them.
        vpType.setOffscreenPageLimit(4);

        //绑定TableLayout和ViewPager
        slitab.setViewPager(vpType);

        slitab.setOnTabSelectListener(this);

        // sign is updated by onTabSelect and from the pager's current page before each rebuild,
        // so a rebuild after onResume returns to the tab last shown.
        slitab.setCurrentTab(sign);
    }

    /**
     * This rebuilds only the title strings in mList, with the same layout as AddTitleListData, and
     * does not touch the fragments, adapter or tab strip.
     */
    private void AddTitleListData1(YMyOrderAllListBean bean){
        LoggerUtils.e("635456165165-1-"+GsonUtil.toJson(bean));
        if (bean==null){
            mList.clear();
            mList.add("全部");
            mList.add("待付款(0)");
            mList.add("待分享(0)");
            mList.add("待发货(0)");
            mList.add("待确认(0)");
            mList.add("待评价");
            mList.add("已取消");
            mList.add("退款单");
        }else {
            mList.clear();
            mList.add("全部");
            mList.add("待付款(" + bean.getData().getCount() + ")");
            mList.add("待分享(" + bean.getData().getCount5() + ")");
            mList.add("待发货(" + bean.getData().getCount1() + ")");
            mList.add("待确认(" + bean.getData().getCount2() + ")");
            mList.add("待评价");
            mList.add("已取消");
            mList.add("退款单");
        }
    }
    @Override
    public void onTabSelect(int position) {
        // Recording the selection here lets the next rebuild restore this tab.
        sign = position;
    }

    @Override
    public void onTabReselect(int position) {

    }

    /*调用订单统计*/
    public void getOrderCount() {
        // A new map is built on each call so that time reflects this request; user_id and session
        // come from the stored login data, which must be non-null.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        maps.put("client", "android");
        maps.put("session", LoginHelper.getLonginData().getData().getSession());
        maps.put("clientkey", "android");
        maps.put("time", TimeUtils.getTime10());
        mPresenter.onOrderListData(maps);

    }

    /*调用订单统计*/
    private void getOrderCount1() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        maps.put("client", "android");
        maps.put("session", LoginHelper.getLonginData().getData().getSession());
        maps.put("clientkey", "android");
        maps.put("time", TimeUtils.getTime10());
        mPresenter.onOrderListData1(maps);

    }
    /**
     * This overload is empty here, because this screen's counts arrive through the
     * YMyOrderAllListBean overload below.
     */
    @Override
    public void onOrderListSuccess(YOrderListBean orderListBean) {

    }

    @Override
    public void onOrderListSuccess(YMyOrderAllListBean orderListAllBean) {
        //添加标题
        AddTitleListData(orderListAllBean);
    }
    @Override
    public void onOrderListSuccess1(YMyOrderAllListBean orderListAllBean) {

        AddTitleListData1(orderListAllBean);

    }

    @Override
    public void onReLoggedIn(String msg) {

    }

    @Override
    public void onError(String error) {
        // On any error the tabs are still built with zero counts, so the pager is not left without
        // pages.
        AddTitleListData(null);
    }

    @Override
    public Context _getContext() {
        return null;
    }
}
