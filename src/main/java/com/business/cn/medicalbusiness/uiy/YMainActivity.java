/*
 * Runs the bottom-tab shell of the app. Five fragments (page, doctor, answers, my, chat) share one
 * container; switching tabs hides every existing fragment and shows the chosen one, creating it on
 * first use. initView recovers fragments by tag after the activity is recreated. It then picks the
 * start tab from saved state, the launching intent or the page default, refreshes the Rong IM user
 * cache and subscribes to RxBus. selectedFragmentTag is the shared state: showFragment writes it,
 * onClick and the RxBus handler read it to skip reselecting the current tab, and
 * onSaveInstanceState saves it. Touch events also go to registered fragment listeners before
 * normal dispatch.
 */
package com.business.cn.medicalbusiness.uiy;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.chat.SFragmentChat;
import com.business.cn.medicalbusiness.uiy.yanswers.YFragmentAnswers;
import com.business.cn.medicalbusiness.uiy.yexcellent.YFragmentExcellent;
import com.business.cn.medicalbusiness.uiy.ymy.YFragmentMy;
import com.business.cn.medicalbusiness.uiy.ypage.YFragmentPage;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The view, color and drawable fields below have no modifier because YMainActivity_ViewBinding
 * assigns them directly, and it routes the five tab clicks to onClick.
 */
public class YMainActivity extends IBaseActivity {

    FrameLayout fragmentContent;
    ImageView imgPage;
    TextView textHomePage;
    LinearLayout layoutHomePage;
    ImageView imgDoctor;
    TextView textHomeDoctor;
    LinearLayout layoutHomeDoctor;
    ImageView imgAnswers;
    TextView textHomeAnswers;
    LinearLayout layoutHomeAnswers;
    ImageView imgMy;
    TextView textHomeMy;
    LinearLayout layoutHomeMy;
    ImageView imgMsg;
    TextView textHomeMsg;
    LinearLayout layoutHomeMsg;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always falls into the toast branch.
     */
    private long exitTime = 0;
    /**
     * Each tag names a fragment in the FragmentManager and is also the key the switch statements
     * select on. addFragment, findFragmentByTag and every switch must use the same strings, or a
     * restored fragment would not be found and a duplicate would be added.
     */
    private final String TAG_FRAGMENT_PAGE = "tagPage";
    private final String TAG_FRAGMENT_DOCTOR = "tagDoctor";
    private final String TAG_FRAGMENT_ANSWERS = "tagAnswers";
    private final String TAG_FRAGMENT_MY = "tagMy";
    private final String TAG_FRAGMENT_CHAT = "tagChat";
    /**
     * Label colors for unselected and selected tabs, loaded from resources by the binding.
     */
    int normalColor;
    int selectedColor;

    /**
     * Selected (_true) and unselected (_false) icon per tab, assigned by the binding and given
     * bounds in initDrawable.
     */
    Drawable home_page_true;
    Drawable home_page_false;
    Drawable home_doctor_true;
    Drawable home_doctor_false;
    Drawable home_answers_true;
    Drawable home_answers_false;
    Drawable home_my_true;
    Drawable home_my_false;

    Drawable home_msg_true;
    Drawable home_msg_false;




    private FragmentManager fragmentManager;
    /**
     * Tag of the fragment currently shown; saved under "tag" and read back in initView.
     */
    private String selectedFragmentTag;
    /**
     * Each stays null until setSelectedFragment creates it or initView finds it by tag after
     * recreation; showFragment hides only the non-null ones.
     */
    private YFragmentPage page;
    private YFragmentExcellent doctor;
    private YFragmentAnswers answers;
    private YFragmentMy my;
    private SFragmentChat chat;
    /**
     * Kept so onDestroy can stop the RxBus handler from switching tabs on a destroyed activity.
     */
    protected Subscription rxBusSubscription;



    /**
     * fragment 管理触摸事件的类
     */
    public interface FragmentTouchListener {
        /**
         *
         * @param ev
         * @return true if consume , else false
         */
        boolean onTouchEvent(MotionEvent ev);
    }

    /**
     * Touch listeners in registration order; the same listener added twice is called twice per
     * event.
     */
    private ArrayList<FragmentTouchListener> mFragmentTouchListeners = new ArrayList<>();

    /**
     * register,fragment listen touchEvent
     * @param fragmentTouchListener
     */
    public void registerFragmentTouchListener(FragmentTouchListener fragmentTouchListener) {
        mFragmentTouchListeners.add(fragmentTouchListener);
    }

    public void unRegisterFragmentTouchListener(FragmentTouchListener fragmentTouchListener) {
        mFragmentTouchListeners.remove(fragmentTouchListener);
    }

    /**
     * Each registered listener sees every event first, but its boolean result is ignored. Normal
     * dispatch always follows, so a listener cannot consume an event here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Iterator<FragmentTouchListener> iterator = mFragmentTouchListeners.iterator();
        while(iterator.hasNext()) {
            FragmentTouchListener fragmentTouchListener = iterator.next();
            fragmentTouchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Sets up mImmersionBar, from the base class, with a light (non-dark) status bar font.
        mImmersionBar
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Stores 1 under "FirstRun" every time this runs.
        SPUtil.saveInt("FirstRun", 1);
        // Must run after the binding has assigned the drawables, since it calls setBounds on each
        // one.
        initDrawable();
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already re-added the old fragments. Fetching
        // them by tag keeps setSelectedFragment from adding second copies over them.
        if (savedInstanceState != null) {
            page = (YFragmentPage) fragmentManager.findFragmentByTag(TAG_FRAGMENT_PAGE);
            doctor = (YFragmentExcellent) fragmentManager.findFragmentByTag(TAG_FRAGMENT_DOCTOR);
            answers = (YFragmentAnswers) fragmentManager.findFragmentByTag(TAG_FRAGMENT_ANSWERS);
            chat = (SFragmentChat) fragmentManager.findFragmentByTag(TAG_FRAGMENT_CHAT);
            my = (YFragmentMy) fragmentManager.findFragmentByTag(TAG_FRAGMENT_MY);
            selectedFragmentTag = savedInstanceState.getString("tag");
        }

        //默认显示
        if (TextUtils.isEmpty(selectedFragmentTag)) {
            selectedFragmentTag = TAG_FRAGMENT_PAGE;
        }
        //显示哪一个是由要求的
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "pageIndex" is missing. Only the value 2 changes the choice:
            // it selects the doctor tab, even over a tag restored from saved state.
            int index = bundle.getInt("pageIndex");
            if (index == 2) {
                selectedFragmentTag = TAG_FRAGMENT_DOCTOR;
            }
        }
        Log.e("3946516416", "-6-" + selectedFragmentTag);
        // Both calls are needed: setSelectedFragment switches the content and setSelectedIcon
        // updates the tab bar; neither does the other's work.
        setSelectedFragment(selectedFragmentTag);
        setSelectedIcon(selectedFragmentTag);

        //更新融云用户信息缓存
        LoggerUtils.e("用户的信息暱稱：" + SPUtil.getString("userid"), LoginHelper.getLonginData().getData().getMerchname());
        LoggerUtils.e("用户的信息頭像：" + SPUtil.getString("userid"), LoginHelper.getLonginData().getData().getLogo());
        LoggerUtils.e("用户的信息id：" + SPUtil.getString("userid"), LoginHelper.getLonginData().getData().getUser_id());
        // Builds the Rong IM user from the stored "userid" plus the merchant name and logo of the
        // login data, and replaces the cached entry for that id.
        UserInfo userInfo = new UserInfo( SPUtil.getString("userid"), LoginHelper.getLonginData().getData().getMerchname(), Uri.parse(LoginHelper.getLonginData().getData().getLogo()));
        // 更新用户信息
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        // Listens for Integer events on RxBus; SchedulerTransformer sets the threads the handler
        // runs on.
        rxBusSubscription = RxBus.getDefault().toObservable(Integer.class).compose(new SchedulerTransformer<Integer>())
                .subscribe(new Action1<Integer>() {
                               @Override
                               public void call(Integer s) {
                                   // Only the value 333 does anything: it switches to the doctor
                                   // tab, unless that tab is already shown. Other integers are
                                   // ignored.
                                   if (s == 333) {
                                       if (!TAG_FRAGMENT_DOCTOR.equals(selectedFragmentTag)) {
                                           setSelectedFragment(TAG_FRAGMENT_DOCTOR);
                                           setSelectedIcon(TAG_FRAGMENT_DOCTOR);
                                       }
                                   }
                               }
                           }
                );

    }

    /**
     * Gives each drawable bounds of its minimum size, starting at 0,0. A drawable has no size
     * until setBounds is called, so this is done once, before any icon is set.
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

        home_msg_true.setBounds(0, 0, home_msg_true.getMinimumWidth(), home_msg_true.getMinimumHeight());
        home_msg_false.setBounds(0, 0, home_msg_false.getMinimumWidth(), home_msg_false.getMinimumHeight());
    }

    /**
     * 加到Fragment
     *
     * @param fragment
     * @param tag
     */
    private void addFragment(Fragment fragment, String tag) {
        // The tag passed here is what findFragmentByTag uses after recreation and what
        // showFragment reads back through getTag.
        fragmentManager.beginTransaction().add(R.id.fragmentContent, fragment, tag).commit();
    }

    /**
     * 显示哪一个Fragment，其他的先隐藏
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // Hides every fragment created so far in one transaction, then shows the target. The
        // target may be among those hidden, and show is queued after hide, so it ends up visible.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (page != null) {
            ft.hide(page);
        }
        if (doctor != null) {
            ft.hide(doctor);
        }
        if (answers != null) {
            ft.hide(answers);
        }
        if (my != null) {
            ft.hide(my);
        }
        if (chat != null) {
            ft.hide(chat);
        }
        ft.show(fragment).commit();
        // This is the only place the field is updated during tab switches; setSelectedFragment's
        // parameter of the same name shadows it and does not change it.
        selectedFragmentTag = fragment.getTag();
    }

    /**
     * 设置显示哪一个Fragment，没有则先创建
     */
    private void setSelectedFragment(String selectedFragmentTag) {
        // Creates the fragment for the tag only if its field is null, then shows it. An unknown
        // tag matches no case and changes nothing. Example: the first tap on "tagMy" creates
        // YFragmentMy, adds it and shows it; later taps only show it again.
        switch (selectedFragmentTag) {
            case TAG_FRAGMENT_PAGE:
                if (page == null) {
                    page = new YFragmentPage();
                    addFragment(page, TAG_FRAGMENT_PAGE);
                }
                showFragment(page);
                break;
            case TAG_FRAGMENT_DOCTOR:
                if (doctor == null) {
                    doctor = new YFragmentExcellent();
                    addFragment(doctor, TAG_FRAGMENT_DOCTOR);
                }
                showFragment(doctor);
                break;
            case TAG_FRAGMENT_ANSWERS:
                if (answers == null) {
                    answers = new YFragmentAnswers();
                    addFragment(answers, TAG_FRAGMENT_ANSWERS);
                }
                showFragment(answers);
                break;
            case TAG_FRAGMENT_MY:
                if (my == null) {
                    my = new YFragmentMy();
                    addFragment(my, TAG_FRAGMENT_MY);
                }
                showFragment(my);
                break;
            case TAG_FRAGMENT_CHAT:
                if (chat == null) {
                    chat = new SFragmentChat();
                    addFragment(chat, TAG_FRAGMENT_CHAT);
                }
                // Stores "1" under "shtopleft" each time the chat tab is selected through this
                // method, before it is shown.
                SPUtil.saveString("shtopleft","1");
                showFragment(chat);
                break;
        }
    }

    /**
     * Resets all five tabs to the unselected icon and normal color, so at most one tab looks
     * selected after setSelectedIcon.
     */
    private void clearSelection() {
        imgPage.setImageDrawable(home_page_false);
        imgDoctor.setImageDrawable(home_doctor_false);
        imgAnswers.setImageDrawable(home_answers_false);
        imgMsg.setImageDrawable(home_msg_false);
        imgMy.setImageDrawable(home_my_false);

        textHomePage.setTextColor(normalColor);
        textHomeDoctor.setTextColor(normalColor);
        textHomeAnswers.setTextColor(normalColor);
        textHomeMy.setTextColor(normalColor);
        textHomeMsg.setTextColor(normalColor);

    }


    public void setSelectedIcon(String tag) {
        // Clears every tab, then marks the one for the tag. An unknown tag leaves all five tabs
        // unselected.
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
                imgMsg.setImageDrawable(home_msg_true);
                textHomeMsg.setTextColor(selectedColor);
                break;
        }



    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initView reads this back under the same key "tag" to reopen the same tab.
        outState.putString("tag", selectedFragmentTag);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy so no RxBus event reaches this activity after it is
        // torn down; the null check covers a destroy before initView subscribed.
        if (rxBusSubscription != null && !rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This activity has no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_main;
    }

    public void onClick(View view) {
        // Called by the binding's click listeners for the five tab layouts. Each case acts only
        // when its tab is not the current one, so tapping the visible tab does not rerun the
        // fragment transaction or the icon reset.
        switch (view.getId()) {
            case R.id.layout_home_page:
                //如果当前的页面不是这个页面则切换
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
            case R.id.layout_home_msg:
                if (!TAG_FRAGMENT_CHAT.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_CHAT);
                    setSelectedIcon(TAG_FRAGMENT_CHAT);
                }
                break;
        }

    }



    /**
     * 系统返回键监听
     */
    @Override
    public void onBackPressed() {
        // Needs two presses within 2000 ms to exit. Example: a press at 10000 ms shows the toast
        // and stores 10000; a press at 11500 gives 1500 < 2000 and exits, while one at 12500 gives
        // 2500 and only shows the toast again.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - exitTime) < 2000) {
            super.onBackPressed();
            // After the normal back handling, finishAll from the base class and then killing this
            // process end the app instead of only leaving this activity.
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            Runtime.getRuntime().gc();
        } else {
            exitTime = currentTime;
            RxToast.info("再按一次退出程序");
        }

    }
}
