/*
 * Binds group-buy goods from YPageBean into rows with an image, title, group price, sales, a
 * two-icon favorite toggle and a pin button. convert does the full bind and registers both
 * favorite icons and the pin button as child clicks. The payload overload lets a caller flip only
 * the favorite icons by passing a String payload to notifyItemChanged. refreshItem rebinds rows
 * without a payload.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YPageBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupsAdapter extends BaseQuickAdapter<YPageBean.DataBean.GroupsGoodsBean, BaseViewHolder> {


    private int selectedPos = -1;

    private int oldPos = -1;

    public GroupsAdapter(int layoutResId, List<YPageBean.DataBean.GroupsGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YPageBean.DataBean.GroupsGoodsBean item) {

        GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) holder.getView(R.id.goods_img_1));

        holder.setText(R.id.goods_title_1, item.getTitle())
                .setText(R.id.goods_groupsprice_1, item.getGroupsprice())
                .setText(R.id.goods_sales_1, item.getSales());


        // isFavorite must be non-null. A value of "1" hides img_btn_isFavorite_1 and shows
        // img_btn_isFavorite_2, and any other value does the reverse.
        if (item.getIsFavorite().equals("1")) {
            holder.setGone(R.id.img_btn_isFavorite_1, false);
            holder.setGone(R.id.img_btn_isFavorite_2, true);
        } else {
            holder.setGone(R.id.img_btn_isFavorite_1, true);
            holder.setGone(R.id.img_btn_isFavorite_2, false);
        }

        // The pin button is hidden when type is "1" and shown for any other value.
        if (item.getType().equals("1")) {
            holder.setGone(R.id.sbtn_pin, false);
        } else {
            holder.setGone(R.id.sbtn_pin, true);
        }

        // Child clicks reach the adapter's item-child click listener with the view id, so the
        // caller can tell which of the three views was tapped.
        holder.addOnClickListener(R.id.img_btn_isFavorite_1);
        holder.addOnClickListener(R.id.img_btn_isFavorite_2);
        holder.addOnClickListener(R.id.sbtn_pin);
    }

    public void refreshItem(int position) {
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = position;

        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            //payloads为空则刷新整条
            this.onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it is cast to String, so a non-String payload
            // throws ClassCastException. The "收藏" payload gives the same icons as isFavorite "1",
            // and any other string gives the opposite.
            String action = (String) payloads.get(0);
            LoggerUtils.d("局部刷新的什么：" + payloads.get(0).toString());
            //payloads不为空则刷新某个组件
            if (action.equals("收藏")) {
                holder.setGone(R.id.img_btn_isFavorite_1, false);
                holder.setGone(R.id.img_btn_isFavorite_2, true);
            } else {
                holder.setGone(R.id.img_btn_isFavorite_1, true);
                holder.setGone(R.id.img_btn_isFavorite_2, false);
            }

        }
    }

}
