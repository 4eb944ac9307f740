/*
 * Binds recommendation items into a row layout that holds two variants of the same views. The
 * first position uses the _1 variant and every other row uses the plain one. Each row loads the
 * thumbnail and avatar with Glide, sets the title, nickname and number, and registers its like
 * button for child clicks.
 */
package com.business.cn.medicalbusiness.uiy.ymy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ymy.bean.MyExperienceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<MyExperienceBean.DataBean.RecommandBean, BaseViewHolder> {

    public RecommendAdapter(int layoutResId, List<MyExperienceBean.DataBean.RecommandBean> recommand) {
        super(layoutResId, recommand);
    }

    @Override
    protected void convert(BaseViewHolder h, MyExperienceBean.DataBean.RecommandBean item) {
        // Position 0 picks the _1 view set; every other position falls to the else branch.
        if (h.getPosition() == 0) {
            // setGone(id, visible) shows the view when visible is true and hides it otherwise, so
            // this hides the plain layout and shows the _1 layout.
            h.setGone(R.id.layout_item, false);
            h.setGone(R.id.layout_item_1, true);
            Glide.with(mContext).load(item.getThumb()).into((ImageView) h.getView(R.id.image_icon_1));
            Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) h.getView(R.id.headimgurl_1));
            h.setText(R.id.tv_title_1, item.getTitle())
                    .setText(R.id.nickname_1, item.getNickname())
                    .setText(R.id.number_1, item.getNumber());
            // The like icons are set the same way for every item, with no per-item state read, so
            // a recycled row is always reset to the same icons.
            h.setGone(R.id.img_false_1, true);
            h.setGone(R.id.img_true_1, false);
            // The two branches register different like-button ids, so a click handler must check
            // for both.
            h.addOnClickListener(R.id.layout_btn_like_1);

        } else {
            // Mirrors the first branch, showing the plain layout and hiding the _1 layout; both
            // must be set on each bind because holders are reused across positions.
            h.setGone(R.id.layout_item, true);
            h.setGone(R.id.layout_item_1, false);
            Glide.with(mContext).load(item.getThumb()).into((ImageView) h.getView(R.id.image_icon));
            Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) h.getView(R.id.headimgurl));
            h.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.nickname, item.getNickname())
                    .setText(R.id.number, item.getNumber());

            h.setGone(R.id.img_false, true);
            h.setGone(R.id.img_true, false);
            // The child click registered here uses the plain like-button id, not the _1 id.
            h.addOnClickListener(R.id.layout_btn_like);
        }


    }

}
