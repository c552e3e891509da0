/*
 * Runnable that forwards its three values to LogBridge.writeLog.
 */
package app.log

import ads.utils.LogBridge

class LogWriteTask(val content:String, val currentTime:String, val cateName:String) :Runnable{
    override fun run() {
        LogBridge.writeLog(content, currentTime, cateName)
    }
}
