/*
 * Holds one equipment row from Mst_Equipment: level, stat values, an effect text and a job string
 * made of one-character job marks. When the row is found, SetJobs turns each mark into a Job
 * loaded through Mst_Job, so Jobs() holds one Job per resolved mark, in mark order. The copy
 * constructor copies every value and builds its own list holding the same Job objects.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 装備品クラス
 */
public class Equipment {
	/**
	 * Every field keeps its default of 0 or an empty string when no row matches the item id.
	 */
	public int m_nItemId = 0;
	public int m_nLevel = 0;
	public String m_strJob = "";
	public int m_nAttack = 0;
	public int m_nDefense = 0;
	public int m_nMaxHP = 0;
	public int m_nMaxMP = 0;
	public int m_nFashionable = 0;
	public int m_nSpeed = 0;
	public int m_nDexterity = 0;
	public int m_nMagicAttack = 0;
	public int m_nMagicHealing = 0;
	public int m_nWeight = 0;
	public int m_nMagicAbsorption = 0;
	public int m_nShield = 0;
	public int m_nConcentration = 0;
	public int m_nSatisfaction = 0;
	public int m_nSuccess = 0;
	public String m_strEffect = "";

	// DB Data get
	public List<Job> m_lstJob = null;


	/**
	 * constructor(Copy)
	 * @param oEquipment
	 */
	public Equipment(Equipment oEquipment) {
		m_nItemId = oEquipment.m_nItemId;
		m_nLevel = oEquipment.m_nLevel;
		m_strJob = oEquipment.m_strJob;
		m_nAttack = oEquipment.m_nAttack;
		m_nDefense = oEquipment.m_nDefense;
		m_nMaxHP = oEquipment.m_nMaxHP;
		m_nMaxMP = oEquipment.m_nMaxMP;
		m_nFashionable = oEquipment.m_nFashionable;
		m_nSpeed = oEquipment.m_nSpeed;
		m_nDexterity = oEquipment.m_nDexterity;
		m_nMagicAttack = oEquipment.m_nMagicAttack;
		m_nMagicHealing = oEquipment.m_nMagicHealing;
		m_nWeight = oEquipment.m_nWeight;
		m_nMagicAbsorption = oEquipment.m_nMagicAbsorption;
		m_nShield = oEquipment.m_nShield;
		m_nConcentration = oEquipment.m_nConcentration;
		m_nSatisfaction = oEquipment.m_nSatisfaction;
		m_nSuccess = oEquipment.m_nSuccess;
		m_strEffect = oEquipment.m_strEffect;
		
		// DB Data get
		m_lstJob = new ArrayList<Job>();
		// The new list holds the source's Job objects, not copies. Adding or removing jobs here
		// leaves the source list alone, but a change inside a Job is seen by both. Both
		// constructors leave m_lstJob non-null, which this loop relies on.
		for (Job oJob : oEquipment.m_lstJob) {
			m_lstJob.add(oJob);
		}
	}

	/**
	 * constructor(指定のItemId)
	 * @param oSqlDb
	 * @param nItemId
	 */
	public Equipment(SQLiteDatabase oSqlDb, int nItemId) {
		// DB Data get
		m_lstJob = new ArrayList<Job>();

		String strSql = "select * from Mst_Equipment where ItemId = " + nItemId;
		SQLiteCursor oCursor = (SQLiteCursor)oSqlDb.rawQuery(strSql, null);

		if (oCursor != null) {
			int nRowCount = oCursor.getCount();
			oCursor.moveToFirst();
			if (nRowCount > 0) {
				// sql result
				int nItemId_db = oCursor.getInt(0);
				int nLevel_db = oCursor.getInt(1);
				String strJob_db = oCursor.getString(2);
				int nAttack_db = oCursor.getInt(3);
				int nDefense_db = oCursor.getInt(4);
				int nMaxHP_db = oCursor.getInt(5);
				int nMaxMP_db = oCursor.getInt(6);
				int nFashionable_db = oCursor.getInt(7);
				int nSpeed_db = oCursor.getInt(8);
				int nDexterity_db = oCursor.getInt(9);
				int nMagicAttack_db = oCursor.getInt(10);
				int nMagicHealing_db = oCursor.getInt(11);
				int nWeight_db = oCursor.getInt(12);
				int nMagicAbsorption_db = oCursor.getInt(13);
				int nShield_db = oCursor.getInt(14);
				int nConcentration_db = oCursor.getInt(15);
				int nSatisfaction_db = oCursor.getInt(16);
				int nSuccess_db = oCursor.getInt(17);
				String strEffect_db = oCursor.getString(18);

				// member
				m_nItemId = nItemId_db;
				m_nLevel = nLevel_db;
				m_strJob = strJob_db;
				m_nAttack = nAttack_db;
				m_nDefense = nDefense_db;
				m_nMaxHP = nMaxHP_db;
				m_nMaxMP = nMaxMP_db;
				m_nFashionable = nFashionable_db;
				m_nSpeed = nSpeed_db;
				m_nDexterity = nDexterity_db;
				m_nMagicAttack = nMagicAttack_db;
				m_nMagicHealing = nMagicHealing_db;
				m_nWeight = nWeight_db;
				m_nMagicAbsorption = nMagicAbsorption_db;
				m_nShield = nShield_db;
				m_nConcentration = nConcentration_db;
				m_nSatisfaction = nSatisfaction_db;
				m_nSuccess = nSuccess_db;
				m_strEffect = strEffect_db;

				// DB Data get
				SetJobs(oSqlDb);
			}
			oCursor.close();
		}
	}

	/**
	 * ItemId
	 * @return m_nItemId
	 */
	public int ItemId() {
		return m_nItemId;
	}

	/**
	 * Level
	 * @return m_nLevel
	 */
	public int Level() {
		return m_nLevel;
	}

	/**
	 * Job
	 * @return m_strJob
	 */
	public String Job() {
		return m_strJob;
	}

	/**
	 * Attack
	 * @return m_nAttack
	 */
	public int Attack() {
		return m_nAttack;
	}

	/**
	 * Defense
	 * @return m_nDefense
	 */
	public int Defense() {
		return m_nDefense;
	}

	/**
	 * MaxHP
	 * @return m_nMaxHP
	 */
	public int MaxHP() {
		return m_nMaxHP;
	}

	/**
	 * MaxMP
	 * @return m_nMaxMP
	 */
	public int MaxMP() {
		return m_nMaxMP;
	}

	/**
	 * Fashionable
	 * @return m_nFashionable
	 */
	public int Fashionable() {
		return m_nFashionable;
	}

	/**
	 * Speed
	 * @return m_nSpeed
	 */
	public int Speed() {
		return m_nSpeed;
	}

	/**
	 * Dexterity
	 * @return m_nDexterity
	 */
	public int Dexterity() {
		return m_nDexterity;
	}

	/**
	 * MagicAttack
	 * @return m_nMagicAttack
	 */
	public int MagicAttack() {
		return m_nMagicAttack;
	}

	/**
	 * MagicHealing
	 * @return m_nMagicHealing
	 */
	public int MagicHealing() {
		return m_nMagicHealing;
	}

	/**
	 * Weight
	 * @return m_nWeight
	 */
	public int Weight() {
		return m_nWeight;
	}

	/**
	 * MagicAbsorption
	 * @return m_nMagicAbsorption
	 */
	public int MagicAbsorption() {
		return m_nMagicAbsorption;
	}

	/**
	 * Shield
	 * @return m_nShield
	 */
	public int Shield() {
		return m_nShield;
	}

	/**
	 * Concentration
	 * @return m_nConcentration
	 */
	public int Concentration() {
		return m_nConcentration;
	}

	/**
	 * Satisfaction
	 * @return m_nSatisfaction
	 */
	public int Satisfaction() {
		return m_nSatisfaction;
	}

	/**
	 * Success
	 * @return m_nSuccess
	 */
	public int Success() {
		return m_nSuccess;
	}

	/**
	 * Effect
	 * @return m_strEffect
	 */
	public String Effect() {
		return m_strEffect;
	}

	/**
	 * 全Job set
	 * @param oSqlDb
	 */
	public void SetJobs(SQLiteDatabase oSqlDb) {
		// Cleared first so that calling this again rebuilds the list instead of adding duplicates.
		m_lstJob.clear();

		// List<jobMark>
		List<String> lstJobMark = new ArrayList<String>();

		// Splits the job string into one-character marks; a three-character string, for example,
		// gives three lookups, one per character, in order.
		for (int i = 0; i < m_strJob.length(); i++) {
			String strJobMark = m_strJob.substring(i, i+1);
			lstJobMark.add(strJobMark);
		}

		for (int i = 0; i < lstJobMark.size(); i++) {
			// SQL
			String strSql = "select distinct JobId from Mst_Job where JobMark = ?";
			SQLiteCursor oCursor = (SQLiteCursor)oSqlDb.rawQuery(strSql, new String[] { lstJobMark.get(i) });

			if (oCursor != null) {
				int nRowCount = oCursor.getCount();
				oCursor.moveToFirst();
				if (nRowCount > 0) {
					// oDb
					int nJobId = oCursor.getInt(0);
					Job oJob = new Job(oSqlDb, nJobId);

					// member
					m_lstJob.add(oJob);
				}
				oCursor.close();
			}
		}
	}

	/**
	 * 全Job get
	 * @return List<Job>
	 */
	public List<Job> Jobs() {
		// Returns the internal list, so changes the caller makes to it change this Equipment.
		return m_lstJob;
	}
}
