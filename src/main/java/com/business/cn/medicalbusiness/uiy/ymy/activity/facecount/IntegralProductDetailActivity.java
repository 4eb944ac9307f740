/*
 * Shows one points-redeemable product and lets the user order it. onCreate reads the product id
 * from the intent extras and asks the presenter for the details, and
 * onIntegralProductDetailSuccess fills the banner, texts and intro image. Tapping buy sends the
 * same set of parameters to create an order. onIntegralOrderCreatSuccess then routes by return
 * code and amount: to the record screen when nothing is left to pay, to the payment screen
 * otherwise, or to the address list for code 6023. productId is the state both requests depend on.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.uiy.ymy.bean.CreatIntegralOrderBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralProductDetailBean;
import com.business.cn.medicalbusiness.utils.GlideImageLoader2;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 颜值商品详情
 */
public class IntegralProductDetailActivity extends IBaseActivity<IntegralProductDetailActivityView, IntegralProductDetailPresenter> implements IntegralProductDetailActivityView {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_intro)
    ImageView ivIntro;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Taken from the launching intent's "id" extra and sent as the "id" parameter of both the
     * detail request and the order request; it stays null when the intent carries no extras.
     */
    private String productId;
    /**
     * Image sources for the banner; created once in initList and refilled on each detail response.
     */
    private List<String> uriList;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_integral_product_detail;
    }

    @Override
    protected IntegralProductDetailPresenter createPresenter() {
        return new IntegralProductDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding resolves every @BindView id and @OnClick target against the activity's window,
        // so it runs after super.onCreate and before any bound field is used.
        ButterKnife.bind(this);


        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString("id");
        }

        // The list must exist before the request goes out, because the success callback clears it
        // and refills it.
        initList();
        //获取商品详情数据
        getIntegralProductDetailData();
    }

    /**
     * 初始化数组
     */
    private void initList() {
        uriList = new ArrayList<>();
    }

    /**
     * 获取商品详情数据
     */
    private void getIntegralProductDetailData() {
        // Common parameters are the login user id and session, client and clientkey both set to
        // "android", and the time from TimeUtils; the presenter posts these keys and also passes
        // the whole map to SignUtils.keySign for the sign parameter.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        hashMap.put("session", LoginHelper.getLonginData().getData().getSession());
        hashMap.put("client", "android");
        hashMap.put("clientkey", "android");
        hashMap.put("time", TimeUtils.getTime10());
        hashMap.put("id", productId);
        mPresenter.getIntegralProductDetailData(hashMap);
    }


    /**
     * Both clicks arrive through the binding's debounced listeners; back simply finishes the
     * screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                //创建支付订单
                postCreatIntegralOrder();
                break;
        }
    }

    /**
     * 创建订单成功
     */
    @Override
    public void onIntegralOrderCreatSuccess(CreatIntegralOrderBean model) {
        // Only return codes 200 and 6023 reach this method; the presenter sends other codes to
        // onReLoggedIn or onError.
        if (model != null) {
            if (model.getReturn_code().equals(String.valueOf(200))) {
                // Money is parsed as an integer. At 0 or less nothing remains to pay, so the user
                // goes straight to the record screen. For example, "0" opens
                // IntegralRecordActivity, while "15" opens YPayOrderActivity with sign 1, the
                // order id and "15" as the price.
                if (Integer.parseInt(model.getData().getMoney()) <= 0) {
                    $startActivityFinish(IntegralRecordActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    int sign = 1;
                    bundle.putInt("sign", sign);
                    bundle.putString("orderid", model.getData().getId());
                    bundle.putString("price", model.getData().getMoney());
                    $startActivityFinish(YPayOrderActivity.class, bundle);
                }
            } else if (model.getReturn_code().equals(String.valueOf(6023))) {
                RxToast.normal("请先设置一个收货地址，否则无法创建订单！");
                $startActivity(YAddressListActivity.class);
            }
        }
    }

    /**
     * 创建颜值商品订单
     */
    private void postCreatIntegralOrder() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        hashMap.put("session", LoginHelper.getLonginData().getData().getSession());
        hashMap.put("client", "android");
        hashMap.put("clientkey", "android");
        hashMap.put("time", TimeUtils.getTime10());
        hashMap.put("id", productId);
        mPresenter.postCreatIntegralOrder(hashMap);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * 获取颜值商品详情数据成功
     */
    @Override
    public void onIntegralProductDetailSuccess(IntegralProductDetailBean model) {
        if (model != null) {
            // Clearing first stops a repeated response from stacking images, so the banner shows
            // exactly one image, the thumbnail.
            uriList.clear();
            uriList.add(model.getData().getThumb());
            banner.setImageLoader(new GlideImageLoader2());
            banner.setImages(uriList);//设置显示图片
            banner.start();//开始banner展示
            tvCount.setText(model.getData().getCredit());
            // The money is shown between the 美分 label and the 元 unit; the total on the next line
            // gets the 已兑换 (redeemed) prefix.
            tvPrice.setText("美分   " + model.getData().getMoney() + "元");
            tvTotalCount.setText("已兑换：" + model.getData().getTotal());
            tvName.setText(model.getData().getTitle());
            GlideUtil.ImageLoad(IntegralProductDetailActivity.this, model.getData().getDetail_url(), ivIntro);
        }
    }

    /**
     * Called for codes 6002 and 6003: shows the server message, then sends the user to login
     * through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Any other failing return code only shows the server message, and the screen stays open.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
