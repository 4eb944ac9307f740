/*
 * Opens one chat screen from a URI in the launching intent. It reads the target id and title from
 * query parameters and the conversation type from the last path segment, and shows the title. It
 * then points the layout's ConversationFragment at a rebuilt conversation URI. When the intent's
 * scheme is rong, it may reconnect the IM client with the token kept in RongYunContext
 * preferences. After a successful reconnect it points the fragment again.
 */
package com.business.cn.medicalbusiness.uis.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.base.RongYunContext;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.config.ProjectConfig;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Locale;

public class ConversationActivity extends FragmentActivity {
    private String TAG = ConversationActivity.class.getSimpleName();
    /**
     * Both values are filled from the intent URI in getIntentDate and reused later by
     * enterFragment calls from isReconnect and reconnect.
     */
    private String mTargetId, title;
    RelativeLayout top_left_view;
    TextView top_title;

    private Conversation.ConversationType mConversationType;
    ImmersionBar mImmersionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar becomes white with dark icons before the layout is inflated.
        mImmersionBar = ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f);
        mImmersionBar.init();
        setContentView(R.layout.conversation);
        top_left_view  = (RelativeLayout) findViewById(R.id.top_left_view);
        top_title= (TextView) findViewById(R.id.top_title);
        Intent intent = getIntent();
        // getIntentDate must run before isReconnect, because the reconnect path reuses the type
        // and target id it sets.
        getIntentDate(intent);
        isReconnect(intent);
        top_left_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationActivity.this.finish();
            }
        });
    }

    /**
     * Needs intent data to be present. A missing targetId or title query parameter just yields
     * null for that value.
     */
    private void getIntentDate(Intent intent) {
        mTargetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        // Example: a last segment "private" becomes "PRIVATE" and matches the enum constant, while
        // an unknown segment makes valueOf throw. Locale.US keeps upper-casing independent of the
        // device language.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        top_title.setText(title);

        //根据传来的聊天类型数据展示相对应的Fragment
        enterFragment(mConversationType,mTargetId);
    }

    /**
     * The same map feeds SignUtils.keySign and the four plain parameters, so the signed values and
     * the sent values stay in step.
     */
    public void getUserData(String mTargetId) {
        HashMap<String, Object> mMmap = new HashMap<>();
        mMmap.put("id", mTargetId);
        mMmap.put("client", "android");
        mMmap.put("clientkey", "android");
        mMmap.put("time", TimeUtils.getTime10());
        OkGo.<CharImBean>post(ProjectConfig.getBaseUrl() + "Common.get_infor")
                .params("id", mMmap.get("id").toString())
                .params("client", mMmap.get("client").toString())
                .params("clientkey", mMmap.get("clientkey").toString())
                .params("time", mMmap.get("time").toString())
                .params("sign", SignUtils.keySign(mMmap))
                .execute(new CacheCallBack<CharImBean>() {
                    @Override
                    public void onSuccess(Response<CharImBean> response) {
                        super.onSuccess(response);
                        CharImBean userData = response.body();
                        userData.getReturn_code().equals("200");
                    }
                });
    }
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);
    }
    /**
     * The token falls back to "default" when none is stored, and stays null when RongYunContext
     * has no instance. Only URIs whose scheme is rong lead to any action.
     */
    private void isReconnect(Intent intent) {

        String token = null;

        if (RongYunContext.getInstance() != null) {
            token = RongYunContext.getInstance().getSharedPreferences().getString("RY_TOKEN", "default");
        }

        //push 通知过来的逻辑
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {

            //通过intent.getData().getQueryParameter("push") 为true，判断是否是push消息
            if (intent.getData().getQueryParameter("push") != null
                    && intent.getData().getQueryParameter("push").equals("true")) {
                reconnect(token);
            } else {
                //程序切到后台，收到消息后点击进入,会执行这里
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                    reconnect(token);
                } else {
                    enterFragment(mConversationType, mTargetId);
                }
            }
        }
    }

    /**
     * Connects only when the current process name equals the package name; in any other process
     * nothing happens. An incorrect token or a connect error leaves the fragment with the URI it
     * already has.
     */
    private void reconnect(String token) {
        if (getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }
                @Override
                public void onSuccess(String s) {
                    enterFragment(mConversationType, mTargetId);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

}
