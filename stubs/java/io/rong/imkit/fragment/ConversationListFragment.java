package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit's conversation list: the conversations that hold messages (named from
 * the user info cache or the UserInfoProvider, and renamed when refreshUserInfoCache names one while
 * the list shows); a tap opens the private chat. When there are none, an
 * empty text shows; it carries the app's id "rc_empty_tv" (the kit's name for it) when the app
 * declares that id.
 */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ArrayAdapter<String> adapter;
    private final List<String> targets = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView list = new ListView(context);
        TextView empty = new TextView(context);
        int emptyId = context.getResources().getIdentifier("rc_empty_tv", "id", context.getPackageName());
        if (emptyId != 0) {
            empty.setId(emptyId);
        }
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.getInstance().startPrivateChat(context, targets.get(position), adapter.getItem(position));
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        targets.clear();
        targets.addAll(RongIM.getInstance().getConversationTargets());
        names.clear();
        names.addAll(targets);
        adapter.notifyDataSetChanged();
        RongIM.getInstance().setShownList(this);
        for (String targetId : targets) {
            showName(RongIM.getInstance().getUserInfo(targetId));
        }
    }

    /** Shows the name of info's user on the row of the conversation with that user, if there is one. */
    public void showName(UserInfo info) {
        int row = info == null ? -1 : targets.indexOf(info.getUserId());
        if (row >= 0 && info.getName() != null) {
            names.set(row, info.getName());
            adapter.notifyDataSetChanged();
        }
    }
}
