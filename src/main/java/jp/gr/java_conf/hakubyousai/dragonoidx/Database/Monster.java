/*
 * Loads one monster row from Mst_Monster by id, then builds its monster type and one Item for each
 * of the two drop item ids in that row. Each drop Item runs its own queries for type, category,
 * equipment and medal count, so constructing a monster runs several queries. The Item constructor
 * leaves its monster list empty, so this loading stops there. The list of fields the monster
 * appears in starts empty and is filled only by SetFields, which clears and reloads it. The copy
 * constructor copies every field and rebuilds the type, the drop items and each field through
 * their copy constructors.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/*
* 魔物クラス
 */
public class Monster {

    // 魔物ID
    public int m_nMonsterId = 0;
    // 魔物種ID
    public int m_nMonsterTypeId = 0;
    // 魔物名
    public String m_strName = "";
    // よみ
    public String m_strKana = "";
    // 獲得経験値
    public int m_nEXP = 0;
    // 獲得ゴールド
    public int m_nGOLD = 0;
    // ドロップアイテムID1
    public int m_nDropItemId1 = 0;
    // ドロップアイテムID2
    public int m_nDropItemId2 = 0;
    // 魔物図鑑No.
    public int m_nNo = 9999;
    // 攻撃力
    public  int m_nAttack = 0;
    // 防御力
    public int m_nDefense = 0;
    // 弱点
    public String m_strWeakness = "";
    // 特徴
    public String m_strFeature = "";
    // ボスモンスター
    public int m_nBoss = 0;
    // 助っ人のとき、開始時配置するかどうか
    public int m_nAttendant = 0;
    // 編成時に表示する「種別」1
    public int m_nReincarnationBase = 0;
    // 編成時に表示する「種別」2
    public int m_nReincarnationAfter = 0;
    // 利き手チェックの有無
    public int m_nCheck = 0;

    // 魔物種
    public MonsterType m_oMonsterType = null;

    // ドロップするアイテム1
    public Item m_oDropItem1 = null;
    // ドロップするアイテム2
    public Item m_oDropItem2 = null;

    // 出没するフィールド
    public List<Field> m_lstField = null;

    /*
    * コンストラクタ
     */
    public Monster(SQLiteDatabase db, int nMonsterId) {

        // 出没するフィールドはこの段階では生成しない
        m_lstField = new ArrayList<>();

        // データベースから項目を検索
        String strSql = "select * from Mst_Monster where MonsterId = " + nMonsterId;
        // With no matching row, every field keeps its default: No() stays 9999, the type and drop
        // items stay null, and the field list stays empty.
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                // パラメータを取得
                int nMonsterId2 = oSqLiteCursor.getInt(0);
                int nMonsterTypeId = oSqLiteCursor.getInt(1);
                String strName =  oSqLiteCursor.getString(2);
                String strKana = oSqLiteCursor.getString(3);
                int nEXP = oSqLiteCursor.getInt(4);
                int nGOLD = oSqLiteCursor.getInt(5);
                // Both drop ids are later turned into Items whenever the row exists. An id with no
                // Mst_Item row still gives an Item object holding default values, not null.
                int nDropItemId1 = oSqLiteCursor.getInt(6);
                int nDropItemId2 = oSqLiteCursor.getInt(7);
                int nNo = oSqLiteCursor.getInt(8);
                int nAttack = oSqLiteCursor.getInt(9);
                int nDefense = oSqLiteCursor.getInt(10);
                // Either of these can be null for a NULL column. Weakness() and Feature() return ""
                // in that case, but Name() and Kana() do not.
                String strWeakness = oSqLiteCursor.getString(11);
                String strFeature = oSqLiteCursor.getString(12);
                // Boss, attendant and check are stored as ints. Only Check() turns its value into
                // a boolean.
                int nBoss = oSqLiteCursor.getInt(13);
                int nAttendant = oSqLiteCursor.getInt(14);
                int nReincarnationBase = oSqLiteCursor.getInt(15);
                int nReincarnationAfter = oSqLiteCursor.getInt(16);
                int nCheck = oSqLiteCursor.getInt(17);

                m_nMonsterId = nMonsterId2;
                m_nMonsterTypeId = nMonsterTypeId;
                m_strName = strName;
                m_strKana = strKana;
                m_nEXP = nEXP;
                m_nGOLD = nGOLD;
                m_nDropItemId1 = nDropItemId1;
                m_nDropItemId2 = nDropItemId2;
                m_nNo = nNo;
                m_nAttack = nAttack;
                m_nDefense = nDefense;
                m_strWeakness = strWeakness;
                m_strFeature = strFeature;
                m_nBoss = nBoss;
                m_nAttendant = nAttendant;
                m_nReincarnationBase = nReincarnationBase;
                m_nReincarnationAfter = nReincarnationAfter;
                m_nCheck = nCheck;

                // 魔物種
                m_oMonsterType = new MonsterType(db, m_nMonsterTypeId);
                // ドロップアイテム1
                m_oDropItem1 = new Item(db, m_nDropItemId1);
                // ドロップアイテム2
                m_oDropItem2 = new Item(db, m_nDropItemId2);
            }
            oSqLiteCursor.close();
        }
    }

    /*
    * コピーコンストラクタ
     */
    public Monster(Monster oMonster) {
        // Strings are shared with the source, while the nested type, drop items and fields below
        // are rebuilt as new objects.
        m_nMonsterId = oMonster.m_nMonsterId;
        m_nMonsterTypeId = oMonster.m_nMonsterTypeId;
        m_strName = oMonster.m_strName;
        m_strKana = oMonster.m_strKana;
        m_nEXP = oMonster.m_nEXP;
        m_nGOLD = oMonster.m_nGOLD;
        m_nDropItemId1 = oMonster.m_nDropItemId1;
        m_nDropItemId2 = oMonster.m_nDropItemId2;
        m_nNo = oMonster.m_nNo;
        m_nAttack = oMonster.m_nAttack;
        m_nDefense = oMonster.m_nDefense;
        m_strWeakness = oMonster.m_strWeakness;
        m_strFeature = oMonster.m_strFeature;
        m_nBoss = oMonster.m_nBoss;
        m_nAttendant = oMonster.m_nAttendant;
        m_nReincarnationBase = oMonster.m_nReincarnationBase;
        m_nReincarnationAfter = oMonster.m_nReincarnationAfter;
        m_nCheck = oMonster.m_nCheck;

        // 魔物種
        if (oMonster.m_oMonsterType != null) {
            m_oMonsterType = new MonsterType(oMonster.m_oMonsterType);
        }
        else {
            m_oMonsterType = null;
        }
        // ドロップアイテム1
        if (oMonster.m_oDropItem1 != null) {
            // Item's copy constructor also copies the drop item's four lists, so the copy carries
            // whatever those lists held in the source.
            m_oDropItem1 = new Item(oMonster.m_oDropItem1);
        }
        else {
            m_oDropItem1 = null;
        }
        // ドロップアイテム2
        if (oMonster.m_oDropItem2 != null) {
            m_oDropItem2 = new Item(oMonster.m_oDropItem2);
        }
        else {
            m_oDropItem2 = null;
        }

        // The list is created before the loop so the copy's list is never null. The loop needs the
        // source list to be non-null, which both constructors ensure.
        m_lstField = new ArrayList<>();
        // 出没フィールド
        for (Field oField: oMonster.m_lstField) {
            m_lstField.add(new Field(oField));
        }
    }

    /*
    * 魔物IDを取得
     */
    public int MonsterId() {
        return m_nMonsterId;
    }

    /*
    * 魔物種IDを取得
     */
    public int MonsterTypeId() {
        return m_nMonsterTypeId;
    }

    /*
    * 魔物名を取得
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
    * 獲得経験値を取得
     */
    public int EXP() {
        return m_nEXP;
    }

    /*
    * 獲得ゴールドを取得
     */
    public  int GOLD() {
        return m_nGOLD;
    }
    /*
    * ドロップアイテムID1
     */
    public int DropItemId1() {
        return m_nDropItemId1;
    }

    /*
    * ドロップアイテムID2
     */
    public int DropItemId2() {
        return m_nDropItemId2;
    }
    /*
    * 魔物図鑑No.
     */
    public int No() {
        return m_nNo;
    }
    /*
    * 攻撃力
     */
    public int Attack() {
        return m_nAttack;
    }
    /*
    * 防御力
     */
    public int Defense() {
        return m_nDefense;
    }
    /*
    * 弱点を取得
     */
    public String Weakness() {
        return ((m_strWeakness != null) ? m_strWeakness : "");
    }
    /*
    * 特徴を取得
    */
    public String Feature() {
        return ((m_strFeature != null) ? m_strFeature : "");
    }
    /*
    * ボスモンスターかどうか
     */
    public int Boss() {
        return m_nBoss;
    }
    /*
    * 助っ人のとき、開始時配置するかどうか
    */
    public int Attendant() {
        return m_nAttendant;
    }
    /*
    * 編成時に表示する「種別」1
     */
    public int ReincarnationBase() {
        return m_nReincarnationBase;
    }
    /*
    * 編成時に表示する「種別」2
     */
    public int ReincarnationAfter() {
        return m_nReincarnationAfter;
    }
    /*
    * 利き手チェックの有無
     */
    public boolean Check() {
        // Any nonzero value counts as true, not only 1.
        return (m_nCheck != 0);
    }

    /*
    * 出没するフィールドのリストを作成
     */
    public void SetFields(SQLiteDatabase db) {

        // リストのクリア
        m_lstField.clear();

        // 出没するフィールドをデータベースから検索
        String strSql = "select distinct FieldId from Data_FieldMonster where MonsterId = " + m_nMonsterId;
        // distinct gives each field id once. With no order by, fields come in whatever order
        // SQLite returns them.
        SQLiteCursor oSqLiteCursor = (SQLiteCursor)db.rawQuery(strSql, null);
        if (oSqLiteCursor != null) {
            int nRow = oSqLiteCursor.getCount();
            oSqLiteCursor.moveToFirst();
            if (nRow > 0) {
                // Runs exactly getCount times, reading the current row and then advancing.
                for (int nCount = 0; nCount < nRow; nCount++) {
                    // パラメータを取得
                    int nFieldId = oSqLiteCursor.getInt(0);

                    // 項目を作成してリストに追加
                    Field oField = new Field(db, nFieldId);
                    // Clearing before the query means repeated calls replace the list. A monster
                    // with no Data_FieldMonster rows ends up with an empty list.
                    m_lstField.add(oField);

                    // 次の項目へ
                    oSqLiteCursor.moveToNext();
                }
            }
            oSqLiteCursor.close();
        }
    }

    /*
    * 魔物種を取得
     */
    public MonsterType MonsterType() {
        return m_oMonsterType;
    }
    /*
    * ドロップするアイテム1を取得
     */
    public Item DropItem1() {
        return m_oDropItem1;
    }
    /*
    * ドロップするアイテム2を取得
    */
    public Item DropItem2() {
        return m_oDropItem2;
    }
    /*
    * 出没フィールドを取得
     */
    public List<Field> Fields() {
        // Returns the monster's own list, not a copy, so a later SetFields call changes what a
        // caller already holds.
        return m_lstField;
    }
}
