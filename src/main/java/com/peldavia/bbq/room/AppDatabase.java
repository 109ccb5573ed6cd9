package com.peldavia.bbq.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.peldavia.bbq.room.notification.NotificationDao;
import com.peldavia.bbq.room.notification.notificationData;

/**
 * The app's Room database: the controller messages that Home has received. Its implementation,
 * AppDatabase_Impl, is checked in beside NotificationDao_Impl, as Room's compiler would write it.
 */
@Database(entities = {notificationData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract NotificationDao notificationDao();

    // Home reads and writes on the main thread
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "bbq_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
