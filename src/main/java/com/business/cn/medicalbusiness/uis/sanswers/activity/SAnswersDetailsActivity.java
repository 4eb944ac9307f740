/*
 * Shows a question's details: a titled screen with a vertical list of five placeholder rows, each
 * of which opens the reply details screen when tapped. initView sets the title, attaches the
 * keyboard helper to this activity, fills the list, then sets up the layout manager and attaches
 * an adapter that binds nothing per row. createPresenter returns null.
 */
package com.business.cn.medicalbusiness.uis.sanswers.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.SoftHideKeyBoardUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SAnswersDetailsActivity extends IBaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;

    //适配器
    ListAdapter mAdapter;
    //数据
    List<String> mList;


    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_answers_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("提问详情");
        SoftHideKeyBoardUtil.assistActivity(this);

        mList = new ArrayList<>();

        // Filled before setAdapter, so the first layout shows the five rows without any notify
        // call.
        setListData();

        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        // 自动测量条目大小
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        // Nested scrolling is off, so scroll deltas are not passed on to a scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);

        //加载适配器
        mAdapter = new ListAdapter(R.layout.s_activity_answers_details_item, mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored; every row opens the same reply screen with no extras.
                $startActivity(SReplyDetailsActivity.class);
            }
        });

    }


    /**
     * 加载测试数据
     */
    private void setListData() {
        // Five empty strings only decide the row count, because convert sets no views.
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }
    }

    /**
     * Receives mList by reference, so rows added to mList later appear only after the adapter is
     * notified.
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
}
