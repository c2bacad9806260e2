/*
 * Packs string or double parameters into a Bundle and logs it as a named Firebase Analytics event.
 * The context is whatever activity SDKWrapper currently holds.
 */
package log;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.javascript.SDKWrapper;

/**
 * Logs the game's analytics events to Firebase Analytics.
 */
public class JLog {

	/**
	 * The pairs are parameter names and values, in turn.
	 */
	public static void onGAEvent(String event, String... pairs) {
		Bundle params = new Bundle();
		// Pairs are read two at a time, so an odd trailing name with no value is dropped; for
		// example, ("a", "1", "b") logs only a=1.
		for (int i = 0; i + 1 < pairs.length; i += 2)
			params.putString(pairs[i], pairs[i + 1]);
		FirebaseAnalytics.getInstance(SDKWrapper.getAppActivity()).logEvent(event, params);
	}

	public static void ads_revenue(String label, double revenue, String network) {
		Bundle params = new Bundle();
		params.putString("label", label);
		params.putDouble("revenue", revenue);
		params.putString("network", network);
		FirebaseAnalytics.getInstance(SDKWrapper.getAppActivity()).logEvent("ads_revenue", params);
	}
}
