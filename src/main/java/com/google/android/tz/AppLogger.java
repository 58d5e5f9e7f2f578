package com.google.android.tz;

import android.util.Log;

/** Writes the app's messages to android's log. */
public class AppLogger {
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        // Log.e appends the throwable's stack trace to the message.
        Log.e(tag, message, throwable);
    }
}
