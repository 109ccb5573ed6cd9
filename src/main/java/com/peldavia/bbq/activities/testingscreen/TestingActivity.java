/*
 * Testing screen that times controller requests and lists each one as a row. Each of three buttons
 * starts an AsyncTask: one asks ControllerConnection for F11 data, and the other two send a set
 * request with key misc.url and value "0" or "1". Inside doInBackground, a task notes the
 * wall-clock time before and after the blocking call, plus the elapsed milliseconds from
 * measureTimeSinceLastTimeStamp. It then posts a TestingModal row to the adapter on the UI thread.
 * The elapsed-time baseline lastTimeStamp is a single field shared by all tasks.
 */
package com.peldavia.bbq.activities.testingscreen;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.adapters.testing.TestingReuqestListRecyclerAdapter;
import com.peldavia.bbq.callbacks.setupwifi.ISetupWifiRecyclerCallback;
import com.peldavia.bbq.models.testing.TestingModal;
import com.peldavia.bbq.networking.ControllerConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class TestingActivity extends AppCompatActivity implements ISetupWifiRecyclerCallback {

    RecyclerView listrequest;
    RecyclerView.LayoutManager manager;
    TestingReuqestListRecyclerAdapter adapter;
    Button get11;
    Button aduroclud;
    Button stokercloud;
    /**
     * Nanosecond baseline for measureTimeSinceLastTimeStamp; it starts at construction time and
     * moves forward on every call, whichever task makes it.
     */
    long lastTimeStamp = System.nanoTime();
    List<TestingModal> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
        setup();
    }

    void setup() {
        listrequest = findViewById(R.id.listrequest);
        manager = new LinearLayoutManager(this);
        listrequest.setLayoutManager(manager);
        // This activity is passed to the adapter as its ISetupWifiRecyclerCallback.
        adapter = new TestingReuqestListRecyclerAdapter(this);
        listrequest.setAdapter(adapter);

        get11 = findViewById(R.id.getf11);
        get11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task instance is needed per click, because an AsyncTask can be executed
                // only once.
                new GetF11().execute();
            }
        });
        stokercloud = findViewById(R.id.stokercloud);
        stokercloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new requestSet().execute("misc.url", "0");
            }
        });
        aduroclud = findViewById(R.id.adurocloud);
        aduroclud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new requestSet().execute("misc.url", "1");
            }
        });
    }

    /**
     * Human-readable local time, used only for display and logging; elapsed times come from
     * System.nanoTime, which clock changes do not affect.
     */
    private String getTimeStamp() {
        return Calendar.getInstance().getTime().toString();
    }

    /**
     * Returns the whole milliseconds since the previous call and resets the baseline, so each call
     * measures one interval. Example: a gap of 250,400,000 ns gives 250 ms, because integer
     * division drops the remainder.
     */
    public long measureTimeSinceLastTimeStamp() {
        long t = System.nanoTime();
        long d = t - lastTimeStamp;
        lastTimeStamp = t;
        return d / 1000000;
    }

    class GetF11 extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;

        @Override
        protected Map<String, String> doInBackground(String... urls) {
            try {
                Log.e("before TimeStamp", getTimeStamp());
                final String before = getTimeStamp();
                // These two calls leave the baseline just before the request. The logged value is
                // only the tiny gap between them, and the measurement after the request covers the
                // request alone.
                measureTimeSinceLastTimeStamp();
                Log.e("before mili", "" + measureTimeSinceLastTimeStamp());
                Map<String, String> feed = ControllerConnection.getInstance().requestF11Identified();
                final String mili = String.valueOf(measureTimeSinceLastTimeStamp());
                final String after = getTimeStamp();
                Log.e("after TimeStamp", getTimeStamp());

                // The adapter is changed on the UI thread because doInBackground runs on a worker
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addvalueinlist(new TestingModal(before, after, mili, "Get f11"));
                    }
                });
                // A null result still adds a row but publishes no progress.
                if (feed != null) {
                    publishProgress(true);
                }
                return feed;
            } catch (ParseException e) {
                e.printStackTrace();
                publishProgress(false);
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(false);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            boolean s = (boolean) values[0];
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            String value = "";
            if (result != null) {
                value = "{ ";
                for (Map.Entry<String, String> entry : result.entrySet()) {
                    value = value + "(" + entry.getKey() + "," + entry.getValue() + "),";
                }
            }

            // Logs the map's toString, or "null" when a ParseException or IOException was caught
            // or the request returned nothing.
            Log.e("sdf", String.valueOf(result));
        }
    }

    class requestSet extends AsyncTask<String, Void, Boolean> {
        private Exception exception;
        public KProgressHUD progressHUD;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... healthChecks) {
            try {
                Log.e("before TimeStamp", getTimeStamp());
                final String before = getTimeStamp();
                measureTimeSinceLastTimeStamp();
                Log.e("before mili", "" + measureTimeSinceLastTimeStamp());
                // healthChecks[0] is the key and healthChecks[1] the value; both buttons pass
                // exactly two strings.
                ControllerConnection.getInstance().requestSet(healthChecks[0], healthChecks[1]);
                final String mili = String.valueOf(measureTimeSinceLastTimeStamp());
                final String after = getTimeStamp();
                Log.e("after TimeStamp", getTimeStamp());
                // Row label in key=value form, for example "misc.url=1" for the adurocloud button.
                final String request = healthChecks[0] + "=" + healthChecks[1];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addvalueinlist(new TestingModal(before, after, mili, request));
                    }
                });
                return true;
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
        }
    }

    @Override
    public void adapterPosition(int position) {

    }
}
