/*
 * Stand-in for the XG push SDK's receiver base. It turns the FEEDBACK broadcasts that the
 * XGPushManager stand-in sends into the callbacks below, and shows a due local notification
 * through NotificationManager.
 */
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    static final int TYPE_SHOW = 1;
    static final int TYPE_CLICK = 2;
    static final int TYPE_SET_TAG = 3;
    static final int TYPE_DELETE_TAG = 4;

    static Intent feedback(Context context, int type) {
        return new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName()).putExtra("type", type);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getIntExtra("type", 0)) {
            case TYPE_SHOW:
                show(context, intent);
                break;
            case TYPE_CLICK:
                onNotifactionClickedResult(context, new XGPushClickedResult(intent.getLongExtra("actionType", 0)));
                break;
            case TYPE_SET_TAG:
                // Tag results always carry error code 0 here, because the tag is only kept on the
                // device; the real SDK passes on the result its server gives.
                onSetTagResult(context, 0, intent.getStringExtra("tag"));
                break;
            case TYPE_DELETE_TAG:
                onDeleteTagResult(context, 0, intent.getStringExtra("tag"));
                break;
            default:
                break;
        }
    }

    private void show(Context context, Intent intent) {
        int id = intent.getIntExtra("id", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("xg_local", "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "xg_local");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(content)
                .setContentIntent(XGPushManager.pending(context, id + 1000000, feedback(context, TYPE_CLICK).putExtra("actionType", 0L)))
                .setDeleteIntent(XGPushManager.pending(context, -id, feedback(context, TYPE_CLICK).putExtra("actionType", 2L)))
                .setAutoCancel(true);
        manager.notify(id, builder.build());
        onNotifactionShowedResult(context, new XGPushShowedResult(title, content));
    }

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    /**
     * No code here ever calls this, because there is no push server; the real SDK calls it for
     * each pass-through message the server sends.
     */
    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onUnregisterResult(Context context, int errorCode);
}
