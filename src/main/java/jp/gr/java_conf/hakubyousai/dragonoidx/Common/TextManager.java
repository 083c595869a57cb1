/*
 * Draws text onto an Android Canvas with a drop shadow, inside a given rectangle, using a typeface
 * loaded from the app's assets. Three base routines place a string left, centre or right and
 * centre it vertically, taking two Paints from the caller. Wrapper families build those two Paints
 * from a TextColor: the basic, light or dark colour, or a blend between dark and light chosen by a
 * factor. drawMultiText breaks a string into several bands of the rectangle. drawEquipmentJob lays
 * out a 6×2 grid of labels, each bright or dark depending on the characters in a string. The only
 * shared state is the typeface list, filled once in the constructor and indexed by the fontType
 * argument of every wrapper.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.TextColor;

/**
 * Holds the typeface list that the colour-building draw methods index by fontType; the three base
 * draw methods ignore it and use whatever Paints they are given.
 */
public class TextManager
{
	//// 変数

	/**
	 * コンテキスト
	 */
	private Context m_oContext;

	/**
	 * フォント
	 */
	private List<Typeface> m_lstTypeface;

	//// メソッド
	
	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 */
	public TextManager(Context context)
	{
		// Only read in the constructor, to reach the asset manager for the font file.
		m_oContext = context;
		// Gets exactly one typeface below and is never changed afterwards, so 0 is the only
		// fontType the draw methods can use; any other value makes get() throw
		// IndexOutOfBoundsException.
		m_lstTypeface = new ArrayList<Typeface>();

		// フォントを読み込む
		m_lstTypeface.add(Typeface.createFromAsset(m_oContext.getAssets(),
		"rounded.ttf"));
	}

	/**
	 * テキストを描画する（左寄せ）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontSize フォントサイズ
	 * @param p テキスト描写のペイント
	 * @param pShadow テキスト影描写のペイント
	 */
	public void drawTextLeft(Canvas canvas, RectF rectArea, String drawText,
		float fontSize, Paint p, Paint pShadow)
	{
		// Shadow offset is 8% of fontSize, e.g. 50 gives 4; the text is pulled back by half of it
		// and the shadow pushed forward by a full offset, so the pair sits ±2 around the nominal
		// spot.
		float fTextShadow = fontSize * 0.08f;
		// Metrics come from p only, so pShadow is assumed to use the same typeface and size;
		// fontSize is used only for the shadow offset and should match p's text size.
		Paint.FontMetrics fontMetrics = p.getFontMetrics();
		// Main text starts half an offset left of rectArea.left and the shadow half an offset
		// right of it.
		float fPosX = rectArea.left - fTextShadow / 2.0f;
		// Ascent is negative and descent positive, so subtracting their mean puts the glyph box in
		// the vertical middle; e.g. top 0, bottom 100, ascent -40, descent 10, fontSize 50 gives
		// 50 + 15 - 2 = 63.
		float fPosY = (rectArea.bottom + rectArea.top) / 2.0f
			- (fontMetrics.ascent + fontMetrics.descent) / 2.0f
			- fTextShadow / 2.0f;

		// The shadow must be drawn first so the main text paints over it; reversing the two calls
		// would cover the text with its own shadow.
		canvas.drawText(drawText, fPosX + fTextShadow, fPosY + fTextShadow, pShadow);
		canvas.drawText(drawText, fPosX, fPosY, p);
	}

	/**
	 * テキストを描画する（中央寄せ）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontSize フォントサイズ
	 * @param p テキスト描写のペイント
	 * @param pShadow テキスト影描写のペイント
	 */
	public void drawTextCenter(Canvas canvas, RectF rectArea, String drawText,
		float fontSize, Paint p, Paint pShadow)
	{
		float fTextShadow = fontSize * 0.08f;
		Paint.FontMetrics fontMetrics = p.getFontMetrics();
		// Horizontal midpoint minus half the measured width; e.g. left 0, right 200, width 80,
		// fontSize 50 gives 100 - 40 - 2 = 58.
		float fPosX = (rectArea.right + rectArea.left) / 2.0f
			- p.measureText(drawText) / 2.0f
			- fTextShadow / 2.0f;
		float fPosY = (rectArea.bottom + rectArea.top) / 2.0f
			- (fontMetrics.ascent + fontMetrics.descent) / 2.0f
			- fTextShadow / 2.0f;

		canvas.drawText(drawText, fPosX + fTextShadow, fPosY + fTextShadow, pShadow);
		canvas.drawText(drawText, fPosX, fPosY, p);
	}

	/**
	 * テキストを描画する（右寄せ）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontSize フォントサイズ
	 * @param p テキスト描写のペイント
	 * @param pShadow テキスト影描写のペイント
	 */
	public void drawTextRight(Canvas canvas, RectF rectArea, String drawText,
		float fontSize, Paint p, Paint pShadow)
	{
		float fTextShadow = fontSize * 0.08f;
		Paint.FontMetrics fontMetrics = p.getFontMetrics();
		// Right edge minus the full measured width; e.g. right 200, width 80, fontSize 50 gives
		// 118, so the main text ends at 198 and the shadow at 202, half an offset past the
		// rectangle.
		float fPosX = rectArea.right - p.measureText(drawText) - fTextShadow / 2.0f;
		float fPosY = (rectArea.bottom + rectArea.top) / 2.0f
			- (fontMetrics.ascent + fontMetrics.descent) / 2.0f
			- fTextShadow / 2.0f;

		canvas.drawText(drawText, fPosX + fTextShadow, fPosY + fTextShadow, pShadow);
		canvas.drawText(drawText, fPosX, fPosY, p);
	}


	/**
	 * テキストを描画する（左寄せ＠基本色）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 */
	public void drawTextLeftN(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize)
	{
		// New Paints are built on every call and handed to the base routine; nothing is cached
		// between calls.
		Paint pText = new Paint();
		// The colour is treated as a 24-bit RGB value; adding 0xFF000000 sets a fully opaque alpha
		// byte, which holds only while the value's top byte is zero.
		pText.setColor(textColor.Basic() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		// Subtracting 0x40000000 wraps in 32-bit arithmetic, so a shadow value with a zero top
		// byte gets alpha 0xC0, i.e. about 75% opacity; e.g. 0x000000 becomes 0xC0000000.
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextLeft(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}

	/**
	 * テキストを描画する（中央寄せ＠基本色）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 */
	public void drawTextCenterN(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize)
	{
		// Same Paint construction as drawTextLeftN; only the alignment routine at the end differs.
		Paint pText = new Paint();
		pText.setColor(textColor.Basic() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextCenter(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}

	/**
	 * テキストを描画する（右寄せ＠基本色）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 */
	public void drawTextRightN(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize)
	{
		// Same Paint construction as drawTextLeftN, aligned to the right edge.
		Paint pText = new Paint();
		pText.setColor(textColor.Basic() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextRight(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}


	/**
	 * テキストを描画する（左寄せ＠明色）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 */
	public void drawTextLeftL(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize)
	{
		// Differs from drawTextLeftN only in taking Light() for the main text; the shadow colour
		// is built the same way in every variant.
		Paint pText = new Paint();
		pText.setColor(textColor.Light() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextLeft(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}

	/**
	 * テキストを描画する（中央寄せ＠明色）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 */
	public void drawTextCenterL(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize)
	{
		// Light() main colour, centred.
		Paint pText = new Paint();
		pText.setColor(textColor.Light() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextCenter(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}

	/**
	 * テキストを描画する（右寄せ＠明色）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 */
	public void drawTextRightL(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize)
	{
		// Light() main colour, right-aligned.
		Paint pText = new Paint();
		pText.setColor(textColor.Light() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextRight(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}


	/**
	 * テキストを描画する（左寄せ＠暗色）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 */
	public void drawTextLeftD(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize)
	{
		// Differs from drawTextLeftN only in taking Dark() for the main text.
		Paint pText = new Paint();
		pText.setColor(textColor.Dark() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextLeft(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}

	/**
	 * テキストを描画する（中央寄せ＠暗色）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 */
	public void drawTextCenterD(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize)
	{
		// Dark() main colour, centred.
		Paint pText = new Paint();
		pText.setColor(textColor.Dark() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextCenter(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}

	/**
	 * テキストを描画する（右寄せ＠暗色）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 */
	public void drawTextRightD(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize)
	{
		// Dark() main colour, right-aligned.
		Paint pText = new Paint();
		pText.setColor(textColor.Dark() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextRight(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}


	/**
	 * テキストを描画する（左寄せ＠暗色～明色：0.0f(暗)～0.5f(基本)～1.0f(明)）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 * @param blend ブレンド値
	 */
	public void drawTextLeftLD(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize, float blend)
	{
		// blend 1.0 and above gives Light(), and 0.0 and below gives Dark(). Values in between
		// interpolate through Basic() at 0.5.
		int nSourceColor = textColor.Basic();
		// Light() is the upper end of the blend and Dark() the lower end, with Basic() as the
		// midpoint of both half-ranges.
		int nLightColor = textColor.Light();
		int nDarkColor = textColor.Dark();
		int nPaintColor = nSourceColor;

		// 明暗値計算
		if (blend >= 1.0f) {
			nPaintColor = nLightColor;
		}
		else if (blend == 0.5f) {
			nPaintColor = nSourceColor;
		}
		else if (blend <= 0.0f) {
			nPaintColor = nDarkColor;
		}
		else if (blend > 0.5f) {
			// Splits a 0xRRGGBB value into channels with integer division and remainder before
			// converting to float, e.g. 0x336699 gives 51, 102, 153; this assumes the value
			// carries no alpha byte.
			float fColMaxR = nLightColor / 0x10000;
			float fColMaxG = (nLightColor % 0x10000) / 0x100;
			float fColMaxB = nLightColor % 0x100;

			float fColMinR = nSourceColor / 0x10000;
			float fColMinG = (nSourceColor % 0x10000) / 0x100;
			float fColMinB = nSourceColor % 0x100;

			// t = (blend - 0.5) * 2 maps 0.5..1 onto 0..1; e.g. blend 0.75 gives t 0.5, so basic
			// red 100 and light red 200 yield 150, and the int cast truncates any fraction.
			int nR = (int)((fColMaxR - fColMinR) * ((blend - 0.5f) * 2.0f) + fColMinR);
			if (nR < 0x00) {
				nR = 0x00;
			}
			else if (nR > 0xFF) {
				nR = 0xFF;
			}

			int nG = (int)((fColMaxG - fColMinG) * ((blend - 0.5f) * 2.0f) + fColMinG);
			if (nG < 0x00) {
				nG = 0x00;
			}
			else if (nG > 0xFF) {
				nG = 0xFF;
			}

			int nB = (int)((fColMaxB - fColMinB) * ((blend - 0.5f) * 2.0f) + fColMinB);
			if (nB < 0x00) {
				nB = 0x00;
			}
			else if (nB > 0xFF) {
				nB = 0xFF;
			}

			// Repacks the clamped channels as 0xRRGGBB with no alpha; the opaque alpha is added
			// when the Paint is built.
			nPaintColor = 0x10000 * nR + 0x100 * nG + nB;
		}
		else if (blend < 0.5f) {
			float fColMaxR = nSourceColor / 0x10000;
			float fColMaxG = (nSourceColor % 0x10000) / 0x100;
			float fColMaxB = nSourceColor % 0x100;

			float fColMinR = nDarkColor / 0x10000;
			float fColMinG = (nDarkColor % 0x10000) / 0x100;
			float fColMinB = nDarkColor % 0x100;

			// t = 2 * blend maps 0..0.5 onto 0..1; e.g. blend 0.25 gives t 0.5, so dark red 20 and
			// basic red 100 yield 60.
			int nR = (int)((fColMaxR - fColMinR) * (2.0f * blend) + fColMinR);
			if (nR < 0x00) {
				nR = 0x00;
			}
			else if (nR > 0xFF) {
				nR = 0xFF;
			}

			int nG = (int)((fColMaxG - fColMinG) * (2.0f * blend) + fColMinG);
			if (nG < 0x00) {
				nG = 0x00;
			}
			else if (nG > 0xFF) {
				nG = 0xFF;
			}

			int nB = (int)((fColMaxB - fColMinB) * (2.0f * blend) + fColMinB);
			if (nB < 0x00) {
				nB = 0x00;
			}
			else if (nB > 0xFF) {
				nB = 0xFF;
			}

			nPaintColor = 0x10000 * nR + 0x100 * nG + nB;
		}

		Paint pText = new Paint();
		// The blended value has no alpha byte, so adding 0xFF000000 makes it opaque, as in the
		// fixed-colour variants.
		pText.setColor(nPaintColor + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextLeft(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}

	/**
	 * テキストを描画する（中央寄せ＠暗色～明色：0.0f(暗)～0.5f(基本)～1.0f(明)）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 * @param blend ブレンド値
	 */
	public void drawTextCenterLD(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize, float blend)
	{
		// Colour selection is the same as in drawTextLeftLD; only the final alignment call
		// differs.
		int nSourceColor = textColor.Basic();
		int nLightColor = textColor.Light();
		int nDarkColor = textColor.Dark();
		int nPaintColor = nSourceColor;

		// 明暗値計算
		if (blend >= 1.0f) {
			nPaintColor = nLightColor;
		}
		else if (blend == 0.5f) {
			nPaintColor = nSourceColor;
		}
		else if (blend <= 0.0f) {
			nPaintColor = nDarkColor;
		}
		else if (blend > 0.5f) {
			float fColMaxR = nLightColor / 0x10000;
			float fColMaxG = (nLightColor % 0x10000) / 0x100;
			float fColMaxB = nLightColor % 0x100;

			float fColMinR = nSourceColor / 0x10000;
			float fColMinG = (nSourceColor % 0x10000) / 0x100;
			float fColMinB = nSourceColor % 0x100;

			int nR = (int)((fColMaxR - fColMinR) * ((blend - 0.5f) * 2.0f) + fColMinR);
			if (nR < 0x00) {
				nR = 0x00;
			}
			else if (nR > 0xFF) {
				nR = 0xFF;
			}

			int nG = (int)((fColMaxG - fColMinG) * ((blend - 0.5f) * 2.0f) + fColMinG);
			if (nG < 0x00) {
				nG = 0x00;
			}
			else if (nG > 0xFF) {
				nG = 0xFF;
			}

			int nB = (int)((fColMaxB - fColMinB) * ((blend - 0.5f) * 2.0f) + fColMinB);
			if (nB < 0x00) {
				nB = 0x00;
			}
			else if (nB > 0xFF) {
				nB = 0xFF;
			}

			nPaintColor = 0x10000 * nR + 0x100 * nG + nB;
		}
		else if (blend < 0.5f) {
			float fColMaxR = nSourceColor / 0x10000;
			float fColMaxG = (nSourceColor % 0x10000) / 0x100;
			float fColMaxB = nSourceColor % 0x100;

			float fColMinR = nDarkColor / 0x10000;
			float fColMinG = (nDarkColor % 0x10000) / 0x100;
			float fColMinB = nDarkColor % 0x100;

			int nR = (int)((fColMaxR - fColMinR) * (2.0f * blend) + fColMinR);
			if (nR < 0x00) {
				nR = 0x00;
			}
			else if (nR > 0xFF) {
				nR = 0xFF;
			}

			int nG = (int)((fColMaxG - fColMinG) * (2.0f * blend) + fColMinG);
			if (nG < 0x00) {
				nG = 0x00;
			}
			else if (nG > 0xFF) {
				nG = 0xFF;
			}

			int nB = (int)((fColMaxB - fColMinB) * (2.0f * blend) + fColMinB);
			if (nB < 0x00) {
				nB = 0x00;
			}
			else if (nB > 0xFF) {
				nB = 0xFF;
			}

			nPaintColor = 0x10000 * nR + 0x100 * nG + nB;
		}

		Paint pText = new Paint();
		pText.setColor(nPaintColor + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		// Centred counterpart of drawTextLeftLD.
		drawTextCenter(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}

	/**
	 * テキストを描画する（右寄せ＠暗色～明色：0.0f(暗)～0.5f(基本)～1.0f(明)）
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 * @param blend ブレンド値
	 */
	public void drawTextRightLD(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize, float blend)
	{
		// Colour selection is the same as in drawTextLeftLD; the text is right-aligned at the end.
		int nSourceColor = textColor.Basic();
		int nLightColor = textColor.Light();
		int nDarkColor = textColor.Dark();
		int nPaintColor = nSourceColor;

		// 明暗値計算
		if (blend >= 1.0f) {
			nPaintColor = nLightColor;
		}
		else if (blend == 0.5f) {
			nPaintColor = nSourceColor;
		}
		else if (blend <= 0.0f) {
			nPaintColor = nDarkColor;
		}
		else if (blend > 0.5f) {
			float fColMaxR = nLightColor / 0x10000;
			float fColMaxG = (nLightColor % 0x10000) / 0x100;
			float fColMaxB = nLightColor % 0x100;

			float fColMinR = nSourceColor / 0x10000;
			float fColMinG = (nSourceColor % 0x10000) / 0x100;
			float fColMinB = nSourceColor % 0x100;

			int nR = (int)((fColMaxR - fColMinR) * ((blend - 0.5f) * 2.0f) + fColMinR);
			if (nR < 0x00) {
				nR = 0x00;
			}
			else if (nR > 0xFF) {
				nR = 0xFF;
			}

			int nG = (int)((fColMaxG - fColMinG) * ((blend - 0.5f) * 2.0f) + fColMinG);
			if (nG < 0x00) {
				nG = 0x00;
			}
			else if (nG > 0xFF) {
				nG = 0xFF;
			}

			int nB = (int)((fColMaxB - fColMinB) * ((blend - 0.5f) * 2.0f) + fColMinB);
			if (nB < 0x00) {
				nB = 0x00;
			}
			else if (nB > 0xFF) {
				nB = 0xFF;
			}

			nPaintColor = 0x10000 * nR + 0x100 * nG + nB;
		}
		else if (blend < 0.5f) {
			float fColMaxR = nSourceColor / 0x10000;
			float fColMaxG = (nSourceColor % 0x10000) / 0x100;
			float fColMaxB = nSourceColor % 0x100;

			float fColMinR = nDarkColor / 0x10000;
			float fColMinG = (nDarkColor % 0x10000) / 0x100;
			float fColMinB = nDarkColor % 0x100;

			int nR = (int)((fColMaxR - fColMinR) * (2.0f * blend) + fColMinR);
			if (nR < 0x00) {
				nR = 0x00;
			}
			else if (nR > 0xFF) {
				nR = 0xFF;
			}

			int nG = (int)((fColMaxG - fColMinG) * (2.0f * blend) + fColMinG);
			if (nG < 0x00) {
				nG = 0x00;
			}
			else if (nG > 0xFF) {
				nG = 0xFF;
			}

			int nB = (int)((fColMaxB - fColMinB) * (2.0f * blend) + fColMinB);
			if (nB < 0x00) {
				nB = 0x00;
			}
			else if (nB > 0xFF) {
				nB = 0xFF;
			}

			nPaintColor = 0x10000 * nR + 0x100 * nG + nB;
		}

		Paint pText = new Paint();
		pText.setColor(nPaintColor + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);
		
		drawTextRight(canvas, rectArea, drawText, fontSize, pText, pTextShadow);
	}


	/**
	 * テキストを描画する（左寄せ＠基本色（複数行））
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param drawText 描写データ
	 * @param fontType フォント種類
	 * @param textColor テキストの色種類
	 * @param fontSize フォントサイズ
	 * @param lineWidth １行あたりの文字数
	 * @param line 行数
	 */
	public void drawMultiText(Canvas canvas, RectF rectArea, String drawText, int fontType,
		TextColor textColor, float fontSize, int lineWidth, int line)
	{
		List<String> lstDrawText = new ArrayList<String>();
		// The regex matches a literal backslash followed by 'n', not a newline character; e.g. a
		// string holding a\nb with a real backslash splits into "a" and "b", and trailing empty
		// pieces are dropped by split.
		String[] adrawText = drawText.split("\\\\n");

		// One piece means no marker was found (an empty string also gives one piece), so the text
		// is cut into fixed-width chunks instead.
		if (adrawText.length <= 1) {
			// 生データを細切れに変換
			if (lineWidth < 1) {
				// Keeps each chunk at least one character wide.
				lineWidth = 1;
			}
	
			for (int i = 0; i < line; i++) {
				String drawTextP = new String();
				if (drawText.length() < (i + 1) * lineWidth) {
					drawTextP = drawText.substring(i * lineWidth, drawText.length());
					if (drawTextP.length() > 0) {
						lstDrawText.add(drawTextP);
					}
					break;
				}
				else {
					drawTextP = drawText.substring(i * lineWidth, (i + 1) * lineWidth);	
					if (drawTextP.length() > 0) {
						lstDrawText.add(drawTextP);
					}
				}
			}
		}
		else {
			// 改行記号の位置でテキスト分割
			for (String d : adrawText) {
				// In this branch the piece count is not limited by line; pieces beyond the number
				// of bands are simply not drawn.
				lstDrawText.add(d);
			}
		}

		// エリアを必要な行数に分割
		List<RectF> lstRectArea = new ArrayList<RectF>();
		if (line > 1) {
			float fLineSize = (rectArea.bottom - rectArea.top) / line;

			for (int i = 0; i < line; i++) {
				// Copy keeps the caller's left and right edges; only top and bottom are replaced.
				RectF oRectArea = new RectF(rectArea);
				oRectArea.top = rectArea.top + i * fLineSize;
				oRectArea.bottom = rectArea.top + i * fLineSize + fLineSize;
				lstRectArea.add(oRectArea);
			}
		}
		else {
			lstRectArea.add(rectArea);
		}

		// ペイントを定義
		Paint pText = new Paint();
		// One pair of Paints in the Basic() colour is shared by every line, and every line is
		// left-aligned.
		pText.setColor(textColor.Basic() + 0xFF000000);
		pText.setTypeface(m_lstTypeface.get(fontType));
		pText.setAntiAlias(true);
		pText.setTextSize(fontSize);

		Paint pTextShadow = new Paint();
		pTextShadow.setColor(textColor.Shadow() - 0x40000000);
		pTextShadow.setTypeface(m_lstTypeface.get(fontType));
		pTextShadow.setAntiAlias(true);
		pTextShadow.setTextSize(fontSize);

		// 文字描写
		for (int i = 0; (i < lstRectArea.size()) && (i < lstDrawText.size()); i++) {
			drawTextLeft(canvas, lstRectArea.get(i), lstDrawText.get(i), fontSize,
				pText, pTextShadow);
		}
	}


	/**
	 * 装備可能職業を描画する
	 * @param canvas 描写対象のキャンバス
	 * @param rectArea 座標&大きさの型
	 * @param fontSize フォントサイズ
	 * @param job 文字列（職業限定可否）
	 */
	public void drawEquipmentJob(Canvas canvas, RectF rectArea, float fontSize, String job)
	{
		// エリア計算（6列×2段）
		List<RectF> lstJobRect = new ArrayList<RectF>();
		// Cell width is one sixth of the rectangle and cell height one half; e.g. 600×80 gives
		// 100×40 cells.
		float fRectArea = (rectArea.right - rectArea.left) / 6.0f;
		float fRectAreaH = (rectArea.bottom - rectArea.top) / 2.0f;

		// Indices 0-5 fill the upper row left to right; 6-11 fill the lower row, with column i -
		// 6.
		for (int i = 0; i < 12; i++) {
			RectF rectJobArea = new RectF();
			if (i < 6) {
				rectJobArea.top = rectArea.top;
				rectJobArea.bottom = rectArea.top + fRectAreaH;
				rectJobArea.left = rectArea.left + i * fRectArea;
				rectJobArea.right = rectArea.left + (i + 1) * fRectArea;
			}
			else {
				rectJobArea.top = rectArea.top + fRectAreaH;
				rectJobArea.bottom = rectArea.bottom;
				rectJobArea.left = rectArea.left + (i - 6) * fRectArea;
				rectJobArea.right = rectArea.left + (i + 1 - 6) * fRectArea;
			}
			lstJobRect.add(rectJobArea);
		}

		// 装備可能職業描写
		for (int i = 0; i < lstJobRect.size(); i++) {
			// Each slot checks whether job contains one character: found draws the label in the
			// basic colour, missing draws it in the dark colour; e.g. job "戦僧" lights slots 0 and
			// 1 and darkens the rest.
			switch (i) {
			// 上段
			case 0:
				// Every label uses fontType 0 and TextColor.White, so only the shade tells the
				// states apart.
				if (job.indexOf("戦") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "戦士",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "戦士",
						0, TextColor.White, fontSize);
				}
				break;
			case 1:
				if (job.indexOf("僧") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "僧侶",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "僧侶",
						0, TextColor.White, fontSize);
				}
				break;
			case 2:
				if (job.indexOf("魔") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "魔使",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "魔使",
						0, TextColor.White, fontSize);
				}
				break;
			case 3:
				if (job.indexOf("武") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "武闘",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "武闘",
						0, TextColor.White, fontSize);
				}
				break;
			case 4:
				if (job.indexOf("盗") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "盗賊",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "盗賊",
						0, TextColor.White, fontSize);
				}
				break;
			case 5:
				if (job.indexOf("旅") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "旅芸",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "旅芸",
						0, TextColor.White, fontSize);
				}
				break;
			
			// 下段
			case 7:
				if (job.indexOf("パ") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "パラ",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "パラ",
						0, TextColor.White, fontSize);
				}
				break;
			// The searched character and the drawn label are separate literals, and here they
			// differ; "マ" is a distinct character from "魔" checked by slot 2, so the two slots
			// don't match each other's key.
			case 8:
				if (job.indexOf("マ") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "魔戦",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "魔戦",
						0, TextColor.White, fontSize);
				}
				break;
			case 9:
				if (job.indexOf("レ") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "レン",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "レン",
						0, TextColor.White, fontSize);
				}
				break;
			case 11:
				if (job.indexOf("ス") != -1) {
					drawTextCenterN(canvas, lstJobRect.get(i), "スパ",
						0, TextColor.White, fontSize);
				}
				else {
					drawTextCenterD(canvas, lstJobRect.get(i), "スパ",
						0, TextColor.White, fontSize);
				}
				break;
			// Slots 6 and 10 land here and stay blank even though their cells were computed.
			default:
				break;
			}
		}

	}
}
