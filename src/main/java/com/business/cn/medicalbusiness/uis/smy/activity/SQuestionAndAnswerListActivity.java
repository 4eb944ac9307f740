/*
 * Shows a vertical list of placeholder rows. initView fills mList with twenty empty strings and
 * builds the adapter over that list. The adapter's convert binds nothing, so each row shows the
 * item layout as inflated, and a row tap only shows a success toast. No presenter is created, so
 * this screen makes no network request.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SQuestionAndAnswerListActivity extends IBaseActivity {

    List<String> mList;
    ListAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("问答回复");
        mList = new ArrayList<>();
        // The list is filled before the adapter is built over it, so the rows come straight from
        // these twenty entries.
        setListData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置为垂直布局，这也是默认的
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.sfragment_answers_item, mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxToast.success("单机事件");
            }
        });
    }

    /**
     * Each entry is an empty string because convert ignores the item; only the count of twenty
     * matters.
     */
    private void setListData() {
        for (int i = 0; i < 20; i++) {
            mList.add("");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview_bar;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter, so no code here may call one.
        return null;
    }

    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<String> mList) {
            super(layoutResId, mList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }


}
