/*
 * Defines a request to the controller: encryption-mode marker strings, framing constants, function
 * ids, header field setters, and one builder per request kind. ControllerConnection calls a
 * builder such as setReadRequest or setSetRequest and hands the object to ControllerClient, which
 * gets the bytes to send from getRawRequest.
 */
package com.peldavia.bbq.networking;

/**
 * This interface defines methods associated with ControllerRequest that must be
 * implemented by any class that should represent the data for a valid Controller Request
 */

public interface ControllerRequest {

    /**
     * These markers are passed as plain strings. ControllerConnection uses "-" by default for
     * sets, "*" for the XTEA key setup, and " " for reads and whenever encryption is turned off.
     */
    String ENCRYPTIONMODE_XTEA = "-";
    String ENCRYPTIONMODE_PLUS = "+";
    String ENCRYPTIONMODE_RSA = "*";
    String ENCRYPTIONMODE_DONT_ENCRYPT = " ";
    /**
     * Start of Text, one byte long
     */
    int STX = 0x02;

    /**
     * End of Text, one byte long
     */
    int EOT = 0x04;

    /**
     * Header Size
     */
    int HEADER_SIZE = 32;

    int IDENTIFIERS_SIZE = 19;

    /**
     * Takes the sequence number to put into the frame. The old-protocol variant takes none.
     */
    byte[] getRawRequest(int sequenceNumerInt);

    byte[] getRawRequestForOldProtocol();

    void setSerial(String serial);

    void setAppId(String appId);

    void setCode(String code);

    void setFunctionId(int id);

    void setPayload(byte[] payload);

    void setSequenceNumber(int sequenceNumber);

    void setPort(String port);

    void setLocalIp(String localIp);

    void setEncryptionMode(String encryptionMode);

    void setTimeStamp(String timeStamp);

    void setRawData(byte[] rawData);

    String getpayload();

    int getFunctionId();

    /**
     * Function Id values used in the header
     */
    int FUNCTION_DISCOVER = 0;
    /**
     * Header function ids, numbered one after another from 0 to 11.
     */
    int FUNCTION_READ = 1;
    int FUNCTION_SET = 2;
    int FUNCTION_READ_MIN_MAX_DEFAULT = 3;
    int FUNCTION_READ_OPERATION_DATA = 4;
    int FUNCTION_READ_ADVANCED_DATA = 5;
    int FUNCTION_READ_CONSUMPTION_DATA = 6;
    int FUNCTION_READ_CHART_DATA = 7;
    int FUNCTION_READ_EVENT_LOG = 8;
    int FUNCTION_INFO_ITEMS = 9;
    int FUNCTION_INFO_VERSIONS = 10;
    int FUNCTION_CUSTOM_VALUES = 11;

    void setDiscoveryRequest();
    void setDiscoveryRequest(String password);

    /**
     * The Raw variant takes the value as bytes rather than as a String.
     */
    void setSetRequest(String controller_password, String key, String value);
    void setSetRequestRaw(String controller_password, String key, byte[] Rawvalue);

    /**
     * Both the password and the key are passed as strings. ControllerConnection passes the
     * controller's own password here.
     */
    void setReadRequest(String controller_password, String key);

    void setMinMaxRequest(String controller_password, String key);

    void setAdvancedRequest(String controller_password, String key);

    void setOperationRequest(String controller_password, String key);

    void setChartRequest(String controller_password, String key);

    void setF11Request(String controller_password, String key);

    void setVersionListRequest(String controller_password);

    void setEventRequest(String controller_password, String key);

    void setRemoteSensorReadRequest();

    void setConsuptionRequest(String controller_password, String key);

    void setInfoRequest(String controller_password, String s);
}
