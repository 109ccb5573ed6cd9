/*
 * Connection life-cycle states, each with an int code from 0 to 2.
 */
package com.peldavia.bbq.networking;

public enum State {
    DISCONNECTED(0), CONNECTING(1), CONNECTED(2);
    private int value;
    private State(int value) {
        this.value = value;
    }


}
