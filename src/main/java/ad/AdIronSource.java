/*
 * Wraps the IronSource mediation SDK for rewarded video and reports results through an
 * n7ad_callback. The constructor registers this object as the rewarded-video and impression
 * listener, then initializes the SDK with the given Context, which must be an Activity because it
 * is cast. showRewardAd either starts a video or reports an error, and stores the placement label
 * in mRewardLc. Later listener callbacks reuse that label as an analytics parameter. The reward
 * callback stores the Placement and signals finish, the close callback logs the reward and clears
 * it, and impression callbacks send revenue to JLog and Firebase.
 */
package ad;

import ad.intf.n7ad_callback;
import ad.intf.n7ad_interface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import log.JLog;

import org.cocos2dx.javascript.SDKWrapper;

public class AdIronSource implements n7ad_interface, RewardedVideoListener, ImpressionDataListener {

	private String[] mIsAdLc;
	/**
	 * Pair {"location", label} from the latest showRewardAd; it stays null until the first call,
	 * and until then impression revenue is attributed to "unknow".
	 */
	private String[] mRewardLc;
	/**
	 * Set by onRewardedVideoAdRewarded and held only until onRewardedVideoAdClosed logs it and
	 * clears it.
	 */
	private Placement mPlacement;
	private static boolean testmodel = false;
	private Context context = null;
	private static String _APPKEY_ = "YOUR_IRONSOURCE_APP_KEY";
	/**
	 * Receives "0" on reward and a string starting with "fail_" on errors.
	 */
	private n7ad_callback callback;

	public AdIronSource(Context cc, n7ad_callback cb) {
		context = cc;
		callback = cb;
		_msg_("inited");
		startIronSourceInitTask();
		IronSource.shouldTrackNetworkState(cc, true);
	}

	/**
	 * Listeners are registered before init, so availability callbacks raised during initialization
	 * reach this object; only the rewarded video unit is initialized.
	 */
	private void startIronSourceInitTask() {
		IronSource.setRewardedVideoListener(this);
		IronSource.addImpressionDataListener(this);
		IronSource.init((Activity) context, _APPKEY_, IronSource.AD_UNIT.REWARDED_VIDEO);
	}

	private void _msg_(String msg) {
		SDKWrapper.n7jlog("AdIronSource:" + msg);
	}

	public int[] canAdVideo() {

		return null;
	}

	private void loadIntersitialAd() {
		
	}

	public void showIntersitialAd(String label) {
		
	}

	private void loadBannerAd() {
		
	}

	@Override
	public void centerBanner(String label) {
		
	}

	@Override
	public void showRewardAd(String label) {
		// Availability is read at call time; nothing here waits for an ad to load.
		_msg_("showRewardAd  " + IronSource.isRewardedVideoAvailable());
		if (IronSource.isRewardedVideoAvailable()) {
			JLog.onGAEvent("ads_RV_request");
			IronSource.showRewardedVideo();
		} else {
			// With no ad ready, the error goes to the callback at once, so the caller gets an
			// answer either way.
			callback.adsError("fail_" + false);
		}
		// Set in both branches, so the opened, rewarded and impression callbacks that follow this
		// show use this label.
		mRewardLc = new String[]{"location", label};
		JLog.onGAEvent("ads_RVbutton_click", mRewardLc);
	}

	@Override
	public void shBanners(boolean shd) {
		_msg_("showBanners:" + shd);
	}

	@Override
	public void onResume() {
		IronSource.onResume((Activity) context);
	}

	@Override
	public void onPause() {
		IronSource.onPause((Activity) context);
	}

	@Override
	public void onDestroy() {
		_msg_("onDestroy");
		// Only the impression listener is removed here.
		IronSource.removeImpressionDataListener(this);
	}

	@Override
	public void onMainShowed() {

	}

	/*
	 * RewardedVideoListener begin 视频广告回调
	 */
	/**
	 * Invoked when the RewardedVideo ad view has opened.
	 */
	@Override
	public void onRewardedVideoAdOpened() {
		_msg_("onRewardedVideoAdOpened");
		// Reuses the label stored by the preceding showRewardAd.
		JLog.onGAEvent("ads_RV_show", mRewardLc);
	}

	/**
	 * Invoked when the RewardedVideo ad view is closed.
	 */
	@Override
	public void onRewardedVideoAdClosed() {
		_msg_("onRewardedVideoAdClosed");
		// mPlacement is null when no reward callback arrived before the close.
		if (mPlacement != null) {
			_msg_("onRewardedVideoAdClosed " + mPlacement.getRewardAmount() + " " + mPlacement.getRewardName());
			// Cleared so a later close without a reward does not log this reward again.
			mPlacement = null;
		}
	}

	/**
	 * Invoked when there is a change in the ad availability status.
	 * 
	 * @param b
	 *            whether a rewarded video is available
	 */
	@Override
	public void onRewardedVideoAvailabilityChanged(boolean b) {
		_msg_("onRewardedVideoAvailabilityChanged " + b);
	}

	/**
	 * Invoked when the video ad starts playing.
	 */
	@Override
	public void onRewardedVideoAdStarted() {
		_msg_("onRewardedVideoAdStarted");
	}

	/**
	 * Invoked when the video ad finishes playing.
	 */
	@Override
	public void onRewardedVideoAdEnded() {
		_msg_("onRewardedVideoAdEnded");
	}

	/**
	 * Invoked when the user completed the video and should be rewarded.
	 * 
	 * @param placement
	 *            placement object which contains the reward data
	 */
	@Override
	public void onRewardedVideoAdRewarded(Placement placement) {
		_msg_("onRewardedVideoAdRewarded " + placement);
		mPlacement = placement;
		JLog.onGAEvent("ads_RV_complete", mRewardLc);
		// The placement's amount and name are not passed on; the callback always gets "0".
		callback.adsFinish("0");
	}

	/**
	 * Invoked when RewardedVideo call to show a rewarded video has failed
	 * showing.
	 */
	@Override
	public void onRewardedVideoAdShowFailed(IronSourceError error) {
		_msg_("onRewardedVideoAdFailedToLoad:" +
				error.getErrorCode() + "," + error.getErrorMessage());
		// For error code 509 with message "No ads", the callback receives "fail_509_No ads".
		callback.adsError("fail_" +
				error.getErrorCode() + "_" + error.getErrorMessage());
	}

	/**
	 * Invoked when the end user clicked on the RewardedVideo ad
	 */
	@Override
	public void onRewardedVideoAdClicked(Placement placement) {
		
	}

	/*
	 * RewardedVideoListener end
	 */

	/*
	 * ImpressionDataListener begin 展示数据回调
	 */
	@Override
	public void onImpressionSuccess(ImpressionData impressionData) {
		// Null impressions are dropped before anything is logged.
		if(impressionData == null)return;
		_msg_("impressionData: " + impressionData);
		if (impressionData != null) {
			impressionData.getAllData();
			// Revenue is attributed to the label of the last showRewardAd, or to "unknow" if none
			// has been shown.
			JLog.ads_revenue(mRewardLc!=null?mRewardLc[1]:"unknow", impressionData.getRevenue(), impressionData.getAdNetwork());
			// Firebase errors are caught and logged, so they never propagate out of this listener
			// callback.
			try {
				// 统计广告收入
				FirebaseAnalytics mFA = FirebaseAnalytics.getInstance(context);
				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "ironSource");
				params.putString(FirebaseAnalytics.Param.AD_SOURCE, impressionData.getAdNetwork());
				params.putString(FirebaseAnalytics.Param.AD_FORMAT, impressionData.getAdUnit());
				params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, impressionData.getInstanceName());
				// Currency is fixed to USD, with the impression revenue as the value.
				params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
				params.putDouble(FirebaseAnalytics.Param.VALUE, impressionData.getRevenue());
				mFA.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
			}catch (Exception e){
				_msg_("Exception: " + e);
			}
		}
	}
}
