package jp.gr.java_conf.hakubyousai.dragonoidx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Drives the real app as Launch does: each step taps or presses Back, then reads the settled frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	protected Device device;

	@Before
	public void launch() {
		device = new Device();
		device.settle();
	}

	@After
	public void finish() {
		device.finish();
	}

	/** Taps at x, y and returns the texts of the settled frame on one line. */
	protected String tap(int x, int y) {
		device.tap(x, y);
		device.settle();
		return device.line();
	}

	protected String back() {
		device.back();
		device.settle();
		return device.line();
	}

	/** Presses Back while the surface gives no canvas, gives it back and returns the settled texts. */
	protected String backWithNoCanvas() {
		device.noCanvas(true);
		Device.sleep(300);
		device.back();
		Device.sleep(600);
		device.noCanvas(false);
		device.settle();
		return device.line();
	}

	/** Taps each point in turn and returns the last frame's texts. */
	protected String taps(int... xy) {
		String line = null;
		for (int i = 0; i + 1 < xy.length; i += 2) {
			line = tap(xy[i], xy[i + 1]);
		}
		return line;
	}

	protected static void assertShows(String line, String... texts) {
		for (String text : texts) {
			assertTrue("'" + text + "' not in: " + line, line.contains(text));
		}
	}

	protected static void assertHides(String line, String... texts) {
		for (String text : texts) {
			assertFalse("'" + text + "' in: " + line, line.contains(text));
		}
	}

	/** Asserts that the texts are drawn in this order. */
	protected static void assertInOrder(String line, String... texts) {
		int from = 0;
		for (String text : texts) {
			int at = line.indexOf(text, from);
			assertTrue("'" + text + "' not in order in: " + line, at >= 0);
			from = at + text.length();
		}
	}
}
