/*
 * Shows category entries in a row of cells with a name and an image loaded by Glide. Each cell is
 * given one fifth of a width passed in by the caller, so five cells span that width.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YTypeRvAdapter extends BaseQuickAdapter<YPageBean.DataBean.CatesBean, BaseViewHolder> {

    /**
     * Total width in pixels to divide among five cells; the adapter never changes it after
     * construction.
     */
    private int width = 0;

    public YTypeRvAdapter(int width,List<YPageBean.DataBean.CatesBean> list) {
        super(R.layout.y_page_item_type_rv, list);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, YPageBean.DataBean.CatesBean item) {
        LinearLayout content_view = (LinearLayout) helper.getView(R.id.ll_content_view);
        ViewGroup.LayoutParams layoutParams = content_view.getLayoutParams();
        // Integer division drops the remainder. For example, 1080 gives cells of 216, and 1082
        // also gives 216, leaving 2 pixels unused. The params object is changed in place before
        // layout, so the new width takes effect when the cell is laid out.
        layoutParams.width = width / 5;

        helper.setText(R.id.tv_user_rv_item, item.getName());
        Glide.with(mContext).load(item.getAdvimg())
                .into(((ImageView) helper.getView(R.id.iv_user_rv_item)));
    }
}
