/*
 * Shows the stored messages of the connected controller. It copies the Room rows for the current
 * serial into list models, runs the DAO's read-status update, and then gives the copied list to a
 * RecyclerView adapter. The queries run on the main thread, which AppDatabase's builder permits.
 */
package com.peldavia.bbq.activities.notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldavia.bbq.adapters.notification.NotificationListRecyclerAdapter;
import com.peldavia.bbq.models.notifcation.NotificationListModel;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.room.AppDatabase;
import com.peldavia.bbq.room.notification.NotificationDao;
import com.peldavia.bbq.room.notification.notificationData;

import com.peldavia.bbq.databinding.ActivityNotificationBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored messages of the connected controller, newest first, and marks them read.
 */
public class Notification_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotificationBinding binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        NotificationDao notificationDao = AppDatabase.getInstance(this).notificationDao();
        List<NotificationListModel> messages = new ArrayList<>();
        // getController() is dereferenced directly, so this screen must only be opened while a
        // controller is set; with none it throws a NullPointerException.
        for (notificationData data : notificationDao.getserialNotification(ControllerConnection.getInstance().getController().getSerial())) {
            // Only the message and its epoch string carry over, and the epoch becomes the model's
            // time stamp.
            messages.add(new NotificationListModel(data.message, data.epoch));
        }
        // This runs after the list has been copied, so the rows shown are the ones loaded before
        // the update.
        notificationDao.updateReadStatus();

        // The row callback is empty, so tapping a message does nothing.
        NotificationListRecyclerAdapter adapter = new NotificationListRecyclerAdapter(position -> { });
        binding.notificationlist.setLayoutManager(new LinearLayoutManager(this));
        binding.notificationlist.setAdapter(adapter);
        // The adapter gets the list once; it is not refreshed while the screen is open.
        adapter.setNetworkList(messages);
        binding.ivCloseSetupWifi.setOnClickListener(v -> finish());
    }
}
