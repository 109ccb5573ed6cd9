package com.peldavia.bbq.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Utils;
import com.peldavia.bbq.models.Controller;

import java.util.List;

/**
 * Background task that moves the device onto the controller's access-point Wi-Fi. A true or false
 * result says whether the network was reached, and an error result carries an
 * InterruptedException.
 */
public class SwapWifiTaskForWatchDog extends AsyncTask<String, Void, AsyncTaskResult<Boolean>> {


    private static final String TAG = "SwapWifiTaskForWatchDog";

    public interface OnTaskCompletedListener {
        void onSuccess();

        void onNotFound();

        void onFailed(Exception e);
    }

    private WifiManager wifiManager;

    /**
     * checkIp polls every checkInterval ms and stops after checkLimit polls, so it waits at most
     * 30 × 200 ms = 6 s. It succeeds after checkSuccessLimit matching polls, which need not be
     * consecutive. These counters are reset only when doInBackground sees the target SSID.
     */
    private int checkCount = 0, checkSuccessCount = 0, checkLimit = 30, checkSuccessLimit = 4;
    private int checkInterval = 200;
    /**
     * After the first swap, each SSID check that fails for checkLimit polls triggers another swap
     * until swapCount reaches swapLimit, so one run makes at most 1 + 3 = 4 swap attempts.
     */
    private int swapCount = 0, swapLimit = 3;

    private ConnectivityManager.NetworkCallback networkCallback;
    private ConnectivityManager cm;


    private OnTaskCompletedListener listener;

    public SwapWifiTaskForWatchDog(WifiManager wifiManager, OnTaskCompletedListener listener) {
        this.wifiManager = wifiManager;
        this.listener = listener;

    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected AsyncTaskResult<Boolean> doInBackground(String... strings) {


        Controller controller = ControllerConnection.getInstance().getController();
        if (controller == null) {
            Log.e(TAG, "Controller was null");
            return new AsyncTaskResult<>(false);
        }

        WifiInfo info = wifiManager.getConnectionInfo();

        // The device is already on this controller's network, so no swap happens and the task
        // reports success.
        if (info.getSSID().contains("BBQ-" + ControllerConnection.getInstance().getControllerSerial())) {

            Log.e(TAG, "Current SSID was the same as the desired SSID");
            return new AsyncTaskResult<>(true);
        }
        // Only a controller in access-point mode has a network to join. Otherwise the task reports
        // true without swapping.
        if (!ControllerConnection.getInstance().getController().isAccessPoint()) {
            Log.e(TAG, "Controller.isAccessPoint is false");
            return new AsyncTaskResult<>(true);
        }
        //swap until connected to correct Access Point
        try {
            Log.d(TAG, "Swapping Wifi");
            swapToWifi(wifiManager, strings[0], "12345678");
            Log.d(TAG, "Swapped");
            // Each pass reads the current SSID once. The loop ends on a match or once swapCount
            // reaches swapLimit.
            while (true) {
                for (int i = 0; i < checkLimit && !wifiManager.getConnectionInfo().getSSID().contains("BBQ-"); i++) {
                    Thread.sleep(checkInterval);
                }
                WifiInfo info1 = wifiManager.getConnectionInfo();
                if (info1.getSSID().contains("BBQ-")) {
                    checkSuccessCount = 0;
                    swapCount = 0;
                    checkCount = 0;
                    return new AsyncTaskResult<>(true);
                } else {
                    swapCount++;
                    swapToWifi(wifiManager, strings[0], "12345678");
                }
                if (swapCount >= swapLimit) {
                    return new AsyncTaskResult<>(false);
                }
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "doInBackground: exception occurred " + e);
            return new AsyncTaskResult<>(e);

        }


    }


    @Override
    protected void onPostExecute(AsyncTaskResult<Boolean> result) {
        super.onPostExecute(result);
        // Unregistering also releases the network request made in swapToWifi, so it is done only
        // when the swap failed. The callback exists only after an API 29+ swap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (cm != null) {
                if (networkCallback != null && !Boolean.TRUE.equals(result.getResult())) {
                    cm.unregisterNetworkCallback(networkCallback);
                }
            }
        }
        if (result.getError() != null) {
            listener.onFailed(result.getError());
        } else {
            // onSuccess fires only if checkIp sees the access-point subnet. If checkIp runs out of
            // polls, the network was not found.
            if (result.getResult()) {
                // checkIp polls for up to six seconds, so it runs off the main thread, and the
                // outcome is handed back to it.
                new Thread(() -> {
                    try {
                        if (checkIp()) {
                            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess());
                        } else {
                            new Handler(Looper.getMainLooper()).post(() -> listener.onNotFound());
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();

            } else {
                listener.onNotFound();
            }
        }

    }

    private boolean checkIp() throws InterruptedException {

        String ip;
        while (true) {
            Log.d(TAG, "Checking Ip");
            ip = Utils.intToIp(wifiManager.getConnectionInfo().getIpAddress());
            Log.d(TAG, "IP: " + ip);
            if (ip.contains("192.168.4.")) {
                checkSuccessCount++;
                if (checkSuccessCount >= checkSuccessLimit) {
                    return true;
                }
            }
            Thread.sleep(checkInterval);
            checkCount++;
            if (checkCount >= checkLimit) {
                return false;
            }
        }
    }


    public void swapToWifi(WifiManager wifiManager, String SSID, String password) throws InterruptedException {
        //open wifi connections needs only the SSID
        if(!SSID.startsWith("BBQ-")){
            SSID = "BBQ-" + SSID;
        }
        cm = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Below API 29 the network is added and enabled through WifiManager. From API 29 on, a
        // WifiNetworkSpecifier request is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WifiConfiguration wifiConfig = new WifiConfiguration();
            // WifiConfiguration expects the SSID in double quotes, so BBQ-17 is stored as "BBQ-17"
            // including the quotes.
            wifiConfig.SSID = String.format("\"%s\"", SSID);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            if (configuredNetworks != null) { //before adding a network make sure that it is not already added, so we check this:
                int netId = -1;
                for (WifiConfiguration wifi : configuredNetworks) {
                    // A saved network whose SSID contains this controller's SSID counts as a
                    // match, and the first one found is enabled. The method then returns without the disconnect
                    // and reconnect below.
                    if (wifi.SSID.contains(SSID)) {
                        netId = wifi.networkId;
                        break;
                    }
                }
                if (netId == -1) {
                    wifiManager.addNetwork(wifiConfig); // we add it (so we save the network info) but not essentialy open it
                } else {
                    wifiManager.enableNetwork(netId, true); //a BBQ network is already configured, so we enable it
                    return;
                }
            } else {
                // With no readable list of saved networks, nothing is added and no swap happens.
                return;
            }
            //after the network is added, we search the network info (that we saved above) in the wifi configurations, that are saved into this device:

            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();

            // The list is read again to find the id the system gave the network added above.
            for (WifiConfiguration i : list) {
                if (i.SSID != null && i.SSID.equals("\"" + SSID + "\"")) { // wifi ID is always between quotes in configuration
                    wifiManager.disconnect();
                    wifiManager.enableNetwork(i.networkId, true); //we activate the wifi we searched for 
                    wifiManager.reconnect();
                    break;
                }
            }
        } else {
            WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder()
                    .setSsid(SSID)
                    .build();

            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(wifiNetworkSpecifier)
                    .build();

            if (networkCallback != null) {
                cm.unregisterNetworkCallback(networkCallback);
            }
            networkCallback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                }

                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                }


                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);

                    // Binding the whole process makes the app's sockets use the access-point
                    // network.
                    cm.bindProcessToNetwork(network);

                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                }
            };

            // The request stays active until the next swap or a failed onPostExecute unregisters
            // networkCallback.
            cm.requestNetwork(networkRequest, networkCallback);


        }

    }

}
