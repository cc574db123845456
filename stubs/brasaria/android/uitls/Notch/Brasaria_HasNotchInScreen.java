/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the notch checks, read from the window's display cutout.
 */
package brasaria.android.uitls.Notch;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public class Brasaria_HasNotchInScreen {
    public static boolean hasNotchInScreen(Context context) {
        return cutout(context) != null;
    }

    /** True when the user has chosen to hide the notch behind a black bar. */
    public static boolean IsNotchSwitchOpen(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "force_black", 0) == 1;
    }

    public static int getNotchPixelSize_width(Context context) {
        DisplayCutout cutout = cutout(context);
        return cutout == null || cutout.getBoundingRects().isEmpty() ? 0 : cutout.getBoundingRects().get(0).width();
    }

    private static DisplayCutout cutout(Context context) {
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
