/*
 * Shows one doctor's profile: header views, four tabbed fragments, follow and unfollow buttons,
 * and a chat entry. The doctor id comes from the launching intent. initView fills the views from
 * any cached record, and each onResume asks the presenter for fresh details. The presenter's
 * success callback feeds that result back through initHomeData, which redraws the header and posts
 * the bean on RxBus. The doctorDetailsBean and sign fields are shared between the click handlers
 * and the presenter callbacks.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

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
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DoctorDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.FollowBean;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YDoctorDetailsBriefFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YDoctorDetailsCaseFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YDoctorDetailsCertificatesFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YDoctorDetailsImgFragments;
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

/**
 * Acts as the presenter's view, so network results arrive through the on...Success and error
 * callbacks below, and it listens to its own tab strip.
 */
public class YDoctorDetailsActivity extends IBaseActivity<YDoctorDetailsView, YDoctorDetailsPresenter> implements YDoctorDetailsView, OnTabSelectListener {


    Bundle bundle;
    /**
     * Doctor id taken from the intent extras under "id"; it forms the cache key and is sent with
     * every request.
     */
    String id;
    /**
     * Tab titles, index-aligned with mFragments; the adapter pairs them by position.
     */
    List<String> mList = new ArrayList<>();
    SlidingTabLayout slitab;
    ViewPager vpType;
    private List<Fragment> mFragments = new ArrayList<>();
    PagerAdapter mAdapter;
    ImageView imgBtnLeft;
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
    TextView tvFans;


    @Override
    protected YDoctorDetailsPresenter createPresenter() {
        return new YDoctorDetailsPresenter();
    }

    DoctorDetailsBean doctorDetailsBean;
    /**
     * Records which attention button was last pressed: 1 means follow, 2 means unfollow, and -1
     * means neither yet. onDoctorIsAttentionSuccess reads it to choose which button to show.
     */
    int sign = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The activity must be started with extras that contain "id"; without extras, getString is
        // called on null.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");

        // Titles must be filled before the adapter is built, because the adapter receives mList
        // and the offscreen limit is taken from its size.
        AddTitleListData();
        mFragments.add(YDoctorDetailsCaseFragments.getInstance());
        mFragments.add(YDoctorDetailsBriefFragments.getInstance());
        mFragments.add(YDoctorDetailsCertificatesFragments.getInstance());
        mFragments.add(YDoctorDetailsImgFragments.getInstance());
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With four tabs the limit is 3, so every other page stays alive and the fragments are not
        // rebuilt when the user switches tabs.
        vpType.setOffscreenPageLimit(mList.size() - 1);
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);

        // Type 1 draws cached data at once, before the onResume request returns.
        initHomeData(1, null);
    }


    /**
     * Type 1 reads this doctor's "Main_Doctors_Data" + id cache entry and keeps the current bean if
     * there is none. Any other type takes newBean as given. When the result is null, the views are
     * left as they were.
     */
    private void initHomeData(int type, DoctorDetailsBean newBean) {
        // Numbered debug markers trace which branch of the load ran.
        LoggerUtils.d("医生详情385415321 -2-");
        if (type == 1) {
            LoggerUtils.d("医生详情385415321 -3-");
            CacheEntity<DoctorDetailsBean> home = CacheManager.getInstance().get("Main_Doctors_Data" + id, DoctorDetailsBean.class);
            if (home != null) {
                LoggerUtils.d("医生详情385415321 -4-");
                doctorDetailsBean = home.getData();
            }
        } else {
            LoggerUtils.d("医生详情385415321 -5-");
            doctorDetailsBean = null;
            doctorDetailsBean = newBean;
        }
        LoggerUtils.d("医生详情385415321 -6-");
        if (doctorDetailsBean != null) {
            LoggerUtils.d("医生详情385415321 -7-");

            GlideUtil.ImageLoad(YDoctorDetailsActivity.this, doctorDetailsBean.getData().getAvatar(), avatar);
            LoggerUtils.d("医生详情385415321 -8-");

            name.setText(doctorDetailsBean.getData().getName());
            depart.setText(doctorDetailsBean.getData().getDepart());
            // Fills the three description lines from entries 0, 1 and 2, so the list needs at
            // least three entries.
            description1.setText(doctorDetailsBean.getData().getDescription().get(0));
            description2.setText(doctorDetailsBean.getData().getDescription().get(1));
            description3.setText(doctorDetailsBean.getData().getDescription().get(2));
            tvFans.setText(doctorDetailsBean.getData().getFans());

            // An isWatch of "0" shows the follow button; any other value shows the unfollow
            // button.
            if (doctorDetailsBean.getData().getIsWatch().equals("0")) {
                sbtnTrue.setVisibility(View.VISIBLE);
                sbtnFase.setVisibility(View.GONE);
            } else {
                sbtnTrue.setVisibility(View.GONE);
                sbtnFase.setVisibility(View.VISIBLE);
            }

            LoggerUtils.d("医生详情385415321 -100-");
            // Posts the bean on the default RxBus each time the header is drawn, so every
            // subscriber gets the same record, both cached and fresh.
            RxBus.getDefault().post(doctorDetailsBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilt on every resume, so details refresh whenever the user comes back to the screen;
        // the session fields come from the stored login data.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("id", id);
        // Also sends the page value pagehttp, which is not declared in this class.
        map.put("page", pagehttp);
        mPresenter.onDoctorDetailsData(map);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_door_details;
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

    /**
     * Type 2 makes the server result replace the cached bean and redraws the header.
     */
    @Override
    public void onDoctorDetailsSuccess(DoctorDetailsBean bean) {
        LoggerUtils.d("医生详情385415321 -1-");
        initHomeData(2, bean);
    }

    @Override
    public void onDoctorIsAttentionSuccess(FollowBean bean) {
        RxToast.success(bean.getMsg());

        // A sign of 1 (follow) switches to the unfollow button; any other value, including -1,
        // switches to the follow button. Both branches show the count the server returned.
        if (sign == 1) {
            sbtnTrue.setVisibility(View.GONE);
            sbtnFase.setVisibility(View.VISIBLE);
            tvFans.setText(bean.getData().getCount());
        } else {
            sbtnTrue.setVisibility(View.VISIBLE);
            sbtnFase.setVisibility(View.GONE);
            tvFans.setText(bean.getData().getCount());
        }

    }

    /**
     * A session the server rejects ends in a toast and a jump to the login screen.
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
     * Left empty; setViewPager already links the tabs to the pages.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            // Ignored until data is loaded; then it opens the full avatar image.
            case R.id.avatar:
                if (doctorDetailsBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", doctorDetailsBean.getData().getAvatar());
                $startActivity(IImageLageActivity.class, bundle);
                break;
            // Follow and unfollow send identical maps (type 3, attention_id = doctor id); only
            // sign, set first, records which button was pressed.
            case R.id.sbtn_true://关注
                sign = 1;
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map1.put("client", "android");
                map1.put("session", LoginHelper.getLonginData().getData().getSession());
                map1.put("clientkey", "android");
                map1.put("time", TimeUtils.getTime10());
                map1.put("type", 3);
                map1.put("attention_id", id);
                mPresenter.onDoctorIsAttentionData(map1);
                break;
            case R.id.sbtn_fase://取消关注
                sign = 2;
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map2.put("client", "android");
                map2.put("session", LoginHelper.getLonginData().getData().getSession());
                map2.put("clientkey", "android");
                map2.put("time", TimeUtils.getTime10());
                map2.put("type", 3);
                map2.put("attention_id", id);
                mPresenter.onDoctorIsAttentionData(map2);
                break;
            // Needs loaded data and a non-empty chat user id. The cache is refreshed first so the
            // chat screen shows this doctor's name and avatar.
            case R.id.layout_b:
                if (doctorDetailsBean != null && !TextUtils.isEmpty(doctorDetailsBean.getData().getUserid())) {
                    UserInfo userInfo = new UserInfo(doctorDetailsBean.getData().getUserid(), doctorDetailsBean.getData().getName(), Uri.parse(doctorDetailsBean.getData().getAvatar()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    RongIM.getInstance().startPrivateChat(YDoctorDetailsActivity.this, doctorDetailsBean.getData().getUserid(), doctorDetailsBean.getData().getName());
                }
                break;
        }
    }
}
