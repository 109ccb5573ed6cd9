package com.peldavia.bbq.networking;

import com.peldavia.bbq.Exception.ChecksumException;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.Exception.VersionNotFoundException;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

/**
 * Interface for dealing with response from the controller
 *
 */
public interface ControllerResponse {

  /**
   * @return the response received from controller message
   */
  byte[] getPayload();

  /**
   * @return The status code for the response from the controller
   */
  int getStatusCode();

  /**
   * @param rawData
   *            for setting raw data
   * @param version
   *            the protocol version of the message
   * @throws ParseException
   */
  void setData(byte[] rawData, int version) throws ParseException;

  /**
   * sets the sender ip from which response is received
   *
   * @param address
   */
  void setSenderIp(String address);

  /**
   * gets the ip of the sender
   *
   * @return
   */
  String getSenderIp();

  /**
   * gets the sequenceNumber of response message
   *
   */
  int getSequenceNumber();

  /**
   * gets the function code of response message
   *
   */
  int getFunctionId();

  /**
   * @return A Map containing values of the keys contained in Read Request on
   *         which read operation is performed
   * @throws ParseException
   */
  Map<String, String> getReadValues() throws ParseException;

  /**
   * @return Get the single value of Read request on which read operation is
   *         performed
   * @throws ParseException
   */
  String getSingleReadValue() throws ParseException;

  /**
   * @return A Map containing values of the operational keys contained in Set
   *         Request on which Set operation is performed
   * @throws ParseException
   */
  Map<String, String> getOperationValues() throws ParseException;

  /**
   * @return a map of advanced values
   * @throws ParseException
   */
  Map<String, String> getAdvancedValues() throws ParseException;

  /**
   * @return a map of Consumption values
   * @throws ParseException
   */
  Map<String, String> getConsuptionValues() throws ParseException;

  /**
   *
   @return map of keys which violate the range of key.
   */
  Map<String, String> getMinMaxValues() throws ParseException;

  /**
   * gets the sender address from udpresponsemessage
   *
   */
  InetAddress getSenderAddress();

  /**
   * sets the sender address from udpresponsemessage
   *
   * @param senderAddress
   */
  void setSenderAddress(InetAddress senderAddress);

  /**
   * gets the receive time from udpresponsemessage
   *
   */
  long getReceiveTime();

  /**
   * sets the receive time from udpresponsemessage
   *
   * @param receiveTime
   */

  void setReceiveTime(long receiveTime);

  /**
   * @param rawData
   *            for setting data for old protocol version
   * @throws ParseException
   */
  void setDataOldProtocol(byte[] rawData) throws ParseException;

  /**
   * This parses the reply to a function-11 request, the function id that setF11Request sends, and
   * throws ParseException when the reply cannot be read.
   */
  String[] getF11Values() throws ParseException;

  /**
   * These are the undecoded message bytes, as opposed to the parsed accessors. The method declares
   * no checked exception, unlike the value getters around it.
   */
  byte[] getRawData();

  /**
   * This parses the values of a function-14 reply into integers, and throws ParseException when
   * the reply cannot be read.
   */
  Integer[] getFunction14Values() throws ParseException;

  /**
   * @return the Chart values
   * @throws ParseException
   */
  public String getChartValues() throws ParseException;

  /**
   *
   * @return a list of info values
   * @throws ParseException
   */
  public List<Integer> getInfoValues() throws ParseException;

  /**
   *
   * @return an array of discovery values
   * @throws ParseException
   */
  public String[] getDiscoveryValues() throws ParseException;

  /***
   * This will return the binary response message
   *
   * @return
   */
  byte[] getReadBinaryValues() throws ParseException, VersionNotFoundException, ChecksumException;

  /**
   * @return Get the remote sensor  value of Read request on which
   * read operation is performed
   * @throws ParseException
   */
  public String getRemoteSensorValues() throws ParseException;
}
