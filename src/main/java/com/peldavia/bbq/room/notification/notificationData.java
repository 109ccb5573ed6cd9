/*
 * One stored notification: an auto-numbered uid, epoch, serial and message strings, and two read
 * flags, mapped by Room to the notificationData table.
 */
package com.peldavia.bbq.room.notification;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class notificationData {
        /**
         * uid stays 0 until the row is inserted, and the insert treats 0 as no key.
         */
        @PrimaryKey(autoGenerate = true)
        public int uid;

        public String epoch;

        public String serial;

        public String message;

        public notificationData(String message, String epoch, String serial) {
                this.message = message;
                this.epoch = epoch;
                this.serial = serial;
        }

        @ColumnInfo(name = "isread")
        public boolean isRead = false;
        @ColumnInfo(name = "isreadfromApp")
        public boolean isReadFromApp = false;
}
