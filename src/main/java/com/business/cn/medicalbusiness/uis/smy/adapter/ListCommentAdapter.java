/*
 * Fills one comment row per CommentBean: Glide avatar, nickname, time and text, with layout_b and
 * the reply views hidden. Each row gets its own three-column staggered grid of the comment's
 * images through DynamicAdapterItem. Tapping an image opens CompleteImageView over the full image
 * list at that position. Taps on layout_btn_comment are reported as child clicks for the owning
 * screen.
 */
package com.business.cn.medicalbusiness.uis.smy.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalDetailBean;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.DynamicAdapterItem;
import com.business.cn.medicalbusiness.uiy.ypage.see.CompleteImageView;
import com.business.cn.medicalbusiness.uiy.ypage.see.FileDownLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListCommentAdapter extends BaseQuickAdapter<SMedicalDetailBean.DataBean.CommentBean, BaseViewHolder> {

    public ListCommentAdapter(int layoutResId, List<SMedicalDetailBean.DataBean.CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SMedicalDetailBean.DataBean.CommentBean item) {
        // In BaseQuickAdapter's helper, setGone(id, false) sets the view to GONE.
        helper.setGone(R.id.layout_b, false);
        Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.headimgurl));

        // These rows never show a reply, so the reply avatar and reply text are hidden on each
        // bind.
        helper.getView(R.id.reheadimgurllay).setVisibility(View.GONE);
        helper.getView(R.id.recontent).setVisibility(View.GONE);

        helper.setText(R.id.nickname, item.getNickname())
                .setText(R.id.createtime, item.getCreatetime())
                .setText(R.id.content, item.getContent())
                .setText(R.id.tv_num, "评论");

        // Only registers the view for the adapter's item-child click listener; whoever owns this
        // adapter sets that listener.
        helper.addOnClickListener(R.id.layout_btn_comment);
        //评论的图片
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_content);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous comment's images.
        StaggeredGridLayoutManager stag = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        stag.setReverseLayout(false);
        recyclerView.setLayoutManager(stag);
        // Turning off nested scrolling lets the outer list do the scrolling when a drag starts on
        // the image grid.
        recyclerView.setNestedScrollingEnabled(false);
        DynamicAdapterItem adapter = new DynamicAdapterItem(R.layout.frament_comment_item_item, item.getImages());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String link = item.getImages().get(position);
                // mContext must be an Activity here or the cast throws ClassCastException.
                CompleteImageView completeImageView = new CompleteImageView((Activity) mContext, new FileDownLoader());
                completeImageView.setUrls(item.getImages(), position);
                completeImageView.create();
            }
        });

    }
}
