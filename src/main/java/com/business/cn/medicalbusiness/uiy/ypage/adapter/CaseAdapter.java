/*
 * Binds case entries from YPageBean into rows whose layout holds two variants. Adapter position 0
 * shows the layout_item_1 block and hides layout_item, and every later position does the reverse.
 * Each variant loads the thumbnail and avatar with Glide, fills in title, nickname and number, and
 * sets the like icon from isLove. It also registers its like button as a child click, so taps
 * reach the adapter's item-child click listener.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CaseAdapter extends BaseQuickAdapter<YPageBean.DataBean.CasesBean, BaseViewHolder> {
    private int selectedPos = -1;

    private int oldPos = -1;

    public CaseAdapter(int layoutResId, List<YPageBean.DataBean.CasesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YPageBean.DataBean.CasesBean item) {
        // Both blocks live in one row layout, so each branch must hide the other block, because a
        // recycled view can move between position 0 and later positions.
        if (holder.getPosition() == 0) {
            holder.setGone(R.id.layout_item,false);
            holder.setGone(R.id.layout_item_1, true);
            Glide.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.image_icon_1));

            Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) holder.getView(R.id.headimgurl_1));

            holder.setText(R.id.tv_title_1, item.getTitle())
                    .setText(R.id.nickname_1, item.getNickname())
                    .setText(R.id.number_1, item.getNumber());

            // isLove must be non-null because equals is called on it. A value of "1" shows
            // img_true_1 and hides img_false_1, and any other value does the reverse.
            if (item.getIsLove().equals("1")) {
                holder.setGone(R.id.img_false_1, false);
                holder.setGone(R.id.img_true_1, true);
            } else {
                holder.setGone(R.id.img_false_1, true);
                holder.setGone(R.id.img_true_1, false);
            }

            holder.addOnClickListener(R.id.layout_btn_like_1);
        } else {
            holder.setGone(R.id.layout_item,true);
            holder.setGone(R.id.layout_item_1, false);

            Glide.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.image_icon));

            Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) holder.getView(R.id.headimgurl));

            holder.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.nickname, item.getNickname())
                    .setText(R.id.number, item.getNumber());

            if (item.getIsLove().equals("1")) {
                holder.setGone(R.id.img_false, false);
                holder.setGone(R.id.img_true, true);
            } else {
                holder.setGone(R.id.img_false, true);
                holder.setGone(R.id.img_true, false);
            }

            holder.addOnClickListener(R.id.layout_btn_like);
        }
    }
}
