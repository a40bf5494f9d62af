package com.RenveRex.BitBoulders;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	// queues one sprite; each queued entry takes 15 floats of m_sprt
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// The limit is 37500 minus 15, so a whole entry always fits. When the buffer is full,
		// later draws are dropped without notice. Slots 8, 9 and 14 are not written and keep
		// whatever they held before.
		if(m_sprtup<37485){
			m_sprt[m_sprtup+0]=(float)(t_fi);
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	int m_KeyPadMouse;
	int[] m_imgd=new int[300];
	int m_J_Font;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup;
	float[] m_sprt=new float[37500];
	/**
	 * Pads t_fn on the left with t_ftxt and keeps the last t_fd characters. For example, (7,3,"0")
	 * builds "00007" and returns "007". Longer numbers lose their leading digits: (1234,3,"0")
	 * returns "234".
	 */
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
		String t_fout=t_ftxt;
		for(int t_fm=1;t_fm<=t_fd;t_fm=t_fm+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	public final int p_SetRot(float t_fr){
		// The stored rotation is the negated angle. Every sin/cos in p_Text works with that sign.
		m_J_Rot=-t_fr;
		return 0;
	}
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			// The -3717 in the image slot marks a filled rectangle. The scale slots carry its
			// width and height.
			m_sprt[m_sprtup+0]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		// -3717 leaves the alpha unchanged
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// The bounds are strict, so a touch exactly on an edge counts as outside. Any one of
			// the 10 active touch slots is enough.
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx && (float)(m_ty[t_fn])>t_fy && (float)(m_tx[t_fn])<t_fx+t_fw && (float)(m_ty[t_fn])<t_fy+t_fh){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if((m_Set[5]==1 || m_Set[5]==2) && m_sfx[t_fs]!=null){
			// Cycles round-robin through channels 0..23. The newest sound replaces whatever is
			// still playing on the reused slot.
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			// Rate, volume and pan are applied after PlaySound on the same channel.
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx-t_fw*0.5f && (float)(m_ty[t_fn])>t_fy-t_fh*0.5f && (float)(m_tx[t_fn])<t_fw*0.5f+t_fx && (float)(m_ty[t_fn])<t_fh*0.5f+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
		String t_fstr=" "+t_ftxt;
		int t_fl=0;
		int t_fwt=0;
		int t_fn=0;
		int t_fv=0;
		float t_fw=0.0f;
		// measure the total width for alignment
		for(t_fn=0;t_fn<=t_fstr.length()-2;t_fn=t_fn+1){
			t_fv=(int)(t_fstr.charAt(t_fn))-32;
			t_fw=0.0f;
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=2.0f;
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			t_fwt=(int)((float)(t_fwt)+((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
		}
		float t_fcyo=t_fcy-1.0f;
		// With zero rotation this is fx - width*t_fc/2. So t_fc 0 left-aligns at fx, 1 centres and
		// 2 right-aligns.
		float t_fax=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
		float t_fay=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
		float t_fpx=t_fax+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcyo/2.0f);
		float t_fpy=t_fay-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcyo/2.0f);
		float t_fsx=t_fpx;
		float t_fsy=t_fpy;
		for(t_fn=0;t_fn<=t_fstr.length()-1;t_fn=t_fn+1){
			t_fv=(int)(t_fstr.charAt(t_fn))-32;
			t_fw=0.0f;
			// escape code: the next character picks a button glyph
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=4.0f;
				// The key is taken raw, without the -32 offset.
				t_fv=(int)(t_fstr.charAt(t_fn));
				int t_fkey=t_fv;
				if(t_fkey==74){
					t_fv=96;
					// Blinks to an alternate glyph for 200 ms of every 500 ms when m_KeyPadMouse
					// is 1.
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if(t_fkey==75){
					t_fv=97;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if(t_fkey==76){
					t_fv=98;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if(t_fkey==73){
					t_fv=99;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if(t_fkey==85){
					t_fv=100;
					t_fw=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=110;
					}
				}else if(t_fkey==79){
					t_fv=101;
					t_fw=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=110;
					}
				}else if(t_fkey==81){
					t_fv=102;
				}else if(t_fkey==69){
					t_fv=103;
				}else if(t_fkey==70){
					t_fv=104;
				}else if(t_fkey==87){
					t_fv=105;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}else if(t_fkey==83){
					t_fv=106;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}else if(t_fkey==65){
					t_fv=107;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}else if(t_fkey==68){
					t_fv=108;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}
				if(m_KeyPadMouse==0){
					t_fv=t_fv+16;
				}
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			// a literal "\n" starts a new line
			if(t_fstr.charAt(t_fn)=='\\' && t_fstr.charAt(t_fn+1)=='n'){
				t_fn=t_fn+1;
				// -32 blocks both drawing and advancing for the backslash pair.
				t_fv=-32;
				t_fl=t_fl+1;
				// The prepended space advances one width but is never drawn. Each new line adds
				// that same width so it lines up with the first.
				t_fpx=t_fsx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw)*m_J_Scale_Y*(float)(t_fl))+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
				t_fpy=t_fsy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw)*m_J_Scale_Y*(float)(t_fl));
			}
			// Only glyphs 1..127 are drawn. The space, with t_fv 0, still advances.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font+t_plusfont,t_fpx,t_fpy,(float)(t_fv));
			}
			if(t_fv>-32){
				t_fpx=t_fpx+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
				t_fpy=t_fpy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
			}
		}
		return 0;
	}
	public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		float t_fhw=t_fw/2.0f;
		float t_fhh=t_fh/2.0f;
		// The radius is half the box diagonal. For example, w=6 and h=8 give radius 5. The edge is
		// inclusive.
		float t_fda=t_fhw*t_fhw+t_fhh*t_fhh;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && ((float)(m_tx[t_fn])-t_fx)*((float)(m_tx[t_fn])-t_fx)+((float)(m_ty[t_fn])-t_fy)*((float)(m_ty[t_fn])-t_fy)<=t_fda){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_Ink(int t_fn,float t_fd){
		int t_fsel=t_fn;
		float t_fr=0.0f;
		float t_fg=0.0f;
		float t_fb=0.0f;
		if(t_fsel==1){
			t_fr=1.0f;
			t_fg=0.1f;
			t_fb=0.1f;
		}else if(t_fsel==2){
			t_fr=1.0f;
			t_fg=0.5f;
			t_fb=0.1f;
		}else if(t_fsel==3){
			t_fr=1.0f;
			t_fg=1.0f;
			t_fb=0.1f;
		}else if(t_fsel==4){
			t_fr=0.1f;
			t_fg=1.0f;
			t_fb=0.1f;
		}else if(t_fsel==5){
			t_fr=0.1f;
			t_fg=1.0f;
			t_fb=1.0f;
		}else if(t_fsel==6){
			t_fr=0.1f;
			t_fg=0.1f;
			t_fb=1.0f;
		}else if(t_fsel==7){
			t_fr=0.5f;
			t_fg=0.1f;
			t_fb=1.0f;
		}else if(t_fsel==8){
			t_fr=1.0f;
			t_fg=0.1f;
			t_fb=0.5f;
		}else if(t_fsel==9){
			t_fr=1.0f;
			t_fg=1.0f;
			t_fb=1.0f;
		}else{
			t_fr=0.3f;
			t_fg=0.3f;
			t_fb=0.3f;
		}
		// Palette colours 1..9 are scaled by t_fd into 0..255. Any other index gives grey. For
		// example, index 2 with t_fd 0.5 gives 127.5, 63.75 and 12.75. Alpha is left as it was.
		t_fr=t_fr*t_fd*255.0f;
		t_fg=t_fg*t_fd*255.0f;
		t_fb=t_fb*t_fd*255.0f;
		if(t_fr<0.0f){
			t_fr=0.0f;
		}
		if(t_fr>255.0f){
			t_fr=255.0f;
		}
		if(t_fg<0.0f){
			t_fg=0.0f;
		}
		if(t_fg>255.0f){
			t_fg=255.0f;
		}
		if(t_fb<0.0f){
			t_fb=0.0f;
		}
		if(t_fb>255.0f){
			t_fb=255.0f;
		}
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return 0;
	}
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			// -3716 marks an oval.
			m_sprt[m_sprtup+0]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	public final String p_BadgeID(int t_fn){
		int t_fsel=t_fn;
		if(t_fsel==0){
			// The format is "name|detail". p_BadgeDetail needs the bar to be present.
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "Odd Badge|This badge hasn't been defined!";
	}
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan;
}
