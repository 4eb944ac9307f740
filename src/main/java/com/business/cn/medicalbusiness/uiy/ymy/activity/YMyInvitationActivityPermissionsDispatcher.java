/*
 * Checks and requests runtime permissions for YMyInvitationActivity. Each WithCheck method calls
 * the activity method at once if the permission is already held; otherwise it asks the system,
 * using a request code. onRequestPermissionsResult maps that code back: 0 is READ_CONTACTS leading
 * to initPermission, and 1 is SEND_SMS leading to initPermSMSission. Each is called only when
 * every result is granted.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class YMyInvitationActivityPermissionsDispatcher {
  private static final int REQUEST_INITPERMISSION = 0;

  private static final String[] PERMISSION_INITPERMISSION = new String[] {"android.permission.READ_CONTACTS"};

  private static final int REQUEST_INITPERMSMSISSION = 1;

  private static final String[] PERMISSION_INITPERMSMSISSION = new String[] {"android.permission.SEND_SMS"};

  private YMyInvitationActivityPermissionsDispatcher() {
  }

  static void initPermissionWithCheck(YMyInvitationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITPERMISSION)) {
      target.initPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITPERMISSION, REQUEST_INITPERMISSION);
    }
  }

  static void initPermSMSissionWithCheck(YMyInvitationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITPERMSMSISSION)) {
      target.initPermSMSission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITPERMSMSISSION, REQUEST_INITPERMSMSISSION);
    }
  }

  /**
   * A denied request, or an unknown request code, calls nothing on the activity, so that action
   * simply does not happen.
   */
  static void onRequestPermissionsResult(YMyInvitationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initPermission();
      }
      break;
      case REQUEST_INITPERMSMSISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initPermSMSission();
      }
      break;
      default:
      break;
    }
  }
}
