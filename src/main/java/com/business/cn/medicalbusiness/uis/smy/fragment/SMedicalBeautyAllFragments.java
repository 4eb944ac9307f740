/*
 * Shows one medical beauty item's details without a presenter. The fragment waits for an
 * SMedicalDetailBean posted on the default RxBus, and for each one refills the banner, title,
 * price, category, merchant logo, name, address, comment count and comment list. initView must
 * bind the views and build the adapter before subscribing, because the handler writes into both.
 * The subscription is kept in rxBusSubscription and released in onDestroy. Tapping the
 * more-comments row posts an RxBusMsg on the same bus rather than acting locally.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.event.RxBusMsg;
import com.business.cn.medicalbusiness.uis.smy.adapter.ListCommentAdapter;
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalDetailBean;
import com.business.cn.medicalbusiness.utils.GlideImageLoader;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class SMedicalBeautyAllFragments extends IBaseFragment {

    /**
     * 轮播图
     */
    Banner banner;
    /**
     * 标题
     */
    TextView tvTitle;
    TextView tvExplain;
    /**
     * 价格
     */
    TextView tvPresellprice;
    /**
     * 选择项目
     */
    TextView tvPcate;
    /**
     * 商户Logo
     */
    CircleImageView imgLogo;
    /**
     * 公司名称
     */
    TextView tvCompanyName;
    /**
     * 选择项目
     */
    TextView tvSalecate;
    /**
     * 商户地址
     */
    TextView tvAddress;
    /**
     * 联系电话
     */
    RoundLinearLayout layoutBtnPhone;
    RoundLinearLayout layoutBtnCart;
    /**
     * 评论数量
     */
    TextView tvCommentNum;
    /**
     * 评论多的
     */
    LinearLayout layoutBtnCommentDuo;
    RecyclerView recyclerview;

    /**
     * Assigned directly by getInstance, not through fragment arguments.
     */
    private String medicalId;
    /**
     * 评论 数据
     */
    List<SMedicalDetailBean.DataBean.CommentBean> mList;
    /**
     * Built in initView over mList; later detail events swap its rows through replaceData.
     */
    ListCommentAdapter mAdapter;
    /**
     * 详情数据
     */
    SMedicalDetailBean medicalDetailBean;

    /**
     * 轮播
     */
    List<String> bannerList;

    /**
     * 刷新数据
     */
    protected Subscription rxBusSubscription;

    public static SMedicalBeautyAllFragments getInstance(String medicalId) {
        SMedicalBeautyAllFragments sf = new SMedicalBeautyAllFragments();
        sf.medicalId = medicalId;
        return sf;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.m_activity_medicalbeauty_all;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; data arrives only through the RxBus subscription.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops later bus events from writing into the views of a destroyed
        // fragment. Nulling the field makes a second onDestroy skip this block.
        if (null != rxBusSubscription) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Must come before any use of recyclerview, banner or the text views, which stay null
        // until the binding assigns them.
        ButterKnife.bind(this, view);

        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list does not start nested scrolls with its
        // parent. With auto-measure on, the layout manager measures the list from its items.
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListCommentAdapter(R.layout.y_activity_medicalbeauty_comment_item, mList);
        recyclerview.setAdapter(mAdapter);

        // Receives every SMedicalDetailBean posted to the default bus, not only one matching
        // medicalId, and each event overwrites what is shown. The transformer sets the schedulers
        // before the UI updates run.
        rxBusSubscription = RxBus.getDefault()
                .toObservable(SMedicalDetailBean.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<SMedicalDetailBean>() {
                    @Override
                    public void call(SMedicalDetailBean medicalDetailBean) {
                        LoggerUtils.e("商户医美传的数据：" + medicalDetailBean.getData().getTitle());
                        // Qualified with the outer class because the callback parameter has the
                        // same name as the field.
                        SMedicalBeautyAllFragments.this.medicalDetailBean = medicalDetailBean;
                        // The list is created on the first event and cleared on every later one.
                        // For example, three thumbs followed by an event with two thumbs leaves
                        // two images in the banner.
                        if (bannerList == null)
                            bannerList = new ArrayList<>();
                        bannerList.clear();
                        bannerList.addAll(medicalDetailBean.getData().getThumbs());
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(bannerList);
                        banner.start();

                        //标题
                        tvTitle.setText(medicalDetailBean.getData().getTitle());
                        //价格
                        tvPresellprice.setText(medicalDetailBean.getData().getPresellprice());
                        //项目
                        tvPcate.setText(medicalDetailBean.getData().getPcate());

                        //商户Logo
                        GlideUtil.ImageLoad(getMe(),medicalDetailBean.getData().getLogo(),imgLogo);
                        //商户名称
                        tvCompanyName.setText(medicalDetailBean.getData().getCompanyName());
                        //项目
                        tvSalecate.setText(medicalDetailBean.getData().getSalecate());
                        //地点
                        tvAddress.setText(medicalDetailBean.getData().getAddress());
                        //评论数量
                        tvCommentNum.setText(String.valueOf(medicalDetailBean.getData().getCount()));


                        // Each new detail passes its full comment list to replaceData, so the
                        // shown comments follow the latest event.
                        mAdapter.replaceData(medicalDetailBean.getData().getComment());
                    }
                });

        layoutBtnCommentDuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fragment subscribes only to SMedicalDetailBean, so this message, with both
                // values 987, is for some other subscriber on the bus.
                RxBus.getDefault().post(new RxBusMsg(987,987));
            }
        });
    }
}
