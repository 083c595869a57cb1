package jp.gr.java_conf.hakubyousai.dragonoidx.Common;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the master database. On the first open it is built from the SQL file in the assets:
 * the tables, then their rows.
 */
public class DatabaseManager extends SQLiteOpenHelper
{
	static final String NAME_DATABASE = "dragonoidx.db";
	static final String NAME_SQL = "dragonoidx.sql";
	static final int VERSION_DATABASE = 1;

	private Context m_oContext;

	public DatabaseManager(Context oContext){
		super(oContext, NAME_DATABASE, null, VERSION_DATABASE);
		m_oContext = oContext;
	}

	/**
	 * データベース作成。SQLファイルの文を順に実行する。
	 */
	@Override
	public void onCreate(SQLiteDatabase db){
		StringBuilder oSql = new StringBuilder();
		try {
			BufferedReader in = new BufferedReader(
					new InputStreamReader(m_oContext.getAssets().open(NAME_SQL), "UTF-8"));
			String strLine;
			while((strLine = in.readLine()) != null){
				oSql.append(strLine).append('\n');
				// A statement ends with a semicolon at the end of its line.
				if(strLine.endsWith(";")){
					db.execSQL(oSql.toString());
					oSql.setLength(0);
				}
			}
			in.close();
		} catch (IOException e) {
			throw new SQLException(NAME_SQL, e);
		}
	}

	/**
	 * データベース更新。バージョンは1のみなので、なにもしない。
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int nOldVersion, int nNewVersion){
	}
}
