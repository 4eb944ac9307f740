/*
 * Shows one doctor's details screen: header views for the profile, four fragment pages behind a
 * sliding tab bar, two follow buttons and a chat entry. initView reads the doctor id from the
 * intent extras, builds the pages and fills the header from the local cache at once. onResume then
 * asks the presenter for fresh details, and onDoctorDetailsSuccess refills the header from the
 * reply through the same initHomeData method, which also posts the bean on RxBus.
 * doctorDetailsBean is the state shared by the click handlers. sign records which follow button
 * sent the last request, so the follow callback knows which button to show.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.IImageLageActivity;
import com.business.cn.medicalbusiness.uis.sdoctor.fragment.SHDoctorDetailsBriefFragments;
import com.business.cn.medicalbusiness.uis.sdoctor.fragment.SHDoctorDetailsCaseFragments;
import com.business.cn.medicalbusiness.uis.sdoctor.fragment.SHDoctorDetailsCertificatesFragments;
import com.business.cn.medicalbusiness.uis.sdoctor.fragment.SHDoctorDetailsImgFragments;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DoctorDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.FollowBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHDoctorDetailsActivity extends IBaseActivity<SHDoctorDetailsView, SHDoctorDetailsPresenter> implements SHDoctorDetailsView, OnTabSelectListener {

    SlidingTabLayout slitab;
    ViewPager vpType;
    ImageView imgBtnLeft;
    PagerAdapter mAdapter;
    CircleImageView avatar;
    TextView name;
    TextView depart;
    TextView positionalTitles;
    SuperButton sbtnTrue;
    SuperButton sbtnFase;
    TextView description1;
    TextView description2;
    TextView description3;
    LinearLayout layoutB;
    List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    TextView tvFans;
    DoctorDetailsBean doctorDetailsBean;
    String id;
    /**
     * -1 until a follow button is clicked; it becomes 1 after a sbtnTrue click and 2 after a
     * sbtnFase click, and onDoctorIsAttentionSuccess reads it.
     */
    int sign = -1;
    Bundle bundle;
    @Override
    protected SHDoctorDetailsPresenter createPresenter() {
        return new SHDoctorDetailsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.sh_activity_door_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The activity must be started with extras holding a string under "id"; without extras
        // getExtras returns null and this line throws. The id keys both the cache lookup and every
        // request.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // Titles are filled before the fragments are added, and both lists are handed to the
        // adapter together, so index i in mList labels index i in mFragments; keep both lists the
        // same order and length.
        AddTitleListData();
        mFragments.add(SHDoctorDetailsCaseFragments.getInstance());
        mFragments.add(SHDoctorDetailsBriefFragments.getInstance());
        mFragments.add(SHDoctorDetailsCertificatesFragments.getInstance());
        mFragments.add(SHDoctorDetailsImgFragments.getInstance());
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With four titles the limit is 3, so all four pages stay alive and no fragment is rebuilt
        // when the user switches tabs.
        vpType.setOffscreenPageLimit(mList.size() - 1);
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
        // Fills the header from cache before any network reply arrives; on a cache miss the header
        // stays empty until the request from onResume returns.
        initHomeData(1,null);
    }

    // stute 1: fill from the cached details, otherwise from the given bean
    private void initHomeData(int stute,DoctorDetailsBean  bean){
        LoggerUtils.d("医生详情385415321"+" -2-");
        if(stute==1){
            LoggerUtils.d("医生详情385415321"+" -3-");
            // Each doctor has its own cache entry because the key is the prefix plus the doctor
            // id; a null entry leaves doctorDetailsBean unchanged.
            CacheEntity<DoctorDetailsBean> data = CacheManager.getInstance().get("Main_Doctors_Data" + id, DoctorDetailsBean.class);
            if(data != null){
                LoggerUtils.d("医生详情385415321"+" -4-");
                doctorDetailsBean = data.getData();
            }
        }else{
            LoggerUtils.d("医生详情385415321"+" -5-");
            doctorDetailsBean  =null;
            doctorDetailsBean = bean;
        }
        LoggerUtils.d("医生详情385415321"+" -6-");
        // A null bean, from a cache miss or a null reply, skips every view update and the RxBus
        // post.
        if(doctorDetailsBean !=null){
            LoggerUtils.d("医生详情385415321"+" -7-");
            GlideUtil.ImageLoad(this,doctorDetailsBean.getData().getAvatar(),avatar);
            LoggerUtils.d("医生详情385415321"+" -8-");
            name.setText(doctorDetailsBean.getData().getName());
            depart.setText(doctorDetailsBean.getData().getDepart());
            // The description list must hold at least three entries; the first three each go to
            // their own text view, and any further entries are not shown.
            description1.setText(doctorDetailsBean.getData().getDescription().get(0));
            description2.setText(doctorDetailsBean.getData().getDescription().get(1));
            description3.setText(doctorDetailsBean.getData().getDescription().get(2));
            tvFans.setText(doctorDetailsBean.getData().getFans());
            // Any isWatch value other than "0" shows sbtnFase instead of sbtnTrue, so exactly one
            // of the two buttons is visible once data has loaded.
            if(doctorDetailsBean.getData().getIsWatch().equals("0")){
                sbtnTrue.setVisibility(View.VISIBLE);
                sbtnFase.setVisibility(View.GONE);
            }else{
                sbtnTrue.setVisibility(View.GONE);
                sbtnFase.setVisibility(View.VISIBLE);
            }
            LoggerUtils.d("医生详情385415321"+" -100-");
            // The post happens on every fill, so subscribers get the cached bean first and then
            // the fresh one when the request succeeds.
            RxBus.getDefault().post(doctorDetailsBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the image or chat screen reloads the details;
        // the reply arrives in onDoctorDetailsSuccess. This request sends the logged-in user id as
        // merch_id, while the follow requests send it as user_id.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        maps.put("client", "android");
        maps.put("session", LoginHelper.getLonginData().getData().getSession());
        maps.put("clientkey", "android");
        maps.put("time", TimeUtils.getTime10());
        maps.put("id", id);
        maps.put("page", pagehttp);
        mPresenter.onDoctorDetailsData(maps);
    }


    private void AddTitleListData() {
        mList.clear();
        mList.add("案例");
        mList.add("医生简介");
        mList.add("医生证件");
        mList.add("相册");
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onDoctorDetailsSuccess(DoctorDetailsBean doctorDetailsBean) {
        LoggerUtils.d("医生详情385415321"+" -1-");
        initHomeData(2,doctorDetailsBean);
    }

    @Override
    public void onDoctorIsAttentionSuccess(FollowBean bean) {
        RxToast.success(bean.getMsg());
        // Both branches set the fan count from the reply; only the visible button depends on sign.
        // Example: a sbtnTrue click sets sign to 1, so success hides sbtnTrue and shows sbtnFase,
        // while a sign of 2 or -1 takes the else branch.
        if(sign==1){
            sbtnTrue.setVisibility(View.GONE);
            sbtnFase.setVisibility(View.VISIBLE);
            tvFans.setText(bean.getData().getCount());
        }else{
            sbtnTrue.setVisibility(View.VISIBLE);
            sbtnFase.setVisibility(View.GONE);
            tvFans.setText(bean.getData().getCount());
        }

    }

    @Override
    public void onReLoggedIn(String sg) {
        // Shows the server message, then sends the user back to the login screen.
        RxToast.error(sg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    public void onClick(View view) {
        HashMap<String, Object> maps;
        switch (view.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            case R.id.avatar:
                // Ignored until details have loaded, because the image URL comes from the bean.
                if(doctorDetailsBean == null){
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url",doctorDetailsBean.getData().getAvatar());
                $startActivity(IImageLageActivity.class,bundle);
                break;
            case R.id.sbtn_true:
                // Both follow cases send identical parameters, type 3 with the doctor id as
                // attention_id; only sign differs, and it decides how onDoctorIsAttentionSuccess
                // toggles the buttons.
                sign = 1;
                maps = new HashMap<>();
                maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                maps.put("client", "android");
                maps.put("session", LoginHelper.getLonginData().getData().getSession());
                maps.put("clientkey", "android");
                maps.put("time", TimeUtils.getTime10());
                maps.put("type", 3);
                maps.put("attention_id", id);
                mPresenter.onDoctorIsAttentionData(maps);
                break;
            case R.id.sbtn_fase:
                sign = 2;
                maps = new HashMap<>();
                maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                maps.put("client", "android");
                maps.put("session", LoginHelper.getLonginData().getData().getSession());
                maps.put("clientkey", "android");
                maps.put("time", TimeUtils.getTime10());
                maps.put("type", 3);
                maps.put("attention_id", id);
                mPresenter.onDoctorIsAttentionData(maps);
                break;
            case R.id.layout_b:
                // The chat opens only once details have loaded and carry a non-empty user id. The
                // IM user cache is refreshed with the name and avatar first, so the conversation
                // can show them.
                if(doctorDetailsBean != null && !TextUtils.isEmpty(doctorDetailsBean.getData().getUserid())){
                    UserInfo userInfo = new UserInfo(doctorDetailsBean.getData().getUserid(), doctorDetailsBean.getData().getName(), Uri.parse(doctorDetailsBean.getData().getAvatar()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    RongIM.getInstance().startPrivateChat(this, doctorDetailsBean.getData().getUserid(), doctorDetailsBean.getData().getName());
                }
                break;
        }
    }
}
