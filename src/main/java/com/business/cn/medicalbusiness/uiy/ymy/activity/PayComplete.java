package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

/**
 * Shown after a goods order is paid (YPayOrderActivity finishes itself and opens this screen).
 */
public class PayComplete extends IBaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("支付成功");
        ((TextView) $findViewById(R.id.tv_pay_result)).setText(orderKind() + "订单支付成功");
        $findViewById(R.id.sbtn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The kind of order named on the screen. */
    protected String orderKind() {
        return "商品";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_pay_complete;
    }
}
