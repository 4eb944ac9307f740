/*
 * Shows doctor rows with an avatar, a name, a title, a company, a count and up to three service
 * labels. When sign is 2 it also shows a pair of buttons that mark one row as chosen. As with the
 * other selectable lists, refreshItem records the chosen position and redraws the old and new
 * rows. convert then shows sbtn_true on the chosen row and sbtn_false on the others.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YDoctorListAdapter extends BaseQuickAdapter<DoctorListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Fixed at construction; only the value 2 turns on the selection buttons, any other value
     * leaves them as the layout defines them.
     */
    int sign;
    /**
     * Chosen row position, -1 until refreshItem is first called; used only when sign is 2.
     */
    private int selectedPos = -1;
    private int oldPos = -1;

    public YDoctorListAdapter(int layoutResId, List<DoctorListBean.DataBean.ListBean> data, int sign) {
        super(layoutResId, data);
        this.sign = sign;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListBean.DataBean.ListBean item) {
        //加载头像
        GlideUtil.ImageLoad(mContext, item.getAvatar(), ((ImageView) helper.getView(R.id.avatar)));
        helper.setText(R.id.name, item.getName())
                .setText(R.id.titles, item.getTitles())
                .setText(R.id.companyName, item.getCompanyName())
                .setText(R.id.num, item.getNumber());//接诊次数


        //图文、电话、咨询三项文字展示
        if(item.getField()!=null&&item.getField().size()>0) {
            // Labels fill inquiry_text, service_text and consult_text in list order, and the
            // unused ones are cleared. A list of two gives the first two texts and an empty third.
            // A null element becomes "". A list longer than three matches no branch, so the three
            // texts are left as they were.
            if (item.getField().size() == 1) {
                helper.setText(R.id.inquiry_text, item.getField().get(0) != null ? item.getField().get(0) : "")
                        .setText(R.id.service_text, "")
                        .setText(R.id.consult_text, "");
            } else if (item.getField().size() == 2) {
                helper.setText(R.id.inquiry_text, item.getField().get(0) != null ? item.getField().get(0) : "")
                        .setText(R.id.service_text, item.getField().get(1) != null ? item.getField().get(1) : "")
                        .setText(R.id.consult_text, "");
            } else if (item.getField().size() == 3) {
                helper.setText(R.id.inquiry_text, item.getField().get(0) != null ? item.getField().get(0) : "")
                        .setText(R.id.service_text, item.getField().get(1) != null ? item.getField().get(1) : "")
                        .setText(R.id.consult_text, item.getField().get(2) != null ? item.getField().get(2) : "");
            }
        } else {
            // A null or empty list clears all three labels so a recycled row does not show the
            // previous doctor's services.
            helper.setText(R.id.inquiry_text, "")
                    .setText(R.id.service_text, "")
                    .setText(R.id.consult_text, "");
        }
        // Both buttons get child-click listeners, so the caller receives taps on either one and
        // decides whether to call refreshItem.
        if (sign == 2) {//选择用来设置全科/专科
            helper.setGone(R.id.sbtn_true, true);
            helper.addOnClickListener(R.id.sbtn_false);
            helper.addOnClickListener(R.id.sbtn_true);
            // Exactly one of the two buttons is visible per row: the chosen row shows sbtn_true
            // and hides sbtn_false, every other row shows sbtn_false.
            if (selectedPos == helper.getPosition()) {
                helper.setGone(R.id.sbtn_true, true);
                helper.setGone(R.id.sbtn_false, false);
            } else {
                helper.setGone(R.id.sbtn_true, false);
                helper.setGone(R.id.sbtn_false, true);
            }

        }



    }

    /**
     * Calling it with the position already chosen sets oldPos equal to selectedPos, so that row is
     * simply notified twice.
     */
    public void refreshItem(int position) {
        if (selectedPos != -1)//记录上次选中的position
            oldPos = selectedPos;
        selectedPos = position;//新的position保存下来
        if (oldPos != -1)//已经被点击过了
            notifyItemChanged(oldPos);//更新了这个postion之后onBindViewHolder才会重新回调，修改了数据和点击状态
        notifyItemChanged(selectedPos);
    }
}
