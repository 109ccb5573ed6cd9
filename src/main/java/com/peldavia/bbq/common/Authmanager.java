/*
 * Stores and reads the language choice, a saved Controller and a "second" flag through
 * SharedPrefUtility, which is bound to MyApplication.getAppContext. It therefore works only after
 * MyApplication.onCreate has set that context.
 */
package com.peldavia.bbq.common;

import com.google.gson.Gson;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.models.Controller;

public class  Authmanager {
    private static Authmanager instance;

    /**
     * Lazily creates one shared instance on the first call. The class keeps no state of its own,
     * so every method reads or writes preferences directly.
     */
    public static Authmanager getInstance() {
        if (instance == null) {
            instance = new Authmanager();
        }
        return instance;
    }

    // save the selected language
    public void saveLanguage(String language) {

        SharedPrefUtility.getInstance(MyApplication.getAppContext()).savePrefrences(Constants.lang, language);

    }

    // get the selected language
    public String getLanguage() {
        return SharedPrefUtility.getInstance(MyApplication.getAppContext()).getStringValue(Constants.lang);
    }

    // delete all stored preferences
    public void clearUserData() {

        SharedPrefUtility.getInstance(MyApplication.getAppContext()).clearPreferences();

    }
    // save the controller as JSON
    public void SaveController(Controller controller) {
        // Gson writes the controller's fields out as JSON and GetController reads them back. The
        // Controller fields must stay Gson-compatible, or saved values will not load.
        String pref = new Gson().toJson(controller);
        SharedPrefUtility.getInstance(MyApplication.getAppContext()).savePrefrences(Constants.controllerpref, pref);

    }
    // get the saved controller, or null if none is stored
    public Controller GetController() {
        String value = SharedPrefUtility.getInstance(MyApplication.getAppContext()).getStringValue(Constants.controllerpref);
        Gson gson = new Gson();
        if (value == null)
            return null;
        else
            return gson.fromJson(value, Controller.class);
    }
    /**
     * Reads the boolean under the literal key "second", which is not defined in Constants.
     * setSecondTime must use the exact same spelling.
     */
    public boolean getSecondTime() {

        return SharedPrefUtility.getInstance(MyApplication.getAppContext()).getBooleanValue("second");
    }


    public void setSecondTime(boolean b) {
        SharedPrefUtility.getInstance(MyApplication.getAppContext()).savePrefrences("second", b);
    }
}
