/*
 * Operations the ad layer calls on an ad unit: showing a rewarded ad or a centered banner,
 * shBanners, and lifecycle events.
 */
package ad.intf;

/**
 * An ad unit, as N7Ad calls it.
 */
public interface n7ad_interface {
	void showRewardAd(String label);

	void centerBanner(String label);

	void shBanners(boolean shd);

	void onResume();

	void onPause();

	void onDestroy();

	void onMainShowed();
}
