/*
 * Binds the views of one expandable-list row. A single holder class serves both group and child
 * rows of the expandable RecyclerView library: the constructor looks up every field in whichever
 * layout was inflated, and the two overrides report the ids that mark group and child rows.
 */
package com.business.cn.medicalbusiness.uis.spage.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.makeramen.roundedimageview.RoundedImageView;

import drawthink.expandablerecyclerview.holder.BaseViewHolder;

public class BookViewHolder extends BaseViewHolder {

    public RoundedImageView rivLeftIcon;
    public TextView tvTitle;
    public TextView tvItemTitle;
    public TextView tvItemAll;
    public TextView tvLimit;
    public TextView tvFirstPrice;
    public TextView tvNowPrice;
    public ImageView ivSelect;


    public BookViewHolder(Context c, View itemView, int viewType) {
        // Every lookup runs whatever viewType is. findViewById returns null for an id absent from
        // the inflated layout, so on a group row the item and price fields can be null, and on a
        // child row tvTitle or ivSelect can be.
        super(c, itemView, viewType);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);

        rivLeftIcon = (RoundedImageView) itemView.findViewById(R.id.riv_left_icon);
        tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
        tvItemAll = (TextView) itemView.findViewById(R.id.tv_item_all);
        tvLimit = (TextView) itemView.findViewById(R.id.tv_limit);
        tvNowPrice = (TextView) itemView.findViewById(R.id.tv_now_price);
        tvFirstPrice = (TextView) itemView.findViewById(R.id.tv_first_price);
    }

    /**
     * These ids are what BaseViewHolder gets through its abstract hooks. They must exist in the
     * row layouts for the library to tell group rows from child rows.
     */
    @Override
    public int getGroupViewResId() {
        return R.id.group;
    }

    @Override
    public int getChildViewResId() {
        return R.id.child;
    }
}
