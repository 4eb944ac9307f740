package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileUriExposedException;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.2.x (com.luck.picture.lib): only what this app calls. The
 * gallery, camera and preview run in PictureSelectorActivity; its result carries the picked
 * media under PictureConfig.EXTRA_RESULT_SELECTION.
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the device's images (PictureMimeType.ofImage()) or videos (ofVideo()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /** Takes a photo with the device's camera app. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** For openExternalPreview; the theme is not applied. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, PictureMimeType.ofImage(), false);
    }

    /**
     * The media in a picker result: the ArrayList under PictureConfig.EXTRA_RESULT_SELECTION
     * (Parcelable or Serializable extra); empty when there is none.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        Object media = extras == null ? null : extras.get(PictureConfig.EXTRA_RESULT_SELECTION);
        if (media instanceof List) return new ArrayList<>((List<LocalMedia>) media);
        return new ArrayList<>();
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    /** Hands the file or URL to whatever app plays it; a toast when there is none. */
    private void view(String path, String type) {
        if (path == null) return;
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type));
        } catch (ActivityNotFoundException | FileUriExposedException e) {
            Toast.makeText(activity, "没有可以播放的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
