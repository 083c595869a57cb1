/*
 * Walks the equipment screen from the title. It goes through the category list, a category's item
 * list and an item's detail, then the detail's shop and recipe tabs and the field, monster and
 * recipe windows it opens. Each check reads the texts of the settled frame. Every test begins with
 * the title tap at 360,530. Ways back are checked by the category chip, the item name, the top
 * button and the Back key.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx;

import org.junit.Test;

/** The equipment screen (そうびひん), opened from the title. */
public class EquipmentScreenTest extends AppTest {

	/**
	 * Opens the equipment screen, then taps one category cell, and returns the texts of that
	 * category's item list.
	 */
	private String openCategory(int x, int y) {
		tap(360, 530);
		return tap(x, y);
	}

	/** Opens 黒鉄鉱石 (鉱石, third in Kana order). */
	private String openOre() {
		openCategory(187, 370);
		return tap(190, 350);
	}

	@Test
	public void titleButtonOpensTheCategoryList() {
		assertInOrder(tap(360, 530), "回復アイテム", "特殊アイテム", "鉱石", "植物", "魔物素材", "消費アイテム", "素材", "トップへ");
	}

	@Test
	public void listsACategorysItemsInKanaOrder() {
		assertInOrder(openCategory(187, 370), "青水晶", "赤銅鉱石", "黒鉄鉱石", "黄金の粒", "白銀の粒", "雷鳴石", "１／１");
	}

	@Test
	public void pagesTheItemList() {
		openCategory(187, 170);
		// 600,880 turns to the next page and 120,880 turns back, as in the other list screens.
		String line = tap(600, 880);
		assertShows(line, "つゆくさのしずく", "２／２");
		assertHides(line, "あおばのしずく");
		assertShows(tap(120, 880), "あおばのしずく", "１／２");
	}

	@Test
	public void categoryChipGoesBackToTheCategories() {
		openCategory(187, 370);
		assertShows(tap(182, 55), "消費アイテム", "素材", "植物");
	}

	@Test
	public void showsAnItemsDetailWithFieldsAndDropMonsters() {
		assertShows(openOre(), "素材（鉱石）", "２０", "１０", "鍛冶でよく使う鉱石", "採集フィールド", "みどりの平原",
				"ドロップモンスター", "あわぶくん", "１／２");
	}

	@Test
	public void opensAFieldWindow() {
		openOre();
		// 615,860 is where every window's とじる is tapped to close it.
		assertShows(tap(190, 475), "とじる", "ひがしの大陸");
		assertHides(tap(615, 860), "とじる");
	}

	@Test
	public void opensAMonsterWindow() {
		openOre();
		assertShows(tap(190, 685), "とじる", "あわぶくん");
		assertHides(tap(615, 860), "とじる");
	}

	@Test
	public void shopTabListsTheFieldsWhoseShopsSellTheItem() {
		openOre();
		// 360,870 is the shop tab. The field section (採集フィールド) must not be drawn there.
		String line = tap(360, 870);
		assertInOrder(line, "黒鉄鉱石", "みなと町", "基本");
		assertHides(line, "採集フィールド");
	}

	@Test
	public void recipeTabOpensARecipe() {
		openOre();
		assertShows(tap(575, 870), "木漏れ日の剣(鉄剣の書)");
		assertShows(tap(360, 237), "とじる");
		assertHides(tap(615, 860), "とじる");
	}

	@Test
	public void itemNameGoesBackToTheItemList() {
		openOre();
		assertShows(tap(360, 165), "青水晶", "雷鳴石", "１／１");
	}

	@Test
	public void topGoesBackToTheTitle() {
		openOre();
		assertShows(tap(600, 1010), "つかうもの", "そうびひん");
	}

	@Test
	public void backKeyClosesAWindowThenStepsBackToTheTitle() {
		openOre();
		tap(190, 475);
		String line = back();
		assertHides(line, "とじる");
		assertShows(line, "採集フィールド");
		assertShows(back(), "青水晶", "雷鳴石");
		assertShows(back(), "消費アイテム", "素材");
		// Four presses unwind in turn: the window, the detail, the item list, then the category
		// list.
		assertShows(back(), "つかうもの", "そうびひん");
		// no press lingers: the items screen stays open
		tap(360, 410);
		// 360,410 opens the items screen and 187,120 its first category, so stray input left by
		// the Back presses would show here.
		assertShows(tap(187, 120), "あおばのしずく");
	}
}
