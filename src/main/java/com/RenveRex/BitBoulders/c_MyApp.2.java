package com.RenveRex.BitBoulders;

/**
 * Game application object. It also receives HTTP request completion callbacks through
 * c_IOnHttpRequestComplete.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	boolean[] m_Badge = new boolean[256];
	int[] m_but = new int[20];
	int[] m_Set = new int[25];
	int[] m_High = new int[7800];
	int m_sprtup = 0;
	int m_a = 0;
	/**
	 * t_fn 1 switches to iCade input and t_fn 0 switches back. Any other value does nothing.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Drain any characters already waiting in the keyboard buffer
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			// Clears button entries 0 to 18 only. Entry 19 is left as it is.
			for(int t_fr=0;t_fr<=18;t_fr=t_fr+1){
				m_but[t_fr]=0;
			}
		}
		return 0;
	}
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		// Save string layout: 25 settings, their checksum, 8 badge words, their checksum, then 525
		// high-score groups. Every field, including the last, is followed by "|".
		for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
			t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
			// Each setting is weighted by its index, so index 0 never affects the checksum. Values
			// 1,2,3 at indices 0..2 give 0+2+6=8.
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// Packs the 256 badge flags into 8 words of 32 bits. Flag fw*32+fb becomes bit fb of word
		// fw. Bit 31 can make a word negative, and the checksum wraps on overflow.
		for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
			int t_fv=0;
			for(int t_fb=0;t_fb<=31;t_fb=t_fb+1){
				t_fv+=((m_Badge[t_fw*32+t_fb])?1:0)<<t_fb;
			}
			t_out=t_out+String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		// Each group writes six values and then its own checksum, seven fields in total. The
		// checksum is reset after each group, so groups do not depend on one another.
		for(int t_fg=0;t_fg<=524;t_fg=t_fg+1){
			for(int t_fh=0;t_fh<=2;t_fh=t_fh+1){
				t_buf.p_Push7(String.valueOf(m_High[t_fg*3+t_fh]));
				t_buf.p_Push7("|");
				// In group 0, the first values are weighted 4, 5 and 6, and the second values are
				// weighted 3, 4 and 5. The second weight grows with the group number.
				t_sum+=m_High[t_fg*3+t_fh]*(t_fh+4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg*3+t_fh+1560]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*3+t_fh+1560]*(t_fg+t_fh+3);
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			t_sum=0;
		}
		// All score fields are collected in the stack and joined once, then appended after the
		// settings and badges.
		String t_result=t_buf.p_Join("");
		t_out=t_out+t_result;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		// iCade is turned off before saving. Modes 10 and above come back paused, with PausedIn
		// set to half the screen height.
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((float)bb_.g_jscrh/2.0f);
		}
		// Lowers the update rate while suspended. OnResume sets it back to 60.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((float)bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_BankLoad(){
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return 0.0f;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return 0.0f;
	}
	/**
	 * Returns 1 while any binding for action t_fn is down. Some iCade and Ouya paths return the
	 * m_but entry itself. A controller of -1 reads the keyboard and m_but only. Below -1, or for
	 * an unknown t_fn, it returns 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_8=t_fn;
				if(t_8==0){
					// Uses the arrow keys or W/A/S/D, the D-pad, or the stick. The stick counts
					// only past 0.4 and only when t_fAllowStick is 1, because && binds tighter
					// than ||.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
						return 1;
					}
				}else if(t_8==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
						return 1;
					}
				}else if(t_8==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
						return 1;
					}
				}else if(t_8==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
						return 1;
					}
				}else if(t_8==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
						return 1;
					}
				}else if(t_8==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
						return 1;
					}
				}else if(t_8==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
						return 1;
					}
				}else if(t_8==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
						return 1;
					}
				}else if(t_8==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
						return 1;
					}
				}else if(t_8==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
						return 1;
					}
				}else if(t_8==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
							return 1;
						}
					}
				}else if(t_8==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
							return 1;
						}
					}
				}
			}
			// In iCade mode no letter keys are read for movement or fire, only arrows, space,
			// enter, ctrl and shift.
			if(bb_.g_iCadeControls==1){
				int t_9=t_fn;
				if(t_9==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						return 1;
					}
				}else if(t_9==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
						return 1;
					}
				}else if(t_9==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
						return 1;
					}
				}else if(t_9==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
						return 1;
					}
				}else if(t_9==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
						return 1;
					}
				}else if(t_9==11){
					if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
						return 1;
					}
				}else if(t_9==12){
					if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
						return 1;
					}
				}else if(t_9==13){
					if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
						return 1;
					}
				}else if(t_9==14){
					if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
						return 1;
					}
				}else if(t_9==15){
					if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
						return 1;
					}
				}else if(t_9==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						return 1;
					}
				}
			}
		}
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_10=t_fn;
				if(t_10==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						return 1;
					}
				}else if(t_10==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
						return 1;
					}
				}else if(t_10==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
						return 1;
					}
				}else if(t_10==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
						return 1;
					}
				}else if(t_10==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						return 1;
					}
				}else if(t_10==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						return 1;
					}
				}else if(t_10==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						return 1;
					}
				}else if(t_10==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
						return 1;
					}
				}else if(t_10==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
						return 1;
					}
				}else if(t_10==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
						return 1;
					}
				}else if(t_10==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}
					}else if(bb_.g_isOuya==1){
						return m_but[19];
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_11=t_fn;
				if(t_11==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						return 1;
					}
				}else if(t_11==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
						return 1;
					}
				}else if(t_11==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
						return 1;
					}
				}else if(t_11==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
						return 1;
					}
				}else if(t_11==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						return 1;
					}
				}else if(t_11==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						return 1;
					}
				}else if(t_11==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						return 1;
					}
				}else if(t_11==13){
					return m_but[13];
				}else if(t_11==14){
					return m_but[14];
				}else if(t_11==15){
					return m_but[15];
				}else if(t_11==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						return 1;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Adds up the results for controllers 0 to 3, so the total is a count rather than a flag. An
	 * on-screen button held with no pad pressed gives 4, because every call checks m_but.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	float m_J_ClipA;
	float m_J_ClipB;
	float m_J_ClipC;
	float m_J_ClipD;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * A red value of -3717 or below keeps the previous clear colour. The clip is always reset to
	 * the full screen and the draw state to defaults.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=(float)bb_.g_jscrw;
		m_J_ClipD=(float)bb_.g_jscrh;
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	float m_bgraim;
	float m_bggaim;
	float m_bgbaim;
	float m_bgr;
	float m_bgg;
	float m_bgb;
	/**
	 * A channel of -123 or below keeps its current target. Each call moves the colour 1/8 of the
	 * remaining distance: from 0 toward 255 it goes 31.9, then 59.8.
	 */
	public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
		if(t_fr>-123){
			m_bgraim=(float)t_fr;
		}
		if(t_fg>-123){
			m_bggaim=(float)t_fg;
		}
		if(t_fb>-123){
			m_bgbaim=(float)t_fb;
		}
		m_bgr-=(m_bgr-m_bgraim)/8.0f;
		m_bgg-=(m_bgg-m_bggaim)/8.0f;
		m_bgb-=(m_bgb-m_bgbaim)/8.0f;
		// An alpha of -123 means fully opaque. Other values are clamped to 0..1.
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<0.0f){
			t_fa=0.0f;
		}
		if(t_fa>1.0f){
			t_fa=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa);
		return 0;
	}
	/**
	 * A t_fy of -3717 or below gives a uniform scale of t_fx on both axes.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}
}
