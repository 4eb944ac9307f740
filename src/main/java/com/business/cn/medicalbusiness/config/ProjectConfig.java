package com.business.cn.medicalbusiness.config;

/**
 * Backend addresses. The host comes from the system property "api.host" (for example a local
 * backend stand-in), read on each call, and falls back to the product's own host.
 */
public class ProjectConfig {

    private static final String DEFAULT_HOST = "https://api.medical.example";

    private static String getHost() {
        String host = System.getProperty("api.host");
        if (host == null || host.trim().isEmpty()) {
            return DEFAULT_HOST;
        }
        host = host.trim();
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    /**
     * 商户端接口地址
     */
    public static String getBaseUrl() {
        return getHost() + "/hospital/center/transmit/1.0.0/";
    }

    /**
     * 用户端接口地址
     */
    public static String getBaseUrlUser() {
        return getHost() + "/hospital/user/transmit/1.0.0/";
    }
}
