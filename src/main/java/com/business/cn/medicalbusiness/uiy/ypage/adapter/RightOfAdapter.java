/*
 * Binds store entries from YPageBean into rows with two preview images taken from the store's desc
 * list and text for its name and distance.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RightOfAdapter extends BaseQuickAdapter<YPageBean.DataBean.DisStoresBean, BaseViewHolder> {


    /**
     * The layout passed in must contain img_1, img_2, storename and distance, because convert
     * looks each one up by id.
     */
    public RightOfAdapter(int layoutResId, List<YPageBean.DataBean.DisStoresBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YPageBean.DataBean.DisStoresBean item) {
        // Images load only when desc has at least two entries. With fewer entries, both image
        // views are cleared on this bind, and a null desc throws.
        if (item.getDesc().size()>=2){
            // Only the first two desc entries are shown, and any further entries are ignored.
            Glide.with(mContext).load(item.getDesc().get(0)).into((ImageView) holder.getView(R.id.img_1));
            Glide.with(mContext).load(item.getDesc().get(1)).into((ImageView) holder.getView(R.id.img_2));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) holder.getView(R.id.img_1));
            Glide.with(mContext).load((String) null).into((ImageView) holder.getView(R.id.img_2));
        }

        // Text is set on every bind, so a recycled row always shows the current store.
        holder.setText(R.id.storename, item.getStorename())
                .setText(R.id.distance, item.getDistance());
    }

}
