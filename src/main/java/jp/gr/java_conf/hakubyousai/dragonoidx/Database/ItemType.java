/*
 * Loads one Mst_ItemType row by id: type id, sub id and name. Item uses the sub id to decide
 * whether to load equipment (2) and which recipe query SetRecipes runs (1, 2 or 3). The copy
 * constructor copies all three fields.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

/*
* 品種クラス
 */
public class ItemType {

    // 品種ID
    public int m_nItemTypeId = 0;
    // サブID
    public int m_nSubId = 0;
    // 品種名
    public String m_strName = "";

    /*
    * コンストラクタ
     */
    public ItemType(SQLiteDatabase db, int nItemTypeId) {

        // データベースから項目を検索
        String strSql = "select * from Mst_ItemType where ItemTypeId = " + nItemTypeId;
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                // パラメータを取得
                int nItemTypeId2 = oSqLiteCursor.getInt(0);
                int nSubId = oSqLiteCursor.getInt(1);
                String strName = oSqLiteCursor.getString(2);

                m_nItemTypeId = nItemTypeId2;
                m_nSubId = nSubId;
                m_strName = strName;
            }
            oSqLiteCursor.close();
        }
    }

    /*
    * コピーコンストラクタ
     */
    public ItemType(ItemType oItemType) {
        m_nItemTypeId = oItemType.m_nItemTypeId;
        m_nSubId = oItemType.m_nSubId;
        m_strName = oItemType.m_strName;
    }

    /*
    * 品種IDを取得
     */
    public int ItemTypeId() {
        return m_nItemTypeId;
    }

    /*
    * サブIDを取得
     */
    public int SubId() {
        return m_nSubId;
    }

    /*
    * 品種名を取得
     */
    public String Name() {
        return m_strName;
    }
}
