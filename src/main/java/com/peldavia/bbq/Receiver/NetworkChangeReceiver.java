/*
 * Broadcast receiver whose onReceive handles any received intent by doing nothing at all.
 */
package com.peldavia.bbq.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}
