package remote.control.ac.air.conditioner.universal.database;

import android.content.Context;

import app.analytics.StringDecoder;

import app.items.AcDao;
import app.items.ItemDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppACDatabase_Impl extends AppACDatabase {

  public static final int MARKER;
  private static final int VERSION = 1;
  public volatile ItemDaoImpl acDao;

  static {
    MARKER = 0;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> map = new HashMap<>(0);
    HashMap<String, Set<String>> map2 = new HashMap<>(0);
    return new InvalidationTracker(this, map, map2, StringDecoder.decode("", ""));
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    RoomOpenHelper helper =
        new RoomOpenHelper(
            config,
            new RoomOpenHelper.Delegate(VERSION) {

              @Override
              public final void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(
                    StringDecoder.decode(
                        "",
                        ""));

                _db.execSQL(
                    StringDecoder.decode(
                        "",
                        ""));

                _db.execSQL(StringDecoder.decode("", ""));
              }

              @Override
              public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode("", ""));
                int marker = AppACDatabase_Impl.MARKER;
                AppACDatabase_Impl database = AppACDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
                if (callbacks != null) {
                  int size = callbacks.size();
                  for (int i = 0; i < size; i++) {
                    database.mCallbacks.get(i).getClass();
                  }
                }
              }

              @Override
              public final void onCreate(SupportSQLiteDatabase _db) {
                int marker = AppACDatabase_Impl.MARKER;
                AppACDatabase_Impl database = AppACDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
                if (callbacks != null) {
                  int size = callbacks.size();
                  for (int i = 0; i < size; i++) {
                    database.mCallbacks.get(i).getClass();
                  }
                }
              }

              @Override
              public final void onOpen(SupportSQLiteDatabase _db) {
                AppACDatabase_Impl database = AppACDatabase_Impl.this;
                int marker = AppACDatabase_Impl.MARKER;
                database.mDatabase = _db;
                AppACDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> callbacks = AppACDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                  int size = callbacks.size();
                  for (int i = 0; i < size; i++) {
                    AppACDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                  }
                }
              }

              @Override
              public final void onPostMigrate(SupportSQLiteDatabase _db) {}

              @Override
              public final void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
              }

              @Override
              public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> hashMap = new HashMap<>(24);
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                final HashSet _foreignKeys = new HashSet<>(0);
                final HashSet _indices = new HashSet<>(0);
                final TableInfo _info = new TableInfo(StringDecoder.decode("", ""), hashMap, _foreignKeys, _indices);
                final TableInfo _existingInfo = TableInfo.read(_db, StringDecoder.decode("", ""));
                if (!_info.equals(_existingInfo)) {
                  return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _info + StringDecoder.decode("", "") + _existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
              }
            },
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));
    final Context context = config.context;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    SupportSQLiteOpenHelper.Configuration _config = new SupportSQLiteOpenHelper.Configuration(context, config.name, helper, false, false);
    return config.sqliteOpenHelperFactory.create(_config);
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(AcDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final void clearAllTables() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final AcDao dao() {
    if (acDao != null) {
      return acDao;
    } else {
      synchronized(this) {
        if(acDao == null) {
          acDao = new ItemDaoImpl(this);
        }
        return acDao;
      }
    }
  }
}
