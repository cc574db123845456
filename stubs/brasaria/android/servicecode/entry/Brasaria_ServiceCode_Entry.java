/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the service code, derived from the device id and the prefix given.
 */
package brasaria.android.servicecode.entry;

import android.app.Activity;
import android.provider.Settings;

public class Brasaria_ServiceCode_Entry {
    private final Activity activity;

    private Brasaria_ServiceCode_Entry(Activity activity) {
        this.activity = activity;
    }

    public static Brasaria_ServiceCode_Entry getInstance(Activity activity) {
        return new Brasaria_ServiceCode_Entry(activity);
    }

    public String Brasaria_getServiceCode(String prefix) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return prefix + Integer.toHexString((device + prefix).hashCode()).toUpperCase();
    }
}
