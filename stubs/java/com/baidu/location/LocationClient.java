package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (the SDK and its servers are an outside
 * service), handing on to the device's own location service. start() reports the newest last known
 * fix of the enabled providers of Android's LocationManager, then each update they send (at most one
 * per scanSpan ms each). With isNeedAddress the fix carries its city, the locality that the device's
 * Geocoder gives for it (looked up off the main thread). The listener receives each fix on the main
 * thread, with the device's coordinates as they are. A provider the app may not read gives no fix;
 * with no fix at all the listener is never called.
 */
public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private BDAbstractLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            report(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
                manager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
            } catch (SecurityException e) {
                // no location permission for this provider
            }
        }
        if (newest != null) {
            report(newest);
        }
    }

    private void report(final Location fix) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = new BDLocation();
                location.setLatitude(fix.getLatitude());
                location.setLongitude(fix.getLongitude());
                if (option.isNeedAddress) {
                    location.setCity(city(fix));
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onReceiveLocation(location);
                        }
                    }
                });
            }
        }).start();
    }

    /** The locality of the fix, or null when the Geocoder knows none or cannot be reached. */
    private String city(Location fix) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0).getLocality();
        } catch (IOException e) {
            return null;
        }
    }
}
