/*
 * Shows the user's experience drafts in a paged, pull-to-refresh list and lets the user select
 * drafts and delete them in bulk. Refresh and load-more gestures set the shared page counter and
 * call getDraftsData. That method hands a parameter map to YExperienceDraftsPresenter, which
 * answers through the YExperienceDraftsActivityView callbacks here; those callbacks fill or extend
 * the adapter and end the gesture. The manage button in the title bar flips isEdit, which
 * ListAdapter reads on every bind to show or hide each row's select icon. The select flags kept on
 * the row beans drive both select-all and the delete request, and a successful delete reloads page
 * 1.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.DeleteExperienceBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.ExperienceDraftsBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.StringUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class YExperienceDraftsActivity extends IBaseActivity<YExperienceDraftsActivityView, YExperienceDraftsPresenter> implements YExperienceDraftsActivityView {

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
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.layout_b)
    LinearLayout layoutB;
    /**
     * True while the list is in manage mode; ListAdapter.convert reads it on every bind, so each
     * change is followed by notifyDataSetChanged.
     */
    private boolean isEdit = false;
    /**
     * Created in initList and handed to the adapter; select-all, delete and both row click
     * handlers read rows from it by index.
     */
    private ArrayList<ExperienceDraftsBean.DataBean.ListBean> draftsList;
    private ListAdapter listAdapter;
    /**
     * Empty-state view, set on the adapter only when page 1 comes back with no drafts; tapping it
     * starts a new refresh.
     */
    private View noDataView;

    @Override
    protected YExperienceDraftsPresenter createPresenter() {
        return new YExperienceDraftsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_experience_drafts;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Order matters: initList must run before initRecyclerView because the adapter is built
        // over draftsList, and the listeners from initRefresh must be set before autoRefresh,
        // whose onRefresh fetches page 1.
        initTitle();
        initList();
        initRefresh();
        initRecyclerView();
        refreshLayout.autoRefresh();


    }

    private void initTitle() {
        topTitle.setText("草稿箱");
        topRightText.setText("管理");
        topRightText.setTextColor(getResources().getColor(R.color.main_color));
        topRightText.setVisibility(View.VISIBLE);
    }

    private void initList() {
        draftsList = new ArrayList<>();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so onDraftsListSuccess replaces the rows
                // instead of appending.
                pagehttp = 1;
                getDraftsData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, and onError steps it back if
                // the load fails; for example, after page 2 has loaded, a load-more asks for page
                // 3.
                pagehttp = pagehttp + 1;
                if (draftsList != null)
                    getDraftsData();
            }
        });
    }

    private void getDraftsData() {
        // The presenter posts each of these keys and signs the whole map, so keys here and in the
        // presenter must stay in step; every key the presenter reads must be present or it throws
        // before sending.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("page", pagehttp);
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.getDraftsData(map);

    }

    private void initRecyclerView() {
        // Inflated with the RecyclerView's parent for layout params but not attached; it appears
        // only once setEmptyView is called.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerView.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets draftsList itself, and the selection code reads rows from draftsList by
        // position, so both must refer to the same rows.
        listAdapter = new ListAdapter(R.layout.y_item_experience_drafts, draftsList);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onDraftsListSuccess(ExperienceDraftsBean experienceDraftsBean) {
        // finishRefresh runs first and picks which gesture to end from pagehttp, before any data
        // is applied.
        finishRefresh();
        // Page 1 replaces all rows and sets the empty view when nothing came back; later pages
        // only append, so an empty page 3 leaves the list as it was and just ends the load-more.
        if (pagehttp == 1) {
            if (experienceDraftsBean.getData() != null && experienceDraftsBean.getData().getList().size() > 0) {
                listAdapter.replaceData(experienceDraftsBean.getData().getList());

            } else {
                // Replaced with the empty page list, or with a new empty list when there is no
                // data object, so rows from earlier loads are cleared before the empty view shows.
                listAdapter.replaceData(experienceDraftsBean.getData() != null
                        ? experienceDraftsBean.getData().getList()
                        : new ArrayList<ExperienceDraftsBean.DataBean.ListBean>());
                listAdapter.setEmptyView(noDataView);
            }
        } else {
            if (experienceDraftsBean.getData() != null && experienceDraftsBean.getData().getList().size() > 0) {
                listAdapter.addData(experienceDraftsBean.getData().getList());
            }

        }
    }

    /**
     * Page 1 means a pull-to-refresh is running and any higher page means a load-more; the null
     * check covers calls that arrive after refreshLayout has been cleared.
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

    @Override
    public void onDeleteExperienceSuccess(DeleteExperienceBean moudle) {
        RxToast.success(moudle.getMsg());
        // Reloads from page 1 so the deleted drafts drop out of the list.
        pagehttp = 1;
        getDraftsData();
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Ends whichever gesture is running before sending the user to log in again.
        finishRefresh();
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // A failed load-more steps the page back so the same page is requested again.
        boolean loadingMore = refreshLayout != null && refreshLayout.getState() == RefreshState.Loading;
        // finishRefresh still sees the failed page number, so it ends the load-more rather than
        // the refresh, and only then is the page stepped back; for example, when page 3 fails,
        // finishLoadMore runs, pagehttp becomes 2 and the next load-more asks for page 3 again.
        finishRefresh();
        if (loadingMore && pagehttp > 1) {
            pagehttp = pagehttp - 1;
        }
        RxToast.error(msg);
    }

    @OnClick({R.id.top_left_view, R.id.top_right_view, R.id.cb_all_select, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:

                // Leaving manage mode hides the bottom bar and entering it shows the bar; either
                // way notifyDataSetChanged rebinds every row so convert can show or hide the
                // select icons, while select flags are left as they are.
                if (isEdit) {
                    isEdit = false;
                    topRightText.setText("管理");
                    topRightText.setTextColor(getResources().getColor(R.color.main_color));
                    layoutB.setVisibility(View.GONE);
                    listAdapter.notifyDataSetChanged();
                } else {
                    topRightText.setText("完成");
                    isEdit = true;
                    topRightText.setTextColor(getResources().getColor(R.color.main_color));
                    layoutB.setVisibility(View.VISIBLE);
                    listAdapter.notifyDataSetChanged();

                }


                break;
            case R.id.cb_all_select:
                // The checkbox has already toggled when the click arrives, so every row's select
                // flag is set to match its new checked state.
                if (cbAllSelect.isChecked()) {
                    for (ExperienceDraftsBean.DataBean.ListBean associationBean : draftsList) {
                        associationBean.setSelect(true);
                    }
                } else {

                    for (ExperienceDraftsBean.DataBean.ListBean associationBean : draftsList) {
                        associationBean.setSelect(false);
                    }
                }

                listAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_delete:
                // Collects the ids of selected rows; with no rows the no-data toast shows, and
                // with nothing selected a pick-a-draft toast shows, and neither case calls the
                // server.
                if (draftsList.size() > 0) {
                    // Final so the confirm listener can read it when the dialog is accepted later.
                    final List<String> listDelete = new ArrayList<>();
                    for (int i = 0; i < draftsList.size(); i++) {
                        LoggerUtils.e(draftsList.get(i).isSelect() + "");
                        if (draftsList.get(i).isSelect()) {
                            listDelete.add(String.valueOf(draftsList.get(i).getId()));
                        }
                    }

                    if (listDelete.size() > 0) {
                        // The request is sent only from the confirm button, and cancel does
                        // nothing; convertListToString turns the ids into the single id value the
                        // presenter posts.
                        SelectDialog.show(getMe(), "提示", "确定要刪除选中的草稿吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                LoggerUtils.e("选择好的id：" + listDelete.toString());
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("client", "android");
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("time", TimeUtils.getTime10());
                                map.put("id", StringUtil.convertListToString(listDelete));
                                mPresenter.deleteExperience(map);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });


                    } else {
                        RxToast.info("请选择需要刪除的草稿");
                    }


                } else {
                    RxToast.info("暂无数据");
                }
                break;
        }
    }


    /**
     * Binds one draft row: thumbnail, title, content and select icon, plus the select toggle and
     * the tap that opens the draft.
     */
    class ListAdapter extends BaseQuickAdapter<ExperienceDraftsBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<ExperienceDraftsBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ExperienceDraftsBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getThumb(), ((ImageView) helper.getView(R.id.riv_left_icon)));
            helper.setText(R.id.tv_item_title, item.getTitle())
                    .setText(R.id.tv_item_content, item
                            .getContent());

            // In this adapter library setGone takes a visible flag, so the select icon shows only
            // while isEdit is true.
            if (isEdit) {
                helper.setGone(R.id.iv_item_select, true);
            } else {
                helper.setGone(R.id.iv_item_select, false);
            }
            ImageView ivSelect = (ImageView) helper.getView(R.id.iv_item_select);
            LoggerUtils.e("-----------2572737527------2-----" + helper.getAdapterPosition() + "***" + item.isSelect());
            // The icon follows the bean's select flag, which stays set across rebinds and
            // edit-mode toggles.
            if (item.isSelect()) {

                ivSelect.setImageResource(R.drawable.y_select_icon);
            } else {
                ivSelect.setImageResource(R.drawable.y_unselect_icon);
            }
            // Tapping ll_delete flips the select flag of the row at the holder's current position,
            // then rebinds everything so the icon updates.
            helper.getView(R.id.ll_delete).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.isSelect()) {
                                draftsList.get(helper.getPosition()).setSelect(false);
                                listAdapter.notifyDataSetChanged();
                            } else {
                                draftsList.get(helper.getPosition()).setSelect(true);
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    }
            );


            // Opens YExperienceDetailActivity with the draft's id under experience_id, read from
            // draftsList at the holder's current position.
            helper.getView(R.id.ll_item_experience).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("experience_id", draftsList.get(helper.getPosition()).getId());

                    $startActivity(YExperienceDetailActivity.class, bundle);
                }
            });

        }
    }
}
