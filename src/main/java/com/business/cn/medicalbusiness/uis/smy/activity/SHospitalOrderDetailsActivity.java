/*
 * Shows one order's details, fetched by the id passed in the intent extras, and lets the user set
 * a balance amount and submit a verification with a payment type and an uploaded receipt image.
 * Every request is a map holding the merchant user id, session, client tags and a 10-digit time,
 * sent through the presenter, whose callbacks fill the views or report errors. Each popup is built
 * with CommonPopupWindow, which calls back getChildView with the popup's layout id so that method
 * can wire that popup's controls. The verify popup opens the pay popup, and a pay choice stores
 * payId and builds a fresh verify popup that shows the choice. Picking an image leads to
 * onActivityResult, then an upload, then onUploadImgSuccess storing imgUrl; saving needs both
 * payId and imgUrl, and a successful save closes the screen.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SOrderDetailsBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the presenter's view callbacks and CommonPopupWindow.ViewInterface, so getChildView
 * runs for every popup built here with setViewOnclickListener(this).
 */
public class SHospitalOrderDetailsActivity extends IBaseActivity<SHospitalOrderDetailsView, SHospitalOrderDetailsPresenter> implements SHospitalOrderDetailsView, CommonPopupWindow.ViewInterface {
    @BindView(R.id.thumb)
    RoundedImageView thumb;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.remaining)
    TextView remaining;
    @BindView(R.id.presellprice)
    TextView presellprice;
    @BindView(R.id.sbtn_set_rest)
    SuperButton sbtnSetRest;
    @BindView(R.id.sbtn_set_verify)
    SuperButton sbtnSetVerify;
    @BindView(R.id.presellnumber)
    TextView presellnumber;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.orderno)
    TextView orderno;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * 设置余额
     */
    private CommonPopupWindow popupWindowSetRest;
    /**
     * 设置验证
     */
    private CommonPopupWindow popupWindowSetVerify;
    /**
     * 设置支付
     */
    private CommonPopupWindow popupWindowPay;
    /**
     * 主题样式
     */
    private int themeId;
    /**
     * 选择的图片
     */
    private List<LocalMedia> selectHead = new ArrayList<>();
    /**
     * 图片地址
     */
    String pathHead = "";
    /**
     * Extras of the launching intent; mId is the order id sent with every order request, and sign
     * decides whether the two action buttons appear.
     */
    Bundle bundle;
    int mId;
    int sign;
    /**
     * Payment type chosen in the pay popup: 0 means none yet, and 1, 2 and 3 are set by its three
     * options; the save button refuses 0 and sends the value as paytype.
     */
    int payId = 0;
    /**
     * First URL returned by the most recent upload; the save button requires it to be non-empty
     * and sends it as image_url.
     */
    String imgUrl;
    /**
     * Points at the status label of the most recently built verify popup, because getChildView
     * reassigns it on every build; onUploadImgSuccess writes to it.
     */
    TextView tv_status;
    /**
     * Last loaded order details, null until the first successful load; the verify popup reads the
     * remaining amount from it.
     */
    SOrderDetailsBean detailsBean;

    /**
     * Request code passed to PictureSelector.forResult and matched in onActivityResult to
     * recognise the image pick.
     */
    public static final int CHOOSE_PHOTO = 1001;

    @Override
    protected SHospitalOrderDetailsPresenter createPresenter() {
        return new SHospitalOrderDetailsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_hospl_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("医美订单");
        // Bundle.getInt returns 0 for a missing key, so a missing "sign" hides the buttons and a
        // missing "id" requests order 0.
        bundle = getIntent().getExtras();
        //详情
        mId = bundle.getInt("id");
        //标签
        sign = bundle.getInt("sign");
        // Only sign == 1 shows the balance and verify buttons; any other value leaves the screen
        // display-only.
        if (sign == 1) {
            sbtnSetRest.setVisibility(View.VISIBLE);
            sbtnSetVerify.setVisibility(View.VISIBLE);
        } else {
            sbtnSetRest.setVisibility(View.GONE);
            sbtnSetVerify.setVisibility(View.GONE);
        }
        LoggerUtils.e("詳情：" + mId);
        // 图片选择
        themeId = R.style.picture_default_style;

        // The same common fields are sent with every order request in this class; the presenter
        // answers through onOrderDetailsSuccess or an error callback.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("id", mId);
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onOrderDetailsData(map);
    }


    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onOrderDetailsSuccess(SOrderDetailsBean bean) {
        // Kept so a verify popup built later can show the remaining amount without another
        // request.
        detailsBean = bean;

        Glide.with(this)
                .load(bean.getData().getThumb())//图片资源地址
                .into(thumb);
        title.setText(bean.getData().getTitle());
        // The remaining, price and total values are shown exactly as the server sends them,
        // without formatting.
        remaining.setText(bean.getData().getRemaining());
        presellprice.setText(bean.getData().getPresellprice());
        presellnumber.setText(bean.getData().getPresellnumber());
        status.setText(bean.getData().getStatus());
        people.setText(bean.getData().getAddress_info().getPeople());
        mobile.setText(bean.getData().getAddress_info().getMobile());
        price.setText(bean.getData().getOrder_infor().getPrice());
        total.setText(bean.getData().getOrder_infor().getTotal());
        createtime.setText(bean.getData().getOrder_infor().getCreatetime());
        orderno.setText(bean.getData().getOrder_infor().getOrderno());
        phone.setText(bean.getData().getOrder_infor().getPhone());
    }

    @Override
    public void onOrderSetRestSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map2.put("id", mId);
        map2.put("client", "android");
        map2.put("session", LoginHelper.getLonginData().getData().getSession());
        map2.put("clientkey", "android");
        map2.put("time", TimeUtils.getTime10());
        mPresenter.onOrderDetailsData(map2);
    }

    @Override
    public void onOrderSetVerifySuccess(MsgBean bean) {
        if (popupWindowSetVerify != null) {
            popupWindowSetVerify.dismiss();
        }
        RxToast.success(bean.getMsg());
        finish();
    }

    @Override
    public void onUploadImgSuccess(UpBean bean) {
        imgUrl = bean.getData().get(0);
        if (!TextUtils.isEmpty(imgUrl)) {
            tv_status.setText("已上传");
        } else {
            tv_status.setText("请上传");
        }
    }

    @Override
    public void onReLoggedIn(String s) {
        RxToast.error(s);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String s) {
        RxToast.error(s);
    }

    /**
     * @describe 设置余额
     */
    private void showSetRest() {
        // Returns early while the popup is already showing, so repeated taps do not stack windows.
        if (popupWindowSetRest != null && popupWindowSetRest.isShowing())
            return;
        // This inflated copy is used only to measure height; the builder inflates the layout again
        // from its id, and getChildView wires that second copy.
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_s_order_rest, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowSetRest = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_s_order_rest)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                // 设置背景透明度
                .setBackGroundLevel(0.5f)
                //动画播放
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // 设置好参数之后再show
        popupWindowSetRest.showAtLocation(findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }


    /**
     * 设置验证
     */
    private void showSetVerify() {
        if (popupWindowSetVerify != null && popupWindowSetVerify.isShowing())
            return;
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_s_order_verify, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        // The verify popup fills the whole screen, so the measured height is not used here.
        popupWindowSetVerify = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_s_order_verify)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // 设置背景透明度
                .setBackGroundLevel(0.5f)
                //动画播放
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // 设置好参数之后再show
        popupWindowSetVerify.showAtLocation(findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * 支付方式
     */
    private void showPay() {
        if (popupWindowPay != null && popupWindowPay.isShowing())
            return;
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_s_order_pay, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        // Same pattern as the balance popup, but anchored to the bottom of the screen instead of
        // the centre.
        popupWindowPay = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_s_order_pay)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                // 设置背景透明度
                .setBackGroundLevel(0.5f)
                //动画播放
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // 设置好参数之后再show
        popupWindowPay.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint("ResourceType")
    @Override
    public void getChildView(View view, int layoutResId) {
        // Runs once per popup creation, so listeners are attached to each freshly inflated popup
        // view; the popup fields are already assigned when the buttons are clicked.
        switch (layoutResId) {
            case R.layout.pw_s_order_rest:
                //设置余额
                final EditText money = view.findViewById(R.id.et_money);
                // Keeps the typed amount in a valid money form: no lone dot, no leading zero
                // before another digit, and at most two decimal places.
                money.addTextChangedListener(new TextWatcher() {
                    //记录输入的字数
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        LoggerUtils.d("beforeTextChanged:" + s + "start:" + start + "count:" + count + "after:" + after);
                    }

                    //变化中
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        LoggerUtils.d("onTextChanged:" + s + "start:" + start + "before:" + before + "count:" + count);
                        // substring(0) returns the whole string, so the first check matches only
                        // when the trimmed text is exactly ".". A leading "0" followed directly by
                        // another digit is also cleared, so an amount like 0.5 can still be typed.
                        if (s.toString().trim().substring(0).equals(".")) {
                            money.setText("");
                        }
                        if (s.toString().trim().matches("0\\d.*")) {
                            money.setText("");
                        }
                        // Trims extra decimals, e.g. "12.345": the dot is at 2 and the length is
                        // 6, so 6 - 1 - 2 = 3 > 2, giving "12.34" with the cursor at the end;
                        // setText fires this watcher again, but "12.34" gives 2 and stops.
                        if (s.toString().contains(".")) {
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                money.setText(s);
                                money.setSelection(s.length());
                            }
                        }
                    }

                    //完成输入后
                    @Override
                    public void afterTextChanged(Editable s) {
                        LoggerUtils.d("afterTextChanged:" + s.toString());
                    }
                });
                //取消
                view.findViewById(R.id.tv_btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowSetRest.dismiss();
                    }
                });
                //确定
                view.findViewById(R.id.tv_btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确定
                        if (!TextUtils.isEmpty(money.getText().toString().trim())) {
                            Double setMoney = Double.parseDouble(money.getText().toString().trim());
                            if (setMoney > 0) {

                                popupWindowSetRest.dismiss();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("id", mId);
                                // The amount is sent as a Double under "rest"; success arrives in
                                // onOrderSetRestSuccess, which reloads the details.
                                map.put("rest", setMoney);
                                map.put("client", "android");
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("time", TimeUtils.getTime10());
                                mPresenter.onOrderSetRestData(map);
                            } else {
                                RxToast.error("金额必须大于0");
                            }
                        } else {
                            RxToast.error("金额不可为空");
                        }
                    }
                });
                break;
            case R.layout.pw_s_order_verify:
                //选择支付方式
                TextView pay = view.findViewById(R.id.tv_pay);
                tv_status = view.findViewById(R.id.tv_status);
                // Shows the current payId; because a pay choice rebuilds this popup, the label
                // reflects the method just chosen.
                if (payId == 0) {
                    pay.setText("请选择");
                } else if (payId == 1) {
                    pay.setText("支付宝");
                } else if (payId == 2) {
                    pay.setText("微信支付");
                } else if (payId == 3) {
                    pay.setText("现金支付");
                }
                //取消
                view.findViewById(R.id.img_btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowSetVerify.dismiss();
                    }
                });
                TextView money2 = (TextView) view.findViewById(R.id.money);
                // Filled from detailsBean only when the details have loaded before this popup is built.
                if (detailsBean != null) {
                    money2.setText(detailsBean.getData().getRemaining());
                }
                view.findViewById(R.id.layout_btn_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The verify popup closes before the pay popup opens; each pay option then
                        // opens a new verify popup, so only one of them shows at a time.
                        popupWindowSetVerify.dismiss();
                        showPay();
                    }
                });
                //上传收款凭证
                view.findViewById(R.id.layout_btn_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the gallery for a single image with a camera option and
                        // compression; the result comes back in onActivityResult under
                        // CHOOSE_PHOTO.
                        PictureSelector.create(SHospitalOrderDetailsActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                .imageSpanCount(4)// 每行显示个数
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .enableCrop(false)// 是否裁剪
                                .compress(true)// 是否压缩
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .withAspectRatio(18, 18)// 裁剪比例
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(CHOOSE_PHOTO);//结果回调onActivityResult code
                    }
                });
                //保存
                view.findViewById(R.id.sbtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A payment type is checked first, then the receipt URL, so only the first
                        // missing item is reported; the request is sent only when both are
                        // present.
                        if (payId != 0) {

                            if (!TextUtils.isEmpty(imgUrl)) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("id", mId);
                                map.put("client", "android");
                                map.put("paytype", payId);
                                map.put("image_url", imgUrl);
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("time", TimeUtils.getTime10());
                                mPresenter.onOrderSetVerifyData(map);

                            } else {
                                RxToast.error("请上传收款凭证");

                            }
                        } else {
                            RxToast.error("请选择支付方式");

                        }
                    }
                });
                break;
            case R.layout.pw_s_order_pay:
                //支付宝
                view.findViewById(R.id.tv_zfb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payId = 1;
                        popupWindowPay.dismiss();
                        showSetVerify();
                    }
                });

                view.findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信
                        payId = 2;
                        popupWindowPay.dismiss();
                        showSetVerify();
                    }
                });

                view.findViewById(R.id.tv_xj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //现金
                        payId = 3;
                        popupWindowPay.dismiss();
                        showSetVerify();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CHOOSE_PHOTO is handled; a cancelled pick leaves imgUrl and
        // the label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO:
                    selectHead = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectHead) {
                        Log.i("图片-----》", media.getPath());
                        // Path choice, e.g. a cut but uncompressed image uses the cut path, any
                        // compressed image uses the compressed path, and otherwise the original
                        // path is used.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            pathHead = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            pathHead = media.getCompressPath();
                        } else {
                            // 原图
                            pathHead = media.getPath();
                        }
                        LoggerUtils.d("图片的地址=" + pathHead);
                        // The upload carries only the client tags and time, and the chosen file
                        // path is passed to the presenter separately.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.onUploadImgData(map, pathHead);
                    }
                    break;

            }
        }


    }


    /**
     * Bound through the generated view binding; the two buttons are visible only when sign is 1.
     */
    @OnClick({R.id.sbtn_set_rest, R.id.sbtn_set_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbtn_set_rest://设置余额
                showSetRest();
                break;
            case R.id.sbtn_set_verify://设置验证
                showSetVerify();
                break;
        }
    }
}
