/*
 * Edits one text value for a caller that launched it for a result. The launching intent's extras
 * carry "name", the current value, and "sign", one of four request codes. initView uses sign to
 * pick the input field, its hint and the title. onClick checks that the field is not blank, then
 * returns the text under "name" with sign itself as the result code and finishes.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.MyAnimationError;
import com.business.cn.medicalbusiness.utils.RxToast;

public class RegisterTextActivity extends IBaseActivity {
    /**
     * Each code is both the request type read from the extras and the result code passed back to
     * setResult.
     */
    public static final int onActivityResult_To_ComName = 1010;//-----------厂商名称
    public static final int onActivityResult_To_PhoneName = 1011;//---------联系人
    public static final int onActivityResult_To_Phone = 1012;//-------------手机号
    public static final int onActivityResult_To_Address = 1013;//-----------详细地址


    /**
     * The launching intent's extras, read once in initView.
     */
    Bundle bundle;
    private int sign;
    private String name;
    EditText edText;
    EditText edAddress;


    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_text;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The intent must carry extras; getInt returns 0 when "sign" is absent, which matches no
        // branch and leaves the default layout and title.
        bundle = getIntent().getExtras();
        name = bundle.getString("name");
        sign = bundle.getInt("sign");
        // The first three codes all reuse edText and differ only in hint and title.
        if (sign == onActivityResult_To_ComName) {
            edText.setText(name);
            edText.setHint("请输入单位名称");
            setTitleBar("单位名称");
        } else if (sign == onActivityResult_To_PhoneName) {
            edText.setText(name);
            edText.setHint("请输入联系人");
            setTitleBar("联系人");
        } else if (sign == onActivityResult_To_Phone) {
            edText.setText(name);
            edText.setHint("请输入联系电话");
            setTitleBar("联系电话");
        } else if (sign == onActivityResult_To_Address) {
            // The address case swaps to edAddress and hides edText, so onClick must read the
            // matching field for this code.
            edText.setVisibility(View.GONE);
            edAddress.setVisibility(View.VISIBLE);
            edAddress.setText(name);
            edAddress.setHint("请输入单位地址");
            setTitleBar("单位地址");
        }
    }

    /**
     * Called with no argument by the binding class for the submission button; sign alone decides
     * which field is checked.
     */
    public void onClick() {
        if (sign == onActivityResult_To_ComName) {
            // trim is used only for the blank check; the value returned keeps its spaces, so "
            // ACME " comes back unchanged.
            if (TextUtils.isEmpty(edText.getText().toString().trim())) {
                RxToast.error("单位名称不能为空");
                MyAnimationError.ErrorAnimation(this, edText);
            } else {
                hideKeyboard(edText);
                Intent intent = new Intent();
                intent.putExtra("name", edText.getText().toString());
                // The result code is sign, for example 1011 for the contact, so the caller's
                // onActivityResult sees that code rather than RESULT_OK.
                setResult(sign, intent);
                finish();
            }
        } else if (sign == onActivityResult_To_PhoneName) {
            if (TextUtils.isEmpty(edText.getText().toString().trim())) {
                RxToast.error("联系人不能为空");
                MyAnimationError.ErrorAnimation(this, edText);
            } else {
                hideKeyboard(edText);
                Intent intent = new Intent();
                intent.putExtra("name", edText.getText().toString());
                setResult(sign, intent);
                finish();
            }
        } else if (sign == onActivityResult_To_Phone) {
            if (TextUtils.isEmpty(edText.getText().toString().trim())) {
                RxToast.error("联系电话不能为空");
                MyAnimationError.ErrorAnimation(this, edText);
            } else {
                hideKeyboard(edText);
                Intent intent = new Intent();
                intent.putExtra("name", edText.getText().toString());
                setResult(sign, intent);
                finish();
            }
        } else if (sign == onActivityResult_To_Address) {
            // Reads edAddress because edText was hidden for this code in initView.
            if (TextUtils.isEmpty(edAddress.getText().toString().trim())) {
                RxToast.error("单位地址不能为空");
                MyAnimationError.ErrorAnimation(this, edAddress);
            } else {
                hideKeyboard(edAddress);
                Intent intent = new Intent();
                intent.putExtra("name", edAddress.getText().toString());
                setResult(sign, intent);
                finish();
            }
        }
    }
}
