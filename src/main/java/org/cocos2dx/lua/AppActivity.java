/*
 * On create, the activity passes the application to SDKUtils and installs a callbacker that turns
 * each SDK result into a PCCommHelper.sdkCallLua call. It then hands itself to PCCommHelper and
 * only after that calls SDKUtils.onCreate, so any result raised from there already has a route to
 * Lua. The connectivity receiver lives from registerConnectionReceiver until onDestroy. The back
 * key is offered to the SDK before the default handling.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.telnovo.heracles.PCCommHelper;
import com.telnovo.heracles.receiver.ConnectionChangeReceiver;
import com.utils.core.SDKCallbacker;
import com.utils.core.SDKUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity: sets up SDKUtils and PCCommHelper with itself, sends every SDK result to Lua
 * and forwards its lifecycle to SDKUtils.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Null until registerConnectionReceiver runs, and null again after onDestroy; the null check
     * there turns repeated calls into a single registration.
     */
    private ConnectionChangeReceiver connectionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKUtils.initApp(getApplication());
        SDKUtils.setCallbacker(new SDKCallbacker() {
            @Override
            public void finish(int status, String msg) {
                PCCommHelper.sdkCallLua(status, msg);
            }
        });
        PCCommHelper.init(this);
        SDKUtils.onCreate(this, savedInstanceState);
    }

    /** Called by PCCommHelper once Lua has loaded. */
    public void registerConnectionReceiver() {
        if (connectionReceiver == null) {
            connectionReceiver = new ConnectionChangeReceiver();
            registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step here calls super before SDKUtils, while onDestroy does the reverse
        // so the SDK shuts down before the activity does.
        SDKUtils.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKUtils.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKUtils.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKUtils.onStop();
    }

    @Override
    protected void onDestroy() {
        // Only a registered receiver is unregistered, since unregistering one that never was
        // throws IllegalArgumentException.
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
        SDKUtils.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKUtils.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKUtils.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the framework first and then to SDKUtils, which receives every request
        // code, whatever started it.
        super.onActivityResult(requestCode, resultCode, data);
        SDKUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed only when doSdkExitGame returns true; otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && SDKUtils.doSdkExitGame()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
