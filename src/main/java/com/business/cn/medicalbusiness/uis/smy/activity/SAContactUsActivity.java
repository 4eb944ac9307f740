/*
 * Only initView does work here: after the base setup it titles the screen and attaches a click
 * handler to the call button; no presenter or network request is involved.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

/**
 * Contact customer service: shows the service number (R.string.service_tel); the button opens the
 * dialer with it filled in.
 */
public class SAContactUsActivity extends IBaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("联系客服");
        $findViewById(R.id.sbtn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so the user still presses call and no
                // CALL_PHONE permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The tel: scheme makes the dialer read the string as a phone number.
                intent.setData(Uri.parse("tel:" + getString(R.string.service_tel)));
                startActivity(intent);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_contact_us;
    }
}
