/*
 * Tests the fields screen: the continent list, a continent's field list paged in order, and a
 * field's detail. The detail has separately paged item and monster grids, and each grid opens a
 * window. Each way back is checked: chips, the field name, the Back key and the top button. The
 * last test checks that the screen still reaches the title when Back is pressed while the surface
 * gives no canvas.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx;

import org.junit.Test;

/** The fields screen (フィールド), opened from the title. */
public class FieldScreenTest extends AppTest {

	/**
	 * 360,770 opens the fields screen and 360,70 picks the first continent, ひがしの大陸.
	 */
	private String openContinent() {
		tap(360, 770);
		return tap(360, 70);
	}

	/** Opens みどりの平原: ten items and ten monsters. */
	private String openField() {
		openContinent();
		return tap(190, 170);
	}

	@Test
	public void picksAContinent() {
		assertInOrder(tap(360, 770), "ひがしの大陸", "にしの大陸", "みなみの島");
		assertShows(tap(360, 170), "にしの大陸", "すなかぜ砂漠", "いにしえの塔");
	}

	@Test
	public void listsTheFieldsInSeqOrderAndPages() {
		String line = openContinent();
		assertInOrder(line, "みどりの平原", "ささやきの森", "そよかぜの丘", "うみねこ岬", "１／２");
		assertHides(line, "はじまりの町", "ねむりの遺跡");
		// The two fields hidden on page 1 appear on page 2.
		assertShows(tap(600, 880), "やまびこ山道", "ねむりの遺跡", "２／２");
	}

	@Test
	public void detailPagesItsItemsAndMonsters() {
		String line = openField();
		assertShows(line, "採集アイテム", "黒鉄鉱石", "綿毛草", "生息モンスター", "あわぶくん", "くさむらウルフ");
		assertHides(line, "紅花", "だんまりかかし");
		// 600,480 pages only the item grid, so the monster grid stays on its first page. 600,780
		// then pages the monsters.
		line = tap(600, 480);
		assertShows(line, "紅花", "あわぶくん");
		assertHides(line, "黒鉄鉱石");
		assertShows(tap(600, 780), "紅花", "だんまりかかし");
	}

	@Test
	public void opensAnItemWindow() {
		openField();
		assertShows(tap(190, 300), "とじる", "素材（鉱石）", "採集フィールド");
		assertHides(tap(615, 860), "とじる");
		tap(190, 300);
		assertHides(back(), "とじる");
	}

	@Test
	public void opensAMonsterWindow() {
		openField();
		assertShows(tap(190, 600), "とじる", "ぷるぷる系", "かくとくアイテム");
		assertHides(back(), "とじる");
		tap(190, 600);
		assertHides(tap(615, 860), "とじる");
	}

	@Test
	public void goesBackByChipsNameAndBackKeyAndToTheTitle() {
		openField();
		// Both the chip at 537,55 and the field name return to the field list on the page it was
		// left on.
		assertShows(tap(537, 55), "ささやきの森", "１／２");
		tap(190, 170);
		assertShows(tap(360, 165), "ささやきの森", "１／２");
		tap(190, 170);
		assertShows(back(), "ささやきの森", "１／２");
		// The chip at 182,55 goes two levels up, to the continent list.
		assertShows(tap(182, 55), "にしの大陸", "みなみの島");
		tap(360, 70);
		assertShows(back(), "にしの大陸", "みなみの島");
		assertShows(tap(600, 1010), "つかうもの", "フィールド");
	}

	@Test
	public void leavesForTheTitleAfterFramesWithNoCanvas() {
		tap(360, 770);
		assertShows(backWithNoCanvas(), "つかうもの", "そうびひん");
	}
}
