/*
 * Runs the grill controller's home screen: it loads the controller saved at login, picks a
 * connection route (direct, local search, app relay or 4G relay), then polls the controller's
 * front-panel field map every 5 seconds while resumed and paints sliders, temperatures, status
 * icons and alarms from it in updateViewsFromF11. Releasing a slider or confirming a button sends
 * one key/value write through requestSet, which queues an immediate poll so the screen catches up.
 * Discovery replies fill the version label and can raise a firmware push prompt, once per activity
 * instance, with a 10-second automatic countdown. Cloud messages for the controller's serial are
 * fetched with Volley, stored once per message id in Room and posted as system notifications. The
 * pieces share state through fields: the controller, the static lockScreen flag, failure counters,
 * the countdown c and the beep player.
 */
package com.peldavia.bbq.activities.home;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.notification.MyAlarmReceiver;
import com.peldavia.bbq.activities.notification.Notification_Activity;
import com.peldavia.bbq.activities.prewizard.PreWizardActivity;
import com.peldavia.bbq.activities.settings.SettingsActivity;
import com.peldavia.bbq.activities.splash.SplashLanguageActivity;
import com.peldavia.bbq.activities.testingscreen.TestingActivity;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Constants;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.common.Utils;
import com.peldavia.bbq.databinding.ActivityMainScreenBinding;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.networking.ConnectionSelection;
import com.peldavia.bbq.networking.ControllerClient;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.networking.KeyExchangeTask;
import com.peldavia.bbq.networking.PushAppTask;
import com.peldavia.bbq.networking.State;
import com.peldavia.bbq.networking.Wifi_WatchDog;
import com.peldavia.bbq.room.AppDatabase;
import com.peldavia.bbq.room.notification.NotificationDao;
import com.peldavia.bbq.room.notification.notificationData;
import com.peldavia.bbq.common.Authmanager;
import com.peldavia.bbq.view.ProgressBarCustom;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the views wired in init, as the touch listener for all six
 * sliders, and as a label formatter, though init gives each formatted slider its own anonymous
 * formatter. GetF11, GetIp and requestSet write some of the fields below from background threads
 * and hand view work to the main thread through runOnUiThread.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, Slider.OnSliderTouchListener , LabelFormatter {
    private static final String TAG = "-this";
    private static final String TAGEX = "-thisEx";

    ImageView ivOpenSettings, ivOvenStatus, temp, notification, Logo;
    ImageView ivButtonOpenSettings;
    AlertDialog alertDialog;
    RelativeLayout clSearchForOven;
    RelativeLayout roomtemplayout, heatlevellayout;
    ProgressBarCustom progressbar;
    TextView version, TimerText, timeicon, flameicon, thermoicon, bottomImage;
    TextView heatlevelText, roomtemptext, smoketemptext;
    TextView smoketemp, roomtemp, heatlevel, topText, bottomText, count_text;

    ImageView imagepellet;
    /**
     * c is the firmware prompt's 10-second countdown, created in showDialog(). onPause and
     * onDestroy cancel it, and onResume starts it again while the prompt is still on screen.
     * Because CountDownTimer.start() counts from the full duration, a pause and resume restarts
     * the 10 seconds rather than continuing from where it stopped.
     */
    CountDownTimer c, countDownTimer;
    /** Taken in onCreate, released in onDestroy. */
    PowerManager.WakeLock wakeLock;
    /** The message fetches' queue, made on the first fetch and stopped in onDestroy. */
    RequestQueue queue;
    /**
     * True only between onResume and onPause. The 5-second poll loop keeps rescheduling itself
     * while this is false but skips the fetch, and checkfirmwareHasToUpdate shows its prompt only
     * when it is true.
     */
    boolean isResumed = false;
    int previousState = -1;
    private Controller controller;
    /**
     * The key exchange this screen owns. An AsyncTask instance can run once, so exchangeKeys
     * builds a new one only when this is null or FINISHED, and the connection-failure path sets it
     * to null to force a fresh task.
     */
    private KeyExchangeTask keyExchangeTask;
    TextView textView12;
    boolean alreadyshown = false;
    /**
     * Mirrors the controller's super_state from the last repaint and picks the command the on/off
     * button asks to confirm: 0 offers misc.start, 1 misc.stop, 2 misc.reset_alarm, and any other
     * value makes the tap do nothing. It starts at 0, so a tap before the first repaint offers
     * misc.start.
     */
    int onOffAlarm = 0;
    /**
     * Handler and runnable of the 5-second poll loop; starthandler replaces both and
     * stopStatusHandler empties the handler's queue.
     */
    private Handler statusHandler;
    private Runnable statusRunnable;
    /**
     * Handler and runnable of the 1-second lock loop built by Lockstarthandler; onPause clears its
     * queue.
     */
    private Handler lockstatusHandler;
    private Runnable lockstatusRunnable;

    /**
     * Counts consecutive polls whose map came back null. The fourth in a row (count above 3) shows
     * the grey overlay, and any non-null map resets it to 0 and hides the overlay. A poll that
     * ends in a parse or I/O exception returns null without touching the count.
     */
    int F11Count = 0;

    private ActivityMainScreenBinding binding;

    Animation meat_animation_1 = null;
    Animation meat_animation_2 = null;
    /**
     * Static, so the lock outlives a recreated activity. While true, the guarded controls show the
     * locked toast and slider releases repaint from cached data instead of sending; onResume with
     * an unchanged orientation and the unlock dialog set it back to false.
     */
    private static boolean lockScreen;
    /**
     * Orientation recorded at creation (from the saved bundle after a recreate, else the current
     * one) and on every state save. onResume compares it with the current orientation and clears
     * the lock only when the two match.
     */
    int lastOrientation;

    static String gfxValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding holds the grill, slider, overlay and status views; init still looks up the
        // older views by id, and both reach into this same inflated hierarchy once it is the
        // content view.
        binding = ActivityMainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //set the grill graphics
        if (MyApplication.getSharedPreferences().getGraphic().
                equalsIgnoreCase("new")) {
            // Any stored value other than "new" (case ignored), including an unset one, falls to
            // the old grill and is written back as "old", so afterwards the preference holds one
            // of the two words. updateViewsFromF11 revisits this choice from the three grill
            // readings on every repaint.
            binding.oldGrill.setVisibility(View.GONE);
            binding.newGrill.setVisibility(View.VISIBLE);

            MyApplication.getSharedPreferences().saveGraphic("new");
        } else {
            binding.oldGrill.setVisibility(View.VISIBLE);
            binding.newGrill.setVisibility(View.GONE);
            MyApplication.getSharedPreferences().saveGraphic("old");
        }


        // fromsplash defaults to true when the extra is absent and fromwifi to false.
        // checkControllerNetworkStates tests them in that order, so an intent carrying both as
        // true takes the splash route.
        fromsplash = getIntent().getBooleanExtra("fromsplash", true);
        fromwifi = getIntent().getBooleanExtra("fromwifi", false);
        // init must run before getLastSavedController, which writes the saved serial into
        // bottomText, a view that init looks up.
        init();


        // Both branches run the same steps: the stored flag is cleared, the window is kept on, and
        // a full wake lock is acquired with no timeout and held until onDestroy releases it. In
        // this class only restartApp stores true, just before relaunching, and the next onCreate
        // clears it here.
        if (MyApplication.getSharedPreferences().getWakeLock() == true) {
            MyApplication.getSharedPreferences().saveWakeLock(false);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Context context = MyApplication.getAppContext().getApplicationContext();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK, "MyApp::MyWakelockTag");
            wakeLock.acquire();
        } else {
            MyApplication.getSharedPreferences().saveWakeLock(false);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Context context = MyApplication.getAppContext().getApplicationContext();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK, "MyApp::MyWakelockTag");
            wakeLock.acquire();
        }
        // Loads the controller saved at login into controller; if none is stored the field stays
        // null, and the connection routes below read its serial and password, so they expect one
        // to exist.
        getLastSavedController();


        // A non-null bundle means the activity is being recreated: the route was already chosen,
        // so only the orientation is restored from its string form, polling restarts and discovery
        // runs again to refresh the version label. A fresh start records the current orientation
        // and runs the full route selection.
        if (savedInstanceState != null) {
            int orination = Integer.parseInt(savedInstanceState.getString("orination"));
            lastOrientation = orination;
            starthandler();
            new RequestDiscovery().execute();
        } else {
            lastOrientation = getResources().getConfiguration().orientation;
            Log.wtf("home activity", "called");
            checkControllerNetworkStates();

        }
        // Three local broadcasts feed this screen: "custom-event-name" repaints from the cached
        // front data, "langauge-change" reruns init for new texts, and "notificationcheck" fetches
        // cloud messages again. The action strings must match the senders' exactly, spelling
        // included, and onDestroy unregisters all three.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));

        LocalBroadcastManager.getInstance(this).registerReceiver(mLanguageChangeReceiver,
                new IntentFilter("langauge-change"));


        LocalBroadcastManager.getInstance(this).registerReceiver(mNotificationCheckReceiver,
                new IntentFilter("notificationcheck"));

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the orientation as a decimal string under the key "orination", which onCreate
        // reads back with Integer.parseInt, so the key's spelling must stay the same on both
        // sides. lastOrientation is refreshed too, so onResume compares against the value just
        // saved.
        super.onSaveInstanceState(outState);

        //saving the orientation
        int currentOrientation = getResources().getConfiguration().orientation;
        lastOrientation = getResources().getConfiguration().orientation;


        outState.putString("orination", String.valueOf(getResources().getConfiguration().orientation));

    }

    /**
     * Looks up the views, fills their localized texts from Language, and attaches click,
     * slider-touch and label-formatter listeners. It runs from onCreate and again from the
     * language-change receiver, so the texts it sets are refreshed from the current language each
     * time.
     */
    private void init() {
        ivOvenStatus = findViewById(R.id.ivOvenStatus);

        clSearchForOven = findViewById(R.id.clSearchForOven);
        clSearchForOven.setOnClickListener(this);
        Logo = findViewById(R.id.imageView);
        Logo.setOnClickListener(this);
        notification = findViewById(R.id.notification);
        notification.setOnClickListener(this);
        count_text = findViewById(R.id.count_text);
        imagepellet = findViewById(R.id.imagepellet);


        heatlevelText = findViewById(R.id.heatleveltext);
        // getlang returns the text stored under the given key for the current language.
        heatlevelText.setText(Language.getInstacnce().getlang("content_heatLvl"));
        roomtemptext = findViewById(R.id.roomtemptext);
        roomtemptext.setText(Language.getInstacnce().getlang("content_roomTmp"));
        smoketemptext = findViewById(R.id.smoketemptext);
        smoketemptext.setText(Language.getInstacnce().getlang("content_smokeTmp"));


        version = findViewById(R.id.version);
        version.setOnClickListener(this);
        temp = findViewById(R.id.temp);
        temp.setOnClickListener(this);

        textView12 = findViewById(R.id.textView12);
        textView12.setText(Language.getInstacnce().getlang("connect_search"));

        ivOpenSettings = findViewById(R.id.ivOpenSettings);
        ivOpenSettings.setOnClickListener(this);
        ivButtonOpenSettings = findViewById(R.id.ivButtonOpenSettings);
        ivButtonOpenSettings.setOnClickListener(this);


        topText = findViewById(R.id.topText);
        topText.setText(Language.getInstacnce().getlang("lng_not_connected"));
        bottomText = findViewById(R.id.bottomText);
        bottomText.setText(Language.getInstacnce().getlang("lng_trying_reconnect"));
        TimerText = findViewById(R.id.timerText);

        // Icon views draw glyphs from asset fonts: the fontawesome font for the clock, thermometer
        // and bottom icons, the icomoon font for the flame. The glyph shown depends on each view's
        // text matching a code point in its font.
        Typeface fontAwesomefont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        timeicon = findViewById(R.id.timeicon);
        timeicon.setTypeface(fontAwesomefont);
        timeicon.setGravity(Gravity.CENTER_VERTICAL);

        flameicon = findViewById(R.id.flameicon);

        Typeface fontAwesomefont1 = Typeface.createFromAsset(getAssets(), "icomoon.ttf");
        flameicon.setTypeface(fontAwesomefont1);
        flameicon.setGravity(Gravity.CENTER_VERTICAL);

        thermoicon = findViewById(R.id.thermoicon);
        thermoicon.setTypeface(fontAwesomefont);
        thermoicon.setGravity(Gravity.CENTER_VERTICAL);
        bottomImage = findViewById(R.id.bottomImage);
        bottomImage.setTypeface(fontAwesomefont);

        smoketemp = findViewById(R.id.smoketemp);
        roomtemp = findViewById(R.id.roomtemp);
        heatlevel = findViewById(R.id.heatlevel);
        progressbar = findViewById(R.id.progressbar);
        roomtemplayout = findViewById(R.id.roomtemplayout);
        heatlevellayout = findViewById(R.id.heatlevellayout);
        Canvas canvas = new Canvas();
        //Initializing the paint object and properties.
        Paint myPaint = new Paint();
        myPaint.setColor(getResources().getColor(android.R.color.holo_red_dark));
        myPaint.setStrokeWidth(5);

        //Drawing the line on the canvas.
        canvas.drawLine(10, 20, 30, 60, myPaint);

        Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

        // The unlock view opens the unlock dialog, which together with onResume is where this
        // class clears lockScreen.
        binding.unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnlockDialog(HomeActivity.this, "", Language.getInstacnce().getlang("screen_is_locked"));
            }
        });
        binding.chicken1buzzeroff1.setTag("off");
        // The tag mirrors what the icon shows. A tap flips icon and tag at once and sends
        // bbq.use_buzzer as 1 or 0; every repaint sets both again from the controller's
        // bbq.use_buzzer, so if the write does not take hold the icon returns to the controller's
        // value after the next poll.
        binding.chicken1buzzeroff1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockScreen) {
                    showLockedToast();
                } else {
                    if (v.getTag().equals("off")) {
                        binding.chicken1buzzeroff1.setImageDrawable(getResources().getDrawable(R.drawable.buzzer_on_icon_));
                        v.setTag("on");
                        new requestSet().execute("bbq.use_buzzer", "1");
                    } else {
                        binding.chicken1buzzeroff1.setImageDrawable(getResources().getDrawable(R.drawable.buzzer_off_icon_));
                        v.setTag("off");
                        new requestSet().execute("bbq.use_buzzer", "0");
                    }

                }
            }
        });
        // Asks for confirmation before sending one of three commands with the value "1", chosen by
        // onOffAlarm from the last repaint; the dialog itself does the send through requestSet.
        binding.onoffAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockScreen) {
                    showLockedToast();
                } else {
                    if (onOffAlarm == 0) {
                        showDialog2(HomeActivity.this, "misc.start", Language.getInstacnce().getlang("lng_on_text"));
                    } else if (onOffAlarm == 1) {
                        showDialog2(HomeActivity.this, "misc.stop", Language.getInstacnce().getlang("lng_off_txt"));
                    } else if (onOffAlarm == 2) {
                        showDialog2(HomeActivity.this, "misc.reset_alarm", Language.getInstacnce().getlang("lng_alarmreset_txt"));
                    }
                }
            }
        });

        // Unlike the search view in onClick, settings and the wizard do not finish this activity,
        // so coming back resumes it and restarts polling.
        binding.setting.setOnClickListener(view -> {
            if (lockScreen) {
                showLockedToast();
            } else {
                Intent intent = new Intent(HomeActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        });
        binding.wizardopen.setOnClickListener(view -> {
            if (lockScreen) {
                showLockedToast();
            } else {
                Intent intent = new Intent(HomeActivity.this, PreWizardActivity.class);
                startActivity(intent);
            }
        });

        // Reads state and info_messages from the last cached front data. A state from 5 to 11
        // shows the text stored under "statu_error_" plus the state, e.g. state "7" uses key
        // "statu_error_7". Separately, an info_messages string containing "1" shows
        // info_message_1, so one tap can open both dialogs. These are substring tests: "12" counts
        // as containing both 1 and 2.
        binding.alarmIcon.setOnClickListener(view -> {
            if (lockScreen) {
                showLockedToast();
            } else {
                String state = ControllerConnection.getInstance().getFrontdata().get("state");
                String info_messages = null;
                if (ControllerConnection.getInstance().getFrontdata().get("info_messages") != null) {
                    info_messages = ControllerConnection.getInstance().getFrontdata().get("info_messages");
                }
                if (state.equalsIgnoreCase("5") || state.equalsIgnoreCase("6")
                        || state.equalsIgnoreCase("7") || state.equalsIgnoreCase("8") || state.equalsIgnoreCase("9")
                        || state.equalsIgnoreCase("10") || state.equalsIgnoreCase("11")) {
                    binding.alarmIcon.setVisibility(View.VISIBLE);

                    showDialog(HomeActivity.this, Language.getInstacnce().getlang("statu_error_" + state)
                            , Language.getInstacnce().getlang("state_error_shortText"), "");
                }
                if (info_messages != null && info_messages != "") {
                    if (info_messages != null) {
                        // Only "1" opens a dialog here; "2" and "3" just make the icon visible,
                        // and updateViewsFromF11 uses them to pulse the meat areas.
                        if (info_messages.contains("1") || info_messages.contains("2") || info_messages.contains("3")) {
                            binding.alarmIcon.setVisibility(View.VISIBLE);
                            if (info_messages.contains("1")) {
                                showDialog(HomeActivity.this, Language.getInstacnce().getlang("info_message_1"),
                                        Language.getInstacnce().getlang("state_error_shortText"), "");
                            }
                        }
                    }
                }
            }
        });


        // Each adjustment-area tap opens a read-only info dialog: a localized explanation, plus
        // the header key's text joined with the slider's current value and the literal suffix °C.
        // Nothing is sent to the controller.
        binding.tempiconAdjustmentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockScreen) {
                    showLockedToast();
                } else {
                    showDialog(HomeActivity.this, Language.getInstacnce().getlang("grill_temp_text"),
                            Language.getInstacnce().getlang("grill_temp_header"), String.valueOf(binding.bbqFixedTemperature.getValue()) + "°C");
                }
            }
        });

        binding.chicken1AdjustmentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockScreen) {
                    showLockedToast();
                } else {
                    showDialog(HomeActivity.this, Language.getInstacnce().getlang("meat_temp_1_text"),
                            Language.getInstacnce().getlang("meat_temp_1_header"), String.valueOf(binding.bbqMeatTemp1.getValue()) + "°C");
                }
            }
        });

        binding.chicken2AdjustmentArea2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockScreen) {
                    showLockedToast();
                } else {
                    showDialog(HomeActivity.this, Language.getInstacnce().getlang("meat_temp_2_text"),
                            Language.getInstacnce().getlang("meat_temp_2_header"), String.valueOf(binding.bbqMeatTemp2.getValue()) + "°C");
                }
            }
        });

        // The on/off word is derived from the slider before the lock check but only shown when
        // unlocked: value 0 reads "off", anything else "on".
        binding.roteyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String value = "";
                if (binding.generalRotationActive.getValue() == 0) {
                    value = "off";
                } else {
                    value = "on";
                }

                if (lockScreen) {
                    showLockedToast();
                } else {
                    showDialog(HomeActivity.this, Language.getInstacnce().getlang("Rotisserie_Rotation_text"),
                            Language.getInstacnce().getlang("Rotisserie_Rotation_header"), value);
                }
            }
        });

        // This info dialog has no lock check, so it opens while the screen is locked too; like the
        // others it only displays and sends nothing.
        binding.smokeActiveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = "";
                if (binding.smokeActive.getValue() == 0) {
                    value = "off";
                } else {
                    value = "on";
                }
                showDialog(HomeActivity.this, Language.getInstacnce().getlang("Smoke_Active_text"),
                        Language.getInstacnce().getlang("Smoke_Active_header"), value);
            }
        });
        // A power of 0 reads "off"; otherwise the slider's float is shown as text, e.g. 50 appears
        // as "50.0".
        binding.fireimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = "";
                if (binding.bbqFixedPower.getValue() == 0) {
                    value = "off";
                } else {
                    value = String.valueOf(binding.bbqFixedPower.getValue());
                }

                if (lockScreen) {
                    showLockedToast();
                } else {
                    showDialog(HomeActivity.this, Language.getInstacnce().getlang("Fixed_Power_text"),
                            Language.getInstacnce().getlang("Fixed_Power_header"), value);
                }
            }
        });

        // All six sliders report to this activity; onStopTrackingTouch tells them apart by view id
        // and sends the matching key.
        binding.bbqFixedTemperature.addOnSliderTouchListener(this);
        binding.bbqMeatTemp1.addOnSliderTouchListener(this);
        binding.bbqMeatTemp2.addOnSliderTouchListener(this);
        binding.generalRotationActive.addOnSliderTouchListener(this);
        binding.smokeActive.addOnSliderTouchListener(this);
        binding.bbqFixedPower.addOnSliderTouchListener(this);

//      Different label formatters for different sliders
        binding.bbqFixedTemperature.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                // %.0f with Locale.US prints a whole number in ASCII digits and rounds half up,
                // e.g. 212.5 becomes "213" and 212.4 becomes "212".
                return String.format(Locale.US, "%.0f", value);
            }
        });
        binding.bbqMeatTemp1.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                // A meat target of exactly 0 is labelled Off. In the unit-0 range (0 to 120) the
                // slider can reach 0; in the other range it starts at 32, so Off cannot appear
                // there.
                if (value == 0) {
                    return "Off";
                } else {
                    return String.format(Locale.US, "%.0f", value);
                }
            }
        });
        binding.bbqMeatTemp2.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return "Off";
                } else {
                    return String.format(Locale.US, "%.0f", value);
                }
            }
        });
        binding.generalRotationActive.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                // Rotation is labelled as a two-state value: 0 is Off and any other value is On.
                if (value == 0) {
                    return "Off";
                } else {
                    return "On";
                }
            }
        });
        binding.bbqFixedPower.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                // Fixed power 0 is labelled Off; other values print as whole numbers, e.g. 50.0
                // becomes "50".
                if (value == 0) {
                    return "Off";
                } else {
                    return String.format(Locale.US, "%.0f", value);
                }
            }
        });

        // Status icons start hidden and appear once a repaint reaches them; the slider lock
        // overlays then get their tap handlers.
        allStatusIconGone();
        slidersLockListensers();


    }

    /**
     * Re-enables all six sliders; onResume (orientation unchanged) and the unlock dialog call it
     * while clearing lockScreen.
     */
    private void enableSlider() {
        binding.bbqFixedTemperature.setEnabled(true);
        binding.bbqMeatTemp1.setEnabled(true);
        binding.bbqMeatTemp2.setEnabled(true);
        binding.generalRotationActive.setEnabled(true);
        binding.smokeActive.setEnabled(true);
        binding.bbqFixedPower.setEnabled(true);

    }

    private void disableSlider() {
        binding.bbqFixedTemperature.setEnabled(false);
        binding.bbqMeatTemp1.setEnabled(false);
        binding.bbqMeatTemp2.setEnabled(false);
        binding.generalRotationActive.setEnabled(false);
        binding.smokeActive.setEnabled(false);
        binding.bbqFixedPower.setEnabled(false);
    }


    /**
     * INVISIBLE keeps a view's space in the layout while GONE gives it up, so hiding flagsSmoke
     * can move its neighbours and hiding the other icons cannot.
     */
    private void allStatusIconGone() {

        binding.onoffAlarm.setVisibility(View.INVISIBLE);
        binding.generalRotationActiveStatus.setVisibility(View.INVISIBLE);
        binding.flagsIgnite.setVisibility(View.INVISIBLE);
        binding.flagsSmoke.setVisibility(View.GONE);
        binding.alarmIcon.setVisibility(View.INVISIBLE);
        binding.flagsSleep.setVisibility(View.INVISIBLE);
        binding.bbqFixedPowerValue.setVisibility(View.INVISIBLE);
        binding.powerPct.setVisibility(View.INVISIBLE);
    }

    /**
     * Dispatches by view identity. The search view opens the wizard and finishes this activity, so
     * polling, receivers and the wake lock are torn down through onPause and onDestroy; both
     * settings views open settings, temp opens the sensor-removal confirmation and the bell opens
     * the stored messages.
     */
    @Override
    public void onClick(View v) {
        if (v == clSearchForOven) {
            Intent addControllerScreen = new Intent(this, PreWizardActivity.class);
            startActivity(addControllerScreen);
            finish();
        } else if (v == ivOpenSettings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (ivButtonOpenSettings == v) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (v == version) {
        } else if (v == temp) {
            showTempDialouge();

        } else if (v == notification) {
            Intent intent = new Intent(this, Notification_Activity.class);
            startActivity(intent);
        } else if (v == Logo) {
            // tapping the logo repeatedly within 10 seconds opens the testing screen
            if (logoTapCount == 0) {
                // Counting trace: the first tap sets the count to 1 and queues message 100 for 10
                // seconds later, which zeroes the count. Taps two to eight raise it to 8, and the
                // ninth tap (count already 8) resets it, cancels the pending reset and opens the
                // testing screen if a controller is connected. If the 10 seconds pass first, the
                // next tap starts again at 1.
                logoTapCount = logoTapCount + 1;
                handler.sendEmptyMessageDelayed(100, 10000);
            } else if (logoTapCount == 8) {
                logoTapCount = 0;

                if (ControllerConnection.getInstance().getController() == null) {
                    Toast.makeText(this, "Controller not Connected", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, TestingActivity.class);
                    startActivity(intent);
                }
                handler.removeMessages(100);
            } else {
                logoTapCount = logoTapCount + 1;
            }
        }
    }

    /**
     * Confirmation dialog built from the wizard layout: Cancel only closes it; OK closes it and
     * sends misc.removesensor = 1 through requestSet, which shows a progress indicator and
     * re-polls afterwards.
     */
    private void showTempDialouge() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.layout_alert_dialogue_wizard, null);
        dialogBuilder.setView(dialogView);

        TextView tv = (dialogView).findViewById(R.id.tv);
        tv.setText(Language.getInstacnce().getlang("confirm_remove_pairing"));
        Button btDialogueWizardCancel = dialogView.findViewById(R.id.btDialogueWizardCancel);
        btDialogueWizardCancel.setText(Language.getInstacnce().getlang("cancel"));
        AlertDialog alertDialog1 = dialogBuilder.create();
        btDialogueWizardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });

        Button btDialogueWizardOk = dialogView.findViewById(R.id.btDialogueWizardOk);
        btDialogueWizardOk.setText(Language.getInstacnce().getlang("ok"));
        btDialogueWizardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                new requestSet().execute("misc.removesensor", "1");
            }
        });

        alertDialog1.show();
    }

    @Override
    protected void onPause() {
        // Stops both timed loops and the firmware countdown before marking the screen paused; the
        // firmware prompt itself stays open, and onResume restarts its countdown.
        stopStatusHandler();
        LockstopStatusHandler();
        if (c != null) {
            c.cancel();
        }
        isResumed = false;
        super.onPause();
    }


    @Override
    protected void onResume() {

        // The lock is cleared, the touch timestamp reset and the sliders enabled only when the
        // orientation still equals the one last recorded. When it differs this block is skipped,
        // and the static lockScreen keeps its value across the recreation.
        if (lastOrientation != getResources().getConfiguration().orientation) {
            Log.wtf("", "getResources().getConfiguration().orientation;");
        } else {
            Utils.updatelasttimestamp();
            lockScreen = false;
            enableSlider();
            binding.unlock.setVisibility(View.INVISIBLE);
            Utils.measureTimeSinceLastTouch();
            Log.wtf("", "getResources().getConfiguration().orientation;");
        }
        isResumed = true;
        // A firmware prompt still showing gets its countdown again, which onPause cancelled.
        if (alertDialog != null && alertDialog.isShowing()) {
            c.start();
        }
        // Polling restarts only when a controller is already published in ControllerConnection;
        // otherwise starting it is left to the connection routes chosen in onCreate.
        if (ControllerConnection.getInstance().getController() != null) {
            starthandler();
        }
        // Re-arms the 5-second repeating alarm on every resume; because the same PendingIntent is
        // built each time, AlarmManager replaces the earlier alarm instead of adding another.
        scheduleAlarm();


        // Without cached front data the reconnect message is shown again with the saved
        // controller's serial, when one was loaded.
        if (ControllerConnection.getInstance().getFrontdata() == null) {
            if (controller != null) {
                bottomText.setText(Language.getInstacnce().getlang("lng_trying_reconnect") + " (" + controller.getSerial() + " )");
            }
        }


        super.onResume();


    }

    //count text showing
    void shownotificationCount() {
        // Counts unread stored messages whose serial matches the connected controller's (case
        // ignored) and shows the number on the badge. With no unread rows at all the badge is
        // hidden; if unread rows exist only for other serials it shows "0". Example: three unread
        // rows, two for this serial, give "2". Both queries need a controller in
        // ControllerConnection.
        NotificationDao notificationDao = AppDatabase.getInstance(HomeActivity.this).notificationDao();
        List<notificationData> notifications = notificationDao.loadAllnotread();
        if (notifications.size() == 0) {
            count_text.setVisibility(View.INVISIBLE);

        } else {
            int count = 0;
            for (int i = 0; i < notifications.size(); i++) {
                if (notifications.get(i).serial.equalsIgnoreCase(ControllerConnection.getInstance().getController().getSerial())) {
                    count = count + 1;
                }
            }
            notification.setVisibility(View.VISIBLE);
            count_text.setVisibility(View.VISIBLE);
            count_text.setText("" + count);
        }
        // The bell is shown whenever this serial has any stored message, read or not, and removed
        // from the layout when it has none.
        List<notificationData> singlenotification = notificationDao.getserialNotification(ControllerConnection.getInstance().getController().getSerial());
        if (singlenotification.size() == 0 && singlenotification != null) {
            notification.setVisibility(View.GONE);
        } else {
            notification.setVisibility(View.VISIBLE);

        }
    }

    //notification check
    int notifyerror = 0;

    /**
     * Fetches the newest cloud message for a serial. The base address comes from the
     * bbq.message.url system property, with a built-in default, followed by serial and language
     * parameters; the language value is the localized text found under the current language code,
     * not the code itself. Volley delivers both listeners on the main thread, so they may touch
     * views. The queue is created on first use and reused.
     */
    private void getNotification(String serialno) {
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        String url = System.getProperty("bbq.message.url", "https://cloud.example/api/messenger.php?");
        String url1 = "serial=";
        String url2 = "&language=";
        url = url + url1 + serialno + url2 + Language.getInstacnce().getlang(MyApplication.getSharedPreferences().getCurrentLanguage());
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply must be JSON with a "message" string and an integer
                        // "messageid"; a missing key or malformed body throws JSONException, which
                        // is caught, so the badge is not refreshed for that reply.
                        Log.wtf("sdf", "849 " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String messsage = jsonObject.getString("message");
                            int messageid = jsonObject.getInt("messageid");
                            // Only a non-empty message with an unseen id is stored and shown. The id is
                            // saved before the notification, so each id appears once.
                            if (!messsage.equalsIgnoreCase("")) {
                                if (!MyApplication.getSharedPreferences().getNotificationId(String.valueOf(messageid))) {
                                    MyApplication.getSharedPreferences().saveNotificationid(String.valueOf(messageid));
                                    // The stored time is whole seconds as a string, e.g. 12345678
                                    // ms becomes "12345".
                                    AppDatabase.getInstance(HomeActivity.this).notificationDao().insertAll(new notificationData(messsage, String.valueOf(System.currentTimeMillis() / 1000), serialno));
                                    showNotification(messsage);
                                }
                            }
                            shownotificationCount();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Each retry calls getNotification again, building a new request with the same
                // serial and the language current at that moment.
                if (notifyerror < 2) {
                    notifyerror++;
                    getNotification(serialno);
                }
            }

        });
        queue.add(postRequest);

    }

    //showNotification when Messenger text changes
    private void showNotification(String msg) {
        // Posts a system notification for one message. Tapping it opens the splash screen in a
        // fresh task with the old task cleared. The notification id is always 1, so a newer
        // message replaces the previous one in the tray instead of stacking.
        Intent intent = new Intent(this, SplashLanguageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        // From Android O a channel is required; the channel with id "1" is created on each call,
        // and creating an existing channel id does not make a second one. Older versions ignore
        // the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel("1", "channel_name", importance);
            notificationChannel.setDescription("channel_description");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationChannel.getId())
                    .setSmallIcon(R.mipmap.ic_launcher_foreground)
                    .setContentTitle("Smart Grill 1")
                    .setContentText(msg)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(msg))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(1, builder.build());
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "sdf")
                    .setSmallIcon(R.mipmap.ic_launcher_foreground)
                    .setContentTitle("Smart Grill 1")
                    .setContentText(msg)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(msg))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.notify(1, mBuilder.build());
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the poll loop, unregisters the three receivers, cancels the countdown, releases
        // the wake lock if still held and stops the Volley queue before the activity goes away.
        stopStatusHandler();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLanguageChangeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNotificationCheckReceiver);
        if (c != null) {
            c.cancel();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    private void getform(String serialNo) {
    }


    /**
     * Arms a repeating wake-up alarm that broadcasts to MyAlarmReceiver every 5000 ms starting
     * now. The fixed request code and intent make the PendingIntent the same on every call, which
     * lets a later call replace the earlier alarm; both version branches build the same
     * PendingIntent.
     */
    public void scheduleAlarm() {
        // Construct an intent that will execute the AlarmReceiver
        Intent intent = new Intent(this, MyAlarmReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingIntent = PendingIntent.getBroadcast(this, 1234567, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 1234567, intent, PendingIntent.FLAG_MUTABLE);
        }

        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        long timeAtButtonClick = System.currentTimeMillis();
        manager.setRepeating(AlarmManager.RTC_WAKEUP,
                timeAtButtonClick, 5000, pendingIntent);
    }


    /**
     * Copies the controller saved at login into the field and shows its serial in the reconnect
     * text; with nothing saved, both stay as they were.
     */
    private void getLastSavedController() {
        Controller loginController = MyApplication.getSharedPreferences().getLoginController();
        Log.wtf(TAG, "909 HomeAct getLastSavedController : " + loginController);
        Log.wtf(TAG, "909 HomeAct this.controller : " + controller);
        if (loginController != null) {
            controller = loginController;
            bottomText.setText(Language.getInstacnce().getlang("lng_trying_reconnect") + " (" + controller.getSerial() + " )");
        }

    }

    /**
     * Chooses how to reach the controller. From the splash screen, ConnectionSelection decides and
     * calls back one of the four routes below. Coming from Wi-Fi setup, GetIp searches the local
     * network while the poll loop starts at once. Otherwise (from the wizard) only discovery, the
     * form hook and polling run.
     */
    private void checkControllerNetworkStates() {

        if (fromsplash == true) {
            ConnectionSelection.getInstance().CheckConnection(HomeActivity.this, new ConnectionSelection.IConnectionSelection() {
                @Override
                public void DirectConnection() {
                    // Direct route: the state is set to CONNECTED first because exchangeKeys
                    // refuses to start otherwise, and the controller is switched to local
                    // addressing before it is published. Then one poll, the loop, discovery and
                    // the key exchange follow.
                    Log.wtf("DirectConnection", "Called");
                    // set network state to connected
                    ControllerConnection.getInstance().setState(State.CONNECTED);
                    controller.swapToLocal();

                    ControllerConnection.getInstance().setController(controller);

                    String ip = ControllerConnection.getInstance().getControllerIp();
                    Log.wtf("Controller IP", ip);


                    getF11Values();
                    starthandler();
                    new RequestDiscovery().execute();
                    exchangeKeys();
                }


                @Override
                public void Discovery() {
                    // Discovery route: messages are fetched first, the Wi-Fi swap flag is cleared
                    // and the controller is published in app-relay mode for the single poll; GetIp
                    // then replaces the controller with a fresh one built from serial and password
                    // and searches the local network.
                    getNotification(controller.getSerial());
                    getform(controller.getSerial());
                    Log.wtf("Discovery", "Called");
                    MyApplication.getSharedPreferences().saveWifiSwapStatus(false);
                    ControllerConnection.getInstance().setController(controller);
                    ControllerConnection.getInstance().getController().swapToAppRelay();
                    getF11Values();
                    Log.wtf(TAG, "946 GetIP Called controller.getSerial() : " + controller.getSerial());
                    new GetIp().execute(controller.getSerial(), controller.getPassword());


                }

                @Override
                public void Apprelay4G() {
                    // 4G route: as in the discovery route the controller is published in app-relay
                    // mode, but no local search follows; set4GApprelay marks it connected and
                    // starts the key exchange, polling and discovery.
                    Log.wtf("4G called", "Called");

                    MyApplication.getSharedPreferences().saveWifiSwapStatus(false);
                    ControllerConnection.getInstance().setController(controller);
                    ControllerConnection.getInstance().getController().swapToAppRelay();

                    set4GApprelay();
                    getNotification(controller.getSerial());
                    getform(controller.getSerial());
                }

                @Override
                public void noInternet() {
                    Toast.makeText(HomeActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                }

            });
        } else if (fromwifi == true) {
            // Wi-Fi route: GetIp searches with the saved serial and password while the loop starts
            // straight away, so the first polls may come before GetIp has published its
            // controller.
            Log.wtf(TAG, "972 GetIP Called controller.getSerial(): " + controller.getSerial());
            MyApplication.getSharedPreferences().saveWifiSwapStatus(false);
            new GetIp().execute(controller.getSerial(), controller.getPassword());

            starthandler();
        } else {
            Log.wtf("From wizard  screen", "Called");

            // Wizard route: nothing here publishes the controller, so discovery and polling use
            // whatever ControllerConnection already holds.
            new RequestDiscovery().execute();
            getform(controller.getSerial());

            starthandler();
        }
    }

    boolean fromsplash;
    boolean fromwifi;

    /**
     * Returns true as soon as any network of any type reports CONNECTED, and false when the
     * service is missing, the list is null or none is connected; it does not test that the network
     * reaches the internet.
     */
    public boolean checkInternetConnection(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) {
            return false;
        } else {
            // Check if there is at least one network that is connected to the internet.
            NetworkInfo[] mNetworks = conMgr.getAllNetworkInfo();

            if (mNetworks != null) {
                for (int i = 0; i < mNetworks.length; i++) {
                    if (mNetworks[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;

                    }
                }
            }
        }

        return false;
    }

    /**
     * From Android M, binds the whole process to the first network of Wi-Fi type in the list, so
     * later sockets from any thread use it even when another network is the default; the binding
     * stays until changed. On older versions it does nothing.
     */
    public void checkAndSendRequest() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = manager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo info = manager.getNetworkInfo(network);
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    manager.bindProcessToNetwork(network);
                    break;
                }
            }
        }

    }


    /**
     * The state is set to CONNECTED first because exchangeKeys only starts an exchange when the
     * state is CONNECTED.
     */
    private void set4GApprelay() {
        ControllerConnection.getInstance().setState(State.CONNECTED);
        getF11Values();
        exchangeKeys();
        starthandler();
        new RequestDiscovery().execute();


    }

    /**
     * Starts the poll loop: the first run comes 100 ms later and each run reposts itself 5000 ms
     * on. Calling stopStatusHandler first keeps an earlier runnable from polling alongside the new
     * one. The no-argument Handler takes the calling thread's looper, so the runnable runs on that
     * thread and the caller must have a looper, as the main thread does.
     */
    void starthandler() {
        {
            // Ends the loop already running, so only one polls.
            stopStatusHandler();
            statusRunnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable reposts whether or not the screen is resumed; only the fetch
                    // depends on isResumed, so clearing the queue in onPause is what actually
                    // stops the loop.
                    if (isResumed) {
                        new GetF11().execute();
                    }
                    statusHandler.postDelayed(this, 5000);
                }
            };
            statusHandler = new Handler();
            statusHandler.postDelayed(statusRunnable, 100);
        }
    }


    /**
     * Removing every callback and message ends the loop, because the runnable continues only by
     * reposting itself.
     */
    public void stopStatusHandler() {
        if (statusHandler != null) {
            // clears the message queue
            statusHandler.removeCallbacksAndMessages(null);
        }
    }

    void Lockstarthandler() {
        {
            lockstatusRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isResumed) {
                        //every 1sec it call this
                        Log.wtf("nothing ", "gotit");
                        if (!lockScreen) {
                            Utils.measureTimeSinceLastTouch();
                            //get the preference timer
                            MyApplication.getSharedPreferences().getTimer();
                        }

                    }
                    lockstatusHandler.postDelayed(this, 1000);
                }
            };
            lockstatusHandler = new Handler();
            lockstatusHandler.postDelayed(lockstatusRunnable, 100);
        }
    }


    /**
     * Same as stopStatusHandler for the 1-second lock loop; it does nothing when that loop was
     * never started.
     */
    public void LockstopStatusHandler() {
        if (lockstatusHandler != null) {
            // clears the message queue
            lockstatusHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A single poll outside the loop; unlike the loop it runs whether or not the screen is
     * resumed.
     */
    private void getF11Values() {
        new GetF11().execute();
    }

    /**
     * Starts a key exchange with the published controller. The read-only flag is set first, so it
     * holds even when no exchange starts. An exchange needs a controller, a non-empty password and
     * state CONNECTED. An existing task is reused unless finished, and execute is skipped while it
     * is RUNNING, so overlapping calls start at most one exchange.
     */
    private void exchangeKeys() {
        Log.wtf(TAGEX, "1208 KEY EXCHANGE Called");
        ControllerConnection.getInstance().setReadOnly(true);
        Log.wtf(TAGEX, "1208 KEY EXCHANGE getController NOT NULL : " + String.valueOf(ControllerConnection.getInstance().getController() != null));
        Log.wtf(TAGEX, "1208 KEY EXCHANGE getController Pass : ***");
        Log.wtf(TAGEX, "1208 KEY EXCHANGE getController State : " + ControllerConnection.getInstance().getState());
        if (ControllerConnection.getInstance().getController() != null
                && !ControllerConnection.getInstance().getController().getPassword().equals("")
                && ControllerConnection.getInstance().getState() == State.CONNECTED) {

            if (keyExchangeTask == null || keyExchangeTask.getStatus() == AsyncTask.Status.FINISHED) {
                keyExchangeTask = new KeyExchangeTask(new KeyExchangeTask.KeyExchangeListener() {
                    @Override
                    public void onSuccess() {
                        Log.wtf(TAG, "1219 KEY EXCHANGE SUCCESSFUL");

                        Authmanager.getInstance().SaveController(ControllerConnection.getInstance().getController());
                        getF11Values();
                        starthandler();
                    }

                    @Override
                    public void onFail(int reason) {
                        // Each failure stops the loop. A bad password only shows a toast; a
                        // connection failure drops the task reference and calls exchangeKeys again
                        // at once, which builds a fresh task and repeats for as long as connection
                        // failures continue; any other reason code stops the loop without a
                        // message.
                        stopStatusHandler();
                        if (reason == ControllerConnection.RESULT_FAIL_PASSWORD) {
                            Toast.makeText(HomeActivity.this, "Invalid Password", Toast.LENGTH_SHORT).show();

                            Log.wtf(TAGEX, "1243 KEY EXCHANGE FAILED - Bad Password");
                        } else if (reason == ControllerConnection.RESULT_FAIL_CONNECTION) {
                            Toast.makeText(HomeActivity.this, "Failed Connection", Toast.LENGTH_SHORT).show();
                            Log.wtf(TAGEX, "1247 KEY EXCHANGE FAILED - Failed Connection");
                            keyExchangeTask = null;
                            exchangeKeys();
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        // An exception during the exchange shows a toast and stops the loop
                        // without retrying.
                        Toast.makeText(HomeActivity.this, "Connection Failed", Toast.LENGTH_SHORT).show();
                        Log.wtf(TAGEX, "1260 KEY EXCHANGE FAILED - Connection Failure");
                        stopStatusHandler();
                    }
                }, this, false);
            }

            if (keyExchangeTask.getStatus() != AsyncTask.Status.RUNNING) {
                keyExchangeTask.execute();
            }
        } else {
            Log.wtf(TAGEX, "1273 no connected");
        }
    }

    /**
     * Refreshes the last-touch time only while unlocked, so touches on a locked screen leave it
     * unchanged.
     */
    @Override
    public void onUserInteraction() {
        Log.wtf("nothing ", "gotit");
        if (!lockScreen) {
            Utils.updatelasttimestamp();
        }
        super.onUserInteraction();

    }

    /**
     * Failure counter shared by every RequestDiscovery chain in this instance and not reset in
     * this class. Trace: failures seen at 0, 1, 2 and 3 each relaunch and then increment; the
     * failure seen at 4 stops, so at most four relaunches follow the first attempt.
     */
    int retry = 0;

    /**
     * Asks the controller for its discovery record. An element 0 of "nothing" means no reply and
     * counts as a failure, as do parse, I/O and package-lookup errors. On success the version
     * label joins the app's versionName with elements 3, 4 and 1, e.g. versionName 2.1 with 4, 17
     * and abc gives "v2.1/4.17/abc".
     */
    class RequestDiscovery extends AsyncTask<String, Boolean, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            try {


                String[] discoveryarray = ControllerConnection.getInstance().requestDiscovery();
                if (discoveryarray[0].equalsIgnoreCase("nothing")) {
                    return false;
                }
                Log.wtf(TAG, "2299 Do In Bg");
                String finalstring = "v" + getPackageManager()
                        .getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName
                        + "/"
                        + discoveryarray[3]
                        + "."
                        + discoveryarray[4]
                        +
                        "/" + discoveryarray[1];
                Log.wtf(TAG, "2299 Checking version : " + finalstring);
                // Views may only be changed on the main thread, so the label and the firmware
                // check are posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        version.setText(finalstring);
                        checkfirmwareHasToUpdate(discoveryarray);
                    }
                });

                return true;
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (aBoolean == false) {
                // The relaunch happens before the increment, so the check sees the number of
                // earlier failures.
                if (retry <= 3) {
                    new RequestDiscovery().execute();
                }
                retry++;
            }

            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Searches the local network for the controller. It replaces the controller field with a new
     * one built from serial and password, aims it at the limited broadcast address and publishes
     * it before asking for discovery. No reply switches to app relay; a reply sets the IP from
     * element 0. Either way the state becomes CONNECTED, then one poll, discovery on the main
     * thread and a key exchange follow. Only parse and I/O errors return false, and the result is
     * only logged.
     */
    class GetIp extends AsyncTask<String, Boolean, Boolean> {
        private Exception exception;

        @Override
        protected Boolean doInBackground(String... strings) {

            try {
                //trying to connect by wifi
                controller = new Controller(strings[0]);

                Log.wtf("-this", "1970 Controller in GetIP : " + String.valueOf(controller));
                controller.setPassword(strings[1]);
                controller.setIP("255.255.255.255");
                ControllerConnection.getInstance().setController(controller);
                String[] discoveryarray = ControllerConnection.getInstance().requestDiscovery();
                if (discoveryarray[0].equalsIgnoreCase("nothing")) {

                    Log.wtf("apprelay", "apprelay");

                    ControllerConnection.getInstance().getController().swapToAppRelay();

                    ControllerConnection.getInstance().setState(State.CONNECTED);
                    publishProgress(false);
                    getF11Values();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new RequestDiscovery().execute();
                        }
                    });
                    exchangeKeys();
                } else {
                    Log.wtf("same wifi", "same wifi");
                    // The responder's address from element 0 replaces the broadcast address, so
                    // later requests go to that host.
                    ControllerConnection.getInstance().getController().setIP(discoveryarray[0]);
                    ControllerConnection.getInstance().setState(State.CONNECTED);
                    publishProgress(true);
                    getF11Values();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new RequestDiscovery().execute();
                        }
                    });
                    exchangeKeys();
                }

                return true;
            } catch (ParseException e) {
                e.printStackTrace();
                Log.wtf(TAG, "exception", e);

            } catch (IOException e) {
                e.printStackTrace();
                Log.wtf(TAG, "exception", e);

            }
            return false;
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Boolean title) {
            Log.wtf("sdf", String.valueOf(title));
        }
    }


    /**
     * Fetches the front-panel field map. A non-null map hides the grey overlay and resets
     * F11Count; a null map increments it, and from the fourth consecutive null the overlay is
     * shown. Parse and I/O errors return null without counting. The map reaches updateViewsFromF11
     * in onPostExecute on the main thread.
     */
    class GetF11 extends AsyncTask<String, Boolean, Map<String, String>> {

        private Exception exception;


        @Override
        protected Map<String, String> doInBackground(String... strings) {

            try {


                //getting diffrent timming of responses
                Log.wtf("new thing 1358 ", ControllerClient.responseIn800 + ":"
                        + ControllerClient.getResponseIn1200 + ":"
                        + ControllerClient.getResponseIn2500 + ":"
                        + ControllerClient.timeoutoverall + "\n" +
                        "total count : " + ControllerClient.totalcount
                );


                Map<String, String> map = ControllerConnection.getInstance().requestF11Identified();

                if (map != null) {

                    runOnUiThread(() -> {
                        if (binding.graybackground.getVisibility() == View.VISIBLE) {
                            Log.wtf(TAG, "1297 Exchange Keys called fron getF11");
                        }
                        binding.graybackground.setVisibility(View.GONE);
                    });
                    F11Count = 0;
                } else {
                    F11Count++;
                    if (F11Count > 3) {
                        runOnUiThread(() -> binding.graybackground.setVisibility(View.VISIBLE));
                    }
                }

                publishProgress(true);
                return map;

            } catch (ParseException e) {
                e.printStackTrace();
                Log.wtf(TAG, "1400 exception", e);

                publishProgress(false);
                return null;

            } catch (IOException e) {
                e.printStackTrace();
                Log.wtf(TAG, "1405 exception", e);

                publishProgress(false);

                return null;
            }

        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Map<String, String> title) {
            String sdfs = "{ ";
            if (title != null) {
                for (Map.Entry<String, String> entry : title.entrySet()) {
                    sdfs += "(" + entry.getKey() + "," + entry.getValue() + ")" + ",";
                }
            }

            // Only a non-null map repaints; after a failed poll the screen keeps its last values.
            if (title != null) {
                updateViewsFromF11(title);
            }
        }


    }

    /**
     * Repaints from the map ControllerConnection has cached whenever the "custom-event-name"
     * broadcast arrives, the same path GetF11 takes with a fresh map.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ControllerConnection.getInstance().getFrontdata() != null) {
                updateViewsFromF11(ControllerConnection.getInstance().getFrontdata());

            }
        }
    };

    private BroadcastReceiver mLanguageChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            init();
        }
    };


    /**
     * Refetches cloud messages for the saved controller's serial, so it needs controller to have
     * been loaded.
     */
    private BroadcastReceiver mNotificationCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //for notification case
            getNotification(controller.getSerial());
        }
    };

    int logoTapCount = 0;

    /**
     * Created with the activity on the main thread; message 100 is the 10-second reset of the logo
     * tap count, removed early when the ninth tap opens the testing screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {

            if (msg.what == 100) {
                logoTapCount = 0;

            }
        }

    };

    /**
     * Lets checkfirmwareHasToUpdate run its check once per activity instance; later discovery
     * results still update the version label.
     */
    boolean first = true;


    /**
     * Holds the last lock or unlock toast shown.
     */
    Toast toast;


    /**
     * Requests the device verification endpoint for the serial passed as the first argument and
     * reads the whole body one character at a time, logging each. Any failure is printed and
     * swallowed, the connection is disconnected in every case, and the task returns null.
     */
    public class VerifyDevice extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL("https://devices.example/api/device/".concat(strings[0]).concat("/vendor/verify"));
                urlConnection = (HttpURLConnection) url.openConnection();
                InputStream in = urlConnection.getInputStream();
                InputStreamReader isw = new InputStreamReader(in);

                int data = isw.read();
                while (data != -1) {
                    char current = (char) data;
                    data = isw.read();
                    Log.wtf("output", String.valueOf(current));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }
    }

    /**
     * Key and value of the most recent write, set by requestSet after the send and cleared by the
     * next repaint.
     */
    String selectedkey = null;
    String selectedValue = null;

    // UPDATE VIEWS


    void updateViewsFromF11(Map<String, String> fields) {

        // The whole repaint sits in one try: a missing key (null from the map) or a non-numeric
        // value throws, the exception is logged, and every view after that point keeps its
        // previous state. The on/off alarm button, made visible last, therefore stays hidden until
        // a repaint gets all the way through.
        try {
            Log.wtf(TAGEX, "1387 saved StartUpId : " + MyApplication.getSharedPreferences().getStartupId() + "  ||  new Startup ID : " + fields.get("startup_id"));

            //check only if selcted value is set
            // for now just remvong the value if we set
            // how ever it can cause issue when requestset is called with fast succesive clicks
            if (selectedkey != null) {
                if (selectedValue.equalsIgnoreCase(fields.get(selectedkey))) {
                }
                selectedkey = null;
                selectedValue = null;
            }


            // When a startup id has been stored and the map carries a different one, the stored
            // XTEA key is cleared and a new key exchange starts. The map's id is then stored
            // either way, so the next poll with the same id does not exchange again.
            if (MyApplication.getSharedPreferences().getStartupId() != "" && !MyApplication.getSharedPreferences().getStartupId().equalsIgnoreCase(fields.get("startup_id"))) {
                //set exchange key here.check startup id here
                MyApplication.getSharedPreferences().setXTEAKey("");
                Log.wtf(TAGEX, "1401 ExcahngeKey Called from updateViewsFromF11");
                exchangeKeys();
            }
            MyApplication.getSharedPreferences().setStartupId(fields.get("startup_id"));

            // The current-value labels show the map's strings as received, without the rounding
            // the sliders get.
            binding.tempiconCurrentValue.setText(fields.get("bbq.fixed_temperature"));
            binding.chicken1CurrentValue.setText(fields.get("bbq.meat_temp_1"));
            binding.chicken2CurrentValue.setText(fields.get("bbq.meat_temp_2"));
            binding.fixpowerCurrentValue.setText(fields.get("bbq.fixed_power"));
            if (fields.get("smoke.active").equalsIgnoreCase("1")) {
                binding.smokeActiveCurrentValue.setText("On");
            } else {
                binding.smokeActiveCurrentValue.setText("Off");
            }
            if (fields.get("general.rotation_active").equalsIgnoreCase("1")) {
                binding.rotaionCurrentValue.setText("On");
            } else {
                binding.rotaionCurrentValue.setText("Off");
            }

            // misc.temp_unit 0 selects the 40–300 grill and 0–120 meat ranges; any other value
            // selects 100–570 and 32–248, and the min/max labels follow. The bounds are set before
            // the values, and each value is applied only when the raw reading lies inside its
            // range; otherwise the slider keeps its previous value. Grill targets round to the
            // nearest 10 and meat targets to the nearest 2.
            if (Float.parseFloat(fields.get("misc.temp_unit")) == 0) {
                binding.bbqtempmin.setText("40");
                binding.bbqtempmax.setText("300");
                binding.meat1min.setText("0");
                binding.meat1max.setText("120");
                binding.meat2min.setText("0");
                binding.meat2max.setText("120");

                binding.bbqFixedTemperature.setValueFrom(40);
                binding.bbqFixedTemperature.setValueTo(300);
                binding.bbqMeatTemp1.setValueFrom(0);
                binding.bbqMeatTemp1.setValueTo(120);
                binding.bbqMeatTemp2.setValueFrom(0);
                binding.bbqMeatTemp2.setValueTo(120);

                //  Bbq fixed temperature set
                if (Float.parseFloat(fields.get("bbq.fixed_temperature")) >= 40
                        && Float.parseFloat(fields.get("bbq.fixed_temperature")) <= 300) {
                    // Example: "183.7" truncates to 183, remainder 3 is below 5, so the slider
                    // gets 180; "185" has remainder 5 and goes up to 190.
                    binding.bbqFixedTemperature.setValue(getRoundOffValue(fields.get("bbq.fixed_temperature"), "10"));
                }

                //Bbq meat temperature 1
                if (Float.parseFloat(fields.get("bbq.meat_temp_1")) >= 0
                        && Float.parseFloat(fields.get("bbq.meat_temp_1")) <= 120) {
                    // With step 2 the half-step is 1, so any odd whole value rounds up: 67 becomes
                    // 68.
                    binding.bbqMeatTemp1.setValue(getRoundOffValue(fields.get("bbq.meat_temp_1"), "2"));
                }
                //Bbq meat temperature 2
                if (Float.parseFloat(fields.get("bbq.meat_temp_2")) >= 0
                        && Float.parseFloat(fields.get("bbq.meat_temp_2")) <= 120) {
                    binding.bbqMeatTemp2.setValue(getRoundOffValue(fields.get("bbq.meat_temp_2"), "2"));
                }
            } else {
                binding.bbqtempmin.setText("100");
                binding.bbqtempmax.setText("570");
                binding.meat1min.setText("32");
                binding.meat1max.setText("248");
                binding.meat2min.setText("32");
                binding.meat2max.setText("248");

                binding.bbqFixedTemperature.setValueFrom(100);
                binding.bbqFixedTemperature.setValueTo(570);
                binding.bbqMeatTemp1.setValueFrom(32);
                binding.bbqMeatTemp1.setValueTo(248);
                binding.bbqMeatTemp2.setValueFrom(32);
                binding.bbqMeatTemp2.setValueTo(248);

                //  Bbq fixed temperature set
                if (Float.parseFloat(fields.get("bbq.fixed_temperature")) >= 100
                        && Float.parseFloat(fields.get("bbq.fixed_temperature")) <= 570) {
                    binding.bbqFixedTemperature.setValue(getRoundOffValue(fields.get("bbq.fixed_temperature"), "10"));

                }
                //Bbq meat temperature 1
                if (Float.parseFloat(fields.get("bbq.meat_temp_1")) >= 32
                        && Float.parseFloat(fields.get("bbq.meat_temp_1")) <= 248) {
                    binding.bbqMeatTemp1.setValue(getRoundOffValue(fields.get("bbq.meat_temp_1"), "2"));
                }
                //Bbq meat temperature 2
                if (Float.parseFloat(fields.get("bbq.meat_temp_2")) >= 32
                        && Float.parseFloat(fields.get("bbq.meat_temp_2")) <= 248) {
                    binding.bbqMeatTemp2.setValue(getRoundOffValue(fields.get("bbq.meat_temp_2"), "2"));
                }
            }

            // general Rotation Active
            if (Float.parseFloat(fields.get("general.rotation_active")) >= 0
                    && Float.parseFloat(fields.get("general.rotation_active")) <= 1) {
                // Step "1" only truncates, so "0.9" lands on 0; both toggles accept readings from
                // 0 to 1.
                binding.generalRotationActive.setValue(getRoundOffValue(fields.get("general.rotation_active"), "1"));
            }
            // smoke_active
            if (Float.parseFloat(fields.get("smoke.active")) >= 0
                    && Float.parseFloat(fields.get("smoke.active")) <= 1) {
                binding.smokeActive.setValue(getRoundOffValue(fields.get("smoke.active"), "1"));
            }
            //smoke fixed power
            if (Float.parseFloat(fields.get("bbq.fixed_power")) >= 0
                    && Float.parseFloat(fields.get("bbq.fixed_power")) <= 100) {
                // Fixed power accepts 0 to 100 and rounds to tens, e.g. 45 becomes 50 and 44
                // becomes 40.
                binding.bbqFixedPower.setValue(getRoundOffValue(fields.get("bbq.fixed_power"), "10"));
            }
            // images setting
            int sensor1 = (int) Float.parseFloat(fields.get("bbq_temperature_1"));
            int sensor2 = (int) Float.parseFloat(fields.get("bbq_temperature_2"));
            int sensor3 = (int) Float.parseFloat(fields.get("bbq_temperature_3"));
            // Each of the three grill readings below 990 adds one to the count. If all three are
            // above 990 the stored graphic choice is kept; otherwise a count above 1 picks the old
            // grill and 0 or 1 the new one, and the choice is saved. Example: 180, 999, 999 gives
            // 1 and the new grill; 180, 175, 999 gives 2 and the old. A reading of exactly 990 is
            // neither counted nor above.
            int toataCount = 0;
            if (sensor1 < 990) {
                toataCount = toataCount + 1;
            }
            if (sensor2 < 990) {
                toataCount = toataCount + 1;
            }
            if (sensor3 < 990) {
                toataCount = toataCount + 1;
            }

            if (sensor1 > 990 && sensor2 > 990 && sensor3 > 990) {
                if (MyApplication.getSharedPreferences().getGraphic().
                        equalsIgnoreCase("new")) {
                    binding.oldGrill.setVisibility(View.GONE);
                    binding.newGrill.setVisibility(View.VISIBLE);

                    MyApplication.getSharedPreferences().saveGraphic("new");
                } else {
                    binding.oldGrill.setVisibility(View.VISIBLE);
                    binding.newGrill.setVisibility(View.GONE);
                    MyApplication.getSharedPreferences().saveGraphic("old");
                }

            } else {
                if (toataCount > 1) {
                    binding.oldGrill.setVisibility(View.VISIBLE);
                    binding.newGrill.setVisibility(View.GONE);
                    MyApplication.getSharedPreferences().saveGraphic("old");
                } else {
                    binding.oldGrill.setVisibility(View.GONE);
                    binding.newGrill.setVisibility(View.VISIBLE);
                    MyApplication.getSharedPreferences().saveGraphic("new");
                }


            }

            binding.operbbqtemp1.setText(fields.get("bbq_temperature_1"));
            binding.operbbqtemp2.setText(fields.get("bbq_temperature_2"));
            binding.operbbqtemp3.setText(fields.get("bbq_temperature_3"));

            // A meat reading above 990 hides both the probe value on the grill picture and the
            // value beside the slider; the texts are still set below. Readings are truncated
            // first, so 990.9 counts as 990 and stays visible.
            if ((int) Float.parseFloat(fields.get("meat_temperature_1")) > 990) {
                binding.oldGrillmeat1.setVisibility(View.INVISIBLE);
                binding.bbqMeatTemp1Value.setVisibility(View.INVISIBLE);

            } else {
                binding.oldGrillmeat1.setVisibility(View.VISIBLE);
                binding.bbqMeatTemp1Value.setVisibility(View.VISIBLE);
            }
            if ((int) Float.parseFloat(fields.get("meat_temperature_2")) > 990) {
                binding.oldGrillmeat2.setVisibility(View.INVISIBLE);
                binding.bbqMeatTemp2Value.setVisibility(View.INVISIBLE);

            } else {
                binding.oldGrillmeat2.setVisibility(View.VISIBLE);
                binding.bbqMeatTemp2Value.setVisibility(View.VISIBLE);

            }
            binding.oldGrillmeat1.setText(fields.get("meat_temperature_1"));
            binding.oldGrillmeat2.setText(fields.get("meat_temperature_2"));
            // Each temperature text gets the unit suffix Utils.getUnit derives from
            // misc.temp_unit.
            binding.bbqMeatTemp1Value.setText(fields.get("meat_temperature_1") + Utils.getUnit(fields.get("misc.temp_unit")));
            binding.bbqMeatTemp2Value.setText(fields.get("meat_temperature_2") + Utils.getUnit(fields.get("misc.temp_unit")));
            binding.bbqFixedTemperaturevalue.setText(fields.get("bbq_temperature") + Utils.getUnit(fields.get("misc.temp_unit")));
            binding.powerPct.setVisibility(View.VISIBLE);
            // power_pct is shown as received with a percent sign appended.
            binding.powerPct.setText(fields.get("power_pct") + "%");


            //  general_rotation_active
            if (Float.parseFloat(fields.get("general.rotation_active")) == 0) {
                binding.generalRotationActiveStatus.setVisibility(View.INVISIBLE);
            } else {
                binding.generalRotationActiveStatus.setVisibility(View.VISIBLE);
            }

            String fixedPower = fields.get("bbq.fixed_power");
            // The fixed-power badge hides only for the exact string "0"; a value such as "0.0"
            // shows it.
            if (fixedPower.equalsIgnoreCase("0")) {
                binding.bbqFixedPowerValue.setVisibility(View.INVISIBLE);
            } else {
                binding.bbqFixedPowerValue.setVisibility(View.VISIBLE);
            }

            // The smoke timer shows only when flags-smoke is "1" and smoke.timer is above zero, as
            // zero-padded minutes and seconds with minutes uncapped: 125 gives "02:05", 3725 gives
            // "62:05". smoke.timer must be an integer string; "12.0" would throw and end the
            // repaint here.
            if (fields.get("flags-smoke").equalsIgnoreCase("1")) {
                if (Integer.parseInt(fields.get("smoke.timer")) > 0) {
                    int totalSecs = Integer.parseInt(fields.get("smoke.timer"));

                    int minutes = totalSecs / 60;
                    int seconds = totalSecs % 60;


                    if (minutes < 10) {
                        if (seconds < 10)
                            binding.smokeTimerValue.setText("0" + minutes + ":" + "0" + seconds);
                        else
                            binding.smokeTimerValue.setText("0" + minutes + ":" + seconds);
                    } else {
                        if (seconds < 10)
                            binding.smokeTimerValue.setText("" + minutes + ":" + "0" + seconds);
                        else
                            binding.smokeTimerValue.setText("" + minutes + ":" + seconds);

                    }

                    binding.smokeTimerValue.setVisibility(View.VISIBLE);
                    binding.smokeTimerIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.smokeTimerValue.setVisibility(View.INVISIBLE);
                    binding.smokeTimerIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.smokeTimerValue.setVisibility(View.INVISIBLE);
                binding.smokeTimerIcon.setVisibility(View.INVISIBLE);
            }


            // super_state must parse as an integer too. The alarm icon shows for state 5 to 11,
            // or, when info_messages is present, also for an info string containing "1". A "2"
            // pulses meat area 1 and a "3" meat area 2; without them, or without info_messages, a
            // running pulse is cancelled and cleared.
            onOffAlarm = Integer.parseInt(fields.get("super_state"));
            String state = fields.get("state");
            String info_messages = null;
            if (fields.containsKey("info_messages")) {
                info_messages = fields.get("info_messages");
            }
            if (info_messages != null && info_messages != "") {
                if (state.equalsIgnoreCase("5") || state.equalsIgnoreCase("6")
                        || state.equalsIgnoreCase("7") || state.equalsIgnoreCase("8") || state.equalsIgnoreCase("9")
                        || state.equalsIgnoreCase("10") || state.equalsIgnoreCase("11") || info_messages.contains("1")) {
                    binding.alarmIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.alarmIcon.setVisibility(View.INVISIBLE);
                }

                if (info_messages.contains("2")) {
                    // A new tween is loaded and started on every repaint while the flag lasts, so
                    // the pulse starts over at each poll.
                    meat_animation_1 = AnimationUtils.loadAnimation(this, R.anim.tween);
                    binding.chicken1AdjustmentArea.startAnimation(meat_animation_1); //to start animation
                } else {
                    if (meat_animation_1 != null) {
                        meat_animation_1.cancel();
                        meat_animation_1 = null;
                        binding.chicken1AdjustmentArea.clearAnimation();
                    }
                }
                if (info_messages.contains("3")) {
                    meat_animation_2 = AnimationUtils.loadAnimation(this, R.anim.tween);
                    binding.chicken2AdjustmentArea2.startAnimation(meat_animation_2); //to start animation
                } else {
                    if (meat_animation_2 != null) {
                        meat_animation_2.cancel();
                        meat_animation_2 = null;
                        binding.chicken2AdjustmentArea2.clearAnimation();
                    }
                }

            } else {
                if (state.equalsIgnoreCase("5") || state.equalsIgnoreCase("6")
                        || state.equalsIgnoreCase("7") || state.equalsIgnoreCase("8") || state.equalsIgnoreCase("9")
                        || state.equalsIgnoreCase("10") || state.equalsIgnoreCase("11")) {
                    binding.alarmIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.alarmIcon.setVisibility(View.INVISIBLE);
                }

                if (meat_animation_1 != null) {
                    meat_animation_1.cancel();
                    meat_animation_1 = null;
                    binding.chicken1AdjustmentArea.clearAnimation();
                }
                if (meat_animation_2 != null) {
                    meat_animation_2.cancel();
                    meat_animation_2 = null;
                    binding.chicken2AdjustmentArea2.clearAnimation();
                }
            }

            // flags-ignite
            if (fields.get("flags-ignite").equalsIgnoreCase("0")) {
                binding.flagsIgnite.setVisibility(View.INVISIBLE);
            } else {
                binding.flagsIgnite.setVisibility(View.VISIBLE);
            }
            // flags-smoke
            if (fields.get("flags-smoke").equalsIgnoreCase("0")) {
                binding.flagsSmoke.setVisibility(View.GONE);
            } else {
                binding.flagsSmoke.setVisibility(View.GONE);
            }
            // flags-sleep
            if (fields.get("flags-sleep").equalsIgnoreCase("0")) {
                binding.flagsSleep.setVisibility(View.INVISIBLE);
            } else {
                binding.flagsSleep.setVisibility(View.VISIBLE);
            }
            // The buzzer toggle's tag and icon follow the controller's bbq.use_buzzer on every
            // repaint, overriding a local tap the controller has not taken over.
            String use_buzzer = fields.get("bbq.use_buzzer");
            if (use_buzzer.equalsIgnoreCase("0")) {
                binding.chicken1buzzeroff1.setTag("off");
                binding.chicken1buzzeroff1.setImageDrawable(getResources().getDrawable(R.drawable.buzzer_off_icon_));
            } else {
                binding.chicken1buzzeroff1.setTag("on");
                binding.chicken1buzzeroff1.setImageDrawable(getResources().getDrawable(R.drawable.buzzer_on_icon_));

            }

            int buzzer_1 = (int) Float.parseFloat(fields.get("buzzer_1_active"));
            int buzzer_2 = (int) Float.parseFloat(fields.get("buzzer_2_active"));

            // With the buzzer enabled, an active buzzer 1 or 2 starts beeping; both calls target
            // the same icon, and the second adds nothing because the player already exists and the
            // blink is already running. With the buzzer disabled the blink stops and a playing
            // beep is stopped and dropped. Enabled but with neither buzzer active, nothing is
            // stopped here.
            if (use_buzzer.equalsIgnoreCase("1")) {
                if (buzzer_1 == 1 || buzzer_2 == 1) {
                    if (buzzer_1 == 1) {
                        beepAndBuzz(binding.chicken1buzzeroff1);
                    }
                    if (buzzer_2 == 1) {
                        beepAndBuzz(binding.chicken1buzzeroff1);
                    }
                }
            } else {
                stopAnimation(binding.chicken1buzzeroff1);
                stopAnimation(binding.chicken1buzzeroff1);
                if (player != null && player.isPlaying()) {
                    player.stop();
                    player = null;
                }
            }


            binding.onoffAlarm.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            Log.wtf("exception", "" + e.getMessage());
        }
        return;
    }

    /**
     * Non-null while a beep cycle owns the player; beepAndBuzz starts a cycle only when it is
     * null.
     */
    MediaPlayer player = null;

    /**
     * Starts the blink and, if no beep is running, a looping beep, a vibration and a one-shot
     * timer. After 30000 ms the work moves to the main thread, which stops and releases the player
     * if it is still playing and then sends bbq.use_buzzer = 0 whether or not the beep was already
     * stopped by a repaint.
     */
    public void beepAndBuzz(ImageView imageView) {
        startAnimation(imageView);
        if (player == null) {
            player = MediaPlayer.create(getBaseContext(), R.raw.beep);
            // Looping keeps the beep sounding until the timer or a repaint stops it.
            player.setLooping(true); // Set looping
            player.start();
            Timer buttonTimer = new Timer();
            // Fires on a Timer thread 30000 ms after the beep starts; the work runs on the main
            // thread, which also uses the player and the view.
            buttonTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling the Timer from its own task lets its thread end once this run
                    // returns.
                    buttonTimer.cancel();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (player != null && player.isPlaying()) {
                                stopAnimation(imageView);
                                player.stop();
                                player.release();
                                player = null;
                            }
                            new requestSet().execute("bbq.use_buzzer", "0");
                        }
                    });
                }
            }, 30000);

            // The 500 ms vibration happens once per beep cycle, not on each repaint, because it
            // sits inside the null-player branch.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 500 milliseconds
            v.vibrate(500);
        }
    }


    // rounds the value to the nearest multiple of the step
    int getRoundOffValue(String fixedTemperature, String step) {
        // The value is truncated toward zero before rounding, so "189.9" is treated as 189 and
        // with step 10 becomes 190 because 9 is at least 5. Ties go up: with step 10 a remainder
        // of 5 rounds up. Step "1" returns the truncated value. Negative values keep Java's signed
        // remainder, e.g. -3 with step 10 gives 0.
        int value = (int) Float.parseFloat(fixedTemperature);
        if (step.equalsIgnoreCase("1")) {
            return value;
        } else {
            int stepSize = (int) Float.parseFloat(step);
            int quotient = value / stepSize;
            int remainder = value % stepSize;
            if (remainder < stepSize / 2) {
                value = quotient * stepSize;
            } else {
                value = (quotient + 1) * stepSize;
            }
        }
        return value;
    }


    /**
     * Maps a level to a pellet image by testing conditions in order, first match wins, so a level
     * named in two conditions takes the earlier one: 10 shows pellet_9, 11 pellet_8, 12 pellet_7,
     * 14 pellet_6 and 15 pellet_5. Levels below 7 leave the image unchanged, and 22 and above all
     * show pellet_1.
     */
    public void setpelleteImage(int level) {
        if (level == 7 || level == 8)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_10));
        else if (level == 9 || level == 10)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_9));
        else if (level == 10 || level == 11)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_8));
        else if (level == 11 || level == 12)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_7));
        else if (level == 13 || level == 14)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_6));
        else if (level == 14 || level == 15)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_5));
        else if (level == 16 || level == 17)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_4));
        else if (level == 18 || level == 19)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_3));
        else if (level == 20 || level == 21)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_2));
        else if (level == 22 || level == 23)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_1));
        else if (level == 24 || level == 25)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_1));
        else if (level > 25)
            imagepellet.setImageDrawable(getResources().getDrawable(R.drawable.pellet_1));

    }

    /**
     * Sets the settings button's blink and colour from the alarm mode and state. It blinks for the
     * pairs (0,0), (2,6), (1,9) and (2,23) and stops otherwise. Colour: (2,23) and (2,6) green,
     * mode 0 green, mode 1 green for state 9 or boiler_timer "1" and yellow otherwise, any other
     * mode-2 state red; other modes keep the image. Example: ("1","4","0") stops the blink and
     * turns it yellow.
     */
    public void changeSetting(String on_off_alarm, String state, String boiler_timer) {
        if (on_off_alarm.equalsIgnoreCase("0") && state.equalsIgnoreCase("0")) {

            startAnimation(ivButtonOpenSettings);
        } else if (on_off_alarm.equalsIgnoreCase("2") && state.equalsIgnoreCase("6")) {
            startAnimation(ivButtonOpenSettings);
        } else if (on_off_alarm.equalsIgnoreCase("1") && state.equalsIgnoreCase("9")) {

            startAnimation(ivButtonOpenSettings);
        } else if (on_off_alarm.equalsIgnoreCase("2") && state.equalsIgnoreCase("23")) {
            startAnimation(ivButtonOpenSettings);
        } else if (on_off_alarm.equalsIgnoreCase("1") && state.equalsIgnoreCase("9")) {

            startAnimation(ivButtonOpenSettings);
        } else {
            stopAnimation(ivButtonOpenSettings);
        }
        if (on_off_alarm.equalsIgnoreCase("2") && state.equalsIgnoreCase("23")) {
            ivButtonOpenSettings.setImageDrawable(getResources().getDrawable(R.drawable.settings_green));
            startAnimation(ivButtonOpenSettings);

        } else if (on_off_alarm.equalsIgnoreCase("2") && state.equalsIgnoreCase("6")) {
            ivButtonOpenSettings.setImageDrawable(getResources().getDrawable(R.drawable.settings_green));
        } else if (on_off_alarm.equalsIgnoreCase("0")) {
            ivButtonOpenSettings.setImageDrawable(getResources().getDrawable(R.drawable.settings_green));

        } else if (on_off_alarm.equalsIgnoreCase("1")) {
            if (state.equalsIgnoreCase("9") || boiler_timer.equalsIgnoreCase("1")) {
                ivButtonOpenSettings.setImageDrawable(getResources().getDrawable(R.drawable.settings_green));
            } else
                ivButtonOpenSettings.setImageDrawable(getResources().getDrawable(R.drawable.settings_yellow));
        } else if (on_off_alarm.equalsIgnoreCase("2")) {
            ivButtonOpenSettings.setImageDrawable(getResources().getDrawable(R.drawable.settings_red));
        }
    }

    /**
     * Does nothing when the view already has an animation, so calling it on each poll keeps one
     * blink running instead of restarting it. The blink fades alpha from 1 to 0.5 over 700 ms and
     * back, a 1.4 s cycle, until stopAnimation clears it.
     */
    void startAnimation(ImageView imageView) {
        if (imageView.getAnimation() != null) {

        } else {
            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.5f);
            anim.setDuration(700); //You can manage the blinking time with this parameter
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            imageView.startAnimation(anim);

        }
    }

    void stopAnimation(ImageView imageView) {
        imageView.clearAnimation();
    }


    /**
     * State 28 replaces the switch value with "8" and state 0 with "4"; any other state passes the
     * switch value through. Example: ("28","1") shows ovn_open, ("5","9") shows the pellets image.
     */
    public void checkState(String stateno, String isSwitchOn) {

        if (stateno.equalsIgnoreCase("28")) {
            isSwitchOn = "8";
        } else if (stateno.equalsIgnoreCase("0")) {
            isSwitchOn = "4";
        }
        setOvenImage(isSwitchOn);
    }


    /**
     * Values 1 and 4 show ovn_ild, 9 the pellets image, 8 the open oven; 2, 3 and anything else
     * show ovn.
     */
    public void setOvenImage(String isOvenSwitchOn) {
        switch (isOvenSwitchOn) {
            case "1":
                ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn_ild));
                break;
            case "4":
                ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn_ild));
                break;
            case "3":
                ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn));
                break;
            case "2":
                ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn));
                break;
            case "9":
                ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn_ild_pellets));
                break;
            case "8":
                ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn_open));
                break;
            default:
                ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn));
                break;
        }
    }


    /**
     * Maps a heat string to a level: "10" gives 1, "50" gives 2, "100" gives 3; any other string,
     * e.g. "20" or "100.0", gives 0.
     */
    public int heatLevel(String lvl) {
        switch (lvl) {
            case "10":
                return 1;

            case "50":
                return 2;

            case "100":
                return 3;

            default:
                return 0;
        }
    }


    //check new version is available
    private void checkfirmwareHasToUpdate(String[] discoveryarray) {
        Log.wtf(TAG, "2342 Checking version : " + discoveryarray[3]);
        Log.wtf(TAG, "2342 Checking build : " + discoveryarray[4]);
        Log.wtf(TAG, "2342 Checking build new : " + Integer.parseInt(getString(R.string.new_firmware_version_int)));

        // Runs once per instance: first is cleared after the first call whatever the outcome, even
        // after a parse error. The prompt appears when Constants.version is at least discovery
        // element 3 and the bundled build number from new_firmware_version_int is greater than
        // element 4, and only while resumed. Example: version 3, element 3 "3", bundled 20,
        // element 4 "17" prompts; element 4 "20" does not.
        if (first) {
            try {
                if (Constants.version >= Integer.parseInt(discoveryarray[3])
                        && Integer.parseInt(getString(R.string.new_firmware_version_int)) > Integer.parseInt(discoveryarray[4])) {
                    if (isResumed) {
                        showDialog();
                    }
                }
            } catch (NumberFormatException e) {

            }

            first = false;
        }

    }

    /**
     * Builds the firmware prompt. Tapping its body closes it and cancels the countdown; the button
     * pushes at once; if neither happens within 10 seconds, onFinish pushes automatically. Each
     * tick puts the whole seconds left in place of the {{seconds}} token in the localized prompt.
     * Touches outside do not close it.
     */
    void showDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.layout_alert_dialogue_firmware_start, null);
        dialogBuilder.setView(dialogView);

        TextView textView = dialogView.findViewById(R.id.tvDialogueSplashTitle);
        textView.setText(Language.getInstacnce().getlang("update_title"));
        TextView textViewAutoUpdateCounter = dialogView.findViewById(R.id.tvDialogueSplashText);
        textViewAutoUpdateCounter.setText(Language.getInstacnce().getlang("update_prompt_auto"));
        LinearLayout mainlayout = dialogView.findViewById(R.id.mainlayout);
        mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                c.cancel();
            }
        });

        // pushes the firmware automatically after a 10 second countdown
        c = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                String timerUpdateTxt = Language.getInstacnce().getlang("update_prompt_auto").replace("{{seconds}}", String.valueOf(millisUntilFinished / 1000));
                textViewAutoUpdateCounter.setText(timerUpdateTxt);
            }

            public void onFinish() {

                // The push sequence, shared with the button: register the network watchdog, open
                // the bundled raw resource whose name is in new_firmware_version, stream it
                // through PushAppTask and close the prompt. When the push reports finished, a
                // progress indicator shows; 10 ms later, on a timer thread, it is dismissed, the
                // watchdog unregistered and the app restarted.
                Wifi_WatchDog.getInstance().registerLollipopNetworkReceiver();
                InputStream inputStream = getFileStream(getResourceId(getString(R.string.new_firmware_version), "raw", getPackageName()));

                PushAppTask.PushAppTaskListener cc = new PushAppTask.PushAppTaskListener() {
                    @Override
                    public void onFinished() {
                        KProgressHUD hud = Utils.startprogress(HomeActivity.this);
                        Timer buttonTimer = new Timer();
                        buttonTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                hud.dismiss();
                                Wifi_WatchDog.getInstance().unRegister();
                                restartApp();

                            }
                        }, 10);

                    }
                };
                PushAppTask pushAppTask = new PushAppTask(HomeActivity.this, 0, 0, cc);

                pushAppTask.execute(inputStream);
                alertDialog.dismiss();

            }

        };
        // The countdown starts as soon as the prompt is built, before the dialog is shown.
        c.start();

        Button button = dialogView.findViewById(R.id.btDialogueSplashTry);
        button.setText(Language.getInstacnce().getlang("push_firmware"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is cancelled first so onFinish cannot start a second push.
                c.cancel();
                Wifi_WatchDog.getInstance().registerLollipopNetworkReceiver();

                InputStream inputStream = getFileStream(getResourceId(getString(R.string.new_firmware_version), "raw", getPackageName()));

                PushAppTask.PushAppTaskListener cc = new PushAppTask.PushAppTaskListener() {
                    @Override
                    public void onFinished() {
                        KProgressHUD hud = Utils.startprogress(HomeActivity.this);
                        Timer buttonTimer = new Timer();
                        buttonTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                hud.dismiss();
                                Wifi_WatchDog.getInstance().unRegister();
                                restartApp();
                            }
                        }, 10);
                    }
                };
                PushAppTask pushAppTask = new PushAppTask(HomeActivity.this, 0, 0, cc);
                pushAppTask.execute(inputStream);
                alertDialog.dismiss();
            }
        });


        // alertDialog is what onResume checks to decide whether to restart the countdown.
        alertDialog = dialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);

        try {
            // show throws BadTokenException when the activity's window is no longer valid, e.g.
            // after it has finished; the prompt is then skipped without a message.
            alertDialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * getIdentifier returns 0, not an exception, when no resource has that name; -1 comes back
     * only if the lookup itself throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            Log.wtf(TAG, "Push Firmware resID Exception : " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Sets the wake-lock flag for the next start, opens the splash screen in a new task with the
     * old one cleared, then kills this process, so the relaunch runs in a new process whose
     * onCreate reads and clears the flag.
     */
    private void restartApp() {
        MyApplication.getSharedPreferences().saveWakeLock(true);
        Intent intent = new Intent(this, SplashLanguageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * openRawResource throws Resources.NotFoundException for an id that names no resource,
     * including 0.
     */
    public InputStream getFileStream(int fileId) {
        return this.getResources().openRawResource(fileId);
    }


    /**
     * Sends one key/value write. A progress indicator appears on the main thread before the send.
     * After a send that does not throw, the key and value are recorded for the next repaint, the
     * indicator is dismissed and a poll is queued on the main thread so the screen catches up at
     * once. Any exception dismisses the indicator and returns false, and a false result, thrown or
     * reported, shows the save_error toast.
     */
    class requestSet extends AsyncTask<String, Void, Boolean> {
        private Exception exception;
        KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
            progressHUD = Utils.startprogress(HomeActivity.this);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                boolean feed = ControllerConnection.getInstance().requestSet(strings[0], strings[1]);
                // for checking inorder to ignore the old data when a value is set
                selectedkey = strings[0];
                selectedValue = strings[1];
                progressHUD.dismiss();
                //set to change the Update
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new GetF11().execute();
                    }
                });
                return feed;
            } catch (ParseException e) {
                Log.wtf("-thisss", "RequestSet 2275 E: " + e.getMessage());
                e.printStackTrace();
                progressHUD.dismiss();

            } catch (IOException e) {
                Log.wtf("-thisss", "RequestSet 2279 E: " + e.getMessage());
                e.printStackTrace();
                progressHUD.dismiss();
            } catch (Exception e) {
                Log.wtf("-thisss", "RequestSet 2283 E: " + e.getMessage());
                e.printStackTrace();
                progressHUD.dismiss();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean feed) {
            Log.wtf("-thisss", "2296 feed : " + feed);
            if (feed == false) {
                Toast.makeText(HomeActivity.this, Language.getInstacnce().getlang("save_error"), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Read-only dialog that only its button closes. shortString is looked up as a language key and
     * joined to currentValue with a space.
     */
    public void showDialog(Activity activity, String msg, String shortString, String currentValue) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView shorttext = dialog.findViewById(R.id.shorttext);
        shorttext.setText(Language.getInstacnce().getlang(shortString) + " " + currentValue);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Yes/no confirmation: Yes sends payload with the value "1" through requestSet and closes; No
     * only closes. Back presses do not dismiss it.
     */
    public void showDialog2(Activity activity, final String payload, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog2);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        Button submit = dialog.findViewById(R.id.ok);
        submit.setText(Language.getInstacnce().getlang("yes"));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new requestSet().execute(payload, "1");
                dialog.dismiss();
            }
        });
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setText(Language.getInstacnce().getlang("no"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Unlock confirmation. Unlock resets the touch timestamp, shows the unlocked toast, hides the
     * unlock view, re-enables the sliders and clears lockScreen; Keep lock only closes the dialog.
     */
    public void showUnlockDialog(Activity activity, final String payload, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog2);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        Button submit = dialog.findViewById(R.id.ok);
        submit.setText(Language.getInstacnce().getlang("unlock"));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.updatelasttimestamp();
                showUnlockedToast();
                binding.unlock.setVisibility(View.INVISIBLE);
                enableSlider();
                lockScreen = false;
                dialog.dismiss();
            }
        });
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setText(Language.getInstacnce().getlang("keep_lock"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Each call replaces the toast field with a new toast; earlier ones are not cancelled.
     */
    public void showLockedToast() {
        toast = Toast.makeText(this, Language.getInstacnce().getlang("screen_is_locked"), Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showUnlockedToast() {
        toast = Toast.makeText(this, Language.getInstacnce().getlang("screen_is_unlocked"), Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Called only for changes the manifest declares this activity handles itself; for other
     * changes the activity is recreated and onCreate's saved-state branch runs instead. Here the
     * layout is inflated into a new binding and set as the content view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
        }
        binding = ActivityMainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * A released slider sends its key with the float as text, e.g. 180 becomes "180.0". While
     * locked nothing is sent, and repainting from cached front data moves the slider back to the
     * controller's value.
     */
    @Override
    public void onStopTrackingTouch(@NonNull Slider slider) {

        Log.wtf("-this", "onStopTracking : " + slider.getId());
        if (lockScreen) {
            showLockedToast();
            if (ControllerConnection.getInstance().getFrontdata() != null) {
                updateViewsFromF11(ControllerConnection.getInstance().getFrontdata());
            }
        } else {
            if (slider.getId() == binding.bbqFixedTemperature.getId()) {
                Log.wtf("bbqFixedTemperature", slider.getValue() + "");
                new requestSet().execute("bbq.fixed_temperature", String.valueOf(slider.getValue()));
            } else if (slider.getId() == binding.bbqMeatTemp1.getId()) {
                Log.wtf("bbqMeatTemp1", slider.getValue() + "");
                new requestSet().execute("bbq.meat_temp_1", String.valueOf(slider.getValue()));
            } else if (slider.getId() == binding.bbqMeatTemp2.getId()) {
                Log.wtf("bbqMeatTemp2", slider.getValue() + "");
                new requestSet().execute("bbq.meat_temp_2", String.valueOf(slider.getValue()));
            } else if (slider.getId() == binding.generalRotationActive.getId()) {
                Log.wtf("general_rotation_active", slider.getValue() + "");
                new requestSet().execute("general.rotation_active", String.valueOf(slider.getValue()));
            } else if (slider.getId() == binding.smokeActive.getId()) {
                Log.wtf(TAG, "smoke.active 1580" + slider.getValue());
                new requestSet().execute("smoke.active", String.valueOf(slider.getValue()));
            } else if (slider.getId() == binding.bbqFixedPower.getId()) {
                Log.wtf("bbqMeatTemp2", slider.getValue() + "");
                new requestSet().execute("bbq.fixed_power", String.valueOf(slider.getValue()));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(@NonNull Slider slider) {
    }


    @Override
    public String getFormattedValue(float value) {

        return "ssddd";
    }

    public void dummyClick(View view) {
    }

    /**
     * Each slider has a lock overlay with three layers: lock, grey and light grey. Tapping a lock
     * layer first returns all six overlays to their lock layer, then swaps this one to grey and
     * shows the text looked up under the key "Tap again to unlock". Tapping grey shows light grey.
     * Opening one slider's overlay therefore relocks every other.
     */
    void slidersLockListensers() {
        binding.bbqFixedLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.wtf("-thisLoc", "bbqFixedLockLayout Clicked");
                resetLockSliders();
                binding.bbqFixedLockLayout.setVisibility(View.GONE);
                binding.bbqFixedGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(HomeActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });


        binding.bbqFixedGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bbqFixedGreyLayout.setVisibility(View.GONE);
                binding.bbqFixedLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.bbqMeat1LockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.bbqMeat1LockLayout.setVisibility(View.GONE);
                binding.bbqMeat1GreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(HomeActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });


        binding.bbqMeat1GreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bbqMeat1GreyLayout.setVisibility(View.GONE);
                binding.bbqMeat1LightGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.bbqMeat2LockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.bbqMeat2LockLayout.setVisibility(View.GONE);
                binding.bbqMeat2GreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(HomeActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });


        binding.bbqMeat2GreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bbqMeat2GreyLayout.setVisibility(View.GONE);
                binding.bbqMeat2LightGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.rotationActiveLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.rotationActiveLockLayout.setVisibility(View.GONE);
                binding.rotationActiveGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(HomeActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });

        binding.rotationActiveGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rotationActiveGreyLayout.setVisibility(View.GONE);
                binding.rotationActiveLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.smokeActiveLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.smokeActiveLockLayout.setVisibility(View.GONE);
                binding.smokeActiveGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(HomeActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });

        binding.smokeActiveGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.smokeActiveGreyLayout.setVisibility(View.GONE);
                binding.smokeActiveLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.bbqFixedPowerLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.bbqFixedPowerLockLayout.setVisibility(View.GONE);
                binding.bbqFixedPowerGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(HomeActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });


        binding.bbqFixedPowerGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bbqFixedPowerGreyLayout.setVisibility(View.GONE);
                binding.bbqFixedPowerLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns every overlay to its lock layer and hides both grey layers; the lock-layer tap
     * handlers call it before advancing one overlay.
     */
    void resetLockSliders() {
        binding.bbqFixedLockLayout.setVisibility(View.VISIBLE);

        binding.bbqFixedGreyLayout.setVisibility(View.GONE);
        binding.bbqFixedLightGreyLayout.setVisibility(View.GONE);

        binding.bbqMeat1LockLayout.setVisibility(View.VISIBLE);
        binding.bbqMeat1GreyLayout.setVisibility(View.GONE);
        binding.bbqMeat1LightGreyLayout.setVisibility(View.GONE);

        binding.bbqMeat2LockLayout.setVisibility(View.VISIBLE);
        binding.bbqMeat2GreyLayout.setVisibility(View.GONE);
        binding.bbqMeat2LightGreyLayout.setVisibility(View.GONE);

        binding.rotationActiveLockLayout.setVisibility(View.VISIBLE);
        binding.rotationActiveGreyLayout.setVisibility(View.GONE);
        binding.rotationActiveLightGreyLayout.setVisibility(View.GONE);

        binding.smokeActiveLockLayout.setVisibility(View.VISIBLE);
        binding.smokeActiveGreyLayout.setVisibility(View.GONE);
        binding.smokeActiveLightGreyLayout.setVisibility(View.GONE);

        binding.bbqFixedPowerLockLayout.setVisibility(View.VISIBLE);
        binding.bbqFixedPowerGreyLayout.setVisibility(View.GONE);
        binding.bbqFixedPowerLightGreyLayout.setVisibility(View.GONE);
    }
}
