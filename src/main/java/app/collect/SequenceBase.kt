/*
 * Declares an open base type that adds nothing beyond what LogBridge supplies.
 */
package app.collect

import ads.utils.LogBridge

open class SequenceBase : LogBridge()
