/*
 * Runs the buy-VIP screen: it places a level-1 VIP order for a given cost, lets the user pick a
 * payment method, and shares a page through a popup. A tap on the set button sends an order
 * request through the presenter. When onVipOrderSuccess gets a non-empty order number, a payment
 * popup opens, and each of its three buttons sends a second request with that order number and the
 * cost. The presenter then calls one success callback: Alipay runs on a worker thread and reports
 * through mHandler, WeChat gets a PayReq, and balance payment shows a toast. The cost, the last
 * order and both popups live in fields shared across these callbacks.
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

/**
 *  Description :VIP会员
 */
public class YVip_1_Fragments extends LazyFragment<YVipView, YVipPresenter> implements YVipView, CommonPopupWindow.ViewInterface {
    /**
     * Payment popup. showPay builds a new one unless the current one is still showing, so a second
     * trigger while it is open does nothing.
     */
    private CommonPopupWindow popupWindowPay;//支付选择
    /**
     * Share popup, kept so showShare can skip rebuilding while it is open and so the share buttons
     * can dismiss it.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Amount sent as "money" with the order request and as "realprice" with every payment request.
     * getInstance sets it, and initView reads it back from the arguments.
     */
    private String cost;
    /**
     * The message code that tags Alipay results posted to mHandler; handleMessage ignores any
     * other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Bound to the Looper of the thread that creates the fragment, so the toasts in handleMessage
     * run there and not on the payment thread that sends the message.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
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
            }
        }

        ;
    };
    /**
     * The order from the last order request. Every payment button reads its order number, so
     * payment only works after onVipOrderSuccess has stored a reply here.
     */
    YVipOrderBean vipOrderBean;

    /**
     * Stores the cost both in the field and in the arguments Bundle. If the platform recreates the
     * fragment, the field is lost, but initView restores the cost from the arguments.
     */
    public static YVip_1_Fragments getInstance(String cost) {
        YVip_1_Fragments vip = new YVip_1_Fragments();
        vip.cost = cost;
        Bundle args = new Bundle();
        args.putString("cost", cost);
        vip.setArguments(args);
        return vip;
    }

    @Override
    protected YVipPresenter createPresenter() {
        return new YVipPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_fragment_vip_1;
    }

    /**
     * 初始化
     *
     * @param mInflaterView
     */
    @Override
    public void initView(View mInflaterView) {
        super.initView(mInflaterView);
        ButterKnife.bind(this, mInflaterView);
        // With no arguments, cost keeps whatever value getInstance assigned; with arguments, the
        // stored string replaces it, even if it is null.
        if (getArguments() != null) {
            cost = getArguments().getString("cost");
        }
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * Receives clicks from the two views that the binding class wires up; no other ids are
     * handled.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_set:
                // The order request carries the logged-in user id and session, the time from
                // TimeUtils.getTime10, VIP level 1 and the cost. The reply arrives in
                // onVipOrderSuccess.
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                maps.put("client", "android");
                maps.put("session", LoginHelper.getLonginData().getData().getSession());
                maps.put("clientkey", "android");
                maps.put("time", TimeUtils.getTime10());
                maps.put("vip", 1);
                maps.put("money", cost);
                mPresenter.onVipOrderData(maps);
                break;
            case R.id.sbtn_share:
                showShare();
                break;
        }
    }

    private void showShare() {
        if (popupWindow != null && popupWindow.isShowing()) return;
        // This inflated copy is used only to measure its height. The popup inflates its own
        // pw_share through setView, and getChildView wires that one.
        View upView = LayoutInflater.from(getActivity()).inflate(R.layout.pw_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        // Full width and the measured height, with the background dimmed to half. Passing this as
        // the listener makes the popup call getChildView with R.layout.pw_share.
        popupWindow = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.pw_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                //设置背景是否昏暗
                .setBackGroundLevel(0.5f)
                //设置动画
                .setAnimationStyle(R.style.AnimUp)
                //设置布局监听
                .setViewOnclickListener(this)
                .create();
        // Anchored to the activity's content root at the bottom edge, with no offset.
        popupWindow.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same construction as showShare, but for pw_pay. Only onVipOrderSuccess calls it, so an order
     * number exists whenever it opens.
     */
    private void showPay() {
        if (popupWindowPay != null && popupWindowPay.isShowing()) return;
        View upView = LayoutInflater.from(getActivity()).inflate(R.layout.pw_pay, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowPay = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.pw_pay)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                //设置背景是否昏暗
                .setBackGroundLevel(0.5f)
                //设置动画
                .setAnimationStyle(R.style.AnimUp)
                //设置布局监听
                .setViewOnclickListener(this)
                .create();
        popupWindowPay.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 获取pop中的view
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        // The popup calls this with its layout id, which decides which set of buttons gets
        // listeners.
        switch (layoutResId) {
            case R.layout.pw_share:
                // One web object is shared by all five share buttons. Each button dismisses the
                // popup first, then passes the object to its matching ShareUtil method.
                UMWeb web = new UMWeb("http://share.example/");
                web.setTitle("示例商城");//标题
                web.setDescription("示例商城");
                view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXManyUrl(getActivity(), web);
                    }
                });
                view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXUrl(getActivity(), web);
                    }
                });
                view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQUrl(getActivity(), web);
                    }
                });
                view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQZONEUrl(getActivity(), web);
                    }
                });
                view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareWBUrl(getActivity(), web);
                    }
                });
                break;
            case R.layout.pw_pay:
                // The three payment buttons build the same map: session fields, realprice set to
                // cost, the current time, and the order number from vipOrderBean. They differ only
                // in the presenter method they call.
                view.findViewById(R.id.tv_zfb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowPay.dismiss();
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        maps.put("client", "android");
                        maps.put("session", LoginHelper.getLonginData().getData().getSession());
                        maps.put("clientkey", "android");
                        maps.put("realprice", cost);
                        maps.put("time", TimeUtils.getTime10());
                        maps.put("orderid", vipOrderBean.getData().getOrdersn());
                        mPresenter.onPayZFBData(maps);
                    }
                });
                view.findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowPay.dismiss();
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        maps.put("client", "android");
                        maps.put("session", LoginHelper.getLonginData().getData().getSession());
                        maps.put("clientkey", "android");
                        maps.put("realprice", cost);
                        maps.put("time", TimeUtils.getTime10());
                        maps.put("orderid", vipOrderBean.getData().getOrdersn());
                        mPresenter.onPayWXData(maps);
                    }
                });
                view.findViewById(R.id.tv_ye).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowPay.dismiss();
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        maps.put("client", "android");
                        maps.put("session", LoginHelper.getLonginData().getData().getSession());
                        maps.put("clientkey", "android");
                        maps.put("realprice", cost);
                        maps.put("time", TimeUtils.getTime10());
                        maps.put("orderid", vipOrderBean.getData().getOrdersn());
                        mPresenter.onPayYEData(maps);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onVipSuccess(YVipListBean bean) {

    }

    @Override
    public void onVipOrderSuccess(YVipOrderBean bean) {
        vipOrderBean = bean;
        // The popup opens only for a non-empty order number. For example, if ordersn is "" or
        // null, the order is still stored but the user sees nothing.
        if (!TextUtils.isEmpty(bean.getData().getOrdersn())) {
            showPay();
        }
    }

    @Override
    public void onPayZFBSuccess(final String bean) {
        // payV2 blocks until the user finishes or leaves the Alipay flow, so it runs on a new
        // thread. Its result map goes back through mHandler with what set to SDK_PAY_FLAG, and
        // handleMessage shows the toast.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(bean, true);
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

    @Override
    public void onPayWXSuccess(YPaywWXBean bean) {
        // Registers the app id from the server reply, then copies each field of the reply into a
        // PayReq. The timestamp is turned into a String because PayReq keeps every field as text.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getMe(), bean.getAppid());
        msgApi.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackageX();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = String.valueOf(bean.getTimestamp());
        request.sign = bean.getSign();
        msgApi.sendReq(request);
    }

    @Override
    public void onPayYESuccess(MsgBean bean) {
        // Balance payment needs no SDK step; the server's message is shown as a success toast.
        RxToast.success(bean.getMsg());

    }

    @Override
    public void onReLoggedIn(String msg) {
        // The session is no longer valid, so the message is shown and the user is sent back to the
        // login screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String strMsg) {
        RxToast.error(strMsg);
    }

    @Override
    public Context _getContext() {
        // Gives the presenter the fragment's host context through getMe.
        return getMe();
    }
}
