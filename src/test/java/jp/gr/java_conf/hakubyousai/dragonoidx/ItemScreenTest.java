/*
 * Tests the items screen. Its category list has headings, and categories list their items in Kana
 * order over pages. An item's detail shows each price case, an editable market price, paged field
 * and drop-monster grids, and shop and recipe tabs. Windows close by とじる or Back. The ways back to
 * the item list, the categories and the title are checked too. Taps are screen pixels on the
 * 720x1200 surface. The category cells are named by the constants below, so a layout change moves
 * one place.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx;

import org.junit.Test;

/** The items screen (つかうもの), opened from the title. */
public class ItemScreenTest extends AppTest {
	// category cells on the category list
	private static final int[] RECOVERY = {187, 120};
	/**
	 * The ore category cell, which holds 黒鉄鉱石.
	 */
	private static final int[] ORE = {187, 250};
	/**
	 * The recipe book cell, under the second レシピ帳 heading.
	 */
	private static final int[] BOOKS = {187, 440};

	/**
	 * Opens the items screen from the title at 360,410, then taps the given category cell. Returns
	 * that category's item list.
	 */
	private String open(int[] category) {
		tap(360, 410);
		return tap(category[0], category[1]);
	}

	/** Opens 黒鉄鉱石: seven fields, eight drop monsters, many recipes. */
	private String openOre() {
		open(ORE);
		return tap(190, 260);
	}

	@Test
	public void listsTheCategoriesUnderTheirHeadings() {
		assertInOrder(tap(360, 410), "回復アイテム", "特殊アイテム", "鉱石", "植物", "魔物素材", "レシピ帳",
				"消費アイテム", "素材", "レシピ帳", "トップへ");
	}

	@Test
	public void listsACategorysItemsInKanaOrder() {
		String line = open(RECOVERY);
		assertInOrder(line, "あおばのしずく", "いずみのかけら", "うすべにだんご", "ちいさなプリン", "１／２");
		assertHides(line, "つゆくさのしずく");
		// recipe books: one column of 8, only those that sell
		line = taps(182, 55, BOOKS[0], BOOKS[1]);
		assertInOrder(line, "銀剣の書", "鋼剣の書", "衣と飾りの書", "鉄剣の書", "宝石細工の書", "１／２");
		assertHides(line, "白紙の書", "錬金の書・上");
	}

	@Test
	public void pagesTheItemList() {
		open(RECOVERY);
		String line = tap(600, 880);
		assertShows(line, "つゆくさのしずく", "ていねいなおかゆ", "２／２", "まえへ");
		assertHides(line, "あおばのしずく");
		assertShows(tap(120, 880), "あおばのしずく", "１／２");
	}

	@Test
	public void goesBackToTheCategoriesByChipOrBackKey() {
		open(RECOVERY);
		assertShows(tap(182, 55), "消費アイテム", "素材", "特殊アイテム");
		tap(RECOVERY[0], RECOVERY[1]);
		assertShows(back(), "消費アイテム", "素材", "特殊アイテム");
	}

	@Test
	public void showsAnItemsBasicDetailWithItsPriceCases() {
		open(RECOVERY);
		// The first four recovery items each show a different price case. Each back() between them
		// returns to page 1 of the list.
		assertShows(tap(190, 170), "消費アイテム（回復アイテム）", "ＨＰを少しかいふ", "10G", "5G", "しずくもち");
		back();
		assertShows(tap(530, 170), "いずみのかけら", "バザーのみ", "30G");
		back();
		assertShows(tap(190, 260), "うすべにだんご", "‐‐‐", "買えない", "20G");
		back();
		assertShows(tap(530, 260), "えだまめパン", "50G", "売れない", "取引不可");
		String line = openOreAgain();
		assertShows(line, "素材（鉱石）", "採集フィールド", "みどりの平原", "ドロップモンスター", "あわぶくん");
	}

	private String openOreAgain() {
		// From a detail, the chip at 182,55 reaches the category list directly, so ore opens
		// without passing through the title.
		taps(182, 55, ORE[0], ORE[1]);
		return tap(190, 260);
	}

	@Test
	public void opensAFieldWindowWithPagingPastSixFields() {
		String line = openOre();
		assertShows(line, "みどりの平原", "こもれびの小道", "１／２");
		// Six fields fill page 1, so 600,575 turns the field grid to page 2.
		line = tap(600, 575);
		assertShows(line, "ほしふる湖畔", "あかつきの峠", "２／２");
		line = tap(190, 475);
		assertShows(line, "とじる", "ひがしの大陸");
		assertHides(tap(615, 860), "とじる");
		tap(190, 475);
		assertHides(back(), "とじる");
	}

	@Test
	public void opensADropMonsterWindowWithPagingPastSixMonsters() {
		openOre();
		// 600,785 pages the drop-monster grid in the same way.
		String line = tap(600, 785);
		assertShows(line, "きのこぼうず", "しずくもち", "２／２");
		line = tap(190, 685);
		assertShows(line, "とじる", "きのこぼうず", "ぷるぷる系");
		assertHides(tap(615, 860), "とじる");
	}

	@Test
	public void editsTheMarketPriceOnTheKeypad() {
		open(RECOVERY);
		tap(190, 170);
		// 585,365 on the price opens the keypad.
		assertShows(tap(585, 365), "けってい", "CLR");
		// The first three keys enter 1, 2 and 3. Then 360,810 (けってい) closes the keypad, and the
		// price reads "123 " with a trailing space.
		String line = taps(210, 590, 360, 590, 500, 590, 360, 810);
		assertHides(line, "けってい");
		assertShows(line, "123 ");
	}

	@Test
	public void shopTabListsTheFieldsWhoseShopsSellTheItem() {
		open(RECOVERY);
		tap(190, 170);
		// 360,870 is the shop tab. Fields whose shops sell the item are listed in the order shown.
		String line = tap(360, 870);
		assertInOrder(line, "あおばのしずく", "はじまりの町", "みなと町", "基本");
		assertHides(line, "採集フィールド");
	}

	@Test
	public void recipeTabPagesAndOpensARecipe() {
		openOre();
		// 575,870 is the recipe tab. Its list runs to three pages for ore.
		String line = tap(575, 870);
		assertShows(line, "木漏れ日の剣(鉄剣の書)", "１／３");
		assertShows(tap(600, 785), "２／３");
		// 360,237 opens the first recipe on the current page as a window.
		line = tap(360, 237);
		assertShows(line, "とじる", "必要な素材");
		assertHides(tap(615, 860), "とじる");
	}

	@Test
	public void goesBackToTheItemListByNameOrBackKey() {
		open(RECOVERY);
		// Starting on page 2 shows that both the name and Back keep the page of the item list.
		tap(600, 880);
		tap(190, 170);
		assertShows(tap(360, 165), "つゆくさのしずく", "２／２");
		tap(190, 170);
		assertShows(back(), "つゆくさのしずく", "２／２");
	}

	@Test
	public void goesBackToTheTitle() {
		open(RECOVERY);
		tap(190, 170);
		assertShows(tap(600, 1010), "つかうもの", "レシピ帳", "モンスター");
		// Back from the category list also returns to the title.
		tap(360, 410);
		assertShows(back(), "つかうもの", "モンスター");
	}
}
