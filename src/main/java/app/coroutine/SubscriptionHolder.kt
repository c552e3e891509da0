/*
 * Holds one Subscription in a public field that Java reads directly, without accessors.
 */
package app.coroutine

class SubscriptionHolder(@JvmField val subscription: Subscription)
