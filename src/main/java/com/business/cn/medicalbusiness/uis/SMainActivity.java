/*
 * Main screen with five bottom tabs, each showing one fragment inside fragmentContent. A tab tap
 * goes through onClick to setSelectedFragment, which lazily creates and adds the fragment, and
 * showFragment then hides the others; setSelectedIcon redraws the tab bar afterwards.
 * selectedFragmentTag is the shared state: it is saved in onSaveInstanceState and, together with
 * fragments recovered by tag, restores the same tab after recreation. initView also pushes the
 * stored user id with the login data's merchant name and logo into the RongIM user-info cache.
 * onBackPressed needs two presses within two seconds to end the process.
 */
package com.business.cn.medicalbusiness.uis;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.chat.SFragmentChat;
import com.business.cn.medicalbusiness.uis.sanswers.SFragmentAnswers;
import com.business.cn.medicalbusiness.uis.sdoctor.SFragmentDoctor;
import com.business.cn.medicalbusiness.uis.smy.SFragmentMy;
import com.business.cn.medicalbusiness.uis.spage.SFragmentPage;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 类描述：主页
 *
 */

public class SMainActivity extends IBaseActivity {

    /**
     * The tab layouts, labels and icons are read by clearSelection and setSelectedIcon, so they
     * must be set before initView calls setSelectedIcon.
     */
    LinearLayout layoutHomePage, layoutHomeDoctor, layoutHomeAnswers, layoutHomeMy, layout_home_consultation;//主页，糖友医生,我的回答，个人页面，信息;
    TextView textHomePage, textHomeDoctor, textHomeAnswers, textHomeMy, text_home_consultation;//主页，糖友医生,我的回答，个人页面
    ImageView imgPage, imgDoctor, imgAnswers, imgMy, img_consultation;
    /**
     * Each tab has a pair of drawables: the _false one marks it unselected, the _true one
     * selected.
     */
    Drawable home_page_false, home_page_true;
    Drawable home_doctor_false, home_doctor_true;
    Drawable home_answers_false, home_answers_true;
    Drawable home_my_false, home_my_true;
    Drawable home_consultation_false, home_consultation_true;
    private FragmentManager fragmentManager;
    private SFragmentPage page;
    private SFragmentDoctor doctor;
    private SFragmentAnswers answers;
    private SFragmentMy my;
    private SFragmentChat chat;
    /**
     * Tag of the fragment now shown; only showFragment and a restored bundle set it, and it is
     * saved under "tag" across recreation.
     */
    private String selectedFragmentTag;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;
    /**
     * These tags serve as FragmentManager tags and as switch labels; being final fields
     * initialised with literals makes them constants the case labels can use.
     */
    private final String TAG_FRAGMENT_PAGE = "tagPage";
    private final String TAG_FRAGMENT_DOCTOR = "tagDoctor";
    private final String TAG_FRAGMENT_ANSWERS = "tagAnswers";
    private final String TAG_FRAGMENT_MY = "tagMy";
    private final String TAG_FRAGMENT_CHAT = "tagChat";

    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // statusBarDarkFont(false) asks for light status-bar text and icons; init applies the
        // setting.
        mImmersionBar
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Stores 1 under "FirstRun" each time this screen is created.
        SPUtil.saveInt("FirstRun", 1);
        initDrawable();
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager already holds the fragments added earlier; finding
        // them by tag reuses them, whereas creating new ones would stack duplicates in the same
        // container. A tab never opened stays null and is created on demand.
        if (null != savedInstanceState) {
            page = (SFragmentPage) fragmentManager.findFragmentByTag(TAG_FRAGMENT_PAGE);
            doctor = (SFragmentDoctor) fragmentManager.findFragmentByTag(TAG_FRAGMENT_DOCTOR);
            answers = (SFragmentAnswers) fragmentManager.findFragmentByTag(TAG_FRAGMENT_ANSWERS);
            my = (SFragmentMy) fragmentManager.findFragmentByTag(TAG_FRAGMENT_MY);
            chat = (SFragmentChat) fragmentManager.findFragmentByTag(TAG_FRAGMENT_CHAT);
            selectedFragmentTag = savedInstanceState.getString("tag");
        }
        // On a fresh start, or when no tag was saved, the page tab is used; setSelectedFragment
        // switches on the string and would throw on null.
        if (TextUtils.isEmpty(selectedFragmentTag)) {
            selectedFragmentTag = TAG_FRAGMENT_PAGE;
        }
        setSelectedFragment(selectedFragmentTag);
        setSelectedIcon(selectedFragmentTag);
        // Logs the stored user id with the merchant name, logo and user id from the login data;
        // LoginHelper.getLonginData().getData() must be non-null here.
        LoggerUtils.e("商家的信息暱稱：" + SPUtil.getString("userid"), LoginHelper.getLonginData().getData().getMerchname());
        LoggerUtils.e("商家的信息頭像：" + SPUtil.getString("userid"), LoginHelper.getLonginData().getData().getLogo());
        LoggerUtils.e("商家的信息id：" + SPUtil.getString("userid"), LoginHelper.getLonginData().getData().getUser_id());
        // The RongIM cache entry is keyed by the SPUtil user id rather than the login data's
        // user_id, with the merchant name and logo as its display fields.
        UserInfo userInfo = new UserInfo(SPUtil.getString("userid"), LoginHelper.getLonginData().getData().getMerchname(), Uri.parse(LoginHelper.getLonginData().getData().getLogo()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tag", selectedFragmentTag);
    }

    /**
     * Sets each tab drawable's bounds to its minimum size at the origin; for example, a 48×48
     * minimum gives bounds (0, 0, 48, 48).
     */
    private void initDrawable() {
        home_page_true.setBounds(0, 0, home_page_true.getMinimumWidth(), home_page_true.getMinimumHeight());
        home_page_false.setBounds(0, 0, home_page_false.getMinimumWidth(), home_page_false.getMinimumHeight());
        home_doctor_true.setBounds(0, 0, home_doctor_true.getMinimumWidth(), home_doctor_true.getMinimumHeight());
        home_doctor_false.setBounds(0, 0, home_doctor_false.getMinimumWidth(), home_doctor_false.getMinimumHeight());
        home_answers_true.setBounds(0, 0, home_answers_true.getMinimumWidth(), home_answers_true.getMinimumHeight());
        home_answers_false.setBounds(0, 0, home_answers_false.getMinimumWidth(), home_answers_false.getMinimumHeight());
        home_my_true.setBounds(0, 0, home_my_true.getMinimumWidth(), home_my_true.getMinimumHeight());
        home_my_false.setBounds(0, 0, home_my_false.getMinimumWidth(), home_my_false.getMinimumHeight());
        home_consultation_true.setBounds(0, 0, home_consultation_true.getMinimumWidth(), home_consultation_true.getMinimumHeight());
        home_consultation_false.setBounds(0, 0, home_consultation_false.getMinimumWidth(), home_consultation_false.getMinimumHeight());

    }

    /**
     * The add is committed in its own transaction and showFragment follows in a second one;
     * FragmentManager applies commits in order, so the fragment is added before it is shown.
     */
    private void addFragment(Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .add(R.id.fragmentContent, fragment, tag)
                .commit();
    }

    /**
     * 显示指定的 Fragment，并隐藏其他 Fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // Every fragment created so far is hidden, including the one to show; the later show in
        // the same transaction overrides that, leaving exactly one visible.
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        if (page != null) {
            transaction.hide(page);
        }
        if (doctor != null) {
            transaction.hide(doctor);
        }
        if (answers != null) {
            transaction.hide(answers);
        }
        if (my != null) {
            transaction.hide(my);
        }
        if (chat != null) {
            transaction.hide(chat);
        }
        transaction.show(fragment).commit();
        // The tag comes from the fragment itself, set by addFragment or restored with it, so it
        // matches one of the TAG_ constants.
        selectedFragmentTag = fragment.getTag();
    }


    /**
     * Any tag other than the five constants falls through the switch and changes nothing.
     */
    private void setSelectedFragment(String tag) {
        switch (tag) {
            case TAG_FRAGMENT_PAGE:
                if (page == null) {
                    page = new SFragmentPage();
                    addFragment(page, TAG_FRAGMENT_PAGE);
                }
                showFragment(page);
                break;
            case TAG_FRAGMENT_DOCTOR:
                if (doctor == null) {
                    doctor = new SFragmentDoctor();
                    addFragment(doctor, TAG_FRAGMENT_DOCTOR);
                }
                showFragment(doctor);
                break;
            case TAG_FRAGMENT_ANSWERS: //我的回答
                if (answers == null) {
                    answers = new SFragmentAnswers();
                    addFragment(answers, TAG_FRAGMENT_ANSWERS);
                }
                showFragment(answers);
                break;
            case TAG_FRAGMENT_MY:
                if (my == null) {
                    my = new SFragmentMy();
                    addFragment(my, TAG_FRAGMENT_MY);
                }
                showFragment(my);
                break;
            case TAG_FRAGMENT_CHAT: //咨询
                if (chat == null) {
                    chat = new SFragmentChat();
                    addFragment(chat, TAG_FRAGMENT_CHAT);
                }
                // Stores "2" under "shtopleft" every time the chat tab is selected, before it is
                // shown.
                SPUtil.saveString("shtopleft", "2");
                showFragment(chat);
                break;
        }
    }

    int normalColor;
    int selectedColor;

    /**
     * Resets all five tabs to their unselected icon and normalColor, so setSelectedIcon only has
     * to highlight one.
     */
    private void clearSelection() {
        imgPage.setImageDrawable(home_page_false);
        imgDoctor.setImageDrawable(home_doctor_false);
        imgAnswers.setImageDrawable(home_answers_false);
        imgMy.setImageDrawable(home_my_false);
        img_consultation.setImageDrawable(home_consultation_false);
        textHomePage.setTextColor(normalColor);
        textHomeDoctor.setTextColor(normalColor);
        textHomeAnswers.setTextColor(normalColor);
        textHomeMy.setTextColor(normalColor);
        text_home_consultation.setTextColor(normalColor);

    }

    /**
     * An unrecognised tag leaves every tab in the cleared state.
     */
    public void setSelectedIcon(String tag) {
        clearSelection();
        switch (tag) {
            case TAG_FRAGMENT_PAGE:
                imgPage.setImageDrawable(home_page_true);
                textHomePage.setTextColor(selectedColor);
                break;
            case TAG_FRAGMENT_DOCTOR:
                imgDoctor.setImageDrawable(home_doctor_true);
                textHomeDoctor.setTextColor(selectedColor);
                break;
            case TAG_FRAGMENT_ANSWERS:
                imgAnswers.setImageDrawable(home_answers_true);
                textHomeAnswers.setTextColor(selectedColor);
                break;
            case TAG_FRAGMENT_MY:
                imgMy.setImageDrawable(home_my_true);
                textHomeMy.setTextColor(selectedColor);
                break;
            case TAG_FRAGMENT_CHAT:
                img_consultation.setImageDrawable(home_consultation_true);
                text_home_consultation.setTextColor(selectedColor);
                break;
        }
    }


    /**
     * One handler serves all five tab layouts. Tapping the tab already shown is ignored, so no
     * transaction runs and the icons are not redrawn. For a switch, the fragment is changed first
     * and the tab bar second.
     */
    @OnClick({R.id.layout_home_page, R.id.layout_home_doctor, R.id.layout_home_answers, R.id.layout_home_my, R.id.layout_home_consultation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_home_page:
                if (!TAG_FRAGMENT_PAGE.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_PAGE);
                    setSelectedIcon(TAG_FRAGMENT_PAGE);
                }
                break;
            case R.id.layout_home_doctor:
                if (!TAG_FRAGMENT_DOCTOR.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_DOCTOR);
                    setSelectedIcon(TAG_FRAGMENT_DOCTOR);
                }
                break;
            case R.id.layout_home_answers:
                if (!TAG_FRAGMENT_ANSWERS.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_ANSWERS);
                    setSelectedIcon(TAG_FRAGMENT_ANSWERS);
                }
                break;
            case R.id.layout_home_my:
                if (!TAG_FRAGMENT_MY.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_MY);
                    setSelectedIcon(TAG_FRAGMENT_MY);
                }
                break;
            case R.id.layout_home_consultation:
                if (!TAG_FRAGMENT_CHAT.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_CHAT);
                    setSelectedIcon(TAG_FRAGMENT_CHAT);
                }
                break;

        }

    }

    /**
     * 点击两次返回键退出程序
     */
    @Override
    public void onBackPressed() {
        // Example: with exitTime 0, a press at 10 000 ms gives 10 000 ≥ 2000, so the hint shows
        // and exitTime becomes 10 000; a press at 11 500 gives 1 500 < 2000 and exits.
        long nowTime = System.currentTimeMillis();
        if ((nowTime - exitTime) >= 2000) {
            RxToast.info("再按一次退出程序");
            exitTime = nowTime;
        } else {
            // The second press finishes this activity through super, calls finishAll, and then
            // kills the app's own process by its pid.
            super.onBackPressed();
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            Runtime.getRuntime().gc();
        }
    }
}
