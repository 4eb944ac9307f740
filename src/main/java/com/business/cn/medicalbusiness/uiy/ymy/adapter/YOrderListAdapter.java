/*
 * Binds order rows for a shorter order list: it fills company, status, title, price and remaining
 * fields, labels the pay button from the record, loads the thumbnail, and shows one of several
 * button sets by status text. For the awaiting-payment status it also either enables the pay
 * button or greys and disables it, keeping the button's original background and text colors in a
 * view tag so a recycled row can get them back. Seven buttons are registered for child clicks at
 * the end of each bind.
 */
package com.business.cn.medicalbusiness.uiy.ymy.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderListBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YOrderListAdapter extends BaseQuickAdapter<YOrderListBean.DataBean.ListBean, BaseViewHolder> {
    public YOrderListAdapter(int layoutResId, List<YOrderListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YOrderListBean.DataBean.ListBean listBean) {
        // The pay button's label comes from the record's getBuitton2 value, set before any status
        // logic runs.
        baseViewHolder.setText(R.id.companyName, listBean.getCompanyName())
                .setText(R.id.status, listBean.getStatus())
                .setText(R.id.title, listBean.getTitle())
                .setText(R.id.sbtn_pay, listBean.getBuitton2())
                .setText(R.id.price, listBean.getPrice())
                .setText(R.id.remaining, listBean.getRemaining());
        GlideUtil.ImageLoad(mContext, listBean.getThumb(), (ImageView) baseViewHolder.getView(R.id.thumb));
        // Logs the bound bean as JSON at error level.
        LoggerUtils.e("31865484616-1-" + GsonUtil.toJson(listBean));


        if (listBean.getStatus().equals("待付款")) {
            LoggerUtils.e("31865484616-2-");
            // Awaiting payment: cancel and pay are shown, and pay is then styled by the
            // remaining-payment flag.
            baseViewHolder.setGone(R.id.sbtn_cancel, true);
            baseViewHolder.setGone(R.id.sbtn_pay, true);
            SuperButton view = (SuperButton) baseViewHolder.getView(R.id.sbtn_pay);
            // Only the string "1" enables paying; any other value takes the greyed branch. On a
            // row recycled from a greyed one the tag holds the original background and text
            // colors, which are put back here; on a fresh view the tag is null and the layout
            // styling already applies.
            if (listBean.getIsremain().equals("1")) {
                view.setVisibility(View.VISIBLE);
                view.setEnabled(true);
                Object[] saved = (Object[]) view.getTag(R.id.sbtn_pay);
                if (saved != null) {
                    view.setBackground((Drawable) saved[0]);
                    view.setTextColor((ColorStateList) saved[1]);
                }
            } else {
                // Pay button stays visible but is disabled and greyed out
                view.setVisibility(View.VISIBLE);
                // A disabled button does not fire its click, so the child-click listener gets no
                // tap from it.
                view.setEnabled(false);
                // The snapshot is taken once per view and before the background is swapped below;
                // taking it later or on every bind would store the grey copy and lose the original
                // style.
                if (view.getTag(R.id.sbtn_pay) == null) {
                    view.setTag(R.id.sbtn_pay, new Object[]{view.getBackground(), view.getTextColors()});
                }
                // Copies the background through its constant state and mutates the copy, so
                // recoloring it leaves the state shared with other drawables from the same
                // resource unchanged; the cast requires the background to be a GradientDrawable.
                GradientDrawable mGroup = (GradientDrawable) view.getBackground().getConstantState().newDrawable().mutate();
                view.setBackground(mGroup);
                // A stroke width of 0 removes the border; fill and text then take the app's line
                // and grey colors.
                mGroup.setStroke(0, mContext.getResources().getColor(R.color.white));
                mGroup.setColor(mContext.getResources().getColor(R.color.app_line));
                view.setTextColor(mContext.getResources().getColor(R.color.app_666));
            }
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, false);
            baseViewHolder.setGone(R.id.sbtn_delete, false);

        } else if (listBean.getStatus().equals("已取消")) {
            // Cancelled: only purchase and delete are shown.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, true);
            baseViewHolder.setGone(R.id.sbtn_delete, true);
        } else if (listBean.getStatus().equals("待确认")) {
            // Awaiting confirmation: only confirm is shown.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, true);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, false);
            baseViewHolder.setGone(R.id.sbtn_delete, false);
        } else if (listBean.getStatus().equals("待评价")) {
            // Awaiting review: only comment and purchase are shown.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_comment, true);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, true);
            baseViewHolder.setGone(R.id.sbtn_delete, false);
        } else if (listBean.getStatus().equals("退款单")) {
            // Refund: only cancel_refund and purchase are shown; any other status leaves the
            // buttons as the recycled view had them.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, true);
            baseViewHolder.setGone(R.id.sbtn_purchase, true);
            baseViewHolder.setGone(R.id.sbtn_delete, false);
        }


        // Registers the seven buttons this adapter toggles as child-click targets on every bind.
        baseViewHolder.addOnClickListener(R.id.sbtn_cancel);
        baseViewHolder.addOnClickListener(R.id.sbtn_pay);
        baseViewHolder.addOnClickListener(R.id.sbtn_comment);
        baseViewHolder.addOnClickListener(R.id.sbtn_confirm);
        baseViewHolder.addOnClickListener(R.id.sbtn_cancel_refund);
        baseViewHolder.addOnClickListener(R.id.sbtn_purchase);
        baseViewHolder.addOnClickListener(R.id.sbtn_delete);
    }
}
