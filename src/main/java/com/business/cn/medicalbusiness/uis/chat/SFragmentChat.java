/*
 * Chat list tab. On view setup it connects the IM client with the stored token, puts a fresh
 * CustomConversationListFragment in rong_container and installs a user info provider. A successful
 * connect, or a provider call while isUser is 2, asks the presenter for a profile. The presenter
 * answers through the view callbacks, which refresh the IM user cache, send the user to login, or
 * show an error. onResume handles a pending account switch flagged in SPUtil "achat" and shows or
 * hides the add button by "shtopleft". onDestroyView removes the provider.
 */
package com.business.cn.medicalbusiness.uis.chat;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.base.RongYunContext;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.smy.activity.SAddChatActivity;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class SFragmentChat extends LazyFragment<SFragmentChatView, SFragmentChatPresenter> implements SFragmentChatView {
    /**
     * Filled by the ButterKnife binding in initView; onResume dereferences it, so the binding must
     * have run first.
     */
    RelativeLayout topleft;

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
      // Falls back to the token string "default" when nothing is stored under RY_TOKEN.
      connect(RongYunContext.getInstance().getSharedPreferences().getString("RY_TOKEN", "default"));
        FragmentDataList();
        // The provider always returns null, so the IM kit gets no info at first. The profile
        // arrives later through onUserSuccess, which refreshes the cache.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                LoggerUtils.d("会话列表userid：" + userId);
                // Only when isUser is 2 is a profile requested; for any other value the kit simply
                // gets null.
                if (SPUtil.getInt("isUser") == 2) {
                    HashMap<String, Object> mMmap = new HashMap<>();
                    mMmap.put("id", userId);
                    mMmap.put("client", "android");
                    mMmap.put("clientkey", "android");
                    mMmap.put("time", TimeUtils.getTime10());
                    mPresenter.onUserData(mMmap);
                }
                return null;
            }
        }, true); //设置用户信息提供者。 true代表群组信息也从这里获取
    }

    /**
     * Bound to the plus button; it resets "achat" to "1" before opening the add-chat screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_image_view_jia:
                SPUtil.saveString("achat", "1");
                $startActivity(SAddChatActivity.class);
            default:
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.sfragment_chat;
    }

    @Override
    protected SFragmentChatPresenter createPresenter() {
        return new SFragmentChatPresenter();
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onDestroyView() {
        // Removing the provider stops the IM kit from calling into this fragment's presenter once
        // the view is gone.
        RongIM.setUserInfoProvider(null, true);
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // On "2" (an account was just picked), reconnects once with the token stored under "tk"
        // and puts a fresh list fragment in place of the old one.
        if (SPUtil.getString("achat").equals("2")) {
            SPUtil.saveString("achat", "1");
            connect(SPUtil.getString("tk"));
            FragmentDataList();

        }
        // "2" shows the add button; any other stored value hides it but keeps its space
        // (INVISIBLE, not GONE).
        if (SPUtil.getString("shtopleft").equals("2")) {
            topleft.setVisibility(View.VISIBLE);
        } else {
            topleft.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Builds a new list fragment on each call, and replace drops whatever list was in
     * rong_container. The URI carries one aggregation flag per conversation type. It goes through
     * the host activity's fragment manager, not this fragment's child manager.
     */
    private void FragmentDataList() {
        CustomConversationListFragment fragment = new CustomConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        fragment.setUri(uri);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.rong_container, fragment);
        // commit is asynchronous, so the new list appears after the current main-thread work
        // finishes.
        transaction.commit();
    }

    @Override
    public void onUserSuccess(CharImBean userData) {
        // Uses the user id as a string, the nickname and the avatar parsed as a Uri. Refreshing
        // the cache lets views showing that id redraw with the new name and picture.
        UserInfo info = new UserInfo(String.valueOf(userData.getData().getUserid()),userData.getData().getNickname(), Uri.parse(userData.getData().getAvatar()));
        RongIM.getInstance().refreshUserInfoCache(info);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // Shows the server message first, then sends the user back to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
    /**
     * On success it requests the connected user's own profile through the presenter. An incorrect
     * token is ignored, and other errors are only logged.
     */
    private void connect(String token) {

        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * Token 错误
             */
            @Override
            public void onTokenIncorrect() {

            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                LoggerUtils.d("获取融云im的token成功:" + userid);
                HashMap<String, Object> mMmap = new HashMap<>();
                mMmap.put("id", userid);
                mMmap.put("client", "android");
                mMmap.put("clientkey", "android");
                mMmap.put("time", TimeUtils.getTime10());
                mPresenter.onUserData(mMmap);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token" +
                        "，2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + errorCode);
            }
        });
    }
}
