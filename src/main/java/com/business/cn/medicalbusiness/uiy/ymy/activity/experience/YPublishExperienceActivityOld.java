/*
 * Screen for writing and sending an experience post: a plain title field plus a rich-text body
 * edited through a scrollable formatting toolbar. Project and doctor ids arrive as intent extras,
 * and the title and the body's HTML are read when a top-bar slot is tapped.
 * onPublishExperienceData then packs them with the login data into a map for
 * YPublishExperiencePresenter. The right slot publishes with original "0"; the left slot either
 * closes at once or offers to save a draft with original "1". The presenter answers through the
 * YPublishExperienceActivityView callbacks, which toast and close the screen, send the user to
 * login, or just show the error.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.helpers.DemoImageStrategy;
import com.business.cn.medicalbusiness.uiy.ymy.bean.PublishExperienceBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chinalwb.are.AREditText;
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
import com.kongzue.dialog.v2.SelectDialog;

import java.util.HashMap;

/**
 * 发布美丽心得
 */
public class YPublishExperienceActivityOld extends IBaseActivity<YPublishExperienceActivityView, YPublishExperiencePresenter> implements YPublishExperienceActivityView {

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
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.et_experience_title)
    EditText etExperienceTitle;
    @BindView(R.id.et_experience_content)
    AREditText etExperienceContent;
    @BindView(R.id.areToolbar)
    IARE_Toolbar mToolbar;

    /**
     * Image strategy given to the body editor in initToolbar; the anonymous subclass overrides
     * nothing, so DemoImageStrategy's behaviour applies unchanged.
     */
    private ImageStrategy imageStrategy = new DemoImageStrategy() {
    };
    /**
     * Video strategy given to the body editor in initToolbar, next to the image strategy.
     */
    private VideoStrategy mVideoStrategy = new VideoStrategy() {

        private String strVideoFile;

        @Override
        public void uploadVideo(Uri uri, Handler handler) {

        }
    };

    //内容
    private String strSelectProjectId;
    /**
     * With strSelectProjectId above, read once from the launching intent and sent unchanged as the
     * "docid" and "id" request fields.
     */
    private String strSelectDoctorIds;
    /**
     * Title text and body HTML, refreshed from the editors on every top-bar click so a draft or
     * post carries what is on screen at that moment.
     */
    private String strExperienceTitle;
    private String strExperienceContent;
    private String strVideoFile;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_publish_experience;
    }

    @Override
    protected YPublishExperiencePresenter createPresenter() {
        return new YPublishExperiencePresenter();
    }

    /**
     * Runs the base setup first, then the title bar, then the editor toolbar, then the intent
     * data; initToolbar uses the bound mToolbar and etExperienceContent views.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initToolbar();
        initBundleData();
    }

    /**
     * Copies the project id and doctor ids out of the intent extras; when there is no intent both
     * fields stay null.
     */
    private void initBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            strSelectProjectId = bundle.getString("select_project_id");
            strSelectDoctorIds = bundle.getString("select_doctor_ids");
        }
    }

    /**
     * Sets the fixed screen title and makes the top-right image visible; taps on the top-right
     * container are what trigger a publish in onViewClicked.
     */
    private void initTitle() {
        topTitle.setText("美丽心得");
        topRightImage.setImageResource(R.drawable.y_publish_experience);
        topRightImage.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one instance of each formatting item, adds them one by one in a fixed order, then
     * links the toolbar and both media strategies to the body editor.
     */
    private void initToolbar() {
        ARE_ToolItem_Bold fontBold = new ARE_ToolItem_Bold();
        ARE_ToolItem_Italic fontItalic = new ARE_ToolItem_Italic();
        ARE_ToolItem_Underline fontUnderline = new ARE_ToolItem_Underline();
        ARE_ToolItem_Strikethrough fontStrikethrough = new ARE_ToolItem_Strikethrough();

        ARE_ToolItem_FontSize fontSize = new ARE_ToolItem_FontSize();
        ARE_ToolItem_FontColor fontColor = new ARE_ToolItem_FontColor();
        ARE_ToolItem_BackgroundColor backgroundColor = new ARE_ToolItem_BackgroundColor();

        ARE_ToolItem_Quote quote = new ARE_ToolItem_Quote();
        ARE_ToolItem_ListNumber listNumber = new ARE_ToolItem_ListNumber();
        ARE_ToolItem_ListBullet listBullet = new ARE_ToolItem_ListBullet();

        ARE_ToolItem_Hr hr = new ARE_ToolItem_Hr();
        ARE_ToolItem_Link hLink = new ARE_ToolItem_Link();

        ARE_ToolItem_Subscript subscript = new ARE_ToolItem_Subscript();
        ARE_ToolItem_Superscript superscript = new ARE_ToolItem_Superscript();

        ARE_ToolItem_AlignmentLeft alignmentLeft = new ARE_ToolItem_AlignmentLeft();
        ARE_ToolItem_AlignmentCenter alignmentCenter = new ARE_ToolItem_AlignmentCenter();
        ARE_ToolItem_AlignmentRight alignmentRight = new ARE_ToolItem_AlignmentRight();

        ARE_ToolItem_Image image = new ARE_ToolItem_Image();
        ARE_ToolItem_Video video = new ARE_ToolItem_Video();

        ARE_ToolItem_At at = new ARE_ToolItem_At();

        mToolbar.addToolbarItem(fontBold);
        mToolbar.addToolbarItem(fontItalic);
        mToolbar.addToolbarItem(fontUnderline);
        mToolbar.addToolbarItem(fontStrikethrough);
        mToolbar.addToolbarItem(fontSize);
        mToolbar.addToolbarItem(fontColor);
        mToolbar.addToolbarItem(backgroundColor);
        mToolbar.addToolbarItem(quote);
        mToolbar.addToolbarItem(listNumber);
        mToolbar.addToolbarItem(listBullet);
        mToolbar.addToolbarItem(hr);
        mToolbar.addToolbarItem(hLink);
        mToolbar.addToolbarItem(subscript);
        mToolbar.addToolbarItem(superscript);
        mToolbar.addToolbarItem(alignmentLeft);
        mToolbar.addToolbarItem(alignmentCenter);
        mToolbar.addToolbarItem(alignmentRight);
        mToolbar.addToolbarItem(image);
        mToolbar.addToolbarItem(video);
        mToolbar.addToolbarItem(at);

        // Connects the body editor to the toolbar and to the image and video strategies defined in
        // the fields above; the arrow is wired last.
        etExperienceContent.setToolbar(mToolbar);
        etExperienceContent.setImageStrategy(imageStrategy);
        etExperienceContent.setVideoStrategy(mVideoStrategy);
        initToolbarArrow();
    }

    /**
     * Whether the toolbar is scrolled to its right end; written by the scroll listener and by the
     * arrow click, and read by the arrow click to pick a direction.
     */
    private boolean scrollerAtEnd;

    /**
     * Keeps the arrow image in step with the toolbar's horizontal scroll, and lets a tap on the
     * arrow jump toward either end.
     */
    private void initToolbarArrow() {
        final ImageView ivArrow = (ImageView) findViewById(R.id.arrow);
        if (mToolbar instanceof ARE_ToolbarDefault) {
            ((ARE_ToolbarDefault) mToolbar).getViewTreeObserver().addOnScrollChangedListener(
                    new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            // Not at the end while the visible right edge is short of the content
                            // width. With scrollX 0, width 400 and content 1200, 0+400 < 1200
                            // shows the right arrow. At scrollX 800, 800+400 is not below 1200, so
                            // the left arrow shows and scrollerAtEnd becomes true.
                            if (((ARE_ToolbarDefault) mToolbar).getScrollX() + ((ARE_ToolbarDefault) mToolbar).getWidth() < ((ARE_ToolbarDefault) mToolbar).getChildAt(0).getWidth()) {
                                ivArrow.setImageResource(R.drawable.arrow_right);
                                scrollerAtEnd = false;
                            } else {
                                ivArrow.setImageResource(R.drawable.arrow_left);
                                scrollerAtEnd = true;
                            }
                        }
                    }
            );
        }

        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the end, this scrolls left by -2147483647 (Integer.MIN_VALUE + 1) to head
                // back to the start; otherwise it scrolls right by the full content width to reach
                // the end. The flag is flipped here, and the scroll listener sets it again from
                // the real position.
                if (scrollerAtEnd) {
                    ((ARE_ToolbarDefault) mToolbar).smoothScrollBy(-2147483647, 0);
                    scrollerAtEnd = false;
                } else {
                    int width = ((ARE_ToolbarDefault) mToolbar).getChildAt(0).getWidth();
                    ((ARE_ToolbarDefault) mToolbar).smoothScrollBy(width, 0);
                    scrollerAtEnd = true;
                }
            }
        });
    }

    /**
     * Hands the presenter the context that getMe() returns.
     */
    @Override
    public Context _getContext() {
        return this.getMe();
    }

    /**
     * Reached when a draft save (original "1") comes back with code 200; toasts, then closes the
     * screen.
     */
    @Override
    public void onKeepDataToDraftsSuccess(PublishExperienceBean data) {
        RxToast.normal("保存成功");
        finish();
    }

    /**
     * Reached when a publish (original "0") comes back with code 200; toasts, then closes the
     * screen.
     */
    @Override
    public void onPublishSuccess(PublishExperienceBean data) {
        RxToast.normal("发布成功");
        finish();
    }

    /**
     * Shows the server's message, then sends the user to log in again through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(this.getMe());
    }

    /**
     * Only toasts the message; the screen stays open with the text intact, so the user can try
     * again.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    /**
     * Both top-bar slots land here. Title and body HTML are read before the switch, so either
     * branch sends the current text.
     */
    @OnClick({R.id.top_left_view, R.id.top_right_view})
    public void onViewClicked(View view) {
        strExperienceTitle = etExperienceTitle.getText().toString();
        strExperienceContent = etExperienceContent.getHtml();
        switch (view.getId()) {
            case R.id.top_left_view:
                // An empty title closes the screen without asking, even if the body has text;
                // otherwise a dialog offers to save a draft or discard.
                if (TextUtils.isEmpty(strExperienceTitle)) {
                    finish();
                } else {
                    SelectDialog.show(this.getMe(), "保存草稿箱", "您还有未完成的编辑，请问是否保存到草稿箱？", "保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Draft request. The screen closes later in onKeepDataToDraftsSuccess,
                            // not here, so a failed save leaves the text in place.
                            onPublishExperienceData(String.valueOf(1));
                        }
                    }, "不要了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                        }
                    });
                }
                break;
            case R.id.top_right_view:
                // Publishes with original "0"; the title and body are sent as read, even when
                // empty.
                onPublishExperienceData(String.valueOf(0));
                break;
        }
    }

    /**
     * 发布美丽心得
     */
    private void onPublishExperienceData(String strType) {
        // Every entry here is included in the presenter's sign, but it is only posted if the
        // presenter has a matching params call; keep both in step when adding keys.
        HashMap<String, Object> params = new HashMap<>();
        // User id and session are taken from the stored login data, so a login must exist before
        // this screen can post.
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("client", "android");
        params.put("clientkey", "android");
        // Request time from TimeUtils.getTime10(), which becomes part of the signed data.
        params.put("time", TimeUtils.getTime10());
        params.put("id", strSelectProjectId);
        params.put("original", strType);//0正式发布，1草稿箱
        params.put("docid", strSelectDoctorIds);
        params.put("title", strExperienceTitle);
        params.put("content", strExperienceContent);

        // Results come back only through the view callbacks; nothing changes on screen until one
        // of them runs.
        mPresenter.onPublishExperience(params);
    }

    /**
     * Forwards every activity result to the toolbar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mToolbar.onActivityResult(requestCode, resultCode, data);

    }
}
