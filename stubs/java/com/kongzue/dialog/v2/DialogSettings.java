package com.kongzue.dialog.v2;

/**
 * Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): only what this app sets. The look it
 * names (0 material, 1 kongzue, 2 iOS) is not reproduced: every dialog is a platform AlertDialog.
 */
public class DialogSettings {
    public static int style = 0;
}
