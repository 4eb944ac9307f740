/*
 * Scans QR codes, either live through the ZXingView camera preview or from a picture picked in the
 * gallery. The camera starts in onStart and stops in onStop. On API 23 and later the dispatcher
 * first checks the camera permission, calling initPermission when it is granted, onShowRationale
 * when a reason should be shown, and StorageNeverAsk when the request is refused for good. A
 * decoded result is logged and the phone vibrates; a picked image is resolved to a file path
 * through the media store and handed to the scanner view.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.orhanobut.logger.Logger;

import permissions.dispatcher.PermissionRequest;

/**
 * 扫码页面
 * */
public class YcanningCodeActivity extends IBaseActivity implements QRCodeView.Delegate {


    /**
     * Filled by YcanningCodeActivity_ViewBinding; every lifecycle method here dereferences it, so
     * it must be bound before initView runs.
     */
    ZXingView mQRCodeView;
    String imagePath;//选取的图片的路径
    private final static int REQUEST_CODE_CAMERA = 999;
    private final static int DEVICE_PHOTO_REQUEST = 991;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_scanningcode;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        DialogSettings.style = 2;
        // From API 23 on, the camera permission is requested at runtime. Otherwise onStart opens
        // the camera with no check.
        if (Build.VERSION.SDK_INT >= 23){
            //需要运行时授权
            YcanningCodeActivityPermissionsDispatcher.initPermissionWithCheck(this);
        }

        mQRCodeView.setDelegate(this);
    }

    /**
     * Called by the dispatcher once camera permission is held, either straight away or after the
     * system dialog grants it; it reruns onStart so preview and spotting start with the permission
     * in place.
     */
    void initPermission(){
        onStart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so returning from the gallery or from
        // settings restarts the preview.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // Runs before super.onStop, releasing the camera whenever the activity leaves the screen;
        // onStart opens it again.
        mQRCodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }



    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LoggerUtils.d( "二维码扫码的结果:"+result);
        vibrate();

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logger.e("打开相机出错");
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                //从相册取
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent,DEVICE_PHOTO_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts spotting for every result, whatever its request code or outcome, so a cancelled
        // pick returns to live scanning.
        mQRCodeView.startSpotAndShowRect();
        if (resultCode == RESULT_OK && requestCode == DEVICE_PHOTO_REQUEST) {
            if(data != null){
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                //查询所选图片在媒体库中的路径
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if(cursor != null){
                    cursor.moveToFirst();
                    //将图片路径获取到
                    imagePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                    cursor.close();
                    LoggerUtils.d( "选择的图片路径:"+imagePath);
                    mQRCodeView.decodeQRCode(imagePath);
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YcanningCodeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose between proceed,
     * which asks for the permission again, and cancel, which does nothing.
     */
    void onShowRationale(final PermissionRequest request){
        SelectDialog.show(getMe(), "提示", "需开启相机权限，请打开再使用", "立即打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).setCanCancel(false);
    }


    /**
     * Shown when the permission is denied and no rationale may be shown any more; the settings
     * button opens this app's details page in system settings, where the camera permission can be
     * turned on by hand.
     */
    public void StorageNeverAsk(){
        SelectDialog.show(getMe(), "提示", "已被拒绝,如需使用,请手动开启相机权限", "设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri packageURI = Uri.parse("package:com.business.cn.medicalbusiness");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                startActivity(intent);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCanCancel(false);
    }
}
