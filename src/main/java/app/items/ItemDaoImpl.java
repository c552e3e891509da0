/*
 * Stores Remote rows through a RoomDatabase with raw SQL. getAll maps each cursor row back to a
 * Remote by column position. insert and update share write, which binds eleven values and stores
 * the resulting row id on the remote, and delete removes a row by rowid. Object fields are turned
 * into bytes with Java serialization in bytes and back again in read, so their classes must stay
 * Serializable.
 */
package app.items;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.StringDecoder;
import app.model.ParcelInfo;
import app.model.Remote;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * AcDao over the Remote table of AppACDatabase_Impl, written by hand as that class is. Columns go in the
 * order of Remote's fields; brand, style and items are stored serialized.
 */
public final class ItemDaoImpl implements AcDao {

  /** The Remote table: AppACDatabase_Impl hides its name, and no line gives it in plain text; it stands hidden here too. */
  private static final String TABLE = "`" + StringDecoder.decode("", "") + "`";
  /**
   * nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new rowid for an unsaved remote; a
   * remote with id 7 keeps 7. The eleven placeholders follow the order of _values in write.
   */
  private static final String COLUMNS = " VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";

  private final RoomDatabase __db;

  public ItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Remote> getAll() {
    final List<Remote> _result = new ArrayList<>();
    // SELECT * relies on the table's column order matching indexes 0 to 10 below;
    // try-with-resources closes the cursor even if a row fails.
    try (Cursor _cursor = __db.query("SELECT * FROM " + TABLE, null)) {
      while (_cursor.moveToNext()) {
        final Remote _item = new Remote();
        _item.id = _cursor.getInt(0);
        _item.name = _cursor.getString(1);
        _item.content = _cursor.getString(2);
        // A null blob gives a null field; a blob that cannot be deserialized throws
        // IllegalStateException and ends the whole read.
        _item.parcelInfo = (ParcelInfo) read(_cursor.getBlob(3));
        _item.style = (Remote.LabelPair) read(_cursor.getBlob(4));
        _item.label = _cursor.getString(5);
        _item.hint = _cursor.getString(6);
        _item.tag = _cursor.getString(7);
        _item.json = _cursor.getString(8);
        _item.items = (ArrayList) read(_cursor.getBlob(9));
        _item.state = _cursor.getString(10);
        _result.add(_item);
      }
    }
    return _result;
  }

  @Override
  public void insert(Remote remote) {
    // With OR ABORT, inserting an id that already exists fails with a constraint error instead of
    // replacing the row.
    write("INSERT OR ABORT INTO " + TABLE + COLUMNS, remote);
  }

  @Override
  public void update(Remote remote) {
    // REPLACE makes this an update: a remote with an existing id deletes the old row and inserts
    // the new one, while id 0 inserts a fresh row.
    write("INSERT OR REPLACE INTO " + TABLE + COLUMNS, remote);
  }

  @Override
  public void delete(Remote remote) {
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM " + TABLE + " WHERE rowid = ?");
    _stmt.bindLong(1, remote.id);
    _stmt.executeUpdateDelete();
  }

  private void write(String sql, Remote remote) {
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    final Object[] _values = {remote.id, remote.name, remote.content, bytes(remote.parcelInfo),
        bytes(remote.style), remote.label, remote.hint, remote.tag, remote.json, bytes(remote.items), remote.state};
    for (int i = 0; i < _values.length; i++) {
      final Object _value = _values[i];
      if (_value == null) {
        _stmt.bindNull(i + 1);
      } else if (_value instanceof Integer) {
        // Only remote.id is boxed to Integer here; every other non-null value is a String or a
        // serialized byte array.
        _stmt.bindLong(i + 1, (Integer) _value);
      } else if (_value instanceof byte[]) {
        _stmt.bindBlob(i + 1, (byte[]) _value);
      } else {
        _stmt.bindString(i + 1, (String) _value);
      }
    }
    // executeInsert returns the new row id, so after a write the remote holds its key for a later
    // update or delete.
    remote.id = (int) _stmt.executeInsert();
  }

  private static byte[] bytes(Object value) {
    if (value == null) {
      return null;
    }
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
      stream.writeObject(value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }

  private static Object read(byte[] data) {
    if (data == null) {
      return null;
    }
    try (ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(data))) {
      return stream.readObject();
    } catch (IOException | ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
