/*
 * Shows an order confirmation screen filled from intent extras, lets the user change the delivery
 * address or apply a coupon, and hands the final amount to the payment screen. initView copies
 * every extra into fields and computes the shown totals once; later steps only overwrite single
 * views. A coupon is picked from a bottom popup whose list is wired in getChildView. A tap sends
 * the choice through YOrderCreatePresenter, which calls back onOrderOffsetSuccess to recompute the
 * payable amount. Paying reads that amount back from the tvTotalpriceB text, so that view is the
 * one source of the price passed on.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.uiy.ypage.bean.CouponListBean;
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 提交订单
 */
public class YOrderCreateActivity extends IBaseActivity<YOrderCreateView, YOrderCreatePresenter> implements CommonPopupWindow.ViewInterface, YOrderCreateView {

    /**
     * Request code for the address picker started by sbtn_btn_address; onActivityResult acts only
     * on results carrying this code.
     */
    public static final int UPDATE_ADDRESS_CODE = 10025;
    @BindView(R.id.address_false)
    TextView addressFalse;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.sbtn_btn_address)
    SuperButton sbtnBtnAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.address_true)
    LinearLayout addressTrue;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_optionTitle)
    TextView tvOptionTitle;
    @BindView(R.id.tv_goodstotal)
    TextView tvGoodstotal;
    @BindView(R.id.tv_goodsprice)
    TextView tvGoodsprice;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_all_totalprice)
    TextView tvAllTotalprice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_totalprice_b)
    TextView tvTotalpriceB;
    @BindView(R.id.sbtn_pay)
    SuperButton sbtnPay;
    @BindView(R.id.layout_b)
    LinearLayout layoutB;
    /**
     * Holds the launching extras while initView reads them; the address_false click later replaces
     * it with a new Bundle, by which time every value has already been copied into fields.
     */
    Bundle bundle;
    @BindView(R.id.img_thumb)
    RoundedImageView imgThumb;
    private String id;
    private String type;
    private String addName;
    private String addPhone;
    private String address;
    private String companyName;
    private String status;
    private String thumb;
    private String title;
    private String optionTitle;
    private String goodnum;
    private String num;
    private String price;
    /**
     * Numeric bases for the totals: priceNum is used unless sign is 1, in which case totalprice
     * is, and discount is subtracted from whichever base applies. Bundle.getDouble gives 0.0 for a
     * missing key, so a missing discount leaves the base unchanged.
     */
    private Double priceNum,discount,totalprice;
    private String createtime;
    private String ordersn;
    private String phone;
    private String couponList;
    private String isdiscount;
    /**
     * Chooses the price base: 1 means the totalprice extra; any other value, including 0 when the
     * extra is missing, means priceNum.
     */
    private int sign;
    /**
     * Starts empty, so when the couponList extra is empty the coupon button shows a "no coupons"
     * toast instead of opening the popup; otherwise it is replaced by the parsed array, which the
     * popup adapter shows directly.
     */
    private List<CouponListBean> mList = new ArrayList<>();
    /**
     * Kept so showCoupon can refuse to open a second popup and onOrderOffsetSuccess can close it
     * once a coupon is applied.
     */
    private CommonPopupWindow popupWindow;
    @BindView(R.id.tv_offset_price)
    TextView tv_offset_price;

    @Override
    protected YOrderCreatePresenter createPresenter() {
        return new YOrderCreatePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("确认订单");
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getString("type");
        addName = bundle.getString("addName");
        addPhone = bundle.getString("addPhone");
        address = bundle.getString("address");
        companyName = bundle.getString("companyName");
        status = bundle.getString("status");
        thumb = bundle.getString("thumb");
        title = bundle.getString("title");
        goodnum = bundle.getString("goodnum");
        num = bundle.getString("num");
        price = bundle.getString("price");
        priceNum = bundle.getDouble("priceNum");
        createtime = bundle.getString("createtime");
        ordersn = bundle.getString("ordersn");
        phone = bundle.getString("phone");
        couponList = bundle.getString("couponList");
        optionTitle = bundle.getString("optionTitle");
        isdiscount = bundle.getString("isdiscount");
        discount = bundle.getDouble("discount");
        sign = bundle.getInt("sign");
        // Worked example with sign 0, priceNum 100.0 and discount 5.0: tvTotalprice and
        // tvAllTotalprice show "100.0" and tvTotalpriceB shows "95.0", since String.valueOf prints
        // a double with its decimal part.
        if (sign == 1){
            totalprice = bundle.getDouble("totalprice");
            tvTotalprice.setText(String.valueOf(totalprice));
            tvTotalpriceB.setText(String.valueOf(totalprice - discount));
            tvAllTotalprice.setText(String.valueOf(totalprice));
        }else{
            tvTotalprice.setText(String.valueOf(priceNum));
            tvTotalpriceB.setText(String.valueOf(priceNum - discount));
            tvAllTotalprice.setText(String.valueOf(priceNum));
        }
        LoggerUtils.e("传过来的优惠券:"+couponList);
        // Parsing runs only for a non-empty string; null and "" both leave the empty list in
        // place.
        if (!TextUtils.isEmpty(couponList)){
            mList = GsonUtil.parseJsonArrayWithGson(couponList,CouponListBean.class);
        }
        // A non-empty addName means an address came with the order, so the filled address block is
        // shown; otherwise address_false is shown in its place and the name, phone, address and
        // company views are left untouched.
        if (!TextUtils.isEmpty(addName)) {
            addressTrue.setVisibility(View.VISIBLE);
            addressFalse.setVisibility(View.GONE);
            tvNamePhone.setText(addName + addPhone);
            tvAddress.setText(address);
            tvTitle.setText(title);
            tvCompanyName.setText(companyName);
            if (!TextUtils.isEmpty(optionTitle)) {
                tvOptionTitle.setVisibility(View.VISIBLE);
                tvOptionTitle.setText(optionTitle);
            } else {
                tvOptionTitle.setVisibility(View.GONE);
            }
            tvGoodstotal.setText(num);
            tvGoodsprice.setText(price);
            // tvNum holds the applied coupon amount; it starts at 0 until onOrderOffsetSuccess
            // sets it.
            tvNum.setText("0");
            // tvVip shows the discount only when isdiscount is "1"; equals is called on isdiscount
            // itself, so the extra must be present.
            if (isdiscount.equals("1")){
                tvVip.setText(String.valueOf(discount));
            }else {
                tvVip.setText("0");
            }
            GlideUtil.ImageLoad(getMe(),thumb,imgThumb);
        } else {
            addressTrue.setVisibility(View.GONE);
            addressFalse.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            if (!TextUtils.isEmpty(optionTitle)) {
                tvOptionTitle.setVisibility(View.VISIBLE);
                tvOptionTitle.setText(optionTitle);
            } else {
                tvOptionTitle.setVisibility(View.GONE);
            }
            tvGoodstotal.setText(num);
            tvGoodsprice.setText(price);
            // This branch rewrites tvTotalprice and tvTotalpriceB from the same base chosen by
            // sign above.
            tvTotalprice.setText(String.valueOf((sign == 1 ? totalprice : priceNum) - discount));
            // With base 100.0 and discount 5.0 this branch leaves tvTotalprice at "95.0" while
            // tvAllTotalprice shows "100.0", whereas the address branch keeps tvTotalprice at
            // "100.0".
            tvAllTotalprice.setText(String.valueOf(sign == 1 ? totalprice : priceNum));
            tvNum.setText("0");
            if (isdiscount.equals("1")){
                tvVip.setText(String.valueOf(discount));
            }else {
                tvVip.setText("0");
            }
            tvTotalpriceB.setText(String.valueOf((sign == 1 ? totalprice : priceNum) - discount));
            GlideUtil.ImageLoad(getMe(),thumb,imgThumb);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_order_create;
    }

    /**
     * Bound to four views by the view binder; each case handles one id, and layout_btn_yhj, the
     * coupon entry, has no field of its own.
     */
    @OnClick({R.id.address_false, R.id.sbtn_btn_address, R.id.sbtn_pay,R.id.layout_btn_yhj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_yhj:
                // mList can only be null if the parse returned null; an empty list gets a toast
                // rather than an empty popup.
                if (mList != null && mList.size() > 0){
                    showCoupon();
                }else {
                    RxToast.info("您当前暂无优惠券");
                }
                break;
            case R.id.address_false:
                // Reassigns the bundle field and sends only sign=1, without the order id and type
                // that the sbtn_btn_address case passes.
                bundle = new Bundle();
                bundle.putInt("sign",1);
                $startActivity(YAddressListActivity.class, bundle);
                break;
            case R.id.sbtn_btn_address:
                // Started for a result with UPDATE_ADDRESS_CODE so onActivityResult can show the
                // chosen address; order_id and order_type go along, and sign is put both in the
                // extras bundle and directly on the intent. The local bundle below shadows the
                // field, which stays untouched.
                Intent intent = new Intent(this, YAddressListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("sign",1);
                intent.putExtras(bundle);
                intent.putExtra("is_need_back", true);
                intent.putExtra("sign",1);
                intent.putExtra("order_id", id);
                intent.putExtra("order_type", type);
                startActivityForResult(intent, UPDATE_ADDRESS_CODE);
                break;
            case R.id.sbtn_pay:
                // The price passed on is the displayed text of tvTotalpriceB, e.g. "85.0" after a
                // coupon, so that view must already hold the final amount when pay is tapped.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("sign",1);
                bundle1.putString("orderid",ordersn);
                bundle1.putString("price",tvTotalpriceB.getText().toString().trim());
                $startActivityFinish(YPayOrderActivity.class,bundle1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker started by sbtn_btn_address and only on RESULT_OK, so a
        // cancelled pick keeps the old address; data is read without a null check, so the picker
        // must return an intent along with RESULT_OK.
        if (requestCode == UPDATE_ADDRESS_CODE && resultCode == RESULT_OK) {
            String name = data.getStringExtra("receive_name");
            String phone = data.getStringExtra("receive_phone");
            String address = data.getStringExtra("receive_address");
            tvNamePhone.setText(name + phone);
            tvAddress.setText(address);
        }
    }


    /**
     * Receives the popup's content view, since this activity is the popup's ViewInterface; only
     * pw_order_coupons is handled. Its list shows mList, and a coupon tap builds the request map:
     * session fields from LoginHelper, a timestamp from TimeUtils, the order id and type from the
     * extras, and the coupon's id and couponid. The popup stays open until onOrderOffsetSuccess
     * dismisses it, so a failed request leaves it on screen.
     */
    @Override
    public void getChildView(View addview, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_order_coupons:
                RecyclerView rvContent = addview.findViewById(R.id.rv_coupons);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getMe());
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mLayoutManager.setSmoothScrollbarEnabled(true);
                mLayoutManager.setAutoMeasureEnabled(true);
                rvContent.setLayoutManager(mLayoutManager);
                rvContent.setNestedScrollingEnabled(false);
                ListAdapter mAdapter = new ListAdapter(R.layout.yfragment_coupon_not_item, mList);
                rvContent.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CouponListBean bean =  mAdapter.getItem(position);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("id",id);
                        map.put("dataid",bean.getId());
                        map.put("couponid",bean.getCouponid());
                        map.put("type",type);
                        mPresenter.onOrderOffsetData(map);
                    }
                });
                break;
        }
    }

    /**
     * Returns early while a popup is showing, so repeated taps don't stack popups. childView is
     * inflated only to measure its height, which sizes the popup; the popup itself is built from
     * the same layout id at full width, with background level 0.5, and shown at the bottom of the
     * content view.
     */
    private void showCoupon() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View childView = LayoutInflater.from(getMe()).inflate(R.layout.pw_order_coupons, null);
        CommonUtil.measureWidthAndHeight(childView);
        popupWindow = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_order_coupons)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, childView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Recomputes the payable amount from the original base each time, not from the shown total, so
     * a second coupon replaces the first. Example: sign 0, priceNum 100.0, discount 5.0 and
     * couponprice "10" give 100 - 5 - 10 = "85.0"; picking a 20 coupon next gives 75.0, not 65.0.
     * couponprice must be numeric text, or parseDouble throws NumberFormatException.
     */
    @Override
    public void onOrderOffsetSuccess(OrderOffsetBean bean) {
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        tv_offset_price.setText("优惠" + bean.getData().getCouponprice()+"元");
        double couponprice = Double.parseDouble(bean.getData().getCouponprice());
        tvNum.setText(bean.getData().getCouponprice());
        if (sign == 1){
            double v = totalprice - discount -couponprice;
            tvTotalpriceB.setText(String.valueOf(v));
        }else {
            double v = priceNum - discount -couponprice;
            tvTotalpriceB.setText(String.valueOf(v));
        }

    }

    /**
     * Binds each coupon to one yfragment_coupon_not_item row; a new adapter is made each time the
     * popup content is built, always over the same mList.
     */
    class ListAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<CouponListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponListBean item) {
            LinearLayout layout_text = helper.getView(R.id.layout_text);
            // tv_date shows timelimit itself when it is "0" and the start-end range for any other
            // value; getTimelimit must not return null here.
            helper.setText(R.id.tv_deduct,item.getDeduct())
                    .setText(R.id.tv_date, item.getTimelimit().equals("0")?item.getTimelimit():"有效期"+item.getTimestart()+"-"+item.getTimeend());
            helper.setGone(R.id.tv_btn_text,false);
            // Each bind attaches a new listener that captures this row's layout_text, so after
            // recycling the toggle acts on the row it was bound to; it flips layout_text between
            // GONE and VISIBLE.
            helper.getView(R.id.tv_btn_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layout_text.getVisibility() == View.GONE){
                        layout_text.setVisibility(View.VISIBLE);
                    }else{
                        layout_text.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Reached for return codes 6002 and 6003: shows the message, then sends the user back to log
     * in.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Any other non-200 return code ends here with only a toast; the screen keeps its current
     * totals.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
