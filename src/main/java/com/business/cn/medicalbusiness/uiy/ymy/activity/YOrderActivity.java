/*
 * Shows the 医美订单 screen as five tabs in a ViewPager, two of which carry counts from the server.
 * initView calls getOrderCount once, and the presenter answers through the YOrderListBean overload
 * of onOrderListSuccess, which builds the titles, fragments, adapter and tab strip. An error
 * builds them with zero counts. Unlike the goods-order screen, this one does not refresh on resume
 * and does not remember the selected tab.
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
import com.business.cn.medicalbusiness.uiy.ymy.fragment.YOrderFragments;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import butterknife.BindView;
import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YOrderActivity extends IBaseActivity<YOrderActivityView, YOrderActivityPresenter>
        implements OnTabSelectListener, YOrderActivityView {


    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    List<String> mList = new ArrayList<String>();
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    PagerAdapter mAdapter;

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

        setTitleBar("医美订单");


        getOrderCount();
    }


    @Override
    protected YOrderActivityPresenter createPresenter() {
        return new YOrderActivityPresenter();
    }


    /**
     * 为TabLayout添加数据，绑定ViewPager，填入Fragment
     */
    private void AddTitleListData(YOrderListBean bean){
        // A null bean comes from onError and gives five titles with zero counts; each counted
        // title puts its count on a second line via "\n".
        if (bean==null){
            mList.clear();
            mList.add("全部");
            mList.add("待付款\n(0)");
            mList.add("待评价\n(0)");
            mList.add("已取消");
            mList.add("退款单");
        }else {
            mList.clear();
            mList.add("全部");
            // getCount fills the second tab and getCount1 the third.
            mList.add("待付款\n(" + bean.getData().getCount() + ")");
            mList.add("待评价\n(" + bean.getData().getCount1() + ")");
            mList.add("已取消");
            mList.add("退款单");

        }

        //为每项添加数据
        for(int i=0;i<mList.size();i++){
            // Each fragment is built from its title and its index, 0 to 4.
            mFragments.add(YOrderFragments.getInstance(mList.get(i),i));
        }

        //创建适配器
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList,mFragments);

        //为ViewPager添加适配器和固定缓存页面
        vpType.setAdapter(mAdapter);
        // With five tabs this is 4, so every page stays alive once it has been created.
        vpType.setOffscreenPageLimit(mList.size()-1);

        //绑定TableLayout和ViewPager
        slitab.setViewPager(vpType);

        slitab.setOnTabSelectListener(this);

    }


    /*调用订单统计*/
    private void getOrderCount() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        maps.put("client", "android");
        maps.put("session", LoginHelper.getLonginData().getData().getSession());
        maps.put("clientkey", "android");
        maps.put("time", TimeUtils.getTime10());
        // This screen uses onOrderListCountData rather than the onOrderListData call used by the
        // goods-order screen; its reply arrives in onOrderListSuccess(YOrderListBean).
        mPresenter.onOrderListCountData(maps);
    }
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The all-orders callbacks are empty here; only the YOrderListBean result builds tabs.
     */
    @Override
    public void onOrderListSuccess(YMyOrderAllListBean orderListAllBean) {

    }

    @Override
    public void onOrderListSuccess1(YMyOrderAllListBean orderListAllBean) {

    }

    @Override
    public void onReLoggedIn(String msg) {

    }

    @Override
    public void onError(String error) {
        AddTitleListData(null);
    }

    @Override
    public Context _getContext() {
        // getMe() supplies the Context this contract asks for.
        return getMe();
    }

    @Override
    public void onOrderListSuccess(YOrderListBean orderListBean) {
        //添加标题
        AddTitleListData(orderListBean);
    }

}
