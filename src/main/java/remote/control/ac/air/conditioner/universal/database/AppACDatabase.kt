package remote.control.ac.air.conditioner.universal.database

import android.content.Context
import app.items.AcDao
import app.model.Remote
import androidx.room.Room
import androidx.room.RoomDatabase
import app.analytics.StringDecoder

abstract class AppACDatabase : RoomDatabase() {
    abstract fun dao(): AcDao?
    fun channelDao() = dao()

    object AppDatabaseProvider {
        fun getInstance(context: Context): AppACDatabase? {
            if (instance == null) {
                synchronized(Remote::class.java) {
                    if (instance == null) {
                        val applicationContext = context.applicationContext
                        val name: String? = databaseName
                        if (name == null || name.trim().isEmpty()) {
                            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                        }
                        instance =
                            Room.databaseBuilder(
                                applicationContext,
                                AppACDatabase::class.java,
                                name
                            ).build()
                    }
                }
            }
            return instance
        }
    }

    companion object {
        @Volatile
        var instance: AppACDatabase? = null
        val databaseName = StringDecoder.decode("", "")
        fun getInstance(context: Context) = AppDatabaseProvider.getInstance(context)
    }
}
