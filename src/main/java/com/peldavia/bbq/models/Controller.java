/*
 * Holds a controller's serial, current address, password, board type, account type and version
 * numbers, and can be passed between components as a Parcelable. The factory methods pick the
 * address: buildLocal uses the fixed access-point address, and the buildAppRelay variants take a
 * relay host from the serial. swapToLocal, swapToAppRelay and setIP change the address later.
 * isAccessPoint tells which mode applies by comparing the address with the fixed one.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.peldavia.bbq.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Controller implements Parcelable {
    // For the local ap ip
    public static final String CONTROLLER_DEFAULT_IP = "192.168.4.1";
    public static final String SSID_PREFIX = "BBQ-";
    // Board Types
    public static final int BOILER_TYPE_V13 = 0;
    public static final int BOILER_TYPE_V7 = 2;
    public static final int BOILER_TYPE_V10 = 3;

    /**
     * Kept as given; getSerial strips the RTB- text on read, but getAccessPoint and
     * getAppRelayAddress use the raw value.
     */
    private String serial = "";
    /**
     * Package-private, unlike the other fields; stays empty when only a serial is given, so
     * isAccessPoint then returns false.
     */
    String ip = "";
    private String password = "";
    /**
     * Defaults to 0, the same value as BOILER_TYPE_V13.
     */
    private int type = 0;
    private int majorVersion;
    private int minorVersion;
    private int build;

    /**
     * Only the Parcel constructor and setAccountType change it; every other constructor leaves
     * standard.
     */
    private AccountType accountType = AccountType.standard;

    /**
     * Restore a controller from a parcel
     *
     * @param in the parcel holding the controller
     */
    protected Controller(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing one side
        // without the other shifts every later value.
        serial = in.readString();
        ip = in.readString();
        password = in.readString();
        type = in.readInt();
        // valueOf needs the stored text to match an AccountType constant name, so renaming a
        // constant breaks restoring parcels written under the old name.
        accountType = AccountType.valueOf(in.readString());
        majorVersion = in.readInt();
        minorVersion = in.readInt();
        build = in.readInt();
    }

    /**
     * Unlike the overload below, leaves password empty.
     */
    private Controller(String serial, int type, int majorVersion, int minorVersion, int build, boolean useLocal){
        this.serial = serial;
        if(useLocal){
            this.ip = CONTROLLER_DEFAULT_IP;
        }else {
            this.ip = getAppRelayAddress(serial);
        }


        this.type = type;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.build = build;
    }
    private Controller(String serial, int type, int majorVersion, int minorVersion, int build, boolean useLocal, String pw){
        this.serial = serial;
        if(useLocal){
            this.ip = CONTROLLER_DEFAULT_IP;
        }else {
            this.ip = getAppRelayAddress(serial);
        }
        this.type = type;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.build = build;
        this.password = pw;
    }
    /**
     * Leaves ip empty, and type and the version numbers at 0, until setters are called.
     */
    public Controller(String serial){
        this.serial = serial;
    }
    /**
     * @param serial     serial of the controller
     * @param appRelayIP ip of the app relay for the controller
     */
    public Controller(String serial, String appRelayIP) {
        this.serial = serial;
        this.ip = appRelayIP;
    }

    static public Controller buildAppRelay(String serial){
        return new Controller(serial, getAppRelayAddress(serial));
    }
    static public Controller buildAppRelay(String serial, int type, int majorVersion, int minorVersion, int build){
        return new Controller(serial, type, majorVersion, minorVersion, build, false);
    }
    static public Controller buildAppRelay(String serial, int type, int majorVersion, int minorVersion, int build, String password){
        return new Controller(serial, type, majorVersion, minorVersion, build, false, password);
    }
    static public Controller buildLocal(String serial, int type, int majorVersion, int minorVersion, int build, String password){
        return new Controller(serial, type, majorVersion, minorVersion, build, true, password);
    }

    /**
     * Returns the first relay host for a null or empty serial and the second for any other serial
     * that passes the digit check; the parsed number does not change the result.
     */
    static public String getAppRelayAddress(String serial) {
        if(serial == null || serial.equals("")){
            return "apprelay2.cloud.example";
        }
        // The serial must end in a digit; otherwise this throws
        Integer.parseInt(serial.substring(serial.length() - 1));
        return "apprelay20.cloud.example";
    }

    public enum AccountType {
        standard,
        beta,
        alpha;
    }


    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    /**
     * If the ip is Controller.CONTROLLER_DEFAULT_IP then the controller is in AccessPoint mode otherwise false
     *
     * @return boolean if the controller is in Access Point Mode
     */
    public boolean isAccessPoint() {
        return ip.equals(CONTROLLER_DEFAULT_IP);
    }

    /**
     * Example: major 1, minor 2, build 30 gives v1.2.30; getVersion below gives 1.2, without the
     * build.
     */
    public String getVersionString(){
        return "v"+majorVersion+"."+minorVersion+"."+build;
    }
    public int getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
    }

    public String getVersion(){
        return this.majorVersion + "." + this.minorVersion;
    }

    public int getBuild() {
        return build;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    /**
     * If the serial has the RTB prefix, it must be removed
     *
     * @param serial serial of the controller
     * @return A serial with no RTB prefix
     */
    private String sanitizeSerial(String serial) {
        // replace removes every occurrence, not just the leading one: RTB-12RTB-3 becomes 123.
        if (serial.startsWith("RTB-")) {
            return serial.replace("RTB-", "");
        }
        return serial;
    }

    /**
     * @return Controller serial
     */
    public String getSerial() {
        return sanitizeSerial(serial);
    }

    public void setSerial(String serial){
        this.serial = serial;
    }

    /**
     * @return The controller serial prefixed with the BBQ Prefix
     */
    public String getAccessPoint() {
        // Checks contains rather than startsWith, so serial 123 gives BBQ-123, while BBQ-123 and
        // X-BBQ-1 come back unchanged.
        if (!serial.contains(SSID_PREFIX)) {
            return SSID_PREFIX + serial;
        }
        return serial;
    }

    /**
     * @return the controller board type
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the current controller ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void swapToLocal() {
        this.ip = CONTROLLER_DEFAULT_IP;
    }

    public void setIP(String ip){
        this.ip = ip;
    }

    public void swapToAppRelay() {
        // Uses the raw serial, so an RTB- prefix stays in place when the relay host is chosen.
        this.ip = getAppRelayAddress(serial);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.serial);
        dest.writeString(this.ip);
        dest.writeString(this.password);
        dest.writeInt(this.type);
        // Stored as the constant name so valueOf can read it back; a null accountType set through
        // setAccountType throws NullPointerException here.
        dest.writeString(this.accountType.name());
        dest.writeInt(this.majorVersion);
        dest.writeInt(this.minorVersion);
        dest.writeInt(this.build);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Controller> CREATOR = new Parcelable.Creator<Controller>() {
        @Override
        public Controller createFromParcel(Parcel in) {
            return new Controller(in);
        }

        @Override
        public Controller[] newArray(int size) {
            return new Controller[size];
        }
    };
}
