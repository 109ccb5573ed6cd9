/*
 * Uploads a binary image from an input stream to the controller in 512-byte chunks, then reports
 * the total size. Each chunk is framed with a six-digit decimal offset and an XOR checksum and
 * written as a raw set of the push setting. onPreExecute must run first: it takes a full wake
 * lock, raises the connection's firmwareUpdating and pauseCommunication flags, shows a
 * non-cancelable progress dialog and locks orientation. onPostExecute or onCancelled later release
 * the lock, clear both flags and dismiss the dialog. Percentages flow from doInBackground to
 * onProgressUpdate, which unlocks orientation when 100 arrives.
 */
package com.peldavia.bbq.networking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Constants;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.common.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;

import org.apache.commons.io.IOUtils;

public class PushAppTask extends AsyncTask<InputStream, Integer, Void> {

    private static final String TAG = PushAppTask.class.getSimpleName();
    private final int INSTALL_MAX_TIME = 8;
    private final int ERROR_IN_CHECKSUM = 3;
    boolean controllerFoundAfterInstall;
    private WeakReference<Context> context;
    /**
     * Setting name that every chunk message is written to through setValueStringRaw.
     */
    private String pushName = "misc.push_version";
    private ControllerConnection service;
    private PushAppTaskListener listener;
    private int version;
    private int build;
    /**
     * Both addresses are resolved at the start of doInBackground and must be set before
     * setValueStringRaw sends anything.
     */
    private InetAddress localIp;
    private InetAddress controllerIp;
    /**
     * uiContext is cast to Activity for the orientation helpers, so the task must be created with
     * an Activity.
     */
    private Context uiContext;
    private ProgressDialog diag;
    private AlertDialog alertDialog;
    public static boolean OneOutOfTwo = false;
    private boolean onAccessPoint;
    PowerManager.WakeLock wakeLock;
    TextView tvDialogueSplashTitle;
    ProgressBar progressbar;
    TextView progressbarText;
    public PushAppTask(Context context, int version, int build, PushAppTaskListener listener) {
        this.context = new WeakReference<>(context);
        this.uiContext = context;
        this.version = version;
        this.build = build;
        this.listener = listener;
        service = ControllerConnection.getInstance();
        Log.e(TAG, "New PushAppTask");
    }


    @Override
    protected Void doInBackground(InputStream... inputStreams) {

        try {
            // If either lookup throws, the catch below cancels the task before any chunk is sent.
            this.localIp = InetAddress.getByName(Utils.getIPAddress(true));
            this.controllerIp = ControllerClient.resolveController(ControllerConnection.getInstance().getControllerIp());


            // The whole stream is buffered so its length is known up front for chunk counts and
            // percentages; an empty stream sends no chunk but still reports size 0.
            byte[] data = IOUtils.toByteArray(inputStreams[0]);
            int dataLen = data.length;
            Log.e("length ", "" + dataLen);

            // i is declared outside the loop because afterwards it holds the number of full
            // chunks, which the tail step uses as its index.
            int i = 0;
            for (i = 0; i < (data.length / 512); i++) {
                long t0 = System.currentTimeMillis();
                int ChunkSize = 512;
                byte[] chunkData = new byte[ChunkSize];
                System.arraycopy(data, (i * ChunkSize), chunkData, 0, ChunkSize);

                // Message layout: 6 ASCII digits of byte offset, 512 data bytes, 1 checksum byte,
                // 519 bytes in all.
                byte[] chunkMsg = new byte[6 + 512 + 1];

                //header
                int addr = (i * ChunkSize);
                // Adding 1000000 and dropping the first digit zero-pads the offset to six digits
                // while it stays below 1000000: chunk 3 has offset 1536, giving "1001536" and
                // header "001536".
                System.arraycopy(Integer.toString(addr + 1000000).substring(1).getBytes(), 0, chunkMsg, 0, 6);
                //data chunk
                System.arraycopy(chunkData, 0, chunkMsg, 6, 512);
                //checksum
                byte cs = 0;
                // The checksum XORs every byte before the last, header included, and is stored in
                // the last byte, so XORing all 519 bytes gives zero.
                for (int j = 0; j < chunkMsg.length - 1; j++) {
                    cs ^= chunkMsg[j];
                }
                chunkMsg[chunkMsg.length - 1] = cs;

                long t1 = System.currentTimeMillis();

                long t2 = System.currentTimeMillis();

                // Up to five attempts per chunk; if all fail the IOException reaches the catch
                // below and the task is cancelled mid-upload.
                setValueStringRaw(pushName, chunkMsg, 5, 0);
                long t3 = System.currentTimeMillis();

                long t4 = System.currentTimeMillis();
                // Percent uses the offset of the chunk just sent, not its end: with 2048 bytes the
                // second chunk (i = 1) reports 512 / 2048 = 25%, so this loop never reaches 100.
                int percentDone = (int) ((i * ChunkSize) / (double) data.length * 100.0);
                publishProgress(percentDone);
            }

            // A tail shorter than 512 bytes gets a shorter message: for 1300 bytes the loop sends
            // offsets 0 and 512 and leaves i = 2, and this sends 276 bytes at offset 1024 in a
            // 283-byte message.
            if (data.length % 512 != 0) {
                int ChunkSize = 512;
                int lastChunk = i * ChunkSize;
                int finalSize = (data.length - lastChunk);

                Log.d(TAG, "Sending last chunk: " + ChunkSize);
                byte[] chunkData = new byte[finalSize];
                System.arraycopy(data, (i * ChunkSize), chunkData, 0, finalSize);

                byte[] chunkMsg = new byte[6 + finalSize + 1];

                //header
                int addr = (i * ChunkSize);
                System.arraycopy(Integer.toString(addr + 1000000).substring(1).getBytes(), 0, chunkMsg, 0, 6);
                //data chunk
                System.arraycopy(chunkData, 0, chunkMsg, 6, finalSize);
                //checksum
                byte cs = 0;
                for (int j = 0; j < chunkMsg.length - 1; j++) {
                    cs ^= chunkMsg[j];
                }
                chunkMsg[chunkMsg.length - 1] = cs;

                setValueStringRaw(pushName, chunkMsg, 5, 0);
            }
            // After all chunks, the total byte count is written as a normal setting.
            service.requestSet("misc.push_prog_size", Integer.toString(dataLen), "-");

        } catch (Exception e) {
            // cancel(false) makes onCancelled run instead of onPostExecute once doInBackground
            // returns.
            cancel(false);
            return null;
        } finally {

            // finally runs on the failure path too, so the 70-second wait also delays onCancelled,
            // keeping the wake lock, the paused flags and the dialog in place until it ends.
            publishProgress(100);
            SystemClock.sleep(70000);
        }
        return null;
    }



    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A full wake lock keeps the screen and CPU on during the upload; onPostExecute and
        // onCancelled both release it.
        PowerManager pm = (PowerManager) MyApplication.getAppContext().getApplicationContext().getSystemService(Context.POWER_SERVICE);
         wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
                "MyApp::MyWakelockTag");
        wakeLock.acquire();
        // Set before the background work starts; both exit paths reset them, so a finished or
        // failed push does not leave them raised.
        ControllerConnection.getInstance().firmwareUpdating.set(true);
        ControllerConnection.getInstance().pauseCommunication.set(true);

        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(uiContext);
        View dialogView = LayoutInflater.from(uiContext).inflate(R.layout.layout_alert_dialogue_firmware_update_progress, null);
        dialogbuilder.setView(dialogView);
         tvDialogueSplashTitle = dialogView.findViewById(R.id.tvDialogueSplashTitle);
        tvDialogueSplashTitle.setText(Language.getInstacnce().getlang("Pushing_version"));

         progressbarText = dialogView.findViewById(R.id.progressbarText);
         progressbar = dialogView.findViewById(R.id.progressbar);
        alertDialog = dialogbuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // The user cannot dismiss the dialog; only onPostExecute or onCancelled closes it.
        alertDialog.setCancelable(false);
        alertDialog.show();


             // Keeps the screen in its current rotation while the dialog is up.
             lockScreenOrientation((Activity) uiContext);
    }

    @Override
    protected void onPostExecute(Void stringBooleanPair) {
        super.onPostExecute(stringBooleanPair);
        // Orientation is not unlocked here; onProgressUpdate already did that when the final 100%
        // was published.
        wakeLock.release();
        Log.d(TAG, "Releasing communication locks");
        ControllerConnection.getInstance().firmwareUpdating.set(false);
        ControllerConnection.getInstance().pauseCommunication.set(false);
        alertDialog.dismiss();
        listener.onFinished();
    }

    @Override
    protected void onCancelled() {
        wakeLock.release();
        ControllerConnection.getInstance().firmwareUpdating.set(false);
        ControllerConnection.getInstance().pauseCommunication.set(false);
        alertDialog.dismiss();
        unlockScreenOrientation((Activity) uiContext);
        // Failure is reported only by a toast; the listener is not called on this path.
        Toast.makeText(uiContext, Language.getInstacnce().getlang("connection_fail"), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
         progressbarText.setText(values[0] + "%");
         progressbar.setProgress(values[0]);
        // 100 is published only from the finally block, so this switches to the after-update title
        // and unlocks orientation at the start of the 70-second wait.
        if(values[0]==100){
            tvDialogueSplashTitle.setText(Language.getInstacnce().getlang("lng_afterUpdate"));
            unlockScreenOrientation((Activity) uiContext);

        }
  }

    void showDialog() {
          }

    /**
     * Sends one raw set request with the controller password and retries by recursion on any
     * exception, including a nonzero status code. With maxRetries 5 and currentTries 0 it makes
     * attempts 0 to 4, and the fifth recursive call throws. That throw is outside the try and the
     * recursive call sits in a catch, so it propagates to the caller instead of being caught
     * again.
     */
    private void setValueStringRaw(String name, byte[] value, int maxRetries, int currentTries) throws IOException, ParseException {
        if (currentTries >= maxRetries) {
            throw new IOException("Reached max number of retries");
        }
        try {
            Thread.sleep(1);

            ControllerRequestImpl cr = new ControllerRequestImpl();
            cr.setSetRequestRaw(ControllerConnection.getInstance().getController().getPassword(), name, value);
            if (ControllerConnection.getInstance()
                    .getClient().sendRequest(localIp, controllerIp, cr, Constants.getAppId(), ControllerConnection.getInstance().getControllerSerial(), " ", ControllerConnection.getInstance().connectedOnAppRelay()).getStatusCode() != 0) {
                throw new IOException("Bad status code");
            }
        } catch (Exception e) {
            currentTries++;
            setValueStringRaw(name, value, maxRetries, currentTries);
        }
    }
    /**
     * Pins the activity to the orientation it currently shows. Landscape configuration at rotation
     * 0 or 180, or portrait at 90 or 270, means the device's natural position is landscape.
     */
    public static void lockScreenOrientation(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Configuration configuration = activity.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();

        // Search for the natural position of the device
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) ||
                configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
                        (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)) {
            // Natural position is Landscape
            switch (rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
            }
        } else {
            // Natural position is Portrait
            switch (rotation) {
                // A portrait-natural phone at rotation 90 gets LANDSCAPE here; a landscape-natural
                // tablet at rotation 90 shows portrait and takes the first branch, getting
                // REVERSE_PORTRAIT.
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
            }
        }
    }
    /**
     * Returns orientation control to the system; called when 100% arrives or on cancel.
     */
    public static void unlockScreenOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Called on the main thread only after a push that finished without cancellation.
     */
    public interface PushAppTaskListener {
        void onFinished();
    }
}
