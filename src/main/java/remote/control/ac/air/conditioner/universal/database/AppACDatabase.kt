package remote.control.ac.air.conditioner.universal.database

import android.content.Context
import app.items.AcDao
import app.model.Remote
import app.async.a0_2
import util.StringDecoder

abstract class AppACDatabase : a0_2() {
    abstract fun dao(): AcDao?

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
                            a0_2.a_2<AppACDatabase>(
                                applicationContext,
                                AppACDatabase::class.java,
                                name
                            ).b()
                    }
                }
            }
            return instance
        }
    }

    companion object {
        var instance: AppACDatabase? = null
        val databaseName = StringDecoder.decode("", "")
    }
}
