/*
 * Permission helper for YcanningCodeActivity that asks for the camera permission under request
 * code 2. initPermissionWithCheck starts the scanner at once if the permission is held, shows the
 * rationale dialog if Android advises one, or otherwise asks the system directly.
 * onRequestPermissionsResult then maps a grant to initPermission and a final refusal to
 * StorageNeverAsk.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class YcanningCodeActivityPermissionsDispatcher {
  private static final int REQUEST_INITPERMISSION = 2;

  private static final String[] PERMISSION_INITPERMISSION = new String[] {"android.permission.CAMERA"};

  private YcanningCodeActivityPermissionsDispatcher() {
  }

  static void initPermissionWithCheck(YcanningCodeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITPERMISSION)) {
      target.initPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITPERMISSION)) {
        target.onShowRationale(new InitPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_INITPERMISSION, REQUEST_INITPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(YcanningCodeActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITPERMISSION:
        // A denial after which a rationale may still be shown does nothing, so the camera stays
        // off until the next check.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITPERMISSION)) {
            target.StorageNeverAsk();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class InitPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending dialog does not keep the activity alive; proceed does nothing once
     * the activity has been collected.
     */
    private final WeakReference<YcanningCodeActivity> weakTarget;

    private InitPermissionPermissionRequest(YcanningCodeActivity target) {
      this.weakTarget = new WeakReference<YcanningCodeActivity>(target);
    }

    @Override
    public void proceed() {
      YcanningCodeActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_INITPERMISSION, REQUEST_INITPERMISSION);
    }

    @Override
    public void cancel() {

    }
  }
}
