/*
 * Shows one row per group-buy entry, with an avatar, a nickname, a count, an order button and a
 * live hours:minutes:seconds countdown. convert starts a CountDownTimer for each binding. The
 * timer is stored as a tag on the hour view. This lets the next binding of the same recycled row
 * find it and cancel it before starting its own.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.os.CountDownTimer;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.PinTuanListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class SpellListAdapter extends BaseQuickAdapter<PinTuanListBean.DataBean, BaseViewHolder> {


    public SpellListAdapter(int layoutResId, List<PinTuanListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanListBean.DataBean item) {
        Glide.with(mContext).load(item.getAvatar()).into(((ImageView) helper.getView(R.id.avatar)));
        helper.setText(R.id.nickname, item.getNickname());
        helper.setText(R.id.num, item.getNum());//人数
        // Clicks on sbtn_order reach the adapter's child-click listener with this row's position,
        // not a handler in this class.
        helper.addOnClickListener(R.id.sbtn_order);
        RoundTextView tvTimeHour = ((RoundTextView) helper.getView(R.id.tv_time_hour));
        RoundTextView tvTimeMinute = ((RoundTextView) helper.getView(R.id.tv_time_minute));
        RoundTextView tvTimeSecond = ((RoundTextView) helper.getView(R.id.tv_time_second));

        // Residualtime must be a whole number of seconds in decimal. Anything else makes parseLong
        // throw while the row is being bound. For example, "90" becomes 90000 ms.
        Long time = Long.parseLong(item.getResidualtime()) * 1000;//剩余秒数转为毫秒
        // Recycled rows keep their views, so without this cancel the old item's timer would keep
        // writing into the same three text views alongside the new one.
        if (tvTimeHour.getTag(R.id.tv_time_hour) instanceof CountDownTimer) {
            ((CountDownTimer) tvTimeHour.getTag(R.id.tv_time_hour)).cancel();
        }
        // Ticks come once a second on the thread that started the timer. Each tick writes all
        // three fields, padding single digits with a leading zero.
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3725 s remaining gives 1 h, 2 min and 5 s, shown as 01:02:05. There is
                // no day field, so whole days stay in the hours: 25 h shows as 25:00:00.
                long hour = millisUntilFinished / (60 * 60 * 1000);
                millisUntilFinished = millisUntilFinished - hour * 60 * 60 * 1000;
                long min = millisUntilFinished / (60 * 1000);
                millisUntilFinished = millisUntilFinished - min * 60 * 1000;
                long s = millisUntilFinished / 1000;
                tvTimeHour.setText(hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour));
                tvTimeMinute.setText(min < 10 ? "0" + String.valueOf(min) : String.valueOf(min));
                tvTimeSecond.setText(s < 10 ? "0" + String.valueOf(s) : String.valueOf(s));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, all three fields show zeros rather than the last tick's
                // value, which may still show one second.
                tvTimeHour.setText("00");
                tvTimeMinute.setText("00");
                tvTimeSecond.setText("00");
            }
        };
        // The key R.id.tv_time_hour is used only as a tag key here, so it does not clash with
        // other tags on the view.
        tvTimeHour.setTag(R.id.tv_time_hour, timer);
        timer.start();


    }


}
