/*
 * Holds one effect's id, name and target text from Mst_Effect, plus an optional Recipe that is
 * loaded only when SetRecipe is called. The copy constructor gives the copy its own Recipe, built
 * by Recipe's copy constructor, so the two Effects never share one.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 錬金品 効果クラス
 */
public class Effect {
	public int m_nEffectId = 0;
	public String m_strName = "";
	public String m_strTarget = "";
	public Recipe m_oRecipe = null;

	/**
	 * constructor(Copy)
	 * @param oEffect
	 */
	public Effect(Effect oEffect) {
		m_nEffectId = oEffect.m_nEffectId;
		m_strName = oEffect.m_strName;
		m_strTarget = oEffect.m_strTarget;

		if (oEffect.m_oRecipe != null) {
			m_oRecipe = new Recipe(oEffect.m_oRecipe);
		} else {
			m_oRecipe = null;
		}
	}

	/**
	 * constructor(指定のEffectId)
	 * @param oSqlDb
	 * @param nEffectId
	 */
	public Effect(SQLiteDatabase oSqlDb, int nEffectId) {
		// A missing row leaves the id at 0, so a later SetRecipe searches for CreateEffectId 0.
		String strSql = "select * from Mst_Effect where EffectId = " + nEffectId;
		SQLiteCursor oCursor = (SQLiteCursor)oSqlDb.rawQuery(strSql, null);

		if (oCursor != null) {
			int nRowCount = oCursor.getCount();
			oCursor.moveToFirst();
			if (nRowCount > 0) {
				// sql result
				int nId_db = oCursor.getInt(0);
				String strName_db = oCursor.getString(1);
				String strTarget_db = oCursor.getString(2);

				// member
				m_nEffectId = nId_db;
				m_strName = strName_db;
				m_strTarget = strTarget_db;
			}
			oCursor.close();
		}
	}

	/**
	 * EffectId
	 * @return m_nEffectId
	 */
	public int EffectId() {
		return m_nEffectId;
	}
	
	/**
	 * Name
	 * @return m_strName
	 */
	public String Name() {
		return m_strName;
	}

	/**
	 * Target
	 * @return m_strTarget
	 */
	public String Target() {
		return m_strTarget;
	}

	/**
	 * Recipe set
	 * @param oSqlDb
	 */
	public void SetRecipe(SQLiteDatabase oSqlDb) {
		// Uses the loaded id, so it must follow the row load. When several recipes make this
		// effect, only the first RecipeId returned is used; with none, m_oRecipe keeps its current
		// value.
		String strSql = "select distinct RecipeId from Mst_Recipe where CreateEffectId = " + m_nEffectId;
		SQLiteCursor oCursor = (SQLiteCursor)oSqlDb.rawQuery(strSql, null);

		if (oCursor != null) {
			int nRowCount = oCursor.getCount();
			oCursor.moveToFirst();
			if (nRowCount > 0) {
				// sql result
				int nId_db = oCursor.getInt(0);

				m_oRecipe = new Recipe(oSqlDb, nId_db);
			}
			oCursor.close();
		}
	}

	/**
	 * Recipe
	 * @return Recipe
	 */
	public Recipe Recipe() {
		return m_oRecipe;
	}
}
