package com.RenveRex.BitBoulders;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_n=0;
	int m_t=0;
	int m_r=0;
	int m_e=0;
	int m_ScreenshotMode=0;
	float m_J_Rot=0.0f;
	int m_x=0;
	int m_y=0;
	float m_dx=0.0f;
	int m_g=0;
	int m_s=0;
	int m_m=0;
	int m_d=0;
	int m_u=0;
	float m_dy=0.0f;
	int m_q=0;
	float[] m_plr=new float[512];
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_GridSize=64;
	int m_i=0;
	float[] m_grid=new float[5000000];
	float[] m_obj=new float[5100];
	int m_h=0;
	int[] m_mat=new int[50];
	int m_EndofGame=0;
	int m_EndReason=0;
	int m_w=0;
	int m_c=0;

	public final int p_Game(){
		int t_Die=0;
		float t_spd=0.0f;
		p_DoBG(70,42,20,-123.0f);
		// m_dx and m_dy are reused below for tile, player and object screen positions. Here the
		// camera closes 1/8 of the gap per frame: scrx 100 aiming at 180 moves to 110.
		m_dx=(m_scrx-m_aimx)/8.0f;
		m_dy=(m_scry-m_aimy)/8.0f;
		m_scrx=m_scrx-m_dx;
		m_scry=m_scry-m_dy;
		p_AnalogueControl();
		// pass 0 draws empty and type-3 tiles, pass 1 updates and draws everything else on top
		for(m_t=0;m_t<=1;m_t=m_t+1){
			for(m_x=0;m_x<=m_GridSize-1;m_x=m_x+1){
				for(m_y=0;m_y<=m_GridSize-1;m_y=m_y+1){
					// Each cell holds 10 floats, and rows are 100 cells apart whatever m_GridSize
					// is, so x=3, y=2 starts at (200+3)*10 = 2030. Slot 0 is the tile type, 1 and
					// 2 the pixel offset still to slide, and 7 the move delay.
					m_i=(m_y*100+m_x)*10;
					m_dx=(float)Math.floor((float)(m_x*32))+m_grid[m_i+1]-(float)Math.floor(m_scrx);
					m_dy=(float)Math.floor((float)(m_y*32))+m_grid[m_i+2]-(float)Math.floor(m_scry);
					if(m_t==1){
						// m_plr[38] and m_plr[39] are written further down this method, so this
						// touch test uses the player's screen position from the previous frame.
						if(bb_math.g_Abs2(m_dx-m_plr[38])<16.0f && bb_math.g_Abs2(m_dy-m_plr[39])<16.0f){
							if(m_grid[m_i]==3.0f){
								m_grid[m_i]=0.0f;
								m_grid[m_i+1]=0.0f;
								m_grid[m_i+2]=0.0f;
							}
							if(m_grid[m_i]==2.0f){
								m_grid[m_i]=0.0f;
								p_Gimme(50,m_plr[1]*32.0f,m_plr[2]*32.0f);
								m_grid[m_i+1]=0.0f;
								m_grid[m_i+2]=0.0f;
								p_Smash((int)m_dx,(int)m_dy,3);
								m_plr[55]=m_plr[55]+1.0f;
								p_PlaySFX(1,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
							}
							if(m_grid[m_i]>6.0f && m_grid[m_i]<11.0f){
								t_Die=1;
							}
						}
						if(m_grid[m_i]>6.0f && m_grid[m_i]<11.0f){
							m_s=12;
							if(m_grid[m_i+1]!=0.0f || m_grid[m_i+2]!=0.0f){
								m_s=18;
							}
							for(m_e=0;m_e<=10;m_e=m_e+1){
								m_u=m_e*10;
								if(m_obj[m_u]==1.0f){
									m_q=(int)((float)Math.floor(m_obj[m_u+1]*32.0f+m_obj[m_u+3])-(float)Math.floor(m_scrx));
									m_r=(int)((float)Math.floor(m_obj[m_u+2]*32.0f+m_obj[m_u+4])-(float)Math.floor(m_scry));
									// The hit box between a rock and an object is 12 pixels at
									// rest and 18 while the rock is still sliding.
									if(bb_math.g_Abs2((float)(m_q)-m_dx)<m_s && bb_math.g_Abs2((float)(m_r)-m_dy)<m_s){
										m_obj[m_u]=0.0f;
										p_PlaySFX(6,1.0f,1.0f,0.0f);
									}
								}
							}
						}
						// Tile types 7 to 10 slide at 5 pixels a frame, others at 3.
						t_spd=3.0f;
						if(m_grid[m_i]==7.0f || m_grid[m_i]==8.0f || m_grid[m_i]==9.0f || m_grid[m_i]==10.0f){
							t_spd=5.0f;
						}
						if(m_grid[m_i+1]<0.0f){
							m_grid[m_i+1]=m_grid[m_i+1]+t_spd;
							if(m_grid[m_i+1]>=0.0f){
								m_grid[m_i+1]=0.0f;
								// The landing sound needs an occupied cell just beyond the one
								// reached in the direction of travel, and m_plr[80] above 150. It
								// counts frames up to 200, so slides stay silent early on.
								if(m_grid[(m_y*100+(m_x+1))*10]!=0.0f && m_plr[80]>150.0f){
									p_PlaySFX(p_Rand(3.0f,4.0f),bb_random.g_Rnd2(0.5f,1.5f),1.0f,0.0f);
									if(m_grid[m_i]==2.0f){
										p_PlaySFX(5,bb_random.g_Rnd2(0.6f,1.4f),1.0f,0.0f);
									}
								}
							}
						}
						if(m_grid[m_i+2]<0.0f){
							m_grid[m_i+2]=m_grid[m_i+2]+t_spd;
							if(m_grid[m_i+2]>=0.0f){
								m_grid[m_i+2]=0.0f;
								if(m_grid[((m_y+1)*100+m_x)*10]!=0.0f && m_plr[80]>150.0f){
									p_PlaySFX(p_Rand(3.0f,4.0f),bb_random.g_Rnd2(0.5f,1.5f),1.0f,0.0f);
									if(m_grid[m_i]==2.0f){
										p_PlaySFX(5,bb_random.g_Rnd2(0.6f,1.4f),1.0f,0.0f);
									}
								}
							}
						}
						if(m_grid[m_i+1]>0.0f){
							m_grid[m_i+1]=m_grid[m_i+1]-t_spd;
							if(m_grid[m_i+1]<=0.0f){
								m_grid[m_i+1]=0.0f;
								if(m_grid[(m_y*100+(m_x-1))*10]!=0.0f && m_plr[80]>150.0f){
									p_PlaySFX(p_Rand(3.0f,4.0f),bb_random.g_Rnd2(0.5f,1.5f),1.0f,0.0f);
									if(m_grid[m_i]==2.0f){
										p_PlaySFX(5,bb_random.g_Rnd2(0.6f,1.4f),1.0f,0.0f);
									}
								}
							}
						}
						if(m_grid[m_i+2]>0.0f){
							m_grid[m_i+2]=m_grid[m_i+2]-t_spd;
							if(m_grid[m_i+2]<=0.0f){
								m_grid[m_i+2]=0.0f;
								if(m_grid[((m_y-1)*100+m_x)*10]!=0.0f && m_plr[80]>150.0f){
									p_PlaySFX(p_Rand(3.0f,4.0f),bb_random.g_Rnd2(0.5f,1.5f),1.0f,0.0f);
									if(m_grid[m_i]==2.0f){
										p_PlaySFX(5,bb_random.g_Rnd2(0.6f,1.4f),1.0f,0.0f);
									}
								}
							}
						}
					}
					// off-screen type-2 tiles get a small marker clamped to the screen edge
					if(m_grid[m_i]==2.0f){
						if(m_dx<16.0f || m_dy<16.0f || m_dx>bb_.g_jscrw-16.0f || m_dy>bb_.g_jscrh-16.0f){
							p_SetSize(0.5f,-3717.0f);
							m_g=(int)m_dx;
							if(m_dx<16.0f){
								m_g=16;
							}
							if(m_dx>bb_.g_jscrw-16.0f){
								m_g=(int)(bb_.g_jscrw-16.0f);
							}
							m_h=(int)m_dy;
							if(m_dy<16.0f){
								m_h=16;
							}
							if(m_dy>bb_.g_jscrh-16.0f){
								m_h=(int)(bb_.g_jscrh-16.0f);
							}
							p_DrawImg(1,(float)(m_g),(float)(m_h),2.0f);
							p_SetSize(1.0f,-3717.0f);
						}
					}
					if(m_dx>-64.0f && m_dy>-64.0f && m_dx<bb_.g_jscrw+64.0f && m_dy<bb_.g_jscrh+64.0f){
						m_J_Rot=0.0f;
						if(m_grid[m_i]==2.0f){
							// With integer arithmetic the angle steps through 0, 90, 180 and 270,
							// changing every 180 ms.
							m_J_Rot=(float)(bb_app.g_Millisecs()/180 % 4*90);
						}
						// Empty and type 3 tiles are drawn in pass 0 so every other tile lies over
						// them.
						if(m_t==0 && (m_grid[m_i]==0.0f || m_grid[m_i]==3.0f)){
							p_DrawImg(1,m_dx,m_dy,m_grid[m_i]);
						}
						if(m_t==1 && m_grid[m_i]!=0.0f && m_grid[m_i]!=3.0f){
							p_DrawImg(1,m_dx,m_dy,m_grid[m_i]);
						}
					}
					// resting falling tiles try to move on every other frame in a checkerboard pattern
					if(m_t==1 && (float)((m_x+m_y)+m_plr[81])%2.0f==0.0f){
						if(m_grid[m_i]==2.0f || m_grid[m_i]==7.0f || m_grid[m_i]==8.0f || m_grid[m_i]==9.0f || m_grid[m_i]==10.0f){
							if(m_grid[m_i+1]==0.0f && m_grid[m_i+2]==0.0f){
								// In mode 0, m_mat[1..9] is read as the 3x3 neighbourhood: 1-3 the
								// row above, 4 and 6 left and right, 7-9 the row below. Zero means
								// free.
								p_GetMatrix(m_x,m_y,0);
								if(m_grid[m_i]==2.0f || m_grid[m_i]==7.0f){
									m_d=0;
									if(m_mat[8]==0){
										m_u=((m_y+1)*100+m_x)*10;
										if(m_grid[m_i+7]<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=0.0f;
											// The moved tile starts 32 pixels back toward its old
											// cell, so it is drawn where it was and slides in. The
											// nonzero offset also stops it being moved again when
											// the scan reaches its new cell in this pass.
											m_grid[m_u+2]=-32.0f;
										}
										// m_d is set even when the delay or the coin toss blocked
										// the move, so no other direction is tried for this tile
										// this frame.
										m_d=1;
									}
									if(m_mat[7]==0 && m_mat[4]==0 && m_d==0){
										m_u=((m_y+1)*100+(m_x-1))*10;
										if(m_grid[m_i+7]<1.0f && bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=32.0f;
											m_grid[m_u+2]=-32.0f;
										}
										m_d=1;
									}
									if(m_mat[9]==0 && m_mat[6]==0 && m_d==0){
										m_u=((m_y+1)*100+(m_x+1))*10;
										if(m_grid[m_i+7]<1.0f && bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=-32.0f;
											m_grid[m_u+2]=-32.0f;
										}
										m_d=1;
									}
								}
								if(m_grid[m_i]==9.0f){
									m_d=0;
									if(m_mat[2]==0){
										m_u=((m_y-1)*100+m_x)*10;
										if(m_grid[m_i+7]<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=0.0f;
											m_grid[m_u+2]=32.0f;
										}
										m_d=1;
									}
									if(m_mat[1]==0 && m_mat[4]==0 && m_d==0){
										m_u=((m_y-1)*100+(m_x-1))*10;
										if(m_grid[m_i+7]<1.0f && bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=32.0f;
											m_grid[m_u+2]=32.0f;
										}
										m_d=1;
									}
									if(m_mat[3]==0 && m_mat[6]==0 && m_d==0){
										m_u=((m_y-1)*100+(m_x+1))*10;
										if(m_grid[m_i+7]<1.0f && bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=-32.0f;
											m_grid[m_u+2]=32.0f;
										}
										m_d=1;
									}
								}
								if(m_grid[m_i]==8.0f){
									m_d=0;
									if(m_mat[4]==0){
										m_u=(m_y*100+(m_x-1))*10;
										if(m_grid[m_i+7]<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=32.0f;
											m_grid[m_u+2]=0.0f;
										}
										m_d=1;
									}
									if(m_mat[7]==0 && m_mat[8]==0 && m_d==0){
										m_u=((m_y+1)*100+(m_x-1))*10;
										if(m_grid[m_i+7]<1.0f && bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=32.0f;
											m_grid[m_u+2]=-32.0f;
										}
										m_d=1;
									}
									if(m_mat[1]==0 && m_mat[2]==0 && m_d==0){
										m_u=((m_y-1)*100+(m_x-1))*10;
										if(m_grid[m_i+7]<1.0f && bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=32.0f;
											m_grid[m_u+2]=32.0f;
										}
										m_d=1;
									}
								}
								if(m_grid[m_i]==10.0f){
									m_d=0;
									if(m_mat[6]==0){
										m_u=(m_y*100+(m_x+1))*10;
										if(m_grid[m_i+7]<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=-32.0f;
											m_grid[m_u+2]=0.0f;
										}
										m_d=1;
									}
									if(m_mat[9]==0 && m_mat[8]==0 && m_d==0){
										m_u=((m_y+1)*100+(m_x+1))*10;
										if(m_grid[m_i+7]<1.0f && bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=-32.0f;
											m_grid[m_u+2]=-32.0f;
										}
										m_d=1;
									}
									if(m_mat[3]==0 && m_mat[2]==0 && m_d==0){
										m_u=((m_y-1)*100+(m_x+1))*10;
										if(m_grid[m_i+7]<1.0f && bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=-32.0f;
											m_grid[m_u+2]=32.0f;
										}
										m_d=1;
									}
								}
								// The delay counts down to a floor of -2 and a move needs it below
								// 1. A tile with nowhere to go is reset to 8, so it waits several
								// eligible frames after space opens.
								if(m_grid[m_i+7]>-2.0f){
									m_grid[m_i+7]=m_grid[m_i+7]-1.0f;
								}
								if(m_d==0){
									m_grid[m_i+7]=8.0f;
								}
							}
						}
					}
					if(m_grid[m_i]==0.0f){
						m_grid[m_i+7]=0.0f;
					}
				}
			}
		}
		t_spd=4.0f;
		m_plr[81]=m_plr[81]+1.0f;
		if(m_plr[81]>8.0f){
			m_plr[81]=0.0f;
		}
		m_aimx=(m_plr[1]*32.0f-bb_.g_jscrw/2.0f);
		m_aimy=(m_plr[2]*32.0f-bb_.g_jscrh/2.0f);
		if(m_plr[3]==0.0f && m_plr[4]==0.0f){
			m_plr[9]=m_plr[9]-1.0f;
			int t_cl=1;
			int t_cr=1;
			int t_cu=1;
			int t_cd=1;
			p_GetMatrix((int)m_plr[1],(int)m_plr[2],1);
			if(m_mat[12]==1){
				t_cu=0;
			}
			if(m_mat[18]==1){
				t_cd=0;
			}
			if(m_mat[14]==1){
				t_cl=0;
			}
			if(m_mat[16]==1){
				t_cr=0;
			}
			if(m_mat[5]==4){
				t_Die=1;
			}
			// The wait restarts at 4 when a step begins and only counts down while standing, so
			// the next step starts on the fifth frame at rest. Each test needs zero offsets, so
			// only the first direction past the 0.35 dead zone is taken, in the order left, up,
			// right, down.
			if(m_plr[9]<0.0f){
				if(m_ControlX<-0.35f && m_plr[3]==0.0f && m_plr[4]==0.0f && t_cl==1){
					m_plr[3]=-t_spd;
					m_plr[9]=4.0f;
				}
				if(m_ControlY<-0.35f && m_plr[3]==0.0f && m_plr[4]==0.0f && t_cu==1){
					m_plr[4]=-t_spd;
					m_plr[9]=4.0f;
				}
				if(m_ControlX>0.35f && m_plr[3]==0.0f && m_plr[4]==0.0f && t_cr==1){
					m_plr[3]=t_spd;
					m_plr[9]=4.0f;
				}
				if(m_ControlY>0.35f && m_plr[3]==0.0f && m_plr[4]==0.0f && t_cd==1){
					m_plr[4]=t_spd;
					m_plr[9]=4.0f;
				}
			}
		}
		m_d=0;
		if(m_EndofGame==0){
			if(m_plr[3]<0.0f){
				m_plr[15]=7.0f;
				m_plr[16]=m_plr[16]+1.0f;
				m_d=1;
				// Steps are 4 pixels: the start frame sets 4 and this adds 4 more, so a 32-pixel
				// cell takes 7 more frames. Nothing moves once the game has ended.
				m_plr[3]=m_plr[3]-t_spd;
				if(m_plr[3]<=-32.0f){
					m_plr[3]=0.0f;
					m_plr[1]=m_plr[1]-1.0f;
				}
			}
			if(m_plr[4]<0.0f){
				m_plr[15]=14.0f;
				m_plr[16]=m_plr[16]+1.0f;
				m_d=1;
				m_plr[4]=m_plr[4]-t_spd;
				if(m_plr[4]<=-32.0f){
					m_plr[4]=0.0f;
					m_plr[2]=m_plr[2]-1.0f;
				}
			}
			if(m_plr[3]>0.0f){
				m_plr[15]=21.0f;
				m_plr[16]=m_plr[16]+1.0f;
				m_d=1;
				m_plr[3]=m_plr[3]+t_spd;
				if(m_plr[3]>=32.0f){
					m_plr[3]=0.0f;
					m_plr[1]=m_plr[1]+1.0f;
				}
			}
			if(m_plr[4]>0.0f){
				m_plr[15]=0.0f;
				m_plr[16]=m_plr[16]+1.0f;
				m_d=1;
				m_plr[4]=m_plr[4]+t_spd;
				if(m_plr[4]>=32.0f){
					m_plr[4]=0.0f;
					m_plr[2]=m_plr[2]+1.0f;
				}
			}
		}
		p_ResetDraw();
		m_dx=(float)Math.floor(m_plr[1]*32.0f+m_plr[3])-(float)Math.floor(m_scrx);
		m_dy=(float)Math.floor(m_plr[2]*32.0f+m_plr[4])-(float)Math.floor(m_scry);
		m_plr[38]=m_dx;
		m_plr[39]=m_dy;
		// / and % bind left to right, so this is m_plr[15] + (m_plr[16]/3 % 4). Direction base 14
		// with m_plr[16]=10 gives 14 + 3.33, drawn as frame 17.
		m_s=(int)(m_plr[15]+m_plr[16]/3.0f % 4.0f);
		if(m_EndofGame>0 && m_EndReason==1){
			m_s=4;
		}
		if(m_EndofGame>0 && m_EndReason==2){
			// Cycles the frames 0, 7, 14 and 21, changing every 90 ms.
			m_s=(int)(bb_app.g_Millisecs()/90 % 4*7);
		}
		if(m_plr[98]>0.0f){
			p_Alpha(bb_random.g_Rnd2(0.3f,1.0f));
		}
		p_DrawImg(2,m_dx,m_dy,(float)(m_s));
		p_ResetDraw();
		t_spd=2.0f;
		// Only the first 11 object records are scanned, 10 floats each. Slot 0 equal to 1 means
		// active, 1 and 2 hold the cell, and 3 and 4 the sliding offset.
		for(m_n=0;m_n<=10;m_n=m_n+1){
			m_i=m_n*10;
			if(m_obj[m_i]==1.0f){
				m_dx=(float)Math.floor(m_obj[m_i+1]*32.0f+m_obj[m_i+3])-(float)Math.floor(m_scrx);
				m_dy=(float)Math.floor(m_obj[m_i+2]*32.0f+m_obj[m_i+4])-(float)Math.floor(m_scry);
				if(bb_math.g_Abs2(m_dx-m_plr[38])<12.0f && bb_math.g_Abs2(m_dy-m_plr[39])<12.0f && m_EndofGame==0){
					t_Die=1;
				}
				m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
				if(m_obj[m_i+7]<0.0f){
					m_obj[m_i+7]=bb_random.g_Rnd2(5.0f,8.0f);
					m_obj[m_i+8]=p_Rand(0.0f,5.0f);
				}
				m_s=(int)(m_obj[m_i+8]+(float)(p_Rand(0.0f,2.0f)*7)+28.0f);
				p_DrawImg(1,m_dx,m_dy,(float)(m_s));
				if(m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
					p_GetMatrix((int)m_obj[m_i+1],(int)m_obj[m_i+2],1);
					// An object with no direction, or 40% of the time at rest, picks a new one: 1
					// up, 2 right, 3 down, 4 left. Reversing the last direction is cancelled and
					// counted, and after more than 20 such cancels in a row the reversal is
					// allowed.
					if(m_obj[m_i+5]==0.0f || bb_random.g_Rnd2(0.0f,10.0f)<4.0f){
						m_obj[m_i+5]=p_Rand(1.0f,4.0f);
						m_w=(int)m_obj[m_i+5];
						if(m_obj[m_i+6]==1.0f && m_obj[m_i+5]==3.0f){
							m_obj[m_i+5]=0.0f;
							m_obj[m_i+9]=m_obj[m_i+9]+1.0f;
						}
						if(m_obj[m_i+6]==3.0f && m_obj[m_i+5]==1.0f){
							m_obj[m_i+5]=0.0f;
							m_obj[m_i+9]=m_obj[m_i+9]+1.0f;
						}
						if(m_obj[m_i+6]==2.0f && m_obj[m_i+5]==4.0f){
							m_obj[m_i+5]=0.0f;
							m_obj[m_i+9]=m_obj[m_i+9]+1.0f;
						}
						if(m_obj[m_i+6]==4.0f && m_obj[m_i+5]==2.0f){
							m_obj[m_i+5]=0.0f;
							m_obj[m_i+9]=m_obj[m_i+9]+1.0f;
						}
						if(m_obj[m_i+5]>0.0f){
							m_obj[m_i+9]=0.0f;
						}
						if(m_obj[m_i+9]>20.0f){
							m_obj[m_i+9]=0.0f;
							m_obj[m_i+5]=(float)(m_w);
						}
						// Each axis check toward the player wins with a 2/5 chance, and later
						// checks override earlier ones.
						if(m_plr[1]<m_obj[m_i+1] && bb_random.g_Rnd2(0.0f,5.0f)<2.0f){
							m_obj[m_i+5]=4.0f;
						}
						if(m_plr[2]<m_obj[m_i+2] && bb_random.g_Rnd2(0.0f,5.0f)<2.0f){
							m_obj[m_i+5]=1.0f;
						}
						if(m_plr[1]>m_obj[m_i+1] && bb_random.g_Rnd2(0.0f,5.0f)<2.0f){
							m_obj[m_i+5]=2.0f;
						}
						if(m_plr[2]>m_obj[m_i+2] && bb_random.g_Rnd2(0.0f,5.0f)<2.0f){
							m_obj[m_i+5]=3.0f;
						}
						if(m_obj[m_i+5]>0.0f){
							m_obj[m_i+6]=m_obj[m_i+5];
						}
					}
					if(m_obj[m_i+5]==1.0f && m_mat[2]==0 && m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
						m_obj[m_i+4]=-t_spd;
					}
					// A blocked direction is cleared, so the next frame at rest must choose again.
					if(m_obj[m_i+5]==1.0f && m_mat[2]!=0){
						m_obj[m_i+5]=0.0f;
					}
					if(m_obj[m_i+5]==4.0f && m_mat[4]==0 && m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
						m_obj[m_i+3]=-t_spd;
					}
					if(m_obj[m_i+5]==4.0f && m_mat[4]!=0){
						m_obj[m_i+5]=0.0f;
					}
					if(m_obj[m_i+5]==3.0f && m_mat[8]==0 && m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
						m_obj[m_i+4]=t_spd;
					}
					if(m_obj[m_i+5]==3.0f && m_mat[8]!=0){
						m_obj[m_i+5]=0.0f;
					}
					if(m_obj[m_i+5]==2.0f && m_mat[6]==0 && m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
						m_obj[m_i+3]=t_spd;
					}
					if(m_obj[m_i+5]==2.0f && m_mat[6]!=0){
						m_obj[m_i+5]=0.0f;
					}
				}
				if(m_obj[m_i+3]<0.0f){
					m_obj[m_i+3]=m_obj[m_i+3]-t_spd;
					if(m_obj[m_i+3]<=-32.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+1]=m_obj[m_i+1]-1.0f;
					}
				}
				if(m_obj[m_i+4]<0.0f){
					m_obj[m_i+4]=m_obj[m_i+4]-t_spd;
					if(m_obj[m_i+4]<=-32.0f){
						m_obj[m_i+4]=0.0f;
						m_obj[m_i+2]=m_obj[m_i+2]-1.0f;
					}
				}
				if(m_obj[m_i+3]>0.0f){
					m_obj[m_i+3]=m_obj[m_i+3]+t_spd;
					if(m_obj[m_i+3]>=32.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+1]=m_obj[m_i+1]+1.0f;
					}
				}
				if(m_obj[m_i+4]>0.0f){
					m_obj[m_i+4]=m_obj[m_i+4]+t_spd;
					if(m_obj[m_i+4]>=32.0f){
						m_obj[m_i+4]=0.0f;
						m_obj[m_i+2]=m_obj[m_i+2]+1.0f;
					}
				}
			}
		}
		m_plr[98]=m_plr[98]-1.0f;
		if(m_plr[98]<-1.0f){
			m_plr[98]=-1.0f;
		}
		// m_plr[98] gives 120 frames of invulnerability, drawn as flicker, and floors at -1. Lives
		// are in m_plr[99]. The game ends only when it goes below 0, so at 0 the player still
		// plays on.
		if(t_Die==1 && m_EndofGame==0 && m_plr[98]<1.0f){
			p_PlaySFX(2,1.0f,1.0f,0.0f);
			m_plr[98]=120.0f;
			m_plr[99]=m_plr[99]-1.0f;
			for(m_e=1;m_e<=30;m_e=m_e+1){
				float playerScreenX=m_plr[38];
				float scrollOffsetX=m_scrx;
				p_ThrowParticle(playerScreenX+scrollOffsetX,m_scry+m_plr[39],1,p_Rand(1.0f,3.0f),(float)(m_e*12)+bb_random.g_Rnd2(-4.0f,4.0f),bb_random.g_Rnd2(4.0f,7.0f));
				float playerScreenX2=m_plr[38];
				float scrollOffsetX2=m_scrx;
				p_ThrowParticle(playerScreenX2+scrollOffsetX2,m_scry+m_plr[39],1,p_Rand(1.0f,3.0f),(float)(m_e*12)+bb_random.g_Rnd2(-2.0f,2.0f),bb_random.g_Rnd2(8.0f,12.0f));
			}
			if(m_plr[99]<0.0f && m_EndofGame==0){
				m_EndofGame=1;
				m_EndReason=1;
				m_plr[98]=0.0f;
				p_PlaySFX(11,1.0f,1.0f,0.0f);
				p_StopTune();
			}
		}
		if(m_ScreenshotMode==0){
			for(m_m=1;(float)(m_m)<=m_plr[99];m_m=m_m+1){
				p_DrawImg(97,bb_.g_jscrw/2.0f-48.0f+(float)(m_m*24),32.0f,11.0f);
			}
		}
		p_DoParticles(1.0f);
		m_plr[80]=m_plr[80]+1.0f;
		if(m_plr[80]>200.0f){
			m_plr[80]=200.0f;
		}
		if(m_ScreenshotMode==0){
			m_c=(int)m_plr[55];
			m_t=(int)m_plr[56];
			p_SetSize(3.0f,-3717.0f);
			if(m_c<1){
				m_c=0;
			}
			// m_t is reused here as the target count from m_plr[56]. The level is won once the
			// collected count reaches it, e.g. 12 of 12, and the shown count is capped at the
			// target.
			if(m_c>m_t-1){
				if(m_EndofGame==0){
					p_StopTune();
					p_PlaySFX(10,1.0f,1.0f,0.0f);
				}
				m_c=m_t;
				m_EndofGame=1;
				m_EndReason=2;
			}
			p_Text(bb_.g_jscrw-16.0f,32.0f,p_rstr(m_c,2,"0")+"/"+p_rstr(m_t,2,"0"),2.0f,1.0f,0);
		}
		return 0;
	}
        
}
