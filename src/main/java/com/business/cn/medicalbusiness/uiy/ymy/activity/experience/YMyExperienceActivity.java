/*
 * Shows the signed-in user's own experience posts, filtered by a public or private type, above a
 * two-column grid of recommended posts. It lets the user switch type, open drafts, add a post or
 * open any item's detail. Each fetch goes through getDataInfo, which packs the type, login data
 * and the inherited pagehttp into a map for YMyExperiencePresenter, and the presenter answers
 * through the YMyExperienceActivityView callbacks. onGetMyExperiencesSuccess and onError both read
 * pagehttp to decide whether to end a refresh or a load-more and whether to replace or append
 * rows, so pagehttp must be set before each request and left alone until its reply.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.adapter.MyExperienceAdapter;
import com.business.cn.medicalbusiness.uiy.ymy.adapter.RecommendAdapter;
import com.business.cn.medicalbusiness.uiy.ymy.bean.MyExperienceBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class YMyExperienceActivity extends IBaseActivity<YMyExperienceActivityView, YMyExperiencePresenter> implements YMyExperienceActivityView {

    RelativeLayout topLeftView;
    TextView topTitle;
    TextView topRightText;
    RelativeLayout topRightView;
    LinearLayout layoutT;
    SmartRefreshLayout refreshMyExperience;
    TextView tvPublic;
    TextView tvPrivate;
    LinearLayout rllAddExperience;
    RecyclerView rvMyExperienceList;

    RecyclerView rvMyExperienceRecommend;

    private ArrayList<MyExperienceBean.DataBean.RecommandBean> recommendList;
    private ArrayList<MyExperienceBean.DataBean.ListBean> myExperienceList;
    /**
     * Empty-state view that the experience list adapter shows when page 1 comes back with no rows;
     * tapping it starts a refresh.
     */
    private View noDataView;
    private MyExperienceAdapter myExperienceAdapter;
    private RecommendAdapter caseAdapter;
    private String experienceType = "0";//(0=对外可见，1=仅自己可见）

    @Override
    public void initView(Bundle savedInstanceState) {
        // The helpers run in this order because initRecycleView hands the lists built by initList
        // to the adapters, and the refresh listener from initRefresh must exist before autoRefresh
        // fires it.
        super.initView(savedInstanceState);
        setTitleInfo();
        initList();
        initRefresh();
        initRecycleView();
        // autoRefresh starts the refresh indicator and runs the onRefresh listener set in
        // initRefresh, which resets pagehttp to 1 and fetches.
        refreshMyExperience.autoRefresh();
        getDataInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen comes to the foreground, with the current experienceType
        // and pagehttp.
        getDataInfo();
    }

    /**
     * YMyExperiencePresenter reads back every key put here with toString and signs the whole map,
     * so a key that is dropped or left null here fails there.
     */
    private void getDataInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", experienceType);
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("page", pagehttp);
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.getDataInfo(map);
    }


    private void initRecycleView() {
        // The list's parent is passed only for layout params; false keeps the view detached until
        // setEmptyView installs it.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvMyExperienceList.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshMyExperience.autoRefresh();
            }
        });
        //列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvMyExperienceList.setLayoutManager(linearLayoutManager);
        rvMyExperienceList.setNestedScrollingEnabled(false);
        myExperienceAdapter = new MyExperienceAdapter(R.layout.y_item_my_experience, myExperienceList);
        // A click on any registered child view of an experience row opens its detail, passing the
        // row's id under experience_id; recommended items below react to a click on the whole item
        // instead.
        myExperienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyExperienceBean.DataBean.ListBean item = (MyExperienceBean.DataBean.ListBean) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("experience_id", item.getId());
                $startActivity(YExperienceDetailActivity.class, b);
            }
        });
        rvMyExperienceList.setAdapter(myExperienceAdapter);

        //推荐
        StaggeredGridLayoutManager linearLayoutManager1 = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        linearLayoutManager1.setReverseLayout(false);
        rvMyExperienceRecommend.setLayoutManager(linearLayoutManager1);
        rvMyExperienceRecommend.setNestedScrollingEnabled(false);
        caseAdapter = new RecommendAdapter(R.layout.y_page_case_item, recommendList);
        rvMyExperienceRecommend.setAdapter(caseAdapter);
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyExperienceBean.DataBean.RecommandBean item = (MyExperienceBean.DataBean.RecommandBean) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("experience_id", item.getId());
                $startActivity(YExperienceDetailActivity.class, b);
            }
        });
    }

    private void setTitleInfo() {
        topTitle.setText("我的心得");
        topRightText.setText("草稿箱");
    }

    private void initList() {
        myExperienceList = new ArrayList<>();
        recommendList = new ArrayList<>();
    }


    private void initRefresh() {
        refreshMyExperience.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page; finishRefresh and
                // onGetMyExperiencesSuccess rely on pagehttp being 1 here.
                pagehttp = 1;
                getDataInfo();
            }
        });
        // Load-more is disabled, so the layout does not fire the listener below while this setting
        // holds.
        refreshMyExperience.setEnableLoadMore(false);
        refreshMyExperience.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onError steps it back if the
                // request fails.
                pagehttp++;
                if (myExperienceList != null) {
                    getDataInfo();
                }
            }
        });
    }


    /**
     * Receives the clicks that YMyExperienceActivity_ViewBinding wires on the back, drafts,
     * public, private and add views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                this.finish();
                break;

            case R.id.top_right_view:
                //草稿箱
                $startActivity(YExperienceDraftsActivity.class);
                break;


            case R.id.tv_public:
                tvPublic.setTextColor(getResources().getColor(R.color.main_color));
                tvPrivate.setTextColor(getResources().getColor(R.color.app_666));
                // Selecting a tab recolors both labels, stores the type that getDataInfo sends,
                // and refetches.
                experienceType = "0";
                getDataInfo();
                break;

            case R.id.tv_private:
                tvPublic.setTextColor(getResources().getColor(R.color.app_666));
                tvPrivate.setTextColor(getResources().getColor(R.color.main_color));
                experienceType = "1";
                getDataInfo();
                break;

            case R.id.rll_add_experience:
                Bundle b = new Bundle();
                b.putBoolean("is_creat_experience", true);
                $startActivity(YAddExperienceActivity.class, b);
                break;
        }
    }


    @Override
    public Context _getContext() {
        return getMe();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ymy_experience;
    }

    @Override
    protected YMyExperiencePresenter createPresenter() {
        return new YMyExperiencePresenter();
    }

    @Override
    public void onGetMyExperiencesSuccess(MyExperienceBean myExpecienceBean) {
        finishRefresh();
        if (myExpecienceBean.getData() != null) {
            // Recommended items are replaced on every successful reply, whatever the page.
            caseAdapter.replaceData(myExpecienceBean.getData().getRecommand());
        }
        if (pagehttp == 1) {
            if (myExpecienceBean.getData() != null && myExpecienceBean.getData().getList().size() > 0) {
                myExperienceAdapter.replaceData(myExpecienceBean.getData().getList());
            } else {
                // This branch runs when data is null or the list is empty; a null data block falls
                // back to a new empty list, so replaceData still receives a list.
                myExperienceAdapter.replaceData(myExpecienceBean.getData() != null ? myExpecienceBean.getData().getList() : new ArrayList<MyExperienceBean.DataBean.ListBean>());
                myExperienceAdapter.setEmptyView(noDataView);
            }
        } else {
            if (myExpecienceBean.getData() != null && myExpecienceBean.getData().getList().size() > 0) {
                myExperienceAdapter.addData(myExpecienceBean.getData().getList());
            }
        }


    }

    private void finishRefresh() {
        // YMyExperienceActivity_ViewBinding.unbind sets refreshMyExperience to null, and this
        // check skips the indicator for a reply that arrives after that.
        if (refreshMyExperience != null) {
            if (pagehttp == 1) {
                refreshMyExperience.finishRefresh();
            } else {
                refreshMyExperience.finishLoadMore();
            }
        }
    }

    @Override
    public void onReLoggedIn(String message) {
        // Called for return codes 6002 and 6003; shows the server's message and calls
        // LoginHelper.againGoToLoginActivity.
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
        finishRefresh();
        // Undoes the increment made by onLoadMore so the failed page is asked for again. For
        // example, a failure while pagehttp is 3 leaves it at 2, and the next load-more requests 3
        // again; page 1 is never decremented.
        if (pagehttp > 1) {
            pagehttp--;
        }
    }
}
