package com.RenveRex.BitBoulders;

import android.graphics.Bitmap;

// Stands in for Monkey X's runtime (mojo.graphics): an image is a bitmap cut into frames of one
// size, drawn about its handle.
class c_Image{
	Bitmap m_bitmap;
	int m_width;
	int m_height;
	float m_tx;
	float m_ty;
	public final c_Image m_Image_new(Bitmap t_bitmap,int t_width,int t_height,int t_flags){
		m_bitmap=t_bitmap;
		m_width=t_width;
		m_height=t_height;
		if((t_flags&1)!=0){
			m_tx=t_width/2.0f;
			m_ty=t_height/2.0f;
		}
		return this;
	}
}
