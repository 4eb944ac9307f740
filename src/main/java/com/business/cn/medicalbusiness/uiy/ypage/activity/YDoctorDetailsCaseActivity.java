/*
 * Shows one case: its images, text fields and a web page for the detail URL, plus a share popup
 * and a link to a related item. Like the doctor screen, it draws cached data in initView, then
 * asks the presenter for fresh data on each onResume, including the user's location. The result
 * comes back through onCaseDetailsSuccess and is drawn by initHomeData. showShare builds the
 * popup, and CommonPopupWindow hands the inflated content back through getChildView, where the
 * share buttons are wired.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.ShareUtil;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.DeleteExperienceBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YDoctorDetailsCaseBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Acts as the presenter's view for case details and as the popup's ViewInterface, so it can wire
 * the share layout once it is inflated.
 */
public class YDoctorDetailsCaseActivity extends IBaseActivity<YDoctorDetailsCaseView,YDoctorDetailsCasePresnter> implements YDoctorDetailsCaseView, CommonPopupWindow.ViewInterface{


    Bundle bundle;
    /**
     * Case id from the intent extras under "id"; it forms the cache key and the request's id.
     */
    String id;
    BridgeWebView webviewContent;
    RelativeLayout topLeftView;
    TextView topTitle;
    RelativeLayout topRightView;
    RoundedImageView thumb;
    CircleImageView headimgurl;
    TextView title;
    TextView nickname;
    TextView createtime;
    TextView storename;
    TextView count;
    TextView distance;

    @Override
    protected YDoctorDetailsCasePresnter createPresenter() {
        return new YDoctorDetailsCasePresnter();
    }

    /**
     * The last bean drawn; onClick reads it to open the related item, and it stays null until
     * cache or network supplies one.
     */
    YDoctorDetailsCaseBean detailsCaseBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        bundle = getIntent().getExtras();
        id = bundle.getString("id");


        // Type 1 draws the cached copy, if any, before the network request.
        initHomeData(1,null);
    }

    /**
     * Type 1 reads this case's "Main_case_Data" + id cache entry and keeps the current bean if
     * there is none. Any other type takes newBean as given. A null result leaves the views unchanged.
     */
    private void initHomeData(int type, YDoctorDetailsCaseBean newBean) {
        if (type==1){
            CacheEntity<YDoctorDetailsCaseBean> home = CacheManager.getInstance().get("Main_case_Data" + id, YDoctorDetailsCaseBean.class);
            if (home != null) {
                detailsCaseBean = home.getData();
            }
        }else {
            detailsCaseBean=null;
            detailsCaseBean=newBean;
        }
        if (detailsCaseBean != null) {
            // Glide loads both images asynchronously into their views with this activity's
            // lifecycle; a changed URL on refresh simply replaces the image.
            Glide.with(YDoctorDetailsCaseActivity.this).load(detailsCaseBean.getData().getThumb()).into(thumb);
            Glide.with(YDoctorDetailsCaseActivity.this).load(detailsCaseBean.getData().getHeadimgurl()).into(headimgurl);

            title.setText(detailsCaseBean.getData().getTitle());
            nickname.setText(detailsCaseBean.getData().getNickname());
            createtime.setText(detailsCaseBean.getData().getCreatetime());
            storename.setText(detailsCaseBean.getData().getStorename());
            count.setText(detailsCaseBean.getData().getCount());
            distance.setText(detailsCaseBean.getData().getDistance());

            // An empty or null detail URL leaves the web view as it was instead of loading a blank
            // address.
            if (!TextUtils.isEmpty(detailsCaseBean.getData().getDetail_url()))
            webviewContent.loadUrl(detailsCaseBean.getData().getDetail_url());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so the case refreshes when the user returns. lat and lng give the
        // server the user's stored location, which is presumably why the response carries a
        // distance field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("id",id);
        map.put("lat", LoginHelper.getLocationInfo().getLatitude());
        map.put("lng", LoginHelper.getLocationInfo().getLontitude());
        mPresenter.onCaseDetailsData(map);
    }

    /**
     * Kept in a field so showShare can refuse to stack a second popup and each share button can
     * dismiss it.
     */
    private CommonPopupWindow popupWindow;//分享

    private void showShare() {
        // A second tap while the popup is visible does nothing.
        if (popupWindow != null && popupWindow.isShowing()) return;
        // This copy is inflated only to measure its height; the builder inflates its own view from
        // the same layout id.
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        // Full width and the measured content height, anchored to the bottom, with the window
        // dimmed to half brightness while it shows.
        popupWindow = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_share:
                // Every channel shares the same fixed link, title and description, not this case's
                // data.
                final UMWeb umWeb = new UMWeb("http://share.example/");
                umWeb.setTitle("示例应用");//标题
                umWeb.setDescription("示例应用");
                View btn_wx = view.findViewById(R.id.layout_btn_wx);
                View btn_wb = view.findViewById(R.id.layout_btn_wb);
                View btn_qq = view.findViewById(R.id.layout_btn_qq);
                View btn_kj = view.findViewById(R.id.layout_btn_kj);
                View btn_pyq = view.findViewById(R.id.layout_btn_pyq);
                // Each button first dismisses the popup and then hands the same UMWeb to its
                // channel's ShareUtil method.
                btn_pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXManyUrl(YDoctorDetailsCaseActivity.this,umWeb);
                    }
                });
                btn_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXUrl(YDoctorDetailsCaseActivity.this,umWeb);
                    }
                });
                btn_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQUrl(YDoctorDetailsCaseActivity.this,umWeb);
                    }
                });
                btn_kj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQZONEUrl(YDoctorDetailsCaseActivity.this,umWeb);
                    }
                });
                btn_wb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        ShareUtil.shareWBUrl(YDoctorDetailsCaseActivity.this,umWeb);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_door_details_case;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onCaseDetailsSuccess(YDoctorDetailsCaseBean bean) {
        // Type 2 makes the server result replace the cached bean and redraws the views.
        initHomeData(2,bean);
    }

    /**
     * A rejected session ends in a toast and a jump to the login screen.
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

    /**
     * Left empty, so a successful result changes nothing on this screen.
     */
    @Override
    public void onUpdateLoveStatusSuccess(MsgBean bean) {

    }

    /**
     * Left empty as well; no view reacts to this result.
     */
    @Override
    public void onDeleteExperienceSuccess(DeleteExperienceBean bean) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                showShare();
                break;
            // Opens the related item, passing the goods id and type from the loaded case; nothing
            // happens before data has loaded.
            case R.id.layout_btn_yimei:
                if (detailsCaseBean == null) break;
                Bundle bundle=new Bundle();
                bundle.putString("id",detailsCaseBean.getData().getGoodsid());
                bundle.putString("type",detailsCaseBean.getData().getType());
                $startActivity(YMedicalBeautyDetailsActivity.class,bundle);
                break;
        }
    }
}
