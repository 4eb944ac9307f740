/*
 * Lets the user pay an order whose id, price and isremain flag arrive in the launching intent's
 * extras, by balance, Alipay or WeChat. Tapping a method row only records the choice in payID and
 * swaps the check images. The pay button then builds a parameter map and hands it to
 * YPayOrderPresenter, which posts it and answers through the YPayOrderView methods. A balance
 * success and an Alipay status of 9000 both finish to a completion screen picked by sign. After
 * WeChat, the screen only moves on when a MessageEventPay with id 1 arrives on EventBus.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.event.MessageEventPay;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.PayResult;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YPaywWXBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;
import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付
 */
public class YPayOrderActivity extends IBaseActivity<YPayOrderView, YPayOrderPresenter> implements YPayOrderView {
    /**
     * Selected payment method: 1 is balance, 2 is Alipay and 3 is WeChat. It is set by itemImg and
     * read by the pay button. It starts at 1, so pressing pay without touching a row pays from the
     * balance.
     */
    int payID = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_pay_order;
    }

    @Override
    protected YPayOrderPresenter createPresenter() {
        return new YPayOrderPresenter();
    }

    @BindView(R.id.img_balance)
    ImageView imgBalance;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.price_)
    TextView price_;

    @BindView(R.id.layout_style_0)
    LinearLayout layoutStyle0;

    @BindView(R.id.orderno)
    TextView orderno;
    @BindView(R.id.price_all)
    TextView priceAll;
    @BindView(R.id.layout_style_1)
    LinearLayout layoutStyle1;

    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;
    @BindView(R.id.layout_btn_zfb)
    LinearLayout layoutBtnZfb;
    @BindView(R.id.layout_btn_wx)
    LinearLayout layoutBtnWx;
    @BindView(R.id.layout_btn_ka)
    LinearLayout layoutBtnKa;
    @BindView(R.id.sbtn_pay)
    SuperButton sbtnPay;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, EventBus would keep a reference to
        // this finished activity and still deliver MessageEventPay to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order id, price and isremain come from the intent as strings and go unchanged into every
     * payment request. The price is also shown in three text views.
     */
    private String orderid;
    private String price;
    private String isremain;
    /**
     * Chooses the completion screen. A value of 1 leads to PayComplete, and any other value leads
     * to PayMeaicalComplete, including the 0 that getInt returns when the extra is absent.
     */
    private int sign;
    Bundle bundle;

    @Override
    public void initView(Bundle mSaveInstanceState) {
        super.initView(mSaveInstanceState);
        //透明状态栏和状态栏字体颜色修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white), -2);
            StatusUtil.setSystemStatus(this, false, true);
        }
        // Registered here and unregistered in onDestroy, so payment events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        setTitleBar("支付订单");
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw, so this screen must be started with a bundle.
        bundle = getIntent().getExtras();
        orderid = bundle.getString("orderid");
        price = bundle.getString("price");
        isremain = bundle.getString("isremain");
        sign = bundle.getInt("sign");
        tvPrice.setText(price);
        price_.setText(price);
        priceAll.setText(price);
        orderno.setText(orderid);
    }

    /**
     * What-code that tags the Alipay result message sent from the payment thread to mHandler. Any
     * other what value is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views and start activities. It receives the map returned by PayTask.payV2 and wraps it in
     * PayResult to read the status.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            LoggerUtils.e("3645643156支付宝-8-:" + msg.toString());
            LoggerUtils.e("3645643156支付宝-9-:" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LoggerUtils.e("3645643156支付宝-10-:");
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LoggerUtils.e("3645643156支付宝-11-:" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LoggerUtils.d("支付宝支付成功咯~~~");
                        RxToast.success("支付成功");
                        if (sign == 1) {
                            //微商
                            $startActivityFinish(PayComplete.class);
                        } else {
                            //医美
                            $startActivityFinish(PayMeaicalComplete.class);
                        }
                    } else {
                        LoggerUtils.d("支付宝支付失敗了~~~");
                        RxToast.error("支付失败!");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.layout_balance, R.id.layout_btn_zfb, R.id.layout_btn_wx, R.id.layout_btn_ka,
            R.id.sbtn_pay})
    public void onClick(View view) {
        // Row taps only change the selection; nothing is sent until sbtn_pay is pressed.
        switch (view.getId()) {
            case R.id.layout_balance:
                itemImg(1);
                break;
            case R.id.layout_btn_zfb:
                itemImg(2);
                break;
            case R.id.layout_btn_wx:
                itemImg(3);
                break;
            case R.id.sbtn_pay:
                // All three branches send the same keys, taken from the login data and the intent.
                // They differ only in the presenter method, which picks the endpoint and how the
                // reply is parsed.
                if (payID == 1) {
                    //余额
                    HashMap<String, Object> payBalanceMap = new HashMap<>();
                    payBalanceMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    payBalanceMap.put("client", "android");
                    payBalanceMap.put("session", LoginHelper.getLonginData().getData().getSession());
                    payBalanceMap.put("clientkey", "android");
                    // The time is read at press time, so each request carries a fresh value, and
                    // that value is part of the map the presenter signs.
                    payBalanceMap.put("time", TimeUtils.getTime10());
                    payBalanceMap.put("realprice", price);
                    // A missing isremain becomes an empty string because the presenter calls
                    // toString on every map value and would throw on null.
                    payBalanceMap.put("isremain", isremain == null ? "" : isremain);
                    payBalanceMap.put("orderid", orderid);
                    mPresenter.onPayYEData(payBalanceMap);
                } else if (payID == 2) {
                    HashMap<String, Object> payZFBMap = new HashMap<>();
                    payZFBMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    payZFBMap.put("client", "android");
                    payZFBMap.put("session", LoginHelper.getLonginData().getData().getSession());
                    payZFBMap.put("clientkey", "android");
                    payZFBMap.put("time", TimeUtils.getTime10());
                    payZFBMap.put("isremain", isremain == null ? "" : isremain);
                    payZFBMap.put("realprice", price);
                    payZFBMap.put("orderid", orderid);
                    LoggerUtils.e("3456465");
                    mPresenter.onPayZFBData(payZFBMap);
                } else if (payID == 3) {
                    HashMap<String, Object> payWXMap = new HashMap<>();
                    payWXMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    payWXMap.put("client", "android");
                    payWXMap.put("session", LoginHelper.getLonginData().getData().getSession());
                    payWXMap.put("clientkey", "android");
                    payWXMap.put("realprice", price);
                    payWXMap.put("time", TimeUtils.getTime10());
                    payWXMap.put("isremain", isremain == null ? "" : isremain);
                    payWXMap.put("orderid", orderid);
                    mPresenter.onPayWXData(payWXMap);
                }
                break;
        }
    }

    /**
     * 重置图片
     */
    private void emImg() {
        // Clears all three method images. itemImg calls this first so that, after a row tap, only
        // the chosen image shows pay_true.
        imgBalance.setImageResource(R.drawable.pay_false);
        imgZfb.setImageResource(R.drawable.pay_false);
        imgWx.setImageResource(R.drawable.pay_false);
    }

    /**
     * Marks one method. For example, itemImg(2) clears all three images, sets imgZfb to pay_true
     * and sets payID to 2. A value other than 1 to 3 leaves every image cleared and payID
     * unchanged.
     */
    private void itemImg(int payType) {
        emImg();
        switch (payType) {
            case 1:
                imgBalance.setImageResource(R.drawable.pay_true);
                payID = 1;
                break;
            case 2:
                imgZfb.setImageResource(R.drawable.pay_true);
                payID = 2;
                break;
            case 3:
                imgWx.setImageResource(R.drawable.pay_true);
                payID = 3;
                break;
        }
    }

    /**
     * Runs on the main thread. Only sginID 1 leads on to the completion screen chosen by sign; any
     * other id is ignored and the user stays here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEventUrl(MessageEventPay messageEvent) {
        if (messageEvent.getSginID() == 1) {
            //跳转到支付成功页面
            if (sign == 1) {
                //微商
                $startActivityFinish(PayComplete.class);
            } else {
                //医美
                $startActivityFinish(PayMeaicalComplete.class);
            }
        }
    }

    @Override
    public Context _getContext() {
        // Gives the presenter a Context for its request callbacks.
        return getMe();
    }

    /**
     * data is the order string from the server and is passed as-is to PayTask.payV2. payV2 blocks
     * until the Alipay flow ends, so it runs on a new thread. Its result map comes back to the
     * main thread through mHandler, tagged with SDK_PAY_FLAG.
     */
    @Override
    public void onPayZFBSuccess(String data) {
        LoggerUtils.e("3645643156支付宝-2-:" + GsonUtil.toJson(data));
        LoggerUtils.e("3645643156支付宝-3-:" + data);
        final String orderInfo = data;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                LoggerUtils.e("3645643156支付宝-4-:" + orderInfo);
                PayTask alipay = new PayTask(YPayOrderActivity.this);
                LoggerUtils.e("3645643156支付宝-5-:" + orderInfo);
                // The second argument asks the SDK to show its loading indicator while it works.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LoggerUtils.e("3645643156支付宝-6-:" + result.toString());
                LoggerUtils.d("支付宝数据:" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                LoggerUtils.e("3645643156支付宝-7-:" + msg.toString());
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Registers the server's app id, copies the prepay fields into a PayReq and sends it through
     * the WeChat SDK. It does not navigate; moving on after WeChat happens only in
     * getMessageEventUrl.
     */
    @Override
    public void onPayWXSuccess(YPaywWXBean yPaywWXBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(getMe(), yPaywWXBean.getAppid());
        api.registerApp(yPaywWXBean.getAppid());
        PayReq req = new PayReq();
        req.appId = yPaywWXBean.getAppid();
        req.partnerId = yPaywWXBean.getPartnerid();
        req.prepayId = yPaywWXBean.getPrepayid();
        req.packageValue = yPaywWXBean.getPackageX();
        req.nonceStr = yPaywWXBean.getNoncestr();
        // The numeric timestamp is turned into its decimal string because PayReq holds every field
        // as a String.
        req.timeStamp = String.valueOf(yPaywWXBean.getTimestamp());
        req.sign = yPaywWXBean.getSign();
        api.sendReq(req);
    }

    /**
     * Reached only after the presenter sees return code 200. It shows the server message and
     * finishes to the screen chosen by sign.
     */
    @Override
    public void onPayYESuccess(MsgBean msgBean) {
        RxToast.success(msgBean.getMsg());
        if (sign == 1) {
            //微商
            $startActivityFinish(PayComplete.class);
        } else {
            //医美
            $startActivityFinish(PayMeaicalComplete.class);
        }
    }

    /**
     * Reached for balance return codes 6002 and 6003. It shows the message and sends the user back
     * to the login screen through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Shows the message only, so the user stays here and can retry. For an empty Alipay reply the
     * message itself is empty or null.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
