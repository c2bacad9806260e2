/*
 * Keeps one static activity reference shared across the process. It also writes debug lines under
 * the tag n7 and sends calls into the game's scripts through the engine bridge.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Holds the app's activity, and joins the ad layer to the Android log and the game's scripts.
 */
public class SDKWrapper {
	private static Activity appActivity;

	public static void setAppActivity(Activity activity) {
		appActivity = activity;
	}

	public static Activity getAppActivity() {
		return appActivity;
	}

	public static void n7jlog(String msg) {
		Log.d("n7", msg);
	}

	/**
	 * Calls the script function fn with arg as a quoted script string.
	 */
	public static void n7calltojs(String fn, String arg) {
		// JSONObject.quote escapes the argument, so ("n7ads.onfinish", "0") evaluates
		// n7ads.onfinish("0"). The function name fn is inserted as it is, with no escaping.
		Cocos2dxJavascriptJavaBridge.evalString(fn + "(" + JSONObject.quote(arg) + ")");
	}
}
