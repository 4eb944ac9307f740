/*
 * Lets the merchant bind a phone number or an email address, chosen by the "type" extra: "1" for
 * phone, "2" for email. initView reads the matching address and verified flag from the extras and
 * pre-fills the field only when that flag is "1". Two buttons drive requests through
 * SBindingPhonePresenter, and both require a non-blank field. sbtn_code asks for a verification
 * code without session data. sbtn submits the code and the address with the merchant's login data.
 * Both results only show a toast.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

import butterknife.BindView;

public class SBindingPhoneActivity extends IBaseActivity<SBindingPhoneView, SBindingPhonePresenter> implements SBindingPhoneView {


    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.txt_tp)
    TextView txttp;

    Bundle bundle;
    /**
     * Only the fields for the chosen type are filled; the others stay null.
     */
    String type, email, emailverify, mobileverify, mobile;


    @Override
    protected SBindingPhonePresenter createPresenter() {
        return new SBindingPhonePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bundle = getIntent().getExtras();
        type = bundle.getString("type");
        // A type other than "1" or "2" leaves the title, label and field as the layout sets them.
        if (type.equals("1")) {
            mobileverify = bundle.getString("mobileverify");
            mobile = bundle.getString("mobile");
            setTitleBar("绑定手机号");
            txttp.setText("手机号");
            // Any mobileverify value other than "1" leaves the field empty for fresh input.
            if (mobileverify.equals("1")) {
                tvPhone.setText(mobile);
            } else {
                tvPhone.setText("");
            }
        } else if (type.equals("2")) {
            emailverify = bundle.getString("emailverify");
            email = bundle.getString("email");
            setTitleBar("绑定邮箱");
            txttp.setText("邮箱");
            if (emailverify.equals("1")) {
                tvPhone.setText(email);
            } else {
                tvPhone.setText("");
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbtn:
                // An input that is blank after trimming, like a blank code, only shows a toast.
                if (!TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                        params.put("client", "android");
                        params.put("session", LoginHelper.getLonginData().getData().getSession());
                        params.put("clientkey", "android");
                        // Sent unchanged, so the server learns whether a phone or an email is
                        // being bound.
                        params.put("type", type);
                        // Trimming is used only for the blank check; the raw text, with any
                        // spaces, is what gets sent.
                        params.put("verify_code", etCode.getText().toString());
                        // In email mode the address is still sent under the "mobile" key.
                        params.put("mobile", tvPhone.getText().toString());
                        params.put("time", TimeUtils.getTime10());
                        mPresenter.onModifyData(params);
                    } else {
                        RxToast.error("验证码不可为空");
                    }
                } else {
                    RxToast.error("手机号不可为空");
                }
                break;
            case R.id.sbtn_code:
                if (!TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("client", "android");
                    params.put("clientkey", "android");
                    // The code request always uses type "3", whichever kind of address is being
                    // bound.
                    params.put("type", "3");
                    params.put("mobile", tvPhone.getText().toString());
                    params.put("time", TimeUtils.getTime10());
                    mPresenter.onCodeyData(params);
                } else {
                    RxToast.error("手机号不可为空");
                }
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onModifyDataSuccess(MsgBean data) {
        // The screen stays open after a successful bind and shows only the server's msg.
        RxToast.success(data.getMsg());
    }

    @Override
    public void onCodeDataSuccess(MsgBean data) {
        RxToast.success(data.getMsg());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_bd_phone;
    }
}
