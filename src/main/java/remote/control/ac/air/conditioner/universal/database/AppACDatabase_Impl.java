package remote.control.ac.air.conditioner.universal.database;

import android.content.Context;

import util.StringDecoder;

import app.items.AcDao;
import app.items.ItemDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.async.a0_2;
import app.async.b0_2;
import app.async.i_2;
import app.async.p_2;

import q1.c_2;
import q1.d_2;

public final class AppACDatabase_Impl extends AppACDatabase {

  public static final int MARKER;
  private static final int VERSION = 1;
  public volatile ItemDaoImpl acDao;

  static {
    MARKER = 0;
  }

  @Override
  public final p_2 d() {
    HashMap<String, String> map = new HashMap<>(0);
    HashMap<String, Set<String>> map2 = new HashMap<>(0);
    return new p_2(this, map, map2, StringDecoder.decode("", ""));
  }

  @Override
  public final s1.b_2 e(i_2 config) {
    b0_2 helper =
        new b0_2(
            config,
            new b0_2.a_2(VERSION) {

              @Override
              public final void a(t1.a_2 _db) {
                _db.C(
                    StringDecoder.decode(
                        "",
                        ""));

                _db.C(
                    StringDecoder.decode(
                        "",
                        ""));

                _db.C(StringDecoder.decode("", ""));
              }

              @Override
              public final void b(t1.a_2 _db) {
                _db.C(StringDecoder.decode("", ""));
                int marker = AppACDatabase_Impl.MARKER;
                a0_2 database = AppACDatabase_Impl.this;
                List<a0_2.b_2> callbacks = database.f;
                if (callbacks != null) {
                  int size = callbacks.size();
                  for (int i = 0; i < size; i++) {
                    database.f.get(i).getClass();
                  }
                }
              }

              @Override
              public final void c() {
                int marker = AppACDatabase_Impl.MARKER;
                a0_2 database = AppACDatabase_Impl.this;
                List<a0_2.b_2> callbacks = database.f;
                if (callbacks != null) {
                  int size = callbacks.size();
                  for (int i = 0; i < size; i++) {
                    database.f.get(i).getClass();
                  }
                }
              }

              @Override
              public final void d(t1.a_2 _db) {
                a0_2 database = AppACDatabase_Impl.this;
                int marker = AppACDatabase_Impl.MARKER;
                database.a = _db;
                AppACDatabase_Impl.this.j(_db);
                List<a0_2.b_2> callbacks = AppACDatabase_Impl.this.f;
                if (callbacks != null) {
                  int size = callbacks.size();
                  for (int i = 0; i < size; i++) {
                    AppACDatabase_Impl.this.f.get(i).a(_db);
                  }
                }
              }

              @Override
              public final void e() {}

              @Override
              public final void f(t1.a_2 _db) {
                c_2.a(_db);
              }

              @Override
              public final b0_2.b_2 g(t1.a_2 _db) {
                final HashMap<String, d_2.a_2> hashMap = new HashMap<>(24);
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                hashMap.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                final HashSet _foreignKeys = new HashSet<>(0);
                final HashSet _indices = new HashSet<>(0);
                final d_2 _info = new d_2(StringDecoder.decode("", ""), hashMap, _foreignKeys, _indices);
                final d_2 _existingInfo = d_2.a(_db, StringDecoder.decode("", ""));
                if (!_info.equals(_existingInfo)) {
                  return new b0_2.b_2(false, StringDecoder.decode("", "") + _info + StringDecoder.decode("", "") + _existingInfo);
                }
                return new b0_2.b_2(true, null);
              }
            },
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));
    final Context context = config.b;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    s1.b_2.b_3 _config = new s1.b_2.b_3(context, config.c, helper, false);
    return config.a.a(_config);
  }

  @Override
  public final List f() {
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends p1.a_2>> g() {
    final HashSet<Class<? extends p1.a_2>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(AcDao.class, Collections.emptyList());
    return _typeConvertersMap;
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
