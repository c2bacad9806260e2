/*
 * Static entry point the game calls into, holding one n7ad_interface that vinit2 creates as an
 * AdIronSource with the shared callback _cb_. Until vinit2 runs, every forwarding method does
 * nothing because __interface is null. Show calls are posted to the app activity's UI thread,
 * while lifecycle calls run on the caller's thread. Ad results come back through _cb_, which logs
 * each one and forwards it to a JavaScript handler.
 */
package ad;

import ad.intf.n7ad_callback;
import ad.intf.n7ad_interface;

import android.content.Context;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONObject;

public class N7Ad {
	/**
	 * Null until vinit2 runs.
	 */
	private static n7ad_interface __interface;
	/**
	 * Always true, so the guards depend only on __interface.
	 */
	private static final boolean _OPEN_ = true;

	/**
	 * The show is posted to the UI thread, so this returns at once and results arrive later
	 * through _cb_.
	 */
	public static void showRewardAd(final String label) {
		if (__interface != null && _OPEN_)
			SDKWrapper.getAppActivity().runOnUiThread(new Runnable() {
				public void run() {
					__interface.showRewardAd(label);
				}
			});
	}

	public static void centerBanner(final String label) {
		if (__interface != null && _OPEN_)
			SDKWrapper.getAppActivity().runOnUiThread(new Runnable() {
				public void run() {
					__interface.centerBanner(label);
				}
			});
	}

	/**
	 * Unlike the show methods, this runs directly on the calling thread.
	 */
	public static void mainshowed(String label) {
		if (__interface != null && _OPEN_)
			__interface.onMainShowed();
	}

	public static void showIntersitialAd(String label) {
	}

	public static void shBanners(String shd) {
	}

	public static void canAdVideo() {
	}
	public static void onResume() {
		if (__interface != null && _OPEN_)__interface.onResume();
	}

	public static void onPause() {
		if (__interface != null && _OPEN_)__interface.onPause();
	}

	public static void onDestroy() {
		if (__interface != null && _OPEN_)__interface.onDestroy();
	}

	public static void vinit(Context cc, JSONObject jj) {
	}

	/**
	 * Each event is logged and then passed to a JavaScript handler; adsFinish("0") calls
	 * n7ads.onfinish with "0".
	 */
	private static n7ad_callback _cb_ = new n7ad_callback() {
		public void adsStart(String obj) {
			SDKWrapper.n7jlog("ads_start:" + obj);
			SDKWrapper.n7calltojs("n7ads.onstart",obj);
		}

		public void adsFinish(String obj) {
			SDKWrapper.n7jlog("ads_finish:" + obj);
			SDKWrapper.n7calltojs("n7ads.onfinish",obj);
		}

		public void adsError(String obj) {
			SDKWrapper.n7jlog("ads_error:" + obj);
			SDKWrapper.n7calltojs("n7ads.onerror",obj);
		}

		public void adsClick(String obj) {
			SDKWrapper.n7jlog("ads_click:" + obj);
			SDKWrapper.n7calltojs("n7ads.onclick",obj);
		}
	};
	
	/**
	 * A second call builds a new AdIronSource, which registers with IronSource again.
	 */
	public static void vinit2(Context cc) {
		__interface = new AdIronSource(cc, _cb_);
	}
}
