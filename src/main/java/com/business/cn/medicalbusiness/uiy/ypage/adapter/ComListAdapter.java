/*
 * Renders each product spec as a title above a nested three-column grid of its options, and each
 * grid is run by its own ComList_itemAdapter. Tapping an option highlights it in that grid and
 * writes its id into the row's tv_s_id text. It also stores the id on the spec through
 * setChoiceId, so the spec bean carries the selection.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComListAdapter extends BaseQuickAdapter<ShopDetilsBean.DataBean.SpecBean, BaseViewHolder> {
    /**
     * One field serves every row. Any spec's option tap overwrites it with that option's index
     * inside its own grid, not with an outer row index.
     */
    int currentPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public ComListAdapter(int layoutResId, List<ShopDetilsBean.DataBean.SpecBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetilsBean.DataBean.SpecBean item) {
        ((TextView) helper.getView(R.id.tv_type)).setText(item.getTitle());
        RecyclerView mRecyclerView = helper.getView(R.id.rv_com_item);
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        manager.setReverseLayout(false);
        mRecyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        final ComList_itemAdapter mComAdapter = new ComList_itemAdapter(R.layout.pw_commodity_spec_list_item, item.getContent());
        mRecyclerView.setAdapter(mComAdapter);
        mComAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                mComAdapter.refreshItem(position);

                helper.setText(R.id.tv_s_id, "" + item.getContent().get(position).getId());
                item.setChoiceId(item.getContent().get(position).getId());
            }
        });
    }


}
