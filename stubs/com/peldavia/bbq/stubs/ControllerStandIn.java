/*
 * A stand-in for the grill controller device and for the maker's app relay. It is a plain-Java UDP
 * server on 127.0.0.1 that answers the app's controller protocol (as networking/
 * ControllerRequestImpl builds requests and ControllerResponseImpl parses replies) and keeps real
 * state: port 8483 is the controller itself, port 8484 the app relay in front of it. It uses only
 * the JDK. Start it with
 *     java stubs/com/peldavia/bbq/stubs/ControllerStandIn.java <serial> <password>
 * and run the app with -Dbbq.controller.host=127.0.0.1; tests use start() and stop().
 */
package com.peldavia.bbq.stubs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

public class ControllerStandIn {
    public static final int LOCAL_PORT = 8483;
    public static final int RELAY_PORT = 8484;
    /** Reply status codes: ok, no such key, refused (wrong password), bad data. */
    static final int OK = 0, UNKNOWN = 1, REFUSED = 2, BAD = 3;
    /** The setting the app sends its new XTEA key under (networking.XTEAHelper.XTEA_SETUP_VALUE). */
    static final String XTEA_SETUP_VALUE = "misc.xtea_key";
    static final int DELTA = 0x9E3779B9;
    /** The function 11 record, in the order of common.IControllerDataModel. */
    static final String[] F11_IDS = ("bbq_temperature bbq_temperature_1 bbq_temperature_2 bbq_temperature_3"
            + " meat_temperature_1 meat_temperature_2 shaft_temperature light_level milli_ampere"
            + " milli_ampere_ignition power_pct power_pct_p power_pct_i state state_seconds wifi_load output"
            + " download_progress flags-sleep flags-smoke flags-ignite program_version program_build diffsum"
            + " bbq.use_buzzer bbq.fixed_temperature bbq.fixed_power bbq.meat_temp_1 bbq.meat_temp_2"
            + " general.feed_low general.feed_high general.fan_low general.fan_high general.ignition_heat"
            + " general.gain_p general.gain_i general.rotation_time general.rotation_active smoke.level"
            + " smoke.feed smoke.fan smoke.timer general.shutdown_time general.operation_heat"
            + " general.shaft_alarm download_result smoke.pause super_state date_time buzzer_1_active"
            + " buzzer_2_active misc.temp_unit general.fan_shutdown grill_version startup_id smoke.active"
            + " general.auger_shutdown info_messages").split(" ");
    /** Settings the screens read and write: key, start value, min, max. */
    static final String SETTINGS = """
            bbq.use_buzzer 0 0 1
            bbq.fixed_temperature 180 40 300
            bbq.fixed_power 50 0 100
            bbq.meat_temp_1 60 0 120
            bbq.meat_temp_2 60 0 120
            general.feed_low 5 0 10
            general.feed_high 50 20 80
            general.fan_low 20 10 50
            general.fan_high 40 20 50
            general.ignition_heat 60 0 120
            general.gain_p 5 0 50
            general.gain_i 10 0 100
            general.rotation_time 10 0 30
            general.rotation_active 0 0 1
            general.shutdown_time 10 0 60
            general.operation_heat 80 0 200
            general.shaft_alarm 90 50 120
            general.fan_shutdown 30 0 100
            general.auger_shutdown 5 0 60
            smoke.level 2 0 5
            smoke.feed 5 1 15
            smoke.fan 20 5 50
            smoke.timer 600 0 1200
            smoke.pause 10 0 50
            smoke.active 0 0 1
            misc.temp_unit 0 0 1
            regulation.fixed_power 50 10 100
            regulation.operation_mode 0 0 2
            boiler.timer 0 0 1
            boiler.min_return 60 30 90
            fan.speed_10 40 0 100
            fan.speed_50 55 0 100
            fan.speed_100 80 0 100
            auger.auger_10 2.5 0 100
            auger.auger_50 25 0 100
            auger.auger_100 35 0 100
            ignition.pellets 120 0 600
            ignition.power 100 0 100
            ignition.fan_10 30 0 100
            ignition.fan_50 50 0 100
            ignition.fan_100 70 0 100
            cleaning.valve_time 5 0 60
            cleaning.pellets_stop 40 0 100
            cleaning.comp_fan_speed 60 0 100
            cleaning.fan_period 60 1 240
            cleaning.fan_time 30 0 120
            cleaning.fan_speed 100 0 100
            cleaning.comp_period 60 1 240
            cleaning.valve_period 60 1 240
            manual.manual_mode 0 0 1
            manual.keep_alive 0 0 1
            manual.output_std 0 0 127
            """;
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private final String serial;
    private final String password;
    private final KeyPair rsa;
    /** Every value by its full key ("bbq.fixed_temperature"), live readings by their plain name. */
    private final Map<String, String> values = new TreeMap<>();
    /** "min,max,default" by full key. */
    private final Map<String, String> minMax = new HashMap<>();
    private final List<DatagramSocket> sockets = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private int[] xteaKey;
    private byte[] received = new byte[0];
    private byte[] firmware;
    private long stateSince = System.currentTimeMillis();

    public ControllerStandIn(String serial, String password) throws GeneralSecurityException {
        this.serial = serial.replaceFirst("^0+", "");
        this.password = password;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(512);
        rsa = generator.generateKeyPair();
        for (String line : SETTINGS.strip().split("\n")) {
            String[] f = line.trim().split(" ");
            values.put(f[0], f[1]);
            minMax.put(f[0], f[2] + "," + f[3] + "," + f[1]);
        }
        for (String day : DAYS) {
            values.put("boiler." + day + "_24", "000000111111222222110000");
        }
        values.put("misc.rsa_key", Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()));
        values.put("wifi.networklist", "\"HomeNet\",78;\"Neighbour 5G\",41");
        values.put("wifi.router", ",0,0");
        for (String id : F11_IDS) {
            values.putIfAbsent(id, "0");
        }
        values.put("shaft_temperature", "25");
        values.put("program_version", "2");
        values.put("program_build", "19");
        values.put("grill_version", "1");
        values.put("startup_id", String.valueOf(new Random().nextInt(1000000)));
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: ControllerStandIn <serial> <password>");
            System.exit(2);
        }
        ControllerStandIn standIn = new ControllerStandIn(args[0], args[1]);
        standIn.start();
        System.out.println("Controller stand-in, serial " + args[0] + ", on 127.0.0.1:" + LOCAL_PORT + " and :" + RELAY_PORT);
        for (Thread thread : standIn.threads) {
            thread.join();
        }
    }

    public synchronized void start() throws IOException {
        for (int port : new int[]{LOCAL_PORT, RELAY_PORT}) {
            DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            Thread thread = new Thread(() -> serve(socket), "controller-stand-in-" + port);
            thread.setDaemon(true);
            sockets.add(socket);
            threads.add(thread);
            thread.start();
        }
    }

    /** Returns once both ports are free again: a socket is released by the thread leaving its receive. */
    public void stop() {
        sockets.forEach(DatagramSocket::close);
        try {
            for (Thread thread : threads) {
                thread.join();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        sockets.clear();
        threads.clear();
    }

    /** The last firmware image pushed whole (misc.push_version chunks, then misc.push_prog_size), or null. */
    public synchronized byte[] getFirmware() {
        return firmware;
    }

    private void serve(DatagramSocket socket) {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] reply = handle(Arrays.copyOf(packet.getData(), packet.getLength()));
                if (reply != null) {
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (Exception e) {
                // a closed socket ends the loop; a request that cannot be read gets no answer
            }
        }
    }

    /**
     * Request: appId(12) serial(6) mode(1) 0x02 function(2) seq(2) code(10) time(10) pad(4)
     * length(3) payload 0x04 ... In modes '*' (RSA) and '-' (XTEA) bytes 19..82 are enciphered.
     */
    synchronized byte[] handle(byte[] request) throws GeneralSecurityException {
        char mode = (char) request[18];
        if (mode == '*' || mode == '-') {
            byte[] window = Arrays.copyOfRange(request, 19, 83);
            byte[] plain;
            if (mode == '*') {
                Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
                plain = cipher.doFinal(window);
            } else if (xteaKey != null) {
                plain = decipher(window, xteaKey);
            } else {
                return null;
            }
            System.arraycopy(plain, 0, request, 83 - plain.length, plain.length);
        }
        String text = new String(request, StandardCharsets.ISO_8859_1);
        if (text.charAt(19) != 2) {
            return null; // not deciphered: a key the stand-in does not hold
        }
        String function = text.substring(20, 22);
        String payload = text.substring(51, 51 + Integer.parseInt(text.substring(48, 51)));
        if (!function.equals("00") && !text.substring(12, 18).replaceFirst("^0+", "").equals(serial)) {
            return null; // another controller's request
        }
        int status = OK;
        String answer = "";
        switch (function) {
            case "00":
                answer = "Serial=" + serial + ";IP=127.0.0.1;Type=0;Ver=" + values.get("program_version")
                        + ";Build=" + values.get("program_build");
                break;
            case "01":
                answer = select(values, payload);
                break;
            case "02":
                status = text.substring(24, 34).equals(password) ? set(payload, mode) : REFUSED;
                break;
            case "03":
                answer = select(minMax, payload);
                break;
            case "11":
                refresh();
                answer = Arrays.stream(F11_IDS).map(values::get).collect(Collectors.joining(","));
                break;
            default:
                status = UNKNOWN;
        }
        if (answer.isEmpty() && !function.equals("02")) {
            status = UNKNOWN;
        }
        String reply = text.substring(0, 18) + '\u0002' + function + text.substring(22, 24) + status
                + String.format("%03d", answer.length()) + answer + '\u0004';
        return reply.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** "section.key" or "section.*" answered as "key=value;key=value". */
    private static String select(Map<String, String> map, String name) {
        StringBuilder out = new StringBuilder();
        String prefix = name.endsWith(".*") ? name.substring(0, name.length() - 1) : null;
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (prefix != null ? e.getKey().startsWith(prefix) : e.getKey().equals(name)) {
                out.append(out.length() > 0 ? ";" : "").append(e.getKey().substring(e.getKey().indexOf('.') + 1))
                        .append('=').append(e.getValue());
            }
        }
        return out.toString();
    }

    private int set(String payload, char mode) {
        int eq = payload.indexOf('=');
        if (eq < 1) {
            return BAD;
        }
        String key = payload.substring(0, eq);
        String value = payload.substring(eq + 1);
        switch (key) {
            case XTEA_SETUP_VALUE:
                if (mode != '*' || value.length() != 16) {
                    return BAD;
                }
                xteaKey = new int[4];
                ByteBuffer.wrap(value.getBytes(StandardCharsets.ISO_8859_1)).asIntBuffer().get(xteaKey);
                return OK;
            case "misc.push_version":
                return receiveChunk(value.getBytes(StandardCharsets.ISO_8859_1));
            case "misc.push_prog_size":
                if (Integer.parseInt(value.trim()) != received.length) {
                    return BAD;
                }
                firmware = received;
                received = new byte[0];
                // the controller installs the image and reports itself one build on
                values.put("download_result", "1");
                values.put("program_build", String.valueOf(Integer.parseInt(values.get("program_build")) + 1));
                break;
            case "misc.start":
                setState("1", "1");
                break;
            case "misc.stop":
            case "misc.reset_alarm":
                setState("0", "0");
                break;
            case "wifi.networklist":
                return OK; // a request to scan: the list the controller sees stays
            case "wifi.router":
                // "ssid,password": a network in the list becomes the connected router ("ssid,2,0"),
                // one not found fails with code 3, an empty ssid leaves no router
                String ssid = value.split(",", 2)[0];
                value = ssid.isEmpty() ? ",0,0"
                        : ssid + (values.get("wifi.networklist").contains("\"" + ssid + "\",") ? ",2,0" : ",1,3");
                break;
        }
        // like the device, a whole number sent as a float ("270.0") is kept as that number
        values.put(key, value.matches("-?\\d+\\.0") ? value.substring(0, value.length() - 2) : value);
        return OK;
    }

    /** One misc.push_version chunk: address (6 digits), data, then the XOR of all bytes before it. */
    private int receiveChunk(byte[] chunk) {
        byte xor = 0;
        for (int i = 0; i < chunk.length - 1; i++) {
            xor ^= chunk[i];
        }
        if (chunk.length < 8 || xor != chunk[chunk.length - 1]) {
            return BAD;
        }
        int address = Integer.parseInt(new String(chunk, 0, 6, StandardCharsets.ISO_8859_1));
        if (address == 0) {
            received = new byte[0];
        }
        int end = address + chunk.length - 7;
        if (end > received.length) {
            received = Arrays.copyOf(received, end);
        }
        System.arraycopy(chunk, 6, received, address, chunk.length - 7);
        return OK;
    }

    private void setState(String superState, String state) {
        values.put("super_state", superState);
        values.put("state", state);
        stateSince = System.currentTimeMillis();
    }

    /** The live readings of the status record, from what was set. */
    private void refresh() {
        boolean on = values.get("super_state").equals("1");
        String grill = on ? values.get("bbq.fixed_temperature") : "20";
        String meat = on ? "62" : "20";
        for (String probe : new String[]{"", "_1", "_2", "_3"}) {
            values.put("bbq_temperature" + probe, grill);
        }
        values.put("power_pct", on ? values.get("bbq.fixed_power") : "0");
        values.put("state_seconds", String.valueOf((System.currentTimeMillis() - stateSince) / 1000));
        values.put("output", values.get("manual.manual_mode").equals("1") ? values.get("manual.output_std") : "0");
        values.put("flags-smoke", on && values.get("smoke.active").startsWith("1") ? "1" : "0");
        values.put("date_time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
        boolean buzzer = values.get("bbq.use_buzzer").startsWith("1");
        for (String n : new String[]{"1", "2"}) {
            values.put("meat_temperature_" + n, meat);
            boolean reached = Double.parseDouble(meat) >= Double.parseDouble(values.get("bbq.meat_temp_" + n));
            values.put("buzzer_" + n + "_active", buzzer && on && reached ? "1" : "0");
        }
    }

    /** XTEA decipherment, 32 cycles, of each 8-byte block (big-endian). */
    static byte[] decipher(byte[] data, int[] k) {
        ByteBuffer in = ByteBuffer.wrap(data);
        ByteBuffer out = ByteBuffer.allocate(data.length);
        while (in.remaining() >= 8) {
            int v0 = in.getInt(), v1 = in.getInt(), sum = DELTA * 32;
            for (int i = 0; i < 32; i++) {
                v1 -= (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (sum + k[(sum >>> 11) & 3]);
                sum -= DELTA;
                v0 -= (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + k[sum & 3]);
            }
            out.putInt(v0).putInt(v1);
        }
        return out.array();
    }
}
