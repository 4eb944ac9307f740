/*
 * Lets the user pick doctors to link to a shared experience and hands the picks back to the caller
 * as JSON. initView restores any earlier picks from the launching intent, wires pull-to-refresh
 * and load-more, and starts a refresh. Each refresh or load-more builds a request map that the
 * presenter sends, and the presenter answers through the view callbacks, which replace or extend
 * the adapter's rows. The picks live in two lists kept in step: the beans to return and their ids
 * as strings, which the adapter reads to draw each row's tick. The done button returns the bean
 * list with RESULT_OK.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectDoctorBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/*
 * 体验分享专用，选择关联的医生
 */
public class YSelectDoctorActivity extends IBaseActivity<YSelectDoctorActivityView, YSelectDoctorPresenter>
    implements YSelectDoctorActivityView {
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
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shown by the adapter when the first page comes back with no rows; clicking it starts a new
     * refresh.
     */
    private View noDataView;
    private ListAdapter listAdapter;
    /**
     * doctorList is the list the adapter is built with; selectDoctorList holds the picked beans,
     * either added by clicks or restored from the intent, and is what the done button returns.
     */
    private ArrayList<SelectDoctorBean.DataBean.ListBean> doctorList, selectDoctorList;
    /**
     * String forms of the picked ids, kept in step with selectDoctorList; rows compare
     * String.valueOf(item.getId()) against it, so a doctor that appears on two pages shows the
     * same tick on both.
     */
    private ArrayList<String> selectDoctorIdList;

    @Override
    protected YSelectDoctorPresenter createPresenter() {
        return new YSelectDoctorPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_select_doctor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        // initList has to run before the intent is read, because that step calls clear on these
        // lists.
        initList();
        Intent intent = getIntent();
        if (intent != null) {
            String listStr = intent.getStringExtra("selected_doctor_data");
            if (!TextUtils.isEmpty(listStr)) {
                Gson gson = new Gson();
                selectDoctorList.clear();
                // The parsed list takes the place of the empty one, and the id list is then
                // rebuilt from it so rows for those doctors start ticked.
                selectDoctorList = gson.fromJson(listStr, new TypeToken<List<SelectDoctorBean.DataBean.ListBean>>() {}.getType());
                selectDoctorIdList.clear();
                for (SelectDoctorBean.DataBean.ListBean list : selectDoctorList) {
                    selectDoctorIdList.add(String.valueOf(list.getId()));
                }
            }
        }
        // Listeners and the adapter are set up before autoRefresh, since the refresh calls
        // getDoctorData and its answer is written into listAdapter.
        initRefresh();
        initRecyclerView();
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        topTitle.setText("关联医生");
        topRightText.setText("完成");
        topRightText.setVisibility(View.VISIBLE);
    }

    private void initList() {
        doctorList = new ArrayList<>();
        selectDoctorList = new ArrayList<>();
        selectDoctorIdList = new ArrayList<>();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, which later tells onDoctorListSuccess to
                // replace rows rather than append them.
                pagehttp = 1;
                getDoctorData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and onError steps it back on failure;
                // for example, a failed page 3 leaves pagehttp at 2, so the next load-more asks
                // for page 3 again.
                pagehttp++;
                if (doctorList != null) {
                    getDoctorData();
                }
            }
        });
    }

    //获取医生列表
    private void getDoctorData() {
        // Builds the parameters the presenter both sends and signs; every value must be non-null
        // because the presenter calls toString on each one.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("page", pagehttp);
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        // Log marker; the presenter logs the same marker with suffixes 2 to 5 for the later stages
        // of this request.
        LoggerUtils.e("4864161613584133-1");
        mPresenter.getDoctorData(map);
    }

    private void initRecyclerView() {
        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params and only appears once it is set as the adapter's empty view.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerView.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts on doctorList, which is still empty at this point.
        listAdapter = new ListAdapter(R.layout.y_item_select_doctor, doctorList);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    @Override
    public void onDoctorListSuccess(SelectDoctorBean bean) {
        finishRefresh();
        // Page 1 replaces all rows; later pages only append, and an empty later page adds nothing
        // and leaves the earlier rows in place.
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                listAdapter.replaceData(bean.getData().getList());
            } else {
                // When there is no data object an empty list is used, so the old rows are cleared
                // before the empty view is shown.
                listAdapter.replaceData(bean.getData() != null
                    ? bean.getData().getList()
                    : new ArrayList<SelectDoctorBean.DataBean.ListBean>());
                listAdapter.setEmptyView(noDataView);
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                listAdapter.addData(bean.getData().getList());
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // pagehttp decides which spinner to stop: page 1 means a pull-to-refresh is pending,
            // and any later page means a load-more.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onReLoggedIn(String return_msg) {
        RxToast.error(return_msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String return_msg) {
        RxToast.error(return_msg);
        // finishRefresh runs before the page is stepped back, so a failed page 2 still stops the
        // load-more spinner rather than the refresh one.
        finishRefresh();
        if (pagehttp > 1) {
            pagehttp--;
        }
    }

    @OnClick({R.id.top_left_view, R.id.top_right_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                // With nothing picked, the screen stays open and shows a hint; otherwise the
                // picked beans go back as JSON under select_doctor_list_data.
                if (selectDoctorList.size() <= 0) {
                    RxToast.normal("请选择您要分享的医生");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("select_doctor_list_data", GsonUtil.toJson(selectDoctorList));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Draws each doctor row and toggles its pick; the tick icon is read only from
     * selectDoctorIdList, so both selection lists must change together.
     */
    class ListAdapter extends BaseQuickAdapter<SelectDoctorBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutRes, List<SelectDoctorBean.DataBean.ListBean> data) {
            super(layoutRes, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SelectDoctorBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getAvatar(), ((ImageView) helper.getView(R.id.riv_left_icon)));
            helper.setText(R.id.tv_item_name, item.getName())
                .setText(R.id.tv_item_title, item.getTitles())
                .setText(R.id.tv_item_hospital, item.getCompanyName());
            final ImageView selectView = helper.getView(R.id.iv_item_select);
            if (selectDoctorIdList.contains(String.valueOf(item.getId()))) {
                selectView.setImageResource(R.drawable.y_select_icon);
            } else {
                selectView.setImageResource(R.drawable.y_unselect_icon);
            }
            selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unpicking looks up the stored bean with an equal id, because the bean in
                    // selectDoctorList can be a different object from this row's item, as it is
                    // for picks restored from the intent.
                    if (selectDoctorIdList.contains(String.valueOf(item.getId()))) {
                        SelectDoctorBean.DataBean.ListBean removeItemBean = new SelectDoctorBean.DataBean.ListBean();
                        for (SelectDoctorBean.DataBean.ListBean listBean : selectDoctorList) {
                            if (listBean.getId().equals(item.getId())) {
                                removeItemBean = listBean;
                            }
                        }
                        Iterator iterator;
                        iterator = selectDoctorIdList.iterator();
                        // Only logs each picked id; the lists are not changed here.
                        while (iterator.hasNext()) {
                            LoggerUtils.e("-----------4894165156351------------" + iterator.next());
                        }
                        selectDoctorList.remove(removeItemBean);
                        selectDoctorIdList.remove(String.valueOf(item.getId()));
                        // Redraws every row, since convert reads each tick from the id list.
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // Picking stores the row's own bean together with its id string.
                        selectDoctorList.add(item);
                        selectDoctorIdList.add(String.valueOf(item.getId()));
                        listAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
