package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Image URLs of one comment, one cell each. The image goes into the first ImageView of the
 * item layout the caller passes (the item view itself when it is one).
 */
public class DynamicAdapterItem extends BaseQuickAdapter<String, BaseViewHolder> {

    public DynamicAdapterItem(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = findImageView(helper.itemView);
        if (imageView != null) {
            Glide.with(mContext).load(item).centerCrop().into(imageView);
        }
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
