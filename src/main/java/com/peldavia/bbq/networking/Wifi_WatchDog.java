/*
 * Watches the device's networks and, when one becomes available, starts a swap task that moves
 * Wi-Fi to the controller's access point. registerLollipopNetworkReceiver must run before
 * unRegister, since it sets the callback and manager that unRegister uses. Each network event goes
 * through swapwifiJust, which keeps at most one SwapWifiTaskForWatchDog in flight through
 * swapWifiTask; the task's listener clears that field when it ends so a later event can start a
 * new one.
 */
package com.peldavia.bbq.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Utils;

public class Wifi_WatchDog {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static Wifi_WatchDog instance;
    private SwapWifiTaskForWatchDog swapWifiTask;
    ConnectivityManager.NetworkCallback networkCallback; //only for Lollipop and over
    ConnectivityManager cm;//only for Lollipop and over

    public static Wifi_WatchDog getInstance() {

        if (instance == null) {
            instance = new Wifi_WatchDog();
        }
        return instance;
    }

    public void registerLollipopNetworkReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Kept in a field so unRegister can remove the same callback from the same manager.
            cm = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                }

                @Override
                public void onAvailable(Network network) {
                    // This fires for any cellular, Wi-Fi or Ethernet network. A swap starts only
                    // when the swap setting is on and the controller is in access-point mode.
                    if (MyApplication.getSharedPreferences().getWifiSwapStatus()) {
                        if (ControllerConnection.getInstance().getController() != null && ControllerConnection.getInstance().getController().isAccessPoint()) {
                            swapwifiJust();
                        }
                    }


                }
            };

            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                    .build();
            // The callback stays registered until unRegister, so every later network arrival can
            // trigger a swap check.
            cm.registerNetworkCallback(networkRequest, networkCallback);
        }
    }

    public void unRegister() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
            // registered, such as on a second unRegister, and that case is ignored.
            try {
                cm.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException iae) {

            }
        }
    }


    void swapwifiJust() {
        if (ControllerConnection.getInstance().getController() == null) {
            return;
        }
        // Taken from the application context, which outlives any activity.
        WifiManager wifiManager = (WifiManager) MyApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null) {
            if (!Utils.checkConnectedToDesiredWifi(wifiManager)) {
                // A task still pending or running is reused rather than replaced, so overlapping
                // network events never start a second swap.
                if (swapWifiTask == null || swapWifiTask.getStatus() == AsyncTask.Status.FINISHED) {
                    swapWifiTask = new SwapWifiTaskForWatchDog(wifiManager, new SwapWifiTaskForWatchDog.OnTaskCompletedListener() {
                        @Override
                        public void onSuccess() {
                            ControllerConnection.getInstance().setState(State.CONNECTED);
                            // Clearing the reference lets the next network event build a fresh
                            // task.
                            swapWifiTask = null;

                        }

                        @Override
                        public void onNotFound() {
                            swapWifiTask = null;
                        }

                        @Override
                        public void onFailed(Exception e) {
                            swapWifiTask = null;
                        }


                    });
                }
                // An AsyncTask can execute only once, so only a task that has not started yet is
                // executed here.
                if (swapWifiTask.getStatus() != AsyncTask.Status.RUNNING) {
                    // The access point name becomes strings[0] in doInBackground, and swapToWifi
                    // adds the "BBQ-" prefix if it is missing.
                    swapWifiTask.execute(ControllerConnection.getInstance().getController().getAccessPoint());
                }
            } else {
                Log.e("watch dog", "No need to swap wifi");
            }
        }
    }
}
