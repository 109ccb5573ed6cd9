package com.peldavia.bbq.networking;

import android.content.Context;

import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.models.Controller;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Connection to one controller. The request methods declare ParseException for bad replies and
 * IOException for transport errors.
 */
public interface IControllerConnection {

    /**
     * Set the context and the controller to which the app will attempt to connect
     * @param context
     * @param controller
     */
    void setControllerConnection(Context context, Controller controller);


    /**
     * Disconnects the connection (closes the socket).
     */
    void disconnect();


    /**
     * Request a read to the controller
     * @param request
     * @return hash map with key - value pairs of the ones it got
     */
    Map<String, String> requestRead(String request) throws ParseException, IOException;

    /**
     * Request a graph to the controller
     * @param request
     * @return the graph data
     */
    String requestGraph(String request) throws ParseException, IOException;

    /**
     * Request a F11 to the controller
     * @return hash map with key - value pairs of the ones it got
     */
    Map<String, String> requestF11Identified() throws ParseException, IOException;

    /**
     * Request the output mappings from the controller
     * @return hash map with key - value pairs of the ones it got
     */
    Map<String, String> getOutputMappings() throws ParseException, IOException;

    /**
     * Request the info values from the controller
     * @return list with the values it got
     */
    List<Integer> requestInfo() throws ParseException, IOException;


    /**
     * Performs a set request with the default timeouts.
     * @param request request string
     * @param payload payload string
     * @return true if it was successful
     */
    boolean requestSet(String request, String payload) throws ParseException, IOException;


    /**
     * Performs a set request
     * @param request request string
     * @param payload payload string
     * @return true if it was successful
     */
    boolean requestSet(String request, String payload, String timeouts) throws ParseException, IOException;

    /**
     * Sends the initial discovery requests
     * @return discovery values
     */
    String[] requestDiscovery() throws ParseException, IOException;

    /**
     * Returns advanced values as key/value pairs.
     */
    Map<String, String> requestAdvanced(String request) throws ParseException, IOException;

    /**
     * Returns consumption values as key/value pairs.
     */
    Map<String, String> requestConsumption(String request) throws ParseException, IOException;

    /**
     * Returns operation values as key/value pairs.
     */
    Map<String, String> requestOperation(String request) throws ParseException, IOException;

    boolean connectedOnAppRelay();

    String[] readF11() throws ParseException, IOException;

    Map<String, String> requestMinMax(String request) throws ParseException, IOException;

    /**
     * KeyExchangeTask treats 0 as success with write access and 1 or 2 as failure in read-only
     * mode. Any other value counts as success in read-only mode.
     */
    int exchangeKeys(boolean checkKey) throws Exception;

}
