/*
 * Shows a pull-to-refresh list of the merchant's flash-sale ("秒杀") service entries, each with a
 * title, an on/off switch and a row of time tags. Each refresh, including the one started by every
 * onResume, builds a request map and hands it to SSplashListPresenter. The presenter answers
 * through the SSplashListActivityView callbacks, which fill the adapter, show the empty view,
 * report errors or send the user back to login. Flipping a row's switch posts that row's new
 * status, and the local item is updated only after the server confirms. Tapping a row opens
 * SSplashSpecialActivity to edit it, and the top-right button opens it to create a new one.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.SSplashListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.EasySwitchButton;
import com.business.cn.medicalbusiness.view.flow.TagAdapter;
import com.business.cn.medicalbusiness.view.flow.TagLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SSplashListActivity extends IBaseActivity<SSplashListActivityView, SSplashListPresenter> implements SSplashListActivityView {
    ImageView topLeftImage;
    TextView topLeftText;
    RelativeLayout topLeftView;
    TextView topTitle;
    ImageView topRightRImage;
    RelativeLayout topRightRView;
    ImageView topRightImage;
    TextView topRightText;
    RelativeLayout topRightView;
    RelativeLayout topToobarView;
    LinearLayout toolbarMain;
    RecyclerView rvSplashList;
    SmartRefreshLayout refreshLayout;
    private SplashAdapter splashAdapter;
    /**
     * The list handed to the adapter as its data; onSplashStatuChangeSuccess reads items from it
     * by adapter position, so it has to stay the list the adapter displays.
     */
    private ArrayList<SSplashListBean.DataBean> splashList;
    /**
     * Placeholder shown by the adapter when a load returns no rows; tapping it starts a new
     * refresh.
     */
    private View noDataView;

    @Override
    protected SSplashListPresenter createPresenter() {
        return new SSplashListPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Status bar colouring is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color), -2);
            StatusUtil.setSystemStatus(this, false, false);
        }
        initAcView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from the create or edit
        // screen, so changes made there show up.
        refreshLayout.autoRefresh();
    }

    private void initAcView() {
        topTitle.setText("添加秒杀服务");
        topRightImage.setImageResource(R.drawable.app_add_40);
        topRightImage.setVisibility(View.VISIBLE);
        splashList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes finishRefresh close the pull-down indicator rather than the
                // load-more one.
                pagehttp = 1;
                getSplashListData();
            }
        });
        // Load-more then runs only when the user pulls up, not when the list is scrolled to its
        // end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Any value above 1 makes finishRefresh stop the load-more indicator when the
                // response arrives.
                pagehttp++;
                if (null != splashList) {
                    getSplashListData();
                }
            }
        });

        // Inflated against the list's parent so it gets matching layout params, but not attached;
        // the adapter attaches it as its empty view.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvSplashList.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                refreshLayout.autoRefresh();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvSplashList.setLayoutManager(linearLayoutManager);
        rvSplashList.setNestedScrollingEnabled(false);
        splashAdapter = new SplashAdapter(R.layout.s_item_splash_list, splashList);
        rvSplashList.setAdapter(splashAdapter);
        splashAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id goes to the editor with is_creat false, so it opens in edit
                // mode rather than create mode.
                SSplashListBean.DataBean itemData = (SSplashListBean.DataBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("splash_work_id", itemData.getId());
                bundle.putBoolean("is_creat", false);
                $startActivity(SSplashSpecialActivity.class, bundle);
            }
        });

    }


    /**
     * Binds one flash-sale entry per row: title, a switch that reflects and changes the enabled
     * flag, and a tag per time string.
     */
    class SplashAdapter extends BaseQuickAdapter<SSplashListBean.DataBean, BaseViewHolder> {

        public SplashAdapter(int layoutResId, List<SSplashListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SSplashListBean.DataBean item) {
            helper.setText(R.id.tv_special_name, item.getTitle());
            EasySwitchButton easySwitchButton = helper.getView(R.id.esb_button);
            // only "1" means enabled; any other value shows the switch as off
            if (item.getEnabled().equals("1")) {
                easySwitchButton.setIsOpen(true);
            } else {
                easySwitchButton.setIsOpen(false);
            }
            helper.addOnClickListener(R.id.ll_splash_item);
            // The listener captures this row's item and holder, so each toggle posts the id of the
            // row it was bound to.
            easySwitchButton.setOnCheckChangedListener(new EasySwitchButton.OnOpenedListener() {
                @Override
                public void onChecked(View v, boolean isChecked) {
                    HashMap<String, Object> postChangeStatuParam = new HashMap<>();
                    postChangeStatuParam.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                    postChangeStatuParam.put("session", LoginHelper.getLonginData().getData().getSession());
                    postChangeStatuParam.put("client", "android");
                    postChangeStatuParam.put("clientkey", "android");
                    postChangeStatuParam.put("time", TimeUtils.getTime10());
                    postChangeStatuParam.put("id", item.getId());
                    // The same "1" or "0" is both sent and passed on separately, so the success
                    // callback can write it back into the local item.
                    if (isChecked) {
                        postChangeStatuParam.put("enabled", "1");
                    } else {
                        postChangeStatuParam.put("enabled", "0");
                    }
                    if (isChecked) {
                        // The position is read when the switch is flipped, not when the row was
                        // bound, so it matches the row's current place in the list.
                        mPresenter.postChangeSplashStatu(postChangeStatuParam, "1", helper.getAdapterPosition());
                    } else {
                        mPresenter.postChangeSplashStatu(postChangeStatuParam, "0", helper.getAdapterPosition());

                    }
                }
            });
            TagLayout tagLayout = helper.getView(R.id.tag_layout);
            List<String> stringList = item.getTimes();
            // Builds one TextView tag per entry in the item's times list.
            tagLayout.setAdapter(new TagAdapter() {
                @Override
                public int getCount() {
                    return stringList.size();
                }

                @Override
                public View getView(int position, ViewGroup parent) {
                    // Margins and padding are raw pixel values, so the tag spacing varies with
                    // screen density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 5, 10, 5);
                    TextView textView = new TextView(SSplashListActivity.this);
                    textView.setPadding(28, 10, 28, 10);
                    textView.setText(stringList.get(position));
                    textView.setTextColor(getResources().getColor(R.color.main_hse));
                    textView.setMaxEms(10);
                    textView.setSingleLine();
                    textView.setBackgroundResource(R.drawable.shape_flow_bg);
                    textView.setLayoutParams(params);
                    return textView;
                }
            });
        }
    }


    /**
     * Builds the shared request fields: merchant id and session from the stored login, fixed
     * client values and the current time. The presenter signs this map before sending.
     */
    private void getSplashListData() {

        HashMap<String, Object> splashListParams = new HashMap<>();

        splashListParams.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        splashListParams.put("session", LoginHelper.getLonginData().getData().getSession());
        splashListParams.put("client", "android");
        splashListParams.put("clientkey", "android");
        splashListParams.put("time", TimeUtils.getTime10());
        mPresenter.getSplashListData(splashListParams);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_splash_list;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onSplashListSuccess(SSplashListBean splashList) {
        finishRefresh();
        // A null or empty data list both clear the rows and show the empty view, for example after
        // the last entry has been removed on the server.
        if (splashList.getData() != null) {
            if (splashList.getData().size() > 0) {
                splashAdapter.replaceData(splashList.getData());
            } else {
                splashAdapter.replaceData(splashList.getData());
                splashAdapter.setEmptyView(noDataView);
            }
        } else {
            ArrayList<SSplashListBean.DataBean> dataBeans = new ArrayList<>();
            splashAdapter.replaceData(dataBeans);
            splashAdapter.setEmptyView(noDataView);
        }
    }

    @Override
    public void onSplashStatuChangeSuccess(MsgBean msgBean, String statu, int position) {
        LoggerUtils.e("----------5613132131313--------");
        // Writes the confirmed status into the local item and redraws the list; if the list
        // changed while the request was in flight, the position may point at a different row.
        splashList.get(position).setEnabled(statu);
        splashAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Stops the spinner and sends the user back to the login screen after showing the server's
        // message.
        finishRefresh();
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String str) {
        finishRefresh();
        RxToast.error(str);
    }

    /**
     * Stops whichever indicator is running, chosen by pagehttp: 1 means a pull-down refresh,
     * anything else a load-more.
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
     * Wired by the view binding for the two toolbar buttons: the left one closes the screen, the
     * right one opens the editor in create mode.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_creat", true);
                $startActivity(SSplashSpecialActivity.class, bundle);
                break;
        }
    }

}
