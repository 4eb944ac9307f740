/*
 * Recharge amount screen. A TextWatcher on the amount field reshapes the text as the user types,
 * and the title bar's right action opens YRechargeListActivity. No presenter is created, and the
 * sbtn tap wired by the view binding reaches onClick.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.LoggerUtils;

/**
 * 充值
 */
public class YRechargeActivity extends IBaseActivity {

    EditText etMoney;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }



    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_recharge;
    }


    /**
     * Invoked by YRechargeActivity_ViewBinding's debounced listener on sbtn; the empty body means
     * that tap has no effect.
     */
    public void onClick() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarRight("充值","明细");
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LoggerUtils.d("beforeTextChanged:" + s + "start:" + start + "count:" + count + "after:" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LoggerUtils.d("onTextChanged:" + s + "start:" + start + "before:" + before + "count:" + count);
                // Only an exact trimmed "." or "0" clears the field; longer text such as "05" or
                // "0.5" entered at once is kept.
                if (s.toString().trim().substring(0).equals(".")) {
                    etMoney.setText("");
                }
                if (s.toString().trim().substring(0).equals("0")) {
                    etMoney.setText("");
                }
                if (s.toString().contains(".")) {
                    // Counts the digits after the first dot. For "12.345" this is 6 - 1 - 2 = 3,
                    // which is over 2, so the text is cut to index 2 + 3 and becomes "12.34".
                    // setText re-enters this watcher, which then sees two decimals and changes
                    // nothing.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LoggerUtils.d("afterTextChanged:" + s.toString());
            }
        });

    }

    @Override
    public void rightClick() {
        super.rightClick();
        $startActivity(YRechargeListActivity.class);

    }
}
