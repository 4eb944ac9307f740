/*
 * Fills each experience card with its title, content, two counts and a thumbnail, using a layout
 * supplied by the caller.
 */
package com.business.cn.medicalbusiness.uiy.ymy.adapter;

import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ymy.bean.MyExperienceBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyExperienceAdapter extends BaseQuickAdapter<MyExperienceBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The layout passed in must contain every view id that convert uses.
     */
    public MyExperienceAdapter(int layoutResId, List<MyExperienceBean.DataBean.ListBean> datas) {
        super(layoutResId, datas);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyExperienceBean.DataBean.ListBean item) {
        // Each setText returns the helper, so all four text fields are set in one chain.
        helper.setText(R.id.tv_item_title, item.getTitle())
                .setText(R.id.tv_item_content, item.getContent())
                .setText(R.id.tv_colacotion_count, item.getNumber())
                .setText(R.id.tv_look_count, item.getTotal_num());
        // The thumbnail goes through the project's GlideUtil wrapper with the adapter's context.
        GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.riv_left_icon));
        // Registers the card container for child clicks, so taps reach the adapter's item-child
        // click listener rather than a plain item click.
        helper.addOnClickListener(R.id.ll_item_experience);
    }

}
