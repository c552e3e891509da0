/*
 * Exposes an active flag and a handle typed as the library's internal NodeList, made visible by
 * the suppressions above.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package app.coroutine

import kotlinx.coroutines.NodeList as Handle

interface Subscription {

	val isActive: Boolean

	val handle: Handle
}
