/*
 * Shows an order payment screen where the user picks the balance, zfb or wx option. Each pick
 * highlights that option's icon and records it in payID, and the pay button shows a toast naming
 * the chosen method. Views and click wiring come from YDoctorPayActivity_ViewBinding, and no
 * presenter is created.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.RxToast;

public class YDoctorPayActivity extends IBaseActivity {

    TextView tvOrderId;
    TextView tvMoney;
    ImageView imgBalance;
    ImageView imgZfb;
    ImageView imgWx;

    /**
     * 1 for balance, 2 for zfb, 3 for wx, and -1 when nothing is selected, both at start and after
     * the card row is tapped.
     */
    int payID = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("支付订单");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_hospital_details_pay;
    }

    /**
     * Every bound clickable view routes here and is told apart by its id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_balance:
                itemImg(1);
                break;
            case R.id.layout_btn_zfb:
                itemImg(2);
                break;
            case R.id.layout_btn_wx:
                itemImg(3);
                break;
            // Tapping the card row clears all three icons and resets payID, so the pay button then
            // takes its fallback branch.
            case R.id.layout_btn_ka:
                emImg();
                payID = -1;
                break;
            case R.id.sbtn_pay:
                if (payID == 1) {
                    RxToast.success("余额支付");
                } else if (payID == 2) {
                    RxToast.success("支付宝支付");
                } else if (payID == 3) {
                    RxToast.success("微信支付");
                } else {
                    RxToast.success("银行卡");
                }
                break;
            default:
                break;
        }
    }

    // 初始状态
    private void emImg() {
        imgBalance.setImageResource(R.drawable.pay_false);
        imgZfb.setImageResource(R.drawable.pay_false);
        imgWx.setImageResource(R.drawable.pay_false);
    }

    // 选中高亮
    private void itemImg(int btn) {
        // Clearing all icons first keeps at most one option highlighted; an unknown btn leaves all
        // cleared but payID unchanged.
        emImg();
        switch (btn) {
            case 1:
                imgBalance.setImageResource(R.drawable.pay_true);
                payID = 1;
                break;
            case 2:
                imgZfb.setImageResource(R.drawable.pay_true);
                payID = 2;
                break;
            case 3:
                imgWx.setImageResource(R.drawable.pay_true);
                payID = 3;
                break;
            default:
                break;
        }
    }
}
