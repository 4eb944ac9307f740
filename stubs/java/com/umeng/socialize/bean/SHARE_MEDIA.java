package com.umeng.socialize.bean;

/** Stand-in for umeng's platform enum: the platforms this app shares to or logs in with. */
public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA }
