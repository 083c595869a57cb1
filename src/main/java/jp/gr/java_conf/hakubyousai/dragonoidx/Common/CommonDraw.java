/*
 * Draws four fixed-layout detail windows onto an Android Canvas: one each for a field, a monster,
 * a recipe and an item. Each public method builds its own RectF and line Paint, draws the window
 * frame through DrawCommon.drawWindowBasic, and puts the close label into the rectangle the caller
 * passes in. It then lays out its sections in logical coordinates that DisplayConverter maps to
 * screen positions, scaling font sizes and stroke widths by getScale. All text goes through the
 * shared TextManager. Long lists are cut off with a final "others N" cell whose count is shown in
 * full-width digits.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Field;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Item;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Monster;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Recipe;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.TextColor;

/**
 * Fields are set only in the constructor, and every draw method allocates its own RectF and Paint,
 * so the draw methods can be called in any order on any frame.
 */
public class CommonDraw
{
	private Context m_oContext;
	/**
	 * Read only by drawItemInfo, to look up the market price held in save data.
	 */
	private GameManager m_oGameManager = null;
	/**
	 * Every piece of text in this class is drawn through this manager; the N and D method variants
	 * are used for real values and for placeholder text respectively.
	 */
	private TextManager m_oTextManager = null;
	
	public CommonDraw(Context _oContext, GameManager _oGameManager, TextManager _oTextManager)
	{
		m_oContext = _oContext;
		m_oGameManager = _oGameManager;
		m_oTextManager = _oTextManager;		
	}
	
	/**
	 * Maps each character of the decimal string to its full-width digit and keeps nothing else.
	 * For example, 120 becomes "１２０" and 0 becomes "０". A minus sign falls to the empty default
	 * case and is dropped, so -5 yields "５".
	 */
	private String ConvertNumToZen(int _num)
	{
		StringBuffer sbInputNumber = new StringBuffer(Integer.toString(_num));
		String strZenkakuNumber="";
		
		for (int i = 0; i < sbInputNumber.length(); i++)
	    {
	    	char c = sbInputNumber.charAt(i); // c に i文字目を入れる
	        switch (c) // i文字目の文字を数字と比較する
	        {
	            case '1':
	            	strZenkakuNumber += "１";
	            	break;
	            case '2':
	            	strZenkakuNumber += "２";
	            	break;
	            case '3':
	            	strZenkakuNumber += "３";
	                break;
	            case '4':
	            	strZenkakuNumber += "４";
                    break;
                case '5':
                	strZenkakuNumber += "５";
                    break;
                case '6':
                	strZenkakuNumber += "６";
                    break;
                case '7':
                	strZenkakuNumber += "７";
                    break;
                case '8':
                	strZenkakuNumber += "８";
                    break;
                case '9':
                	strZenkakuNumber += "９";
                    break;
                case '0':
                	strZenkakuNumber += "０";
	                break;
	            default:
		    } // switch
	    } // for	
		// Never empty, since Integer.toString always produces at least one digit.
		return strZenkakuNumber;
	}
	
	//フィールド情報描画
	public void drawFieldInfo(Canvas _canvTemp, Field _oField, DisplayConverter _oDispCnv, RectF _rectWinClose)
	{
		// One rectangle is reused for every cell; each rect.set fully replaces its bounds before
		// the next draw call.
		RectF rect = new RectF();
		int i = 0;
		
		Paint paintLine = new Paint();

		//線の色
		paintLine.setColor(Color.rgb(249, 249, 255));
		// The stroke width is scaled with the display so divider thickness keeps its proportion to
		// the text on every screen size.
		paintLine.setStrokeWidth(3.0f * _oDispCnv.getScale());
		
		//囲み窓
		rect.set(_oDispCnv.getX(30),  _oDispCnv.getY(30),  _oDispCnv.getX(690),  _oDispCnv.getY(900));
		// A copy of the frame bounds is passed, so drawWindowBasic gets its own rectangle rather
		// than the one that is reset for every cell below.
		DrawCommon.drawWindowBasic(_canvTemp,  new RectF(rect), _oDispCnv.getScale());
		
		//閉じるボタン
		m_oTextManager.drawTextCenterN(_canvTemp, _rectWinClose, "とじる", 0, TextColor.Yellow, 40.0f * _oDispCnv.getScale());
		
		//名前
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(40),  _oDispCnv.getX(670),  _oDispCnv.getY(140));
		// The name sits in a 100-unit-tall header using the largest font (58 scaled), above the
		// continent row.
		m_oTextManager.drawTextCenterN(_canvTemp, rect, _oField.Name(), 0, TextColor.White, 58.0f * _oDispCnv.getScale());
		
		//大陸
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(140),  _oDispCnv.getX(670),  _oDispCnv.getY(200));
		m_oTextManager.drawTextCenterN(_canvTemp, rect, _oField.Continent().Name(), 0, TextColor.White, 40.0f * _oDispCnv.getScale());
		// This divider at y=200 closes the header, and the collectables heading starts directly
		// under it.
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(200), _oDispCnv.getX(670), _oDispCnv.getY(200), paintLine);
		
		//採集アイテム項目
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(200),  _oDispCnv.getX(670),  _oDispCnv.getY(260));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "採集アイテム", 0, TextColor.White, 40.0f * _oDispCnv.getScale());

		// An empty list draws one placeholder cell in the first grid slot using the D text style,
		// instead of leaving the section blank.
		if(_oField.Collectings().size() > 0)
		{
			// The grid holds at most 8 cells in two columns of 60-unit rows, from y=260 to y=500.
			// For example, i=5 gives row i/2=2, so the top is 260+120=380, and an odd i goes in
			// the right column (370 to 670).
			for(i = 0; i < _oField.Collectings().size() && i < 8; i++)
			{
				if(i % 2 == 0) rect.set(_oDispCnv.getX(50), _oDispCnv.getY(i/2*60+260),  _oDispCnv.getX(350),  _oDispCnv.getY(i/2*60+320));
				else rect.set(_oDispCnv.getX(370), _oDispCnv.getY(i/2*60+260),  _oDispCnv.getX(670),  _oDispCnv.getY(i/2*60+320));
				
				// The eighth cell shows a real name only when the list has exactly 8 entries; with
				// more, it shows the remainder instead. For example, 11 items give 7 names plus
				// "他４品" (11-7=4).
				if(i < 7 || i == 7 && _oField.Collectings().size() == 8) m_oTextManager.drawTextCenterN(_canvTemp, rect, _oField.Collectings().get(i).Name(), 0, TextColor.White, 32.0f * _oDispCnv.getScale());
				else m_oTextManager.drawTextCenterN(_canvTemp, rect, "他" + this.ConvertNumToZen(_oField.Collectings().size() - 7) + "品", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
			}
		}
		else
		{
			rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(260),  _oDispCnv.getX(350),  _oDispCnv.getY(320));
			m_oTextManager.drawTextCenterD(_canvTemp, rect, "該当アイテムなし", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		}
		// The divider is fixed at y=500, directly below the fourth grid row, whatever the number
		// of items drawn.
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(500), _oDispCnv.getX(670), _oDispCnv.getY(500), paintLine);
		
		//生息モンスター項目
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(500),  _oDispCnv.getX(670),  _oDispCnv.getY(560));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "生息モンスター", 0, TextColor.White, 40.0f * _oDispCnv.getScale());

		// Same two-column, 8-cell layout as the collectables, shifted down to rows from y=560 to
		// y=800.
		if(_oField.Monsters().size() > 0)
		{
			for(i = 0; i < _oField.Monsters().size() && i < 8; i++)
			{
				if(i % 2 == 0) rect.set(_oDispCnv.getX(50), _oDispCnv.getY(i/2*60+560),  _oDispCnv.getX(350),  _oDispCnv.getY(i/2*60+620));
				else rect.set(_oDispCnv.getX(370), _oDispCnv.getY(i/2*60+560),  _oDispCnv.getX(670),  _oDispCnv.getY(i/2*60+620));
				
				// As with the items above, an overflow replaces the eighth name. For example, 10
				// monsters give 7 names plus "他３モンスター".
				if(i < 7 || i == 7 && _oField.Monsters().size() == 8) m_oTextManager.drawTextCenterN(_canvTemp, rect, _oField.Monsters().get(i).Name(), 0, TextColor.White, 32.0f * _oDispCnv.getScale());
				else m_oTextManager.drawTextCenterN(_canvTemp, rect, "他" + this.ConvertNumToZen(_oField.Monsters().size() - 7) + "モンスター", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
			}
		}
		else
		{
			rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(560),  _oDispCnv.getX(350),  _oDispCnv.getY(620));
			m_oTextManager.drawTextCenterD(_canvTemp, rect, "該当モンスターなし", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		}
	}
	
	//モンスター情報描画
	public void drawMonsterInfo(Canvas _canvTemp, Monster _oMonster, DisplayConverter _oDispCnv, RectF _rectWinClose)
	{
		RectF rect = new RectF();
		int i = 0;
		
		Paint paintLine = new Paint();

		//線の色
		paintLine.setColor(Color.rgb(249, 249, 255));
		paintLine.setStrokeWidth(3.0f * _oDispCnv.getScale());
		
		//囲み窓
		rect.set(_oDispCnv.getX(30),  _oDispCnv.getY(30),  _oDispCnv.getX(690),  _oDispCnv.getY(900));
		DrawCommon.drawWindowBasic(_canvTemp,  new RectF(rect), _oDispCnv.getScale());
		
		//閉じるボタン
		m_oTextManager.drawTextCenterN(_canvTemp, _rectWinClose, "とじる", 0, TextColor.Yellow, 40.0f * _oDispCnv.getScale());
		
		//名前
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(40),  _oDispCnv.getX(670),  _oDispCnv.getY(140));
		m_oTextManager.drawTextCenterN(_canvTemp, rect, _oMonster.Name(), 0, TextColor.White, 58.0f * _oDispCnv.getScale());
		
		//種類、経験値、ゴールド
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(140), _oDispCnv.getX(670), _oDispCnv.getY(140), paintLine);
		// The monster type takes the left half of the full 140 to 230 band, while the EXP and gold
		// rows split the right half into two 45-unit rows.
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(140),  _oDispCnv.getX(340),  _oDispCnv.getY(230));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, _oMonster.MonsterType().Name(), 0, TextColor.White, 40.0f * _oDispCnv.getScale());
		rect.set(_oDispCnv.getX(380),  _oDispCnv.getY(140),  _oDispCnv.getX(670),  _oDispCnv.getY(185));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "けいけん値", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		// The same rectangle is drawn twice, with the label left-aligned and the value
		// right-aligned. These values are joined as ordinary digits, not passed through
		// ConvertNumToZen.
		m_oTextManager.drawTextRightN(_canvTemp, rect, _oMonster.EXP() + "P", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		rect.set(_oDispCnv.getX(380),  _oDispCnv.getY(185),  _oDispCnv.getX(670),  _oDispCnv.getY(230));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "ゴールド", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		m_oTextManager.drawTextRightN(_canvTemp, rect, _oMonster.GOLD() + "G", 0, TextColor.White, 32.0f * _oDispCnv.getScale());

		//ドロップアイテム項目
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(230), _oDispCnv.getX(670), _oDispCnv.getY(230), paintLine);
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(230),  _oDispCnv.getX(670),  _oDispCnv.getY(290));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "かくとくアイテム", 0, TextColor.White, 40.0f * _oDispCnv.getScale());
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(290),  _oDispCnv.getX(350),  _oDispCnv.getY(350));
		// Each of the two drop slots is drawn independently; a null drop shows the placeholder in
		// D style in that slot only.
		if(_oMonster.DropItem1() != null) m_oTextManager.drawTextCenterN(_canvTemp, rect, _oMonster.DropItem1().Name(), 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		else m_oTextManager.drawTextCenterD(_canvTemp, rect, "調査中", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		rect.set(_oDispCnv.getX(370),  _oDispCnv.getY(290),  _oDispCnv.getX(670),  _oDispCnv.getY(350));
		if(_oMonster.DropItem2() != null) m_oTextManager.drawTextCenterN(_canvTemp, rect, _oMonster.DropItem2().Name(), 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		else m_oTextManager.drawTextCenterD(_canvTemp, rect, "調査中", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		
		//生息地項目
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(350), _oDispCnv.getX(670), _oDispCnv.getY(350), paintLine);
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(350),  _oDispCnv.getX(670),  _oDispCnv.getY(410));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "主な生息地", 0, TextColor.White, 40.0f * _oDispCnv.getScale());

		// Up to 14 cells in seven 60-unit rows from y=410 to y=830, which still fits inside the
		// window bottom at 900. There is no empty-list placeholder here, so a monster with no
		// fields leaves this section blank.
		for(i = 0; i < _oMonster.Fields().size() && i < 14; i++)
		{
			if(i % 2 == 0) rect.set(_oDispCnv.getX(50), _oDispCnv.getY(i/2*60+410),  _oDispCnv.getX(350),  _oDispCnv.getY(i/2*60+470));
			else rect.set(_oDispCnv.getX(370), _oDispCnv.getY(i/2*60+410),  _oDispCnv.getX(670),  _oDispCnv.getY(i/2*60+470));
			
			// With more than 14 fields, the fourteenth cell holds the remainder count. For
			// example, 20 fields give 13 names plus "他７地域".
			if(i < 13 || i == 13 && _oMonster.Fields().size() == 14) m_oTextManager.drawTextCenterN(_canvTemp, rect, _oMonster.Fields().get(i).Name(), 0, TextColor.White, 32.0f * _oDispCnv.getScale());
			else m_oTextManager.drawTextCenterN(_canvTemp, rect, "他" + this.ConvertNumToZen(_oMonster.Fields().size() - 13) + "地域", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		}
	}

	//レシピ情報描画
	public void drawRecipeInfo(Canvas _canvTemp, Recipe _oRecipe, DisplayConverter _oDispCnv, RectF _rectWinClose)
	{
		RectF rect = new RectF();

		Paint paintLine = new Paint();

		//線の色
		paintLine.setColor(Color.rgb(249, 249, 255));
		paintLine.setStrokeWidth(3.0f * _oDispCnv.getScale());
		
		//囲み窓
		rect.set(_oDispCnv.getX(30),  _oDispCnv.getY(30),  _oDispCnv.getX(690),  _oDispCnv.getY(900));
		DrawCommon.drawWindowBasic(_canvTemp,  new RectF(rect), _oDispCnv.getScale());
		
		//閉じるボタン
		m_oTextManager.drawTextCenterN(_canvTemp, _rectWinClose, "とじる", 0, TextColor.Yellow, 40.0f * _oDispCnv.getScale());
		
		//職人とレベル
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(40),  _oDispCnv.getX(670),  _oDispCnv.getY(100));
		// The artisan name and the required level share one line, with the level in full-width
		// digits. For example, level 12 appears as "レベル１２".
		m_oTextManager.drawTextCenterN(_canvTemp, rect, _oRecipe.Artisan().Name() + "レベル" + this.ConvertNumToZen(_oRecipe.ArtisanLevel()), 0, TextColor.White, 40.0f * _oDispCnv.getScale());
		
		//製造アイテム名
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(100), _oDispCnv.getX(670), _oDispCnv.getY(100), paintLine);
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(100),  _oDispCnv.getX(670),  _oDispCnv.getY(180));
		// A created item takes precedence over a created effect; if both are null, the title row
		// stays empty.
		if(_oRecipe.CreateItem() != null) m_oTextManager.drawTextCenterN(_canvTemp, rect, _oRecipe.CreateItem().Name(), 0, TextColor.White, 58.0f * _oDispCnv.getScale());
		else if(_oRecipe.CreateEffect() != null) m_oTextManager.drawTextCenterN(_canvTemp, rect, _oRecipe.CreateEffect().Name(), 0, TextColor.White, 58.0f * _oDispCnv.getScale());
		
		//レシピ帳の名前
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(180),  _oDispCnv.getX(670),  _oDispCnv.getY(240));
		// RecipeItem is dereferenced here and again in the acquisition section, so every recipe
		// passed in must have one.
		m_oTextManager.drawTextCenterN(_canvTemp, rect, "(" + _oRecipe.RecipeItem().Name() + ")", 0, TextColor.White, 40.0f * _oDispCnv.getScale());
	
		//必要な素材項目
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(240), _oDispCnv.getX(670), _oDispCnv.getY(240), paintLine);
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(240),  _oDispCnv.getX(670),  _oDispCnv.getY(300));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "必要な素材", 0, TextColor.White, 40.0f * _oDispCnv.getScale());
		// The same header band is set again so the right-aligned count heading lines up with the
		// left-aligned material heading.
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(240),  _oDispCnv.getX(670),  _oDispCnv.getY(300));
		m_oTextManager.drawTextRightN(_canvTemp, rect, "必要な数", 0, TextColor.White, 40.0f * _oDispCnv.getScale());
		
		//素材1
		rect.set(_oDispCnv.getX(60),  _oDispCnv.getY(300),  _oDispCnv.getX(660),  _oDispCnv.getY(350));
		if(_oRecipe.Material1() != null)
		{
			m_oTextManager.drawTextLeftN(_canvTemp, rect, _oRecipe.Material1().Name(), 0, TextColor.White, 36.0f * _oDispCnv.getScale());
			// The count is shown as "×", then full-width digits, then "こ". For example, a count of
			// 3 gives "×３こ".
			m_oTextManager.drawTextRightN(_canvTemp, rect, "×" + this.ConvertNumToZen(_oRecipe.Material1_Count()) + "こ", 0, TextColor.White, 36.0f * _oDispCnv.getScale());
		}
		
		//素材2
		rect.set(_oDispCnv.getX(60),  _oDispCnv.getY(350),  _oDispCnv.getX(660),  _oDispCnv.getY(400));
		if(_oRecipe.Material2() != null)
		{
			m_oTextManager.drawTextLeftN(_canvTemp, rect, _oRecipe.Material2().Name(), 0, TextColor.White, 36.0f * _oDispCnv.getScale());
			m_oTextManager.drawTextRightN(_canvTemp, rect, "×" + this.ConvertNumToZen(_oRecipe.Material2_Count()) + "こ", 0, TextColor.White, 36.0f * _oDispCnv.getScale());
		}
		//素材3
		rect.set(_oDispCnv.getX(60),  _oDispCnv.getY(400),  _oDispCnv.getX(660),  _oDispCnv.getY(450));
		if(_oRecipe.Material3() != null)
		{
			m_oTextManager.drawTextLeftN(_canvTemp, rect, _oRecipe.Material3().Name(), 0, TextColor.White, 36.0f * _oDispCnv.getScale());
			m_oTextManager.drawTextRightN(_canvTemp, rect, "×" + this.ConvertNumToZen(_oRecipe.Material3_Count()) + "こ", 0, TextColor.White, 36.0f * _oDispCnv.getScale());
		}
		//素材4
		rect.set(_oDispCnv.getX(60),  _oDispCnv.getY(450),  _oDispCnv.getX(660),  _oDispCnv.getY(500));
		if(_oRecipe.Material4() != null)
		{
			m_oTextManager.drawTextLeftN(_canvTemp, rect, _oRecipe.Material4().Name(), 0, TextColor.White, 36.0f * _oDispCnv.getScale());
			m_oTextManager.drawTextRightN(_canvTemp, rect, "×" + this.ConvertNumToZen(_oRecipe.Material4_Count()) + "こ", 0, TextColor.White, 36.0f * _oDispCnv.getScale());
		}

		//レシピ帳入手方法項目
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(500), _oDispCnv.getX(670), _oDispCnv.getY(500), paintLine);
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(500),  _oDispCnv.getX(670),  _oDispCnv.getY(560));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "レシピ帳の入手方法", 0, TextColor.White, 40.0f * _oDispCnv.getScale());
		
		//入手方法と入手先
		String strHowToGetting = "";
		String strHowToGetting2 = "";
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(560),  _oDispCnv.getX(670),  _oDispCnv.getY(620));
		// Only one acquisition source is shown, chosen in this priority order: bookshelf, then
		// monster, then medal exchange, then shop, and otherwise a placeholder.
		if(_oRecipe.BookshelfField() != null)
		{
			strHowToGetting = "本棚から入手";
			// The bookshelf field name is followed by the place in it, in brackets.
			strHowToGetting2 = _oRecipe.BookshelfField().Name() + "(" + _oRecipe.BookshelfPlace() + ")";
		}
		else if(_oRecipe.Monsters().size() > 0)
		{
			strHowToGetting = "モンスターから入手";
			// Monster names are appended one after another into the second line, with nothing
			// inserted between them.
			for(int i = 0; i < _oRecipe.Monsters().size(); i++) strHowToGetting2 += _oRecipe.Monsters().get(i).Name();
		}
		else if(_oRecipe.RecipeItem().Medal() > 0)
		{
			strHowToGetting = "ちいさなメダルと交換";
			strHowToGetting2 = "必要なメダル枚数　" + this.ConvertNumToZen(_oRecipe.RecipeItem().Medal()) + "枚";
		}
		else if(_oRecipe.RecipeItem().Buy() > 0)
		{
			// The shop price goes into the heading line, and the names of the listed shops are
			// appended into the detail line.
			strHowToGetting = "商店で購入(" + this.ConvertNumToZen(_oRecipe.RecipeItem().Buy()) + "Ｇ)";
			for(int i = 0; i < _oRecipe.Shops().size(); i++) strHowToGetting2 += _oRecipe.Shops().get(i).Name();
		}
		else strHowToGetting = "調査中";
		// The heading line spans y=560 to 605. The detail line below it is indented by 10 units
		// and spans y=605 to 650; an empty detail string still takes a draw call.
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(560),  _oDispCnv.getX(670),  _oDispCnv.getY(605));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, strHowToGetting, 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		rect.set(_oDispCnv.getX(60),  _oDispCnv.getY(605),  _oDispCnv.getX(670),  _oDispCnv.getY(650));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, strHowToGetting2, 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(650), _oDispCnv.getX(670), _oDispCnv.getY(650), paintLine);

		// The lower section follows the same precedence as the title: item details if a created
		// item exists, effect details if only an effect exists, and nothing below y=650 otherwise.
		if(_oRecipe.CreateItem() != null)
		{
			//装備品情報項目
			rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(650),  _oDispCnv.getX(670),  _oDispCnv.getY(700));
			m_oTextManager.drawTextLeftN(_canvTemp, rect, "そうびひん情報", 0, TextColor.White, 40.0f * _oDispCnv.getScale());
			rect.set(_oDispCnv.getX(60),  _oDispCnv.getY(700),  _oDispCnv.getX(660),  _oDispCnv.getY(740));
			m_oTextManager.drawTextLeftN(_canvTemp, rect, _oRecipe.CreateItem().ItemCategory().Name(), 0, TextColor.White, 32.0f * _oDispCnv.getScale());
			// The minimum equipment level comes from the created item's Equipment data, so a
			// created item here must have non-null Equipment.
			m_oTextManager.drawTextRightN(_canvTemp, rect, "Ｌｖ" + this.ConvertNumToZen(_oRecipe.CreateItem().Equipment().Level()) + "以上装備可", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
			rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(740),  _oDispCnv.getX(670),  _oDispCnv.getY(810));
			// The equipable jobs are drawn by TextManager.drawEquipmentJob inside the 70-unit band
			// from y=740 to y=810.
			m_oTextManager.drawEquipmentJob(_canvTemp, rect, 32.0f * _oDispCnv.getScale(), _oRecipe.CreateItem().Equipment().Job());
		}
		else if(_oRecipe.CreateEffect() != null)
		{
			//追加効果情報項目
			rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(650),  _oDispCnv.getX(670),  _oDispCnv.getY(700));
			m_oTextManager.drawTextLeftN(_canvTemp, rect, "追加効果情報", 0, TextColor.White, 40.0f * _oDispCnv.getScale());
			rect.set(_oDispCnv.getX(60),  _oDispCnv.getY(700),  _oDispCnv.getX(660),  _oDispCnv.getY(750));
			// The effect's Target value is followed by a fixed suffix meaning it can be applied to
			// that target.
			m_oTextManager.drawTextLeftN(_canvTemp, rect, _oRecipe.CreateEffect().Target() + "に付与可", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		}
	}

	//アイテム情報表示
	public void drawItemInfo(Canvas _canvTemp, Item _oItem, DisplayConverter _oDispCnv, RectF _rectWinClose)
	{
		RectF rect = new RectF();
		int i = 0;
		
		Paint paintLine = new Paint();

		//線の色
		paintLine.setColor(Color.rgb(249, 249, 255));
		paintLine.setStrokeWidth(3.0f * _oDispCnv.getScale());
		
		//囲み窓
		rect.set(_oDispCnv.getX(30),  _oDispCnv.getY(30),  _oDispCnv.getX(690),  _oDispCnv.getY(900));
		DrawCommon.drawWindowBasic(_canvTemp,  new RectF(rect), _oDispCnv.getScale());
		
		//閉じるボタン
		m_oTextManager.drawTextCenterN(_canvTemp, _rectWinClose, "とじる", 0, TextColor.Yellow, 40.0f * _oDispCnv.getScale());
		
		//アイテム名
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(40),  _oDispCnv.getX(670),  _oDispCnv.getY(140));
		m_oTextManager.drawTextCenterN(_canvTemp, rect, _oItem.Name(), 0, TextColor.White, 58.0f * _oDispCnv.getScale());
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(140), _oDispCnv.getX(670), _oDispCnv.getY(140), paintLine);
		
		//カテゴリ
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(140),  _oDispCnv.getX(670),  _oDispCnv.getY(200));
		// The item type and category share one line, with the category in full-width parentheses.
		m_oTextManager.drawTextCenterN(_canvTemp, rect, _oItem.ItemType().Name() + "（" + _oItem.ItemCategory().Name() + "）", 0, TextColor.White, 40.0f * _oDispCnv.getScale());
		
		//説明
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(200),  _oDispCnv.getX(390),  _oDispCnv.getY(330));
		// The remarks box covers only the left 340 units. An empty remark shows a dash placeholder
		// through the same multi-line call, so the box is never left blank.
		if(_oItem.Remarks().length() > 0) 
		{
			m_oTextManager.drawMultiText(_canvTemp, rect, _oItem.Remarks(), 0, TextColor.White, 34.0f * _oDispCnv.getScale(), 8, 3);
		}
		else m_oTextManager.drawMultiText(_canvTemp, rect, "‐‐‐", 0, TextColor.White, 34.0f * _oDispCnv.getScale(), 8, 3);
		
		//買い値項目
		rect.set(_oDispCnv.getX(400),  _oDispCnv.getY(200),  _oDispCnv.getX(670),  _oDispCnv.getY(240));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "買い値", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		// Buy values are read as follows: a positive value is a price; 0 together with a positive
		// Sell shows the bazaar-only label; -1 shows that the item cannot be bought. Any other
		// value, such as 0 with Sell at or below 0, shows the placeholder.
		if(_oItem.Buy() > 0) m_oTextManager.drawTextRightN(_canvTemp, rect, _oItem.Buy() + "G", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		else if(_oItem.Buy() == 0 && _oItem.Sell() > 0) m_oTextManager.drawTextRightN(_canvTemp, rect, "バザーのみ", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		else if(_oItem.Buy() == -1) m_oTextManager.drawTextRightN(_canvTemp, rect, "買えない", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		else m_oTextManager.drawTextRightD(_canvTemp, rect, "調査中", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		
		//売り値項目
		rect.set(_oDispCnv.getX(400),  _oDispCnv.getY(240),  _oDispCnv.getX(670),  _oDispCnv.getY(280));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "売り値", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		// Sell uses the same scheme: a positive value is a price, -1 shows that the item cannot be
		// sold, and 0 or any other negative value shows the placeholder.
		if(_oItem.Sell() > 0) m_oTextManager.drawTextRightN(_canvTemp, rect, _oItem.Sell() + "G", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		else if(_oItem.Sell() == -1) m_oTextManager.drawTextRightN(_canvTemp, rect, "売れない", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		else m_oTextManager.drawTextRightD(_canvTemp, rect, "調査中", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		
		//相場項目
		rect.set(_oDispCnv.getX(400),  _oDispCnv.getY(280),  _oDispCnv.getX(670),  _oDispCnv.getY(330));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "相場", 0, TextColor.White, 36.0f * _oDispCnv.getScale());
		rect.set(_oDispCnv.getX(400),  _oDispCnv.getY(280),  _oDispCnv.getX(670),  _oDispCnv.getY(330));
		// The market price is looked up by item id in the GameManager's save-data cost table, and
		// only for items with a positive Sell. Sell of -1 shows the not-tradable label, and any
		// other value leaves the value side empty.
		if(_oItem.Sell() > 0) m_oTextManager.drawTextRightN(_canvTemp, rect, m_oGameManager.getSaveDataCost().getCostItem(_oItem.ItemId()) + "G" , 0, TextColor.White, 36.0f * _oDispCnv.getScale());
		else if(_oItem.Sell() == -1) m_oTextManager.drawTextRightN(_canvTemp, rect, "取引不可", 0, TextColor.White, 36.0f * _oDispCnv.getScale());

		//採集フィールド項目
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(330), _oDispCnv.getX(670), _oDispCnv.getY(330), paintLine);
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(330),  _oDispCnv.getX(670),  _oDispCnv.getY(380));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "採集フィールド", 0, TextColor.White, 40.0f * _oDispCnv.getScale());

		if(_oItem.Collectings().size() > 0)
		{
			// Only 6 cells fit here, in three rows from y=380 to y=560. With more fields, the
			// sixth cell holds the remainder. For example, 9 fields give 5 names plus "他４地域".
			for(i = 0; i < _oItem.Collectings().size() && i < 6; i++)
			{
				if(i % 2 == 0) rect.set(_oDispCnv.getX(50), _oDispCnv.getY(i/2*60+380),  _oDispCnv.getX(350),  _oDispCnv.getY(i/2*60+440));
				else rect.set(_oDispCnv.getX(370), _oDispCnv.getY(i/2*60+380),  _oDispCnv.getX(670),  _oDispCnv.getY(i/2*60+440));
				
				if(i < 5 || i == 5 && _oItem.Collectings().size() == 6) m_oTextManager.drawTextCenterN(_canvTemp, rect, _oItem.Collectings().get(i).Name(), 0, TextColor.White, 32.0f * _oDispCnv.getScale());
				else m_oTextManager.drawTextCenterN(_canvTemp, rect, "他" + this.ConvertNumToZen(_oItem.Collectings().size() - 5) + "地域", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
			}
		}
		else
		{
			rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(380),  _oDispCnv.getX(350),  _oDispCnv.getY(440));
			m_oTextManager.drawTextCenterD(_canvTemp, rect, "採集不可アイテム", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		}
		// The divider is fixed at y=560, just below the third grid row, whether or not any fields
		// were drawn.
		_canvTemp.drawLine(_oDispCnv.getX(50), _oDispCnv.getY(560), _oDispCnv.getX(670), _oDispCnv.getY(560), paintLine);

		//ドロップモンスター項目
		rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(560),  _oDispCnv.getX(670),  _oDispCnv.getY(610));
		m_oTextManager.drawTextLeftN(_canvTemp, rect, "ドロップモンスター", 0, TextColor.White, 40.0f * _oDispCnv.getScale());

		if(_oItem.Monsters().size() > 0)
		{
			// Same 6-cell limit, on rows from y=610 to y=790. For example, 8 monsters give 5 names
			// plus "他３モンスター" in the last cell.
			for(i = 0; i < _oItem.Monsters().size() && i < 6; i++)
			{
				if(i % 2 == 0) rect.set(_oDispCnv.getX(50), _oDispCnv.getY(i/2*60+610),  _oDispCnv.getX(350),  _oDispCnv.getY(i/2*60+670));
				else rect.set(_oDispCnv.getX(370), _oDispCnv.getY(i/2*60+610),  _oDispCnv.getX(670),  _oDispCnv.getY(i/2*60+670));
				
				if(i < 5 || i == 5 && _oItem.Monsters().size() == 6) m_oTextManager.drawTextCenterN(_canvTemp, rect, _oItem.Monsters().get(i).Name(), 0, TextColor.White, 32.0f * _oDispCnv.getScale());
				else m_oTextManager.drawTextCenterN(_canvTemp, rect, "他" + this.ConvertNumToZen(_oItem.Monsters().size() - 5) + "モンスター", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
			}
		}
		else
		{
			rect.set(_oDispCnv.getX(50),  _oDispCnv.getY(610),  _oDispCnv.getX(350),  _oDispCnv.getY(670));
			m_oTextManager.drawTextCenterD(_canvTemp, rect, "該当モンスターなし", 0, TextColor.White, 32.0f * _oDispCnv.getScale());
		}
	}
}
