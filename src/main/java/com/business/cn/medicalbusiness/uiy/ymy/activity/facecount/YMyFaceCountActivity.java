/*
 * Shows the user's face-value coin screen: the coin balance, a sign-in button with a
 * consecutive-day streak, and a two-column grid of popular exchange items. Each onResume asks
 * YMyFaceCountPresenter for fresh data, and onMyFaceCountSuccess fills the views and replaces the
 * grid items. Tapping sign-in posts a request, and a successful reply shows a dimmed popup, locks
 * the button and raises the local streak by one. The view fields are filled, and their taps routed
 * to onViewClicked, by YMyFaceCountActivity_ViewBinding, so they stay null until that binding has
 * run.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.MyFaceCountBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.UserSignInBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的颜值币
 */
public class YMyFaceCountActivity extends IBaseActivity<YMyFaceCountActivityView, YMyFaceCountPresenter> implements YMyFaceCountActivityView {

    /**
     * These fields are assigned by YMyFaceCountActivity_ViewBinding and set back to null by its
     * unbind, so they must not be package-private renamed or made private.
     */
    TextView topTvStatusBar;
    ImageView ivBack;
    SuperButton sbtnRecord;
    SuperButton sbtnRule;
    TextView tvFaceCount;
    TextView tvSignin;
    TextView tvSigninInfo;
    ImageView ivFaceCountTask;
    ImageView ivFaceCountShop;
    ImageView ivFaceCountDraw;
    RecyclerView rvHotExchange;
    LinearLayout rootView;


    /**
     * Backing list handed to the adapter in initRv, so initList has to run before initRv.
     */
    private ArrayList<MyFaceCountBean.DataBean.ListBean> hotExchangeList;


    private HotExchangeAdapter hotExchangeAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_my_face_count;
    }

    @Override
    protected YMyFaceCountPresenter createPresenter() {
        return new YMyFaceCountPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setSystemStatus(this, true, false);//设置状态栏透明。
        }
        sbtnRecord.setBackground(getResources().getDrawable(R.drawable.super_btn_left));
        sbtnRecord.setShapeSelectorNormalColor(getResources().getColor(R.color.colorBlueFont));
        sbtnRecord.setShapeSelectorPressedColor(getResources().getColor(R.color.main_color));
        sbtnRule.setBackground(getResources().getDrawable(R.drawable.super_btn_right));
        sbtnRule.setShapeSelectorNormalColor(getResources().getColor(R.color.colorBlueFont));
        sbtnRule.setShapeSelectorPressedColor(getResources().getColor(R.color.main_color));
        initList();
        initRv();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //获取颜值币信息
        getMyfaceCountData();
    }

    /**
     * Builds the common request map: user id and session from the stored login, "android" for
     * client and clientkey, and the current time from TimeUtils.getTime10.
     */
    private void getMyfaceCountData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        paramsMap.put("session", LoginHelper.getLonginData().getData().getSession());
        paramsMap.put("client", "android");
        paramsMap.put("clientkey", "android");
        paramsMap.put("time", TimeUtils.getTime10());
        mPresenter.getMyfaceCountData(paramsMap);
    }


    /**
     * Sends the same five keys as getMyfaceCountData; the reply arrives in onUserSignInSuccess.
     */
    private void postUserSignInData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        paramsMap.put("session", LoginHelper.getLonginData().getData().getSession());
        paramsMap.put("client", "android");
        paramsMap.put("clientkey", "android");
        paramsMap.put("time", TimeUtils.getTime10());
        mPresenter.postUserSignInData(paramsMap);
    }


    private void initRv() {
        // Two columns, so items fill the grid row by row, two items to each row.
        GridLayoutManager manager = new GridLayoutManager(getMe(), 2);
        rvHotExchange.setLayoutManager(manager);
        // Turns off nested scrolling so that an enclosing scrolling parent moves the grid together
        // with the rest of the page.
        rvHotExchange.setNestedScrollingEnabled(false);
        hotExchangeAdapter = new HotExchangeAdapter(R.layout.y_item_hot_exchange, hotExchangeList);
        rvHotExchange.setAdapter(hotExchangeAdapter);
        // Child clicks come from the ll_item_root listener registered in convert; the item at that
        // position supplies the id passed to the detail screen.
        hotExchangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                MyFaceCountBean.DataBean.ListBean listBean = (MyFaceCountBean.DataBean.ListBean) adapter.getItem(position);


                if (view.getId() == R.id.ll_item_root) {//点击详情
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.getId());
                    $startActivity(IntegralProductDetailActivity.class, bundle);
                }

            }
        });
    }

    /**
     * An inner class, because convert needs the activity instance for GlideUtil.ImageLoad.
     */
    class HotExchangeAdapter extends BaseQuickAdapter<MyFaceCountBean.DataBean.ListBean, BaseViewHolder> {


        public HotExchangeAdapter(int layoutResId, List<MyFaceCountBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyFaceCountBean.DataBean.ListBean item) {

            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_price, item.getCredit());
            GlideUtil.ImageLoad(YMyFaceCountActivity.this, item.getThumb(), (ImageView) helper.getView(R.id.image_icon));
            // Registers ll_item_root so that its taps reach the OnItemChildClickListener set in
            // initRv.
            helper.addOnClickListener(R.id.ll_item_root);
        }
    }

    private void initList() {
        hotExchangeList = new ArrayList<>();
    }


    /**
     * Called by the binding for each of the seven clickable views; an id not listed here is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sbtn_record:
                $startActivity(IntegralRecordActivity.class);
                break;
            case R.id.sbtn_rule:
                $startActivity(IntegralRuleActivity.class);
                break;
            case R.id.tv_signin://签到
                postUserSignInData();
                break;
            case R.id.iv_face_count_task://颜值币任务
                $startActivity(IntegralTaskActivity.class);
                break;
            case R.id.iv_face_count_shop://颜值币商城
                $startActivity(IntegralShopActivity.class);
                break;
            case R.id.iv_face_count_draw://颜值游戏
                startActivity(new Intent(this, YFaceCountDrawActivity.class));
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Streak shown in tvSigninInfo; it is set from the server in onMyFaceCountSuccess and raised
     * locally after a successful sign-in.
     */
    private int signinDays = 0;

    @Override
    public void onMyFaceCountSuccess(MyFaceCountBean bean) {
        LoggerUtils.e("864638741313513-1-" + GsonUtil.toJson(bean));
        // Sign-in is offered only when issign is exactly "0"; an empty or any other value shows
        // the signed-in state, and setClickable(false) stops further taps from posting again.
        if (!TextUtils.isEmpty(bean.getData().getIssign()) && bean.getData().getIssign().equals(String.valueOf(0))) {
            //可以签到
            tvSignin.setText("签到");
            tvSignin.setTextColor(getResources().getColor(R.color.main_color));
            tvSignin.setBackgroundResource(R.drawable.shape_bg_signin_1);
            tvSignin.setClickable(true);
        } else {
            tvSignin.setText("已签到");
            tvSignin.setTextColor(getResources().getColor(R.color.app_666));
            tvSignin.setBackgroundResource(R.drawable.shape_bg_signin_2);
            tvSignin.setClickable(false);
        }
        tvFaceCount.setText(bean.getData().getCredit1());
        // day must be a decimal integer string, or parseInt throws NumberFormatException before
        // the streak text and the grid are updated.
        signinDays = Integer.parseInt(bean.getData().getDay());
        tvSigninInfo.setText("已连续签到" + signinDays + "天，继续加油哦！");
        //热门兑换列表
        hotExchangeAdapter.replaceData(bean.getData().getList());
    }

    /**
     * 领取奖励成功弹出框
     */
    private void showGetIntegralPopu(String msg) {
        PopupWindow popupWindow = new PopupWindow(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_in, null);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.dialog_animation1);
        // On API 21 and newer, clipping is turned off so the full-screen popup can extend past the
        // normal window bounds.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.setClippingEnabled(false);
        }

        // Focusable, so the popup receives key events such as back while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));//背景透明
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvRewardName = (TextView) view.findViewById(R.id.tv_reward_name);
        ImageView ivKnow = (ImageView) view.findViewById(R.id.iv_know);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

        tvRewardName.setText(msg);

        // Both the acknowledge and the close image only dismiss the popup; the dismiss listener
        // set in popOutShadow then restores the window.
        ivKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Dims the page before showing the popup, so the dimming appears together with it.
        popOutShadow(popupWindow);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 弹出时压暗页面背景，popwindow 消失的时候恢复
     */
    private void popOutShadow(final PopupWindow popupWindow) {

        // Sets the whole activity window to 0.7 alpha at once; it stays dim until the dismiss
        // listener below puts it back to 1.
        final WindowManager.LayoutParams lay = getWindow().getAttributes();
        lay.alpha = 0.7f;
        getWindow().setAttributes(lay);

        // Setting this listener replaces any earlier dismiss listener on the same popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lay = getWindow().getAttributes();
                lay.alpha = 1f;
                getWindow().setAttributes(lay);
            }
        });
    }

    @Override
    public void onUserSignInSuccess(UserSignInBean bean) {
        // Only a status of "200" changes the screen; any other status or a null bean leaves
        // everything as it was.
        if (bean != null && bean.getStatus().equals(String.valueOf(200))) {
            showGetIntegralPopu(bean.getData().getMessage());
            tvSignin.setText("已签到");
            tvSignin.setTextColor(getResources().getColor(R.color.app_666));
            tvSignin.setBackgroundResource(R.drawable.shape_bg_signin_2);
            tvSignin.setClickable(false);
            tvFaceCount.setText(bean.getData().getCredit1());
            // The streak is raised locally, for example from 4 to 5, instead of being fetched
            // again; the next onResume replaces it with the server's day value.
            signinDays = signinDays + 1;
            tvSigninInfo.setText("已连续签到" + signinDays + "天，继续加油哦！");
        }
    }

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
     * Fades the image from fully opaque to fully transparent in 500 ms through the listed alpha
     * steps, then hides it.
     */
    public static void propetyAnim2(final ImageView iv) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(iv, "alpha", 1.0f, 0.9F,
                0.7F, 0.5F, 0.2F, 0.0F);
        anim.setDuration(500);// 动画持续时间
        anim.setRepeatCount(0);// 动画的重复次数
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Set to GONE only when the animation ends; if it is cancelled, the view stays
                // visible at whatever alpha it had reached.
                iv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


}
