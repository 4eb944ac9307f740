/*
 * Shows the signed-in user's unused coupons (request type 1) as a paged list with pull-to-refresh
 * and load-more. Becoming visible triggers an auto refresh. That refresh resets the inherited page
 * counter pagehttp to 1 and calls getListData, and the presenter reports back through
 * onCouponSuccess, onError or onReLoggedIn. pagehttp is raised by load-more, lowered by onError
 * after a failed later page, and read by finishRefresh to choose the spinner to stop. initView
 * binds the views and creates the adapter over mList, so it must run before any request.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyCouponPresenter;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyCouponView;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YCouponListBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
* 未使用
* */
public class YMyCouponYesFragments extends LazyFragment<YMyCouponView, YMyCouponPresenter> implements YMyCouponView {

    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;

    /**
     * Backed by mList, so clearing mList and notifying the adapter removes every row.
     */
    ListAdapter mAdapter;
    private String value;
    List<YCouponListBean.DataBean.ListBean> mList;
    /**
     * Empty-state view set on the adapter when page 1 has no coupons; a tap on it starts a
     * refresh.
     */
    private View notDataView;

    public static YMyCouponYesFragments getInstance(String title) {
        YMyCouponYesFragments sf = new YMyCouponYesFragments();
        sf.value = title;
        return sf;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    protected YMyCouponPresenter createPresenter() {
        return new YMyCouponPresenter();
    }

    /**
     * The matching spinner is stopped before anything else, while pagehttp still identifies the
     * request. Page 1 with coupons replaces all rows, and page 1 without coupons clears them and
     * shows notDataView. A later page with coupons is appended; an empty later page leaves the
     * rows and the raised pagehttp as they are.
     */
    @Override
    public void onCouponSuccess(YCouponListBean bean) {
        finishRefresh();
        if (pagehttp == 1) {//第一页获取
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    /**
     * Handles an expired session: shows the message and opens the login screen again.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Stopping the spinner before the decrement matters. If page 2 fails, finishRefresh sees 2 and
     * closes the load-more spinner, and pagehttp returns to 1 so the next load-more retries page
     * 2. Page 1 is not lowered.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        finishRefresh();
        if (pagehttp > 1) {
            pagehttp--;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Must run before the lines below, which all touch the bound recyclerview or
        // refreshLayout.
        ButterKnife.bind(this, view);

        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);//禁用嵌套滑动
        mAdapter = new ListAdapter(R.layout.yfragment_coupon_not_item, mList);
        recyclerview.setAdapter(mAdapter);
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {

            }
        });
        // 没有找到数据
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        // Wired last, after the adapter and the empty view that the callbacks rely on have been
        // created.
        setTwRefresh();

    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset so the result replaces the rows instead of adding to them.
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so the next page is fetched; onError rolls it
                // back on failure.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Page 1 means the pending request was a refresh, and a higher page means a load-more, so the
     * matching finish call is made. It is skipped if refreshLayout is null.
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
    protected void onUserVisible() {
        refreshLayout.autoRefresh();//可见时触发自动刷新
    }

    /**
     * Needs stored login data for user_id and session; page is taken from pagehttp, and the reply
     * arrives asynchronously through the view callbacks.
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        map.put("type", 1);
        mPresenter.onCouponData(map);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.yfragment_coupons;
    }


    /**
     * Binds one coupon per row into the layout chosen in initView.
     */
    class ListAdapter extends BaseQuickAdapter<YCouponListBean.DataBean.ListBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<YCouponListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, YCouponListBean.DataBean.ListBean listBean) {
            // Applied on every bind, so each recycled row gets the same imageView state.
            holder.setGone(R.id.imageView,true);
            // Final so the click listener can toggle this row's detail block.
            final LinearLayout layout_text = holder.getView(R.id.layout_text);
            holder.setText(R.id.tv_deduct, listBean.getDeduct())
                    .setText(R.id.tv_date, "有效期" + listBean.getTimestart() + "-" + listBean.getTimeend());
            // Each tap switches layout_text between gone and visible to reveal or hide the
            // description.
            holder.getView(R.id.tv_btn_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layout_text.getVisibility() == View.GONE) {
                        layout_text.setVisibility(View.VISIBLE);
                    } else {
                        layout_text.setVisibility(View.GONE);
                    }
                }
            });
            // Rich-text rendering of the description into tv_content, repeated on each bind.
            RichText.from(listBean.getDesc()).into((TextView) holder.getView(R.id.tv_content));
        }
    }

}
