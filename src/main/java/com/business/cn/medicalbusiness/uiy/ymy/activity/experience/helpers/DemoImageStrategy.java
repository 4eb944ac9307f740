/*
 * Sends an image picked in the rich-text editor to the server and puts the resulting link back
 * into the text. copyToCache streams the content URI into a new cache file. uploadAndInsertImage
 * then posts that file as multipart together with fixed client fields, a timestamp and a signature
 * computed over those fields. The response callback decides whether to insert the link or show the
 * server message, and a read failure stops the process before any request is made.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience.helpers;

import android.content.Context;
import android.net.Uri;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.UploadSingleFileBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.strategies.ImageStrategy;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Image strategy of the experience editor: copies the picked image to a cache file, uploads it
 * to the single-image upload endpoint (type 4, as the editor's other uploads) and, on return code
 * "200", inserts the returned URL into the editor.
 */
public class DemoImageStrategy implements ImageStrategy {

    @Override
    public void uploadAndInsertImage(Uri uri, final ARE_Style_Image areStyleImage) {
        // The context is taken from the editor's own EditText, so no other context has to be
        // passed in.
        Context context = areStyleImage.getEditText().getContext();
        File file;
        // The request's file parameter takes a File, so the content behind the URI is copied to
        // disk first.
        try {
            file = copyToCache(context, uri);
        } catch (IOException e) {
            LoggerUtils.e("读取图片失败:" + e);
            RxToast.error("读取图片失败");
            return;
        }
        // The signature is computed from this map only, so any new plain field added to the
        // request must also go into the map to be covered by it.
        HashMap<String, Object> data = new HashMap<>();
        data.put("client", "android");
        data.put("clientkey", "android");
        // Stored as the integer 4 and sent as the text "4" through toString.
        data.put("type", 4);
        data.put("time", TimeUtils.getTime10());
        // Multipart is needed because the image travels as a file part named images beside the
        // text fields.
        OkGo.<UploadSingleFileBean>post(Api.API_S_UPLOAD_SINGLE_IMG)
                .isMultipart(true)
                .params("client", data.get("client").toString())
                .params("clientkey", data.get("clientkey").toString())
                .params("time", data.get("time").toString())
                .params("type", data.get("type").toString())
                .params("sign", SignUtils.keySign(data))
                .params("images", file)
                .execute(new CacheCallBack<UploadSingleFileBean>(context, true) {
                    @Override
                    public void onSuccess(Response<UploadSingleFileBean> response) {
                        super.onSuccess(response);
                        // Only the exact text "200" counts as success; any other code, including a
                        // missing one, shows the server message instead.
                        if ("200".equals(response.body().getReturn_code())) {
                            // Prefixing "" turns the data into a string; if the data is absent
                            // this yields "null".
                            areStyleImage.insertImage("" + response.body().getData(), AreImageSpan.ImageType.URL);
                        } else {
                            RxToast.error(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * openInputStream may return null, which is turned into an IOException so the caller's single
     * catch handles both failure cases.
     */
    private static File copyToCache(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        // The current time in milliseconds keeps successive picks in separate files; the suffix is
        // always .jpg whatever the source format.
        File file = new File(context.getCacheDir(), "are_image_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies in 8 KB chunks; read returns -1 at the end, and n can be smaller than the
            // buffer, so only n bytes are written each time.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
