/*
 * Shows a paged list of comments for one item identified by medicalId and type, with
 * pull-to-refresh and load-more both driven by the page counter pagehttp. A refresh sets pagehttp
 * to 1 and a load-more raises it. getListData then sends that page with login data to the
 * presenter. The view callbacks onMedicalCommentListSuccess and onError close the matching
 * indicator and then replace the rows, append to them or roll the page back. ListCommentAdapter
 * binds each comment, its optional reply and a three-column image grid. A comment's more icon
 * opens a two-step report sheet, and its comment button opens the comment detail screen with that
 * comment's fields.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.smy.activity.SCommentDetailsActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SMedicalDetailsPresenter;
import com.business.cn.medicalbusiness.uis.smy.activity.SMedicalDetailsView;
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalCommentListBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalDetailBean;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.DynamicAdapterItem;
import com.business.cn.medicalbusiness.uiy.ypage.see.CompleteImageView;
import com.business.cn.medicalbusiness.uiy.ypage.see.FileDownLoader;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.LogoutDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**评论
 */
public class SMedicalBeautyCommentFragments extends IBaseFragment<SMedicalDetailsView, SMedicalDetailsPresenter> implements SMedicalDetailsView {
    /**
     * Null until ButterKnife.bind runs in initView, like refreshLayout below; nothing may touch
     * either before that call.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in initView and kept so onDestroy can unsubscribe it.
     */
    protected Subscription rxBusSubscription;
    /**
     * Set only through getInstance. They are also kept as fragment arguments so they are restored
     * when the fragment is recreated, and are sent as "id" and "type" on every list request.
     */
    private String medicalId,type;
    /**
     * Created empty in initView and handed to mAdapter as its initial data.
     */
    List<SMedicalCommentListBean.DataBean.ListBean> mList;
    ListCommentAdapter mAdapter;
    // 无数据时显示的View
    private View notDataView;

    @Override
    protected SMedicalDetailsPresenter createPresenter() {
        return new SMedicalDetailsPresenter();
    }

    /**
     * Writes each value twice: into the fields for this instance and into the arguments Bundle
     * under the keys initView reads back.
     */
    public static SMedicalBeautyCommentFragments getInstance(String medicalId,String type) {
        SMedicalBeautyCommentFragments detailsFragments=new SMedicalBeautyCommentFragments();
        detailsFragments.medicalId=medicalId;
        detailsFragments.type=type;
        Bundle args = new Bundle();
        args.putString("medicalId", medicalId);
        args.putString("type", type);
        detailsFragments.setArguments(args);
        return detailsFragments;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_medicalbeauty_comment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the bus subscription stops events reaching a destroyed fragment; nulling it
        // stops a second onDestroy from unsubscribing again.
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Must come before any use of recyclerview or refreshLayout in this method.
        ButterKnife.bind(this, view);
        // Arguments win over the fields set by getInstance; with no arguments the fields keep
        // whatever they already held.
        if (getArguments() != null) {
            medicalId = getArguments().getString("medicalId");
            type = getArguments().getString("type");
        }
        rxBusSubscription =RxBus.getDefault().toObservable(SMedicalDetailBean.class).compose(new SchedulerTransformer<SMedicalDetailBean>()).subscribe(new Action1<SMedicalDetailBean>() {
            @Override
            public void call(SMedicalDetailBean s) {

            }
        });

        mList=new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//这里用线性显示，类似于listview
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListCommentAdapter(R.layout.y_activity_medicalbeauty_comment_item,mList);
        recyclerview.setAdapter(mAdapter);
        // 无数据时的View
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same path as a pull, so pagehttp goes back to 1 and the first page is
                // requested again.
                refreshLayout.autoRefresh();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up for every child click, but only the comment-button branch uses it.
                SMedicalCommentListBean.DataBean.ListBean item =mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_more:
                        // The report sheet is the same whichever comment was tapped.
                        showSelectReportDialog();
                        break;
                    case R.id.layout_btn_comment:
                        Bundle bundle = new Bundle();
                        bundle.putString("id",item.getId());
                        bundle.putString("nickname",item.getNickname());
                        bundle.putString("createtime",item.getCreatetime());
                        bundle.putString("content",item.getContent());
                        bundle.putString("num",item.getNum());
                        // Bundle stores only ArrayList, so this cast requires the bean's images
                        // list to be an ArrayList.
                        bundle.putStringArrayList("images", (ArrayList<String>) item.getImages());
                        $startActivity(SCommentDetailsActivity.class,bundle);
                        break;
                }
            }
        });
        // Listeners go in before autoRefresh, so the first automatic refresh reaches onRefresh and
        // loads page 1.
        setTwRefresh();
        refreshLayout.autoRefresh();
    }
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which also tells
                // onMedicalCommentListSuccess to replace rows rather than append.
                pagehttp=1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. If the load fails, onError steps it back: a failing
                // page 3 returns it to 2, so the next load-more asks for page 3 again.
                pagehttp++;
                if (mList!=null) {
                    getListData();
                }
            }
        });
    }
    /**
     * pagehttp picks the indicator to stop: 1 stops the pull-to-refresh header, anything higher
     * stops the load-more footer. The null check covers callbacks that arrive while refreshLayout
     * is unbound.
     */
    private void finishRefresh(){
        if (refreshLayout!=null) {
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
    /**数据*/
    public void  getListData(){
        // Builds the request for page pagehttp. merch_id and session come from the stored login,
        // and type and id come from this fragment's values. The view callbacks below handle the
        // outcome.
        HashMap<String, Object> params = new HashMap<>();
        params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("page",pagehttp);
        params.put("type",type);
        params.put("id",medicalId);
        mPresenter.onMedicalCommentListData(params);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**数据返回*/
    @Override
    public void onMedicalBeautyDetailsSuccess(SMedicalDetailBean response) {

    }

    @Override
    public void onMedicalCommentListSuccess(SMedicalCommentListBean response) {
        // Stopped first, so the indicator closes whether or not rows arrive.
        finishRefresh();
        // Page 1 replaces everything. A refresh returning 5 comments shows exactly those 5. One
        // returning none clears the rows and shows notDataView, which retries when tapped.
        if (pagehttp == 1) {
            //刷新数据逻辑,直接给链表赋值
            if (response.getData()!=null&&response.getData().getList().size()>0) {
                mAdapter.replaceData(response.getData().getList());
            }else {
                mAdapter.replaceData(response.getData() != null ? response.getData().getList()
                        : new ArrayList<SMedicalCommentListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            //加载数据
            if (response.getData()!=null&&response.getData().getList().size()>0) {
                mAdapter.addData(response.getData().getList());
            }
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the message, then routes the user to login through LoginHelper.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        finishRefresh();
        // Only load-more failures roll the page back; page 1 stays 1, so a retry refreshes again.
        if (pagehttp > 1) {
            pagehttp--;
        }
    }
    /**
     * Binds one comment row: avatar, text fields, count, an optional reply block and an image
     * grid. It also registers the child views whose taps reach the listener set in initView.
     */
    class ListCommentAdapter extends BaseQuickAdapter<SMedicalCommentListBean.DataBean.ListBean, BaseViewHolder> {
        public ListCommentAdapter(int layoutResId, @Nullable List<SMedicalCommentListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, SMedicalCommentListBean.DataBean.ListBean item) {
            Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.headimgurl));
            // Rows are recycled, so both branches set all four reply views. An isreply of "0"
            // hides them; any other value shows them and loads the reply avatar.
            if (!item.getIsreply().equals("0")) {
                helper.getView(R.id.reheadimgurl).setVisibility(View.VISIBLE);
                helper.getView(R.id.recontent).setVisibility(View.VISIBLE);
                helper.getView(R.id.recontenttxt).setVisibility(View.VISIBLE);
                helper.getView(R.id.reheadimgurllay).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getReply_headimgurl()).into((ImageView) helper.getView(R.id.reheadimgurl));
            }else {
                helper.getView(R.id.reheadimgurl).setVisibility(View.GONE);
                helper.getView(R.id.recontent).setVisibility(View.GONE);
                helper.getView(R.id.recontenttxt).setVisibility(View.GONE);
                helper.getView(R.id.reheadimgurllay).setVisibility(View.GONE);
            }
            // recontent is set even while hidden, so a reused row never keeps an older reply's
            // text.
            helper.setText(R.id.nickname, item.getNickname())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.content, item.getContent())
                    .setText(R.id.recontent, item.getReply_content())
                    .setText(R.id.tv_zan_num,item.getNum())
                    .setText(R.id.tv_num,"评论");
            // Registering these ids is what routes taps on them to onItemChildClick in initView.
            helper.addOnClickListener(R.id.layout_btn_comment);
            helper.addOnClickListener(R.id.iv_more);


            // A new three-column staggered layout manager and DynamicAdapterItem are attached on
            // every bind, so a recycled row shows only this comment's images.
            RecyclerView recyclerview = (RecyclerView) helper.getView(R.id.recyclerview_content);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setReverseLayout(false);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setNestedScrollingEnabled(false);
            DynamicAdapterItem mDynamicAdapterItem = new DynamicAdapterItem(R.layout.frament_comment_item_item, item.getImages());
            recyclerview.setAdapter(mDynamicAdapterItem);
            mDynamicAdapterItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String url = item.getImages().get(position);
                    // Opens CompleteImageView over all of this comment's images, starting at the
                    // tapped index; the cast requires mContext to be an Activity.
                    CompleteImageView civ = new CompleteImageView((Activity) mContext, new FileDownLoader());
                    civ.setUrls(item.getImages(), position);
                    civ.create();
                }
            });

        }
    }
    /* 举报对话框 */
    private void showSelectReportDialog() {
        // First step of reporting. The sheet's tv_1 closes it and opens showReportDialog, while
        // tv_cancel only closes it.
        final Dialog dialog = new LogoutDialog(getActivity(), R.style.OwnDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_select_report, null);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView cancel =  view.findViewById(R.id.tv_cancel);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Pins the sheet to the bottom edge at full width and content height, using the menu
        // animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showReportDialog();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 举报
     * */
    private void showReportDialog() {
        // Second step: each of the four reason rows, tv_1 to tv_4, only shows the same toast and
        // closes the dialog. The chosen reason is not passed on.
        final Dialog dialog = new LogoutDialog(getActivity(), R.style.OwnDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_report, null);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        TextView cancel =  view.findViewById(R.id.tv_cancel);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
