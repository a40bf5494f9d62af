package com.RenveRex.BitBoulders;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
		int m_MenuSelect=0;
		float m_MenuScrollAim=0.0f;
		int m_GameMode=0;
		int m_GameType=0;
		int m_n=0;
		int[] m_High=new int[7800];
		int m_a=0;
		int m_e=0;
		int m_J_MusicPlaying=0;
		int m_mx=0;
		int m_my=0;
		int m_mdAll=0;
		int m_mdis=0;
		int m_kdis=0;
		float m_J_R=0.0f;
		float m_J_G=0.0f;
		float m_J_B=0.0f;
		int m_x=0;
		int m_y=0;
		int m_g=0;
		int m_mcx=0;
		int m_mcy=0;
		int m_u=0;
		float[] m_plr=new float[512];
		int m_Score=0;
		int m_wr=0;
		float m_scrx=0.0f;
		float m_scry=0.0f;
		float m_ControlX=0.0f;
		float m_ControlY=0.0f;
		float m_ControlY2=0.0f;
		float m_ControlX2=0.0f;
		float[] m_grid=new float[5000000];
		int m_MostParticles=250;
		float[] m_Part=new float[5100];
		int[] m_mat=new int[50];
		int m_b=0;
		
		
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	public final int p_LoadMenu(){
		// Each game type keeps a top-three score table, so type 2 uses slots 3 to 5.
		m_g=(m_GameType-1)*3;
		m_u=-1;
		m_n=0;
		// Find the first slot the new score beats; m_u stays -1 if it beats none.
		do{
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n+=1;
		}while(!(m_n>2));
		// Shift the lower entries down one place before inserting, so the last one drops off.
		// Example: the score goes into slot 1, so slot 2 takes slot 1's old value.
		if(m_u>-1){
			m_n=2;
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+m_n-1];
				m_n-=1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		// Slots from 1560 on form a second per-type table: the first entry keeps the best plr[55],
		// the next the latest plr[56].
		m_g+=1560;
		if(m_plr[55]>m_High[m_g]){
			m_High[m_g]=(int)(m_plr[55]);
		}
		m_High[m_g+1]=(int)(m_plr[56]);
		// When the latest value equals plr[55], the menu moves on one entry; each entry is 32
		// pixels tall.
		if(m_plr[55]==m_plr[56]){
			m_MenuSelect+=1;
		}
		m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
		p_Save();
		return 0;
	}
	public final int p_OuyaQuit(){
		p_CLS2D(220.0f,220.0f,200.0f,-1.0f);
		p_SetCol(0.0f,0.0f,128.0f,-3717.0f);
		p_Rect(32.0f,32.0f,bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f);
		p_SetCol(255.0f,0.0f,0.0f,0.4f);
		p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,3.0f,3.0f);
		p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,2.0f,2.0f);
		p_Oval(bb_.g_jscrw-49.0f,bb_.g_jscrh-17.0f,1.0f,1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=64;
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"Unexpected Quit",0.0f,1.0f,0);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"The player is trying to quit",0.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"without using the lovely",0.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"quit button on the Menu.",0.0f,1.0f,0);
		m_y+=28;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"What should I do?",0.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"Hit \u00acK to Quit",0.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"or \u00acJ to Ignore",0.0f,1.0f,0);
		m_y+=20;
		// Input is ignored while a press is still held.
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	public final int p_WaitStart(int t_fn){
		p_DoBG(0,0,0,-123.0f);
		// The rings use the smaller screen side so they stay on screen.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=3;
		if(t_fn==1){
			m_n=0;
			do{
				p_SetCol(0.0f,125.0f,255.0f,(float)(m_n)/10.0f);
				// Eleven dots trail 4 degrees apart with rising alpha; the other rings sit 120 and
				// 240 degrees behind.
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((double)(((float)(m_wr+(m_n*4))*bb_std_lang.D2R))))*(float)(m_u)*0.45f,bb_.g_jscrh*0.5f-(float)(Math.cos((double)(((float)(m_wr+(m_n*4))*bb_std_lang.D2R))))*(float)(m_u)*0.45f,16.0f,16.0f);
				m_n+=1;
			}while(!(m_n>10));
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		p_ResetDraw();
		if(t_fn==1){
			m_n=0;
			do{
				p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((double)(((float)(m_wr+120+(m_n*4))*bb_std_lang.D2R))))*(float)(m_u)*0.4f,bb_.g_jscrh*0.5f-(float)(Math.cos((double)(((float)(m_wr+120+(m_n*4))*bb_std_lang.D2R))))*(float)(m_u)*0.4f,12.0f,12.0f);
				m_n+=1;
			}while(!(m_n>10));
			m_n=0;
			do{
				p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((double)(((float)(m_wr+240+(m_n*4))*bb_std_lang.D2R))))*(float)(m_u)*0.35f,bb_.g_jscrh*0.5f-(float)(Math.cos((double)(((float)(m_wr+240+(m_n*4))*bb_std_lang.D2R))))*(float)(m_u)*0.35f,8.0f,8.0f);
				m_n+=1;
			}while(!(m_n>10));
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(1.0f,-3717.0f);
		p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-32.0f,"Loading...",1.0f,1.0f,0);
		// Only call 0 does the real reload; call 1 just draws the spinner.
		if(t_fn==0){
			m_mdis=1;
			m_GameMode=1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				// The touch anchor is set on the first pressed frame. An offset of 72 pixels gives
				// full deflection, and under 0.1 counts as zero.
				m_ControlX=(float)(m_mx-m_mcx)/72.0f;
				m_ControlY=(float)(m_my-m_mcy)/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				// Beyond 64 pixels the anchor follows the finger by 4 pixels a frame.
				if(m_mx<m_mcx-64){
					m_mcx-=4;
				}
				if(m_mx>m_mcx+64){
					m_mcx+=4;
				}
				if(m_my<m_mcy-64){
					m_mcy-=4;
				}
				if(m_my>m_mcy+64){
					m_mcy+=4;
				}
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		// Later inputs override earlier ones: keys beat the stick, and the stick beats touch.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		if(p_PlayKey(0,0,0)!=0){
			// Held keys ramp up by 0.15 a frame, and released keys fall back by 0.2 toward 0.
			m_ControlY2-=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			m_ControlY2-=0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(3,0,0)!=0){
			m_ControlX2-=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			m_ControlX2-=0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		p_ResetDraw();
		return 0;
	}
	public final int p_FreeParticle(){
		int t_fc=-1;
		// The slot scan is inclusive, so 251 slots of 10 floats are used. It returns the highest
		// free slot's offset, or -1 when all are busy.
		for(int t_fn=0;t_fn<=m_MostParticles;t_fn++){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	public final int p_Rand(float t_fa,float t_fb){
		// Adding 0.99 before flooring lets the upper bound itself come up. Example: p_Rand(1,2)
		// draws from 1 to 2.99 and yields 1 or 2.
		return (int)((float)(Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb))));
	}
	/**
	 * A full pool drops the particle without notice. Fields: type (0 = free), x, y, x speed, y
	 * speed, angle, spin, life, ink, frame or value.
	 */
	public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_fType);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=t_fgx;
			m_Part[t_ff+4]=t_fgy;
			m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
			m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
			// Life doubles as alpha and falls by 0.01 a frame, so life 0 stored as 1 lasts about
			// 100 frames.
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		// -3717 is the "choose randomly" marker for direction and power.
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			// Direction 0 points up, because y uses minus cosine.
			m_Part[t_ff+3]=(float)(Math.sin((double)((t_fdirection*bb_std_lang.D2R))))*t_fpower;
			m_Part[t_ff+4]=-(float)(Math.cos((double)((t_fdirection*bb_std_lang.D2R))))*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			if(t_ftype==3){
				// Type 3 stores a floor height near its start y in the angle field and does not
				// spin; it bounces when it falls below that floor.
				m_Part[t_ff+5]=m_Part[t_ff+2]+bb_random.g_Rnd2(-16.0f,16.0f);
				m_Part[t_ff+6]=0.0f;
			}
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
		}
		return 0;
	}
	public final int p_Smash(int t_fx,int t_fy,int t_fink){
		// Screen coordinates become world coordinates by adding the scroll.
		int t_ifx=(int)((float)(t_fx)+m_scrx);
		int t_ify=(int)((float)(t_fy)+m_scry);
		m_e=0;
		do{
			p_ThrowParticle((float)(t_ifx),(float)(t_ify),1,t_fink,(float)(p_Rand(0.0f,360.0f)),(float)(p_Rand(1.0f,2.0f)));
			m_e+=1;
		}while(!(m_e>15));
		return 0;
	}
	public final int p_isSolid(int t_fn,int t_fplr){
		int t_fo=0;
		if(t_fn==1 || t_fn==7 || t_fn==8 || t_fn==9 || t_fn==10){
			t_fo=1;
		}
		return t_fo;
	}
	public final int p_GetMatrix(int t_fx,int t_fy,int t_fplr){
		int t_fn;
		t_fn=0;
		do{
			// Every cell defaults to solid type 1, so neighbours outside columns and rows 1 to 98
			// act as walls.
			m_mat[t_fn]=1;
			m_mat[t_fn+10]=1;
			t_fn+=1;
		}while(!(t_fn>9));
		t_fn=1;
		m_a=-1;
		do{
			m_b=-1;
			do{
				int t_ux=t_fx+m_b;
				int t_uy=t_fy+m_a;
				if(t_ux>0 && t_uy>0 && t_ux<99 && t_uy<99){
					// Entries 1 to 9 hold the 3x3 neighbourhood, row by row from the top left;
					// entries 11 to 19 hold whether each is solid. The grid is 100 by 100 cells of
					// 10 floats each.
					m_mat[t_fn]=(int)(m_grid[(t_uy*100+t_ux)*10+0]);
					m_mat[t_fn+10]=p_isSolid(m_mat[t_fn],t_fplr);
				}
				t_fn+=1;
				m_b+=1;
			}while(!(m_b>1));
			m_a+=1;
		}while(!(m_a>1));
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	public final int p_DoParticles(float t_fz){
		p_ResetDraw();
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart++){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.98f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID2+7]);
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(t_fz,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[t_ID2+8]),1.0f);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==16.0f){
					p_Ink((int)(m_Part[t_ID2+8]),1.0f);
					p_Rect((float)(Math.floor((m_Part[t_ID2+1]-m_scrx)/16.0f))*16.0f,(float)(Math.floor((m_Part[t_ID2+2]-m_scry)/16.0f))*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f,0);
				}
				// Type 16 loses 0.013 a frame, while type 4 loses only 0.003.
				if(m_Part[t_ID2]!=4.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				}
				if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.003f;
				}
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
}
