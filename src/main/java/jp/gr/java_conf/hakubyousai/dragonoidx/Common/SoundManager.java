/*
 * Owns a single SoundPool that is created in the constructor and freed by Release. Callers load
 * and play sounds through getSoundPool.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Common;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {	
	//サウンドプール
	private SoundPool m_oSoundPool;

	private int m_nSID_Thunder;//雷発生時のSID
	private int m_nSID_ThunderCloud1;//雷雲のSID
	private int m_nSID_ThunderCloud2;//雷雲のSID
	private int m_nSID_ThunderCloud3;//雷雲のSID
	private long m_nSID_Thunder_Time;//雷発生時の時間
	private long m_nSID_ThunderCloud1_Time;//雷雲の時間
	private long m_nSID_ThunderCloud2_Time;//雷雲の時間
	private long m_nSID_ThunderCloud3_Time;//雷雲の時間
	
	/**
	 * コンストラクタ
	 */
	public SoundManager(Context oContext){
		// Allows up to 5 sounds playing at once on the music audio stream.
		m_oSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);//プール作成
	}
	
	/**
	 * リリース
	 */
	public void Release(){
		// The null check lets Release be called without failing on a missing pool.
		if (m_oSoundPool != null) {
			m_oSoundPool.release();//解放
		}
	}
	
	/**
	 * このクラスで持っているサウンドプールを取得する。
	 */
	public SoundPool getSoundPool(){
		return m_oSoundPool;
	}
}
