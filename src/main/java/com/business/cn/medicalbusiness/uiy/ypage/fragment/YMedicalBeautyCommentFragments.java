/*
 * Shows the paged list of comments on one item, together with favorite, add-to-cart and buy
 * buttons. initView binds the views, builds the list adapter, installs the refresh listeners and
 * asks the presenter for the item details. Refresh and load-more call getListData, and the
 * presenter answers through the view callbacks below (onCommentListSuccess, onError and the
 * others). The page counter pagehttp, the listLoading flag, the tapped row in onPositio and the
 * detail bean in medicalBeautyBean are the state these callbacks share. Every request map starts
 * with the same user_id, client, session, clientkey and time fields taken from LoginHelper.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.DynamicAdapterItem;
import com.business.cn.medicalbusiness.uiy.ypage.bean.MedicalBeautyBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YCommentListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ZanBean;
import com.business.cn.medicalbusiness.uiy.ypage.see.CompleteImageView;
import com.business.cn.medicalbusiness.uiy.ypage.see.FileDownLoader;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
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

/**
 * Serves as its presenter's view: each request goes out through mPresenter, and each reply comes
 * back through one of the overridden view methods.
 */
public class YMedicalBeautyCommentFragments extends LazyFragment<YMedicalBeautyCommentView, YMedicalBeautyCommentPresenter> implements YMedicalBeautyCommentView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sbtn_add_cart)
    SuperButton sbtnAddCart;//加入购物车
    @BindView(R.id.sbtn_buy)
    SuperButton sbtnBuy;//立即购买
    @BindView(R.id.layout_b)
    LinearLayout layoutB;
    @BindView(R.id.layout_btn_coll_true)
    LinearLayout layout_btn_coll_true;
    @BindView(R.id.layout_btn_coll_false)
    LinearLayout layout_btn_coll_false;
    ListCommentAdapter mAdapter;
    /**
     * This list is handed to the adapter at creation, and the empty-result branch of
     * onCommentListSuccess clears it before notifying the adapter.
     */
    List<YCommentListBean.DataBean.ListBean> mList;
    private View notDataView;

    private int mId;
    private String mTitle;

    /**
     * Holds the row of the most recent like tap, and stays -1 until the first tap. onZanSuccess
     * applies its reply to whatever row this holds when the reply arrives.
     */
    private int onPositio = -1;
    private String id, type;
    /**
     * True only while a comment-list request is outstanding. onError checks it so that a failure
     * of some other request does not stop the refresh indicator or move the page back.
     */
    private boolean listLoading;

    /**
     * Stays null until onMedicalBeautyDetailsSuccess runs. Add-to-cart does nothing before then
     * because it needs the presell price from this bean.
     */
    MedicalBeautyBean medicalBeautyBean;

    /**
     * title and id are kept only in fields; ids and types are also put in the arguments Bundle so
     * they survive recreation. id and type go into every request below, and type must be non-null
     * because the buy button calls type.equals.
     */
    public static YMedicalBeautyCommentFragments getInstance(String title, int id, String ids, String types) {
        YMedicalBeautyCommentFragments finletFragment = new YMedicalBeautyCommentFragments();
        finletFragment.mTitle = title;
        finletFragment.mId = id;
        finletFragment.id = ids;
        finletFragment.type = types;
        Bundle args = new Bundle();
        args.putString("id", ids);
        args.putString("type", types);
        finletFragment.setArguments(args);
        return finletFragment;
    }


    @Override
    protected YMedicalBeautyCommentPresenter createPresenter() {
        return new YMedicalBeautyCommentPresenter();
    }


    @Override
    protected void onUserVisible() {
        // autoRefresh fires the onRefresh listener from setTwRefresh, so each time the fragment
        // becomes visible the comment list reloads from page 1.
        refreshLayout.autoRefresh();
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // The arguments replace whatever id and type getInstance put in the fields. After a
        // recreation the fields start empty, and the Bundle is what restores them.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("type");
        }
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListCommentAdapter(R.layout.y_activity_medicalbeauty_comment_item, mList);
        recyclerview.setAdapter(mAdapter);

        // Inflated against the list's parent only to get layout params, and not attached.
        // onCommentListSuccess installs it as the adapter's empty view when page 1 comes back
        // empty, and tapping it starts a refresh.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YCommentListBean.DataBean.ListBean s = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_more:
                        //点击更多
                        showSelectReportDialog();
                        break;
                    case R.id.layout_btn_zan:
                        //点赞
                        onPositio = position;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        // Only the comment's own id is sent, without the item id or type.
                        map.put("id", s.getId());
                        mPresenter.onZanData(map);
                        break;
                }
            }
        });
        // The listeners must be in place before onUserVisible calls autoRefresh, or that refresh
        // would load nothing.
        setTwRefresh();
        //打开新页面处理
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("id", id);
        map.put("type", type);
        map.put("time", TimeUtils.getTime10());
        mPresenter.onMedicalBeautyDetailsData(map);
    }

    /**
     * Opens a full-width sheet at the bottom of the screen. Choosing the report entry closes it
     * and then opens the sheet with the report reasons.
     */
    private void showSelectReportDialog() {
        final Dialog picAddDialog = new LogoutDialog(getActivity(), R.style.OwnDialog);
        View picAddInflate = getLayoutInflater().inflate(R.layout.dialog_select_report, null);
        final TextView tvJb = (TextView) picAddInflate.findViewById(R.id.tv_1);
        final TextView tvCancel = (TextView) picAddInflate.findViewById(R.id.tv_cancel);
        picAddDialog.setContentView(picAddInflate);
        Window dialogWindow = picAddDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        //点击事件处理
        tvJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picAddDialog.dismiss();
                showReportDialog();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picAddDialog.dismiss();
            }
        });
        picAddDialog.show();
    }

    /**
     * Each of the four reasons shows the same toast and closes the sheet, and cancel just closes
     * it.
     */
    private void showReportDialog() {
        final Dialog picAddDialog = new LogoutDialog(getActivity(), R.style.OwnDialog);
        View picAddInflate = getLayoutInflater().inflate(R.layout.dialog_report, null);
        final TextView tvJb1 = (TextView) picAddInflate.findViewById(R.id.tv_1);
        final TextView tvJb2 = (TextView) picAddInflate.findViewById(R.id.tv_2);
        final TextView tvJb3 = (TextView) picAddInflate.findViewById(R.id.tv_3);
        final TextView tvJb4 = (TextView) picAddInflate.findViewById(R.id.tv_4);
        final TextView tvCancel = (TextView) picAddInflate.findViewById(R.id.tv_cancel);
        picAddDialog.setContentView(picAddInflate);
        Window dialogWindow = picAddDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        //点击事件处理
        tvJb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                picAddDialog.dismiss();
            }
        });
        tvJb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                picAddDialog.dismiss();
            }
        });
        tvJb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                picAddDialog.dismiss();
            }
        });
        tvJb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                picAddDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picAddDialog.dismiss();
            }
        });
        picAddDialog.show();
    }


    /**
     * Refresh resets the page to 1. Load-more raises the page before it requests, and onError
     * lowers it again if that request fails.
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * The current page decides which indicator to stop: page 1 stops the pull-to-refresh header,
     * and any later page stops the load-more footer. The null check covers replies that arrive
     * after the views are unbound.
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
     * Sends the current page number along with the item id and type. listLoading is set here so
     * that onError can tell a failed list load from other failures.
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        map.put("id", id);
        map.put("type", type);
        listLoading = true;
        mPresenter.onCommentListData(map);
    }


    /**
     * ButterKnife's binding class routes clicks from these five views here.
     */
    @OnClick({R.id.sbtn_add_cart, R.id.sbtn_buy, R.id.layout_btn_coll_true, R.id.layout_btn_coll_false, R.id.layout_btn_page})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbtn_add_cart:
                //加入购物车
                if (medicalBeautyBean == null) {
                    break;
                }
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                maps.put("client", "android");
                maps.put("session", LoginHelper.getLonginData().getData().getSession());
                maps.put("clientkey", "android");
                maps.put("time", TimeUtils.getTime10());
                maps.put("goodsid", id);
                // The price comes from the detail reply, and the request is always for a quantity
                // of 1 with empty item and option fields.
                maps.put("price", medicalBeautyBean.getData().getPresellprice());
                maps.put("total", 1);
                maps.put("type", type);
                maps.put("items", "");
                maps.put("optionid", "");
                mPresenter.onShopAddCartData(maps);
                break;
            case R.id.sbtn_buy:
                //立即购买
                if (type.equals("3")) {
                    RxToast.success("拼团商品，调拼团接口...");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client", "android");
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    map.put("id", id);
                    map.put("optionid", "");
                    map.put("addressid", "");
                    map.put("total", 1);
                    mPresenter.onOrderCreateData(map);
                }
                break;
            case R.id.layout_btn_coll_true:
                //取消收藏
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map2.put("client", "android");
                map2.put("session", LoginHelper.getLonginData().getData().getSession());
                map2.put("clientkey", "android");
                map2.put("time", TimeUtils.getTime10());
                map2.put("id", id);
                map2.put("type", type);
                map2.put("merchid", "");
                map2.put("favorite", 1);
                mPresenter.onCollFalseData(map2);
                break;
            case R.id.layout_btn_coll_false:
                //收藏
                HashMap<String, Object> map3 = new HashMap<>();
                map3.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map3.put("client", "android");
                map3.put("session", LoginHelper.getLonginData().getData().getSession());
                map3.put("clientkey", "android");
                map3.put("time", TimeUtils.getTime10());
                map3.put("id", id);
                map3.put("type", type);
                map3.put("merchid", "");
                map3.put("favorite", 0);
                mPresenter.onCollTrueData(map3);
                break;
            case R.id.layout_btn_page:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }


    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onMedicalBeautyDetailsSuccess(MedicalBeautyBean message) {
        medicalBeautyBean = message;
        //收藏按钮处理
        if (message.getData().getIsfavorite().equals("1")) {
            layout_btn_coll_true.setVisibility(View.VISIBLE);
            layout_btn_coll_false.setVisibility(View.GONE);
        } else {
            layout_btn_coll_true.setVisibility(View.GONE);
            layout_btn_coll_false.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCollTrueSuccess(MsgBean message) {
        // The buttons are swapped only after the server confirms the change, so a failed request
        // leaves them as they were.
        layout_btn_coll_true.setVisibility(View.VISIBLE);
        layout_btn_coll_false.setVisibility(View.GONE);
    }

    @Override
    public void onCollFalseSuccess(MsgBean message) {
        layout_btn_coll_true.setVisibility(View.GONE);
        layout_btn_coll_false.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderCreateSuccess(YOrderCreateBean message) {
        // Opens the payment screen with sign 2, passing the order number and the goods price from
        // the reply.
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 2);
        bundle.putString("orderid", message.getData().getOrdersn());
        bundle.putString("price", message.getData().getGoodsprice());
        $startActivity(YPayOrderActivity.class, bundle);
    }

    @Override
    public void onShopAddCartSuccess(MsgBean message) {
        RxToast.success(message.getMsg());
    }

    @Override
    public void onNoAddressSuccess(String message) {
        RxToast.error(message);
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 1);
        $startActivity(YAddressListActivity.class, bundle);
    }

    @Override
    public void onCommentListSuccess(YCommentListBean message) {
        listLoading = false;
        finishRefresh();
        if (pagehttp == 1) {
            if (message.getData() != null && message.getData().getList().size() > 0) {
                mAdapter.replaceData(message.getData().getList());
            } else {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (message.getData() != null && message.getData().getList().size() > 0) {
                mAdapter.addData(message.getData().getList());
            }
        }
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onZanSuccess(ZanBean message) {
        RxToast.success(message.getMsg());
        // The row's bean takes the new like state and count, so a later full bind shows them too.
        mAdapter.getItem(onPositio).setIslike(message.getData().getIslike());
        mAdapter.getItem(onPositio).setNum(message.getData().getCount());
        // Passing ZanBean.DataBean as the payload sends the bind down the partial path of
        // ListCommentAdapter.onBindViewHolder.
        mAdapter.notifyItemChanged(onPositio, message.getData());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
        if (listLoading) {
            listLoading = false;
            finishRefresh();
            if (pagehttp > 1) {
                pagehttp--;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_medicalbeauty_comment;
    }


    /**
     * Binds one comment per row: avatar, an optional reply block, text fields, the like state and
     * a nested grid of images.
     */
    class ListCommentAdapter extends BaseQuickAdapter<YCommentListBean.DataBean.ListBean, BaseViewHolder> {

        public ListCommentAdapter(int layoutResId, @Nullable List<YCommentListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YCommentListBean.DataBean.ListBean item) {
            Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.headimgurl));
            // Any isreply value other than "0" shows the reply avatar and text. The views are also
            // hidden explicitly in the else branch because recycled rows may still show them from
            // an earlier item.
            if (!item.getIsreply().equals("0")) {
                helper.getView(R.id.reheadimgurl).setVisibility(View.VISIBLE);
                helper.getView(R.id.recontent).setVisibility(View.VISIBLE);
                helper.getView(R.id.recontenttxt).setVisibility(View.VISIBLE);
                helper.getView(R.id.reheadimgurllay).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getReply_headimgurl()).into((ImageView) helper.getView(R.id.reheadimgurl));
            } else {
                helper.getView(R.id.reheadimgurl).setVisibility(View.GONE);
                helper.getView(R.id.recontent).setVisibility(View.GONE);
                helper.getView(R.id.recontenttxt).setVisibility(View.GONE);
                helper.getView(R.id.reheadimgurllay).setVisibility(View.GONE);
            }
            //赋值处理
            helper.setText(R.id.nickname, item.getNickname())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.content, item.getContent())
                    .setText(R.id.tv_zan_num, item.getNum())
                    .setText(R.id.recontent, item.getReply_content())
                    .setText(R.id.tv_num, item.getNumber());
            // Taps on these two children go to the OnItemChildClickListener set in initView.
            helper.addOnClickListener(R.id.layout_btn_zan);
            helper.addOnClickListener(R.id.iv_more);
            ImageView img_zan = (ImageView) helper.getView(R.id.img_zan);
            // "0" means not liked, and any other value shows the liked icon.
            if (item.getIslike().equals("0")) {
                img_zan.setImageResource(R.drawable.pl_zan_fase);
            } else {
                img_zan.setImageResource(R.drawable.pl_zan_true);
            }
            //多图片加载设置
            RecyclerView recyclerContent = (RecyclerView) helper.getView(R.id.recyclerview_content);
            // Each bind builds a new three-column grid manager and a new image adapter for the
            // row's image list.
            StaggeredGridLayoutManager layoutManagers = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            layoutManagers.setReverseLayout(false);
            recyclerContent.setLayoutManager(layoutManagers);
            recyclerContent.setNestedScrollingEnabled(false);
            DynamicAdapterItem adapterItemIncomeDetail = new DynamicAdapterItem(R.layout.frament_comment_item_item, item.getImages());
            recyclerContent.setAdapter(adapterItemIncomeDetail);
            adapterItemIncomeDetail.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String string = item.getImages().get(position);
                    // Casts mContext to Activity, so the adapter must be used inside an activity.
                    // The viewer gets the whole image list and opens at the tapped index.
                    CompleteImageView completeImageView = new CompleteImageView((Activity) mContext, new FileDownLoader());
                    completeImageView.setUrls(item.getImages(), position);
                    completeImageView.create();
                }
            });
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            if (payloads.isEmpty()) {
                //payLoad 为空的话会执行全局更新
                onBindViewHolder(holder, position);
            } else {
                //刷新局部
                ZanBean.DataBean data = (ZanBean.DataBean) payloads.get(0);
                LoggerUtils.d("局部刷新的什么：" + payloads.get(0).toString());
                ImageView img_zan = (ImageView) holder.getView(R.id.img_zan);
                TextView tv_zan_num = (TextView) holder.getView(R.id.tv_zan_num);
                if (data.getIslike().equals("0")) {
                    img_zan.setImageResource(R.drawable.pl_zan_fase);
                    tv_zan_num.setText(data.getCount());
                } else {
                    img_zan.setImageResource(R.drawable.pl_zan_true);
                    tv_zan_num.setText(data.getCount());
                }
            }
        }
    }

}
