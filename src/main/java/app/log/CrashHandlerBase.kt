/*
 * Abstract Thread.UncaughtExceptionHandler that declares no members of its own; CrashHandler
 * extends it.
 */
package app.log

abstract class CrashHandlerBase: Thread.UncaughtExceptionHandler {
}
