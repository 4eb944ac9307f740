/*
 * Drives a merchant sign-up form: on start it asks the presenter for apply data, whose category
 * list later fills the type popup; parses a bundled province/city/area JSON on a worker thread;
 * and requests runtime permissions. The user fills text fields and picks a category, a region from
 * a three-level picker, a logo and a licence image through PictureSelector, and an introduction
 * returned by SMyexplainActivity. Submitting validates the fields, sends them with the two image
 * paths to getPersonData, and on success chains an IM token request and a RongIM connect before
 * opening SMainActivity. Leaving asks for confirmation, then onChangeData replaces the stored
 * login and follows the same token-and-connect chain to YMainActivity. Every request map carries
 * the stored login's id and session plus client, clientkey and time.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.base.RongYunContext;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.adapter.CategoryAdapter;
import com.business.cn.medicalbusiness.ui.adapter.ComLeftAdapter;
import com.business.cn.medicalbusiness.ui.adapter.ComRightAdapter;
import com.business.cn.medicalbusiness.ui.login.bean.BackBean;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.ui.login.bean.RegisterPwdBean;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;
import com.business.cn.medicalbusiness.uis.smy.activity.SMyexplainActivity;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ypage.bean.JsonBean;
import com.business.cn.medicalbusiness.utils.GetJsonDataUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.SoftHideKeyBoardUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.db.CacheManager;
import com.orhanobut.logger.Logger;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * As loginView it receives every presenter callback; as CommonPopupWindow.ViewInterface it gets
 * getChildView when the type popup inflates its layout.
 */
public class RegisterActivity extends IBaseActivity<loginView, loginPresenter> implements loginView, CommonPopupWindow.ViewInterface {
    EditText tvPhone;
    EditText tvComName;

    @BindView(R.id.img_licence)
    ImageView imgLicence;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    /**
     * Only the category item click in getChildView sets this text, and it sets categoryBean at the
     * same time, so a non-empty value means a category object exists.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    EditText tvName;
    /**
     * Holds only the picked city name, not province or area; submission checks this text to decide
     * whether a region was chosen.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;

    /**
     * Request code for the logo picker; its result fills pathHead and imgLogo in onActivityResult.
     */
    public static final int CHOOSE_PHOTO_1 = 1001;//选择Logo图片
    /**
     * Request code for the licence picker; its result fills pathCer and imgLicence.
     */
    public static final int CHOOSE_PHOTO_2 = 1002;//选择许可证图片
    private List<LocalMedia> selectHead = new ArrayList<>();
    /**
     * File path of the logo to upload; an empty string means none chosen and blocks submission.
     */
    String pathHead = "";
    private List<LocalMedia> selectCer = new ArrayList<>();
    /**
     * File path of the licence to upload; empty blocks submission just like pathHead.
     */
    String pathCer = "";
    /**
     * Order matters: showBottomMenu treats index 0 as the camera and index 1 as the gallery.
     */
    private String[] choosePhotos = new String[]{"拍照", "选择相册中的照片"};//弹出 选择 照片(相机)
    /**
     * Images and videos from the explain screen; they are handed back to it on reopen so earlier
     * picks persist, and replaced as a whole by its result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectVideoList = new ArrayList<>();
    private int themeId;
    /**
     * Introduction text returned by the explain screen; it must be non-empty to submit, while desc
     * is what goes into the request.
     */
    private String Summary = "";
    private String desc = "";
    /**
     * These three and 1013 are matched against the result code, not the request code, in
     * onActivityResult.
     */
    public static final int onActivityResult_To_ComName = 1010;
    public static final int onActivityResult_To_PhoneName = 1011;
    public static final int onActivityResult_To_Phone = 1012;
    /**
     * The explain screen is started with this as its request code, so its data is read only when
     * that screen also finishes with result code 1013.
     */
    public static final int onActivityResult_To_VIDEO = 1013;

    private CommonPopupWindow popupWindow;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected loginPresenter createPresenter() {
        return new loginPresenter();
    }

    /**
     * Confirm sends onChangeData, whose success in onChangeSuccess swaps the stored login and
     * reconnects IM for the user side; cancel does nothing and the form stays open.
     */
    private void showSwitchDialog() {
        SelectDialog.show(getMe(), "提示", "确定要返回到用户端吗？", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                HashMap<String, Object> map = new HashMap<>();
                map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                mPresenter.onChangeData(map);

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("欢迎入驻");
        SoftHideKeyBoardUtil.assistActivity(this);
        // Must be set before any picker opens, because showBottomMenu passes it as the picker
        // theme.
        themeId = R.style.picture_default_style;
        // This listener does not open the dialog itself: it first calls onBackData, and the dialog
        // appears from onBackSuccess.
        top_left_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoggerUtils.e("456456456-1-");


                HashMap<String, Object> map = new HashMap<>();
                map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                mPresenter.onBackData(map);
            }
        });

        // Same request shape as the back listener; only the presenter method differs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        // The answer arrives in onApplySuccess and supplies categoryList; until it does, the type
        // popup shows only the empty notice.
        mPresenter.onApplyData(map);

        // The region lists are built off the main thread and swapped in together on it, so they
        // stay index-aligned (options1Items i, options2Items i, options3Items i) for
        // showPickerView, which reads them by those shared indices.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

        // Runs while the JSON parse may still be in progress; neither step depends on the other.
        getPersimmions();
    }

    @Override
    public void onChangeSuccess(LoginBean bean) {
        // Order matters: prefs and the OkGo cache are cleared first, then the new login is saved,
        // so the clear cannot wipe it before the token request reads LoginHelper.
        SPUtil.clear();
        Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());
        LoggerUtils.d("保存Login信息:" + SPUtil.saveObjectToShare("user_login", bean));
        SPUtil.saveInt("isUser", 1);
        // This map keys the id as user_id, unlike the merch_id used by the other requests here.
        HashMap<String, Object> mapU = new HashMap<String, Object>();
        mapU.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        mapU.put("client", "android");
        mapU.put("session", LoginHelper.getLonginData().getData().getSession());
        mapU.put("clientkey", "android");
        mapU.put("time", TimeUtils.getTime10());
        mPresenter.onIMtokenUserData1(mapU);


    }

    /**
     * Reached from the top-left listener after onBackData succeeds; the confirmation dialog
     * follows.
     */
    @Override
    public void onBackSuccess(BackBean bean) {
        showSwitchDialog();
    }

    @Override
    public void onIMtokenUserSuccess1(IMToKenBean bean) {
        // The token is stored under RY_TOKEN before connecting, so it is kept even if the connect
        // fails.
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN", bean.getData().getToken());//IM服务器token
        editor.apply();
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {//登录成功后
                LoggerUtils.d("获取融云im的token成功:" + s);
                SPUtil.saveString("userid", s);//融云userid
                SPUtil.saveString("isLogin", "1");//1登录
                // The main screen is started first, and only then are the other activities popped,
                // keeping YMainActivity.
                $startActivity(YMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(YMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                RxToast.error("登录IM融云出错:" + e);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + e);
            }

            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 无效");
                LoggerUtils.d("获取融云im的token失败: Token 无效");
            }
        });
    }

    /**
     * These loginView callbacks belong to the login flow and do nothing on this screen.
     */
    @Override
    public void onMsgSuccess(CptChaBean captchaBean) {

    }

    @Override
    public void onLoginSuccess(LoginBean bean) {

    }

    @Override
    public void onAddressSuccess(String s) {

    }

    @Override
    public void onRegisterFirstSuccess(RegisterPwdBean registerFirstBean) {

    }

    @Override
    public void onIMtokenUserSuccess(IMToKenBean bean) {

    }

    @Override
    public void onPhoneUserSuccess(PhoneCodeBean bean) {

    }


    /**
     * Returns true for every key, so the default handling, including finishing on back, never
     * runs; a back key-down opens the confirm dialog instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            showSwitchDialog();
        }
        return true;
    }

    /**
     * Region names set by the picker; each is null until a pick, and a pick can set city or area
     * to an empty string.
     */
    private String area;
    private String province;
    private String city;

    private ApplyBean.DataBean.RegionBean.ChildBean childBean;
    ApplyBean.DataBean.CategoryBean categoryBean;

    /**
     * Dispatches taps by view id.
     */
    public void onClick(View view) {
        List<String> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        switch (view.getId()) {
            case R.id.layout_btn_type:
                showType();
                break;

            // Passes the current introduction and media lists so the explain screen reopens with
            // them; its answer returns through onActivityResult as onActivityResult_To_VIDEO.
            case R.id.layout_btn_jinajie:
                Intent intent = new Intent(getMe(), SMyexplainActivity.class);
                intent.putExtra("Summary", Summary);
                intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectList);
                intent.putParcelableArrayListExtra("selectVideoList", (ArrayList<? extends Parcelable>) selectVideoList);
                startActivityForResult(intent, onActivityResult_To_VIDEO);
                break;
            //提交
            case R.id.sbtn_submission:

                // Checks run in form order and stop at the first empty field, so only one warning
                // shows per tap.
                if (TextUtils.isEmpty(tvComName.getText().toString().trim())) {
                    RxToast.warning("单位昵称不可为空");
                    return;
                }
                // Because tvType is set only together with categoryBean, passing this check means
                // categoryBean is non-null for the cate parameter below.
                if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
                    RxToast.warning("医院类型不可为空");
                    return;
                }
                if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
                    RxToast.warning("联系人不可为空");
                    return;
                }
                if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    RxToast.warning("联系电话不可为空");
                    return;
                }
                // A province with no cities sets city, and so this text, to "", which fails here
                // even after a pick.
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    RxToast.warning("单位地址不可为空");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    RxToast.warning("范围详细地址不可为空");
                    return;
                }
                // pathHead and pathCer start empty and are set only from picker results, so these
                // checks mean both images were chosen.
                if (TextUtils.isEmpty(pathHead)) {
                    RxToast.warning("企业Logo不可为空");
                    return;
                }
                if (TextUtils.isEmpty(pathCer)) {
                    RxToast.warning("许可证不可为空");
                    return;
                }
                if (TextUtils.isEmpty(Summary)) {
                    RxToast.warning("医院简介不可为空");
                    return;
                }

                for (LocalMedia media : selectList) {
                    list.add(media.getCompressPath());
                }


                for (LocalMedia media : selectVideoList) {
                    if (media.isCompressed()) {

                        list1.add(media.getCompressPath());
                    } else {

                        list1.add(media.getPath());
                    }
                }
                // Same common fields as the other requests plus the form values; department is
                // always sent empty.
                HashMap<String, Object> map = new HashMap<>();
                map.put("client", "android");
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());

                map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("name", tvComName.getText().toString().trim());
                map.put("cate", categoryBean.getId());
                map.put("department", "");
                map.put("realname", tvName.getText().toString().trim());
                map.put("tel", tvPhone.getText().toString().trim());
                map.put("address", etAddress.getText().toString().trim());
                map.put("province", province);
                // Latitude and longitude come from LoginHelper's location info, not from the
                // picked region.
                map.put("lat", LoginHelper.getLocationInfo().getLatitude());
                map.put("lng", LoginHelper.getLocationInfo().getLontitude());
                map.put("city", city);
                map.put("area", area);
                map.put("desc", desc);


                // The two image paths go as separate arguments; success arrives in
                // onPersonSuccess.
                mPresenter.getPersonData(map, pathHead, pathCer);


                break;

            case R.id.layout_btn_address:
                showPickerView();
                break;
            // This case opens the dialog directly, unlike the initView listener, which goes
            // through onBackData first.
            case R.id.top_left_view://左上角返回
                LoggerUtils.e("456456456-2-");
                showSwitchDialog();
                break;
            // Both image views share one menu; the view id decides which request code the picker
            // result returns with.
            case R.id.img_licence:
                showBottomMenu(choosePhotos, R.id.img_licence);

                break;
            case R.id.img_logo:
                showBottomMenu(choosePhotos, R.id.img_logo);

                break;
        }
    }

    /**
     * The three picker levels, replaced as a set by initJsonData; they stay empty until that post
     * runs, so a picker opened earlier has no rows.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Reads province.json, builds the three index-aligned picker levels, and assigns all three on
     * the main thread once they are complete.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getMe(), "province.json");//获取assets目录下的json文件数据

        // A parse failure yields an empty or partial list, and the loops below then just build
        // fewer provinces.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        final ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();

        // Builds the two lower levels per province. For example, a province with cities A (areas
        // a1, a2) and B (area b1) appends [A, B] to items2 and [[a1, a2], [b1]] to
        // items3.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            items2.add(cityList);

            /**
             * 添加地区数据
             */
            items3.add(province_AreaList);
        }
        // Posting to the main looper makes all three assignments happen together on the UI thread,
        // where showPickerView reads them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = items2;
                options3Items = items3;
            }
        });
    }


    /**
     * Parses a JSON array one element at a time with Gson. Any exception stops the loop and the
     * entries parsed so far are returned; for example, a failure at index 3 returns items 0 to 2.
     * Input that is not a JSON array yields an empty list, and the result is never null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Builds a fresh picker on each call and feeds it the current three lists.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();
                // With options1=0 and options2=1, and a first province listing cities [A, B], city
                // is B; if that province lists no cities, city becomes "".
                city = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";
                // With the same picks and city B holding areas [b1], options3=0 gives b1; a city
                // with no areas gives "".
                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";
                // Only the city is shown, though province and area are kept for the submit
                // request.
                tvAddress.setText(city);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The lists must stay index-aligned, since the nested gets in the listener use one index
        // set across all three.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * idRes picks the request code (licence gives CHOOSE_PHOTO_2, logo gives CHOOSE_PHOTO_1) and
     * index picks camera (0) or gallery (1); any other id or index does nothing.
     */
    private void showBottomMenu(final String[] ss, final int idRes) {
        BottomMenu.show(this, ss, new OnMenuItemClickListener() {
            @Override
            public void onClick(String tex, int index) {
                switch (idRes) {
                    case R.id.img_licence:
                        switch (index) {
                            case 0:
                                // Camera capture with single selection, cropping with a free-style
                                // frame that starts square (18:18), and compression on.
                                PictureSelector.create(RegisterActivity.this)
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
                                        .forResult(CHOOSE_PHOTO_2);
                                break;
                            case 1:
                                // Gallery variant of the same crop and compression settings,
                                // showing four images per row.
                                PictureSelector.create(RegisterActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(themeId)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .imageSpanCount(4)
                                        .previewImage(true)
                                        .isCamera(true)
                                        .enableCrop(true)
                                        .compress(true)
                                        .freeStyleCropEnabled(true)
                                        .scaleEnabled(true)
                                        .withAspectRatio(18, 18)
                                        .minimumCompressSize(100)
                                        .forResult(CHOOSE_PHOTO_2);
                                break;
                        }
                        break;
                    case R.id.img_logo:
                        switch (index) {
                            case 0:
                                PictureSelector.create(RegisterActivity.this)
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
                                PictureSelector.create(RegisterActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(themeId)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .imageSpanCount(4)
                                        .previewImage(true)
                                        .isCamera(true)
                                        .enableCrop(true)
                                        .compress(true)
                                        .freeStyleCropEnabled(true)
                                        .scaleEnabled(true)
                                        .withAspectRatio(18, 18)
                                        .minimumCompressSize(100)
                                        .forResult(CHOOSE_PHOTO_1);
                                break;
                        }
                        break;
                }
            }
        });


    }


    /**
     * Switches on resultCode first: RESULT_OK routes picker results by request code, while 1010 to
     * 1013 are taken as result codes from the other screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case CHOOSE_PHOTO_1:
                        // With single selection the loop runs once; if it ran more often, the last
                        // item's path would win.
                        selectHead = PictureSelector.obtainMultipleResult(data);

                        for (LocalMedia media : selectHead) {
                            Log.i("图片-----》", media.getPath());
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                pathHead = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                pathHead = media.getCompressPath();
                            } else {
                                // 原图
                                pathHead = media.getPath();
                            }

                            LoggerUtils.d("图片的地址=" + pathHead);
                            // Shows the chosen file in the logo view, so what will be uploaded is
                            // visible.
                            Glide.with(this).load(pathHead).into(imgLogo);
                        }
                        break;
                    case CHOOSE_PHOTO_2:
                        // Same path choice as the logo branch, stored in pathCer for the licence.
                        selectCer = PictureSelector.obtainMultipleResult(data);

                        for (LocalMedia media : selectCer) {
                            Log.i("图片-----》", media.getPath());
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                pathCer = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                pathCer = media.getCompressPath();
                            } else {
                                // 原图
                                pathCer = media.getPath();
                            }
                            LoggerUtils.d("许可证图片的地址=" + pathCer);

                            Glide.with(this).load(pathCer).into(imgLicence);
                        }
                        break;
                }
                break;
            // Each of these fills one field from the name extra; a null intent leaves the field
            // unchanged.
            case onActivityResult_To_ComName:
                if (data != null) {

                    String returnedData = data.getStringExtra("name");
                    tvComName.setText(returnedData);
                }

                break;
            case onActivityResult_To_PhoneName:
                if (data != null) {

                    String returnedData = data.getStringExtra("name");
                    tvName.setText(returnedData);
                }

                break;
            case onActivityResult_To_Phone:
                if (data != null) {

                    String returnedData = data.getStringExtra("name");
                    tvPhone.setText(returnedData);
                }

                break;
            case onActivityResult_To_VIDEO:
                if (data != null) {

                    // Replaces desc, Summary and both media lists with what the explain screen
                    // returned.
                    desc = data.getStringExtra("desc");
                    Summary = data.getStringExtra("Summary");
                    selectVideoList = data.getParcelableArrayListExtra("selectVideoList");
                    selectList = data.getParcelableArrayListExtra("selectList");
                    LoggerUtils.e("返到json:" + desc);
                    LoggerUtils.e("返到的數據圖片:" + selectList.size());
                    LoggerUtils.e("返到的數據視頻:" + selectVideoList.size());

                }

                break;

        }
    }

    /**
     * Returns early while the popup is showing, so repeated taps do not stack windows. The layout
     * is inflated once only to measure its height, which then sizes the builder's own copy; the
     * builder calls getChildView to fill it.
     */
    private void showType() {
        if (popupWindowType != null && popupWindowType.isShowing()) {
            return;
        }
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_type, null);
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowType = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // Anchored at the bottom of the content root, in line with the AnimUp style.
        popupWindowType.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

    }

    private CommonPopupWindow popupWindowType;

    CategoryAdapter categoryAdapter;
    ComLeftAdapter comLeftAdapter;
    ComRightAdapter comRightAdapter;
    RecyclerView recyclerCategory;
    List<ApplyBean.DataBean.CategoryBean> categoryList;


    /**
     * Called by CommonPopupWindow with the inflated view; only pw_type is handled.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_type:
                // With no categories yet (before onApplySuccess, or an empty list) it toasts and
                // leaves the popup's list unfilled.
                if (categoryList == null || categoryList.size() <= 0) {
                    RxToast.success("暂无类别");
                    return;
                }

                recyclerCategory = view.findViewById(R.id.recycler_category);
                LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager.setAutoMeasureEnabled(true);
                recyclerCategory.setLayoutManager(layoutManager);
                recyclerCategory.setNestedScrollingEnabled(false);
                recyclerCategory.setHasFixedSize(true);
                categoryAdapter = new CategoryAdapter(R.layout.type_item, categoryList);
                recyclerCategory.setAdapter(categoryAdapter);


                // A tap records and highlights the position, stores the category used as cate on
                // submit, shows its name and closes the popup.
                categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        categoryPosition = position;
                        categoryAdapter.refreshItem(categoryPosition);
                        categoryBean = (ApplyBean.DataBean.CategoryBean) adapter.getItem(position);
                        tvType.setText(categoryBean.getCatename());

                        popupWindowType.dismiss();

                    }
                });
                int left = 0;
                // Highlights the first row when the popup opens; this does not set categoryBean,
                // so nothing is chosen until a row is tapped.
                categoryAdapter.refreshItem(left);
                break;
        }
    }

    int currentPosition = 0;
    int currentPositionR = 0;
    int categoryPosition = 0;

    /**
     * Gives the presenter this activity as its context.
     */
    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Submission succeeded; this asks for the IM token, whose answer arrives in
     * onIMtokenComSuccess.
     */
    @Override
    public void onPersonSuccess(PersonBean personBean) {

        HashMap<String, Object> mapU = new HashMap<String, Object>();
        mapU.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        mapU.put("client", "android");
        mapU.put("session", LoginHelper.getLonginData().getData().getSession());
        mapU.put("clientkey", "android");
        mapU.put("time", TimeUtils.getTime10());
        mPresenter.onIMtokenComData(mapU);
    }

    /**
     * Only the category list is kept; it is read when the type popup opens.
     */
    @Override
    public void onApplySuccess(ApplyBean okGoBean) {
        categoryList = okGoBean.getData().getCategory();


    }

    /**
     * Same token-store-then-connect sequence as onIMtokenUserSuccess1, but success ends on
     * SMainActivity.
     */
    @Override
    public void onIMtokenComSuccess(IMToKenBean bean) {

        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN", bean.getData().getToken());//IM服务器token
        editor.apply();
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {//登录成功后
                LoggerUtils.d("获取融云im的token成功:" + s);
                SPUtil.saveString("userid", s);//融云userid
                SPUtil.saveString("isLogin", "1");//1登录
                $startActivity(SMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(SMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                RxToast.error("登录IM融云出错:" + e);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + e);
            }

            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 无效");
                LoggerUtils.d("获取融云im的token失败: Token 无效");
            }
        });

    }

    /**
     * Shows the server message, then sends the user back to login through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String e) {
        setAlerterMsg(e);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Every presenter error is shown as a toast; no state is changed.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    //权限
    private String permissionInfo;
    /**
     * Request code passed with the batched permission request.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Below API 23 nothing is requested. Location and camera are queued whenever not granted;
     * storage and phone state go through addPermission. One batched request is made only if the
     * list is non-empty.
     */
    @TargetApi(23)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();
            // 定位精确位置
            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.CAMERA);
            }
            // 读写权限
            if (addPermission(permissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Adds the permission and returns false when it is missing and no rationale should be shown;
     * returns true without adding it when it is already granted or a rationale should be shown.
     */
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Only delegates to super; the grant results are not inspected here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
