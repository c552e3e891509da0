package app.coroutine

interface Subscription {

	val isActive: Boolean

	val handle: Handle
}
