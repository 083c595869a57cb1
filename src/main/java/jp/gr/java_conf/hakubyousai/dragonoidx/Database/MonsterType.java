/*
 * Loads one Mst_MonsterType row by id into id and name; Monster builds one of these from the type
 * id in its row. The copy constructor copies both fields.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

/*
* 魔物種クラス
 */
public class MonsterType {

    // 魔物種ID
    public int m_nMonsterTypeId = 0;
    // 魔物種名
    public String m_strName = "";

    /*
    * コンストラクタ
     */
    public MonsterType(SQLiteDatabase db, int nMonsterTypeId) {

        // データベースから項目を検索
        String strSql = "select * from Mst_MonsterType where MonsterTypeId = " + nMonsterTypeId;
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                // パラメータを取得
                int nMonsterTypeId2 = oSqLiteCursor.getInt(0);
                String strName = oSqLiteCursor.getString(1);

                m_nMonsterTypeId = nMonsterTypeId2;
                m_strName = strName;
            }
            oSqLiteCursor.close();
        }
    }

    /*
    * コピーコンストラクタ
     */
    public MonsterType(MonsterType oMonsterType) {
        m_nMonsterTypeId = oMonsterType.m_nMonsterTypeId;
        m_strName = oMonsterType.m_strName;
    }

    /*
    * 魔物種IDを取得
     */
    public int MonsterTypeId() {
        return  m_nMonsterTypeId;
    }

    /*
    * 魔物種名を取得
     */
    public String Name() {
        return m_strName;
    }
}
