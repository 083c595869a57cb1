/*
 * Nine color sets, each holding four packed 0xRRGGBB ints for basic, shadow, light and dark, in
 * constructor order. Every constant leaves the top eight bits zero, so none carries an alpha byte;
 * used directly as an Android ARGB int, it would be fully transparent. The values are fixed per
 * constant and are read only through the four getters.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Enum;

public enum TextColor {
	//基本色       影          明          暗
	Blue     (0x7782F4, 0x2C4257, 0xE6E5FF, 0x5C72A2),	//青色
	Purple   (0xCA77F4, 0x362C57, 0xFAE5FF, 0x7B5CA2),	//紫色
	Red      (0xFA77C1, 0x562C57, 0xFFE5F1, 0xA25C95),	//赤色
	Orange   (0xF48B77, 0x572C37, 0xFFEDE5, 0xA25C61),	//橙色
	Yellow   (0xF4E977, 0x57412C, 0xFFFFE5, 0xA28C5C),	//黄色
	Lime     (0xA1F477, 0x4D572C, 0xEBFFE5, 0x84A25C),	//黄緑
	Green    (0x77F4AA, 0x2D572C, 0xE5FFF3, 0x5CA269),	//緑色
	Lightblue(0x77E0F4, 0x2C574C, 0xE5F8FF, 0x5CA29E),	//水色
	White    (0xF9F9FF, 0x44444A, 0xFFFFFF, 0xA2A2A8);	//白色
	//変数
	private final int m_nBasic;
	private final int m_nShadow;
	private final int m_nLight;
	private final int m_nDark;
	//コンストラクタ
	private TextColor(int nBasic, int nShadow, int nLight, int nDark) {
		m_nBasic = nBasic;
		m_nShadow = nShadow;
		m_nLight = nLight;
		m_nDark = nDark;
	}
	//メソッド
	public int Basic() {
		return m_nBasic;
	}
	public int Shadow() {
		return m_nShadow;
	}
	public int Light() {
		return m_nLight;
	}
	public int Dark() {
		return m_nDark;
	}
}
