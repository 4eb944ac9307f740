package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.2.x's picker screens (com.luck.picture.lib), started by
 * PictureSelectionModel. Three modes:
 * - gallery: a list of the device's image or video files (MediaStore) plus the media already
 *   picked; the user ticks them and confirms;
 * - camera: the device camera app takes a photo (its thumbnail is saved as a JPEG);
 * - preview: shows one medium and its path; a tap shows the next.
 * Gallery and camera finish with RESULT_OK and the picked media as a Parcelable ArrayList of
 * LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION, or RESULT_CANCELED.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MODE = "pictureMode";
    static final String EXTRA_CHOOSE_MODE = "pictureChooseMode";
    static final String EXTRA_MAX = "pictureMax";
    static final String EXTRA_MIN = "pictureMin";
    static final String EXTRA_COMPRESS = "pictureCompress";
    static final String EXTRA_MIN_COMPRESS_KB = "pictureMinCompressKb";
    static final String EXTRA_MEDIA = "pictureMedia";
    static final String EXTRA_POSITION = "picturePosition";
    static final int MODE_GALLERY = 0;
    static final int MODE_CAMERA = 1;
    static final int MODE_PREVIEW = 2;

    private static final int REQUEST_CAMERA = 1;

    private final List<LocalMedia> rows = new ArrayList<>();
    private ListView listView;
    private int maxSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        List<LocalMedia> given = intent.getParcelableArrayListExtra(EXTRA_MEDIA);
        if (given == null) given = new ArrayList<>();
        int mode = intent.getIntExtra(EXTRA_MODE, MODE_GALLERY);
        if (mode == MODE_PREVIEW) {
            showPreview(given, intent.getIntExtra(EXTRA_POSITION, 0));
        } else if (mode == MODE_CAMERA) {
            if (savedInstanceState == null) openCamera();
        } else {
            showGallery(given, intent.getIntExtra(EXTRA_CHOOSE_MODE, PictureConfig.TYPE_IMAGE));
        }
    }

    private void showGallery(List<LocalMedia> given, int chooseMode) {
        maxSelect = getIntent().getIntExtra(EXTRA_MAX, 9);
        final int minSelect = Math.max(1, getIntent().getIntExtra(EXTRA_MIN, 0));
        List<String> paths = new ArrayList<>();
        for (LocalMedia m : given) {
            rows.add(m);
            paths.add(m.getPath());
        }
        if (chooseMode != PictureConfig.TYPE_VIDEO) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths);
        if (chooseMode != PictureConfig.TYPE_IMAGE) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, paths);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A plain list of file paths, without thumbnails or folders, stands in place of
        // PictureSelector's own image grid and album picker.
        listView = new ListView(this);
        boolean single = maxSelect == 1;
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, paths));
        for (int i = 0; i < given.size(); i++) listView.setItemChecked(i, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (maxSelect > 1 && listView.getCheckedItemCount() > maxSelect) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "最多选择" + maxSelect + "个", Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView empty = new TextView(this);
        empty.setText(chooseMode == PictureConfig.TYPE_VIDEO ? "没有视频" : "没有图片");
        root.addView(empty);
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> picked = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < rows.size(); i++) {
                    if (checked != null && checked.get(i)) picked.add(rows.get(i));
                }
                if (picked.size() < minSelect) {
                    Toast.makeText(PictureSelectorActivity.this, "至少选择" + minSelect + "个", Toast.LENGTH_SHORT).show();
                    return;
                }
                finishWith(picked);
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    /** Adds the files of one MediaStore collection, newest first, skipping paths already listed. */
    private void query(Uri collection, List<String> paths) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        Cursor cursor;
        try {
            cursor = getContentResolver().query(collection, columns, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            return;
        }
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || paths.contains(path)) continue;
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setPictureType(cursor.getString(1));
                media.setMimeType(PictureMimeType.pictureToVideo(cursor.getString(1)));
                rows.add(media);
                paths.add(path);
            }
        } finally {
            cursor.close();
        }
    }

    private void openCamera() {
        try {
            // No MediaStore.EXTRA_OUTPUT is passed, so the camera app returns only a small
            // thumbnail Bitmap in the "data" extra, and that thumbnail is what gets saved.
            // PictureSelector itself hands the camera an output file and returns the full-size
            // photo.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有相机应用", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? data.getExtras().get("data") : null;
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        if (!(photo instanceof Bitmap) || !save((Bitmap) photo, file, 90)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setPictureType("image/jpeg");
        media.setMimeType(PictureConfig.TYPE_IMAGE);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        finishWith(picked);
    }

    private void finishWith(List<LocalMedia> picked) {
        if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            long minBytes = getIntent().getIntExtra(EXTRA_MIN_COMPRESS_KB, 100) * 1024L;
            for (LocalMedia m : picked) {
                if (!m.isCompressed() && PictureMimeType.pictureToVideo(m.getPictureType()) == PictureConfig.TYPE_IMAGE) {
                    compress(m, minBytes);
                }
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(
                PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(picked)));
        finish();
    }

    /**
     * Sets compressPath: a JPEG re-encoding (longest side at most about 1280 px) for files over
     * minBytes, else the file itself. A path that is no file on the device (a server URL given back
     * through selectionMedia) gets none.
     */
    private void compress(LocalMedia media, long minBytes) {
        String path = media.getPath();
        if (path == null || !new File(path).isFile()) return;
        String out = path;
        if (new File(path).length() > minBytes) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // PictureSelector compresses with its bundled Luban engine. This stub only downsamples
            // by powers of two and re-encodes at quality 80, so the output sizes differ from the
            // library's.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            File file = new File(getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
            if (bitmap != null && save(bitmap, file, 80)) out = file.getPath();
        }
        media.setCompressPath(out);
        media.setCompressed(true);
    }

    private static boolean save(Bitmap bitmap, File file, int quality) {
        try (FileOutputStream stream = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return false;
        }
    }

    private void showPreview(final List<LocalMedia> medias, int position) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final TextView caption = new TextView(this);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(caption);
        setContentView(root);
        if (medias.isEmpty()) return;
        final int[] current = {Math.max(0, Math.min(position, medias.size() - 1))};
        show(medias, current[0], image, caption);
        // Here a tap moves to the next medium and wraps around at the end; PictureSelector's
        // external preview pages through the media by swiping.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current[0] = (current[0] + 1) % medias.size();
                show(medias, current[0], image, caption);
            }
        });
    }

    /** The compressed file when there is one, else the cropped one, else the original. */
    private static void show(List<LocalMedia> medias, int position, ImageView image, TextView caption) {
        LocalMedia m = medias.get(position);
        String path = m.isCompressed() ? m.getCompressPath() : m.isCut() ? m.getCutPath() : m.getPath();
        caption.setText((position + 1) + "/" + medias.size() + "  " + path);
        if (path != null) image.setImageURI(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
    }
}
