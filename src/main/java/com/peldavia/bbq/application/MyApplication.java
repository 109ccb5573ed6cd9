/*
 * Sets up app-wide state when the process starts: the preference wrapper, the database, a static
 * context and Sentry, and then a listener for Wi-Fi network changes. Classes such as Authmanager
 * and Constants read the context and preferences through the static getters, so those getters
 * return null until onCreate has run. On each network change the receiver checks the SSID and
 * switches the current controller connection between a local link and the app relay.
 */
package com.peldavia.bbq.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import androidx.multidex.MultiDex;

import com.peldavia.bbq.Receiver.NetworkChangeReceiver;
import com.peldavia.bbq.common.Constants;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.preferences.SharedPreferenceConfig;
import com.peldavia.bbq.room.AppDatabase;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroid;

@SuppressLint("Registered")
public class MyApplication extends Application {


    /**
     * Set in onCreate. SharedPrefUtility calls made through Authmanager depend on it being
     * non-null.
     */
    private static Context context;

    private static SharedPreferenceConfig sharedPreferenceConfig;

    public static synchronized SharedPreferenceConfig getSharedPreferences() {
        return sharedPreferenceConfig;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION); //registering receiver for network state change
        MultiDex.install(this);

        // Created before the rest of startup because Constants.getAppId and setAppId reach
        // preferences only through getSharedPreferences.
        sharedPreferenceConfig = new SharedPreferenceConfig(this);

        // Called only for its side effect; the returned instance is discarded.
        AppDatabase.getInstance(getApplicationContext());

        MyApplication.context = this;

        // Reports a test exception to Sentry on every start
        try {
            throw new Exception("This is a test.");
        } catch (Exception e) {
            Sentry.captureException(e);
        }

        SentryAndroid.init(MyApplication.context);
        // Anonymous subclass: the parent receiver's onReceive runs first, and then the controller
        // route is chosen.
        BroadcastReceiver wifiStateChangeReceiver = new NetworkChangeReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                super.onReceive(c, intent);

                WifiManager wifiManager = (WifiManager) c.getApplicationContext().getSystemService(WIFI_SERVICE);

                if (wifiManager != null) {
                    // getSSID usually wraps the name in double quotes, and contains() still
                    // matches. A network named BBQ-12 or RTB-7 takes the local branch; any other
                    // SSID, including an unknown one, takes the relay branch.
                    if (wifiManager.getConnectionInfo().getSSID().contains(Constants.SSID_PREFIX) || wifiManager.getConnectionInfo().getSSID().contains(Constants.CONTROLLER_SSID_PREFIX))
                        // when wifi ssid like rtb- switch to controller
                    {
                        // With no controller set, neither branch switches anything.
                        if (ControllerConnection.getInstance().getController() != null) {
                            ControllerConnection.getInstance().getController().swapToLocal();
                        }
                    } else {
                        if (ControllerConnection.getInstance().getController() != null) {
                            ControllerConnection.getInstance().getController().swapToAppRelay();
                        }
                    }
                }
            }
        };
        // Registered on the application itself, so the receiver stays active for the life of the
        // process.
        registerReceiver(wifiStateChangeReceiver, intentFilter); //registering the broadcast receiver
    }
    public static Context getAppContext() {
        return MyApplication.context;
    }
}
