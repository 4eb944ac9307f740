/*
 * Provides a screen for writing or editing a rich-text post with a plain title and an AREditText
 * body whose formatting toolbar is built in code. Images and videos picked from the toolbar go
 * through two strategy objects. Each one uploads the file as a signed multipart POST and gives the
 * returned URL back to the editor. Publishing or saving a draft first snapshots the title and HTML
 * body into fields. onPublishExperienceData then builds a signed parameter map and sends either a
 * create request or an edit request, chosen by an intent flag. Every request is tagged with this
 * activity, so onDestroy can cancel all of them together.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.helpers.DemoImageStrategy;
import com.business.cn.medicalbusiness.uiy.ymy.bean.PublishExperienceBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.UploadSingleFileBean;
import com.business.cn.medicalbusiness.utils.FileUtils;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.strategies.ImageStrategy;
import com.chinalwb.are.strategies.VideoStrategy;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentCenter;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentLeft;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentRight;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_At;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_BackgroundColor;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Bold;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_FontColor;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_FontSize;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Hr;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Image;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Italic;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListBullet;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListNumber;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Quote;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Strikethrough;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Subscript;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Superscript;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Underline;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Video;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 发布心得
 */

public class YPublishExperienceActivity extends AppCompatActivity {

    /**
     * 标题
     */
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
    /**
     * 输入标题
     */
    @BindView(R.id.et_experience_title)
    EditText etExperienceTitle;
    /**
     * 心得内容
     */
    @BindView(R.id.are_et_experience_content)
    AREditText etExperienceContent;
    /**
     * 设置自定义工具栏
     */
    @BindView(R.id.are_toolbar_main)
    LinearLayout toolbarMain;

    /**
     * Tracks whether the toolbar is scrolled to its right end. Both the scroll listener and the
     * arrow click write it, and the arrow click reads it to decide which way to scroll.
     */
    private boolean scrollerAtEnd;
    /**
     * Progress dialog for image uploads. It is created on the first upload, reused on later ones,
     * and dismissed in onFinish and in onDestroy.
     */
    private ProgressDialog dialog;
    /**
     * Holds the image style that asked for the upload only weakly, so a pending request does not
     * keep it alive. onSuccess checks get() for null before inserting the image.
     */
    WeakReference<ARE_Style_Image> areStyleImage1;
    /**
     * 心得标题
     */
    private String strExperienceTitle;
    /**
     * 心得内容
     */
    private String strExperienceContent;
    /**
     * 选择项目ID
     */
    private String strSelectProjectId;
    /**
     * 选择专家
     */
    private String strSelectDoctorIds;
    /**
     * 心得ID
     */
    private String experienceId;
    /**
     * The title and HTML body passed in the intent. They are used only to prefill the views when
     * an existing post is being edited.
     */
    private String strExperienceTitle1;
    private String strExperienceContent1;
    /**
     * True when writing a new post. It decides whether the views are prefilled and whether the
     * create or edit request is sent. A missing extra reads as false, which means edit.
     */
    private boolean isCreatExperience;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the init methods because they all use bound views.
        // initToolbar runs before initBundleData, so the editor already has its toolbar and
        // strategies when fromHtml loads existing content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_publish_experience);
        ButterKnife.bind(this);
        initActionBar();
        initTitle();
        initToolbar();
        initBundleData();

    }

    /**
     * 初始化状态栏
     */
    private void initActionBar() {
        // The status bar colour and mode are changed only on API 21 and above. Older devices keep
        // the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color_w), -2);
            StatusUtil.setSystemStatus(this, false, true);
        }
    }

    /**
     * 接受数据
     */
    private void initBundleData() {
        Intent intent_data=getIntent();
        if (null != intent_data) {
            // The extras bundle is read with the keys shown. experience_id and the title and
            // content are needed only for edits, while select_project_id and select_doctor_ids are
            // needed only for new posts.
            Bundle bundle_data = intent_data.getExtras();
            isCreatExperience = bundle_data.getBoolean("is_creat_experience");
            strSelectProjectId = bundle_data.getString("select_project_id");
            strSelectDoctorIds =bundle_data.getString("select_doctor_ids");
            experienceId =bundle_data.getString("experience_id");
            strExperienceTitle1 =bundle_data.getString("experience_title");
            strExperienceContent1 =bundle_data.getString("experience_content");
            // For an edit, the old title goes into the EditText and the stored HTML is parsed back
            // into styled text in the editor.
            if (!isCreatExperience) {
                etExperienceTitle.setText(strExperienceTitle1);
                etExperienceContent.fromHtml(strExperienceContent1);
            }
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        topTitle.setText("美丽心得");
        topRightImage.setImageResource(R.drawable.y_publish_experience);
        topRightImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels every OkGo request tagged with this activity: both kinds of upload and both
        // publish calls. Their callbacks then do not touch views or call finish after the activity
        // is gone.
        OkGo.getInstance().cancelTag(this);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Bound together with the other views in onCreate. initToolbar adds items to it and later
     * casts it for scrolling.
     */
    @BindView(R.id.are_toolbar)
    IARE_Toolbar mToolbar;

    /**
     * Called by the editor when the user picks an image. It turns the Uri into a file path,
     * uploads the file, and on a "200" reply inserts the returned address into the editor as a URL
     * image span.
     */
    private ImageStrategy imageStrategy = new DemoImageStrategy() {

        @Override
        public void uploadAndInsertImage(final Uri uri, final ARE_Style_Image are_style_image) {
            areStyleImage1 = new WeakReference<>(are_style_image);
            String filePath = "";
            // Uris whose text contains "documents" are resolved with getRealPathFromUri. All other
            // Uris are turned into a File by uriToFile and its path is used.
            if (uri.toString().contains("documents")) {
                filePath = FileUtils.getRealPathFromUri(YPublishExperienceActivity.this, uri);
            } else {
                filePath = FileUtils.uriToFile(uri, YPublishExperienceActivity.this).getPath();
            }

            // Only these four values are passed to keySign, so the signature covers client,
            // clientkey, type and time but not the file. The same values are then sent as string
            // params next to the sign.
            HashMap<String, Object> data = new HashMap<>();
            data.put("client", "android");
            data.put("clientkey", "android");
            data.put("type", 4);
            data.put("time", TimeUtils.getTime10());
            OkGo.<String>post(Api.API_S_UPLOAD_SINGLE_IMG)
                    .tag(YPublishExperienceActivity.this)
                    .isMultipart(true)
                    .params("client", data.get("client").toString())
                    .params("clientkey", data.get("clientkey").toString())
                    .params("time", data.get("time").toString())
                    .params("type", data.get("type").toString())
                    .params("sign", SignUtils.keySign(data))
                    .params("images", new File(filePath))
                    .execute(new StringCallback() {

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            // The dialog is built on first use from the editor's context and only
                            // re-shown afterwards. It cannot be cancelled by the user.
                            if (dialog == null) {
                                dialog = ProgressDialog.show(areStyleImage1.get().getEditText().getContext(), "", "Uploading image. Please wait...", true);
                            } else {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadSingleFileBean uploadFileBean = GsonUtil.fromJson(response.body(), UploadSingleFileBean.class);
                            // A reply whose return code is not "200" is ignored, so no image is
                            // inserted and the dialog still closes in onFinish.
                            if (uploadFileBean.getReturn_code().equals("200")) {
                                // String concatenation turns the returned data object into text
                                // before it is used as the image URL.
                                String url = "" + uploadFileBean.getData();
                                if (areStyleImage1.get() != null) {
                                    areStyleImage1.get().insertImage(url, AreImageSpan.ImageType.URL);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs after success or failure alike, so the dialog is
                            // closed whichever way the request ends.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
        }

    };

    /**
     * Uploads a picked video with the same signed request and the same endpoint as the image
     * strategy, but shows no progress dialog. On a "200" reply the returned URL is posted to the
     * editor's handler.
     */
    private VideoStrategy mVideoStrategy = new VideoStrategy() {
        @Override
        public void uploadVideo(Uri videoUri, final Handler handler) {

            String filePath = "";
            // The Uri is resolved the same way as for images, except that "documents" Uris go
            // through getPathFromDocmentsUri.
            if (videoUri.toString().contains("documents")) {
                filePath = FileUtils.getPathFromDocmentsUri(YPublishExperienceActivity.this, videoUri);
            } else {
                filePath = FileUtils.uriToFile(videoUri, YPublishExperienceActivity.this).getPath();
            }

            HashMap<String, Object> data = new HashMap<>();
            data.put("client", "android");
            data.put("clientkey", "android");
            data.put("type", 4);
            data.put("time", TimeUtils.getTime10());
            OkGo.<String>post(Api.API_S_UPLOAD_SINGLE_IMG)
                    .tag(YPublishExperienceActivity.this)
                    .isMultipart(true)
                    .params("client", data.get("client").toString())
                    .params("clientkey", data.get("clientkey").toString())
                    .params("time", data.get("time").toString())
                    .params("type", data.get("type").toString())
                    .params("sign", SignUtils.keySign(data))
                    .params("images", new File(filePath))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadSingleFileBean uploadFileBean = GsonUtil.fromJson(response.body(), UploadSingleFileBean.class);
                            if (uploadFileBean.getReturn_code().equals("200")) {
                                // obtainMessage ties the message to the handler passed in by the
                                // editor. The message carries what=1, arg1=2 and the URL string as
                                // obj, and the editor reads those values.
                                Message msg = handler.obtainMessage();
                                msg.what = 1;
                                msg.arg1 = 2;
                                msg.obj = "" + uploadFileBean.getData();
                                handler.sendMessage(msg);
                            }
                        }
                    });

        }

    };


    /**
     * 初始化富文本编辑器
     */
    private void initToolbar() {
        // 1. bold
        ARE_ToolItem_Bold boldItem = new ARE_ToolItem_Bold();
        // 2. italic
        ARE_ToolItem_Italic italicItem = new ARE_ToolItem_Italic();
        // 3. underline
        ARE_ToolItem_Underline underlineItem = new ARE_ToolItem_Underline();
        // 4. strikethrough
        ARE_ToolItem_Strikethrough strikethroughItem = new ARE_ToolItem_Strikethrough();
        // 5. font size
        ARE_ToolItem_FontSize fontSizeItem = new ARE_ToolItem_FontSize();
        // 6. 字体颜色
        ARE_ToolItem_FontColor fontColor = new ARE_ToolItem_FontColor();
        // 7. 背景颜色
        ARE_ToolItem_BackgroundColor backgroundColor = new ARE_ToolItem_BackgroundColor();
        // 8. Quote
        ARE_ToolItem_Quote quoteItem = new ARE_ToolItem_Quote();
        // 9. Ordered
        ARE_ToolItem_ListNumber listNumberItem = new ARE_ToolItem_ListNumber();
        // 10. Unorder
        ARE_ToolItem_ListBullet listBulletItem = new ARE_ToolItem_ListBullet();
        // 11. HR: horizontal line
        ARE_ToolItem_Hr hrItem = new ARE_ToolItem_Hr();
        // 12. Link
        ARE_ToolItem_Link linkItem = new ARE_ToolItem_Link();
        // 13. subscript
        ARE_ToolItem_Subscript subscriptItem = new ARE_ToolItem_Subscript();
        // 14. superscript
        ARE_ToolItem_Superscript superscriptItem = new ARE_ToolItem_Superscript();
        // 15. left alignment
        ARE_ToolItem_AlignmentLeft alignmentLeftItem = new ARE_ToolItem_AlignmentLeft();
        // 16. center alignment
        ARE_ToolItem_AlignmentCenter alignmentCenterItem = new ARE_ToolItem_AlignmentCenter();
        // 17. right alignment
        ARE_ToolItem_AlignmentRight alignmentRightItem = new ARE_ToolItem_AlignmentRight();
        // 18. image
        ARE_ToolItem_Image imageItem = new ARE_ToolItem_Image();
        // 19. video
        ARE_ToolItem_Video videoItem = new ARE_ToolItem_Video();
        // 20. at
        ARE_ToolItem_At atItem = new ARE_ToolItem_At();

        // Items are added to the toolbar in this sequence, from bold through to the @ mention.
        mToolbar.addToolbarItem(boldItem);
        mToolbar.addToolbarItem(italicItem);
        mToolbar.addToolbarItem(underlineItem);
        mToolbar.addToolbarItem(strikethroughItem);
        mToolbar.addToolbarItem(fontSizeItem);
        mToolbar.addToolbarItem(fontColor);
        mToolbar.addToolbarItem(backgroundColor);
        mToolbar.addToolbarItem(quoteItem);
        mToolbar.addToolbarItem(listNumberItem);
        mToolbar.addToolbarItem(listBulletItem);
        mToolbar.addToolbarItem(hrItem);
        mToolbar.addToolbarItem(linkItem);
        mToolbar.addToolbarItem(subscriptItem);
        mToolbar.addToolbarItem(superscriptItem);
        mToolbar.addToolbarItem(alignmentLeftItem);
        mToolbar.addToolbarItem(alignmentCenterItem);
        mToolbar.addToolbarItem(alignmentRightItem);
        mToolbar.addToolbarItem(imageItem);
        mToolbar.addToolbarItem(videoItem);
        mToolbar.addToolbarItem(atItem);
        // Links the editor to the toolbar so the styles act on its text. The image and video items
        // then route picked media through the two strategies above.
        etExperienceContent.setToolbar(mToolbar);
        etExperienceContent.setImageStrategy(imageStrategy);
        etExperienceContent.setVideoStrategy(mVideoStrategy);

        // Runs after all items are added, since the arrow logic measures the toolbar's content
        // width.
        initToolbarArrow();
    }

    private void initToolbarArrow() {
        final ImageView imageView = findViewById(R.id.arrow);

        // Scroll tracking is attached only when the toolbar is an ARE_ToolbarDefault, which
        // exposes scrollX, width and a child holding the items.
        if (this.mToolbar instanceof ARE_ToolbarDefault) {
            ((ARE_ToolbarDefault) this.mToolbar).getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

                @Override
                public void onScrollChanged() {
                    // Example: a toolbar 360 wide with content 900 wide at scrollX 0 gives 360 <
                    // 900, so there is more to the right and a right arrow shows. At scrollX 540,
                    // 900 is not below 900, so the end is reached and a left arrow shows.
                    if (((ARE_ToolbarDefault) mToolbar).getScrollX() + ((ARE_ToolbarDefault) mToolbar).getWidth()
                            < ((ARE_ToolbarDefault) mToolbar).getChildAt(0).getWidth()) {
                        imageView.setImageResource(R.drawable.arrow_right);
                        scrollerAtEnd = false;
                    } else {
                        imageView.setImageResource(R.drawable.arrow_left);
                        scrollerAtEnd = true;
                    }
                }
            });
        }

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // At the end, it scrolls left by the largest int so the toolbar goes back to its
                // start.
                if (scrollerAtEnd) {
                    ((ARE_ToolbarDefault) mToolbar).smoothScrollBy(-Integer.MAX_VALUE, 0);
                    scrollerAtEnd = false;
                } else {
                    // Otherwise it scrolls right by the whole content width to reach the end. The
                    // flag is set at once, and the scroll listener corrects it as the scroll
                    // proceeds.
                    int toolbarLength = ((ARE_ToolbarDefault) mToolbar).getChildAt(0).getWidth();
                    ((ARE_ToolbarDefault) mToolbar).smoothScrollBy(toolbarLength, 0);
                    scrollerAtEnd = true;
                }
            }
        });
    }

    /**
     * 保存到草稿
     *
     * @param bean
     */
    private void onKeepDataToDraftsSuccess(PublishExperienceBean bean) {
        // Shown after a "200" reply to a request sent with original "1". The screen then closes.
        RxToast.normal("保存成功");
        finish();
    }

    /**
     * 发布成功
     *
     * @param bean
     */
    private void onPublishSuccess(PublishExperienceBean bean) {
        // Shown after a "200" reply to a request sent with original "0". The screen then closes.
        RxToast.normal("发布成功");
        finish();
    }

    /**
     * 重新登录
     *
     * @param msg
     */
    private void onReLoggedIn(String msg) {
        // Reached when the server returns code 6003 or 6002. It shows the server's message, then
        // hands over to LoginHelper to open the login screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(YPublishExperienceActivity.this);
    }

    /**
     * 失败信息
     *
     * @param msg
     */
    private void onError1(String msg) {
        // Any other non-"200" code only shows the server's message, and the user stays on the
        // screen with their text.
        RxToast.error(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key press and then keeps the default handling, so back presses still reach
        // onBackPressed.
        LoggerUtils.e("3253456415616-2-");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        LoggerUtils.e("3253456415616-1-");
        // Snapshots the current title and body HTML into the fields that onPublishExperienceData
        // reads. These lines must run before that call.
        strExperienceTitle = etExperienceTitle.getText().toString();
        strExperienceContent = etExperienceContent.getHtml();
        // An empty title closes the screen without asking, even if the body has text. With a
        // title, a dialog offers to save a draft (original "1") or to discard and close.
        if (TextUtils.isEmpty(strExperienceTitle)) {
            finish();
        } else {
            SelectDialog.show(YPublishExperienceActivity.this, "保存草稿箱", "您还有未完成的编辑，请问是否保存到草稿箱？", "保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onPublishExperienceData(String.valueOf(1));
                }
            }, "不要了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.top_left_view, R.id.top_right_view})
    public void onViewClicked(View view) {
        // Snapshots both views before the switch, so both buttons work with what is currently
        // typed.
        strExperienceTitle = etExperienceTitle.getText().toString();
        strExperienceContent = etExperienceContent.getHtml();
        switch (view.getId()) {
            case R.id.top_left_view:
                // The left button follows the same rule as the back key: close at once if the
                // title is empty, otherwise offer to save a draft.
                if (TextUtils.isEmpty(strExperienceTitle)) {
                    finish();
                } else {
                    SelectDialog.show(YPublishExperienceActivity.this, "保存草稿箱", "您还有未完成的编辑，请问是否保存到草稿箱？", "保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onPublishExperienceData(String.valueOf(1));
                        }
                    }, "不要了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                }
                break;
            case R.id.top_right_view:
                // Publishing needs a non-empty title and non-empty body HTML. Only then is the
                // request sent with original "0".
                if (TextUtils.isEmpty(strExperienceTitle)) {
                    RxToast.normal("输入标题不能为空");
                } else if (TextUtils.isEmpty(strExperienceContent)) {
                    RxToast.normal("发布内容不能为空");
                } else {
                    onPublishExperienceData(String.valueOf(0));
                }
                break;
        }
    }

    /**
     * 0发布
     * 1保存到草稿
     */
    private void onPublishExperienceData(String isSave) {
        // Builds the whole signed parameter set. user_id and session come from the stored login
        // data, and original carries the caller's "0" or "1". The mode flag then adds docid and id
        // for a new post, or aid for an edit. keySign later runs over this exact map, so every key
        // added here is part of the signature.
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        // aid 日记文章ID(提交日记时无需传递此参数,编辑日记时需携带此参数)
        //docid 相关医生ID
        datas.put("session", LoginHelper.getLonginData().getData().getSession());
        datas.put("client", "android");
        datas.put("clientkey", "android");
        datas.put("time", TimeUtils.getTime10());
        datas.put("original", isSave);
        datas.put("title", strExperienceTitle);
        datas.put("content", strExperienceContent);
        if (isCreatExperience) {
            datas.put("docid", strSelectDoctorIds);
            datas.put("id", strSelectProjectId);
            onPublishExperience(datas);
        } else {
            datas.put("aid", experienceId);
            onPublishExperience1(datas);
        }

    }

    /**
     * 提交编辑后的心得
     *
     * @param data
     */
    private void onPublishExperience1(HashMap<String, Object> data) {
        // Sends an edited post. The params mirror the map, including aid, and the sign is computed
        // over the same map. The reply is matched on return_code. "200" leads to the draft or
        // publish message depending on original, 6003 or 6002 lead to re-login, and anything else
        // shows the error message.
        OkGo.<PublishExperienceBean>post(Api.API_POST_PUBLISH_EXPERIENCE)
                .tag(this)
                .params("user_id", data.get("user_id").toString())
                .params("aid", data.get("aid").toString())
                .params("session", data.get("session").toString())
                .params("client", data.get("client").toString())
                .params("clientkey", data.get("clientkey").toString())
                .params("time", data.get("time").toString())
                .params("original", data.get("original").toString())
                .params("title", data.get("title").toString())
                .params("content", data.get("content").toString())
                .params("sign", SignUtils.keySign(data))
                .execute(new CacheCallBack<PublishExperienceBean>() {

                    @Override
                    public void onSuccess(Response<PublishExperienceBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("项目列表:" + response.body());
                        if (response.body().getReturn_code().equals("200")) {
                            if (data.get("original").toString().equals(String.valueOf(1))) {
                                onKeepDataToDraftsSuccess(response.body());
                            } else {
                                onPublishSuccess(response.body());
                            }
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            onReLoggedIn(response.body().getMsg());
                        } else {
                            onError1(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * 发布新建的心得
     *
     * @param data
     */
    private void onPublishExperience(HashMap<String, Object> data) {
        // Sends a new post the same way as onPublishExperience1, but with id and docid instead of
        // aid. It uses the same endpoint and the same handling of return codes.
        OkGo.<PublishExperienceBean>post(Api.API_POST_PUBLISH_EXPERIENCE)
                .tag(this)
                .params("user_id", data.get("user_id").toString())
                .params("session", data.get("session").toString())
                .params("client", data.get("client").toString())
                .params("clientkey", data.get("clientkey").toString())
                .params("time", data.get("time").toString())
                .params("id", data.get("id").toString())
                .params("original", data.get("original").toString())
                .params("docid", data.get("docid").toString())
                .params("title", data.get("title").toString())
                .params("content", data.get("content").toString())
                .params("sign", SignUtils.keySign(data))
                .execute(new CacheCallBack<PublishExperienceBean>() {

                    @Override
                    public void onSuccess(Response<PublishExperienceBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("项目列表:" + response.body());
                        if (response.body().getReturn_code().equals("200")) {
                            if (data.get("original").toString().equals(String.valueOf(1))) {
                                onKeepDataToDraftsSuccess(response.body());
                            } else {
                                onPublishSuccess(response.body());
                            }
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            onReLoggedIn(response.body().getMsg());
                        } else {
                            onError1(response.body().getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to the toolbar, so the items that started a picker receive the
        // chosen media.
        mToolbar.onActivityResult(requestCode, resultCode, data);
    }

}
