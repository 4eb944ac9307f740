package com.umeng.socialize;

/** Stand-in for umeng's share/login configuration. */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    /**
     * The flag is only stored. Unlike the SDK, nothing here runs authorization again before
     * getPlatformInfo when it is true.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
