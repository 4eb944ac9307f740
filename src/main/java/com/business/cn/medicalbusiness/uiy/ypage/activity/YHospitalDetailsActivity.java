/*
 * Shows one hospital's detail page: header facts, a horizontal strip of description images, a list
 * of recommended items with favorite buttons, and buttons for chat, map, dialing and following.
 * initView reads the "id" extra, builds both lists, draws any cached copy at once and asks the
 * presenter for fresh details. onHospitalDetailsSuccess draws the reply the same way and then
 * sends a visit request. The field hospitalDetailsBean holds whatever was drawn last, and most
 * buttons read it. ListPosition and sign record which row or follow direction a pending request is
 * for, so the success callbacks know what to change.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.HospitalDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.see.CompleteImageView;
import com.business.cn.medicalbusiness.uiy.ypage.see.FileDownLoader;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SoftHideKeyBoardUtil;
import com.business.cn.medicalbusiness.utils.StringUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An MVP screen: the presenter made in createPresenter is reached as mPresenter, and its replies
 * come back through the YHospitalDetailsView callbacks below.
 */
public class YHospitalDetailsActivity extends IBaseActivity<YHospitalDetailsView, YHospitalDetailsPresenter> implements YHospitalDetailsView {
    CircleImageView imgLogo;
    /**
     * tvDesc and tv_descAll both get the first description entry; tvZhankai switches which of the
     * two is visible.
     */
    TextView tvDesc, tv_descAll, tvStorename, tvSalecate, tvAddress, number, attention_count, tvZhankai;
    /**
     * After each draw or follow reply exactly one of these two is visible: True when the user
     * follows the hospital, False otherwise.
     */
    RoundLinearLayout layoutBtnFollowFalse, layoutBtnFollowTrue;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;

    ListAdapter mAdapter;
    /**
     * Starts empty; replaceData later swaps in the recommend list from the bean.
     */
    List<HospitalDetailsBean.DataBean.RecommandBean> mList;

    ListImgAdapter mImgAdapter;
    /**
     * Holds description entries from index 1 on; the full-screen viewer is handed this same list,
     * so its order must match the strip's.
     */
    List<String> mImgList;
    /**
     * Null until a cached copy or a network reply arrives; a null reply sets it back to null.
     */
    HospitalDetailsBean hospitalDetailsBean;


    Bundle bundle;
    /**
     * Used both to build the cache key and as the "id" of the details request.
     */
    String id;
    /**
     * Row of the last favorite click; each click overwrites it, so only one pending row is
     * remembered.
     */
    private int ListPosition;
    /**
     * -1 before any follow click, 1 after a follow click, 2 after an unfollow click.
     */
    int sign = -1;

    @Override
    protected YHospitalDetailsPresenter createPresenter() {
        return new YHospitalDetailsPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        setTitleBar("医院详情");
        bundle = getIntent().getExtras();
        // The caller must start this screen with extras holding "id"; with no extras, bundle is
        // null and this line throws.
        id = bundle.getString("id");
        // Must run before initHomeData, which clears mImgList and notifies mImgAdapter, both
        // created here.
        setImgsData();

        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_hospital_details_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Shows this hospital's cached copy ("Main_Hosppitals_Data" + id) at once; the network reply
        // from the request at the end of this method later replaces it through
        // onHospitalDetailsSuccess.
        initHomeData(1, null);
        // Tapping a row opens the item's detail screen with its id and type, the same as the
        // sbtn_pin button.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HospitalDetailsBean.DataBean.RecommandBean item = (HospitalDetailsBean.DataBean.RecommandBean) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", item.getId());
                b.putString("type", item.getType());
                $startActivity(YMedicalBeautyDetailsActivity.class, b);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HospitalDetailsBean.DataBean.RecommandBean item = (HospitalDetailsBean.DataBean.RecommandBean) adapter.getItem(position);
                switch (view.getId()) {
                    // img_btn_isFavorite_1 is only visible when the row's isFavorite is "0", so
                    // favorite carries the row's state before the click: 0 here, 1 in the cancel
                    // branch.
                    case R.id.img_btn_isFavorite_1://点击收藏
                        // Saved so onCollTrueSuccess refreshes only this row.
                        ListPosition = position;
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map1.put("client", "android");
                        map1.put("session", LoginHelper.getLonginData().getData().getSession());
                        map1.put("clientkey", "android");
                        map1.put("time", TimeUtils.getTime10());
                        map1.put("id", item.getId());
                        map1.put("type", 2);
                        map1.put("merchid", item.getMerchid());
                        map1.put("favorite", 0);
                        mPresenter.onCollTrueData(map1);
                        break;
                    case R.id.img_btn_isFavorite_2://点击取消
                        ListPosition = position;
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map2.put("client", "android");
                        map2.put("session", LoginHelper.getLonginData().getData().getSession());
                        map2.put("clientkey", "android");
                        map2.put("time", TimeUtils.getTime10());
                        map2.put("id", item.getId());
                        map2.put("type", 2);
                        map2.put("merchid", item.getMerchid());
                        map2.put("favorite", 1);
                        mPresenter.onCollFalseData(map2);
                        break;
                    case R.id.sbtn_pin://点击拼单支付
                        Bundle b = new Bundle();
                        b.putString("id", item.getId());
                        b.putString("type", item.getType());
                        $startActivity(YMedicalBeautyDetailsActivity.class, b);
                        break;
                }
            }
        });
        // Details request for the hospital id plus the login fields; the reply arrives in
        // onHospitalDetailsSuccess.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onHospitalDetailsData(map);
    }

    /**
     * Draws a hospital bean. type 1 reads the per-id cache and ignores Data; any other type uses
     * Data. initView calls (1, null) and the network reply calls (2, bean). Only the network path
     * can send a visit request.
     */
    private void initHomeData(int type, HospitalDetailsBean Data) {
        if (type == 1) {
            // One cache entry per hospital: id "15" gives key "Main_Hosppitals_Data15".
            CacheEntity mCacheEntity = CacheManager.getInstance().get("Main_Hosppitals_Data" + id, HospitalDetailsBean.class);
            if (mCacheEntity != null) {
                hospitalDetailsBean = (HospitalDetailsBean) mCacheEntity.getData();
            }
        } else {
            // A null reply clears the field and skips drawing, so the views keep the cached values
            // while the buttons treat the page as not loaded.
            hospitalDetailsBean = null;
            hospitalDetailsBean = Data;
        }
        if (hospitalDetailsBean != null) {
            // Clearing first stops the network draw from adding its images after the ones from the
            // cached draw.
            mImgList.clear();
            mImgAdapter.notifyDataSetChanged();
            GlideUtil.ImageLoad(getMe(), hospitalDetailsBean.getData().getLogo(), imgLogo);
            tvAddress.setText(hospitalDetailsBean.getData().getAddress());
            tvSalecate.setText(hospitalDetailsBean.getData().getSalecate());
            tvStorename.setText(hospitalDetailsBean.getData().getStorename());
            number.setText(hospitalDetailsBean.getData().getNumber());
            attention_count.setText(hospitalDetailsBean.getData().getAttention_count());

            // Entry 0 of desc is the text; the rest are image URLs. A desc of size 3 gives one
            // text and two strip images. With size 1 the strip stays empty, because it was cleared
            // above.
            if (hospitalDetailsBean.getData().getDesc().size() > 0) {
                tvDesc.setText(hospitalDetailsBean.getData().getDesc().get(0).toString());
                tv_descAll.setText(hospitalDetailsBean.getData().getDesc().get(0).toString());
                if (hospitalDetailsBean.getData().getDesc().size() > 1) {
                    for (int i = 1; i < hospitalDetailsBean.getData().getDesc().size(); i++) {
                        mImgList.add(hospitalDetailsBean.getData().getDesc().get(i));
                    }
                    Log.e("3846546546-1-", mImgList.size() + "");
                    mImgAdapter.replaceData(mImgList);
                }
            }

            // Row positions stored in ListPosition refer to this list.
            mAdapter.replaceData(hospitalDetailsBean.getData().getRecommand());
            // "1" shows the followed state; any other value shows the not-followed state.
            if (hospitalDetailsBean.getData().getIsattention().equals("1")) {//是否关注 0,1
                layoutBtnFollowTrue.setVisibility(View.VISIBLE);
                layoutBtnFollowFalse.setVisibility(View.GONE);
            } else {
                layoutBtnFollowTrue.setVisibility(View.GONE);
                layoutBtnFollowFalse.setVisibility(View.VISIBLE);
            }

            // A cached draw never reports a visit, so one visit request is sent for each non-null
            // details reply that has a merchid.
            if (type != 1 && hospitalDetailsBean.getData().getMerchid() != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("merchid", hospitalDetailsBean.getData().getMerchid());
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                mPresenter.onHospitalVisitData(map);

            }
        }
    }

    /**
     * Builds the horizontal image strip. Tapping an image opens CompleteImageView with every URL
     * and the tapped index.
     */
    private void setImgsData() {
        mImgList = new ArrayList<>();
        LinearLayoutManager manager_spec = new LinearLayoutManager(this);
        manager_spec.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImgs.setLayoutManager(manager_spec);
        mImgAdapter = new ListImgAdapter(R.layout.y_activity_hospital_details_imgs, mImgList);
        rvImgs.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompleteImageView completeImageView = new CompleteImageView((Activity) getMe(), new FileDownLoader());
                completeImageView.setUrls(mImgList, position);
                completeImageView.create();
            }
        });
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onHospitalDetailsSuccess(HospitalDetailsBean Data) {
        initHomeData(2, Data);
    }

    @Override
    public void onHospitalVisitSuccess(MsgBean msgBean) {
    }

    @Override
    public void onCollTrueSuccess(MsgBean msgBean) {
        mAdapter.notifyItemChanged(ListPosition, "收藏");
    }

    @Override
    public void onCollFalseSuccess(MsgBean msgBean) {
        mAdapter.notifyItemChanged(ListPosition, "取消");
    }

    @Override
    public void onDoctorIsAttentionSuccess(MsgBean msgBean) {
        if (sign == 1) {
            layoutBtnFollowTrue.setVisibility(View.VISIBLE);
            layoutBtnFollowFalse.setVisibility(View.GONE);
        } else {
            layoutBtnFollowTrue.setVisibility(View.GONE);
            layoutBtnFollowFalse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.info(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    /**
     * Handles the header buttons by view id. All except tv_zhankai need a loaded
     * hospitalDetailsBean.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_chat:
                // Chat needs the hospital's user id; without it the tap does nothing.
                if (hospitalDetailsBean != null && !TextUtils.isEmpty(hospitalDetailsBean.getData().getUserid())) {
                    LoggerUtils.w("6841654131325-1-" + hospitalDetailsBean.getData().getUserid());
                    LoggerUtils.w("6841654131325-2-" + hospitalDetailsBean.getData().getStorename());
                    LoggerUtils.w("6841654131325-3-" + hospitalDetailsBean.getData().getLogo());
                    UserInfo userInfo = new UserInfo(hospitalDetailsBean.getData().getUserid(), hospitalDetailsBean.getData().getStorename(), Uri.parse(hospitalDetailsBean.getData().getLogo()));
                    LoggerUtils.w("6841654131325-4-" + GsonUtil.toJson(userInfo));
                    // Stores the store name and logo for that id first, so the chat screen can
                    // show them for the target.
                    RongIM.getInstance().refreshUserInfoCache(userInfo); //同步用户信息
                    RongIM.getInstance().startPrivateChat(this, hospitalDetailsBean.getData().getUserid(), hospitalDetailsBean.getData().getStorename());//第二个参数是目标的Id值，第三个参数是聊天的Title
                }
                break;
            case R.id.layout_btn_address:
                if (hospitalDetailsBean == null) break;
                // Checks by package name that the map app is installed; if it isn't, a toast asks
                // the user to install it.
                if (StringUtil.isAvilible(getMe(), "com.baidu.BaiduMap")) {
                    Intent i1 = new Intent();
                    // The hospital's lat,lng is used as both the center and the bounds at zoom 11.
                    // For example, lat 30.5 and lng 114.3 give center=30.5,114.3.
                    String a = "baidumap://map/show?center=" + hospitalDetailsBean.getData().getLat() + "," + hospitalDetailsBean.getData().getLng() + "&zoom=11&traffic=on&bounds=" + hospitalDetailsBean.getData().getLat() + "," + hospitalDetailsBean.getData().getLng() + "&src=andr.baidu.openAPIdemo";
                    i1.setData(Uri.parse(a));
                    startActivity(i1);
                } else {
                    RxToast.error("请安装百度地图");
                }
                break;
            case R.id.layout_btn_phone:
                if (hospitalDetailsBean != null && !TextUtils.isEmpty(hospitalDetailsBean.getData().getTel())) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + hospitalDetailsBean.getData().getTel());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.layout_btn_follow_false://关注
                if (hospitalDetailsBean == null) break;
                // Set before the request so onDoctorIsAttentionSuccess knows which way to switch
                // the buttons.
                sign = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                map.put("type", 2);
                // The target is the hospital's id from the bean, not the id from the intent.
                map.put("attention_id", hospitalDetailsBean.getData().getId());
                mPresenter.onDoctorIsAttentionData(map);
                break;
            case R.id.layout_btn_follow_true://取消关注
                if (hospitalDetailsBean == null) break;
                sign = 2;
                HashMap<String, Object> map_QX = new HashMap<>();
                map_QX.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map_QX.put("client", "android");
                map_QX.put("session", LoginHelper.getLonginData().getData().getSession());
                map_QX.put("clientkey", "android");
                map_QX.put("time", TimeUtils.getTime10());
                map_QX.put("type", 2);
                map_QX.put("attention_id", hospitalDetailsBean.getData().getId());
                mPresenter.onDoctorIsAttentionData(map_QX);
                break;
            case R.id.tv_zhankai:
                // tvDesc being visible means the collapsed state; the tap switches to the other
                // view and swaps the label.
                if (tvDesc.getVisibility() == View.VISIBLE) {
                    tvZhankai.setText("合起");
                    tvDesc.setVisibility(View.GONE);
                    tv_descAll.setVisibility(View.VISIBLE);
                } else {
                    tvZhankai.setText("全部展开");
                    tvDesc.setVisibility(View.VISIBLE);
                    tv_descAll.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_hospital_details;
    }

    /**
     * Binds the recommend rows and sets which favorite button each row shows.
     */
    class ListAdapter extends BaseQuickAdapter<HospitalDetailsBean.DataBean.RecommandBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<HospitalDetailsBean.DataBean.RecommandBean> mList) {
            super(layoutResId, mList);
        }

        @Override
        protected void convert(BaseViewHolder helper, HospitalDetailsBean.DataBean.RecommandBean item) {
            LinearLayout baseBody = helper.getView(R.id.layout_btn_2);
            // Only the first row gets its own background drawable; every other row shares one.
            if (helper.getAdapterPosition() == 0) {
                baseBody.setBackgroundResource(R.drawable.shape_bg_white_bottom_12);
            } else {
                baseBody.setBackgroundResource(R.drawable.shape_bg_w);
            }
            Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.thumb));
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_pcate, item.getSales())
                    .setText(R.id.tv_presellprice, item.getPresellprice());
            // "0" shows the add button (isFavorite_1); any other value shows the cancel button
            // (isFavorite_2).
            if (item.getIsFavorite().equals("0")) {//收藏
                helper.setGone(R.id.img_btn_isFavorite_1, true).setGone(R.id.img_btn_isFavorite_2, false);
            } else {//取消
                helper.setGone(R.id.img_btn_isFavorite_1, false).setGone(R.id.img_btn_isFavorite_2, true);
            }
            // These ids send clicks to the onItemChildClick listener set in initView, not to the
            // row click.
            helper.addOnClickListener(R.id.img_btn_isFavorite_1)//点击收藏
                    .addOnClickListener(R.id.img_btn_isFavorite_2)//点击取消
                    .addOnClickListener(R.id.sbtn_pin);//点击拼单支付
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                // Only the first payload is read, and it must be a String.
                String payload = (String) payloads.get(0);
                LoggerUtils.d("局部刷新的什么：" + payloads.get(0).toString());
                if (payload.equals("收藏")) {//收藏
                    holder.setGone(R.id.img_btn_isFavorite_1, false).setGone(R.id.img_btn_isFavorite_2, true);
                } else {//取消
                    holder.setGone(R.id.img_btn_isFavorite_1, true).setGone(R.id.img_btn_isFavorite_2, false);
                }
            }
        }
    }

    /**
     * Loads each description image URL into the strip item's R.id.fiv view.
     */
    class ListImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListImgAdapter(int layoutResId, List<String> mList) {
            super(layoutResId, mList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            GlideUtil.ImageLoad(mContext, item, (ImageView) helper.getView(R.id.fiv));
        }
    }
}
