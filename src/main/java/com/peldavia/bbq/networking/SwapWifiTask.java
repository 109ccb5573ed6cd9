/*
 * Moves the phone onto the controller's own Wi-Fi network, named with a BBQ- or RTB- prefix, and
 * checks that it then gets a 192.168.4.x address. doInBackground takes the SSID in strings[0] and
 * a "true"/"false" same-password flag in strings[1]. It returns early when there is no controller,
 * the phone is already on the controller's SSID, or the controller is not an access point;
 * otherwise it calls swapToWifi and polls the SSID. onPostExecute polls the IP on a worker thread
 * and reports onSuccess, onNotFound or onFailed on the main thread. The poll counters are fields
 * shared by doInBackground and checkIp.
 */
package com.peldavia.bbq.networking;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.common.Utils;

public class SwapWifiTask extends AsyncTask<String, Void, AsyncTaskResult<Boolean>> {

    public interface OnTaskCompletedListener {
        void onSuccess();

        void onNotFound();

        void onFailed(Exception e);
    }

    private WifiManager wifiManager;
    private OnTaskCompletedListener listener;
    private static final String TAG = SwapWifiTask.class.getSimpleName();
    /**
     * SSID and IP polls run every 200 ms up to 30 times, about 6 seconds; the IP check needs 4
     * matching reads, and failed SSID waits allow up to 3 re-swaps.
     */
    private int checkCount = 0;
    private int checkSuccessCount = 0;
    private int checkLimit = 30;
    private int checkSuccessLimit = 4;
    private int checkInterval = 200;
    private int swapCount = 0;
    private int swapLimit = 3;
    KProgressHUD progressHUD;

    Activity activity;
    private boolean isShowProgress;
    private ConnectivityManager connectivityManager;
    /**
     * Kept so the Android Q+ request can be replaced on the next swap and released in
     * onPostExecute when the swap failed.
     */
    private ConnectivityManager.NetworkCallback   networkCallback;

    public SwapWifiTask(WifiManager wifiManager, OnTaskCompletedListener listener, Activity activity, boolean showdialog) {
        this.wifiManager = wifiManager;
        this.listener = listener;
        this.activity = activity;
        this.isShowProgress = showdialog;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (isShowProgress) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressHUD = Utils.startwithlabel(activity, Language.getInstacnce().getlang("Swapping_Wifi"));
                }
            });
        }
    }

    @Override
    protected AsyncTaskResult<Boolean> doInBackground(String... strings) {
        Controller x = ControllerConnection.getInstance().getController();
        if (x == null) {
            Log.e(TAG, "Controller was null");
            return new AsyncTaskResult<>(false);
        }

        // Already on this controller's SSID: the swap is skipped, and the true result means
        // onPostExecute still runs the IP check.
        if (wifiManager.getConnectionInfo().getSSID().contains("BBQ-" + ControllerConnection.getInstance().getControllerSerial())) {
            Log.e(TAG, "Current SSID was the same as the desired SSID");
            return new AsyncTaskResult<>(true);
        }

        // With isAccessPoint false no swap is attempted; the result is true, so the IP check still
        // runs.
        if (!ControllerConnection.getInstance().getController().isAccessPoint()) {
            Log.e(TAG, "Controller.isAccessPoint is false");
            return new AsyncTaskResult<>(true);
        }


        try {
            Log.d(TAG, "Swapping Wifi");
            // The first swap can be followed by up to 3 more: each time waitForSsid gives up after
            // about 6 seconds, swapCount rises and swapToWifi runs again, and once swapCount
            // reaches 3 the task returns false without waiting on that last swap.
            swapToWifi(wifiManager, strings[0], "12345678", Boolean.parseBoolean(strings[1]));
            Log.d(TAG, "Swapped");
            while (!waitForSsid()) {
                swapCount++;
                swapToWifi(wifiManager, strings[0], "12345678", Boolean.parseBoolean(strings[1]));
                if (swapCount >= swapLimit) {
                    return new AsyncTaskResult<>(false);
                }
            }
            // Counters are reset only on this path, before checkIp reads them in onPostExecute.
            checkSuccessCount = 0;
            swapCount=0;
            checkCount=0;
            return new AsyncTaskResult<>(true);
        } catch (InterruptedException e) {
            Log.e(TAG, "doInBackground: exception occurred "+e);
            return new AsyncTaskResult<>(e);
        }

    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Boolean> booleanAsyncTaskResult) {
        super.onPostExecute(booleanAsyncTaskResult);
        if (isShowProgress) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.stopprogress(progressHUD);
                }
            });
        }
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The request holds the controller network, so it is released only when the swap failed.
            if (connectivityManager!=null && networkCallback!=null && !Boolean.TRUE.equals(booleanAsyncTaskResult.getResult())){
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }
        // Errors are checked first; only results without an error are unboxed below.
        if (booleanAsyncTaskResult.getError() != null) {
            listener.onFailed(booleanAsyncTaskResult.getError());
        } else if (booleanAsyncTaskResult.getResult()) {
            // checkIp polls for up to six seconds, so it runs off the main thread, and the outcome
            // is handed back to it.
            new Thread(() -> {
                try {
                    if (checkIp()) {
                        // The 3-second delay comes on top of the IP polling before onSuccess fires
                        // on the main thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        }, 3000);
                    } else {
                        // Too few matching reads within the poll budget gives onNotFound, posted
                        // to the main thread.
                        new Handler(Looper.getMainLooper()).post(() -> listener.onNotFound());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            // A false result (no controller, or swaps exhausted) skips the IP check.
            listener.onNotFound();
        }

    }

    /** Polls the SSID every checkInterval ms, at most checkLimit times, until it is a controller network. */
    private boolean waitForSsid() throws InterruptedException {
        for (int i = 0; i < checkLimit; i++) {
            String ssid = wifiManager.getConnectionInfo().getSSID();
            // Any controller prefix counts here, not only this controller's serial.
            if (ssid.contains("BBQ-") || ssid.contains("RTB-")) {
                return true;
            }
            Thread.sleep(checkInterval);
        }
        return false;
    }

    /**
     * Returns true once checkSuccessCount reaches 4 reads with a 192.168.4. address, not
     * necessarily consecutive; checkCount counts polls since its last reset and ends the loop at
     * 30.
     */
    private boolean checkIp() throws InterruptedException {
        do {
            Log.d(TAG, "Checking Ip");
            String ip = com.peldavia.bbq.common.Utils.intToIp(wifiManager.getConnectionInfo().getIpAddress());
            Log.d(TAG, "IP: " + ip);
            if (ip.contains("192.168.4.")) {
                checkSuccessCount++;
                if (checkSuccessCount >= checkSuccessLimit) {
                    return true;
                }
            }
            Thread.sleep(checkInterval);
            checkCount++;
        } while (checkCount < checkLimit);
        return false;
    }

    public void swapToWifi(WifiManager wifiManager, String bbqssid, String password, boolean isPasswordsame) throws InterruptedException {

        String ssid;
        // A bare serial gets the BBQ- prefix, so "1234" becomes "BBQ-1234"; names already starting
        // with BBQ- or containing RTB- pass unchanged.
        if (bbqssid.startsWith("BBQ-") || bbqssid.contains("RTB-")) {
            ssid = bbqssid;
        } else {
            ssid = "BBQ-" + bbqssid;
        }
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE) ;
        // Below Android Q the saved-network API is used; from Q on, a network request with a
        // specifier.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WifiConfiguration wifiConfig = new WifiConfiguration();
            // WifiConfiguration expects the SSID and passphrase in double quotes.
            wifiConfig.SSID = String.format("\"%s\"", ssid);
            // Only BBQ- networks with the same-password flag get WPA/WPA2-PSK with the fixed
            // passphrase; all others are configured as open.
            if (ssid.contains("BBQ-") && isPasswordsame) {
                wifiConfig.preSharedKey = String.format("\"%s\"", password);
                wifiConfig.status = WifiConfiguration.Status.ENABLED;
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            } else {
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            }
            // If the saved list is null nothing is configured, and the caller's SSID polling
            // decides the outcome.
            if (wifiManager.getConfiguredNetworks() != null) {
                int networkID = -1;
                for (WifiConfiguration existingConfig : wifiManager.getConfiguredNetworks()) {
                    // Matching by contains lets a saved quoted entry match the bare name; the
                    // first match is enabled instead of adding a duplicate.
                    if (existingConfig.SSID.contains(ssid)) {
                        networkID = existingConfig.networkId;
                        break;
                    }
                }

                if (networkID == -1) {
                    wifiManager.addNetwork(wifiConfig);
                    // addNetwork's returned id is not kept, so the new entry is found again by its
                    // exact quoted SSID before disconnecting and connecting to it.
                    for (WifiConfiguration i : wifiManager.getConfiguredNetworks()) {
                        if (i.SSID != null && i.SSID.equals("\"" + ssid + "\"")) {
                            wifiManager.disconnect();
                            wifiManager.enableNetwork(i.networkId, true);
                            wifiManager.reconnect();

                            break;
                        }
                    }
                } else {
                    wifiManager.enableNetwork(networkID, true);
                }
            }
        } else {


            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder()
                    .setSsid(ssid);
            // Same rule as the older path: a passphrase only for BBQ- networks with the
            // same-password flag, otherwise an open network is requested.
            if (ssid.contains("BBQ-") && isPasswordsame) {
                specifierBuilder.setWpa2Passphrase(password);
            }
            WifiNetworkSpecifier wifiNetworkSpecifier = specifierBuilder.build();

           NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(wifiNetworkSpecifier)
                    .build();
                // This runs again on every retry swap, so the previous callback is unregistered
                // first to keep only one outstanding request.
                if (networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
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
                        // Binding routes this process's sockets over the controller network once
                        // it comes up.
                        connectivityManager.bindProcessToNetwork(network);

                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                    }

        };
        // requestNetwork returns at once and the connection arrives asynchronously; the SSID
        // polling in doInBackground is what waits for it.
        connectivityManager.requestNetwork(networkRequest, networkCallback);

    }}
}
