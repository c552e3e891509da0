/*
 * Bind and unbind hooks with a bound query, plus a lazy ClientImpl and a nullable instance.
 */
package app.sync

import jd.ClientImpl

interface ServiceListener {

    fun isBound(): kotlin.Boolean
    fun onBind()
    fun onUnbind()

    companion object {
        val instanceLazy = lazy { ClientImpl() }
        var instance: ServiceListener? = null
    }
}
