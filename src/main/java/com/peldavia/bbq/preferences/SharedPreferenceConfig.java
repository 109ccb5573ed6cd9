/*
 * Wraps one private SharedPreferences file named by ADURO_SHARED_PREF_NAME and gives typed save
 * and get pairs for app settings: language and its index, terms and Wi-Fi flags, a wake-lock flag,
 * a graphic choice, a timer and three string identifiers. Controller objects and the
 * ControllerSaveModel list are kept as Gson JSON strings and parsed back on read. Each getter
 * supplies its own default when the key is absent, so readers never see a missing value. Most
 * setters use apply(), which updates the in-memory copy at once and writes to disk in the
 * background. Per-item flags use the caller's string itself as the key.
 */
package com.peldavia.bbq.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.models.login.ControllerSaveModel;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferenceConfig {

    /**
     * Opened once in the constructor, and every method reads or edits this same file, so all
     * instances built with the same app context see the same values.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Key strings inside the file; renaming one leaves whatever was saved under the old spelling
     * unreachable.
     */
    private static final String APP_CURRENT_LANG_INDEX = "app_current_language_index";
    private static final String APP_CURRENT_LANG = "app_current_language";
    private static final String ADURO_SHARED_PREF_NAME = "aduro_shared_pref";
    private static final String LOGIN_CREDENTIALS = "login_credentials";
    private static final String CONTROLLER_LIST = "controller_list";
    private static final String WIFI_TERMS_STATUS = "wifi_terms_status";
    private static final String IS_SWAP_WIFI = "is_swap_wifi";
    private static final String INITIAL_TERMS_STATUS = "initial_terms_status";
    private static final String XTEA_Key = "xtea_key";
    private static final String APP_ID = "app_id";
    private static final String STARTUP_ID = "start_up_id";

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public SharedPreferenceConfig(Context context) {
        sharedPreferences = context.getSharedPreferences(ADURO_SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveCurrentLanguage(String appLang) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APP_CURRENT_LANG, appLang);
        editor.apply();
    }

    public String getCurrentLanguage() {
        // Falls back to "en" until saveCurrentLanguage has run.
        return sharedPreferences.getString(APP_CURRENT_LANG, "en");
    }

    /**
     * The index is stored as a string, not an int, which is why the matching getter's default is
     * the string "0".
     */
    public void saveCurrentLanguageindex(String index) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APP_CURRENT_LANG_INDEX, index);
        editor.apply();
    }

    public String getCurrentLanguageindex() {
        return sharedPreferences.getString(APP_CURRENT_LANG_INDEX, "0");
    }

    public void saveLoginController(Controller controller) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // The whole Controller goes in as one JSON string, so each save replaces the previous one
        // entirely.
        editor.putString(LOGIN_CREDENTIALS, gson.toJson(controller));
        editor.apply();
    }

    public Controller getLoginController() {
        Gson gson = new Gson();
        // With nothing saved, the default is the empty string, for which Gson returns null, so
        // callers must handle a null Controller.
        Controller controller = gson.fromJson(sharedPreferences.getString(LOGIN_CREDENTIALS, ""), new TypeToken<Controller>(){}.getType());
        return controller;
    }

    public void saveControllerList(List<ControllerSaveModel> controllerSaveModelList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // A null list serializes to the JSON literal null, which getControllerList turns back into
        // an empty list.
        String json = gson.toJson(controllerSaveModelList);
        editor.putString(CONTROLLER_LIST, json);
        editor.apply();
    }

    public List<ControllerSaveModel> getControllerList() {
        Gson gson = new Gson();
        List<ControllerSaveModel> controllerSaveModelList = gson.fromJson(sharedPreferences.getString(CONTROLLER_LIST, ""), new TypeToken<List<ControllerSaveModel>>(){}.getType());
        // Covers both a missing key, where the empty default parses to null, and a stored JSON
        // null, so callers always get a list.
        if(controllerSaveModelList == null)
            controllerSaveModelList = new ArrayList<>();
        return controllerSaveModelList;
    }

    /**
     * The initial-terms, Wi-Fi terms and Wi-Fi swap flags all default to false, so a fresh install
     * reads as not accepted.
     */
    public void saveInitialTermsStatus(boolean isInitialTermsAccepted) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(INITIAL_TERMS_STATUS, isInitialTermsAccepted);
        editor.apply();
    }

    public boolean getInitialTermsStatus() {
        return sharedPreferences.getBoolean(INITIAL_TERMS_STATUS, false);
    }

    public void saveWifiTermsStatus(boolean isWifiTermsAccepted) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(WIFI_TERMS_STATUS, isWifiTermsAccepted);
        editor.apply();
    }

    public boolean getWifiTermsStatus() {
        return sharedPreferences.getBoolean(WIFI_TERMS_STATUS, false);
    }

    public void saveWifiSwapStatus(boolean isSwapWifiAccepted) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_SWAP_WIFI, isSwapWifiAccepted);
        editor.apply();
    }

    public boolean getWifiSwapStatus() {
        return sharedPreferences.getBoolean(IS_SWAP_WIFI, false);
    }

    /**
     * The uid itself is the key and only true is ever written; getNotificationId therefore reports
     * whether this id was ever saved, and nothing in this class clears it.
     */
    public void saveNotificationid(String uid) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(uid, true);
        editor.apply();
    }
    public boolean getNotificationId(String uid) {
        return sharedPreferences.getBoolean(uid,  false);
    }

    /**
     * Works like saveNotificationid: the string is the key, so the same string passed to either
     * method sets the same entry.
     */
    public void SaveFormFlag(String formperiod){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(formperiod, true);
        editor.apply();
    }

    /**
     * The wake-lock, graphic and timer keys are literals rather than constants, and each getter
     * must repeat the exact spelling.
     */
    public  void saveWakeLock(boolean  status) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setWakeLock", status);
        editor.apply();
    }

    public  void saveGraphic(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("graphic", value);
        editor.apply();
    }

    public  String getGraphic() {
        // Defaults to "new" when never saved.
        return sharedPreferences.getString("graphic",  "new");

    }

    public boolean getWakeLock() {
        return sharedPreferences.getBoolean("setWakeLock",  false);
    }

    public boolean getFormFlag(String formperiod) {
        return sharedPreferences.getBoolean(formperiod,  false);
    }

    public int getTimer() {
        // Defaults to 10 when no timer has been stored.
        return sharedPreferences.getInt("timer",  10);
    }
    public void setTimer(int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("timer", value);
        editor.apply();
    }
    public String getXTEAKey() {
        // Returns the empty string when unset, as getStartupId and getAppId do.
        return sharedPreferences.getString(XTEA_Key,  "");
    }
    public void setXTEAKey(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XTEA_Key, value);
        // commit() blocks until the write finishes, so the value is stored before the method
        // returns; the startup id and app id setters follow the same pattern.
        editor.commit();
        editor.apply();
    }

    public String getStartupId() {
        return sharedPreferences.getString(STARTUP_ID,  "");
    }
    public void setStartupId(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(STARTUP_ID, value);
        editor.commit();
        editor.apply();
    }

    public String getAppId() {
        return sharedPreferences.getString(APP_ID,  "");
    }
    public void setAppID(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APP_ID, value);
        editor.commit();
        editor.apply();
    }
}
