/*
 * Builds the outgoing request packet for a controller in two byte layouts: a current layout with
 * header, timestamp, version, local ip and port (getRawRequest), and a shorter older layout
 * (getRawRequestForOldProtocol). Callers pick a request kind with one of the set...Request
 * methods, which fill function id, code and payload. They may also set sequence number, timestamp,
 * encryption mode, ip and port, and then ask for the bytes. A byte array given through setRawData
 * takes priority over building. When an encryption mode other than a single space is set, the
 * finished packet passes through makeEncryption.
 */
package com.peldavia.bbq.networking;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;

/**
 * This class is used for : - Set up a Data packet corresponding to the request.
 * 
 */

public class ControllerRequestImpl implements ControllerRequest {

	private static final String TAG = "-thisCRI";
	private int functionId;
	private String code;
	private int sequenceNumber;
	private byte[] payload;

	/**
	 * Default app id of 12 characters; with the 6-character serial and the 1-character mode it
	 * fills the 19-byte header that makeEncryption skips.
	 */
	private String appid = "1234567891t2";
	private String serial = "999999";
	/**
	 * Ten zero digits until setTimeStamp replaces them; setSetRequest is the only builder here
	 * that sets a real timestamp.
	 */
	private String timeString = "0000000000";
	/**
	 * A single space means no encryption; makeEncryption treats "*" as RSA and "-" as XTEA.
	 */
	private String encrytionMode = " ";
	/**
	 * Both stay empty until setLocalIp or setPort, which add a leading colon.
	 */
	private String localIp = "";
	private String port = "";
	/**
	 * When non-null, this array is returned once by either raw getter in place of a built packet.
	 */
	private byte[] rawdata;
	/**
	 * Version 2 writes this digit plus v2Padding and version 1 writes v1Padding, so both fill the
	 * same four bytes.
	 */
	private String protocolVersion = "2";
	private String v2Padding = "ad ";
	private String v1Padding = "pad ";


	public void setFunctionId(int functionId) {
		this.functionId = functionId;

	}

	public int getFunctionId() {

		return functionId;
	}

	public String getpayload() {

		// Decodes the payload bytes with the platform default charset.
		return new String(payload);
	}

	public void setCode(String code) {
		this.code = code;

	}

	public void setPayload(byte[] payload) {
		this.payload = payload;

	}

	public void setAppId(String appId) {
		// A null id falls back to the default. Any id of another length shifts every later field
		// and the 19-byte offset makeEncryption relies on.
		if (appId == null) {
			this.appid = "1234567891t2";
		} else {
			this.appid = appId;
		}

	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setRawData(byte[] data) {
		this.rawdata = data;

	}


	/**
	 * This method is used for : - Convert all information into the byte array of the request packet
	 * 
	 * @return the request packet, encrypted if an encryption mode is set
	 */
	public byte[] getRawRequest(int protocolVersion) {

		// One-shot override: the preset packet is sent as it is and cleared, so the next call
		// builds from the fields again.
		if (rawdata != null) {
			byte[] temprawdata = rawdata;
			rawdata = null;
			return temprawdata;

		}
		// an encrypted request carries at least 32 bytes of payload
		int dataSize = 19 + 32 + 32 + 1 + localIp.getBytes().length
				+ port.getBytes().length + 1;

		// The 32 counts STX, function, sequence, a ten-byte code, timestamp, version and padding,
		// and the length field. Encrypted packets reserve at least 32 payload bytes, so 19+32+32
		// reaches offset 83. Example: plain mode, payload "*", no ip or port gives 19+32+1+1+0+0+1
		// = 54 bytes.
		if (payload.length >= 32 || encrytionMode.equals(" ")) {
			dataSize = 19 + 32 + payload.length + 1 + localIp.getBytes().length
					+ port.getBytes().length + 1;
		}


		// A new array is zero-filled, so reserved payload bytes beyond a short encrypted payload
		// stay zero.
		byte[] lastResult = new byte[dataSize];

		int i = 0;

		System.arraycopy(appid.getBytes(), 0, lastResult, i, appid.getBytes().length);
		i = i + appid.getBytes().length;

		System.arraycopy(serial.getBytes(), 0, lastResult, i, serial.getBytes().length);
		i = i + serial.getBytes().length;


		System.arraycopy(encrytionMode.getBytes(), 0, lastResult, i, encrytionMode.getBytes().length);
		i = i + encrytionMode.getBytes().length;

		// STX and EOT are inherited from the ControllerRequest interface.
		lastResult[i] = STX;
		i = i + 1;

		String str = "" + functionId;
		// Keeps the last two digits with leading zeros: 7 gives "007".substring(1) = "07", and 123
		// gives "00123".substring(3) = "23".
		str = ("00" + str).substring(str.length());

		lastResult[i++] = str.getBytes()[0];
		lastResult[i++] = str.getBytes()[1];

		str = "" + sequenceNumber;
		str = ("00" + str).substring(str.length());

		lastResult[i++] = str.getBytes()[0];
		lastResult[i++] = str.getBytes()[1];

		// The code is copied at its own length, while dataSize assumes it is ten bytes.
		System.arraycopy(code.getBytes(), 0, lastResult, i, code.getBytes().length);
		i = i + code.getBytes().length;

		System.arraycopy(timeString.getBytes(), 0, lastResult, i, timeString.getBytes().length);
		i = i + timeString.getBytes().length;

		// Any other version writes nothing here, so later fields move four bytes earlier and the
		// array ends in spare zero bytes.
		if (protocolVersion == 1) {
			System.arraycopy(v1Padding.getBytes(), 0, lastResult, i, v1Padding.getBytes().length);
			i = i + v1Padding.getBytes().length;
		} else if (protocolVersion == 2) {
			System.arraycopy(this.protocolVersion.getBytes(), 0, lastResult, i, this.protocolVersion.getBytes().length);
			i = i + this.protocolVersion.getBytes().length;

			System.arraycopy(v2Padding.getBytes(), 0, lastResult, i, v2Padding.getBytes().length);
			i = i + v2Padding.getBytes().length;
		}

		String str1 = "" + payload.length;
		// Three-digit length field: a 5-byte payload gives "0005".substring(1) = "005", and
		// lengths above 999 keep only their last three digits.
		str1 = ("000" + str1).substring(str1.length());
		System.arraycopy(str1.getBytes(), 0, lastResult, i, str1.length());
		i = i + str1.length();

		System.arraycopy(payload, 0, lastResult, i, payload.length);
		i = i + payload.length;
		// This EOT closes the payload; a second EOT follows the ip and port.
		lastResult[i++] = EOT;

		byte[] ip = localIp.getBytes();

		System.arraycopy(ip, 0, lastResult, i, ip.length);

		i += ip.length;

		ip = port.getBytes();

		System.arraycopy(ip, 0, lastResult, i, ip.length);
		i = i + ip.length;

		lastResult[i] = EOT;

		Log.wtf(TAG, "269" + " CRI : " + lastResult.length);

		// Only a mode other than a single space sends the packet through encryption.
		if (!Objects.equals(encrytionMode, " ")) {
			return makeEncryption(lastResult, encrytionMode);
		}
		return lastResult;
	}

	/*
	 * Function to make encryption of the  packet
	 *
	 * */
	public synchronized byte[] makeEncryption(byte[] lastResult, String encryptionMode) {
		// Synchronized on this instance, so concurrent calls encrypt one packet at a time.
		try {
			Log.wtf(TAG, "288" + " request : " + lastResult.length + "  Encryption Mode : " + encryptionMode);
			if (encryptionMode.equals(" ")) {
				return lastResult;
			}
			byte[] requestBody = Arrays.copyOfRange(lastResult, 19, 83); // the 64 bytes after the 19-byte header are encrypted
			Log.wtf(TAG, "296" + " request : " + requestBody.length);
			byte[] encryptedData = new byte[requestBody.length];
			Log.wtf(TAG, "299" + " request : " + encryptedData.length);
			// Selection reads the field, not the parameter. A mode that is neither "*" nor "-"
			// writes the 64 zero bytes of encryptedData over the body.
			if (encrytionMode.equals("*")) {
				encryptedData = new RSAHelper().encrypt(requestBody, RSAHelper.getPubKey());
				Log.wtf(TAG, "304" + " encryptedData : " + Arrays.toString(encryptedData));
			}
			if (encrytionMode.equals("-")) {
				Log.wtf(TAG, "308" + " request before encryption  : " + requestBody.length);
				encryptedData = new XTEAHelper().encrypt(requestBody);
				Log.wtf(TAG, "310" + " request after encryption  : " + encryptedData);
			}
			// Copies at the helper output's own length, starting at offset 19.
			System.arraycopy(encryptedData, 0, lastResult, 19, encryptedData.length); // add encrypted part in main lastResult
			Log.wtf(TAG, "314" + " request after encryption  : " + lastResult);
			return lastResult; // return main lastResult
		}catch (Exception e){
			Log.wtf(TAG, "318" + " Encryption exception : " + e.getMessage());
		}
		// Any exception yields an all-zero array of the packet's length instead of propagating.
		byte[] result= new byte[lastResult.length];
		return result;
	}


	@Override
	public void setReadRequest(String code, String payloadString) {
		// Like the other read builders, this leaves sequence number, timestamp and mode as they
		// were, and stores the payload in the default charset.
		setFunctionId(FUNCTION_READ);
		setCode(code);
		setPayload(payloadString.getBytes());
	}

	@Override
	public void setOperationRequest(String code, String payloadString) {
		setFunctionId(FUNCTION_READ_OPERATION_DATA);
		setCode(code);
		setPayload(payloadString.getBytes());

	}

	@Override
	public void setAdvancedRequest(String code, String payloadString) {
		setFunctionId(FUNCTION_READ_ADVANCED_DATA);
		setCode(code);
		setPayload(payloadString.getBytes());

	}

	@Override
	public void setConsuptionRequest(String code, String payloadString) {
		setFunctionId(FUNCTION_READ_CONSUMPTION_DATA);
		setCode(code);
		setPayload(payloadString.getBytes());
	}

	@Override
	public void setF11Request(String code, String payloadString) {
		setFunctionId(FUNCTION_CUSTOM_VALUES);
		setCode(code);
		setPayload(payloadString.getBytes());
	}

	@Override
	public void setSetRequest(String code, String key, String value) {
		setFunctionId(FUNCTION_SET);
		setCode(code);
		//check length of timeStamp in this form 1411621292
		String timeStamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
		// Current time in milliseconds has more than ten digits. Leading digits are dropped until
		// ten remain, so 1411621292000 becomes "1621292000".
		if (timeStamp.length() < 10) {
			while (timeStamp.length() != 10) {
				timeStamp = "0" + timeStamp;
			}
		} else if (timeStamp.length() > 10) {
			while (timeStamp.length() > 10) {
				timeStamp = timeStamp.substring(1);
			}
		}
		setTimeStamp(timeStamp);
		String payloadValue = key + "=" + value;
		// Only the key is logged, not the value.
		Log.d(TAG,key);
		setPayload(payloadValue.getBytes());

	}

	@Override
	public void setEventRequest(String code, String payloadString) {
		setFunctionId(FUNCTION_READ_EVENT_LOG);
		setCode(code);
		setPayload(payloadString.getBytes());

	}

	@Override
	public void setChartRequest(String code, String payloadString) {
		setFunctionId(FUNCTION_READ_CHART_DATA);
		setCode(code);
		setPayload(payloadString.getBytes());

	}

	@Override
	public void setInfoRequest(String code, String payloadString) {
		setFunctionId(FUNCTION_INFO_ITEMS);
		setCode(code);
		setPayload(payloadString.getBytes());
	}

	@Override
	public void setMinMaxRequest(String code, String payloadString) {
		setFunctionId(FUNCTION_READ_MIN_MAX_DEFAULT);
		setCode(code);
		setPayload(payloadString.getBytes());
	}

	@Override
	public void setEncryptionMode(String mode) {
		encrytionMode = mode;

	}

	@Override
	public void setTimeStamp(String timeStamp) {
		this.timeString = timeStamp;
	}

	@Override
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	@Override
	public void setDiscoveryRequest() {
		setFunctionId(FUNCTION_DISCOVER);
		setCode("0000000000");
		setPayload(("NBE Discovery").getBytes());

	}

	@Override
	public void setDiscoveryRequest(String code) {
		setFunctionId(FUNCTION_DISCOVER);
		setCode(code);
		setPayload(("NBE Discovery").getBytes());
	}

	@Override
	public void setRemoteSensorReadRequest() {
		// The code is left unchanged here, so a code must already be set before building, because
		// both builders read it.
		setFunctionId(12);
		setPayload("*".getBytes());
	}

	@Override
	public void setVersionListRequest(String code) {
		setFunctionId(FUNCTION_INFO_VERSIONS);
		setCode(code);
		String payloadValue = "*";
		setPayload(payloadValue.getBytes());

	}

	@Override
	public void setSetRequestRaw(String code, String key, byte[] value) {
		setFunctionId(FUNCTION_SET);
		setCode(code);
		String payloadValue = key + "=";
		// The stream joins "key=" with the value bytes as they are, so binary values are not
		// passed through a String.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			outputStream.write(payloadValue.getBytes());
			outputStream.write(value);
		} catch (IOException e) {
			// writing to an in-memory stream does not fail
		}
		setPayload(outputStream.toByteArray());

	}

	@Override
	public byte[] getRawRequestForOldProtocol() {

		if (rawdata != null) {
			byte[] temprawdata = rawdata;
			rawdata = null;
			return temprawdata;

		}
		// Old layout: STX, two function digits, two sequence digits, ten-byte code, three-digit
		// length, payload, EOT, which is 19 bytes plus payload. It has no header, timestamp, ip,
		// port or encryption.
		int dataSize = 19 + payload.length;

		byte[] lastResult = new byte[dataSize];
		lastResult[0] = STX;


		String str = "" + functionId;
		str = ("00" + str).substring(str.length());

		lastResult[1] = str.getBytes()[0];
		lastResult[2] = str.getBytes()[1];

		str = "" + sequenceNumber;
		str = ("00" + str).substring(str.length());

		lastResult[3] = str.getBytes()[0];
		lastResult[4] = str.getBytes()[1];

		System.arraycopy(code.getBytes(), 0, lastResult, 5, code.getBytes().length);

		int i = 5 + code.getBytes().length;

		String str1 = "" + payload.length;
		str1 = ("000" + str1).substring(str1.length());

		System.arraycopy(str1.getBytes(), 0, lastResult, i, str1.length());
		i = i + str1.length();

		System.arraycopy(payload, 0, lastResult, i, payload.length);
		i = i + payload.length;
		lastResult[i] = EOT;

		if (functionId == FUNCTION_READ_CONSUMPTION_DATA) {
			String a = new String(lastResult);
			String returnString = "";
			for (int k = 0; k < dataSize; k++) {
				a = Integer.toHexString(lastResult[k]);
				returnString += a;
			}
		}
		return lastResult;

	}

	@Override
	public void setLocalIp(String ip) {
		// The colon separates the ip from the EOT before it in getRawRequest; setPort does the
		// same for the port.
		this.localIp = ":" + ip;

	}

	@Override
	public void setPort(String port) {
		this.port = ":" + port;

	}

}
