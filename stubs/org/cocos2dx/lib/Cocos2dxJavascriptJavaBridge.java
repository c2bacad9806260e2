/*
 * Stand-in for the game engine's script bridge (a whole engine, not to be had here): it writes
 * each script that it is handed to the Android log.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	/**
	 * Only logs the script, while the engine evaluates it.
	 */
	public static void evalString(String script) {
		Log.i("js", script);
	}
}
