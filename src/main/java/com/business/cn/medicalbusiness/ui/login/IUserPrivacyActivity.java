package com.business.cn.medicalbusiness.ui.login;

import com.business.cn.medicalbusiness.api.Api;

/**
 * Shows the privacy policy (Api.API_HT_USER_PRIVACY): the agreement screen with another page.
 */
public class IUserPrivacyActivity extends IUserAgreementActivity {

    @Override
    protected String pageTitle() {
        return "隐私政策";
    }

    @Override
    protected String pageUrl() {
        return Api.API_HT_USER_PRIVACY;
    }
}
