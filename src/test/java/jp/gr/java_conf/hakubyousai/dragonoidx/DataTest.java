/*
 * Checks the shipped database in two ways. One test builds a GameManager, which fills its cost and
 * medal save lists from the database. The other runs SQL counts over the raw tables, and each
 * count must be zero for a cross-table rule to hold. Each test opens its own DatabaseManager, so
 * its onCreate builds the tables from the SQL asset before the first query.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.gr.java_conf.hakubyousai.dragonoidx.Common.DatabaseManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.GameManager;

/** The shipped database gives the screens and the save files their content. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
	/**
	 * DatabaseManager reads its SQL asset through this context's assets.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Returns the integer in the first column of the first row, as select count(*) gives. The
	 * query must return at least one row, because moveToFirst's result is not checked before
	 * getInt.
	 */
	private static int count(SQLiteDatabase db, String sql) {
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		int n = cursor.getInt(0);
		cursor.close();
		return n;
	}

	@Test
	public void freshInstallSeedsTheCostAndMedalListsFromTheDatabase() {
		// Building the GameManager is enough to seed both save lists. The expected cost list size
		// is 28 + 22 + 10 = 60 entries.
		GameManager gm = new GameManager(context, new DatabaseManager(context));
		// types 6 and 7, and recipe books that sell
		assertEquals(28 + 22 + 10, gm.getSaveDataCost().m_lstCostItem.size());
		assertEquals(10, gm.getSaveDataCost().getCostItem(1001));   // buy price
		assertEquals(30, gm.getSaveDataCost().getCostItem(1002));   // bazaar only: sell price
		assertEquals(0, gm.getSaveDataCost().getCostItem(3011));    // a book that does not sell
		// The medal list holds twenty entries, and monster 1 is sampled to show they start unset.
		assertEquals(20, gm.getSaveDataMobMedal().m_lstMobMedal.size());
		assertFalse(gm.getSaveDataMobMedal().getFlagMedal(1));
	}

	@Test
	public void shippedRowsKeepTheRulesTheScreensNeed() {
		// The first getReadableDatabase runs onCreate, so the rows checked here are exactly those
		// the SQL asset inserts.
		SQLiteDatabase db = new DatabaseManager(context).getReadableDatabase();
		// drops, links and recipe products point at rows that exist
		assertEquals(0, count(db, "select count(*) from Mst_Monster where DropItemId1 not in (select ItemId from Mst_Item)"
				+ " or DropItemId2 not in (select ItemId from Mst_Item)"));
		// The table name is the assertion message, so a failure names the table whose FieldId has
		// no field.
		for (String table : new String[] {"Data_FieldCollecting", "Data_FieldMonster", "Data_FieldFacility", "Data_Bookshelf"}) {
			assertEquals(table, 0, count(db, "select count(*) from " + table + " where FieldId not in (select FieldId from Mst_Field)"));
		}
		// A CreateItemId of 0 is let through. Any other value must name a row of Mst_Equipment.
		assertEquals(0, count(db, "select count(*) from Mst_Recipe where CreateItemId <> 0"
				+ " and CreateItemId not in (select ItemId from Mst_Equipment)"));
		// Recipes of artisans 6 and 7 may only have CreateItemId 0.
		assertEquals(0, count(db, "select count(*) from Mst_Recipe where ArtisanId in (6, 7) and CreateItemId <> 0"));
		assertEquals(0, count(db, "select count(*) from Mst_Equipment where Job is null"));
		// An item's ItemTypeId must match the ItemTypeId of its category.
		assertEquals(0, count(db, "select count(*) from Mst_Item i join Mst_ItemCategory c"
				+ " on i.ItemCategoryId = c.ItemCategoryId where i.ItemTypeId <> c.ItemTypeId"));
		// the lowest monster type is the pseudo type for all
		assertEquals(0, count(db, "select count(*) from Mst_Monster where MonsterTypeId = (select min(MonsterTypeId) from Mst_MonsterType)"));
		// More than sixteen monsters gives the sixteen-a-page monster list a second page, which
		// MonsterScreenTest pages to.
		assertTrue(count(db, "select count(*) from Mst_Monster") > 16);
		db.close();
	}
}
