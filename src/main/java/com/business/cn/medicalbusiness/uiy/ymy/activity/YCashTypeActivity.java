/*
 * Lets the user pick one of three saved payout accounts for a withdrawal. initView reads type and
 * balance from the intent and asks YCashTypePresenter for the accounts; type "1" and type "2" send
 * differently keyed requests. onCashTypeDataSuccess stores the reply in gbean and fills the three
 * rows. A row tap then forwards that row's account details, plus type, balance and margin, to
 * YBindingBankActivity. Taps that arrive before gbean is set are ignored.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.smy.activity.SCashListActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.YCashActivity;
import com.business.cn.medicalbusiness.uiy.ymy.bean.CashBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.utils.VersionUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class YCashTypeActivity extends IBaseActivity<YCashTypeView, YCashTypePresenter> implements YCashTypeView {

    TextView txtyhk;
    TextView txtyhkid;
    TextView txtzhb;
    TextView txtzhbid;
    TextView txtwx;
    TextView txtwxid;
    RoundLinearLayout layoutbtnwx;
    RoundLinearLayout layoutbtnzfb;

    /**
     * bundle is reused: initView keeps the intent extras in it, and rightClick and the WeChat
     * callback each overwrite it with a new bundle.
     */
    Bundle bundle;
    String type;
    /**
     * balance is passed on unchanged, as a string, to the next screen.
     */
    String balance;
    /**
     * gbean stays null until the account list arrives; onClick checks it before reading any row.
     */
    CashBean gbean;

    @Override
    protected YCashTypePresenter createPresenter() {
        return new YCashTypePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("提现至");
        bundle = this.getIntent().getExtras();
        type = bundle.getString("type");
        balance = bundle.getString("balance");
        setTitleBarRightImage("提现至",R.drawable.icon_mine_cash_registe);
        // Type "1" sends the login user_id under user_id to onCashTypeData. Type "2" sends the
        // same id under merch_id to onCashSTypeData. Any other type fetches nothing, and a missing
        // type throws at equals.
        if (type.equals("1")) {

            setListData();
        } else if (type.equals("2")) {

            setSListData();
        }

    }
    @Override
    public void rightClick() {
        // Replaces the field with a new bundle that carries only type, then opens
        // SCashListActivity.
        bundle = new Bundle();
        bundle.putString("type", type);
        $startActivity(SCashListActivity.class, bundle);
    }
    private void setListData() {
        HashMap<String, Object> mLoginMap = new HashMap<>();
        mLoginMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        mLoginMap.put("client", "android");
        mLoginMap.put("session", LoginHelper.getLonginData().getData().getSession());
        mLoginMap.put("clientkey", "android");
        mLoginMap.put("time", TimeUtils.getTime10());
        mPresenter.onCashTypeData(mLoginMap);
    }

    private void setSListData() {
        HashMap<String, Object> mLoginMap = new HashMap<>();
        mLoginMap.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        mLoginMap.put("client", "android");
        mLoginMap.put("session", LoginHelper.getLonginData().getData().getSession());
        mLoginMap.put("clientkey", "android");
        mLoginMap.put("time", TimeUtils.getTime10());
        mPresenter.onCashSTypeData(mLoginMap);
    }

    @Override
    public void mRightClick() {
        super.mRightClick();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_cash_type;
    }

    public void onClick(View view) {
        // Until a reply has filled gbean, taps on the rows do nothing.
        if (gbean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_btn_yhk: {
                //提现至类型选择(银行卡)
                Bundle bundle = new Bundle();
                // sign 1, 2 and 3 tell the next screen which row was picked; each row reads the
                // list entry at index sign minus 1, so the list must hold at least three entries.
                bundle.putInt("sign", 1);
                bundle.putString("realname", gbean.getData().getList().get(0).getRealname());
                bundle.putString("mobile", gbean.getData().getList().get(0).getMobile());
                bundle.putString("account", gbean.getData().getList().get(0).getAccount());
                bundle.putString("openid", gbean.getData().getList().get(0).getOpenid());
                bundle.putString("bank", gbean.getData().getList().get(0).getName());
                bundle.putString("ystype", type);
                bundle.putString("balance", balance);
                // margin is read from the reply's data rather than from the list entry, so every
                // row sends the same value.
                bundle.putString("margin", gbean.getData().getMargin());
                $startActivity(YBindingBankActivity.class, bundle);
                break;
            }
            case R.id.layout_btn_zfb: {
                //提现至类型选择(支付宝)
                Bundle bundle = new Bundle();
                bundle.putInt("sign", 2);
                bundle.putString("realname", gbean.getData().getList().get(1).getRealname());
                bundle.putString("mobile", gbean.getData().getList().get(1).getMobile());
                bundle.putString("account", gbean.getData().getList().get(1).getAccount());
                bundle.putString("openid", gbean.getData().getList().get(1).getOpenid());
                bundle.putString("bank", gbean.getData().getList().get(1).getName());
                bundle.putString("ystype", type);
                bundle.putString("balance", balance);
                bundle.putString("margin", gbean.getData().getMargin());
                $startActivity(YBindingBankActivity.class, bundle);
                break;
            }
            case R.id.layout_btn_wx:
                //提现至类型选择(微信)
                if (VersionUtils.isWxInstall(YCashTypeActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sign", 3);
                    bundle.putString("realname", gbean.getData().getList().get(2).getRealname());
                    bundle.putString("mobile", gbean.getData().getList().get(2).getMobile());
                    bundle.putString("account", gbean.getData().getList().get(2).getAccount());
                    bundle.putString("openid", gbean.getData().getList().get(2).getOpenid());
                    bundle.putString("bank", gbean.getData().getList().get(2).getName());
                    bundle.putString("ystype", type);
                    bundle.putString("balance", balance);
                    bundle.putString("margin", gbean.getData().getMargin());
                    $startActivity(YBindingBankActivity.class, bundle);
                } else {
                    setAlerterMsg("您暂未安装微信客户端~");
                }

                break;
        }
    }

    /**
     * Requests the WeChat profile through UMShareAPI with authorization forced when fetching user
     * info. On completion it starts YCashActivity with the openid as both account and openid, and
     * screen_name as name.
     */
    private void getUM() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(YCashTypeActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) { //授权开始的回调

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The callback map is converted to JSON and back into a string map before openid
                // and screen_name are read from it.
                String stringResult = GsonUtil.mapToJsonStr(data);
                LoggerUtils.d("微信成功返回用户数据：" + stringResult);
                Map<String, String> stringMap = GsonUtil.jsonToStrMap(stringResult);
                bundle = new Bundle();
                bundle.putString("mobile", "");
                bundle.putString("type", "0");
                bundle.putString("account", stringMap.get("openid"));
                bundle.putString("openid", stringMap.get("openid"));
                bundle.putString("name", stringMap.get("screen_name"));
                bundle.putString("bank_name", "");
                // gbean must already be set at this point, or getData is called on null.
                bundle.putString("margin", gbean.getData().getMargin());
                $startActivity(YCashActivity.class, bundle);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                RxToast.error("失败" + t.getMessage() + "错误码" + action);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                RxToast.error("取消咯");
            }
        });
    }

    @Override
    public Context _getContext() {
        return getMe();

    }

    @Override
    public void onCashTypeDataSuccess(CashBean gbean) {
        // The reply is stored first so onClick can read it. The rows below then show the name and
        // account of entries 0, 1 and 2, and a list with fewer entries throws
        // IndexOutOfBoundsException.
        this.gbean = gbean;

        txtyhk.setText(gbean.getData().getList().get(0).getName());
        txtyhkid.setText(gbean.getData().getList().get(0).getAccount());
        txtzhb.setText(gbean.getData().getList().get(1).getName());
        txtzhbid.setText(gbean.getData().getList().get(1).getAccount());
        txtwx.setText(gbean.getData().getList().get(2).getName());
        txtwxid.setText(gbean.getData().getList().get(2).getAccount());
    }

    @Override
    public void onError(String msg) {

    }


    @Override
    public void onReLoggedIn(String message) {

    }

}
