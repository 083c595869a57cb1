/*
 * Tests the recipes screen. From the artisan list, a blacksmith goes to categories, then a
 * sixteen-a-page equipment list, then a recipe's detail. Makers of effects go to an effect list of
 * eight a page. The detail shows its materials and where the book comes from, and has equipment
 * and cost tabs. The cost tab's keypad price is stored across a restart and limited to seven
 * digits. The ways back are by name, chip, Back and the top button. Back with no canvas must still
 * reach the title.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx;

import org.junit.Test;

/** The recipes screen (レシピ帳), opened from the title. */
public class RecipeScreenTest extends AppTest {

	/** Opens 鍛冶職人's 片手剣 list. */
	private String openSwords() {
		// 360,890 opens recipes, 187,70 picks 鍛冶職人, and 190,170 picks 片手剣.
		taps(360, 890, 187, 70);
		return tap(190, 170);
	}

	/** Opens the recipe of 木漏れ日の剣 (its book is on a bookshelf). */
	private String openFirstSword() {
		openSwords();
		return tap(190, 165);
	}

	@Test
	public void picksAnArtisanEffectMakersGoToTheirEffects() {
		assertInOrder(tap(360, 890), "鍛冶職人", "裁縫職人", "道具職人", "錬金術師", "宝石職人");
		assertShows(tap(187, 70), "鍛冶職人", "片手剣");
		// 532,170 is 錬金術師, which goes straight to its effects instead of categories.
		assertShows(taps(182, 55, 532, 170), "錬金術師", "しゅび力＋２");
	}

	@Test
	public void listsAnArtisansCategories() {
		tap(360, 890);
		assertInOrder(tap(187, 70), "鍛冶職人", "片手剣", "両手剣", "スティック", "小盾");
	}

	@Test
	public void listsEffectsByArtisanLevelEightAPage() {
		tap(360, 890);
		String line = tap(532, 170);
		assertInOrder(line, "しゅび力＋２", "きようさ＋３", "さいだいＭＰ＋５", "かいふく魔力＋４", "こうげき力＋３",
				"おしゃれさ＋１０", "さいだいＨＰ＋５", "こうげき魔力＋４", "１／２");
		assertHides(line, "すばやさ＋３");
		// Page 2 holds the effects after the first eight.
		assertInOrder(tap(600, 880), "すばやさ＋３", "おもさ－２", "２／２");
	}

	@Test
	public void listsACategorysEquipmentSixteenAPage() {
		String line = openSwords();
		assertInOrder(line, "木漏れ日の剣", "朝霧の剣", "潮騒の剣", "１／２");
		assertHides(line, "夜明けの剣");
		assertInOrder(tap(600, 880), "月虹の剣", "夜明けの剣", "２／２");
	}

	@Test
	public void detailShowsMaterialsAndWhereTheBookComesFrom() {
		String line = openFirstSword();
		// The following recipes cover the other book sources: a monster, a medal exchange, a shop,
		// and one still unknown. Each source opens from its own cell.
		assertShows(line, "木漏れ日の剣", "鉄剣の書", "黒鉄鉱石", "綿毛草", "本棚から入手", "はじまりの町");
		assertShows(tap(360, 362), "とじる", "素材（鉱石）");
		tap(615, 860);
		back();
		assertShows(tap(190, 705), "若葉の剣", "モンスターから入手", "きのこぼうず");
		// 365,637 opens the window of the monster the book drops from.
		assertShows(tap(365, 637), "とじる", "ぷるぷる系");
		tap(615, 860);
		back();
		assertShows(tap(530, 525), "稲妻の剣", "ちいさなメダルと交換");
		back();
		taps(537, 55, 530, 170);
		assertShows(tap(190, 165), "岩砕きの大剣", "商店で購入(", "はじまりの町");
		taps(537, 55, 530, 270);
		assertShows(tap(190, 165), "木の葉の盾", "入手方法調査中");
	}

	@Test
	public void equipmentTabShowsLevelJobsAndStats() {
		openFirstSword();
		assertShows(tap(360, 870), "以上装備可", "戦士", "こうげき力", "しゅび力", "基礎効果", "こうげき時まれに会心");
	}

	@Test
	public void costTabStoresAPriceThatOutlastsARestart() {
		openFirstSword();
		// 黒鉄鉱石 20G and 綿毛草 10G, two of each
		assertShows(tap(575, 870), "合計原価", "６０");
		// 435,375 opens the keypad over the total.
		assertShows(tap(435, 375), "けってい");
		String line = taps(210, 590, 360, 590, 360, 810);
		// After the keypad's けってい the total reads ４４. The same value after restart shows it was
		// saved, not just drawn.
		assertShows(line, "４４");
		assertHides(line, "けってい");
		device.restart();
		device.settle();
		openFirstSword();
		assertShows(tap(575, 870), "４４");
	}

	@Test
	public void keypadStopsAtSevenDigitsForTheZeroKeyToo() {
		openFirstSword();
		tap(575, 870);
		tap(435, 375);
		// Seven taps of 500,370 fill all seven digits with ９.
		for (int i = 0; i < 7; i++) {
			tap(500, 370);
		}
		// The eighth key, 360,700, must add no ０ past the seven digits.
		String line = tap(360, 700);
		assertShows(line, "９９９９９９９");
		assertHides(line, "９９９９９９９０");
	}

	@Test
	public void goesBackOneStepAtATimeAndToTheTitle() {
		openFirstSword();
		assertShows(back(), "木漏れ日の剣", "１／２");
		assertShows(back(), "片手剣", "両手剣", "小盾");
		assertShows(back(), "鍛冶職人", "錬金術師");
		tap(187, 70);
		tap(190, 170);
		tap(190, 165);
		// 360,215 is the recipe's name on the detail, which goes back to the list on the same
		// page.
		assertShows(tap(360, 215), "木漏れ日の剣", "１／２");
		tap(190, 165);
		assertShows(tap(537, 55), "片手剣", "両手剣", "小盾");
		tap(190, 170);
		tap(190, 165);
		assertShows(tap(182, 55), "鍛冶職人", "錬金術師");
		assertShows(back(), "つかうもの", "レシピ帳");
		tap(360, 890);
		assertShows(tap(600, 1010), "つかうもの", "レシピ帳");
	}

	@Test
	public void leavesForTheTitleAfterFramesWithNoCanvas() {
		tap(360, 890);
		assertShows(backWithNoCanvas(), "つかうもの", "そうびひん");
	}
}
