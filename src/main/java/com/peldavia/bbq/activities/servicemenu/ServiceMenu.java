/*
 * Shows a service settings screen with seven collapsible sections whose rows start dimmed and
 * disabled until the lock icon is tapped, at which point enableAll turns them on. Tapping a value
 * row stores its value view in currentvaluechanging and starts getminmax, which asks
 * ControllerConnection for that key's allowed range on a worker thread and then opens
 * buildDialogue on the main thread with the row's current text prefilled. Saving from the dialog
 * runs setminmax, which writes the value to the controller and, on success, copies the typed text
 * into the stored view and dismisses alertDialog; the screen-lock timer row skips the controller
 * and keeps its value in shared preferences. The fields currentvaluechanging and alertDialog tie
 * one tap to its dialog and its write, so each new tap replaces what the previous one set. The
 * screen also registers a Wi-Fi scan receiver in onCreate, releases it in onPause, and hands off
 * to the manual and firmware screens by starting them and finishing itself.
 */
package com.peldavia.bbq.activities.servicemenu;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.manual.Manual_Activity;
import com.peldavia.bbq.activities.pushfirmware.PushFirmware;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.common.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every tap target registers this activity as its listener, so all clicks arrive in the single
 * onClick below, which tells them apart by comparing view references rather than ids.
 */
public class ServiceMenu extends AppCompatActivity implements View.OnClickListener {

    ImageView ivCloseSetupWifi;
    /**
     * Section header labels; closeAll resets each to white, and onClick turns the one being opened
     * to mainBoxBlue.
     */
    TextView lock, readonly, ignition, auger, fanspeed, cleaning, cosensor, manual, misc;
    /**
     * Expand markers beside each header, showing "+" while the section is collapsed and "-" while
     * it is open.
     */
    TextView ignitionplus, augerplus, fanspeedplus, cleaningplus, cosensorplus, maunalplus, miscplus;
    /**
     * Header rows that receive the tap which toggles their section; onClick compares the clicked
     * view against each of them by reference.
     */
    RelativeLayout ignitionTouch, augerTouch, fanspeedTouch, cleaningTouch, cosensorTouch, maunalTouch, miscTouch;
    /**
     * Containers of each section's rows: closeAll sets their visibility to GONE, and disableAll
     * and enableAll walk their direct children to turn the rows off or on and change the
     * container's alpha.
     */
    LinearLayout ignitionSubMenu, augerSubMenu, fanspeedSubMenu, cleaningSubMenu, cosensorSubMenu, maunalSubMenu, miscSubMenu;

    //ignition
    TextView Electricignitionfuel, Electricignitioneffect, FanLevel1, FanLevel2, FanLevel3;
    /**
     * Tappable rows of the ignition section; each opens the range dialog for one controller key
     * through getminmax.
     */
    RelativeLayout ElectricignitionfuelTouch, ElectricignitioneffectTouch, Fanlevel1Touch, Fanlevel2Touch, Fanlevel3Touch;
    /**
     * Value views whose text is both what the user sees and the starting value handed to the
     * dialog, where only its first number is prefilled.
     */
    TextView ElectricignitionfuelValue, ElectricignitioneffectValue, FanLevel1Value, FanLevel2Value, FanLevel3Value;

    //auger
    TextView augerlevel1, augerlevel2, augerlevel3;
    TextView somkelevel1, somkelevel2, somkelevel3, somkelevel4;
    TextView woodburningtemp;
    /**
     * Tappable rows of the section headed by the "General" label; somkelevel3Touch opens the
     * screen-lock timer dialog instead of making a controller request.
     */
    RelativeLayout augerlevel1Touch, augerlevel2Touch, augerlevel3Touch, somkelevel1Touch, somkelevel2Touch, somkelevel3Touch,somkelevel4Touch, woodburningtempTouch;
    /**
     * Value views for those rows; shaftValue shows the general.operation_heat value, and
     * shaftTempText is the label placed beside it.
     */
    TextView augerlevel1Value, augerlevel2Value, augerlevel3Value, somkelevel1Value, somkelevel2Value, somkelevel3Value,shaftValue,shaftTempText, somkelevel4Value;
    /**
     * Tap target for shaftValue, wired to the general.operation_heat key in onClick.
     */
    RelativeLayout shaftValueTouch;
    /**
     * Value view for the boiler.min_return row; getboiler fills it with a °C suffix.
     */
    TextView woodburningtempValue;

    //fanspeed
    TextView fanspeedSubMenu1, fanspeedSubMenu2, fanspeedSubMenu3;
    /**
     * Tappable fan rows, mapped in onClick to fan.speed_10, fan.speed_50 and fan.speed_100.
     */
    RelativeLayout fanspeedSubMenu1Touch, fanspeedSubMenu2Touch, fanspeedSubMenu3Touch;
    /**
     * Fan value views that getfan fills with a "%" suffix and setminmax overwrites with the bare
     * saved number.
     */
    TextView fanspeedSubMenu1Value, fanspeedSubMenu2Value, fanspeedSubMenu3Value;

    //cleaning
    TextView cleaning_fan_period;
    TextView cleaning_fan_time;
    TextView cleaning_fan_speed;
    /**
     * Tappable cleaning rows for the cleaning.fan_period, cleaning.fan_time and cleaning.fan_speed
     * keys.
     */
    RelativeLayout cleaning_fan_periodTouch, cleaning_fan_timeTouch, cleaning_fan_speedTouch;
    /**
     * Cleaning value views; getcleaning appends "min", "sec" and "%" respectively.
     */
    TextView cleaning_fan_periodValue, cleaning_fan_timeValue, cleaning_fan_speedValue;

    //Cosensor
    TextView sensor_pressure_t7;
    TextView sensor_comp_period;
    TextView sensor_valve_period;
    /**
     * Rows of the sensor section; the two period rows write under the cleaning group in onClick.
     */
    RelativeLayout sensor_pressure_t7Touch, sensor_comp_periodTouch, sensor_valve_periodTouch;
    /**
     * Sensor value views; the pressure view is filled in getcleaning from the front data, not from
     * the cleaning read.
     */
    TextView sensor_pressure_t7Value, sensor_comp_periodValue, sensor_valve_periodValue;

    // manual
    TextView open_manual_mode, manualText;
    /**
     * Tap target that leaves this screen for Manual_Activity.
     */
    RelativeLayout open_manual_modeTouch;
    TextView push_firmware, push_firmwareValue;
    /**
     * Tap target that leaves this screen for PushFirmware.
     */
    RelativeLayout push_firmwareTouch;

    /**
     * Main-thread handler whose only action is resetting i to 0 when a message with what == 100
     * arrives.
     */
    Handler handler;

    /**
     * Counter cleared by handler on message 100.
     */
    int i = 0;

    /**
     * The dialog most recently built by buildDialogue; Save, Cancel and a successful setminmax
     * dismiss whichever dialog this holds, so building a new one changes what they close.
     */
    AlertDialog alertDialog;
    /**
     * Result of the ignition.* read in getIgnition, keyed by name without the group prefix, such
     * as "fan_10".
     */
    Map<String, String> ignitionValues;
    /**
     * Result of the auger.* read in getauger, keyed as "auger_10", "auger_50" and "auger_100".
     */
    Map<String, String> augerValues;
    /**
     * Result of the fan.* read in getfan, keyed as "speed_10", "speed_50" and "speed_100".
     */
    Map<String, String> fanValues;
    /**
     * Results of the boiler.* and cleaning.* reads; fields rather than locals so the runnables
     * posted from doInBackground can read them.
     */
    Map<String, String> boilerValues, cleaningValues;
    /**
     * The value view that the open dialog edits; onClick sets it before any request starts, and
     * setminmax and the timer save write the new text into it.
     */
    TextView currentvaluechanging;

    /**
     * Taken in onCreate and used for scans, scan results and the current connection's SSID.
     */
    WifiManager wifiManager;
    /**
     * Receiver registered in onCreate and unregistered in onPause.
     */
    BroadcastReceiver wifiScanReceiver;



    /**
     * Order matters: the layout must be set before init looks up views, and init must run before
     * disableAll, which reads the submenu fields that init assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_menu);
        init();
        // The first ignition row is disabled ahead of disableAll, which disables it again along
        // with every other row.
        ignitionSubMenu.getChildAt(0).setEnabled(false);
        // A Handler built without a Looper binds to the calling thread's looper, here the main
        // thread, so handleMessage runs on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    i = 0;
                }
            }
        };
        // Every row starts inert and dimmed; only the lock branch of onClick calls enableAll.
        disableAll();
        // The service is fetched through the application context, so the WifiManager is not tied
        // to this activity instance.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Receives SCAN_RESULTS_AVAILABLE_ACTION broadcasts from the system while it is
        // registered.
        wifiScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registered only here in onCreate; onPause unregisters it, and the catch there covers a
        // later pause where it is already gone.
        registerReceiver(wifiScanReceiver, intentFilter);
        // startScan only requests a scan; completion is reported through the broadcast that the
        // receiver above listens for.
        wifiManager.startScan();
    }

    /**
     * Looks up every view, writes localized labels from Language, and registers this activity as
     * the click listener of each tap target. Value views stay empty unless front data or shared
     * preferences supply text at this point. The lookups must come before closeAll, disableAll and
     * any onClick, since all of them dereference these fields.
     */
    private void init() {

        ivCloseSetupWifi = findViewById(R.id.ivCloseSetupWifi);
        ivCloseSetupWifi.setOnClickListener(this);

        // The lock label uses the bundled icon font asset, so its text and the unlock string set
        // later in onClick render as glyphs of that font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        lock = findViewById(R.id.lock);
        lock.setTypeface(typeface);
        lock.setOnClickListener(this);

        readonly = findViewById(R.id.readonly);
        // Each label text comes from Language by key; the header over the auger fields uses the
        // "General" key.
        readonly.setText(Language.getInstacnce().getlang("setting_readOnly"));
        ignition = findViewById(R.id.ignition);
        ignition.setText(Language.getInstacnce().getlang("ignition_header"));
        auger = findViewById(R.id.auger);
        auger.setText(Language.getInstacnce().getlang("General"));
        fanspeed = findViewById(R.id.fanspeed);
        fanspeed.setText(Language.getInstacnce().getlang("fan_header"));
        cleaning = findViewById(R.id.cleaning);
        cleaning.setText(Language.getInstacnce().getlang("cleaning_header"));
        cosensor = findViewById(R.id.cosensor);
        cosensor.setText(Language.getInstacnce().getlang("sensor_header"));
        manual = findViewById(R.id.manual);
        manual.setText(Language.getInstacnce().getlang("manual_header"));
        misc = findViewById(R.id.misc);
        misc.setText(Language.getInstacnce().getlang("misc"));

        // Markers are looked up before closeAll runs below, because closeAll writes "+" into every
        // one of them.
        ignitionplus = findViewById(R.id.ignitionplus);
        augerplus = findViewById(R.id.augerplus);
        fanspeedplus = findViewById(R.id.fanspeedplus);
        cleaningplus = findViewById(R.id.cleaningplus);
        cosensorplus = findViewById(R.id.cosensorplus);
        maunalplus = findViewById(R.id.manualplus);
        miscplus = findViewById(R.id.miscplus);

        ignitionTouch = findViewById(R.id.ignitionTouch);
        ignitionTouch.setOnClickListener(this);
        augerTouch = findViewById(R.id.augerTouch);
        augerTouch.setOnClickListener(this);
        fanspeedTouch = findViewById(R.id.fanspeedTouch);
        fanspeedTouch.setOnClickListener(this);
        cleaningTouch = findViewById(R.id.cleaningTouch);
        cleaningTouch.setOnClickListener(this);
        cosensorTouch = findViewById(R.id.cosensorTouch);
        cosensorTouch.setOnClickListener(this);
        maunalTouch = findViewById(R.id.manualTouch);
        maunalTouch.setOnClickListener(this);
        miscTouch = findViewById(R.id.miscTouch);
        miscTouch.setOnClickListener(this);

        // Submenus must also be assigned before closeAll, which hides them.
        ignitionSubMenu = findViewById(R.id.ignitionSubMenu);
        augerSubMenu = findViewById(R.id.augerSubMenu);
        fanspeedSubMenu = findViewById(R.id.fanspeedSubMenu);
        cleaningSubMenu = findViewById(R.id.cleaningSubMenu);
        cosensorSubMenu = findViewById(R.id.cosensorSubMenu);
        maunalSubMenu = findViewById(R.id.manualSubMenu);
        miscSubMenu = findViewById(R.id.miscSubMenu);
        // Called here in the middle of init because it touches only the headers, markers and
        // submenus found above; the rows below are not needed yet. Every section therefore starts
        // collapsed with a "+" marker.
        closeAll();

        Electricignitionfuel = findViewById(R.id.Electricignitionfuel);
        // Row labels are the localized text followed by a fixed suffix; the suffix is plain text
        // and is not read from the controller.
        Electricignitionfuel.setText(Language.getInstacnce().getlang("power_duration_ignition") + "(%)");
        Electricignitioneffect = findViewById(R.id.Electricignitioneffect);
        Electricignitioneffect.setText(Language.getInstacnce().getlang("ignition_power")
                .concat("(75%)"));
        shaftTempText = findViewById(R.id.shaftTempText);
        shaftTempText.setText(Language.getInstacnce().getlang("power_duration_operation"));
        FanLevel1 = findViewById(R.id.Fanlevel1);
        FanLevel1.setText(Language.getInstacnce().getlang("ignition_fan_10")
                .concat("(100%)"));
        FanLevel2 = findViewById(R.id.Fanlevel2);
        FanLevel2.setText(Language.getInstacnce().getlang("ignition_fan_50")
                .concat("(100%)"));
        FanLevel3 = findViewById(R.id.Fanlevel3);
        FanLevel3.setText(Language.getInstacnce().getlang("ignition_fan_100")
                .concat("(100%)"));
        // ElectricignitionfuelValue and shaftValue show values only when the controller has front
        // data.
        ElectricignitionfuelValue = findViewById(R.id.ElectricignitionfuelValue);
        shaftValue = findViewById(R.id.shaftValue);
        if (ControllerConnection.getInstance().getFrontdata() != null) {
            ElectricignitionfuelValue.setText((CharSequence) ControllerConnection.getInstance().getFrontdata().get("general.ignition_heat"));
            shaftValue.setText((CharSequence) ControllerConnection.getInstance().getFrontdata().get("general.operation_heat"));
        }

        ElectricignitioneffectValue = findViewById(R.id.ElectricignitioneffectValue);
        FanLevel1Value = findViewById(R.id.Fanlevel1Value);
        FanLevel2Value = findViewById(R.id.Fanlevel2Value);
        FanLevel3Value = findViewById(R.id.Fanlevel3Value);

        ElectricignitionfuelTouch = findViewById(R.id.ElectricignitionfuelTouch);
        ElectricignitionfuelTouch.setOnClickListener(this);
        shaftValueTouch = findViewById(R.id.shaftValueTouch);
        shaftValueTouch.setOnClickListener(this);
        ElectricignitioneffectTouch = findViewById(R.id.ElectricignitioneffectTouch);
        ElectricignitioneffectTouch.setOnClickListener(this);
        Fanlevel1Touch = findViewById(R.id.Fanlevel1Touch);
        Fanlevel1Touch.setOnClickListener(this);
        Fanlevel2Touch = findViewById(R.id.Fanlevel2Touch);
        Fanlevel2Touch.setOnClickListener(this);
        Fanlevel3Touch = findViewById(R.id.Fanlevel3Touch);
        Fanlevel3Touch.setOnClickListener(this);

        // The auger fields carry the General rows: shutdown time, shaft alarm and the two gains,
        // each with its own fixed suffix.
        augerlevel1 = findViewById(R.id.augerlevel1);
        augerlevel1.setText(Language.getInstacnce().getlang("shutdown_time").concat("(S)"));

        augerlevel2 = findViewById(R.id.augerlevel2);
        augerlevel2.setText(Language.getInstacnce().getlang("Shaft_alarm").concat("(\u00B0C)"));
        augerlevel3 = findViewById(R.id.augerlevel3);
        augerlevel3.setText(Language.getInstacnce().getlang("Gain_P").concat(""));
        somkelevel1 = findViewById(R.id.somkelevel1);
        somkelevel1.setText(Language.getInstacnce().getlang("Gain_I").concat(""));
        somkelevel2 = findViewById(R.id.somkelevel2);
        somkelevel2.setText(Language.getInstacnce().getlang("Fan_shutdown").concat("(%)"));
        somkelevel3 = findViewById(R.id.somkelevel3);
        somkelevel3.setText(Language.getInstacnce().getlang("screen_lock"));
        somkelevel4 = findViewById(R.id.somkelevel4);
        somkelevel4.setText(Language.getInstacnce().getlang("Auger Shutdown"));
        // This label sits in the General section but its row edits boiler.min_return.
        woodburningtemp = findViewById(R.id.woodburningtemp);
        woodburningtemp.setText(Language.getInstacnce().getlang("smoke_min_return")
                .concat("(280\u00B0C)"));
        // Same rule: these auger and general value views show values only when front data is
        // present.
        augerlevel1Value = findViewById(R.id.augerlevel1value);
        augerlevel2Value = findViewById(R.id.augerlevel2Value);
        augerlevel3Value = findViewById(R.id.augerlevel3Value);
        somkelevel1Value = findViewById(R.id.somkelevel1Value);
        somkelevel2Value = findViewById(R.id.somkelevel2Value);
        somkelevel4Value = findViewById(R.id.somkelevel4Value);
        if (ControllerConnection.getInstance().getFrontdata() != null) {

            augerlevel1Value.setText((CharSequence) ControllerConnection.getInstance().getFrontdata().get("general.shutdown_time"));
            augerlevel2Value.setText((CharSequence) ControllerConnection.getInstance().getFrontdata().get("general.shaft_alarm"));
            augerlevel3Value.setText((CharSequence) ControllerConnection.getInstance().getFrontdata().get("general.gain_p"));
            somkelevel1Value.setText((CharSequence) ControllerConnection.getInstance().getFrontdata().get("general.gain_i"));
            somkelevel2Value.setText((CharSequence) ControllerConnection.getInstance().getFrontdata().get("general.fan_shutdown"));
            somkelevel4Value.setText((CharSequence) ControllerConnection.getInstance().getFrontdata().get("general.auger_shutdown"));
        }
        somkelevel3Value = findViewById(R.id.somkelevel3Value);
        // The screen-lock timer comes from shared preferences, not the controller; appending ""
        // turns the int into its decimal text, so 60 becomes "60".
        somkelevel3Value.setText(MyApplication.getSharedPreferences().getTimer() + "");
        woodburningtempValue = findViewById(R.id.woodburningtempValue);

        augerlevel1Touch = findViewById(R.id.augerlevel1Touch);
        augerlevel1Touch.setOnClickListener(this);
        augerlevel2Touch = findViewById(R.id.augerlevel2Touch);
        augerlevel2Touch.setOnClickListener(this);
        augerlevel3Touch = findViewById(R.id.augerlevel3Touch);
        augerlevel3Touch.setOnClickListener(this);
        somkelevel1Touch = findViewById(R.id.somkelevel1Touch);
        somkelevel1Touch.setOnClickListener(this);
        somkelevel2Touch = findViewById(R.id.somkelevel2Touch);
        somkelevel2Touch.setOnClickListener(this);
        somkelevel3Touch = findViewById(R.id.somkelevel3Touch);
        somkelevel3Touch.setOnClickListener(this);
        somkelevel4Touch = findViewById(R.id.somkelevel4Touch);
        somkelevel4Touch.setOnClickListener(this);
        woodburningtempTouch = findViewById(R.id.woodburningtempTouch);
        woodburningtempTouch.setOnClickListener(this);

        // Fan labels get the same localized-text-plus-suffix treatment as the ignition rows.
        fanspeedSubMenu1 = findViewById(R.id.fanspeedSubMenu1);
        fanspeedSubMenu1.setText(Language.getInstacnce().getlang("fan_speed_10")
                .concat("(40%)"));
        fanspeedSubMenu2 = findViewById(R.id.fanspeedSubMenu2);
        fanspeedSubMenu2.setText(Language.getInstacnce().getlang("fan_speed_50")
                .concat("(55%)"));
        fanspeedSubMenu3 = findViewById(R.id.fanspeedSubMenu3);
        fanspeedSubMenu3.setText(Language.getInstacnce().getlang("fan_speed_100")
                .concat(" (80%)"));

        fanspeedSubMenu1Value = findViewById(R.id.fanspeedSubMenu1Value);
        fanspeedSubMenu2Value = findViewById(R.id.fanspeedSubMenu2Value);
        fanspeedSubMenu3Value = findViewById(R.id.fanspeedSubMenu3Value);

        fanspeedSubMenu1Touch = findViewById(R.id.fanspeedSubMenu1Touch);
        fanspeedSubMenu1Touch.setOnClickListener(this);
        fanspeedSubMenu2Touch = findViewById(R.id.fanspeedSubMenu2Touch);
        fanspeedSubMenu2Touch.setOnClickListener(this);
        fanspeedSubMenu3Touch = findViewById(R.id.fanspeedSubMenu3Touch);
        fanspeedSubMenu3Touch.setOnClickListener(this);

        // Cleaning labels: the suffixes give units in text only, and the values read later carry
        // their own units.
        cleaning_fan_period = findViewById(R.id.cleaning_fan_period);
        cleaning_fan_period.setText(Language.getInstacnce().getlang("cleaning_fan_period")
                .concat("(6 min)"));
        cleaning_fan_time = findViewById(R.id.cleaning_fan_time);
        cleaning_fan_time.setText(Language.getInstacnce().getlang("cleaning_fan_time")
                .concat("(8 sec)"));
        cleaning_fan_speed = findViewById(R.id.cleaning_fan_speed);
        cleaning_fan_speed.setText(Language.getInstacnce().getlang("cleaning_fan_speed")
                .concat("(100%)"));

        cleaning_fan_periodValue = findViewById(R.id.cleaning_fan_periodValue);
        cleaning_fan_timeValue = findViewById(R.id.cleaning_fan_timeVale);
        cleaning_fan_speedValue = findViewById(R.id.cleaning_fan_speedValue);

        cleaning_fan_periodTouch = findViewById(R.id.cleaning_fan_periodTouch);
        cleaning_fan_periodTouch.setOnClickListener(this);
        cleaning_fan_timeTouch = findViewById(R.id.cleaning_fan_timeTouch);
        cleaning_fan_timeTouch.setOnClickListener(this);
        cleaning_fan_speedTouch = findViewById(R.id.cleaning_fan_speedTouch);
        cleaning_fan_speedTouch.setOnClickListener(this);

        // The pressure label has no suffix; its value is derived from front data in getcleaning.
        sensor_pressure_t7 = findViewById(R.id.sensor_pressure_t7);
        sensor_pressure_t7.setText(Language.getInstacnce().getlang("sensor_pressure_t7"));
        sensor_comp_period = findViewById(R.id.sensor_comp_period);
        sensor_comp_period.setText(Language.getInstacnce().getlang("sensor_comp_period")
                .concat("(850)"));
        sensor_valve_period = findViewById(R.id.sensor_valve_period);
        sensor_valve_period.setText(Language.getInstacnce().getlang("sensor_valve_period")
                .concat("(900)"));

        sensor_pressure_t7Value = findViewById(R.id.sensor_pressure_t7Value);
        sensor_comp_periodValue = findViewById(R.id.sensor_comp_periodValue);
        sensor_valve_periodValue = findViewById(R.id.sensor_valve_periodValue);

        sensor_pressure_t7Touch = findViewById(R.id.sensor_pressure_t7Touch);
        sensor_pressure_t7Touch.setOnClickListener(this);
        sensor_comp_periodTouch = findViewById(R.id.sensor_comp_periodTouch);
        sensor_comp_periodTouch.setOnClickListener(this);
        sensor_valve_periodTouch = findViewById(R.id.sensor_valve_periodTouch);
        sensor_valve_periodTouch.setOnClickListener(this);

        // The manual section holds a single navigation row plus a static text line.
        open_manual_mode = findViewById(R.id.open_manual_mode);
        open_manual_mode.setText(Language.getInstacnce().getlang("open_manual_mode"));
        open_manual_modeTouch = findViewById(R.id.open_manual_modeTouch);
        open_manual_modeTouch.setOnClickListener(this);

        manualText = findViewById(R.id.manualText);
        manualText.setText(Language.getInstacnce().getlang("manual_open"));

        // The firmware row has a label and an empty value view; only its tap target does anything.
        push_firmware = findViewById(R.id.push_firmware);
        push_firmware.setText(Language.getInstacnce().getlang("push_firmware"));
        push_firmwareValue = findViewById(R.id.push_firmwareValue);
        push_firmwareTouch = findViewById(R.id.push_firmwareTouch);
        push_firmwareTouch.setOnClickListener(this);

    }

    /**
     * Walks the direct children of all seven submenus, disabling each and dimming the container to
     * 0.4 alpha. The alpha is set inside the loop, so a submenu with no children keeps its current
     * alpha. setEnabled on a child does not reach views nested inside that child.
     */
    private void disableAll() {
        for (int i = 0; i < ignitionSubMenu.getChildCount(); i++) {
            ignitionSubMenu.getChildAt(i).setEnabled(false);
            ignitionSubMenu.setAlpha(0.4f);
        }
        for (int i = 0; i < augerSubMenu.getChildCount(); i++) {
            augerSubMenu.getChildAt(i).setEnabled(false);
            augerSubMenu.setAlpha(0.4f);
        }
        for (int i = 0; i < fanspeedSubMenu.getChildCount(); i++) {
            fanspeedSubMenu.getChildAt(i).setEnabled(false);
            fanspeedSubMenu.setAlpha(0.4f);
        }
        for (int i = 0; i < cleaningSubMenu.getChildCount(); i++) {
            cleaningSubMenu.getChildAt(i).setEnabled(false);
            cleaningSubMenu.setAlpha(0.4f);
        }
        for (int i = 0; i < cosensorSubMenu.getChildCount(); i++) {
            cosensorSubMenu.getChildAt(i).setEnabled(false);
            cosensorSubMenu.setAlpha(0.4f);
        }

        for (int i = 0; i < maunalSubMenu.getChildCount(); i++) {
            maunalSubMenu.getChildAt(i).setEnabled(false);
            maunalSubMenu.setAlpha(0.4f);
        }

        for (int i = 0; i < miscSubMenu.getChildCount(); i++) {
            miscSubMenu.getChildAt(i).setEnabled(false);
            miscSubMenu.setAlpha(0.4f);
        }


    }

    /**
     * Mirror of disableAll: enables each direct child and restores full opacity, with the same
     * no-children case; the lock tap is what triggers it.
     */
    private void enableAll() {
        for (int i = 0; i < ignitionSubMenu.getChildCount(); i++) {
            ignitionSubMenu.getChildAt(i).setEnabled(true);
            ignitionSubMenu.setAlpha(1f);
        }
        for (int i = 0; i < augerSubMenu.getChildCount(); i++) {
            augerSubMenu.getChildAt(i).setEnabled(true);
            augerSubMenu.setAlpha(1f);
        }
        for (int i = 0; i < fanspeedSubMenu.getChildCount(); i++) {
            fanspeedSubMenu.getChildAt(i).setEnabled(true);
            fanspeedSubMenu.setAlpha(1f);
        }
        for (int i = 0; i < cleaningSubMenu.getChildCount(); i++) {
            cleaningSubMenu.getChildAt(i).setEnabled(true);
            cleaningSubMenu.setAlpha(1f);
        }
        for (int i = 0; i < cosensorSubMenu.getChildCount(); i++) {
            cosensorSubMenu.getChildAt(i).setEnabled(true);
            cosensorSubMenu.setAlpha(1f);
        }

        for (int i = 0; i < maunalSubMenu.getChildCount(); i++) {
            maunalSubMenu.getChildAt(i).setEnabled(true);
            maunalSubMenu.setAlpha(1f);
        }

        for (int i = 0; i < miscSubMenu.getChildCount(); i++) {
            miscSubMenu.getChildAt(i).setEnabled(true);
            miscSubMenu.setAlpha(1f);
        }
    }

    /**
     * Dispatches every click by reference equality against the stored views. Header taps toggle
     * their section accordion-style; value taps record their value view in currentvaluechanging
     * and start getminmax with the controller key and the view's current text; the manual and
     * firmware rows leave this screen. A click on a view with no matching branch does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == ivCloseSetupWifi) {
            finish();
        } else if (view == lock) {
            // Tapping the lock only unlocks: it shows the unlock string and enables every row, and
            // a second tap repeats the same steps.
            lock.setText(getResources().getString(R.string.unlock));
            ignitionSubMenu.getChildAt(0).setEnabled(true);
            ignitionSubMenu.setAlpha(1f);
            enableAll();
        } else if (view == ignitionTouch) {
            // Accordion rule shared by all seven headers: tapping an open section collapses
            // everything; tapping a closed one first collapses everything, then opens just that
            // one, so at most one section is visible at a time.
            if (ignitionSubMenu.getVisibility() == View.VISIBLE) {
                closeAll();

            } else {
                closeAll();
                ignitionSubMenu.setVisibility(View.VISIBLE);
                // The open header is highlighted and its marker switches to "-" until the next
                // closeAll resets both.
                ignition.setTextColor(getResources().getColor(R.color.mainBoxBlue));
                ignitionplus.setText("-");
            }
        } else if (view == augerTouch) {
            if (augerSubMenu.getVisibility() == View.VISIBLE) {
                closeAll();
            } else {
                closeAll();
                augerSubMenu.setVisibility(View.VISIBLE);
                auger.setTextColor(getResources().getColor(R.color.mainBoxBlue));
                augerplus.setText("-");
            }
        } else if (view == fanspeedTouch) {
            if (fanspeedSubMenu.getVisibility() == View.VISIBLE) {
                closeAll();

            } else {
                closeAll();
                fanspeedSubMenu.setVisibility(View.VISIBLE);
                fanspeed.setTextColor(getResources().getColor(R.color.mainBoxBlue));
                fanspeedplus.setText("-");
            }
        } else if (view == cleaningTouch) {
            if (cleaningSubMenu.getVisibility() == View.VISIBLE) {
                closeAll();

            } else {
                closeAll();
                cleaningSubMenu.setVisibility(View.VISIBLE);
                cleaning.setTextColor(getResources().getColor(R.color.mainBoxBlue));
                cleaningplus.setText("-");
            }
        } else if (view == cosensorTouch) {
            if (cosensorSubMenu.getVisibility() == View.VISIBLE) {
                closeAll();

            } else {
                closeAll();
                cosensorSubMenu.setVisibility(View.VISIBLE);
                cosensor.setTextColor(getResources().getColor(R.color.mainBoxBlue));
                cosensorplus.setText("-");
            }
        } else if (view == maunalTouch) {
            if (maunalSubMenu.getVisibility() == View.VISIBLE) {
                closeAll();

            } else {
                closeAll();
                maunalSubMenu.setVisibility(View.VISIBLE);
                manual.setTextColor(getResources().getColor(R.color.mainBoxBlue));
                maunalplus.setText("-");
            }
        } else if (view == miscTouch) {
            if (miscSubMenu.getVisibility() == View.VISIBLE) {
                closeAll();

            } else {
                closeAll();
                miscSubMenu.setVisibility(View.VISIBLE);
                misc.setTextColor(getResources().getColor(R.color.mainBoxBlue));
                miscplus.setText("-");
            }
        } else if (view == ElectricignitionfuelTouch) {
            // currentvaluechanging must be set before the request, because setminmax later writes
            // the saved value into whichever view it holds; buildDialogue reads the map entry
            // after the dot, here "ignition_heat".
            currentvaluechanging = ElectricignitionfuelValue;

            // The view's current text is passed along as the dialog's starting value;
            // buildDialogue keeps only its first number.
            new getminmax().execute("general.ignition_heat", ElectricignitionfuelValue.getText().toString());
        } else if (view == shaftValueTouch) {
            currentvaluechanging = shaftValue;
            new getminmax().execute("general.operation_heat", shaftValue.getText().toString());
        } else if (view == ElectricignitioneffectTouch) {
            currentvaluechanging = ElectricignitioneffectValue;

            // Keys carry a controller group before the dot, and rows of one section can use
            // different groups, as ignition.power here next to the general.* keys above.
            new getminmax().execute("ignition.power", ElectricignitioneffectValue.getText().toString());
        } else if (view == Fanlevel1Touch) {
            currentvaluechanging = FanLevel1Value;
            new getminmax().execute("ignition.fan_10", FanLevel1Value.getText().toString());

        } else if (view == Fanlevel2Touch) {
            currentvaluechanging = FanLevel2Value;
            new getminmax().execute("ignition.fan_50", FanLevel2Value.getText().toString());
        } else if (view == Fanlevel3Touch) {
            currentvaluechanging = FanLevel3Value;
            new getminmax().execute("ignition.fan_100", FanLevel3Value.getText().toString());
        } else if (view == augerlevel1Touch) {
            currentvaluechanging = augerlevel1Value;

            new getminmax().execute("general.shutdown_time", augerlevel1Value.getText().toString());
        } else if (view == augerlevel2Touch) {
            currentvaluechanging = augerlevel2Value;
            new getminmax().execute("general.shaft_alarm", augerlevel2Value.getText().toString());
        } else if (view == augerlevel3Touch) {
            currentvaluechanging = augerlevel3Value;
            new getminmax().execute("general.gain_p", augerlevel3Value.getText().toString());
        } else if (view == somkelevel1Touch) {
            currentvaluechanging = somkelevel1Value;
            new getminmax().execute("general.gain_i", somkelevel1Value.getText().toString());
        } else if (view == somkelevel2Touch) {
            currentvaluechanging = somkelevel2Value;
            new getminmax().execute("general.fan_shutdown", somkelevel2Value.getText().toString());
        } else if (view == somkelevel3Touch) {
            currentvaluechanging = somkelevel3Value;

            // screen lock timer range is fixed locally, not read from the controller
            Map<String, String> map = new HashMap<>();
            // Builds an entry shaped like a controller range map: the key "map" (the part after
            // the dot in "timer.map") holds "5,300,0,0", which buildDialogue splits into a lower
            // bound of 5 and an upper bound of 300 and whose last two parts it ignores.
            map.put("map", "5,300" + "," + "0,0");

            // Opened directly on the UI thread, with no progress HUD and no controller round trip.
            buildDialogue(map, "timer.map", somkelevel3Value.getText().toString());
        } else if (view == somkelevel4Touch) {
            currentvaluechanging = somkelevel4Value;
            new getminmax().execute("general.auger_shutdown", somkelevel4Value.getText().toString());
        } else if (view == woodburningtempTouch) {
            currentvaluechanging = woodburningtempValue;
            // This row in the General section edits a boiler.* key, whose min_return entry is what
            // getboiler reads.
            new getminmax().execute("boiler.min_return", woodburningtempValue.getText().toString());
        } else if (view == fanspeedSubMenu1Touch) {
            currentvaluechanging = fanspeedSubMenu1Value;
            // The key names after the dot match the names getfan reads, so a read and a write
            // refer to the same setting.
            new getminmax().execute("fan.speed_10", fanspeedSubMenu1Value.getText().toString());
        } else if (view == fanspeedSubMenu2Touch) {
            currentvaluechanging = fanspeedSubMenu2Value;
            new getminmax().execute("fan.speed_50", fanspeedSubMenu2Value.getText().toString());
        } else if (view == fanspeedSubMenu3Touch) {
            currentvaluechanging = fanspeedSubMenu3Value;
            new getminmax().execute("fan.speed_100", fanspeedSubMenu3Value.getText().toString());
        } else if (view == cleaning_fan_periodTouch) {
            currentvaluechanging = cleaning_fan_periodValue;
            new getminmax().execute("cleaning.fan_period", cleaning_fan_periodValue.getText().toString());
        } else if (view == cleaning_fan_timeTouch) {
            currentvaluechanging = cleaning_fan_timeValue;

            new getminmax().execute("cleaning.fan_time", cleaning_fan_timeValue.getText().toString());
        } else if (view == cleaning_fan_speedTouch) {
            currentvaluechanging = cleaning_fan_speedValue;

            new getminmax().execute("cleaning.fan_speed", cleaning_fan_speedValue.getText().toString());
        } else if (view == sensor_comp_periodTouch) {
            currentvaluechanging = sensor_comp_periodValue;
            // Both sensor period rows write under the cleaning group, matching the comp_period and
            // valve_period entries that getcleaning reads.
            new getminmax().execute("cleaning.comp_period", sensor_comp_periodValue.getText().toString());
        } else if (view == sensor_valve_periodTouch) {
            currentvaluechanging = sensor_valve_periodValue;
            new getminmax().execute("cleaning.valve_period", sensor_valve_periodValue.getText().toString());
        } else if (view == open_manual_modeTouch) {
            // Manual_Activity is started and this screen finished, yet the lines after finish()
            // still run in this call; the scan is requested only when the current SSID does not
            // contain "BBQ-".
            startActivity(new Intent(ServiceMenu.this, Manual_Activity.class));
            finish();
            // getSSID may wrap the name in double quotes, which a contains check tolerates.
            if (!wifiManager.getConnectionInfo().getSSID().contains("BBQ-")) {
                wifiManager.startScan();
            }
        } else if (view == push_firmwareTouch) {
            // Like the manual row, this replaces the service screen with PushFirmware; the log
            // line still runs after finish() is requested.
            startActivity(new Intent(ServiceMenu.this, PushFirmware.class));
            finish();
            Log.e("touch","push_firmwareTouch");
        }
    }

    /**
     * Decides from the latest scan results whether the controller's own access point is in range.
     * An SSID counts when it contains the fixed marker string and its second dash-separated part
     * equals the controller serial, ignoring case: for an SSID shaped marker-ab12-x that part is
     * "ab12", so a serial "AB12" matches. An SSID with no dash splits into one part and is skipped
     * by the length check.
     */
    private void scanSuccess() {
        boolean bnn = false;

        List<ScanResult> results = wifiManager.getScanResults();

        for (ScanResult scanResult : results) {
            if (scanResult.SSID.contains("Aduro")) {
                String[] ss = scanResult.SSID.split("-");
                if (ss.length >= 2) {

                    // The controller and its serial must be non-null here for the comparison to
                    // run.
                    if (ControllerConnection.getInstance().getController().getSerial().equalsIgnoreCase(ss[1])) {
                        // Once set, the flag stays true; later results cannot clear it.
                        bnn = true;
                    }
                }

            }
        }
        // A match opens the manual screen and finishes this one; no match keeps the screen and
        // briefly shows the localized "wifi_not_in_range" text.
        if (bnn) {

            startActivity(new Intent(ServiceMenu.this, Manual_Activity.class));
            finish();
        } else {
            Toast.makeText(ServiceMenu.this, Language.getInstacnce().getlang("wifi_not_in_range"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, as
     * on any pause after the first, because registration happens only in onCreate; the catch logs
     * it so the pause completes.
     */
    @Override
    protected void onPause() {
        try {
            unregisterReceiver(wifiScanReceiver);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // super.onPause runs after the unregister step whether or not it threw.
        super.onPause();
    }

    /**
     * Returns every section to its collapsed look: hidden rows, white header, "+" marker. It
     * leaves enabled state and alpha alone, so the unlocked state survives collapsing and
     * reopening.
     */
    private void closeAll() {
        ignitionSubMenu.setVisibility(View.GONE);
        augerSubMenu.setVisibility(View.GONE);
        fanspeedSubMenu.setVisibility(View.GONE);
        cleaningSubMenu.setVisibility(View.GONE);
        cosensorSubMenu.setVisibility(View.GONE);
        maunalSubMenu.setVisibility(View.GONE);
        miscSubMenu.setVisibility(View.GONE);

        ignition.setTextColor(getResources().getColor(R.color.white));
        auger.setTextColor(getResources().getColor(R.color.white));
        fanspeed.setTextColor(getResources().getColor(R.color.white));
        cleaning.setTextColor(getResources().getColor(R.color.white));
        cosensor.setTextColor(getResources().getColor(R.color.white));
        manual.setTextColor(getResources().getColor(R.color.white));
        misc.setTextColor(getResources().getColor(R.color.white));

        ignitionplus.setText("+");
        augerplus.setText("+");
        fanspeedplus.setText("+");
        cleaningplus.setText("+");
        cosensorplus.setText("+");
        maunalplus.setText("+");
        miscplus.setText("+");
    }

    /**
     * Reads the whole cleaning.* group and spreads it over cleaning, sensor and General value
     * views. The HUD starts on the UI thread in onPreExecute, the read runs in doInBackground,
     * view updates are posted with runOnUiThread, and a ParseException or IOException is reported
     * through publishProgress(false), which onProgressUpdate turns into stopping the HUD and a
     * "save_error" toast.
     */
    class getcleaning extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            progressHUD = Utils.startprogress(ServiceMenu.this);

            super.onPreExecute();
        }

        protected Map<String, String> doInBackground(String... urls) {
            try {
                // Stored in the activity field so the posted runnable can read it after
                // doInBackground has returned.
                cleaningValues = ControllerConnection.getInstance().requestRead("cleaning.*");
                progressHUD.dismiss();
                if (cleaningValues != null) {
                    // Views may be touched only on the main thread, so the updates are posted
                    // rather than done on the worker.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            somkelevel1Value.setText(cleaningValues.get("valve_time").concat("°C"));
                            somkelevel2Value.setText(cleaningValues.get("pellets_stop").concat("°C"));
                            somkelevel3Value.setText(cleaningValues.get("comp_fan_speed").concat("°C"));
                            cleaning_fan_periodValue.setText(cleaningValues.get("fan_period").concat("min"));
                            cleaning_fan_timeValue.setText(cleaningValues.get("fan_time").concat("sec"));
                            cleaning_fan_speedValue.setText(cleaningValues.get("fan_speed").concat("%"));
                            // The cast binds before the multiplication: the oxygen value is
                            // truncated to an int and then scaled, so "21.7" becomes 21 and shows
                            // as 210. This line also needs front data to hold an "oxygen" entry.
                            int pressure = (int) Double.parseDouble(ControllerConnection.getInstance().getFrontdata().get("oxygen")) * 10;
                            sensor_pressure_t7Value.setText(String.valueOf(pressure));
                            sensor_comp_periodValue.setText(cleaningValues.get("comp_period"));
                            sensor_valve_periodValue.setText(cleaningValues.get("valve_period"));
                        }
                    });

                }
                return cleaningValues;
            } catch (ParseException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            // Only a false flag acts here, stopping the HUD that doInBackground did not reach when
            // the read threw before its dismiss call.
            if (!values[0]) {
                Utils.stopprogress(progressHUD);
                Toast.makeText(ServiceMenu.this, Language.getInstacnce().getlang("save_error"), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * onPostExecute does nothing; all visible results come from the runnable posted in
         * doInBackground.
         */
        protected void onPostExecute(Map<String, String> ignitionmaps) {

        }
    }

    /**
     * Reads the boiler.* group and shows min_return with a °C suffix in woodburningtempValue; it
     * follows getcleaning's flow, but its failure toast uses the "connection_fail" text.
     */
    class getboiler extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            progressHUD = Utils.startprogress(ServiceMenu.this);

            super.onPreExecute();
        }

        protected Map<String, String> doInBackground(String... urls) {
            try {
                // A null result skips the view update and is returned as is.
                boilerValues = ControllerConnection.getInstance().requestRead("boiler.*");
                progressHUD.dismiss();
                if (boilerValues != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            woodburningtempValue.setText(boilerValues.get("min_return").concat("°C"));
                        }
                    });

                }
                return boilerValues;
            } catch (ParseException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            if (!values[0]) {
                Utils.stopprogress(progressHUD);
                Toast.makeText(ServiceMenu.this, Language.getInstacnce().getlang("connection_fail"), Toast.LENGTH_SHORT).show();
            }
        }

        protected void onPostExecute(Map<String, String> ignitionmaps) {

        }
    }

    /**
     * Reads fan.* and writes speed_10, speed_50 and speed_100, each with a "%" suffix, into the
     * three fan value views, using the same worker-then-post flow.
     */
    class getfan extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            progressHUD = Utils.startprogress(ServiceMenu.this);

            super.onPreExecute();
        }

        protected Map<String, String> doInBackground(String... urls) {
            try {
                fanValues = ControllerConnection.getInstance().requestRead("fan.*");
                progressHUD.dismiss();
                if (fanValues != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fanspeedSubMenu1Value.setText(fanValues.get("speed_10").concat("%"));
                            fanspeedSubMenu2Value.setText(fanValues.get("speed_50").concat("%"));
                            fanspeedSubMenu3Value.setText(fanValues.get("speed_100").concat("%"));
                        }
                    });

                }
                return fanValues;
            } catch (ParseException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            values[0].booleanValue();
        }

        protected void onPostExecute(Map<String, String> ignitionmaps) {

        }
    }

    /**
     * Reads auger.* and writes auger_10, auger_50 and auger_100, each with "%", into the three
     * augerlevel value views.
     */
    class getauger extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            progressHUD = Utils.startprogress(ServiceMenu.this);

            super.onPreExecute();
        }

        protected Map<String, String> doInBackground(String... urls) {
            try {
                augerValues = ControllerConnection.getInstance().requestRead("auger.*");
                progressHUD.dismiss();
                if (augerValues != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            augerlevel1Value.setText(augerValues.get("auger_10").concat("%"));
                            augerlevel2Value.setText(augerValues.get("auger_50").concat("%"));
                            augerlevel3Value.setText(augerValues.get("auger_100").concat("%"));
                        }
                    });

                }
                return augerValues;
            } catch (ParseException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            values[0].booleanValue();
        }

        protected void onPostExecute(Map<String, String> ignitionmaps) {

        }
    }

    /**
     * Reads ignition.* into ignitionValues and fills the ignition rows; shaftValue instead takes
     * shaft_temp from front data with a °C suffix, so both the read result and that front data
     * entry must be present for the posted runnable to finish.
     */
    class getIgnition extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            progressHUD = Utils.startprogress(ServiceMenu.this);

            super.onPreExecute();
        }

        protected Map<String, String> doInBackground(String... urls) {
            try {
                ignitionValues = ControllerConnection.getInstance().requestRead("ignition.*");
                progressHUD.dismiss();
                if (ignitionValues != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ElectricignitionfuelValue.setText(ignitionValues.get("pellets").concat("sec"));
                            shaftValue.setText(ControllerConnection.getInstance().getFrontdata().get("shaft_temp").concat("°C"));
                            ElectricignitioneffectValue.setText(ignitionValues.get("power").concat("%"));
                            FanLevel1Value.setText(ignitionValues.get("fan_10").concat("%"));
                            FanLevel2Value.setText(ignitionValues.get("fan_50").concat("%"));
                            FanLevel3Value.setText(ignitionValues.get("fan_100").concat("%"));
                        }
                    });

                }
                return ignitionValues;
            } catch (ParseException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            values[0].booleanValue();
        }

        protected void onPostExecute(Map<String, String> ignitionmaps) {

        }
    }

    /**
     * Writes one value to the controller: urls[0] is the full key such as "fan.speed_10" and
     * urls[1] the typed text. When requestSet reports true, that text replaces
     * currentvaluechanging's text and the dialog closes; when it reports false nothing else
     * happens and the dialog stays open for another try.
     */
    class setminmax extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            progressHUD = Utils.startprogress(ServiceMenu.this);

            super.onPreExecute();
        }

        protected Map<String, String> doInBackground(final String... urls) {
            try {
                // requestSet runs off the UI thread; the HUD is dismissed only after it returns
                // normally.
                boolean b = ControllerConnection.getInstance().requestSet(urls[0], urls[1]);
                progressHUD.dismiss();
                if (b) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // urls is final so the posted runnable can read it; the text has no
                            // unit, so saving "55" on a fan row shows "55" where getfan had shown
                            // "55%".
                            currentvaluechanging.setText(urls[1]);
                            alertDialog.dismiss();
                        }
                    });

                }
                return null;
            } catch (ParseException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            values[0].booleanValue();
        }

        protected void onPostExecute(Map<String, String> ignitionmaps) {

        }
    }

    /**
     * Fetches the allowed range for one key (urls[0]) and, when a map comes back, opens
     * buildDialogue on the main thread with that key and the row's current text (urls[1]). A null
     * map only dismisses the HUD, so that tap then produces no dialog.
     */
    class getminmax extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            progressHUD = Utils.startprogress(ServiceMenu.this);

            super.onPreExecute();
        }

        protected Map<String, String> doInBackground(final String... urls) {
            try {
                // requestMinMax is a network round trip, which is why it runs in doInBackground
                // rather than in onClick.
                final Map<String, String> map = ControllerConnection.getInstance().requestMinMax(urls[0]);
                progressHUD.dismiss();
                if (map != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            buildDialogue(map, urls[0], urls[1]);
                        }
                    });

                }
                return map;
            } catch (ParseException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(false);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            values[0].booleanValue();
        }

        protected void onPostExecute(Map<String, String> ignitionmaps) {

        }
    }

    /**
     * Builds and shows the edit dialog for key s, taking the bounds from minmax. The entry is
     * looked up by the second dot-separated part of s and split on commas: for s = "fan.speed_10"
     * and an entry "20,100", the lookup key is "speed_10", element 0 ("20") is shown as min and
     * element 1 ("100") as max. s must contain a dot, and the map must hold that entry with at
     * least two parts, or these lookups throw before the dialog appears.
     */
    private void buildDialogue(Map<String, String> minmax, String s, String value) {
        final String[] maxmin = minmax.get(s.split("\\.")[1]).split(",");

        AlertDialog.Builder builder = new AlertDialog.Builder(ServiceMenu.this);
        LayoutInflater inflater = LayoutInflater.from(ServiceMenu.this);
        // Inflated with a null parent because the AlertDialog supplies its own container through
        // setView.
        View dialogueLayoutView = inflater.inflate(R.layout.layout_edit_alert_dialogue_service_menu, null);
        builder.setView(dialogueLayoutView);

        TextView edittext = dialogueLayoutView.findViewById(R.id.tvDialogueSplashTitle);
        edittext.setText(Language.getInstacnce().getlang("set_value"));
        final TextView errorText = dialogueLayoutView.findViewById(R.id.errorText);
        errorText.setText(Language.getInstacnce().getlang("not_in_range"));
        final Button btTry = dialogueLayoutView.findViewById(R.id.btDialogueSplashTry);
        btTry.setText(Language.getInstacnce().getlang("setting_save"));
        Button btCancel = dialogueLayoutView.findViewById(R.id.btDialogueSplashCancel);
        btCancel.setText(Language.getInstacnce().getlang("cancel"));
        TextView tvminmax = dialogueLayoutView.findViewById(R.id.minmax);
        // Element 0 is labelled min and element 1 max; the TextWatcher applies them in that same
        // order.
        tvminmax.setText("min: ".concat(maxmin[0]).concat(", max: ").concat(maxmin[1]));
        final EditText editText = dialogueLayoutView.findViewById(R.id.editTExt);

        // compiling the regular expression
        String regex = "\\d+(\\.\\d+)?";
        Pattern pattern = Pattern.compile(regex);
        // The prefill takes the first run of digits with an optional fraction from the current
        // text: "55%" gives "55", "280°C" gives "280", and text with no digits, such as an empty
        // view, leaves the field empty. A leading minus sign is not part of the match.
        Matcher matcher = pattern.matcher(value);
        if (matcher.find()) {
            editText.setText(matcher.group());
        }
        // The watcher is attached after the prefill, so the prefilled value is not validated and
        // Save keeps its layout state until the user edits the text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // maxvalue holds element 0, the bound shown as min, and minvalue holds element 1,
                // the one shown as max, so the check below accepts lower ≤ input ≤ upper. Both
                // bounds are truncated to int, so "5.5" acts as 5.
                int maxvalue = (int) Double.parseDouble(maxmin[0]);
                int minvalue = (int) Double.parseDouble(maxmin[1]);
                // Empty text goes to the else branch; non-empty text that is not a number, such as
                // a lone ".", makes Double.parseDouble throw NumberFormatException.
                if (!editable.toString().equalsIgnoreCase("")) {
                    // The typed value itself is compared, so with bounds 5..300 "5.9" passes and
                    // "300.7" does not.
                    double i = Double.parseDouble(editable.toString());
                    // Inside the range the error text hides and Save is enabled; outside it Save
                    // is disabled and the localized "not_in_range" text shows.
                    if (i >= maxvalue && i <= minvalue) {
                        errorText.setVisibility(View.GONE);
                        btTry.setEnabled(true);
                    } else {
                        Log.e("error", "error");
                        btTry.setEnabled(false);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(Language.getInstacnce().getlang("not_in_range"));
                    }
                } else {
                    // Clearing the field also disables Save, so Save stays off until a number in
                    // range is typed again.
                    Log.e("error", "error");
                    btTry.setEnabled(false);
                    errorText.setText(Language.getInstacnce().getlang("not_in_range"));
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        });
        // Save either stores the timer locally or starts setminmax; in the controller case the
        // dialog stays open until setminmax reports success.
        btTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen-lock timer is kept only in shared preferences and never sent to the
                // controller, in whole seconds: "12.5" is kept as 12.
                if (s.equalsIgnoreCase("timer.map")) {
                    currentvaluechanging.setText(editText.getText().toString());
                    MyApplication.getSharedPreferences().setTimer((int) Double.parseDouble(editText.getText().toString()));
                    alertDialog.dismiss();
                } else if (!editText.getText().toString().equalsIgnoreCase("")) {
                    // s is the full key, so setminmax sends, for example, "cleaning.fan_time"
                    // together with the typed text.
                    new setminmax().execute(s, editText.getText().toString());
                }
            }
        });
        // Cancel only closes the dialog; currentvaluechanging keeps its earlier text.
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // alertDialog is replaced by each dialog built here, and that is what Save, Cancel and
        // setminmax later dismiss. Touches outside do not close it, while the back key still can
        // because setCancelable is left at its default.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
