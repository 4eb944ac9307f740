/*
 * Lets the user edit a text summary plus up to six images and two videos, uploads each new pick
 * right away, and returns everything to the screen that opened it. initView seeds the text and
 * both picked-media lists from the incoming extras, builds the two grids and subscribes to RxBus
 * delete events. Picks come back through onActivityResult, which redraws the matching grid and
 * passes the files to the presenter; onUploadImgSuccess then stores the returned URLs in photos or
 * photoVideos by the type it receives. onClick packs the summary, those URLs and the picked media
 * into a result Intent and finishes.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.event.DeleteImgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.bean.UpListBean;
import com.business.cn.medicalbusiness.uis.smy.adapter.ExplainGridImageAdapter;
import com.business.cn.medicalbusiness.uis.smy.adapter.ExplainGridVideoAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.FullyGridLayoutManager;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SoftHideKeyBoardUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class SMyexplainActivity extends IBaseActivity<SMyEdexplainView, SMyEdexplainPresenter>
        implements SMyEdexplainView {

    SuperButton sbtn;
    RecyclerView recyclerviewpic;
    RecyclerView recyclerviewvideo;
    EditText edSummary;
    /**
     * These request codes only need to differ from each other and from other codes this activity
     * starts.
     */
    public static final int CHOOSE_PIC = 999;
    public static final int CHOOSE_VIDEO = 998;
    public static final int onActivityResult_To_VIDEO = 1013;
    private int themeId;

    /**
     * Media picked in the image gallery; replaced outright by initView and by each CHOOSE_PIC
     * result, and the image grid is pointed at the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//圖片
    private List<LocalMedia> selectVideoList = new ArrayList<>();//視頻

    private ExplainGridImageAdapter ImgAdapter;
    private ExplainGridVideoAdapter VideoAdapter;

    Bundle bundle;

    /**
     * The kind of the upload being started. It is sent along with the request, so
     * onUploadImgSuccess fills photos or photoVideos by the kind that reply belongs to.
     */
    int type = 1;//1圖片  2視頻

    /**
     * URLs from the latest image upload reply; these, not local paths, go into the desc JSON in
     * onClick, and RxBus delete events remove entries from it by index.
     */
    List<String> photos = new ArrayList<>();//數據庫圖片
    List<String> photoVideos = new ArrayList<>();//數據庫視頻
    /**
     * Both subscriptions are set in RxBusListener and kept only so onDestroy can end them.
     */
    protected Subscription rxBusSubscription;
    private Subscription rxBusVideoSubscription;

    @Override
    protected SMyEdexplainPresenter createPresenter() {
        return new SMyEdexplainPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops RxBus events from touching this activity's lists after it is
        // destroyed; setting the fields to null makes a repeated call a no-op.
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
        if (rxBusVideoSubscription != null) {
            rxBusVideoSubscription.unsubscribe();
            rxBusVideoSubscription = null;
        }
    }

    /**
     * Handles submit: with a blank summary (after trimming) it only shows a toast and keeps the
     * screen open; otherwise it sets the result and finishes.
     */
    public void onClick() {
        // The compress paths gathered here feed only the two log lines below.
        List<String> localMedia = new ArrayList<>();
        for (LocalMedia media : selectList) {
            localMedia.add(media.getCompressPath());
        }
        List<String> localVideo = new ArrayList<>();
        for (LocalMedia media : selectVideoList) {
            localVideo.add(media.getCompressPath());
        }
        LoggerUtils.d("提交的图片的地址=" + localMedia.toString());
        LoggerUtils.d("提交的视频的地址=" + localVideo.toString());
        if (TextUtils.isEmpty(edSummary.getText().toString().trim())) {
            RxToast.success("简介不可为空...");
        } else {
            //0是文字,1是图片和视频
            List<UpListBean> list = new ArrayList<>();
            // The text entry comes first with kind "0", then every image URL and every video URL
            // with kind "1"; for summary "Hi", photos [a, b] and photoVideos [v] the list holds
            // four entries: ("0","Hi"), ("1",a), ("1",b), ("1",v).
            list.add(new UpListBean("0", edSummary.getText().toString()));

            if (photos.size() > 0) {
                for (String url : photos) {
                    list.add(new UpListBean("1", url));
                }
            }
            if (photoVideos.size() > 0) {
                for (String url : photoVideos) {
                    list.add(new UpListBean("1", url));
                }
            }
            Intent intent = new Intent();
            // Summary is stored trimmed, while the text inside desc keeps any surrounding spaces.
            intent.putExtra("Summary", edSummary.getText().toString().trim());
            intent.putExtra("desc", GsonUtil.getJsonData(list));
            // The picked media travel back under the same keys initView reads, so the opener can
            // pass them in again unchanged.
            intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectList);
            intent.putParcelableArrayListExtra("selectVideoList", (ArrayList<? extends Parcelable>) selectVideoList);
            // The result is reported with the custom code onActivityResult_To_VIDEO, not
            // RESULT_OK, so the opener must test for that value.
            setResult(onActivityResult_To_VIDEO, intent);
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("简介");
        SoftHideKeyBoardUtil.assistActivity(this);
        themeId = R.style.picture_default_style;
        // getExtras() returns null when the launching Intent carries no extras, so the opener must
        // supply Summary, selectList and selectVideoList.
        bundle = getIntent().getExtras();
        String Summary = bundle.getString("Summary");
        edSummary.setText(Summary);
        List<LocalMedia> selectListz = bundle.getParcelableArrayList("selectList");
        List<LocalMedia> selectVideoListz = bundle.getParcelableArrayList("selectVideoList");
        // The lists from the extras replace the empty defaults before the adapters are built, so
        // both grids open showing the earlier picks.
        selectList = selectListz;
        selectVideoList = selectVideoListz;
        LoggerUtils.e("得到的數據:" + selectList.toString());
        setImgAdapter();
        setVideAdapter();
        RxBusListener();
    }

    /**
     * 圖片的Adapter
     */
    private void setImgAdapter() {
        // Three columns per grid, the same count the pickers use in imageSpanCount(3).
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getMe(), 3, GridLayoutManager.VERTICAL, false);
        recyclerviewpic.setLayoutManager(manager);
        ImgAdapter = new ExplainGridImageAdapter(this, onAddPicClickListener);
        // The image grid is capped at six, matching maxSelectNum(6) in the image picker.
        ImgAdapter.setSelectMax(6);
        ImgAdapter.setList(selectList);
        ImgAdapter.setSelectMax(6);
        recyclerviewpic.setAdapter(ImgAdapter);

        ImgAdapter.setOnItemClickListener(new ExplainGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores clicks while the list is empty; position is used directly as an index
                // into selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    // The cases follow the preview comments: 1 opens an image preview, 2 a video
                    // player, 3 an audio player; any other value opens nothing.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SMyexplainActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SMyexplainActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SMyexplainActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 視頻的Adapter
     */
    private void setVideAdapter() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getMe(), 3, GridLayoutManager.VERTICAL, false);
        recyclerviewvideo.setLayoutManager(manager);
        VideoAdapter = new ExplainGridVideoAdapter(this, onAddVideoClickListener);
        // The video grid is capped at two, matching maxSelectNum(2) in the video picker.
        VideoAdapter.setSelectMax(2);
        VideoAdapter.setList(selectVideoList);
        VideoAdapter.setSelectMax(2);
        recyclerviewvideo.setAdapter(VideoAdapter);

        VideoAdapter.setOnItemClickListener(new ExplainGridVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectVideoList.size() > 0) {
                    LocalMedia media = selectVideoList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SMyexplainActivity.this).themeStyle(themeId).openExternalPreview(position, selectVideoList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SMyexplainActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SMyexplainActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Subscribes to two RxBus streams: DeleteImgBean positions remove entries from photos, and
     * bare Integer values remove entries from photoVideos.
     */
    private void RxBusListener() {
        //接受刪除圖片消息
        rxBusSubscription = RxBus.getDefault().toObservable(DeleteImgBean.class).compose(new SchedulerTransformer<DeleteImgBean>())
                .subscribe(new Action1<DeleteImgBean>() {
                    @Override
                    public void call(DeleteImgBean SBean) {
                        LoggerUtils.e("收到了删除：" + SBean.getPosition());
                        // An out-of-range position, such as one that comes before any upload reply
                        // has filled photos, is logged and otherwise ignored, so removal never
                        // throws here.
                        if (SBean.getPosition() >= 0 && SBean.getPosition() < photos.size()) {
                            photos.remove(SBean.getPosition());
                        }
                        LoggerUtils.e("上传图的数量：" + photos.size());
                        LoggerUtils.e("上传图的json格式：" + GsonUtil.getJsonData(photos));
                    }
                });

        //接受刪除視頻消息
        rxBusVideoSubscription = RxBus.getDefault().toObservable(Integer.class).compose(new SchedulerTransformer<Integer>())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer Bean) {
                        LoggerUtils.e("收到了删除视频：" + Bean);
                        if (Bean >= 0 && Bean < photoVideos.size()) {
                            // intValue() selects List.remove(int), which removes by index; passing
                            // the Integer itself would call remove(Object) and look for an equal
                            // element instead.
                            photoVideos.remove(Bean.intValue());
                        }
                        LoggerUtils.e("上传视频的数量：" + photos.size());
                        LoggerUtils.e("上传视频的json格式：" + GsonUtil.getJsonData(photos));
                    }
                });
    }

    /**
     * Opens the image-only gallery with selectList preselected; the chosen items come back to
     * onActivityResult under CHOOSE_PIC, at most six of them.
     */
    private ExplainGridImageAdapter.onAddPicClickListener onAddPicClickListener = new ExplainGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(SMyexplainActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles
                    .maxSelectNum(6)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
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
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(CHOOSE_PIC);//结果回调onActivityResult code
        }
    };
    /**
     * Same picker set up for video only, with video preview on, capped at two, with
     * selectVideoList preselected and the result returned under CHOOSE_VIDEO.
     */
    private ExplainGridVideoAdapter.onAddPicClickListener onAddVideoClickListener = new ExplainGridVideoAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(SMyexplainActivity.this)
                    .openGallery(PictureMimeType.ofVideo())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles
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
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectVideoList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(CHOOSE_VIDEO);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave lists, grids and uploads untouched; only RESULT_OK is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //圖片
                case CHOOSE_PIC:
                    // The returned selection replaces selectList outright, and all files built
                    // from it are sent in a single upload.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        LoggerUtils.e("选择好的图片：" + media.getCompressPath());
                        // Images are uploaded from their compressed copies; an entry with no
                        // compress path stays in the grid but is left out of the upload.
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            files.add(new File(media.getCompressPath()));
                        }
                    }
                    ImgAdapter.setList(selectList);
                    ImgAdapter.notifyDataSetChanged();
                    type = 1;

                    // Each upload gets its own map, so the time entry is taken fresh for every
                    // request.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("client", "android");
                    params.put("clientkey", "android");
                    params.put("type", 3);
                    params.put("time", TimeUtils.getTime10());
                    mPresenter.onUploadImgDataZ(params, files, type);
                    break;
                //視頻
                case CHOOSE_VIDEO:
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    List<File> files1 = new ArrayList<>();
                    for (LocalMedia media : selectVideoList) {
                        Log.i("視頻-----》", media.getPath());
                        // Videos are uploaded from their original path rather than a compressed
                        // copy.
                        files1.add(new File(media.getPath()));
                    }
                    VideoAdapter.setList(selectVideoList);
                    VideoAdapter.notifyDataSetChanged();
                    type = 2;
                    HashMap<String, Object> params2 = new HashMap<>();
                    params2.put("client", "android");
                    params2.put("clientkey", "android");
                    params2.put("type", 3);
                    params2.put("time", TimeUtils.getTime10());
                    mPresenter.onUploadImgDataZ(params2, files1, type);
                    break;
            }
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onUploadImgSuccess(UpBean upBean, int type) {
        if (type == 1) {
            photos.clear();
            photos = upBean.getData();
            LoggerUtils.e("上传图的数量：" + photos.size());
        } else {
            photoVideos.clear();
            photoVideos = upBean.getData();
            LoggerUtils.e("上传视频的数量：" + photoVideos.size());
        }
    }

    @Override
    public void onReLoggedIn(String s) {
        RxToast.error(s);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_explanin;

    }
}
