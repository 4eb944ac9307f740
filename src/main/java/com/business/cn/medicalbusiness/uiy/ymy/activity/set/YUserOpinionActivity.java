/*
 * Runs the feedback screen: the user writes text, picks up to four images and submits, and each
 * pick is uploaded at once through YUserOpinionPresenter. The picker result replaces selectList
 * and the compressed files are uploaded. On success the server's names land in photos, while
 * uploadedPaths records the local path behind each name. When a DeleteImgBean arrives on RxBus,
 * names whose paths are no longer selected are dropped. Submitting checks the text, then sends it
 * with photos as JSON and the phone field; presenter callbacks show toasts, finish the screen or
 * send the user to log in again.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.set;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.event.DeleteImgBean;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uiy.ymy.adapter.OpinionGridImageAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.FullyGridLayoutManager;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class YUserOpinionActivity extends IBaseActivity<YUserOpinionActivityView, YUserOpinionPresenter> implements YUserOpinionActivityView {

    @Override
    protected YUserOpinionPresenter createPresenter() {
        return new YUserOpinionPresenter();
    }

    @BindView(R.id.top_left_text)
    TextView topLeftText;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_image)
    ImageView topRightImage;
    @BindView(R.id.top_right_text)
    TextView topRightText;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.recyclerview_pic)
    RecyclerView recyclerviewpic;
    @BindView(R.id.sbtn_login)
    SuperButton sbtnLogin;
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_font_count)
    TextView tvFontCount;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    /**
     * Picker style resource, set in onCreate before the picker or the preview can use it.
     */
    private int themeId;
    /**
     * Current picker selection, shared as the same object with the adapter until onActivityResult
     * replaces it with a new list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OpinionGridImageAdapter ImgAdapter;//照片显示相关
    /**
     * Names returned by the last successful upload, sent as JSON in the images field on submit;
     * onUploadImgSuccess replaces the whole list.
     */
    List<String> photos = new ArrayList<>();
    /**
     * Local paths of the images behind photos, in the same order.
     */
    private List<String> uploadedPaths = new ArrayList<>();
    /**
     * Local paths sent with the latest upload, in the order they were sent.
     */
    private List<String> pendingUploadPaths = new ArrayList<>();

    /**
     * Linear scan of selectList by path; TextUtils.equals treats two nulls as equal and a null
     * against a non-null as different.
     */
    private boolean isStillSelected(String path) {
        for (LocalMedia media : selectList) {
            if (TextUtils.equals(path, media.getPath())) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_user_opinion;
    }

    /**
     * Kept so onDestroy can end the RxBus subscription; otherwise delete events would keep
     * reaching this finished activity.
     */
    protected Subscription rxBusSubscription;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBusSubscription != null){//管理rxBus接收<一对多>
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Android 5.0以上的全屏美化
        if (Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white),
                    -2);
            StatusUtil.setSystemStatus(this, false, true);//是否沉浸状态栏
        }
        themeId = R.style.picture_default_style;//设置适配图片库样式
        topTitle.setText("意见反馈");
        //初始化照片显示布局
        initPhotoView();
        //监听内容
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 200, for example 15 characters give
                // "15/200".
                tvFontCount.setText(etOpinion.getText().toString().length()+"/200");
            }
        });
    }

    private void initPhotoView() {
        // Three-column vertical grid; setSelectMax(4) matches the picker's maxSelectNum of 4.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getMe(), 3, GridLayoutManager.VERTICAL, false);
        recyclerviewpic.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, so it is already set when the activity is
        // constructed and before this runs.
        ImgAdapter = new OpinionGridImageAdapter(this, onAddPicClickListener);
        ImgAdapter.setSelectMax(4);
        // The adapter receives the same list object as selectList, which is why onActivityResult
        // must call setList again after replacing it.
        ImgAdapter.setList(selectList);
        recyclerviewpic.setAdapter(ImgAdapter);
        ImgAdapter.setOnItemClickListener(new OpinionGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens only when the selection is non-empty and pictureToVideo maps the
                // item's type to 1; other types do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    if (pictureType == 1) {
                        //预览
                        PictureSelector.create(YUserOpinionActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                    }
                }
            }
        });
        /**
         * RxBus的接收
         */
        rxBusSubscription = RxBus.getDefault().toObservable(DeleteImgBean.class).compose(new SchedulerTransformer<DeleteImgBean>()).subscribe(
                new Action1<DeleteImgBean>() {
                    @Override
                    public void call(DeleteImgBean bean) {
                        LoggerUtils.e("收到了删除：" + bean.getPosition());
                        LoggerUtils.e("上传图的数量之前：" + photos.size());
                        LoggerUtils.e("上传图的json格式之前：" + GsonUtil.getJsonData(photos));
                        // Drops the uploaded names whose images are no longer selected.
                        for (int i = Math.min(photos.size(), uploadedPaths.size()) - 1; i >= 0; i--) {
                            // The loop walks backwards from the last index both lists share, so
                            // removing pair i leaves lower indices in place. Example: photos
                            // [a,b,c] with paths [p1,p2,p3] where p2 was deselected: i=2 keeps c,
                            // i=1 removes b and p2, i=0 keeps a, leaving [a,c] and [p1,p3]. Using
                            // the smaller size keeps get(i) in range if the lengths ever differ.
                            if (!isStillSelected(uploadedPaths.get(i))) {
                                photos.remove(i);
                                uploadedPaths.remove(i);
                            }
                        }
                        // This count follows the uploaded names, not the selected images.
                        tvPicCount.setText(photos.size()+ "/4");
                        LoggerUtils.e("上传图的数量之後：" + photos.size());
                        LoggerUtils.e("上传图的json格式之後：" + GsonUtil.getJsonData(photos));
                    }
                });

    }

    // 回调监听之onAddPicClickListener
    private OpinionGridImageAdapter.onAddPicClickListener onAddPicClickListener = new OpinionGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开图片选择器
            //参数很多，根据需要添加
            PictureSelector.create(YUserOpinionActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles
                    .maxSelectNum(4)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(2// 多选
                    )
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)//是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .cropCompressQuality(90)// 裁剪压缩质量 int类型
                    .minimumCompressSize(100)// 小于100kb的图片不压缩 int类型
                    .forResult(CHOOSE_PIC);//结果回调onActivityResult code
        }
    };

    /**
     * Request code linking the picker opened in onAddPicClick to the CHOOSE_PIC branch below.
     */
    public static final int CHOOSE_PIC = 1999;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves selectList, photos and uploadedPaths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PIC:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> pictureList = new ArrayList<>();
                    List<String> picturePaths = new ArrayList<>();
                    // Only images with a compress path are uploaded, and each one's original path
                    // is added at the same index, so pictureList and picturePaths stay aligned. An
                    // image without a compress path stays in the grid but gets no uploaded name.
                    for (LocalMedia media : selectList) {
                        LoggerUtils.e("选择好的图片：" + media.getCompressPath());
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            File file = new File(media.getCompressPath());
                            pictureList.add(file);
                            picturePaths.add(media.getPath());
                        }
                    }
                    // setList is required because selectList now points to a new list object the
                    // adapter has not seen.
                    ImgAdapter.setList(selectList);
                    ImgAdapter.notifyDataSetChanged();
                    /**
                     * 上传图片
                     */
                    HashMap<String, Object> m = new HashMap<>();
                    m.put("client", "android");
                    m.put("clientkey","android");
                    m.put("type", 5);//意见反馈
                    m.put("time",TimeUtils.getTime10());
                    // Paths wait here until the upload succeeds, when onUploadImgSuccess copies
                    // them into uploadedPaths; a failed upload leaves the old pairing in place.
                    pendingUploadPaths = picturePaths;
                    // Each pick uploads the whole current selection, so a later success replaces
                    // every earlier name.
                    mPresenter.onUploadImgData(m, pictureList);
                    break;
            }
        }
    }
    @OnClick({R.id.top_left_view, R.id.sbtn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view://退出当前页面
                this.finish();
                break;
            case R.id.sbtn_login://提交意见
                final String opinion = etOpinion.getText().toString();
                if (TextUtils.isEmpty(opinion)){
                    RxToast.normal("意见反馈文字不能为空！");
                    return;
                }
                // Text must be non-empty and at least 10 characters: 9 characters are rejected, 10
                // pass.
                if (opinion.length() < 10){
                    RxToast.normal("意见反馈至少为10个文字以上");
                    return;
                }
                HashMap<String, Object> m = new HashMap<>();
                m.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                m.put("session", LoginHelper.getLonginData().getData().getSession());
                m.put("content", opinion);
                // Only names already returned by a successful upload are sent; images from a pick
                // whose upload has not succeeded are not included.
                m.put("images", GsonUtil.getJsonData(photos));
                m.put("tel", etPhone.getText().toString() + "");
                m.put("client", "android");
                m.put("clientkey","android");
                m.put("time", TimeUtils.getTime10());
                mPresenter.onCommitOpinionData(m);
                break;
        }
    }

    /**
     * 返回上下文
     */
    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * 打开相机相册上传图片成功之后回调
     */
    @Override
    public void onUploadImgSuccess(UpBean data) {
        // The old list is cleared, then photos is pointed at the server's list. Names pair with
        // uploadedPaths by index, which relies on the server returning names in the order the
        // files were sent.
        photos.clear();
        photos = data.getData();
        uploadedPaths = new ArrayList<>(pendingUploadPaths);
        tvPicCount.setText(photos.size()+ "/4");
        LoggerUtils.e("上传图的数量："+photos.size());
    }

    /**
     * 提交意见反馈成功之后回调
     */
    @Override
    public void onCommitOpinionSuccess(MsgBean msgBean) {
        RxToast.success(msgBean.getMsg());
        // The form closes once the server accepts the feedback.
        this.finish();
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Called for the re-login return codes; the message is shown before LoginHelper navigates
        // to login.
        setAlerterMsg(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // An error only shows a toast; the text, the selection and the uploaded names stay as they
        // are.
        RxToast.error(msg);
    }
}
