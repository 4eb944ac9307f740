/*
 * Edits a description that arrives as a string list: the first entry is summary text, entries
 * containing ".mp4" are existing videos, and the rest are existing pictures. The summary goes into
 * an edit box, the pictures into a grid, and up to two existing videos into fixed slots next to a
 * grid for new videos. Choosing media in the picker returns through onActivityResult, which
 * uploads the chosen files through the presenter; onUploadImgSuccess then collects the returned
 * URLs into pics or picsVideos. Pressing sbtn merges the summary, kept remote pictures, visible
 * existing videos and uploaded URLs into a JSON list, returns it with result code 111 together
 * with both selection lists, and finishes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the view interface so the presenter can report upload results, re-login requests and
 * errors back to this screen.
 */
public class SMyEdexplainActivity extends IBaseActivity<SMyEdexplainView, SMyEdexplainPresenter> implements SMyEdexplainView {
    @BindView(R.id.ed_summary)
    EditText edSummary;
    @BindView(R.id.recyclerview_pic)
    RecyclerView recyclerviewpic;
    @BindView(R.id.recyclerview_video)
    RecyclerView recyclerviewvideo;
    @BindView(R.id.sbtn)
    SuperButton sbtn;
    Bundle bundle;
    /**
     * Picture URLs for the result: filled by picture uploads and, on submit, by the selectList
     * paths that contain "http".
     */
    List<String> pics;
    /**
     * Existing video URLs taken from the incoming list; never changed after initView.
     */
    List<String> voids;
    /**
     * URLs returned by the latest video upload.
     */
    List<String> picsVideos;
    @BindView(R.id.video_1)
    ImageView video1;
    @BindView(R.id.video_2)
    ImageView video2;
    @BindView(R.id.layout_delete_1)
    LinearLayout layoutDelete1;
    @BindView(R.id.layout_video_1)
    RelativeLayout layoutVideo1;
    @BindView(R.id.layout_delete_2)
    LinearLayout layoutDelete2;
    @BindView(R.id.layout_video_2)
    RelativeLayout layoutVideo2;
    /**
     * Picture grid contents: filled at start with LocalMedia items that carry only a path, then
     * replaced by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectVideoList = new ArrayList<>();
    /**
     * Picker theme style, also used for the picture preview.
     */
    private int themeId;
    private ExplainGridImageAdapter ImgAdapter;
    private ExplainGridVideoAdapter VideoAdapter;
    /**
     * Set before each upload starts and sent along with it, so onUploadImgSuccess adds the
     * returned URLs to the list of that upload's kind.
     */
    int type=1;//1上传图片2上传 视頻
    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    public static final int CHOOSE_PIC = 999;
    public static final int CHOOSE_VIDEO = 998;
    /**
     * Largest number of new videos the picker and video grid allow: 1 when one existing video is
     * shown, otherwise 2.
     */
    int voideNum = 2;
    int videoTrue = 0;

    @Override
    protected SMyEdexplainPresenter createPresenter() {
        return new SMyEdexplainPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_et_explanin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("简介");
        SoftHideKeyBoardUtil.assistActivity(this);
        // Delete controls start hidden; the video slots may still be shown below.
        layoutDelete1.setVisibility(View.GONE);
        layoutDelete2.setVisibility(View.GONE);
        themeId = R.style.picture_default_style;
        bundle = getIntent().getExtras();
        // Example: ["text", "a.jpg", "b.mp4"] gives summary "text", selectList [a.jpg] and voids
        // [b.mp4].
        List<String> list = bundle.getStringArrayList("descs");

        pics = new ArrayList<>();
        voids = new ArrayList<>();
        picsVideos = new ArrayList<>();
        if (list != null && list.size() > 0) {
            edSummary.setText(list.get(0));
            if (list != null && list.size() > 1) {
                for (int i = 1; i < list.size(); i++) {
                    // The test matches ".mp4" anywhere in the string, not only as the ending.
                    if (list.get(i).indexOf(".mp4") != -1) {
                        voids.add(list.get(i));
                    }else {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(list.get(i));
                        selectList.add(localMedia);
                    }
                }
            }
        }
        // With two existing videos, both slots are shown and the video grid is hidden, so no new
        // video can be added. With one, slot 1 is shown and the grid allows one more. Any other
        // count, including zero, hides both slots and allows two.
        if (voids.size() == 2) {
            videoTrue = 2;
            recyclerviewvideo.setVisibility(View.GONE);
            layoutVideo1.setVisibility(View.VISIBLE);
            layoutVideo2.setVisibility(View.VISIBLE);
            Glide.with(getMe()).load(voids.get(0)).into(video1);
            Glide.with(getMe()).load(voids.get(1)).into(video2);
        } else if (voids.size() == 1) {
            videoTrue = 1;
            voideNum = 1;
            recyclerviewvideo.setVisibility(View.VISIBLE);
            layoutVideo1.setVisibility(View.VISIBLE);
            layoutVideo2.setVisibility(View.GONE);
            Glide.with(getMe()).load(voids.get(0)).into(video1);
        } else {
            videoTrue = 2;
            voideNum = 2;
            recyclerviewvideo.setVisibility(View.VISIBLE);
            layoutVideo1.setVisibility(View.GONE);
            layoutVideo2.setVisibility(View.GONE);
        }
        LoggerUtils.e("視頻：" + voids.size());
        // Both grids use three columns, matching imageSpanCount(3) in the picker settings.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getMe(), 3, GridLayoutManager.VERTICAL, false);
        recyclerviewpic.setLayoutManager(manager);
        ImgAdapter = new ExplainGridImageAdapter(this, onAddPicClickListener);
        // Caps the grid at 6 items, the same limit as maxSelectNum(6) in the picture picker.
        ImgAdapter.setSelectMax(6);
        ImgAdapter.setList(selectList);
        ImgAdapter.setSelectMax(6);
        recyclerviewpic.setAdapter(ImgAdapter);
        ImgAdapter.setOnItemClickListener(new ExplainGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Opens a preview for the tapped item. For pictures, the preview is given the
                // whole list and starts at the tapped position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    LoggerUtils.e("这是图片：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SMyEdexplainActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SMyEdexplainActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SMyEdexplainActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }

                }

            }
        });

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(getMe(), 3, GridLayoutManager.VERTICAL, false);
        recyclerviewvideo.setLayoutManager(manager1);
        VideoAdapter = new ExplainGridVideoAdapter(this, onAddVideoClickListener);
        // Uses the limit set by the existing-video branch above, so the grid and the picker allow
        // the same number of new videos.
        VideoAdapter.setSelectMax(voideNum);

        VideoAdapter.setList(selectVideoList);
        recyclerviewvideo.setAdapter(VideoAdapter);
        VideoAdapter.setOnItemClickListener(new ExplainGridVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectVideoList.size() > 0) {
                    LocalMedia media = selectVideoList.get(position);
                    LoggerUtils.e("这是视频：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SMyEdexplainActivity.this).themeStyle(themeId).openExternalPreview(position, selectVideoList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SMyEdexplainActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SMyEdexplainActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }

                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the selections, the URL lists and any upload untouched.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case CHOOSE_VIDEO:
                    // The result replaces the whole selection. The picker was seeded through
                    // selectionMedia, so earlier picks come back in it and are uploaded again.
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    List<File> VideoList = new ArrayList<>();
                    for (LocalMedia media : selectVideoList) {
                        Log.i("视频----1-》", media.getPath());
                        // Skips paths equal to an existing video URL so they are not uploaded
                        // again. Example: voids [v1] and a result of [v1, x.mp4] uploads only
                        // x.mp4.
                        if (voids.size() == 2) {
                            if (!media.getPath().equals(voids.get(0)) && !media.getPath().equals(voids.get(1))) {
                                VideoList.add(new File(media.getPath()));
                            }
                        } else if (voids.size() == 1) {
                            if (!media.getPath().equals(voids.get(0))) {
                                VideoList.add(new File(media.getPath()));
                            }
                        } else {
                            VideoList.add(new File(media.getPath()));
                        }


                    }
                    VideoAdapter.setList(selectVideoList);
                    VideoAdapter.notifyDataSetChanged();
                    LoggerUtils.e("要上传的视频：" + VideoList.toString());
                    // Marks this upload as video and clears the earlier video URLs, because the
                    // full selection is being uploaded again; otherwise its URLs would appear
                    // twice.
                    type = 2;
                    picsVideos.clear();
                    // Upload request parameters: the client fields and the time value from
                    // TimeUtils.getTime10.
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("client", "android");
                    map1.put("clientkey", "android");
                    map1.put("time", TimeUtils.getTime10());
                    mPresenter.onUploadImgData(map1, VideoList, type);
                    break;
                case CHOOSE_PIC:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> list = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        // Only items with a compressed file are uploaded. Prefilled items, which
                        // carry only a path, are skipped here and kept on submit through the
                        // "http" check instead.
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            list.add(new File(media.getCompressPath()));
                        }

                    }
                    ImgAdapter.setList(selectList);
                    ImgAdapter.notifyDataSetChanged();
                    // Marks this upload as pictures and clears earlier picture URLs for the same
                    // reason as the video branch.
                    type=1;
                    pics.clear();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("client", "android");
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    mPresenter.onUploadImgData(map, list, type);
                    break;

            }
        }
    }



    // 添加图片点击事件
    private ExplainGridImageAdapter.onAddPicClickListener onAddPicClickListener = new ExplainGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Images only, one to six per pick, seeded with selectList so the current picks show
            // as chosen; the result returns under CHOOSE_PIC.
            PictureSelector.create(SMyEdexplainActivity.this).openGallery(PictureMimeType.ofImage())//全部PictureMimeType.ofAll()、图片PictureMimeType.ofImage()、视频PictureMimeType.ofVideo()、音频PictureMimeType.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles
                    .maxSelectNum(6)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE 单选 PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160,160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度 int
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(CHOOSE_PIC);//结果回调onActivityResult code
        }
    };

    // 添加视频点击事件
    private ExplainGridVideoAdapter.onAddPicClickListener onAddVideoClickListener = new ExplainGridVideoAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Videos only, at most voideNum per pick, seeded with selectVideoList; the result
            // returns under CHOOSE_VIDEO.
            PictureSelector.create(SMyEdexplainActivity.this).openGallery(PictureMimeType.ofVideo())//全部PictureMimeType.ofAll()、图片PictureMimeType.ofImage()、视频PictureMimeType.ofVideo()、音频PictureMimeType.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles
                    .maxSelectNum(voideNum)// 最大选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE 单选 PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160,160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度 int
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectVideoList)// 是否传入已选视频
                    .minimumCompressSize(100)// 小于100kb的不压缩
                    .forResult(CHOOSE_VIDEO);//结果回调onActivityResult code
        }
    };

    @Override
    public Context _getContext() {
        // Supplies the activity as the Context for the view interface.
        return getMe();
    }


    @Override
    public void onUploadImgSuccess(UpBean bean, int type) {
        // Routing uses the type the request was sent with, even if another upload started since.
        if (type==1){
            // Appends every returned URL in order; an empty data list adds nothing.
            if (bean.getData().size() > 0) {
                for (String pic : bean.getData()) {
                    pics.add(pic);
                }
            }
        }else {
            if (bean.getData().size() > 0) {
                for (String pic : bean.getData()) {
                    picsVideos.add(pic);
                }
            }
        }

    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the message and then sends the user to the login screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @OnClick({R.id.layout_delete_1, R.id.layout_video_1, R.id.layout_delete_2, R.id.layout_video_2, R.id.sbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_delete_1:
                // Hiding a slot removes its video from the submitted list, because the submit step
                // adds only videos whose slot is visible.
                layoutVideo1.setVisibility(View.GONE);
                break;
            case R.id.layout_video_1:
                // Opens IVideoActivity with the first existing video URL under the "video" key.
                Bundle bundle = new Bundle();
                bundle.putString("video", voids.get(0));
                $startActivity(IVideoActivity.class, bundle);
                break;
            case R.id.layout_delete_2:
                layoutVideo2.setVisibility(View.GONE);
                break;
            case R.id.layout_video_2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("video", voids.get(1));
                $startActivity(IVideoActivity.class, bundle2);
                break;
            case R.id.sbtn:
                // Keeps prefilled remote pictures by adding every selectList path that contains
                // "http" to the uploaded URLs.
                for (LocalMedia media : selectList) {
                    if (!TextUtils.isEmpty(media.getPath())){
                        if (media.getPath().indexOf("http")!=-1){
                            pics.add(media.getPath());
                        }
                    }
                }
                LoggerUtils.e("上传好的图片:"+pics.toString());
                List<UpListBean> lists = new ArrayList<>();
                // Output order is the summary tagged "0", then picture URLs, then the incoming videos
                // whose slot is still shown, then new video URLs, all but the summary tagged "1".
                // Example: summary "hi", one picture p, one video v gives [("0", "hi"), ("1", p),
                // ("1", v)].
                lists.add(new UpListBean("0", edSummary.getText().toString()));
                if (pics.size() > 0) {
                    for (String pic : pics) {
                        lists.add(new UpListBean("1", pic));
                    }
                }
                // Slots exist only for the first two existing videos, so at most two are
                // considered; slot i is layoutVideo1 for i = 0 and layoutVideo2 for i = 1.
                for (int i = 0; i < voids.size() && i < 2; i++) {
                    if ((i == 0 ? layoutVideo1 : layoutVideo2).getVisibility() == View.VISIBLE) lists.add(new UpListBean("1", voids.get(i)));
                }
                if (picsVideos.size() > 0) {
                    for (String pic : picsVideos) {
                        lists.add(new UpListBean("1", pic));
                    }
                }

                LoggerUtils.e("图片：" + GsonUtil.getJsonData(lists));

                Intent intent = new Intent();
                // The caller reads the JSON under "desc" and can restore both selections from the
                // parcelable lists; result code 111 is what it must check for.
                intent.putExtra("desc", GsonUtil.getJsonData(lists));
                intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectList);
                intent.putParcelableArrayListExtra("selectVideoList", (ArrayList<? extends Parcelable>) selectVideoList);
                setResult(111, intent);
                finish();
                break;
        }
    }
}
