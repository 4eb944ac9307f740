/*
 * Shows the merchant's personal centre: a header with avatar and name, plus buttons that open
 * related screens. When the view is created, the header is filled from the stored login data. Each
 * time the fragment resumes, it asks SFragmentMyPresenter for fresh profile data, and the
 * presenter calls back onSMeSuccess, onReLoggedIn or onError. The profile from the last success is
 * kept in mybean, which onClick later reads to pass account details to the settings screen.
 */
package com.business.cn.medicalbusiness.uis.smy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.smy.activity.SFansActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SFollowActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SHospitalOrderActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SMyActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SMyMoneyActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SQuestionAndAnswerListActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SReleaseListActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SSetActivity;
import com.business.cn.medicalbusiness.uis.smy.bean.MyBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * @Describe:个人中心
 */

public class SFragmentMy extends LazyFragment<SFragmentMyView, SFragmentMyPresenter> implements SFragmentMyView {

    // bound by SFragmentMy_ViewBinding
    CircleImageView imgHead;
    TextView tvName;

    /**
     * Last profile handed over by onSMeSuccess; it stays null until the first request succeeds, so
     * onClick has to allow for null.
     */
    MyBean mybean;
    /**
     * Used only by the settings case of onClick, which assigns a fresh Bundle on every click, so
     * nothing from an earlier click carries over.
     */
    Bundle bundle;

    @Override
    protected SFragmentMyPresenter createPresenter() {
        return new SFragmentMyPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the header is refreshed after returning
        // from a child screen such as the profile one. The presenter reads each of these five keys
        // with toString, so none may be left out or set to null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onSMeData(map);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Binding has to come before the next two lines because it fills imgHead and tvName; they
        // show the cached login logo and merchant name until the server reply replaces them.
        ButterKnife.bind(this, view);
        GlideUtil.ImageLoad(getMe(), LoginHelper.getLonginData().getData().getLogo(), imgHead);
        tvName.setText(LoginHelper.getLonginData().getData().getMerchname());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The avatar, the user area and the data button all open the same profile screen.
            case R.id.img_head:
            case R.id.layout_user:
            case R.id.layout_btn_data:
                $startActivity(SMyActivity.class);
                break;
            case R.id.layout_btn_order: {
                //订单
                Bundle bundle = new Bundle();
                // The order screen is opened with an empty key.
                bundle.putString("key", "");
                $startActivity(SHospitalOrderActivity.class, bundle);
                break;
            }
            case R.id.layout_btn_money:
                //钱包
                $startActivity(SMyMoneyActivity.class);
                break;
            case R.id.layout_btn_release:
                //发布管理
                $startActivity(SReleaseListActivity.class);
                break;
            case R.id.layout_btn_follow:
                //关注
                $startActivity(SFollowActivity.class);
                break;
            case R.id.layout_btn_fans:
                //粉丝
                $startActivity(SFansActivity.class);
                break;
            case R.id.layout_btn_answer:
                //问答
                $startActivity(SQuestionAndAnswerListActivity.class);
                break;
            case R.id.img_btn_set:
                bundle = new Bundle();
              // Before any profile has loaded, the settings screen gets an empty bundle, so it
              // must cope with all four keys being absent.
              if (mybean!=null){
                  bundle.putString("emailverify", mybean.getData().getEmailverify());
                  bundle.putString("mobileverify", mybean.getData().getMobileverify());
                  bundle.putString("mobile", mybean.getData().getMobile());
                  bundle.putString("email", mybean.getData().getEmail());

              }
                $startActivity(SSetActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.sfragment_my;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    @Override
    public void onSMeSuccess(MyBean mybean) {
        this.mybean = mybean;
        // Replaces the login-time header with the server's logo and its name field, which is read
        // from getName here rather than getMerchname as in initView.
        Glide.with(getMe()).load(mybean.getData().getLogo()).into(imgHead);
        tvName.setText(mybean.getData().getName());
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // The presenter routes session-expiry codes here; after the toast, the user is sent back
        // to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
