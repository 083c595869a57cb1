/*
 * Loads one recipe row from Mst_Recipe by id, then fills the linked objects by building Artisan,
 * Item, Effect and Field instances against the same database. Each of those constructors runs its
 * own lookups. The row constructor leaves the drop-monster and shop lists empty. SetDropMonsters
 * and SetShops clear and refill those lists from the recipe item id, so they give real results
 * only after a row has loaded m_nRecipeItemId. The copy constructor rebuilds the whole graph. The
 * getters hand out the stored references themselves.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class Recipe {
	//マスタデータ
	public int m_nRecipeId;
	public int m_nArtisanId;
	public int m_nRecipeItemId;
	public int m_nCreateItemId;
	public int m_nCreateEffectId;
	public int m_nArtisanLevel;
	public int m_nMaterial1_Id;
	public int m_nMaterial1_Count;
	public int m_nMaterial2_Id;
	public int m_nMaterial2_Count;
	public int m_nMaterial3_Id;
	public int m_nMaterial3_Count;
	public int m_nMaterial4_Id;
	public int m_nMaterial4_Count;
	/**
	 * Read from column 14 of the row. Nothing in this class uses it beyond storing and returning
	 * it.
	 */
	public int m_nCheck;
	//作製キャラクター
	public Artisan m_oArtisan;
	//レシピを手に入れるアイテム
	public Item m_oRecipeItem;
	//作製品（アイテムとエフェクトは排他的に設定）
	public Item m_oCreateItem;
	/**
	 * The row constructor sets at most one of m_oCreateItem and m_oCreateEffect. If both ids are
	 * nonzero, only the item is built. If both are 0, both stay null.
	 */
	public Effect m_oCreateEffect;
	//素材
	public Item m_oMaterial1;
	public Item m_oMaterial2;
	public Item m_oMaterial3;
	public Item m_oMaterial4;
	//本棚情報
	public Field m_oBookshelfField;
	/**
	 * Holds the Filler column of the first matching Data_Bookshelf row. It stays "" when there is
	 * no such row.
	 */
	public String m_strBookshelfPlace;
	//ドロップモンスター
	public List<Monster> m_lstDropMonster;
	//ショップ
	public List<Field> m_lstShop;

	/**
	 * If no row matches nRecipeId, every id stays 0, every object stays null, the place stays ""
	 * and both lists stay empty. Callers must allow for that result.
	 */
	public Recipe(SQLiteDatabase oSQLiteDatabase, int nRecipeId) {
		//マスタデータ
		m_nRecipeId = 0;
		m_nArtisanId = 0;
		m_nRecipeItemId = 0;
		m_nCreateItemId = 0;
		m_nCreateEffectId = 0;
		m_nArtisanLevel = 0;
		m_nMaterial1_Id = 0;
		m_nMaterial1_Count = 0;
		m_nMaterial2_Id = 0;
		m_nMaterial2_Count = 0;
		m_nMaterial3_Id = 0;
		m_nMaterial3_Count = 0;
		m_nMaterial4_Id = 0;
		m_nMaterial4_Count = 0;
		m_nCheck = 0;
		//作製キャラクター
		m_oArtisan = null;
		//レシピを手に入れるアイテム
		m_oRecipeItem = null;
		//作製品
		m_oCreateItem = null;
		m_oCreateEffect = null;
		//素材
		m_oMaterial1 = null;
		m_oMaterial2 = null;
		m_oMaterial3 = null;
		m_oMaterial4 = null;
		//本棚情報
		m_oBookshelfField = null;
		m_strBookshelfPlace = "";
		//ドロップモンスター
		m_lstDropMonster = new ArrayList<Monster>();
		//ショップ
		m_lstShop = new ArrayList<Field>();
		//SQL文の作成
		String strQuery = "select * from Mst_Recipe where RecipeId = " + nRecipeId;
		// The int id is concatenated into the SQL, so the text is always a plain number. The
		// result is cast to SQLiteCursor, which the rest of the file relies on.
		SQLiteCursor oSQLiteCursor = (SQLiteCursor) oSQLiteDatabase.rawQuery(strQuery, null);
		//レコードセットの取得
		if(oSQLiteCursor != null) {
			//レコードが存在する場合処理を続行
			int nCount = oSQLiteCursor.getCount();
			// On an empty cursor moveToFirst simply returns false. The count check below keeps
			// every column read from running in that case.
			oSQLiteCursor.moveToFirst();
			if(nCount > 0) {
				//IDの取得
				int nRecipeIdBuf = oSQLiteCursor.getInt(0);
				int nArtisanIdBuf = oSQLiteCursor.getInt(1);
				int nRecipeItemIdBuf = oSQLiteCursor.getInt(2);
				int nCreateItemIdBuf = oSQLiteCursor.getInt(3);
				int nCreateEffectIdBuf = oSQLiteCursor.getInt(4);
				int nArtisanLevelBuf = oSQLiteCursor.getInt(5);
				int nMaterial1_IdBuf = oSQLiteCursor.getInt(6);
				int nMaterial1_CountBuf = oSQLiteCursor.getInt(7);
				int nMaterial2_IdBuf = oSQLiteCursor.getInt(8);
				int nMaterial2_CountBuf = oSQLiteCursor.getInt(9);
				int nMaterial3_IdBuf = oSQLiteCursor.getInt(10);
				int nMaterial3_CountBuf = oSQLiteCursor.getInt(11);
				int nMaterial4_IdBuf = oSQLiteCursor.getInt(12);
				int nMaterial4_CountBuf = oSQLiteCursor.getInt(13);
				int nCheckBuf = oSQLiteCursor.getInt(14);
				//メンバ変数にセット
				m_nRecipeId = nRecipeIdBuf;
				m_nArtisanId = nArtisanIdBuf;
				m_nRecipeItemId = nRecipeItemIdBuf;
				m_nCreateItemId = nCreateItemIdBuf;
				m_nCreateEffectId = nCreateEffectIdBuf;
				m_nArtisanLevel = nArtisanLevelBuf;
				m_nMaterial1_Id = nMaterial1_IdBuf;
				m_nMaterial1_Count = nMaterial1_CountBuf;
				m_nMaterial2_Id = nMaterial2_IdBuf;
				m_nMaterial2_Count = nMaterial2_CountBuf;
				m_nMaterial3_Id = nMaterial3_IdBuf;
				m_nMaterial3_Count = nMaterial3_CountBuf;
				m_nMaterial4_Id = nMaterial4_IdBuf;
				m_nMaterial4_Count = nMaterial4_CountBuf;
				m_nCheck = nCheckBuf;
				//作製キャラクターの取得
				m_oArtisan = new Artisan(oSQLiteDatabase, m_nArtisanId);
				//レシピを手に入れるアイテムの取得
				m_oRecipeItem = new Item(oSQLiteDatabase, m_nRecipeItemId);
				//作製品
				if(m_nCreateItemId != 0) {
					//アイテム
					m_oCreateItem = new Item(oSQLiteDatabase, m_nCreateItemId);
					m_oCreateEffect = null;
				} else if(m_nCreateEffectId != 0) {
					//エフェクト
					m_oCreateEffect = new Effect(oSQLiteDatabase, m_nCreateEffectId);
					m_oCreateItem = null;
				}
				//素材
				if(m_nMaterial1_Id != 0) {
					m_oMaterial1 = new Item(oSQLiteDatabase, m_nMaterial1_Id);
				} else {
					m_oMaterial1 = null;
				}
				if(m_nMaterial2_Id != 0) {
					m_oMaterial2 = new Item(oSQLiteDatabase, m_nMaterial2_Id);
				} else {
					m_oMaterial2 = null;
				}
				if(m_nMaterial3_Id != 0) {
					m_oMaterial3 = new Item(oSQLiteDatabase, m_nMaterial3_Id);
				} else {
					m_oMaterial3 = null;
				}
				if(m_nMaterial4_Id != 0) {
					m_oMaterial4 = new Item(oSQLiteDatabase, m_nMaterial4_Id);
				} else {
					m_oMaterial4 = null;
				}
				//SQL文の作成
				String strQueryBookshelf = "select FieldId, Filler from Data_Bookshelf where ItemId = " + m_nRecipeItemId;
				SQLiteCursor oSQLiteCursorBookshelf = (SQLiteCursor) oSQLiteDatabase.rawQuery(strQueryBookshelf, null);
				//レコードセットの取得
				if(oSQLiteCursorBookshelf != null) {
					//レコードが存在する場合処理を続行
					int nCountBookshelf = oSQLiteCursorBookshelf.getCount();
					oSQLiteCursorBookshelf.moveToFirst();
					if(nCountBookshelf > 0) {
						//IDの取得
						int nFieldIdBuf = oSQLiteCursorBookshelf.getInt(0);
						String strPlaceBuf = oSQLiteCursorBookshelf.getString(1);
						//本棚情報
						m_oBookshelfField = new Field(oSQLiteDatabase, nFieldIdBuf);
						m_strBookshelfPlace = strPlaceBuf;
					}
					// The bookshelf cursor is closed inside the outer row branch, before the
					// recipe cursor is closed.
					oSQLiteCursorBookshelf.close();
				}
			}
			// Closed whether or not a row matched, as long as the query returned a cursor.
			oSQLiteCursor.close();
		}
	}

	/**
	 * Deep copy: each linked object and each list entry is rebuilt through its own copy
	 * constructor. The place string is shared, since strings are immutable. A null oRecipe throws
	 * NullPointerException.
	 */
	public Recipe(Recipe oRecipe) {
		//マスタデータ
		m_nRecipeId = oRecipe.m_nRecipeId;
		m_nArtisanId = oRecipe.m_nArtisanId;
		m_nRecipeItemId = oRecipe.m_nRecipeItemId;
		m_nCreateItemId = oRecipe.m_nCreateItemId;
		m_nCreateEffectId = oRecipe.m_nCreateEffectId;
		m_nArtisanLevel = oRecipe.m_nArtisanLevel;
		m_nMaterial1_Id = oRecipe.m_nMaterial1_Id;
		m_nMaterial1_Count = oRecipe.m_nMaterial1_Count;
		m_nMaterial2_Id = oRecipe.m_nMaterial2_Id;
		m_nMaterial2_Count = oRecipe.m_nMaterial2_Count;
		m_nMaterial3_Id = oRecipe.m_nMaterial3_Id;
		m_nMaterial3_Count = oRecipe.m_nMaterial3_Count;
		m_nMaterial4_Id = oRecipe.m_nMaterial4_Id;
		m_nMaterial4_Count = oRecipe.m_nMaterial4_Count;
		m_nCheck = oRecipe.m_nCheck;
		//作製キャラクター
		if(oRecipe.m_oArtisan != null) {
			m_oArtisan = new Artisan(oRecipe.m_oArtisan);
		} else {
			m_oArtisan = null;
		}
		//レシピを手に入れるアイテム
		if(oRecipe.m_oRecipeItem != null) {
			m_oRecipeItem = new Item(oRecipe.m_oRecipeItem);
		} else {
			m_oRecipeItem = null;
		}
		//作製品
		if(oRecipe.m_oCreateItem != null) {
			m_oCreateItem = new Item(oRecipe.m_oCreateItem);
		} else {
			m_oCreateItem = null;
		}
		if(oRecipe.m_oCreateEffect != null) {
			m_oCreateEffect = new Effect(oRecipe.m_oCreateEffect);
		} else {
			m_oCreateEffect = null;
		}
		//素材
		if(oRecipe.m_oMaterial1 != null) {
			m_oMaterial1 = new Item(oRecipe.m_oMaterial1);
		} else {
			m_oMaterial1 = null;
		}
		if(oRecipe.m_oMaterial2 != null) {
			m_oMaterial2 = new Item(oRecipe.m_oMaterial2);
		} else {
			m_oMaterial2 = null;
		}
		if(oRecipe.m_oMaterial3 != null) {
			m_oMaterial3 = new Item(oRecipe.m_oMaterial3);
		} else {
			m_oMaterial3 = null;
		}
		if(oRecipe.m_oMaterial4 != null) {
			m_oMaterial4 = new Item(oRecipe.m_oMaterial4);
		} else {
			m_oMaterial4 = null;
		}
		//本棚情報
		if(oRecipe.m_oBookshelfField != null) {
			m_oBookshelfField = new Field(oRecipe.m_oBookshelfField);
		} else {
			m_oBookshelfField = null;
		}
		m_strBookshelfPlace = oRecipe.m_strBookshelfPlace;
		//ドロップモンスター
		m_lstDropMonster = new ArrayList<Monster>();
		for(Monster oMonster : oRecipe.m_lstDropMonster) {
			m_lstDropMonster.add(new Monster(oMonster));
		}
		//ショップ
		m_lstShop = new ArrayList<Field>();
		for(Field oField : oRecipe.m_lstShop) {
			m_lstShop.add(new Field(oField));
		}
	}

	//マスタデータ
	public int RecipeId() {
		return m_nRecipeId;
	}
	public int ArtisanId() {
		return m_nArtisanId;
	}
	public int RecipeItemId() {
		return m_nRecipeItemId;
	}
	public int CreateItemId() {
		return m_nCreateItemId;
	}
	public int CreateEffectId() {
		return m_nCreateEffectId;
	}
	public int ArtisanLevel() {
		return m_nArtisanLevel;
	}
	public int Material1_Id() {
		return m_nMaterial1_Id;
	}
	public int Material1_Count() {
		return m_nMaterial1_Count;
	}
	public int Material2_Id() {
		return m_nMaterial2_Id;
	}
	public int Material2_Count() {
		return m_nMaterial2_Count;
	}
	public int Material3_Id() {
		return m_nMaterial3_Id;
	}
	public int Material3_Count() {
		return m_nMaterial3_Count;
	}
	public int Material4_Id() {
		return m_nMaterial4_Id;
	}
	public int Material4_Count() {
		return m_nMaterial4_Count;
	}
	public int Check() {
		return m_nCheck;
	}

	/**
	 * Rebuilds m_lstDropMonster with one Monster for each distinct MonsterId whose DropItemId1 or
	 * DropItemId2 equals the recipe item id. Calling it again replaces the list rather than
	 * appending to it. On a recipe whose row was not found, it searches for item id 0.
	 */
	public void SetDropMonsters(SQLiteDatabase oSQLiteDatabase) {
		//初期化
		m_lstDropMonster.clear();
		//SQL文の作成
		String strQuery = "select distinct MonsterId from Mst_Monster where DropItemId1 = " + m_nRecipeItemId + " or DropItemId2 = " + m_nRecipeItemId;
		SQLiteCursor oSQLiteCursor = (SQLiteCursor) oSQLiteDatabase.rawQuery(strQuery, null);
		//レコードセットの取得
		if(oSQLiteCursor != null) {
			//レコードが存在する場合処理を続行
			int nCount = oSQLiteCursor.getCount();
			oSQLiteCursor.moveToFirst();
			if(nCount > 0) {
				// The cursor already sits on the first row, so each pass reads first and then
				// advances. The loop runs getCount times.
				for(int i = 0; i < nCount; i++) {
					//IDの取得
					int nMonsterId = oSQLiteCursor.getInt(0);
					//ドロップモンスター情報をセット
					Monster oMonster = new Monster(oSQLiteDatabase, nMonsterId);
					m_lstDropMonster.add(oMonster);
					//次のレコードを選択
					oSQLiteCursor.moveToNext();
				}
			}
			oSQLiteCursor.close();
		}
	}
	/**
	 * Fills m_lstShop in two levels. It first takes each distinct ShopId in Data_Shop that sells
	 * the recipe item, then each distinct FieldId in Data_FieldFacility that hosts that shop.
	 * DISTINCT applies per shop only, so a field can appear more than once. For example, if shops
	 * 4 and 7 both sell the item and both sit in field 2, the list gets two Field 2 entries.
	 */
	public void SetShops(SQLiteDatabase oSQLiteDatabase) {
		//初期化
		m_lstShop.clear();
		//SQL文の作成
		String strQueryShop = "select distinct ShopId from Data_Shop where ItemId = " + m_nRecipeItemId;
		SQLiteCursor oSQLiteCursorShop = (SQLiteCursor) oSQLiteDatabase.rawQuery(strQueryShop, null);
		//レコードセットの取得
		if(oSQLiteCursorShop != null) {
			//レコードが存在する場合処理を続行
			int nCountShop = oSQLiteCursorShop.getCount();
			oSQLiteCursorShop.moveToFirst();
			if(nCountShop > 0) {
				for(int i = 0; i < nCountShop; i++) {
					//IDの取得
					int nShopId = oSQLiteCursorShop.getInt(0);
					//SQL文の作成
					String strQuery = "select distinct FieldId from Data_FieldFacility where ShopId = " + nShopId;
					// A fresh inner cursor is opened for each shop and closed before the outer
					// cursor advances.
					SQLiteCursor oSQLiteCursor = (SQLiteCursor) oSQLiteDatabase.rawQuery(strQuery, null);
					//レコードセットの取得
					if(oSQLiteCursor != null) {
						//レコードが存在する場合処理を続行
						int nCount = oSQLiteCursor.getCount();
						oSQLiteCursor.moveToFirst();
						if(nCount > 0) {
							for(int j = 0; j < nCount; j++) {
								//IDの取得
								int nFieldId = oSQLiteCursor.getInt(0);
								//ショップ情報をセット
								Field oField = new Field(oSQLiteDatabase, nFieldId);
								m_lstShop.add(oField);
								//次のレコードを選択
								oSQLiteCursor.moveToNext();
							}
						}
						oSQLiteCursor.close();
					}
					//次のレコードを選択
					oSQLiteCursorShop.moveToNext();
				}
			}
			oSQLiteCursorShop.close();
		}
	}

	/**
	 * These return the live references, so a caller's changes show up in this recipe. Use the copy
	 * constructor to get an independent graph.
	 */
	public Artisan Artisan() {
		return m_oArtisan;
	}
	public Item RecipeItem() {
		return m_oRecipeItem;
	}
	public Item CreateItem() {
		return m_oCreateItem;
	}
	public Effect CreateEffect() {
		return m_oCreateEffect;
	}
	public Item Material1() {
		return m_oMaterial1;
	}
	public Item Material2() {
		return m_oMaterial2;
	}
	public Item Material3() {
		return m_oMaterial3;
	}
	public Item Material4() {
		return m_oMaterial4;
	}
	public Field BookshelfField() {
		return m_oBookshelfField;
	}
	public String BookshelfPlace() {
		return m_strBookshelfPlace;
	}
	/**
	 * This list stays empty until SetDropMonsters is called, and it is reset on each call. Shops()
	 * follows the same rule with SetShops.
	 */
	public List<Monster> Monsters() {
		return m_lstDropMonster;
	}
	public List<Field> Shops() {
		return m_lstShop;
	}
}
