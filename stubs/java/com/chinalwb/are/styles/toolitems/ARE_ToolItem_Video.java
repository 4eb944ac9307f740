package com.chinalwb.are.styles.toolitems;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.chinalwb.are.AREditText;

/**
 * Stand-in for ARE's video tool item: picks a video and hands it to the editor's VideoStrategy; when
 * the strategy reports the uploaded URL (message what 1, obj = URL) a link to it is inserted.
 */
public class ARE_ToolItem_Video extends ARE_ToolItem_Abstract {
    public static final int REQUEST_CODE = 0x1f02;

    public ARE_ToolItem_Video() {
        super("Video");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        pick(editText, "video/*", REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final AREditText editText = getEditText();
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || editText == null || editText.getVideoStrategy() == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1 && msg.obj instanceof String) {
                    String url = (String) msg.obj;
                    SpannableString link = new SpannableString(url);
                    link.setSpan(new URLSpan(url), 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    insertAtCursor(editText, link);
                }
            }
        };
        editText.getVideoStrategy().uploadVideo(data.getData(), handler);
    }
}
