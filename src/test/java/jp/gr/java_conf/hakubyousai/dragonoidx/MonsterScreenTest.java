/*
 * Tests the monsters screen. The path runs from type choice, through order and filter options, to
 * a sixteen-a-page list and a monster's detail. The detail opens drop-item and field windows and
 * has a medal mark. Options with no matching monster are drawn in another colour. The medal is
 * read back after Device.restart, which relaunches on the same app data. The ways back are checked
 * by chips, the name and the Back key, each one step at a time.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The monsters screen (モンスター), opened from the title. */
public class MonsterScreenTest extends AppTest {

	/** Opens the monsters of all types in Kana order. */
	private String openAll() {
		// 360,650 opens the monsters screen, 360,70 picks すべて, and 360,170 picks the Kana order.
		taps(360, 650, 360, 70);
		return tap(360, 170);
	}

	@Test
	public void picksAMonsterType() {
		assertInOrder(tap(360, 650), "すべて", "ぷるぷる系", "けもの系", "ゆうれい系", "りゅう系");
		assertShows(tap(187, 170), "ぷるぷる系", "５０音順", "けいけん値順", "あ行");
	}

	@Test
	public void choosesAnOrderOrAFilterAndGreysOptionsWithNoMonster() {
		taps(360, 650, 187, 170);
		// no ぷるぷる系 monster under た行
		assertNotEquals(device.colorOf("あ行"), device.colorOf("た行"));
		// Tapping the greyed た行 leaves the order and filter options on screen.
		assertShows(tap(498, 270), "５０音順", "た行");
		String line = tap(222, 270);
		assertShows(line, "きのこぼうず");
		assertHides(line, "あわぶくん", "かぜきりどり");
		// Each option is reached again through the chip at 537,55, which returns to the order and
		// filter options.
		line = taps(537, 55, 360, 470);
		assertInOrder(line, "あわぶくん", "きのこぼうず", "しずくもち", "ひかりごけ", "みずたまくん");
		line = taps(537, 55, 187, 570);
		assertShows(line, "あわぶくん");
		assertHides(line, "きのこぼうず");
	}

	@Test
	public void listsSixteenAPageAndPages() {
		String line = openAll();
		// With sixteen a page, らいめいりゅう falls on page 2.
		assertInOrder(line, "あわぶくん", "いたずらねずみ", "おばけランプ", "ばけちょうちん", "１／２");
		assertHides(line, "らいめいりゅう");
		assertShows(tap(600, 880), "みずたまくん", "らいめいりゅう", "２／２");
		assertShows(tap(120, 880), "あわぶくん", "１／２");
	}

	@Test
	public void showsAMonstersDetail() {
		openAll();
		assertShows(tap(190, 170), "あわぶくん", "ぷるぷる系", "けいけん値", "ゴールド", "黒鉄鉱石", "ぷるぷる液",
				"主な生息地", "みどりの平原", "そよかぜの丘");
		back();
		// This monster shows 全域に生息 where others list their fields.
		assertShows(tap(190, 800), "さすらいのたびがらす", "全域に生息");
		back();
		tap(600, 880);
		assertShows(tap(190, 440), "らいめいりゅう", "[未]");
	}

	@Test
	public void opensADropItemWindow() {
		openAll();
		tap(190, 170);
		assertShows(tap(190, 390), "とじる", "素材（鉱石）", "採集フィールド");
		assertHides(tap(615, 860), "とじる");
		tap(530, 390);
		assertHides(back(), "とじる");
	}

	@Test
	public void opensAFieldWindow() {
		openAll();
		tap(190, 170);
		assertShows(tap(190, 510), "とじる", "ひがしの大陸", "生息モンスター");
		assertHides(back(), "とじる");
		tap(190, 510);
		assertHides(tap(615, 860), "とじる");
	}

	@Test
	public void medalMarkTogglesAndIsKeptAcrossARestart() {
		openAll();
		tap(190, 170);
		// 57,882 on the detail toggles the medal. The list then shows the name with ★ in front.
		tap(57, 882);
		assertShows(tap(360, 165), "★あわぶくん");
		// restart destroys and relaunches the activity on the same data, so the ★ must come from
		// saved medal data.
		device.restart();
		device.settle();
		String line = openAll();
		assertShows(line, "★あわぶくん");
		assertHides(line, "★いたずらねずみ");
		tap(190, 170);
		// A second toggle clears the mark, and the cleared state is checked on the list.
		tap(57, 882);
		assertShows(tap(360, 165), "あわぶくん");
		assertHides(device.line(), "★あわぶくん");
	}

	@Test
	public void goesBackOneStepAtATimeAndToTheTitle() {
		openAll();
		tap(190, 170);
		assertShows(tap(360, 165), "いたずらねずみ", "１／２");
		tap(190, 170);
		assertShows(tap(537, 55), "５０音順", "けいけん値順");
		tap(360, 170);
		tap(190, 170);
		assertShows(tap(182, 55), "すべて", "りゅう系");
		tap(360, 70);
		tap(360, 170);
		tap(190, 170);
		// Back retraces the chip route one step at a time: list, options, types, then title.
		assertShows(back(), "いたずらねずみ", "１／２");
		assertShows(back(), "５０音順", "けいけん値順");
		assertShows(back(), "すべて", "りゅう系");
		assertShows(back(), "つかうもの", "モンスター");
		tap(360, 650);
		assertShows(tap(600, 1010), "つかうもの", "モンスター");
	}
}
