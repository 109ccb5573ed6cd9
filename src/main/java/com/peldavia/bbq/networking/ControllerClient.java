/*
 * Sends one UDP request to a controller and waits for the reply that carries the matching sequence
 * number, trying up to three times with socket timeouts taken from one of several tables. The
 * public sendRequest picks a timeout table and advances a 0-99 sequence number. Before each
 * attempt it calls checkAndSendRequest, which may bind the process to the controller's Wi-Fi, and
 * waits briefly on readyToSend. Each attempt goes to the private sendRequest, which opens a fresh
 * socket on CLIENT_PORT, sends the request and reads packets until one carries the right sequence
 * number. Bind conflicts move CLIENT_PORT and retry, and timeouts return to the retry loop, which
 * also requests the Wi-Fi network. The static counters add up outcomes across every instance.
 */
package com.peldavia.bbq.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Constants;
import com.peldavia.bbq.common.Logs;
import com.peldavia.bbq.common.TimeUtils;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends UDP requests to the controller and collects its responses.
 */
public class ControllerClient {
    /**
     * These counters are static, so they add up across all clients. totalcount rises in the
     * seven-argument sendRequest, the next three by which attempt index (0, 1 or 2) got a reply,
     * and timeoutoverall when every attempt failed.
     */
    public static int totalcount = 0;
    public static int totalPacketsSend = 0;
    public static int getResponseIn2500 = 0;
    public static int getResponseIn1200 = 0;
    public static int responseIn800 = 0;
    public static int responseGotSuccessfully = 0;
    public static int timeoutoverall = 0;
    /**
     * Size of the single receive buffer; a longer datagram is truncated by the socket.
     */
    public static final int BUFFER_SIZE = 1500;
    /**
     * Destination port for requests sent through the app relay; direct requests use
     * CONTROLLER_PORT_WIFI instead.
     */
    public static final int CONTROLLER_PORT = 8484;
    public static int CONTROLLER_PORT_WIFI = 8483;
    /**
     * Local port each attempt binds to. It is also written into the request as the reply port, and
     * bind conflicts move it upward.
     */
    public static int CLIENT_PORT = 1901;
    public static int APP_RELAY_RECIEVE_PORT = 1901;
    private static final String TAG = "ControllerClient";
    /**
     * Each table holds one socket timeout in milliseconds per attempt, so a call makes at most
     * three attempts. The table is chosen per call from the encryption mode, whether the
     * destination lies outside the sender's /16, and whether the function is a set.
     */
    private final int[] lanTimeouts = {1500, 1500, 2000};
    private final int[] wanTimeouts = {800, 2000, 2500};
    private final int[] setLanTimeouts = {800, 1200, 2000};
    private final int[] setWanTimeouts = {800, 1200, 2500};
    private final int[] setRSALanTimeouts = {3500, 4000, 5000};
    /**
     * Last destination seen; wan is recomputed only when the destination changes, so repeated
     * calls to one controller reuse the cached result.
     */
    private InetAddress oldControllerAddress;
    /**
     * Counts consecutive bind conflicts and is reset to zero after an exchange completes without
     * one.
     */
    int portChangeRetries = 0;
    private boolean wan = false;
    /**
     * Wi-Fi request filed by the failure path. It is volatile because the network callback clears
     * it on another thread, and a non-null value means a request is still outstanding, so no
     * second one is filed.
     */
    private volatile ConnectivityManager.NetworkCallback wifiCallback;
    /**
     * Cleared before each attempt and set by checkAndSendRequest, either at once or from a network
     * callback thread.
     */
    public AtomicBoolean readyToSend = new AtomicBoolean(false);

    public static void setControllerPortWifi(int pCONTROLLER_PORT) {
        CONTROLLER_PORT_WIFI = pCONTROLLER_PORT;
    }

    /**
     * Resolves a controller address: the access point, the discovery broadcast or an app relay
     * host. The system property bbq.controller.host, when set, replaces every one of them (e.g.
     * 127.0.0.1 for the stand-in in stubs/); the relay port still follows the host name.
     */
    public static InetAddress resolveController(String host) throws UnknownHostException {
        return InetAddress.getByName(System.getProperty("bbq.controller.host", host));
    }

    /**
     * Example: a bind conflict at 65530 plus a random step of 9 gives 65539, which exceeds the
     * highest UDP port and so falls back to 1901.
     */
    public static void setClientPort(int port) {
        //if port is too big lets rather reset to 1901
        if (port > 65535)
            CLIENT_PORT = 1901;
        else
            CLIENT_PORT = port;
    }

    /**
     * Advanced once per public call, not per retry, so every attempt of one request shares a
     * number and a late reply to an earlier attempt still matches.
     */
    private int sequenceNumber = 0;
    /**
     * Reused by every receive; the synchronized methods keep two calls on the same instance from
     * filling it at once.
     */
    private byte[] receiveData = new byte[BUFFER_SIZE];

    /**
     * Counts the call in totalcount and asks for one response.
     */
    public synchronized ControllerResponse sendRequest(InetAddress senderAddr, InetAddress destinationAddr, ControllerRequest request, String appId, String secretKey, String encryptionMode, boolean apprelay) throws IOException, ParseException {
        totalcount++;
        return sendRequest(senderAddr, destinationAddr, request, appId, secretKey, encryptionMode, apprelay, 1);

    }

    public synchronized ControllerResponse sendRequest(InetAddress senderAddr, InetAddress destinationAddr, ControllerRequest request, String appId, String secretKey, String encryptionMode, boolean apprelay, int responseNum) throws IOException, ParseException {
        try {
            ControllerResponse resp = null;
            int[] timeOuts;

            // compareIp throws, for example, when the sender is IPv6 and the mask has only four
            // bytes; the destination is then treated as LAN.
            if (oldControllerAddress == null || !oldControllerAddress.equals(destinationAddr)) {
                oldControllerAddress = destinationAddr;
                try {
                    wan = !compareIp(senderAddr, destinationAddr, "255.255.0.0");
                } catch (Exception e) {
                    wan = false;
                }
            }

            // A "*" encryption mode takes the longest table whatever the network or function,
            // overriding the wan choice.
            if (encryptionMode.equals("*")) {
                timeOuts = setRSALanTimeouts;
            } else if (wan) {
                if (request.getFunctionId() == ControllerRequest.FUNCTION_SET) {
                    timeOuts = setWanTimeouts;
                } else {
                    timeOuts = wanTimeouts;
                }
            } else {
                if (request.getFunctionId() == ControllerRequest.FUNCTION_SET) {
                    timeOuts = setLanTimeouts;
                } else {
                    timeOuts = lanTimeouts;
                }
            }

            //SequenceNumber runs from 0-99
            sequenceNumber++;
            // The number starts from 0, so the first request uses 1. After 99 it wraps to 0, which
            // keeps it to the two digits readSequenceNumber parses.
            if (sequenceNumber > 99) {
                sequenceNumber = 0;
            }

            for (int i = 0; i < timeOuts.length; i++) {
                try {
                    // Cleared first so that a flag left true by an earlier call cannot skip the
                    // wait.
                    readyToSend.set(false);

                    checkAndSendRequest();

                    // wait up to 40 x 20 ms for the network to become ready
                    int waitIterator = 0;
                    // Caps the wait at about 800 ms; if the flag never rises, the attempt is sent
                    // anyway. wait releases this object's monitor, so other synchronized calls on
                    // the instance can run in the meantime.
                    while (waitIterator++ < 40 && !readyToSend.get()) {
                        wait(20);
                    }

                    // A SocketTimeoutException from this call is an IOException, so it lands in
                    // the catch below and the loop moves on to the next, longer timeout.
                    resp = sendRequest(senderAddr, destinationAddr, request, appId, secretKey, encryptionMode, timeOuts[i], sequenceNumber, apprelay, responseNum);

                    ConnectionHealthWatcher.getInstance().packetSuccess();
                    // Counts by attempt index, not by the timeout value actually used from the
                    // chosen table.
                    if (i == 0) {
                        responseIn800++;
                    } else if (i == 1) {
                        getResponseIn1200++;
                    } else if (i == 2) {
                        getResponseIn2500++;
                    }
                    break;
                } catch (IOException ex) {
                    // Each failed attempt, whether a timeout or another I/O error, is reported and
                    // logged, and the loop then continues with the next timeout.
                    ConnectionHealthWatcher.getInstance().packetFailed();
                    Logs.getInstance().createLog("Packet send time with exception: " + Constants.measureTimeSinceLastTimeStamp() + " ms -- " + ex.toString(), TimeUtils.getNow());
                    ex.printStackTrace();

                    // Requests the Wi-Fi network and, once it is available,
                    // resets the process binding to the default network.

                    ConnectivityManager manager = (ConnectivityManager)MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

                    // The field is assigned inside the argument, so only one Wi-Fi request is
                    // outstanding at a time. When Wi-Fi becomes available, the callback clears the
                    // field, unregisters itself and removes any process-wide network binding, so
                    // later sockets use the default network.
                    if (wifiCallback == null) manager.requestNetwork(builder.build(), wifiCallback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            wifiCallback = null;

                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                                manager.unregisterNetworkCallback(this);

                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    manager.bindProcessToNetwork(null);
                                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    ConnectivityManager.setProcessDefaultNetwork(null);
                            }
                        }
                    });
                }
            }

            // Null here means every attempt failed; the caller gets null rather than an exception.
            if (resp == null) {
                timeoutoverall++;
            }
            return resp;
        } catch (Exception ex) {
            // Any other exception, such as a ParseException or a runtime error in the retry path,
            // is logged, counted as a failure and rethrown wrapped in an IOException.
            Logs.getInstance().createLog("An error happened in the communication layer: " + ex.toString(), TimeUtils.getNow());
            ConnectionHealthWatcher.getInstance().packetFailed();
            ex.printStackTrace();
            throw new IOException(ex);
        }
    }


    /*
     * @param senderAddr the address of the sending device
     * @param destinationAddr the address to which the packet is sent
     * @param request the ControllerRequest to get parsed to binary form and sent
     * @param appid the appid of the sending device
     * @param secretKey the serial of the controller
     * @param encryptionMode the method of encryption
     * @param timeout how long to wait for a packet to return
     * @param sequenceNumber the current sequence number of the client
     * @param apprelay should this message be tunneled through the appRelay
     * @param responseNum the expected number of responses, passed on when the request is resent
     * @return the ControllerResponse received
     */

    private synchronized ControllerResponse sendRequest(InetAddress senderAddr, InetAddress destinationAddr, ControllerRequest request, String appid, String secretKey, String encryptionMode, int timeout, int sequenceNumber, boolean apprelay, int responseNum) throws IOException, ParseException {
        // Pads the serial to six characters; the padded value is both what the request carries and
        // what discovery replies are compared against.
        secretKey = sanitizeSerial(secretKey);
        Log.e("port to send data", String.valueOf(apprelay ? CONTROLLER_PORT : CONTROLLER_PORT_WIFI));
        Logs.getInstance().createLog(":Using port " + String.valueOf(apprelay ? CONTROLLER_PORT : CONTROLLER_PORT_WIFI), TimeUtils.getNow());

        // Relay traffic goes to the fixed CONTROLLER_PORT, and direct traffic goes to the settable
        // Wi-Fi port.
        int port = apprelay ? CONTROLLER_PORT : CONTROLLER_PORT_WIFI;
        InetSocketAddress destinationSocketAddr = new InetSocketAddress(destinationAddr, port);

        DatagramSocket socket = null;

        request.setSequenceNumber(sequenceNumber);
        request.setAppId(appid);
        request.setSerial(secretKey);
        request.setEncryptionMode(encryptionMode);
        // Through the relay, the request carries the destination's address and the relay receive
        // port; direct requests carry the sender's own address and CLIENT_PORT.
        request.setLocalIp(apprelay ? destinationAddr.getHostAddress() : senderAddr.getHostAddress());
        request.setPort(apprelay ? String.valueOf(APP_RELAY_RECIEVE_PORT) : String.valueOf(CLIENT_PORT));

        ControllerResponse response = new ControllerResponseImpl();

        try {
            Logs.getInstance().createLog("Using client port " + CLIENT_PORT, TimeUtils.getNow());
            // A fresh socket is opened for each attempt on the current CLIENT_PORT. If that port
            // is taken, the constructor throws the BindException handled below.
            socket = new DatagramSocket(CLIENT_PORT);

            if (!socket.isBound())
                socket.bind(new InetSocketAddress(getIPAddress(true), CLIENT_PORT));

            // The timeout applies to each receive call separately rather than to the whole loop,
            // so several non-matching packets can stretch one attempt beyond it.
            socket.setSoTimeout(timeout);

            Constants.measureTimeSinceLastTimeStamp();


            byte[] requestData = request.getRawRequest(1);
            Log.wtf("-thisEx", "Controller Client  295 pk req : " + new String(requestData, StandardCharsets.UTF_8));
            Log.wtf("-thisEx", "Controller Client  295 pk lendth : " + requestData.length);
            Log.wtf("-thisEx", "Controller Client  295 pk : " + Arrays.toString(requestData));
            Log.wtf("-thisEx", "Controller Client  295 adr : " + destinationSocketAddr);
            socket.send(new DatagramPacket(requestData, requestData.length, destinationSocketAddr));

            DatagramPacket packet = new DatagramPacket(receiveData, receiveData.length);
            response = new ControllerResponseImpl();

            // Payloads containing "NBE D" take the discovery path, where several replies may share
            // the sequence number and the one whose serial matches is chosen.
            if (request.getpayload().contains("NBE D")) {
                //Discovery: wait for the response of the requested controller
                for (int responsecounter = 0; responsecounter < 50; ) {
                    long startTime = System.nanoTime();

                    // Restores the full buffer, because the previous pass replaced the packet's
                    // data with a trimmed copy, and receiving into that shorter array would cut
                    // off the next datagram.
                    packet.setData(receiveData);
                    socket.receive(packet);
                    long endTime = System.nanoTime();

                    //check sequence number
                    //otherwise no need to process packet
                    packet.setData(Arrays.copyOf(packet.getData(), packet.getLength()));

                    Logs.getInstance().createLog("329 Socket recieved following packet - " + new String(packet.getData(), 0, packet.getLength()), TimeUtils.getNow());

                    // Replies to older requests carry a different sequence number and are skipped
                    // without being counted.
                    if (readSequenceNumber(packet.getData()) == sequenceNumber) {
                        long estimatedTime = (endTime - startTime);
                        long estimatedTimeInMs = estimatedTime / 1000000;


                        ControllerResponseImpl tmpControllerResponseClass = new ControllerResponseImpl();
                        tmpControllerResponseClass.setData(packet.getData(), 1);
                        //a packet received so check if for the desired controller
                        if (("0" + tmpControllerResponseClass.getDiscoveryValues()[1]).equalsIgnoreCase(secretKey)) {
                            //if yes select this packet and stop waiting for more packets
                            response.setData(packet.getData(), 1);
                            break;
                        }
                        // Reached only for a packet with the matching sequence number whose serial
                        // differs; response gets timing and sender data, but no packet data, from
                        // it.
                        response.setReceiveTime(estimatedTime);
                        response.setSenderAddress(senderAddr);
                        Logs.getInstance().createLog("Time it took  to make response packet " + Constants.measureTimeSinceLastTimeStamp(), TimeUtils.getNow());
                        responsecounter++;
                    }
                }
            } else {
                // Keeps reading until response reports the expected sequence number or ten
                // matching packets have been read; any receive can still time out and end the
                // attempt.
                for (int responsecounter = 0; sequenceNumber != response.getSequenceNumber() && responsecounter < 10; ) {
                    long startTime = System.nanoTime();

                    packet.setData(receiveData);
                    socket.receive(packet);

                    long endTime = System.nanoTime();

                    //check sequence number
                    //otherwise no need to process packet
                    packet.setData(Arrays.copyOf(packet.getData(), packet.getLength()));

                    Logs.getInstance().createLog("377 Socket recieved following packet - " + new String(packet.getData(), 0, packet.getLength()), TimeUtils.getNow());

                    if (readSequenceNumber(packet.getData()) == sequenceNumber) {
                        long estimatedTime = (endTime - startTime);
                        long estimatedTimeInMs = estimatedTime / 1000000;

                        response.setData(packet.getData(), 1);
                        response.setReceiveTime(estimatedTime);
                        response.setSenderAddress(senderAddr);
                        Logs.getInstance().createLog("Time it took  to make response packet " + Constants.measureTimeSinceLastTimeStamp(), TimeUtils.getNow());
                        responsecounter++;
                    }
                }
            }

            // A completed exchange clears the bind-conflict count, so later conflicts get five
            // fresh port changes.
            portChangeRetries = 0;
        } catch (BindException bex) {
            Logs.getInstance().createLog("A bind conflict happened and client port is " + CLIENT_PORT + " And retries number is " + portChangeRetries + " -- " + bex.toString(), TimeUtils.getNow());
            // Up to five conflicts move CLIENT_PORT up by 0 to 9 and retry with the same timeout
            // and sequence number; a step of 0 retries the same port. After the fifth, the
            // exception is dropped and the empty response created above is returned.
            if (portChangeRetries < 5) {
                //Once bind conflict happens, better to change the port before resending the request.
                int newPort = CLIENT_PORT;
                newPort += new Random(System.nanoTime()).nextInt(10);
                setClientPort(newPort);
                portChangeRetries++;

                return sendRequest(senderAddr, destinationAddr, request, appid, secretKey, encryptionMode, timeout, sequenceNumber, apprelay, responseNum);
            }
        } catch (SocketTimeoutException ste) {
            // The raw request is logged and the exception rethrown, so the public loop can try the
            // next timeout.
            Logs.getInstance().createLog("Timeout happened on packet: " + new String(request.getRawRequest(1)), TimeUtils.getNow());
            throw ste;
        } finally {
            try {
                // socket is still null when its constructor threw; the Throwable catches absorb
                // that case too, so cleanup never replaces the outcome of the attempt.
                socket.disconnect();
            } catch (Throwable t) {
                Logs.getInstance().createLog("Socket was not disconnected", TimeUtils.getNow());
            }

            try {
                socket.close();
            } catch (Throwable t) {
                Logs.getInstance().createLog("Socket was not closed", TimeUtils.getNow());
            }
        }
        return response;

    }

    /*
     * @param data the received packet data
     * @return the sequence number at offsets 21-22, or -1 if the packet does not carry one
     */
    private static int readSequenceNumber(byte[] data) {
        // Offsets 21 and 22 are read as two characters: bytes '0' and '7' give 7. Short packets or
        // non-numeric text give -1, which never equals a sequence number because those run from 0
        // to 99.
        if (data == null || data.length < 23) {
            return -1;
        }
        String tmpString = "" + (char) data[21] + (char) data[22];
        try {
            return Integer.parseInt(tmpString);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns true only when every masked byte of the two addresses agrees. The loop indexes by
     * ip1's length, so the mask and ip2 must be at least that long or indexing fails.
     */
    protected boolean compareIp(InetAddress ip1, InetAddress ip2, String subNetMask) throws Exception {
        byte[] ip1Bytes = ip1.getAddress();
        byte[] ip2Bytes = ip2.getAddress();
        byte[] subNetBytes = InetAddress.getByName(subNetMask).getAddress();
        for (int i = 0; i < ip1Bytes.length; i++) {
            if ((ip1Bytes[i] & subNetBytes[i]) != (ip2Bytes[i] & subNetBytes[i])) {
                return false;
            }
        }
        return true;
    }

    /*
     * @param serialStr the alleged serialnumber of the controller sending
     * @return the length padded serial
     */
    protected String sanitizeSerial(String serialStr) {
        // Left-pads with zeros to six characters: 1234 becomes 001234, and longer serials are
        // returned unchanged.
        StringBuilder corrector = new StringBuilder(serialStr);

        while (corrector.length() < 6) {
            corrector.insert(0, "0");
        }
        return corrector.toString();
    }

    /**
     * When connected to a controller's own Wi-Fi access point, requests the Wi-Fi network and binds
     * the process to it before marking the client ready to send; otherwise marks it ready right away.
     */
    public synchronized void checkAndSendRequest() {
        // mWifi is captured here and read later inside the network callback.
        NetworkInfo mWifi = ((ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiManager wifiManager = ((WifiManager) MyApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();

        // Only SSIDs starting with one of three quoted prefixes trigger the network request;
        // getSSID reports the name inside double quotes, hence the leading quote. Below Lollipop
        // such networks never set readyToSend, so sendRequest proceeds once its wait cap runs out.
        if (ssid.startsWith("\"Aduro") || ssid.startsWith("\"BBQ") || ssid.startsWith("\"RTB")) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Settings.System.canWrite(MyApplication.getAppContext());
                }
                ConnectivityManager manager = (ConnectivityManager)MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

                manager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // Unregisters the callback and clears any earlier binding, then binds the
                        // whole process to the available Wi-Fi network so later sockets, including
                        // the next attempt's, use it.
                        if(mWifi.getType() == ConnectivityManager.TYPE_WIFI){
                            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                manager.unregisterNetworkCallback(this);

                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    manager.bindProcessToNetwork(null);
                                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    ConnectivityManager.setProcessDefaultNetwork(null);
                            }

                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                manager.bindProcessToNetwork(network);
                            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                                ConnectivityManager.setProcessDefaultNetwork(network);
                            }
                        }else if(mWifi.getType() == ConnectivityManager.TYPE_MOBILE){

                        }

                        // Set after either branch, which releases the wait in sendRequest.
                        readyToSend.set(true);
                    }
                });
            }
        }else{
            readyToSend.set(true);
        }
    }

    /**
     * Returns the literal "::" whatever useIPv4 says; the only use here is as the bind host in
     * sendRequest.
     */
    public String getIPAddress(boolean useIPv4) {
        return "::";
    }


}
