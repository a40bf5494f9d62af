package com.RenveRex.BitBoulders;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Loader=0;
	int m_Paused=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_Orientation=0;
	int m_a=0;
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	int m_x=0;
	int m_y=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_s=0;
	float m_CogSpin=0.0f;
	int m_b=0;
	int m_w=0;
	int m_o=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;
	int m_ToTileNum=0;
	
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,(float)bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,(float)bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect((float)bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect((float)bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect((float)bb_.g_jscrw-16.0f,(float)bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect((float)bb_.g_jscrw-8.0f,(float)bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		// These are set every frame the panel shows, so the screen behind it takes no key or mouse
		// input.
		m_kdis=1;
		m_mdis=1;
		// Until the slide-in counter reaches 30, both option locks stay set, so no row reacts
		// while the panel is still moving.
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// At m_OptionsIn 30 the offset is 0. Each step short of 30 pushes the panel 24 px down, so
		// 20 gives 240 px.
		p_Rect(50.0f,(float)(0+((30-m_OptionsIn)*2*12)),(float)bb_.g_jscrw-100.0f,(float)bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin=m_CogSpin+0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		//' Back
		m_x=100-((30-m_OptionsIn)*2*6);
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f,0);
		//Overscan
		if(bb_.g_isOuya==1){
			m_y=92-((30-m_OptionsIn)*2*6);
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)bb_.g_jscrw*0.6f,(float)(m_y),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect((float)bb_.g_jscrw*0.6f-128.0f,(float)(m_y-(5)),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// Set[14] is kept in 1..96, and 96 × 2.67 ≈ 256, the bar's width, so the marker
			// travels the whole bar.
			p_Rect((float)bb_.g_jscrw*0.6f-132.0f+(float)m_Set[14]*2.67f,(float)(m_y-(8)),8.0f,16.0f);
			if(p_MouseIn_Centered((float)bb_.g_jscrw*0.6f,(float)(m_y-(8)),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if((float)bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if((float)bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]-16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]+16;
				m_Okdis=1;
			}
			// The clamp runs after the ±16 steps, so 1 − 16 goes back to 1 and 96 + 16 goes back
			// to 96.
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)m_Set[14];
		}
		//' Sound
		m_o=1;
		m_x=100;
		m_y=130+((30-m_OptionsIn)*2*12);
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch((float)(m_x-(16)),(float)(m_y-(2)),(float)bb_.g_jscrw-(float)((m_x-(16))*2),24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
			m_a=1;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f,0);
			}
			if(m_Set[5]<0 || m_Set[5]>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusicStream==1){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f,0);
			}
			if(m_Set[5]==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f,0);
			}
			if(m_Set[5]==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f,0);
			}
			if(m_Set[5]<0 || m_Set[5]>3){
				m_Set[5]=0;
			}
		}
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusicStream==1){
				// With a music stream the value cycles 0 Off, 1 SFX + Music, 2 SFX, 3 Music, then
				// back to 0. Music restarts only when the game mode is above 9.
				m_Set[5]=(m_Set[5]+1)%4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
				if((m_Set[5]==1 || m_Set[5]==3) && m_GameMode>9){
					p_PlayTune("-1",1);
				}
			}
			if(bb_.g_HasMusicStream==0){
				// Without a music stream the value only toggles between 0 and 1.
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		//InputType
		if(bb_.g_isOuya==0){
			m_o=m_o+1;
			m_x=100;
			m_y=m_y+(40);
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-(16)),(float)(m_y-(2)),(float)bb_.g_jscrw-(float)((m_x-(16))*2),24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0){
				p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f,0);
			}
			if(bb_.g_iCadeControls==1){
				p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f,0);
			}
			if(m_a!=0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// All 20 button states are cleared, so none stays pressed across the input-mode
				// switch.
				for(int t_fn=0;t_fn<=19;t_fn=t_fn+1){
					m_but[t_fn]=0;
				}
			}
		}
		//Quit
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o=m_o+1;
			m_x=(int)((float)bb_.g_jscrw-264.0f);
			m_y=m_y+(40);
			if(m_Orientation==0){
				m_y=m_y+40;
			}
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-(16)),(float)(m_y-(2)),180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_std_lang.error("");
			}
		}
		// These keys close the panel and save only while Back, row 0, is selected.
		if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
			m_Okdis=1;
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
			m_OptionsSelect=m_OptionsSelect-1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// m_o now holds the last row's index, so the selection runs from 0 (Back) to m_o.
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect=m_OptionsSelect+1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// The mouse lock lifts only when m_mdAll is 0, which keeps the same one-action-per-press
		// rule for touches.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		// The key lock lifts only once none of these keys is held, so a held key acts once per
		// press rather than every frame.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	
	public final int p_LoadSFX(int t_fs){
		//call this inside the loader steps
		m_sfx[t_fs]=null;
		// The number is padded to three digits, so 7 gives sfx/007.wav and 42 gives sfx/042.wav.
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		// Each slot takes three ints (width, height, then 1), so slot n starts at index 3n.
		m_imgd[t_fi*3]=t_width;
		m_imgd[(t_fi)*3+1]=t_height;
		m_imgd[(t_fi)*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	
	public final int p_Loader(){
		//pick image detail from the device size
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		//load one step per call
		int t_step=m_J_Loader;
		// Any step not listed, including 0, resets the loader and loads the bank. m_J_Loader then
		// stays 0, since it advances only while above 0.
		if(t_step==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
		}else if(t_step==2){
			p_LoadImg(95,"common/Buttons",64,64,16,1);
			p_LoadSFX(1);
		}else if(t_step==3){
			p_LoadImg(94,"common/dpad",32,32,16,1);
			p_LoadSFX(98);
		}else if(t_step==4){
			p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
			// The flag is never cleared here, so the jingle plays on the first load only. Sound 96
			// is loaded in step 1.
			if(m_FirstLoad_Jingle==0){
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_FirstLoad_Jingle=1;
			}
		}else if(t_step==5){
			p_LoadFont(90,"fonts/shadow_editundo",7,10);
			p_LoadSFX(99);
		}else if(t_step==6){
			p_LoadImg(99,"menu",256,256,4,1);
			p_LoadImg(98,"logo",256,128,1,1);
			p_LoadSFX(95);
		}else if(t_step==7){
			p_LoadImg(80,"BadgesA",64,64,64,1);
			p_LoadImg(96,"parts",8,8,256,1);
		}else if(t_step==8){
			p_LoadImg(85,"common/circle",256,256,4,1);
			p_LoadImg(86,"common/light",32,32,4,1);
		}else if(t_step==9){
			p_LoadImg(1,"gfx",36,36,49,1);
		}else if(t_step==10){
			p_LoadImg(2,"plr",36,36,49,1);
		}else if(t_step==11){
			p_LoadSFX(1);
			p_LoadSFX(2);
		}else if(t_step==12){
			p_LoadSFX(3);
			p_LoadSFX(4);
		}else if(t_step==13){
			p_LoadSFX(5);
			p_LoadSFX(6);
		}else if(t_step==14){
			p_LoadSFX(10);
		}else if(t_step==15){
			p_LoadSFX(11);
		}else if(t_step==16){
			p_LoadImg(5,"lbits",36,36,49,1);
		}else{
			m_J_Loader=0;
			p_BankLoad();
		}
		if(m_J_Loader>0){
			m_J_Loader=m_J_Loader+1;
		}
		p_WaitStart(1);
		return 0;
	}
	
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// Only touch 0 is tested, with strict edges, against half the stored size scaled by detail
		// and screen scale. Width 64, RetinaD 0.5 and scale 1 give ±16 px around t_fx. It also
		// needs m_mdAll above 0.
		return ((m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[(t_fi)*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<m_imgd[(t_fi)*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0) ? 1 : 0);
	}
	
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		while(m_b<=12){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				//slide in, then slide back out near the end
				m_x=-m_w+m_BadgeTick[m_b]*16;
				// From tick 231 the box slides back out and reaches −160 at tick 240. Past 240 the
				// slot is freed.
				if(m_BadgeTick[m_b]>240-(m_w/16)){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				// Slots stack upward from the bottom, 34 px apart, with 13 slots at most.
				p_Rect((float)(m_x),(float)(bb_.g_jscrh-(m_b+1)*34),160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),4.0f+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),bb_.g_jscrh-(m_b+1)*34+16.0f,(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b=m_b+1;
		}
		return 0;
	}
}
