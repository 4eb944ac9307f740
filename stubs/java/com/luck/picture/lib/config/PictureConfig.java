package com.luck.picture.lib.config;

/** Stand-in for PictureSelector 2.2.x (com.luck.picture.lib): only the constants this app reads. */
public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final int MULTIPLE = 2;
    public static final int SINGLE = 1;

    public static final int CHOOSE_REQUEST = 188;

    /** Extra of the picker's result Intent: the picked media, an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extraResultMedia";

    private PictureConfig() {
    }
}
