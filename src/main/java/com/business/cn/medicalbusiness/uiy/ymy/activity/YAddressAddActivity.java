/*
 * Screen for entering or editing a delivery address. initView finds six text fields and reads the
 * intent extras; when sign is 2 it fills the fields from the passed address and keeps its id. The
 * save button runs onSave, which checks the required fields, builds the request map with the login
 * data and hands it to the presenter. Results come back through the view callbacks: success shows
 * the message and closes the screen, a re-login reply sends the user to log in, and any other
 * error shows a toast.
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
import com.business.cn.medicalbusiness.uis.smy.activity.YAddressListPresenter;
import com.business.cn.medicalbusiness.uis.smy.activity.YAddressListView;
import com.business.cn.medicalbusiness.uis.smy.bean.YAddressListBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

/**
 * Adds (extra "sign" 1) or edits (sign 2, with the address as the extra "bean") a delivery address
 * through the address edit endpoint; an empty id creates a new address.
 */
public class YAddressAddActivity extends IBaseActivity<YAddressListView, YAddressListPresenter> implements YAddressListView {
    EditText etName, etMobile, etProvince, etCity, etArea, etAddress;
    /**
     * Starts empty and stays empty when adding; when editing it is set from the passed address, so
     * the same request serves both cases.
     */
    private String id = "";

    @Override
    protected YAddressListPresenter createPresenter() {
        return new YAddressListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_address_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etName = $findViewById(R.id.et_name);
        etMobile = $findViewById(R.id.et_mobile);
        etProvince = $findViewById(R.id.et_province);
        etCity = $findViewById(R.id.et_city);
        etArea = $findViewById(R.id.et_area);
        etAddress = $findViewById(R.id.et_address);
        // The caller must pass extras, because the bundle is used without a null check.
        Bundle bundle = getIntent().getExtras();
        // Any sign other than 2 is treated as adding, including a missing sign, since getInt then
        // returns 0.
        if (bundle.getInt("sign") == 2) {//1添加地址2修改地址
            setTitleBar("修改地址");
            // When sign is 2 the bean must be present under "bean" and be Serializable; its fields
            // fill the form before the user edits it.
            YAddressListBean.DataBean bean = (YAddressListBean.DataBean) bundle.getSerializable("bean");
            id = bean.getId();
            etName.setText(bean.getRealname());
            etMobile.setText(bean.getMobile());
            etProvince.setText(bean.getProvince());
            etCity.setText(bean.getCity());
            etArea.setText(bean.getArea());
            etAddress.setText(bean.getAddress());
        } else {
            setTitleBar("添加地址");
        }
        $findViewById(R.id.sbtn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    private void onSave() {
        // Values are trimmed, so a field holding only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Only name, mobile and detail address are required; province, city and area may be sent
        // as empty strings.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(address)) {
            RxToast.error("请填写收货人、手机号和详细地址");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("province", etProvince.getText().toString().trim());
        map.put("city", etCity.getText().toString().trim());
        map.put("area", etArea.getText().toString().trim());
        map.put("address", address);
        map.put("id", id);
        // Needs a logged-in user, because the user id and session are read from the stored login
        // data.
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        // The request runs through the presenter, and its result arrives in onAddAddressSuccess,
        // onReLoggedIn or onError.
        mPresenter.onAddAddressData(map);
    }

    @Override
    public void onAddAddressSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        // Closes only after the server confirms the save; on error the form stays filled so the
        // user can try again.
        finish();
    }

    /**
     * The list, delete and default callbacks belong to the shared view interface and do nothing on
     * this screen.
     */
    @Override
    public void onAddListSuccess(YAddressListBean bean) {
    }

    @Override
    public void onAddDeleteSuccess(MsgBean bean) {
    }

    @Override
    public void onAddDefaultSuccess(MsgBean bean) {
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the server message first, then sends the user to log in again.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        // The presenter gets this activity as its context.
        return getMe();
    }
}
