/*
 * Stand-in for the Meldelix basic SDK: device id and info from Settings.Secure and Build, the
 * version from the PackageManager, links opened through an ACTION_VIEW intent and location
 * through LocationManager.
 */
package com.meldelix.basic.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.meldelix.basic.interfaces.BasicSDKLocationListener;
import com.meldelix.basic.model.MeldelixPackage;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicSDK {
    private static final BasicSDK instance = new BasicSDK();
    private Context context;
    private LocationManager locationManager;
    private LocationListener locationListener;

    public static BasicSDK getInstance() {
        return instance;
    }

    public void initApplication(Application application) {
        context = application;
    }

    public String getDeviceID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", getDeviceID());
            json.put("model", Build.MODEL);
            json.put("brand", Build.BRAND);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("release", Build.VERSION.RELEASE);
            json.put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public MeldelixPackage getMeldelixPackage() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new MeldelixPackage(info.versionCode, info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new MeldelixPackage(0, "");
        }
    }

    public void loadUrl(Activity activity, String url, int type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Reports each fix of the network or GPS provider; time is in seconds, distance in metres. */
    public void startLocationService(Activity activity, final BasicSDKLocationListener listener, int distance, int time) {
        stopLocationService();
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                JSONObject json = new JSONObject();
                try {
                    json.put("latitude", location.getLatitude());
                    json.put("longitude", location.getLongitude());
                    json.put("accuracy", location.getAccuracy());
                    json.put("provider", location.getProvider());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.locationFinish(json);
            }
        };
        locationManager.requestLocationUpdates(provider, time * 1000L, distance, locationListener, Looper.getMainLooper());
    }

    public void stopLocationService() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
    }
}
