/*
 * Shows the signed-in user's profile screen. On every resume it builds a parameter map from the
 * stored login data and asks YFragmentMyPresenter to fetch the profile, and the presenter answers
 * through onMeSuccess, onError or onReLoggedIn of YFragmentMyView. onMeSuccess fills the header,
 * counters and order-status icons, and keeps the response in meBean and the level in level. The
 * click handler later passes those fields to child screens. It maps each bound view to an activity
 * and passes the order list an integer "sign" that differs per order button.
 */
package com.business.cn.medicalbusiness.uiy.ymy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YCollListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YFollwListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyCouponActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyInvitationActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyMoneyActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyOrderAllActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YReplyActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YUserInfoActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YsetActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.YMyExperienceActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.facecount.YMyFaceCountActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.set.YUserHelpActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YVipActivity;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YMeBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Implements YFragmentMyView so that the presenter created in createPresenter can call back into
 * this fragment.
 */
public class YFragmentMy extends LazyFragment<YFragmentMyView, YFragmentMyPresenter> implements YFragmentMyView {
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_faceCount)
    TextView tvFaceCount;
    @BindView(R.id.tv_caseCount)
    TextView tvCaseCount;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    /**
     * Shared scratch bundle; each branch that needs extras allocates a fresh one before filling
     * it, so extras from one tap never carry into the next.
     */
    Bundle bundle;
    /**
     * Latest successful response; null until the first onMeSuccess, which is why the img_btn_code
     * branch checks it before reading from it.
     */
    YMeBean meBean;
    /**
     * Copied from the response in onMeSuccess and passed to the user info screen; null until then.
     */
    String level;
    @BindView(R.id.tv_btn_st_money)
    TextView tvbtnstmoney;
    @BindView(R.id.tv_btn_st_share)
    TextView tvbtnstshare;
    @BindView(R.id.tv_btn_st_goods)
    TextView tvbtnstgoods;
    @BindView(R.id.tv_btn_st_conf)
    TextView tvbtnstconf;
    @BindView(R.id.tv_btn_st_comment)
    TextView tvbtnstcomment;

    @Override
    protected YFragmentMyPresenter createPresenter() {
        return new YFragmentMyPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.yfragment_my;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void initView(View views) {
        super.initView(views);

        // The @BindView fields stay null until this binds them to the inflated root, and
        // onMeSuccess writes to them.
        ButterKnife.bind(this, views);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggerUtils.e("每次进来都请求我的数据。。。");

        // Built fresh on every resume, so coming back from any child screen re-requests the
        // profile and refreshes the counters. The presenter posts these five keys by name and
        // computes the sign over the whole map, so a key added here changes the sign input but is
        // not sent unless the presenter also reads it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        mPresenter.onMeData(params);
    }

    @OnClick({R.id.tv_btn_st_money, R.id.tv_btn_st_share, R.id.tv_btn_st_goods, R.id.tv_btn_st_conf, R.id.tv_btn_st_comment, R.id.tv_btn_st_return,
            R.id.ll_help, R.id.img_btn_code, R.id.layout_btn_user, R.id.layout_btn_face_count, R.id.layout_btn_fans, R.id.layout_btn_follow, R.id.layout_btn_order,
            R.id.layout_btn_case, R.id.layout_btn_answer, R.id.layout_btn_my_reply, R.id.layout_btn_my_coupon, R.id.layout_btn_face, R.id.layout_btn_invitation,
            R.id.layout_btn_profit, R.id.layout_btn_beautiful_experience, R.id.layout_btn_my_order, R.id.layout_btn_my_service, R.id.layout_btn_my_coll,
            R.id.layout_btn_my_user, R.id.tv_vip, R.id.sbtn_see})
    public void onClick(View view) {
        // Only ids listed in @OnClick reach this switch; a listed id without a case, and the empty
        // cases below, do nothing.
        switch (view.getId()) {
            case R.id.tv_btn_st_return://退货退款
                bundle = new Bundle();
                // Order list sign values used in this switch: 0 from layout_btn_order, 1 from
                // tv_btn_st_money, 2 from tv_btn_st_share, 3 from tv_btn_st_goods, 4 from
                // tv_btn_st_conf, 5 from tv_btn_st_comment and 7 here; no branch sends 6. Keep
                // them in step with the receiving activity.
                bundle.putInt("sign", 7);
                $startActivity(YMyOrderAllActivity.class, bundle);
                break;
            case R.id.tv_vip:
                $startActivity(YVipActivity.class);
                break;
            // layout_btn_user and layout_btn_my_user both open the user info screen with the same
            // level extra, which is null if tapped before the first response.
            case R.id.layout_btn_user:
                bundle = new Bundle();
                bundle.putString("level", level);
                $startActivity(YUserInfoActivity.class, bundle);
                break;
            case R.id.img_btn_code:
                // Before the first successful response there is nothing to copy, so the tap is
                // ignored rather than reading from a null bean.
                if (meBean == null) {
                    break;
                }
                // The settings screen gets the verification flags, contact details, avatar,
                // nickname and level straight from the cached response, so it shows values as of
                // the last successful fetch.
                bundle = new Bundle();
                bundle.putString("mobileverify", meBean.getData().getMobileverify());
                bundle.putString("emailverify", meBean.getData().getEmailverify());
                bundle.putString("mobile", meBean.getData().getMobile());
                bundle.putString("email", meBean.getData().getEmail());
                bundle.putString("avatar", meBean.getData().getAvatar());
                bundle.putString("nickname", meBean.getData().getNickname());
                bundle.putString("level", meBean.getData().getLevel());
                $startActivity(YsetActivity.class, bundle);
                break;
            // Two different entry points share one destination here and in the pair below.
            case R.id.layout_btn_face_count:
            case R.id.layout_btn_face:
                $startActivity(YMyFaceCountActivity.class);
                break;
            case R.id.layout_btn_beautiful_experience:
            case R.id.layout_btn_case:
                $startActivity(YMyExperienceActivity.class);
                break;
            case R.id.layout_btn_follow:
                $startActivity(YFollwListActivity.class);
                break;
            case R.id.layout_btn_order:
                //全部订单
                bundle = new Bundle();
                bundle.putInt("sign", 0);
                $startActivity(YMyOrderAllActivity.class, bundle);
                break;
            case R.id.layout_btn_profit:
                //我的利润
                $startActivity(YMyMoneyActivity.class);
                break;
            case R.id.layout_btn_invitation:
                $startActivity(YMyInvitationActivity.class);
                break;
            // The answer counter's row (filled from getFavs) and layout_btn_my_coll both open the
            // collection list.
            case R.id.layout_btn_answer:
                $startActivity(YCollListActivity.class);
                break;
            case R.id.layout_btn_my_reply:
                $startActivity(YReplyActivity.class);
                break;
            case R.id.layout_btn_my_coupon:
                $startActivity(YMyCouponActivity.class);
                break;
            case R.id.layout_btn_my_user:
                bundle = new Bundle();
                bundle.putString("level", level);
                $startActivity(YUserInfoActivity.class, bundle);
                break;
            case R.id.layout_btn_my_order:
                $startActivity(YOrderActivity.class);
                break;
            case R.id.tv_btn_st_share://待分享
                bundle = new Bundle();
                bundle.putInt("sign", 2);
                $startActivity(YMyOrderAllActivity.class, bundle);
                break;
            case R.id.tv_btn_st_money://待付款
                bundle = new Bundle();
                bundle.putInt("sign", 1);
                $startActivity(YMyOrderAllActivity.class, bundle);
                break;
            case R.id.tv_btn_st_goods://待收货
                bundle = new Bundle();
                bundle.putInt("sign", 3);
                $startActivity(YMyOrderAllActivity.class, bundle);
                break;
            case R.id.tv_btn_st_conf://待确认
                bundle = new Bundle();
                bundle.putInt("sign", 4);
                $startActivity(YMyOrderAllActivity.class, bundle);
                break;
            case R.id.tv_btn_st_comment:
                bundle = new Bundle();
                bundle.putInt("sign", 5);
                $startActivity(YMyOrderAllActivity.class, bundle);
                break;
            case R.id.layout_btn_my_service:
                break;
            case R.id.ll_help://帮助
                Log.e("684864887215", "-1-");
                // Unlike the other branches, this one starts the activity with a plain Intent and
                // no extras.
                startActivity(new Intent(getActivity(), YUserHelpActivity.class));
                break;
            case R.id.sbtn_see:
                RxToast.success("查看");
                break;
            case R.id.layout_btn_fans:
                break;
            case R.id.layout_btn_my_coll:
                $startActivity(YCollListActivity.class);
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onMeSuccess(YMeBean bean) {
        // Cached so that a later tap on img_btn_code can read its fields.
        meBean = bean;
        GlideUtil.ImageLoad(getMe(), bean.getData().getAvatar(), imgHead);
        // A nickname that is empty or the literal string "0" is replaced by the not-set label.
        tvName.setText(TextUtils.isEmpty(bean.getData().getNickname()) || bean.getData().getNickname().equals("0") ? "未设置" : bean.getData().getNickname());
        // Level arrives as a string and is prefixed, e.g. "3" is shown as v3.
        tvLevel.setText("v" + bean.getData().getLevel());
        tvBalance.setText(bean.getData().getBalance());
        level = bean.getData().getLevel();
        tvFans.setText(bean.getData().getFans());
        tvCaseCount.setText(bean.getData().getCases());
        tvFaceCount.setText(bean.getData().getCredit());
        tvFollow.setText(bean.getData().getAttentions());
        tvAnswer.setText(bean.getData().getFavs());

        // Each order-status button switches to its _l drawable when its count is any string other
        // than "0", e.g. count0 "2" gives m_dfk_l. The pairing is not in numeric order: count0
        // goes to money, count5 to share, count1 to goods, count2 to conf and count3 to comment,
        // and no count feeds the return button.
        if (!bean.getData().getCount0().equals("0")) {
            // Arguments are the left, top, right and bottom drawable resource ids, where 0 means
            // none, so only the top icon is set.
            tvbtnstmoney.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dfk_l, 0, 0);
        } else {
            tvbtnstmoney.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dfk, 0, 0);
        }
        if (!bean.getData().getCount5().equals("0")) {
            tvbtnstshare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dfx_l, 0, 0);
        } else {
            tvbtnstshare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dfx, 0, 0);
        }
        if (!bean.getData().getCount1().equals("0")) {
            tvbtnstgoods.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dfh_l, 0, 0);
        } else {
            tvbtnstgoods.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dfh, 0, 0);
        }
        if (!bean.getData().getCount2().equals("0")) {
            tvbtnstconf.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dqr_l, 0, 0);
        } else {
            tvbtnstconf.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dqr, 0, 0);
        }
        if (!bean.getData().getCount3().equals("0")) {
            tvbtnstcomment.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dpj_l, 0, 0);
        } else {
            tvbtnstcomment.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_dpj, 0, 0);
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // Shows the server's message, then LoginHelper sends the user to the login screen using
        // this fragment's context.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
