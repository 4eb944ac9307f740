/*
 * A screen for buying the level-2 VIP membership at the price passed in as `cost`, built on a
 * presenter that makes the network calls and reports back through the `YVipView` callbacks.
 * Tapping the buy button sends an order request. When the returned order number is non-empty, a
 * payment popup opens. Each of its three options sends a payment request carrying that order
 * number and `cost`. The matching callback then runs Alipay on a worker thread and reports through
 * `mHandler`, fires a WeChat pay request, or toasts the balance-payment message. A second popup
 * shares a fixed web page to five targets. The pay buttons read `vipOrderBean`, which only
 * `onVipOrderSuccess` sets.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.annotation.SuppressLint;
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
import butterknife.OnClick;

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

public class YVip_2_Fragments extends LazyFragment<YVipView, YVipPresenter> implements YVipView, CommonPopupWindow.ViewInterface {

    /**
     * Share popup, kept so the share buttons wired in `getChildView` can dismiss it before
     * sharing.
     */
    private CommonPopupWindow popupWindow;
    private CommonPopupWindow popupWindowPay;
    /**
     * Price sent as `money` when ordering and as `realprice` when paying; it is passed through
     * unchanged, never parsed.
     */
    private String cost;

    /**
     * Stores `cost` both in the field and in the arguments `Bundle`, because Android recreates
     * fragments through the no-argument constructor and restores only the arguments.
     */
    public static YVip_2_Fragments getInstance(String cost) {
        YVip_2_Fragments fragments = new YVip_2_Fragments();
        fragments.cost = cost;
        Bundle args = new Bundle();
        args.putString("cost", cost);
        fragments.setArguments(args);
        return fragments;
    }

    @Override
    protected YVipPresenter createPresenter() {
        return new YVipPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_fragment_vip_2;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // Restores `cost` from the arguments so a recreated fragment still has its price; with no
        // arguments the field keeps whatever it already holds.
        if (getArguments() != null) {
            cost = getArguments().getString("cost");
        }
    }

    @Override
    public void onVipSuccess(YVipListBean bean) {

    }

    @Override
    public void onVipOrderSuccess(YVipOrderBean vipOrderBean) {
        // Stored before the popup opens, because the pay buttons read the order number from this
        // field when they are clicked.
        this.vipOrderBean = vipOrderBean;
        // An empty or null order number opens no popup and shows no message, so the user sees
        // nothing happen.
        if (!TextUtils.isEmpty(vipOrderBean.getData().getOrdersn())) {
            showPay();
        }
    }

    YVipOrderBean vipOrderBean;

    @Override
    public void onPayZFBSuccess(final String orderInfo) {
        // `payV2` blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // handed to `mHandler` rather than toasted from this thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LoggerUtils.d("支付宝数据:" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * `what` code that tags Alipay results so `handleMessage` can tell them from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LoggerUtils.d("支付宝支付成功咯~~~");
                        RxToast.success("支付成功");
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

    @Override
    public void onPayWXSuccess(YPaywWXBean bean) {
        // The app id comes from the server response, and the API is registered with it before
        // sending. `PayReq` fields are strings, so the numeric timestamp is converted with
        // `String.valueOf`.
        IWXAPI api = WXAPIFactory.createWXAPI(getMe(), bean.getAppid());
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = String.valueOf(bean.getTimestamp());
        req.sign = bean.getSign();
        // Only the request is sent here; nothing in this fragment receives the payment outcome.
        api.sendReq(req);
    }

    @Override
    public void onPayYESuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
    }

    @Override
    public void onReLoggedIn(String errorMessage) {
        RxToast.error(errorMessage);
        // Used when the server rejects the session: the error is shown, then the user is sent to
        // log in again.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String errorMessage) {
        RxToast.error(errorMessage);
    }

    /**
     * The buy button builds the order request from the stored login user id and session, a
     * timestamp, VIP level 2 and `cost`. The order only comes back through `onVipOrderSuccess`.
     * The share button just opens the share popup.
     */
    @OnClick({R.id.layout_btn_set, R.id.sbtn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_set:
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                params.put("client", "android");
                params.put("session", LoginHelper.getLonginData().getData().getSession());
                params.put("clientkey", "android");
                params.put("time", TimeUtils.getTime10());
                params.put("vip", 2);
                params.put("money", cost);
                mPresenter.onVipOrderData(params);
                break;
            case R.id.sbtn_share:
                showShare();
                break;
            // Clicks on any other id do nothing.
            default:
        }
    }

    private void showShare() {
        // A new popup is built only when none exists or the last one is closed, so repeated taps
        // never stack popups. Each build triggers `getChildView` again to wire fresh listeners.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // This inflated copy only measures the layout's height; the builder is given the
            // layout id, not this view.
            View upView = LayoutInflater.from(getActivity()).inflate(R.layout.pw_share, null);
            //测量View的宽高
            CommonUtil.measureWidthAndHeight(upView);
            popupWindow = new CommonPopupWindow.Builder(getActivity())
                    .setView(R.layout.pw_share)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .create();
            // Anchored to the activity's content root at the bottom with zero offsets, so it spans
            // the full width under the bottom-up animation.
            popupWindow.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    private void showPay() {
        // Same open-only-when-closed guard as the share popup, so a second order response while
        // the popup is showing does not open another.
        if (popupWindowPay == null || !popupWindowPay.isShowing()) {
            View upView = LayoutInflater.from(getActivity()).inflate(R.layout.pw_pay, null);
            //测量View的宽高
            CommonUtil.measureWidthAndHeight(upView);
            popupWindowPay = new CommonPopupWindow.Builder(getActivity())
                    .setView(R.layout.pw_pay)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .create();
            popupWindowPay.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_share:
                // One share target object is shared by all five buttons; each button dismisses the
                // popup first and then hands the object to a different `ShareUtil` method.
                final UMWeb umWeb = new UMWeb("http://share.example/");
                umWeb.setTitle("示例商城");//标题
                umWeb.setDescription("示例商城");//描述
                view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXManyUrl(getActivity(), umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXUrl(getActivity(), umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQUrl(getActivity(), umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQZONEUrl(getActivity(), umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWBUrl(getActivity(), umWeb);
                    }
                });
                break;
            // The three pay options send the same parameters and differ only in which presenter
            // method they call. Each reads `vipOrderBean` at click time, so it uses the most
            // recent order.
            case R.layout.pw_pay:
                view.findViewById(R.id.tv_zfb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowPay.dismiss();
                        // Same user id, session and timestamp fields as the order request, plus
                        // `realprice` and the order number from `onVipOrderSuccess`.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        params.put("client", "android");
                        params.put("session", LoginHelper.getLonginData().getData().getSession());
                        params.put("clientkey", "android");
                        params.put("time", TimeUtils.getTime10());
                        params.put("realprice", cost);
                        params.put("orderid", vipOrderBean.getData().getOrdersn());
                        mPresenter.onPayZFBData(params);
                    }
                });
                view.findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowPay.dismiss();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        params.put("client", "android");
                        params.put("session", LoginHelper.getLonginData().getData().getSession());
                        params.put("clientkey", "android");
                        params.put("realprice", cost);
                        params.put("time", TimeUtils.getTime10());
                        params.put("orderid", vipOrderBean.getData().getOrdersn());
                        mPresenter.onPayWXData(params);
                    }
                });
                view.findViewById(R.id.tv_ye).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowPay.dismiss();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        params.put("client", "android");
                        params.put("session", LoginHelper.getLonginData().getData().getSession());
                        params.put("clientkey", "android");
                        params.put("time", TimeUtils.getTime10());
                        params.put("realprice", cost);
                        params.put("orderid", vipOrderBean.getData().getOrdersn());
                        mPresenter.onPayYEData(params);
                    }
                });
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }
}
