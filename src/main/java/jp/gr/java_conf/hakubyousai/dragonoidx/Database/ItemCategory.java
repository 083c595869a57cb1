/*
 * Loads one Mst_ItemCategory row by id and, when it is found, builds an ItemType from the type id
 * in that row. The item's type is therefore held twice, once by Item and once inside its category,
 * as separate objects. The copy constructor copies the fields and rebuilds the type through
 * ItemType's copy constructor.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

/*
* 品目クラス
 */
public class ItemCategory {

    // 品目ID
    public int m_nItemCategoryId = 0;
    // 品種ID
    public int m_nItemTypeId = 0;
    // 品目名
    public String m_strName = "";

    // 品種
    public ItemType m_oItemType = null;

    /*
    * コンストラクタ
     */
    public ItemCategory(SQLiteDatabase db, int nItemCategoryId) {

        // データベースから項目を検索
        String strSql = "select * from Mst_ItemCategory where ItemCategoryId = " + nItemCategoryId;
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                // パラメータを取得
                int nItemCategoryId2 = oSqLiteCursor.getInt(0);
                int nItemTypeId = oSqLiteCursor.getInt(1);
                String strName = oSqLiteCursor.getString(2);

                m_nItemCategoryId = nItemCategoryId2;
                m_nItemTypeId = nItemTypeId;
                m_strName = strName;
                // 品種
                m_oItemType = new ItemType(db, m_nItemTypeId);
            }
            oSqLiteCursor.close();
        }
    }

    /*
    * コピーコンストラクタ
     */
    public ItemCategory(ItemCategory oItemCategory) {
        m_nItemCategoryId = oItemCategory.m_nItemCategoryId;
        m_nItemTypeId = oItemCategory.m_nItemTypeId;
        m_strName = oItemCategory.m_strName;

        // 品種
        if (oItemCategory.m_oItemType != null) {
            // A null type in the source, as in a category whose row was not found, stays null in
            // the copy.
            m_oItemType = new ItemType(oItemCategory.m_oItemType);
        }
        else {
            m_oItemType = null;
        }
    }

    /*
    * 品目IDを取得
     */
    public int ItemCategoryId() {
        return m_nItemCategoryId;
    }

    /*
    * 品種IDを取得
     */
    public int ItemTypeId() {
        return m_nItemTypeId;
    }

    /*
    * 品目名を取得
     */
    public String Name() {
        return m_strName;
    }

    /*
    * 品種を取得
     */
    public ItemType ItemType() {
        return m_oItemType;
    }
}
