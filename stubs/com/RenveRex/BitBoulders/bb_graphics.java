package com.RenveRex.BitBoulders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

// Stands in for Monkey X's runtime (mojo.graphics) over android.graphics.Canvas. The host sets
// g__canvas to the frame while OnRender runs; images come from the assets' monkey/ folder.
class bb_graphics{
	static Canvas g__canvas;
	static int g__color=Color.WHITE;
	static float g__alpha=1.0f;
	/**
	 * t_frameCount is ignored in this stub: frames are counted from the bitmap's width when drawn,
	 * whereas mojo cuts the given number of frames at load.
	 */
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		Bitmap t_bitmap;
		try(InputStream t_in=bb_app.g__activity.getAssets().open("monkey/"+t_path)){
			t_bitmap=BitmapFactory.decodeStream(t_in);
		}catch(IOException t_e){
			return null;
		}
		if(t_bitmap==null){
			return null;
		}
		return new c_Image().m_Image_new(t_bitmap,t_frameWidth,t_frameHeight,t_flags);
	}
	public static c_Image g_CreateImage(int t_width,int t_height,int t_frameCount,int t_flags){
		Bitmap t_bitmap=Bitmap.createBitmap(t_width*t_frameCount,t_height,Bitmap.Config.ARGB_8888);
		return new c_Image().m_Image_new(t_bitmap,t_width,t_height,t_flags);
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g__color=Color.rgb((int)t_r,(int)t_g,(int)t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g__alpha=t_alpha;
		return 0;
	}
	static Paint g__Paint(){
		Paint t_paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		t_paint.setColor(g__color);
		t_paint.setAlpha((int)(Math.max(0.0f,Math.min(1.0f,g__alpha))*255.0f));
		return t_paint;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		// With no canvas, as outside OnRender, this stub skips the drawing without a word, while
		// mojo's debug build stops with an error.
		if(g__canvas!=null){
			g__canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g__Paint());
		}
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		if(g__canvas!=null){
			g__canvas.drawOval(new RectF(t_x-t_xr,t_y-t_yr,t_x+t_xr,t_y+t_yr),g__Paint());
		}
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		if(g__canvas!=null){
			g__canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g__Paint());
		}
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		if(g__canvas==null){
			return 0;
		}
		int t_columns=Math.max(1,t_image.m_bitmap.getWidth()/t_image.m_width);
		int t_sx=t_frame%t_columns*t_image.m_width;
		int t_sy=t_frame/t_columns*t_image.m_height;
		Paint t_paint=g__Paint();
		t_paint.setColorFilter(new PorterDuffColorFilter(g__color|0xff000000,PorterDuff.Mode.MULTIPLY));
		g__canvas.save();
		g__canvas.translate(t_x,t_y);
		g__canvas.rotate(-t_rotation);
		g__canvas.scale(t_scaleX,t_scaleY);
		g__canvas.drawBitmap(t_image.m_bitmap,new Rect(t_sx,t_sy,t_sx+t_image.m_width,t_sy+t_image.m_height),new RectF(-t_image.m_tx,-t_image.m_ty,t_image.m_width-t_image.m_tx,t_image.m_height-t_image.m_ty),t_paint);
		g__canvas.restore();
		return 0;
	}
}
