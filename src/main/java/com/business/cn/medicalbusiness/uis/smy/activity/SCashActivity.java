/*
 * Withdrawal screen: it loads the current balance on start, limits typed amounts to two decimals,
 * and submits positive amounts through SMyMoneyPresenter. The presenter answers through the
 * SMyMoneyView callbacks implemented here. A successful withdrawal clears the input and requests
 * the balance again, so tvMoney shows the new figure. Each request map carries the logged-in user
 * id as merch_id, the session, fixed android client fields and a time from TimeUtils.getTime10.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeMoneyBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeTiXianListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

public class SCashActivity extends IBaseActivity<SMyMoneyView, SMyMoneyPresenter> implements SMyMoneyView {

    @Override
    public android.content.Context _getContext() {
        return getMe();
    }

    /**
     * Fills tvMoney with the money value from the balance reply. Both the initial load in initView
     * and the reload after each withdrawal end here.
     */
    @Override
    public void onSMeSuccess(SMeMoneyBean bean) {
        tvMoney.setText(bean.getData().getMoney());
    }

    @Override
    public void onSMoneyTiXianSuccess(MsgBean bean) {
        RxToast.success("提现成功");
        etMoney.setText("");
        // Rebuilds the same balance query as initView with a fresh time, so the figure shown
        // reflects the withdrawal.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onSMeData(map);

    }

    /**
     * Shows the message and sends the user back to login through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    /**
     * Left empty: this screen implements SMyMoneyView but never requests the withdrawal list.
     */
    @Override
    public void onSMoneyTiXianListDataSuccess(SMeTiXianListBean bean) {

    }
    /**
     * Both views are assigned by SCashActivity_ViewBinding, so they stay package-visible and are
     * null after unbind.
     */
    EditText etMoney;
    TextView tvMoney;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("提现");

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LoggerUtils.d("beforeTextChanged:" + s + "start:" + start + "count:" + count + "after:" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LoggerUtils.d("onTextChanged:" + s + "start:" + start + "before:" + before + "count:" + count);

                // A field holding only "." or only "0" after trimming is emptied, so neither can
                // stand as the whole amount.
                String textStr = s.toString().trim().substring(0);
                if (textStr.equals(".")) {
                    etMoney.setText("");
                }
                textStr = s.toString().trim().substring(0);
                if (textStr.equals("0")) {
                    etMoney.setText("");
                }

                // keep at most two digits after the decimal point
                int posDot = s.toString().indexOf(".");
                if (posDot < 0) return;
                // Truncates to two decimals. For "12.345", posDot is 2 and 6 - 1 - 2 = 3 > 2, so
                // the text becomes subSequence(0, 5) = "12.34" and the cursor moves to its end.
                // setText calls this watcher again, and that pass finds 5 - 1 - 2 = 2 and stops.
                if (s.length() - 1 - posDot > 2) {
                    s = s.toString().subSequence(0, posDot + 3);
                    etMoney.setText(s);
                    etMoney.setSelection(s.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                LoggerUtils.d("afterTextChanged:" + s.toString());

            }
        });




        // Initial balance query; the reply reaches onSMeSuccess.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onSMeData(map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_cash;
    }

    @Override
    protected SMyMoneyPresenter createPresenter() {
        return new SMyMoneyPresenter();
    }


    /**
     * Bound to the sbtn button. Empty input, and amounts not above zero, are rejected with a
     * toast. Otherwise the parsed double is sent as money, and the reply reaches
     * onSMoneyTiXianSuccess or onError.
     */
    public void onClick() {
        if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            String temp = etMoney.getText().toString().trim();
            double temps = Double.parseDouble(temp);
            if (temps > 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("money", temps);
                map.put("time", TimeUtils.getTime10());
                mPresenter.onSMoneyTiXianData(map);
            }else RxToast.error("提现金额不可小于0");
        } else RxToast.error("提现不可为空");

    }
}
