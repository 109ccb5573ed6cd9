/*
 * Parses a controller reply frame into its function id, sequence number, status code and payload,
 * then offers typed readers that turn that payload into maps, lists, arrays or raw bytes. setData
 * or setDataOldProtocol must run first, because every reader works from the functionId, statusCode
 * and payload fields they fill. Most readers first check that functionId and statusCode match the
 * request they serve, and throw ParseException otherwise. Sender address, sender IP and receive
 * time are plain fields that are set apart from parsing. setData and most readers are synchronized
 * on the instance, so those readers do not interleave with setData.
 */
package com.peldavia.bbq.networking;

import com.peldavia.bbq.Exception.ChecksumException;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.Exception.VersionNotFoundException;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControllerResponseImpl implements ControllerResponse {

    /**
     * Whole frame as received, kept by reference by both parse methods and returned as is by
     * getRawData.
     */
    protected byte[] rawData;
    /**
     * Bytes between the header and the end byte, which setData may later cut back for function 07.
     */
    protected byte[] payload;
    protected int statusCode;
    protected int functionId;
    /**
     * Stays -1 until a frame has been parsed.
     */
    protected int sequenceNumber = -1;
    protected long receiveTime;
    /**
     * Frame start byte, expected at offset 18 by setData and at offset 0 by setDataOldProtocol.
     */
    private int STX=2;
    /**
     * Frame end byte, expected directly after the payload.
     */
    private int EOT=4;
    private int FUNCTION_ID_MAX=5;
    private int STATUS_CODE_MAX=3;
    /**
     * Largest payload length either parse method accepts from the size digits.
     */
    private int PAYLOAD_MAX=2007;
    protected String controllerIp;
    protected InetAddress senderAddress;

    /**
     * Get payload.
     *
     * @return return payload
     */
    public byte[] getPayload() {
        return payload;
    }

    public int getFunctionId() {
        return functionId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Parse the received response into the ControllerResponse object fields.
     * @param response the response data
     * @param protocolVersion the protocol version
     * @throws ParseException
     */
    public synchronized void setData(byte[] response,int protocolVersion) throws ParseException {
       String responseStr=new String(response);
       rawData=response;
        int index=0;

        // Header bytes from STX to the payload: version 1 has STX(1) + function id(2) +
        // sequence(2) + status(1) + size(3) = 9, and version 2 adds a fourth size digit and four
        // more bytes, making 14. The frame also carries 18 bytes ahead of STX, so a version 1
        // frame needs at least 27 bytes.
        int headerLength = protocolVersion == 2 ? 14 : 9;
        if(response.length < 18 + headerLength)
            throw new ParseException("Response too short");


        //Check STX
        if(response[index+18] != STX)
            throw new ParseException("No STX start character");
        // index counts bytes read after the 18-byte prefix, so response[index + 18] is always the
        // next unread byte.
        index++;

        // The function id is two ASCII digits at frame offsets 19-20, e.g. '0','7' gives 7; the
        // string is kept for the function 07 check at the end.
        String f_id = "";
            //Check the function Id
        f_id += "" + (char) response[index + 18];
        f_id += "" + (char) response[index + 19];
        try {
            functionId = Integer.valueOf(f_id);
        } catch (Exception e) {
            throw new ParseException("Cant make function id in response ", e);
        }
        if(functionId < 0 || functionId > FUNCTION_ID_MAX+'0')
            throw new ParseException("Bad function id");
        index=index+2;

        //Check the sequence Id
        String s_id = "";
        // The sequence number is two ASCII digits at frame offsets 21-22.
        s_id += "" + (char) response[index + 18];
        s_id += "" + (char) response[index + 19];

        try {
            sequenceNumber = Integer.valueOf(s_id);
        } catch (NumberFormatException e) {
            throw new ParseException("Cant make sequence number in response ", e);
        }
        index=index+2;

        //Check the status code
        statusCode = response[index + 18];
        // The status is one ASCII digit, and subtracting '0' maps '0'..'3' to 0..3; any other byte
        // falls outside the range and fails below.
        statusCode -= '0';
        if(statusCode < 0 || statusCode > STATUS_CODE_MAX)
            throw new ParseException("Bad status code");
        index++;

        //Get payload size
            String pay_Size = "";
            // The payload size is three ASCII decimal digits, e.g. "042" gives 42; version 2
            // appends a fourth digit, e.g. "0042".
            pay_Size += "" + (char) response[index + 18];
            pay_Size += "" + (char) response[index + 19];
            pay_Size += "" + (char) response[index + 20];

            // consider super long size
            if (protocolVersion == 2) {
                pay_Size += "" + (char) response[index + 21];
                // This covers the fourth size digit, so after the += 3 below, index is 9 for
                // version 1 and 10 for version 2.
                index++;
            }

        index=index+3;

        // Protocol version 2 has four more header bytes before the payload
        if (protocolVersion == 2) {
                // These four bytes are read only to move index to 14, so a version 2 payload
                // starts at absolute offset 32.
                String super_Pay_Size = "";
                super_Pay_Size += "" + (char) response[index + 18];
                index++;
                super_Pay_Size += "" + (char) response[index + 18];
                index++;
                byte superFirst = response[index + 18];
                index++;
                byte superSecond = response[index + 18];
                index++;
            }

            // If the size text does not parse, the exception is swallowed and payloadSize stays
            // 1000, which passes the range check, so parsing goes on with a 1000-byte payload.
            int payloadSize=1000;
            try {
                payloadSize = Integer.valueOf(pay_Size);
            } catch (Exception e) {
            }
            if (payloadSize < 0 || payloadSize > PAYLOAD_MAX) {
                throw new ParseException("Bad payload size");
            }

        // Set the payload
        try {
            // copyOfRange throws only when the start lies past the end of the array; a range
            // running past the end is padded with zero bytes instead.
            payload = Arrays.copyOfRange(response, index + 18, index + 18 + payloadSize);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            throw new ParseException("Bad payload data", aioobe);
        }
        // index is now the absolute position of the expected end byte, e.g. version 1 with size 5
        // gives 18 + 9 + 5 = 32.
        index = index + 18 + payloadSize;

        // Check EOT, quick and dirty solution to the f07 payload size
        // is not always valid...
        if(index < response.length && response[index] != EOT ) {
            // The end byte is checked only when a byte exists at that position, so a frame ending
            // right after the payload passes. For function "07" a wrong byte is tolerated, and the
            // payload is cut back to its last ';' (inclusive); with no ';' it is kept whole.
            if (!f_id.equals("07")) {
                throw new ParseException("Bad EOT termination character");
            }
            else {
                // Look for the last ';' and go back, ignoring the rest of
                // the packet (so leftover 0 values are ignored)
                for(int i = payload.length - 1; i >= 0; i--) {
                    if (payload[i] == ';') {
                        payload = Arrays.copyOfRange(payload, 0, i+1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Get the sequence number.
     * @return sequence number
     */
    public synchronized int getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public void setSenderIp(String ip) {
        // Stored apart from senderAddress; parsing sets neither one.
        this.controllerIp = ip;

    }

    @Override
    public String getSenderIp() {
        return this.controllerIp;
    }

    public InetAddress getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(InetAddress senderAddress) {
        this.senderAddress = senderAddress;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public byte[] getRawData() {
        return rawData;
    }

    /**
     * Get the UDP discovery values from the response payload.
     * @return array with payload values
     * @throws ParseException in case of error
     */
    public synchronized String[] getDiscoveryValues() throws ParseException {
        try {
            // Slots are [IP, serial, type, version, build]; e.g. "Serial=S1;IP=H1;Type=T" gives
            // ["H1", "S1", "T", null, null].
            String[] payload_values = new String[5];
            String payload = new String(this.payload);
            String[] values = payload.split(";");

            // The first field must hold "Serial=" and the second "IP="; a missing field or key
            // throws, and the catch below rethrows it as a ParseException carrying only the
            // message text.
            String ip = values[1].split("IP=")[1];
            String serial = values[0].split("Serial=")[1];

            payload_values[0] = ip;
            payload_values[1] = serial;

            // get controller type
            if(values.length > 2){
              String controller_type = values[2].split("Type=")[1];
              payload_values[2] = controller_type;
            } else {
              // Without a third field, the type slot gets "unknown" rather than null.
              payload_values[2] = "unknown";
            }

            // get controller version
            if(values.length >= 4) {
              String controller_version = values[3].split("Ver=")[1];
              payload_values[3] = controller_version;
              // Build is read only when a fifth field exists; otherwise slot 4 stays null, as slot
              // 3 does when there are fewer than four fields.
              String[] version_parts = values.length > 4 ? values[4].split("Build=") : new String[0];
              if(version_parts.length > 1) {
                payload_values[4] = version_parts[1];
              }
            }
            return payload_values;
        } catch (Exception e){
            throw new ParseException("An error happened parsing the discovery values -- " + e.toString());
        }
    }

    @Override
    public String getRemoteSensorValues() {
        throw new UnsupportedOperationException();
    }

    public synchronized String[] getF11Values() throws ParseException {

        if(this.functionId != ControllerRequest.FUNCTION_CUSTOM_VALUES || this.statusCode != 0) {
            throw new ParseException("Response function ID does not match, or error code set (errorCode: " +
                    this.statusCode + " | Function ID: " + this.functionId + ":11)");
        }

        String payload = new String(this.payload);
        // Comma-separated entries are returned as split, with no trimming or number checks.
        String[] values = payload.split(",");

        return values;
    }

    public synchronized Map<String, String> getReadValues() throws ParseException {

        if(this.functionId != ControllerRequest.FUNCTION_READ || this.statusCode != 0) {
            throw new ParseException("Response function ID does not match, or error code set (errorCode: " +
                    this.statusCode + " | Function ID: " + this.functionId + ":1)");
        }

        Map<String, String> valuesMap = new HashMap<>();
        try {
            String payload = new String(this.payload);
            String[] values = payload.split(";");

            // networklist response
            if (values[0] != null && values[0].contains("networklist")) {
                values[0] = values[0].replace("networklist=", "");
                return parseNetworkListResponse(values);
            }

            for(int i=0; i < values.length; i++) {
                // A limit of 2 splits only at the first '=', so "b=x=y" stores b -> "x=y". An
                // entry with no '=' throws on keyAlpha[1] and is silently skipped, and a repeated
                // key keeps its last value.
                String[] keyAlpha = values[i].split("=",2);
                try{
                    String key = keyAlpha[0];
                    String value = keyAlpha[1];
                    valuesMap.put(key, value);
                }catch (Exception ex){
                }
            }
        }catch (Exception ex){
            throw new ParseException("Key/value parse problem in getReadValues", ex);
        }

        return valuesMap;
    }

    /**
     * Get the read binary values from the response payload. Will only work if read special request
     * has been done previously
     * @return the binary data
     */
    public synchronized byte[] getReadBinaryValues() throws ParseException, VersionNotFoundException, ChecksumException {
        if(this.functionId != ControllerRequest.FUNCTION_READ || this.statusCode != 0) {
            throw new ParseException("Response function ID does not match, or error code set (errorCode: " +
                    this.statusCode + " | Function ID: " + this.functionId + ":1)");
        }

        // The layout is 6 leading bytes, then the data, then 1 checksum byte, so 7 bytes is the
        // smallest accepted payload.
        if(this.payload.length < 7) {
            throw new ParseException("Binary payload too short");
        }

        // Get binary data
        byte[] binData = new byte[this.payload.length - 7];
        byte chksum = this.payload[this.payload.length - 1];

        byte calcChksum = 0;
        // Calculate XOr checksum
        for(int i = 0; i < this.payload.length - 1; i++) {
            // XOR of every byte except the last; e.g. payload bytes 1, 2, 3 followed by checksum 0
            // match, since 1^2^3 = 0.
            calcChksum ^= this.payload[i];
        }

        // Controller exception
        String payload = new String(this.payload);
        // The text check runs before the checksum comparison, so a reply containing "Unknown
        // Version" raises VersionNotFoundException even when its checksum does not match.
        if(payload.contains("Unknown Version")) {
            throw new VersionNotFoundException("Unknown Version");
        }

        if(calcChksum != chksum) {
            throw new ChecksumException("XOr checksum fail: " + payload);
        } else {
            // Copies bytes 6 through length-2; e.g. a 10-byte payload yields 3 bytes, taken from
            // indexes 6, 7 and 8.
            System.arraycopy(this.payload, 6, binData, 0, this.payload.length - 7);
        }

        return binData;
    }

    private synchronized Map<String, String> parseNetworkListResponse(String[] values) {
        Map<String, String> valuesMap = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            // Splits on commas that lie outside double quotes: the lookahead needs an even number
            // of quote marks from the comma to the end, so "\"a,b\",5" splits into "\"a,b\"" and
            // "5". Quote marks are then removed from the key only.
            String[] keyAlpha = values[i].split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");

            String key = keyAlpha[0].replace("\"", "");
            String value = keyAlpha[1];

            // A repeated key keeps the larger integer value, e.g. "net",40 then "net",70 gives 70.
            // Values are parsed as integers only when a key repeats, and an entry with no comma
            // throws out of getReadValues as a ParseException.
            if (valuesMap.containsKey(key)) {
                if (Integer.parseInt(value) > Integer.parseInt(valuesMap.get(key))) {
                    valuesMap.put(key, value);
                }
            } else {
                valuesMap.put(key, value);
            }
        }
        return valuesMap;
    }

    /**
     * Get the operation values of the response payload.
     * @return map relating keys with values
     * @throws ParseException in case of error
     */
    public synchronized Map<String, String> getOperationValues() throws ParseException {

        if(this.functionId != ControllerRequest.FUNCTION_READ_OPERATION_DATA || this.statusCode != 0) {
            throw new ParseException("Response function ID does not match, or error code set (errorCode: " +
                    this.statusCode + " | Function ID: " + this.functionId + ":4)");
        }
        Map<String, String> valuesMap = new HashMap<>();
        try {
            String payload = new String(this.payload);
            String[] values = payload.split(";");

            for(int i=0; i < values.length; i++) {
                // Without a limit, "a=b=c" stores a -> "b"; entries with no '=' are skipped and
                // later duplicates overwrite earlier ones. getAdvancedValues and
                // getConsuptionValues split the same way.
                String[] keyAlpha = values[i].split("=");
                try{
                    String key = keyAlpha[0];
                    String value = keyAlpha[1];
                    valuesMap.put(key, value);
                }catch (Exception ex){
                }
            }
        }catch (Exception ex){
            throw new ParseException("Key/value parse problem", ex);
        }

        return valuesMap;
    }

    /**
     * Get the advanced values of the response payload.
     * @return map relating keys with values
     * @throws ParseException in case of error
     */
    public synchronized Map<String, String> getAdvancedValues() throws ParseException {

        if(this.functionId != ControllerRequest.FUNCTION_READ_ADVANCED_DATA || this.statusCode != 0) {
            throw new ParseException("Response function ID does not match, or error code set (errorCode: " +
                    this.statusCode + " | Function ID: " + this.functionId + ":5)");
        }
        Map<String, String> valuesMap = new HashMap<>();
        try {
            String payload = new String(this.payload);
            String[] values = payload.split(";");

            for(int i=0; i < values.length; i++) {
                String[] keyAlpha = values[i].split("=");
                try{
                    String key = keyAlpha[0];
                    String value = keyAlpha[1];
                    valuesMap.put(key, value);
                }catch (Exception ex){
                }
            }
        }catch (Exception ex){
            throw new ParseException("Key/value parse problem", ex);
        }

        return valuesMap;
    }
    /**
     * Get the consumption values of the response payload.
     * @return map relating keys with values
     * @throws ParseException in case of error
     */
    public synchronized Map<String, String> getConsuptionValues() throws ParseException {

        if(this.functionId != ControllerRequest.FUNCTION_READ_CONSUMPTION_DATA || this.statusCode != 0) {
            throw new ParseException("Response function ID does not match, or error code set (errorCode: " +
                    this.statusCode + " | Function ID: " + this.functionId + ":6)");
        }
        Map<String, String> valuesMap = new HashMap<>();
        try {
            String payload = new String(this.payload);
            String[] values = payload.split(";");

            for(int i=0; i < values.length; i++) {
                String[] keyAlpha = values[i].split("=");
                try{
                    String key = keyAlpha[0];
                    String value = keyAlpha[1];
                    valuesMap.put(key, value);
                }catch (Exception ex){
                }
            }
        }catch (Exception ex){
            throw new ParseException("Key/value parse problem", ex);
        }

        return valuesMap;
    }

    public synchronized String getSingleReadValue() throws ParseException {

        // Only the function id is checked here; statusCode is not.
        if(this.functionId != ControllerRequest.FUNCTION_READ) {
            throw new ParseException("Response is not a read function response");
        }

        String payload = new String(this.payload);
        // Returns the text between the first and second '=', e.g. "temp=21" gives "21" and "a=b=c"
        // gives "b".
        String[] values = payload.split("=");
        if (values.length < 2)
            throw new ParseException("No value in read response");

        return values[1];
    }

    public String toString() {
        String info = "--- Controller response ---\r\n";
        info += "Function id: " + getFunctionId() + "\r\n";
        info += "Response code: " + getStatusCode() + "\r\n";
        info += "Seq: " + getSequenceNumber() + "\r\n";
        // The payload is decoded with the platform default charset, as in every reader.
        info += "Payload: " + new String(getPayload()) + "\r\n";
        info += "Receive time: " + getReceiveTime() + "\r\n";
        return info;
    }

    @Override
    public String getChartValues() {
        // Returns an empty string, not an exception, when the function id or status does not
        // match.
        if (functionId == ControllerRequest.FUNCTION_READ_CHART_DATA) {
            if (statusCode == 0) {
                String payload = new String(this.payload);
                return payload;
            }
        }
        return "";
    }

    @Override
    public synchronized List<Integer> getInfoValues() throws ParseException {
        if (this.functionId != ControllerRequest.FUNCTION_INFO_ITEMS || this.statusCode != 0) {
            throw new ParseException("Response function ID does not match, or error code set (errorCode: " +
                    this.statusCode + " | Function ID: " + this.functionId + ":9)");
        }
        List<Integer> valuesList = new ArrayList<>();


        try {
            String payload = new String(this.payload);
            // An empty payload yields an empty list; otherwise each comma-separated entry must be
            // an integer, e.g. "3,7" gives [3, 7], and any other entry becomes a ParseException.
            if (!payload.equals("")) {
                String[] values = payload.split(",");

                for(int i = 0; i < values.length; i++) {
                    valuesList.add(Integer.valueOf(values[i]));
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Key/value parse problem", ex);
        }

        return valuesList;
    }

    public synchronized Map<String, String> getMinMaxValues() throws ParseException {


        // Status 1 returns an empty map whatever the function id. Unlike the other map readers, an
        // entry without '=' fails the whole parse instead of being skipped.
        if (this.functionId == ControllerRequest.FUNCTION_READ_MIN_MAX_DEFAULT && this.statusCode == 0) {
            Map<String, String> valuesMap = new HashMap<>();
            try {
                String payload = new String(this.payload);
                String[] values = payload.split(";");

                for (int i = 0; i < values.length; i++) {
                    String[] keyAlpha = values[i].split("=");
                    String key = keyAlpha[0];
                    String value = keyAlpha[1];
                    valuesMap.put(key, value);
                }
            } catch (Exception ex) {
                throw new ParseException("Key/value parse problem", ex);
            }

            return valuesMap;
        } else if(this.statusCode == 1) {
            // No values in the controller
            return new HashMap<String, String>();
        }else {
            throw new ParseException("Response function ID does not match, or error code set (errorCode: " +
                    this.statusCode + " | Function ID: " + this.functionId + ":3)");
        }
    }

    @Override
    public Integer[] getFunction14Values() throws ParseException {
        // Only the status is checked, not the function id. A non-numeric entry, including the
        // single "" that an empty payload splits into, throws NumberFormatException from parseInt
        // rather than ParseException.
        if (this.statusCode != 0) {
            throw new ParseException("Status code not 0");
        }

        String payload = new String(this.payload);
        String[] values = payload.split(",");

        Integer valuesList[] = new Integer[values.length];
        for (int i=0; i < values.length; i++) {
            valuesList[i] = Integer.parseInt(values[i]);
        }

        return valuesList;
    }


    /**
     * Parse the received response into the ControllerResponse object fields following the old protocol
     * @param response the response data
     * @throws ParseException
     */
    public void setDataOldProtocol(byte[] response) throws ParseException {
        // The old frame starts at offset 0 with no 18-byte prefix; STX + function id(2) +
        // sequence(2) + status(1) + size(3) gives the 9-byte minimum, and the payload starts at
        // offset 9.
        rawData=response;

        int index=0;

        if(response.length < 9)
            throw new ParseException("Response too short");


        //Check STX
        if(response[index] != STX)
            throw new ParseException("No STX start character");
        index++;
        String f_id = "";
        f_id += "" + (char) response[index];
        f_id += "" + (char) response[index + 1];
        try {
            functionId = Integer.valueOf(f_id);
        } catch (Exception e) {
            throw new ParseException("Cant make functionid in response ", e);
        }
        if(functionId < 0 || functionId > FUNCTION_ID_MAX+'0')
            throw new ParseException("Bad function id");

        index=index+2;
        //Check the sequence Id
        String s_id = "";
        s_id += "" + (char) response[index];
        s_id += "" + (char) response[index + 1];
        // Unlike setData, a non-numeric sequence here throws NumberFormatException, not
        // ParseException.
        sequenceNumber =Integer.valueOf(s_id);

        index=index+2;

        //Check the status code
        statusCode = response[index];
        statusCode-='0';
        if(statusCode < 0 || statusCode > STATUS_CODE_MAX)
            throw new ParseException("Bad status code");


        index++;
        String pay_Size = "";
        pay_Size += "" + (char) response[index];
        pay_Size += "" + (char) response[index + 1];
        pay_Size += "" + (char) response[index + 2];

        // As in setData, an unparsable size leaves 1000 in place.
        int payloadSize=1000;
        try {
               payloadSize = Integer.valueOf(pay_Size);
        }
        catch (Exception e) {

        }
        if(payloadSize < 0 || payloadSize > PAYLOAD_MAX)
            throw new ParseException("Bad payload size");
        index=index+3;
        try {
             payload = Arrays.copyOfRange(response, index,index + payloadSize );
        }catch (ArrayIndexOutOfBoundsException aioobe ){
            throw new ParseException("Bad payload data", aioobe);
        }
        // Here the end byte is required: a frame that ends right after the payload fails, unlike
        // in setData.
        index=index+ payloadSize;

        //Check EOT
        if(index >= response.length || response[index] != EOT )
            throw new ParseException("Bad EOT termination character");

    }

}
