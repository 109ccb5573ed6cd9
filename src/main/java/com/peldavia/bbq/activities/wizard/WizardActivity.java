/*
 * Guides the user through linking the app to a BBQ controller. It offers serials from saved
 * controllers and from BBQ- Wi-Fi scan results, then reaches the controller either by joining its
 * own Wi-Fi or by discovering it on the current network. A key exchange follows, and after it the
 * controller's configured router is read and shown. The connect buttons lead either through
 * isLocationEnabled and swapWifi (a platform network request on Android 10 and later, a
 * SwapWifiTask before that) or through DiscoveryTask, and all of these routes end in exchangeKeys.
 * The session lives in the ControllerConnection singleton, which each route fills in before
 * exchangeKeys checks it, while the progress HUD, wake lock and retry counters are fields shared
 * by the async callbacks.
 */
package com.peldavia.bbq.activities.wizard;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.home.HomeActivity;
import com.peldavia.bbq.activities.setupWifi.SetupWifiActivity;
import com.peldavia.bbq.activities.terms.TermsActivity;
import com.peldavia.bbq.adapters.wizardSerial.WizardSerialNetworkListRecyclerAdapter;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Authmanager;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.models.login.ControllerSaveModel;
import com.peldavia.bbq.models.wizardWifiAndLastControllerBeans;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.networking.KeyExchangeTask;
import com.peldavia.bbq.networking.State;
import com.peldavia.bbq.networking.SwapWifiTask;
import com.peldavia.bbq.common.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All view clicks arrive in onClick, which picks the action by comparing the clicked view's
 * identity against the stored view fields, so every clickable view must be assigned before its
 * listener is set.
 */
public class WizardActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WizardActivity";
    private Button btConnect, btConnect2;
    private Button btConnectUsingExisting, btClearSettings, btSetupWifi;
    private AutoCompleteTextView etSerial;
    private EditText etPassword;
    private ConstraintLayout clCredentialsLayout, clResultLayout;
    private TextView tvCurrentNetwork, tvSuccessConnected, tvRecommendNetwork, errortext, tvHideCredentials;
    /**
     * Static, so the panel state is shared by every instance of this activity and survives the
     * activity being recreated; it flips together with the credentials panel's visibility and the
     * "+" or dash label.
     */
    private static Boolean isCredentialsShown = true;
    /**
     * Static guard for the serial watcher: while false, reaching five serial characters looks up a
     * saved password once; showHideLayouts and showHideCredentialsLayout also set it, so
     * collapsing the credentials panel suppresses that lookup.
     */
    private static Boolean isLoginDone = false;
    /**
     * Built by DiscoveryTask or swapWifi and handed to ControllerConnection; when swapWifi edits
     * the connection's controller in place instead, this field keeps its earlier object, and
     * connect and saveLoginController read this field.
     */
    private Controller controller;
    /**
     * Kept between clicks so a running swap is not started twice; replaced once finished, and
     * cleared when the Android 10 network request becomes available.
     */
    private SwapWifiTask swapWifiTask;
    /** How many times a failed key exchange, router read or clear-settings write is tried again. */
    private static final int RETRY_LIMIT = 3;
    /**
     * Each counter is post-incremented on a failure and reset to 0 on success or once the limit is
     * passed, so a new attempt sequence always starts from 0.
     */
    private int keyExchangeRetries, routerReadRetries, clearRetries;
    WifiManager wifiManager;
    BroadcastReceiver wifiScanReceiver;
    /**
     * Assigned when each dialog is built; the dialog's own button listeners dismiss it through
     * these fields, so they must be set before those buttons can be pressed.
     */
    AlertDialog locationSettingsDialog, wifiSettingsDialog;
    private KeyExchangeTask keyExchangeTask;
    private AlertDialog wifiSwapDialogue, clearSettingsAlertDialog, successClearDialogue;
    private TextView conntectiontext, textView4, textView5, textView6, textView7;
    private CheckBox cbSwapWifi;
    /**
     * Shared by DiscoveryTask, swapWifi and the key exchange callbacks; each start overwrites the
     * field, so a stop call stops whichever HUD was created last.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Partial wake lock that keeps the CPU running while the phone swaps Wi-Fi; every SwapWifiTask
     * outcome and every network callback releases it only if it is still held.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Polling pair used by startHandler and stopStatusHandler; the runnable reposts itself, so
     * removing its callbacks from this handler is what ends the loop.
     */
    private Handler statusHandler;
    private Runnable statusRunable;
    private ConnectivityManager connectivityManager;
    /**
     * Kept with connectivityManager because the network request stays registered for as long as
     * this callback object is registered.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * First entry of the controller's router list, as shown in the current-network line; an empty
     * value switches the result panel to recommend Wi-Fi setup.
     */
    private String controllerCurrentNetwork;
    private LinearLayout clconnection;
    private ImageView torch;
    ImageView back;
    /**
     * True only between onResume and onPause; the network callbacks check it so they do not show a
     * dialog while the activity is in the background.
     */
    boolean isActivityShowing = false;
    /**
     * Request code sent with the camera permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        // The lock is only created here; swapWifi and android10ChangeWifiFunction acquire it, and
        // the success and failure paths release it.
        PowerManager powerManager = (PowerManager) MyApplication.getAppContext().getApplicationContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // init must run first: scanSuccess and setWifiSwapStatus read etSerial, etPassword and
        // cbSwapWifi, which init assigns.
        init();
        // Fills the serial dropdown from the last cached scan before a fresh scan finishes;
        // wifiScanReceiver is still null here, so scanSuccess skips unregistering.
        scanSuccess();
        // Persists the checkbox state that init just chose, so the saved swap flag matches the UI
        // before any button is pressed.
        setWifiSwapStatus();
        //scan result
        wifiScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A false extra means the scan did not succeed and the cached results may be
                // stale, so the list is not rebuilt from them.
                boolean success = intent.getBooleanExtra(
                        WifiManager.EXTRA_RESULTS_UPDATED, false);
                if (success) {
                    // While either field has focus the refresh is skipped so the adapter and
                    // pre-filled text are not replaced while the user types; the receiver then
                    // stays registered and the next broadcast tries again.
                    if (!etSerial.isFocused() && !etPassword.isFocused())
                        scanSuccess();
                } else {
                    // scan failure handling
                    scanFailure();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registered before startScan so a result broadcast that arrives quickly cannot be missed.
        registerReceiver(wifiScanReceiver, intentFilter);
        // startScan returns false when the platform refuses or throttles the scan; scanFailure
        // then unregisters at once, leaving the list built from cached results.
        boolean success = wifiManager.startScan();
        if (!success) {
            scanFailure();
        }
    }

    /***
     * Trigger when the that takes place on the scan result
     */
    private void scanSuccess() {
        // getScanResults returns the last cached scan, which may be empty, in which case only
        // saved controllers are offered.
        List<ScanResult> results = wifiManager.getScanResults();
        Log.e("xr", "scan found");
        List<wizardWifiAndLastControllerBeans> mainList = new ArrayList<>();
        // Saved controllers go into the list first, with frequency 0 standing for "not seen in
        // this scan", and keep their saved passwords.
        List<ControllerSaveModel> controllerList = MyApplication.getSharedPreferences().getControllerList();
        for(ControllerSaveModel controllerSaveModel : controllerList){
            wizardWifiAndLastControllerBeans wifis = new wizardWifiAndLastControllerBeans();
            wifis.setSerial(controllerSaveModel.getSerial()); // save the last serial
            wifis.setPassword(controllerSaveModel.getPassword());
            wifis.setFrequency(0);
            mainList.add(wifis);
        }
        int mainPosition;
        for (ScanResult scanResult : results) {
            boolean isSame = false;
            // contains, not startsWith, so any SSID holding "BBQ-" qualifies; the serial is the
            // second dash-separated piece, for example "BBQ-12345" gives "12345" and "BBQ-12345-x"
            // also gives "12345".
            if (scanResult.SSID.contains("BBQ-")) {
                String[] aa = scanResult.SSID.split("-");
                if(aa.length<2){
                    continue;
                }
                // No break: every entry whose serial matches case-insensitively gets this result's
                // signal level.
                for (mainPosition=0;mainPosition< mainList.size();mainPosition++) {
                    if (mainList.get(mainPosition).getSerial().equalsIgnoreCase(aa[1])) {
                        mainList.get(mainPosition).setFrequency(scanResult.level);
                        isSame = true;
                    }
                }
                // A serial already in the list is not added again; a serial seen on two access
                // points therefore appears once, carrying the level of the later result.
                if(isSame){
                    continue;
                }
                // New scanned serials get an empty password, so picking one leaves the password
                // field for the user to fill.
                wizardWifiAndLastControllerBeans wifis = new wizardWifiAndLastControllerBeans();
                wifis.setSerial(aa[1]); // save the last serial
                wifis.setPassword("");
                wifis.setFrequency(scanResult.level);
                mainList.add(wifis);
            }
        }
        WizardSerialNetworkListRecyclerAdapter wizardSerialNetworkListRecyclerAdapter = new WizardSerialNetworkListRecyclerAdapter(this, R.layout.layout_recycler_setup_wifi, mainList);
        etSerial.setThreshold(0);
        etSerial.setAdapter(wizardSerialNetworkListRecyclerAdapter);
        // The dropdown is opened on focus and on every touch rather than only after typing, so the
        // full list shows even with an empty field.
        etSerial.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSerial.showDropDown();
                }else {
                    etSerial.dismissDropDown();
                }
            }
        });
        etSerial.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etSerial.showDropDown();
                // Returning false lets the touch go on to the normal text-field handling, so focus
                // and cursor placement still happen.
                return false;
            }
        });
        etSerial.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item
                wizardWifiAndLastControllerBeans picked = wizardSerialNetworkListRecyclerAdapter.getItem(position);
                etSerial.setText(picked.getSerial());
                etPassword.setText(picked.getPassword());
            }
        });

        // Only when no login controller is saved; in the other case init has already filled both
        // fields from that controller, so the two never overwrite each other.
        if(MyApplication.getSharedPreferences().getLoginController()==null) { // this is happen when app was launch for the first time after install without login
            // Pre-fills the serial of the strongest visible BBQ- network; with none visible,
            // getHighSignalWifi returns a bean on which no serial was set.
            etSerial.setText(getHighSignalWifi(results).getSerial());
            etPassword.setText("");
        }
        // Null on the first call from onCreate; on a broadcast the receiver is removed after one
        // successful refresh, so the list is rebuilt at most once per activity start.
        if(wifiScanReceiver!=null){
            unregisterReceiver(wifiScanReceiver);
        }
    }

    /**
     * Scans for the strongest BBQ- network: a result replaces the held bean when its level is
     * higher or the held frequency is 0; levels -70, -50 and -80 dBm end with -50, since -70
     * replaces the zero, -50 beats -70 and -80 does not.
     */
    private wizardWifiAndLastControllerBeans getHighSignalWifi(List<ScanResult> results){
        wizardWifiAndLastControllerBeans wifis = new wizardWifiAndLastControllerBeans();
        for (ScanResult scanResult : results) {
            if (scanResult.SSID.contains("BBQ-")) {
                String[] aa = scanResult.SSID.split("-");
                if(aa.length<2){
                    continue;
                }
                if(scanResult.level > wifis.getFrequency() || wifis.getFrequency()==0) {
                    wifis = new wizardWifiAndLastControllerBeans();
                    wifis.setSerial(aa[1]); // save the last serial
                    wifis.setFrequency(scanResult.level);
                }
            }
        }
        // Returns the bean for the strongest result found; if no SSID held "BBQ-" with a
        // dash-separated serial, it is the bean created at the start of the method.
        return wifis;
    }
    /***
     * Trigger when the that takes place on the scan result
     */
    private void scanFailure() {
        // handle failure: new scan did NOT succeed
        wifiManager.getScanResults();
        // Only the unregistering below has an effect here, so no later broadcast rebuilds the list
        // and the dropdown keeps what onCreate built.
        Log.e("xr", "rx");
        unregisterReceiver(wifiScanReceiver);

    }


    /**
     * Looks up every view, gives each a localized text through Language keys, wires the click
     * listeners and pre-fills the credentials; it must run before any method that touches these
     * fields.
     */
    private void init() {
        torch = findViewById(R.id.torch);
        torch.setOnClickListener(this);
        // The torch button is shown only on devices that report a camera flash, starting with the
        // off icon; otherwise it stays invisible and cannot be pressed.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

            torch.setVisibility(View.VISIBLE);

            torch.setBackground(getResources().getDrawable(R.drawable.ic_torch_off));

        } else {

            torch.setVisibility(View.INVISIBLE);

        }

        btConnect = findViewById(R.id.btConnect);
        btConnect.setText(Language.getInstacnce().getlang("wizard_2_button"));
        btConnect2 = findViewById(R.id.btConnect2);
        btConnect2.setText(Language.getInstacnce().getlang("wizard_2_subtitle_2_button"));
        btConnectUsingExisting = findViewById(R.id.btConnectUsingExisting);
        btConnectUsingExisting.setText(Language.getInstacnce().getlang("wizard_2_wifi_button_use_existing"));
        btClearSettings = findViewById(R.id.btClearSettings);
        btClearSettings.setText(Language.getInstacnce().getlang("wizard_2_dont_wifi_button"));
        btSetupWifi = findViewById(R.id.btSetupWifi);
        btSetupWifi.setText(Language.getInstacnce().getlang("wizard_2_wifi_button"));
        etSerial = findViewById(R.id.etSerial);
        etSerial.setHint(Language.getInstacnce().getlang("connect_serial"));
        etPassword = findViewById(R.id.etPassword);
        etPassword.setHint(Language.getInstacnce().getlang("connect_psw"));
        cbSwapWifi = findViewById(R.id.cbWifitoAduro);
        cbSwapWifi.setText(Language.getInstacnce().getlang("first_time_connect_check_box"));
        tvHideCredentials = findViewById(R.id.tvHideCredentialsLayout);
        tvCurrentNetwork = findViewById(R.id.tvCurrentNetwork);
        tvSuccessConnected = findViewById(R.id.tvSuccessConnected);
        tvSuccessConnected.setText(Language.getInstacnce().getlang("wizard_2_subtitle_3_success"));
        tvRecommendNetwork = findViewById(R.id.tvRecommendNetwork);
        tvRecommendNetwork.setText(Language.getInstacnce().getlang("wizard_2_subtitle_3_success2"));
        conntectiontext = findViewById(R.id.conntectiontext);
        clCredentialsLayout = findViewById(R.id.clCredentialsLayout);
        clResultLayout = findViewById(R.id.clResultLayout);
        clconnection = findViewById(R.id.clconnection);
        btConnect.setOnClickListener(this);
        btConnect2.setOnClickListener(this);
        btConnectUsingExisting.setOnClickListener(this);
        btClearSettings.setOnClickListener(this);
        btSetupWifi.setOnClickListener(this);
        tvHideCredentials.setOnClickListener(this);
        // Watchers are added before the fields are pre-filled below, so the pre-fill itself runs
        // them and sets the connect button's state.
        setPasswordAndSerialTextWatcher();
        textView4= findViewById(R.id.textView4);
        textView4.setText(Language.getInstacnce().getlang("wizard_2_description"));
        textView5= findViewById(R.id.textView5);
        textView5.setText(Language.getInstacnce().getlang("wizard_2_subtitle_1"));
        textView6= findViewById(R.id.textView6);
        textView6.setText(Language.getInstacnce().getlang("wizard_2_subtitle_2"));
        textView7= findViewById(R.id.textView7);
        textView7.setText(Language.getInstacnce().getlang("wizard_2_subtitle_3"));
        // Filling from the saved login controller also fires both watchers; the serial watcher's
        // saved-password lookup may run first, then the password line sets the saved value.
        Controller lastController = MyApplication.getSharedPreferences().getLoginController();
        if(lastController!=null) {
            etSerial.setText(lastController.getSerial());
            etPassword.setText(lastController.getPassword());
        }

        /***
         * this boolean value check if opted for the 1st ttm to give high connectivity in setup faq while towards 2nd subsequent logins just use wifi
         *
         */

        if(Authmanager.getInstance().getSecondTime()){
            // The flag is already set, meaning the wizard has been shown before, so the swap box
            // starts unchecked and later logins use the existing network.
            Authmanager.getInstance().setSecondTime(true);
            cbSwapWifi.setChecked(false);
        }
        else {
          // First visit: the flag is set so later visits start unchecked, and the swap box is
          // checked so this first connection joins the controller's own Wi-Fi.
          Authmanager.getInstance().setSecondTime(true);
          cbSwapWifi.setChecked(true);
        }
        errortext = findViewById(R.id.errortext);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        // Set before super.onResume so the flag is already true when resume-time work runs.
        isActivityShowing = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isActivityShowing = false;
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Connect path: the typed serial and password must be exactly 5 and 10 characters,
        // whatever state the text watchers left the button in.
        if (v == btConnect) {
            // Proceeds when the serial has exactly 5 characters and the password exactly 10.
            if (etSerial.getText().length() == 5 && etPassword.getText().length() == 10) {
                errortext.setVisibility(View.GONE);
                // Swap path: the flag is saved, Wi-Fi is switched on or the user is sent to
                // settings, and then isLocationEnabled either asks for location or runs swapWifi.
                if(cbSwapWifi.isChecked()) {
                    MyApplication.getSharedPreferences().saveWifiSwapStatus(true);
                    startWifiService();
                    isLocationEnabled(this);
                } else {
                    MyApplication.getSharedPreferences().saveWifiSwapStatus(false);
                    WifiManager wifi = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // getSSID returns the name in quotes, so a contains test is used instead of
                    // equality; already being on a BBQ- network still goes through swapWifi, which
                    // can then connect without swapping.
                    if(wifi.getConnectionInfo().getSSID().contains("BBQ-")) {
                        isLocationEnabled(this);
                    } else {
                        // Neither swapping nor already on the controller's network: the controller
                        // is searched for on the current network with the typed credentials.
                        new DiscoveryTask().execute(etSerial.getText().toString(), etPassword.getText().toString());
                    }
                }
            }
        } else if (btConnect2 == v) {
            // This button proceeds when either the serial has 5 characters or the password has 10,
            // then follows the same swap or discovery choice as the main connect button.
            if (etSerial.getText().length() == 5 || etPassword.getText().length() == 10) {
                if(cbSwapWifi.isChecked()){
                    MyApplication.getSharedPreferences().saveWifiSwapStatus(true);
                    startWifiService();
                    isLocationEnabled(this);
                }
                else{
                    MyApplication.getSharedPreferences().saveWifiSwapStatus(false);
                    WifiManager wifi = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if(wifi.getConnectionInfo().getSSID().contains("BBQ-")) {
                        isLocationEnabled(this);
                    } else {
                        new DiscoveryTask().execute(etSerial.getText().toString(), etPassword.getText().toString());
                    }
                }
            }
        } else if (v == tvHideCredentials) {
            showHideCredentialsLayout();
        } else if (v == btConnectUsingExisting) {
            // The status poll is stopped before leaving, so no GetF11 run is posted after this
            // screen is left.
            stopStatusHandler();
            // Until the Wi-Fi terms are accepted the terms screen opens instead, and the boolean
            // tells it which of the two buttons led there.
            if (!MyApplication.getSharedPreferences().getWifiTermsStatus()) {
                goToTerms(true);
            } else {
                goToHome();
            }
        } else if(v==btSetupWifi){
            if (!MyApplication.getSharedPreferences().getWifiTermsStatus()) {
                goToTerms(false);
            } else {
                goToSetupWifi();
            }
        } else if(v == btClearSettings){
            // The dialog is rebuilt on each press, so its listeners always refer to the dialog
            // that is shown.
            buildClearSettingsDialogue();
            clearSettingsAlertDialog.show();
        } else if(v==torch){
            // The torch toggles only once camera permission is granted; otherwise the permission
            // is requested and onRequestPermissionsResult does the toggle after a grant.
            int cameraStatus = ContextCompat.checkSelfPermission(WizardActivity.this, Manifest.permission.CAMERA);
            boolean permission = cameraStatus == PackageManager.PERMISSION_GRANTED;
            if (!permission) {
                ActivityCompat.requestPermissions(WizardActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        CAMERA_REQUEST);
            } else {

                // torchCheck holds the last state this activity set, so the button alternates
                // between ledoff and ledon.
                if (torchCheck) {
                    ledoff();
                } else {
                    ledon();
                }
            }
        } else if(v==back){
            finish();
        }
    }

    /**
     * Holds value whether torch is on or off
     */
    private boolean torchCheck = false;

    /**
     * Will turn on the flash light
     */
    void ledon() {
        // Uses the first id the camera manager lists; with no ids nothing changes, and if the
        // camera access fails the exception is swallowed and the icon and flag stay as they were.
        CameraManager cameraManager = (CameraManager) WizardActivity.this.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (cameraManager.getCameraIdList().length > 0) {
                String cameraId = cameraManager.getCameraIdList()[0];
                // setTorchMode exists from API 23, so on older devices only the icon and the flag
                // change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraManager.setTorchMode(cameraId, true);
                }
                torch.setBackground(getResources().getDrawable(R.drawable.ic_torch_on));
                torchCheck = true;
            }
        }catch (CameraAccessException e){
        }
    }

    /**
     * Will turn off the flash light
     */
    void ledoff(){
        // Mirror of ledon: it switches off the torch of the first listed camera and restores the
        // off icon; it does nothing when no camera id is listed.
        CameraManager cameraManager = (CameraManager) WizardActivity.this.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (cameraManager.getCameraIdList().length > 0) {

                String cameraId = cameraManager.getCameraIdList()[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraManager.setTorchMode(cameraId, false);
                }
                torch.setBackground(getResources().getDrawable(R.drawable.ic_torch_off));
                torchCheck = false;
            }
        }catch (CameraAccessException e){
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled; any other request code falls through the switch with
        // no effect.
        switch (requestCode) {
            case CAMERA_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, toggle the torch

                    if (torchCheck) {
                        ledoff();
                    } else {
                        ledon();
                    }
                } else {

                    // permission denied
                    Toast.makeText(WizardActivity.this, "Permission Denied for the Camera", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Sets wifi swap status to preferences to check
     */
    private void setWifiSwapStatus(){
        // Saves the checkbox state so the preference matches the UI; the connect paths save it
        // again when pressed, so this only covers the state before any press.
        if(cbSwapWifi.isChecked()){
            MyApplication.getSharedPreferences().saveWifiSwapStatus(true);
        } else {
            MyApplication.getSharedPreferences().saveWifiSwapStatus(false);
        }
    }

    private void setPasswordAndSerialTextWatcher() {
        etSerial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text before the edit, so a serial of 4 and a password
                // of 9 means the user may be about to complete the set; this only enables the
                // button and leaves its style unchanged.
                if (s.length() == 4 && etPassword.getText().length() == 9) {
                    btConnect.setEnabled(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dropping below 5 characters resets the guard, so completing the serial again
                // repeats the saved-password lookup; the button is restyled grey here but not
                // disabled.
                if (s.length() < 5) {
                    isLoginDone = false;
                    // setBackground needs API 16, so older devices fall back to
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT > 16) {
                        btConnect.setBackground(ContextCompat.getDrawable(WizardActivity.this, R.drawable.gradient_bg_wizard_button_continue));
                    } else {
                        btConnect.setBackgroundDrawable(ContextCompat.getDrawable(WizardActivity.this, R.drawable.gradient_bg_wizard_button_continue));
                    }
                    btConnect.setTextColor(getResources().getColor(android.R.color.secondary_text_dark));
                }
                // The first time the serial reaches 5 characters, a saved password for that exact,
                // case-sensitive serial is copied into the password field.
                if (s.length() == 5 && !isLoginDone) {
                    btConnect.setEnabled(true);
                    isLoginDone = true;
                    List<ControllerSaveModel> controllerList = MyApplication.getSharedPreferences().getControllerList();
                    String password = "";
                    String serialNumber = s.toString();
                    // No break, so the last matching saved entry wins; with no match the password
                    // becomes empty.
                    for (int i = 0; i < controllerList.size(); i++) {
                        if (serialNumber.equals(controllerList.get(i).getSerial())) {
                            password = controllerList.get(i).getPassword();
                        }
                    }
                    // Writing the password fires the password watcher, which then enables or
                    // disables the button from the new length; an empty password disables it.
                    etPassword.setText(password);
                }
                    // Both lengths correct: the button gets the active style and white text.
                    if (s.length() == 5 && etPassword.getText().length() == 10){
                        btConnect.setEnabled(true);
                        if (Build.VERSION.SDK_INT > 16) {
                            btConnect.setBackground(ContextCompat.getDrawable(WizardActivity.this, R.drawable.bg_button_wizard));
                        } else {
                            btConnect.setBackgroundDrawable(ContextCompat.getDrawable(WizardActivity.this, R.drawable.bg_button_wizard));
                        }
                        btConnect.setTextColor(getResources().getColor(android.R.color.white));
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same look-ahead as the serial watcher, seen from the password side: a password
                // of 9 with a serial of 4 enables the button.
                if (s.length() == 9 && etSerial.getText().length() == 4) {
                    btConnect.setEnabled(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password alone decides the state here: exactly 10 characters enable the
                // button with the active style; 9 or 11 disable it and restyle it grey.
                if (s.length() == 10) {
                    btConnect.setEnabled(true);
                    if (Build.VERSION.SDK_INT > 16) {
                        btConnect.setBackground(ContextCompat.getDrawable(WizardActivity.this, R.drawable.bg_button_wizard));
                    } else {
                        btConnect.setBackgroundDrawable(ContextCompat.getDrawable(WizardActivity.this, R.drawable.bg_button_wizard));
                    }
                    btConnect.setTextColor(getResources().getColor(android.R.color.white));
                }
                if (s.length() < 10) {
                    btConnect.setEnabled(false);
                    if (Build.VERSION.SDK_INT > 16) {
                        btConnect.setBackground(ContextCompat.getDrawable(WizardActivity.this, R.drawable.gradient_bg_wizard_button_continue));
                    } else {
                        btConnect.setBackgroundDrawable(ContextCompat.getDrawable(WizardActivity.this, R.drawable.gradient_bg_wizard_button_continue));
                    }
                    btConnect.setTextColor(getResources().getColor(android.R.color.secondary_text_dark));
                } else if (s.length() > 10) {
                    btConnect.setEnabled(false);
                    if (Build.VERSION.SDK_INT > 16) {
                        btConnect.setBackground(ContextCompat.getDrawable(WizardActivity.this, R.drawable.gradient_bg_wizard_button_continue));
                    } else {
                        btConnect.setBackgroundDrawable(ContextCompat.getDrawable(WizardActivity.this, R.drawable.gradient_bg_wizard_button_continue));
                    }
                    btConnect.setTextColor(getResources().getColor(android.R.color.secondary_text_dark));
                }
            }
        });
    }

    /**
     * Takes the first entry of the split router list as the current network, so "Home,Guest" gives
     * "Home" and an empty router value gives "".
     */
    private void setControllerCurrentNetwork(String[] strings){
        controllerCurrentNetwork = strings[0];
        tvCurrentNetwork.setText(String.format("%s %s",
                Language.getInstacnce().getlang("wifi_connect_current"),
                controllerCurrentNetwork));
        // With no current network the recommendation text shows and Wi-Fi setup gets the
        // highlighted style; with one, "use existing" gets it instead.
        if(controllerCurrentNetwork.equalsIgnoreCase("")){
            tvRecommendNetwork.setVisibility(View.VISIBLE);
            btConnectUsingExisting.setBackground(getResources().getDrawable(R.drawable.bg_button_setup_wifi));
            btConnectUsingExisting.setTextColor(getResources().getColor(R.color.black));
            btSetupWifi.setBackground(getResources().getDrawable(R.drawable.bg_button_use_existing));
            btSetupWifi.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvRecommendNetwork.setVisibility(View.GONE);
            btConnectUsingExisting.setBackground(getResources().getDrawable(R.drawable.bg_button_use_existing));
            btConnectUsingExisting.setTextColor(getResources().getColor(R.color.white));
            btSetupWifi.setBackground(getResources().getDrawable(R.drawable.bg_button_setup_wifi));
            btSetupWifi.setTextColor(getResources().getColor(R.color.black));
        }

        // The label depends on the checkbox at the time the router read finishes, not on the
        // checkbox's state at connect time.
        if(cbSwapWifi.isChecked()) {
            btConnectUsingExisting.setText(Language.getInstacnce().getlang("direct_connection"));
        }else{
            btConnectUsingExisting.setText(Language.getInstacnce().getlang("wizard_2_wifi_button_use_existing"));
        }
    }

    /**
     * Confirming writes "," to the controller's wifi.router setting through DoNotUseSetting; the
     * dialog is dismissed first so it cannot be confirmed twice.
     */
    private void buildClearSettingsDialogue(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_alert_dialogue_wizard, null);
        builder.setView(view);
        clearSettingsAlertDialog = builder.create();
        clearSettingsAlertDialog.setCanceledOnTouchOutside(false);

        Button btDialogueWizardOk = view.findViewById(R.id.btDialogueWizardOk);
        btDialogueWizardOk.setText(Language.getInstacnce().getlang("wifi_sure_to_clear"));
        Button btDialogueWizardCancel = view.findViewById(R.id.btDialogueWizardCancel);

        btDialogueWizardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearSettingsAlertDialog.isShowing()) {
                    clearSettingsAlertDialog.dismiss();
                    new DoNotUseSetting().execute("wifi.router", ",");
                }
            }
        });

        btDialogueWizardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearSettingsAlertDialog.isShowing()) {
                    clearSettingsAlertDialog.dismiss();
                }
            }
        });
    }

    /**
     * Built after the router setting is cleared; OK dismisses it and runs a single GetF11 request,
     * without the periodic poll.
     */
    private void buildSuccessDialogue(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_alert_dialogue_terms, null);
        builder.setView(view);

        TextView tvDialogueSplashText = view.findViewById(R.id.tvDialogueSplashText);

        Button btDialogueTermsOk = view.findViewById(R.id.btDialogueTermsOk);
        tvDialogueSplashText.setText(Language.getInstacnce().getlang("wizard_final_text"));
        successClearDialogue = builder.create();
        successClearDialogue.setCanceledOnTouchOutside(false);


        btDialogueTermsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (successClearDialogue.isShowing()) {
                    successClearDialogue.dismiss();
                }
                new GetF11().execute();
            }
        });
    }

    /***
     *  If wifi service is not enable ask for making wifi enabled
     */
    private void startWifiService(){
        // From Android 10 apps cannot switch Wi-Fi on themselves, so the user is sent to Wi-Fi
        // settings through a dialog; earlier versions call setWifiEnabled directly.
        int SDK_VERSION = android.os.Build.VERSION.SDK_INT;
        WifiManager wifi_manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifi_manager!=null) {
            if (!wifi_manager.isWifiEnabled()) {
                if (SDK_VERSION >= Build.VERSION_CODES.Q) {

                    showWifiSettingsDialogue();
                } else {
                    wifi_manager.setWifiEnabled(true);
                }
            }
        }
    }


    /***
     * Shows credentials layout and hides result layout
     * also updates boolean values related to same
     *
     */
    private void showHideLayouts(){
        // Called after a successful key exchange: it collapses the credentials and connection-help
        // panels and shows the result panel, with the flags marking the credentials as hidden.
        clCredentialsLayout.setVisibility(View.GONE);
        tvHideCredentials.setText("+");
        clconnection.setVisibility(View.GONE);
        // Keeps the serial watcher from redoing the password lookup while the credentials are
        // hidden.
        isLoginDone = true;
        isCredentialsShown = false;
        clResultLayout.setVisibility(View.VISIBLE);

    }
    /***
     *  for the first time when login controller will be save
     *  but if a new controller will be use then the previous was need to be show on the list
     *  so Saves the specified Controller (Serial & Password) to shared preference list
     *
     */
    private void saveControllerListToPreferences(){
        // Needs the controller field set, as it is after a key exchange; the typed serial is
        // looked up in the saved list and the controller's serial and password are appended only
        // if that serial is not already there.
        List<ControllerSaveModel> controllerSaveModelList = MyApplication.getSharedPreferences().getControllerList();
        ControllerSaveModel controllerSaveModel = new ControllerSaveModel();
        controllerSaveModel.setSerial(controller.getSerial());
        controllerSaveModel.setPassword(controller.getPassword());
        if(controllerSaveModelList.size() != 0) {
            // Compares the serial in the text field, case-sensitively; an entry already saved for
            // that serial is kept unchanged, including its old password.
            String serialNumber = etSerial.getText().toString();
            boolean isSame = false;
            for(int i = 0; i < controllerSaveModelList.size(); i++) {
                if(serialNumber.equals(controllerSaveModelList.get(i).getSerial())){
                    isSame = true;
                    break;
                }
            }
            if (!isSame) {
                controllerSaveModelList.add(controllerSaveModel);
            }
        } else {
            controllerSaveModelList.add(controllerSaveModel);
        }
            MyApplication.getSharedPreferences().saveControllerList(controllerSaveModelList);
        // Stops the HUD the key exchange left running, so the result panel is no longer covered by
        // the progress indicator.
        Utils.stopprogress(kProgressHUD);
    }

    /**
     * True means the terms screen was opened from "use existing", false from "setup Wi-Fi".
     */
    private void goToTerms(Boolean launchedFrom){
        Intent intent = new Intent(WizardActivity.this, TermsActivity.class);
        if(launchedFrom){
            intent.putExtra("came_from_wizard_existing_wifi", true);
        }else{
            intent.putExtra("came_from_wizard_setup_wifi", true);
        }
        startActivity(intent);
    }

    private void goToHome(){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fromsplash", false);
        // NEW_TASK together with CLEAR_TASK clears the back stack, so the wizard is not returned
        // to from home.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void goToSetupWifi(){
        Intent intent = new Intent(this, SetupWifiActivity.class);
        startActivity(intent);
    }

    /***
     * Handles the click event of Matching layout. Shows and hides it according to the click.
     *
     */
    private void showHideCredentialsLayout(){
        // Opening the credentials also hides the result and connection-help panels; closing only
        // hides the credentials and leaves the other panels as they were.
        if(!isCredentialsShown) {
            tvHideCredentials.setText("\u2013");
            isLoginDone = false;
            isCredentialsShown = true;
            clResultLayout.setVisibility(View.GONE);
            clconnection.setVisibility(View.GONE);
            clCredentialsLayout.setVisibility(View.VISIBLE);
        } else {
            tvHideCredentials.setText("+");
            isLoginDone = true;
            isCredentialsShown = false;
            clCredentialsLayout.setVisibility(View.GONE);

        }
    }

    /***
     *  Trigger the swap wifi method if wifi is enabled
     *  used to run by connect button
     *
     */
    void swapWifi() {
        // A fresh controller built from the typed fields and switched to local mode is used when
        // none exists or the current one is not in access-point mode; otherwise the connection's
        // existing controller only gets the new serial and password.
        if (controller == null){
            controller = new Controller(etSerial.getText().toString());
            controller.setPassword(etPassword.getText().toString());
            controller.swapToLocal();
            ControllerConnection.getInstance().setController(controller);
        } else if (!controller.isAccessPoint()) {
            controller = new Controller(etSerial.getText().toString());
            controller.setPassword(etPassword.getText().toString());
            controller.swapToLocal();
            ControllerConnection.getInstance().setController(controller);
        } else {
            ControllerConnection.getInstance().getController().setSerial(etSerial.getText().toString());
            ControllerConnection.getInstance().getController().setPassword(etPassword.getText().toString());
        }
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager, or already being on the wanted network, skips swapping: the state
        // is set to CONNECTED and connect runs directly.
        if(wifi == null || com.peldavia.bbq.common.Utils.checkConnectedToDesiredWifi(wifi)) {
            Log.e(TAG, "No need to swap wifi");
            ControllerConnection.getInstance().setState(State.CONNECTED);
            Utils.stopprogress(kProgressHUD);
            connect(controller);
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //prominent changes in android 10 need to change complete wifi connectivity
                //first find SSId suitable for current setting SSID/SSID_Name
                boolean isBBQ = false ;
                // The last matching scan result decides; capabilities such as
                // "[WPA2-PSK-CCMP][ESS]" give 1, "[ESS]" gives 2, and with no match the value
                // stays 0, which the calls below treat as secured.
                int bbqSecurity = 0; // 0  - is unknown , 1 security present , 2 security not present
                for(ScanResult res: wifi.getScanResults()){
                    if(res.SSID.contains("BBQ-"+controller.getSerial())){
                        isBBQ = true;
                        if(res.capabilities.contains("WPA")||res.capabilities.contains("WEP")) {bbqSecurity = 1;} else bbqSecurity = 2;
                    }
                }

                // Without a visible BBQ- network for this serial, the controller's own
                // access-point name is requested instead; android10ChangeWifiFunction only sets a
                // passphrase for names containing "BBQ-".
                if(isBBQ) android10ChangeWifiFunction("BBQ-"+controller.getSerial(),bbqSecurity != 2);
                else android10ChangeWifiFunction(controller.getAccessPoint(),bbqSecurity != 2);
            } else {
                // Before Android 10 a SwapWifiTask joins the network; the wake lock and HUD start
                // here and every listener outcome releases and stops them.
                wakeLock.acquire();
                kProgressHUD = Utils.startwithlabel(WizardActivity.this, Language.getInstacnce().getlang("Swapping_Wifi"));
                // An AsyncTask instance can run only once, so a finished task is replaced; a
                // pending or running one is kept.
                if (swapWifiTask == null || swapWifiTask.getStatus() == AsyncTask.Status.FINISHED) {
                    swapWifiTask = new SwapWifiTask(wifi, new SwapWifiTask.OnTaskCompletedListener() {
                        @Override
                        public void onSuccess() {
                            ControllerConnection.getInstance().setState(State.CONNECTED);
                            if (wakeLock.isHeld()) {
                                wakeLock.release();
                            }
                            Utils.stopprogress(kProgressHUD);
                            // After the swap the connection's controller is put back into local
                            // mode before connect checks the SSID.
                            ControllerConnection.getInstance().getController().swapToLocal();
                            connect(controller);
                        }

                        @Override
                        public void onNotFound() {
                            if (wakeLock.isHeld()) {
                                wakeLock.release();
                            }
                            Utils.stopprogress(kProgressHUD);
                            // Not found and failure show the same manual-switch dialog, which also
                            // switches the screen to the connection-help panel.
                            buildWifiSwapDialogue();
                            wifiSwapDialogue.show();
                        }

                        @Override
                        public void onFailed(Exception e) {
                            if (wakeLock.isHeld()) {
                                wakeLock.release();
                            }
                            Utils.stopprogress(kProgressHUD);
                            buildWifiSwapDialogue();
                            wifiSwapDialogue.show();
                        }
                    }, this, false);

                }
                // A task that is already running is left alone, so repeated presses do not start a
                // second swap.
                if (swapWifiTask.getStatus() != AsyncTask.Status.RUNNING) {
                    // Defaults to encrypted when no scan result matches the serial, and is passed
                    // to the task as the string "true" or "false".
                    boolean enc = true;
                    boolean isBBQ = false;
                    for (ScanResult res : wifi.getScanResults()) {
                        //check for SSID if it is saved
                        if (res.SSID.contains("BBQ-" + controller.getSerial())) {
                            isBBQ = true;
                            // encryption of the controller's network
                            if (res.capabilities.contains("WPA") || res.capabilities.contains("WEP")) {
                                enc = true;
                            } else {
                                enc = false;
                            }
                        }
                    }
                    if (isBBQ) {
                        swapWifiTask.execute("BBQ-" + controller.getSerial(), String.valueOf(enc));
                    } else {
                        swapWifiTask.execute(controller.getAccessPoint(), String.valueOf(enc));
                    }
                }
            }
        }
    }

    /**
     * An exception from either provider query leaves that provider counted as off; with both off
     * the location dialog shows and nothing is connected, otherwise swapWifi runs at once.
     */
    public void isLocationEnabled(Context context) {

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        if(!gps_enabled && !network_enabled) {
            showLocationSettingsDialogue();
        } else {
            swapWifi();
        }
    }

    /**
     * Dialogue use to open setting if wifi has been not automatically
     */
    private void showWifiSettingsDialogue(){
        // Shown from startWifiService on Android 10 and later; the text names the controller
        // network, for example "BBQ-12345" for serial 12345, and the second button opens the
        // system Wi-Fi settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(WizardActivity.this).inflate(R.layout.layout_alert_dialogue_splash, null);
        builder.setView(view);
        Button btDialogueSplashCancel = view.findViewById(R.id.btDialogueSplashCancel);
        btDialogueSplashCancel.setText(Language.getInstacnce().getlang("cancel"));
        Button btDialogueSplashTry = view.findViewById(R.id.btDialogueSplashTry);
        TextView tvDialogueSplashTitle = view.findViewById(R.id.tvDialogueSplashTitle);
        TextView tvDialogueSplashText = view.findViewById(R.id.tvDialogueSplashText);
        tvDialogueSplashTitle.setText(Language.getInstacnce().getlang("wizard_dialogue_swap_wifi_title"));
        tvDialogueSplashText.setText(Language.getInstacnce().getlang("wizard_dialogue_swap_wifi_text").replace("{{current}}", "BBQ-" + etSerial.getText()));
        btDialogueSplashTry.setText(Language.getInstacnce().getlang("wizard_dialogue_swap_wifi_open_settings"));

        btDialogueSplashCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wifiSettingsDialog.dismiss();
            }
        });
        btDialogueSplashTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                wifiSettingsDialog.dismiss();
            }
        });
        wifiSettingsDialog = builder.create();
        wifiSettingsDialog.setCanceledOnTouchOutside(false);
        wifiSettingsDialog.show();
    }

    /**
     * Same layout and texts as the Wi-Fi dialog, but the second button opens location settings;
     * isLocationEnabled shows it when both providers are off.
     */
    private void showLocationSettingsDialogue(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(WizardActivity.this).inflate(R.layout.layout_alert_dialogue_splash, null);
        builder.setView(view);
        Button btDialogueSplashCancel = view.findViewById(R.id.btDialogueSplashCancel);
        btDialogueSplashCancel.setText(Language.getInstacnce().getlang("cancel"));
        Button btDialogueSplashTry = view.findViewById(R.id.btDialogueSplashTry);
        TextView tvDialogueSplashTitle = view.findViewById(R.id.tvDialogueSplashTitle);
        TextView tvDialogueSplashText = view.findViewById(R.id.tvDialogueSplashText);
        tvDialogueSplashTitle.setText(Language.getInstacnce().getlang("wizard_dialogue_swap_wifi_title"));
        tvDialogueSplashText.setText(Language.getInstacnce().getlang("wizard_dialogue_swap_wifi_text").replace("{{current}}", "BBQ-" + etSerial.getText()));
        btDialogueSplashTry.setText(Language.getInstacnce().getlang("wizard_dialogue_swap_wifi_open_settings"));

        btDialogueSplashCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationSettingsDialog.dismiss();
            }
        });
        btDialogueSplashTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                locationSettingsDialog.dismiss();
            }
        });
        locationSettingsDialog = builder.create();
        locationSettingsDialog.setCanceledOnTouchOutside(false);
        locationSettingsDialog.show();
    }

    private void android10ChangeWifiFunction(String ssid, boolean isEnc) {
        ssid.contains("RTB-");
        String.valueOf(Build.VERSION.SDK_INT);
        // Android 10 and later only; on older versions this shows a toast and makes no network
        // request.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            Toast.makeText(this, "Below Android 10", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The wake lock and the keep-screen-on flag cover the wait for the user to accept the
            // system's join prompt.
            wakeLock.acquire();
            WizardActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            final WifiNetworkSpecifier networkSpecifier;
            // Only BBQ- networks that the scan did not show as open get the built-in WPA2
            // passphrase. Any other SSID is requested as an open network.
            if (ssid.contains("BBQ-") && isEnc) {
                networkSpecifier = new WifiNetworkSpecifier.Builder().setSsid(ssid).setWpa2Passphrase("12345678").build();// default password is 12345678
            } else {
                networkSpecifier = new WifiNetworkSpecifier.Builder().setSsid(ssid).build();
            }
            // A Wi-Fi request bound to this specifier lets the platform join the network for this
            // app; the outcome arrives only through the callbacks below.
            final NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(networkSpecifier)
                    .build();
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // These callbacks are not delivered on the main thread, so every UI change inside them
            // is posted with runOnUiThread.
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    WizardActivity.this.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // The failure dialog is shown only while the activity is in
                                    // the foreground.
                                    if (isActivityShowing) {
                                        buildWifiSwapDialogue();
                                        wifiSwapDialogue.show();
                                    }
                                }
                            }
                    );
                }

                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    WizardActivity.this.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (isActivityShowing) {
                                        buildWifiSwapDialogue();
                                        wifiSwapDialogue.show();
                                    }
                                }
                            }
                    );
                }

                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Binding the process makes later sockets from this app use the requested
                    // network even when the system's default network is another one.
                    connectivityManager.bindProcessToNetwork(network);
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    ControllerConnection.getInstance().setState(State.CONNECTED);
                    ControllerConnection.getInstance().getController().swapToLocal();
                    // connect runs on the callback thread and starts the key exchange from there;
                    // swapWifiTask is cleared so a later pre-Android-10 path starts a fresh task.
                    connect(controller);
                    swapWifiTask = null;
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    WizardActivity.this.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (isActivityShowing) {
                                        buildWifiSwapDialogue();
                                        wifiSwapDialogue.show();
                                    }
                                }
                            }
                    );
                }
            };
            // The request stays active until the callback is unregistered; losing the network
            // later reaches onLost or onLosing.
            connectivityManager.requestNetwork(request, networkCallback);

        }
    }


    /***
     *   Connect with the controller after wifi is changed.
     */
    private void connect(Controller controller) {
        // Only a controller in access-point mode is handled; the SSID must contain its
        // access-point name or "RTB-" followed by the serial, else nothing happens.
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null && controller.isAccessPoint()) {
            if (wifi.getConnectionInfo().getSSID().contains(controller.getAccessPoint()) || wifi.getConnectionInfo().getSSID().contains("RTB-" + controller.getSerial())) {
                Log.wtf("-thisWiz", "1313 exchangeKeys in wizardAct called");
                // The stored key is reset so the following exchange starts without a key from an
                // earlier controller.
                MyApplication.getSharedPreferences().setXTEAKey("");
                exchangeKeys();

                Log.e(TAG, "connected network Aduro");
            }
        }
    }


    /**
     * Needs a controller with a non-empty password in ControllerConnection and the state
     * CONNECTED; otherwise it only logs.
     */
    private void exchangeKeys() {
        Log.wtf("-thisWiz", "1324 exchangeKeys in wizardAct called");
        ControllerConnection.getInstance().setReadOnly(true);
        if (ControllerConnection.getInstance().getController() != null && !ControllerConnection.getInstance().getController().getPassword().equals("") && ControllerConnection.getInstance().getState() == State.CONNECTED) {
            // A finished task is replaced because an AsyncTask runs once, and a task that is still
            // pending is kept and started below.
            if(keyExchangeTask == null || keyExchangeTask.getStatus() == AsyncTask.Status.FINISHED) {
                keyExchangeTask = new KeyExchangeTask(new KeyExchangeTask.KeyExchangeListener() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "KEY EXCHANGE SUCCESSFUL");
                        keyExchangeRetries = 0;
                        // On success the controller is saved through Authmanager, as the login
                        // controller and in the controller list, then the router read fills the
                        // result panel.
                        Authmanager.getInstance().SaveController(ControllerConnection.getInstance().getController());
                        showHideLayouts();
                        MyApplication.getSharedPreferences().saveLoginController(controller);
                        saveControllerListToPreferences();
                        errortext.setVisibility(View.GONE);
                        new checkControllerConnectedToWifi().execute("wifi.router");
                    }

                    @Override
                    public void onFail(int status) {
                        // Every status failure stops the poll and clears the task, so the next
                        // exchangeKeys call builds a new one.
                        stopStatusHandler();
                        keyExchangeTask = null;
                        switch (status){
                            // A wrong password is shown inline and not retried.
                            case ControllerConnection.RESULT_FAIL_PASSWORD: // bad password
                                errortext.setVisibility(View.VISIBLE);
                                errortext.setText(Language.getInstacnce().getlang("exchangeKeys_error"));
                                Utils.stopprogress(kProgressHUD);
                                Log.e(TAG, "KEY EXCHANGE FAILED - Bad Password");
                                break;
                            // Status 2 clears the task so exchangeKeys builds a fresh one and
                            // tries again, RETRY_LIMIT times at most.
                            case ControllerConnection.RESULT_FAIL_CONNECTION: { // failed connection, retry
                                Toast.makeText(WizardActivity.this, "Failed Connection", Toast.LENGTH_SHORT).show();
                                Log.e(TAG, "KEY EXCHANGE FAILED - Failed Connection");

                                keyExchangeTask=null;
                                // Post-increment: failures 1 to 3 see 0, 1 and 2 and retry, so up
                                // to 4 attempts in all; the fourth failure sees 3, resets the
                                // counter and shows the error.
                                if (keyExchangeRetries++ < RETRY_LIMIT) {
                                    exchangeKeys();
                                } else {
                                    keyExchangeRetries = 0;
                                    errortext.setText(Language.getInstacnce().getlang("failed_exception"));
                                    errortext.setVisibility(View.VISIBLE);
                                    Utils.stopprogress(kProgressHUD);
                                }
                            }
                            default: break;
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {

                        Toast.makeText(WizardActivity.this, "Connection Failed", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "KEY EXCHANGE FAILED - Connection Failure");
                        errortext.setText(Language.getInstacnce().getlang("failed_exception"));
                        errortext.setVisibility(View.VISIBLE);
                        Utils.stopprogress(kProgressHUD);
                        stopStatusHandler();
                    }
                }, this, true);
            }
            // A task that is already running is left alone, so overlapping calls do not run it
            // twice.
            if (keyExchangeTask.getStatus() != AsyncTask.Status.RUNNING) {
                keyExchangeTask.execute();
            }

        }else{
            Log.e("","no connected");
        }
    }

    /**
     * The first GetF11 runs after 100 ms and each run reposts the runnable for 10 s later; each
     * call replaces the handler and runnable fields, and Handler() binds to the calling thread's
     * looper.
     */
    void startHandler() {

        statusRunable = new Runnable() {
            @Override
            public void run() {

                new GetF11().execute();
                statusHandler.postDelayed(this, 10000);
            }
        };

        statusHandler = new Handler();
        statusHandler.postDelayed(statusRunable, 100);
    }

    /**
     * Removes pending runs only; a GetF11 that has already started still finishes.
     */
    public void stopStatusHandler() {
        if (statusHandler != null) {
            statusHandler.removeCallbacks(statusRunable);
        }
    }


    /***
     * indicates to set the wiFi manually
     */
    private void buildWifiSwapDialogue() {
        // Building the dialog also switches the screen to the connection-help panel, with the
        // typed serial put into its description; each caller shows the dialog right after building
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(WizardActivity.this).inflate(R.layout.layout_alert_dialogue_splash, null);
        builder.setView(view);
        Button btDialogueSplashCancel = view.findViewById(R.id.btDialogueSplashCancel);
        Button btDialogueSplashTry = view.findViewById(R.id.btDialogueSplashTry);
        TextView tvDialogueSplashTitle = view.findViewById(R.id.tvDialogueSplashTitle);
        TextView tvDialogueSplashText = view.findViewById(R.id.tvDialogueSplashText);
        tvDialogueSplashTitle.setText(Language.getInstacnce().getlang("wizard_dialogue_swap_wifi_title"));
        tvDialogueSplashText.setText(Language.getInstacnce().getlang("wizard_dialogue_swap_wifi_text").replace("{{current}}", "BBQ-" + etSerial.getText()));
        btDialogueSplashTry.setText(Language.getInstacnce().getlang("wizard_dialogue_swap_wifi_open_settings"));

        btDialogueSplashCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiSwapDialogue.isShowing()) {
                    wifiSwapDialogue.dismiss();
                }
            }
        });

        btDialogueSplashTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                if (wifiSwapDialogue.isShowing()) {
                    wifiSwapDialogue.dismiss();
                }
            }
        });
        wifiSwapDialogue = builder.create();
        wifiSwapDialogue.setCanceledOnTouchOutside(false);
        // The "+" label marks the credentials as collapsed while the help panel is shown.
        tvHideCredentials.setText("+");
        String mystring = Language.getInstacnce().getlang("wizard_2_subtitle_2_description");
        mystring = mystring.replace("{{serial}}", etSerial.getText().toString());
        conntectiontext.setText(mystring);
        clCredentialsLayout.setVisibility(View.GONE);
        clResultLayout.setVisibility(View.GONE);
        clconnection.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the controller's F11 data; the result is true on success and false on a parse or
     * I/O error, and only logged.
     */
    class GetF11 extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            Map<String, String> f11Identified;
            try {
                f11Identified = ControllerConnection.getInstance().requestF11Identified();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                return true;
            } catch (ParseException | IOException e) {
                e.printStackTrace();
                Log.e(TAG, "exception", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean feed) {
            Log.e("sdf", String.valueOf(feed));
        }
    }


    /**
     * Writes one setting to the controller, with strings[0] as the key and strings[1] as the
     * value, under its own progress HUD.
     */
    class DoNotUseSetting extends AsyncTask<String, Void, Boolean> {
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressHUD = Utils.startprogress(WizardActivity.this);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                Boolean set = ControllerConnection.getInstance().requestSet(strings[0], strings[1]);
                return set;
            } catch (ParseException | IOException e) {
                e.printStackTrace();
            }
            // A parse or I/O error ends as false, which onPostExecute counts as a failed write.
            return false;

        }

        @Override
        protected void onPostExecute(Boolean feed) {
            Utils.stopprogress(progressHUD);
            if(feed) {
                clearRetries = 0;
                WizardActivity.this.buildSuccessDialogue();
                successClearDialogue.show();
            } else if (clearRetries++ < RETRY_LIMIT) {
                new DoNotUseSetting().execute("wifi.router", ",");
            } else {
                clearRetries = 0;
                Toast.makeText(WizardActivity.this, Language.getInstacnce().getlang("save_error"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Finds the controller on the current network with the typed serial and password, then starts
     * the key exchange from its background thread.
     */
    class DiscoveryTask extends AsyncTask<String, Boolean, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            kProgressHUD = Utils.startwithlabel(WizardActivity.this, Language.getInstacnce().getlang("getip"));
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Runs on the background thread and replaces both the controller field and the
            // connection's controller.
            controller = new Controller(params[0]);
            controller.setPassword(params[1]);
            // The broadcast address lets the discovery request reach a controller whose IP is not
            // yet known.
            controller.setIP("255.255.255.255");
            ControllerConnection.getInstance().setController(controller);
            try {
                String[] ipAndCipher = ControllerConnection.getInstance().requestDiscovery();
                // The string "nothing" means no controller answered: the controller is switched to
                // app relay and the key exchange still follows.
                if (!ipAndCipher[0].equalsIgnoreCase("nothing")) {
                    ControllerConnection.getInstance().getController().setIP(ipAndCipher[0]);
                    ControllerConnection.getInstance().setState(State.CONNECTED);
                    publishProgress(true);
                    Log.wtf("-thisWiz", "1481 exchangeKeys in wizardAct called");
                    MyApplication.getSharedPreferences().setXTEAKey("");
                    exchangeKeys();
                } else {
                    Log.e("apprelay", "apprelay");
                    ControllerConnection.getInstance().getController().swapToAppRelay();
                    ControllerConnection.getInstance().setState(State.CONNECTED);
                    publishProgress(true);
                    Log.wtf("-thisWiz", "1489 exchangeKeys in wizardAct called");
                    MyApplication.getSharedPreferences().setXTEAKey("");
                    exchangeKeys();
                }
                return true;
            } catch (ParseException | IOException e) {
                e.printStackTrace();
                // Only the failure path stops the HUD; on success it is left running for the key
                // exchange to stop.
                publishProgress(false);
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            if (!values[0]) {
                Log.e(TAG, "Discovery failed");
                Utils.stopprogress(kProgressHUD);
            } else {
                Log.e(TAG, "Discovery done");
            }
        }

        @Override
        protected void onPostExecute(Boolean feed) {
            super.onPostExecute(feed);
        }
    }

    /**
     * Reads the given setting from the controller and shows its comma-separated "router" entry on
     * the result panel; a failed read is tried again.
     */
    class checkControllerConnectedToWifi extends AsyncTask<String, Void, Boolean> {

        private Exception exception;

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                Map<String, String> read = ControllerConnection.getInstance().requestRead(params[0]);
                if(read!=null) {
                    // The entry is a comma-separated router list whose first element is shown as
                    // the controller's current network.
                    String routers =  read.get("router");
                    String s = routers;
                    final String[] strArr = s.split(",");
                    // setControllerCurrentNetwork touches views, so it is posted to the UI thread
                    // from this background task.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setControllerCurrentNetwork(strArr);
                        }
                    });
                    return true;
                }
                return false;
            } catch (ParseException pe) {
                pe.printStackTrace();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            return false;

        }

        @Override
        protected void onPostExecute(Boolean feed) {
            Log.e("sdf", String.valueOf(feed));

            // A failed read, including a null map, starts the same read again, RETRY_LIMIT times
            // at most.
            if (!feed && routerReadRetries++ < RETRY_LIMIT) {
                // Post-increment: failures 1 to 3 start a new read, so up to 4 reads in all before
                // the counter resets.
                new checkControllerConnectedToWifi().execute("wifi.router");
            } else {
                routerReadRetries = 0;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll so no GetF11 run is posted after the activity is destroyed.
        stopStatusHandler();
        try {
            unregisterReceiver(wifiScanReceiver);
        } catch (IllegalArgumentException e) {
            // already unregistered by scanSuccess or scanFailure
        }
    }
}
