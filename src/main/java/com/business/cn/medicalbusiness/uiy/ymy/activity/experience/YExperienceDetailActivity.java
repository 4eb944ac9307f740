/*
 * Shows one shared case entry, picked by the "experience_id" intent extra, and lets the user like,
 * edit, make private, share, delete or report it. Data comes first from an okgo cache entry keyed
 * by that id, then from a server request sent on every resume. Both sources pass through
 * initHomeData, which stores the bean in detailsCaseBean and fills the header, counters, like icon
 * and web view. Like, privacy and delete requests go to the presenter, and their success callbacks
 * change the stored bean's flags and counters in place instead of reloading. The top-right menu
 * dims the window through toggleBright while it is open, and sharing opens a bottom sheet whose
 * buttons pass the detail URL to ShareUtil.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.ShareUtil;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.DeleteExperienceBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YDoctorDetailsCaseBean;
import com.business.cn.medicalbusiness.utils.AnimUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.LogoutDialog;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chinalwb.are.render.AreTextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the presenter's view callbacks, CommonPopupWindow.ViewInterface so the share sheet
 * can call getChildView, and View.OnClickListener for the items of the top-right menu.
 */
public class YExperienceDetailActivity extends IBaseActivity<YExperienceDetailActivityView, YExperienceDetailPresnter>
        implements YExperienceDetailActivityView, CommonPopupWindow.ViewInterface, View.OnClickListener {
    @BindView(R.id.top_left_Text)
    TextView topLeftText;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_Text)
    TextView topRightText;
    @BindView(R.id.top_right_image)
    ImageView topRightImage;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.ll_experience_project)
    LinearLayout llExperienceProject;
    @BindView(R.id.riv_user_cion)
    RoundedImageView rivUserCion;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_update_experience)
    TextView tvUpdateExperience;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.rec_right_icon)
    RoundedImageView rivLeftIcon;
    @BindView(R.id.web_view_Custom)
    BridgeWebView webviewContent;
    @BindView(R.id.tv_item_hospital)
    TextView tvItemHospital;
    @BindView(R.id.tv_item_distance)
    TextView tvItemDistance;
    @BindView(R.id.tv_look_count)
    TextView tvLookCount;
    @BindView(R.id.tv_love_count)
    TextView tvLoveCount;

    /**
     * DURATION, START_ALPHA and END_ALPHA set the dimming animation: 500 ms between window alpha
     * 0.7 and 1.
     */
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    /**
     * Last alpha written to the window by the animation.
     */
    private float bgAlpha = 1f;
    /**
     * False while the window is at full brightness, so the next toggleBright dims it; the end
     * listener flips it to true once the dim finishes, so the following call brightens.
     */
    private boolean bright = false;
    private AnimUtil animUtil;
    /**
     * Items of the top-right menu, looked up again on every showPop because each call inflates a
     * new content view.
     */
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;

    /**
     * Created once in initMoreAction and reused; only its content view is replaced on each
     * showPop.
     */
    private PopupWindow mPopupWindow;
    /**
     * Case id read from the intent; it is the cache-key suffix and the "id" in every request this
     * screen sends.
     */
    private String strExperienceId;
    /**
     * Share bottom sheet, rebuilt on each showShare unless one is already showing.
     */
    private CommonPopupWindow popupWindow;

    /**
     * Data last rendered. It stays null until the cache or the server supplies it; the menu,
     * project and like clicks are ignored while it is null.
     */
    YDoctorDetailsCaseBean detailsCaseBean;

    @BindView(R.id.ll_love)
    LinearLayout llLove;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.iv_look)
    ImageView ivLook;

    @BindView(R.id.areTextView)
    AreTextView areTextView;

    @Override
    protected YExperienceDetailPresnter createPresenter() {
        return new YExperienceDetailPresnter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_experience_detail;
    }


    /**
     * initIntent runs last so strExperienceId is set before initHomeData builds the cache key from
     * it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTilte();
        initMoreAction();
        initIntent();
    }

    /**
     * Requests the details again on each resume; the reply reaches onCaseDetailsSuccess and
     * replaces whatever the cache showed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("id", strExperienceId);
        params.put("lat", LoginHelper.getLocationInfo().getLatitude());
        params.put("lng", LoginHelper.getLocationInfo().getLontitude());
        mPresenter.onCaseDetailsData(params);
    }

    /**
     * With no "experience_id" extra the id stays null, and Java string concatenation makes the
     * cache key "Main_case_Data" + "null".
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            strExperienceId = intent.getExtras().getString("experience_id");
        }
        // Renders the cached copy at once, if there is one, so the page has content before the
        // server replies.
        initHomeData(1, null);
    }

    private void initMoreAction() {
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
    }

    private void initTilte() {
        topTitle.setText("案例分享");
        topRightImage.setImageResource(R.drawable.more_point_icon);
        topRightImage.setVisibility(View.VISIBLE);
        topRightView.setVisibility(View.VISIBLE);

        // From API 21 WebView blocks http resources inside https pages by default. Detail pages
        // may still show http images and video, but http scripts stay blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webviewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Mode 1 reads the cached bean for this id; any other mode takes the given bean. On a cache
     * miss detailsCaseBean keeps its old value, null on first load, so nothing is drawn. In mode 2
     * a null bean clears detailsCaseBean and leaves the views as they were, which also makes the
     * menu, project and like clicks do nothing.
     */
    private void initHomeData(int i, YDoctorDetailsCaseBean bean) {
        CacheEntity<YDoctorDetailsCaseBean> orgData;
        if (i == 1) {
            // For id "42" the key is "Main_case_Data42".
            orgData = CacheManager.getInstance().get("Main_case_Data" + strExperienceId,
                    YDoctorDetailsCaseBean.class);

            if (orgData != null) {
                detailsCaseBean = orgData.getData();
            }
        } else {
            detailsCaseBean = null;
            detailsCaseBean = bean;
        }

        if (detailsCaseBean != null) {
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

            // Only the value "1" shows the filled heart; any other value shows the empty one.
            if (detailsCaseBean.getData().getIsLove().equals(String.valueOf(1))) {
                ivLove.setImageResource(R.drawable.d_like_true);
            } else {
                ivLove.setImageResource(R.drawable.d_like_false);
            }

            // The web view is loaded only when a detail URL is present; otherwise it keeps any
            // page it already shows.
            if (!TextUtils.isEmpty(detailsCaseBean.getData().getDetail_url())) {
                webviewContent.loadUrl(detailsCaseBean.getData().getDetail_url());
            }

            // allshow "0" hides the update link; showPop reads the same flag to hide the edit,
            // privacy and delete items.
            if (detailsCaseBean.getData().getAllshow().equals("0")) {
                tvUpdateExperience.setVisibility(View.GONE);
            } else {
                tvUpdateExperience.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Back closes the screen. The other three need loaded data: the top-right view opens the menu,
     * the project row opens YAddExperienceActivity in edit mode (is_creat_experience false) with
     * the goods id and case id, and the heart row sends a like toggle.
     */
    @OnClick({R.id.top_left_view, R.id.top_right_view, R.id.ll_experience_project, R.id.ll_love})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                //点击主体，出现右上角的弹窗
                if (detailsCaseBean == null) {
                    break;
                }
                // Every opening of the menu is paired with one toggleBright here, and the dismiss
                // listener runs the other one, so the bright flag stays in step with the window.
                showPop();
                toggleBright();
                break;
            case R.id.ll_experience_project:
                if (detailsCaseBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_creat_experience", false);
                bundle.putString("experience_good_sid", detailsCaseBean.getData().getGoodsid());
                bundle.putString("experience_sid", detailsCaseBean.getData().getId());
                $startActivityFinish(YAddExperienceActivity.class, bundle);
                break;
            case R.id.ll_love:
                if (detailsCaseBean == null) {
                    break;
                }
                // The request carries only the case id and no target state;
                // onUpdateLoveStatusSuccess flips the local flag after the server answers.
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                map.put("id", strExperienceId);

                mPresenter.onUpdateCaseLoveStatus(map);
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    /**
     * Mode 2 makes the server reply replace the cached or earlier data.
     */
    @Override
    public void onCaseDetailsSuccess(YDoctorDetailsCaseBean bean) {
        initHomeData(2, bean);
    }

    /**
     * Flips isLove and moves the count by one based on the flag held before the reply. Example:
     * isLove "1" and number "5" become "0" and "4". The count string is parsed as an int.
     */
    @Override
    public void onUpdateLoveStatusSuccess(MsgBean bean) {
        if (detailsCaseBean.getData().getIsLove().equals("1")) {
            detailsCaseBean.getData().setIsLove(String.valueOf(0));
            ivLove.setImageResource(R.drawable.d_like_false);
            String number = detailsCaseBean.getData().getNumber();
            detailsCaseBean.getData().setNumber(String.valueOf(Integer.parseInt(number) - 1));
            tvLoveCount.setText(String.valueOf(Integer.parseInt(number) - 1));
        } else {
            detailsCaseBean.getData().setIsLove(String.valueOf(1));
            ivLove.setImageResource(R.drawable.d_like_true);
            String number = detailsCaseBean.getData().getNumber();
            detailsCaseBean.getData().setNumber(String.valueOf(Integer.parseInt(number) + 1));
            tvLoveCount.setText(String.valueOf(Integer.parseInt(number) + 1));
        }
    }

    /**
     * Flips the stored isprivate flag, so the next showPop labels tv_3 with the opposite action.
     */
    @Override
    public void onUpdatePrivateStatusSuccess(MsgBean bean) {
        if (detailsCaseBean.getData().getIsprivate().equals("0")) {
            detailsCaseBean.getData().setIsprivate(String.valueOf(1));
            RxToast.info("已设置为私密");
        } else {
            detailsCaseBean.getData().setIsprivate(String.valueOf(0));
            RxToast.info("已设置为公开");
        }
    }

    @Override
    public void onDeleteExperienceSuccess(DeleteExperienceBean bean) {
        RxToast.success("删除成功");
        finish();
    }

    /**
     * The presenter calls this when the session is rejected; the user is sent back to the login
     * screen.
     */
    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }


    /**
     * A new content view is inflated each time so the labels match the current flags. The
     * transparent background together with outside touch lets a tap outside close the menu, which
     * fires the dismiss listener; the menu drops down from the top-right image, shifted 100 px
     * left.
     */
    @SuppressLint("InflateParams")
    private void showPop() {
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_more, null));
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(topRightImage, -100, 0);
        // Undoes the dim started in onViewClicked whenever the menu closes, whether by a tap
        // outside or by an item calling dismiss.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        tv_1 = mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv_2 = mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv_3 = mPopupWindow.getContentView().findViewById(R.id.tv_3);
        tv_4 = mPopupWindow.getContentView().findViewById(R.id.tv_4);
        tv_5 = mPopupWindow.getContentView().findViewById(R.id.tv_5);
        tv_6 = mPopupWindow.getContentView().findViewById(R.id.tv_6);

        // For allshow "0" only like, share and report stay visible; edit, privacy and delete are
        // hidden.
        if (detailsCaseBean.getData().getAllshow().equals("0")) {
            tv_1.setVisibility(View.GONE);
            tv_3.setVisibility(View.GONE);
            tv_5.setVisibility(View.GONE);
        } else {
            tv_1.setVisibility(View.VISIBLE);
            tv_3.setVisibility(View.VISIBLE);
            tv_5.setVisibility(View.VISIBLE);
        }

        // The like and privacy labels name the action that the current flag allows, the opposite
        // of the present state.
        if (detailsCaseBean.getData().getIsLove().equals("1")) {
            tv_2.setText("取消收藏");
        } else {
            tv_2.setText("收藏");
        }

        if (detailsCaseBean.getData().getIsprivate().equals("0")) {
            tv_3.setText("设为私密");
        } else {
            tv_3.setText("设为公开");
        }

        // All six items are handled in onClick(View).
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
    }


    /**
     * The animator always runs from 0.7 to 1.0. With bright false the alpha is 1.7 - progress,
     * going 1.0 to 0.7 (dimming); with bright true it is progress itself, going 0.7 to 1.0.
     */
    private void toggleBright() {
        //  三个参数分别为：起始值 结束值 时长
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //  未变亮时反向取值，使背景由亮变暗
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA) - progress;
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //  在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity window itself and sets FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Handles the top-right menu items; every item except report closes the menu first, which
     * restores the brightness through the dismiss listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens YPublishExperienceActivity in edit mode, passing the case id, title and
            // content.
            case R.id.tv_1:         //编辑
                mPopupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_creat_experience", false);
                bundle.putString("experience_id", detailsCaseBean.getData().getId());
                bundle.putString("experience_title", detailsCaseBean.getData().getTitle());
                bundle.putString("experience_content", detailsCaseBean.getData().getContent());
                $startActivityFinish(YPublishExperienceActivity.class, bundle);
                break;
            // Sends the same like toggle as the heart row; the reply also goes to
            // onUpdateLoveStatusSuccess.
            case R.id.tv_2:        //收藏
                mPopupWindow.dismiss();
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                map.put("id", strExperienceId);

                mPresenter.onUpdateCaseLoveStatus(map);
                break;
            case R.id.tv_3:         //私密
                mPopupWindow.dismiss();
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map2.put("client", "android");
                map2.put("session", LoginHelper.getLonginData().getData().getSession());
                map2.put("clientkey", "android");
                map2.put("time", TimeUtils.getTime10());
                map2.put("id", strExperienceId);

                // Asks for the opposite of the current flag, "0" to "1" and any other value to
                // "0"; the local flag changes only in onUpdatePrivateStatusSuccess.
                if (detailsCaseBean.getData().getIsprivate().equals("0")) {
                    map2.put("isprivate", String.valueOf(1));
                } else {
                    map2.put("isprivate", String.valueOf(0));
                }
                mPresenter.onUpdateCasePrivateStatu(map2);
                break;
            case R.id.tv_4:         //分享
                mPopupWindow.dismiss();
                showShare();
                break;
            case R.id.tv_5:     //删除
                mPopupWindow.dismiss();
                // The delete request is sent only after the confirm button; the cancel handler
                // does nothing. On success onDeleteExperienceSuccess closes the screen.
                SelectDialog.show(getMe(), "提示", "确定要删除选中的草稿吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoggerUtils.e("选择好的id：" + strExperienceId);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("id", strExperienceId);
                        mPresenter.deleteExperience(map);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case R.id.tv_6:      //举报
                showReportDialog();
                break;
        }


    }


    //展示举报dialog
    private void showReportDialog() {
        Dialog dialog = new LogoutDialog(YExperienceDetailActivity.this, R.style.OwnDialog);
        View view1 = getLayoutInflater().inflate(R.layout.dialog_report, null);
        TextView tv_1 = view1.findViewById(R.id.tv_1);
        TextView tv_2 = view1.findViewById(R.id.tv_2);
        TextView tv_3 = view1.findViewById(R.id.tv_3);
        TextView tv_4 = view1.findViewById(R.id.tv_4);
        TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        dialog.setContentView(view1);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //dialog显示在底部
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        //宽度填满，高度设置为内容适应
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });

        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Returns early if the share sheet is already open, so repeated taps do not stack sheets. The
     * layout is inflated here only to measure its height; the builder inflates its own copy at
     * that height and gives it to getChildView, because this activity is passed as its view
     * listener.
     */
    private void showShare() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            return;
        }
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);


        popupWindow = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        // Anchored to the content root and aligned to the bottom of the screen.
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }


    /**
     * For the share layout, one UMWeb built from the detail URL is shared by all five buttons;
     * each button closes the sheet, then calls the ShareUtil method for its target. Other layout
     * ids are ignored.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_share:
                //分享
                final UMWeb umWeb = new UMWeb(detailsCaseBean.getData().getDetail_url());
                umWeb.setTitle("示例应用");
                umWeb.setDescription("示例应用");
                view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXManyUrl(YExperienceDetailActivity.this, umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXUrl(YExperienceDetailActivity.this, umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQUrl(YExperienceDetailActivity.this, umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQZONEUrl(YExperienceDetailActivity.this, umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWBUrl(YExperienceDetailActivity.this, umWeb);
                    }
                });
                break;
            default:
                break;
        }
    }
}
