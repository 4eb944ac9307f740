/*
 * Shows the user's task list in a RecyclerView, fetched through IntegralTaskPresenter and drawn by
 * the inner TaskListAdapter. initView sets the title, the backing list and the RecyclerView, in
 * that order, and only then requests data, so the adapter exists before onIntegralTaskSuccess
 * calls replaceData on it. A returned list replaces the adapter's rows and an empty result shows a
 * placeholder view. A session error sends the user to login. Each row's button opens a screen
 * chosen by the task's cate value.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyInvitationActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.YAddExperienceActivity;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralTaskBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YDoctorActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YSeekActivity;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralTaskActivity extends IBaseActivity<
        IntegralTaskActivityView, IntegralTaskPresenter> implements IntegralTaskActivityView {


    // Views are bound by IntegralTaskActivity_ViewBinding
    TextView topTvStatusBar;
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
    RecyclerView rvTasks;

    private TaskListAdapter taskListAdapter;
    private List<IntegralTaskBean.DataBean.ListBean> taskList;
    private View noDataView;

    @Override
    protected IntegralTaskPresenter createPresenter() {
        return new IntegralTaskPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads topTitle and rvTasks, so these fields must be bound by the time it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        // initList must come before initRecyclerView, which passes taskList to the adapter
        // constructor.
        initList();
        initRecyclerView();
        getIntegralTaskData();
    }

    private void initRecyclerView() {
        // The empty-state view takes its layout params from the RecyclerView's parent but is not
        // attached to it (false). onIntegralTaskSuccess gives it to the adapter only when no rows
        // come back.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvTasks.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvTasks.setLayoutManager(layoutManager);
        rvTasks.setNestedScrollingEnabled(false);
        taskListAdapter = new TaskListAdapter(R.layout.y_item_integral_task, taskList);
        rvTasks.setAdapter(taskListAdapter);
    }

    private void getIntegralTaskData() {
        HashMap<String, Object> map = new HashMap<>();
        // The user id and session come from the stored login data. The presenter calls toString on
        // all five entries and signs with the same map, so each one must be present.
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        // Despite the name, this posts to the task endpoint and replies through
        // onIntegralTaskSuccess.
        mPresenter.getIntegralRecordData(map);
    }

    private void initList() {
        taskList = new ArrayList<>();
    }

    private void initTitle() {
        topTitle.setText("任务池");
    }

    /**
     * The binding class wires both the top-left and top-right header views to this method, but
     * only top_left_view does anything: it closes the screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.top_left_view) {
            finish();
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    class TaskListAdapter extends BaseQuickAdapter<IntegralTaskBean.DataBean.ListBean, BaseViewHolder> {

        public TaskListAdapter(int layoutResId, List<IntegralTaskBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralTaskBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_task_name, item.getTitle())
                    .setText(R.id.tv_task_content, item.getReward_data());

            ImageView taskImg = helper.getView(R.id.iv_task);
            GlideUtil.ImageLoad(IntegralTaskActivity.this, item.getLogo(), taskImg);

            TextView completeTxt = helper.getView(R.id.tv_complete);

            // Only a click value equal to the string "1" gives an enabled button in the main
            // color. Any other value gives a gray, disabled button, so the listener below gets no
            // taps for that row.
            if (item.getClick().equals(String.valueOf(1))) {
                completeTxt.setBackgroundResource(R.drawable.shape_bg_main_4);
                completeTxt.setTextColor(getResources().getColor(R.color.white));
                completeTxt.setEnabled(true);
                completeTxt.setText("去完成");
            } else {
                completeTxt.setBackgroundResource(R.drawable.shape_bg_gray9_4);
                completeTxt.setTextColor(getResources().getColor(R.color.app_666));
                completeTxt.setEnabled(false);
                completeTxt.setText("已完成");
            }

            // The listener is replaced on every bind, so a recycled holder always navigates for
            // the item it currently shows.
            completeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "1" and "8" open YMainActivity with no extras, and "2" opens it with
                    // pageIndex 2. "3" and "4" both open YMyInvitationActivity, and "5" opens
                    // YAddExperienceActivity with is_creat_experience true. "6" opens
                    // YSeekActivity and "7" opens YDoctorActivity. Any other value does nothing.
                    switch (item.getCate()) {
                        case "1":
                            $startActivity(YMainActivity.class);
                            break;
                        case "2":
                            // All switch cases share one scope, so case "5" reuses this bundle
                            // variable and must assign it before use.
                            Bundle bundle = new Bundle();
                            bundle.putInt("pageIndex", 2);
                            $startActivity(YMainActivity.class, bundle);
                            break;
                        case "3":
                            $startActivity(YMyInvitationActivity.class);
                            break;
                        case "4":
                            $startActivity(YMyInvitationActivity.class);
                            break;
                        case "5":
                            bundle = new Bundle();
                            bundle.putBoolean("is_creat_experience", true);
                            $startActivity(YAddExperienceActivity.class, bundle);
                            break;
                        case "6":
                            $startActivity(YSeekActivity.class);
                            break;
                        case "7":
                            $startActivity(YDoctorActivity.class);
                            break;
                        case "8":
                            $startActivity(YMainActivity.class);
                            break;
                    }
                }
            });
        }
    }


    @Override
    public void onIntegralTaskSuccess(IntegralTaskBean bean) {
        // With at least one row, the rows replace the adapter contents. Otherwise the adapter gets
        // the empty list, or a new ArrayList if data is null, and noDataView becomes its empty
        // view.
        if (bean.getData() != null && bean.getData().getList().size() > 0) {
            taskListAdapter.replaceData(bean.getData().getList());
        } else {
            taskListAdapter.replaceData(bean.getData() != null
                    ? bean.getData().getList()
                    : new ArrayList<IntegralTaskBean.DataBean.ListBean>());
            taskListAdapter.setEmptyView(noDataView);
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        // The server message is shown before the user is sent back to the login screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_task;
    }
}
