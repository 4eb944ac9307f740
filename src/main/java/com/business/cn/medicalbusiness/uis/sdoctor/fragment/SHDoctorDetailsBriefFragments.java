/*
 * Shows a doctor's avatar, name and experience text, all taken from a DoctorDetailsBean posted on
 * RxBus rather than from arguments or a presenter. initView binds the views and then subscribes to
 * the bus. Each bean that arrives is stored and redrawn into the three views, and onDestroy ends
 * the subscription. The subscription has to be made after ButterKnife.bind, because the callback
 * writes straight into the bound views.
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

import rx.Subscription;
import rx.functions.Action1;

public class SHDoctorDetailsBriefFragments extends LazyFragment {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.experience)
    TextView experience;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;

    DoctorDetailsBean doctorDetailsBean;


    /**
     * Creates the fragment with no arguments; its content arrives later through the bus
     * subscription made in initView.
     */
    public static SHDoctorDetailsBriefFragments getInstance(){
        SHDoctorDetailsBriefFragments sf = new SHDoctorDetailsBriefFragments();


        return sf;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.sh_fragment_door_details_brief;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the data comes only from RxBus.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a repeated onDestroy, or one that runs before initView, do
        // nothing.
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        // Listens for DoctorDetailsBean events on the bus. Each one passes through
        // SchedulerTransformer before it reaches the callback, which writes into the bound views.
        rxBusSubscription = RxBus.getDefault().toObservable(DoctorDetailsBean.class)
                .compose(new SchedulerTransformer<DoctorDetailsBean>())
                .subscribe(new Action1<DoctorDetailsBean>() {
            @Override
            public void call(DoctorDetailsBean bean) {
                doctorDetailsBean = bean;
                // Avatar, name and experience all come from bean.getData(). Glide loads the avatar
                // URL into imgAvatar.
                Glide.with(getActivity()).load(doctorDetailsBean.getData().getAvatar()).into(imgAvatar);
                name.setText(doctorDetailsBean.getData().getName());
                experience.setText(doctorDetailsBean.getData().getExperience());


            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    protected Subscription rxBusSubscription;


}
