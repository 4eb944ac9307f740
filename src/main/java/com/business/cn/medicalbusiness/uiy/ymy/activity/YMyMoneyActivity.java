/*
 * Shows the logged-in user's earnings summary and links to related screens. setData posts the
 * user's credentials and page through YMyMoneyPresenter.onMoneyData, and onMoneySuccess copies
 * each field of the reply into its own TextView. setData runs in initView and again in every
 * onResume, so the figures are requested again each time the screen comes back to the front. The
 * withdraw button passes the balance text currently on screen, so it carries the last successful
 * load.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YMoneyBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YVipActivity;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class YMyMoneyActivity extends IBaseActivity<YMyMoneyView, YMyMoneyPresenter> implements YMyMoneyView {
    Bundle bundle;

    @BindView(R.id.tv_recommend)
    TextView recommend;
    @BindView(R.id.tv_profit_amount)
    TextView profitAmount;
    @BindView(R.id.tv_commission_amount)
    TextView commissionAmount;
    @BindView(R.id.tv_recommend_amount)
    TextView recommendAmount;
    @BindView(R.id.tv_friends)
    TextView friends;
    @BindView(R.id.tv_friends_cost)
    TextView friendsCost;
    @BindView(R.id.tv_balance)
    TextView balance;
    @BindView(R.id.tv_commission_total)
    TextView commissionTotal;
    @BindView(R.id.levelname)
    TextView levelname;
    @BindView(R.id.sbtn)
    SuperButton sbtn;

    @Override
    protected YMyMoneyPresenter createPresenter() {
        return new YMyMoneyPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("我的收益");

        setData();


    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    /**
     * Same keys as the invitation requests, minus ids. The page is the inherited pagehttp, which
     * nothing in this class changes.
     */
    private void setData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("page", pagehttp);
        mPresenter.onMoneyData(params);
    }

    /**
     * Called on a successful reply; each of the nine labels gets the matching field of
     * bean.getData() as returned, with no formatting.
     */
    @Override
    public void onMoneySuccess(YMoneyBean bean) {
        levelname.setText(bean.getData().getLevelname());
        balance.setText(bean.getData().getBalance());
        commissionTotal.setText(bean.getData().getCommission_total());
        recommend.setText(bean.getData().getRecommend());
        profitAmount.setText(bean.getData().getProfit_amount());
        commissionAmount.setText(bean.getData().getCommission_amount());
        recommendAmount.setText(bean.getData().getRecommend_amount());
        friends.setText(bean.getData().getFriends());
        friendsCost.setText(bean.getData().getFriends_cost());
    }

    @Override
    public void onReLoggedIn(String s) {
        RxToast.error(s);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Only shows a toast; the figures already on screen stay as they are.
     */
    @Override
    public void onError(String s) {
        RxToast.error(s);
    }


    /**
     * btn_num and btn_recommend both open YRecommendActivity. The sbtn case builds a fresh bundle
     * with type "1" and the balance text as displayed, so before any successful load it carries
     * whatever text the layout starts with.
     */
    @OnClick({R.id.btn_num, R.id.btn_commission, R.id.tv_btn_vip, R.id.btn_recommend, R.id.sbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_num:
                $startActivity(YRecommendActivity.class);
                break;
            case R.id.btn_commission:
                $startActivity(YCommissionActivity.class);
                break;
            case R.id.btn_recommend:
                $startActivity(YRecommendActivity.class);
                break;
            case R.id.tv_btn_vip:
                $startActivity(YVipActivity.class);
                break;
            case R.id.sbtn: {
                bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("balance", balance.getText().toString());
                $startActivity(YCashTypeActivity.class, bundle);
            }
            break;
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_money;
    }
}
