/*
 * Shows the connected controller's settings and lets the user change them. Values come from the
 * ControllerConnection singleton's front data map and are loaded into Material sliders and labels.
 * Releasing a slider sends that one key and value through the requestSet background task, which
 * then reloads the front data into the shared object field and redraws the screen on the UI
 * thread. Taps on rows open other screens, the reset sheet sends general.factory, and each slider
 * sits under a lock overlay that takes two taps to clear. On pause, a changed operation mode or
 * timer flag is sent, and a fresh identification request runs that ends in a local broadcast.
 */
package com.peldavia.bbq.activities.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.adjust.AdjustmentScreen;
import com.peldavia.bbq.activities.info.InfoActivity;
import com.peldavia.bbq.activities.prewizard.PreWizardActivity;
import com.peldavia.bbq.activities.servicemenu.ServiceMenu;
import com.peldavia.bbq.activities.splash.SplashLanguageActivity;
import com.peldavia.bbq.activities.timeTable.TimeTable;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.databinding.ActivitySettingsBinding;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.common.Utils;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, Slider.OnSliderTouchListener {

    ImageView ivCloseSetupWifi;
    ImageView ivOvenStatus;
    TextView adjust;
    TextView select_lang;
    TextView info;
    TextView textView;
    TextView wizard;
    TextView timetable;
    TextView timetableLabel;
    TextView timeTableTextview;
    /**
     * The last front data map read from ControllerConnection. updateUI replaces it on the UI
     * thread and requestSet replaces it on its background thread. onClick reads it for the on/off
     * button and firstEnable reads it for the heat level icons, so it may be null before the first
     * successful read.
     */
    Map<String, String> object;
    /**
     * operationMode keeps the value last read from the controller and NewoperationMode keeps the
     * user's choice. onPause sends regulation.operation_mode only when the two differ, ignoring
     * case. Both start empty, so nothing is sent unless a tap or checkoperationMode sets one of
     * them.
     */
    String operationMode = "";
    String NewoperationMode = "";
    /**
     * This pair works like the operation mode pair. timetableEnabled is the value read from the
     * controller, NewtimetableEnabled is the user's choice, and onPause sends boiler.timer only
     * when they differ.
     */
    String timetableEnabled = "";
    String NewtimetableEnabled = "";
    TextView statusText;

    // settings screen
    RelativeLayout relativeLayout1;
    /**
     * The three mode panels. firstEnable, centerEnable and lastEnable each leave exactly one panel
     * at full background alpha with enabled children, and dim and disable the other two.
     */
    RelativeLayout relativeLayout2;
    RelativeLayout relativeLayout3;

    /**
     * Heat level icons. Image alpha 255 marks the selected level and 45 marks the others. Both
     * onClick and firstEnable set them this way.
     */
    ImageView heatlevelLow;
    ImageView heatlevelMedium;
    ImageView heatlevelHigh;

    ImageView status;
    ImageView falgimage;

    RelativeLayout langopen;
    RelativeLayout wizardopen;
    private ActivitySettingsBinding binding;
    RelativeLayout timeTable;
    RelativeLayout adjustment;
    SeekBar seekBar;
    /**
     * This is kept in a field so the click listeners inside the sheet can dismiss the same
     * instance that was shown.
     */
    BottomSheetDialog mBottomDialogNotificationAction;
    /**
     * Read only by requestSet's boiler.temp branch, which writes the reference temperature texts
     * into them.
     */
    TextView textView26, textView27, textView28;
    RelativeLayout infoopen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before init, because init reads binding
        // views right away.
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    /**
     * Wires every listener, sets the localized texts and registers this activity as the touch
     * listener of the ten sliders. It then loads the current values and arms the lock overlays.
     * Each info icon opens a dialog showing the slider's current value alongside its localized
     * help text.
     */
    private void init() {


        // The back image and the close button both just finish the screen. Neither one sends
        // anything, so pending mode changes go out only through onPause.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.wtf("-thisLock", "Back Clicked");
                finish();
            }
        });
        binding.closeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This listener opens InfoActivity without finishing, so back returns here. The infoopen
        // row handled in onClick finishes the screen instead.
        binding.infoOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SettingsActivity.this, InfoActivity.class);
                startActivity(i);
            }
        });

        binding.advanceSettingOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, ServiceMenu.class));
            }
        });

        (infoopen = binding.infoopen).setOnClickListener(this);
        (langopen = binding.langopen).setOnClickListener(this);
        (wizardopen = binding.wizardopen).setOnClickListener(this);
        (adjustment = binding.adjustment).setOnClickListener(this);
        (timeTable = binding.timeTable).setOnClickListener(this);
        (status = binding.status).setOnClickListener(this);

        // Reset opens the bottom sheet with two factory reset options. The two-argument showDialog
        // offers only option 1.
        binding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogNotificationAction();
            }
        });

        // Each text is looked up by key through the Language singleton, so it follows the chosen
        // app language.
        binding.infoText.setText(Language.getInstacnce().getlang("info_title"));
        binding.advanceSettingText.setText(Language.getInstacnce().getlang("advance_setting"));
        binding.resetText.setText(Language.getInstacnce().getlang("Reset_settings"));

        // Only onStopTrackingTouch sends a value, so one drag produces one request when the finger
        // lifts, not one per step while dragging.
        binding.feedlowslider.addOnSliderTouchListener(this);
        binding.feedhighslider.addOnSliderTouchListener(this);
        binding.fanlowslider.addOnSliderTouchListener(this);
        binding.fanhighslider.addOnSliderTouchListener(this);
        binding.smokefeedSlider.addOnSliderTouchListener(this);
        binding.smokefanSlider.addOnSliderTouchListener(this);
        binding.smokepauseSlider.addOnSliderTouchListener(this);
        binding.smokeLevel.addOnSliderTouchListener(this);
        binding.smokeTimer.addOnSliderTouchListener(this);
        binding.generalRotationTime.addOnSliderTouchListener(this);


        binding.feedlowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help text, the header key text and the slider's current float value are
                // passed. For example, a value of 8 shows as "8.0" after the header.
                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Pellet_Feed_Min_Power_text"), Language.getInstacnce().getlang("Pellet_Feed_Min_Power_header"), String.valueOf(binding.feedlowslider.getValue()));
            }
        });
        binding.feedhighIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Pellet_Feed_Max_Power_text"), Language.getInstacnce().getlang("Pellet_Feed_Max_Power_header"), String.valueOf(binding.feedhighslider.getValue()));
            }
        });
        binding.fanlowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Fan_Speed_Min_Power_text"), Language.getInstacnce().getlang("Fan_Speed_Min_Power_header"), String.valueOf(binding.fanlowslider.getValue()));

            }
        });
        binding.fanhighIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Fan_Speed_Max_Power_text"), Language.getInstacnce().getlang("Fan_Speed_Max_Power_header"), String.valueOf(binding.fanhighslider.getValue()));

            }
        });
        binding.smokefeedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Pellet_Feed_Smoking_text"), Language.getInstacnce().getlang("Pellet_Feed_Smoking_header"), String.valueOf(binding.smokefeedSlider.getValue()));
            }
        });
        binding.smokefan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Fan_Speed_Smoking_text"), Language.getInstacnce().getlang("Fan_Speed_Smoking_header"), String.valueOf(binding.smokefanSlider.getValue()));

            }
        });
        binding.smokepauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Fan_Sleep_Smoking_text"), Language.getInstacnce().getlang("Fan_Sleep_Smoking_header"), String.valueOf(binding.smokepauseSlider.getValue()));

            }
        });

        binding.smokeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A smoke level of 0 shows as "off". Any other value shows as the float's text, so
                // level 3 becomes "3.0".
                String current_value = binding.smokeLevel.getValue() == 0 ? "off" : String.valueOf(binding.smokeLevel.getValue());
                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Smoke_Level_text"), Language.getInstacnce().getlang("Smoke_Level_header"), current_value);
            }
        });
        binding.timerimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The float and " min" are joined before String.valueOf, so a timer of 90 shows
                // "90.0 min" and 0 shows "off".
                String current_value = binding.smokeTimer.getValue() == 0 ? "off" : String.valueOf(binding.smokeTimer.getValue() + " min");

                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Smoke_Timer_text"), Language.getInstacnce().getlang("Smoke_Timer_header"), current_value);
            }
        });
        binding.roteyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rotation time of 0 shows "off". For example, 15 shows as "15.0".
                String current_value = binding.generalRotationTime.getValue() == 0 ? "off" : String.valueOf(binding.generalRotationTime.getValue());

                showDialog(SettingsActivity.this, Language.getInstacnce().getlang("Rotisserie_Rotation_text"), Language.getInstacnce().getlang("Rotisserie_Rotation_header"), current_value);
            }
        });

        // The bubble label over the rotation slider shows "Off" at 0 and otherwise the value with
        // no decimals, so 15.0 reads "15". Locale.US keeps the digits Western in every app
        // language.
        binding.generalRotationTime.setLabelFormatter(new LabelFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) return "Off";
                else return String.format(Locale.US, "%.0f", value);
            }
        });


        // Setting a slider's value in code does not fire the touch listener, so loading values
        // here sends nothing back to the controller. The lock overlays are armed after the values
        // are in place.
        updateUI();
        slidersLockListensers();

    }

    /**
     * Opens a modal info dialog that only its button can close, because setCancelable(false)
     * ignores back and outside taps. The header line is getlang(shortString) followed by a space
     * and currentValue.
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
     * Opens a yes/no confirmation for a factory reset. Yes starts requestSet with general.factory
     * "1" and closes the dialog, while no only closes it. Back and outside taps are ignored.
     */
    public void showDialog(Activity activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog2);
        TextView shorttext = dialog.findViewById(R.id.shorttext);
        shorttext.setText(Language.getInstacnce().getlang("reset_header"));
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);
        Button ok = dialog.findViewById(R.id.ok);
        ok.setText(Language.getInstacnce().getlang("yes"));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new requestSet().execute("general.factory", "1");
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
     * Nothing happens when a drag starts. The value is sent from onStopTrackingTouch.
     */
    @Override
    public void onStartTrackingTouch(Slider slider) {
    }

    /**
     * Loads each slider from the front data. For each one it parses the raw string, checks it
     * against the range in the comment above it, rounds it to that slider's step with
     * getRoundOffValue and sets it. Each slider has its own try, so a missing key
     * (Float.parseFloat(null) throws) or a non-numeric value skips only that slider and leaves its
     * previous value. Out-of-range values are also skipped, so the slider never receives a value
     * outside its range.
     */
    void updateUI() {

        object = ControllerConnection.getInstance().getFrontdata();


        // Pellet Feed ( min 0, max 10, steap 2 )
        if (object != null) {
            try {
                if (Float.parseFloat(object.get("general.feed_low")) >= 0 && Float.parseFloat(object.get("general.feed_low")) <= 10) {
                    // Example with step 2: "7.6" truncates to 7, which has quotient 3 and
                    // remainder 1. A remainder of 1 is not below halfStep 1, so the slider gets 8.
                    binding.feedlowslider.setValue(getRoundOffValue(object.get("general.feed_low"), "2"));
                }
            } catch (Exception ignored) {
            }
            // Pellet Feed High ( min 20, max 80, steap 2 )
            try {
                Log.wtf("-this", "general_feed_high :");
                if (Float.parseFloat(object.get("general.feed_high")) >= 20 && Float.parseFloat(object.get("general.feed_high")) <= 80) {
                    binding.feedhighslider.setValue(getRoundOffValue(object.get("general.feed_high"), "2"));
                }
            } catch (Exception ignored) {
            }
            // Fan Speed low ( min 10, max 50, steap 2 )
            try {
                Log.wtf("-this", "general_fan_low :");
                if (Float.parseFloat(object.get("general.fan_low")) >= 10 && Float.parseFloat(object.get("general.fan_low")) <= 50) {
                    binding.fanlowslider.setValue(getRoundOffValue(object.get("general.fan_low"), "2"));
                }
            } catch (Exception ignored) {
            }

            // Fan Speed high ( min 20, max 50, steap 2 )
            try {
                Log.wtf("-this", "general_fan_high :");
                if (Float.parseFloat(object.get("general.fan_high")) >= 20 && Float.parseFloat(object.get("general.fan_high")) <= 50) {
                    binding.fanhighslider.setValue(getRoundOffValue(object.get("general.fan_high"), "2"));
                }
            } catch (Exception ignored) {
            }
            // smoke level ( min 0, max 5, steap 1 )
            try {
                if (Float.parseFloat(object.get("smoke.level")) >= 0 && Float.parseFloat(object.get("smoke.level")) <= 5) {
                    binding.smokeLevel.setValue(getRoundOffValue(object.get("smoke.level"), "1"));
                }
            } catch (Exception ignored) {
            }
            // Smoke timer ( min 0, max 1200, steap 15 )
            try {
                if (Float.parseFloat(object.get("smoke.timer")) >= 0 && Float.parseFloat(object.get("smoke.timer")) <= 1200) {
                    // Example with step 15: "100" has quotient 6 and remainder 10, which is not
                    // below halfStep 7, so the slider gets 105.
                    binding.smokeTimer.setValue(getRoundOffValue(object.get("smoke.timer"), "15"));
                }
            } catch (Exception ignored) {
            }
            // Pellet Feed Smoking ( min 1, max 15, steap 1 )
            try {
                Log.wtf("-this", "smoke_feed :" + object.get("smoke.feed"));
                if (Float.parseFloat(object.get("smoke.feed")) >= 1 && Float.parseFloat(object.get("smoke.feed")) <= 15) {
                    binding.smokefeedSlider.setValue(getRoundOffValue(object.get("smoke.feed"), "1"));
                }
            } catch (Exception e) {
                // This catch logs the parse failure message, unlike the other slider blocks, which
                // ignore theirs.
                Log.wtf("-this", "smoke_feed e :" + e.getMessage());
            }
            // Fan Speed smoking ( min 5, max 50, steap 2 )
            try {
                if (Float.parseFloat(object.get("smoke.fan")) >= 5 && Float.parseFloat(object.get("smoke.fan")) <= 50) {
                    binding.smokefanSlider.setValue(getRoundOffValue(object.get("smoke.fan"), "2"));
                }
            } catch (Exception ignored) {
            }
            // smoke pause ( min 0, max 50, steap 2 )
            try {
                if (Float.parseFloat(object.get("smoke.pause")) >= 0 && Float.parseFloat(object.get("smoke.pause")) <= 50) {
                    binding.smokepauseSlider.setValue(getRoundOffValue(object.get("smoke.pause"), "2"));
                }
            } catch (Exception ignored) {
            }

            try {
                if (Float.parseFloat(object.get("general.rotation_time")) >= 0 && Float.parseFloat(object.get("general.rotation_time")) <= 30) {
                    // Rotation uses step 5 with range 0 to 30. For example, "28" has quotient 5
                    // and remainder 3, which is not below halfStep 2, so it rounds to 30.
                    binding.generalRotationTime.setValue(getRoundOffValue(object.get("general.rotation_time"), "5"));

                }
            } catch (Exception ignored) {
            }

            // The labels get the raw strings from the map, not the rounded slider values. A label
            // can therefore read "7.6" while its slider sits at 8.
            binding.feedlowCurrentValue.setText(object.get("general.feed_low"));
            binding.feedhighCurrentValue.setText(object.get("general.feed_high"));
            binding.fanlowwCurrentValue.setText(object.get("general.fan_low"));
            binding.fanhighCurrentValue.setText(object.get("general.fan_high"));
            binding.smokefeedCurrentValue.setText(object.get("smoke.feed"));
            binding.smokefanCurrentValue.setText(object.get("smoke.fan"));
            binding.smokepauseCurrentValue.setText(object.get("smoke.pause"));

            binding.smokeCurrentValue.setText(object.get("smoke.level"));
            binding.timerCurrentValue.setText(object.get("smoke.timer"));
            binding.rotaionCurrentValue.setText(object.get("general.rotation_time"));


        }
    }

    /**
     * Finds the released slider by comparing view ids and sends its key with String.valueOf of the
     * float. For example, feed low at 8 sends ("general.feed_low", "8.0"). Each send starts its
     * own requestSet, which reloads and redraws every slider when it finishes.
     */
    @Override
    public void onStopTrackingTouch(Slider slider) {

        if (slider.getId() == binding.feedlowslider.getId()) {
            new requestSet().execute("general.feed_low", String.valueOf((slider.getValue())));
        } else if (slider.getId() == binding.feedhighslider.getId()) {
            new requestSet().execute("general.feed_high", String.valueOf((slider.getValue())));
        } else if (slider.getId() == binding.fanlowslider.getId()) {
            new requestSet().execute("general.fan_low", String.valueOf((slider.getValue())));
        } else if (slider.getId() == binding.fanhighslider.getId()) {
            new requestSet().execute("general.fan_high", String.valueOf((slider.getValue())));
        } else if (slider.getId() == binding.smokefeedSlider.getId()) {
            new requestSet().execute("smoke.feed", String.valueOf((slider.getValue())));
        } else if (slider.getId() == binding.smokefanSlider.getId()) {
            new requestSet().execute("smoke.fan", String.valueOf((slider.getValue())));
        } else if (slider.getId() == binding.smokepauseSlider.getId()) {
            new requestSet().execute("smoke.pause", String.valueOf((slider.getValue())));
        } else if (slider.getId() == binding.smokeLevel.getId()) {
            new requestSet().execute("smoke.level", String.valueOf((slider.getValue())));
        } else if (slider.getId() == binding.smokeTimer.getId()) {
            new requestSet().execute("smoke.timer", String.valueOf((slider.getValue())));
        } else if (slider.getId() == binding.generalRotationTime.getId()) {
            Log.wtf("general_rotation_time", slider.getValue() + "");
            if (slider.getValue() == 0) {
                new requestSet().execute("general.rotation_time", String.valueOf((slider.getValue())));
            } else {
                new requestSet().execute("general.rotation_time", String.valueOf((slider.getValue())));
            }
        }


    }

    /**
     * Truncates the parsed value toward zero, then rounds to a multiple of stepsize, going up when
     * the remainder is at least half the step. A step of "1" returns the truncated value, so "4.9"
     * gives 4. Callers have already checked the range, and every step they pass is a positive
     * whole number.
     */
    int getRoundOffValue(String val, String stepsize) {
        int value = (int) Float.parseFloat(val);
        Log.wtf("-thisD", "value : " + value);
        Log.wtf("-thisD", "stepsize : " + stepsize);
        if (stepsize.equalsIgnoreCase("1")) {
            return value;
        } else {
            int Divider = (int) Float.parseFloat(stepsize);
            Log.wtf("-thisD", "Divider : " + Divider);
            int quotient = value / Divider;
            Log.wtf("-thisD", "quotient : " + quotient);
            int remainder = value % Divider;
            Log.wtf("-thisD", "remainder : " + remainder);
            // halfStep uses integer division, so step 15 gives 7 and step 5 gives 2. With step 15,
            // a value of 22 has remainder 7 and rounds up to 30.
            int halfStep = Divider / 2;
            Log.wtf("-thisD", "halfStep : " + halfStep);

            if (remainder < halfStep) {
                int rounded = (quotient * Divider);
                Log.wtf("-thisD", "462 IF value : " + rounded);
                return rounded;
            } else {
                int rounded = ((quotient + 1) * Divider);
                Log.wtf("-thisD", "462 ELSE value : " + rounded);
                return rounded;
            }

        }
    }


    /**
     * Sets both the read and the new mode values from the same front data, so onPause sends
     * nothing until a tap changes the new values. An enabled timer ("1") selects the third panel
     * first. Otherwise operation mode "1" selects the second panel, and anything else, including a
     * missing key, selects the first.
     */
    private void checkoperationMode() {
        if (ControllerConnection.getInstance().getFrontdata() != null) {
            operationMode = ControllerConnection.getInstance().getFrontdata().get("operation_mode");
            timetableEnabled = ControllerConnection.getInstance().getFrontdata().get("boiler.time");
            NewoperationMode = ControllerConnection.getInstance().getFrontdata().get("operation_mode");
            NewtimetableEnabled = ControllerConnection.getInstance().getFrontdata().get("boiler.time");

            if ((timetableEnabled != null && operationMode != null)) {
                if (timetableEnabled.equalsIgnoreCase("1")) {
                    lastEnable();
                } else if (operationMode.equalsIgnoreCase("1")) {
                    centerEnable();
                } else {
                    firstEnable();
                }
            } else {
                firstEnable();
            }
        }
    }

    /**
     * Highlights the second panel and dims the first and third. Only direct children change their
     * enabled state and alpha. Backgrounds use 255 for the active panel and 45 for the inactive
     * ones.
     */
    void centerEnable() {

        relativeLayout2.getBackground().setAlpha(255);

        for (int i = 0; i < relativeLayout2.getChildCount(); i++) {
            View child = relativeLayout2.getChildAt(i);
            child.setEnabled(true);
            child.setAlpha(1f);
        }

        relativeLayout1.getBackground().setAlpha(45);
        for (int i = 0; i < relativeLayout1.getChildCount(); i++) {
            View child = relativeLayout1.getChildAt(i);
            child.setEnabled(false);
            child.setAlpha(0.4f);
        }

        relativeLayout3.getBackground().setAlpha(45);
        for (int i = 0; i < relativeLayout3.getChildCount(); i++) {
            View child = relativeLayout3.getChildAt(i);
            child.setEnabled(false);
            child.setAlpha(0.4f);
        }
    }

    /**
     * Highlights the first panel and dims the other two, then marks the heat icon that matches
     * regulation.fixed_power through heatLevel. For example, "50" gives 2, so only the medium icon
     * stays at full alpha. An unknown value dims all three icons.
     */
    void firstEnable() {

        relativeLayout2.getBackground().setAlpha(45);
        for (int i = 0; i < relativeLayout2.getChildCount(); i++) {
            View child = relativeLayout2.getChildAt(i);
            child.setEnabled(false);
            child.setAlpha(0.4f);
        }

        relativeLayout1.getBackground().setAlpha(255);
        for (int i = 0; i < relativeLayout1.getChildCount(); i++) {
            View child = relativeLayout1.getChildAt(i);
            child.setEnabled(true);
            child.setAlpha(1f);
        }

        relativeLayout3.getBackground().setAlpha(45);
        for (int i = 0; i < relativeLayout3.getChildCount(); i++) {
            View child = relativeLayout3.getChildAt(i);
            child.setEnabled(false);
            child.setAlpha(0.4f);
        }
        if (object != null) {
            int power = heatLevel(object.get("regulation.fixed_power"));

            if (power == 1) {
                heatlevelLow.setImageAlpha(255);
                heatlevelMedium.setImageAlpha(45);
                heatlevelHigh.setImageAlpha(45);
            } else if (power == 2) {
                heatlevelLow.setImageAlpha(45);
                heatlevelMedium.setImageAlpha(255);
                heatlevelHigh.setImageAlpha(45);
            } else if (power == 3) {
                heatlevelLow.setImageAlpha(45);
                heatlevelMedium.setImageAlpha(45);
                heatlevelHigh.setImageAlpha(255);
            } else {
                heatlevelLow.setImageAlpha(45);
                heatlevelMedium.setImageAlpha(45);
                heatlevelHigh.setImageAlpha(45);
            }
        }

    }

    /**
     * Sets the same panel state as firstEnable but leaves the heat icons alone. The heat icon taps
     * in onClick call it after setting the icons themselves.
     */
    void firstEnableonly() {

        relativeLayout2.getBackground().setAlpha(45);
        for (int i = 0; i < relativeLayout2.getChildCount(); i++) {
            View child = relativeLayout2.getChildAt(i);
            child.setEnabled(false);
            child.setAlpha(0.4f);
        }

        relativeLayout1.getBackground().setAlpha(255);
        for (int i = 0; i < relativeLayout1.getChildCount(); i++) {
            View child = relativeLayout1.getChildAt(i);
            child.setEnabled(true);
            child.setAlpha(1f);
        }

        relativeLayout3.getBackground().setAlpha(45);
        for (int i = 0; i < relativeLayout3.getChildCount(); i++) {
            View child = relativeLayout3.getChildAt(i);
            child.setEnabled(false);
            child.setAlpha(0.4f);
        }
    }

    /**
     * Highlights the third panel and disables the children of the first two.
     */
    void lastEnable() {

        relativeLayout2.getBackground().setAlpha(45);
        for (int i = 0; i < relativeLayout2.getChildCount(); i++) {
            View child = relativeLayout2.getChildAt(i);
            child.setEnabled(false);
            child.setAlpha(0.4f);
        }

        relativeLayout1.getBackground().setAlpha(45);
        for (int i = 0; i < relativeLayout1.getChildCount(); i++) {
            View child = relativeLayout1.getChildAt(i);
            child.setEnabled(false);
            child.setAlpha(0.4f);
        }

        relativeLayout3.getBackground().setAlpha(255);
        for (int i = 0; i < relativeLayout3.getChildCount(); i++) {
            View child = relativeLayout3.getChildAt(i);
            child.setEnabled(true);
            child.setAlpha(1f);
        }

    }


    /**
     * Background task that sends one setting. data[0] is the key and data[1] is the value, so at
     * least two arguments are needed. onPreExecute shows a progress HUD on the UI thread.
     * doInBackground sends the value, reloads the front data into object and posts updateUI, and
     * onPostExecute dismisses the HUD.
     */
    class requestSet extends AsyncTask<String, Void, Boolean> {

        private Exception exception;
        public KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {


            progressHUD = Utils.startprogress(SettingsActivity.this);
        }

        protected Boolean doInBackground(String... data) {
            try {
                // For start, stop and reset alarm, a second HUD is started on the UI thread and
                // stored in progressHUD. These three commands end by dismissing it and closing the
                // screen at the bottom of this method.
                if (data[0].equalsIgnoreCase("misc.start") ||
                        data[0].equalsIgnoreCase("misc.stop") ||
                        data[0].equalsIgnoreCase("misc.reset_alarm")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressHUD = Utils.startprogress(SettingsActivity.this);
                        }
                    });
                }
                ControllerConnection.getInstance().requestSet(data[0], data[1]);
                // The value returned by this request is replaced on the next line, so object ends
                // up as the front data map.
                object = ControllerConnection.getInstance().requestF11Identified();

                object = ControllerConnection.getInstance().getFrontdata();

                // updateUI touches views, so it is posted to the UI thread instead of being run on
                // this worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUI();

                    }
                });
                // After a heat level change, firstEnable redraws the heat icons from the reloaded
                // fixed_power value.
                if (data[0].equalsIgnoreCase("regulation.fixed_power")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            firstEnable();
                        }
                    });

                } else if (data[0].equalsIgnoreCase("boiler.temp")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (object != null) {
                                // The seek bar gets boiler_ref rounded to the nearest whole
                                // number, so "71.6" gives 72. The text replaces the {{current}}
                                // placeholder in the localized string with the raw value.
                                seekBar.setProgress(Math.round(Float.parseFloat(object.get("boiler_ref"))));

                                String current = Language.getInstacnce().getlang("setting_prefTmp").replace("{{current}}", object.get("boiler_ref"));
                                textView27.setText(current);
                                textView28.setText(seekBar.getProgress() + " \u00B0C");

                            }
                        }
                    });
                } else if (data[0].equalsIgnoreCase("misc.start") || data[0].equalsIgnoreCase("misc.stop") || data[0].equalsIgnoreCase("misc.reset_alarm")) {
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    // Start, stop and reset alarm close the screen once the command has been sent
                    // and the HUD dismissed.
                    finish();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;

        }

        protected void onPostExecute(Boolean feed) {


            // This runs on the UI thread after the background work, whether or not the send
            // succeeded.
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
        }
    }

    /**
     * State "28" forces the display code to "8" and state "0" forces it to "4". Any other state,
     * including null, keeps the off_on_alarm value passed in. For example, state "28" selects the
     * ovn_open drawable and the default button branch.
     */
    public void checkState(String state, String off_on_alarm) {
        if (state != null && state.equalsIgnoreCase("28")) {
            off_on_alarm = "8";
        } else if (state != null && state.equalsIgnoreCase("0")) {
            off_on_alarm = "4";
        }
        setOvenImage(off_on_alarm);
        setonoffbutton(off_on_alarm);
    }

    /**
     * Maps a status code to a drawable. Codes 1 and 4 share one image, while 8 and 9 each have
     * their own. Codes 0, 2, 3 and any other value use the default image, and null changes
     * nothing.
     */
    public void setOvenImage(String operation_status) {
        if (operation_status != null && operation_status!=null){
            switch (operation_status) {
                case "0":
                    ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn));
                    break;
                case "1":
                    ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn_ild));
                    break;
                case "2":
                    ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn));
                    break;
                case "3":
                    ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn));
                    break;
                case "4":
                    ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn_ild));
                    break;
                case "8":
                    ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn_open));
                    break;
                case "9":
                    ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn_ild_pellets));
                    break;
                default:
                    ivOvenStatus.setImageDrawable(getResources().getDrawable(R.drawable.ovn));
                    break;
            }
        }

    }


    /**
     * Applies the same state overrides as checkState but updates only the on/off button. State
     * must be non-null here, because equalsIgnoreCase is called on it directly.
     */
    public void checkStateforOnOFF(String state, String off_on_alarm) {

        if (state.equalsIgnoreCase("28")) {
            off_on_alarm = "8";
        } else if (state.equalsIgnoreCase("0")) {
            off_on_alarm = "4";
        }
        setonoffbutton(off_on_alarm);
    }

    /**
     * Code "0" shows the localized on text with the green image, "1" shows the off text and "2"
     * shows the alarm stop text with the red image. Any other value shows the on text with the
     * plain image, and null leaves the button unchanged.
     */
    public void setonoffbutton(String operation_status) {
        if (operation_status != null) {

            switch (operation_status) {
                case "0": {
                    statusText.setText(Language.getInstacnce().getlang("setting_on"));
                    status.setImageDrawable(getResources().getDrawable(R.drawable.onoff_green2));
                    break;
                }
                case "1":
                    statusText.setText(Language.getInstacnce().getlang("setting_off"));
                    status.setImageDrawable(getResources().getDrawable(R.drawable.onoff2));
                    break;
                case "2":
                    statusText.setText(Language.getInstacnce().getlang("setting_alarmStop"));
                    status.setImageDrawable(getResources().getDrawable(R.drawable.onoff_red2));
                    break;
                default:
                    statusText.setText(Language.getInstacnce().getlang("setting_on"));
                    status.setImageDrawable(getResources().getDrawable(R.drawable.onoff2));
                    break;
            }
        }
    }

    /**
     * Turns the fixed power values sent by the heat icon taps ("10", "50", "100") into levels 1 to
     * 3. Any other string returns 0. The value must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public int heatLevel(String value) {

        switch (value) {
            case "10": //low
                return 1;


            case "50": //medium
                return 2;


            case "100": //high
                return 3;
        }

        return 0;
    }


    /**
     * Panel taps only record the new mode and timer values, which onPause sends later. Heat level
     * taps send regulation.fixed_power at once and also reset the mode choice to 0 with the timer
     * off.
     */
    @Override
    public void onClick(View v) {

        if (v == ivCloseSetupWifi) {
            finish();
        } else if (v == relativeLayout1) {
            firstEnable();
            NewoperationMode = "0";
            NewtimetableEnabled = "0";

        } else if (v == relativeLayout2) {
            centerEnable();
            NewoperationMode = "1";
            NewtimetableEnabled = "0";
        } else if (v == relativeLayout3) {
            lastEnable();
            // This tap only turns the timer on and leaves NewoperationMode as it was.
            NewtimetableEnabled = "1";
        } else if (v == heatlevelLow) {
            heatlevelLow.setImageAlpha(255);
            heatlevelMedium.setImageAlpha(45);
            heatlevelHigh.setImageAlpha(45);
            firstEnableonly();
            NewoperationMode = "0";
            NewtimetableEnabled = "0";
            // The sent values 10, 50 and 100 are the same strings heatLevel maps back to levels 1,
            // 2 and 3.
            new requestSet().execute("regulation.fixed_power", "10");
        } else if (v == heatlevelMedium) {
            heatlevelLow.setImageAlpha(45);
            heatlevelMedium.setImageAlpha(255);
            heatlevelHigh.setImageAlpha(45);
            firstEnableonly();
            NewoperationMode = "0";
            NewtimetableEnabled = "0";
            new requestSet().execute("regulation.fixed_power", "50");
        } else if (v == heatlevelHigh) {
            heatlevelLow.setImageAlpha(45);
            heatlevelMedium.setImageAlpha(45);
            heatlevelHigh.setImageAlpha(255);
            firstEnableonly();
            NewoperationMode = "0";
            NewtimetableEnabled = "0";
            new requestSet().execute("regulation.fixed_power", "100");
        } else if (v == status) {
            // State "23" always sends stop, whatever super_state holds. Otherwise "0" starts, "1"
            // stops and "2" resets the alarm, and any other value sends nothing.
            if (object != null) {
                if (object.get("state").equalsIgnoreCase("23")) {
                    status.setBackground(getResources().getDrawable(R.drawable.onoff_pressed2));
                    new requestSet().execute("misc.stop", "1");
                } else {
                    String off_on_alarm = object.get("super_state");

                    switch (off_on_alarm) {
                        case "0":
                            // FOR start
                            new requestSet().execute("misc.start", "1");
                            break;
                        case "1":
                            new requestSet().execute("misc.stop", "1");
                            break;
                        case "2":
                            new requestSet().execute("misc.reset_alarm", "1");
                            break;
                    }
                }
            }
        } else if (v == infoopen) {
            // These rows finish this screen after starting the next one, so back does not return
            // here.
            startActivity(new Intent(SettingsActivity.this, InfoActivity.class));
            finish();
        } else if (v == langopen) {
            Intent intent = new Intent(SettingsActivity.this, SplashLanguageActivity.class);
            intent.putExtra("setting", true);
            startActivity(intent);
            finish();
        } else if (wizardopen == v) {
            Intent intent = new Intent(SettingsActivity.this, PreWizardActivity.class);
            // Clearing the task makes the wizard the only activity in a new task, so back from the
            // wizard leaves the app instead of returning to settings.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (adjustment == v) {
            startActivity(new Intent(SettingsActivity.this, AdjustmentScreen.class));
            finish();
        } else if (v == timeTable) {
            startActivity(new Intent(SettingsActivity.this, TimeTable.class));
            finish();
        } else if (v == timeTableTextview) {
            startActivity(new Intent(SettingsActivity.this, TimeTable.class));
            finish();
        } else if (v == binding.feedLowLockLayout) {
            Log.wtf("-thisLoc", "feedLowLockLayout Clicked");

        }


    }

    /**
     * Sends one setting in the background with no HUD and no reload. onPause uses it while the
     * screen is leaving. Failures are only printed.
     */
    class requestSetOperationMode extends AsyncTask<String, Void, Boolean> {

        private Exception exception;

        protected Boolean doInBackground(String... data) {
            try {
                ControllerConnection.getInstance().requestSet(data[0], data[1]);
            } catch (ParseException | IOException e) {
                e.printStackTrace();
            }
            return true;
        }

        protected void onPostExecute(Boolean feed) {
        }
    }

    /**
     * Requests identification in the background and returns the field map, or null on a parse or
     * I/O failure. It publishes true when fields were received and false on failure. When the call
     * returns null without throwing, no progress is published at all.
     */
    class GetF11 extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;

        @Override
        protected Map<String, String> doInBackground(String... data) {

            try {
                Map<String, String> fields = ControllerConnection.getInstance().requestF11Identified();
                if (fields != null) {
                    publishProgress(true);
                }
                return fields;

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

        /**
         * Only the flag is checked here, and nothing is done for either value.
         */
        protected void onProgressUpdate(Boolean... useridentified) {
            super.onProgressUpdate(useridentified);
            if (!useridentified[0]) {
                // url / ipaddress not working
            }
        }

        /**
         * The broadcast goes out even when fields is null, so receivers are notified after both
         * success and failure.
         */
        protected void onPostExecute(Map<String, String> fields) {

            // The broadcast carries a fixed message string under the "message" extra.
            Log.d("sender", "Broadcasting message");
            Intent intent = new Intent("custom-event-name");
            intent.putExtra("message", "This is my message!");
            LocalBroadcastManager.getInstance(SettingsActivity.this).sendBroadcast(intent);

            if (fields != null) {


                String print3 = "{ ";
                for (Map.Entry<String, String> entry : fields.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    String keyvalue = "(" + key + "," + value + ")" + ",";
                    print3 += keyvalue;
                }
            }
            // String.valueOf on a null map logs "null", so failures still leave a log line.
            Log.e("sdf", String.valueOf(fields));

        }
    }

    /**
     * Sends any changed mode or timer value before pausing, then starts an identification request
     * on every pause. The tasks are started with execute, which on current Android runs them one
     * after another on a single background executor. So the mode is sent before the timer, and
     * both are sent before the identification.
     */
    @Override
    protected void onPause() {
        if (!operationMode.equalsIgnoreCase(NewoperationMode)) {
            new requestSetOperationMode().execute("regulation.operation_mode", NewoperationMode);
        }

        if (!timetableEnabled.equalsIgnoreCase(NewtimetableEnabled)) {
            new requestSetOperationMode().execute("boiler.timer", NewtimetableEnabled);
        }


        new GetF11().execute();
        super.onPause();
    }

    @Override
    protected void onDestroy() {


        super.onDestroy();
    }


    /**
     * Builds a bottom sheet with two factory reset options. The first sends general.factory "1",
     * the second sends "2" and close only dismisses. Any exception while building or showing it is
     * printed, and the sheet may then not appear.
     */
    private void showDialogNotificationAction() {

        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_bottom_notification_action, null);
            mBottomDialogNotificationAction = new BottomSheetDialog(this);
            mBottomDialogNotificationAction.setContentView(view);

            LinearLayout layout1 = mBottomDialogNotificationAction.findViewById(R.id.layout1);
            LinearLayout layout2 = mBottomDialogNotificationAction.findViewById(R.id.layout2);
            LinearLayout layoutClose = mBottomDialogNotificationAction.findViewById(R.id.layoutClose);
            TextView textViewHeader = mBottomDialogNotificationAction.findViewById(R.id.textViewHeader);
            TextView textView1 = mBottomDialogNotificationAction.findViewById(R.id.textView1);
            TextView textView2 = mBottomDialogNotificationAction.findViewById(R.id.textView2);

            textViewHeader.setText(Language.getInstacnce().getlang("reset_text"));
            textView1.setText(Language.getInstacnce().getlang("reset_option_a"));
            textView2.setText(Language.getInstacnce().getlang("reset_option_b"));


            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new requestSet().execute("general.factory", "1");
                    mBottomDialogNotificationAction.dismiss();

                }
            });
            layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new requestSet().execute("general.factory", "2");
                    mBottomDialogNotificationAction.dismiss();

                }
            });
            layoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomDialogNotificationAction.dismiss();
                }
            });

            mBottomDialogNotificationAction.show();
            // design_bottom_sheet is the Material bottom sheet container. Clearing its background
            // leaves only the inflated layout's own background visible, and the container exists
            // only once the sheet has been shown.
            FrameLayout bottomSheet = mBottomDialogNotificationAction.findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the ten sliders has three stacked overlays: lock, grey and light grey. A tap on a
     * lock first relocks every slider, then swaps that lock for its grey layer and shows a toast.
     * A tap on the grey layer swaps it for the light grey one. This way at most one slider is ever
     * part-way or fully unlocked.
     */
    void slidersLockListensers() {
        binding.feedLowLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.wtf("-thisLoc", "feedLowLockLayout Clicked");
                resetLockSliders();
                binding.feedLowLockLayout.setVisibility(View.GONE);
                binding.feedLowGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });
        binding.feedLowGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.feedLowGreyLayout.setVisibility(View.GONE);
                binding.feedLowLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.feedHighLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.feedHighLockLayout.setVisibility(View.GONE);
                binding.feedHighGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });
        binding.feedHighGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.feedHighGreyLayout.setVisibility(View.GONE);
                binding.feedHighLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.fanLowLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.fanLowLockLayout.setVisibility(View.GONE);
                binding.fanLowGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });

        binding.fanLowGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.fanLowGreyLayout.setVisibility(View.GONE);
                binding.fanLowLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.fanHighLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.fanHighLockLayout.setVisibility(View.GONE);
                binding.fanHighGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });

        binding.fanHighGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.fanHighGreyLayout.setVisibility(View.GONE);
                binding.fanHighLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.smokeFeedLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.smokeFeedLockLayout.setVisibility(View.GONE);
                binding.smokeFeedGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });

        binding.smokeFeedGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.smokeFeedGreyLayout.setVisibility(View.GONE);
                binding.smokeFeedLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.smokeFanLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.smokeFanLockLayout.setVisibility(View.GONE);
                binding.smokeFanGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });

        binding.smokeFanGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.smokeFanGreyLayout.setVisibility(View.GONE);
                binding.smokeFanLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.smokePauseLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.smokePauseLockLayout.setVisibility(View.GONE);
                binding.smokePauseGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });
        binding.smokePauseGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.smokePauseGreyLayout.setVisibility(View.GONE);
                binding.smokePauseLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.smokeLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.smokeLockLayout.setVisibility(View.GONE);
                binding.smokeGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });
        binding.smokeGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.smokeGreyLayout.setVisibility(View.GONE);
                binding.smokeLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.smokeTimerLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.smokeTimerLockLayout.setVisibility(View.GONE);
                binding.smokeTimerGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });
        binding.smokeTimerGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.smokeTimerGreyLayout.setVisibility(View.GONE);
                binding.smokeTimerLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.RotationTimeLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLockSliders();
                binding.RotationTimeLockLayout.setVisibility(View.GONE);
                binding.RotationTimeGreyLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SettingsActivity.this, Language.getInstacnce().getlang("Tap again to unlock"), Toast.LENGTH_SHORT).show();
            }
        });
        binding.RotationTimeGreyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.RotationTimeGreyLayout.setVisibility(View.GONE);
                binding.RotationTimeLightGreyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Puts all ten sliders back to the locked state, with the lock visible and the grey and light
     * grey layers gone. Every lock tap runs it first, so opening a new slider closes any other.
     */
    void resetLockSliders() {
        binding.feedLowLockLayout.setVisibility(View.VISIBLE);
        binding.feedLowGreyLayout.setVisibility(View.GONE);
        binding.feedLowLightGreyLayout.setVisibility(View.GONE);
        binding.feedHighLockLayout.setVisibility(View.VISIBLE);
        binding.feedHighGreyLayout.setVisibility(View.GONE);
        binding.feedHighLightGreyLayout.setVisibility(View.GONE);
        binding.fanLowLockLayout.setVisibility(View.VISIBLE);
        binding.fanLowGreyLayout.setVisibility(View.GONE);
        binding.fanLowLightGreyLayout.setVisibility(View.GONE);
        binding.fanHighLockLayout.setVisibility(View.VISIBLE);
        binding.fanHighGreyLayout.setVisibility(View.GONE);
        binding.fanHighLightGreyLayout.setVisibility(View.GONE);
        binding.smokeFeedLockLayout.setVisibility(View.VISIBLE);
        binding.smokeFeedGreyLayout.setVisibility(View.GONE);
        binding.smokeFeedLightGreyLayout.setVisibility(View.GONE);
        binding.smokeFanLockLayout.setVisibility(View.VISIBLE);
        binding.smokeFanGreyLayout.setVisibility(View.GONE);
        binding.smokeFanLightGreyLayout.setVisibility(View.GONE);
        binding.smokePauseLockLayout.setVisibility(View.VISIBLE);
        binding.smokePauseGreyLayout.setVisibility(View.GONE);
        binding.smokePauseLightGreyLayout.setVisibility(View.GONE);
        binding.smokeLockLayout.setVisibility(View.VISIBLE);
        binding.smokeGreyLayout.setVisibility(View.GONE);
        binding.smokeLightGreyLayout.setVisibility(View.GONE);
        binding.smokeTimerLockLayout.setVisibility(View.VISIBLE);
        binding.smokeTimerGreyLayout.setVisibility(View.GONE);
        binding.smokeTimerLightGreyLayout.setVisibility(View.GONE);
        binding.RotationTimeLockLayout.setVisibility(View.VISIBLE);
        binding.RotationTimeGreyLayout.setVisibility(View.GONE);
        binding.RotationTimeLightGreyLayout.setVisibility(View.GONE);
    }
}
