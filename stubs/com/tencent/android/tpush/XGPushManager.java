/*
 * Stand-in for the XG push SDK's manager. A push server is not rebuilt here: registration
 * answers with a token derived from the device and the account, tags are kept on the device,
 * and local notifications are scheduled for real with AlarmManager and shown through
 * XGPushBaseReceiver. Results reach the app's XGPushBaseReceiver as FEEDBACK broadcasts.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class XGPushManager {
    private static final List<Integer> scheduled = new ArrayList<Integer>();
    private static int nextId = 1;

    /**
     * The callback runs at once, on the caller's thread, before registerPush returns; the real XG
     * SDK answers later, once its server has registered the device.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onSuccess(XGPushConfig.getToken(context), 0);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        if (account == null || account.isEmpty()) {
            callback.onFail(null, -1, "account is empty");
            return;
        }
        XGPushConfig.prefs(context).edit().putString("account", account).apply();
        callback.onSuccess(XGPushConfig.token(context, account), 0);
    }

    /**
     * Here only the stored account is removed and success is reported at once, with the token for
     * no account; the real SDK unbinds the account on its server and answers later.
     */
    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        XGPushConfig.prefs(context).edit().remove("account").apply();
        callback.onSuccess(XGPushConfig.getToken(context), 0);
    }

    public static void setTag(Context context, String tag) {
        changeTag(context, tag, true);
    }

    public static void deleteTag(Context context, String tag) {
        changeTag(context, tag, false);
    }

    private static void changeTag(Context context, String tag, boolean add) {
        Set<String> tags = new HashSet<String>(XGPushConfig.prefs(context).getStringSet("tags", new HashSet<String>()));
        if (add) {
            tags.add(tag);
        } else {
            tags.remove(tag);
        }
        XGPushConfig.prefs(context).edit().putStringSet("tags", tags).apply();
        context.sendBroadcast(XGPushBaseReceiver.feedback(context, add ? XGPushBaseReceiver.TYPE_SET_TAG
                : XGPushBaseReceiver.TYPE_DELETE_TAG).putExtra("tag", tag));
    }

    /** Schedules the message for its date (yyyyMMdd), hour and minute; returns its id, or -1. */
    public static long addLocalNotification(Context context, XGLocalMessage msg) {
        long when;
        try {
            when = new SimpleDateFormat("yyyyMMddHHmm", Locale.US).parse(msg.date
                    + String.format(Locale.US, "%02d%02d", Integer.parseInt(msg.hour), Integer.parseInt(msg.min))).getTime();
        } catch (ParseException | NumberFormatException e) {
            return -1;
        }
        int id = nextId++;
        Intent show = XGPushBaseReceiver.feedback(context, XGPushBaseReceiver.TYPE_SHOW)
                .putExtra("id", id).putExtra("title", msg.title).putExtra("content", msg.content);
        alarms(context).set(AlarmManager.RTC_WAKEUP, when, pending(context, id, show));
        scheduled.add(id);
        return id;
    }

    public static void clearLocalNotifications(Context context) {
        for (int id : scheduled) {
            alarms(context).cancel(pending(context, id, XGPushBaseReceiver.feedback(context, XGPushBaseReceiver.TYPE_SHOW)));
        }
        scheduled.clear();
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static boolean isNotificationOpened(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStoped(Activity activity) {
    }

    static PendingIntent pending(Context context, int requestCode, Intent intent) {
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static AlarmManager alarms(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
