/*
 * Runs the screen for adding a doctor (extra "sign" equal to 1) or editing one (sign 2, with an
 * "id" extra), and gathers the form, avatar, three certificate images and an album of up to nine
 * pictures. initView asks the presenter for the title list, which arrives in onApplySuccess, and
 * in edit mode also for the doctor, which onDoctorSuccess writes into the form. Pictures come back
 * through onActivityResult: the album batch is uploaded at once and its server URLs kept in
 * photos. In edit mode single images are uploaded at once too and their URLs kept for the submit,
 * while add mode sends their local paths with the form. An RxBus DeleteImgBean subscription trims
 * photos when an album entry is deleted.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.event.DeleteImgBean;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.sdoctor.adapter.OfficesAdapter;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ZhiChengBean;
import com.business.cn.medicalbusiness.uis.smy.adapter.ExplainGridImageAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.FullyGridLayoutManager;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SoftHideKeyBoardUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 添加或编辑医生
 */


public class SAddDoctorActivity extends IBaseActivity<SAddDoctorView, SAddDoctorPresenter> implements SAddDoctorView, CommonPopupWindow.ViewInterface {

    @BindView(R.id.top_left_image)
    ImageView topLeftImage;
    @BindView(R.id.top_left_text)
    TextView topLeftText;
    @BindView(R.id.top_tv_status_bar)
    TextView topTvStatusBar;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    //职称
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.layout_btn_1)
    LinearLayout layoutBtn1;
    @BindView(R.id.layout_btn_2)
    LinearLayout layoutBtn2;
    @BindView(R.id.layout_btn_3)
    LinearLayout layoutBtn3;
    @BindView(R.id.et_desc_1)
    EditText etDesc1;
    @BindView(R.id.et_desc_2)
    EditText etDesc2;
    @BindView(R.id.et_desc_3)
    EditText etDesc3;

    /**
     * The three field inputs are optional: the submit check never looks at them, so empty strings
     * can be sent.
     */
    @BindView(R.id.et_field_1)
    EditText et_field1;
    @BindView(R.id.et_field_2)
    EditText et_field2;
    @BindView(R.id.et_field_3)
    EditText et_field3;
    @BindView(R.id.et_brief)
    EditText etBrief;
    RecyclerView recyclerOffices;
    @BindView(R.id.layout_btn_name)
    LinearLayout layoutBtnName;
    @BindView(R.id.layout_btn_title_name)
    LinearLayout layoutBtnTitleName;
    @BindView(R.id.recyclerview_pic)
    RecyclerView recyclerviewpic;
    @BindView(R.id.sbtn)
    SuperButton sbtn;


    //头像
    public static final int CHOOSE_PHOTO_1 = 1001;
    //相册
    public static final int CHOOSE_PIC = 999;
    //证书1
    public static final int CHOOSE_PIC_1 = 888;
    //证书2
    public static final int CHOOSE_PIC_2 = 887;
    //证书3
    public static final int CHOOSE_PIC_3 = 886;
    /**
     * Held so onDestroy can end the DeleteImgBean subscription.
     */
    protected Subscription rxBusSubscription;

    /**
     * The base activity takes this presenter as mPresenter, which every request in this class goes
     * through.
     */
    @Override
    protected SAddDoctorPresenter createPresenter() {
        return new SAddDoctorPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_add_door;
    }

    /**
     * Unsubscribes and nulls the RxBus subscription so no DeleteImgBean is delivered to a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    /**
     * 选择头像
     */
    private List<LocalMedia> selectHead = new ArrayList<>();
    /**
     * Local file path of the chosen avatar; add mode refuses to submit while it is empty, and edit
     * mode uploads it at once.
     */
    String pathHead = "";
    /**
     * Index 0 opens the camera and index 1 the gallery; showBottomMenu switches on these same
     * indexes.
     */
    private String[] choosePhotos = new String[]{"拍照", "选择相册中的照片"};
    /**
     * 选择证件1
     **/
    private List<LocalMedia> selectPic1 = new ArrayList<>();
    /**
     * Local path of certificate 1; add mode hands it to the presenter on submit and may pass an
     * empty string if none was picked.
     */
    String pathImg1 = "";
    /**
     * 选择证件2
     **/
    private List<LocalMedia> selectPic2 = new ArrayList<>();
    String pathImg2 = "";
    /**
     * 选择证件3
     **/
    private List<LocalMedia> selectPic3 = new ArrayList<>();
    String pathImg3 = "";

    /**
     * Picture selector theme, set in initView before any picker or preview opens.
     */
    private int themeId;
    /**
     * Album grid entries, both picked media and entries built from server URLs in onDoctorSuccess;
     * each CHOOSE_PIC result replaces the whole list because the picker is seeded with it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ExplainGridImageAdapter ImgAdapter;
    /**
     * Server URLs of the album, sent as JSON under "photos" on submit; rebuilt in
     * onUploadImgSuccess, filled from the doctor in edit mode and trimmed by the RxBus handler.
     */
    List<String> photos = new ArrayList<>();
    /**
     * Compressed paths sent in the latest album batch, in the order the server returns their URLs.
     */
    private List<String> uploadingPaths = new ArrayList<>();
    Bundle bundle;
    DoctorBean doctorBean;
    String id;
    /**
     * 1 means add; any other value sets the edit title and reads id, but the loading and instant
     * uploads below only run for 2.
     */
    int sign;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);

        bundle = getIntent().getExtras();
        // getExtras() is used without a check, so the starting Intent has to carry the extras.
        sign = bundle.getInt("sign");
        if (sign == 1) {
            setTitleBar("添加医生");
        } else {
            id = bundle.getString("id");
            setTitleBar("编辑医生");
        }

        //接口
        themeId = R.style.picture_default_style;
        // Every request here carries the same client, clientkey and time parameters; this one asks
        // for the title list that fills officesList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onApplyData(map);

        // A three-column grid for the album thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getMe(),
                3, GridLayoutManager.VERTICAL, false);
        recyclerviewpic.setLayoutManager(manager);
        ImgAdapter = new ExplainGridImageAdapter(this, onAddPicClickListener);
        // Nine matches maxSelectNum in onAddPicClickListener, so the grid and the picker agree on
        // the limit.
        ImgAdapter.setSelectMax(9);
        ImgAdapter.setList(selectList);
        ImgAdapter.setSelectMax(9);
        recyclerviewpic.setAdapter(ImgAdapter);
        // Tapping a thumbnail opens a full-screen preview of the whole selectList, starting at
        // that position.
        ImgAdapter.setOnItemClickListener(new ExplainGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a tap while the list is empty, so get(position) does not run on
                // an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    // Only a media type of 1 opens the preview; every other type falls out of the
                    // switch and nothing happens.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SAddDoctorActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });

        // Listens on the app-wide RxBus for DeleteImgBean and removes that index from photos.
        // Example: photos [a, b, c] and position 1 leave [a, c]; position 3 or -1 fails the bounds
        // check and nothing changes. The handler changes photos only.
        rxBusSubscription = RxBus.getDefault().toObservable(DeleteImgBean.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<DeleteImgBean>() {
                    @Override
                    public void call(DeleteImgBean bean) {
                        LoggerUtils.e("收到了删除：" + bean.getPosition());
                        LoggerUtils.e("上传图的数量之前：" + photos.size());
                        LoggerUtils.e("上传图的json格式之前：" + GsonUtil.getJsonData(photos));
                        if (bean.getPosition() >= 0 && bean.getPosition() < photos.size()) {
                            photos.remove(bean.getPosition());
                        }
                        LoggerUtils.e("上传图的数量之後：" + photos.size());
                        LoggerUtils.e("上传图的json格式之後：" + GsonUtil.getJsonData(photos));
                    }
                });

        // Edit mode fetches the doctor with the login's user id and session; the reply arrives in
        // onDoctorSuccess.
        if (sign == 2) {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("client", "android");
            map1.put("clientkey", "android");
            map1.put("time", TimeUtils.getTime10());
            map1.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
            map1.put("id", id);
            map1.put("session", LoginHelper.getLonginData().getData().getSession());
            mPresenter.onDoctorData(map1);
        }

        //这句话触发onTouch
        etBrief.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * Runs when the grid's add cell is tapped: a multi-select gallery of up to nine images,
     * compressed and not cropped. selectionMedia(selectList) seeds the picker with the current
     * entries, so the result handled under CHOOSE_PIC is the full new album, not just additions.
     */
    private ExplainGridImageAdapter.onAddPicClickListener onAddPicClickListener = new ExplainGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(SAddDoctorActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cropCompressQuality(90)// 裁剪压缩质量 默认100
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(CHOOSE_PIC);//结果回调onActivityResult code
        }
    };


    /**
     * Which single-image upload the next onUploadImgOnSuccess belongs to: 1 avatar, 2 to 4
     * certificates 1 to 3. It is set just before each edit-mode upload.
     */
    int onType = 1;
    /**
     * Server URLs of newly uploaded edit-mode images; while empty, the submit falls back to the
     * loaded doctor's avatar and carts.
     */
    String touxiang;
    String zhengjian;
    String zhengjian2;
    String zhengjian3;

    /**
     * Images and their "add" buttons share handlers, so either one opens the same picker.
     */
    @OnClick({R.id.layout_btn_title_name, R.id.layout_btn_1, R.id.layout_btn_2, R.id.layout_btn_3, R.id.sbtn, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                hideKeyboard(etName);
                showBottomMenu(choosePhotos, R.id.img_avatar);
                break;
            case R.id.sbtn:
                hideKeyboard(etName);
                // Checks run in order: name, title, the three descriptions, brief, then a
                // non-empty album. The first empty one shows its toast and nothing is sent.
                if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(tvTitleName.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etDesc1.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(etDesc2.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(etDesc3.getText().toString().trim())) {
                                    if (!TextUtils.isEmpty(etBrief.getText().toString().trim())) {
                                        // This counts grid entries in selectList, not uploaded
                                        // URLs in photos.
                                        if (selectList.size() > 0) {
                                            if (sign == 1) {
                                                // Add mode needs a local avatar; certificate paths
                                                // may still be empty.
                                                if (!TextUtils.isEmpty(pathHead)) {
                                                    HashMap<String, Object> map = new HashMap<>();
                                                    map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                                                    map.put("client", "android");
                                                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                                                    map.put("clientkey", "android");
                                                    map.put("time", TimeUtils.getTime10());
                                                    map.put("name", etName.getText().toString().trim());
                                                    //科室就是职称
                                                    map.put("offices", officesBean.getId());
                                                    map.put("photos", GsonUtil.getJsonData(photos));
                                                    map.put("desc1", etDesc1.getText().toString().trim());
                                                    map.put("desc2", etDesc2.getText().toString().trim());
                                                    map.put("desc3", etDesc3.getText().toString().trim());
                                                    map.put("field1", et_field1.getText().toString().trim());
                                                    map.put("field2", et_field2.getText().toString().trim());
                                                    map.put("field3", et_field3.getText().toString().trim());
                                                    map.put("experience", etBrief.getText().toString().trim());
                                                    // The five-argument call sends the form with the
                                                    // local avatar and certificate paths, which the
                                                    // presenter uploads along with it.
                                                    mPresenter.onDoctorAddData(map, pathHead, pathImg1, pathImg2, pathImg3);
                                                } else
                                                    RxToast.error("头像不可为空");
                                            } else {
                                                // Edit mode uses the newly chosen title's id, or the
                                                // loaded doctor's positional value when no row was
                                                // tapped.
                                                String s = null;
                                                if (officesBean != null) {
                                                    s = officesBean.getId();
                                                } else {
                                                    s = doctorBean.getData().getPositional();
                                                }

                                                HashMap<String, Object> map = new HashMap<>();
                                                map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                                                map.put("client", "android");
                                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                                map.put("clientkey", "android");
                                                map.put("time", TimeUtils.getTime10());
                                                map.put("name", etName.getText().toString().trim());
                                                //科室就是职称
                                                map.put("offices", s);
                                                // An empty photos list falls back to the album
                                                // loaded with the doctor.
                                                map.put("photos", GsonUtil.getJsonData(photos.size() > 0 ? photos : doctorBean.getData().getPhotos()));
                                                map.put("desc1", etDesc1.getText().toString().trim());
                                                map.put("desc2", etDesc2.getText().toString().trim());
                                                map.put("desc3", etDesc3.getText().toString().trim());
                                                map.put("field1", et_field1.getText().toString().trim());
                                                map.put("field2", et_field2.getText().toString().trim());
                                                map.put("field3", et_field3.getText().toString().trim());
                                                map.put("experience", etBrief.getText().toString().trim());
                                                map.put("id", id);
                                                // Each image slot takes the URL uploaded in this
                                                // session, or else the loaded value. Example: carts
                                                // holds two URLs and no new third certificate was
                                                // uploaded, so "certificate" is sent as "".
                                                map.put("avatar", TextUtils.isEmpty(touxiang) ? doctorBean.getData().getAvatar() : touxiang);
                                                map.put("cardPos", TextUtils.isEmpty(zhengjian) ? (doctorBean.getData().getCarts().size() > 0 ? doctorBean.getData().getCarts().get(0) : "") : zhengjian);
                                                map.put("cardNag", TextUtils.isEmpty(zhengjian2) ? (doctorBean.getData().getCarts().size() > 1 ? doctorBean.getData().getCarts().get(1) : "") : zhengjian2);
                                                map.put("certificate", TextUtils.isEmpty(zhengjian3) ? (doctorBean.getData().getCarts().size() > 2 ? doctorBean.getData().getCarts().get(2) : "") : zhengjian3);
                                                // The one-argument call sends only the map, since
                                                // every image in edit mode is already a server URL.
                                                mPresenter.onDoctorAddData(map);
                                            }
                                        } else
                                            RxToast.error("相册不可为空");
                                    } else
                                        RxToast.error("医生简介不可为空");
                                } else
                                    RxToast.error("推荐理由不可为空");
                            } else
                                RxToast.error("推荐理由不可为空");
                        } else
                            RxToast.error("推荐理由不可为空");
                    } else
                        RxToast.error("职称不可为空");
                } else
                    RxToast.error("姓名不可为空");
                break;

            case R.id.layout_btn_title_name:
                hideKeyboard(etName);
                // officesList stays null until onApplySuccess, so a tap before the list arrives
                // only asks the user to retry.
                if (officesList != null) {
                    showType();
                } else
                    RxToast.success("请重试");
                break;
            case R.id.img_1:
            case R.id.layout_btn_1:
                showPic(CHOOSE_PIC_1);
                break;
            case R.id.img_2:
            case R.id.layout_btn_2:
                showPic(CHOOSE_PIC_2);
                break;
            case R.id.img_3:
            case R.id.layout_btn_3:
                showPic(CHOOSE_PIC_3);
                break;
        }
    }

    private List<ZhiChengBean.DataBean> officesList;
    private CommonPopupWindow popupWindowType;
    OfficesAdapter officesAdapter;

    /**
     * Builds a bottom popup with the title list. Returns early if it is already showing, so a
     * double tap does not stack two popups.
     */
    private void showType() {

        if (popupWindowType != null && popupWindowType.isShowing())
            return;


        // This inflated copy only serves to measure the height; the builder inflates its own view
        // from the layout id and passes it to getChildView.
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_type, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        // setViewOnclickListener(this) makes the popup call getChildView with its inflated view.
        popupWindowType = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        // Anchored to the content root at the bottom, full width and as tall as the measured
        // layout.
        popupWindowType.showAtLocation(this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Wires the title popup: a vertical list over officesList with a new adapter each time the
     * popup is built.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_type:
                recyclerOffices = (RecyclerView) view.findViewById(R.id.recycler_category);
                LinearLayoutManager manager = new LinearLayoutManager(MyApplication.getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                manager.setAutoMeasureEnabled(true);
                recyclerOffices.setLayoutManager(manager);
                recyclerOffices.setNestedScrollingEnabled(false);
                recyclerOffices.setHasFixedSize(true);
                //创建并设置Adapter
                officesAdapter = new OfficesAdapter(R.layout.type_item, officesList);
                recyclerOffices.setAdapter(officesAdapter);
                // A tap records the position, highlights it, stores the bean for the submit, shows
                // its titles in tvTitleName and closes the popup.
                officesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        officesPosition = position;
                        officesAdapter.refreshItem(officesPosition);
                        officesBean = (ZhiChengBean.DataBean) adapter.getItem(officesPosition);
                        tvTitleName.setText(officesBean.getTitles());
                        popupWindowType.dismiss();
                    }
                });
                //默认选中第一个
                officesAdapter.refreshItem(0);
                break;
        }
    }

    /**
     * Single-image gallery for a certificate, compressed and not cropped; the request code picks
     * the slot in onActivityResult.
     */
    private void showPic(int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .freeStyleCropEnabled(false)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(code);
    }

    /**
     * Bottom menu of choices whose index decides the action; only the avatar id is handled.
     */
    private void showBottomMenu(String[] item, final int idRes) {
        BottomMenu.show(this, item, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                switch (idRes) {
                    case R.id.img_avatar:
                        switch (index) {
                            //拍照
                            case 0:
                                // Camera capture with a square crop (18 by 18 is a 1:1 ratio) and
                                // compression; the result comes back under CHOOSE_PHOTO_1.
                                PictureSelector.create(SAddDoctorActivity.this)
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
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .forResult(CHOOSE_PHOTO_1);
                                break;
                            //相册
                            case 1:
                                // Same square crop and compression as the camera, but from the
                                // gallery, also returning under CHOOSE_PHOTO_1.
                                PictureSelector.create(SAddDoctorActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(themeId)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .imageSpanCount(4)// 每行显示个数
                                        .previewImage(true)
                                        .isCamera(true)
                                        .enableCrop(true)
                                        .compress(true)
                                        .freeStyleCropEnabled(true)
                                        .scaleEnabled(true)
                                        .withAspectRatio(18, 18)
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .forResult(CHOOSE_PHOTO_1);
                                break;
                            default:
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker returns another code and is ignored.
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case CHOOSE_PHOTO_1:
                        // The path is chosen in this order: a cut, uncompressed image gives the
                        // cut path; any other uncompressed image gives the original path; a
                        // compressed image gives the compressed path.
                        selectHead = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectHead) {
                            Log.i("图片-----》", media.getPath());
                            if (media.isCut() && !media.isCompressed()) {
                                pathHead = media.getCutPath();
                            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                                pathHead = media.getPath();
                            } else {
                                pathHead = media.getCompressPath();
                            }
                            LoggerUtils.d("图片的地址=" + pathHead);
                            Glide.with(this).load(pathHead).into(imgAvatar);
                            // Edit mode uploads the avatar at once with type 0; onType 1 makes the
                            // reply land in touxiang.
                            if (sign == 2) {
                                onType = 1;
                                List<File> list = new ArrayList<>();
                                list.add(new File(pathHead));

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("client", "android");
                                map.put("clientkey", "android");
                                map.put("type", 0);
                                map.put("time", TimeUtils.getTime10());
                                mPresenter.onUploadImgOnData(map, list);
                            }
                        }
                        break;
                    case CHOOSE_PIC_1:
                        // Prefers the compressed path and otherwise uses the original; with single
                        // selection the loop sees one entry.
                        selectPic1 = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectPic1) {
                            Log.i("图片证书1-----》", media.getPath());
                            if (media.isCompressed()) {
                                pathImg1 = media.getCompressPath();
                            } else {
                                pathImg1 = media.getPath();
                            }
                        }
                        // Swaps the add button for the image once a path is known.
                        if (!TextUtils.isEmpty(pathImg1)) {
                            layoutBtn1.setVisibility(View.GONE);
                            img1.setVisibility(View.VISIBLE);
                            Glide.with(this).load(pathImg1).into(img1);
                            // Edit mode uploads at once; onType 2 routes the reply to zhengjian.
                            if (sign == 2) {
                                onType = 2;
                                List<File> list = new ArrayList<>();
                                list.add(new File(pathImg1));

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("client", "android");
                                map.put("clientkey", "android");
                                map.put("type", 0);
                                map.put("time", TimeUtils.getTime10());
                                mPresenter.onUploadImgOnData(map, list);
                            }
                        }
                        break;
                    case CHOOSE_PIC_2:
                        selectPic2 = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectPic2) {
                            Log.i("图片证书2-----》", media.getPath());
                            if (media.isCompressed()) {
                                pathImg2 = media.getCompressPath();
                            } else {
                                pathImg2 = media.getPath();
                            }
                        }
                        if (!TextUtils.isEmpty(pathImg2)) {
                            layoutBtn2.setVisibility(View.GONE);
                            img2.setVisibility(View.VISIBLE);
                            Glide.with(this).load(pathImg2).into(img2);
                            if (sign == 2) {
                                // onType 3 routes the reply to zhengjian2.
                                onType = 3;
                                List<File> list = new ArrayList<>();
                                list.add(new File(pathImg2));
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("client", "android");
                                map.put("clientkey", "android");
                                map.put("type", 0);
                                map.put("time", TimeUtils.getTime10());
                                mPresenter.onUploadImgOnData(map, list);
                            }
                        }
                        break;
                    case CHOOSE_PIC_3:
                        selectPic3 = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectPic3) {
                            Log.i("图片证书3-----》", media.getPath());
                            if (media.isCompressed()) {
                                pathImg3 = media.getCompressPath();
                            } else {
                                pathImg3 = media.getPath();
                            }
                        }
                        if (!TextUtils.isEmpty(pathImg3)) {
                            layoutBtn3.setVisibility(View.GONE);
                            img3.setVisibility(View.VISIBLE);
                            Glide.with(this).load(pathImg3).into(img3);
                            if (sign == 2) {
                                // onType 4 routes the reply to zhengjian3.
                                onType = 4;
                                List<File> list = new ArrayList<>();
                                list.add(new File(pathImg3));
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("client", "android");
                                map.put("clientkey", "android");
                                map.put("type", 0);
                                map.put("time", TimeUtils.getTime10());
                                mPresenter.onUploadImgOnData(map, list);
                            }
                        }
                        break;
                    case CHOOSE_PIC:
                        // The picker was seeded with the old list, so this result is the complete
                        // new album and replaces selectList.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        List<File> list = new ArrayList<>();
                        // Cleared so uploadingPaths holds only this batch, in the same order as
                        // the files sent, which is the order onUploadImgSuccess reads the reply
                        // in.
                        uploadingPaths.clear();
                        // Only pictures with a compressed path are uploaded. Entries built from
                        // server URLs in onDoctorSuccess have none: onUploadImgSuccess keeps their URLs.
                        // This batch is sent with type 2, while single images use type 0.
                        for (LocalMedia po : selectList) {
                            LoggerUtils.e("选择好的图片：" + po.getCompressPath());
                            if (!TextUtils.isEmpty(po.getCompressPath())) {
                                list.add(new File(po.getCompressPath()));
                                uploadingPaths.add(po.getCompressPath());
                            }
                        }
                        // The grid gets the new list before the upload reply arrives.
                        ImgAdapter.setList(selectList);
                        ImgAdapter.notifyDataSetChanged();

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("type", 2);
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.onUploadImgData(map, list);
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Rebuilds photos: the album's URLs already on the server (the grid entries with no compressed
     * path, which are not uploaded) and the server's URL for each uploaded picture, in grid order.
     */
    @Override
    public void onUploadImgSuccess(UpBean bean) {
        // Example: uploadingPaths [p1, p2], reply [u1, u2], and selectList holds a server URL s,
        // then p2, then p1; photos becomes [s, u2, u1].
        photos.clear();
        for (LocalMedia media : selectList) {
            if (TextUtils.isEmpty(media.getCompressPath())) {
                photos.add(media.getPath());
            } else {
                // Each uploaded entry finds its URL by its compressed path's position in
                // uploadingPaths.
                int i = uploadingPaths.indexOf(media.getCompressPath());
                // When the reply has fewer URLs than the batch, pictures past its end are left out
                // of photos.
                if (i >= 0 && i < bean.getData().size()) photos.add(bean.getData().get(i));
            }
        }
        LoggerUtils.e("上传图的数量：" + photos.size());
    }

    /**
     * Keeps the first URL of a single-image reply in the slot named by onType. Since onType holds
     * only the latest pick, the reply goes to whichever slot was picked last.
     */
    @Override
    public void onUploadImgOnSuccess(final UpBean bean) {
        if (onType == 1)
            touxiang = bean.getData().get(0);
        if (onType == 2)
            zhengjian = bean.getData().get(0);
        if (onType == 3)
            zhengjian2 = bean.getData().get(0);
        if (onType == 4)
            zhengjian3 = bean.getData().get(0);
    }

    /**
     * On a successful save, shows the server's message and closes the screen.
     */
    @Override
    public void onDoctorAddSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        finish();

    }

    /**
     * Prefills the edit form from the loaded doctor and keeps it for the submit's fallbacks.
     */
    @Override
    public void onDoctorSuccess(DoctorBean doctorBean) {
        this.doctorBean = doctorBean;
        Glide.with(this).load(doctorBean.getData().getAvatar()).into(imgAvatar);
        // All three certificate images are shown even if carts has fewer than three URLs; the
        // missing ones stay blank.
        layoutBtn1.setVisibility(View.GONE);
        img1.setVisibility(View.VISIBLE);
        layoutBtn2.setVisibility(View.GONE);
        img2.setVisibility(View.VISIBLE);
        layoutBtn3.setVisibility(View.GONE);
        img3.setVisibility(View.VISIBLE);
        // Carts entries 0 to 2 map in order to certificates 1 to 3, matching cardPos, cardNag and
        // certificate on submit.
        if (doctorBean.getData() != null && doctorBean.getData().getCarts().size() > 0)
            Glide.with(this).load(doctorBean.getData().getCarts().get(0)).into(img1);
        if (doctorBean.getData() != null && doctorBean.getData().getCarts().size() > 1)
            Glide.with(this).load(doctorBean.getData().getCarts().get(1)).into(img2);
        if (doctorBean.getData() != null && doctorBean.getData().getCarts().size() > 2)
            Glide.with(this).load(doctorBean.getData().getCarts().get(2)).into(img3);
        etName.setText(doctorBean.getData().getName());
        tvTitleName.setText(doctorBean.getData().getPositional_titles());
        // Only a description list of 1 to 3 items fills the fields; any other size leaves all
        // three untouched.
        if (doctorBean.getData().getDescription().size() == 3) {
            etDesc1.setText(doctorBean.getData().getDescription().get(0));
            etDesc2.setText(doctorBean.getData().getDescription().get(1));
            etDesc3.setText(doctorBean.getData().getDescription().get(2));
        } else if (doctorBean.getData().getDescription().size() == 2) {
            etDesc1.setText(doctorBean.getData().getDescription().get(0));
            etDesc2.setText(doctorBean.getData().getDescription().get(1));
        } else if (doctorBean.getData().getDescription().size() == 1) {
            etDesc1.setText(doctorBean.getData().getDescription().get(0));
        }

        // Same rule for the field list: 1 to 3 items fill the fields in order, other sizes fill
        // none.
        if (doctorBean.getData().getField().size() == 3) {
            et_field1.setText(doctorBean.getData().getField().get(0));
            et_field2.setText(doctorBean.getData().getField().get(1));
            et_field3.setText(doctorBean.getData().getField().get(2));
        } else if (doctorBean.getData().getField().size() == 2) {
            et_field1.setText(doctorBean.getData().getField().get(0));
            et_field2.setText(doctorBean.getData().getField().get(1));
        } else if (doctorBean.getData().getField().size() == 1) {
            et_field1.setText(doctorBean.getData().getField().get(0));
        }
        etBrief.setText(doctorBean.getData().getExperience());
        LoggerUtils.e("获取到的相册数量：" + doctorBean.getData().getPhotos().size());
        // Each server URL becomes a LocalMedia with only a path and no compressed path, which is
        // how the album upload skips it and onUploadImgSuccess keeps its URL.
        if (doctorBean.getData().getPhotos().size() > 0) {
            for (int i = 0; i < doctorBean.getData().getPhotos().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(doctorBean.getData().getPhotos().get(i));
                // Appends to selectList without clearing it first.
                selectList.add(media);
            }
            ImgAdapter.setList(selectList);
            ImgAdapter.notifyDataSetChanged();
            // photos starts as the server's album, so a submit without a new album batch still
            // sends it.
            photos.clear();
            photos.addAll(doctorBean.getData().getPhotos());
            LoggerUtils.e("获取到的相册数量：" + photos.size());
        }

    }

    /**
     * Null until a title row is tapped; the edit submit then falls back to the doctor's positional
     * value.
     */
    ZhiChengBean.DataBean officesBean;
    int officesPosition = 0;

    /**
     * Stores the title list; a tap on the title row before this call only shows a retry toast.
     */
    @Override
    public void onApplySuccess(ZhiChengBean bean) {
        officesList = bean.getData();
    }

    /**
     * Shows the message, then sends the user back to log in.
     */
    @Override
    public void onReLoggedIn(String message) {
        setAlerterMsg(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Presenter errors only show a toast; the form keeps its state.
     */
    @Override
    public void onError(String message) {
        RxToast.error(message);
    }
}
