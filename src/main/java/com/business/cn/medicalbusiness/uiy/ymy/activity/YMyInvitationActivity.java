/*
 * Runs an invite-friends screen. It loads the user's invite link and a set of rotating messages
 * through the presenter, and lists the phone's contacts so each row can start an SMS invite. It
 * also offers buttons to copy the link, open the rules or friend-list screens, share the link to
 * social apps, and show a QR code. invitaionListBean is null until onInvitaionSuccess fills it, so
 * most actions check it first. Reading contacts and sending SMS go through
 * YMyInvitationActivityPermissionsDispatcher, which calls initPermission and initPermSMSission
 * back. The fields phone and signQ carry the SMS recipient across that permission round trip.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.ShareUtil;
import com.business.cn.medicalbusiness.uiy.ymy.bean.Page;
import com.business.cn.medicalbusiness.uiy.ymy.bean.ShareGetIntegralBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YFreendListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YInvitaionListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.utils.phone.PhoneListBean;
import com.business.cn.medicalbusiness.utils.phone.PhoneUtil;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.socialize.media.UMWeb;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 描述: 邀请好友 activity
 *
 */
public class YMyInvitationActivity extends IBaseActivity<YMyInvitationView, YMyInvitationPresenter> implements YMyInvitationView, CommonPopupWindow.ViewInterface {
    /**
     * Built during field initialisation with this activity, so it exists before initView runs.
     * initViews uses it to read contacts.
     */
    PhoneUtil phoneUtil = new PhoneUtil(this);
    LinearLayout toolbarMain;
    RecyclerView recyclerview;
    TextView tvCopy;
    ViewFlipper view_flipper;
    ConsecutiveScrollerLayout scrollerLayout;
    private CommonPopupWindow popupWindowCode;
    ListAdapter mAdapter;
    /**
     * Holds the contact rows. initViews replaces it with whatever page the contact query returns.
     */
    List<PhoneListBean> mList;
    /**
     * Number from the contact row last tapped. initPermSMSission reads it after the SEND_SMS
     * check, which may return only after the permission dialog.
     */
    String phone;
    private boolean mIsLoadMore = true;
    /**
     * Message prefix. Every SMS, text share and QQ description appends the invite URL to it or
     * uses it as is.
     */
    String text = "我在德博斯医美App，邀请您一起注册，传递美丽，分享收益，恳请帮我点一下，";
    YInvitaionListBean invitaionListBean;
    /**
     * Selects the SMS recipient in initPermSMSission. 1 means the tapped contact's number in
     * phone; 2 means the bottom SMS button with no recipient.
     */
    int signQ = 1;

    @Override
    protected YMyInvitationPresenter createPresenter() {
        return new YMyInvitationPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The status bar is tinted with the main colour only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color), -2);
            StatusUtil.setSystemStatus(this, false, false);
        }
        setTitleBar("邀请好友");
        mList = new ArrayList<PhoneListBean>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe()); // 垂直方向Recyclerview
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off for the contact list inside the page's
        // ConsecutiveScrollerLayout.
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_invitation_item, mList);
        recyclerview.setAdapter(mAdapter);
        // convert registers only sbtn_in as a clickable child, so that is the only id that reaches
        // this switch.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The SMS body needs the invite URL, so row taps are ignored until the invitation
                // data has loaded.
                if (invitaionListBean == null) {
                    return;
                }
                PhoneListBean phoneListBean = (PhoneListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.sbtn_in:
                        // The integral request is posted as soon as the button is tapped, before
                        // any permission check or SMS app launch.
                        postUserGetIntegral();
                        LoggerUtils.e(phoneListBean.toString() + "短信:" + text + invitaionListBean.getData().getInvite_url());
                        // signQ and phone are set before the dispatcher call because
                        // initPermSMSission may run later, from the permission result.
                        signQ = 1;
                        phone = phoneListBean.getPhone();
                        // Above M the send goes through the SEND_SMS check; on M and below the SMS
                        // screen opens at once.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            YMyInvitationActivityPermissionsDispatcher.initPermSMSissionWithCheck(YMyInvitationActivity.this);
                        } else {
                            doSendSMSTo(phoneListBean.getPhone(), text + invitaionListBean.getData().getInvite_url());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        setAvd();
        // Fetches the invite URL and the scrolling messages. invitaionListBean stays null until
        // onInvitaionSuccess runs, and taps that read it do nothing until then.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        mPresenter.onInvitaionData(map);

        // From M on, contacts are read only once READ_CONTACTS is held or granted; older versions
        // read them directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            YMyInvitationActivityPermissionsDispatcher.initPermissionWithCheck(this);
        } else {
            initViews();
        }
    }

    /**
     * Called by the dispatcher when READ_CONTACTS is already held or has just been granted.
     */
    void initPermission() {
        initViews();
    }

    /**
     * Called by the dispatcher once SEND_SMS is held. With signQ 1 and phone "13800000000", the
     * SMS app opens addressed to that number; an empty phone opens nothing. With signQ 2, the app
     * opens with a blank recipient.
     */
    void initPermSMSission() {
        if (signQ == 1) {
            if (!TextUtils.isEmpty(phone)) {
                doSendSMSTo(phone, text + invitaionListBean.getData().getInvite_url());
            }
        } else {
            LoggerUtils.d("------------165131313232-----4----");
            doSendSMSTo("", text + invitaionListBean.getData().getInvite_url());
        }
    }

    /**
     * The request code from the system is passed on to the dispatcher, which runs the matching
     * method only if every permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YMyInvitationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows a dialog that cannot be cancelled by tapping outside it. "立即打开" lets the pending
     * request go ahead; "取消" cancels it.
     */
    void onShowRationale(final PermissionRequest request) {
        SelectDialog.show(getMe(), "提示", "需开启相应权限", "立即打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).setCanCancel(false);
    }

    /**
     * "设置" opens the system app-details page for the package named in the URI, so the user can
     * grant the permission there. "取消" only closes the dialog.
     */
    public void StorageNeverAsk() {
        SelectDialog.show(getMe(), "提示", "已被拒绝,如需使用,请手动开启权限", "设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Uri packageURI = Uri.parse("package:com.business.cn.medicalbusiness");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);


            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCanCancel(false);
    }

    private void initViews() {
        // Asks for up to 10000 contacts on page pagehttp. A null page leaves the list as it was.
        Page page = phoneUtil.getContactsByPage(10000, pagehttp);
        if (page != null) {
            mList = (List<PhoneListBean>) page.data;
            LoggerUtils.e("联系人的数据：" + mList.size());
            mAdapter.replaceData(mList);
        }

    }

    /**
     * If the QR popup is already showing, it is not built again, so repeated taps do not stack
     * popups.
     */
    private void showCode() {
        if (popupWindowCode != null && popupWindowCode.isShowing()) {
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(getMe());
        View view1 = mInflater.inflate(R.layout.pw_commodity_code, null);
        CommonUtil.measureWidthAndHeight(view1);
        // setViewOnclickListener(this) makes the popup call getChildView with its inflated layout,
        // which fills in the QR code and close button.
        popupWindowCode = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_commodity_code)
                .setWidthAndHeight(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindowCode.showAtLocation(findViewById(android.R.id.content), Gravity.CENTER,
                0, 0);
    }

    /**
     * CommonPopupWindow callback for the layout it inflated. For the QR layout it starts QR
     * generation and wires the close button to dismiss the popup.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.pw_commodity_code) {
            ImageView img = view.findViewById(R.id.img_code);
            createEnglishQRCodeWithLogo(img);

            view.findViewById(R.id.img_btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowCode.dismiss();
                }
            });

        }
    }

    /**
     * 生成邀请链接的二维码
     */
    private void createEnglishQRCodeWithLogo(ImageView img) {
        // Encoding runs off the main thread, and the image is set in onPostExecute on the main
        // thread. The URL must not be null here; onClick only reaches showCode after
        // invitaionListBean has loaded.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The QR side is 150 dp converted to pixels for this screen's density, in black. A
                // null result is reported by a toast.
                return QRCodeEncoder.syncEncodeQRCode(invitaionListBean.getData().getInvite_url(), BGAQRCodeUtil.dp2px(getMe(), 150), Color.BLACK);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    img.setImageBitmap(bitmap);
                } else {
                    RxToast.error("生成二维码失败,请重新刷新~");
                }
            }
        }.execute();
    }

    private void setAvd() {
    }

    /**
     * 分享
     */
    private void shareUrl(int type) {

        switch (type) {
            case 1:
                ShareUtil.shareWXText(this, text + invitaionListBean.getData().getInvite_url());
                break;
            case 2:

                UMWeb umWeb = new UMWeb(invitaionListBean.getData().getInvite_url());
                umWeb.setTitle("德博斯");
                umWeb.setDescription(text);
                ShareUtil.shareQQUrl(this, umWeb);
                break;
            case 3:
                break;
            case 4:
                ShareUtil.shareWBText(this, text + invitaionListBean.getData().getInvite_url());
                break;

        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_invitation;
    }

    /**
     * Receives the clicks bound in the view binding. Copy works before data loads because it
     * copies whatever tvCopy shows. Every other button needs invitaionListBean and is ignored
     * until it arrives.
     */
    public void onClick(View view) {
        if (invitaionListBean == null && view.getId() != R.id.sbtn_copy) {
            return;
        }
        switch (view.getId()) {
            case R.id.sbtn_copy:
                CopyToClipboard(this, tvCopy.getText().toString());
                break;
            case R.id.sbtn_list:
                Bundle bundle = new Bundle();
                // The friend-count screen gets the whole loaded bean and, separately, its total as
                // "num".
                bundle.putSerializable("list", invitaionListBean);
                bundle.putString("num", invitaionListBean.getData().getTotal());
                $startActivity(YMyInvitationFriendNumActivity.class, bundle);
                break;
            case R.id.sbtn_rule:
                Bundle bundle1 = new Bundle();
                bundle1.putString("web_url", invitaionListBean.getData().getInvite_url());
                bundle1.putString("web_title", "活动规则");
                $startActivity(YRuleWebViewActivity.class, bundle1);
                break;
            // Each share option also posts the integral request after starting its share or popup.
            case R.id.layout_btn_weixin:
                shareUrl(1);
                postUserGetIntegral();
                break;
            case R.id.layout_btn_qq:
                shareUrl(2);
                postUserGetIntegral();
                break;
            case R.id.layout_btn_mianduimian:
                showCode();
                postUserGetIntegral();
                break;
            case R.id.layout_btn_weibo:
                shareUrl(4);
                postUserGetIntegral();
                break;
            case R.id.layout_btn_duanxin:
                postUserGetIntegral();
                // signQ 2 makes initPermSMSission open the SMS app without a recipient.
                signQ = 2;
                LoggerUtils.d("------------165131313232-----1----");
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    LoggerUtils.d("------------165131313232-----2----");
                    YMyInvitationActivityPermissionsDispatcher.initPermSMSissionWithCheck(YMyInvitationActivity.this);
                } else {
                    LoggerUtils.d("------------165131313232----3----");

                    doSendSMSTo("", text + invitaionListBean.getData().getInvite_url());
                }
                break;
        }
    }

    /**
     * Sends the same login fields and timestamp as the initial load, without a page number, to
     * request the share reward.
     */
    private void postUserGetIntegral() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.postUserGetIntegral(map);
    }

    /**
     * ACTION_SENDTO with an smsto: URI opens the user's SMS app with the body filled in; nothing
     * is sent without the user. An empty number gives "smsto:", and the user picks the recipient.
     */
    public void doSendSMSTo(String phoneNumber, String message) {
        LoggerUtils.d("------------165131313232---------" + phoneNumber + "***" + message);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Stores the bean, which unlocks the guarded clicks, and shows the invite URL for copying. It
     * adds one flipper page per message and rotates them every 2000 ms. With three messages the
     * flipper cycles through three pages.
     */
    @Override
    public void onInvitaionSuccess(YInvitaionListBean bean) {
        invitaionListBean = bean;
        tvCopy.setText(bean.getData().getInvite_url());
        for (int i = 0; i < bean.getData().getMessages().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.y_activity_invitation_avd_item, null);
            ((TextView) view.findViewById(R.id.tv_msg)).setText((CharSequence) bean.getData().getMessages().get(i));
            view_flipper.addView(view);
        }
        view_flipper.setFlipInterval(2000);
        view_flipper.startFlipping();

    }

    @Override
    public void onFriendListSuccess(YFreendListBean bean) {

    }

    @Override
    public void onUserGetIntegralSuccess(ShareGetIntegralBean bean) {

    }

    /**
     * The server asked for a new login, so the message is shown and the user is sent to the login
     * screen.
     */
    @Override
    public void onReLoggedIn(String info) {
        RxToast.error(info);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String errorMsg) {
        RxToast.error(errorMsg);

    }

    /**
     * Binds each contact to a row with name, photo and invite button.
     */
    class ListAdapter extends BaseQuickAdapter<PhoneListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<PhoneListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhoneListBean item) {

            helper.setText(R.id.tv_name, item.getName());
            // item.getId() must be a numeric string, or Integer.parseInt throws. When no photo is
            // found, the launcher icon is shown.
            Object obj = PhoneUtil.getImg(mContext, Integer.parseInt(item.getId()));
            Glide.with(mContext)
                    .load(obj == null ? R.mipmap.ic_launcher : obj)
                    .into((ImageView) helper.getView(R.id.img));
            // Registering sbtn_in is what routes its taps to the OnItemChildClickListener set in
            // initView.
            helper.addOnClickListener(R.id.sbtn_in);
        }
    }

}
