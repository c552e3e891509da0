package coroutines

interface CallerFrame {
    val callerFrame: CallerFrame?
}
