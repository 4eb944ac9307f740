/*
 * Shows one order's details, picks which action buttons are visible from the sign extra, and
 * routes those buttons to cancel, confirm, pay, review, buy-again and coupon actions. initView
 * reads the launch extras and asks the presenter for the details. onOrderDetailsSuccess fills the
 * views and keeps the bean, whose coupon list the coupon popup reads later. Picking a coupon sends
 * an offset request, and its reply replaces the shown total and priceNum, the amount the pay
 * button forwards. Cancel and confirm ask in a dialog first, and their success callbacks close the
 * screen.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YMedicalBeautyDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.bean.OrderOffsetBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.SelectDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class YOrderMedicalDetailsActivity extends IBaseActivity<YOrderMedicalDetailsView, YOrderMedicalDetailsPresenter> implements YOrderMedicalDetailsView, CommonPopupWindow.ViewInterface {
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.thumb)
    RoundedImageView thumb;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.total_all)
    TextView totalAll;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_allTotalprice)
    TextView tvAllTotalprice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_orderSn)
    TextView tvOrdersn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.sbtn_pay)
    SuperButton sbtnPay;
    @BindView(R.id.sbtn_confirm)
    SuperButton sbtnConfirm;
    @BindView(R.id.sbtn_comment)
    SuperButton sbtnComment;
    @BindView(R.id.sbtn_purchase)
    SuperButton sbtnPurchase;
    @BindView(R.id.tv_price_all)
    TextView tv_price_all;
    @BindView(R.id.sbtn_cancel)
    SuperButton sbtnCancel;
    @BindView(R.id.tv_presellnumber)
    TextView tv_presellnumber;
    @BindView(R.id.presellnumber)
    TextView presellnumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.layout_btn_yhj)
    LinearLayout layoutBtnYhj;

    /**
     * Holds the launch extras; the onClick switch declares a local with the same name, which hides
     * this field there.
     */
    Bundle bundle;
    /**
     * Chooses the button set in initView: each value from 1 to 5 maps to a fixed set, and any
     * other value leaves the layout's defaults.
     */
    int sign;
    /**
     * The order id sent with the detail, cancel, confirm, review and offset requests, unlike
     * goodsId, which opens the product page.
     */
    String id;
    /**
     * Compared with "1" only when sign is 1; any other value there shows the pay button disabled
     * and greyed.
     */
    String isremain;
    /**
     * Text of the pay button; when it equals 付尾款 the pay flow sends the remaining amount and
     * isremain "1".
     */
    String button2;
    String type;
    /**
     * Amount handed to the payment screen; it is null until details arrive, is set then, and is
     * overwritten by every coupon offset reply.
     */
    String priceNum;
    /**
     * Passed to the payment screen under the key "orderid", in place of id.
     */
    String orderSn;
    String goodsId;

    /**
     * Set by the detail reply and read by the coupon button and popup; it is null until then,
     * which the coupon button checks.
     */
    YOrderDetailsBean orderDetailsBean;

    /**
     * Kept so that a popup already showing is not built again, and so an offset reply can dismiss
     * it.
     */
    private CommonPopupWindow popupWindow;

    @Override
    protected YOrderMedicalDetailsPresenter createPresenter() {
        return new YOrderMedicalDetailsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("订单详情");

        // Assumes the launch intent carries extras; every read below uses this bundle.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getString("type");
        orderSn = bundle.getString("orderSn");
        goodsId = bundle.getString("goodsId");
        // getInt gives 0 when "sign" is absent, and 0 matches none of the branches below.
        sign = bundle.getInt("sign");
        isremain = bundle.getString("isremain");
        button2 = bundle.getString("button2");
        sbtnPay.setText(button2);

        // For example, sign 4 shows only review and buy-again, sign 3 shows only confirm, and sign
        // 2 hides every button and the coupon row.
        if (sign == 1){
            sbtnCancel.setVisibility(View.VISIBLE);
            // isremain must not be null here, since equals is called on it.
            if (isremain.equals("1")){
                sbtnPay.setVisibility(View.VISIBLE);
            }else {
                sbtnPay.setVisibility(View.VISIBLE);
                sbtnPay.setEnabled(false);
                // The cast needs the button's background to be a GradientDrawable; the stroke is
                // removed and the background set to the line colour, with grey text, so the
                // disabled button looks inactive.
                GradientDrawable btnPay = (GradientDrawable) sbtnPay.getBackground();
                btnPay.setStroke(0, getResources().getColor(R.color.white));
                btnPay.setColor(getResources().getColor(R.color.app_line));
                sbtnPay.setTextColor(getResources().getColor(R.color.app_666));
            }
            sbtnConfirm.setVisibility(View.GONE);
            sbtnComment.setVisibility(View.GONE);
            sbtnPurchase.setVisibility(View.GONE);
            layoutBtnYhj.setVisibility(View.VISIBLE);
        }else if (sign == 2){
            sbtnCancel.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnComment.setVisibility(View.GONE);
            sbtnPurchase.setVisibility(View.GONE);
            layoutBtnYhj.setVisibility(View.GONE);
        }else if (sign == 3){
            sbtnCancel.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.VISIBLE);
            sbtnComment.setVisibility(View.GONE);
            sbtnPurchase.setVisibility(View.GONE);
            layoutBtnYhj.setVisibility(View.GONE);
        }else if (sign == 4){
            sbtnCancel.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnComment.setVisibility(View.VISIBLE);
            sbtnPurchase.setVisibility(View.VISIBLE);
            layoutBtnYhj.setVisibility(View.GONE);
        }else if (sign == 5){
            sbtnCancel.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnComment.setVisibility(View.GONE);
            sbtnPurchase.setVisibility(View.VISIBLE);
            layoutBtnYhj.setVisibility(View.GONE);
        }

        // The detail request carries the user id and session from the stored login, fixed client
        // values, the order id and type, and a time value; the reply reaches onOrderDetailsSuccess
        // or one of the error callbacks.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        hashMap.put("client","android");
        hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
        hashMap.put("clientkey","android");
        hashMap.put("id",id);
        hashMap.put("type",type);
        hashMap.put("time", TimeUtils.getTime10());
        mPresenter.onOrderDetailsData(hashMap);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onOrderDetailsSuccess(YOrderDetailsBean yOrderDetailsBean) {
        // Keeps the bean for the coupon button and popup, which read its coupon list.
        orderDetailsBean = yOrderDetailsBean;
        status.setText(orderDetailsBean.getData().getStatus());
        companyName.setText(orderDetailsBean.getData().getCompanyName());
        tvStatus.setText(orderDetailsBean.getData().getStatus());
        title.setText(orderDetailsBean.getData().getTitle());
        goodsPrice.setText(orderDetailsBean.getData().getOrder_infor().getRemaining());
        total.setText(orderDetailsBean.getData().getOrder_infor().getTotal());
        totalAll.setText(orderDetailsBean.getData().getTotal());

        // Both strings must parse as decimals, or the BigDecimal constructor throws
        // NumberFormatException; for example, price "100.00" plus remaining "50.50" shows
        // "150.50", with the scale kept and no floating-point rounding.
        BigDecimal bigDecimal1 = new BigDecimal(orderDetailsBean.getData().getOrder_infor().getPrice());
        BigDecimal bigDecimal2 = new BigDecimal(orderDetailsBean.getData().getOrder_infor().getRemaining());
        BigDecimal add = bigDecimal1.add(bigDecimal2);
        tvAllTotalprice.setText(String.valueOf(add));
        tvNum.setText(orderDetailsBean.getData().getOrder_infor().getTotal());
        tvCreatetime.setText(orderDetailsBean.getData().getOrder_infor().getCreatetime());
        tvOrdersn.setText(orderDetailsBean.getData().getOrder_infor().getOrderno());
        tvPhone.setText(orderDetailsBean.getData().getOrder_infor().getPhone());
        GlideUtil.ImageLoad(getMe(),orderDetailsBean.getData().getThumb(),thumb);
        tvCompanyName.setText(orderDetailsBean.getData().getCompanyName());
        tvAddress.setText(orderDetailsBean.getData().getContact_address());
        // tv_price_all starts from remaining; priceNum from remaining for 付尾款, else from price.
        // A coupon offset replaces both with the server's price.
        tv_price_all.setText(orderDetailsBean.getData().getOrder_infor().getRemaining());
        priceNum = "付尾款".equals(button2) ? orderDetailsBean.getData().getOrder_infor().getRemaining() : orderDetailsBean.getData().getOrder_infor().getPrice();
        presellnumber.setText(orderDetailsBean.getData().getPresellnumber());
        tv_presellnumber.setText(orderDetailsBean.getData().getUsed_trade());
    }

    @Override
    public void onReLoggedIn(String error) {
        RxToast.error(error);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onOrderOffsetSuccess(OrderOffsetBean orderOffsetBean) {
        // Closes the coupon popup if one was built; the new price then replaces the shown total
        // and priceNum, so the next pay tap sends the discounted amount.
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        tv_price_all.setText(orderOffsetBean.getData().getPrice());
        priceNum = orderOffsetBean.getData().getPrice();
    }

    @Override
    public void onOrderCancelSuccess(MsgBean msgBean) {
        // Cancel, delete and confirm all toast the server message and then finish this screen.
        RxToast.success(msgBean.getMsg());
        finish();
    }

    @Override
    public void onOrderDeleteSuccess(MsgBean msgBean) {
        RxToast.success(msgBean.getMsg());
        finish();
    }

    @Override
    public void onOrderConfirmSuccess(MsgBean msgBean) {
        RxToast.success(msgBean.getMsg());
        finish();
    }

    @Override
    public void onError(String error) {
        RxToast.error(error);
    }

    @OnClick({R.id.sbtn_cancel,R.id.sbtn_pay,R.id.sbtn_confirm,R.id.sbtn_comment,
            R.id.sbtn_purchase,R.id.ll_product,R.id.layout_btn_yhj})
    public void onClick(View view) {
        // Clicks before details load still work for every case except the coupon row, which checks
        // orderDetailsBean itself.
        switch (view.getId()) {
            case R.id.ll_product:
                // This local stays in scope for the rest of the switch, so the review and
                // buy-again cases assign a new bundle to it and never touch the field of the same
                // name.
                Bundle bundle = new Bundle();
                bundle.putString("id",goodsId);
                bundle.putString("type",type);
                $startActivity(YMedicalBeautyDetailsActivity.class,bundle);
                break;
            case R.id.layout_btn_yhj://优惠券
                // The short-circuit keeps getCoupon from being called while details are still
                // loading, and an empty list shows a toast instead of an empty popup.
                if (orderDetailsBean != null && orderDetailsBean.getData().getCoupon().size() > 0){
                    showCoupon();
                }else {
                    RxToast.info("您当前暂无优惠券");
                }
                break;
            case R.id.sbtn_cancel://取消订单
                // The request is built only inside the confirm listener, so its time value is
                // taken when the user agrees; the negative listener does nothing more.
                SelectDialog.show(getMe(), "提示","确定要取消该订单吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        hashMap.put("client","android");
                        hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
                        hashMap.put("clientkey","android");
                        hashMap.put("id",id);
                        hashMap.put("type",type);
                        hashMap.put("time", TimeUtils.getTime10());
                        mPresenter.onOrderCancelData(hashMap);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case R.id.sbtn_pay://支付尾款
                Bundle bundleWhether = new Bundle();
                bundleWhether.putString("orderid",orderSn);
                // Sends priceNum (the rest for 付尾款, else the detail price, or the latest offset
                // price), with orderSn as "orderid".
                bundleWhether.putString("price",priceNum);
                bundleWhether.putString("isremain", "付尾款".equals(button2) ? "1" : "0");// as the order list sends it
                $startActivity(YPayOrderActivity.class,bundleWhether);
                break;
            case R.id.sbtn_confirm://确认收货
                SelectDialog.show(getMe(), "提示", "确定收货吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        hashMap.put("client","android");
                        hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
                        hashMap.put("clientkey","android");
                        hashMap.put("id",id);
                        hashMap.put("type",type);
                        hashMap.put("time", TimeUtils.getTime10());
                        mPresenter.onOrderConfirmData(hashMap);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case R.id.sbtn_comment://去评论
                // Review sends the order id, while buy-again, like the product row, sends goodsId.
                bundle = new Bundle();
                bundle.putString("id",id);
                bundle.putString("type",type);
                $startActivity(YWriteEvaluateActivity.class,bundle);
                break;
            case R.id.sbtn_purchase://再次购买
                bundle = new Bundle();
                bundle.putString("id",goodsId);
                bundle.putString("type",type);
                $startActivity(YMedicalBeautyDetailsActivity.class,bundle);
                break;
        }
    }

    /**
     * 显示优惠券弹窗
     */
    private void showCoupon() {
        // Ignores taps while the popup is already up, so only one coupon popup shows at a time.
        if (popupWindow != null && popupWindow.isShowing()) return;
        // This inflated copy is only measured for its height; the builder inflates the layout
        // again from its resource id, and that second copy is the one passed to getChildView.
        View upView = LayoutInflater.from(getMe()).inflate(R.layout.pw_order_coupons, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        popupWindow =new CommonPopupWindow.Builder(getMe())
                //自定义布局
                .setView(R.layout.pw_order_coupons)
                //弹窗的宽、高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                //弹窗的背景透明度
                .setBackGroundLevel(0.5f)
                //进出动画
                .setAnimationStyle(R.style.AnimUp)
                //重设按键监听
                .setViewOnclickListener(this)
                //创建PopupWindow
                .create();
        //显示PopupWindow
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the coupon layout is filled: a vertical list over the coupons of the kept detail
        // bean.
        if (layoutResId == R.layout.pw_order_coupons) {
            RecyclerView rvCoupons = view.findViewById(R.id.rv_coupons);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
            //竖向
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            rvCoupons.setLayoutManager(linearLayoutManager);
            rvCoupons.setNestedScrollingEnabled(false);
            // showCoupon runs only after a non-empty coupon list was seen, so orderDetailsBean is
            // already set when this adapter is built.
            ListAdapter mAdapter = new ListAdapter(R.layout.yfragment_coupon_not_item, orderDetailsBean.getData().getCoupon());
            rvCoupons.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap sends the order id, the coupon's record id as dataid and its coupon id
                    // as couponid; the reply goes to onOrderOffsetSuccess, which closes this
                    // popup.
                    YOrderDetailsBean.DataBean.CouponBean couponBean = mAdapter.getItem(position);
                    HashMap<String,Object> hashMap = new HashMap<>();
                    hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    hashMap.put("client","android");
                    hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
                    hashMap.put("clientkey","android");
                    hashMap.put("time", TimeUtils.getTime10());
                    hashMap.put("id",id);
                    hashMap.put("dataid",couponBean.getId());
                    hashMap.put("couponid",couponBean.getCouponid());
                    hashMap.put("type",type);
                    mPresenter.onOrderOffsetData(hashMap);
                }
            });
        }
    }

    /**
     * Renders each coupon row of the popup from the coupon beans in the detail reply.
     */
    class ListAdapter extends BaseQuickAdapter<YOrderDetailsBean.DataBean.CouponBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<YOrderDetailsBean.DataBean.CouponBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YOrderDetailsBean.DataBean.CouponBean item) {
            LinearLayout layoutTxt = helper.getView(R.id.layout_text);
            // When timelimit is "0", that value itself is shown; otherwise the date line reads 有效期
            // followed by timestart, a dash and timeend.
            helper.setText(R.id.tv_deduct,item.getDeduct())
                    .setText(R.id.tv_date,item.getTimelimit().equals("0") ? item.getTimelimit() :
                            "有效期" + item.getTimestart() + "-" + item.getTimeend() );
            // setGone with false hides tv_btn_text; its listener toggles layout_text between
            // visible and gone.
            helper.setGone(R.id.tv_btn_text,false);
            helper.getView(R.id.tv_btn_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutTxt.getVisibility() == View.GONE){
                        layoutTxt.setVisibility(View.VISIBLE);
                    }else {
                        layoutTxt.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_order_medical_details;
    }

}
