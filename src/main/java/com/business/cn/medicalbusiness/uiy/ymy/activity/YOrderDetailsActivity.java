/*
 * Shows one order's details and lets the user act on it according to the order's state. The
 * launching Intent supplies id, type, goodsId and an int sign. initView uses sign to choose which
 * action buttons show, then asks the presenter for the details. Results come back through the
 * YOrderDetailsView callbacks; onOrderDetailsSuccess fills the screen and stores the bean that
 * later clicks read. Clicks either build request maps from the stored login plus a time value, or
 * open other screens, and coupon and share choices come from bottom popups wired in getChildView.
 * The group-buy state (sign 6) also runs a countdown timer, which onDestroy cancels.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.ShareUtil;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.bean.OrderOffsetBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialog.v2.SelectDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves both as the MVP view for YOrderDetailsPresenter and as the ViewInterface for
 * CommonPopupWindow; both popups pass this activity to setViewOnclickListener.
 */
public class YOrderDetailsActivity extends IBaseActivity<YOrderDetailsView, YOrderDetailsPresenter> implements YOrderDetailsView, CommonPopupWindow.ViewInterface {
    @Override
    protected YOrderDetailsPresenter createPresenter() {
        return new YOrderDetailsPresenter();
    }

    /**
     * The buttons bound below are the order actions. initView shows a subset of them for each sign
     * value, and onClick dispatches on their ids.
     */
    @BindView(R.id.sbtn_cancel)
    SuperButton sbtnCancel;
    @BindView(R.id.sbtn_pay)
    SuperButton sbtnPay;
    @BindView(R.id.sbtn_remind)
    SuperButton sbtnRemind;
    @BindView(R.id.sbtn_logistics)
    SuperButton sbtnLogistics;
    @BindView(R.id.sbtn_confirm)
    SuperButton sbtnConfirm;
    @BindView(R.id.sbtn_comment)
    SuperButton sbtnComment;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.thumb)
    RoundedImageView thumb;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.totalAll)
    TextView totalAll;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.tv_orderno)
    TextView tvOrdersn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_allTotalprice)
    TextView tvAllTotalprice;
    @BindView(R.id.tv_price_all)
    TextView tv_price_all;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shareNum)
    TextView tvShareNum;
    /**
     * The five avatar slots for group members. onOrderDetailsSuccess hides the trailing slots to
     * match the group size and fills the rest from the friends list in order.
     */
    @BindView(R.id.img_share1)
    CircleImageView imgShare1;
    @BindView(R.id.img_share2)
    CircleImageView imgShare2;
    @BindView(R.id.img_share3)
    CircleImageView imgShare3;
    @BindView(R.id.img_share4)
    CircleImageView imgShare4;
    @BindView(R.id.img_share5)
    CircleImageView imgShare5;
    /**
     * Hour, minute and second cells of the group-buy countdown, rewritten on each tick. The hour
     * cell absorbs whole days, so it can show more than 24.
     */
    @BindView(R.id.tvTimeHour)
    RoundTextView tvTimeHour;
    @BindView(R.id.tvTimeMinute)
    RoundTextView tvTimeMinute;
    @BindView(R.id.tvTimeSecond)
    RoundTextView tvTimeSecond;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_statusText)
    TextView tvStatusText;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.layout_btn_yhj)
    LinearLayout layoutBtnYhj;
    @BindView(R.id.sbt_share)
    SuperButton sbtnShare;
    @BindView(R.id.sbtn_purchase)
    SuperButton sbtnPurchase;

    /**
     * Order id, order type and product id from the launching Intent. id and type go into every
     * order request; goodsId is used only to open the product page.
     */
    String id, type,goodsId;
    /**
     * Amount handed to the payment screen. It is set from the order price on each load and
     * replaced by the discounted price when a coupon offset succeeds.
     */
    String priceNum;
    Bundle bundle;
    /**
     * Beyond the states noted here, 5 shows only the buy-again button, and 6 shows the share
     * button plus the group-buy panel and the address block. Any other value changes no button
     * visibility.
     */
    int sign;// 4 待评论 3 代收获 2 待发货 1 待付款
    /**
     * The last details response. It stays null until onOrderDetailsSuccess runs, and the pay,
     * logistics, coupon and share handling all read from it.
     */
    YOrderDetailsBean orderDetailsBean;
    /**
     * The coupon popup is kept so showCoupon can ignore taps while it is showing and
     * onOrderOffsetSuccess can dismiss it.
     */
    private CommonPopupWindow popupWindow;
    private CommonPopupWindow popupWindowShare;
    /**
     * Group-buy countdown. A new one is built on each details load that reports time left, and
     * onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Coupon guard: at 1 a picked coupon is sent to the server. onOrderOffsetSuccess sets it to 2,
     * after which picks only show an error; nothing here sets it back to 1.
     */
    int signY = 1;
    /**
     * Chosen delivery address id. It stays empty until onActivityResult receives one, and it is
     * sent as addressid only when non-empty.
     */
    private String addressid = "";

    /**
     * Reads the extras, sets the action buttons for the order state, then requests the details.
     * getExtras returns null for an Intent without extras, so callers must pass a bundle. A
     * missing "sign" reads as 0, which matches no branch.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("订单详情");
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getString("type");
        goodsId = bundle.getString("goodsId");
        sign = bundle.getInt("sign");
        // Each branch sets all nine action controls, so none of them keeps its layout default. The
        // coupon entry shows only for unpaid orders (1).
        if (sign == 1) {
            sbtnCancel.setVisibility(View.VISIBLE);
            sbtnPay.setVisibility(View.VISIBLE);
            sbtnRemind.setVisibility(View.GONE);
            sbtnLogistics.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnComment.setVisibility(View.GONE);
            sbtnPurchase.setVisibility(View.GONE);
            layoutBtnYhj.setVisibility(View.VISIBLE);
            sbtnShare.setVisibility(View.GONE);
        } else if (sign == 2) {
            sbtnCancel.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
            sbtnRemind.setVisibility(View.VISIBLE);
            sbtnLogistics.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnComment.setVisibility(View.GONE);
            sbtnPurchase.setVisibility(View.GONE);
            layoutBtnYhj.setVisibility(View.GONE);
            sbtnShare.setVisibility(View.GONE);
        } else if (sign == 3) {
            sbtnCancel.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
            sbtnRemind.setVisibility(View.GONE);
            sbtnLogistics.setVisibility(View.VISIBLE);
            sbtnConfirm.setVisibility(View.VISIBLE);
            sbtnComment.setVisibility(View.GONE);
            sbtnShare.setVisibility(View.GONE);
            sbtnPurchase.setVisibility(View.GONE);
            layoutBtnYhj.setVisibility(View.GONE);
        } else if (sign == 4) {
            sbtnCancel.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
            sbtnRemind.setVisibility(View.GONE);
            sbtnLogistics.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnComment.setVisibility(View.VISIBLE);
            sbtnPurchase.setVisibility(View.VISIBLE);
            layoutBtnYhj.setVisibility(View.GONE);
            sbtnShare.setVisibility(View.GONE);
        } else if (sign == 5) {
            sbtnCancel.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
            sbtnRemind.setVisibility(View.GONE);
            sbtnLogistics.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnComment.setVisibility(View.GONE);
            sbtnPurchase.setVisibility(View.VISIBLE);
            layoutBtnYhj.setVisibility(View.GONE);
            sbtnShare.setVisibility(View.GONE);
        }else if (sign == 6) {
            sbtnCancel.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
            sbtnRemind.setVisibility(View.GONE);
            sbtnLogistics.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnComment.setVisibility(View.GONE);
            sbtnPurchase.setVisibility(View.GONE);
            layoutBtnYhj.setVisibility(View.GONE);
            sbtnShare.setVisibility(View.VISIBLE);
        }
        //网络数据
        HashMap<String, Object> map = new HashMap<>();
        // Parameters shared by every request here: user id and session from the stored login,
        // fixed client values, the order id and type, and the value of TimeUtils.getTime10().
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("id", id);
        // addressid is still empty on this first load, so the key is left out; the reload in
        // onActivityResult adds it itself.
        if(!TextUtils.isEmpty(addressid)){
            map.put("addressid", addressid);
        }
        map.put("type", type);
        map.put("time", TimeUtils.getTime10());
        // Until onOrderDetailsSuccess runs, orderDetailsBean stays null, and the handlers that
        // need it either check for it or depend on it having loaded.
        mPresenter.onOrderDetailsData(map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_order_details;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancels the countdown so its ticks stop writing to this activity's views once it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Builds, but does not start, a countdown over time milliseconds that ticks once per second;
     * the caller must call timer.start(). Any earlier timer is cancelled first, so a reload does
     * not leave two timers writing the same cells.
     */
    private void getCountDownTime(long time) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into days, hours, minutes and seconds, then folds the
                // days into hours. Example: 90,061,000 ms gives day2 1, hour2 1, min2 1 and s2 1;
                // hour2 then becomes 25, shown as 25:01:01.
                long day2 = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour2 = (millisUntilFinished - day2 * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min2 = ((millisUntilFinished - day2 * (24 * 60 * 60 * 1000)) - hour2
                        * (60 * 60 * 1000))
                        / (60 * 1000);
                long s2 = (((millisUntilFinished - day2 * (24 * 60 * 60 * 1000)) - hour2
                        * (60 * 60 * 1000)) - min2 * (60 * 1000))
                        / 1000;
                hour2 = hour2 + day2 * 24;
                // Values below 10 get a leading zero, so each cell always shows at least two
                // digits; for example, 7 becomes "07".
                tvTimeHour.setText(hour2 < 10 ? "0" + String.valueOf(hour2) : String.valueOf(hour2));
                tvTimeMinute.setText(min2 < 10 ? "0" + String.valueOf(min2) : String.valueOf(min2));
                tvTimeSecond.setText(s2 < 10 ? "0" + String.valueOf(s2) : String.valueOf(s2));
            }

            @Override
            public void onFinish() {
                tvTimeHour.setText("00");
                tvTimeMinute.setText("00");
                tvTimeSecond.setText("00");
                LoggerUtils.e("倒计时结束了....");
                tvStatus.setText("拼单失败");
            }
        };
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onOrderDetailsSuccess(YOrderDetailsBean bean) {
        LoggerUtils.e("12561651651-1-" + GsonUtil.toJson(bean));
        orderDetailsBean = bean;
        if (sign == 6) {
            layoutShare.setVisibility(View.VISIBLE);
            tvShareNum.setText(bean.getData().getNum());
            // groupnum must be a numeric string, or Integer.parseInt throws NumberFormatException.
            // As the group size, 4 hides slot 5, and each lower value hides one more slot, down to
            // 1, which leaves only slot 1. Values of 5 or more, or 0 and below, hide none.
            int num = Integer.parseInt(bean.getData().getOrder_infor().getGroupnum());
            if (num == 4) {
                imgShare5.setVisibility(View.GONE);
            } else if (num == 3) {
                imgShare5.setVisibility(View.GONE);
                imgShare4.setVisibility(View.GONE);
            } else if (num == 2) {
                imgShare5.setVisibility(View.GONE);
                imgShare4.setVisibility(View.GONE);
                imgShare3.setVisibility(View.GONE);
            } else if (num == 1) {
                imgShare5.setVisibility(View.GONE);
                imgShare4.setVisibility(View.GONE);
                imgShare3.setVisibility(View.GONE);
                imgShare2.setVisibility(View.GONE);
            }
            // Loads avatars in list order into the leading slots, at most five. An empty friends
            // list loads none and leaves the slots as they were.
            if (bean.getData().getFriends().size() >= 5) {
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(0), imgShare1);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(1), imgShare2);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(2), imgShare3);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(3), imgShare4);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(4), imgShare5);
            } else if (bean.getData().getFriends().size() == 4) {
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(0), imgShare1);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(1), imgShare2);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(2), imgShare3);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(3), imgShare4);
            } else if (bean.getData().getFriends().size() == 3) {
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(0), imgShare1);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(1), imgShare2);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(2), imgShare3);
            } else if (bean.getData().getFriends().size() == 2) {
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(0), imgShare1);
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(1), imgShare2);
            } else if (bean.getData().getFriends().size() == 1) {
                GlideUtil.ImageLoad(getMe(), bean.getData().getFriends().get(0), imgShare1);
            }
            // residualtime is seconds left and is multiplied by 1000 for the timer, so "3600" runs
            // a one-hour countdown. When it is 0 or less, neither the status texts nor the timer
            // are set here.
            Long time = Long.parseLong(bean.getData().getResidualtime());
            if (time > 0) {
                // The group counts as complete when the friends list has exactly groupnum entries.
                // For example, groupnum 3 with 2 friends shows the not-yet-complete text.
                if (num == bean.getData().getFriends().size()) {
                    tvStatus.setText("拼单成功");
                } else {
                    tvStatus.setText("拼单还未成功");
                }
                tvStatusText.setText("让小伙伴都来拼单吧~");
                getCountDownTime(time * 1000);
                timer.start();
            }
        } else {
            layoutShare.setVisibility(View.GONE);
            tvStatus.setText(bean.getData().getStatus());
        }
        // Unpaid (1) and group-buy (6) orders show the address block, which can be tapped to
        // change the address; orderTime is filled only in this branch.
        if (sign == 6 || sign == 1) {
            layout_address.setVisibility(View.VISIBLE);
            tvName.setText(bean.getData().getAddress_info().getRealname() + "  " + bean.getData().getAddress_info().getMobile());
            // Joins province, city, area and street directly, with no separators between them.
            tvAddress.setText(bean.getData().getAddress_info().getProvince() + bean.getData().getAddress_info().getCity() + bean.getData().getAddress_info().getArea() + bean.getData().getAddress_info().getAddress());
            orderTime.setText(bean.getData().getOrder_infor().getCreatetime());
        } else {
            layout_address.setVisibility(View.GONE);
        }
        // status gets the server's status string for every sign, while tvStatus shows it only
        // outside sign 6.
        status.setText(bean.getData().getStatus());
        companyName.setText(bean.getData().getCompanyName());

        title.setText(bean.getData().getTitle());
        goodsPrice.setText(bean.getData().getOrder_infor().getPrice());
        total.setText(bean.getData().getOrder_infor().getTotal());
        // An empty optionTitle hides the option line instead of showing a blank row.
        if (TextUtils.isEmpty(bean.getData().getOptionTitle())) {
            totalAll.setVisibility(View.GONE);
        } else {
            totalAll.setVisibility(View.VISIBLE);
            totalAll.setText(bean.getData().getOptionTitle());
        }
        // Three views show the order price, and only tv_price_all is later overwritten by a coupon
        // result.
        tvAllTotalprice.setText(bean.getData().getOrder_infor().getPrice());
        tvNum.setText(bean.getData().getTotal());
        tvCreatetime.setText(bean.getData().getOrder_infor().getCreatetime());
        tvOrdersn.setText(bean.getData().getOrder_infor().getOrderno());
        tvPhone.setText(bean.getData().getOrder_infor().getPhone());

        GlideUtil.ImageLoad(getMe(), bean.getData().getThumb(), thumb);
        tvCompanyName.setText(bean.getData().getCompanyName());
        tv_price_all.setText(bean.getData().getOrder_infor().getPrice());
        // Seeds the payment amount with the undiscounted price; a later coupon offset replaces it.
        priceNum = bean.getData().getOrder_infor().getPrice();
    }

    /**
     * Cancel, delete and confirm close the screen after the toast, while a reminder only shows the
     * toast.
     */
    @Override
    public void onOrderCancelSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        finish();
    }

    @Override
    public void onOrderDeleteSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        finish();
    }

    @Override
    public void onOrderConfirmSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        finish();
    }

    @Override
    public void onOrderSendSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
    }

    /**
     * The session was rejected, so this shows the message and sends the user back to login through
     * LoginHelper.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Applies a coupon result: closes the coupon popup, shows the discounted price and stores it
     * for payment, then sets signY to 2 so no second coupon is applied.
     */
    @Override
    public void onOrderOffsetSuccess(OrderOffsetBean bean) {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
        tv_price_all.setText(bean.getData().getPrice());
        priceNum = bean.getData().getPrice();
        signY = 2;
    }

    /**
     * Shows the error as a toast and leaves the screen and its state unchanged.
     */
    @Override
    public void onError(String error) {
        RxToast.error(error);
    }

    /**
     * Value that onActivityResult compares with the returned result code when the address picker
     * comes back.
     */
    public static final int onActivityResult_To_Address = 2000;// 跳转收货地址

    /**
     * Dispatches clicks on the bound ids; the popups' own buttons are handled in getChildView.
     */
    @OnClick({R.id.sbtn_cancel, R.id.sbtn_pay, R.id.sbtn_confirm, R.id.sbtn_logistics, R.id.sbtn_remind,
            R.id.sbtn_comment, R.id.sbtn_purchase, R.id.layout_btn_yhj, R.id.sbt_share, R.id.ll_product,R.id.layout_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the address list with sign 2 and this order's id and type. onActivityResult
            // then reads addID from the returned Intent.
            case R.id.layout_address:// 收货地址
                Intent intentAdr = new Intent(getMe(), YAddressListActivity.class);
                intentAdr.putExtra("sign", 2);
                intentAdr.putExtra("order_id", id); // 订单id
                intentAdr.putExtra("order_type", type);

                startActivityForResult(intentAdr, onActivityResult_To_Address);
                break;
            // Tapping the product row and tapping buy-again both open the product page for
            // goodsId.
            case R.id.ll_product: {
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsId);
                bundle.putString("type", type);
                $startActivity(YCommodityDetailsActivity.class, bundle);
                break;
            }
            case R.id.sbt_share:
                showShare();
                break;
            case R.id.sbtn_share:
                showShare();
                break;
            // Asks for confirmation first; only the confirm button sends the cancel request, and
            // the other listener does nothing.
            case R.id.sbtn_cancel://取消订单
                SelectDialog.show(getMe(), "提示", "确定要取消该订单吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("id", id);
                        map.put("type", type);
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.onOrderCancelData(map);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            // Needs orderDetailsBean to be loaded. It passes the order number as orderid, along
            // with priceNum, which holds the discounted price once a coupon has been applied.
            case R.id.sbtn_pay: {//立即付款
                Bundle bundle = new Bundle();
                bundle.putString("orderid", orderDetailsBean.getData().getOrder_infor().getOrderno());
                bundle.putString("price", priceNum);
                bundle.putInt("sign", 1);// 商品订单, as the order list sends it
                $startActivity(YPayOrderActivity.class, bundle);
                break;
            }
            // Sends the reminder with no confirmation step, and success keeps the screen open.
            case R.id.sbtn_remind: {//提醒发货
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("id", id);
                map.put("type", type);
                map.put("time", TimeUtils.getTime10());
                mPresenter.onOrderSendData(map);
                break;
            }
            // Passes the carrier, tracking number and order number from the loaded details to the
            // logistics screen; it needs orderDetailsBean to be loaded.
            case R.id.sbtn_logistics: {//查看物流
                Bundle bundle = new Bundle();
                bundle.putString("shipper", orderDetailsBean.getData().getExpress());
                bundle.putString("logistic", orderDetailsBean.getData().getExpresssn());
                bundle.putString("orderid", orderDetailsBean.getData().getOrder_infor().getOrderno());
                $startActivity(YOrderLogisticsActivity.class, bundle);
                break;
            }
            // Follows the same confirm-then-request pattern as cancel; success closes the screen.
            case R.id.sbtn_confirm://确认收货
                SelectDialog.show(getMe(), "提示", "确定收货吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("id", id);
                        map.put("type", type);
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.onOrderConfirmData(map);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            // The review screen gets the order id and type, not the product id.
            case R.id.sbtn_comment: {//写评价
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", type);
                $startActivity(YWriteEvaluateActivity.class, bundle);
                break;
            }
            case R.id.sbtn_purchase: {//再次购买
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsId);
                bundle.putString("type", type);
                $startActivity(YCommodityDetailsActivity.class, bundle);
                break;
            }
            // Opens the coupon popup only when the details are loaded and hold at least one
            // coupon; otherwise a toast says none are available.
            case R.id.layout_btn_yhj:// 优惠券
                if(orderDetailsBean!=null && orderDetailsBean.getData().getCoupon().size()>0){
                    showCoupon();
                }else {
                    RxToast.info("您当前暂无优惠券");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Reloads the details with the chosen address when the result code equals
     * onActivityResult_To_Address and addID is non-empty; anything else is ignored. addressid
     * keeps the choice for the life of this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case onActivityResult_To_Address:
                if (data != null) {
                    String adrID = data.getStringExtra("addID");
                    if (!TextUtils.isEmpty(adrID)) {
                        addressid = adrID;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("id", id);
                        map.put("addressid", addressid);
                        map.put("type", type);
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.onOrderDetailsData(map);
                    }
                }
                break;
        }
    }

    /**
     * Shows the coupon list at the bottom and ignores a second tap while it is showing. The layout
     * is inflated here only to measure its height for sizing the popup; getChildView wires the
     * content for that layout id.
     */
    private void showCoupon() {
        if (popupWindow != null && popupWindow.isShowing()) return;
        View upView = LayoutInflater.from(getMe()).inflate(R.layout.pw_order_coupons, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);

        popupWindow = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_order_coupons)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Works like showCoupon but for the share sheet. The share link and title are read from
     * orderDetailsBean in getChildView.
     */
    private void showShare() {
        if (popupWindowShare != null && popupWindowShare.isShowing()) return;
        // Nothing to share until the details have loaded.
        if (orderDetailsBean == null || orderDetailsBean.getData() == null) return;
        View upView = LayoutInflater.from(getMe()).inflate(R.layout.pw_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);

        popupWindowShare = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindowShare.showAtLocation(this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    //优惠券适配器
    class ListAdapter extends BaseQuickAdapter<YOrderDetailsBean.DataBean.CouponBean, BaseViewHolder> {
        /**
         * Lists the order's coupons in the popup; getChildView passes in the item layout id and
         * the coupon list.
         */
        public ListAdapter(int layoutResId, List<YOrderDetailsBean.DataBean.CouponBean> list) {
            super(layoutResId, list);
        }

        /**
         * Binds one coupon's deduction amount and date line into the item view.
         */
        @Override
        protected void convert(BaseViewHolder helper, YOrderDetailsBean.DataBean.CouponBean item) {
            LinearLayout layout_text = helper.getView(R.id.layout_text);
            helper.setText(R.id.tv_deduct, item.getDeduct())
                    .setText(R.id.tv_date, item.getTimelimit().equals("0") ? item.getTimelimit() : "有效期" + item.getTimestart() + "-" + item.getTimeend());
            helper.setGone(R.id.tv_btn_text, false);
            helper.getView(R.id.tv_btn_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layout_text.getVisibility() == View.GONE) {
                        layout_text.setVisibility(View.VISIBLE);
                    } else {
                        layout_text.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Wires popup content by layout id: the coupon list for pw_order_coupons and the share targets
     * for pw_share. Both read orderDetailsBean, and showCoupon and showShare open their popups
     * only once it is loaded.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_order_coupons:
                RecyclerView recyclerView = view.findViewById(R.id.rv_coupons);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                // Auto-measure plus disabled nested scrolling let the list size itself to its
                // items inside the popup.
                linearLayoutManager.setAutoMeasureEnabled(true);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                ListAdapter mAdapter = new ListAdapter(R.layout.yfragment_coupon_not_item, orderDetailsBean.getData().getCoupon());
                recyclerView.setAdapter(mAdapter);
                // While signY is 1, tapping a coupon requests the offset with the order id and the
                // coupon's id and couponid. Once a coupon has been applied, a tap only shows an
                // error.
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        YOrderDetailsBean.DataBean.CouponBean data = mAdapter.getItem(position);
                        if (signY == 1) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                            map.put("client", "android");
                            map.put("session", LoginHelper.getLonginData().getData().getSession());
                            map.put("clientkey", "android");
                            map.put("time", TimeUtils.getTime10());
                            map.put("id", id);
                            map.put("dataid", data.getId());
                            map.put("couponid", data.getCouponid());
                            map.put("type", type);
                            mPresenter.onOrderOffsetData(map);
                        } else {
                            RxToast.error("您请选择过优惠卷");
                        }
                    }
                });
                break;
            case R.layout.pw_share:
                // One UMWeb is built from the share URL, with the product title as both title and
                // description, and every share target reuses it.
                UMWeb web = new UMWeb(orderDetailsBean.getData().getShare_url());
                web.setTitle(orderDetailsBean.getData().getTitle());
                web.setDescription(orderDetailsBean.getData().getTitle());
                // Each target dismisses the share popup first, then hands the same link to its
                // matching ShareUtil method.
                view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowShare.dismiss();
                        ShareUtil.shareWXManyUrl(YOrderDetailsActivity.this, web);
                    }
                });
                view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowShare.dismiss();
                        ShareUtil.shareWXUrl(YOrderDetailsActivity.this, web);
                    }
                });
                view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowShare.dismiss();
                        ShareUtil.shareQQUrl(YOrderDetailsActivity.this, web);
                    }
                });
                view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowShare.dismiss();
                        ShareUtil.shareQQZONEUrl(YOrderDetailsActivity.this, web);
                    }
                });
                view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowShare.dismiss();
                        ShareUtil.shareWBUrl(YOrderDetailsActivity.this, web);
                    }
                });
                break;
        }
    }
}
