/*
 * Works out how the app should reach the controller from the device's current network, and reports
 * the result through exactly one callback on the supplied listener. It reads the Wi-Fi SSID, the
 * Wi-Fi and mobile NetworkInfo, and the Wi-Fi IP address from Utils, and logs them. Then the
 * branches are checked in order: no Wi-Fi, then the controller's own access point, then everything
 * else.
 */
package com.peldavia.bbq.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Utils;

public class ConnectionSelection {
    private static ConnectionSelection instance;

    public static ConnectionSelection getInstance() {
        if (instance == null) {
            instance = new ConnectionSelection();
        }
        return instance;
    }

    public void CheckConnection(Context context, IConnectionSelection connectionSelection) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Android returns the SSID wrapped in double quotes, so they are stripped before the
        // "BBQ-" match below.
        String SSID = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getAppContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.getAllNetworks();

        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfoMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        Log.e("mwifi", "not null " + (networkInfo != null));

        Log.e("mwifi", "is connected " + (networkInfo != null && networkInfo.isConnected()));
        if (networkInfoMobile != null) {
            Log.e("mobileData", "is connected " + networkInfoMobile.isConnected());
        }else {
            Log.e("mobileData", "not null " + (networkInfoMobile!=null));
        }
        Log.e("wifi ip address", Utils.getWifiIPAddress(context));

        if ((networkInfo == null || !networkInfo.isConnected()) && Utils.getWifiIPAddress(context).equalsIgnoreCase("0.0.0.0")) {

            if(networkInfoMobile != null && networkInfoMobile.isConnected()){
                connectionSelection.Apprelay4G();
            }else{
                connectionSelection.noInternet();
            }

        } else if(SSID.contains("BBQ-") || Utils.getWifiIPAddress(context).contains("192.168.4.") == true) {
            // Wifi connected directly to the controller's access point
            connectionSelection.DirectConnection();
        } else {
            connectionSelection.Discovery();
        }
    }

    /**
     * The checks in CheckConnection call exactly one of these four per call, on the caller's
     * thread.
     */
    public interface IConnectionSelection {
        void Apprelay4G();

        void DirectConnection();

        void Discovery();

        void noInternet();
    }
}
