/*
 * Shows the detail page of one medical beauty service and turns its buttons into requests. The
 * fragment gets no data itself: a MedicalBeautyBean posted on RxBus, or one read from the OkGo
 * cache when the page becomes visible, is passed to getData. getData fills the banner, prices,
 * shop, favorite state and comment list, and picks one of four price layouts from laytype. Button
 * taps build parameter maps with the login session and hand them to
 * YMedicalBeautyDetailsPresenter. The presenter answers through the YMedicalBeautyDetailsView
 * callbacks, which update views or open the payment, address or login screens.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.event.RxBusMsg;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YHospitalDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YMedicalBeautyDetailsPresenter;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YMedicalBeautyDetailsView;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.ListCommentMAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.bean.MedicalBeautyBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.utils.GlideImageLoader;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.utils.HttpUtils;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Lazily loaded detail fragment that also serves as the presenter's view. The last rendered bean,
 * the countdown timer and the RxBus subscription live in fields, and onDestroy releases the timer
 * and the subscription.
 */
public class YMedicalBeautyAllFragments extends LazyFragment<YMedicalBeautyDetailsView, YMedicalBeautyDetailsPresenter> implements YMedicalBeautyDetailsView {

    @BindView(R.id.tv_pcate)
    TextView tvPcate;
    @BindView(R.id.tv_salecate)
    TextView tvSalecate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_presellprice)
    TextView tvPresellprice;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_btn_coll_true)
    LinearLayout layout_btn_coll_true;
    @BindView(R.id.layout_btn_coll_false)
    LinearLayout layout_btn_coll_false;

    @BindView(R.id.tv_explain)
    TextView tvExplain;

    //普通
    @BindView(R.id.ym_lay)
    LinearLayout ymlay;
    @BindView(R.id.ym_qh)
    TextView ymqh;
    @BindView(R.id.ym_qm)
    TextView ymqm;
    @BindView(R.id.ym_qs)
    TextView ymqs;
    @BindView(R.id.tv_money)
    TextView tvmoney;

    @BindView(R.id.lay_yxq)
    LinearLayout yxqlay;
    @BindView(R.id.tv_money_y)
    TextView tvmoneyy;
//预售
    @BindView(R.id.ym_lay_n)
    LinearLayout ymlayn;
    @BindView(R.id.ym_yushou)
    LinearLayout ymyu;


    //限时抢
    @BindView(R.id.ym_lay_m)
    LinearLayout ymmlay;
    @BindView(R.id.ym_stxtx)
    TextView ymstxtx;
    @BindView(R.id.ym_stxty)
    TextView ymstxty;

    //诚邀您
    @BindView(R.id.ym_lay_g)
    LinearLayout ymglay;
    @BindView(R.id.layout_btn_comment_duo)
     LinearLayout layoutBtnCommentDuo;
    @BindView(R.id.ym_jqtx)
    TextView ymjqtx;
    @BindView(R.id.ym_gtime)
    TextView ymgtm;
    @BindView(R.id.ym_gyns_pice)
    TextView ymgp;

    /**
     * Last bean passed to getData, or null until one arrives; the click handlers that need item
     * data skip their work while it is null.
     */
    MedicalBeautyBean medicalBeautyBean;
    List<String> bannerList;
    /**
     * Single countdown timer for the flash-sale layout; setendTime replaces it and onDestroy
     * cancels it.
     */
    Timer timer;

    private int mId;
    private String mTitle;
    private String medicalId;
    private String type;//3为拼团商品
    private String laytype;//2有效期，4限时抢购，5提醒，其他默认
    private String timems;
    private String time1;


    /**
     * Sets the fields directly and also copies the string values into the arguments Bundle. If
     * Android recreates the fragment through its empty constructor, the fields are lost, and
     * initView reads them back from that Bundle; mTitle and mId are not put in the Bundle.
     */
    public static YMedicalBeautyAllFragments getInstance(String title, int id,String medicalId,String type,String laytype,String timems,String time1) {
        YMedicalBeautyAllFragments fragment = new YMedicalBeautyAllFragments();
        fragment.mTitle = title;
        fragment.mId = id;
        fragment.medicalId=medicalId;
        fragment.type=type;
        fragment.laytype=laytype;
        fragment.timems=timems;
        fragment.time1=time1;
        Bundle args = new Bundle();
        args.putString("medicalId", medicalId);
        args.putString("type", type);
        args.putString("laytype", laytype);
        args.putString("timems", timems);
        args.putString("time1", time1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_medicalbeauty_all;
    }

    @Override
    protected void onUserVisible() {
        // Reads this service's detail bean cached under "Main_MedicalBeauty_Data" + id and renders
        // it each time the fragment becomes visible to the user.
        CacheEntity<MedicalBeautyBean>  hdList= CacheManager.getInstance().get("Main_MedicalBeauty_Data" + medicalId,MedicalBeautyBean.class);
        // On a cache miss, or a cached entry with no data, nothing is rendered and the views keep
        // whatever they showed before.
        if (hdList!=null){
            medicalBeautyBean=hdList.getData();
            if (medicalBeautyBean!=null){
                LoggerUtils.d("这里是运行的医美的缓存："+medicalBeautyBean.getData().getTitle());
                getData(medicalBeautyBean);
            }
        }
    }

    @Override
    protected YMedicalBeautyDetailsPresenter createPresenter() {
        return new YMedicalBeautyDetailsPresenter();
    }


    /**
     * Backing list handed to the comment adapter; getData swaps its content through replaceData
     * rather than replacing the adapter.
     */
    List<MedicalBeautyBean.DataBean.CommentBean> mListComment;
    ListCommentMAdapter mAdapterComment;


    /**
     * Cancelling the timer stops the per-second UI posts, and unsubscribing stops later RxBus
     * beans from reaching getData after the views are gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    /**
     * Must run before getData, because it binds the views and creates mAdapterComment, and getData
     * uses both.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // medicalId being null is taken as the sign of a recreated instance, so the arguments are
        // read only then; a fragment built by getInstance keeps its fields.
        if (medicalId == null && getArguments() != null) {
            medicalId = getArguments().getString("medicalId");
            type = getArguments().getString("type");
            laytype = getArguments().getString("laytype");
            timems = getArguments().getString("timems");
            time1 = getArguments().getString("time1");
        }

        LoggerUtils.e("fragment生命：0000initview>>onCreateView");
        mListComment = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);

        recyclerview.setNestedScrollingEnabled(false);
        mAdapterComment = new ListCommentMAdapter(R.layout.y_activity_medicalbeauty_comment_item, mListComment);
        recyclerview.setAdapter(mAdapterComment);

        // Each MedicalBeautyBean posted on RxBus by any sender is moved to the scheduler set by
        // SchedulerTransformer and then rendered by getData, so later posts overwrite the page.
        rxBusSubscription = RxBus.getDefault().toObservable(MedicalBeautyBean.class)
                .compose(new SchedulerTransformer<MedicalBeautyBean>()).subscribe(new Action1<MedicalBeautyBean>() {
            @Override
            public void call(MedicalBeautyBean bean) {
                LoggerUtils.e("这里是运行的医美传的数据："+bean.getData().getTitle());
                getData(bean);

            }
        });

    }


    /**
     * Stores the bean for the click handlers and renders every field. The getData() and
     * getThumbs() results are used without null checks.
     */
    void getData(MedicalBeautyBean medicalBeautyBeans){
        medicalBeautyBean = medicalBeautyBeans;
        // The list is created on the first call and kept across calls. Each call replaces its
        // content with the bean's thumbs before it is handed to the banner.
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        }
        bannerList.clear();
        bannerList.addAll(medicalBeautyBeans.getData().getThumbs());

        // A new image loader is set on every call, and start() restarts the banner with the
        // refreshed list.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.start();


        // laytype "2" shows the normal and validity blocks, with the current price next to a
        // struck-through product price.
        if (laytype!=null&&laytype.equals("2")){
            ymlay.setVisibility(View.VISIBLE);
            ymlayn.setVisibility(View.VISIBLE);
            ymmlay.setVisibility(View.GONE);
            ymglay.setVisibility(View.GONE);
            ymyu.setVisibility(View.GONE);
            //有效期
            yxqlay.setVisibility(View.VISIBLE);
            tvmoney.setText(medicalBeautyBeans.getData().getPrice());
            tvmoneyy.setText(medicalBeautyBeans.getData().getProductprice());
            tvmoneyy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }else if (laytype!=null&&laytype.equals("4")){
            // laytype "4" is the flash sale: seckill price beside the struck-through product
            // price, plus the hour/minute/second countdown when time1 is given.
            ymstxty.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ymstxtx.setText("￥ "+medicalBeautyBeans.getData().getSeckillprice());
            ymstxty.setText("￥ "+medicalBeautyBeans.getData().getProductprice());
            ymstxty.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // time1 is read as epoch seconds; Long.valueOf throws NumberFormatException if it is
            // not numeric.
            if (time1!=null){
                setendTime( Long.valueOf(time1), ymqh, ymqm, ymqs);
            }
            ymmlay.setVisibility(View.VISIBLE);
            ymlayn.setVisibility(View.GONE);
            ymlay.setVisibility(View.GONE);
            ymglay.setVisibility(View.GONE);
            ymyu.setVisibility(View.GONE);
        }else if (laytype!=null&&laytype.equals("5")){
            ymglay.setVisibility(View.VISIBLE);
            ymyu.setVisibility(View.VISIBLE);
            ymmlay.setVisibility(View.GONE);
            ymlayn.setVisibility(View.GONE);
            ymlay.setVisibility(View.GONE);
            // laytype "5" is the reminder layout. The button label follows the notice flag, "0"
            // for the "remind me" text and "1" for the "cancel reminder" text; any other value
            // leaves the label as it was.
            Calendar calendar= Calendar.getInstance();
            if (medicalBeautyBeans.getData().getNotice().equals("0")){
                ymjqtx.setText("提醒我");
            } else if (medicalBeautyBeans.getData().getNotice().equals("1")){
                ymjqtx.setText("取消提醒");
            }
            tvPresellprice.setText(medicalBeautyBeans.getData().getPresellprice());
            // Calendar.MONTH counts from zero, so the + 1 makes March (MONTH 2) show as 3. The
            // date shown is today's, followed by the timems string as passed in.
            ymgtm.setText((calendar.get(Calendar.MONTH) + 1) +"月"+calendar.get(Calendar.DAY_OF_MONTH)+"日 "+timems);
            ymgp.setText("￥ "+medicalBeautyBeans.getData().getSeckillprice());
        }else {
            // Any other laytype, null included, shows only the default and presale blocks.
            ymlay.setVisibility(View.GONE);
            ymlayn.setVisibility(View.VISIBLE);
            ymyu.setVisibility(View.VISIBLE);
            ymmlay.setVisibility(View.GONE);
            ymglay.setVisibility(View.GONE);
        }
        tvTitle.setText(medicalBeautyBeans.getData().getTitle());
        tvPcate.setText(medicalBeautyBeans.getData().getSales());
        tvCompanyName.setText(medicalBeautyBeans.getData().getCompanyName());
        tvSalecate.setText(medicalBeautyBeans.getData().getSalecate());
        tvAddress.setText(medicalBeautyBeans.getData().getAddress());

        tvPresellprice.setText(medicalBeautyBeans.getData().getPresellprice());


        // Only "1" counts as favorited; any other value shows the not-favorited button. A null
        // isfavorite throws here.
        if (medicalBeautyBeans.getData().getIsfavorite().equals("1")) {
            layout_btn_coll_true.setVisibility(View.VISIBLE);
            layout_btn_coll_false.setVisibility(View.GONE);
        } else {
            layout_btn_coll_true.setVisibility(View.GONE);
            layout_btn_coll_false.setVisibility(View.VISIBLE);
        }

        GlideUtil.ImageLoad(getMe(), medicalBeautyBeans.getData().getLogo(), imgLogo);
        tvCommentNum.setText(medicalBeautyBeans.getData().getCount());
        // Replaces the adapter's comments with the bean's list, so the view always shows the
        // comments of the latest bean only.
        mAdapterComment.replaceData(medicalBeautyBeans.getData().getComment());
    }


    @Override
    public void onMedicalBeautyDetailsSuccess(MedicalBeautyBean bean) {

    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Shows the favorited button without re-reading the bean, so medicalBeautyBean's isfavorite
     * can differ from the screen until the next getData.
     */
    @Override
    public void onCollTrueSuccess(MsgBean bean) {
        layout_btn_coll_true.setVisibility(View.VISIBLE);
        layout_btn_coll_false.setVisibility(View.GONE);
    }

    @Override
    public void onCollFalseSuccess(MsgBean bean) {
        layout_btn_coll_true.setVisibility(View.GONE);
        layout_btn_coll_false.setVisibility(View.VISIBLE);
    }
    /**
     * Flips the reminder label between its two texts and stores "2" under "retx" in SPUtil. A
     * label with any other text is left unchanged.
     */
    @Override
    public void onTixingSuccess(TTXingBean bean) {
        RxToast.success(bean.getMsg());
        if (ymjqtx.getText().toString().equals("提醒我")){
            ymjqtx.setText("取消提醒");
        }else if (ymjqtx.getText().toString().equals("取消提醒")){
            ymjqtx.setText("提醒我");
        }
        SPUtil.saveString("retx","2");
    }
    /**
     * Opens payment with sign 2, passing the order number and goods price from the create-order
     * response.
     */
    @Override
    public void onOrderCreateSuccess(YOrderCreateBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 2);
        bundle.putString("orderid",bean.getData().getOrdersn());
        bundle.putString("price",bean.getData().getGoodsprice());
        $startActivity(YPayOrderActivity.class, bundle);
    }

    /**
     * Shows the message and opens the address list with sign 1.
     */
    @Override
    public void onNoAddressSuccess(String msg) {
        RxToast.error(msg);
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 1);
        $startActivity(YAddressListActivity.class, bundle);
    }

    @Override
    public void onShopAddCartSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
    }
    /**
     * Shows the message and sends the user to the login screen through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    /**
     * Held so onDestroy can unsubscribe the RxBus listener created in initView.
     */
    protected Subscription rxBusSubscription;

    /**
     * Every request branch reads user_id and session from LoginHelper.getLonginData(), so it needs
     * saved login data, and it stamps the request with TimeUtils.getTime10().
     */
    @OnClick({R.id.ym_tx_lay, R.id.layout_btn_cart,R.id.img_logo,R.id.tv_companyName, R.id.layout_btn_phone, R.id.layout_btn_coll_false, R.id.layout_btn_coll_true, R.id.sbn_add_cart, R.id.sbn_add_buy,R.id.layout_btn_page, R.id.layout_btn_comment_duo})
    public void onClick(View view) {
        switch (view.getId()) {
            // Logo and company name both open the hospital detail page for the bean's merchid.
            case R.id.img_logo:
            case R.id.tv_companyName:
                if (medicalBeautyBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", medicalBeautyBean.getData().getMerchid());
                $startActivity(YHospitalDetailsActivity.class, bundle);
                break;
            case R.id.layout_btn_phone:
                if (medicalBeautyBean!=null){
                    if (!TextUtils.isEmpty(medicalBeautyBean.getData().getTel())){
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call.
                            Intent intent=new Intent(Intent.ACTION_DIAL);
                            Uri data=Uri.parse("tel:"+medicalBeautyBean.getData().getTel());
                            intent.setData(data);
                            startActivity(intent);
                    }
                }
                break;

            case R.id.layout_btn_cart:
                if (medicalBeautyBean!=null){
                    if (!TextUtils.isEmpty(medicalBeautyBean.getData().getUserid())){
                        // Refreshes RongIM's cached user info with the company name and logo
                        // before opening the private chat, so the chat header can show them; a
                        // blank userid opens nothing.
                        UserInfo userInfo = new UserInfo(medicalBeautyBean.getData().getUserid(), medicalBeautyBean.getData().getCompanyName(), Uri.parse(medicalBeautyBean.getData().getLogo()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                        RongIM.getInstance().startPrivateChat(getMe(), medicalBeautyBean.getData().getUserid(), medicalBeautyBean.getData().getCompanyName());
                    }
                }
                break;

            case R.id.layout_btn_page:
                // Opens the main activity first and then closes every other activity in the
                // application's activity manager except YMainActivity.
                this.$startActivity(YMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(YMainActivity.class);
                break;
            // Sends favorite=1 with this item's id and the fragment's type to the presenter's
            // onCollFalseData, with merchid left empty.
            case R.id.layout_btn_coll_true:
                if (medicalBeautyBean == null) {
                    break;
                }
                HashMap<String, Object> params11 = new HashMap<>();
                params11.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                params11.put("client", "android");
                params11.put("session", LoginHelper.getLonginData().getData().getSession());
                params11.put("clientkey", "android");
                params11.put("time", TimeUtils.getTime10());
                params11.put("id", medicalBeautyBean.getData().getId());
                params11.put("type", type);
                params11.put("merchid", "");
                params11.put("favorite", 1);
                mPresenter.onCollFalseData(params11);
                break;
            // Sends favorite=0 for the same item to the presenter's onCollTrueData.
            case R.id.layout_btn_coll_false:
                if (medicalBeautyBean == null) {
                    break;
                }
                HashMap<String, Object> params21 = new HashMap<>();
                params21.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                params21.put("client", "android");
                params21.put("session", LoginHelper.getLonginData().getData().getSession());
                params21.put("clientkey", "android");
                params21.put("time", TimeUtils.getTime10());
                params21.put("id", medicalBeautyBean.getData().getId());
                params21.put("type", type);
                params21.put("merchid", "");
                params21.put("favorite", 0);
                mPresenter.onCollTrueData(params21);
                break;
            // The label text decides the request: the "remind me" text sends delete "0", the
            // "cancel reminder" text sends delete "1". The label changes only after
            // onTixingSuccess, so a failed request leaves it as it was.
            case R.id.ym_tx_lay:
                if (ymjqtx.getText().toString().equals("提醒我")){
                    //提醒的接口
                    getTixingData(medicalId,time1,"0");
                }else if (ymjqtx.getText().toString().equals("取消提醒")){
                    //提醒的接口
                    getTixingData(medicalId,time1,"1");
                }

                break;

            // Adds one unit to the cart, using the presale price as the price and empty items and
            // optionid values.
            case R.id.sbn_add_cart:
                if (medicalBeautyBean == null) {
                    break;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                params.put("client", "android");
                params.put("session", LoginHelper.getLonginData().getData().getSession());
                params.put("clientkey", "android");
                params.put("time", TimeUtils.getTime10());
                params.put("goodsid", medicalId);
                params.put("price", medicalBeautyBean.getData().getPresellprice());
                params.put("total", 1);
                params.put("type", type);
                params.put("items", "");
                params.put("optionid", "");
                mPresenter.onShopAddCartData(params);
                break;
            // Type "3" only shows a toast and sends no request, so that branch runs even when no
            // bean has arrived yet.
            case R.id.sbn_add_buy:
                if ("3".equals(type)) {//3为拼团商品
                    RxToast.success("拼团商品，调拼团接口...");
                } else {
                    if (medicalBeautyBean == null) {
                        break;
                    }
                    // Stores 1 under "yt" in SPUtil before the request is sent, so the value is
                    // saved even if the order creation fails.
                    SPUtil.saveInt("yt", 1);
                    //多规格ID、地址为空
                    HashMap<String, Object> params1 = new HashMap<>();
                    params1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    params1.put("client", "android");
                    params1.put("session", LoginHelper.getLonginData().getData().getSession());
                    params1.put("clientkey", "android");
                    params1.put("time", TimeUtils.getTime10());
                    params1.put("id", medicalId);
                    params1.put("optionid", "");
                    params1.put("addressid", "");
                    params1.put("isSeckill",medicalBeautyBean.getData().getIsSeckill());
                    params1.put("total", 1);
                    mPresenter.onOrderCreateData(params1);
                }
                break;
            // Posts RxBusMsg(789, 789) and leaves the handling to whichever RxBus subscriber
            // listens for it.
            case R.id.layout_btn_comment_duo:
                RxBus.getDefault().post(new RxBusMsg(789,789));
                break;
        }
    }

    /**
     * Builds the reminder request from the login session, the item id, the time1 value and the
     * delete flag, and sends it through onTTXingData; the reply arrives in onTixingSuccess.
     */
    private void getTixingData(String id,String time1,String delete) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("delete", delete);
        params.put("time1",time1);
        params.put("id", id);
        mPresenter.onTTXingData(params);
    }

    /**
     * Turns a count of seconds into a Date by multiplying by 1000, formats it in the device's
     * default time zone, and returns only the "HH:mm:ss" part after the space.
     */
    private String getDateToString(long milSecond) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(milSecond * 1000);
        String mp = sdf.format(date);
        String[] sts = mp.split(" ");
        return sts[1];
    }
    /**
     * Starts a once-per-second countdown toward milSecond, an epoch time in seconds, writing
     * hours, minutes and seconds into the three given views.
     */
    private void setendTime(final long milSecond, final TextView hourView, final TextView minuteView, final TextView secondView) {
        // Cancelling the previous timer first keeps a single countdown running when getData
        // renders a new bean.
        if (timer!=null) {
            timer.cancel();
            timer=null;
        }
        timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                // The first 10 digits of the 13-digit millisecond clock are the epoch seconds,
                // e.g. 1700000000123 gives 1700000000. A target 5400 seconds ahead gives cha 5400,
                // so the hour view shows 5400 / 3600 = 1, padded to "01".
                String sdf1=""+System.currentTimeMillis();
                final long cha = milSecond  - Long.valueOf(sdf1.substring(0,10)) ;
                final String hms= getDateToString(cha);
                // TimerTask runs on the timer's own thread, so the view updates are posted to the
                // UI thread.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The hour field shows "00" when less than an hour is left, otherwise the
                        // whole hours left. Minutes and seconds always come from the
                        // formatted time.
                        if (cha < 3600){
                            hourView.setText("00");
                        }else {
                            hourView.setText((cha / 3600 < 10 ? "0" : "") + cha / 3600);
                        }
                        minuteView.setText("" + hms.split(":")[1].toString());
                        secondView.setText("" + hms.split(":")[2].toString());
                    }
                });

            }
        };
        // First run is immediate (delay 0) and then every 1000 ms until cancel; a negative cha is
        // never checked, so the task keeps running after the target time.
        timer.schedule(tt, 0, 1000);
    }
}
