/*
 * Carries out each NotificationDao query against the RoomDatabase passed to the constructor.
 * Writes go through adapters or shared statements built once in the constructor. Each write runs
 * in its own transaction, which ends in a finally block. Reads acquire a RoomSQLiteQuery, run it
 * through DBUtil.query and map every cursor row to a notificationData. Booleans travel as 0/1
 * integers in both directions, and null strings bind as SQL NULL; statements and queries are
 * released after use so Room can reuse them.
 */
package com.peldavia.bbq.room.notification;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity and is reused by every insertAll call.
  private final EntityInsertionAdapter<notificationData> __insertionAdapterOfnotificationData;

  // Deletes by primary key only, so the other fields of the entity passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<notificationData> __deletionAdapterOfnotificationData;

  // Shared statements are compiled once and handed out by acquire(), and each must be returned
  // with release() so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdatenotification;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfnotificationData = new EntityInsertionAdapter<notificationData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unsaved uid of 0 into NULL so SQLite assigns the next key; a
        // nonzero uid is inserted as given, and OR ABORT makes a clashing uid fail with an
        // exception.
        return "INSERT OR ABORT INTO `notificationData` (`uid`,`epoch`,`serial`,`isread`,`isreadfromApp`,`message`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, notificationData value) {
        // Bind positions must match the column list above: uid, epoch, serial, isread,
        // isreadfromApp, message.
        stmt.bindLong(1, value.uid);
        if (value.epoch == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.epoch);
        }
        if (value.serial == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.serial);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers below turn any nonzero value back into
        // true.
        _tmp = value.isRead ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReadFromApp ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.message == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.message);
        }
      }
    };
    this.__deletionAdapterOfnotificationData = new EntityDeletionOrUpdateAdapter<notificationData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notificationData` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, notificationData value) {
        // Because inserts never store uid 0, an entity still holding uid 0 matches no row and
        // deletes nothing.
        stmt.bindLong(1, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notificationData";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notificationData SET isreadfromApp = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatenotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The uid placeholder is bound as a string, and SQLite converts it before comparing with
        // the integer column, so "5" matches uid 5.
        final String _query = "UPDATE notificationData SET isread=1 WHERE uid= ? ";
        return _query;
      }
    };
  }

  @Override
  public long insertAll(final notificationData users) {
    // Room's check that this blocking call is not made from inside a suspending transaction; the
    // insert then runs in a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, which for uid 0 is the key SQLite picked, for example 7 after uids
      // 1 to 6 have been used.
      long _result = __insertionAdapterOfnotificationData.insertAndReturnId(users);
      // endTransaction commits only if setTransactionSuccessful was reached; an exception skips
      // it, and the finally block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final notificationData user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the uid and runs the DELETE, and a row that doesn't exist is not an error.
      __deletionAdapterOfnotificationData.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateReadStatus() {
    __db.assertNotSuspendingTransaction();
    // No WHERE clause: every row gets isreadfromApp = 1, so loadAllnotread returns an empty list
    // until new rows are inserted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  @Override
  public void updatenotification(final String UID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatenotification.acquire();
    int _argIndex = 1;
    // A null UID binds NULL, and uid = NULL is never true, so nothing is updated.
    if (UID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, UID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatenotification.release(_stmt);
    }
  }

  @Override
  public List<notificationData> getAll() {
    final String _sql = "SELECT * FROM notificationData";
    // No bind arguments; the query object comes from Room's pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for the plain cursor, with no copy and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // here instead of reading wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isread");
      final int _cursorIndexOfIsReadFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isreadfromApp");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      // getCount sizes the list up front, so an empty table gives an empty list, never null.
      final List<notificationData> _result = new ArrayList<notificationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpEpoch;
        if (_cursor.isNull(_cursorIndexOfEpoch)) {
          _tmpEpoch = null;
        } else {
          _tmpEpoch = _cursor.getString(_cursorIndexOfEpoch);
        }
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        // The constructor takes message, epoch and serial in that order, unlike the column order;
        // uid and both flags are set afterwards, replacing the entity's false defaults.
        final notificationData _item = new notificationData(_tmpMessage,_tmpEpoch,_tmpSerial);
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _item.isRead = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadFromApp);
        _item.isReadFromApp = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<notificationData> loadAllByIds(final int[] userIds) {
    // The SQL is rebuilt on each call because the number of placeholders follows the array, so
    // three ids give "IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM notificationData WHERE uid IN (");
    // userIds must not be null, because its length is read before any query work.
    final int _inputSize = userIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Bind slots start at 1 and follow array order, so ids [4, 9] put 4 in slot 1 and 9 in slot 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isread");
      final int _cursorIndexOfIsReadFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isreadfromApp");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final List<notificationData> _result = new ArrayList<notificationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpEpoch;
        if (_cursor.isNull(_cursorIndexOfEpoch)) {
          _tmpEpoch = null;
        } else {
          _tmpEpoch = _cursor.getString(_cursorIndexOfEpoch);
        }
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final notificationData _item_1 = new notificationData(_tmpMessage,_tmpEpoch,_tmpSerial);
        _item_1.uid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _item_1.isRead = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadFromApp);
        _item_1.isReadFromApp = _tmp_1 != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public notificationData findByName(final String epoch) {
    final String _sql = "SELECT * FROM notificationData WHERE epoch LIKE ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null epoch binds NULL, LIKE NULL matches nothing, and the method returns null.
    if (epoch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epoch);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isread");
      final int _cursorIndexOfIsReadFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isreadfromApp");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final notificationData _result;
      // moveToFirst fails on an empty result, and the method then returns null instead of
      // throwing; with several matches, which row comes first is up to SQLite, since there is no
      // ORDER BY.
      if(_cursor.moveToFirst()) {
        final String _tmpEpoch;
        if (_cursor.isNull(_cursorIndexOfEpoch)) {
          _tmpEpoch = null;
        } else {
          _tmpEpoch = _cursor.getString(_cursorIndexOfEpoch);
        }
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result = new notificationData(_tmpMessage,_tmpEpoch,_tmpSerial);
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _result.isRead = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadFromApp);
        _result.isReadFromApp = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<notificationData> loadAllnotread() {
    // Picks rows stored with isReadFromApp false that updateReadStatus has not touched since they
    // were inserted.
    final String _sql = "SELECT * FROM notificationData WHERE isreadfromApp = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isread");
      final int _cursorIndexOfIsReadFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isreadfromApp");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final List<notificationData> _result = new ArrayList<notificationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpEpoch;
        if (_cursor.isNull(_cursorIndexOfEpoch)) {
          _tmpEpoch = null;
        } else {
          _tmpEpoch = _cursor.getString(_cursorIndexOfEpoch);
        }
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final notificationData _item = new notificationData(_tmpMessage,_tmpEpoch,_tmpSerial);
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _item.isRead = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadFromApp);
        _item.isReadFromApp = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<notificationData> getserialNotification(final String serial) {
    // The bound string is compared exactly; a null serial binds NULL and yields an empty list.
    final String _sql = "SELECT * FROM notificationData WHERE serial= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isread");
      final int _cursorIndexOfIsReadFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isreadfromApp");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final List<notificationData> _result = new ArrayList<notificationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpEpoch;
        if (_cursor.isNull(_cursorIndexOfEpoch)) {
          _tmpEpoch = null;
        } else {
          _tmpEpoch = _cursor.getString(_cursorIndexOfEpoch);
        }
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final notificationData _item = new notificationData(_tmpMessage,_tmpEpoch,_tmpSerial);
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _item.isRead = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadFromApp);
        _item.isReadFromApp = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to int, String or boolean, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
