/*
 * Holds one artisan's id and name, read by id from Mst_Artisan or copied from another Artisan;
 * when no row matches, the id stays 0 and the name stays empty.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 職人クラス
 */
public class Artisan {
	public int m_nArtisanId = 0;
	public String m_strName = "";

	/**
	 * constructor(Copy)
	 * @param oArtisan
	 */
	public Artisan(Artisan oArtisan) {
		m_nArtisanId = oArtisan.m_nArtisanId;
		m_strName = oArtisan.m_strName;
	}

	/**
	 * constructor(指定のArtisanId)
	 * @param oSqlDb
	 * @param nArtisanId
	 */
	public Artisan(SQLiteDatabase oSqlDb, int nArtisanId) {
		// Columns are read by position, so the table must keep the id first and the name second.
		String strSql = "select * from Mst_Artisan where ArtisanId = " + nArtisanId;
		SQLiteCursor oCursor = (SQLiteCursor)oSqlDb.rawQuery(strSql, null);

		if (oCursor != null) {
			int nRowCount = oCursor.getCount();
			oCursor.moveToFirst();
			if (nRowCount > 0) {
				// sql result
				int nId_db = oCursor.getInt(0);
				String strName_db = oCursor.getString(1);

				// member
				m_nArtisanId = nId_db;
				m_strName = strName_db;
			}
			oCursor.close();
		}
	}

	/**
	 * ArtisanId
	 * @return m_nArtisanId
	 */
	public int ArtisanId() {
		return m_nArtisanId;
	}

	/**
	 * Name
	 * @return m_strName
	 */
	public String Name() {
		return m_strName;
	}
}
