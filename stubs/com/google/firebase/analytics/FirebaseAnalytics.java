/*
 * Stand-in for Firebase Analytics, which Maven Central does not serve, written from the project's
 * calls alone: each event is written to the Android log with its parameters.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
	public static class Param {
		public static final String AD_PLATFORM = "ad_platform";
		public static final String AD_SOURCE = "ad_source";
		public static final String AD_FORMAT = "ad_format";
		public static final String AD_UNIT_NAME = "ad_unit_name";
		public static final String CURRENCY = "currency";
		public static final String VALUE = "value";
	}

	public static class Event {
		public static final String AD_IMPRESSION = "ad_impression";
	}

	/**
	 * Ignores the context and creates a new object on each call, unlike Firebase, which returns
	 * one shared instance.
	 */
	public static FirebaseAnalytics getInstance(Context context) {
		return new FirebaseAnalytics();
	}

	public void logEvent(String name, Bundle params) {
		StringBuilder line = new StringBuilder(name);
		for (String key : params.keySet())
			line.append(' ').append(key).append('=').append(params.get(key));
		Log.i("FirebaseAnalytics", line.toString());
	}
}
