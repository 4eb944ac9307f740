/*
 * Shows up to three certificate images under fixed captions, filled from DoctorDetailsBean events
 * on the app's RxBus. initView binds six views and subscribes. On each non-null bean the three
 * captions are set, and the carts list fills the image slots by position. The subscription field
 * lets onDestroy cancel it; no presenter is created and becoming visible does nothing.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DoctorDetailsBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;

import rx.Subscription;
import rx.functions.Action1;

public class YDoctorDetailsCertificatesFragments extends LazyFragment {
    @BindView(R.id.tv_name_1)
    TextView tvName1;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.tv_name_2)
    TextView tvName2;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.tv_name_3)
    TextView tvName3;
    @BindView(R.id.img_3)
    ImageView img3;
    DoctorDetailsBean doctorDetailsBean;
    /**
     * Assigned in initView; it stays null if initView never runs, which onDestroy allows for.
     */
    protected Subscription rxBusSubscription;

    public static YDoctorDetailsCertificatesFragments getInstance() {
        YDoctorDetailsCertificatesFragments sf = new YDoctorDetailsCertificatesFragments();
        return sf;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_fragment_door_details_certificates;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later events from touching the released views.
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    public void initView(View mView) {
        super.initView(mView);
        ButterKnife.bind(this, mView);
        rxBusSubscription = RxBus.getDefault().toObservable(DoctorDetailsBean.class)
                .compose(new SchedulerTransformer<DoctorDetailsBean>())
                .subscribe(new Action1<DoctorDetailsBean>() {
                    @Override
                    public void call(DoctorDetailsBean mBean) {
                        doctorDetailsBean = mBean;
                        // A null bean leaves captions and images as they were; a non-null bean
                        // must carry non-null data.
                        if (doctorDetailsBean != null) {

                            // Captions are set whatever the list holds, so they show even when no
                            // image exists for them.
                            tvName1.setText("医生资格证");
                                // Each slot checks the list size for itself. With two entries,
                                // img1 and img2 load items 0 and 1 while img3 keeps its earlier
                                // content. A null list loads no image at all.
                                if(doctorDetailsBean.getData().getCarts()!=null&&doctorDetailsBean.getData().getCarts().size()>0) {
                                    Glide.with(getActivity()).load(doctorDetailsBean.getData().getCarts().get(0)).into(img1);
                                    LoggerUtils.e("证件1:" + doctorDetailsBean.getData().getCarts().get(0));
                                }
                                tvName2.setText("医生职业证");
                                // Index 1 exists only when the list holds at least two entries,
                                // hence size() > 1.
                                if(doctorDetailsBean.getData().getCarts()!=null&&doctorDetailsBean.getData().getCarts().size()>1) {

                                    Glide.with(getActivity()).load(doctorDetailsBean.getData().getCarts().get(1)).into(img2);
                                    LoggerUtils.e("证件2:" + doctorDetailsBean.getData().getCarts().get(1));
                                }
                                tvName3.setText("美容医生资格证");
                                // Index 2 needs at least three entries, hence size() > 2.
                                if(doctorDetailsBean.getData().getCarts()!=null&&doctorDetailsBean.getData().getCarts().size()>2) {

                                    Glide.with(getActivity()).load(doctorDetailsBean.getData().getCarts().get(2)).into(img3);
                                    LoggerUtils.e("证件3:" + doctorDetailsBean.getData().getCarts().get(2));
                                }

                        }
                    }
                });
    }
}
