/*
 * Declares the Room queries for the notificationData table: listing every row, rows for a serial,
 * rows for a set of uids or rows not yet read from the app; finding one row by epoch; inserting
 * one row; and deleting rows or flagging them as read.
 */
package com.peldavia.bbq.room.notification;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationDao {
    @Query("SELECT * FROM notificationData")
    List<notificationData> getAll();

    @Query("SELECT * FROM notificationData WHERE serial= :serial ")
    List<notificationData> getserialNotification(String serial);

    @Query("SELECT * FROM notificationData WHERE uid IN (:userIds)")
    List<notificationData> loadAllByIds(int[] userIds);

    @Query("SELECT * FROM notificationData WHERE isreadfromApp = 0")
    List<notificationData> loadAllnotread();

    /**
     * Matches with LIKE, so % and _ in epoch act as wildcards, and at most one row comes back, or
     * null when none match.
     */
    @Query("SELECT * FROM notificationData WHERE epoch LIKE :epoch  LIMIT 1")
    notificationData findByName(String epoch);

    @Insert
    long insertAll (notificationData users);

    @Delete
    void delete(notificationData user);

    @Query("DELETE FROM notificationData")
    void deleteAll();

    @Query("UPDATE notificationData SET isreadfromApp = 1")
    void updateReadStatus();


    @Query("UPDATE notificationData SET isread=1 WHERE uid= :UID ")
    void updatenotification(String UID);

}
