/*
 * Holds one field row from Mst_Field together with the Continent it names, which the same
 * constructor loads. Its collectable items and its monsters are loaded only on request by
 * SetCollectings and SetMonsters. Both query by m_nFieldId, so they must follow a successful load.
 * The copy constructor gives the copy its own Continent but shares the Item and Monster objects.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 生息地クラス
 */
public class Field {
	public int m_nFieldId = 0;
	public int m_nContinentId = 0;
	public int m_nFieldType = 0;
	public int m_nSeq = 0;
	public String m_strName = "";

	// DB Data get
	public Continent m_oContinent = null;
	public List<Item> m_lstCollecting = null;
	public List<Monster> m_lstMonster = null;


	/**
	 * constructor(Copy)
	 * @param oField
	 */
	public Field(Field oField) {
		m_nFieldId = oField.m_nFieldId;
		m_nContinentId = oField.m_nContinentId;
		m_nFieldType = oField.m_nFieldType;
		m_nSeq = oField.m_nSeq;
		m_strName = oField.m_strName;

		// DB Data get
		if (oField.m_oContinent != null) {
			m_oContinent = new Continent(oField.m_oContinent);
		} else {
			m_oContinent = null;
		}

		m_lstCollecting = new ArrayList<Item>();
		// The lists are new, but their elements are the source's objects; both constructors leave
		// the lists non-null, which these loops rely on.
		for (Item oItem : oField.m_lstCollecting) {
			m_lstCollecting.add(oItem);
		}

		m_lstMonster = new ArrayList<Monster>();
		for (Monster oMonster : oField.m_lstMonster) {
			m_lstMonster.add(oMonster);
		}
	}

	/**
	 * constructor(指定のFieldId)
	 * @param oSqlDb
	 * @param nFieldId
	 */
	public Field(SQLiteDatabase oSqlDb, int nFieldId) {
		// DB Data get
		m_lstCollecting = new ArrayList<Item>();
		// Both lists exist before the query, so Collectings() and Monsters() return empty lists
		// rather than null even when no row matches.
		m_lstMonster = new ArrayList<Monster>();

		// Columns are read by position 0 to 4, so this order must match Mst_Field's columns.
		String strSql = "select * from Mst_Field where FieldId = " + nFieldId;
		SQLiteCursor oCursor = (SQLiteCursor)oSqlDb.rawQuery(strSql, null);

		if (oCursor != null) {
			int nRowCount = oCursor.getCount();
			oCursor.moveToFirst();
			if (nRowCount > 0) {
				// sql result
				int nFieldId_db = oCursor.getInt(0);
				int nContinentId_db = oCursor.getInt(1);
				int nFieldType_db = oCursor.getInt(2);
				int nSeq_db = oCursor.getInt(3);
				String strName_db = oCursor.getString(4);

				// member
				m_nFieldId = nFieldId_db;
				m_nContinentId = nContinentId_db;
				m_nFieldType = nFieldType_db;
				m_nSeq = nSeq_db;
				m_strName = strName_db;

				// DB Data get
				m_oContinent = new Continent(oSqlDb, m_nContinentId);
			}
			oCursor.close();
		}
	}

	/**
	 * FieldId
	 * @return m_nFieldId
	 */
	public int FieldId() {
		return m_nFieldId;
	}

	/**
	 * ContinentId
	 * @return m_nContinentId
	 */
	public int ContinentId() {
		return m_nContinentId;
	}

	/**
	 * FieldType
	 * @return m_nFieldType
	 */
	public int FieldType() {
		return m_nFieldType;
	}

	/**
	 * Seq
	 * @return m_nSeq
	 */
	public int Seq() {
		return m_nSeq;
	}

	/**
	 * Name
	 * @return m_strName
	 */
	public String Name() {
		return m_strName;
	}

	/**
	 * 全Collecting set
	 * @param oSqlDb
	 */
	public void SetCollectings(SQLiteDatabase oSqlDb) {
		m_lstCollecting.clear();

		// SQL
		String strSql = "select distinct ItemId from Data_FieldCollecting where FieldId = " + m_nFieldId;
		SQLiteCursor oCursor = (SQLiteCursor)oSqlDb.rawQuery(strSql, null);

		if (oCursor != null) {
			int nRowCount = oCursor.getCount();
			oCursor.moveToFirst();
			if (nRowCount > 0) {
				// Reads nRowCount rows in turn, moving the cursor after each one; three rows give
				// rows 0, 1 and 2.
				for (int i = 0; i < nRowCount; i++) {
					// oDb
					int nItemId = oCursor.getInt(0);
					Item oItem = new Item(oSqlDb, nItemId);

					// member
					m_lstCollecting.add(oItem);
					oCursor.moveToNext();
				}
			}
			oCursor.close();
		}
	}

	/**
	 * 全Monster set
	 * @param oSqlDb
	 */
	public void SetMonsters(SQLiteDatabase oSqlDb) {
		m_lstMonster.clear();

		// SQL
		String strSql = "select MonsterId " +
				" from Data_FieldMonster " +
				"where FieldId = " + m_nFieldId +
				"   and MonsterId > 0";
		SQLiteCursor oCursor = (SQLiteCursor)oSqlDb.rawQuery(strSql, null);


		if (oCursor != null) {
			int nRowCount = oCursor.getCount();
			oCursor.moveToFirst();
			if (nRowCount > 0) {
				for (int i = 0; i < nRowCount; i++) {
					// oDb
					int nMonsterId = oCursor.getInt(0);
					Monster oMonster = new Monster(oSqlDb, nMonsterId);

					// member
					m_lstMonster.add(oMonster);
					oCursor.moveToNext();
				}
			}
			oCursor.close();
		}
	}

	/**
	 * Continent get
	 * @return Continent
	 */
	public Continent Continent() {
		return m_oContinent;
	}

	/**
	 * 全Collecting get
	 * @return List<Collecting>
	 */
	public List<Item> Collectings() {
		// Returns the internal list, not a copy.
		return m_lstCollecting;
	}
	
	/**
	 * 全Monster get
	 * @return List<Monster>
	 */
	public List<Monster> Monsters() {
		return m_lstMonster;
	}
}
