/*
 * Callbacks for lost network connectivity and for a newly available network.
 */
package com.peldavia.bbq.networking;

import android.net.Network;

public interface IWatchDogListner {
    void ConnectionLost();

    void AvailableConnection(Network network);


}
