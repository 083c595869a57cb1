/*
 * Loads drawable resources as Bitmaps and derives resized, rotated or faded copies from them. The
 * rotate and alpha methods first call one of the two getBitmap overloads and then work on that
 * result. Every method returns null when the resource cannot be decoded. Resizing uses filtered
 * scaling, and where a scaled or rotated copy replaces an intermediate image, that intermediate
 * image is recycled.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class BitmapManager {
	/**
	 * Used only to reach the app's Resources each time an image is decoded.
	 */
	private Context m_oContext;
	
	/**
	 * コンストラクタ
	 */
	public BitmapManager(Context oContext){
		m_oContext = oContext;
	}
	
	/**
	 * リソースIDのビットマップをscaleの比率に変換
	 */
	public Bitmap getBitmap(int nResId, float fScale) {
		Resources oRes = m_oContext.getResources();
		Bitmap oBitmapOrg = BitmapFactory.decodeResource(oRes, nResId);
		Bitmap oBitmap = null;

		// A scale other than 1.0 makes a resized copy. For example, fScale 0.5 on a 64x48 image
		// gives 32x24, with each side truncated to an int. A scale of exactly 1.0 returns the
		// decoded image unchanged.
		if(oBitmapOrg != null && fScale != 1.0) {
			oBitmap = Bitmap.createScaledBitmap(oBitmapOrg,
					(int) (oBitmapOrg.getWidth() * fScale),
					(int) (oBitmapOrg.getHeight() * fScale), true);
			// Once the scaled copy exists the decoded original is not used again, so its pixel
			// memory is released here. A scale that truncates to the same size gives back the
			// original itself, which is kept.
			if(oBitmap != oBitmapOrg) {
				oBitmapOrg.recycle();
			}
		} else if(oBitmapOrg != null && fScale == 1.0){
			oBitmap = oBitmapOrg;
		}
		
		// Null when decodeResource could not produce an image.
		return oBitmap;
	}
	
	/**
	 * リソースIDのビットマップを横幅fX、縦幅fYに変換
	 */
	public Bitmap getBitmap(int nResId, float fX, float fY) {
		Resources oRes = m_oContext.getResources();
		Bitmap oBitmapOrg = BitmapFactory.decodeResource(oRes, nResId);
		Bitmap oBitmap = null;

		// The float targets are compared with the integer size before truncation, e.g. fX 100.7 on
		// a 100-wide image still rescales, to width 100, and then the original itself comes back
		// and is kept.
		if(oBitmapOrg != null && (fX != oBitmapOrg.getWidth() || fY != oBitmapOrg.getHeight())) {
			oBitmap = Bitmap.createScaledBitmap(oBitmapOrg,
					(int) fX, (int) fY, true);
			if(oBitmap != oBitmapOrg) {
				oBitmapOrg.recycle();
			}
		}else if(oBitmapOrg != null && (fX == oBitmapOrg.getWidth() && fY == oBitmapOrg.getHeight())){
			oBitmap = oBitmapOrg;
		}
		
		return oBitmap;
	}
	/**
	 * リソースIDのビットマップをlevelの角度で回転させる
	 */
	public Bitmap getRotateBitmap(int nResId, float fScale , float fLevel) {
		Bitmap oBitmapOrg = getBitmap(nResId, fScale);
		Bitmap oBitmap;
		
		if(oBitmapOrg != null) {
			// The output has the same size as the input, so any part rotated outside the frame is
			// cut off. For example, 45 degrees on a 100x100 image clips the four corners. Pixels
			// the rotated image does not cover stay transparent.
			oBitmap = Bitmap.createBitmap(oBitmapOrg.getWidth(), oBitmapOrg.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas oCanvas = new Canvas(oBitmap);
			// The pivot uses integer division, so a 101-pixel-wide image pivots at x 50.
			oCanvas.rotate(fLevel, oBitmapOrg.getWidth() / 2, oBitmapOrg.getHeight() / 2);
			oCanvas.drawBitmap(oBitmapOrg, null, new Rect(0,0, oBitmapOrg.getWidth(), oBitmapOrg.getHeight()), null);
			// The scaled input is only the drawing source, so it is recycled once drawn and the
			// caller receives just the rotated copy.
			oBitmapOrg.recycle();
		} else {
			oBitmap = null;
		}
		
		return oBitmap;
	}
	/**
	 * リソースIDのビットマップをlevelの角度で回転させる
	 */
	public Bitmap getRotateBitmap(int nResId, float fX, float fY, float fLevel) {
		// Same steps as the scale-based overload, but the intermediate size is given in pixels.
		Bitmap oBitmapOrg = getBitmap(nResId, fX, fY);
		Bitmap oBitmap;
		
		if(oBitmapOrg != null) {
			oBitmap = Bitmap.createBitmap(oBitmapOrg.getWidth(), oBitmapOrg.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas oCanvas = new Canvas(oBitmap);
			oCanvas.rotate(fLevel, oBitmapOrg.getWidth() / 2, oBitmapOrg.getHeight() / 2);
			oCanvas.drawBitmap(oBitmapOrg, null, new Rect(0,0, oBitmapOrg.getWidth(), oBitmapOrg.getHeight()), null);
			oBitmapOrg.recycle();
		} else {
			oBitmap = null;
		}
		
		return oBitmap;
	}
	
	/**
	 * リソースIDのビットマップのalpha値を変更する
	 */
	public Bitmap getBitmapAlpha(int nResId, float fScale, float fAlphalevel) {
		Bitmap oBitmapOrg = getBitmap(nResId, fScale);
		Bitmap oBitmap;
		int[] nBmpPixels=null;
		
		if(oBitmapOrg == null) {
			return null;
		}

        // setPixels needs a mutable bitmap, so an immutable decoded image is first copied to a
        // mutable ARGB_8888 bitmap.
        if(!oBitmapOrg.isMutable()){
            // アルファ値を変更するビットマップの作成
            oBitmap = oBitmapOrg.copy(Bitmap.Config.ARGB_8888, true);
        }else{
        	oBitmap = oBitmapOrg;
        }

        // ビットマップの横幅、縦幅を取得
        int nBmpWidth = oBitmap.getWidth();
        int nBmpHeight = oBitmap.getHeight();
        // ビットマップのピクセルを格納する配列の作成
        nBmpPixels = new int [nBmpWidth * nBmpHeight];
        // ビットマップのピクセルを配列に取り込む
        oBitmap.getPixels(nBmpPixels,0,nBmpWidth,0,0,nBmpWidth,nBmpHeight);
        // 縦幅の数だけループ
        for (int y=0; y<nBmpHeight; y++){
            // 横幅の数だけループ
            for (int x=0; x<nBmpWidth; x++){
                int nAlpha = nBmpPixels[y*nBmpWidth+x];
                // The unsigned shift leaves only the top byte, so nAlpha is in the range 0 to 255.
                nAlpha = nAlpha >>> 24;
                
                //後は、アルファ値をfAlphalevelの比率で下げるだけ。
                if(fAlphalevel <= 0.0){
                	nAlpha = 0;
                }else if(fAlphalevel >= 1.0){
                	//なにもしない
                }else{
                	nAlpha = (int)(nAlpha * fAlphalevel);
                	if(nAlpha < 0){
                		nAlpha = 0;
                	}
                }

                nAlpha = nAlpha << 24;
                
                int nGraph = nBmpPixels[y*nBmpWidth+x];
                // Shifting left then unsigned right clears the alpha byte and keeps the RGB bits.
                // The two parts share no bits, so the XOR below acts as an OR. For example,
                // 0xFF336699 at level 0.5 becomes 0x7F336699.
                nGraph = (nGraph << 8) >>> 8;
                
                nBmpPixels[y*nBmpWidth+x] = nAlpha ^ nGraph;
            }
        }
        // 変更後のピクセルを配列に取り込む
        oBitmap.setPixels(nBmpPixels,0,nBmpWidth,0,0,nBmpWidth,nBmpHeight);
        return oBitmap;
	}
}
