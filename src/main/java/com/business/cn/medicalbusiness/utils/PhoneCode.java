package com.business.cn.medicalbusiness.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches content://sms (register it with registerContentObserver) and hands the verification
 * code (4 to 6 digits) of the newest received message to the listener, on the given Handler's
 * thread.
 */
public class PhoneCode extends ContentObserver {

    public interface SmsListener {
        void onResult(String code);
    }

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private final Context context;
    private final SmsListener listener;
    private String lastCode;

    public PhoneCode(Context context, Handler handler, SmsListener listener) {
        super(handler);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        String body = readNewestInboxBody();
        if (body == null) {
            return;
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            String code = matcher.group();
            // One message causes several change events; hand each code on once.
            if (!code.equals(lastCode)) {
                lastCode = code;
                listener.onResult(code);
            }
        }
    }

    private String readNewestInboxBody() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // No READ_SMS permission or no SMS provider.
            LoggerUtils.e("读取短信失败:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
