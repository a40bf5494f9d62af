package com.RenveRex.BitBoulders;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	
	// Expands run-length packed text: a letter gives the repeat count for the character after it
	public final String p_JuNKrunch(String t_ftxt) {
		String t_fout="";
		int t_fn=0;
		int t_ff=0;
		do{
			int t_fd=0,t_fc=0,t_fm=0;
			t_fc=(int)t_ftxt.charAt(t_fn);
			int t_fs=t_fc-64;
			String t_ftxt2="";
			if(t_fc>90){
				t_fs=t_fc-70;
			}
			if(t_fc<65 || t_fc>122){
				t_fd=1;
			}
			if(t_fd==0){
				t_fn+=1;
				t_ftxt2=String.valueOf((char)t_ftxt.charAt(t_fn));
				for(t_fm=1;t_fm<=t_fs;t_fm=t_fm+1){
					t_fout+=t_ftxt2;
				}
			}
			t_fn+=1;
			if(t_fn>=t_ftxt.length()){
				t_ff=1;
			}
		}while(!(t_ff==1));
		return t_fout;
	}
	public final int p_GetLevel(int t_flev) {
		// The seed mixes game type and level, so the random object values below depend on both.
		p_SeedRnd(m_GameType*3717+t_flev);
		// Each tileset covers four levels and the cycle repeats: levels 1-4 use gfxa, 5-8 use
		// gfxb, and 17 wraps back to gfxa.
		m_c=((t_flev-1)/4) % 4;
		switch(m_c){
			case 1:
				p_LoadImg(1,"gfxb",36,36,49,1);
				break;
			case 2:
				p_LoadImg(1,"gfxc",36,36,49,1);
				break;
			case 3:
				p_LoadImg(1,"gfxd",36,36,49,1);
				break;
			default:
				p_LoadImg(1,"gfxa",36,36,49,1);
				break;
		}	
		m_m=0;
		do{
			
			// Only each object's flag (stride 10) is cleared; the other fields are left as they
			// were.
			m_obj[m_m*10]=0;
			m_m+=1;
		}while(!(m_m>500));
		m_plr[80]=0;
		m_plr[57]=0;
		m_plr[55]=0;
		m_plr[56]=0;
		m_plr[99]=3;
		m_GridSize=33;
		m_plr[1]=m_GridSize/2;
		m_plr[2]=m_GridSize/2;
		String t_LevDat=p_JuNKrunch(bb_GetLevDatFunction.g_GetLevDat(t_flev));
		m_x=0;
		do{
			m_y=0;
			do{
				// Each cell takes 10 floats and each row 100 cells, so cell (2,1) starts at 1020.
				m_i=((m_y*100+m_x)*10);
				m_u=48;
				if(m_x>0 && m_y>0 && m_x<m_GridSize-1 && m_y<m_GridSize-1){
					// The level string holds 32 characters per row; the border ring never reads
					// it.
					m_u=(int)t_LevDat.charAt((m_y-1)*32+(m_x-1));
				}
				
				m_s=3;
				if(m_u==49){
					m_s=1;
				}
				if(m_u==50){
					m_s=2;
					m_plr[56]=m_plr[56]+1;
				}
				if(m_u==51){
					m_s=3;
				}
				if(m_u==52){
					m_s=4;
				}
				if(m_u==53){
					m_s=0;
					m_plr[57]=m_plr[57]+1;
					// Objects start at slot 1, so slot 0 stays free.
					m_f=(int)(m_plr[57]*10);
					
					m_obj[m_f]=1;
					m_obj[m_f+1]=m_x;
					m_obj[m_f+2]=m_y;
					m_obj[m_f+3]=0;
					m_obj[m_f+4]=0;
					m_obj[m_f+5]=0;
					m_obj[m_f+7]=0;
					m_obj[m_f+8]=p_Rand(0,5);
				}
				if(m_u==65){
					m_s=7;
				}
				if(m_u==66){
					m_s=8;
				}
				if(m_u==67){
					m_s=9;
				}
				if(m_u==68){
					m_s=10;
				}
				if(m_u==83){
					m_s=3;
					m_plr[1]=m_x;
					m_plr[2]=m_y;
				}
				m_grid[m_i]=m_s;
				// The border ring is forced to 1 whatever the data says.
				if(m_x==0 || m_y==0 || m_x==m_GridSize-1 || m_y==m_GridSize-1){
					m_grid[m_i]=1;
				}
				m_y+=1;
			}while(!(m_y>m_GridSize-1));
			m_x+=1;
		}while(!(m_x>m_GridSize-1));
		// The reseed by level alone makes the clearing radii below the same for every game type.
		p_SeedRnd(t_flev);
		m_n=0;
		do{
			// Only slots 0..10 clear space, and only type-3 cells are cleared. Cells within 2 of
			// the start cell are kept.
			if(m_obj[m_n*10]==1){
				m_f=p_Rand(1,3);
				m_x=(int)(m_obj[m_n*10+1]-m_f);
				do{
					m_y=(int)(m_obj[m_n*10+2]-m_f);
					do{
					
						if(m_y>0 && m_x>0 && m_y<m_GridSize-1 && m_x<m_GridSize-1){
							m_i=((m_y*100+m_x)*10);
							m_c=1;
							if(bb_math.g_Abs2(m_x-m_plr[1])<3 && bb_math.g_Abs2(m_y-m_plr[2])<3){
								m_c=0;
							}
							if(m_grid[m_i]==3 && m_c==1){
								m_grid[m_i]=0;
							}
						}
					
						m_y+=1;
					}while(!(m_y>m_f+m_obj[m_n*10+2]));
					m_x+=1;
				}while(!(m_x>m_f+m_obj[m_n*10+1]));
			}
			m_n+=1;
		}while(!(m_n>10));
		m_plr[3]=0;
		m_plr[4]=0;
		m_plr[7]=0;
		m_plr[8]=0;
		// Tiles are 32 pixels, so this centres the view on the start cell.
		m_aimx=m_plr[1]*32-bb_.g_jscrw/2.0f;
		m_aimy=m_plr[2]*32-bb_.g_jscrh/2.0f;
		m_scrx=m_aimx;
		m_scry=m_aimy;
		m_s=m_GameType % 3;
		m_c=((t_flev-1)/4) % 4;
		switch(m_c){
			case 0:
				p_PlayTune("Quartz",1);
				break;
			case 1:
				p_PlayTune("Nanite",1);
				break;
			case 2:
				p_PlayTune("Leviathan",1);
				break;
			default:
				p_PlayTune("Radish",1);
				break;
		}	
		return 0;
	}
	public final int p_LoadGame() {
		m_GameMode=10;
		p_PlayTune("testmusic",1);
		p_FlushGame();
		m_plr[51]=0;
		
		m_n=m_GameType;
		p_GetLevel(m_n);
		return 0;
	}
	public final String p_MyNth() {
		String t_fout="";
		m_n=0;
		m_m=0;
		do{
			// The first entry the score meets or beats gives the rank; with no match the result is
			// "".
			if(m_Score>=m_High[(m_GameType-1)*3+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m+=1;
		}while(!(m_m>9));
		switch(m_n){
			case 1:
				t_fout="1st!";
				break;
			case 2:
				t_fout="2nd";
				break;
			case 3:
				t_fout="3rd";
				break;
			case 4:
				t_fout="4th";
				break;
			case 5:
				t_fout="5th";
				break;
			case 6:
				t_fout="6th";
				break;
			case 7:
				t_fout="7th";
				break;
			case 8:
				t_fout="8th";
				break;
			case 9:
				t_fout="9th";
				break;
			case 10:
				t_fout="10th";
				break;
		}	
		return t_fout;
	}
	public final int p_GameOver() {
		float t_floaty=0;
		if(m_Ending>0){
			m_plr[21]=240;
			m_kdis=1;m_mdis=1;
			// The fade reaches full strength at Ending 28 and stays capped at 0.7.
			t_floaty=m_Ending/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0,0,0,t_floaty);
			p_Rect(-1,-1,bb_.g_jscrw+2,bb_.g_jscrh+2);
			m_y=m_Ending*12;
			if(m_y>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255,255,0,0.5f);
			p_Rect(-1,bb_.g_jscrh*0.45f-8,m_y*2,16);
			p_SetCol(255,128,0,0.5f);
			p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8,m_y*2+1,16);
			p_ResetDraw();
			p_SetSize(4,-3717);
			p_SetCol(255,180,180,1.0f);
			switch(m_EndReason){
				case 1:
					p_Text(bb_.g_jscrw*0.35f,m_y,"Bad",1,1,0);
					p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"Luck",1,1,0);
					break;
				case 2:
					p_Text(bb_.g_jscrw*0.35f,m_y,"Level",1,1,0);
					p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"Complete",1,1,0);
					break;
				case -1:
					p_Text(bb_.g_jscrw*0.35f,m_y,"Quit",1,1,0);
					p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"Game",1,1,0);
					break;
				default:
					p_Text(bb_.g_jscrw*0.35f,m_y,"GAME",1,1,0);
					p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"OVER",1,1,0);
			}	
			p_MyNth();
		}
		if(m_GameMode==10){
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				// Restarting at 75 and dropping by 2 per frame fades out in 38 frames.
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh) {
		int t_fo=0;
		int t_fn=0;
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		for(t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// The hit area reaches 6 pixels before the rectangle but 12 pixels past it.
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-6 && m_ty[t_fn]>t_fy-6 && m_tx[t_fn]<t_fx+t_fw+12 && m_ty[t_fn]<t_fy+t_fh+12){
				t_fo=1;
			}
		}
		return t_fo;
	}
	int m_GameMode=0;
	int m_GameType=0;
	int m_n=0;
	int[] m_High= new int[7800];
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_x=0;
	int m_y=0;
	int m_s=0;
	int m_m=0;
	int m_u=0;
	float[] m_plr= new float[512];
	int m_Score=0;
	float m_scrx=0;
	float m_aimx=0;
	float m_scry=0;
	float m_aimy=0;
	int m_GridSize=64;
	int m_i=0;
	float[] m_grid=new float[5000000];
	float[] m_obj=new float[5100];
	int m_EndReason=0;
	int m_c=0;
	int m_Ending=0;
	int m_f=0;
}
