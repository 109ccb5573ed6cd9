/*
 * Runs a timed manual-control session against the controller. On creation it switches manual mode
 * on, sends a keep-alive every five seconds, and lets the user toggle seven outputs, each with its
 * own elapsed-time counter. Every toggle recomputes a seven-bit mask of active outputs and sends
 * it as manual.output_std through the setValue task. A second handler polls F11 readings every
 * five seconds while resumed and shows temperatures, light level and current in rows 8 to 15.
 * Pausing the screen, or the ten-minute session timer running out, sends manual_mode 0, and once
 * the controller accepts it the activity finishes itself.
 */
package com.peldavia.bbq.activities.manual;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.common.Utils;
import com.peldavia.bbq.databinding.ActivityManualBinding;
import com.peldavia.bbq.networking.ControllerClient;
import com.peldavia.bbq.networking.ControllerConnection;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Manual_Activity extends AppCompatActivity implements View.OnClickListener {

    View view;
    Typeface font;
    /**
     * Per-terminal state keyed "l1".."l7", holding either manualOffTrans or the displayed elapsed
     * time, plus "lN_second" holding elapsed seconds as a string, "-1" until the terminal is first
     * started.
     */
    Map<String, String> manualInfo = new HashMap<String, String>();
    /**
     * Loop bound for seeding manualInfo and building the output mask; it matches the seven mode
     * views, cross views and per-terminal timers.
     */
    int manualTerminalCount = 7;
    /**
     * Sentinel that manualMode compares against to decide whether a terminal is off; it is the raw
     * value, not the translated label shown on screen.
     */
    String manualOffTrans = "off";

    /**
     * Ten-minute session timer started in startManual and cancelled in onPause.
     */
    CountDownTimer countDownTimer;
    /**
     * One timer per terminal, created when that terminal is switched on and null until then.
     */
    CountDownTimer countDownTimermode1;
    CountDownTimer countDownTimermode2;
    CountDownTimer countDownTimermode3;
    CountDownTimer countDownTimermode4;
    CountDownTimer countDownTimermode5;
    CountDownTimer countDownTimermode6;
    CountDownTimer countDownTimermode7;

    /**
     * Keep-alive loop, created in startManual and cleared by stopStatusHandler.
     */
    private Handler statusHandler;
    private Runnable statusRunnable;

    /**
     * F11 polling loop; it runs from onCreate until onDestroy, separately from the keep-alive
     * loop.
     */
    private Handler F11Handler;
    private Runnable F11Runnable;

    /**
     * Number of consecutive F11 requests that returned null; any non-null result resets it to 0.
     */
    int F11Count = 0;
    /**
     * Gates F11 polling so no request is issued while the activity is paused.
     */
    boolean isResumed = false;
    ActivityManualBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManualBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        setContentView(view);
        init();
    }

    /**
     * Sets translated titles, shows the translated "off" in the seven output time labels,
     * registers clicks, seeds manualInfo, then starts the session and F11 polling. manualInfo must
     * be seeded before any click can arrive, because manualMode calls equalsIgnoreCase on the
     * stored value for the tapped terminal.
     */
    private void init() {

        binding.title1.setText(Language.getInstacnce().getlang("manual_terminal_1"));
        binding.title2.setText(Language.getInstacnce().getlang("manual_terminal_2"));
        binding.title3.setText(Language.getInstacnce().getlang("manual_terminal_3"));
        binding.title4.setText(Language.getInstacnce().getlang("manual_terminal_4"));
        binding.title5.setText(Language.getInstacnce().getlang("manual_terminal_5"));
        binding.title6.setText(Language.getInstacnce().getlang("manual_terminal_6"));
        binding.title7.setText(Language.getInstacnce().getlang("manual_terminal_7"));
        binding.title8.setText(Language.getInstacnce().getlang("manual_terminal_8"));
        binding.title9.setText(Language.getInstacnce().getlang("manual_terminal_9"));
        binding.title10.setText(Language.getInstacnce().getlang("manual_terminal_10"));
        binding.title11.setText(Language.getInstacnce().getlang("manual_terminal_11"));
        binding.title12.setText(Language.getInstacnce().getlang("manual_terminal_12"));
        binding.title13.setText(Language.getInstacnce().getlang("manual_terminal_13"));
        binding.title14.setText(Language.getInstacnce().getlang("manual_terminal_14"));
        binding.title15.setText(Language.getInstacnce().getlang("manual_terminal_15"));

        binding.imageView.setOnClickListener(this);
        // The asset font is applied to the seven cross views, whose text setCountDownTimer swaps
        // between the manualcross and manualtick strings.
        font = Typeface.createFromAsset(getAssets(), "ionic.ttf");

        binding.manualCross.setTypeface(font);
        binding.manualCross2.setTypeface(font);
        binding.manualCross3.setTypeface(font);
        binding.manualCross4.setTypeface(font);
        binding.manualCross5.setTypeface(font);
        binding.manualCross6.setTypeface(font);
        binding.manualCross7.setTypeface(font);


        binding.manualTime1.setText(Language.getInstacnce().getlang("off"));
        binding.manualTime2.setText(Language.getInstacnce().getlang("off"));
        binding.manualTime3.setText(Language.getInstacnce().getlang("off"));
        binding.manualTime4.setText(Language.getInstacnce().getlang("off"));
        binding.manualTime5.setText(Language.getInstacnce().getlang("off"));
        binding.manualTime6.setText(Language.getInstacnce().getlang("off"));
        binding.manualTime7.setText(Language.getInstacnce().getlang("off"));

        binding.mode1.setOnClickListener(this);
        binding.mode2.setOnClickListener(this);
        binding.mode3.setOnClickListener(this);
        binding.mode4.setOnClickListener(this);
        binding.mode5.setOnClickListener(this);
        binding.mode6.setOnClickListener(this);
        binding.mode7.setOnClickListener(this);

        // Every terminal starts off, with "-1" seconds; manualMode writes "0" before the first
        // tick reads the counter.
        for (int i = 1; i <= manualTerminalCount; i++) {
            manualInfo.put("l" + i, manualOffTrans);
            manualInfo.put("l" + i + "_second", "-1");
        }

        startManual();
        startF11handler();
    }

    /**
     * Begins a session: a 600000 ms timer whose onFinish ends manual mode, the manual_mode=1
     * request, and a keep-alive first sent after 4 s and then every 5 s.
     */
    private void startManual() {
        countDownTimer = new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // The keep-alive loop is stopped before manual_mode 0 is sent, so no keep-alive
                // follows the request to leave manual mode.
                stopStatusHandler();
                stopManual();
            }
        }.start();

        new setValue().execute("manual.manual_mode", "1");

        statusRunnable = new Runnable() {

            @Override
            public void run() {

                new setValue().execute("manual.keep_alive", "1");
                // Reposting itself keeps the loop running; removeCallbacksAndMessages in
                // stopStatusHandler is what breaks it.
                statusHandler.postDelayed(this, 5000);
            }
        };
        statusHandler = new Handler();
        statusHandler.postDelayed(statusRunnable, 4000);

    }

    /**
     * Cancels every per-terminal timer that exists and asks the controller to leave manual mode.
     * Labels and manualInfo are left unchanged, and the screen closes only if the controller
     * accepts the request, as handled in setValue.
     */
    private void stopManual() {
        if (countDownTimermode1 != null)
            countDownTimermode1.cancel();
        if (countDownTimermode2 != null)
            countDownTimermode2.cancel();
        if (countDownTimermode3 != null)
            countDownTimermode3.cancel();
        if (countDownTimermode4 != null)
            countDownTimermode4.cancel();
        if (countDownTimermode5 != null)
            countDownTimermode5.cancel();
        if (countDownTimermode6 != null)
            countDownTimermode6.cancel();
        if (countDownTimermode7 != null)
            countDownTimermode7.cancel();
        new setValue().execute("manual.manual_mode", "0");

    }

    /**
     * Toggles one terminal numbered 1 to 7. An off terminal gets time "'00:00'" and second 0 and
     * its timer starts; any other stored value counts as on, so it is set back to off and its
     * timer is cancelled. The whole output mask is then sent, not just the changed bit.
     */
    private void manualMode(int mode) {
        Log.e("console", mode + "");
        if (manualInfo.get("l" + mode).equalsIgnoreCase(manualOffTrans)) {

            Log.e("Starting Manual", "Terminal :" + mode);
            String time = "00:00";
            // The quoted placeholder lasts only until the first tick, which overwrites it with the
            // unquoted mm:ss form.
            manualInfo.put("l" + mode, "'" + time + "'");
            manualInfo.put("l" + mode + "_second", "0");
            setCountDownTimer(mode, false);
        } else {

            Log.e("stoping Manual", "Terminal :" + mode);
            manualInfo.put("l" + mode, manualOffTrans);
            setCountDownTimer(mode, true);
        }

        // one bit per active terminal, terminal 1 in the lowest bit
        int value;
        // Example: terminals 1 and 3 on gives 1 | 4 = 5; all seven on gives 127.
        value = 0;
        int _2_power_ = 1;
        for (int i = 1; i <= manualTerminalCount; i++) {
            if (!manualInfo.get("l" + i).equalsIgnoreCase(manualOffTrans))
                value = (value | _2_power_);
            _2_power_ = _2_power_ << 1;
        }

        new setValue().execute("manual.output_std", value + "");
    }

    /**
     * The back image closes the screen, and the onPause that follows sends manual_mode 0 and
     * cancels the timers. Each mode view toggles the terminal with the same number.
     */
    public void onClick(View view) {

        if (view == binding.imageView) {
            finish();
        } else if (view == binding.mode1) {
            manualMode(1);
        } else if (view == binding.mode2) {
            manualMode(2);
        } else if (view == binding.mode3) {
            manualMode(3);
        } else if (view == binding.mode4) {
            manualMode(4);
        } else if (view == binding.mode5) {
            manualMode(5);
        } else if (view == binding.mode6) {
            manualMode(6);
        } else if (view == binding.mode7) {
            manualMode(7);
        }
    }

    /**
     * Clears every pending keep-alive post; does nothing if startManual has not created the
     * handler yet.
     */
    public void stopStatusHandler() {
        if (statusHandler != null) {
            statusHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        // Pausing ends the whole session, not just the display: timers are cancelled, the
        // keep-alive stops, manual_mode 0 is sent, and F11 polling goes idle through isResumed
        // while its handler keeps rescheduling.
        if (countDownTimer != null)
            countDownTimer.cancel();
        stopStatusHandler();
        stopManual();
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isResumed = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // F11 polling is stopped only here, so its handler keeps posting while the activity is
        // paused.
        stopF11handler();
        super.onDestroy();
    }

    /**
     * bool true stops the terminal and false starts it; each mode branch does the same work on its
     * own timer and views. The stop path cancels that mode's timer field directly, so it relies on
     * manualMode passing true only after an earlier start has created the timer.
     */
    private void setCountDownTimer(final int mode, boolean bool) {
        if (mode == 1) {
            if (bool) {
                countDownTimermode1.cancel();
                binding.manualCross.setText(getResources().getString(R.string.manualcross));
                binding.manualCross.setTextColor(getResources().getColor(R.color.power));
                binding.manualTime1.setText(Language.getInstacnce().getlang("off"));
            } else {
                // Counts up rather than down: each 1 s tick adds one to "lN_second" and shows it
                // as mm:ss. After 600000 ms the ticks stop, onFinish does nothing, and the last
                // time stays on screen.
                countDownTimermode1 = new CountDownTimer(600000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        binding.manualCross.setText(getResources().getString(R.string.manualtick));
                        binding.manualCross.setTextColor(getResources().getColor(R.color.save));
                        // The counter is read back from manualInfo on each tick, so a restart
                        // begins from the "0" that manualMode writes.
                        int sec = Integer.parseInt(manualInfo.get("l" + mode + "_second"));
                        manualInfo.put("l" + mode + "_second", "" + (sec + 1));
                        // Prefixing "0" and keeping the last two characters pads to two digits: at
                        // sec+1 = 75, mins is "01" and secs "015" becomes "15", giving "01:15".
                        // Minutes reach at most 10 within the 600 s timer, so two digits are
                        // enough.
                        String mins = "0" + String.valueOf((sec + 1) / 60);
                        String secs = "0" + String.valueOf((sec + 1) % 60);
                        manualInfo.put("l" + mode, mins.substring(mins.length() - 2) + ":" + secs.substring(secs.length() - 2));
                        binding.manualTime1.setText(manualInfo.get("l" + mode));
                    }

                    public void onFinish() {

                    }
                }.start();
            }
        } else if (mode == 2) {
            // Same work as mode 1, using countDownTimermode2, manualCross2 and manualTime2.
            if (bool) {
                countDownTimermode2.cancel();
                binding.manualCross2.setText(getResources().getString(R.string.manualcross));
                binding.manualCross2.setTextColor(getResources().getColor(R.color.power));
                binding.manualTime2.setText(Language.getInstacnce().getlang("off"));
            } else {
                countDownTimermode2 = new CountDownTimer(600000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        binding.manualCross2.setText(getResources().getString(R.string.manualtick));
                        binding.manualCross2.setTextColor(getResources().getColor(R.color.save));
                        int sec = Integer.parseInt(manualInfo.get("l" + mode + "_second"));
                        manualInfo.put("l" + mode + "_second", "" + (sec + 1));
                        String mins = "0" + String.valueOf((sec + 1) / 60);
                        String secs = "0" + String.valueOf((sec + 1) % 60);
                        manualInfo.put("l" + mode, mins.substring(mins.length() - 2) + ":" + secs.substring(secs.length() - 2));
                        binding.manualTime2.setText(manualInfo.get("l" + mode));
                    }

                    public void onFinish() {

                    }
                }.start();
            }
        } else if (mode == 3) {
            // Same work as mode 1, using countDownTimermode3, manualCross3 and manualTime3.
            if (bool) {
                countDownTimermode3.cancel();
                binding.manualCross3.setText(getResources().getString(R.string.manualcross));
                binding.manualCross3.setTextColor(getResources().getColor(R.color.power));
                binding.manualTime3.setText(Language.getInstacnce().getlang("off"));
            } else {
                countDownTimermode3 = new CountDownTimer(600000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        binding.manualCross3.setText(getResources().getString(R.string.manualtick));
                        binding.manualCross3.setTextColor(getResources().getColor(R.color.save));
                        int sec = Integer.parseInt(manualInfo.get("l" + mode + "_second"));
                        manualInfo.put("l" + mode + "_second", "" + (sec + 1));
                        String mins = "0" + String.valueOf((sec + 1) / 60);
                        String secs = "0" + String.valueOf((sec + 1) % 60);
                        manualInfo.put("l" + mode, mins.substring(mins.length() - 2) + ":" + secs.substring(secs.length() - 2));
                        binding.manualTime3.setText(manualInfo.get("l" + mode));
                    }

                    public void onFinish() {

                    }
                }.start();
            }
        } else if (mode == 4) {
            // Same work as mode 1, using countDownTimermode4, manualCross4 and manualTime4.
            if (bool) {
                countDownTimermode4.cancel();
                binding.manualCross4.setText(getResources().getString(R.string.manualcross));
                binding.manualCross4.setTextColor(getResources().getColor(R.color.power));
                binding.manualTime4.setText(Language.getInstacnce().getlang("off"));
            } else {
                countDownTimermode4 = new CountDownTimer(600000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        binding.manualCross4.setText(getResources().getString(R.string.manualtick));
                        binding.manualCross4.setTextColor(getResources().getColor(R.color.save));
                        int sec = Integer.parseInt(manualInfo.get("l" + mode + "_second"));
                        manualInfo.put("l" + mode + "_second", "" + (sec + 1));
                        String mins = "0" + String.valueOf((sec + 1) / 60);
                        String secs = "0" + String.valueOf((sec + 1) % 60);
                        manualInfo.put("l" + mode, mins.substring(mins.length() - 2) + ":" + secs.substring(secs.length() - 2));
                        binding.manualTime4.setText(manualInfo.get("l" + mode));
                    }

                    public void onFinish() {

                    }
                }.start();
            }
        } else if (mode == 5) {
            // Same work as mode 1, using countDownTimermode5, manualCross5 and manualTime5.
            if (bool) {
                countDownTimermode5.cancel();
                binding.manualCross5.setText(getResources().getString(R.string.manualcross));
                binding.manualCross5.setTextColor(getResources().getColor(R.color.power));
                binding.manualTime5.setText(Language.getInstacnce().getlang("off"));
            } else {
                countDownTimermode5 = new CountDownTimer(600000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        binding.manualCross5.setText(getResources().getString(R.string.manualtick));
                        binding.manualCross5.setTextColor(getResources().getColor(R.color.save));
                        int sec = Integer.parseInt(manualInfo.get("l" + mode + "_second"));
                        manualInfo.put("l" + mode + "_second", "" + (sec + 1));
                        String mins = "0" + String.valueOf((sec + 1) / 60);
                        String secs = "0" + String.valueOf((sec + 1) % 60);
                        manualInfo.put("l" + mode, mins.substring(mins.length() - 2) + ":" + secs.substring(secs.length() - 2));
                        binding.manualTime5.setText(manualInfo.get("l" + mode));
                    }

                    public void onFinish() {

                    }
                }.start();
            }
        } else if (mode == 6) {
            // Same work as mode 1, using countDownTimermode6, manualCross6 and manualTime6.
            if (bool) {
                countDownTimermode6.cancel();
                binding.manualCross6.setText(getResources().getString(R.string.manualcross));
                binding.manualCross6.setTextColor(getResources().getColor(R.color.power));
                binding.manualTime6.setText(Language.getInstacnce().getlang("off"));
            } else {
                countDownTimermode6 = new CountDownTimer(600000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        binding.manualCross6.setText(getResources().getString(R.string.manualtick));
                        binding.manualCross6.setTextColor(getResources().getColor(R.color.save));
                        int sec = Integer.parseInt(manualInfo.get("l" + mode + "_second"));
                        manualInfo.put("l" + mode + "_second", "" + (sec + 1));
                        String mins = "0" + String.valueOf((sec + 1) / 60);
                        String secs = "0" + String.valueOf((sec + 1) % 60);
                        manualInfo.put("l" + mode, mins.substring(mins.length() - 2) + ":" + secs.substring(secs.length() - 2));
                        binding.manualTime6.setText(manualInfo.get("l" + mode));
                    }

                    public void onFinish() {

                    }
                }.start();
            }
        } else if (mode == 7) {
            // Same work as mode 1, using countDownTimermode7, manualCross7 and manualTime7.
            if (bool) {
                countDownTimermode7.cancel();
                binding.manualCross7.setText(getResources().getString(R.string.manualcross));
                binding.manualCross7.setTextColor(getResources().getColor(R.color.power));
                binding.manualTime7.setText(Language.getInstacnce().getlang("off"));
            } else {
                countDownTimermode7 = new CountDownTimer(600000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        binding.manualCross7.setText(getResources().getString(R.string.manualtick));
                        binding.manualCross7.setTextColor(getResources().getColor(R.color.save));
                        int sec = Integer.parseInt(manualInfo.get("l" + mode + "_second"));
                        manualInfo.put("l" + mode + "_second", "" + (sec + 1));
                        String mins = "0" + String.valueOf((sec + 1) / 60);
                        String secs = "0" + String.valueOf((sec + 1) % 60);
                        manualInfo.put("l" + mode, mins.substring(mins.length() - 2) + ":" + secs.substring(secs.length() - 2));
                        binding.manualTime7.setText(manualInfo.get("l" + mode));
                    }

                    public void onFinish() {

                    }
                }.start();
            }
        }
    }

    //F11
    void startF11handler() {
        // The first poll runs after 100 ms, then every 5 s. The runnable always reposts itself but
        // issues a request only while isResumed, so polling idles during a pause instead of
        // stopping.
        F11Runnable = new Runnable() {
            @Override
            public void run() {
                if (isResumed)
                    new GetF11().execute();
                F11Handler.postDelayed(this, 5000);
            }
        };
        F11Handler = new Handler();
        F11Handler.postDelayed(F11Runnable, 100);
    }

    /**
     * Called from onDestroy; clears every pending F11 post, including the self-repost, which ends
     * the loop.
     */
    public void stopF11handler() {
        if (F11Handler != null) {
            F11Handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Fills rows 8 to 15: six temperatures with the unit that Utils.getUnit derives from
     * misc.temp_unit, then light level in LUX and current in mA. Any exception is logged, and the
     * rows after the failing one keep their old text.
     */
    void updateViewsFromF11(Map<String, String> f11Result) {

        try {
            binding.manualTime8.setText(f11Result.get("bbq_temperature_1") + " " + Utils.getUnit(f11Result.get("misc.temp_unit")));
            binding.manualTime9.setText(f11Result.get("bbq_temperature_2") + " " + Utils.getUnit(f11Result.get("misc.temp_unit")));
            binding.manualTime10.setText(f11Result.get("bbq_temperature_3") + " " + Utils.getUnit(f11Result.get("misc.temp_unit")));
            binding.manualTime11.setText(f11Result.get("meat_temperature_1") + " " + Utils.getUnit(f11Result.get("misc.temp_unit")));
            binding.manualTime12.setText(f11Result.get("meat_temperature_2") + " " + Utils.getUnit(f11Result.get("misc.temp_unit")));
            binding.manualTime13.setText(f11Result.get("shaft_temperature") + " " + Utils.getUnit(f11Result.get("misc.temp_unit")));
            binding.manualTime14.setText(f11Result.get("light_level") + " LUX");
            binding.manualTime15.setText(f11Result.get("milli_ampere") + " mA");

        } catch (Exception ex) {
            Log.e("exception", ex.getMessage() + "");
        }
    }

    /**
     * Runs one F11 request on a background thread and hands the map to onPostExecute on the UI
     * thread. Parse and I/O errors are logged and return null.
     */
    class GetF11 extends AsyncTask<String, Boolean, Map<String, String>> {

        private Exception exception;

        protected Map<String, String> doInBackground(String... urls) {
            try {

                // Logs ControllerClient's static response counters before each request.
                Log.e("new thing 586 manual ", ControllerClient.responseIn800 + ":" + ControllerClient.getResponseIn1200 + ":" + ControllerClient.getResponseIn2500 + ":" +
                        "" + ControllerClient.timeoutoverall + "\n" +
                        "total count : " + ControllerClient.totalcount);
                Map<String, String> f11Result = ControllerConnection.getInstance().requestF11Identified();
                // F11Count changes only on this path; a request that throws returns null without
                // incrementing it.
                if (f11Result != null) {
                    F11Count = 0;
                } else
                    F11Count++;
                publishProgress(true);
                return f11Result;
            } catch (ParseException e) {
                e.printStackTrace();

                Log.e("-this", "603 exception", e);
                publishProgress(false);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("-this", "608 exception", e);
                publishProgress(false);
                return null;
            }

        }

        protected void onProgressUpdate(Boolean... b) {
            super.onProgressUpdate(b);
        }

        protected void onPostExecute(Map<String, String> response) {

            if (response != null) {
                String res = "{ ";
                for (Map.Entry<String, String> entry : response.entrySet())
                    res = res + "(" + entry.getKey() + "," + entry.getValue() + "),";
            }

            // Views are updated only for a non-null response, so a failed poll leaves the previous
            // readings showing.
            if (response != null) {
                updateViewsFromF11(response);
            }
        }
    }

    /**
     * Sends one key/value pair to the controller. Callers pass exactly two strings, key first, and
     * doInBackground always returns null.
     */
    class setValue extends AsyncTask<String, Boolean, Map<String, String>> {

        private Exception exception;

        protected Map<String, String> doInBackground(String... urls) {
            try {
                // requestSet runs on the worker thread and reports whether the controller accepted
                // the value.
                boolean s = ControllerConnection.getInstance().requestSet(urls[0], urls[1]);
                // leaving manual mode closes the screen once the controller accepted it
                if (s && urls[0].equalsIgnoreCase("manual.manual_mode") && urls[1].equalsIgnoreCase("0")) {
                    // doInBackground runs on a worker thread, so finish is posted to the UI
                    // thread. If the request fails or throws, the activity stays open.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }
            } catch (ParseException e) {
                // Failures are only printed and published as false, with no retry; a lost
                // keep-alive is covered by the next one, but a lost mask is resent only on the
                // next toggle.
                e.printStackTrace();
                publishProgress(false);

            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(false);
            }
            return null;
        }

        protected void onProgressUpdate(Boolean... b) {
            super.onProgressUpdate(b);
            if (b[0]) {

            }
        }

        protected void onPostExecute(Map<String, String> response) {

        }
    }

}
