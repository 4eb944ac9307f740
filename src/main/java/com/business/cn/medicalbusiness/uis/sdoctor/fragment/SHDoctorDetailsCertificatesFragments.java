/*
 * Shows up to three doctor certificate images under fixed labels, taken from the carts list of a
 * DoctorDetailsBean posted on RxBus. initView binds the six views and subscribes to the bus. Each
 * bean that arrives sets all three labels and loads carts entries 0, 1 and 2 into img1, img2 and
 * img3, where the list is long enough. onDestroy ends the subscription. Slot positions are fixed,
 * so the order of carts decides which image appears under which label.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.fragment;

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

public class SHDoctorDetailsCertificatesFragments extends LazyFragment {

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


    public static SHDoctorDetailsCertificatesFragments getInstance(){
        SHDoctorDetailsCertificatesFragments sf = new SHDoctorDetailsCertificatesFragments();
        return sf;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.sh_fragment_door_details_certificates;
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
        // The null check and reset make a repeated onDestroy do nothing.
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        // Each bean passes through SchedulerTransformer before the callback writes into the label
        // and image views.
        rxBusSubscription = RxBus.getDefault().toObservable(DoctorDetailsBean.class)
                .compose(new SchedulerTransformer<DoctorDetailsBean>())
                .subscribe(new Action1<DoctorDetailsBean>() {
                    @Override
                    public void call(DoctorDetailsBean bean) {
                        doctorDetailsBean = bean;

                        if(doctorDetailsBean !=null){

                            // The labels are set whenever a bean arrives, even if the matching
                            // image is absent.
                            tvName1.setText("医生资格证");
                            // Each slot loads only when carts is non-null and longer than its
                            // index. Example: with 2 entries, img1 and img2 are loaded and img3
                            // keeps whatever it showed before. Any entries past the third are
                            // never shown.
                            if(doctorDetailsBean.getData().getCarts() !=null ){
                                if(doctorDetailsBean.getData().getCarts().size()>0){
                                    Glide.with(getActivity()).load(doctorDetailsBean.getData().getCarts().get(0)).into(img1);
                                    // Logs the entry just loaded through LoggerUtils.
                                    LoggerUtils.e("证件1:"+doctorDetailsBean.getData().getCarts().get(0));
                                }
                            }

                            tvName2.setText("医生职业证");
                            if(doctorDetailsBean.getData().getCarts() !=null ){
                                if(doctorDetailsBean.getData().getCarts().size()>1){
                                    Glide.with(getActivity()).load(doctorDetailsBean.getData().getCarts().get(1)).into(img2);
                                    LoggerUtils.e("证件2:"+doctorDetailsBean.getData().getCarts().get(1));
                                }
                            }

                            tvName3.setText("美容医生资格证");
                            if(doctorDetailsBean.getData().getCarts() !=null ){
                                if(doctorDetailsBean.getData().getCarts().size()>2){
                                    Glide.with(getActivity()).load(doctorDetailsBean.getData().getCarts().get(2)).into(img3);
                                    LoggerUtils.e("证件3:"+doctorDetailsBean.getData().getCarts().get(2));
                                }
                            }

                        }



                    }
                });

    }


    /**
     * The subscription from initView, kept so that onDestroy can end it.
     */
    protected Subscription rxBusSubscription;
}
