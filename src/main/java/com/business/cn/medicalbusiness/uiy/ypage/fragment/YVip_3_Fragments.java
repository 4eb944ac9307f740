/*
 * Lets the user buy membership plan three and share the app. Tapping the set button sends the
 * stored user id and session with `vip`=3 and the amount to the presenter to create an order.
 * `onVipOrderSuccess` keeps the returned order and opens the payment popup. Each of the three
 * payment choices sends another request carrying that order number. The presenter answers through
 * one of three callbacks, which start an Alipay payment, start a WeChat payment or show a balance
 * message. A separate share popup offers five targets, all sharing the same web link.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.ShareUtil;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.PayResult;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YPaywWXBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YVipPresenter;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YVipView;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YVipListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YVipOrderBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/*
 * 会员方案三
 */
public class YVip_3_Fragments extends LazyFragment<YVipView, YVipPresenter> implements YVipView, CommonPopupWindow.ViewInterface {
    /**
     * Message code that the Alipay worker thread posts and that `mHandler` switches on to
     * recognise a payment result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Each popup is kept so its show method can return early while it is already showing, and so
     * the listeners set in `getChildView` can dismiss it.
     */
    private CommonPopupWindow popupWindow, popupWindowPay;
    private String cost;//金额

    /**
     * 创建会员方案三页面
     *
     * @param cost 金额
     * @return
     */
    public static YVip_3_Fragments getInstance(String cost) {
        YVip_3_Fragments sf = new YVip_3_Fragments();
        // The amount is kept in this field and in the fragment arguments, and the same string is
        // sent as "money" when ordering and as "realprice" when paying.
        sf.cost = cost;
        // The arguments bundle survives when the framework recreates the fragment through its
        // no-argument constructor; the plain field does not.
        Bundle args = new Bundle();
        args.putString("cost", cost);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected YVipPresenter createPresenter() {
        return new YVipPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_fragment_vip_3;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        // After recreation `cost` is null, so it is read back from the arguments; when the factory
        // set it, the field is kept as is.
        if (cost == null && getArguments() != null) {
            cost = getArguments().getString("cost");
        }
    }

    /**
     * Called through the generated view binding. It only starts the order request; the payment
     * popup appears later, when the presenter calls `onVipOrderSuccess`.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_set:
                HashMap<String, Object> map = new HashMap<>();
                // The same four identity entries (`user_id`, `client`, `session`, `clientkey`) are
                // repeated in every request this fragment sends.
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                // Plan number 3 matches this fragment's plan; the order is priced with `cost` as
                // given, not recomputed here.
                map.put("vip", 3);
                map.put("money", cost);
                mPresenter.onVipOrderData(map);
                break;
            case R.id.sbtn_share:
                showShare();
                break;
        }
    }

    /**
     * Runs only from `onVipOrderSuccess` after a non-empty order number, so `vipOrderBean` is set
     * before any payment button can be pressed.
     */
    private void showPay() {
        //弹出支付窗
        if (popupWindowPay != null && popupWindowPay.isShowing()) return;

        // This inflated copy is only measured to find its height. The builder inflates its own
        // view from the layout id, and the popup spans the full width at that measured height.
        View upView = LayoutInflater.from(getActivity()).inflate(R.layout.pw_pay, null);
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowPay = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.pw_pay)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // Anchored at the bottom of the activity's content root, so it slides up over the whole
        // screen regardless of this fragment's own bounds.
        popupWindowPay.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    private void showShare() {
        //弹出分享窗
        if (popupWindow != null && popupWindow.isShowing()) return;

        // Same measure-then-build pattern as `showPay`, applied to the share layout.
        View upView = LayoutInflater.from(getActivity()).inflate(R.layout.pw_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        popupWindow = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.pw_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // The builder calls this with the view it inflated. Both popups use this fragment as their
        // listener, so the layout id tells which set of buttons to wire.
        switch (layoutResId) {
            case R.layout.pw_share:
                // One link object is built per popup creation and shared by all five share
                // targets.
                final UMWeb web = new UMWeb("http://share.example/");
                web.setTitle("示例应用");//标题
                web.setDescription("示例应用");//描述
                //朋友圈
                view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before the share starts, so it is not left open
                        // behind the share screen.
                        popupWindow.dismiss();
                        ShareUtil.shareWXManyUrl(getActivity(), web);
                    }
                });
                //微信好友
                view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXUrl(getActivity(), web);
                    }
                });
                //QQ好友
                view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQUrl(getActivity(), web);
                    }
                });

                //QQ空间
                view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQZONEUrl(getActivity(), web);
                    }
                });

                //微博
                view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWBUrl(getActivity(), web);
                    }
                });
                break;

            case R.layout.pw_pay:
                //支付宝
                view.findViewById(R.id.tv_zfb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each payment option follows the same pattern: dismiss, then send the
                        // current order number with `cost` as `realprice`. The presenter's reply
                        // arrives in `onPayZFBSuccess`, `onPayWXSuccess` or `onPayYESuccess`.
                        popupWindowPay.dismiss();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("realprice",cost );
                        map.put("time", TimeUtils.getTime10());
                        // Reads the order created by the most recent `onVipOrderSuccess`; a second
                        // order replaces it.
                        map.put("orderid", vipOrderBean.getData().getOrdersn());
                        mPresenter.onPayZFBData(map);
                    }
                });

                //微信
                view.findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowPay.dismiss();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("realprice", cost);
                        map.put("orderid", vipOrderBean.getData().getOrdersn());
                        mPresenter.onPayWXData(map);
                    }
                });

                //余额
                view.findViewById(R.id.tv_ye).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowPay.dismiss();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("realprice", cost);
                        map.put("time", TimeUtils.getTime10());
                        map.put("orderid", vipOrderBean.getData().getOrdersn());
                        mPresenter.onPayYEData(map);
                    }
                });
                break;
        }
    }

    /**
     * Nothing is reloaded when the page becomes visible again.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onError(String error) {
        RxToast.error(error);
    }

    @Override
    public void onVipSuccess(YVipListBean bean) {

    }

    /**
     * Latest order response. It is written only by `onVipOrderSuccess` and read by the three
     * payment listeners.
     */
    YVipOrderBean vipOrderBean;

    @Override
    public void onVipOrderSuccess(YVipOrderBean bean) {
        vipOrderBean = bean;
        // `TextUtils.isEmpty` treats null and "" alike, so no payment popup opens without an order
        // number, and the user gets no message in that case.
        if (!TextUtils.isEmpty(bean.getData().getOrdersn()))
            showPay();
    }

    @Override
    public void onPayZFBSuccess(final String orderInfo) {
        // `payV2` blocks until the payment screen returns, so it runs on a new thread. Its result
        // is handed to `mHandler` instead of being shown from the worker thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LoggerUtils.d("支付宝数据:" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels as `msg.obj` and is cast back to a map in
                // `handleMessage`.
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    public void onPayWXSuccess(YPaywWXBean bean) {
        // The app id comes from the server response, and the app is registered with it before
        // sending. Every `PayReq` field is copied from the same bean, converting the numeric
        // timestamp to the String the request expects.
        IWXAPI ivsapi = WXAPIFactory.createWXAPI(getMe(), bean.getAppid());
        ivsapi.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackageX();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = String.valueOf((bean.getTimestamp()));
        request.sign = bean.getSign();
        // Only the request is sent here; the payment outcome is not handled in this class.
        ivsapi.sendReq(request);
    }

    @Override
    public void onPayYESuccess(MsgBean bean) {
        // The balance payment is settled by the server call itself, so only its message is shown.
        RxToast.success(bean.getMsg());
    }

    /**
     * A `Handler` built without a `Looper` argument uses the looper of the thread that constructs
     * the fragment. Messages from the payment thread are therefore handled there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Only the `Runnable` in `onPayZFBSuccess` sends `SDK_PAY_FLAG`, so `msg.obj`
                    // is always the map returned by `payV2`.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LoggerUtils.d("支付宝支付成功咯~~~");
                        RxToast.success("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        LoggerUtils.d("支付宝支付失敗了~~~");
                        RxToast.error("支付失败!");
                    }
                    break;
            }
        }
    };

    @Override
    public void onReLoggedIn(String string) {
        RxToast.error(string);
        // The server reported the session as no longer valid, so the user is told why and sent
        // back to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }
}
