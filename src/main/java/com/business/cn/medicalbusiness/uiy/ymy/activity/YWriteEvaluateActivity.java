/*
 * Screen for writing an evaluation of an item whose id and type arrive in the launching intent's
 * extras. The user picks up to four images with PictureSelector. The picker returns them through
 * onActivityResult into selectList, which the grid adapter shows and previews. The submit button,
 * wired in the view binding, calls onClick. It checks that text or images exist, then hands the
 * request map and a list of compressed image files to the presenter. The presenter reports back
 * through the view callbacks, which show a toast and then close the screen or send the user to log
 * in.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.adapter.ExplainGridImageAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.FullyGridLayoutManager;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 寫評價
 */
public class YWriteEvaluateActivity extends IBaseActivity<YWriteEvaluateView, YWriteEvaluatePresenter> implements YWriteEvaluateView {

    /**
     * Raw intent extras; id and type are copied from them and later sent unchanged with the
     * evaluation.
     */
    Bundle bundle;
    String id;
    String type;

    // bound in YWriteEvaluateActivity_ViewBinding
    EditText edSummary;
    RecyclerView recyclerviewpic;

    /**
     * Picker style shared by the gallery picker and the image preview so both use the same theme.
     */
    private int themeId;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    public static final int CHOOSE_PIC = 999;
    /**
     * Current picked images: the adapter displays it, the picker receives it as the preselection,
     * and onClick reads it. It starts empty and is replaced, never set to null.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ExplainGridImageAdapter ImgAdapter;


    @Override
    protected YWriteEvaluatePresenter createPresenter() {
        return new YWriteEvaluatePresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_evaluate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("填写评价");
        // The extras are read here, before any submission can happen; id and type are only stored
        // for onClick.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getString("type");
        LoggerUtils.e("传过来的：" + id + "类型：" + type);
        //选择了主题
        themeId = R.style.picture_default_style;

        //RecyclerView
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getMe(), 3, GridLayoutManager.VERTICAL, false);
        recyclerviewpic.setLayoutManager(manager);
        ImgAdapter = new ExplainGridImageAdapter(YWriteEvaluateActivity.this, onAddPicClickListener);
        // Four matches the picker's maxSelectNum, so the grid and the picker agree on the limit.
        ImgAdapter.setSelectMax(4);
        ImgAdapter.setList(selectList);
        recyclerviewpic.setAdapter(ImgAdapter);
        ImgAdapter.setOnItemClickListener(new ExplainGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Skips clicks while nothing is picked; position indexes selectList directly, so
                // the adapter's list and selectList must stay the same.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // Only media type 1 opens the external preview over the whole list, starting
                    // at the tapped position; any other type does nothing.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(YWriteEvaluateActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });


    }

    /**
     * 选择图片的监听
     */
    private ExplainGridImageAdapter.onAddPicClickListener onAddPicClickListener = new ExplainGridImageAdapter.onAddPicClickListener() {
        // Opens an image-only gallery with the current selection preloaded, so the result is the
        // full new selection, not an addition to it. Compression is on and cropping off, so
        // results carry compressed paths, which onClick depends on. Results come back to
        // onActivityResult under CHOOSE_PIC.
        @Override
        public void onAddPicClick() {
            //图片选择
            PictureSelector.create(YWriteEvaluateActivity.this)
                    .openGallery(PictureMimeType.ofImage())//PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
                    .theme(themeId)//主题样式(不设置为默认样式)
                    .maxSelectNum(4)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 ture or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .minimumCompressSize(100)// 小于多少kb的图片 不压缩 int
                    .forResult(CHOOSE_PIC);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    // Replaces the list reference, so the adapter still holds the old list and
                    // must be given the new one before it refreshes.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        LoggerUtils.e("选择好的图片：" + media.getCompressPath());
                    }
                    ImgAdapter.setList(selectList);
                    ImgAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * 提交评价
     */
    public void onClick() {
        // Submission needs text or at least one image. Empty text with two images passes; empty
        // text with none shows an error and stops. Whitespace-only text counts as empty because of
        // trim().
        if (TextUtils.isEmpty(edSummary.getText().toString().trim()) && selectList.size() <= 0) {
            RxToast.error("请填写评价或者上传图文");
            return;
        }
        List<File> list = new ArrayList<>();
        if (selectList.size() > 0) {
            for (LocalMedia m : selectList) {
                // Only images flagged as compressed are uploaded, using their compressed path; an
                // image without that flag is left out of the file list.
                if (m.isCompressed()) {
                    File fileImg = new File(m.getCompressPath());
                    list.add(fileImg);
                }
            }
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // User id and session come from the stored login data; every key put here is read back by
        // name in the presenter.
        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        hashMap.put("client", "android");
        hashMap.put("session", LoginHelper.getLonginData().getData().getSession());
        hashMap.put("clientkey", "android");
        hashMap.put("id", id);
        hashMap.put("type", type);
        // Rating is sent as the fixed value "5".
        hashMap.put("level", "5");
        hashMap.put("content", edSummary.getText().toString().trim());
        hashMap.put("time", TimeUtils.getTime10());
        // All map values are Strings, which the presenter both sends as params and signs; the
        // image files travel in the separate list.
        mPresenter.onOrderEvaluateData(hashMap, list);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onOrderEvaluateSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        // Closes the screen once the server accepts the evaluation.
        finish();
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // A re-login code from the server leads here, sending the user back to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
