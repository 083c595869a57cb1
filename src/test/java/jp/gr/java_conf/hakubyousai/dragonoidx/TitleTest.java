package jp.gr.java_conf.hakubyousai.dragonoidx;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleTest {
	private Device device;

	@After
	public void tearDown() {
		device.finish();
	}

	@Test
	public void launchShowsTheTitleWithItsFiveButtons() {
		device = new Device();
		device.settle();
		String line = device.line();
		for (String label : new String[] {"つかうもの", "そうびひん", "モンスター", "フィールド", "レシピ帳"}) {
			assertTrue(line, line.contains(label));
		}
	}
}
