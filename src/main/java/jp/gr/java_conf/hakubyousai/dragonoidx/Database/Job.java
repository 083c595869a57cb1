/*
 * Loads one Mst_Job row by id into id, name and job mark, and offers a copy constructor that
 * copies those three fields.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

/*
* 職業クラス
 */
public class Job {

    // 職業ID
    public int m_nJobId = 0;
    // 名前
    public String m_strName = "";
    // 職業マーク
    public String m_strJobMark = "";

    /*
    * コンストラクタ
     */
    public Job(SQLiteDatabase db, int nJobId) {

        // データベースから項目を検索
        String strSql = "select * from Mst_Job where JobId = " + nJobId;
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                // パラメータを取得
                int  nJobId2 = oSqLiteCursor.getInt(0);
                String strName = oSqLiteCursor.getString(1);
                String strJobMark = oSqLiteCursor.getString(2);

                m_nJobId = nJobId2;
                m_strName = strName;
                m_strJobMark = strJobMark;
            }
            oSqLiteCursor.close();
        }
    }

    /*
    * コピーコンストラクタ
     */
    public Job(Job oJob) {
        m_nJobId = oJob.m_nJobId;
        m_strName = oJob.m_strName;
        m_strJobMark = oJob.m_strJobMark;
    }

    /*
    * 職業IDを取得
     */
    public int JobId() {
        return m_nJobId;
    }

    /*
    * 名前を取得
     */
    public String Name() {
        return m_strName;
    }

    /*
    * 職業マークを取得
     */
    public String JobMark() {
        return m_strJobMark;
    }
}
