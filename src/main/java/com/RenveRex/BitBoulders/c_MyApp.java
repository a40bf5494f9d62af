package com.RenveRex.BitBoulders;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_TotalWords;
    int m_wlb;
    int m_KeyPadMouse;
    int m_J_Fullscreen;
    int m_FirstLoad_Jingle;
    int m_MenuSelect;
    float m_MenuScrollAim;
    String m_URLData="N/A";
    c_HttpRequest m_get_req;
    int m_GotURL;
    int m_GameMode;
    int m_J_WW;
    int m_J_WH;
    float m_J_AX_Level;
    float m_J_AY_Level;
    float m_J_CLS_R;
    float m_J_CLS_G;
    float m_J_CLS_B;
    float m_J_CLS_A;
    int m_J_Retina;
    float m_J_RetinaD;
    c_Image[] m_img=new c_Image[100];
    int[] m_imgd=new int[300];
    int m_J_Font;
    int m_J_Loader;
    int m_GameType;
    int m_MenuIn;
    int m_ToSprites;
    int m_Paused;
    int m_PausedMove;
    int m_PausedIn;
    int m_n;
    int[] m_BadgeGet=new int[15];
    int[] m_BadgeTick=new int[15];
    boolean[] m_Badge=new boolean[256];
    int[] m_but=new int[20];
    int[] m_Set=new int[25];
    int[] m_High=new int[7800];
    int m_t;
    int[] m_chan=new int[33];
    int m_lmsr;
    int m_fpsr;
    int m_fpsra;
    float m_scaleX;
    float m_scaleY;
    int m_r;
    int m_Orientation;
    int m_sprtup;
    float[] m_sprt=new float[37500];
    int m_a;
    int m_BankLoader;
    c_DataBuffer m_BankFile;
    int m_BankLoaded;
    int m_e;
    int[] m_WordBank=new int[5];
    int m_wlbyte;
    int m_ScreenshotMode;
    int m_J_MusicPlaying;
    int m_lmsu;
    int m_fpsu;
    int m_fpsua;
    int m_mx;
    int m_mwx;
    int m_my;
    int m_mwy;
    int m_md;
    int m_mdAll;
    int m_mdAll2;
    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    int m_mdis;
    int m_mdel;
    int m_kdis;
    int m_CreditsOn;
    int m_OptionsOn;
    int m_BadgesOn;
    float m_bgraim;
    float m_bggaim;
    float m_bgbaim;
    float m_bgr;
    float m_bgg;
    float m_bgb;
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
    float m_BadgesIn;
    float m_BarWide;
    int m_MenuTap;
    int m_j;
    int m_x;
    int m_y;
    float m_dx;
    int m_CogOpt=1;
    c_Sound[] m_sfx=new c_Sound[100];
    int m_LChan;
    int[] m_Lock=new int[520];
    int m_g;
    int m_s;
    int m_l;
    int m_m;
    float m_MenuAccel;
    float m_MenuScroll;
    float m_CogSpin;
    int m_mcx;
    int m_mcy;
    int m_d;
    int m_u;
    float m_cx;
    float m_cy;
    float m_dy;
    int m_q;
    float[] m_plr=new float[512];
    int m_BadgeSel;
    float m_credscrA;
    int m_credscrB;
    int m_Score;
    int m_wr;
    float m_scrx;
    float m_aimx;
    float m_scry;
    float m_aimy;
    float m_ControlX;
    float m_ControlY;
    float m_ControlY2;
    float m_ControlX2;
    int m_GridSize=64;
    int m_i;
    float[] m_grid=new float[5000000];
    int m_MostParticles=250;
    float[] m_Part=new float[5100];
    float[] m_obj=new float[5100];
    int m_h;
    int[] m_mat=new int[50];
    int m_b;
    int m_EndofGame;
    int m_EndReason;
    int m_w;
    int m_c;
    int m_PausedMenu;
    int m_o;
    float m_PauseRot;
    float m_PauseRotB;
    float m_PausePulse=25.0f;
    float m_PauseRotC;
    float m_PauseWave=25.0f;
    float[] m_PauseBit=new float[512];
    String m_LastTune="";
    int m_MostStars=100;
    float[] m_Star=new float[5100];
    int m_Ending;
    int m_f;
    int m_OptionsIn;
    int m_Okdis;
    int m_Omdis;
    int m_OptionsSelect;
    int m_ToTileNum;
    int m_DPadX;
    int m_DPadY;
    float m_DPadZ;
    float m_J_AX;
    float m_J_AY;
    float m_J_AXU;
    float m_J_AYU;
    public final c_MyApp m_MyApp_new(){
        super.m_App_new();
        return this;
    }
    public final int p_GetURL(String t_URL,String t_Data){
        // The result and the received flag are reset before any reply arrives. The data is
        // appended as a query string after '?'.
        this.m_URLData="N/A";
        this.m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
        this.m_get_req.p_Send();
        bb_std_lang.print("Requesting URL");
        this.m_GotURL=0;
        return 0;
    }
    public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
        // Only retina factors 2 and 4 pick variant art. The requested frame size is multiplied by
        // the factor, so 32×32 at factor 2 loads 64×64 frames.
        if(this.m_J_Retina==2){
            t_file+="-hd";
        }
        if(this.m_J_Retina==4){
            t_file+="-hd2";
        }
        t_file+=".png";
        this.m_img[t_fi]=null;
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*t_width,this.m_J_Retina*t_height,t_frames,t_flags);
        // m_imgd keeps three ints per slot (width, height, frames), which is why it is three times
        // the size of m_img.
        this.m_imgd[t_fi*3]=this.m_J_Retina*t_width;
        this.m_imgd[t_fi*3+1]=this.m_J_Retina*t_height;
        this.m_imgd[t_fi*3+2]=t_frames;
        return 0;
    }
    public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
        if(this.m_J_Retina==2){
            t_file+="-hd";
        }
        if(this.m_J_Retina==4){
            t_file+="-hd2";
        }
        t_file+=".png";
        // A font is 128 frames of 16×16 scaled by the retina factor. m_imgd records the glyph
        // spacing given by the caller, not the pixel size.
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*16,this.m_J_Retina*16,128,1);
        this.m_imgd[t_fi*3]=t_fw;
        this.m_imgd[t_fi*3+1]=t_fh;
        this.m_imgd[t_fi*3+2]=128;
        this.m_J_Font=t_fi;
        return 0;
    }
    public final int p_Reload(){
        this.m_J_CLS_R=0.0f;
        this.m_J_CLS_G=0.0f;
        this.m_J_CLS_B=0.0f;
        this.m_J_CLS_A=1.0f;
        this.m_J_Retina=1;
        this.m_J_RetinaD=1.0f;
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
            this.m_J_Retina=2;
            this.m_J_RetinaD=0.5f;
        }
        // This is tested after the 630 threshold so larger screens end with factor 4. m_J_RetinaD
        // is always the inverse of m_J_Retina.
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
            this.m_J_Retina=4;
            this.m_J_RetinaD=0.25f;
        }
        // With HD images turned off, factor 1 is forced whatever the screen size.
        if(bb_.g_UseHDImages==0){
            this.m_J_Retina=1;
            this.m_J_RetinaD=1.0f;
        }
        p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
        p_LoadFont(90,"fonts/shadow_editundo",7,10);
        this.m_J_Loader=1;
        return 0;
    }
    public final int p_Load(){
        int t_fn=0;
        String t_out=bb_app.g_LoadState();
        int t_sum=0;
        // Saved state is '|'-separated; each block of values is followed by its checksum.
        String[] t_bits=bb_std_lang.split(t_out,"|");
        int t_fc=0;
        int t_fg=0;
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        if(bb_std_lang.length(t_bits)>24){
            t_fn=0;
            while(t_fn<=24){
                this.m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
                // The settings checksum weights each value by its index, so Set[0] never affects
                // it. With only Set[5]=1 set, the stored checksum must be 5.
                t_sum+=this.m_Set[t_fn]*t_fn;
                t_fn=t_fn+1;
            }
            t_fc+=25;
            int t_fv=Integer.parseInt(t_bits[t_fc].trim());
            t_fc+=1;
            if(t_sum==t_fv){
                bb_std_lang.print("Settings Loaded");
            }
            if(t_sum!=t_fv){
                bb_std_lang.print("Settings Checksum Invalid");
                t_fn=0;
                while(t_fn<=24){
                    this.m_Set[t_fn]=0;
                    t_fn=t_fn+1;
                }
                // On a bad checksum this restores the same defaults as p_OnCreate, with Set[5]=1.
                this.m_Set[5]=1;
            }
        }
        if(this.m_Set[10]<64){
            this.m_Set[10]=64;
        }
        if(this.m_Set[11]<64){
            this.m_Set[11]=64;
        }
        if(this.m_Set[12]<8){
            // A value below 8 is raised to 10, not to 8.
            this.m_Set[12]=10;
        }
        if(this.m_Set[14]<1){
            this.m_Set[14]=64;
        }
        if(bb_.g_isOuya==1){
            bb_.g_overscan=(float)this.m_Set[14];
        }
        // Off Ouya the stored overscan is overwritten with 1 and no overscan is applied.
        if(bb_.g_isOuya==0){
            this.m_Set[14]=1;
            bb_.g_overscan=0.0f;
        }
        if(bb_std_lang.length(t_bits)>t_fc+8){
            t_sum=0;
            int t_fw=0;
            while(t_fw<=7){
                // Each value packs 32 badge flags as bits.
                int t_fv2=Integer.parseInt(t_bits[t_fc+t_fw].trim());
                int t_fb=0;
                while(t_fb<=31){
                    // The eight values carry 256 flags, one per entry of m_Badge. Shifting before
                    // masking also gives bit 31 of a negative value correctly.
                    this.m_Badge[t_fw*32+t_fb]=(t_fv2>>t_fb&1)!=0;
                    t_fb=t_fb+1;
                }
                // The badge checksum is the plain sum of the eight packed values.
                t_sum+=t_fv2;
                t_fw=t_fw+1;
            }
            t_fc+=8;
            int t_fv3=Integer.parseInt(t_bits[t_fc].trim());
            t_fc+=1;
            if(t_sum==t_fv3){
                bb_std_lang.print("Badges Loaded");
            }
            if(t_sum!=t_fv3){
                bb_std_lang.print("Badge Checksum Invalid");
                t_fn=0;
                while(t_fn<=255){
                    this.m_Badge[t_fn]=false;
                    t_fn=t_fn+1;
                }
            }
        }
        t_fg=0;
        while(t_fg<=519){
            // Groups past the end of the saved data are left untouched, so a shorter save still
            // loads its leading groups.
            if(bb_std_lang.length(t_bits)>t_fc+20){
                t_sum=0;
                t_fn=0;
                while(t_fn<=2){
                    this.m_High[t_fg*3+t_fn]=Integer.parseInt(t_bits[t_fn*2+t_fc].trim());
                    // Each high-score group holds six values read alternately into two halves of
                    // m_High, 1560 apart (520 groups × 3). The checksum weights the first half by
                    // 4, 5, 6 and the second by fg+3, fg+4, fg+5; for group 2 the second-half
                    // weights are 5, 6, 7.
                    t_sum+=this.m_High[t_fg*3+t_fn]*(t_fn+4);
                    this.m_High[t_fg*3+t_fn+1560]=Integer.parseInt(t_bits[t_fn*2+t_fc+1].trim());
                    t_sum+=this.m_High[t_fg*3+t_fn+1560]*(t_fg+t_fn+3);
                    t_fn=t_fn+1;
                }
                t_fc+=6;
                int t_fv4=Integer.parseInt(t_bits[t_fc].trim());
                t_fc+=1;
                // A bad checksum zeroes only this group's six values; other groups keep what they
                // loaded.
                if(t_sum!=t_fv4){
                    t_fn=0;
                    while(t_fn<=2){
                        this.m_High[t_fg*3+t_fn]=0;
                        this.m_High[t_fg*3+t_fn+1560]=0;
                        t_fn=t_fn+1;
                    }
                }
            }
            t_fg=t_fg+1;
        }
        bb_std_lang.print("Highscores Loaded");
        this.m_t=0;
        this.m_n=0;
        while(this.m_n<=100){
            // Counts entries among the first 101 whose two second-half values are equal and
            // positive. The menu starts on that count, scrolled 32 units per entry, so 3 gives
            // -96.
            if(this.m_High[this.m_n*3+1560]==this.m_High[this.m_n*3+1560+1] && this.m_High[this.m_n*3+1560+1]>0){
                this.m_t+=1;
            }
            this.m_n+=1;
        }
        this.m_MenuSelect=this.m_t;
        this.m_MenuScrollAim=-((float)this.m_MenuSelect*32.0f);
        return 0;
    }
    @Override
    public final int p_OnCreate(){
        this.m_TotalWords=0;
        this.m_wlb=0;
        if(bb_.g_isOuya==1){
            bb_.g_overscan=64.0f;
            this.m_KeyPadMouse=1;
        }
        this.m_J_Fullscreen=0;
        this.m_FirstLoad_Jingle=0;
        this.m_MenuSelect=1;
        this.m_MenuScrollAim=-((float)this.m_MenuSelect*32.0f);
        if(bb_.g_J_On_Allow==1){
            p_GetURL("http://games.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
        }
        this.m_GameMode=1;
        bb_app.g_SetUpdateRate(60);
        this.m_J_WW=bb_app.g_DeviceWidth();
        this.m_J_WH=bb_app.g_DeviceHeight();
        this.m_J_AX_Level=0.0f;
        this.m_J_AY_Level=0.0f;
        p_Reload();
        this.m_GameType=2;
        this.m_MenuIn=-32;
        this.m_ToSprites=50;
        this.m_Paused=0;
        this.m_PausedMove=-1;
        this.m_PausedIn=-64;
        this.m_n=0;
        while(this.m_n<=14){
            this.m_BadgeGet[this.m_n]=0;
            this.m_BadgeTick[this.m_n]=0;
            this.m_n+=1;
        }
        this.m_n=0;
        while(this.m_n<=127){
            this.m_Badge[this.m_n]=false;
            this.m_n+=1;
        }
        this.m_n=0;
        while(this.m_n<=18){
            this.m_but[this.m_n]=0;
            this.m_n+=1;
        }
        this.m_n=0;
        // These defaults stand unless p_Load finds valid saved settings, so they must be set
        // before it runs.
        while(this.m_n<=24){
            this.m_Set[this.m_n]=0;
            this.m_n+=1;
        }
        this.m_Set[5]=1;
        this.m_n=0;
        while(this.m_n<=1560){
            this.m_High[this.m_n]=0;
            this.m_n+=1;
        }
        p_Load();
        this.m_n=0;
        while(this.m_n<=32){
            // Channel slots start as an identity map, 0 to 32.
            this.m_chan[this.m_n]=this.m_n;
            this.m_n+=1;
        }
        return 0;
    }
    @Override
    public final int p_OnRender(){
        if(bb_app.g_Millisecs()-this.m_lmsr>0){
            // The check avoids dividing by zero when two frames share a millisecond.
            this.m_fpsr=(int)(1000.0f/(bb_app.g_Millisecs()-this.m_lmsr));
        }
        // This is a 9:1 running average: from 60 fps, a 30 fps frame gives 57.
        this.m_fpsra=(int)(((float)(this.m_fpsra*9)+(float)this.m_fpsr)/10.0f);
        this.m_lmsr=bb_app.g_Millisecs();
        bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
        bb_graphics.g_SetAlpha(this.m_J_CLS_A);
        // The clear rectangle reaches one pixel past every edge so no border is left unpainted.
        bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_SetAlpha(1.0f);
        if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
            // A change in window size sets the loader flag again.
            this.m_J_Loader=1;
            this.m_J_WW=bb_app.g_DeviceWidth();
            this.m_J_WH=bb_app.g_DeviceHeight();
        }
        if(this.m_J_WW==1920 && this.m_J_WH!=1080){
        }
        float t_multi=1.0f;
        if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
            // In portrait the reference screen is enlarged 1.5×, so everything draws smaller.
            t_multi=1.5f;
        }
        this.m_scaleX=((float)bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/(bb_.g_rawscrw*t_multi);
        this.m_scaleY=((float)bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/(bb_.g_rawscrh*t_multi);
        float t_rscaleX=(float)bb_app.g_DeviceWidth()/(bb_.g_rawscrw*t_multi);
        float t_rscaleY=(float)bb_app.g_DeviceHeight()/(bb_.g_rawscrh*t_multi);
        this.m_r=1;
        if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
            this.m_r=2;
        }
        // These two tests override the Abs comparison whenever the scales differ, so the Abs test
        // only decides a tie. The larger scale is used on both axes.
        if(this.m_scaleX>this.m_scaleY){
            this.m_r=1;
        }
        if(this.m_scaleY>this.m_scaleX){
            this.m_r=2;
        }
        if(this.m_r==2){
            this.m_scaleX=this.m_scaleY;
            t_rscaleX=t_rscaleY;
            // jscrw and jscrh give the device size in layout units, using the scale without
            // overscan.
            bb_.g_jscrw=(float)bb_app.g_DeviceWidth()/t_rscaleX;
            bb_.g_jscrh=(float)bb_app.g_DeviceHeight()/t_rscaleX;
        }
        if(this.m_r==1){
            this.m_scaleY=this.m_scaleX;
            bb_.g_jscrw=(float)bb_app.g_DeviceWidth()/t_rscaleX;
            bb_.g_jscrh=(float)bb_app.g_DeviceHeight()/t_rscaleX;
        }
        this.m_Orientation=1;
        if(bb_.g_jscrh>bb_.g_jscrw){
            this.m_Orientation=0;
        }
        // Vertical overscan is scaled by the aspect ratio: 64 on a 1920×1080 screen gives 36.
        float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
        float t_5=0;
        if(this.m_sprtup>0){
            // Each sprite entry takes 15 floats; negative codes mark rectangle, ellipse and line primitives.
            int t_fn=0;
            // Entries are 15 floats and m_sprtup counts floats, so only complete entries are
            // drawn. Slot 0 is an image index or a shape code, 1–2 are the position, 3 is the
            // rotation, 4–5 are the scale, size or line end, 6 is the frame, 7 is the alpha and
            // 10–12 are the colour.
            while(t_fn<=this.m_sprtup-15){
                bb_graphics.g_SetAlpha(this.m_sprt[t_fn+7]);
                bb_graphics.g_SetColor(this.m_sprt[t_fn+10],this.m_sprt[t_fn+11],this.m_sprt[t_fn+12]);
                t_5=this.m_sprt[t_fn];
                if(t_5==-3717.0f){
                    bb_graphics.g_DrawRect(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
                }else{
                    if(t_5==-3716.0f){
                        bb_graphics.g_DrawEllipse(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
                    }else{
                        if(t_5==-3715.0f){
                            bb_graphics.g_DrawLine(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+5]*this.m_scaleY+t_o2);
                        }else{
                            // Indices below 0 that are not shape codes, and slots with no image,
                            // are skipped. The index is truncated to int.
                            if(this.m_sprt[t_fn]>-1.0f){
                                if(this.m_img[(int)this.m_sprt[t_fn]]!=null){
                                    // Scaling by m_J_RetinaD undoes the larger HD source, so -hd
                                    // and -hd2 art draws at the same on-screen size.
                                    bb_graphics.g_DrawImage2(this.m_img[(int)this.m_sprt[t_fn]],this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+3],this.m_sprt[t_fn+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[t_fn+5]*this.m_scaleY*this.m_J_RetinaD,(int)this.m_sprt[t_fn+6]);
                                }
                            }
                        }
                    }
                }
                t_fn+=15;
            }
        }
        // Drawing state is left at half alpha and white after the frame.
        bb_graphics.g_SetAlpha(0.5f);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        return 0;
    }
}
