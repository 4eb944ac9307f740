/*
 * Shows a vertical list of answer rows in a lazily loaded fragment and opens the answer details
 * screen when any row is tapped. initView binds the views, fills the list with twenty empty
 * strings, then sets up the layout manager and attaches an adapter whose convert binds nothing, so
 * each row shows its layout exactly as inflated. createPresenter returns null, and becoming
 * visible to the user reloads nothing.
 */
package com.business.cn.medicalbusiness.uis.sanswers;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.uis.sanswers.activity.SAnswersDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SFragmentAnswers extends LazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;

    //适配器
    ListAdapter mAdapter;
    //数据
    List<String> mList;

    @Override
    protected int provideContentViewId() {
        return R.layout.sfragment_answers;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        mList = new ArrayList<>();

        // The list is filled before the adapter is attached, so the first layout already has all
        // rows and no notify call is needed.
        setListData();

        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        // 自动测量条目大小
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        // Nested scrolling is turned off, so the list does not pass its scroll deltas to a
        // scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);

        //加载适配器
        mAdapter = new ListAdapter(R.layout.sfragment_answers_item, mList);
        recyclerview.setAdapter(mAdapter);

        // 设置每个子项的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored, so every row opens the same details screen with no
                // extras.
                $startActivity(SAnswersDetailsActivity.class);
            }
        });

    }

    /**
     * 加载测试数据
     */
    private void setListData() {
        // Twenty empty strings only set the row count, because convert reads nothing from the
        // item.
        for (int i = 0; i < 20; i++) {
            mList.add("");
        }
    }


    /**
     * Gets the fragment's mList as its data, so later changes to mList appear only after the
     * adapter is notified.
     */
    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }
}
