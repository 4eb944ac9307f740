/*
 * Shows a doctor's avatar, name and experience, filled from DoctorDetailsBean events received on
 * the app's RxBus. initView binds the three views and subscribes. Each event overwrites the stored
 * bean and redraws all three views, with Glide loading the avatar image. The subscription lives in
 * a field so onDestroy can cancel it; the fragment creates no presenter and does nothing when it
 * becomes visible.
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

import rx.Subscription;
import rx.functions.Action1;

public class YDoctorDetailsBriefFragments extends LazyFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.experience)
    TextView experience;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    DoctorDetailsBean doctorDetailsBean;

    public static YDoctorDetailsBriefFragments getInstance() {
        YDoctorDetailsBriefFragments sf = new YDoctorDetailsBriefFragments();
        return sf;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_fragment_door_details_brief;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * Set by initView and cleared in onDestroy; it is null before the first initView, which the
     * null check in onDestroy allows for.
     */
    protected Subscription rxBusSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps later events from touching views of a destroyed fragment.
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
                        // The bean and its data are dereferenced without a check, so whoever posts
                        // it must send a non-null bean with non-null data.
                        doctorDetailsBean = mBean;

                        // Glide is bound to getActivity(), so the image load follows the hosting
                        // activity's lifecycle.
                        Glide.with(getActivity()).load(doctorDetailsBean.getData().getAvatar())
                                .into(imgAvatar);
                        name.setText(doctorDetailsBean.getData().getName());
                        experience.setText(doctorDetailsBean.getData().getExperience());
                    }
                });
    }
}
