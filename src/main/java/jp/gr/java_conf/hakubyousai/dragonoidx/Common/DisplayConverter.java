package jp.gr.java_conf.hakubyousai.dragonoidx.Common;

/**
 * ゲーム画面は横:縦のサイズが3:5で、横720：縦1200を基準としています。
 * このクラスでは、この基準の座標と端末の画面の座標との変換をまとめています。
 */
public class DisplayConverter {
	private final float DISPLAY_WIDTH = 720;//ゲーム表示の横幅
	private final float DISPLAY_HEIGHT = 1200;//ゲーム表示の縦幅
	
	private int m_nDisplayWidth;//端末の横幅
	private int m_nDisplayHeight;//端末の縦幅
	
	private int m_nOffsetX;//ゲーム画面を表示するためのX軸方向のオフセット値
	private int m_nOffsetY;//ゲーム画面を表示するためのY軸方向のオフセット値

	private float m_fScale;//拡大率

	/**
	 * コンストラクタ
	 */
	public DisplayConverter(int nWidth, int nHeight) {
		//このクラスは、 720 X 1200で考えている。
		//端末の横幅が720、縦幅が1200の場合は補正は必要ない。
		//端末の縦幅がもっと長い場合、横幅をゲームサイズに合わせて、
		//余った縦幅がオフセットとなる。
		
		m_nDisplayWidth = nWidth;
		m_nDisplayHeight = nHeight;

		// Uses integer division. Example: 1080x1920 gives 1080/3*5 = 1800 <= 1920, so offsetY = 60
		// and scale = 1.5.
		if(nHeight >= (nWidth / 3) * 5) {
			m_nOffsetX = 0;
			m_nOffsetY = (nHeight - (nWidth / 3) * 5) / 2;
			m_fScale = nWidth / DISPLAY_WIDTH;
		} else {
			//端末の横幅がもっと長い場合、縦幅をゲームサイズに合わせて、
			//余った横幅がオフセットとなる。
			m_nOffsetX = (nWidth - (nHeight / 5) * 3) / 2;
			m_nOffsetY = 0;
			m_fScale = nHeight / DISPLAY_HEIGHT;
		}
	}
	
	/**
	 * 端末の横幅を取得
	 * @return 端末の横幅が返ります。
	 */
	public int getWidth() {
		return m_nDisplayWidth;
	}
	
	/**
	 * 端末の縦幅を取得
	 * @return 端末の縦幅が返ります。
	 */
	public int getHeight() {
		return m_nDisplayHeight;
	}

	/**
	 * 端末の（720 * 1200）に対する拡大率を取得
	 * @return 縦横をシュリンクに合わせて作成しているので、拡大率は均一です。
	 */
	public float getScale() {
		return m_fScale;
	}

	/**
	 * ゲームのX軸座標を、端末の座標系に変換
	 * @param nX ゲームのX軸座標を指定します。
	 * @return 端末のX軸座標を返します。
	 */
	public int getX(int nX) {
		// Scales first and then adds the letterbox offset. The fractional part is dropped, e.g. 7
		// * 1.5 gives 10.
		int nCnvX = (int)(nX * m_fScale);
		return nCnvX + m_nOffsetX;
	}
	
	/**
	 * ゲームのY軸座標を、端末の座標系に変換
	 * @param nY ゲームのY軸座標を指定
	 * @return 端末のY軸座標を返します。
	 */
	public int getY(int nY) {
		int nCnvY = (int)(nY * m_fScale);
		return nCnvY + m_nOffsetY;
	}
}
