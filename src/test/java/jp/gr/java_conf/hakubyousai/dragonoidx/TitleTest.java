/*
 * Uses the inherited AppTest helpers to check that the device line shows five Japanese labels.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx;

import org.junit.Test;

public class TitleTest extends AppTest {

	@Test
	public void launchShowsTheTitleWithItsFiveButtons() {
		assertShows(device.line(), "つかうもの", "そうびひん", "モンスター", "フィールド", "レシピ帳");
	}
}
