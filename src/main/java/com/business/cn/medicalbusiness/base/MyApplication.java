package com.business.cn.medicalbusiness.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * The Application class (named in the manifest). Holds the activity stack and the last location
 * fix: onCreate starts the location SDK's client, which records each fix through setLocation; until
 * one comes the fix is 0/0 with no city.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private final ActivityStackManager activityManager = new ActivityStackManager();
    private double latitude;
    private double lontitude;
    private String city = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RongIM.init(this);
        startLocation();
    }

    /**
     * Locates the device with its city, again each minute, and keeps each fix.
     */
    private void startLocation() {
        LocationClient client = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setScanSpan(60000);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                setLocation(location.getLatitude(), location.getLongitude(), location.getCity());
            }
        });
        client.start();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public ActivityStackManager getActivityManager() {
        return activityManager;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLontitude() {
        return lontitude;
    }

    public String getCity() {
        return city;
    }

    /**
     * Records a location fix; everything that sends lat/lng/city reads it from here.
     */
    public void setLocation(double latitude, double lontitude, String city) {
        this.latitude = latitude;
        this.lontitude = lontitude;
        this.city = city == null ? "" : city;
    }

    /**
     * Name of the process the given context runs in; falls back to the application's process name.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return context.getApplicationInfo().processName;
    }
}
