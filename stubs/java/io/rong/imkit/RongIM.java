package io.rong.imkit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RongCloud IMKit (an outside service, not reachable here). Connecting accepts any
 * non-empty token and answers with its user id (the part before the first ':', else the whole token);
 * user info is cached in memory (a name given for a conversation on the shown list renames its row);
 * private chats open the app's conversation Activity through the rong://&lt;package&gt;/conversation/private
 * URI; messages sent there are kept in memory only.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;

    private RongIMClient client;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, List<String>> messages = new LinkedHashMap<>();
    private ConversationListFragment shownList;

    /** Called at each start of the app's process: the stand-in keeps nothing from an earlier one. */
    public static void init(Context context) {
        INSTANCE.client = null;
        INSTANCE.userInfoCache.clear();
        INSTANCE.messages.clear();
        INSTANCE.shownList = null;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread, as the SDK does. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                int colon = token.indexOf(':');
                String userId = colon >= 0 ? token.substring(0, colon) : token;
                INSTANCE.client = new RongIMClient();
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    /** Non-null once connected. */
    public RongIMClient getRongIMClient() {
        return client;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
            if (shownList != null) {
                shownList.showName(userInfo);
            }
        }
    }

    /** The conversation list last shown, whose rows follow refreshUserInfoCache. */
    public void setShownList(ConversationListFragment list) {
        shownList = list;
    }

    /** From the cache, else asks the provider (which may answer later through refreshUserInfoCache). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            refreshUserInfoCache(info);
        }
        return info;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // the app declares no conversation screen
        }
    }

    /** The messages sent in the conversation with targetId (kept in memory), oldest first. */
    public List<String> getMessages(String targetId) {
        List<String> list = messages.get(targetId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(targetId, list);
        }
        return list;
    }

    /** The targets of the conversations that hold messages. */
    public List<String> getConversationTargets() {
        List<String> targets = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : messages.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                targets.add(entry.getKey());
            }
        }
        return targets;
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
