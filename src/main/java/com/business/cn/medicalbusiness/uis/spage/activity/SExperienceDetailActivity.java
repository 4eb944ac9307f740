/*
 * Loads one case, identified by an id from the launching intent's extras, and fills a header,
 * counters, a thumbnail and a web view with it. initView sets up the toolbar and draws any cached
 * copy. onResume then builds a request map with the login session, the time and the current
 * location and hands it to the presenter, which answers through the SExperienceDetailActivityView
 * callbacks. Both paths go through initHomeData, which stores the case in detailsCaseBean. That
 * field gates the share button and supplies the URL that every share button sends.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.ShareUtil;
import com.business.cn.medicalbusiness.uis.spage.bean.SCaseDetailBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chinalwb.are.render.AreTextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

/**
 * Shows one shared case. It first draws from the OkGo cache entry "Main_case_Data" + id, then
 * redraws from the server reply. It also builds the views of the share popup.
 */
public class SExperienceDetailActivity extends IBaseActivity<SExperienceDetailActivityView, SExperienceDetailPresnter> implements SExperienceDetailActivityView, CommonPopupWindow.ViewInterface {

    /**
     * These view fields are filled by SExperienceDetailActivity_ViewBinding from the layout's ids.
     * They are package-private so that class can assign them, and they become null after its
     * unbind runs.
     */
    TextView topLeftText;
    RelativeLayout topLeftView;
    TextView topTitle;
    ImageView topRightImage;
    TextView topRightText;
    RelativeLayout topRightView;
    LinearLayout toolbarMain;
    RoundedImageView rivUserCion;
    TextView tvUserName;
    TextView tvPublishTime;
    ImageView ivLove;
    TextView tvLoveCount;
    LinearLayout llLove;
    ImageView ivLook;
    TextView tvLookCount;
    RoundedImageView rivLeftIcon;
    TextView tvItemTitle;
    TextView tvItemHospital;
    TextView tvItemDistance;
    TextView tvUpdateExperience;
    LinearLayout llExperienceProject;
    AreTextView areTextView;
    BridgeWebView webviewContent;
    /**
     * Holds the last share popup built by showShare. showShare checks it so a second popup does
     * not open while one is showing, and each share button dismisses it.
     */
    private CommonPopupWindow popupWindow;

    /**
     * Case id read from the "experience_id" extra. It is used both as the request id and in the
     * cache key, so the activity and the presenter look at the same cache entry.
     */
    private String strExperienceId;
    /**
     * Last case drawn, from the cache or from the server. It stays null until one arrives, and
     * while it is null showShare returns without opening anything.
     */
    SCaseDetailBean detailsCaseBean;//案例详情


    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_experience_detail;
    }

    @Override
    protected SExperienceDetailPresnter createPresenter() {
        return new SExperienceDetailPresnter();
    }


    /**
     * initIntent sets strExperienceId, which both the cache lookup and the request built in
     * onResume read.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTilte();
        initIntent();
    }

    /**
     * Requests the case again on every resume, so returning to the screen refreshes its counts.
     * The presenter turns each value into a param with toString and passes this whole map to
     * SignUtils.keySign, so any key added here also reaches the signer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> longData = new HashMap<>();
        longData.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        longData.put("client", "android");
        longData.put("session", LoginHelper.getLonginData().getData().getSession());
        longData.put("clientkey", "android");
        longData.put("time", TimeUtils.getTime10());
        longData.put("id", strExperienceId);
        longData.put("lat", LoginHelper.getLocationInfo().getLatitude());
        longData.put("lng", LoginHelper.getLocationInfo().getLontitude());
        mPresenter.onCaseDetailsData(longData);
    }


    private void initIntent() {
        Intent intent = getIntent();
        // When the intent is null the id stays null, and Java string concatenation then makes the
        // cache key "Main_case_Data" followed by "null".
        if (intent != null) {
            strExperienceId = intent.getExtras().getString("experience_id");
        }
        // This draws the case's own cached copy; the reply for this id replaces it later.
        initHomeData(1, null);
    }

    /**
     * Turns the toolbar's right slot into the share button; onViewClicked routes clicks on
     * top_right_view to showShare.
     */
    private void initTilte() {
        topTitle.setText("案例分享");
        topRightImage.setImageResource(R.drawable.case_share);
        topRightImage.setVisibility(View.VISIBLE);
        topRightView.setVisibility(View.VISIBLE);
    }

    /**
     * Type 1 reads the cached SCaseDetailBean for this id. Any other type takes dailyBean as
     * given, so a null argument clears detailsCaseBean and leaves the views as they were. With
     * type 1 and no cache entry, the field keeps its previous value.
     */
    private void initHomeData(int type, SCaseDetailBean dailyBean) {

        if (type == 1) {
            CacheEntity<SCaseDetailBean> cacheEntity = CacheManager.getInstance().get("Main_case_Data" + strExperienceId, SCaseDetailBean.class);
            if (cacheEntity != null) {
                detailsCaseBean = cacheEntity.getData();
            }
        } else {
            detailsCaseBean = null;
            detailsCaseBean = dailyBean;
        }

        // Every shown field is redrawn from getData(). The like icon is always reset to its
        // unliked image and tvUpdateExperience is hidden. The web view reloads only when a detail
        // URL is present, so an empty URL leaves the earlier page in place.
        if (null != detailsCaseBean) {
            LoggerUtils.e("--------61264684646-----------" + GsonUtil.toJson(detailsCaseBean));
            Glide.with(this).load(detailsCaseBean.getData().getThumb()).into(rivLeftIcon);
            Glide.with(this).load(detailsCaseBean.getData().getHeadimgurl()).into(rivUserCion);
            tvItemTitle.setText(detailsCaseBean.getData().getTitle());
            tvUserName.setText(detailsCaseBean.getData().getNickname());
            tvPublishTime.setText(detailsCaseBean.getData().getCreatetime());
            tvItemHospital.setText(detailsCaseBean.getData().getStorename());
            tvItemDistance.setText(detailsCaseBean.getData().getDistance());
            tvLookCount.setText(detailsCaseBean.getData().getReadNum());
            tvLoveCount.setText(detailsCaseBean.getData().getNumber());
            ivLove.setImageResource(R.drawable.d_like_false);
            if (!TextUtils.isEmpty(detailsCaseBean.getData().getDetail_url())) {
                webviewContent.loadUrl(detailsCaseBean.getData().getDetail_url());
            }
            tvUpdateExperience.setVisibility(View.GONE);
        }


    }

    /**
     * Called by the debounced listeners that the ViewBinding class attaches. The left toolbar slot
     * finishes the activity and the right slot opens the share popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                showShare();
                break;
            case R.id.ll_love:

                break;

            case R.id.ll_experience_project:
                break;

        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Network reply to the request made in onResume. It takes the non-cache path of initHomeData,
     * so the reply replaces whatever the cache drew.
     */
    @Override
    public void onCaseDetailsSuccess(SCaseDetailBean details) {
        initHomeData(2, details);
    }


    /**
     * Reached for return codes 6003 and 6002. It shows the server's message and sends the user
     * back to login through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String data) {
        RxToast.error(data);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Reached for any other code that is not 200. It only shows a toast, and the screen keeps
     * whatever it last drew.
     */
    @Override
    public void onError(String data) {
        RxToast.error(data);
    }

    /**
     * The layout is inflated here only to measure its height, because the Builder needs a fixed
     * height. The Builder is then given the layout id rather than this measured view, and this
     * activity is registered as its view callback through getChildView.
     */
    private void showShare() {
        if (detailsCaseBean == null || (popupWindow != null && popupWindow.isShowing())) return;
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        //创建并显示popWindow
        popupWindow = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // Anchors the popup to the content root at the bottom, spanning the full width.
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Wires the popup's five share buttons. A single UMWeb for the case's detail URL is built on
     * each call and shared by all five. Each button first dismisses the popup and then passes that
     * UMWeb to a different ShareUtil method. The title and description are fixed text, not taken
     * from the case. showShare builds the popup only after detailsCaseBean is set, so getData()
     * here has a case to read.
     */
    @Override
    public void getChildView(View view, int layoutResId) {

        if (layoutResId == R.layout.pw_share) {
            UMWeb umWeb = new UMWeb(detailsCaseBean.getData().getDetail_url());
            umWeb.setTitle("样例健康");//标题
            umWeb.setDescription("样例健康");//描述

            view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    ShareUtil.shareWXManyUrl(SExperienceDetailActivity.this, umWeb);
                }
            });

            view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    ShareUtil.shareWXUrl(SExperienceDetailActivity.this, umWeb);
                }
            });

            view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    ShareUtil.shareQQUrl(SExperienceDetailActivity.this, umWeb);
                }
            });

            view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    ShareUtil.shareQQZONEUrl(SExperienceDetailActivity.this, umWeb);
                }
            });


            view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    ShareUtil.shareWBUrl(SExperienceDetailActivity.this, umWeb);
                }
            });
        }

    }
}
