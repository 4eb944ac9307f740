/*
 * Renders category entries as cells whose content view takes one fifth of a caller-supplied width,
 * showing each category's name and loading its thumbnail into an image view through Glide.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.yexcellent.bean.ShopListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeRvAdapter  extends BaseQuickAdapter<ShopListBean.DataBean.CategoryBean, BaseViewHolder> {
    private  int width;
    public TypeRvAdapter(int width, List<ShopListBean.DataBean.CategoryBean> cateList) {
        super(R.layout.y_excellent_type_item, cateList);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean.CategoryBean item) {
        LinearLayout llContentView = helper.getView(R.id.ll_content_view);
        ViewGroup.LayoutParams lp = llContentView.getLayoutParams();
        // The params object is the view's own, so its width is changed in place; integer division
        // drops the remainder, e.g. a width of 1080 or 1083 both give 216.
        lp.width = width / 5 ;
        helper.setText(R.id.tv_user_rv_item, item.getName());
        Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.iv_user_rv_item));
    }

}
