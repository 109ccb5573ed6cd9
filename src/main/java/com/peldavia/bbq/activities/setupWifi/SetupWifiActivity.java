/*
 * Walks the user through putting a device reached through ControllerConnection onto a Wi-Fi
 * network, then moves the phone onto that same network. The screen asks the controller to scan,
 * waits 10 seconds and reads the scan result into the recycler list. It sends the chosen or typed
 * SSID and password, waits 40 seconds and reads back the router status. On success, a tap on
 * btOven switches the phone's Wi-Fi, by WifiManager below API 29 or by a network request from API
 * 29, and then opens HomeActivity as a fresh task. Controller calls run in AsyncTasks, while
 * static toggle flags and the oven button's text colour carry state between the handlers.
 */
package com.peldavia.bbq.activities.setupWifi;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.home.HomeActivity;
import com.peldavia.bbq.adapters.setupwifi.SetupWifiNetworkListRecyclerAdapter;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.callbacks.setupwifi.ISetupWifiRecyclerCallback;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.models.NetworkListModel;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.networking.Wifi_WatchDog;
import com.peldavia.bbq.common.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for every tappable view and as the recycler's item callback, so
 * taps on rows land in adapterPosition.
 */
public class SetupWifiActivity extends AppCompatActivity implements View.OnClickListener, ISetupWifiRecyclerCallback {

    private ConstraintLayout clCloseSetupWifi, clLottieAnimation, clNetworkList, clEnterSsid, clEnterPassword;
    private LinearLayout layoutNetworkList, layoutEnterSsid, layoutEnterPassword, layoutGrill;
    private Button btEnterManually, btContinueSSid, btContinuePassword, btOven;
    private LottieAnimationView lottieAnimation;
    private EditText etEnterSSid, etEnterPassword;
    private ProgressBar progressBar;
    private List<NetworkListModel> networkList;
    private SetupWifiNetworkListRecyclerAdapter networkListAdapter;
    /**
     * These flags are static, so their values belong to the class and carry over to any later
     * instance in the same process. For each section, true means the next tap on its header opens
     * it and false means the next tap closes it.
     */
    private static boolean isLottieClicked, isIvNetworkListClicked = true, isIvEnterSSidClicked = true, isIvEnterPasswordClicked = true;
    private TextView tvWifiName, tvConnectNetworkStatus;
    /**
     * Used by swapwifiTask and swapToWifi for the pre-API-29 switch and for reading the phone's
     * current SSID.
     */
    WifiManager wifiManager;
    /**
     * Acquired in onCreate and released in onPause when still held.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Both are set in android10ChangeWifiFunction, and the callback reads the manager to bind the
     * process to the granted network.
     */
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;


    /**
     * Order matters here: init must run first because every later step uses the views it looks up,
     * and the scan is started before the text watchers and the Wi-Fi watch dog are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_wifi);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The wake lock keeps the screen on during the long waits of this wizard (10 s scan, 40 s
        // router wait, swap sleeps); it is only created when the power service is present.
        PowerManager powerManager = (PowerManager) MyApplication.getAppContext().getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "MyApp::MyWakelockTag");
            wakeLock.acquire();
        }

        init();
        hideLayoutsAndDisableButtons();
        defineRecyclerView();
        launchSetupWifiTask();
        setSSidAndPasswordTextWatcher();
        registerWifiWatchDog();
    }

    /**
     * Looks up every view, fills hints and labels from Language keys, and registers this activity
     * as the click listener for the nine interactive views that onClick compares by identity.
     */
    private void init() {
        clCloseSetupWifi = findViewById(R.id.clCloseSetupWifi);
        clLottieAnimation = findViewById(R.id.clLottieAnimation);
        clNetworkList = findViewById(R.id.clNetworkList);
        clEnterSsid = findViewById(R.id.clEnterSsid);
        clEnterPassword = findViewById(R.id.clEnterPassword);
        layoutNetworkList = findViewById(R.id.layoutNetworklist);
        layoutEnterSsid = findViewById(R.id.layoutEnterssid);
        layoutEnterPassword = findViewById(R.id.layoutEnterPassword);
        layoutGrill = findViewById(R.id.layoutGrill);
        etEnterSSid = findViewById(R.id.etEnterSSid);
        etEnterSSid.setHint(Language.getInstacnce().getlang("wifi_connect_ssid"));
        etEnterPassword = findViewById(R.id.etEnterPassword);
        etEnterPassword.setHint(Language.getInstacnce().getlang("connect_psw"));
        tvConnectNetworkStatus = findViewById(R.id.tvConnectNetworkStatus);
        tvWifiName = findViewById(R.id.tvWifiName);
        btEnterManually = findViewById(R.id.btEnterManually);
        btEnterManually.setText(Language.getInstacnce().getlang("wifi_connect_manual"));
        btContinueSSid = findViewById(R.id.btContinueSSid);
        btContinueSSid.setText(Language.getInstacnce().getlang("wifi_connect_continue"));
        btContinuePassword = findViewById(R.id.btContinuePassword);
        btContinuePassword.setText(Language.getInstacnce().getlang("wifi_connect_continue"));
        btOven = findViewById(R.id.btOven);
        lottieAnimation = findViewById(R.id.lottieAnimation);
        progressBar = findViewById(R.id.progressbar);
        // Stays empty until GetWifiListFromControllerTask replaces it, so adapterPosition depends
        // on the adapter showing this same list.
        networkList = new ArrayList<>();

        clCloseSetupWifi.setOnClickListener(this);
        clLottieAnimation.setOnClickListener(this);
        clNetworkList.setOnClickListener(this);
        clEnterSsid.setOnClickListener(this);
        clEnterPassword.setOnClickListener(this);
        btEnterManually.setOnClickListener(this);
        btContinueSSid.setOnClickListener(this);
        btContinuePassword.setOnClickListener(this);
        btOven.setOnClickListener(this);

        currentnetwork=findViewById(R.id.currentnetwork);
        currentnetwork.setText(Language.getInstacnce().getlang("wifi_connect_current"));

        textView2=findViewById(R.id.textView2);
        textView2.setText(Language.getInstacnce().getlang("wifi_connect_search"));

        textView17=findViewById(R.id.textView17);
        textView17.setText(Language.getInstacnce().getlang("wifi_connect_name_title"));


        textView18=findViewById(R.id.textView18);
        textView18.setText(Language.getInstacnce().getlang("wifi_connect_password"));

        connectoven=findViewById(R.id.connectoven);
       connectoven.setText(Language.getInstacnce().getlang("wifi_connect"));

        wifiname=findViewById(R.id.wifiname);
        wifiname.setText(Language.getInstacnce().getlang("wifi_connect_name_title"));
        tvNetworkStatus=findViewById(R.id.tvNetworkStatus);
        tvNetworkStatus.setText(Language.getInstacnce().getlang("wifi_connect_status_title"));
        statustext1=findViewById(R.id.statustext1);
        statustext1.setText(Language.getInstacnce().getlang("wifi_connect_status_title"));


    }
    /**
     * Static labels that only receive localized text in init; none of them is read again.
     */
    TextView tvNetworkStatus,statustext1,currentnetwork,textView2,textView17,textView18,connectoven,wifiname;
    /**
     * Undoes the two things onCreate set up, namely the watch dog registration and the held wake
     * lock.
     */
    @Override
    protected void onPause() {
        unRegisterWifiWatchDog();
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onPause();
    }

    /**
     * Dispatch is by reference equality against the fields set in init. btEnterManually and
     * clEnterSsid both open the SSID section, and btContinueSSid moves on to the password section.
     */
    @Override
    public void onClick(View view) {
        if (view == clCloseSetupWifi) {
            onBackPressed();
        } else if (view == clLottieAnimation) {
            // isLottieClicked guards against a second scan while one is running;
            // pauseLottieAnimation clears it once the list arrives or a section is opened.
            if (!isLottieClicked) {
                isLottieClicked = true;
                lottieAnimation.playAnimation();
                launchSetupWifiTask();
            }
        } else if (view == clNetworkList) {
            performNetworkLayoutUpdate();
        } else if (view == clEnterSsid) {
            performSSidLayoutUpdate();
        } else if (view == clEnterPassword) {
            performPasswordLayoutUpdate();
        } else if (view == btEnterManually) {
            performSSidLayoutUpdate();
        } else if (view == btContinueSSid) {
            performPasswordLayoutUpdate();
        } else if (view == btContinuePassword) {
            performOvenLayoutUpdate();
        } else if (view == btOven) {
            updateOvenButtonLayout();
        }
    }

    // Hide layouts and disable button at load
    private void hideLayoutsAndDisableButtons() {
        // layoutNetworkList is left visible here while isIvNetworkListClicked is true. The first
        // header tap therefore takes the open branch and keeps the list shown, and only the second
        // tap hides it.
        lottieAnimation.playAnimation();
        layoutEnterSsid.setVisibility(GONE);
        layoutEnterPassword.setVisibility(GONE);
        layoutGrill.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        // Both continue buttons start disabled, and only the text watchers below enable them.
        btContinueSSid.setEnabled(false);
        btContinuePassword.setEnabled(false);

    }

    //define recycler for network list
    private void defineRecyclerView() {
        // The adapter receives this activity as its callback, which is how row taps reach
        // adapterPosition with a position index.
        RecyclerView rVNetworkList = findViewById(R.id.rVNetworkList);
        rVNetworkList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        networkListAdapter = new SetupWifiNetworkListRecyclerAdapter(this);
        rVNetworkList.setAdapter(networkListAdapter);
        rVNetworkList.setHasFixedSize(true);
    }

    //start task
    private void launchSetupWifiTask() {
        // The two strings become the key and value of ControllerConnection.requestSet; the 10
        // second wait and the list read follow in SetupWifiTask.onPostExecute.
        new SetupWifiActivity.SetupWifiTask().execute(new String[]{"wifi.networklist", "1"});
    }

    //set button enable and disable according to data entered in edit text
    private void setSSidAndPasswordTextWatcher() {
        etEnterSSid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty SSID enables continue, for example one character gives length 1 >
                // 0. Clearing the field disables it and restores the grey styling.
                if (editable.length() > 0) {
                    btContinueSSid.setEnabled(true);
                    // View.setBackground exists from API 16, and this check sends API 16 and below
                    // through the older setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT > 16) {
                        btContinueSSid.setBackground(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.bg_button_use_existing));
                    } else {
                        btContinueSSid.setBackgroundDrawable(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.bg_button_use_existing));

                    }
                    btContinueSSid.setTextColor(getResources().getColor(android.R.color.white));
                } else {
                    btContinueSSid.setEnabled(false);
                    if (Build.VERSION.SDK_INT > 16) {
                        btContinueSSid.setBackground(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.gradient_bg_wizard_button_continue));
                    } else {
                        btContinueSSid.setBackgroundDrawable(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.gradient_bg_wizard_button_continue));

                    }
                    btContinueSSid.setTextColor(getResources().getColor(android.R.color.secondary_text_dark));
                }
            }
        });
        etEnterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Eight characters is the threshold: seven keeps the button disabled and eight
                // enables it. connectOvenToWifi checks the same limit again before sending.
                if (editable.length() >= 8) {
                    btContinuePassword.setEnabled(true);
                    if (Build.VERSION.SDK_INT > 16) {
                        btContinuePassword.setBackground(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.bg_button_use_existing));
                    } else {
                        btContinuePassword.setBackgroundDrawable(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.bg_button_use_existing));

                    }
                    btContinuePassword.setTextColor(getResources().getColor(android.R.color.white));
                } else {
                    btContinuePassword.setEnabled(false);
                    if (Build.VERSION.SDK_INT > 16) {
                        btContinuePassword.setBackground(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.gradient_bg_wizard_button_continue));
                    } else {
                        btContinuePassword.setBackgroundDrawable(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.gradient_bg_wizard_button_continue));

                    }
                    btContinuePassword.setTextColor(getResources().getColor(android.R.color.secondary_text_dark));
                }
            }
        });
    }

    //set recycler list
    private void setRecyclerList() {
        // Pausing the animation also resets isLottieClicked, so a tap on the animation can start a
        // fresh scan.
        networkListAdapter.setNetworkList(networkList);
        pauseLottieAnimation();
    }

    //on recycler item click
    @Override
    public void adapterPosition(int position) {
        // The position is looked up in this.networkList, which matches the adapter's rows only
        // because both were set from the same list in setRecyclerList.
        NetworkListModel networkListModel = this.networkList.get(position);
        etEnterSSid.setText(networkListModel.getName());
        // This toggles rather than forces the password section. If it is already open (flag
        // false), picking a row closes it.
        performPasswordLayoutUpdate();
    }

    // clicked on network Layout
    private void performNetworkLayoutUpdate() {
        // Opening this section sets the other two flags back to true, so a later tap on either of
        // them opens it rather than closing it. Example: list open, then a tap on the SSID header
        // finds isIvEnterSSidClicked true and opens SSID.
        if (isIvNetworkListClicked) {
            isIvNetworkListClicked = false;
            isIvEnterSSidClicked = true;
            isIvEnterPasswordClicked = true;
            layoutNetworkList.setVisibility(VISIBLE);
        } else {
            isIvNetworkListClicked = true;
            layoutNetworkList.setVisibility(GONE);
        }
        // The helper runs after both branches, so the SSID, password and grill layouts are hidden
        // whether the list was opened or closed.
        hideLayoutsExceptNetworkList();
    }

    //clicked on SSid Layout
    private void performSSidLayoutUpdate() {
        // Same open/close toggle as the network list, reached from the SSID header and from
        // btEnterManually.
        if (isIvEnterSSidClicked) {
            isIvEnterSSidClicked = false;
            isIvNetworkListClicked = true;
            isIvEnterPasswordClicked = true;
            layoutEnterSsid.setVisibility(VISIBLE);
        } else {
            isIvEnterSSidClicked = true;
            layoutEnterSsid.setVisibility(GONE);
        }
        hideLayoutsExceptSSid();
    }

    //Clicked on password layout
    private void performPasswordLayoutUpdate() {
        // Reached from the password header, btContinueSSid and a row pick. Opening it hides the
        // other sections through hideLayoutsExceptPassword.
        if (isIvEnterPasswordClicked) {
            isIvEnterPasswordClicked = false;
            isIvNetworkListClicked = true;
            isIvEnterSSidClicked = true;
            layoutEnterPassword.setVisibility(VISIBLE);
        } else {
            isIvEnterPasswordClicked = true;
            layoutEnterPassword.setVisibility(GONE);
        }
        hideLayoutsExceptPassword();
    }

    // clicked on continue button for password
    private void performOvenLayoutUpdate() {
        // All flags return to true, so after sending, the next tap on any header opens that
        // section.
        isIvEnterPasswordClicked = true;
        isIvNetworkListClicked = true;
        isIvEnterSSidClicked = true;
        layoutEnterPassword.setVisibility(GONE);
        connectOvenToWifi();
    }

    //Update button layout according to operation
    private void updateOvenButtonLayout() {
        // The oven button's text colour is the state. secondary_text_dark means the last status
        // read failed and the network list is reopened, white means it succeeded and the phone is
        // switched, and any other colour makes the tap do nothing.
        if (btOven.getCurrentTextColor() == getResources().getColor(android.R.color.secondary_text_dark)) {
            performNetworkLayoutUpdate();
        } else if (btOven.getCurrentTextColor() == getResources().getColor(android.R.color.white)) {
            // The watch dog is unregistered and the swap status saved as false before the phone's
            // own Wi-Fi is changed.
            Wifi_WatchDog.getInstance().unRegister();
            MyApplication.getSharedPreferences().saveWifiSwapStatus(false);

            // Below API 29 the switch goes through WifiManager configuration in a background task,
            // and from API 29 it goes through a network request.
            if(Build.VERSION.SDK_INT<29) {
                new swapwifiTask().execute(etEnterSSid.getText().toString(), etEnterPassword.getText().toString());

            } else
            {

                android10ChangeWifiFunction(etEnterSSid.getText().toString(),etEnterPassword.getText().toString());
            }
        }
    }

    /**
     * The parameter named serial is used as the SSID. The entered SSID and password build a WPA2
     * specifier, and the phone connects through ConnectivityManager.requestNetwork.
     */
    private void android10ChangeWifiFunction(String serial, String password) {

        if(Build.VERSION.SDK_INT<29 ){
            Toast.makeText(this, "Below Android 10", Toast.LENGTH_SHORT).show();
        }
        else{

                    // WifiNetworkSpecifier only exists from API 29, which is why the version check
                    // wraps this block.
                    WifiNetworkSpecifier specifier =
                            new WifiNetworkSpecifier.Builder()
                                    .setSsid(serial)
                                    .setWpa2Passphrase(password)
                                    .build();

                    // Requires a Wi-Fi transport and this specifier, so only the entered network
                    // can satisfy the request.
                    NetworkRequest request =
                            new NetworkRequest.Builder()
                                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                    .setNetworkSpecifier(specifier)
                                    .build();
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Use ConnectivityManager.requestNetwork() to connect to the entered Wi-Fi network
                    networkCallback =
                            new ConnectivityManager.NetworkCallback() {

                                @Override
                                public void onUnavailable() {
                                    super.onUnavailable();

                                }

                                @Override
                                public void onLosing(@NonNull Network network, int maxMsToLive) {
                                    super.onLosing(network, maxMsToLive);
                                }

                                @Override
                                public void onAvailable(@NonNull Network network) {
                                    super.onAvailable(network);

                                    // Binding the whole process makes its later sockets use the
                                    // granted network, before HomeActivity starts.
                                    connectivityManager.bindProcessToNetwork(network);

                                    try {
                                        ConnectivityManager connectivityManager1 = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                                        // Sleeps four seconds on the callback's thread before
                                        // leaving the screen.
                                        Thread.sleep(4000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }


                                    MyApplication.getSharedPreferences().saveWifiSwapStatus(false);

                                    Log.e("swap ", "to same");
                                    // CLEAR_TASK with NEW_TASK starts HomeActivity as the only
                                    // activity of a fresh task, and the extras mark the arrival as
                                    // coming from this Wi-Fi setup and not from the splash.
                                    Intent intent = new Intent(SetupWifiActivity.this, HomeActivity.class);
                                    intent.putExtra("fromsplash", false);
                                    intent.putExtra("fromwifi", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onLost(@NonNull Network network) {
                                    super.onLost(network);

                                }
                            };

                    // The callback above is only called once the system grants or fails the
                    // request. onUnavailable, onLosing and onLost only call their super versions,
                    // so a failed request leaves the screen as it is.
                    connectivityManager.requestNetwork(request, networkCallback);

            }
        }



    // function to swap wifi
    public void swapToWifi(WifiManager wifiMgr, String ssid, String key) throws InterruptedException {

        // This runs on the swapwifiTask background thread, so the HUD is posted to the UI thread.
        // Because posts run in order, this start always runs before either stopprogress post
        // below.
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              progress = Utils.startwithlabel(SetupWifiActivity.this, Language.getInstacnce().getlang("Swapping_Wifi"));

                          }
                      });



        WifiConfiguration wifiConfig = new WifiConfiguration();
        // WifiConfiguration expects the SSID and WPA key wrapped in double quotes, so an SSID of
        // Home becomes "Home".
        wifiConfig.SSID = String.format("\"%s\"", ssid);
        wifiConfig.preSharedKey = String.format("\"%s\"", key);
        // Without fine location permission the method stops the HUD and returns before touching
        // any configured network.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.stopprogress(progress);
                }
            });
            return;
        }
        // A null configured list skips the whole swap, and only the HUD is stopped.
        if (wifiMgr.getConfiguredNetworks() != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            //remove controller networks and disable the other configured networks
            for (WifiConfiguration i : wifiMgr.getConfiguredNetworks()) {

                // This is a substring test on the quoted SSID, so any configured network whose
                // name contains BBQ- is deleted and every other network is only disabled.
                if (i.SSID.contains("BBQ-"))
                    wifiMgr.removeNetwork(i.networkId);
                else
                    wifiMgr.disableNetwork(i.networkId);

            }
            // The short sleep comes before adding the network and the one second sleep after
            // reconnect. enableNetwork with true also disables all other networks, so the
            // reconnect targets the new entry.
            Thread.sleep(100);
            int netId = wifiMgr.addNetwork(wifiConfig);
            wifiMgr.disconnect();
            wifiMgr.enableNetwork(netId, true);
            wifiMgr.reconnect();

            Thread.sleep(1000);

        }


        // Reached after a successful swap or a null configured list. The early return for missing
        // permission inside the if block skips it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.stopprogress(progress);
            }
        });

    }


    //this function is used to hide the layouts other than the network list layout
    private void hideLayoutsExceptNetworkList() {
        // Leaves layoutNetworkList untouched, so its visibility stays whatever
        // performNetworkLayoutUpdate set, and unlike the other two helpers it does not pause the
        // animation.
        layoutEnterSsid.setVisibility(GONE);
        layoutEnterPassword.setVisibility(GONE);
        layoutGrill.setVisibility(GONE);
    }

    //this function is used to hide the layouts other than the password layout
    private void hideLayoutsExceptPassword() {
        layoutNetworkList.setVisibility(GONE);
        layoutEnterSsid.setVisibility(GONE);
        layoutGrill.setVisibility(GONE);
        // Opening the password or SSID section stops the scan animation and re-arms the animation
        // tap.
        pauseLottieAnimation();
    }

    //this function is used to hide the layouts other than the ssid layout
    private void hideLayoutsExceptSSid() {
        layoutNetworkList.setVisibility(GONE);
        layoutEnterPassword.setVisibility(GONE);
        layoutGrill.setVisibility(GONE);
        pauseLottieAnimation();
    }

    // this function is used to pause lottie animation
    private void pauseLottieAnimation() {
        // Clearing the flag is what lets onClick start another scan from the animation.
        isLottieClicked = false;
        lottieAnimation.pauseAnimation();
    }

    //this function checks edit text is not empty and launch send wifi task
    private void connectOvenToWifi() {
        // These checks repeat the text watchers because the password section can be opened
        // straight from its header, so the SSID field may still be empty when continue is tapped.
        if (etEnterSSid.getText().length() <= 0) {
            Toast.makeText(this, "Enter ssid", Toast.LENGTH_SHORT).show();
        } else if (etEnterPassword.getText().length() < 8) {
            Toast.makeText(this, "Password must be 8 characters long", Toast.LENGTH_SHORT).show();
        } else {
            // The progress bar stays visible through the send and the 40 second countdown, until
            // the status read hides it.
            progressBar.setVisibility(VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etEnterPassword.getWindowToken(), 0);
            }
            // Key wifi.router with the SSID and password. The task joins the last two strings with
            // a comma for the controller.
            new SetupWifiActivity.SetWifiSendSerialAndPasswordTask().execute(new String[]{"wifi.router", etEnterSSid.getText().toString(), etEnterPassword.getText().toString()});
        }
    }

    /**
     * Paired with registerWifiWatchDog: onCreate registers and onPause unregisters.
     * updateOvenButtonLayout also unregisters directly.
     */
    private void unRegisterWifiWatchDog() {
        Wifi_WatchDog.getInstance().unRegister();
    }

    private void registerWifiWatchDog() {
        Wifi_WatchDog.getInstance().registerLollipopNetworkReceiver();
    }

    // task to send wifi details
    class SetWifiSendSerialAndPasswordTask extends AsyncTask<String, Void, Boolean> {

        /**
         * The request value is the SSID and password joined by a comma, for example Home and
         * secret123 become Home,secret123. Either exception falls through to false.
         */
        @Override
        protected Boolean doInBackground(String... data) {
            StringBuilder postData = new StringBuilder();
            postData.append(data[1]).append(",").append(data[2]);
            try {
                boolean result = ControllerConnection.getInstance().requestSet(data[0], postData.toString());
                // the password is left out of the log
                Log.e("sdf", Arrays.toString(Arrays.copyOf(data, 2)));
                return result;
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                // The wait is 40 seconds with one tick per second. The status read is only started
                // from onFinish, never on a failed send.
                new CountDownTimer((long) 40 * 1000, 1000) {
                    // 1000 means, onTick function will be called at every 1000 milliseconds
                    @Override
                    public void onTick(long leftTimeInMilliseconds) {
                        // The progress value is elapsed milliseconds, not seconds; 15000 ms left
                        // gives 40000 - 15000 = 25000.
                        progressBar.setProgress((int) (((long) 40 * 1000) - leftTimeInMilliseconds));
                        Log.e("sec remain", String.valueOf(leftTimeInMilliseconds / 1000));
                    }

                    @Override
                    public void onFinish() {
                        progressBar.setVisibility(GONE);
                        // Only after the wait is the router status read, which fills layoutGrill
                        // and sets the oven button's state; not once the screen was closed.
                        if (!isFinishing()) {
                            new SetupWifiActivity.CheckControllerConnectedToWifi().execute(new String[]{"wifi.router"});
                        }

                    }
                }.start();

                Log.e("result of set wifi", String.valueOf(success));
            } else {
                Log.e("result of set wifi", String.valueOf(success));
                Toast.makeText(SetupWifiActivity.this, "Fail setting wifi please try again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(GONE);
            }
        }
    }

    /** How many times a failed router status read is tried again. */
    private static final int RETRY_LIMIT = 3;
    /**
     * Counts consecutive failed reads of the router status. onPostExecute increments it on each
     * failure and resets it to zero once it stops retrying.
     */
    private int routerCheckRetries;

    // task to check status of controller wifi
    class CheckControllerConnectedToWifi extends AsyncTask<String, Void, Boolean> {
        /**
         * Created in onPreExecute on the UI thread and dismissed in onPostExecute, with one HUD
         * per attempt, retries included.
         */
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            progressHUD = Utils.startprogress(SetupWifiActivity.this);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // A null map makes doInBackground return false, which triggers a retry. A non-null
                // map is handled entirely in the posted runnable.
                final Map<String, String> strings = ControllerConnection.getInstance().requestRead(params[0]);
                Log.e("sdf", String.valueOf(strings));
                if (strings != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The router value is split on commas: index 0 is shown as the Wi-Fi
                            // name on success, index 1 is the status where 2 means connected, and
                            // index 2 selects the failure text.
                            String[] ss = strings.get("router").split(",");
                            progressBar.setVisibility(GONE);
                            layoutGrill.setVisibility(VISIBLE);
                            Log.e("ss  value", String.valueOf(ss[0].equalsIgnoreCase("")));
                            // Example: a value of Home,0,3 is a failure, and the default
                            // no-connection text is replaced by the fail_find_target_ap text. A
                            // third field outside 1 to 4 keeps the default.
                            if (!ss[1].equalsIgnoreCase("2")) {
                                Toast.makeText(SetupWifiActivity.this, "failure", Toast.LENGTH_SHORT).show();
                                tvConnectNetworkStatus.setText(Language.getInstacnce().getlang("wifi_connect_no_connection"));
                                tvConnectNetworkStatus.setTextColor(getResources().getColor(R.color.colorRedConnection));
                                if (ss[2].equalsIgnoreCase("1")) {
                                    tvConnectNetworkStatus.setText(Language.getInstacnce().getlang("timeout"));
                                } else if (ss[2].equalsIgnoreCase("2")) {
                                    tvConnectNetworkStatus.setText(Language.getInstacnce().getlang("wifi_connect_error1"));
                                } else if (ss[2].equalsIgnoreCase("3")) {
                                    tvConnectNetworkStatus.setText(Language.getInstacnce().getlang("fail_find_target_ap"));
                                } else if (ss[2].equalsIgnoreCase("4")) {
                                    tvConnectNetworkStatus.setText(Language.getInstacnce().getlang("connection_fail"));
                                }
                                btOven.setText(Language.getInstacnce().getlang("wifi_connect_again"));
                                if (Build.VERSION.SDK_INT > 16) {
                                    btOven.setBackground(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.gradient_bg_wizard_button_continue));
                                } else {
                                    btOven.setBackgroundDrawable(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.gradient_bg_wizard_button_continue));

                                }
                                // This colour is what updateOvenButtonLayout reads to treat the
                                // next tap as retry by reopening the network list.
                                btOven.setTextColor(getResources().getColor(android.R.color.secondary_text_dark));
                            } else {
                                Toast.makeText(SetupWifiActivity.this, "Success", Toast.LENGTH_SHORT).show();
                                tvWifiName.setText(ss[0]);
                                // The button label ends with the SSID from the field, not the name
                                // the controller reports. Its white text colour below marks
                                // success for updateOvenButtonLayout.
                                btOven.setText(Language.getInstacnce().getlang("wizard_finished_and_swap").concat(" ").concat(etEnterSSid.getText().toString()));
                                if (android.os.Build.VERSION.SDK_INT > 16) {
                                    btOven.setBackground(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.bg_button_use_existing));
                                } else {
                                    btOven.setBackgroundDrawable(ContextCompat.getDrawable(SetupWifiActivity.this, R.drawable.bg_button_use_existing));

                                }

                                btOven.setTextColor(getResources().getColor(android.R.color.white));
                                tvConnectNetworkStatus.setText(Language.getInstacnce().getlang("wifi_connect_success_cloud"));
                                tvConnectNetworkStatus.setTextColor(getResources().getColor(R.color.white));
                            }
                        }
                    });
                    // True is returned once the runnable is posted, so onPostExecute may dismiss
                    // the HUD before or after the UI update runs.
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            Log.e("sdf", String.valueOf(success));
            // Counter trace: failures with the counter at 0, 1 and 2 each start a retry and leave
            // it at 1, 2 and 3. A fourth failure compares 3 < 3, stops, leaves 4 and then resets
            // to 0. A success never increments it.
            progressHUD.dismiss();
            // A false result comes from an exception or a null map, and it starts a new check with
            // a new progress HUD, RETRY_LIMIT times at most and only while the screen is open.
            if (!success && !isFinishing() && routerCheckRetries++ < RETRY_LIMIT)
                new SetupWifiActivity.CheckControllerConnectedToWifi().execute(new String[]{"wifi.router"});
            else
                routerCheckRetries = 0;
        }
    }

    // task to swap wifi
    class swapwifiTask extends AsyncTask<String, Void, Boolean> {
        private Exception exception;

        @Override
        protected Boolean doInBackground(String... params) {
            try {


                // The first swap runs without checking the result; the loop below verifies and
                // repeats it.
                swapToWifi(wifiManager, params[0], params[1]);

                Thread.sleep(2000);

                // The quote-stripped SSID is only used in the log message and is not refreshed
                // inside the loop.
                final String currentlssid = wifiManager.getConnectionInfo().getSSID();
                final String finalCurrentlssid = currentlssid.replace("\"", "");
                // k runs from 0 to 3, so at most four extra swaps follow the first one, each
                // followed by a three second wait.
                int k = 0;
                // retry the swap until the phone is on the entered network
                while (k <= 3) {

                    // This is a substring test, so the quotes the system adds around the reported
                    // SSID do not block a match.
                    if (!wifiManager.getConnectionInfo().getSSID().contains(params[0])) {
                        swapToWifi(wifiManager, params[0], params[1]);
                        Thread.sleep(3000);

                        Log.e("not swaped", "current is " + finalCurrentlssid);

                        k++;
                    } else {

                        // Once on the entered network, it waits three seconds and then replaces
                        // the task with HomeActivity as android10ChangeWifiFunction does.
                        // startActivity and finish are called from this background thread.
                        MyApplication.getSharedPreferences().saveWifiSwapStatus(false);
                        Thread.sleep(3000);
                        Log.e("swap ", "to same");
                        Intent intent = new Intent(SetupWifiActivity.this, HomeActivity.class);
                        intent.putExtra("fromsplash", false);
                        intent.putExtra("fromwifi", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        break;
                    }

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
            // True is returned even when all retries pass without a match; onPostExecute ignores
            // the result either way.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {

        }
    }
    /**
     * Written and read only inside runOnUiThread runnables in swapToWifi, so the HUD it holds is
     * created and stopped on the UI thread.
     */
    KProgressHUD progress;

    // task to get wifi list
    class GetWifiListFromControllerTask extends AsyncTask<String, Void, List<NetworkListModel>> {
        @Override
        protected List<NetworkListModel> doInBackground(String... params) {
            // Either exception leaves the map null, and null is returned so onPostExecute only
            // pauses the animation.
            Map<String, String> strings = null;
            try {
                strings = ControllerConnection.getInstance().requestRead(params[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (strings != null) {
                Log.e("network list", String.valueOf(strings));
                List<NetworkListModel> networkListModels = new ArrayList<>();
                // Each entry is one network: the key is the name and the value must be an integer
                // string for the power. The list follows the map's iteration order.
                for (String key : strings.keySet()) {
                    String data = strings.get(key);
                    NetworkListModel networkListModel = new NetworkListModel();
                    networkListModel.setName(key);
                    networkListModel.setPower(Integer.parseInt(data));
                    networkListModels.add(networkListModel);
                }
                Log.e("check", "list");
                return networkListModels;
            }
            return null;
        }

        @Override
        protected void onPostExecute(final List<NetworkListModel> success) {
            if (success != null) {
                // The field is replaced before setRecyclerList so adapterPosition indexes the same
                // list the adapter shows.
                networkList = success;
                setRecyclerList();
            }
            else {
                lottieAnimation.pauseAnimation();
            }
        }
    }

    /**
     * Asks the controller to scan, then reads the scan result after a fixed delay.
     */
    class SetupWifiTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... data) {
            try {
                Log.e("sdf", Arrays.toString(data));
                return ControllerConnection.getInstance().requestSet(data[0], data[1]);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The result of the set call is ignored. Ten seconds after it returns, at one tick per
            // second, the network list is read whether the request succeeded or not.
            new CountDownTimer(10000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    new SetupWifiActivity.GetWifiListFromControllerTask().execute(new String[]{"wifi.networklist"});
                }
            }.start();
        }
    }

    /**
     * Finishes without calling super, so a back press and the close control both just end this
     * activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
