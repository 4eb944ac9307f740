/*
 * Runs the points lucky-draw screen. On start it shows the rules text and a win marquee, asks the
 * presenter for the user's remaining draws, points balance and prize slots, and arms the draw
 * wheel. The view callbacks then load the counters, the auto-scrolling winner list and the wheel's
 * images and odds. A draw spends one chance and 5 points locally and spins the wheel; when the
 * wheel stops, the slot's reward goes to the server, and the screen shows either a prize popup
 * with a fade-in overlay or a no-win toast. chanceCount and integralCount are shared by the click
 * guard, the request payload and the on-screen labels.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.adapter.MyAdapter;
import com.business.cn.medicalbusiness.uiy.ymy.bean.GameMainData;
import com.business.cn.medicalbusiness.uiy.ymy.bean.GameOverBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.MyRecyclerView;
import com.business.cn.medicalbusiness.view.raffleview.LuckyDrawView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 项目  medicalbusiness
 * 包名  com.business.cn.medicalbusiness.uiy.ymy.activity.facecount
 * 描述 美分大抽奖
 */
public class YFaceCountDrawActivity extends IBaseActivity<YFaceCountDrawActivityView, YFaceCountDrawPresenter>
        implements YFaceCountDrawActivityView {

    /**
     * Anchor view that the prize popup is centred over.
     */
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_text)
    TextView topRightText;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.layout_t)
    LinearLayout layoutT;
    @BindView(R.id.tv_surplus_chance)
    TextView tvSurplusChance;
    @BindView(R.id.tv_my_face_integral_count)
    TextView tvMyFaceIntegralCount;
    @BindView(R.id.ldv_luck)
    LuckyDrawView ldvLuck;
    @BindView(R.id.mqv_win_info)
    MarqueeView mqvWinInfo;
    @BindView(R.id.mrv_win_infos)
    MyRecyclerView mrvWinInfos;
    @BindView(R.id.tv_draw_rule)
    TextView tvDrawRule;
    /**
     * Overlay image faded in when a prize popup opens, then faded out and hidden when the popup is
     * dismissed.
     */
    @BindView(R.id.iv_all)
    ImageView ivAll;
    /**
     * Marquee lines, filled by initList before initContentView hands them to the marquee.
     */
    private ArrayList<String> winInfoList;
    /**
     * Winner records from the game data, shown by the auto-scrolling list.
     */
    private List<GameMainData.DataBean.ListBean> winInfoBeanList;

    /**
     * Handler and task that scroll the winner list; onDestroy removes the task so it stops
     * re-posting itself.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Prize slots from the game data; the index the wheel reports when it stops is used directly
     * on this list.
     */
    private List<GameMainData.DataBean.IconsBean> icons;
    /**
     * Local counters start at 0, so any start tap before the game data loads is refused by the
     * chance check.
     */
    private int chanceCount = 0;
    private int integralCount = 0;
    /**
     * Most recent prize popup, read by its own button listeners to dismiss it.
     */
    private PopupWindow popup = null;

    @Override
    protected YFaceCountDrawPresenter createPresenter() {
        return new YFaceCountDrawPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleInfo();
        initList();
        initContentView();
        getIntegralGameData();
        initDrawView();

    }

    /**
     * Shows a full-screen transparent popup naming the won prize; either of its two buttons fades
     * out the overlay and dismisses the popup if it is still showing.
     */
    private void showPopu(String title) {
        popup = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_luckyed, null);
        popup.setContentView(view);
        popup.setAnimationStyle(R.style.dialog_animation);
        // From API 21 clipping is turned off, which lets the full-size popup extend beyond the
        // screen bounds.
        if (Build.VERSION.SDK_INT >= 21) {
            popup.setClippingEnabled(false);
        }
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvRewardName = (TextView) view.findViewById(R.id.tv_reward_name);
        ImageView knowB = (ImageView) view.findViewById(R.id.iv_know);
        ImageView closeB = (ImageView) view.findViewById(R.id.iv_close);
        tvRewardName.setText(title);
        knowB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.isShowing()) {
                    propetyAnim2(ivAll);
                    popup.dismiss();
                }
            }
        });
        closeB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.isShowing()) {
                    propetyAnim2(ivAll);
                    popup.dismiss();
                }
            }
        });
        if (popup != null) {
            popup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Start taps are checked first for remaining chances, then for a balance of at least 5 points;
     * only a tap that passes both checks deducts locally and spins the wheel.
     */
    private void initDrawView() {
        ldvLuck.setOnStartClickListener(new LuckyDrawView.OnStartClickListener() {
            @Override
            public void onStartClick(View v) {
                if (chanceCount <= 0) {
                    RxToast.normal("很抱歉，您今天的抽奖机会已经用完");
                } else if (integralCount < 5) {
                    RxToast.normal("很抱歉，您的积分不够");
                } else {
                    // Example: 10 chances and 40 points become 9 and 35, and the labels show this
                    // before the spin starts.
                    chanceCount--;
                    integralCount -= 5;
                    freshTextViewData();
                    ((LuckyDrawView) v).startRandAnim();
                }

            }
        });
        // When the wheel stops, the slot's reward is reported whatever it is; an empty reward
        // string means no prize, and anything else opens the popup with the slot title.
        ldvLuck.setOnRandFinishListener(new LuckyDrawView.OnRandFinishListener() {
            @Override
            public void onRandFinish(Integer before) {
                postLuckyInfo(icons.get(before).getReward());
                if (!TextUtils.isEmpty(icons.get(before).getReward())) {
                    showPopu(icons.get(before).getTitle());
                    propetyAnim(ivAll);
                } else {
                    RxToast.info("很抱歉，您没中奖");
                }
            }
        });
    }

    /**
     * Sends the draw outcome with the login identity and the chance count as already decremented,
     * e.g. "9" after the first of 10 draws.
     */
    private void postLuckyInfo(String reward) {
        LoggerUtils.e("3843216843874-1-");
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("count", String.valueOf(chanceCount));
        map.put("data", reward);
        mPresenter.postLuckyInfo(map);
    }

    /**
     * Requests the draw state through the presenter with the same login and client fields that
     * postLuckyInfo sends, minus count and data.
     */
    private void getIntegralGameData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.getIntegralGameData(map);


    }

    /**
     * Starts the marquee flipping every 1000 ms and gives the winner list a vertical linear
     * layout; its adapter is set later, when the data arrives.
     */
    private void initContentView() {
        mqvWinInfo.setFlipInterval(1000);
        mqvWinInfo.startWithList(winInfoList);
        mrvWinInfos.setLayoutManager(new LinearLayoutManager(YFaceCountDrawActivity.this));
    }

    /**
     * Seeds the marquee with fixed lines; the first entry holds two lines joined by CRLF.
     */
    private void initList() {
        winInfoList = new ArrayList<>();
        winInfoBeanList = new ArrayList<>();
        String s = "恭喜aaa抽中" +
                " 星禾会员" + "\r\n"
                + "恭喜bbb抽中" + " 星禾会员" + "\r\n";
        winInfoList.add(s);
        winInfoList.add("恭喜ccc抽中" + " 星禾会员");
        winInfoList.add("恭喜ddd抽中" + " 星禾会员");
        winInfoList.add("恭喜eee抽中" + " 星禾会员");
    }

    /**
     * Writes the fixed rules text, one rule per CRLF-ended line; the 5-point cost it states
     * matches the deduction in initDrawView.
     */
    private void setTitleInfo() {
        topTitle.setText("小美分大抽奖");
        StringBuilder sb = new StringBuilder();
        sb.append(" 1.每个用户每日有10次抽奖机会，每次抽奖消耗5美分;")
                .append(
                        "\r\n")
                .append(" 2.抽中美分奖品将直接放入您的个人美分账户中;")
                .append(
                        "\r\n")
                .append(" 3.若用户当前已是星禾VIP会员，抽中星禾VIP会员后将送出更高等级会员，既星禾城市合伙人会员"
                        + ";" +
                        "若用户当前已是星禾普通会员，抽中星禾会员以后将送出星禾VIP会员给用户;"
                )
                .append("\r\n")
                .append(" 4.抽中实物奖品，请联系星禾工作人员。"
                )
                .append("\r\n")
                .append(" 联系电话：0000-00000000"
                )
                .append(
                        "\r\n");
        tvDrawRule.setText(sb.toString());
    }

    /**
     * Of the bound views, only the back area acts here; it closes the screen.
     */
    @OnClick({R.id.top_left_view, R.id.tv_surplus_chance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onIntegralGameDataSuccess(GameMainData bean) {
        LoggerUtils.e("6384681654646","-1-"+GsonUtil.toJson(bean));
        if (bean != null) {
            chanceCount = Integer.parseInt(bean.getData().getCount());
            integralCount = Integer.parseInt(bean.getData().getCredit1());
            freshTextViewData();
            winInfoBeanList = bean.getData().getList();
            fillWinInfoData();
            icons = bean.getData().getIcons();
            // Builds parallel lists of icon URLs and integer probabilities, one entry per prize
            // slot.
            ArrayList<String> url = new ArrayList<>();
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < icons.size(); i++) {
                url.add(icons.get(i).getIcon());
                list.add(Integer.parseInt(icons.get(i).getProbability()));
            }
            // Inserts a 0 probability at index 4, making the odds list one entry longer than the
            // URL list; icons needs at least four entries or add throws IndexOutOfBoundsException.
            // Example: odds [10,20,30,40,50] become [10,20,30,40,0,50].
            list.add(4,0);
            ldvLuck.setpicList(url,list);

        }

    }

    /**
     * Sets the winner adapter and starts a task that re-posts itself, scrolling the list 5 px
     * every 200 ms (about 25 px per second) until onDestroy removes it.
     */
    private void fillWinInfoData() {
        mrvWinInfos.setAdapter(new MyAdapter(winInfoBeanList, this));
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mrvWinInfos.smoothScrollBy(0, 5);
                mHandler.postDelayed(this, 200);
            }
        };
        mHandler.post(mRunnable);
    }

    @Override
    public void onGameResultDataSuccess(GameOverBean bean) {
        LoggerUtils.e("3843216843874-3-"+GsonUtil.toJson(bean));
        if (bean != null && bean.getStatus().equals(String.valueOf(200))) {
            if (!TextUtils.isEmpty(bean.getData().getCredit1())) {
                integralCount = Integer.parseInt(bean.getData().getCredit1());
                integralCount=integralCount-5;
                freshTextViewData();
            }
        }
    }

    /**
     * Refreshes both labels from the counters; called after each change to them.
     */
    private void freshTextViewData() {
        tvSurplusChance.setText("今天还剩" + chanceCount + "次抽奖机会");
        tvMyFaceIntegralCount.setText("我的美分：" + integralCount);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_face_count_draw;
    }

    /**
     * Fades the view in from alpha 0 to 1 over 500 ms, played once, and makes it visible.
     */
    private void propetyAnim(ImageView iv) {
        //构造器
        ObjectAnimator oaY = ObjectAnimator.ofFloat(iv, "alpha",
                0, 0.2f, 0.5f, 0.7f, 0.9f, 1
        );
        oaY.setDuration(500);
        //播放次数
        oaY.setRepeatCount(0);
        //开启动画
        oaY.start();
        iv.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the view out from alpha 1 to 0 over 500 ms and sets it to GONE once the animation
     * ends, so it takes no layout space.
     */
    public static void propetyAnim2(ImageView iv) {
        //构造器
        ObjectAnimator oaY = ObjectAnimator.ofFloat(iv, "alpha",
                1, 0.9f, 0.7f, 0.5f, 0.2f, 0f
        );
        oaY.setDuration(500);
        //播放次数
        oaY.setRepeatCount(0);
        //开启动画
        oaY.start();
        //添加监听器,监听执行的情况
        oaY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
