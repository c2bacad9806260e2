/*
 * Drives the real activity and ad layer under Robolectric. After each request it drains the main
 * looper, so the callbacks the SDK posted run before the next label is asked for.
 */
package ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app and plays the game's scripts: one rewarded video for each label in the system
 * property "labels" (comma-separated), then pauses and destroys the activity. The Android log goes
 * to standard output. Not a test: run it with mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
		// With no labels property, a single video plays for shop. The split keeps an empty piece
		// between two commas, and that piece is passed on as a label.
		for (String label : System.getProperty("labels", "shop").split(",")) {
			N7Ad.showRewardAd(label);
			// Idling runs the posted callbacks, and the last of them makes a video available
			// again; without it, the next label would find none ready.
			shadowOf(Looper.getMainLooper()).idle();
		}
		app.pause().stop().destroy();
	}
}
