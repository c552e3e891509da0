/*
 * String key-value storage contract; the companion creates one ClientImpl on the first getClient
 * call and returns that same instance afterwards.
 */
package app.sync

import jd.Client
import jd.ClientImpl

interface StorageApi {

    companion object {
        private val clientLazy: Lazy<Client> = lazy { ClientImpl() }

        fun getClient(): Client = clientLazy.value
    }

    fun read(key: String): String

    fun contains(key: String): Boolean

    fun write(key: String, value: String)

    fun writeDefault(key: String, value: String)

    fun remove(key: String)
}
