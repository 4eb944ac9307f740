/*
 * Screen for creating or editing a flash-sale topic. The user enters a name, ticks hours in a
 * five-column grid and picks days on a calendar, then moves to the next screen carrying those
 * choices. The intent extras decide the mode: in create mode 24 hour cells are built locally,
 * while in edit mode the presenter fetches the saved topic and onSplashSelectedListSuccess fills
 * in the name, hours, dates and previously selected hours. Both paths end in initDataView, which
 * must run only after timeList is filled because the adapter is built on that same list. Deleting
 * goes through a confirmation dialog and the presenter, and onDeleteSplashSuccess then closes the
 * screen.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.SpecialTimeBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SplashSelectedDataBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.LogoutDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.airsaid.calendarview.widget.CalendarView;

import butterknife.BindView;
import butterknife.OnClick;
import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the callbacks the presenter reports to, so the activity is both the screen and the
 * presenter's view.
 */
public class SSplashSpecialActivity extends IBaseActivity<SSplashSpecialActivityView, SSplashSpecialPresenter> implements SSplashSpecialActivityView {
    @BindView(R.id.top_left_image)
    ImageView topLeftImage;
    @BindView(R.id.top_left_text)
    TextView topLeftText;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_r_image)
    ImageView topRightRImage;
    @BindView(R.id.top_right_r_view)
    RelativeLayout topRightRView;
    @BindView(R.id.top_right_image)
    ImageView topRightImage;
    @BindView(R.id.top_right_text)
    TextView topRightText;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.top_toobar_view)
    RelativeLayout topToobarView;
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.et_special_name)
    EditText etSpecialName;
    @BindView(R.id.rv_splash_time)
    RecyclerView rvSplashTime;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_next_action)
    TextView tvNextAction;
    /**
     * True for a new topic and false for editing. It is read from the "is_creat" extra, which
     * defaults to true only when extras exist but lack the key, so an intent with no extras leaves
     * it at the field default of false.
     */
    private boolean isCreat;
    /**
     * Id of the topic being edited. It is sent as "id" when loading or deleting and is forwarded
     * to the next screen, and it stays null when absent from the extras.
     */
    private String strSplashWorkId;
    /**
     * Chosen days as yyyy-MM-dd strings, the same form the calendar listener builds, so adds and
     * removals match exactly; this is the list the next screen receives.
     */
    private ArrayList<String> selectedDateList;
    /**
     * Same days as selectedDateList but without dashes (yyyy-MM-dd becomes yyyyMMdd), used only to
     * preselect days on the calendar in edit mode.
     */
    private ArrayList<String> selectedDateList1;
    /**
     * Filled only in edit mode from server data; it stays empty when creating and is passed on as
     * last_select_times.
     */
    private ArrayList<String> lastSelectedTimes;//上一次选中的时间
    /**
     * Rebuilt on each next-step tap from the ticked hour cells, in grid order.
     */
    private ArrayList<String> timeIdList;//时间id集合
    /**
     * Hour cells shared with TimeAdapter as its data list, so changing a bean and notifying the
     * adapter is enough to redraw it.
     */
    private ArrayList<SpecialTimeBean> timeList;
    private TimeAdapter timeAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_splash_special;
    }

    @Override
    protected SSplashSpecialPresenter createPresenter() {
        return new SSplashSpecialPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color), -2);
            StatusUtil.setSystemStatus(this, false, false);
        }

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                isCreat = bundle.getBoolean("is_creat", true);
                strSplashWorkId = bundle.getString("splash_work_id");
            }
        }
        initAcView();
    }

    private void initAcView() {
        if (isCreat) {
            topTitle.setText("添加秒杀专题");
            topRightImage.setVisibility(View.GONE);
        } else {
            topTitle.setText("修改秒杀专题");
            topRightImage.setVisibility(View.VISIBLE);
        }
        topRightImage.setImageResource(R.drawable.s_delete_white);
        timeList = new ArrayList<>();
        selectedDateList = new ArrayList<>();
        lastSelectedTimes = new ArrayList<>();
        selectedDateList1 = new ArrayList<>();
        // Create mode builds the hours locally and shows them at once; edit mode waits for the
        // server response, which builds the grid itself.
        if (isCreat) {
            initTimeData();
        } else {
            getSelectedData();
        }
    }

    /**
     * 已选定的数据
     */
    private void getSelectedData() {
        // Request carries the logged-in user id and session plus fixed client fields;
        // deleteSplashWork sends a map of the same shape to a different presenter call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("id", strSplashWorkId);
        // A successful load comes back through onSplashSelectedListSuccess.
        mPresenter.getSelectedData(map);
    }

    /**
     * 初始化控件
     */
    private void initDataView() {
        // Five columns, so the 24 create-mode hours fill five rows, with four cells in the last
        // row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getMe(), 5);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvSplashTime.setLayoutManager(linearLayoutManager);
        timeAdapter = new TimeAdapter(R.layout.s_item_special_time, timeList);
        rvSplashTime.setAdapter(timeAdapter);
        timeAdapter.replaceData(timeList);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_check:
                        // Flips the tapped hour's flag; iv_check is the only child view registered
                        // for clicks in convert.
                        if (timeList.get(position).getIsSelect()) {
                            timeList.get(position).setIsSelect(false);
                        } else {
                            timeList.get(position).setIsSelect(true);
                        }
                        timeAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });

        //设置字体
        calendarView.setTypeface(Typeface.SERIF);
        if (!isCreat) {//--编辑
            // Preselects the saved days using the dash-free list. selectedDateList already holds
            // the same days with dashes, so deselecting one in the listener removes it.
            calendarView.setSelectDate(selectedDateList1);
        }
        //设置选中日期变化监听器
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, boolean isSelected, int year, int month, int dayOfMonth) {
                String month1;
                String day;
                // month is treated as zero-based: month 8 gives "09" and month 9 gives "10".
                if (month < 9) {
                    month1 = "0" + (month + 1);
                } else {
                    month1 = String.valueOf(month + 1);
                }
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                } else {
                    day = String.valueOf(dayOfMonth);
                }
                // Builds the yyyy-MM-dd form stored in selectedDateList.
                String strDate = year + "-" + month1 + "-" + day;

                LoggerUtils.e("-------18613132132123-----1---" + strDate);
                if (isSelected) {
                    Toast.makeText(getApplicationContext(),
                            "选中了：" + year + "年" + (month + 1) + "月" + dayOfMonth + "日", Toast.LENGTH_SHORT).show();
                    // The contains check keeps duplicates out if the same day is reported as
                    // selected twice.
                    if (!selectedDateList.contains(strDate)) {
                        LoggerUtils.e("-------18613132132123-----2---" + strDate);
                        selectedDateList.add(strDate);
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "取消选中了：" + year + "年" + (month + 1) + "月" + dayOfMonth + "日", Toast.LENGTH_SHORT).show();
                    if (selectedDateList.contains(strDate)) {
                        selectedDateList.remove(strDate);
                    }
                }
            }
        });
        //日期点击进行回调
        calendarView.setOnDataClickListener(new CalendarView.OnDataClickListener() {
            @Override
            public void onDataClick(CalendarView view, int year, int month, int dayOfMonth) {
                String currDate = TimeUtils.getYMD(TimeUtils.getTime10());
                String selectDate;
                String monthy;
                String day;
                // Same zero-padding as the listener above; month + 1 < 10 is the same test as
                // month < 9.
                if (month + 1 < 10) {
                    monthy = "0" + (month + 1);
                } else {
                    monthy = String.valueOf(month + 1);
                }
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                } else {
                    day = String.valueOf(dayOfMonth);
                }
                // Builds yyyyMMdd with no separators; for example, month 0 and day 7 give "01" and
                // "07" after the year.
                selectDate = year + monthy + day;
                // When isFirstDateBigger puts the current day after the tapped one, the tapped day
                // counts as past and setChangeDateStatus receives false; otherwise it receives
                // true.
                if (TimeUtils.isFirstDateBigger(currDate, selectDate)) {
                    RxToast.info("不能选择已经过去的日期");
                    calendarView.setChangeDateStatus(false);
                } else {
                    calendarView.setChangeDateStatus(true);
                }
            }
        });

        calendarView.setClickable(true);
        // Shows the calendar's starting month in the header.
        setCurDate();
    }

    /**
     * 初始化时间
     */
    private void initTimeData() {
        // Hours 0 to 23; each id is the hour number as text, and every cell starts unselected.
        for (int i = 0; i < 24; i++) {
            SpecialTimeBean timeBean = new SpecialTimeBean();
            timeBean.setTimeId(String.valueOf(i));
            timeBean.setIsSelect(false);
            timeBean.setMsg(i + "点");
            timeList.add(timeBean);
        }
        // The grid and calendar are built only once the list is full.
        initDataView();
    }


    /**
     * 设置当前的日期
     */
    private void setCurDate() {
        int currYear = calendarView.getYear();
        // Adding 1 matches the listeners, which treat the calendar's month as zero-based.
        int currMonth = calendarView.getMonth() + 1;
        txtDate.setText(currYear + "年" + currMonth + "月");
    }

    @OnClick({R.id.top_left_view, R.id.top_right_view,
            R.id.iv_previous, R.id.iv_next, R.id.tv_next_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                showDeleteDialog();
                break;
            case R.id.iv_previous:
                // Each arrow moves the calendar one month and then refreshes the header label.
                calendarView.lastMonth();
                setCurDate();
                break;
            case R.id.iv_next:
                calendarView.nextMonth();
                setCurDate();
                break;
            case R.id.tv_next_action:
                String  strSpecialName = etSpecialName.getText().toString();
                // A fresh list on every tap, so ticks from earlier taps never pile up.
                timeIdList = new ArrayList<>();
                for (SpecialTimeBean time : timeList) {
                    if (time.getIsSelect()) {
                        timeIdList.add(time.getTimeId());
                    }
                }
                // Checks run in the order name, hours, days, and only the first failing one is
                // shown.
                if (TextUtils.isEmpty(strSpecialName)) {
                    RxToast.info("请输入专题名称");
                } else if (timeIdList.size() <= 0) {
                    RxToast.info("请至少选择一个时间");
                } else if (selectedDateList.size() <= 0) {
                    RxToast.info("请至少选择一个日期");
                } else {
                    // On success the mode, id, old and new hours, days and name are handed over
                    // under fixed keys.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_creat", isCreat);
                    bundle.putString("splash_work_id", strSplashWorkId);
                    bundle.putStringArrayList("last_select_times", lastSelectedTimes);//上一次选中的时间
                    bundle.putStringArrayList("select_times", timeIdList);//当前选中的时间
                    LoggerUtils.e("----------8131351312331------1---" + GsonUtil.toJson(selectedDateList));
                    bundle.putStringArrayList("select_dates", selectedDateList);//当前选定的日期
                    bundle.putString("splash_title", strSpecialName);//专题名称
                    $startActivity(SplashSelectSeverActivity.class, bundle);
                }
                break;
        }
    }

    //对时间适配器
    class TimeAdapter extends BaseQuickAdapter<SpecialTimeBean, BaseViewHolder> {
        public TimeAdapter(int layoutResId, List<SpecialTimeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialTimeBean item) {
            helper.setText(R.id.tv_time, item.getMsg());
            ImageView imageView = (ImageView) helper.getView(R.id.iv_check);
            if (item.getIsSelect()) {
                imageView.setImageResource(R.drawable.s_special_time_select);
            } else {
                imageView.setImageResource(R.drawable.s_special_time_unselect);
            }
            // Registers the check image so taps reach the onItemChildClick listener set in
            // initDataView.
            helper.addOnClickListener(R.id.iv_check);
        }
    }

    /**
     * -------------------------------------删除秒杀任务提示框------------------------------
     */
    private void showDeleteDialog() {
        final Dialog dialog = new LogoutDialog(this, R.style.OwnDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_splash, null);
        //初始化控件
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("确定删除此秒杀任务吗？");
        dialog.setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the delete request is sent.
                dialog.dismiss();
                deleteSplashWork();
            }
        });
        dialog.show();
    }

    /**
     * 删除秒杀
     */
    private void deleteSplashWork() {
        LoggerUtils.e("----------218613132132132---1------");
        // Same request fields as getSelectedData; on success onDeleteSplashSuccess closes the
        // screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("id", strSplashWorkId);
        mPresenter.deleteSplashWork(map);
    }

    @Override
    public Context _getContext() {
        return this.getMe();
    }

    @Override
    public void onSplashSelectedListSuccess(SplashSelectedDataBean selectedDataBean) {
        // Builds the hour grid from the server's list instead of the fixed 24 hours; an entry
        // counts as ticked only when its selected value equals "1".
        etSpecialName.setText(selectedDataBean.getData().getTitle());
        List<SplashSelectedDataBean.DataBean.TimesBean> sTimeList = selectedDataBean.getData().getTimes();
        for (int i = 0; i < sTimeList.size(); i++) {
            SpecialTimeBean timeBean = new SpecialTimeBean();
            timeBean.setTimeId(sTimeList.get(i).getTime());
            if (sTimeList.get(i).getSelected().equals(String.valueOf(1))) {
                timeBean.setIsSelect(true);
            } else {
                timeBean.setIsSelect(false);
            }
            timeBean.setMsg(sTimeList.get(i).getTime() + "点");
            timeList.add(timeBean);
            // Only the hours the server marked as selected are recorded here.
            if (timeBean.getIsSelect()) {
                lastSelectedTimes.add(sTimeList.get(i).getTime());
            }
        }

        // Each saved day goes into both date lists: with dashes for the list that is submitted,
        // and without dashes for preselecting the calendar.
        List<String> sDateList = selectedDataBean.getData().getCalendar();
        for (int j = 0; j < sDateList.size(); j++) {
            String date = sDateList.get(j);
            String strDate = date.replace("-", "");
            LoggerUtils.e("-----------486416132156416-----------" + j + "***" + strDate);
            selectedDateList.add(date);
            selectedDateList1.add(strDate);
        }
        // Runs only now, after the lists are filled, so the adapter and the calendar see the saved
        // data.
        initDataView();
    }

    @Override
    public void onDeleteSplashSuccess(MsgBean msgBean) {
        finish();
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // Shows the message, then hands over to the login flow.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
