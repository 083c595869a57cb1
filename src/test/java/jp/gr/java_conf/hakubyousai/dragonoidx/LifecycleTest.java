/*
 * Drives MainActivity's lifecycle through the Robolectric controller. A stop and resume must bring
 * back the same screen and page. Main-looper time spent stopped decides whether the activity
 * finishes. Back on the title finishes it at once.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

/** Leaving and coming back, as MainActivity handles its lifecycle. */
public class LifecycleTest extends AppTest {

	@Test
	public void stopAndResumeBringBackTheSameScreen() {
		// Leaves the recovery list on page 2, so the resumed frame shows that the page survived
		// the stop.
		taps(360, 410, 187, 120, 600, 880);
		device.controller().pause().stop();
		Device.sleep(500);
		device.controller().restart().resume();
		device.settle();
		assertShows(device.line(), "つゆくさのしずく", "２／２");
		assertShows(tap(120, 880), "あおばのしずく", "１／２");
	}

	@Test
	public void stayingAwayFiveMinutesFinishesButComingBackSoonerDoesNot() {
		device.controller().pause().stop();
		// idleFor moves the main looper clock on, running anything posted to run within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		assertFalse(device.activity().isFinishing());
		device.controller().restart().resume();
		// Ten minutes while resumed must not finish it. Only time spent stopped counts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		assertFalse(device.activity().isFinishing());
		device.controller().pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		assertTrue(device.activity().isFinishing());
		// AppTest.finish skips a destroyed activity, so destroying it here leaves that step
		// nothing to do.
		device.controller().destroy();
	}

	@Test
	public void backOnTheTitleFinishes() {
		device.back();
		assertTrue(device.activity().isFinishing());
	}
}
