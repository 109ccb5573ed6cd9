/*
 * Room's concrete database for AppDatabase, which Room's builder loads by the class name plus
 * "_Impl". Its open helper creates the single notificationData table on a new file and, on every
 * open, hands the database to the invalidation tracker. The tracker watches that table.
 * notificationDao lazily makes one NotificationDao_Impl that all callers share.
 */
package com.peldavia.bbq.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.peldavia.bbq.room.notification.NotificationDao;
import com.peldavia.bbq.room.notification.NotificationDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 delegate and the two identity strings at its end are what Room stores and
    // compares on open. A different table definition at the same version makes opening an existing
    // file fail unless these change together with the SQL.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is assigned by SQLite, and the two read flags are NOT NULL integers, so every insert
        // must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notificationData` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `epoch` TEXT, `serial` TEXT, `message` TEXT, `isread` INTEGER NOT NULL, `isreadfromApp` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `notificationData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised, because the tracker works on
        // it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This always reports a valid schema, so a table whose columns differ from the SQL above
        // is not detected here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "notificationData-1", "notificationData-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only notificationData is tracked; the empty maps declare no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "notificationData");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless main-thread queries are allowed, which AppDatabase's
    // builder turns on.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notificationData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking: the volatile field lets a DAO created on one thread be seen by
    // others without taking the lock.
    if (_notificationDao != null) {
      return _notificationDao;
    }
    synchronized (this) {
      if (_notificationDao == null) {
        _notificationDao = new NotificationDao_Impl(this);
      }
      return _notificationDao;
    }
  }
}
