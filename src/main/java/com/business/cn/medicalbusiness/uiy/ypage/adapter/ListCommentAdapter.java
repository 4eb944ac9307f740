/*
 * Binds product comments from ShopDetilsBean into rows with avatar, nickname, time, text and a
 * fixed "评论" label, plus a nested three-column grid of the comment's images driven by
 * DynamicAdapterItem. layout_b and the reply views are hidden on every bind. Tapping an image
 * opens CompleteImageView over the whole image list at the tapped index. The comment button is
 * registered as a child click for the hosting screen.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.business.cn.medicalbusiness.uiy.ypage.see.CompleteImageView;
import com.business.cn.medicalbusiness.uiy.ypage.see.FileDownLoader;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListCommentAdapter extends BaseQuickAdapter<ShopDetilsBean.DataBean.CommentBean, BaseViewHolder> {

    public ListCommentAdapter(int layoutResId, List<ShopDetilsBean.DataBean.CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopDetilsBean.DataBean.CommentBean item) {
        // Hiding these on each bind keeps recycled rows from showing layout_b or reply content.
        holder.setGone(R.id.layout_b, false);

        GlideUtil.ImageLoad(mContext, item.getHeadimgurl(), (ImageView) holder.getView(R.id.headimgurl));
        holder.getView(R.id.reheadimgurl).setVisibility(View.GONE);
        holder.getView(R.id.recontent).setVisibility(View.GONE);
        holder.getView(R.id.recontenttxt).setVisibility(View.GONE);

        holder.setText(R.id.nickname, item.getNickname())
                .setText(R.id.createtime, item.getCreatetime())
                .setText(R.id.content, item.getContent())
                .setText(R.id.tv_num, "评论");

        holder.addOnClickListener(R.id.layout_btn_comment);

        final RecyclerView mRecyclerView = holder.getView(R.id.recyclerview_content);
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        manager.setReverseLayout(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A fresh inner adapter is built from item.getImages() on each bind, so the grid always
        // matches the bound comment.
        final DynamicAdapterItem mAdapter = new DynamicAdapterItem(R.layout.frament_comment_item_item, item.getImages());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String imgUrl = item.getImages().get(position);
                // mContext is cast to Activity, so the adapter must be built with an Activity
                // context. For example, tapping the third image calls setUrls(images, 2).
                CompleteImageView imageView = new CompleteImageView((Activity) mContext, new FileDownLoader());
                imageView.setUrls(item.getImages(), position);
                imageView.create();
            }
        });

    }
}
