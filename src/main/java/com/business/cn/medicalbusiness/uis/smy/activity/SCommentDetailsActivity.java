/*
 * Shows one customer comment to the signed-in merchant and lets the merchant post a reply to it.
 * initView reads the comment id from the launching intent and asks SCommentDetailsPresenter for
 * the details. The presenter answers through onCommentDetailsSuccess, onReLoggedIn or onError.
 * Tapping the send button posts the trimmed text, and onCommentSuccess then requests the details
 * again so the new reply appears. The id field and the adapter's image list are shared between
 * these steps.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SCommentDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.DynamicAdapterItem;
import com.business.cn.medicalbusiness.uiy.ypage.see.CompleteImageView;
import com.business.cn.medicalbusiness.uiy.ypage.see.FileDownLoader;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SoftHideKeyBoardUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SCommentDetailsActivity extends IBaseActivity<SCommentDetailsView, SCommentDetailsPresenter> implements SCommentDetailsView {

    @BindView(R.id.headimgurl)
    CircleImageView headimgurl;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recyclerview_content)
    RecyclerView recyclerviewContent;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.et_con)
    EditText etCon;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.img_me_1)
    CircleImageView imgMe1;
    @BindView(R.id.tv_name_me_1)
    TextView tvNameMe1;
    @BindView(R.id.tv_time_me_1)
    TextView tvTimeMe1;
    @BindView(R.id.tv_con_me_1)
    TextView tvConMe1;
    @BindView(R.id.layout_con_1)
    LinearLayout layoutCon1;
    @BindView(R.id.img_me_2)
    CircleImageView imgMe2;
    @BindView(R.id.tv_name_me_2)
    TextView tvNameMe2;
    @BindView(R.id.tv_time_me_2)
    TextView tvTimeMe2;
    @BindView(R.id.tv_con_me_2)
    TextView tvConMe2;
    @BindView(R.id.layout_con_2)
    LinearLayout layoutCon2;
    @BindView(R.id.img_me_3)
    CircleImageView imgMe3;
    @BindView(R.id.tv_name_me_3)
    TextView tvNameMe3;
    @BindView(R.id.tv_time_me_3)
    TextView tvTimeMe3;
    @BindView(R.id.tv_con_me_3)
    TextView tvConMe3;
    @BindView(R.id.layout_con_3)
    LinearLayout layoutCon3;
    Bundle bundle;
    /**
     * Comment id taken from the intent extras under "id". It is sent with the details request and
     * with every reply.
     */
    private String id;
    /**
     * Image URLs shown in the grid. The adapter is built on this same list, so a click position is
     * used directly as an index into it.
     */
    List<String> mListImg;
    DynamicAdapterItem adapter;

    @Override
    protected SCommentDetailsPresenter createPresenter() {
        return new SCommentDetailsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_comment_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        setTitleBar("评论详情");

        // getExtras returns null when the activity was started without extras, and the next line
        // then throws. Callers must pass "id".
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // onClick and onCommentSuccess build the same six keys. The presenter reads each key by
        // name with toString, so a missing key throws there.
        HashMap<String, Object> params = new HashMap<>();
        params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("id", id);
        // The answer arrives asynchronously and onCommentDetailsSuccess calls replaceData on the
        // adapter. The adapter set up below must therefore exist before that callback runs.
        mPresenter.onCommentDetailsData(params);
        mListImg = new ArrayList<>();
        // Three-column vertical grid of comment images. Nested scrolling is off so the grid moves
        // with the surrounding page instead of scrolling on its own.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(false);
        recyclerviewContent.setLayoutManager(layoutManager);
        recyclerviewContent.setNestedScrollingEnabled(false);
        adapter = new DynamicAdapterItem(R.layout.frament_comment_item_item, mListImg);
        recyclerviewContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = mListImg.get(position);
                // The viewer gets the whole list plus the tapped position, so it opens on that
                // image and can page through the rest. For example, tapping the second of three
                // images opens index 1.
                CompleteImageView completeImageView = new CompleteImageView(SCommentDetailsActivity.this, new FileDownLoader());
                completeImageView.setUrls(mListImg, position);
                completeImageView.create();

            }
        });
    }

    /**
     * Sends a reply only when the trimmed text is non-empty, so input made only of spaces shows
     * the error toast and sends no request. The trimmed text is what goes out as content.
     */
    @OnClick({R.id.tv_btn})
    public void onClick() {
        if (!TextUtils.isEmpty(etCon.getText().toString().trim())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
            params.put("client", "android");
            params.put("session", LoginHelper.getLonginData().getData().getSession());
            params.put("clientkey", "android");
            params.put("time", TimeUtils.getTime10());
            params.put("id", id);
            params.put("content", etCon.getText().toString().trim());
            mPresenter.onCommentData(params);
        } else {
            RxToast.error("回复内容不可为空");
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * After the server accepts a reply, the details are fetched again with a fresh time value so
     * the reply slots are refilled from the server.
     */
    @Override
    public void onCommentSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        HashMap<String, Object> params = new HashMap<>();
        params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("id", id);
        mPresenter.onCommentDetailsData(params);
    }

    /**
     * Fills the header and the image grid from the response, then shows each of the three reply
     * slots only when its text is non-empty. The slots are checked independently: if only
     * append_reply_content is set, just the second slot appears. Every slot shown uses the
     * logged-in merchant's logo and name rather than data from the response.
     */
    @Override
    public void onCommentDetailsSuccess(SCommentDetailsBean bean) {
        nickname.setText(bean.getData().getNickname());
        createtime.setText(bean.getData().getTime());
        content.setText(bean.getData().getContent());
        tvZanNum.setText(bean.getData().getNum());
        Glide.with(this).load(bean.getData().getHeadimgurl()).into(headimgurl);
        // replaceData refills the adapter's list, which is mListImg, so the click handler reads
        // the new URLs.
        adapter.replaceData(bean.getData().getImages());
        if (!TextUtils.isEmpty(bean.getData().getReply_content())) {
            layoutCon1.setVisibility(View.VISIBLE);
            Glide.with(this).load(LoginHelper.getLonginData().getData().getLogo()).into(imgMe1);
            tvNameMe1.setText(LoginHelper.getLonginData().getData().getMerchname());
            tvConMe1.setText(bean.getData().getReply_content());
        }
        if (!TextUtils.isEmpty(bean.getData().getAppend_reply_content())) {
            layoutCon2.setVisibility(View.VISIBLE);
            Glide.with(this).load(LoginHelper.getLonginData().getData().getLogo()).into(imgMe2);
            tvNameMe2.setText(LoginHelper.getLonginData().getData().getMerchname());
            tvConMe2.setText(bean.getData().getAppend_reply_content());
        }
        if (!TextUtils.isEmpty(bean.getData().getThird_reply_content())) {
            layoutCon3.setVisibility(View.VISIBLE);
            Glide.with(this).load(LoginHelper.getLonginData().getData().getLogo()).into(imgMe3);
            tvNameMe3.setText(LoginHelper.getLonginData().getData().getMerchname());
            tvConMe3.setText(bean.getData().getThird_reply_content());
        }
    }

    /**
     * Called for the return codes the presenter treats as an expired session. It shows the message
     * and sends the user back to login.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
