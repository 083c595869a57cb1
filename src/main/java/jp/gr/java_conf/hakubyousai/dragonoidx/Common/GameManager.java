/*
 * Keeps the game's persistent state: a stored version code in SharedPreferences and two binary
 * save files in app-private storage. The constructor compares the installed version code with the
 * stored one. It then builds a cost table and a medal table from the master database and overlays
 * any values saved earlier on file. Callers read and change the tables through the getters, and
 * finish writes both files back. Each file is a run of 8-byte records: a 4-byte big-endian ID
 * followed by a 4-byte big-endian value.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GameManager
{
	/**
	 * Shared by every SharedPreferences access here, so the version code is always read from and
	 * written to the same store.
	 */
	static final String NAME_PREFERENCES = "dragonoidxsettings";
	static final String NAME_SAVE_COST = "savecost.txt";
	static final String NAME_SAVE_MOBMEDAL = "savemobmedal.txt";
	
	
    //setting パラメータ設定
    static final String PARAM_VERSIONCODE = "VERSIONCODE";
    
    /**
     * Used to look up the installed package's own version code.
     */
    static final String NAME_PACKAGE = "jp.gr.java_conf.hakubyousai.dragonoidx";
	
	private Context m_oContext;
	private DatabaseManager m_oDatabaseManager; 
	private SaveData_Cost m_oSaveDataCost;
	private SaveData_MobMedal m_oSaveDataMobMedal;
	
	/**
	 * The two save tables are built from inner classes that read m_oContext and
	 * m_oDatabaseManager. Those fields must therefore be set before the tables are created at the
	 * end.
	 */
	public GameManager(Context oContext,DatabaseManager oDatabaseManager){
		m_oDatabaseManager = null;
		m_oSaveDataCost = null;
		m_oSaveDataMobMedal = null;

		m_oContext = oContext;
		m_oDatabaseManager = oDatabaseManager;
		
		//初期処理ではSharedPreferencesを使用してVERSIONのチェックを行う。
		try {
			PackageInfo pi = oContext.getPackageManager().getPackageInfo(NAME_PACKAGE, PackageManager.GET_META_DATA);
			// A stored value of 0 means no version has been saved yet, so this is treated as a
			// first launch. Otherwise a differing installed version triggers refinePreferences,
			// and then the new code is stored.
			if(getVersionCode() == 0){
				setVersionCode(pi.versionCode);
				resetPreferences();
			}else if(pi.versionCode != getVersionCode()){//過去のバージョンからかわっている場合
				//過去のバージョンから変わっている場合は、不足パラメータなどがあるかもしれないので、
				//ここでパラメータの状態を確認して修正を行う。
				refinePreferences(pi.versionCode, getVersionCode());
				
				//そして、現在のバージョンコードを退避する。
				setVersionCode(pi.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, no version code is stored, but both tables are still
			// loaded below.
			e.printStackTrace();
		}
		
		// The cost table is built first, then the medal table. Each one opens and closes the
		// database on its own.
		m_oSaveDataCost = new SaveData_Cost();
		m_oSaveDataMobMedal = new SaveData_MobMedal();
	}
	
	/**
	 * Table changes made through the setters reach the files only when outSaveData runs. This call
	 * writes both tables out.
	 */
	public void finish(){
		m_oSaveDataCost.outSaveData();
		m_oSaveDataMobMedal.outSaveData();
	}

	/**
	 * 念のための設定書復元処理
	 */
	public void resetPreferences(){
		//なにもしない
		SharedPreferences sharedPref = this.m_oContext.getSharedPreferences(NAME_PREFERENCES,Context.MODE_PRIVATE);
		SharedPreferences.Editor oEditor = sharedPref.edit();
		// Commits an edit with no changes, so every stored value, including the version code just
		// saved, stays as it was.
		oEditor.commit();
	}
	
	/**
	 * 設定書状態チェック処理。
	 * Updateした場合などで設定書に不整合がある場合ここで整理する。
	 */
	public void refinePreferences(int nNewVersion,int nOldVersion){
		//なにもしない
	}
	
	/**
	 * 過去バージョンコードを設定
	 */
	public void setVersionCode(int nVersionCode){
		SharedPreferences sharedPref = this.m_oContext.getSharedPreferences(NAME_PREFERENCES,Context.MODE_PRIVATE);
		SharedPreferences.Editor oEditor = sharedPref.edit();
		oEditor.putInt(PARAM_VERSIONCODE, nVersionCode);
		oEditor.commit();
	}
	
	/**
	 * 過去バージョンコードを取得
	 */
	public int getVersionCode(){
		SharedPreferences sharedPref = this.m_oContext.getSharedPreferences(NAME_PREFERENCES,Context.MODE_PRIVATE);
		// Returns 0 when the key is absent, which the constructor reads as a first launch.
		return sharedPref.getInt(PARAM_VERSIONCODE, 0);
	}

	/**
	 * byte配列をintに変換
	 */
	private int chgByteToInt(byte[] by) {
		int nChg = 0;

		// Arrays shorter than 4 bytes give 0. Bytes are read big-endian, so {0x00, 0x00, 0x01,
		// 0x2C} gives 300.
		if(by.length >= 4){
			nChg += (by[0] & 0xff) * (1 << 24);
			nChg += (by[1] & 0xff) * (1 << 16);
			nChg += (by[2] & 0xff) * (1 << 8);
			nChg += (by[3] & 0xff) * (1 << 0);
		}

		return nChg;
	}

	/**
	 * intをbyte配列に変更
	 */
	private byte[] chgIntToByte(int n) {
		// The inverse of chgByteToInt. For example, 300 becomes {0x00, 0x00, 0x01, 0x2C}, and
		// negative values keep their two's-complement bytes.
		byte byChg[] = { (byte)(n >>> 24 & 0xff),
						 (byte)(n >>> 16 & 0xff),
						 (byte)(n >>>  8 & 0xff),
						 (byte)(n >>>  0 & 0xff) };
		return byChg;
	}
	
	/**
	 * byte配列をlongに変換
	 */
	private long chgByteToLong(byte[] by) {
		long lChg = 0;

		if(by.length >= 8){
			lChg += (long) (by[0] & 0xff) * (1 << 24);
			lChg += (long) (by[1] & 0xff) * (1 << 16);
			lChg += (long) (by[2] & 0xff) * (1 << 8);
			lChg += (long) (by[3] & 0xff) * (1 << 0);
			// The first four bytes form the high half and are shifted up 32 bits before the low
			// four are added. So {0,0,0,1,0,0,0,2} gives 4294967298, and arrays shorter than 8
			// bytes give 0.
			lChg = (lChg << 32);
			lChg += (long) (by[4] & 0xff) * (1 << 24);
			lChg += (long) (by[5] & 0xff) * (1 << 16);
			lChg += (long) (by[6] & 0xff) * (1 << 8);
			lChg += (long) (by[7] & 0xff) * (1 << 0);
		}

		return lChg;
	}

	/**
	 * longをbyte配列に変更
	 */
	private byte[] chgLongToByte(long l) {
		byte byChg[] = { (byte)(l >>> 56 & 0xff),
						 (byte)(l >>> 48 & 0xff),
						 (byte)(l >>> 40 & 0xff),
						 (byte)(l >>> 32 & 0xff),
						 (byte)(l >>> 24 & 0xff),
						 (byte)(l >>> 16 & 0xff),
						 (byte)(l >>>  8 & 0xff),
						 (byte)(l >>>  0 & 0xff) };
		return byChg;
	}


	/**
     * 費用セーブデータ
     */
	public SaveData_Cost getSaveDataCost(){
		return m_oSaveDataCost;
	}
    /**
     * The price table. Entries come from the database in query order, and saved prices then
     * replace the defaults by item ID.
     */
    public class SaveData_Cost
    {
    	public List<SaveData_Cost_Item> m_lstCostItem;
    	
    	public SaveData_Cost(){
    		m_lstCostItem = new ArrayList<SaveData_Cost_Item>();
    		//DBからデータを取得してくる
    		SQLiteDatabase db = m_oDatabaseManager.getReadableDatabase();
            // AND binds tighter than OR, so the rows kept are item type 6, item type 7, or item
            // type 8 with Sell above 0. The order by category then ID is also the order in which
            // records are written to file.
            String sql = "select ItemId, Buy, Sell " +
            		"from Mst_Item " +
            		"where ItemTypeId = 6 " +
            		"or ItemTypeId = 7 " +
            		"   or (ItemTypeId = 8 " +
            		"and Sell > 0) " +
            		"order by ItemCategoryId, ItemId";
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sql, null);

            if (cursor != null) {
            	//取得した件数からループ
            	int rowcount = cursor.getCount();
            	
            	// The loop is bounded by rowcount, so the cursor is never read after its last row.
            	cursor.moveToFirst();
            	for(int i = 0; i < rowcount; i++) {
            		int nItemId = cursor.getInt(0);
            		int nBuy = cursor.getInt(1);
            		int nSell = cursor.getInt(2);
            		
            		SaveData_Cost_Item oCostItem = new SaveData_Cost_Item();
            		oCostItem.setItemId(nItemId);
            		// The default price is Buy when it is positive, otherwise Sell. For example,
            		// Buy 0 and Sell 50 gives 50.
            		if(nBuy > 0) {
                		oCostItem.setItemCost(nBuy);
            		} else {
                		oCostItem.setItemCost(nSell);
            		}
            		m_lstCostItem.add(oCostItem);
            		
            		cursor.moveToNext();
            	}
            	cursor.close();
            }

            db.close();
            
            File fileSaveData = m_oContext.getFileStreamPath(NAME_SAVE_COST);
            // On a first launch the database defaults are written out at once, so from then on the
            // file exists and is merged on later starts.
            if(fileSaveData.exists()){//初期データはDBより生成した状態で、データ削除するときなどに再度生成する。
            	inSaveData();
            }else{
            	initializeSaveData();
            }
    	}
    	
 	   /**
 	     * セーブデータを初期化する。
 	     */
 	    public void initializeSaveData()
 	    {
 	    	outSaveData();
 	    }
 		
 	   /**
 	     * セーブデータを読み込みます。
 	     */
 	    public void inSaveData() {
 	    	// Reads every saved record into a temporary list, then copies into each table entry
 	    	// the value of the first saved record with the same ID. Saved IDs no longer in the
 	    	// table are dropped, and table entries missing from the file keep their defaults. If
 	    	// opening or closing the file throws, the merge is skipped and the defaults stay.
 	    	try {
 	            List<SaveData_Cost_Item> lstTempCostItem = new ArrayList<SaveData_Cost_Item>();

 	            FileInputStream file = m_oContext.openFileInput(NAME_SAVE_COST);
 	            BufferedInputStream in = new BufferedInputStream(file);
 	            int nEOF = 0;
 	            // Reading stops at the first record that hits end of stream. A trailing record
 	            // whose cost bytes are missing is not added.
 	            while(nEOF != -1){
 	            	SaveData_Cost_Item oCostItem = new SaveData_Cost_Item();
 	            	nEOF = oCostItem.inSaveData(in);
 	            	if(nEOF != -1){
 	            		//無事に読み込めたら追加
 	            		lstTempCostItem.add(oCostItem);
 	            	}
 	            }
 	            file.close();//閉じる
 	            //あとは、新しく初期化していたパラメータと照合して内容を更新する
 	            for(SaveData_Cost_Item item : m_lstCostItem){
 	            	for(SaveData_Cost_Item tmpItem : lstTempCostItem){
 	            		if(item.getItemId() == tmpItem.getItemId()){
 	            			item.setItemCost(tmpItem.getItemCost());
 	            			break;
 	            		}
 	            	}
 	            }
 	        } catch (IOException e) {
 	            e.printStackTrace();
 	        }
 	    }	
 	
 	    /**
 	     * セーブデータを書き出します。
 	     */
 	   public void outSaveData() {
 	        // The file is truncated and fully rewritten from the table. The flush is needed
 	        // because try-with-resources closes only the FileOutputStream, and unflushed buffered
 	        // bytes would otherwise be lost.
 	        try (FileOutputStream file = m_oContext.openFileOutput(NAME_SAVE_COST, Context.MODE_PRIVATE)) {
 	            BufferedOutputStream out = new BufferedOutputStream(file);
 	            for(SaveData_Cost_Item item : m_lstCostItem){
 	            	item.outSaveData(out);
 	            }
 	            out.flush();
 	        } catch (IOException e) {
 	            e.printStackTrace();
 	        }
 	    }
 	
 	   /**
 	     * アイテムのコストを取得する。
 	     */
 	    public int getCostItem(int nItemId){
 	    	// A linear search that returns the first match's cost, or 0 when the item is not in
 	    	// the table.
 	    	int nItemCost = 0;
 	    	for(int i = 0; i < m_lstCostItem.size();i++){
 	    		if(nItemId == m_lstCostItem.get(i).getItemId()){
 	    			nItemCost = m_lstCostItem.get(i).getItemCost();
 	    			break;
 	    		}
 	    	}
 	    	return nItemCost;
 	    }
 	    
 	   /**
 	     * アイテムのコストを設定する。
 	     */
 	    public void setCostItem(int nItemId,int nItemCost){
 	    	// Updates every entry with this ID and ignores unknown IDs. The change is saved only
 	    	// when outSaveData next runs.
 	    	for(int i = 0; i < m_lstCostItem.size();i++){
 	    		if(nItemId == m_lstCostItem.get(i).getItemId()){
 	    			m_lstCostItem.get(i).setItemCost(nItemCost);
 	    		}
 	    	}
 	    }
    }

    /**
     * One 8-byte save record, pairing an item ID with its price.
     */
    public class SaveData_Cost_Item
    {
    	//ワーク
    	private int m_nItemId;
    	private int m_nItemCost;
    	
   		
   	   /**
   	     * セーブデータを初期化する。
   	     */
    	public void initialize() {
    		m_nItemId = 0;
    		m_nItemCost = 0;
    	}
   		
   	    /**
   	     * ItemIdを返す。
   	     */
    	public long getItemId(){
    		// The int ID is widened to long, so comparisons with int IDs still match.
    		return m_nItemId;
    	}
   	    /**
   	     * ItemCostを返す。
   	     */
    	public int getItemCost(){
    		return m_nItemCost;
    	}
   	    /**
   	     * ItemIdを設定する。
   	     */
    	public void setItemId(int n){
    		m_nItemId = n;
    	}
    	
   	    /**
   	     * ItemCostを設定する。
   	     */
    	public void setItemCost(int n){
    		m_nItemCost = n;
    	}
    	
   	    /**
   	     * セーブデータを読み込みます。
   	     * @return 読み込んだバイト数 -1:読み込み失敗。
   	     */
    	public int inSaveData(BufferedInputStream in) {
    		// Returns the count from the last read, or -1 at end of stream. An IOException on the
    		// first read also leaves -1.
    		int nResult = -1;
    		
    		byte[] bufItemId = new byte[4];
    		byte[] bufItemCost = new byte[4];
    		
    		try {
    			nResult = in.read(bufItemId,0,4);
				if(nResult != -1){
					m_nItemId = chgByteToInt(bufItemId);
					
					nResult = in.read(bufItemCost,0,4);
					if(nResult != -1){
						m_nItemCost = chgByteToInt(bufItemCost);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
    		return nResult;
    	}	
    	
   	    /**
   	     * セーブデータを書き出します。
   	     */
    	public void outSaveData(BufferedOutputStream out) {
    					
    		// Writes the ID then the cost, each as 4 big-endian bytes. For example, ID 300 with
    		// cost 50 gives 00 00 01 2C 00 00 00 32.
    		byte[] byIntItemId = chgIntToByte(m_nItemId);
    		byte[] byIntItemCost = chgIntToByte(m_nItemCost);
    		
    		for(int i = 0; i < byIntItemId.length;i++){
    			try {
					out.write(byIntItemId[i]);
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    		
    		for(int i = 0; i < byIntItemCost.length;i++){
    			try {
					out.write(byIntItemCost[i]);
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    	}
    }
	
	/**
     * モンスタースモールメダルデータ
     */
	public SaveData_MobMedal getSaveDataMobMedal(){
		return m_oSaveDataMobMedal;
	}
    /**
     * Same load, merge and save cycle as the price table, but it holds one flag per monster in its
     * own file.
     */
    public class SaveData_MobMedal
    {
    	public List<SaveData_Mob_Medal> m_lstMobMedal;
    	
    	public SaveData_MobMedal(){
    		m_lstMobMedal = new ArrayList<SaveData_Mob_Medal>();
    		//DBからデータを取得してくる
    		SQLiteDatabase db = m_oDatabaseManager.getReadableDatabase();
            String sql = "select MonsterId " +
            		"from Mst_Monster " +
            		"order by MonsterId";
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sql, null);

            if (cursor != null) {
            	//取得した件数からループ
            	int rowcount = cursor.getCount();
            	
            	cursor.moveToFirst();
            	for(int i = 0; i < rowcount; i++) {
            		int nMonsterId = cursor.getInt(0);
            		SaveData_Mob_Medal oMobMedal = new SaveData_Mob_Medal();
            		oMobMedal.setMonsterId(nMonsterId);
            		// Every monster starts with flag 0 until a saved value is merged over it.
            		oMobMedal.setFlagMedal(0);
            		m_lstMobMedal.add(oMobMedal);
            		
            		cursor.moveToNext();
            	}
            	cursor.close();
            }

            db.close();
            
            File fileSaveData = m_oContext.getFileStreamPath(NAME_SAVE_MOBMEDAL);
            // As with the price table, a missing file is created from these defaults straight
            // away.
            if(fileSaveData.exists()){//初期データはDBより生成した状態で、データ削除するときなどに再度生成する。
            	inSaveData();
            }else{
            	initializeSaveData();
            }
    	}
    	
   	   /**
   	     * セーブデータを初期化する。
   	     */
   	    public void initializeSaveData()
   	    {
   	    	outSaveData();
   	    }
   		
   	   /**
   	     * セーブデータを読み込みます。
   	     */
   	    public void inSaveData() {
   	    	try {
   	            List<SaveData_Mob_Medal> lstTempMobMedal = new ArrayList<SaveData_Mob_Medal>();

   	            FileInputStream file = m_oContext.openFileInput(NAME_SAVE_MOBMEDAL);
   	            BufferedInputStream in = new BufferedInputStream(file);
   	            int nEOF = 0;
   	            // Stops at end of stream, so a final record without its flag bytes is not added.
   	            while(nEOF != -1){
   	            	SaveData_Mob_Medal oMobMedal = new SaveData_Mob_Medal();
   	            	nEOF = oMobMedal.inSaveData(in);
   	            	if(nEOF != -1){
   	            		//無事に読み込めたら追加
   	            		lstTempMobMedal.add(oMobMedal);
   	            	}
   	            }
   	            file.close();//閉じる
   	            //あとは、新しく初期化していたパラメータと照合して内容を更新する
   	            for(SaveData_Mob_Medal mobMedal : m_lstMobMedal){
   	            	for(SaveData_Mob_Medal tmpMobMedal : lstTempMobMedal){
   	            		if(mobMedal.getMonsterId() == tmpMobMedal.getMonsterId()){
   	            			mobMedal.setFlagMedal(tmpMobMedal.getFlagMedal());
   	            			break;
   	            		}
   	            	}
   	            }
   	        } catch (IOException e) {
   	            e.printStackTrace();
   	        }
   	    }	
   	
   	    /**
   	     * セーブデータを書き出します。
   	     */
   	   public void outSaveData() {
   	        // Rewrites the whole file in table order and flushes before the stream is closed.
   	        try (FileOutputStream file = m_oContext.openFileOutput(NAME_SAVE_MOBMEDAL, Context.MODE_PRIVATE)) {
   	            BufferedOutputStream out = new BufferedOutputStream(file);
   	            for(SaveData_Mob_Medal mobMedal : m_lstMobMedal){
   	            	mobMedal.outSaveData(out);
   	            }
   	            out.flush();
   	        } catch (IOException e) {
   	            e.printStackTrace();
   	        }
   	    }
   	
   	   /**
   	     * スモールメダルのステータスを取得する。
   	     */
   	    public boolean getFlagMedal(int nMonsterId){
   	    	// Gives false for an unknown monster or a stored 0. Any nonzero stored value reads as
   	    	// true.
   	    	boolean flag = false;
   	    	for(int i = 0; i < m_lstMobMedal.size();i++){
   	    		if(nMonsterId == m_lstMobMedal.get(i).getMonsterId()){
   	    			flag = (m_lstMobMedal.get(i).getFlagMedal() != 0);
   	    			break;
   	    		}
   	    	}
   	    	return flag;
   	    }
   	    
   	   /**
   	     * スモールメダルのステータスを設定する。
   	     */
   	    public void setFlagMedal(int nMonsterId,boolean flag){
   	    	// Stores true as 1 and false as 0 on every entry with this ID. The change stays in
   	    	// memory until the next outSaveData.
   	    	for(int i = 0; i < m_lstMobMedal.size();i++){
   	    		if(nMonsterId == m_lstMobMedal.get(i).getMonsterId()){
	    			if(flag == true){
	    				m_lstMobMedal.get(i).setFlagMedal(1);
	    			}else{
	    				m_lstMobMedal.get(i).setFlagMedal(0);
	    			}
   	    		}
   	    	}
   	    }
    }

    /**
     * One 8-byte save record, pairing a monster ID with its flag.
     */
    public class SaveData_Mob_Medal
    {
    	//ワーク
    	private int m_nMonsterId;
    	private int m_nFlagMedal;
    	
   		
   	   /**
   	     * セーブデータを初期化する。
   	     */
    	public void initialize() {
    		m_nMonsterId = 0;
    		m_nFlagMedal = 0;
    	}
   		
   	    /**
   	     * MonsterIdを返す。
   	     */
    	public long getMonsterId(){
    		return m_nMonsterId;
    	}
   	    /**
   	     * FlagMedalを返す。
   	     */
    	public int getFlagMedal(){
    		return m_nFlagMedal;
    	}
   	    /**
   	     * MonsterIdを設定する。
   	     */
    	public void setMonsterId(int n){
    		m_nMonsterId = n;
    	}
    	
   	    /**
   	     * FlagMedalを設定する。
   	     */
    	public void setFlagMedal(int n){
    		m_nFlagMedal = n;
    	}
    	
   	    /**
   	     * セーブデータを読み込みます。
   	     * @return 読み込んだバイト数 -1:読み込み失敗。
   	     */
    	public int inSaveData(BufferedInputStream in) {
    		// Same read rules as the price record: the count from the last read, or -1 at end of
    		// stream.
    		int nResult = -1;
    		
    		byte[] bufMonsterId = new byte[4];
    		byte[] bufFlagMedal = new byte[4];
    		
    		try {
    			nResult = in.read(bufMonsterId,0,4);
				if(nResult != -1){
					m_nMonsterId = chgByteToInt(bufMonsterId);
					
					nResult = in.read(bufFlagMedal,0,4);
					if(nResult != -1){
						m_nFlagMedal = chgByteToInt(bufFlagMedal);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
    		return nResult;
    	}	
    	
   	    /**
   	     * セーブデータを書き出します。
   	     */
    	public void outSaveData(BufferedOutputStream out) {
    					
    		// Same layout as the price record, with the ID first and then the flag, each as 4
    		// big-endian bytes.
    		byte[] byIntMonsterId = chgIntToByte(m_nMonsterId);
    		byte[] byIntFlagMedal = chgIntToByte(m_nFlagMedal);
    		
    		for(int i = 0; i < byIntMonsterId.length;i++){
    			try {
					out.write(byIntMonsterId[i]);
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    		
    		for(int i = 0; i < byIntFlagMedal.length;i++){
    			try {
					out.write(byIntFlagMedal[i]);
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    	}
    }

}
