/*
 * Screen that edits one profile field, either the nickname or the age, chosen by the "sign" extra
 * of the launching intent. It prefills the field from the "name" extra and validates the input on
 * submit. It then builds the session parameters from LoginHelper and hands them to
 * YUserInfoPresenter. The presenter's reply closes the screen on success, sends the user back to
 * login when the session has expired, or shows the error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.UserInfoBean;
import com.business.cn.medicalbusiness.utils.MyAnimationError;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

public class YUserInfoTextActivity extends IBaseActivity<YUserInfoView, YUserInfoPresenter> implements YUserInfoView {

    /**
     * Bound to R.id.ed_name by YUserInfoTextActivity_ViewBinding; initView leaves only one of the
     * two edit texts visible.
     */
    EditText edName;

    EditText edAge;

    Bundle bundle;
    String name;
    /**
     * A value of 1 selects nickname editing. Every other value selects age editing, including 0,
     * which Bundle.getInt returns when the extra is absent.
     */
    int sign;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_user_text;
    }

    @Override
    protected YUserInfoPresenter createPresenter() {
        return new YUserInfoPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The launching intent must carry extras, because getExtras returns null otherwise and the
        // next line would throw.
        bundle = this.getIntent().getExtras();
        name = bundle.getString("name");
        sign = bundle.getInt("sign");
        setTitleBar(sign == 1 ? "编辑昵称" : "编辑年龄");
        if (sign == 1) {
            edName.setVisibility(View.VISIBLE);
            edAge.setVisibility(View.GONE);
            edName.setText(name);
        } else {
            edName.setVisibility(View.GONE);
            edAge.setVisibility(View.VISIBLE);
            edAge.setText(name);
        }
    }

    /**
     * Called by the debounced submit-button listener. It validates the visible field and, if the
     * value is valid, sends one request whose reply arrives in onMeNickNameSuccess or
     * onMeYearSuccess.
     */
    public void onClick() {
        if (sign == 1) {
            if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                RxToast.error("昵称不能为空");
                MyAnimationError.ErrorAnimation(this,edName);
            } else {
                HashMap<String, Object> param = new HashMap<>();
                // Both session values come from the stored login. The keys put here are the ones
                // the presenter reads back, so the names must match.
                param.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                param.put("client", "android");
                param.put("session", LoginHelper.getLonginData().getData().getSession());
                param.put("clientkey", "android");
                param.put("nickname", edName.getText().toString().trim());
                param.put("time", TimeUtils.getTime10());
                mPresenter.onMeMeNickNameData(param);
            }
        } else {
            if (TextUtils.isEmpty(edAge.getText().toString().trim())) {
                RxToast.error("年龄不能为空");
                MyAnimationError.ErrorAnimation(this,edAge);
            } else {
                // Ages below 18 are rejected locally: "18" is sent, while "17" shows the error
                // toast and shakes the field. The trimmed text, not the parsed number, is what
                // gets posted.
                if (Integer.parseInt(edAge.getText().toString().trim()) >= 18) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    param.put("client", "android");
                    param.put("session", LoginHelper.getLonginData().getData().getSession());
                    param.put("clientkey", "android");
                    param.put("year", edAge.getText().toString().trim());
                    param.put("time", TimeUtils.getTime10());
                    mPresenter.onMeYearNameData(param);
                } else {
                    RxToast.error("年龄必须大于18岁");
                    MyAnimationError.ErrorAnimation(this,edAge);
                }
            }
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onMeSuccess(UserInfoBean info) {
        RxToast.success(info.getMsg());
    }

    @Override
    public void onMeNickNameSuccess(MsgBean info) {
        hideKeyboard(edName);
        RxToast.success(info.getMsg());
        // finish closes the editor only after the server has accepted the change.
        finish();
    }

    @Override
    public void onMeYearSuccess(MsgBean info) {
        hideKeyboard(edAge);
        RxToast.success(info.getMsg());
        finish();
    }

    @Override
    public void onMeGenderSuccess(MsgBean info) {

    }


    @Override
    public void onMeAvatarSuccess(MsgBean info) {

    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // Shows the server message first, then hands off to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
