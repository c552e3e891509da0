/*
 * Flow whose values come from running block with a FlowEmitter receiver.
 */
package flow

import androidx.fragment.app.q_2

class FlowBuilder<out T>(
    val block: suspend FlowEmitter<T>.() -> Unit
) : q_2() {
}
