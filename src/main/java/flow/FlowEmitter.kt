/*
 * Suspending sink for values; being contravariant, an emitter of a supertype also serves any
 * subtype.
 */
package flow

interface FlowEmitter<in T> {
    suspend fun emit(value: T)
}
