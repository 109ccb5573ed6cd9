/*
 * Loads the app's UI strings and HTML documents from the assets folder, once per process, through
 * a lazily created single instance. The constructor takes the language code from shared
 * preferences, or "en" if none is set, and passes it to readfile. readfile parses the language's
 * JSON table, then loads the three HTML texts, falling back to English files, and finally loads
 * the English table. getlang then resolves a key against the chosen table, then the English table,
 * then the key itself.
 */
package com.peldavia.bbq.common;

import com.peldavia.bbq.application.MyApplication;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Language {

    /**
     * Created on the first getInstacnce call and then reused, so a later language change in
     * preferences is only picked up if readfile is called again.
     */
    private static Language instacnce;
    /**
     * Key-to-text table for the selected language; stays null if its JSON asset fails to open or
     * parse.
     */
    JSONObject object;
    String terms;
    String wifiTerms;
    String form;
    /**
     * English table kept beside the selected one so keys missing from a translation can still be
     * resolved.
     */
    JSONObject justEnglish;

    private Language() {

        if (MyApplication.getSharedPreferences().getCurrentLanguage() == null) {
            readfile("en");
        } else {
            readfile(MyApplication.getSharedPreferences().getCurrentLanguage());
        }
    }

    public static Language getInstacnce() {
        if (instacnce == null) {
            instacnce = new Language();
        }
        return instacnce;
    }

    /**
     * Reads en.json into a buffer sized by available() and decodes it as UTF-8; on any IO or parse
     * error the stack trace is printed and justEnglish keeps its previous value.
     */
    public void ReadEnglish(){
        try {
            InputStream is = MyApplication.getAppContext().getAssets().open("en" + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String jsonString = new String(buffer, "UTF-8");
            justEnglish = new JSONObject(jsonString);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public void readfile(String lang) {
        try {
            InputStream is = MyApplication.getAppContext().getAssets().open(lang + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String jsonString = new String(buffer, "UTF-8");
            object = new JSONObject(jsonString);
            // These loads run only after the language table parsed, because any exception above
            // jumps straight to the catch and skips them.
            readterm(lang);
            readWifiTerms(lang);
            readForm(lang);
            // Loaded even when lang is already "en", so justEnglish is always set after a
            // successful readfile.
            ReadEnglish();

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public void readterm(String value) {

        try {
            InputStream prefer = MyApplication.getAppContext().getAssets().open("aduro_terms_" + value + ".htm");
            int lenght = prefer.available();
            byte[] raw = new byte[lenght];
            prefer.read(raw);
            prefer.close();

            terms = new String(raw, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, such as no terms file for this language, retries with "en", so the
            // user sees English terms instead of null.
            readterm("en");
        }
    }

    public void readWifiTerms(String value) {

        try {
            InputStream prefer = MyApplication.getAppContext().getAssets().open("aduro_terms_" + value + "_wifi.htm");
            int lenght = prefer.available();
            byte[] raw = new byte[lenght];
            prefer.read(raw);
            prefer.close();

            wifiTerms = new String(raw, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            readWifiTerms("en");
        }
    }

    public void readForm(String value) {
        try {
            InputStream prefer = MyApplication.getAppContext().getAssets().open("aduro_personal_" + value + ".htm");
            int lenght = prefer.available();
            byte[] raw = new byte[lenght];
            prefer.read(raw);
            prefer.close();

            form = new String(raw, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            readForm("en");
        }
    }

    public String getTerm() {
        return terms;
    }

    public String getWifiTerms() {
        return wifiTerms;
    }

    public String getFormText() {
        return form;
    }

    /**
     * For a key with no entry in the selected table, the JSONException sends the lookup on to the
     * English table.
     */
    public String getlang(String vlaue) {
        if (object == null) {
            readfile("en");
        }
        try {

            return object.getString(vlaue);

        } catch (JSONException e) {
            e.printStackTrace();
            return getLangFromEnglishOnly(vlaue);
        }
    }

    public String getLangFromEnglishOnly(String vlaue) {
        if (object == null) {
            readfile("en");
        }
        try {

            return justEnglish.getString(vlaue);

        } catch (JSONException e) {
            e.printStackTrace();
            // Returning the key itself means callers always get a non-null string once the English
            // table is loaded.
            return vlaue;
        }
    }
}
