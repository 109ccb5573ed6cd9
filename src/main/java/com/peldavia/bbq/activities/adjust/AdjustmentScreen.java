/*
 * Shows the controller's fan-speed and auger (pellet) settings for three heat levels as six
 * sliders, reading them from ControllerConnection and writing changes back. The sliders start
 * disabled and dimmed, and tapping the lock enables them together with the reset button. Releasing
 * a slider queues a requestSet write followed by a getFan or getAuger read; each is an AsyncTask,
 * and the reads store their result in the shared fan or auger map and push it to the sliders and
 * labels on the UI thread. Auger 1 is the only slider kept in hundredths, so its progress is the
 * stored value times 100.
 */
package com.peldavia.bbq.activities.adjust;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.common.Utils;

import java.io.IOException;
import java.util.Map;

public class AdjustmentScreen extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * seektext shows the live value while a slider is dragged and is cleared on release; the fan
     * and auger texts show the last value read from the controller.
     */
    TextView seektext, lock,  fanText1, fanText2, fanText3, augerText1, augerText2, augerText3;
    TextView maintext,maintext2,maintext3;
    SeekBar seekBarfan1, seekBarfan2, seekBarfan3, seekBarauger1, seekBarauger2, seekBarauger3;
    Button reset;
    ImageView ivCloseSetupWifi;
    /**
     * Last maps read for the "fan.*" and "auger.*" groups, keyed without the group prefix (for
     * example "speed_10"); they are written on the background thread and read later by the UI
     * runnables.
     */
    Map<String, String> fan, auger;
    /**
     * Row panels around each slider; disable and enable dim or restore each panel together with
     * all of its children.
     */
    LinearLayout fan1, fan2, fan3, auger1, auger2, auger3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjustment_screen);
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        lock = findViewById(R.id.lock);
        lock.setTypeface(iconFont);
        lock.setOnClickListener(this);
        // init must run before the reads are queued, because their UI runnables write into the
        // sliders and labels that init looks up.
        init();
        // Both reads go to AsyncTask's default serial executor, so the auger read completes before
        // the fan read starts.
        new getAuger().execute();
        new getFan().execute();
        Log.e("sdfs", "asdasd");

    }

    private void init() {
        maintext = findViewById(R.id.maintext);
        maintext.setText(Language.getInstacnce().getlang("heat_level_1"));
        maintext2 = findViewById(R.id.maintext2);
        maintext2.setText(Language.getInstacnce().getlang("heat_level_2"));
        maintext3 = findViewById(R.id.maintext3);
        maintext3.setText(Language.getInstacnce().getlang("heat_level_3"));


        fan1 = findViewById(R.id.fan1);
        fan2 = findViewById(R.id.fan2);
        fan3 = findViewById(R.id.fan3);
        auger1 = findViewById(R.id.auger1);
        auger2 = findViewById(R.id.auger2);
        auger3 = findViewById(R.id.auger3);

        seekBarfan1 = findViewById(R.id.seekfan1);
        // Each tag is the name shown in seektext while dragging, giving text such as "Fan 1: 55%".
        seekBarfan1.setTag("Fan 1");
        seekBarfan1.setOnSeekBarChangeListener(this);
        seekBarfan2 = findViewById(R.id.seekfan2);
        seekBarfan2.setTag("Fan 2");
        seekBarfan2.setOnSeekBarChangeListener(this);
        seekBarfan3 = findViewById(R.id.seekfan3);
        seekBarfan3.setTag("Fan 3");
        seekBarfan3.setOnSeekBarChangeListener(this);
        seekBarauger1 = findViewById(R.id.seekauger1);
        seekBarauger1.setTag("Auger 1");
        seekBarauger1.incrementProgressBy(0);
        seekBarauger1.setOnSeekBarChangeListener(this);
        seekBarauger2 = findViewById(R.id.seekauger2);
        seekBarauger2.setTag("Auger 2");
        seekBarauger2.setOnSeekBarChangeListener(this);
        seekBarauger3 = findViewById(R.id.seekauger3);
        seekBarauger3.setTag("Auger 3");
        seekBarauger3.setOnSeekBarChangeListener(this);
        ivCloseSetupWifi = findViewById(R.id.ivCloseSetupWifi);
        ivCloseSetupWifi.setOnClickListener(this);
        seektext = findViewById(R.id.seektext);
        fanText1 = findViewById(R.id.fanText1);
        fanText1.setText(Language.getInstacnce().getlang("fan_header"));
        fanText2 = findViewById(R.id.fanText2);
        fanText2.setText(Language.getInstacnce().getlang("fan_header"));
        fanText3 = findViewById(R.id.fanText3);
        fanText3.setText(Language.getInstacnce().getlang("fan_header"));
        augerText1 = findViewById(R.id.augerText1);
        augerText1.setText(Language.getInstacnce().getlang("pellets"));
        augerText2 = findViewById(R.id.augerText2);
        augerText2.setText(Language.getInstacnce().getlang("pellets"));
        augerText3 = findViewById(R.id.augerText3);
        augerText3.setText(Language.getInstacnce().getlang("pellets"));
        reset = findViewById(R.id.reset);
        reset.setText(Language.getInstacnce().getlang("setting_alarmStop"));
        // Reset stays off until the lock is tapped, so the defaults can't be sent while the
        // sliders are locked.
        reset.setEnabled(false);
        reset.setOnClickListener(this);
        // Every slider starts locked; disable is called only here and the lock's onClick only
        // enables, so once unlocked the controls stay enabled for the life of the activity.
        disable();
    }

    private void disable() {
        seekBarfan1.setEnabled(false);
        seekBarfan2.setEnabled(false);
        seekBarfan3.setEnabled(false);
        seekBarauger1.setEnabled(false);
        seekBarauger2.setEnabled(false);
        seekBarauger3.setEnabled(false);
        // Alpha 40 of 255 dims the panel background, and each child is also disabled and drawn at
        // 40% opacity so the whole locked row looks inactive.
        fan1.getBackground().setAlpha(40);
        for (int i = 0; i < fan1.getChildCount(); i++) {
            View view = fan1.getChildAt(i);
            view.setEnabled(false);
            view.setAlpha(0.4f);
        }
        fan2.getBackground().setAlpha(40);
        for (int i = 0; i < fan2.getChildCount(); i++) {
            View view = fan2.getChildAt(i);
            view.setEnabled(false);
            view.setAlpha(0.4f);
        }
        fan3.getBackground().setAlpha(40);
        for (int i = 0; i < fan3.getChildCount(); i++) {
            View view = fan3.getChildAt(i);
            view.setEnabled(false);
            view.setAlpha(0.4f);
        }
        auger1.getBackground().setAlpha(40);
        for (int i = 0; i < auger1.getChildCount(); i++) {
            View view = auger1.getChildAt(i);
            view.setEnabled(false);
            view.setAlpha(0.4f);
        }
        auger2.getBackground().setAlpha(40);
        for (int i = 0; i < auger2.getChildCount(); i++) {
            View view = auger2.getChildAt(i);
            view.setEnabled(false);
            view.setAlpha(0.4f);
        }
        auger3.getBackground().setAlpha(40);
        for (int i = 0; i < auger3.getChildCount(); i++) {
            View view = auger3.getChildAt(i);
            view.setEnabled(false);
            view.setAlpha(0.4f);
        }
    }

    private void enable() {
        seekBarfan1.setEnabled(true);
        seekBarfan2.setEnabled(true);
        seekBarfan3.setEnabled(true);
        seekBarauger1.setEnabled(true);
        seekBarauger2.setEnabled(true);
        seekBarauger3.setEnabled(true);
        // Each panel gets a freshly loaded background drawable at full alpha instead of keeping
        // the one dimmed by disable.
        fan1.setBackground(getResources().getDrawable(R.drawable.bg_layouts_settings_white));
        fan1.getBackground().setAlpha(255);
        for (int i = 0; i < fan1.getChildCount(); i++) {
            View view = fan1.getChildAt(i);
            view.setEnabled(true);
            view.setAlpha(1.0f);
        }
        fan2.getBackground().setAlpha(255);
        fan2.setBackground(getResources().getDrawable(R.drawable.bg_layouts_settings_white));
        for (int i = 0; i < fan2.getChildCount(); i++) {
            View view = fan2.getChildAt(i);
            view.setEnabled(true);
            view.setAlpha(1.0f);
        }
        fan3.getBackground().setAlpha(255);
        fan3.setBackground(getResources().getDrawable(R.drawable.bg_layouts_settings_white));
        for (int i = 0; i < fan3.getChildCount(); i++) {
            View view = fan3.getChildAt(i);
            view.setEnabled(true);
            view.setAlpha(1.0f);
        }
        auger1.getBackground().setAlpha(255);
        auger1.setBackground(getResources().getDrawable(R.drawable.bg_layouts_settings_white));
        for (int i = 0; i < auger1.getChildCount(); i++) {
            View view = auger1.getChildAt(i);
            view.setEnabled(true);
            view.setAlpha(1.0f);
        }
        auger2.getBackground().setAlpha(255);
        auger2.setBackground(getResources().getDrawable(R.drawable.bg_layouts_settings_white));
        for (int i = 0; i < auger2.getChildCount(); i++) {
            View view = auger2.getChildAt(i);
            view.setEnabled(true);
            view.setAlpha(1.0f);
        }
        auger3.getBackground().setAlpha(255);
        auger3.setBackground(getResources().getDrawable(R.drawable.bg_layouts_settings_white));
        for (int i = 0; i < auger3.getChildCount(); i++) {
            View view = auger3.getChildAt(i);
            view.setEnabled(true);
            view.setAlpha(1.0f);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity; tapping the lock only unlocks and changes its text, it
        // never locks again.
        if (v == lock) {
            lock.setText(getResources().getString(R.string.unlock));
            enable();
            reset.setEnabled(true);
        } else if (v == ivCloseSetupWifi) {
            finish();
        } else if (reset == v){
            // Reset asks for confirmation first; only the dialog's OK button sends the default
            // values.
            buildClearSettingsDialogue();
        }
    }

    private void buildClearSettingsDialogue() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogueView = LayoutInflater.from(this).inflate(R.layout.layout_alert_dialogue_wizard, null);

        builder.setView(dialogueView);
        final AlertDialog clearSettingsAlertDialog = builder.create();
        // Outside taps can't dismiss the dialog, so the user must pick OK or Cancel.
        clearSettingsAlertDialog.setCanceledOnTouchOutside(false);

        TextView textView = dialogueView.findViewById(R.id.tv);
        textView.setText(Language.getInstacnce().getlang("reset_alert"));
        Button okButton = dialogueView.findViewById(R.id.btDialogueWizardOk);
        okButton.setText(Language.getInstacnce().getlang("ok"));
        Button cancelButton = dialogueView.findViewById(R.id.btDialogueWizardCancel);
        cancelButton.setText(Language.getInstacnce().getlang("cancel"));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSettingsAlertDialog.dismiss();
                // The dialog is dismissed before the six write tasks are queued.
                ResetAllValues();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSettingsAlertDialog.dismiss();
            }
        });
        clearSettingsAlertDialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates from setProgress in the read tasks arrive with fromUser false and leave seektext
        // alone; only dragging changes it.
        double auger = 0.0;
        if (fromUser) {
            if (seekBar == seekBarauger1) {
                // Only Auger 1 holds hundredths: progress 35 shows as "Auger 1: 0.35%", while the
                // other sliders show raw progress, such as "Fan 2: 55%".
                auger = (Float.valueOf(progress) / 100.0);
                seektext.setText(seekBar.getTag() + ": " + (auger) + "%");
            } else {
                seektext.setText(seekBar.getTag() + ": " + progress + "%");
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The controller is written only on release, not on every progress change, so one drag
        // produces one write.
        seektext.setText("");
        if (seekBar == seekBarfan1) {
            // Values are sent as strings; the read queued right after runs behind the write on
            // AsyncTask's serial executor, so it reloads the value the controller actually kept.
            new requestSet().execute("fan.speed_10", seekBar.getProgress() + "");
            new getFan().execute();
        } else if (seekBar == seekBarfan2) {
            new requestSet().execute("fan.speed_50", seekBar.getProgress() + "");
            new getFan().execute();
        } else if (seekBar == seekBarfan3) {
            new requestSet().execute("fan.speed_100", seekBar.getProgress() + "");
            new getFan().execute();
        } else if (seekBar == seekBarauger1) {
            // Auger 1's progress is turned back into the stored fraction, so progress 35 sends
            // "0.35".
            double augerprogress = (double) seekBar.getProgress() / 100;
            new requestSet().execute("auger.auger_10", augerprogress + "");
            new getAuger().execute();
        } else if (seekBar == seekBarauger2) {
            new requestSet().execute("auger.auger_50", seekBar.getProgress() + "");
            new getAuger().execute();
        } else if (seekBar == seekBarauger3) {
            new requestSet().execute("auger.auger_100", seekBar.getProgress() + "");
            new getAuger().execute();
        }
    }
    /**
     * Sends six fixed values, each in its own task with its own progress HUD; the auger.auger_100
     * write runs last in the serial queue and its task reloads both groups once everything is
     * written.
     */
    private void ResetAllValues(){
        new requestSet().execute("fan.speed_10", 40 + "");
        new requestSet().execute("fan.speed_50", 55 + "");
        new requestSet().execute("fan.speed_100", 80 + "");
        new requestSet().execute("auger.auger_10", 20 + "");
        new requestSet().execute("auger.auger_50", 25 + "");
        new requestSet().execute("auger.auger_100", 35 + "");
    }

    class getFan extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;

        @Override
        protected Map<String, String> doInBackground(String... urls) {

            try {
                // Reads every fan key in one request; the UI step parses each value as a float and
                // rounds it, so "54.6" becomes 55 for both the slider and the label.
                fan = ControllerConnection.getInstance().requestRead("fan.*");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable reads the fan field when it runs on the UI thread, and a
                        // null map leaves the sliders and labels unchanged.
                        if (fan != null) {
                            seekBarfan1.setProgress(Math.round(Float.parseFloat(fan.get("speed_10"))));
                            fanText1.setText(Language.getInstacnce().getlang("fan_header")+" (" + Math.round(Float.parseFloat(fan.get("speed_10"))) + "%)");
                            seekBarfan2.setProgress(Math.round(Float.parseFloat(fan.get("speed_50"))));
                            fanText2.setText(Language.getInstacnce().getlang("fan_header")+" (" + Math.round(Float.parseFloat(fan.get("speed_50"))) + "%)");
                            seekBarfan3.setProgress(Math.round(Float.parseFloat(fan.get("speed_100"))));
                            fanText3.setText(Language.getInstacnce().getlang("fan_header")+" (" + Math.round(Float.parseFloat(fan.get("speed_100"))) + "%)");
                        }
                    }
                });
                return fan;

            } catch (ParseException e) {
                e.printStackTrace();
                // A failed read only logs and publishes false; neither onProgressUpdate nor
                // onPostExecute changes the UI, so the sliders keep their previous values.
                publishProgress(new Boolean[]{false});
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(new Boolean[]{false});
                return null;
            }
        }


        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);

            boolean success = values[0];
        }

        @Override
        protected void onPostExecute(Map<String, String> sa) {
        }
    }

    class getAuger extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;

        @Override
        protected Map<String, String> doInBackground(String... urls) {

            try {
                // Reads every auger key in one request and stores the map in the shared auger
                // field that the runnable below uses.
                auger = ControllerConnection.getInstance().requestRead("auger.*");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (auger != null) {
                            // auger_10 is a fraction scaled by 100 for the slider: "0.35" becomes
                            // progress 35, while the label shows the raw string, giving "(0.35%)".
                            double aug = Float.parseFloat(auger.get("auger_10")) * 100;
                            seekBarauger1.setProgress((int) Math.round(aug));
                            augerText1.setText(Language.getInstacnce().getlang("pellets")+" (" + auger.get("auger_10") + "%)");
                            // Auger 2 and 3 are whole percentages rounded like the fan values, but
                            // their labels show the unrounded string from the controller.
                            seekBarauger2.setProgress(Math.round(Float.parseFloat(auger.get("auger_50"))));
                            augerText2.setText(Language.getInstacnce().getlang("pellets")+" (" + auger.get("auger_50") + "%)");
                            seekBarauger3.setProgress(Math.round(Float.parseFloat(auger.get("auger_100"))));
                            augerText3.setText(Language.getInstacnce().getlang("pellets")+" (" + auger.get("auger_100") + "%)");
                        }
                    }
                });
                return auger;

            } catch (ParseException e) {
                e.printStackTrace();
                publishProgress(new Boolean[]{false});
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(new Boolean[]{false});
                return null;
            }


        }


        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);

            boolean success = values[0];
        }

        @Override
        protected void onPostExecute(Map<String, String> sa) {
        }
    }

    /**
     * Writes one pair passed as execute(key, value). It returns false when the write throws or the
     * controller refuses it, and the user is told.
     */
    class requestSet extends AsyncTask<String, Void, Boolean> {
        private Exception exception;
        KProgressHUD progressHUD;

        @Override
        protected Boolean doInBackground(String... key) {

            try {
               // key[0] is the full dotted key and key[1] the value string, and both must be
               // passed to execute; saved is the controller's own answer to the write.
               boolean saved = ControllerConnection.getInstance().requestSet(key[0],key[1]);
                // Only a key containing "auger_100" triggers a reload of both groups, which is how
                // ResetAllValues refreshes the screen after its last write; the reads are started
                // from the UI thread.
                if(key[0].contains("auger_100")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new getAuger().execute();
                            new getFan().execute();
                        }
                    });

                }
                // The HUD from onPreExecute is dismissed on the success path here and on the
                // exception path below, so no failure leaves it showing.
                progressHUD.dismiss();
                return saved;
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            progressHUD.dismiss();
            return false;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so progressHUD is already set when the
            // background code dismisses it; each queued write shows its own "Setting value" HUD.
            progressHUD = Utils.startwithlabel(AdjustmentScreen.this,"Setting value");
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean feed) {
            // A refused write and a caught exception both arrive here as false, so during a reset
            // each failing key shows its own toast.
            if (!feed) {
                Toast.makeText(AdjustmentScreen.this, Language.getInstacnce().getlang("save_error"), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
