/*
 * Stand-in for the IronSource SDK, an ad service that is not to be had here, written from the ad
 * layer's calls alone. It keeps one rewarded video ready and plays it through at once. Every
 * callback is posted to the main looper, never called inside the call that caused it.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

public class IronSource {
	public enum AD_UNIT { REWARDED_VIDEO }

	private static RewardedVideoListener listener;
	private static final List<ImpressionDataListener> impressionListeners = new ArrayList<>();
	private static Context trackedContext;
	private static boolean available;

	public static void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
		listener = rewardedVideoListener;
	}

	public static void addImpressionDataListener(ImpressionDataListener impressionListener) {
		impressionListeners.add(impressionListener);
	}

	public static void removeImpressionDataListener(ImpressionDataListener impressionListener) {
		impressionListeners.remove(impressionListener);
	}

	/**
	 * While tracking is on, a show fails when the context has no connected network.
	 */
	public static void shouldTrackNetworkState(Context context, boolean track) {
		trackedContext = track ? context : null;
	}

	/**
	 * Ignores the app key and ad units and reports a video ready on the next looper turn, while
	 * the real SDK loads ads over the network.
	 */
	public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
		available = false;
		post(IronSource::videoReady);
	}

	public static boolean isRewardedVideoAvailable() {
		return available;
	}

	/**
	 * Plays a video through at once with fixed impression data worth 0.012, while the real SDK
	 * shows an actual ad whose revenue varies.
	 */
	public static void showRewardedVideo() {
		if (trackedContext != null && !connected()) {
			post(() -> listener.onRewardedVideoAdShowFailed(new IronSourceError(520, "No internet connection")));
			return;
		}
		available = false;
		ImpressionData impression = new ImpressionData("ironSource", "Rewarded Video", "Default", 0.012);
		post(() -> {
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoAdStarted();
			for (ImpressionDataListener impressionListener : new ArrayList<>(impressionListeners))
				impressionListener.onImpressionSuccess(impression);
			listener.onRewardedVideoAdEnded();
			listener.onRewardedVideoAdRewarded(new Placement("Coins", 1));
			listener.onRewardedVideoAdClosed();
			videoReady();
		});
	}

	/**
	 * Only logs the call, while the real SDK uses these calls to follow the activity lifecycle.
	 */
	public static void onResume(Activity activity) {
		Log.d("IronSource", "onResume");
	}

	public static void onPause(Activity activity) {
		Log.d("IronSource", "onPause");
	}

	private static void videoReady() {
		available = true;
		listener.onRewardedVideoAvailabilityChanged(true);
	}

	private static boolean connected() {
		NetworkInfo network = ((ConnectivityManager) trackedContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	private static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
