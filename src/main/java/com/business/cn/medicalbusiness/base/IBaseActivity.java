/*
 * Base activity that fixes each screen's setup order. It registers with the application's activity
 * manager, sets up the status bar, creates and attaches a presenter, sets the layout and binds
 * views. It then calls the beforeInitView, initView, initData and initListener hooks in that
 * order. It also builds a shared title bar from fixed view ids, where the left button finishes the
 * screen and the right one calls rightClick. finish and the finishAll methods go through the same
 * activity manager, and helpers cover alerts, navigation, hiding the keyboard and copying to the
 * clipboard.
 */
package com.business.cn.medicalbusiness.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.business.cn.medicalbusiness.R;
import com.gyf.barlibrary.ImmersionBar;
import com.tapadoo.alerter.Alerter;

/**
 * 最顶层的Activity基类
 * 所有项目的Activity 都必须继承此类
 */
abstract public class IBaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {
    /**
     * Set by createPresenter in onCreate and detached in onDestroy; null when the subclass returns
     * none.
     */
    protected T mPresenter;
    private Unbinder unbinder;
    protected ImmersionBar mImmersionBar;
    /**
     * 抬头部分
     */
    public RelativeLayout top_toobar_view;
    public TextView top_tv_status_bar;
    public RelativeLayout top_left_view;
    public RelativeLayout top_right_view;
    public TextView top_title;
    public TextView top_left_text;
    public TextView top_right_text;
    public ImageView top_left_image;
    public ImageView top_right_image;
    public RelativeLayout top_right_r_view;
    public ImageView top_right_r_image;

    /**
     * 分页加载的标识
     */
    public int pagehttp = 1; //开始页码
    public int numhttp = 10;  //每页显示的条数


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the popActivity call in finish.
        MyApplication.getInstance().getActivityManager().pushActivity(this);
        //设置共有属性,状态栏
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so a subclass that does not implement V fails only later,
            // where the presenter uses the view as V.
            mPresenter.attachView((V) this);
        }


        setContentView(provideContentViewId());
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the layout just set.
        unbinder = ButterKnife.bind(this);
        // The hooks run in this fixed order after binding, so bound fields are ready in each of
        // them.
        beforeInitView();

        initView(savedInstanceState);
        initData();

        initListener();
    }

    /**
     * Runs in onCreate before setContentView; the bar object is kept so onDestroy can release it.
     */
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Clears the weak view reference, so a presenter that outlives the activity no longer
            // reaches it.
            mPresenter.detachView();
        }

        // Releases the bar set up in initImmersionBar.
        if (mImmersionBar != null)
            mImmersionBar.destroy();  //在BaseActivity里销毁
    }


    /**
     * 提示框
     **/
    public void setAlerterMsg(String v) {
        // Shows a banner for 3000 ms with a fixed title on the main colour; the other overloads
        // change only how the text or background is chosen.
        Alerter.create(this)
                .setTitle("提示")
                .setText(v)
                .setDuration(3000)
                .setBackgroundColorRes(R.color.main_color)
                .show();
    }

    /**
     * Here the single int is a string resource id resolved through getString, not a colour.
     */
    public void setAlerterMsg(int v) {
        Alerter.create(this)
                .setTitle("提示")
                .setText(getString(v))
                .setDuration(3000)
                .setBackgroundColorRes(R.color.main_color)
                .show();
    }

    /**
     * 提示信息，提示信息背景色
     *
     * @param v
     * @param color
     */
    public void setAlerterMsg(String v, int color) {
        // color must be a colour resource id, since it goes to setBackgroundColorRes.
        Alerter.create(this)
                .setTitle("提示")
                .setText(v)
                .setDuration(3000)
                .setBackgroundColorRes(color)
                .show();
    }

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    private boolean isImmersionBarEnabled() {
        // Always true, so onCreate always runs initImmersionBar.
        return true;
    }

    /**
     * 创建逻辑对象
     *
     * @return
     */
    protected abstract T createPresenter();

    /**
     * 返回当前页面的布局文件
     *
     * @return
     */
    protected abstract int provideContentViewId();

    /**
     * 获取上下文对象
     *
     * @return
     */
    public Context getMe() {
        return this;
    }


    /**
     * 返回时销毁
     */
    @Override
    public void finish() {
        // Pops before super.finish, pairing with the push in onCreate; leftFinish and
        // $startActivityFinish also end up here.
        MyApplication.getInstance().getActivityManager().popActivity(this);
        super.finish();
    }


    /**
     * 关闭除指定Activity以外的全部Activity
     *
     * @param cls
     */
    public void finishAllExt(Class<?> cls) {
        MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(cls);
    }

    /**
     * 关闭全部的Activity
     */
    public void finishAll() {
        MyApplication.getInstance().getActivityManager().popAllActivity();
    }

    /**
     * 添加参数可以直接返回View
     *
     * @param viewId 指定的id
     * @param <T>    泛型
     * @return  自动进行类型转换
     */
    public <T extends View> T $findViewById(int viewId) {
        // The unchecked cast takes its type from the assignment target; a wrong type throws
        // ClassCastException there, and an id not in the layout yields null.
        return (T) findViewById(viewId);
    }

    /**
     * Looks up the title bar views by fixed ids, so the current layout must include the title bar;
     * any id not present leaves its field null.
     */
    public void initToolBar() {
        top_tv_status_bar = (TextView) $findViewById(R.id.top_tv_status_bar);
        top_toobar_view = (RelativeLayout) $findViewById(R.id.top_toobar_view);
        top_left_view = (RelativeLayout) $findViewById(R.id.top_left_view);
        top_right_view = (RelativeLayout) $findViewById(R.id.top_right_view);
        top_title = (TextView) $findViewById(R.id.top_title);
        top_left_text = (TextView) $findViewById(R.id.top_left_text);
        top_right_text = (TextView) $findViewById(R.id.top_right_text);
        top_left_image = (ImageView) $findViewById(R.id.top_left_image);
        top_right_image = (ImageView) $findViewById(R.id.top_right_image);
        top_right_r_view = (RelativeLayout) $findViewById(R.id.top_right_r_view);
        top_right_r_image = (ImageView) $findViewById(R.id.top_right_r_image);
    }

    public void setTitleBar(int id_title) {
        initToolBar();
        // Requires top_title and top_left_view in the layout, since both are used without null
        // checks.
        top_title.setText(getString(id_title));
        mLeftClick();
    }

    public void setTitleBar(String id_title) {
        initToolBar();
        top_title.setText(id_title);
        mLeftClick();
    }

    public void setLeftView() {
        initToolBar();
        mLeftClick();
    }

    /**
     * Does not call initToolBar, so setTitleBar, setLeftView or initToolBar must have run first,
     * or top_title is null.
     */
    public void setLeftViewTitle(String leftViewTitle) {
        top_title.setText(leftViewTitle);
    }

    public void mLeftClick() {
        // Routes through leftFinish, which subclasses may override to change what the back button
        // does.
        top_left_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftFinish();
            }
        });
    }

    public void leftFinish() {
        finish();
    }


    /**
     * 带右键的标题栏
     *
     * @param id_title
     * @param id_title_right
     */
    public void setTitleBarRight(int id_title, int id_title_right) {
        initToolBar();
        top_title.setText(getString(id_title));
        // The text variants show top_right_text, while setTitleBarRightImage shows top_right_image
        // instead.
        top_right_text.setVisibility(View.VISIBLE);
        top_right_text.setText(getString(id_title_right));
        mLeftClick();
        mRightClick();
    }

    public void setTitleBarRight(String id_title, String id_title_right) {
        initToolBar();
        top_title.setText(id_title);
        top_right_text.setVisibility(View.VISIBLE);
        top_right_text.setText(id_title_right);
        mLeftClick();
        mRightClick();
    }

    public void setTitleBarRightImage(String id_title, int id_title_right) {
        initToolBar();
        top_title.setText(id_title);
        top_right_image.setVisibility(View.VISIBLE);
        top_right_image.setImageResource(id_title_right);
        mLeftClick();
        mRightClick();
    }

    public void mRightClick() {
        // Clicks on top_right_view go to rightClick, which does nothing unless overridden.
        top_right_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
    }

    public void rightClick() {

    }

    protected void $startActivity(Class<?> clazz) {
        $startActivity(clazz, null);
    }

    protected void $startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void $startActivityFinish(Class<?> clazz) {
        $startActivityFinish(clazz, null);
    }

    protected void $startActivityFinish(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing after startActivity removes this screen from the back stack and, through the
        // overridden finish, from the activity manager.
        finish();
    }


    /**
     * 隐藏键盘
     *
     * @param view
     */
    protected void hideKeyboard(View view) {
        // Uses the view's window token, so the view should be attached to a window; a null manager
        // is skipped.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 点击复制到剪切板
     *
     * @param context
     * @param value 要复制的字符
     */
    public static void CopyToClipboard(Context context, String value) {
        //将内容复制到剪贴板
        ClipData mClipData = ClipData.newPlainText("text", value);
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        /* 将ClipData内容放到系统剪贴板里。 */
        cm.setPrimaryClip(mClipData);
        // Static, so any context can call it; the long toast confirms the copy.
        Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
    }
    /**
     * 初始化View之前调用
     */
    public void beforeInitView() {
    }


    /**
     * 初始化布局控件
     * Init view.
     *
     * @param savedInstanceState the saved instance state
     */
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 初始化监听器
     */
    public void initListener() {

    }



}
