/*
 * Withdrawal screen that reads account details and balances from the launching intent's extras,
 * shows balance and margin, and limits the typed amount to a number with at most two decimals. On
 * submit it checks the balance and the amount. Then, by the ystype extra, it builds a request map
 * keyed by user_id ("1") or merch_id ("2") and hands it to YCashActivityPresenter. Results come
 * back through the YCashActivityView callbacks and are shown as toasts.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class YCashActivity extends IBaseActivity<YCashActivityView, YCashActivityPresenter> implements YCashActivityView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_gmoney)
    TextView tvgMoney;
    /**
     * Values copied from the intent extras in initView; they are reused unchanged for every
     * submit.
     */
    Bundle bundle;
    String type;
    String ystype;
    String account;
    String openid;
    String name;
    String bank_name;
    String mobile;
    String balance;
    String margin;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_cash;
    }

    @Override
    protected YCashActivityPresenter createPresenter() {
        return new YCashActivityPresenter();
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("提现");
        // All extras are read once here. The intent must carry extras, and ystype and balance are
        // later compared with equals(), so both must be present for onClick to work.
        bundle = this.getIntent().getExtras();
        type = bundle.getString("type");
        ystype = bundle.getString("ystype");
        account = bundle.getString("account");
        name = bundle.getString("name");
        openid = bundle.getString("openid");
        bank_name = bundle.getString("bank");
        margin = bundle.getString("margin");
        mobile = bundle.getString("mobile");
        balance = bundle.getString("balance");
        tvMoney.setText(balance);
        tvgMoney.setText(margin);


        etMoney.addTextChangedListener(new TextWatcher() {
            /**
             * s:变化前的文本
             * start:变化开始的位置
             * count：将被替换的字符数
             * after：新插入的字符数
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LoggerUtils.d("beforeTextChanged:" + s + "start:" + start + "count:" + count + "after:" + after);
            }

            /**
             * s:变化后的文本
             * start:变化开始的位置
             * before：被替换的字符数
             * count：新插入的字符数
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LoggerUtils.d("onTextChanged:" + s + "start:" + start + "before:" + before + "count:" + count);
                // substring(0) leaves the text unchanged, so this clears the field when the
                // trimmed input is a lone ".".
                if (s.toString().trim().substring(0).equals(".")) {
                    etMoney.setText("");
                }

                // A leading "0" followed directly by another digit is cleared, so an amount like
                // 0.5 can still be typed one character at a time.
                if (s.toString().trim().matches("0\\d.*")) {//0后直接跟数字时清空
                    etMoney.setText("");
                }

                // Cuts the text to two decimals. For "12.345" the length is 6 and the dot is at 2,
                // so 6 - 1 - 2 = 3 > 2 and subSequence(0, 5) keeps "12.34", and the cursor is then
                // moved to the end. setText fires this watcher again, which then finds nothing
                // left to trim.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {//小数点后超过两位时截取到两位
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 2 + 1);
                    etMoney.setText(s);
                    etMoney.setSelection(s.length());
                }

            }

            /**
             * s:变化后的文本
             */
            @Override
            public void afterTextChanged(Editable s) {
                LoggerUtils.d("afterTextChanged:" + s.toString());
            }
        });
    }

    @OnClick(R.id.bt_commit)
    public void onClick() {
        // Balance is the intent string compared as text, so only the exact value "0" stops the
        // request here.
        if (balance.equals("0")) {
            RxToast.error("余额不足");
            return;
        }
        // Only emptiness is checked locally; a ystype other than "1" or "2" sends nothing and
        // shows nothing.
        if (etMoney.getText().toString().length() > 0) {
            if (ystype.equals("1")) {
                onCashData();
            } else if (ystype.equals("2")) {
                onCashSData();
            }
        } else {
            RxToast.error("输入提现金额");
        }
    }

    /**
     * Builds the user withdrawal map. Every key the presenter reads must be put here, since it
     * calls toString() on each value; client and clientkey are both fixed to "android".
     */
    private void onCashData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("type", type);
        map.put("money", etMoney.getText().toString());
        map.put("account", account);
        map.put("openid", openid);
        map.put("name", name);
        map.put("bank_name", bank_name);
        map.put("mobile", mobile);
        mPresenter.onCashData(map);
    }
    private void onCashSData() {
        HashMap<String, Object> map = new HashMap<>();
        // The merchant path sends the same logged-in user id, but under the merch_id key that
        // onCashSData reads.
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("type", type);
        map.put("money", etMoney.getText().toString());
        map.put("account", account);
        map.put("openid", openid);
        map.put("name", name);
        map.put("bank_name", bank_name);
        map.put("mobile", mobile);
        mPresenter.onCashSData(map);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onCashSuccess(MsgBean bean) {
        // Shows the server's message; nothing here closes the screen or clears the amount.
        RxToast.success(bean.getMsg());
    }

    @Override
    public void onBdCashSuccess(MsgBean bean) {

    }

    @Override
    public void onReLoggedIn(String msg) {
        // A 6003 or 6002 code only shows the message as an error toast here.
        RxToast.error(msg);
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }


}
