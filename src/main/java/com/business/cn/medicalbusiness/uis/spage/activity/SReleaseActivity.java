/*
 * Runs the screen where a merchant publishes a new service or edits an existing one: title,
 * category, reservation deposit (presellprice), description, service photos, an optional video and
 * a thumbnail. The intent extra "type" picks the mode; in edit mode the stored entry is loaded
 * through the presenter and onReleaseEdSuccess fills the form from it. Media chosen through
 * PictureSelector comes back in onActivityResult, which uploads the files through the presenter.
 * onUploadImgSuccess then stores the returned URLs in photos, videosStr or headStr according to
 * typeUp. RxBus events can remove photo URLs or clear the video, and submit validates the form and
 * sends these stored values to the presenter.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.event.RxBusMsg;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.smy.activity.IVideoActivity;
import com.business.cn.medicalbusiness.uis.smy.adapter.ExplainGridVideoAdapter;
import com.business.cn.medicalbusiness.uis.smy.bean.ReleaseEdBean;
import com.business.cn.medicalbusiness.uis.spage.adapter.ServiceAddImgAdapter;
import com.business.cn.medicalbusiness.uis.spage.adapter.TypeAdapter;
import com.business.cn.medicalbusiness.uis.spage.bean.TypeBean;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.FullyGridLayoutManager;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SoftHideKeyBoardUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.LinesEditView;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the presenter's view, receiving results through the on...Success callbacks. It is also
 * the CommonPopupWindow view interface, so getChildView can wire up the category and deposit
 * popups once their layouts are inflated.
 */
public class SReleaseActivity extends IBaseActivity<SReleaseView, SReleasePresenter> implements SReleaseView, CommonPopupWindow.ViewInterface {
    /**
     * Mode from the intent extras: 2 loads an existing service for editing, and 1 creates a new
     * one. The submit handler treats every value other than 1 as an edit.
     */
    int type;
    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.layout_btn_img)
    LinearLayout layout_btn_img;
    @BindView(R.id.title)
    LinesEditView title;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_presellprice)
    TextView tvPresellprice;
    @BindView(R.id.et_desc_1)
    LinesEditView etDesc1;
    @BindView(R.id.sbtn_submission)
    SuperButton sbtn_submission;
    /**
     * Not bound by ButterKnife, because it lives inside the category popup. It is only assigned in
     * getChildView when that layout is inflated.
     */
    RecyclerView recyclerCategory;
    @BindView(R.id.recyclerviewvideo)
    RecyclerView recyclerviewvideo;
    @BindView(R.id.recyclerviewpic)
    RecyclerView recyclerviewpic;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;
    @BindView(R.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R.id.videoImg)
    ImageView videoImg;
    /**
     * Intent extras read in initView. getInt is called on them without a null check, so the screen
     * expects to be started with a bundle.
     */
    Bundle bundle;
    /**
     * Id of the service being edited, read only when type is 2. It is sent both to load the entry
     * and to save it.
     */
    String serviceId;
    /**
     * Category id picked in the category popup. It stays null until the user taps a row, and in
     * that case the edit submit falls back to tvCateID.
     */
    String typeID;
    /**
     * Picker style assigned in initView and reused by every PictureSelector call and preview.
     */
    private int themeId;
    /**
     * Category popup. It is kept so showType can skip opening a second one while it is visible,
     * and so the item click can dismiss it.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Deposit popup. It is kept for the same show-once check and is dismissed by the confirm
     * button after a valid amount.
     */
    private CommonPopupWindow popupWindowMoney;
    private ServiceAddImgAdapter adapter;
    private ExplainGridVideoAdapter VideoAdapter;
    /**
     * 选择服务图片
     */
    public static final int CHOOSE_PIC = 888;
    /**
     * Request code for the video picker, handled in onActivityResult next to CHOOSE_PIC and
     * PictureConfig.CHOOSE_REQUEST.
     */
    public static final int CHOOSE_VIDEO = 998;
    // 选中的多媒体
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file path of the chosen thumbnail. Creating a service requires it to be non-empty and
     * passes it to onServeData, while editing sends the uploaded URL in headStr instead.
     */
    String path = "";

    /**
     * Bottom menu entries. Their index (0 camera, 1 gallery) selects the branch in showBottomMenu.
     */
    private String[] choosePhotos = new String[]{"拍照", "选择相册中的照片"};
    /**
     * Media shown in the photo grid. It mixes freshly picked local files with LocalMedia entries
     * whose path is a remote URL, added in onReleaseEdSuccess. It is handed back to the picker as
     * the current selection.
     */
    private List<LocalMedia> selecPictList = new ArrayList<>();
    /**
     * Cap on service photos, used by both the grid adapter and the gallery picker.
     */
    private int maxSelectNum = 6;
    /**
     * Media kind for the photo picker: images only.
     */
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Video picks shown in the video grid, handed back to the picker as the current selection.
     */
    private List<LocalMedia> selectVideoList = new ArrayList<>();
    /**
     * Tells onUploadImgSuccess which upload a result belongs to: 1 is service photos, 2 is video,
     * 3 is thumbnail. It is set just before each upload request and sent along with it, so each
     * result is stored by the kind of its own upload.
     */
    int typeUp = 1;
    /**
     * Uploaded service photo URLs, sent as a JSON array on submit. It is rebuilt by the CHOOSE_PIC
     * result, extended by photo uploads, seeded from the loaded entry and shrunk by RxBusMsg
     * deletions, so its order follows those events rather than the grid.
     */
    List<String> photos = new ArrayList<>();
    /**
     * Uploaded video URL, or empty when there is none. It is set by a video upload or the loaded
     * entry, and cleared by the delete button or an Integer RxBus event.
     */
    String videosStr = "";
    /**
     * Uploaded thumbnail URL, filled by a typeUp 3 upload or by the loaded entry. It is sent as
     * thumb when editing.
     */
    String headStr = "";
    /**
     * Category id of the loaded entry, used on edit when no new category was picked.
     */
    String tvCateID="";
    /**
     * Deposit from the loaded entry, used only to prefill the deposit popup. Amounts confirmed in
     * the popup go to tvPresellprice, not here.
     */
    String presellprice="";
    /**
     * After initView combines them, this holds both RxBus subscriptions, so onDestroy can end them
     * with one call.
     */
    protected Subscription rxBusSubscription;

    @Override
    protected SReleasePresenter createPresenter() {
        return new SReleasePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_release;
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Light status bar text for this screen, set before the views are built.
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing the composite stops both RxBus listeners, so neither one touches this
        // activity's fields after it is destroyed.
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        setTitleBar("发布服务");
        bundle = getIntent().getExtras();
        // getInt returns 0 when the key is missing, and the submit handler then takes the edit
        // branch.
        type = bundle.getInt("type");
        // In edit mode the button reads as save, and the stored entry is requested at the end of
        // this method.
        if (type == 2) {
            serviceId = bundle.getString("id");
            sbtn_submission.setText("立即保存");
        }

        // 选择图片
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(getMe(), 3, GridLayoutManager.VERTICAL, false);
        recyclerviewpic.setLayoutManager(manager2);
        // The grid's add cell calls onAddPicClickListener, and the grid holds at most maxSelectNum
        // (6) pictures.
        adapter = new ServiceAddImgAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(6);
        adapter.setList(selecPictList);
        adapter.setSelectMax(maxSelectNum);
        recyclerviewpic.setAdapter(adapter);
        adapter.setOnItemClickListener(new ServiceAddImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check guards against a click on an empty list. Only image entries open
                // the full-screen preview, which shows the whole list starting at the tapped
                // position.
                if (selecPictList.size() > 0) {
                    LocalMedia media = selecPictList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    if (mediaType == PictureConfig.TYPE_IMAGE) {
                        // 预览图片
                        PictureSelector.create(SReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selecPictList);
                    }
                }
            }
        });
        // 视频
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getMe(), 3, GridLayoutManager.VERTICAL, false);
        recyclerviewvideo.setLayoutManager(manager);
        // The video grid is capped at one cell, and its add cell calls onAddVideoClickListener.
        VideoAdapter = new ExplainGridVideoAdapter(this, onAddVideoClickListener);
        VideoAdapter.setSelectMax(1);
        VideoAdapter.setList(selectVideoList);
        VideoAdapter.setSelectMax(1);
        recyclerviewvideo.setAdapter(VideoAdapter);
        VideoAdapter.setOnItemClickListener(new ExplainGridVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Image entries open the image preview, and video entries play the file at its
                // stored path.
                if (selectVideoList.size() > 0) {
                    LocalMedia media = selectVideoList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(SReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectVideoList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(SReleaseActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
        // RxBus
        rxBusSubscription= RxBus.getDefault()
                .toObservable(RxBusMsg.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<RxBusMsg>() {
                    @Override
                    public void call(RxBusMsg rxBusMsg) {
                        LoggerUtils.e("收到了删除："+rxBusMsg.getPosition());
                        if (rxBusMsg.getPosition() >= 0 && rxBusMsg.getPosition() < photos.size()) {
                            photos.remove(rxBusMsg.getPosition());
                        }
                        LoggerUtils.e("上传图的数量之後："+photos.size());

                    }
                });
        // Wraps the first subscription together with a second one for Integer events. Each Integer
        // event clears the uploaded video URL, whatever number it carries.
        rxBusSubscription = new CompositeSubscription(rxBusSubscription, RxBus.getDefault().toObservable(Integer.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer intent) {
                        LoggerUtils.e("收到了删除："+intent);
                        videosStr="";

                    }
                }));
        // The presenter is asked for the stored entry using the login's merchant id and session.
        // The form is filled later, in onReleaseEdSuccess.
        if (type == 2) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
            map.put("session", LoginHelper.getLonginData().getData().getSession());
            map.put("id", serviceId);
            mPresenter.onEdData(map);
        }
    }

    /**
     * Routes taps on the thumbnail, both popups, the video preview, video delete and submit. Each
     * path that opens a menu, popup or submit first hides the keyboard through tvCate.
     */
    @OnClick({R.id.img_thumb, R.id.sbtn_submission, R.id.layout_btn_money, R.id.layout_btn_img, R.id.layout_btn_type,R.id.layout_video,R.id.layout_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // The thumbnail image and its placeholder button both open the camera or gallery menu.
            // The result arrives as PictureConfig.CHOOSE_REQUEST.
            case R.id.img_thumb:// 编辑头像
            case R.id.layout_btn_img:
                hideKeyboard(tvCate);
                showBottomMenu(choosePhotos);
                break;
            case R.id.layout_btn_money:// 显示预约金
                hideKeyboard(tvCate);
                showMoney();
                break;
            case R.id.layout_btn_type:// 显示分类
                hideKeyboard(tvCate);
                // Categories are fetched on every tap. onTypeSuccess stores them and then opens
                // the popup.
                HashMap<String, Object> map = new HashMap<>();
                map.put("client", "android");
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                mPresenter.onTypeData(map);
                break;
            case R.id.layout_delete:
                // Clearing videosStr means a later submit sends an empty video. The picker grid is
                // shown again so a new video can be chosen.
                videosStr="";
                recyclerviewvideo.setVisibility(View.VISIBLE);
                layoutVideo.setVisibility(View.GONE);
                break;
            case R.id.layout_video:
                // Opens the player screen with the uploaded video URL.
                Bundle bundle=new Bundle();
                bundle.putString("video",videosStr);
                $startActivity(IVideoActivity.class, bundle);
                break;
            case R.id.sbtn_submission:// 提交审核
                hideKeyboard(tvCate);
                // Checks run in a fixed order: title, category, deposit, description, then at
                // least one entry in the photo grid. Only the first failure is shown as a toast,
                // and nothing is sent.
                if (!TextUtils.isEmpty(title.getContentText().trim())){
                    if (!TextUtils.isEmpty(tvCate.getText().toString().trim())){
                        if (!TextUtils.isEmpty(tvPresellprice.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(etDesc1.getContentText().trim())) {
                                if (selecPictList.size() > 0) {
                                    if (type == 1) {// 新增
                                        // A new service needs a local thumbnail file in path.
                                        // Without one, an error toast is shown and no request is
                                        // made.
                                        if (!TextUtils.isEmpty(path)) {
                                            HashMap<String, Object> map1 = new HashMap<>();
                                            map1.put("client", "android");
                                            map1.put("clientkey", "android");
                                            map1.put("time", TimeUtils.getTime10());
                                            map1.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                                            map1.put("session", LoginHelper.getLonginData().getData().getSession());
                                            map1.put("title", title.getContentText().trim());
                                            map1.put("cate", typeID);
                                            map1.put("presellprice", tvPresellprice.getText().toString().trim());
                                            map1.put("infor", etDesc1.getContentText().trim());
                                            // photos holds only URLs from finished uploads, so
                                            // pictures whose upload has not yet succeeded are
                                            // missing from this JSON.
                                            map1.put("photos", GsonUtil.getJsonData(photos));
                                            map1.put("video", videosStr);
                                            // The create call takes the thumbnail as a local path
                                            // next to the form, while the edit call below sends it
                                            // as the uploaded URL in thumb.
                                            mPresenter.onServeData(map1, path);
                                        } else {
                                            RxToast.error("医美缩略图不可为空");
                                        }
                                        return;
                                    } else {// 編輯
                                        HashMap<String, Object> map1 = new HashMap<>();
                                        map1.put("client", "android");
                                        map1.put("clientkey", "android");
                                        map1.put("time", TimeUtils.getTime10());
                                        map1.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                                        map1.put("session", LoginHelper.getLonginData().getData().getSession());
                                        map1.put("title", title.getContentText().trim());
                                        // On edit, a newly picked category wins. If none was
                                        // picked, the id from the loaded entry is sent.
                                        map1.put("cate", TextUtils.isEmpty(typeID)?tvCateID:typeID);
                                        map1.put("presellprice", tvPresellprice.getText().toString().trim());
                                        map1.put("infor", etDesc1.getContentText().trim());
                                        map1.put("photos", GsonUtil.getJsonData(photos));
                                        map1.put("video", videosStr);
                                        map1.put("thumb", headStr);
                                        map1.put("id", serviceId);
                                        // Success for either call lands in onServeSuccess, which
                                        // closes the screen.
                                        mPresenter.onServeData(map1);
                                    }
                                } else {
                                    RxToast.error("请上传服务图片");
                                }
                            }else{
                                RxToast.error("服务详情不可为空");
                            }
                        }else{
                            RxToast.error("预约金不可为空");
                        }
                    }else{
                        RxToast.error("分类不可为空");
                    }
                }else{
                    RxToast.error("标题不可为空");
                }
        }

    }

    /**
     * Shows the camera or gallery menu for the thumbnail. Both options crop to a square (18:18),
     * compress, and return a single image under PictureConfig.CHOOSE_REQUEST.
     */
    private void showBottomMenu(String[] listS) {
        BottomMenu.show(this, listS, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                switch (index) {
                    // Index 0 takes a new photo with the camera. Index 1 opens the gallery in
                    // single selection mode, which also offers its own camera button.
                    case 0:
                        PictureSelector.create(SReleaseActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .isCamera(true)
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .scaleEnabled(true)
                                .withAspectRatio(18, 18)
                                .freeStyleCropEnabled(true)
                                .openClickSound(true)
                                .previewEggs(false)
                                .minimumCompressSize(100)
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        break;
                    case 1:
                        PictureSelector.create(SReleaseActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                                .imageSpanCount(4)// 每行显示个数
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .scaleEnabled(true)
                                .freeStyleCropEnabled(true)
                                .withAspectRatio(18, 18)
                                .minimumCompressSize(100)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            // Files to upload for whichever request came back. Each case fills this list and sends
            // it with its own typeUp.
            List<File> list = new ArrayList<>();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The upload path prefers the compressed file, then the cropped one, then the
                    // original. For example, a cropped but uncompressed pick uses getCutPath,
                    // while any compressed pick uses getCompressPath. The image is shown at once
                    // and the placeholder hidden, then the file is uploaded with typeUp 3 so its
                    // URL lands in headStr.
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        // 1.media.getPath(); 原图path
                        // 2.media.getCutPath();裁剪后path，需判断 media.isCut();是否为true
                        // 3.media.getCompressPath();压缩后path，需判断media.isCompressed();是否为true
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            // 裁剪过,也压缩过,以最终压缩图为准去上传
                            path = media.getCompressPath();
                        } else {// 原图
                            path = media.getPath();
                        }
                        LoggerUtils.d("图片的地址=" + path);
                        if (!TextUtils.isEmpty(path)) {
                            Glide.with(this).load(path).into(imgThumb);
                            layout_btn_img.setVisibility(View.GONE);
                        }
                        typeUp = 3;
                        list.add(new File(path));
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("type", 4);
                        map.put("time", TimeUtils.getTime10());
                        // The thumbnail pickers run in single mode, so this loop sends one file
                        // per result.
                        mPresenter.onUploadImgData(map, list, typeUp);
                    }
                    break;
                case CHOOSE_PIC:
                    // The returned list replaces the grid's contents, so a photo deselected in the
                    // picker leaves both the grid and photos.
                    selecPictList = PictureSelector.obtainMultipleResult(data);
                    List<String> keptPhotos = new ArrayList<>();
                    for (LocalMedia media : selecPictList) {
                        LoggerUtils.e("选择好的图片集合：" + media.getCompressPath());
                        // Only entries with a compressed path are uploaded. Already uploaded URLs
                        // that are still selected are kept.
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            list.add(new File(media.getCompressPath()));
                        } else if (photos.contains(media.getPath())) {
                            keptPhotos.add(media.getPath());
                        }
                    }
                    // Example: photos holds URLs A and B, and the result contains A (a loaded
                    // entry with no compressed path) plus one new compressed file. keptPhotos
                    // becomes [A] and B is dropped. One file is uploaded, and on success photos
                    // becomes [A, new URL].
                    photos = keptPhotos;
                    adapter.setList(selecPictList);
                    adapter.notifyDataSetChanged();
                    // On success, the URLs returned for this upload are added to the kept ones.
                    typeUp = 1;
                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.put("client", "android");
                    map2.put("clientkey", "android");
                    map2.put("type", 4);
                    map2.put("time", TimeUtils.getTime10());
                    mPresenter.onUploadImgData(map2, list, typeUp);
                    break;
                case CHOOSE_VIDEO:
                    // 图片、视频、音频选择结果回调
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    // Each picked video is uploaded from its original path. Only the first URL
                    // returned is stored in videosStr.
                    for (LocalMedia media : selectVideoList) {
                        Log.i("視頻1-----》", media.getPath());
                        list.add(new File(media.getPath()));
                    }
                    VideoAdapter.setList(selectVideoList);
                    VideoAdapter.notifyDataSetChanged();
                    // The grid shows the local picks right away, but videosStr changes only when
                    // the upload succeeds.
                    typeUp = 2;
                    // 請求接口獲取路徑
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("client", "android");
                    map1.put("clientkey", "android");
                    map1.put("type", 4);
                    map1.put("time", TimeUtils.getTime10());
                    mPresenter.onUploadImgData(map1, list, typeUp);
                    break;

            }
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Categories from the last onTypeData result. getChildView reads them when the category popup
     * is inflated.
     */
    TypeBean typeBean;

    /**
     * Runs after a tap on the category row has fetched data, so the popup is built only once the
     * list is available.
     */
    @Override
    public void onTypeSuccess(TypeBean typeBean) {
        this.typeBean = typeBean;
        showType();
    }

    /**
     * Fills the form from a stored entry. The thumbnail URL goes straight into headStr because it
     * is already uploaded. Each stored photo URL becomes a LocalMedia with that URL as its path,
     * so the grid can show it and a later CHOOSE_PIC result can recognise it as kept.
     */
    @Override
    public void onReleaseEdSuccess(ReleaseEdBean bean) {
        Glide.with(this).load(bean.getData().getThumb()).into(imgThumb);
        layout_btn_img.setVisibility(View.GONE);
        headStr=bean.getData().getThumb();
        title.setContentText(bean.getData().getTitle());
        tvCate.setText(bean.getData().getCateName());
        tvCateID=bean.getData().getCate();
        presellprice=bean.getData().getPresellprice();
        tvPresellprice.setText(bean.getData().getPresellprice());
        etDesc1.setContentText(bean.getData().getInfor());
        // Stored photos are appended to selecPictList, and photos is reset to exactly the loaded
        // URLs so the two start out matching.
        if (bean.getData().getPhotos().size() > 0) {
            for (int i = 0; i < bean.getData().getPhotos().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(bean.getData().getPhotos().get(i));
                selecPictList.add(localMedia);
            }
            adapter.setList(selecPictList);
            adapter.notifyDataSetChanged();
            photos.clear();
            photos.addAll(bean.getData().getPhotos());
            LoggerUtils.e("获取到的相册数量：" + photos.size());
        }
        // A stored video shows the preview card and hides the picker grid. Without one, the grid
        // is shown so a video can be added.
        if (!TextUtils.isEmpty(bean.getData().getVideo())) {
            layoutVideo.setVisibility(View.VISIBLE);
            recyclerviewvideo.setVisibility(View.GONE);
            videosStr = bean.getData().getVideo();
            Glide.with(getMe()).load(bean.getData().getVideo()).into(videoImg);
        }else{
            recyclerviewvideo.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.GONE);
        }

    }

    /**
     * Closes the screen after a create or edit is accepted.
     */
    @Override
    public void onServeSuccess(MsgBean msgBean) {
        RxToast.success(msgBean.getMsg());
        finish();
    }

    @Override
    public void onUploadImgSuccess(UpBean upBean, int typeUp) {
        // A photo upload adds its URLs to the kept list. Video and thumbnail uploads take only the
        // first returned URL.
        if (typeUp == 1) {// 上传相册图
            photos.addAll(upBean.getData());
            // 获取上传图的路径 Url
            LoggerUtils.e("上传图的数量：" + photos.size());
        } else if (typeUp == 2) {// 上传视频
            videosStr = upBean.getData().get(0);
            LoggerUtils.e("上传視頻是str：" + videosStr);
        } else if (typeUp == 3) {// 上传缩略图
            headStr = upBean.getData().get(0);
            LoggerUtils.e("上传图片头像的是str：" + headStr);
        }
    }

    /**
     * Shows the message and sends the user back to the login screen.
     */
    @Override
    public void onReLoggedIn(String msg) {
        setAlerterMsg(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    // 分类选择对话框
    private void showType() {
        // A second tap while the popup is showing does nothing. A throwaway copy of the layout is
        // inflated and measured only to get its height, so the full-width popup fits its content
        // at the bottom of the screen.
        if (popupWindow != null && popupWindow.isShowing()) return;
        View v = LayoutInflater.from(this).inflate(R.layout.pw_type, null);
        CommonUtil.measureWidthAndHeight(v);
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, v.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    // 预约金
    private void showMoney() {
        // Same pattern as showType, for the deposit entry popup.
        if (popupWindowMoney != null && popupWindowMoney.isShowing()) return;
        View v = LayoutInflater.from(this).inflate(R.layout.pw_release_money, null);
        CommonUtil.measureWidthAndHeight(v);
        popupWindowMoney = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_release_money)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, v.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindowMoney.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    // 分类适配器
    TypeAdapter typeAdapter;

    /**
     * CommonPopupWindow passes in each popup's inflated view here. The layout id decides which
     * listeners to attach.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_type:// 分类
                recyclerCategory = view.findViewById(R.id.recycler_category);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                linearLayoutManager.setAutoMeasureEnabled(true);
                recyclerCategory.setLayoutManager(linearLayoutManager);
                recyclerCategory.setNestedScrollingEnabled(false);
                recyclerCategory.setHasFixedSize(true);
                // typeBean is already set here, because showType is only reached from
                // onTypeSuccess.
                typeAdapter = new TypeAdapter(R.layout.type_item, typeBean.getData());
                recyclerCategory.setAdapter(typeAdapter);
                typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Picking a category highlights it, shows its name, records its id for
                        // submit and closes the popup.
                        typeAdapter.refreshItem(position);
                        TypeBean.DataBean dataBean = (TypeBean.DataBean) adapter.getItem(position);
                        tvCate.setText(dataBean.getName());
                        typeID = dataBean.getId();
                        popupWindow.dismiss();
                    }
                });
                // The first row is highlighted when the popup opens, but typeID and tvCate change
                // only on an actual tap.
                typeAdapter.refreshItem(0);
                break;
            case R.layout.pw_release_money:// 预约金
                EditText et_money = view.findViewById(R.id.et_money);
                // The prefill uses the loaded deposit, so for a new service the field starts
                // empty.
                if (!TextUtils.isEmpty(presellprice)) {
                    et_money.setText(presellprice);
                }
                view.findViewById(R.id.tv_btn_mine).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(et_money.getText().toString().trim())) {
                            double sb;
                            try {
                                // Non-numeric input shows a format error and keeps the popup open.
                                sb = Double.parseDouble(et_money.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                RxToast.error("预约金额格式不正确");
                                return;
                            }
                            // Zero and negative amounts are refused. An accepted value is shown
                            // through String.valueOf, so typing 50 displays 50.0, and that text is
                            // what submit sends.
                            if (sb > 0) {
                                tvPresellprice.setText(String.valueOf(sb));
                                hideKeyboard(et_money);
                                popupWindowMoney.dismiss();
                            } else {
                                RxToast.error("预约金额不可小于0");
                            }
                        } else {
                            RxToast.error("预约金额不可为空");
                        }
                    }
                });
                break;
        }
    }


    /**
     * 获取图片
     */
    private ServiceAddImgAdapter.onAddPicClickListener onAddPicClickListener = new ServiceAddImgAdapter.onAddPicClickListener() {

        // Opens the gallery for up to maxSelectNum compressed images, with the current grid passed
        // in as the existing selection. The result comes back as CHOOSE_PIC.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(SReleaseActivity.this)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式设置 具体参考 values/styles
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 是否裁剪后可自由伸缩裁剪框
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selecPictList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(CHOOSE_PIC);//结果回调onActivityResult code
        }
    };

    /**
     * 获取视频
     */
    private ExplainGridVideoAdapter.onAddPicClickListener onAddVideoClickListener = new ExplainGridVideoAdapter.onAddPicClickListener() {
        // Opens the video gallery with the current video picks preselected. The result comes back
        // as CHOOSE_VIDEO and is uploaded there.
        @Override
        public void onAddPicClick() {
            // 视频选择 最多两视频
            PictureSelector.create(SReleaseActivity.this)
                    .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式设置 具体参考 values/styles
                    .maxSelectNum(2)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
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
                    .freeStyleCropEnabled(true)// 是否裁剪后可自由伸缩裁剪框
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectVideoList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(CHOOSE_VIDEO);//结果回调onActivityResult code
        }
    };


}
