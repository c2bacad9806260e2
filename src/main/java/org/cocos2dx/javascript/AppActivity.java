/*
 * Calls super first in each lifecycle step and only then forwards the step to N7Ad, so the ad
 * layer always sees an activity that has already been created, resumed, paused or destroyed.
 */
package org.cocos2dx.javascript;

import ad.N7Ad;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's activity: it starts the ad layer and hands its lifecycle on to it.
 */
public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered before N7Ad starts, so anything that reads
		// SDKWrapper.getAppActivity, as JLog does, finds this activity.
		SDKWrapper.setAppActivity(this);
		N7Ad.vinit2(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		N7Ad.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		N7Ad.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		N7Ad.onDestroy();
	}
}
