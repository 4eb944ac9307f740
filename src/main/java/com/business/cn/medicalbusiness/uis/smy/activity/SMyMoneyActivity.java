/*
 * Shows the merchant's wallet balance and opens the withdrawal and withdrawal-history screens. On
 * every resume it builds a request map from the logged-in user and asks the presenter for the
 * balance. The presenter answers through onSMeSuccess, onReLoggedIn or onError. The balance text
 * then on screen is passed on as a string when either withdrawal screen is opened.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeMoneyBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeTiXianListBean;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YCashTypeActivity;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

public class SMyMoneyActivity extends IBaseActivity<SMyMoneyView, SMyMoneyPresenter> implements  SMyMoneyView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Rebuilt on each click, so no extras carry over from an earlier click.
     */
    Bundle bundle;

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_money;
    }

    @Override
    protected SMyMoneyPresenter createPresenter() {
        return new SMyMoneyPresenter();
    }

    @Override
    public void onResume() {
        // Fetching here rather than in initView refreshes the balance each time the user comes
        // back to this screen.
        super.onResume();
        //获取商户余额数据
        HashMap<String, Object> maps = new HashMap<>();
        // The merchant id sent is the logged-in user's id, so this assumes a user is logged in.
        maps.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        maps.put("client", "android");
        maps.put("session", LoginHelper.getLonginData().getData().getSession());
        maps.put("clientkey", "android");
        // All keys must be in place before onSMeData, which reads them and signs the whole map.
        maps.put("time", TimeUtils.getTime10());
        mPresenter.onSMeData(maps);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("我的钱包");
    }

    @OnClick({R.id.layout_btnmoney, R.id.layout_btn_integral, R.id.layout_btn_bank, R.id.layout_btn_cash, R.id.layout_btn_cash_list})
    public void onClick(View view) {
        switch (view.getId()) {
            // These three ids are bound for clicks but do nothing when tapped.
            case R.id.layout_btnmoney:
                break;
            case R.id.layout_btn_integral:
                break;
            case R.id.layout_btn_bank:
                break;
            case R.id.layout_btn_cash:
                //提现
                bundle = new Bundle();
                bundle.putString("type", "2");
                // The balance passed on is the text currently shown; before the first reply
                // arrives, that is whatever the layout sets.
                bundle.putString("balance", tvMoney.getText().toString());
                $startActivity(YCashTypeActivity.class, bundle);
                break;
            case R.id.layout_btn_cash_list:
                //提现记录
                bundle=new Bundle();
                bundle.putString("type","2");
                bundle.putString("balance", tvMoney.getText().toString());
                $startActivity(SCashListActivity.class,bundle);
                break;
        }
    }

    @Override
    public Context _getContext() {
        // The presenter uses this as the context for its request callbacks.
        return getMe();
    }

    //数据回调表
    @Override
    public void onSMeSuccess(SMeMoneyBean data) {
        // Only the money value is shown; the integral view is not set here.
        tvMoney.setText(data.getData().getMoney());
    }

    @Override
    public void onSMoneyTiXianSuccess(MsgBean data) {

    }

    @Override
    public void onSMoneyTiXianListDataSuccess(SMeTiXianListBean data) {

    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // Shows the server's message first, then sends the user back to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
