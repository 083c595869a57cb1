/*
 * Holds one continent's id and name, read by id from Mst_Continent or copied from another
 * Continent; Field builds one for its own row. When no row matches, the id stays 0 and the name
 * stays empty.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 大陸クラス
 */
public class Continent {
	public int m_nContinentId = 0;
	public String m_strName = "";

	/**
	 * constructor(Copy)
	 * @param oContinent
	 */
	public Continent(Continent oContinent) {
		this.m_nContinentId = oContinent.m_nContinentId;
		this.m_strName = oContinent.m_strName;
	}

	/**
	 * constructor(指定のContinentId)
	 * @param oSqlDb
	 * @param nContinentId
	 */
	public Continent(SQLiteDatabase oSqlDb, int nContinentId) {
		// Columns are read by position: the id must be the first column and the name the second.
		String strSql = "select * from Mst_Continent where ContinentId = " + nContinentId;
		SQLiteCursor oCursor = (SQLiteCursor)oSqlDb.rawQuery(strSql, null);

		if (oCursor != null) {
			int nRowCount = oCursor.getCount();
			oCursor.moveToFirst();
			if (nRowCount > 0) {
				// sql result
				int nId_db = oCursor.getInt(0);
				String strName_db = oCursor.getString(1);
				
				// member
				this.m_nContinentId = nId_db;
				this.m_strName = strName_db;
			}
			oCursor.close();
		}
	}

	/**
	 * ContinentId
	 * @return m_nContinentId
	 */
	public int ContinentId() {
		return m_nContinentId;
	}

	/**
	 * Name
	 * @return m_strName
	 */
	public String Name() {
		return m_strName;
	}
}
