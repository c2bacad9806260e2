/*
 * Checks the ad layer against the stub SDK using only what reaches the Android log: Firebase
 * events, script calls through the bridge, and SDK messages. Each test builds a fresh activity.
 * Callbacks the stub posts reach the log only after the main looper is idled, which show does.
 */
package ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class N7AdTest {
	private ActivityController<AppActivity> app;

	@Before
	public void start() {
		app = Robolectric.buildActivity(AppActivity.class).setup();
	}

	@After
	public void stop() {
		// destroyDetachesImpressions destroys the activity itself, so this check keeps it from
		// being destroyed a second time.
		if (!app.get().isDestroyed())
			app.pause().stop().destroy();
	}

	private static String log() {
		StringBuilder log = new StringBuilder();
		// The log keeps every message since the test began, so output from earlier calls stays
		// visible in later reads.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			log.append(item.msg).append('\n');
		return log.toString();
	}

	private static String show(String label) {
		N7Ad.showRewardAd(label);
		shadowOf(Looper.getMainLooper()).idle();
		return log();
	}

	private static String line(String log, String start) {
		for (String line : log.split("\n"))
			if (line.startsWith(start + " "))
				return line;
		return "";
	}

	@Test
	public void startInitialisesTheSdk() {
		assertTrue(log().contains("AdIronSource:inited"));
		assertTrue(log().contains("AdIronSource:onRewardedVideoAvailabilityChanged true"));
	}

	@Test
	public void rewardedVideoFinishesWithZero() {
		String log = show("shop");
		assertTrue(log.contains("n7ads.onfinish(\"0\")"));
		assertTrue(line(log, "ads_RVbutton_click").contains("location=shop"));
		assertTrue(line(log, "ads_RV_complete").contains("location=shop"));
	}

	@Test
	public void noVideoReadyGivesFailFalse() {
		N7Ad.showRewardAd("shop");
		// The first request marks the video unavailable, and its replay is still queued because
		// the looper was never idled, so the second request finds no video ready.
		N7Ad.showRewardAd("shop");
		assertTrue(log().contains("n7ads.onerror(\"fail_false\")"));
	}

	@Test
	public void failedShowGivesCodeAndMessage() {
		// With no active network, the stub fails the show with a coded error, as long as the ad
		// layer turned on network-state tracking.
		shadowOf((ConnectivityManager) app.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		String log = show("shop");
		// The expected form is fail_, a number, an underscore and a message, for example
		// fail_520_No internet connection from the stub.
		assertTrue(log.matches("(?s).*n7ads\\.onerror\\(\"fail_\\d+_[^\"]+\"\\).*"));
		assertFalse(log.contains("n7ads.onfinish"));
	}

	@Test
	public void impressionReportsRevenue() {
		String log = show("shop");
		String impression = line(log, "ad_impression");
		String revenue = line(log, "ads_revenue");
		assertTrue(impression.contains("ad_platform=ironSource") && impression.contains("currency=USD"));
		assertTrue(impression.contains("ad_format=Rewarded Video"));
		assertTrue(revenue.contains("label=shop"));
		// The revenue figure is cut out of the ads_revenue line and must reappear as the
		// impression's value; with the stub, both are 0.012.
		assertTrue(impression.contains("value=" + revenue.replaceAll(".* revenue=(\\S+).*", "$1")));
	}

	@Test
	public void destroyDetachesImpressions() {
		// After destroy, a shown video must still finish, but no impression listener may remain to
		// log ad_impression.
		app.pause().stop().destroy();
		String log = show("shop");
		assertTrue(log.contains("onPause") && log.contains("n7ads.onfinish(\"0\")"));
		assertFalse(log.contains("ad_impression"));
	}
}
