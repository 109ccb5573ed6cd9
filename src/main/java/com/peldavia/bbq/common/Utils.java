/*
 * Static helpers for the device's network address, idle timing, temperature unit labels and
 * progress spinners. getIPAddress uses the Wi-Fi address when the current SSID contains "BBQ-".
 * Otherwise it walks every network interface for the first non-loopback address of the requested
 * family. lastTimeStamp is shared between updatelasttimestamp, which resets it, and
 * measureTimeSinceLastTouch, which reads it.
 */
package com.peldavia.bbq.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.application.MyApplication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class Utils {

    /**
     * Set when the class loads, so before any update the elapsed time counts from the first use of
     * Utils.
     */
    private static long lastTimeStamp = System.nanoTime();

    /**
     * Reads the int low byte first: 0x0101A8C0 gives 192.168.1.1. The 0xFF masks drop sign bits
     * that >> copies in for negative values.
     */
    public static String intToIp(int i) {

        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + ((i >> 24) & 0xFF);
    }

    public static boolean checkConnectedToDesiredWifi(WifiManager wifiManager) {
        boolean result = false;
        WifiInfo wi = wifiManager.getConnectionInfo();
        if (wi != null) {
            String ssid = wi.getSSID();
            // Matches "BBQ-" anywhere in the SSID, so the quotes Android puts around UTF-8 network
            // names do not matter.
            result = ssid.contains("BBQ-");
        }
        Logger(" util","Checking Wifi SSID (true if same): " + result);
        return result;
    }
    /**
     * Strips every leading '0': "007" becomes "7", and "000" becomes the empty string.
     */
    public static String removePrefixedZeroes(String input) {
        while (input.startsWith("0")) {
            input = input.substring(1);
        }
        return input;
    }

    public static String getIPAddress(boolean useIPv4) {
        if(Utils.checkConnectedToDesiredWifi((WifiManager) MyApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE))){
            return getWifiIPAddress(MyApplication.getAppContext());
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cm != null) {
                // Passing null clears any earlier binding of this process to one network, so later
                // traffic follows the system default route again (API 23 and up).
                cm.bindProcessToNetwork(null);
            }
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // Textual IPv6 addresses always contain ':', while IPv4 dotted form never
                        // does.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // For example "fe80::1%wlan0" becomes "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
        } // exceptions are ignored
        // Reached when no interface has an address of the wanted family, or when any exception
        // escapes the scan.
        return "";
    }



    public static long measureTimeSinceLastTouch() {
        // Integer division truncates to whole seconds: 2.9 s of idle time returns 2.
        return (System.nanoTime() - lastTimeStamp) / 1000000000L;
    }

    public static void updatelasttimestamp() {
        lastTimeStamp = System.nanoTime();
    }

    public static String getWifiIPAddress(Context context){
        WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        int ipAddress = wifiInf.getIpAddress();
        // Uses the same low-byte-first order as intToIp.
        String ip = Formatter.formatIpAddress(ipAddress);
        return ip;
    }

    public static void Logger(String title, String line) {
            Log.e(title, line);
    }

    /**
     * A null preference or "0" gives Celsius; any other value, including "", gives Fahrenheit.
     */
    public static String getUnit(String pref) {
            if (pref == null) {
                return "°C";
            } else if (pref.equalsIgnoreCase("0")) {
                return "°C";
            } else {
                return "°F";
            }
    }

    // shows a spinner over the activity until stopprogress
    public static KProgressHUD startprogress(Activity activity) {
        return KProgressHUD.create(activity)
                .show();
    }

    /**
     * Same as startprogress but shows the given text under the spinner.
     */
    public static KProgressHUD startwithlabel(Activity activity, String label) {
        return KProgressHUD.create(activity)
                .setLabel(label)
                .show();
    }

    public static void stopprogress(KProgressHUD progressHUD) {
        // Does nothing for a null or already dismissed HUD, so repeated calls have no effect.
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }
}
