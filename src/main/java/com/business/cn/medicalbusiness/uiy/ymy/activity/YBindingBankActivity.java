/*
 * Screen that shows one of three payout accounts, chosen by the sign extra, read-only at first,
 * lets the user switch to editing, and binds the entered account through the presenter before
 * moving on to YCashActivity. initView copies the intent extras into fields and shows the one
 * matching layout section. onClick then either forwards the loaded values straight to
 * YCashActivity (edit 1) or validates the visible form and submits it (edit 2). For sign 3 the
 * submit first runs getUM to get an openid from the social SDK, and the request leaves from its
 * callback. The fields mobile, account, name and openid are shared state: the form and the SDK
 * callback overwrite them, and onBdCashSuccess and the RxBus handler read them to build the next
 * screen's bundle.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.activity.YCashActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.YCashActivityPresenter;
import com.business.cn.medicalbusiness.uis.smy.activity.YCashActivityView;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements YCashActivityView so the YCashActivityPresenter made in createPresenter can report
 * bind results and errors back through onBdCashSuccess and onError.
 */
public class YBindingBankActivity extends IBaseActivity<YCashActivityView, YCashActivityPresenter> implements YCashActivityView {
    /**
     * Holds the intent extras after initView, then is replaced by each outgoing Bundle built for
     * YCashActivity, so after the first navigation it no longer holds the extras.
     */
    Bundle bundle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_numid)
    EditText etNumid;
    @BindView(R.id.layout_y)
    LinearLayout layoutY;
    @BindView(R.id.layout_w)
    LinearLayout layoutW;
    @BindView(R.id.et_name_z)
    EditText etNameZ;
    @BindView(R.id.et_name_w)
    EditText etNameW;
    @BindView(R.id.et_phone_z)
    EditText etPhoneZ;
    @BindView(R.id.et_phone_w)
    EditText etPhoneW;
    @BindView(R.id.et_numid_z)
    EditText etNumidZ;
    @BindView(R.id.et_numid_w)
    EditText etNumidW;
    @BindView(R.id.layout_z)
    LinearLayout layoutZ;
    @BindView(R.id.top_right_text)
    TextView topRightText;
    /**
     * Account kind from the extras: 1 uses the layoutY fields, 2 the layoutZ fields, 3 the layoutW
     * fields plus the social login; other values match no branch in initView or onClick.
     */
    int sign;
    /**
     * 1 while the fields are read-only and submit just forwards the loaded values; set to 2 by the
     * top-right text, after which submit validates and calls the server; never set back to 1.
     */
    int edit;
    /**
     * Comes from the extras and is replaced by the openid returned in getUM; sent with every bind
     * request and forwarded bundle.
     */
    String openid;
    /**
     * Name from the extras; unlike name, the form never changes it, and read-only submit forwards
     * this one.
     */
    String realname;
    String mobile;
    String account;
    /**
     * Starts as realname and is overwritten with the form value on a validated submit; the RxBus
     * path and onBdCashSuccess forward this one.
     */
    String name;
    /**
     * Passed from the extras to the requests and bundles; no input on this screen changes it.
     */
    String bank;
    /**
     * Request code set from sign in initView: sign 1 gives "3", sign 2 gives "2", sign 3 gives
     * "0".
     */
    String type;
    /**
     * Selects the request: "1" uses onCashData with the user_id key, "2" uses onCashSData with the
     * merch_id key; any other value sends nothing.
     */
    String ystype;
    /**
     * balance and margin are only carried through to YCashActivity and never read here.
     */
    String balance;
    String margin;
    /**
     * Kept so onDestroy can stop the RxBus listener registered in initView.
     */
    protected Subscription rxBusSubscription;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_bank;
    }

    @Override
    protected YCashActivityPresenter createPresenter() {
        return new YCashActivityPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topRightText.setVisibility(View.VISIBLE);
        topRightText.setText("编辑");
        // Every extra below is read without a presence check; a missing string key yields null and
        // a missing sign yields 0.
        bundle = getIntent().getExtras();
        sign = bundle.getInt("sign");
        // Start read-only: submit forwards without a server call until the top-right text is
        // tapped.
        edit = 1;
        realname = bundle.getString("realname");
        name = realname;
        mobile = bundle.getString("mobile");
        account = bundle.getString("account");
        openid = bundle.getString("openid");
        bank = bundle.getString("bank");
        ystype = bundle.getString("ystype");
        balance = bundle.getString("balance");
        margin = bundle.getString("margin");


        // Only the section for this sign is shown and prefilled, and its fields are disabled so
        // the values can't change before edit mode.
        if (sign == 1) {
            type = "3";
            setTitleBar("绑定银行卡");
            layoutY.setVisibility(View.VISIBLE);
            layoutZ.setVisibility(View.GONE);
            layoutW.setVisibility(View.GONE);
            etName.setText(realname);
            etPhone.setText(mobile);
            etNumid.setText(account);
            etName.setEnabled(false);
            etPhone.setEnabled(false);
            etNumid.setEnabled(false);
        } else if (sign == 2) {
            type = "2";
            setTitleBar("绑定支付宝");
            layoutY.setVisibility(View.GONE);
            layoutZ.setVisibility(View.VISIBLE);
            layoutW.setVisibility(View.GONE);
            etNameZ.setText(realname);
            etPhoneZ.setText(mobile);
            etNumidZ.setText(account);
            etNameZ.setEnabled(false);
            etPhoneZ.setEnabled(false);
            etNumidZ.setEnabled(false);
        } else if (sign == 3) {
            type = "0";
            setTitleBar("绑定微信");
            layoutY.setVisibility(View.GONE);
            layoutZ.setVisibility(View.GONE);
            layoutW.setVisibility(View.VISIBLE);
            etNameW.setText(realname);
            etPhoneW.setText(mobile);
            etNumidW.setText(account);
            etNameW.setEnabled(false);
            etPhoneW.setEnabled(false);
            etNumidW.setEnabled(false);
        }
        // Any Integer posted on the bus triggers the handler, whatever its value.
        rxBusSubscription = RxBus.getDefault()
                .toObservable(Integer.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer o) {
                        // For sign 3 the event reruns the social authorization and bind; for the
                        // other kinds it opens YCashActivity directly with an empty openid and a
                        // bank_name key instead of the bank key used elsewhere.
                        if (sign == 3) {
                            getUM();
                        } else {
                            bundle = new Bundle();
                            bundle.putString("type", type);
                            bundle.putString("account", account);
                            bundle.putString("mobile", mobile);
                            bundle.putString("openid", "");
                            bundle.putString("name", name);
                            bundle.putString("bank_name", "");
                            bundle.putString("ystype", ystype);
                            bundle.putString("balance", balance);
                            bundle.putString("margin", margin);
                            $startActivity(YCashActivity.class, bundle);
                        }
                    }
                });
    }

    /**
     * Fetches the user's WEIXIN profile through the social SDK and, on success, stores its openid
     * and submits the layoutW fields with it; the listener is called back later, so the bind
     * request leaves from onComplete, not from the caller.
     */
    private void getUM() {
        UMShareConfig config = new UMShareConfig();
        // Makes the SDK authorize again when fetching user info instead of reusing an earlier
        // authorization.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The result map is turned into a JSON string and back into a String map before
                // openid is read; a response without openid leaves openid null for the request.
                String result = GsonUtil.mapToJsonStr(data);
                Map<String, String> maplist = GsonUtil.jsonToStrMap(result);
                openid = maplist.get("openid");
                // the response carries access tokens, so only the openid is logged
                LoggerUtils.d("微信成功返回用户数据：" + openid);
                // Same ystype choice as the form submit; the values come from the layoutW fields
                // whether or not edit mode was entered.
                if (ystype.equals("1")) {
                    onCashData(etNameW.getText().toString(), etNumidW.getText().toString(), etPhoneW.getText().toString());
                } else if (ystype.equals("2")) {
                    onCashSData(etNameW.getText().toString(), etNumidW.getText().toString(), etPhoneW.getText().toString());
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Shows the SDK message and action code; openid keeps its previous value and no
                // request is sent.
                RxToast.error("失败" + t.getMessage() + "错误码" + action);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                RxToast.error("取消咯");
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this screen once it is destroyed; nulling the field makes
        // a repeated call do nothing.
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    /**
     * Handles both the submit button and the top-right edit text, told apart by view id.
     */
    @OnClick({R.id.sbtn,R.id.top_right_text})
    public void onClick(View v) {
        if (v.getId() == R.id.sbtn) {
            // Read-only mode: no validation and no server call; the loaded extras, with openid and
            // realname, go straight to YCashActivity. Both ystype branches build the same bundle,
            // and any other ystype does nothing.
            if (edit == 1) {
                if (ystype.equals("1")) {
                    bundle = new Bundle();
                    bundle.putString("mobile", mobile);
                    bundle.putString("type", type);
                    bundle.putString("account", account);
                    bundle.putString("openid", openid);
                    bundle.putString("name", realname);
                    bundle.putString("bank", bank);
                    bundle.putString("ystype", ystype);
                    bundle.putString("balance", balance);
                    bundle.putString("margin", margin);
                    $startActivity(YCashActivity.class, bundle);
                } else if (ystype.equals("2")) {
                    bundle = new Bundle();
                    bundle.putString("mobile", mobile);
                    bundle.putString("type", type);
                    bundle.putString("account", account);
                    bundle.putString("openid", openid);
                    bundle.putString("name", realname);
                    bundle.putString("bank", bank);
                    bundle.putString("ystype", ystype);
                    bundle.putString("balance", balance);
                    bundle.putString("margin", margin);
                    $startActivity(YCashActivity.class, bundle);
                }
            } else {
                // Edit mode: checks the visible section's name, phone and account in that order
                // and toasts for the first that is blank after trimming; e.g. a phone of "  "
                // fails, while " ab " passes and is stored untrimmed.
                if (sign == 1) {
                    if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(etNumid.getText().toString().trim())) {
                                // The validated values replace the shared fields, so
                                // onBdCashSuccess forwards what was entered rather than the
                                // extras.
                                mobile = etPhone.getText().toString();
                                account = etNumid.getText().toString();
                                name = etName.getText().toString();
                                if (ystype.equals("1")) {
                                    onCashData(etName.getText().toString(), etNumid.getText().toString(), etPhone.getText().toString());
                                } else if (ystype.equals("2")) {
                                    onCashSData(etName.getText().toString(), etNumid.getText().toString(), etPhone.getText().toString());
                                }
                            } else {
                                RxToast.error("卡号不可为空");
                            }
                        } else {
                            RxToast.error("手机号不可为空");
                        }
                    } else {
                        RxToast.error("持卡人姓名不可为空");
                    }
                } else if (sign == 2) {
                    if (!TextUtils.isEmpty(etNameZ.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etPhoneZ.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(etNumidZ.getText().toString().trim())) {
                                mobile = etPhoneZ.getText().toString();
                                account = etNumidZ.getText().toString();
                                name = etNameZ.getText().toString();
                                if (ystype.equals("1")) {
                                    onCashData(etNameZ.getText().toString(), etNumidZ.getText().toString(), etPhoneZ.getText().toString());
                                } else if (ystype.equals("2")) {
                                    onCashSData(etNameZ.getText().toString(), etNumidZ.getText().toString(), etPhoneZ.getText().toString());
                                }
                            } else {
                                RxToast.error("支付宝账号不可为空");
                            }
                        } else {
                            RxToast.error("手机号不可为空");
                        }
                    } else {
                        RxToast.error("姓名不可为空");
                    }
                } else if (sign == 3) {
                    if (!TextUtils.isEmpty(etNameW.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etPhoneW.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(etNumidW.getText().toString().trim())) {
                                mobile = etPhoneW.getText().toString();
                                account = etNumidW.getText().toString();
                                name = etNameW.getText().toString();

                                // An openid is needed first, so the request is sent from getUM's
                                // onComplete instead of here.
                                getUM();

                            } else {
                                RxToast.error("微信账号不可为空");
                            }
                        } else {
                            RxToast.error("手机号不可为空");
                        }
                    } else {
                        RxToast.error("姓名不可为空");
                    }
                }
            }
        }else if (v.getId() == R.id.top_right_text) {
            // Enables all nine fields, including those in the hidden sections; nothing on this
            // screen returns to mode 1.
            edit = 2;
            etName.setEnabled(true);
            etPhone.setEnabled(true);
            etNumid.setEnabled(true);
            etNameZ.setEnabled(true);
            etPhoneZ.setEnabled(true);
            etNumidZ.setEnabled(true);
            etNameW.setEnabled(true);
            etPhoneW.setEnabled(true);
            etNumidW.setEnabled(true);
        }
    }

    //提现操作
    private void onCashData(String name, String account, String mob) {
        // Bind request for ystype "1": user id and session from LoginHelper, a time value from
        // TimeUtils.getTime10, and the account values; name, account and mob come from the
        // caller's form, the rest from fields.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("type", type);//微信为'0'，银行卡为'3'，支付宝为‘2’
        params.put("account", account);
        params.put("openid", openid);
        params.put("name", name);
        params.put("bank", bank);
        params.put("mobile", mob);
        mPresenter.onBdCashData(params);
    }

    //提现操作
    private void onCashSData(String name, String account, String mob) {
        // Same request as onCashData, except that the user id goes under merch_id and it is passed
        // to onBdSCashData.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("type", type);//微信为'0'，银行卡为'3'，支付宝为‘2’
        params.put("account", account);
        params.put("openid", openid);
        params.put("name", name);
        params.put("bank", bank);
        params.put("mobile", mob);
        mPresenter.onBdSCashData(params);
    }


    @Override
    public void onReLoggedIn(String message) {

    }

    @Override
    public Context _getContext() {
        // Hands the presenter this activity as its Context.
        return getMe();
    }

    @Override
    public void onError(String message) {
        // Presenter failures only show a toast; the mode and fields stay as they are.
        RxToast.error(message);
    }

    @Override
    public void onCashSuccess(MsgBean bean) {

    }

    @Override
    public void onBdCashSuccess(MsgBean bean) {
        // After a successful bind, forwards the values last stored by the form or getUM, including
        // the possibly edited name, to YCashActivity.
        bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("type", type);
        bundle.putString("account", account);
        bundle.putString("openid", openid);
        bundle.putString("name", name);
        bundle.putString("bank", bank);
        bundle.putString("ystype", ystype);
        bundle.putString("balance", balance);
        bundle.putString("margin", margin);
        $startActivity(YCashActivity.class, bundle);
    }
}
