// Stand-in for the ByteDance AppLog (Rangers) SDK interface com.bytedance.applog.ILogger.
package com.bytedance.applog;

/**
 * Stand-in: receives the SDK's own log lines.
 */
public interface ILogger {

    void log(String msg, Throwable t);
}
