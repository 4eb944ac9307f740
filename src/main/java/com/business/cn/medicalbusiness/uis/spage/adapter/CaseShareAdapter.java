/*
 * Binds case-sharing list items, giving the first row a different layout variant from every later
 * row. Each row's layout carries both variants, and convert shows one and hides the other. It then
 * loads the thumbnail and avatar with Glide and sets the title, nickname and count into the views
 * of the visible variant.
 */
package com.business.cn.medicalbusiness.uis.spage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.spage.bean.PageIndexBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//病例分享adapter
public class CaseShareAdapter extends BaseQuickAdapter<PageIndexBean.DataBean.ListBean, BaseViewHolder> {
    public CaseShareAdapter
            (int layoutResId, @Nullable List<PageIndexBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PageIndexBean.DataBean.ListBean item) {
        // Both branches set the visibility of both variants because a holder bound at position 0
        // can later be reused for another position. Each branch also registers its like button, so
        // clicks reach the adapter's child-click listener. The img_false views are shown and the
        // img_true views hidden whatever the item holds.
        if (helper.getPosition() == 0) {
            helper.setGone(R.id.layout_item, false);
            helper.setGone(R.id.layout_item_1, true);
            Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.image_icon_1));
            Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.headimgurl_1));

            helper.setText(R.id.tv_title_1, item.getTitle())
                    .setText(R.id.nickname_1, item.getNickname())
                    .setText(R.id.number_1, item.getTotal_num());

            helper.setGone(R.id.img_false_1, true);
            helper.setGone(R.id.img_true_1, false);
            helper.addOnClickListener(R.id.layout_btn_like_1);
        } else {
            helper.setGone(R.id.layout_item, true);
            helper.setGone(R.id.layout_item_1, false);
            Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.image_icon));
            Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.headimgurl));

            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.nickname, item.getNickname())
                    .setText(R.id.number, item.getTotal_num());

            helper.setGone(R.id.img_false, true);
            helper.setGone(R.id.img_true, false);
            helper.addOnClickListener(R.id.layout_btn_like);
        }
    }
}
