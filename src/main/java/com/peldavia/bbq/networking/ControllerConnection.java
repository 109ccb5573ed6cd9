/*
 * Keeps one app-wide link to a single controller. It stores the selected Controller, tracks the
 * connection State, and turns read, set, min/max, discovery and F11 calls into ControllerRequest
 * objects that go out through one shared ControllerClient. Each working request resolves the
 * phone's own address and the controller's address, fills the request, and passes along the app
 * id, the serial, an encryption mode, and whether the controller is reached through an app relay.
 * Key exchange is built on requestRead and requestSet. setState starts and stops the shared
 * ConnectionHealthWatcher, and that watcher's disconnect callback comes back into setState.
 */
package com.peldavia.bbq.networking;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Constants;
import com.peldavia.bbq.common.IControllerDataModel;
import com.peldavia.bbq.common.Utils;
import com.peldavia.bbq.models.Controller;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ControllerConnection implements IControllerConnection, ConnectionHealthWatcher.ConnectionHealthListener {
    /**
     * Result codes that exchangeKeys returns: 0 on success, 1 when the controller rejects the new
     * XTEA key, 2 when the RSA key cannot be read.
     */
    public static final int RESULT_FAIL_CONNECTION = 2;
    public static final int RESULT_FAIL_PASSWORD = 1;
    public static final int RESULT_SUCCESS = 0;
    private static final String TAG = "-thisCC";
    /**
     * Created lazily by getInstance. The constructor is private, so this field is the only way to
     * reach the connection.
     */
    private static ControllerConnection instance = null;
    /**
     * Holds the last identifier-to-value map built by requestF11Identified, or null until that
     * method first succeeds.
     */
    Map<String, String> frontdata;
    public boolean controllerHasInternet = false;
    public AtomicBoolean pauseCommunication = new AtomicBoolean(false);
    public AtomicBoolean firmwareUpdating = new AtomicBoolean(false);
    public AtomicBoolean exchangingKeys = new AtomicBoolean(false);
    private Controller controller;
    private ConnectionHealthWatcher healthWatcher;
    /**
     * Starts as DISCONNECTED and changes only through setState.
     */
    private State state = State.DISCONNECTED;
    private ControllerClient client;
    /**
     * When false, requestSet sends every request unencrypted and exchangeKeys returns success
     * straight away without touching any keys.
     */
    private AtomicBoolean EnableEncryption = new AtomicBoolean(true);
    private AtomicBoolean readOnly = new AtomicBoolean(false);
    private AtomicBoolean isReconnecting = new AtomicBoolean(false);
    private HandlerThread reconnectThread;
    private Handler reconnectHandler;


    private ControllerConnection() {
        client = new ControllerClient();
        Log.wtf(TAG, "Setting disconnected from ControllerConnection Constructor");
    }

    public static ControllerConnection getInstance() {
        if (instance == null) {
            instance = new ControllerConnection();
        }
        return instance;
    }

    @Override
    public void setControllerConnection(Context context, Controller controller) {
    }

    private void clearController() {
    }

    public String createAppId(Context context) {
        return "";
    }

    public Controller getController() {
        return controller;
    }

    /**
     * Needs setState(CONNECTED) to have run at least once, because that is the only place
     * healthWatcher is assigned.
     */
    public void startHealthWatcher() {
        healthWatcher.start();
    }

    public void stopHealthWatcher() {
        if (healthWatcher != null) {
            healthWatcher.stop();
        }
    }

    @Override
    public void disconnect() {
    }

    public void setController(Controller controller) {
        Log.wtf(TAG, "Setting controller IP: " + controller.getIp());
        this.controller = controller;
    }

    public State getState() {
        return state;
    }

    /**
     * Runs the side effects before storing the new state. CONNECTED fetches the shared watcher the
     * first time, registers this object as its listener and starts it. DISCONNECTED stops the
     * watcher if one exists. CONNECTING only logs.
     */
    public synchronized void setState(State state) {
        switch (state) {
            case CONNECTING:
                Log.i(TAG, "Setting State: Connecting");
                break;
            case CONNECTED:
                Log.i(TAG, "Setting State: Connected");
                if (healthWatcher == null) {
                    healthWatcher = ConnectionHealthWatcher.getInstance();
                    healthWatcher.setListener(this);
                }
                healthWatcher.start();
                break;
            case DISCONNECTED:
                Log.i(TAG, "Setting State: Disconnected");
                if (healthWatcher != null) {
                    healthWatcher.stop();
                }
                break;

        }

        this.state = state;
    }

    /**
     * Needs a controller to have been set through setController.
     */
    public int getControllerType() {
        return getController().getType();
    }

    public boolean isEnableEncryption() {
        return EnableEncryption.get();
    }

    public void setEnableEncryption(boolean enableEncryption) {
        this.EnableEncryption.set(enableEncryption);
    }

    public ControllerClient getClient() {
        return client;
    }

    /**
     * Returns the serial with its leading zeroes removed by Utils. Falls back to "000000" when
     * there is no controller or no serial.
     */
    public String getControllerSerial() {
        if (controller == null) {
            return "000000";
        }
        return controller.getSerial() != null ? Utils.removePrefixedZeroes(controller.getSerial()) : "000000";
    }

    public String getControllerIp() {
        if (controller != null) {
            return controller.getIp();
        }
        return "";
    }


    @Override
    public Map<String, String> getOutputMappings() throws ParseException, IOException {
        return null;
    }

    @Override
    public List<Integer> requestInfo() throws ParseException, IOException {
        return null;
    }

    /**
     * Defaults to the XTEA mode marker "-" from ControllerRequest.
     */
    @Override
    public boolean requestSet(String id, String value) throws ParseException, IOException {
        return requestSet(id, value, "-");
    }

    /**
     * Succeeds only when a response arrives with status code 0. Returns false when there is no
     * controller, no response, or a non-zero status. Lookup and I/O exceptions are passed to the
     * caller.
     */
    @Override
    public boolean requestSet(String id, String value, String encryption) throws ParseException, IOException {

        Log.wtf(TAG, "1538 RequestSet called Key : " + id);
        ControllerRequest request = new ControllerRequestImpl();
        ControllerResponse response;

        // The local address is resolved before the controller check, so a lookup failure throws
        // even when no controller is set.
        InetAddress currentIpAddress = InetAddress.getByName(Utils.getIPAddress(true));

        if (controller == null) {
            return false;
        }
        Log.wtf(TAG, "1538 RequestSet controller : " + controller);
        InetAddress controllerIp = ControllerClient.resolveController(controller.getIp());
        Log.wtf(TAG, "1538 RequestSet controllerIp: " + controllerIp);
        Log.wtf(TAG, "1538 RequestSet Constants.getAppId() : " + Constants.getAppId());
        Log.wtf(TAG, "1538 RequestSet controller.getSerial(): " + controller.getSerial());
        Log.wtf(TAG, "1538 RequestSet connectedOnAppRelay(): " + connectedOnAppRelay());

        request.setSetRequest(controller.getPassword(), id, value);

        // The caller's mode is overridden when encryption is off. For example, a call with "*"
        // becomes " ", the no-encryption marker.
        String encryptionMode = encryption;
        if (!this.isEnableEncryption()) {
            encryptionMode = ControllerRequest.ENCRYPTIONMODE_DONT_ENCRYPT;
        }
        Log.wtf(TAG, "1538 RequestSet encryption: " + encryptionMode);

        response = client.sendRequest(
                currentIpAddress,
                controllerIp,
                request,
                Constants.getAppId(),
                controller.getSerial(),
                encryptionMode,
                connectedOnAppRelay());

        if (response == null) {
            Log.wtf(TAG, "1538 RequestSet RESP NULL ");
            return false;
        }

        Log.wtf(TAG, "1538 RequestSet RESP " + response.getStatusCode());
        if (response.getStatusCode() != 0) {
            return false;
        }
        return true;
    }

    @Override
    public String requestGraph(String key) throws ParseException, IOException {
        return null;
    }

    /**
     * Sends a read with the controller's password and the " " encryption mode, and returns the
     * response's read values. Returns null when there is no controller or no response. An
     * UnknownHostException is caught and logged and also gives null. Other I/O errors reach the
     * caller.
     */
    @Override
    public Map<String, String> requestRead(String key) throws ParseException, IOException {
        ControllerRequest request = new ControllerRequestImpl();
        try {
            InetAddress currentIpAddress = InetAddress.getByName(Utils.getIPAddress(true));
            if (controller == null) {
                return null;
            }
            InetAddress controllerIp = ControllerClient.resolveController(controller.getIp());


            Log.wtf("-thisEx", "1598 requestRead key " + key);
            request.setReadRequest(controller.getPassword(), key);

            Log.wtf("-thisEx", "1598 requestRead current sender ip " + currentIpAddress);
            Log.wtf("-thisEx", "1598 requestRead current Controller ip : " + controllerIp);
            Log.wtf("-thisEx", "1598 requestRead is apprelay : " + connectedOnAppRelay());
            Log.wtf("-thisEx", "1598 requestRead is Constants.getAppId() : " + Constants.getAppId());
            Log.wtf("-thisEx", "1598 requestRead is controller.getSerial() : " + controller.getSerial());
            ControllerResponse response = client.sendRequest(
                    currentIpAddress,
                    controllerIp,
                    request,
                    Constants.getAppId(),
                    controller.getSerial(),
                    " ",
                    connectedOnAppRelay());

            if (response == null) {
                Log.wtf("-thisEx", "1598 requestRead resp null : ");
                return null;
            }
            Log.wtf("-thisEx", "1598 requestRead resp not null : " + response.getStatusCode());
            return response.getReadValues();
        } catch (UnknownHostException e) {
            Log.wtf("-thisEx", "1598 requestRead UnknownHostException : " + e.getMessage());

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an F11 request with a fixed password and the key "*". Returns the response's F11
     * values in positional order, or null when there is no controller or no response.
     */
    @Override
    public String[] readF11() throws ParseException, IOException {
        ControllerRequest request = new ControllerRequestImpl();
        InetAddress currentIpAddress = InetAddress.getByName(Utils.getIPAddress(true));
        if (controller == null) {
            return null;
        }
        InetAddress controllerIp = ControllerClient.resolveController(controller.getIp());
        Log.wtf("current sender ip", currentIpAddress + "");
        Log.wtf("current Controller ip", controllerIp + "");
        Log.wtf("is apprelay", connectedOnAppRelay() + "");
        request.setF11Request("0000000000", "*");
        ControllerResponse response = client.sendRequest(
                currentIpAddress,
                controllerIp,
                request,
                Constants.getAppId(),
                controller.getSerial(),
                " ",
                connectedOnAppRelay());

        if (response == null)
            return null;

        String[] toReturn = response.getF11Values();
        return toReturn;
    }

    /**
     * Pairs each F11 value by position with IControllerDataModel.f11Identifiers. The shorter array
     * sets the count, so 10 values against 8 identifiers give 8 entries. If an identifier appears
     * twice, the later value replaces the earlier one.
     */
    @Override
    public Map<String, String> requestF11Identified() throws ParseException, IOException {
        String[] F11Values = readF11();
        if (F11Values == null) return null;

        String[] identifiers = IControllerDataModel.f11Identifiers;
        Log.wtf("-this", "F11 1692 identifiers Size : " + identifiers.length);
        int smallsize = F11Values.length < identifiers.length ? F11Values.length : identifiers.length;
        Map<String, String> idAndValueJoin = new HashMap<String, String>();
        for (int i = 0; i < smallsize; i++) {
            String value = F11Values[i];
            if (identifiers[i] == "wifi.router") {
                // replace the 0x10 separator with commas
                value = value.replace((char) 16, ',');
            }
            idAndValueJoin.put(identifiers[i], value);
        }
        Log.wtf("-thiss", "idAndValueJoin F11 recieved: " + idAndValueJoin);
        // Caches the map so that getFrontdata returns the latest F11 snapshot.
        setFrontdata(idAndValueJoin);
        return idAndValueJoin;
    }

    @Override
    public Map<String, String> requestOperation(String key) throws ParseException, IOException {
        return null;
    }

    /**
     * Works like requestRead, but sends a fixed password instead of the controller's and returns
     * the response's min/max map.
     */
    @Override
    public Map<String, String> requestMinMax(String key) throws ParseException, IOException {
        ControllerRequest request = new ControllerRequestImpl();

        try {
            InetAddress currentIpAddress = InetAddress.getByName(Utils.getIPAddress(true));
            if (controller == null) {
                return null;
            }
            InetAddress controllerIp = ControllerClient.resolveController(controller.getIp());
            request.setMinMaxRequest(/*password=*/"0000000000", key);
            ControllerResponse response = client.sendRequest(
                    currentIpAddress,
                    controllerIp,
                    request,
                    Constants.getAppId(),
                    controller.getSerial(),
                    " ",
                    connectedOnAppRelay());
            if (response == null) {
                return null;
            }
            return response.getMinMaxValues();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a five-slot array with "nothing" in slot 0 when there is no controller or no
     * response. Otherwise it returns the array the response supplies.
     */
    @Override
    public String[] requestDiscovery() throws ParseException, IOException {
        ControllerRequest request = new ControllerRequestImpl();
        InetAddress currentIpAddress = InetAddress.getByName(Utils.getIPAddress(true));
        String toReturn[] = new String[5];

        if (controller != null) {
            InetAddress controllerIp = ControllerClient.resolveController(controller.getIp());
            String appId = Constants.getAppId();
            // When the stored IP is the broadcast address, a fixed all-zero app id is sent in
            // place of the stored one.
            if (controller.getIp().equalsIgnoreCase("255.255.255.255")) {
                appId = "000000000000";
            }
            request.setDiscoveryRequest("0000000000");
            ControllerResponse response = client.sendRequest(
                    currentIpAddress,
                    controllerIp,
                    request,
                    appId,
                    controller.getSerial(),
                    " ",
                    connectedOnAppRelay());
            if (response == null) {
                toReturn[0] = "nothing";
            } else {
                toReturn = response.getDiscoveryValues();
            }
        } else {
            toReturn[0] = "nothing";
        }
        return toReturn;

    }

    @Override
    public Map<String, String> requestAdvanced(String key) throws ParseException, IOException {
        return null;
    }

    @Override
    public Map<String, String> requestConsumption(String key) throws ParseException, IOException {
        return null;
    }

    /**
     * Called by ConnectionHealthWatcher. It goes through setState so the watcher is stopped along
     * with the state change.
     */
    @Override
    public void onDisconnected() {
        Log.wtf(TAG, "Setting disconnected from onDisconnected");
        setState(State.DISCONNECTED);
    }

    /**
     * Returns RESULT_SUCCESS right away when encryption is disabled. Otherwise it loads the
     * controller's RSA public key and, if asked, sets up an XTEA key: first the stored one, then a
     * new one.
     */
    @Override
    public int exchangeKeys(boolean getXteaKey) throws Exception {
        if (!this.isEnableEncryption())
            return RESULT_SUCCESS;

        //Read RSA
        String rsaKey = "";

        Log.wtf("-thisEx", "ControllerConnection 1816 KEY - Reading RSA");
        try {
            // The key is read under "misc.rsa_key" and taken from the "rsa_key" entry of the
            // result. A null map counts as a connection failure.
            Map<String, String> rsaValues = this.requestRead("misc.rsa_key");
            if (rsaValues == null)
                return RESULT_FAIL_CONNECTION;
            rsaKey = rsaValues.get("rsa_key");
        } catch (ParseException | IOException e) {
            e.printStackTrace();
            Log.wtf("-thisEx", "ControllerConnection 1822 KEY - Reading RSA Error", e);
            return RESULT_FAIL_CONNECTION;
        }
        Log.wtf("-thisEx", "ControllerConnection 1825 KEY - RSA: " + rsaKey);

        RSAHelper rsa = new RSAHelper();
        rsa.loadPubKey(rsaKey);

        if (!getXteaKey)
            return RESULT_SUCCESS;

        // The stored XTEA key is tried first by installing it and sending a set of "wifi.alive".
        // If the controller accepts it, no new key is made. An empty stored key skips this probe,
        // and exceptions here are only logged before falling through to a new key.
        String oldKey = MyApplication.getSharedPreferences().getXTEAKey();
        if (!oldKey.equals(""))
            try {
                XTEAHelper.setKey(oldKey);
                if (this.requestSet("wifi.alive", " ")) {
                    return RESULT_SUCCESS;
                }
            } catch (ParseException | IOException e) {
                Log.wtf("-thisEx", "KEY - Error when checking old key: " + e.getMessage());
            }
        Log.wtf("-thisEx", "KEY - Old key failed");


        //Get new XTEA key, set with encryption
        String newKey = XTEAHelper.loadKey();
        try {
            // The new key is sent in RSA mode. If the controller refuses it, the old key is put
            // back both in XTEAHelper and in preferences before returning RESULT_FAIL_PASSWORD.
            if (!this.requestSet(XTEAHelper.XTEA_SETUP_VALUE, newKey, ControllerRequest.ENCRYPTIONMODE_RSA)) {
                //Restore previous key
                XTEAHelper.setKey(oldKey);
                MyApplication.getSharedPreferences().setXTEAKey(oldKey);
                return RESULT_FAIL_PASSWORD;
            }
            Log.wtf("-thisEx", "1858 KEY - New key set");
        } catch (ParseException | IOException e) {
            e.printStackTrace();
            Log.wtf("-thisEx", "KEY - Reading XTEA", e);
            return RESULT_FAIL_PASSWORD;
        }

        //Save new Key
        MyApplication.getSharedPreferences().setXTEAKey(newKey);

        return RESULT_SUCCESS;
    }


    public boolean startReconnect() {
        return true;
    }

    public Map<String, String> getFrontdata() {
        return frontdata;
    }

    public void setFrontdata(Map<String, String> frontdata) {
        this.frontdata = frontdata;
    }

    /**
     * True when the controller's IP string contains "apprelay". Needs a non-null controller, and
     * every request method calls it only after its own null check.
     */
    @Override
    public boolean connectedOnAppRelay() {
        if (controller.getIp().contains("apprelay"))
            return true;
        return false;
    }

    /**
     * Read-only flag, kept in an AtomicBoolean so any thread can read or set it.
     */
    public boolean getReadOnly() {
        return readOnly.get();
    }

    public void setReadOnly(final boolean value) {
        readOnly.set(value);

    }
}
