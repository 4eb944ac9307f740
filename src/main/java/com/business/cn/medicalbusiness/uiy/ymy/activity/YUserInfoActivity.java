/*
 * Runs the personal-centre screen: each onResume asks YUserInfoPresenter for the profile, and
 * onMeSuccess fills the avatar, nickname, age and gender views. Taps routed to onClick open text
 * editors for name and age, an address list, a gender dialog that posts the choice at once, a
 * camera-or-gallery menu, or a logout confirmation. An image picked from that menu comes back
 * through onActivityResult and is uploaded. Every request carries the same user_id, client,
 * session, clientkey and time map built from LoginHelper, and results come back through the
 * YUserInfoView callbacks. pathHead is shared between the upload and onMeAvatarSuccess, which
 * shows the local file once the server accepts it.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.SPUserData;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.UserInfoBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.dialogView.YUserSexDialog;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.db.CacheManager;
import com.orhanobut.logger.Logger;

import crossoverone.statuslib.StatusUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:个人中心
 */
public class YUserInfoActivity extends IBaseActivity<YUserInfoView, YUserInfoPresenter> implements YUserInfoView {
    /**
     * These fields are assigned by YUserInfoActivity_ViewBinding; the last three are also click
     * targets.
     */
    CircleImageView userImg;
    TextView tvUserName;
    TextView tvUserLevel;
    TextView etName;
    TextView etAge;
    TextView tvSex;
    LinearLayout layoutBtnSex;
    LinearLayout layoutBtnAddress;
    SuperButton sbtnRetun;

    /**
     * Holds the intent extras. initView reads "level" from them, so the screen must be started
     * with an extras bundle.
     */
    Bundle bundle;
    String level;
    /**
     * The camera and gallery pickers share this request code, so onActivityResult handles both in
     * one case.
     */
    public static final int CHOOSE_PHOTO_1 = 1001;
    /**
     * Replaced wholesale by the picker result in onActivityResult.
     */
    private List<LocalMedia> selectHead = new ArrayList<>();

    @Override
    protected YUserInfoPresenter createPresenter() {
        return new YUserInfoPresenter();
    }

    /**
     * Receives the debounced clicks that YUserInfoActivity_ViewBinding attaches to the five
     * profile rows and the logout button. Edited name and age values reach this screen again
     * through the profile reload in onResume when the editor closes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_head:
                showBottomMenu(choosePhotos, R.id.layout_btn_head);
                break;
            case R.id.layout_btn_name:
                Bundle bundle1 = new Bundle();
                // sign 1 tells YUserInfoTextActivity it is editing the name; the age branch passes
                // 2, and both pass the current text under "name".
                bundle1.putInt("sign", 1);
                bundle1.putString("name", etName.getText().toString().trim());
                $startActivity(YUserInfoTextActivity.class, bundle1);
                break;
            case R.id.layout_btn_age:
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", etAge.getText().toString().trim());
                bundle2.putInt("sign", 2);
                $startActivity(YUserInfoTextActivity.class, bundle2);
                break;
            case R.id.layout_btn_sex:
                YUserSexDialog dialog = new YUserSexDialog(getMe());
                // Preselects the matching check mark: "男" marks the first option, any other
                // non-empty text marks the second, and empty text leaves the dialog's own
                // defaults.
                if (!TextUtils.isEmpty(tvSex.getText().toString().trim())) {
                    if (tvSex.getText().toString().trim().equals("男")) {
                        dialog.getImg_nan().setImageResource(R.drawable.detail_selection);
                        dialog.getImg_nv().setImageResource(R.drawable.detail_unchecked);
                    } else {
                        dialog.getImg_nv().setImageResource(R.drawable.detail_selection);
                        dialog.getImg_nan().setImageResource(R.drawable.detail_unchecked);
                    }
                }
                dialog.getLayout_btn_nan().setOnClickListener(v -> {
                    dialog.getImg_nan().setImageResource(R.drawable.detail_selection);
                    dialog.getImg_nv().setImageResource(R.drawable.detail_unchecked);
                    dialog.dismiss();
                    // The label changes before the request finishes; onMeGenderSuccess only shows
                    // the server message.
                    tvSex.setText("男");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client", "android");
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey", "android");
                    // Gender code 1 goes with "男", and the other handler sends 2 with "女".
                    map.put("gender", 1);
                    map.put("time", TimeUtils.getTime10());

                    mPresenter.onMeGenderData(map);
                });
                dialog.getLayout_btn_nv().setOnClickListener(v -> {
                    dialog.getImg_nv().setImageResource(R.drawable.detail_selection);
                    dialog.getImg_nan().setImageResource(R.drawable.detail_unchecked);
                    dialog.dismiss();
                    tvSex.setText("女");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client", "android");
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey", "android");
                    map.put("gender", 2);
                    map.put("time", TimeUtils.getTime10());

                    mPresenter.onMeGenderData(map);
                });
                dialog.show();
                break;
            case R.id.layout_btn_address:
                Bundle bundle = new Bundle();
                // Passes sign 1 to YAddressListActivity.
                bundle.putInt("sign", 1);
                $startActivity(YAddressListActivity.class, bundle);
                break;
            case R.id.sbtn_retun:
                SelectDialog.show(getMe(), "提示", "确定要退出吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the shared preferences, the stored user data and the OkGo cache,
                        // logging the result of the cache clear. It then starts the login screen
                        // before asking the activity manager to pop every activity except
                        // PasswardLoginActivity.
                        SPUtil.clear();
                        LoginHelper.getUserInfo();
                        SPUserData.clearSPUserData();
                        Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());

                        startActivity(new Intent(getMe(), PasswardLoginActivity.class));
                        MyApplication.getInstance().getActivityManager().
                                popAllActivityExceptOne(PasswardLoginActivity.class);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                break;
        }
    }

    //底部上拉列表
    private String[] choosePhotos = {"拍照", "选择相册中的照片"};

    /**
     * Only the head-row ID does anything; any other idRes shows the menu but ignores the choice.
     */
    private void showBottomMenu(String[] choose_photos, int idRes) {
        BottomMenu.show(YUserInfoActivity.this, choose_photos, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if (idRes == R.id.layout_btn_head) {
                    switch (index) {
                        case 0:
                            // Takes a single photo with a square 18:18 crop and compression, and
                            // returns it under CHOOSE_PHOTO_1.
                            PictureSelector //选择图片
                                    .create(YUserInfoActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .theme(themeId)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .previewImage(true)
                                    .isCamera(true)
                                    .enableCrop(true)
                                    .compress(true)
                                    .scaleEnabled(true)
                                    .freeStyleCropEnabled(true)
                                    .withAspectRatio(18, 18)
                                    .openClickSound(false)
                                    .previewEggs(false)
                                    .minimumCompressSize(100)
                                    .forResult(CHOOSE_PHOTO_1);
                            break;
                        case 1:
                            PictureSelector //选择图片
                                    .create(YUserInfoActivity.this)    // 进入相册
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(themeId)
                                    .selectionMode(PictureConfig.SINGLE)  //多选 or 单选
                                    .imageSpanCount(4)     // 每行显示个数
                                    .previewImage(true) //是否可预览图片
                                    .isCamera(true)  //是否显示拍照按钮
                                    .enableCrop(true)//是否裁剪
                                    .compress(true)// 是否压缩
                                    .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                                    .scaleEnabled(true)// 图片手势缩放
                                    .withAspectRatio(18, 18)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .minimumCompressSize(100) // 小于100kb 的图片不压缩
                                    .forResult(CHOOSE_PHOTO_1);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The picker theme is set in initView to picture_default_style; until then it is 0.
     */
    private int themeId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving pathHead and the avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO_1:
                    selectHead = PictureSelector.obtainMultipleResult(data);
                    // With single selection the list holds one entry. The loop uploads each entry,
                    // and pathHead keeps the last one.
                    for (LocalMedia media : selectHead) {
                        Log.i("图片-----》", media.getPath());
                        // Chooses the file to upload: a cropped-only image uses the crop path, any
                        // compressed image uses the compressed path, and anything else uses the
                        // original. A cropped and compressed photo therefore uploads
                        // getCompressPath().
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            pathHead = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            pathHead = media.getCompressPath();
                        } else {
                            // 原图
                            pathHead = media.getPath();
                        }

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());

                        // The image path goes as a separate argument alongside the field map.
                        mPresenter.onMeAvatarData(map, pathHead);
                    }
                    break;
            }
        }

    }

    /**
     * Local path of the last picked image, written before the upload and read by onMeAvatarSuccess
     * to display it.
     */
    String pathHead = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Status bar colouring is applied only from API 21; earlier versions keep the default bar.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white), -2);
            StatusUtil.setSystemStatus(this, false, true);//true表示半透明状态栏,false表示透明状态栏
        }

        setTitleBar("个人中心");

        // This is a static setting, so it applies to every kongzue dialog shown after this point,
        // not just this screen's.
        DialogSettings.style = 2;//IOS
        bundle = getIntent().getExtras();
        // A missing "level" yields null, shown as "v null"; a level of "3" shows "v 3".
        level = bundle.getString("level");
        tvUserLevel.setText("v " + level);

        themeId = R.style.picture_default_style;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoggerUtils.e("onResume()执行获取个人中心数据");
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());

        mPresenter.onMeData(map);
    }

    @Override
    public Context _getContext() {
        // Gives the presenter this activity as its Context.
        return getMe();
    }

    @Override
    public void onMeSuccess(UserInfoBean data) {
        GlideUtil.ImageLoad(getMe(), data.getData().getAvatar(), userImg);
        // An empty or "0" nickname or year is displayed as blank; the gender text comes unchanged
        // from the server's gender_name.
        tvUserName.setText(!TextUtils.isEmpty(data.getData().getNickname()) && !data.getData().getNickname().equals("0") ? data.getData().getNickname() : "");
        etName.setText(!TextUtils.isEmpty(data.getData().getNickname()) && !data.getData().getNickname().equals("0") ? data.getData().getNickname() : "");
        etAge.setText(!TextUtils.isEmpty(data.getData().getYear()) && !data.getData().getYear().equals("0") ? data.getData().getYear() : "");
        tvSex.setText(data.getData().getGender_name());
    }

    @Override
    public void onMeAvatarSuccess(MsgBean data) {//头像的返回
        LoggerUtils.d("图片的地址=" + pathHead);
        Glide.with(this).load(pathHead).into(userImg);
        RxToast.success(data.getMsg());
    }

    @Override
    public void onMeNickNameSuccess(MsgBean data) {

    }

    @Override
    public void onMeYearSuccess(MsgBean data) {

    }

    @Override
    public void onMeGenderSuccess(MsgBean data) {//性别
        RxToast.success(data.getMsg());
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

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_user;
    }
}
