package com.business.cn.medicalbusiness.utils.phone;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.business.cn.medicalbusiness.uiy.ymy.bean.Page;
import com.business.cn.medicalbusiness.utils.LoggerUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone numbers in the contacts (needs READ_CONTACTS). The context is only kept here,
 * because it is built as a field initializer of an Activity that is not yet attached.
 */
public class PhoneUtil {

    private final Context context;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * Page page (from 1) of pageSize numbers, sorted by name; null when the contacts cannot be
     * read.
     */
    public Page getContactsByPage(int pageSize, int page) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (cursor == null) {
                return null;
            }
            List<PhoneListBean> list = new ArrayList<>();
            int skip = (page - 1) * pageSize;
            if (skip < cursor.getCount() && cursor.moveToPosition(Math.max(skip, 0))) {
                do {
                    String number = cursor.getString(2);
                    list.add(new PhoneListBean(cursor.getString(0), cursor.getString(1),
                            number == null ? "" : number.replace(" ", "").replace("-", "")));
                } while (list.size() < pageSize && cursor.moveToNext());
            }
            Page result = new Page();
            result.data = list;
            return result;
        } catch (RuntimeException e) {
            LoggerUtils.e("读取联系人失败:" + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The contact's photo as bytes (Glide loads byte[]), or null when it has none.
     */
    public static Object getImg(Context context, int contactId) {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
