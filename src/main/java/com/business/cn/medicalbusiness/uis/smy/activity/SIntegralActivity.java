/*
 * Screen for exchanging points for cash. Its only active logic is a text watcher on the amount
 * field that keeps the entry in a money-like form. The watcher clears the field when its whole
 * content is "." or "0", and cuts any input to at most two digits after the decimal point. The
 * title bar's right action only shows a toast, and no presenter is created.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;

import butterknife.BindView;
import butterknife.OnClick;

public class SIntegralActivity extends IBaseActivity {

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarRight("积分兑换现金", "明细");
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LoggerUtils.d("beforeTextChanged:" + charSequence
                        + "start:" + i
                        + "count:" + i1
                        + "after:" + i2
                );
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LoggerUtils.d("onTextChanged:" + charSequence
                        + "start:" + i
                        + "before:" + i1
                        + "count:" + i2
                );
                // substring(0) returns the whole string, so this matches only when the trimmed
                // text is exactly ".", which stops an amount from starting with a point. Setting
                // "" re-enters this watcher with empty text, which matches none of the checks.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    etMoney.setText("");
                }
                // Likewise clears a lone "0", so the first character typed into an empty field
                // cannot be a zero.
                if (charSequence.toString().trim().substring(0).equals("0")) {
                    etMoney.setText("");
                }
                if (charSequence.toString().contains(".")) {
                    // The number of digits after the point is length - 1 - indexOf("."). For
                    // "12.345" that is 6 - 1 - 2 = 3, which exceeds 2, so the text is cut to
                    // indexOf(".") + 3 = 5 characters, giving "12.34".
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        // setText fires this watcher again with the shortened text, where the
                        // count is 2 and nothing changes. The cursor is then put at the end so
                        // typing continues after the last digit.
                        etMoney.setText(charSequence);
                        etMoney.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LoggerUtils.d("afterTextChanged:" + editable.toString());
            }
        });

    }

    @Override
    public void rightClick() {
        super.rightClick();
        RxToast.success("积分明细");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_integral;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.sbtn})
    public void onClick() {
    }

}
