/*
 * Single-method callback that hands an adapter position, a list index, to its implementer.
 */
package com.peldavia.bbq.callbacks.setupwifi;

public interface ISetupWifiRecyclerCallback {
    void adapterPosition(int position);
}
