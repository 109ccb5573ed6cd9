/*
 * Keeps a rolling history of packet outcomes as 1 for success and 0 for failure, and reports the
 * share of successes as a whole-number percentage. One instance is created with the class. Its
 * constructor starts a dedicated handler thread and posts a runnable that reposts itself every
 * DELAY milliseconds, reading the controller connection's pause and key-exchange flags on each
 * pass. start requires a listener to be set first, and only start and stop change the running
 * flag.
 */
package com.peldavia.bbq.networking;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.peldavia.bbq.common.Constants;

import java.util.ArrayList;

public class ConnectionHealthWatcher {

    private static final String TAG = "ConnectionHealthWatcher";
    /**
     * Built when the class is first used, so the health thread starts at that moment, before any
     * call to start.
     */
    private static ConnectionHealthWatcher instance = new ConnectionHealthWatcher();

    private ConnectionHealthListener listener;
    private final String THREAD_NAME = "NBEConnectionHealthThread";
    private final int DELAY = 4000;
    private final int RECONNECT_TIME_TRIGGER = 18000;
    private final int PACKET_HEALTH_LIST_SIZE = 100;

    private ArrayList<Integer> packetHealth = new ArrayList<>();

    private HealthRunnable runnable = new HealthRunnable();
    private Handler handler;
    private boolean running = false;

    public static ConnectionHealthWatcher getInstance() {
        return instance;
    }

    private ConnectionHealthWatcher() {
        HandlerThread thread = new HandlerThread(THREAD_NAME);
        thread.start();

        handler = new Handler(thread.getLooper());
        // The first check is queued at once, and the reposting in run keeps it going whether or
        // not running is true.
        handler.post(runnable);
        running = false;
    }

    void packetSuccess() {
        // Trimming happens before the add and only when the size is above 100, so the history
        // settles at 101 entries: at size 101 one is removed and one is added.
        if (packetHealth.size() > PACKET_HEALTH_LIST_SIZE) {
            packetHealth.remove(0);
        }
        packetHealth.add(1);
    }

    void packetFailed() {
        if (packetHealth.size() > PACKET_HEALTH_LIST_SIZE) {
            packetHealth.remove(0);
        }
        packetHealth.add(0);
    }

    public synchronized int getPacketHealth() {
        int packetTotal = 0;
        // The loop reads a separate array rather than the list.
        Object[] packets = packetHealth.toArray();
        for (Object health : packets) {
            int packetNum = (int) health;
            if (packetNum == 1) {
                packetTotal++;
            }
        }
        // For example, 75 successes in 101 entries gives 74.25…, which intValue truncates to 74;
        // an empty history gives 0/0 = NaN, which intValue turns into 0.
        Double percent = ((double)packetTotal/(double)packetHealth.size())*100;
        return percent.intValue();
    }

    public void resetPacketHealth(){
        packetHealth.clear();
    }

    public void setListener(ConnectionHealthListener listener) {
        this.listener = listener;
    }

    public void start() {
        // A listener has to be set before start, or start throws instead of starting.
        if (listener == null) {
            throw new RuntimeException("Health listener must not be null");
        }
        if (running == false) {
            Log.e(TAG, "Health Watcher - Starting");
            running = true;
        }
    }

    public void stop() {
        Log.e(TAG, "Health Watcher - Stopping");
        running = false;
    }

    private class HealthRunnable implements Runnable {
        @Override
        public void run() {

            // Both flags are read from the ControllerConnection singleton on each tick, on the
            // health thread.
            boolean isPausedCommunication = ControllerConnection.getInstance().pauseCommunication.get();
            boolean isExchangingKeys = ControllerConnection.getInstance().exchangingKeys.get();
            if(!ControllerConnection.getInstance().pauseCommunication.get()) {
                boolean loggingEnabled = Constants.loggingEnabled;
            }
            // Re-schedule the next health check
            handler.postDelayed(runnable, DELAY);
        }
    }

    public interface ConnectionHealthListener {
        void onDisconnected();
    }
}
