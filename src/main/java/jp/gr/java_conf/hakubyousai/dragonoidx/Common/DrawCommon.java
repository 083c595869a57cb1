/*
 * Draws a framed window in two passes. First an opaque light rounded rectangle is drawn over the
 * whole area. Then the same shape, inset by 10 x fScale on every side, is drawn in a translucent
 * fill. The two methods differ only in that fill colour: darker in drawWindowBasic and lighter in
 * drawWindowReverse.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * このクラスはアプリ上で使用される共通版描画クラス
 */
public class DrawCommon {

	/**
	 * ウインドウを表示する。
	 * @param oCanvas ウィンドウを描画するCanvasを指定します。
	 * @param oRect ウィンドウを描画する範囲を指定します。注意：この領域もかわります。
	 * @param fScale 描画のサイズを指定します。1.0は変形なし。0.5は半分のサイズ。2.0は2倍のサイズ。
	 */
	public static void drawWindowBasic(Canvas oCanvas, RectF oRect, float fScale) {
		Paint oPaint = new Paint();
		oPaint.setColor(0xFFF9F9FF);
		Paint oPaintBase = new Paint();
		oPaintBase.setColor(0xC8222228);
		
		oCanvas.drawRoundRect(oRect, 10f * fScale, 10f * fScale, oPaint);
		// oRect is changed in place, so on return it holds the inner area for the caller's
		// content. For example, at fScale 2.0 a rect spanning 0 to 200 across becomes 20 to 180.
		// Passing the same RectF again shrinks it a second time.
		oRect.left += 10f * fScale;
		oRect.right -= 10f * fScale;
		oRect.top += 10f * fScale;
		oRect.bottom -= 10f * fScale;
		oCanvas.drawRoundRect(oRect, 10f * fScale, 10f * fScale, oPaintBase);
	}

	/**
	 * ウインドウを表示する。
	 * @param oCanvas ウィンドウを描画するCanvasを指定します。
	 * @param oRect ウィンドウを描画する範囲を指定します。注意：この領域もかわります。
	 * @param fScale 描画のサイズを指定します。1.0は変形なし。0.5は半分のサイズ。2.0は2倍のサイズ。
	 */
	public static void drawWindowReverse(Canvas oCanvas, RectF oRect, float fScale) {
		Paint oPaint = new Paint();
		oPaint.setColor(0xFFF9F9FF);
		Paint oPaintBase = new Paint();
		oPaintBase.setColor(0xC8C2C2C8);
		
		oCanvas.drawRoundRect(oRect, 10f * fScale, 10f * fScale, oPaint);
		// Same in-place inset as drawWindowBasic, so the caller's rect ends up as the inner area
		// here too.
		oRect.left += 10f * fScale;
		oRect.right -= 10f * fScale;
		oRect.top += 10f * fScale;
		oRect.bottom -= 10f * fScale;
		oCanvas.drawRoundRect(oRect, 10f * fScale, 10f * fScale, oPaintBase);
	}
}
