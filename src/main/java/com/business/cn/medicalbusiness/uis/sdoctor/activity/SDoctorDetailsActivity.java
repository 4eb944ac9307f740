/*
 * Shows one doctor's profile, identified by the "id" extra read in initView, and lets the user
 * edit or delete it. Every onResume builds a session map from the logged-in user plus that id and
 * asks the presenter for details. The presenter calls back into this activity through the view
 * methods: onDoctorDetailsSuccess fills the header, up to three specialty chips, up to three
 * description lines, up to three service cards and the comment list. onDoctorDeleteSuccess closes
 * the screen, onReLoggedIn sends the user to login, and onError shows a toast.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorDetailsBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the screen and the view the presenter reports to. The base class supplies
 * mPresenter, getMe() and $startActivity, and the generic arguments tie this view type to this
 * presenter type.
 */
public class SDoctorDetailsActivity extends IBaseActivity<SDoctorDetailsView, SDoctorDetailsPresenter>implements SDoctorDetailsView  {
    @BindView(R.id.img_btn_left)
    ImageView imgBtnLeft;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.depart)
    TextView depart;
    @BindView(R.id.positional_titles)
    TextView positionalTitles;
    @BindView(R.id.sbtn_1)
    SuperButton sbtn1;
    @BindView(R.id.sbtn_2)
    SuperButton sbtn2;
    @BindView(R.id.sbtn_3)
    SuperButton sbtn3;
    @BindView(R.id.tv_description_1)
    TextView tvDescription1;
    @BindView(R.id.tv_description_2)
    TextView tvDescription2;
    @BindView(R.id.tv_description_3)
    TextView tvDescription3;
    @BindView(R.id.layout_btn_service_1)
    LinearLayout layoutBtnService1;
    @BindView(R.id.img_service_avatar_1)
    RoundedImageView imgServiceAvatar1;
    @BindView(R.id.tv_service_createtime_1)
    TextView tvServiceCreatetime1;
    @BindView(R.id.tv_service_nickname_1)
    TextView tvServiceNickname1;
    @BindView(R.id.tv_service_num_1)
    TextView tvServiceNum1;
    @BindView(R.id.tv_service_price_1)
    TextView tvServicePrice1;
    @BindView(R.id.tv_service_style_text_1)
    TextView tvServiceStyleText1;
    @BindView(R.id.layout_btn_service_2)
    LinearLayout layoutBtnService2;
    @BindView(R.id.img_service_avatar_2)
    RoundedImageView imgServiceAvatar2;
    @BindView(R.id.tv_service_createtime_2)
    TextView tvServiceCreatetime2;
    @BindView(R.id.tv_service_nickname_2)
    TextView tvServiceNickname2;
    @BindView(R.id.tv_service_num_2)
    TextView tvServiceNum2;
    @BindView(R.id.tv_service_price_2)
    TextView tvServicePrice2;
    @BindView(R.id.tv_service_style_text_2)
    TextView tvServiceStyleText2;
    @BindView(R.id.layout_btn_service_3)
    LinearLayout layoutBtnService3;
    @BindView(R.id.img_service_avatar_3)
    RoundedImageView imgServiceAvatar3;
    @BindView(R.id.tv_service_createtime_3)
    TextView tvServiceCreatetime3;
    @BindView(R.id.tv_service_nickname_3)
    TextView tvServiceNickname3;
    @BindView(R.id.tv_service_num_3)
    TextView tvServiceNum3;
    @BindView(R.id.tv_service_price_3)
    TextView tvServicePrice3;
    @BindView(R.id.tv_service_style_text_3)
    TextView tvServiceStyleText3;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.layout_btn_comment_duo)
    LinearLayout layoutBtnCommentDuo;
    @BindView(R.id.layout_btn_duo)
    LinearLayout layoutBtnDuo;
    /**
     * Intent extras captured in initView. onClick declares its own local Bundle of the same name,
     * so writing to that local never touches this field.
     */
    Bundle bundle;
    /**
     * Doctor id from the "id" extra. It is sent with both the details request and the delete
     * request, and passed on to the edit screen.
     */
    String id;
    /**
     * Backing list handed to the adapter in initView. replaceData later swaps its contents, so
     * this reference and the adapter's data start out as the same list.
     */
    List<DoctorDetailsBean.DataBean.CommentBean> mList;
    CommentListAdapter mAdapter;
    @Override
    protected int provideContentViewId() {
        // The layout these @BindView fields are looked up in. Every bound id above must exist in
        // it, or binding fails.
        return R.layout.s_activity_door_details;
    }

    @Override
    protected SDoctorDetailsPresenter createPresenter() {
        // Creates the presenter the base class stores in mPresenter, which onResume and the delete
        // dialog call.
        return new SDoctorDetailsPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> session = new HashMap<>();
        // merch_id and session come from the stored login data, so a user must be logged in when
        // this screen resumes. The same two values are sent with the delete request.
        session.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        session.put("client", "android");
        session.put("session", LoginHelper.getLonginData().getData().getSession());
        session.put("clientkey", "android");
        // The "type" entry below is only in the details request. The delete request in onClick
        // carries no type.
        session.put("id", id);
        session.put("type", 2);
        // Time is taken fresh for each request. Only id, type and time differ from the fixed
        // client fields.
        session.put("time", TimeUtils.getTime10());
        mPresenter.onDoctorDetailsData(session);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // DialogSettings.style is a static field of the dialog library. Setting it here changes
        // the style of every later dialog from that library, including the delete confirmation
        // below, not just dialogs on this screen.
        DialogSettings.style = 2;
        // Precondition: the activity must be started with an extras bundle holding "id".
        // getExtras() returns null when no extras were passed, and the next line would then fail.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // The list and adapter are created before any data arrives, so replaceData in
        // onDoctorDetailsSuccess always has an adapter to fill.
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the RecyclerView size itself to its content. This goes together with
        // the line below: with nested scrolling off, the list does not take part in nested
        // scrolling with its parent.
        layoutManager.setAutoMeasureEnabled(true);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setNestedScrollingEnabled(false);
        mAdapter = new CommentListAdapter(R.layout.s_activity_door_details_comment_item, mList);
        rvComment.setAdapter(mAdapter);
    }

    @Override
    public void onDoctorDeleteSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        finish();
    }

    /**
     * An inner, non-static class, so it could reach the activity's members. It only uses its own
     * mContext from BaseQuickAdapter for image loading.
     */
    class CommentListAdapter extends BaseQuickAdapter<DoctorDetailsBean.DataBean.CommentBean, BaseViewHolder> {
        public CommentListAdapter(int layoutResId, @Nullable List<DoctorDetailsBean.DataBean.CommentBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, DoctorDetailsBean.DataBean.CommentBean item) {
            GlideUtil.ImageLoad(mContext, item.getHeadimgurl(), helper.<ImageView>getView(R.id.img_comment_headimgurl_1));
            helper.setText(R.id.img_comment_nickname_1, item.getNickname())
                    .setText(R.id.img_comment_level_1, "v " + item.getLevel())
                    .setText(R.id.tv_createtime, item.getCreatetime())
                    .setText(R.id.tv_content, item.getContent());
        }
    }

    @Override
    public Context _getContext() {
        // The presenter gets its Context through this view method, and receives the activity
        // itself.
        return getMe();
    }

    @Override
    public void onDoctorDetailsSuccess(DoctorDetailsBean bean) {
        GlideUtil.ImageLoad(getMe(), bean.getData().getAvatar(), avatar);
        name.setText(bean.getData().getName());
        depart.setText(bean.getData().getDepart());
        positionalTitles.setText(bean.getData().getPositional_titles());
        // Each chip is filled from the matching index of the field list. All chips are shown
        // first, and any chip without an entry is hidden again below.
        sbtn1.setVisibility(View.VISIBLE);
        sbtn2.setVisibility(View.VISIBLE);
        sbtn3.setVisibility(View.VISIBLE);
        if (bean.getData().getField().size() == 3) {
            sbtn1.setText(bean.getData().getField().get(0));
            sbtn2.setText(bean.getData().getField().get(1));
            sbtn3.setText(bean.getData().getField().get(2));
        } else if (bean.getData().getField().size() == 2) {
            sbtn1.setText(bean.getData().getField().get(0));
            sbtn2.setText(bean.getData().getField().get(1));
            sbtn3.setVisibility(View.GONE);
        } else if (bean.getData().getField().size() == 1) {
            sbtn1.setText(bean.getData().getField().get(0));
            sbtn2.setVisibility(View.GONE);
            sbtn3.setVisibility(View.GONE);
        }else{
            sbtn1.setVisibility(View.GONE);
            sbtn2.setVisibility(View.GONE);
            sbtn3.setVisibility(View.GONE);
        }

        tvDescription1.setVisibility(View.VISIBLE);
        tvDescription2.setVisibility(View.VISIBLE);
        tvDescription3.setVisibility(View.VISIBLE);
        if (bean.getData().getDescription().size() == 3) {
            tvDescription1.setText(bean.getData().getDescription().get(0));
            tvDescription2.setText(bean.getData().getDescription().get(1));
            tvDescription3.setText(bean.getData().getDescription().get(2));
        }else if (bean.getData().getDescription().size() == 2) {
            tvDescription1.setText(bean.getData().getDescription().get(0));
            tvDescription2.setText(bean.getData().getDescription().get(1));
            tvDescription3.setVisibility(View.GONE);
        }else if (bean.getData().getDescription().size() == 1) {
            tvDescription1.setText(bean.getData().getDescription().get(0));
            tvDescription2.setVisibility(View.GONE);
            tvDescription3.setVisibility(View.GONE);
        }else{
            tvDescription1.setVisibility(View.GONE);
            tvDescription2.setVisibility(View.GONE);
            tvDescription3.setVisibility(View.GONE);
        }
        // Service cards: an empty list hides all three cards. A list of one, two or three shows
        // that many cards, each filled from the matching index, and hides the rest.
        if (bean.getData().getService().size() > 0) {
            // Lists of size one and two take this branch. The size-three check inside it never
            // matches, because size is below three here, so three or more always go to the else
            // branch.
            if (bean.getData().getService().size() < 3) {
                if(bean.getData().getService().size()==1){
                    layoutBtnService1.setVisibility(View.VISIBLE);
                    layoutBtnService2.setVisibility(View.GONE);
                    layoutBtnService3.setVisibility(View.GONE);
                    // Each card loads its avatar and sets its creation time, nickname, count,
                    // price and style text from the service at the same index.
                    GlideUtil.ImageLoad(getMe(),bean.getData().getService().get(0).getAvatar(),imgServiceAvatar1);
                    tvServiceCreatetime1.setText(bean.getData().getService().get(0).getCreatetime());
                    tvServiceNickname1.setText(bean.getData().getService().get(0).getNickname());
                    tvServiceNum1.setText(bean.getData().getService().get(0).getNum());
                    tvServicePrice1.setText(bean.getData().getService().get(0).getPrice());
                    tvServiceStyleText1.setText(bean.getData().getService().get(0).getStyle_text());
                }
                if(bean.getData().getService().size()==2){
                    layoutBtnService1.setVisibility(View.VISIBLE);
                    layoutBtnService2.setVisibility(View.VISIBLE);
                    layoutBtnService3.setVisibility(View.GONE);
                    GlideUtil.ImageLoad(getMe(),bean.getData().getService().get(0).getAvatar(),imgServiceAvatar1);
                    GlideUtil.ImageLoad(getMe(),bean.getData().getService().get(1).getAvatar(),imgServiceAvatar2);
                    tvServiceCreatetime1.setText(bean.getData().getService().get(0).getCreatetime());
                    tvServiceCreatetime2.setText(bean.getData().getService().get(1).getCreatetime());
                    tvServiceNickname1.setText(bean.getData().getService().get(0).getNickname());
                    tvServiceNickname2.setText(bean.getData().getService().get(1).getNickname());
                    tvServiceNum1.setText(bean.getData().getService().get(0).getNum());
                    tvServiceNum2.setText(bean.getData().getService().get(1).getNum());
                    tvServicePrice1.setText(bean.getData().getService().get(0).getPrice());
                    tvServicePrice2.setText(bean.getData().getService().get(1).getPrice());
                    tvServiceStyleText1.setText(bean.getData().getService().get(0).getStyle_text());
                    tvServiceStyleText2.setText(bean.getData().getService().get(1).getStyle_text());
                }
                if(bean.getData().getService().size()==3){
                    layoutBtnService1.setVisibility(View.VISIBLE);
                    layoutBtnService2.setVisibility(View.VISIBLE);
                    layoutBtnService3.setVisibility(View.VISIBLE);
                    GlideUtil.ImageLoad(getMe(),bean.getData().getService().get(0).getAvatar(),imgServiceAvatar1);
                    GlideUtil.ImageLoad(getMe(),bean.getData().getService().get(1).getAvatar(),imgServiceAvatar2);
                    GlideUtil.ImageLoad(getMe(),bean.getData().getService().get(2).getAvatar(),imgServiceAvatar3);
                    tvServiceCreatetime1.setText(bean.getData().getService().get(0).getCreatetime());
                    tvServiceCreatetime2.setText(bean.getData().getService().get(1).getCreatetime());
                    tvServiceCreatetime3.setText(bean.getData().getService().get(2).getCreatetime());
                    tvServiceNickname1.setText(bean.getData().getService().get(0).getNickname());
                    tvServiceNickname2.setText(bean.getData().getService().get(1).getNickname());
                    tvServiceNickname3.setText(bean.getData().getService().get(2).getNickname());
                    tvServiceNum1.setText(bean.getData().getService().get(0).getNum());
                    tvServiceNum2.setText(bean.getData().getService().get(1).getNum());
                    tvServiceNum3.setText(bean.getData().getService().get(2).getNum());
                    tvServicePrice1.setText(bean.getData().getService().get(0).getPrice());
                    tvServicePrice2.setText(bean.getData().getService().get(1).getPrice());
                    tvServicePrice3.setText(bean.getData().getService().get(2).getPrice());
                    tvServiceStyleText1.setText(bean.getData().getService().get(0).getStyle_text());
                    tvServiceStyleText2.setText(bean.getData().getService().get(1).getStyle_text());
                    tvServiceStyleText3.setText(bean.getData().getService().get(2).getStyle_text());
                }
            }else{
                // Three or more services: the first three fill the three cards and any further
                // entries are not shown. With five services, only indices 0, 1 and 2 are read.
                layoutBtnService1.setVisibility(View.VISIBLE);
                layoutBtnService2.setVisibility(View.VISIBLE);
                layoutBtnService3.setVisibility(View.VISIBLE);
                GlideUtil.ImageLoad(getMe(),bean.getData().getService().get(0).getAvatar(),imgServiceAvatar1);
                GlideUtil.ImageLoad(getMe(),bean.getData().getService().get(1).getAvatar(),imgServiceAvatar2);
                GlideUtil.ImageLoad(getMe(),bean.getData().getService().get(2).getAvatar(),imgServiceAvatar3);
                tvServiceCreatetime1.setText(bean.getData().getService().get(0).getCreatetime());
                tvServiceCreatetime2.setText(bean.getData().getService().get(1).getCreatetime());
                tvServiceCreatetime3.setText(bean.getData().getService().get(2).getCreatetime());
                tvServiceNickname1.setText(bean.getData().getService().get(0).getNickname());
                tvServiceNickname2.setText(bean.getData().getService().get(1).getNickname());
                tvServiceNickname3.setText(bean.getData().getService().get(2).getNickname());
                tvServiceNum1.setText(bean.getData().getService().get(0).getNum());
                tvServiceNum2.setText(bean.getData().getService().get(1).getNum());
                tvServiceNum3.setText(bean.getData().getService().get(2).getNum());
                tvServicePrice1.setText(bean.getData().getService().get(0).getPrice());
                tvServicePrice2.setText(bean.getData().getService().get(1).getPrice());
                tvServicePrice3.setText(bean.getData().getService().get(2).getPrice());
                tvServiceStyleText1.setText(bean.getData().getService().get(0).getStyle_text());
                tvServiceStyleText2.setText(bean.getData().getService().get(1).getStyle_text());
                tvServiceStyleText3.setText(bean.getData().getService().get(2).getStyle_text());
            }
        }else{
            layoutBtnService1.setVisibility(View.GONE);
            layoutBtnService2.setVisibility(View.GONE);
            layoutBtnService3.setVisibility(View.GONE);

        }
        // The header row for comments appears only when there is at least one comment, so an empty
        // list leaves neither the header nor any rows.
        if(bean.getData().getComment().size()>0){
            layoutBtnCommentDuo.setVisibility(View.VISIBLE);
        }else{
            layoutBtnCommentDuo.setVisibility(View.GONE);
        }
        // Replaces the adapter's rows with this response's comments and refreshes the list, so a
        // reload does not add the new comments after the old ones.
        mAdapter.replaceData(bean.getData().getComment());
    }

    @Override
    public void onReLoggedIn(String error) {
        setAlerterMsg(error);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String error) {
        RxToast.error(error);
    }

    /**
     * Handles the back, edit and delete buttons. The ids listed here must match views in the
     * layout for ButterKnife to wire them.
     */
    @OnClick({R.id.img_btn_left, R.id.img_et, R.id.sbtn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            case R.id.img_et:
                // A new local Bundle for the edit screen, separate from the field of the same
                // name. It carries the current id and a sign value of 2 to SAddDoctorActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("sign", 2);
                bundle.putString("id", id);
                $startActivity(SAddDoctorActivity.class, bundle);
                break;
            case R.id.sbtn_delete:
                // Delete asks first. The title and message ask for confirmation, the first button
                // confirms and the second cancels. Only the confirm listener sends a request.
                SelectDialog.show(getMe(), "提示", "确认要删除吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request uses the same merch_id, client, session and clientkey
                        // as the details request, plus time and the doctor id. Success arrives in
                        // onDoctorDeleteSuccess, which closes the screen.
                        HashMap<String, Object> session = new HashMap<>();
                        session.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                        session.put("client", "android");
                        session.put("session", LoginHelper.getLonginData().getData().getSession());
                        session.put("clientkey", "android");
                        session.put("time", TimeUtils.getTime10());
                        session.put("id", id);
                        mPresenter.onDoctorDeleteData(session);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });


                break;
        }

    }

}
