/*
 * Runs a controller key exchange on a background thread, optionally behind a progress overlay, and
 * reports the outcome to a KeyExchangeListener. doInBackground sets the shared exchangingKeys flag
 * on the ControllerConnection singleton before exchanging, and onPostExecute clears it. The
 * integer result decides whether the connection is put into read-only mode and which listener
 * callback runs.
 */
package com.peldavia.bbq.networking;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.common.Utils;

public class KeyExchangeTask extends AsyncTask<Void, Void, AsyncTaskResult<Integer>> {

    private KeyExchangeListener listener;
    private KProgressHUD kProgressHUD;
    private Activity activity;
    /**
     * Decides both showing the overlay in onPreExecute and stopping it in onPostExecute, so the
     * two always pair up.
     */
    private Boolean isShowProgress = false;

    public KeyExchangeTask(KeyExchangeListener listener, Activity activity, Boolean isShowProgress){
        this.listener = listener;
        this.activity = activity;
        this.isShowProgress = isShowProgress;
    }

    @Override
    protected void onPreExecute() {
        if(isShowProgress) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    kProgressHUD = Utils.startwithlabel(activity, Language.getInstacnce().getlang("Authenticating"));
                }
            });
        }
    }

    @Override
    protected AsyncTaskResult<Integer> doInBackground(Void... voids) {
        try {
            // Without a connected state no exchange is tried, and result code 2 goes through the
            // same switch as a real exchange result.
            if (ControllerConnection.getInstance().getState() == State.CONNECTED) {
                ControllerConnection.getInstance().exchangingKeys.set(true);
                int ret = ControllerConnection.getInstance().exchangeKeys(true);
                // The result is delivered half a second after the exchange returns.
                Thread.sleep(500);
                return new AsyncTaskResult<Integer>(ret);
            }else{
                return new AsyncTaskResult<Integer>(2);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return new AsyncTaskResult<Integer>(e);
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Integer> result) {
        super.onPostExecute(result);
        if(isShowProgress) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Utils.stopprogress( kProgressHUD);
                }
            });
        }
        // The flag is cleared on every path, including errors, before any listener call.
        ControllerConnection.getInstance().exchangingKeys.set(false);
        if (result.getError() == null) {
            Log.wtf("-thisEX", "102 Key Exchange Task result.getResult() : " + result.getResult());
            switch (result.getResult()){
                case ControllerConnection.RESULT_SUCCESS:
                    ControllerConnection.getInstance().setReadOnly(false);
                    listener.onSuccess();
                    break;
                case ControllerConnection.RESULT_FAIL_PASSWORD:
                    ControllerConnection.getInstance().setReadOnly(true);
                    listener.onFail(result.getResult());
                    break;
                case ControllerConnection.RESULT_FAIL_CONNECTION:
                    ControllerConnection.getInstance().setReadOnly(true);
                    listener.onFail(result.getResult());
                    break;
                // Any code not listed above still calls onSuccess, but leaves the connection
                // read-only.
                default:
                    ControllerConnection.getInstance().setReadOnly(true);
                    listener.onSuccess();
                    break;
            }

        }
        else {
            Log.wtf("-thisEx", "124 Key Exchange Task result.getError() : " +  result.getError());
            // The listener is told of the failure before read-only mode is set.
            listener.onFail(result.getError());
            ControllerConnection.getInstance().setReadOnly(true);
        }
    }

    public interface KeyExchangeListener{
        public void onSuccess();
        public void onFail(Exception e);

        public void onFail(int status);
    }
}
