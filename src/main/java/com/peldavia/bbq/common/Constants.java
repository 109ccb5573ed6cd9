/*
 * Collects shared static values: preference keys, Wi-Fi and network settings, screen names, graph
 * index lists, mutable flags, and helpers for the app ID and interval timing. Most fields are
 * public, static and mutable, so any class can change them. Only isInGraphView and currentLang
 * have locking accessors. getAppId and setAppId go through MyApplication.getSharedPreferences, so
 * they need MyApplication.onCreate to have run first.
 */
package com.peldavia.bbq.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldavia.bbq.application.MyApplication;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.RandomStringUtils;

public class Constants {
    /**
     * Preference key under which Authmanager.saveLanguage and getLanguage store the selected
     * language.
     */
    public static final String lang="lang";
    public static final String controllerpref="controller";
    /**
     * MyApplication's network receiver tests this prefix and SSID_PREFIX with contains().
     * CONTROLLER_SSID holds the same literal.
     */
    public static final String CONTROLLER_SSID_PREFIX = "BBQ-";
    public static final String FILE_NAME_SHARED_PREF = "bbqapp";
    public static final String CONTROLLER_SSID = "BBQ-";
    public static final String WIFI_PASSWORD = "12345678";
    public static final String IP_MODULE = "192.168.4.1";
    public static final String SSID_PREFIX = "RTB-";
    public static final String URL_CONTROLLER_INFO = "https://appdownload.vendor.example/v13info.php";
    public static final String URL_UPDATE_DOWNLOAD = "https://appdownload.vendor.example/v13download.php?serial=";

    public static final String SCREEN_MAIN = "Front";
    public static final String SCREEN_HOPPER = "Hopper";
    public static final String SCREEN_BOILER = "Boiler Setup";
    public static final String SCREEN_AIRFLOW = "Airflow Setup";
    public static final String SCREEN_DHW_TIMER = "dhw_timer";
    public static final String SCREEN_SETTINGS = "Settings";
    public static final String SCREEN_MANUAL = "Settings - Manual";
    public static final String SCREEN_CLEANING_TIMER = "Compressor Cleaning Timer";
    public static final String SCREEN_BOILER_TIMER = "Boiler Timer";
    public static final String SCREEN_SUN = "Sun";
    public static final String SCREEN_PUMP = "Pump";
    public static final String SCREEN_FAN = "Fan";
    public static final String SCREEN_REGULATION = "Boiler Regulation";
    public static final String SCREEN_OXYGEN = "Oxygen Setup";
    public static final String SCREEN_IGNITER = "Igniter";
    public static final String SCREEN_MAIL = "Notifications";
    public static final String SCREEN_ADVANCED = "Settings - Advanced";
    public static final String SCREEN_WEATHER = "Weather";
    public static final String SCREEN_WEATHER2 = "Weather Zone 2";
    public static final String SCREEN_EVENTS = "Events";
    public static final String SCREEN_CLEANING = "Cleaning Setup";
    public static final String SCREEN_DHW = "dhw";
    public static final String SCREEN_CHARTS = "Charts";
    public static final String SCREEN_CHARTS_WEATHER = "Charts Weather";
    public static final String SCREEN_SCREEN = "Settings - Screen";
    public static final String SCREEN_CONSUMPTION_HOURS = "Consumption Hours";
    public static final String SCREEN_CONSUMPTION_DAYS = "Consumption Days";
    public static final String SCREEN_CONSUMPTION_MONTH = "Consumption Months";
    public static final String SCREEN_CONSUMPTION_YEARS = "Consumption Years";


    public static String language = "lang_uk";
    public static String languageNameEnglise = "lang_uk";
    public static String prefLanguage = "lang";
    public static String prefLanguageChecksum = "checksum";
    public static int version = 2;

    /**
     * Boxed Boolean. getIsInGraphView unboxes it under graphLock, whereas GraphDebug has no
     * accessor or lock.
     */
    public static Boolean GraphDebug = false;
    public static Boolean isInGraphView = false;

    public static boolean uploadLogs = false;


    /**
     * Plain unsynchronized write. lastTouched holds the time the class was initialised, in
     * milliseconds since the epoch, until this is first called.
     */
    public static void setLastTouched(long lastTouched) {
        Constants.lastTouched = lastTouched;
    }

    public static String currentLang = "";
    /**
     * Static synchronized, so this pair locks Constants.class. That is a different monitor from
     * graphLock, so the two accessor pairs never block each other.
     */
    public synchronized static String getCurrentLang() {
        return currentLang;
    }

    public synchronized static void setCurrentLang(String currentLang) {
        Constants.currentLang = currentLang;
    }

    public static long lastTouched = new Date().getTime();


    /**
     * graphLock is declared further down, but as a static initializer it is set during class
     * initialisation, before any of these methods can run.
     */
    public static boolean getIsInGraphView() {
        synchronized (graphLock) {
            return isInGraphView;
        }
    }

    public static void setIsInGraphView(boolean isInGraphView) {
        synchronized (graphLock) {
            Constants.isInGraphView = isInGraphView;
        }
    }

    /**
     * Reference point for measureTimeSinceLastTimeStamp. It is taken from System.nanoTime at class
     * initialisation and moved forward on every call.
     */
    private static long lastTimeStamp = System.nanoTime();
    private static Object graphLock = new Object();

    /**
     * Each graph index getter builds a new array per call, so a caller may change its copy without
     * affecting later calls.
     */
    public static int[] getGraph1Indexes(int v) {
        return new int[] { 1, 2, 47, 9, 17, 12, 55, 56, 57, 19, 10, 28, 3, 18, 13,44, 58, 61,62,48};
    }

    public static int[] getGraphIndexesBoiler1() {
        return new int[] { 17, 18, 13, 1, 2, 10, 3, 4, 19, 12, 59, 29, 101, 60, 61, 44, 28, 9, 48,5};
    }

    public static int[] getGraphIndexsHopper2() {
        return new int[] { 58, 8, 52, 53, 54};
    }

    public static int[] getGraphIndexsWeather3() {
        return new int[] { 27, 35, 40, 21, 23, 31, 41, 43, 37, 38, 36 };
    }

    public static int[] getGraphIndexsSun4() {
        return new int[] { 30, 24, 33, 14 , 34, 4, 25};
    }

    // Indexed for the airflow graphs
    public static int[] getAirGraph1Indexes() {
        return new int[] { 1, 2, 9, 17, 12, 55, 56, 57, 19, 10, 28, 18, 44, 58 };
    }

    public static int[] getGraph2Indexes() {
        return new int[] { 42, 43, 23, 37, 40, 41, 31, 38, 21, 36, 32, 39, 30, 24, 14, 33, 34, 25, 27, 35 };
    }
    public static int[] getAirGraph2Indexes() {
        return new int[] { 5, 27, 35 };
    }

    /**
     * Returns two notice lines. showUpdateInfo prefixes each with " - " and appends a newline.
     */
    public static String[] getUpdates() {
        return new String[] {
                "Se www.vendor.example for information om denne opdatering.",
                "See www.vendor-world.example for information about this update."
        };
    }

    /**
     * Returns the milliseconds since the previous call, or since class initialisation on the first
     * call, and resets the reference point. Integer division truncates, so a gap of 2,999,999 ns
     * gives 2 ms.
     */
    public static long measureTimeSinceLastTimeStamp() {
        long now = System.nanoTime();
        long nanosDiff = now - lastTimeStamp;
        lastTimeStamp = now;
        return nanosDiff / (1000 * 1000);
    }

    /**
     * Signal-strength bounds in dBm: -100 is the weak end and -55 the strong end.
     */
    public static int MIN_RSSI=-100;
    public static int MAX_RSSI=-55;

    public static boolean loggingEnabled = true;


    public static String v7PackageName = "com.peldavia.v7pelletburner";


    /**
     * Lazily creates the ID. When the stored ID equals "", a new 12-letter ID is generated and
     * saved. The stored value is then read back, so later calls return the same ID until setAppId
     * replaces it.
     */
    public static String getAppId(){
        if (MyApplication.getSharedPreferences().getAppId().equals(""))
            MyApplication.getSharedPreferences().setAppID(createAppId());

        return  MyApplication.getSharedPreferences().getAppId();

    }

    /**
     * randomAlphabetic(12) draws 12 characters from a-z and A-Z. The result is not checked against
     * earlier IDs.
     */
    public static String createAppId() {
        return RandomStringUtils.randomAlphabetic(12);
    }

    /**
     * Overwrites the stored ID directly. getAppId then returns this value and generates a new one
     * only if the stored value equals "".
     */
    public static void setAppId(String appId){
        MyApplication.getSharedPreferences().setAppID(appId);
    }

    /**
     * Builds a ScrollView holding a vertical LinearLayout with one TextView per getUpdates line.
     * setPadding takes pixels, so the padding is 8 px, not 8 dp.
     */
    public static void showUpdateInfo (Context activity, String information) {
        AlertDialog.Builder updateInfoBuilder = new AlertDialog.Builder(activity);

        ScrollView sv = new ScrollView(activity);
        sv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setPadding(8, 8, 8, 8);
        layout.setOrientation(LinearLayout.VERTICAL);
        sv.addView(layout);

        String[] info = getUpdates();
        for (String s : info) {
            TextView tv = new TextView(activity);
            tv.setText(" - " + s + "\n");
            layout.addView(tv);
        }
        // The builder and views are created, but no dialog is shown
    }

    /**
     * Returns a new array of setting keys on each call. boiler.diff_over and hot_water.diff_under
     * also exist as constants in IControllerConstants, but this list repeats them as literals.
     */
    public static String[] differenceCovertCelsiusToFahrenheit() {
        return new String[] {
                "boiler.diff_under",
                "boiler.diff_over",
                "boiler.reduction",
                "regulation.dhw_setpoint_addition",
                "hot_water.diff_under",
                "sun.pump_start_diff",
                "sun.pump_stop_diff",
                "boiler.ext_stop_diff"
        };
    }

    /**
     * Unlike the other members this field is not static, so each Constants instance has its own
     * flag, starting at false.
     */
    public AtomicBoolean isDownloadingApk = new AtomicBoolean(false);

}
