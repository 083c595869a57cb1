/*
 * Loads one item row from Mst_Item by id, plus its type, its category, its equipment data when the
 * type's sub id is 2, and a per-piece medal count from Data_MedalItem. The four related lists
 * (collecting fields, dropping monsters, shop fields, recipes) start empty. Each is filled only
 * when its Set method is called with a database, and each Set method clears its list before
 * refilling it. The copy constructor copies every field and rebuilds each nested object and list
 * element through that type's copy constructor. The list getters hand back the item's own lists.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/*
* アイテムクラス
 */
public class Item {

    // 品ID
    public int m_nItemId = 0;
    // 品種ID
    public int m_nItemTypeId = 0;
    // 品目ID
    public int m_nItemCategoryId = 0;
    // 品名
    public String m_strName = "";
    // よみ
    public String m_strKana = "";
    // 購入額
    public int m_nBuy = 0;
    // 売却額
    public int m_nSell = 0;
    // 備考
    public String m_strRemarks = "";

    // 品種
    public ItemType m_oItemType = null;
    // 品目
    public ItemCategory m_oItemCategory = null;
    // 装備
    public Equipment m_oEquipment = null;
    // レアピースの場合の1個あたりのメダル数
    public int m_nMedal = 0;

    // 採取できるフィールド
    public List<Field> m_lstCollecting = null;
    // ドロップする魔物
    public List<Monster> m_lstDropMonster = null;
    // 販売しているフィールド
    public List<Field> m_lstShop = null;
    // 調合レシピ
    public List<Recipe> m_lstRecipe = null;

    /*
    * コンストラクタ
     */
    public Item(SQLiteDatabase db, int nItemId) {

        // 採取ポイント、ドロップする敵、販売しているショップ、調合レシピはこの段階では生成しない
        m_lstCollecting = new ArrayList<>();
        // All four lists are created before the query, even when no row is found, so they are
        // never null after construction; the copy constructor's loops and the list getters rely on
        // that.
        m_lstDropMonster = new ArrayList<>();
        m_lstShop = new ArrayList<>();
        m_lstRecipe = new ArrayList<>();

        // データベースから項目を検索
        String strSql = "select * from Mst_Item where ItemId = " + nItemId;
        // The id is placed directly in the SQL text. An id with no row gives an empty cursor, and
        // every field keeps its default: 0, empty strings, and null type, category and equipment.
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            // moveToFirst on an empty cursor just returns false, and the nRow > 0 test below keeps
            // the reads from running in that case.
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                // パラメータを取得
                int nItemId2 = oSqLiteCursor.getInt(0);
                int nItemTypeId = oSqLiteCursor.getInt(1);
                int nItemCategoryId =  oSqLiteCursor.getInt(2);
                String strName = oSqLiteCursor.getString(3);
                String strKana = oSqLiteCursor.getString(4);
                int nBuy = oSqLiteCursor.getInt(5);
                int nSell = oSqLiteCursor.getInt(6);
                // getString gives null for a NULL column. Remarks() turns that into an empty
                // string, but Name() and Kana() return the stored value as is.
                String strRemarks = oSqLiteCursor.getString(7);

                m_nItemId = nItemId2;
                m_nItemTypeId = nItemTypeId;
                m_nItemCategoryId = nItemCategoryId;
                m_strName = strName;
                m_strKana = strKana;
                m_nBuy = nBuy;
                m_nSell = nSell;
                m_strRemarks = strRemarks;

                // 品種
                m_oItemType = new ItemType(db, m_nItemTypeId);
                // 品目
                m_oItemCategory = new ItemCategory(db, m_nItemCategoryId);
                // 装備
                if (m_oItemType.SubId() == 2) {
                    // Equipment is loaded only when the type's sub id is 2, and it is looked up by
                    // this item's id. For every other sub id, Equipment() returns null.
                    m_oEquipment = new Equipment(db, m_nItemId);
                }
                else {
                    m_oEquipment = null;
                }
            }
            // The cursor is closed only after all columns have been read and the nested objects
            // built.
            oSqLiteCursor.close();
        }

        // 交換所の場合はレアピースに必要なメダル
        m_nMedal = 0;
        // This lookup runs even when the Mst_Item row was missing, using the requested id. If
        // several rows match, only the first MedalCount is kept; with none, m_nMedal stays 0.
        strSql = "select MedalCount from Data_MedalItem where ItemId = " + nItemId;
        oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                // パラメータを取得
                int nMedalCount = oSqLiteCursor.getInt(0);
                m_nMedal = nMedalCount;
            }
            oSqLiteCursor.close();
        }
    }

    /*
    * コピーコンストラクタ
     */
    public Item(Item oItem) {
        m_nItemId = oItem.m_nItemId;
        m_nItemTypeId = oItem.m_nItemTypeId;
        m_nItemCategoryId = oItem.m_nItemCategoryId;
        m_strName = oItem.m_strName;
        m_strKana = oItem.m_strKana;
        m_nBuy = oItem.m_nBuy;
        m_nSell = oItem.m_nSell;
        m_strRemarks = oItem.m_strRemarks;

        // 品種
        if (oItem.m_oItemType != null) {
            // A null nested object in the source stays null in the copy, so an item built from a
            // missing row can still be copied without failing here.
            m_oItemType = new ItemType(oItem.m_oItemType);
        }
        else {
            m_oItemType = null;
        }
        // 品目
        if (oItem.m_oItemCategory != null) {
            m_oItemCategory = new ItemCategory(oItem.m_oItemCategory);
        }
        else {
            m_oItemCategory = null;
        }
        // 装備
        if (oItem.m_oEquipment != null) {
            m_oEquipment = new Equipment(oItem.m_oEquipment);
        }
        else {
            m_oEquipment = null;
        }
        // レアピースの場合はメダル購入枚数
        m_nMedal = oItem.m_nMedal;

        // 採取できるフィールド
        m_lstCollecting = new ArrayList<>();
        // These loops need the source lists to be non-null, which both constructors ensure. Each
        // element is rebuilt with new, so the copy's lists hold different objects from the
        // source's.
        for (Field oField: oItem.m_lstCollecting) {
            m_lstCollecting.add(new Field(oField));
        }
        // ドロップする魔物
        m_lstDropMonster = new ArrayList<>();
        for (Monster oMonster: oItem.m_lstDropMonster) {
            m_lstDropMonster.add(new Monster(oMonster));
        }
        // 販売しているフィールド
        m_lstShop = new ArrayList<>();
        for (Field oField: oItem.m_lstShop) {
            m_lstShop.add(new Field(oField));
        }
        // 調合レシピ
        m_lstRecipe = new ArrayList<>();
        for (Recipe oRecipe: oItem.m_lstRecipe) {
            m_lstRecipe.add(new Recipe(oRecipe));
        }
    }

    /*
    * 品IDを取得
     */
    public int ItemId() {
        return m_nItemId;
    }

    /*
    * 品種IDを取得
     */
    public int ItemTypeId() {
        return m_nItemTypeId;
    }

    /*
    * 品目IDを取得
     */
    public int ItemCategoryId() {
        return m_nItemCategoryId;
    }

    /*
    * 品名を取得
     */
    public String Name() {
        return m_strName;
    }

    /*
    * よみを取得
     */
    public String Kana() {
        return m_strKana;
    }

    /*
    * 購入額を取得
     */
    public int Buy() {
        return m_nBuy;
    }

    /*
    * 売却額を取得
     */
    public int Sell() {
        return m_nSell;
    }

    /*
    * 備考を取得
     */
    public String Remarks() {
        // Maps a null from a NULL remarks column to an empty string, so callers never get null
        // from this getter.
        return ((m_strRemarks != null) ? m_strRemarks : "");
    }

    /*
    * 採取できるフィールドのリストを作成
     */
    public void SetCollecting(SQLiteDatabase db) {

        // Clearing first means a second call replaces the list rather than appending duplicates.
        // If the query finds nothing, the list ends up empty.
        m_lstCollecting.clear();

        // 採取できるフィールドをデータベースから検索
        String strSql = "select distinct FieldId from Data_FieldCollecting where ItemId = " + m_nItemId + " order by FieldId";
        // distinct with order by FieldId gives one Field per field id, in ascending id order.
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                // The loop runs exactly getCount times and calls moveToNext after each read, so
                // reads stay within the cursor's rows.
                for (int nCount = 0; nCount < nRow; nCount++) {
                    // パラメータを取得
                    int nFieldId = oSqLiteCursor.getInt(0);

                    // 項目を作成してリストに追加
                    Field oField = new Field(db, nFieldId);
                    m_lstCollecting.add(oField);

                    // 次の項目へ
                    oSqLiteCursor.moveToNext();
                }
            }
            oSqLiteCursor.close();
        }
    }

    /*
    * ドロップする魔物のリストを作成
     */
    public void SetDropMonsters(SQLiteDatabase db) {

        // Clearing first makes repeated calls replace the list. A monster with this item in
        // neither drop slot is never added.
        m_lstDropMonster.clear();

        // ドロップする魔物をデータベースから検索
        String strSql = "select distinct MonsterId from Mst_Monster where DropItemId1 = " + m_nItemId
                + " or DropItemId2 = " + m_nItemId + " order by EXP";
        // Matches the item in either drop slot. distinct keeps a monster that drops it in both
        // slots from being listed twice, and monsters come in ascending EXP order.
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                for (int nCount = 0; nCount < nRow; nCount++) {
                    // パラメータを取得
                    int nMonsterId = oSqLiteCursor.getInt(0);

                    // 項目を作成してリストに追加
                    Monster oMonster = new Monster(db, nMonsterId);
                    // Each Monster builds its own two drop Items, whose lists stay empty because
                    // the Item constructor does not fill them, so this does not load further
                    // monsters.
                    m_lstDropMonster.add(oMonster);

                    // 次の項目へ
                    oSqLiteCursor.moveToNext();
                }
            }
            oSqLiteCursor.close();
        }
    }

    /*
    * 商品を販売しているショップのリストを作成
     */
    public void SetShops(SQLiteDatabase db) {

        // Clearing first makes repeated calls replace the list rather than add to it.
        m_lstShop.clear();

        // 商品を販売しているショップをデータベースから検索
        String strSql = "select distinct ShopId from Data_Shop where ItemId = " + m_nItemId + " order by ShopId";
        // Shop ids come back once each, in ascending order. Each shop is then mapped to the fields
        // that host it.
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                for (int nCount = 0; nCount < nRow; nCount++) {
                    // パラメータを取得
                    int nShopId = oSqLiteCursor.getInt(0);

                    // そのショップのしょぞくフィールド
                    strSql = "select distinct FieldId from Data_FieldFacility where ShopId = " + nShopId;
                    // distinct applies only within this inner query for one shop. For example, if
                    // shops 3 and 5 both sell the item and both sit in field 10, field 10 is added
                    // twice.
                    SQLiteCursor oSqLiteCursor2 = (SQLiteCursor)db.rawQuery(strSql, null);
                    if (oSqLiteCursor2 != null) {
                        int nRow2 = oSqLiteCursor2.getCount();
                        oSqLiteCursor2.moveToFirst();
                        if (nRow2 > 0) {
                            for (int nCount2 = 0; nCount2 < nRow2; nCount2++) {
                                // パラメータを取得
                                int nFieldId = oSqLiteCursor2.getInt(0);

                                // 項目を作成してリストに追加
                                Field oField = new Field(db, nFieldId);
                                m_lstShop.add(oField);

                                // 次の項目へ
                                oSqLiteCursor2.moveToNext();
                            }
                        }
                        // The inner cursor is closed before the outer cursor advances, so only one
                        // extra cursor is open at a time.
                        oSqLiteCursor2.close();
                    }

                    // 次の項目へ
                    oSqLiteCursor.moveToNext();
                }
            }
            // The outer cursor is closed after every shop row has been walked.
            oSqLiteCursor.close();
        }
    }

    /*
    * 調合レシピリストを作成
     */
    public void SetRecipes(SQLiteDatabase db) {

        // The list is cleared before the sub id test, so for a sub id other than 1, 2 or 3 it ends
        // up empty. m_oItemType must be non-null here, which holds only when the constructor found
        // the item row or the copy source had a type.
        m_lstRecipe.clear();

        // 素材の場合は調合レシピに使う素材として表示
        if (m_oItemType.SubId() == 1) {
            // 調合レシピをデータベースから検索
            String strSql = "select distinct RecipeId from Mst_Recipe where (Material1_Id = " + m_nItemId +
                    " or Material2_Id = " + m_nItemId +
                    " or Material3_Id = " + m_nItemId +
                    " or Material4_Id = " + m_nItemId +
                    ") order by RecipeId";
            // Finds recipes that use this item in any of the four material slots. distinct keeps a
            // recipe that names it in two slots from being listed twice.
            SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
            if (oSqLiteCursor != null) {
                int nRow = oSqLiteCursor.getCount();
                oSqLiteCursor.moveToFirst();
                if (nRow > 0) {
                    for (int nCount = 0; nCount < nRow; nCount++) {
                        // パラメータを取得
                        int nRecipeId = oSqLiteCursor.getInt(0);

                        // 項目を作成してリストに追加
                        Recipe oRecipe = new Recipe(db, nRecipeId);
                        m_lstRecipe.add(oRecipe);

                        // 次の項目へ
                        oSqLiteCursor.moveToNext();
                    }
                }
                // Closed inside the null check, after the loop has read every row.
                oSqLiteCursor.close();
            }
        }
        // 装備品の場合は調合レシピとして、それを作る調合レシピを表示
        else if (m_oItemType.SubId() == 2) {
            // Finds recipes whose product is this item. With no order by, rows come in whatever
            // order SQLite returns them.
            String strSql = "select distinct RecipeId from Mst_Recipe where CreateItemId = " + m_nItemId;
            SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
            if (oSqLiteCursor != null) {
                int nRow = oSqLiteCursor.getCount();
                oSqLiteCursor.moveToFirst();
                if (nRow > 0) {
                    for (int nCount = 0; nCount < nRow; nCount++) {
                        // パラメータを取得
                        int nRecipeId = oSqLiteCursor.getInt(0);

                        // 項目を作成してリストに追加
                        Recipe oRecipe = new Recipe(db, nRecipeId);
                        m_lstRecipe.add(oRecipe);

                        // 次の項目へ
                        oSqLiteCursor.moveToNext();
                    }
                }
                oSqLiteCursor.close();
            }
        }
        // サブIDが3の場合は、そのアイテムをレシピアイテムとする調合レシピを表示
        else if (m_oItemType.SubId() == 3) {
            // Finds recipes whose RecipeItemId is this item. This query also has no order by.
            String strSql = "select distinct RecipeId from Mst_Recipe where RecipeItemId = " + m_nItemId;
            SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
            if (oSqLiteCursor != null) {
                int nRow = oSqLiteCursor.getCount();
                oSqLiteCursor.moveToFirst();
                if (nRow > 0) {
                    for (int nCount = 0; nCount < nRow; nCount++) {
                        // パラメータを取得
                        int nRecipeId = oSqLiteCursor.getInt(0);

                        // 項目を作成してリストに追加
                        Recipe oRecipe = new Recipe(db, nRecipeId);
                        m_lstRecipe.add(oRecipe);

                        // 次の項目へ
                        oSqLiteCursor.moveToNext();
                    }
                }
                oSqLiteCursor.close();
            }
        }
    }

    /*
    * 品種を取得
     */
    public ItemType ItemType() {
        return m_oItemType;
    }

    /*
    * 品目を取得
     */
    public ItemCategory ItemCategory() {
        return m_oItemCategory;
    }

    /*
    * 装備を取得
     */
    public Equipment Equipment() {
        // Null unless the constructor found the row and the type's sub id was 2, or the copy
        // source held equipment.
        return  m_oEquipment;
    }
    /*
    * レアピース1個あたり必要メダル個数を取得
    */
    public int Medal() {
        // 0 when Data_MedalItem has no row for this item id.
        return m_nMedal;
    }

    /*
    * 採取できるフィールドのリストを取得
     */
    public List<Field> Collectings() {
        // Returns the item's own list, not a copy, so a later SetCollecting call changes what an
        // earlier caller holds.
        return m_lstCollecting;
    }

    /*
    * ドロップする魔物のリストを取得
     */
    public List<Monster> Monsters() {
        return m_lstDropMonster;
    }

    /*
    * 販売しているショップのリストを取得
     */
    public List<Field> Shops() {
        // A field can appear more than once here, once for each shop in it that sells the item.
        return m_lstShop;
    }

    /*
    * 調合レシピリストを取得
     */
    public List<Recipe> Recipes() {
        // What this holds depends on the type's sub id at the time SetRecipes last ran: material
        // uses, recipes that create the item, or recipes keyed on it as the recipe item.
        return m_lstRecipe;
    }
}
