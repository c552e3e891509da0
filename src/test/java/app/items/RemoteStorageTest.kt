package app.items

import android.database.sqlite.SQLiteException
import androidx.room.Room
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.control.ac.air.conditioner.universal.database.AppACDatabase

@RunWith(RobolectricTestRunner::class)
class RemoteStorageTest {
    // The database's name and its CREATE SQL are hidden strings ("" here): the app's database is never built,
    // and a database built from AppACDatabase_Impl under another name fails to create its table.
    @Test
    fun hiddenNameAndSqlLeaveNoDatabaseAndNoTable() {
        val context = RuntimeEnvironment.getApplication()
        // getInstance throws IllegalArgumentException rather than returning a database.
        assertThrows(IllegalArgumentException::class.java) { AppACDatabase.getInstance(context) }

        // An in-memory database needs no name; main-thread queries are allowed so getAll can run
        // on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppACDatabase::class.java).allowMainThreadQueries().build()
        // The first query fails with SQLiteException because the table was never created.
        assertThrows(SQLiteException::class.java) { db.channelDao()!!.getAll() }
    }
}
