/*
 * Resolves a picked Uri to a readable file path. getRealPathFromUri first tries to find a real
 * path: by document provider authority, by the file scheme, or by querying the _data column
 * through queryDataColumn. It keeps that path only if the file exists, and otherwise copies the
 * Uri's stream into the cache with copyToCache. getPathFromDocmentsUri and uriToFile both delegate
 * to it, and uriToFile also turns a null into a File.
 */
package com.business.cn.medicalbusiness.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked content Uris into local files for multipart uploads. A Uri with no file path behind
 * it is copied into the cache directory.
 */
public class FileUtils {

    /**
     * Path of an image picked through the documents UI (or any other Uri).
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String path = null;
        // Only three document authorities are decoded; any other document Uri leaves path null and
        // ends in the cache copy.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // For example, "primary:DCIM/a.jpg" becomes the external storage directory plus
                // "/DCIM/a.jpg". Ids on other volumes leave path null.
                String[] split = docId.split(":", 2);
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // The path follows the 4-character "raw:" prefix.
                    path = docId.substring(4);
                } else if (docId.matches("\\d+")) {
                    // Only all-digit ids are looked up; any other id shape falls through to the
                    // copy.
                    path = queryDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // For example, "image:42" queries the Images table with _id = 42. Types other than
                // image, video and audio leave contentUri null.
                String[] split = docId.split(":", 2);
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    path = queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(context, uri, null, null);
        }
        // A path is kept only when the file exists there. A null or unreadable _data value leads
        // to the copy instead, as does a scheme other than file or content.
        if (path != null && new File(path).exists()) {
            return path;
        }
        File copy = copyToCache(context, uri);
        // Null only when the stream could not be opened or copied.
        return copy == null ? null : copy.getPath();
    }

    /**
     * Path of a video picked through the documents UI; same rules as getRealPathFromUri.
     */
    public static String getPathFromDocmentsUri(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    /**
     * The local file behind uri. Callers call getPath() on the result, so it is never null: a Uri
     * that can be read neither as a path nor as a stream gives a File that does not exist.
     */
    public static File uriToFile(Uri uri, Context context) {
        String path = getRealPathFromUri(context, uri);
        return new File(path == null ? context.getCacheDir() + "/" + uri.getLastPathSegment() : path);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            // Asks for the _data column only; a null selection matches the whole Uri.
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LoggerUtils.e("查询文件路径失败:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static File copyToCache(Context context, Uri uri) {
        // The timestamp makes each call write a new cache file, so two uploads of the same Uri do
        // not collide.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null for some providers, which is reported as a failed
            // copy.
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException | RuntimeException e) {
            LoggerUtils.e("复制文件失败:" + e.getMessage());
            // Removes a partial copy so that no incomplete file is returned.
            file.delete();
            return null;
        }
    }
}
