/*
 * Writes each message to the Android log at info level, tagged PCLog.
 */
package com.telnovo.heracles;

import android.util.Log;

public class PCLog {
	public static void info(String msg) {
		Log.i("PCLog", msg);
	}
}
