/*
 * Runs a tile-grid game as one application object. OnUpdate reads input, advances a mode state
 * machine (1 menu, 2 score filing, 4 quit prompt, 5 wait screen, 10 play, 11 level load) and
 * queues every draw call as a 15-float entry in m_sprt. OnRender only clears the screen, works out
 * a uniform scale from the device size and replays that queue. Drawing helpers share a pen state
 * (scale, rotation, colour, alpha) that each queued entry copies, so pen changes must come before
 * the draw they are meant for. Keys, joysticks, touches, an on-screen pad and a character stream
 * of button letters are merged through p_PlayKey, and lock flags stay set until controls are
 * released. Settings, badges and scores persist as one '|'-separated string with checksums,
 * written by p_Save and read by p_Load, while assets load one step per update through p_Loader,
 * which also reruns after a device resize.
 */
package com.RenveRex.BitBoulders;

/**
 * Game application object. It also receives HTTP request completion callbacks through
 * c_IOnHttpRequestComplete.
 */
// ---------------------------------------- App Class
// Custom Monkey App Class
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_TotalWords;
    int m_wlb;
    // which mode to use keys or mouse
    int m_KeyPadMouse;
    int m_J_Fullscreen;
    int m_FirstLoad_Jingle;
    // menu item selected
    int m_MenuSelect;
    // menu scroll to aim for
    float m_MenuScrollAim;
    /**
     * Holds the body of the last GET reply once p_OnHttpRequestComplete accepts it; p_GetURL puts
     * "N/A" back each time a new request is sent.
     */
    String m_URLData="N/A";
    /**
     * Only the request stored here is accepted by the completion callback, so a newer p_GetURL
     * call causes any older request's reply to be ignored.
     */
    c_HttpRequest m_get_req;
    int m_GotURL;
    // Game mode
    int m_GameMode;
    /**
     * Last device width and height seen by OnRender; a mismatch with the current size restarts
     * p_Loader, so images reload at a detail level that fits the new size.
     */
    int m_J_WW;
    int m_J_WH;
    /**
     * Accelerometer readings captured when the calibration button drawn in OnUpdate is touched;
     * later readings are reported relative to them.
     */
    float m_J_AX_Level;
    float m_J_AY_Level;
    /**
     * Colour and alpha that OnRender fills the whole device with before replaying the queue;
     * p_CLS2D sets them, so the colour p_DoBG eases toward ends up here.
     */
    float m_J_CLS_R;
    float m_J_CLS_G;
    float m_J_CLS_B;
    float m_J_CLS_A;
    /**
     * Image detail multiplier, 1, 2 or 4, chosen from the device size; m_J_RetinaD is its
     * reciprocal and scales high-detail images back down when drawn, so every detail level shows
     * at the same size.
     */
    int m_J_Retina;
    float m_J_RetinaD;
    /**
     * Image slots by number. m_imgd keeps three ints per slot i, at 3i to 3i+2: the cell width and
     * height in pixels after the J_Retina multiply, then the frame count. Font slots are the
     * exception and hold the glyph advance and line height that p_Text spaces characters by.
     */
    c_Image[] m_img=new c_Image[100];
    // generic image data buffer
    int[] m_imgd=new int[300];
    // current font
    int m_J_Font;
    /**
     * Above 0 it is the next p_Loader step, and OnUpdate then skips all game states; p_Loader sets
     * it to 0 after its last step, which lets the states run.
     */
    int m_J_Loader;
    // current game type
    int m_GameType;
    // menu transition in
    int m_MenuIn;
    int m_ToSprites;
    /**
     * m_Paused gates p_Game. m_PausedMove is 1 while the pause screen slides in and -1 while it
     * slides out. m_PausedIn is the slide distance in virtual pixels, which p_PauseMenu moves by
     * 24 per frame.
     */
    int m_Paused;
    int m_PausedMove;
    int m_PausedIn;
    // generic loop index
    int m_n;
    /**
     * Badge pop-up slots read by p_ShowBadges: m_BadgeGet holds the badge number and m_BadgeTick
     * counts frames since the pop-up started, 0 meaning the slot is idle.
     */
    int[] m_BadgeGet=new int[15];
    int[] m_BadgeTick=new int[15];
    /**
     * Saved by p_Save as 8 ints of 32 bits each, where bit b of word w stands for badge w*32+b.
     */
    boolean[] m_Badge=new boolean[256];
    /**
     * Virtual button states merged into p_PlayKey. On-screen pad presses write 1, which OnUpdate
     * clears again on the following update. Character-stream presses write 2, which stays until
     * the matching release letter arrives. Index 19 is refreshed every update from a key or
     * joystick hit.
     */
    int[] m_but=new int[20];
    /**
     * 25 saved settings. The code reads index 5 as the sound mode; 10, 11 and 12 as the on-screen
     * pad's x, its distance from the bottom and its size times 10; and 14 as the overscan.
     */
    int[] m_Set=new int[25];
    // high score array
    int[] m_High=new int[7800];
    // line height, also line count
    int m_t;
    /**
     * Maps logical sound slots to audio channels; p_OnCreate fills it with the identity mapping
     * and p_PlaySFX rotates through the first 24.
     */
    int[] m_chan=new int[33];
    /**
     * Time of the previous render and that frame's instant rate, which feed the smoothed m_fpsra.
     */
    int m_lmsr;
    int m_fpsr;
    // FPS rolling actual
    int m_fpsra;
    float m_scaleX;
    float m_scaleY;
    int m_r;
    /**
     * 1 when the virtual screen is wider than tall and 0 when taller; the pause screen and options
     * panel move items when it is 0.
     */
    int m_Orientation;
    /**
     * Number of floats used in m_sprt, always a multiple of 15; p_CLS2D sets it to 0 and each
     * queued draw adds 15.
     */
    int m_sprtup;
    /**
     * Draw queue filled during OnUpdate and replayed by OnRender, 15 floats per entry: [0] image
     * slot or a negative primitive code, [1] and [2] position, [3] rotation, [4] and [5] scale or
     * size, [6] frame, [7] alpha, [10] to [12] colour and [13] blend.
     */
    float[] m_sprt=new float[37500];
    int m_a;
    int m_BankLoader;
    c_DataBuffer m_BankFile;
    int m_BankLoaded;
    // menu item selected before the draw loop
    int m_e;
    int[] m_WordBank=new int[5];
    int m_wlbyte;
    /**
     * When 1, p_Game and p_InGame leave out the lives, the counter and the pause button; a key hit
     * in OnUpdate flips it.
     */
    int m_ScreenshotMode;
    /**
     * 1 while music started by p_PlayTune is playing; OnUpdate pauses and resumes music only when
     * it is 1.
     */
    int m_J_MusicPlaying;
    int m_lmsu;
    int m_fpsu;
    // FPS update actual value
    int m_fpsua;
    // Mouse x on screen
    int m_mx;
    /**
     * Mouse position of the previous update, or the press point on the update where the button
     * goes down.
     */
    int m_mwx;
    // Mouse y on screen
    int m_my;
    int m_mwy;
    /**
     * Mouse button state from the previous update, used to detect the update in which a press
     * begins.
     */
    int m_md;
    // mouse down all
    int m_mdAll;
    int m_mdAll2;
    /**
     * Up to 10 touch points in virtual coordinates, refreshed every update. Slots without a touch
     * get m_td 0 and position -3717, which lies outside every hit box.
     */
    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    // mouse lock until fully up
    int m_mdis;
    int m_mdel;
    // Keyboard lock until fully released
    int m_kdis;
    // credits panel on
    int m_CreditsOn;
    // options panel active
    int m_OptionsOn;
    // badges panel active
    int m_BadgesOn;
    /**
     * Target background colour set by p_DoBG; m_bgr, m_bgg and m_bgb ease toward it.
     */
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
    // jammed scale X
    float m_J_Scale_X;
    // jammed scale Y
    float m_J_Scale_Y;
    /**
     * Pen state copied into every queued draw. p_ResetDraw sets scale 1, rotation 0, white, alpha
     * 1 and blend 1.
     */
    float m_J_Rot;
    float m_J_R;
    float m_J_G;
    float m_J_B;
    float m_J_A;
    int m_J_Blend;
    // menu panel in width
    float m_BadgesIn;
    // full width of bar, egg
    float m_BarWide;
    // on keytap menu smoothing
    int m_MenuTap;
    // Bobbing text phase
    int m_j;
    // Bobbing text and cog X
    int m_x;
    // Bobbing text and cog Y
    int m_y;
    // drawX for items
    float m_dx;
    // 0 Options, 1 Play, 2 Badges
    int m_CogOpt=1;
    /**
     * Sound slots filled by p_LoadSFX; p_PlaySFX skips a slot that is null.
     */
    c_Sound[] m_sfx=new c_Sound[100];
    int m_LChan;
    // Level locked value
    int[] m_Lock=new int[520];
    // High score array index
    int m_g;
    // generic frame
    int m_s;
    // number of lines for Top
    int m_l;
    // generic loop index
    int m_m;
    // Scroll accel
    float m_MenuAccel;
    // accel set
    float m_MenuScroll;
    // rotation value
    float m_CogSpin;
    // mouse drag
    int m_mcx;
    // mouse drag
    int m_mcy;
    // Menu draw loop
    int m_d;
    // column row offset
    int m_u;
    // menu icons angle
    float m_cx;
    // extra len from centre
    float m_cy;
    // Menu icons Y
    float m_dy;
    // value for currently selected menu object
    int m_q;
    // main object data
    float[] m_plr=new float[512];
    // which tab is selected
    int m_BadgeSel;
    // credits scroll line smooth
    float m_credscrA;
    // credits line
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
    /**
     * Tile grid with a 100-column stride and 10 floats per cell at (y*100+x)*10: [0] tile type,
     * [1] and [2] pixel slide offsets, and [7] a wait counter used by p_Game.
     */
    float[] m_grid=new float[5000000];
    /**
     * Highest particle slot index; slots 0 to this value inclusive are scanned, so 250 gives 251
     * slots.
     */
    int m_MostParticles=250;
    /**
     * 10 floats per particle: [0] type with 0 meaning free, [1] and [2] world position, [3] and
     * [4] velocity, [5] angle, [6] spin, [7] life also used as alpha, [8] ink, and [9] image frame
     * or shown number.
     */
    float[] m_Part=new float[5100];
    /**
     * Moving objects, 10 floats each: [0] 1 when active, [1] and [2] cell, [3] and [4] slide
     * offsets, [5] chosen direction (1 up, 2 right, 3 down, 4 left), [6] previous direction, [7]
     * animation timer, [8] frame base, and [9] a count of refused reversals.
     */
    float[] m_obj=new float[5100];
    int m_h;
    /**
     * 3×3 neighbourhood filled by p_GetMatrix: [1] to [9] hold tile types row by row from the
     * top-left, with [5] the centre, and [11] to [19] hold the matching solidity flags.
     */
    int[] m_mat=new int[50];
    int m_b;
    /**
     * Non-zero once a level ends. m_EndReason is 1 when lives run out, 2 when every collectible is
     * taken and -1 when the player quits from the pause screen.
     */
    int m_EndofGame;
    int m_EndReason;
    int m_w;
    int m_c;
    int m_PausedMenu;
    int m_o;
    float m_PauseRot;
    float m_PauseRotB;
    /**
     * Pause-screen trail settings: m_PausePulse is the epicycle speed in degrees per frame and
     * m_PauseWave is its radius, both changed with the direction buttons.
     */
    float m_PausePulse=25.0f;
    float m_PauseRotC;
    float m_PauseWave=25.0f;
    /**
     * Points of the pause-screen trail as x,y pairs; 101 segments use indexes 0 to 203, and the
     * newest point is written to 202 and 203.
     */
    float[] m_PauseBit=new float[512];
    /**
     * Tune name without folder or extension, which p_PlayTune replays when given "-1".
     */
    String m_LastTune="";
    int m_MostStars=100;
    float[] m_Star=new float[5100];
    /**
     * Frame count of the end-of-level overlay; p_GameOver raises it during play and lowers it by 2
     * per update back in the menu.
     */
    int m_Ending;
    int m_f;
    /**
     * Options panel slide position from 0 (hidden) to 30 (fully shown), moved by 1 per update in
     * OnUpdate.
     */
    int m_OptionsIn;
    /**
     * The options panel's own key and mouse locks. p_OptionBox holds m_kdis and m_mdis set while
     * it is open, so these decide what the panel itself reacts to.
     */
    int m_Okdis;
    int m_Omdis;
    int m_OptionsSelect;
    int m_ToTileNum;
    /**
     * On-screen pad centre in virtual pixels and its scale, worked out from m_Set[10] to m_Set[12]
     * on each update.
     */
    int m_DPadX;
    int m_DPadY;
    float m_DPadZ;
    /**
     * Calibrated accelerometer reading and its smoothed copy (the U pair), which is drawn as a
     * tilt dot.
     */
    float m_J_AX;
    float m_J_AY;
    float m_J_AXU;
    float m_J_AYU;
    /**
     * Runs the base class constructor and returns this, so the creator can chain calls on the new
     * instance.
     */
    public final c_MyApp m_MyApp_new(){
        super.m_App_new();
        return this;
    }
    /**
     * Sends a GET for t_URL with t_Data appended after '?' exactly as given, so t_Data must
     * already be a query string. The reply comes back through p_OnHttpRequestComplete; m_GotURL
     * and m_URLData are reset here so a new reply can be told from an old one.
     */
    public final int p_GetURL(String t_URL,String t_Data){
        this.m_URLData="N/A";
        this.m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
        this.m_get_req.p_Send();
        bb_std_lang.print("Requesting URL");
        this.m_GotURL=0;
        return 0;
    }
    /**
     * Loads a PNG strip into slot t_fi, choosing the file by detail level. Example: slot 97,
     * "common/icons", 32×32 at J_Retina 2 loads "common/icons-hd.png" with 64×64 cells and stores
     * 64, 64 and 16 at m_imgd[291] to [293].
     */
    public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
        if(this.m_J_Retina==2){
            t_file+="-hd";
        }
        if(this.m_J_Retina==4){
            t_file+="-hd2";
        }
        t_file+=".png";
        // Drops the slot first, so OnRender, which skips null slots, does not keep showing the
        // previous image under this index.
        this.m_img[t_fi]=null;
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*t_width,this.m_J_Retina*t_height,t_frames,t_flags);
        this.m_imgd[t_fi*3]=this.m_J_Retina*t_width;
        this.m_imgd[t_fi*3+1]=this.m_J_Retina*t_height;
        this.m_imgd[t_fi*3+2]=t_frames;
        return 0;
    }
    /**
     * Loads a 128-frame font strip whose frames are indexed by character code minus 32 and makes
     * it the current font. Unlike p_LoadImg, it records t_fw and t_fh, the advance and line height
     * in virtual pixels, rather than the pixel cell size.
     */
    public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
        if(this.m_J_Retina==2){
            t_file+="-hd";
        }
        if(this.m_J_Retina==4){
            t_file+="-hd2";
        }
        t_file+=".png";
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*16,this.m_J_Retina*16,128,1);
        this.m_imgd[t_fi*3]=t_fw;
        this.m_imgd[t_fi*3+1]=t_fh;
        this.m_imgd[t_fi*3+2]=128;
        this.m_J_Font=t_fi;
        return 0;
    }
    /**
     * Resets the clear colour and picks the detail level from the device size: over 630 pixels on
     * either side gives 2, over 1230 gives 4, and g_UseHDImages 0 forces 1. It then loads the logo
     * and font and sets m_J_Loader to 1, so the next updates run p_Loader. A 1280×720 device gets
     * J_Retina 4 because 1280 is over 1230.
     */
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
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
            this.m_J_Retina=4;
            this.m_J_RetinaD=0.25f;
        }
        if(bb_.g_UseHDImages==0){
            this.m_J_Retina=1;
            this.m_J_RetinaD=1.0f;
        }
        p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
        p_LoadFont(90,"fonts/shadow_editundo",7,10);
        this.m_J_Loader=1;
        return 0;
    }
    /**
     * Restores settings, badges and scores from the saved '|'-separated string. m_High holds two
     * blocks of 1560 ints, 3 per level for 520 levels: from index 0 the top three scores, and from
     * 1560 the best collected count, the level's total and a third saved value. Each block is
     * checked against its own checksum and zeroed on a mismatch. Blocks that the string is too
     * short to hold keep the values p_OnCreate set.
     */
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
        // At least 25 settings must be present before anything is read; the 26th field is the
        // settings checksum, the sum of each value times its index.
        if(bb_std_lang.length(t_bits)>24){
            t_fn=0;
            while(t_fn<=24){
                this.m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
                t_sum+=this.m_Set[t_fn]*t_fn;
                t_fn=t_fn+1;
            }
            t_fc+=25;
            int t_fv=Integer.parseInt(t_bits[t_fc].trim());
            t_fc+=1;
            if(t_sum==t_fv){
                bb_std_lang.print("Settings Loaded");
            }
            // A bad settings checksum restores the defaults: all zeros except sound mode 1.
            if(t_sum!=t_fv){
                bb_std_lang.print("Settings Checksum Invalid");
                t_fn=0;
                while(t_fn<=24){
                    this.m_Set[t_fn]=0;
                    t_fn=t_fn+1;
                }
                this.m_Set[5]=1;
            }
        }
        // Raises out-of-range pad and overscan settings to defaults, which also covers the
        // all-zero values left by a failed or missing settings block.
        if(this.m_Set[10]<64){
            this.m_Set[10]=64;
        }
        if(this.m_Set[11]<64){
            this.m_Set[11]=64;
        }
        if(this.m_Set[12]<8){
            this.m_Set[12]=10;
        }
        if(this.m_Set[14]<1){
            this.m_Set[14]=64;
        }
        // Overscan only applies when g_isOuya is 1; otherwise the setting is pinned to 1 and the
        // inset to 0, so the input and drawing offsets vanish.
        if(bb_.g_isOuya==1){
            bb_.g_overscan=(float)this.m_Set[14];
        }
        if(bb_.g_isOuya==0){
            this.m_Set[14]=1;
            bb_.g_overscan=0.0f;
        }
        // Badge block: 8 packed words followed by their plain sum as the checksum.
        if(bb_std_lang.length(t_bits)>t_fc+8){
            t_sum=0;
            int t_fw=0;
            while(t_fw<=7){
                // Each value packs 32 badge flags as bits.
                int t_fv2=Integer.parseInt(t_bits[t_fc+t_fw].trim());
                int t_fb=0;
                while(t_fb<=31){
                    this.m_Badge[t_fw*32+t_fb]=(t_fv2>>t_fb&1)!=0;
                    t_fb=t_fb+1;
                }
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
        // Each level's block is 6 interleaved values, the top score then the recent value for
        // slots 0 to 2, followed by a checksum. Top values weigh slot+4 and recent values weigh
        // level+slot+3. Example for level index 0 with top 100, 50, 0 and recent 3, 5, 0:
        // 400+250+0+9+20+0 = 679.
        while(t_fg<=519){
            if(bb_std_lang.length(t_bits)>t_fc+20){
                t_sum=0;
                t_fn=0;
                while(t_fn<=2){
                    this.m_High[t_fg*3+t_fn]=Integer.parseInt(t_bits[t_fn*2+t_fc].trim());
                    t_sum+=this.m_High[t_fg*3+t_fn]*(t_fn+4);
                    this.m_High[t_fg*3+t_fn+1560]=Integer.parseInt(t_bits[t_fn*2+t_fc+1].trim());
                    t_sum+=this.m_High[t_fg*3+t_fn+1560]*(t_fg+t_fn+3);
                    t_fn=t_fn+1;
                }
                t_fc+=6;
                int t_fv4=Integer.parseInt(t_bits[t_fc].trim());
                t_fc+=1;
                // Only the failing level is cleared, so one corrupt entry does not wipe the
                // others.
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
        // Counts, among the first 101 levels, those whose best collected count equals a non-zero
        // total, and selects that index. With 3 such levels the menu aims its scroll at -96.
        this.m_t=0;
        this.m_n=0;
        while(this.m_n<=100){
            if(this.m_High[this.m_n*3+1560]==this.m_High[this.m_n*3+1560+1] && this.m_High[this.m_n*3+1560+1]>0){
                this.m_t+=1;
            }
            this.m_n+=1;
        }
        this.m_MenuSelect=this.m_t;
        this.m_MenuScrollAim=-((float)this.m_MenuSelect*32.0f);
        return 0;
    }
    /**
     * Sets defaults for input, menu and pause state and sends the start-up GET if allowed. It
     * picks the detail level and starts the loader through p_Reload, clears the saved arrays, then
     * lets p_Load overwrite them from storage. The update rate is fixed here at 60 per second.
     */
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
            // Only sent when g_J_On_Allow is 1; if the reply body is not empty, the callback sets
            // g_J_On_Able.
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
        // Arrays are cleared before p_Load so that any block p_Load cannot find or verify stays at
        // zero.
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
        // Identity channel map: logical slot n plays on channel n.
        while(this.m_n<=32){
            this.m_chan[this.m_n]=this.m_n;
            this.m_n+=1;
        }
        return 0;
    }
    /**
     * Draws everything queued during the last update. It updates the render rate and fills the
     * device with the clear colour. It then derives one uniform scale from the device size,
     * overscan and g_rawscrw/g_rawscrh, sets the virtual screen size g_jscrw/g_jscrh from it, and
     * replays m_sprt in order, so later entries draw on top.
     */
    @Override
    public final int p_OnRender(){
        // Skipped when two renders share a millisecond, which would divide by zero; m_fpsr then
        // keeps the last rate.
        if(bb_app.g_Millisecs()-this.m_lmsr>0){
            this.m_fpsr=(int)(1000.0f/(bb_app.g_Millisecs()-this.m_lmsr));
        }
        // Rolling average that gives each new sample one tenth of the weight: 60 followed by a 30
        // sample gives (540+30)/10 = 57.
        this.m_fpsra=(int)(((float)(this.m_fpsra*9)+(float)this.m_fpsr)/10.0f);
        this.m_lmsr=bb_app.g_Millisecs();
        bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
        bb_graphics.g_SetAlpha(this.m_J_CLS_A);
        // Fills one pixel past every edge so no border stays uncovered.
        bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_SetAlpha(1.0f);
        // A size change restarts the asset loader, which recomputes the detail level for the new
        // size.
        if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
            this.m_J_Loader=1;
            this.m_J_WW=bb_app.g_DeviceWidth();
            this.m_J_WH=bb_app.g_DeviceHeight();
        }
        if(this.m_J_WW==1920 && this.m_J_WH!=1080){
        }
        float t_multi=1.0f;
        // In portrait the reference size is taken 1.5 times larger, which makes everything
        // smaller.
        if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
            t_multi=1.5f;
        }
        // m_scaleX/Y leave room for the overscan on both sides, while the t_r pair use the full
        // device and set the virtual screen size.
        this.m_scaleX=((float)bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/(bb_.g_rawscrw*t_multi);
        this.m_scaleY=((float)bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/(bb_.g_rawscrh*t_multi);
        float t_rscaleX=(float)bb_app.g_DeviceWidth()/(bb_.g_rawscrw*t_multi);
        float t_rscaleY=(float)bb_app.g_DeviceHeight()/(bb_.g_rawscrh*t_multi);
        this.m_r=1;
        // When the two scales differ, the larger one is kept for both axes, so the reference area
        // fills the device and the virtual screen shrinks along the other axis. Example with
        // overscan 0, reference 480×320 and device 1280×720: X scale 2.667 beats Y scale 2.25, so
        // both become 2.667 and the virtual screen is 480×270.
        if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
            this.m_r=2;
        }
        if(this.m_scaleX>this.m_scaleY){
            this.m_r=1;
        }
        if(this.m_scaleY>this.m_scaleX){
            this.m_r=2;
        }
        if(this.m_r==2){
            this.m_scaleX=this.m_scaleY;
            t_rscaleX=t_rscaleY;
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
        // Vertical inset: the overscan scaled by the device aspect, so an overscan of 64 on
        // 1280×720 gives 36.
        float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
        // For the primitive codes, [4] and [5] hold a size in virtual pixels, or the end point for
        // lines; for image slots they are scale factors.
        if(this.m_sprtup>0){
            // Each sprite entry takes 15 floats; negative codes mark rectangle, ellipse and line primitives.
            int t_fn=0;
            while(t_fn<=this.m_sprtup-15){
                bb_graphics.g_SetAlpha(this.m_sprt[t_fn+7]);
                bb_graphics.g_SetColor(this.m_sprt[t_fn+10],this.m_sprt[t_fn+11],this.m_sprt[t_fn+12]);
                if(this.m_sprt[t_fn]==-3717.0f){
                    bb_graphics.g_DrawRect(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
                }else{
                    if(this.m_sprt[t_fn]==-3716.0f){
                        bb_graphics.g_DrawEllipse(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
                    }else{
                        if(this.m_sprt[t_fn]==-3715.0f){
                            bb_graphics.g_DrawLine(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+5]*this.m_scaleY+t_o2);
                        }else{
                            if(this.m_sprt[t_fn]>-1.0f){
                                // Image scales also take m_J_RetinaD, so a cell loaded at two or
                                // four times the pixel size draws at its nominal size; rotation
                                // [3] and frame [6] are passed through.
                                if(this.m_img[(int)this.m_sprt[t_fn]]!=null){
                                    bb_graphics.g_DrawImage2(this.m_img[(int)this.m_sprt[t_fn]],this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+3],this.m_sprt[t_fn+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[t_fn+5]*this.m_scaleY*this.m_J_RetinaD,(int)this.m_sprt[t_fn+6]);
                                }
                            }
                        }
                    }
                }
                t_fn+=15;
            }
        }
        bb_graphics.g_SetAlpha(0.5f);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        return 0;
    }
	/**
	 * With 1, enables the keyboard so the character stream OnUpdate reads can arrive, and empties
	 * any characters already waiting. With 0, disables it and clears buttons 0 to 18 so no press
	 * stays latched.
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
			for(int t_fr=0;t_fr<=18;t_fr=t_fr+1){
				m_but[t_fr]=0;
			}
		}
		return 0;
	}
	/**
	 * Builds the string p_Load reads, with every field '|'-terminated: 25 settings and their
	 * index-weighted sum, 8 badge words and their sum, then for each level 3 pairs of top and
	 * recent values followed by the weighted checksum. It stores the result with g_SaveState.
	 */
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
			t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
			int t_fv=0;
			for(int t_fb=0;t_fb<=31;t_fb=t_fb+1){
				// Packs badge w*32+b into bit b; with only badges 0 and 2 set, word 0 is 5.
				t_fv+=((m_Badge[t_fw*32+t_fb])?1:0)<<t_fb;
			}
			t_out=t_out+String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// The level pieces go onto a string stack and are joined once, rather than appended to one
		// ever-growing string.
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		for(int t_fg=0;t_fg<=524;t_fg=t_fg+1){
			for(int t_fh=0;t_fh<=2;t_fh=t_fh+1){
				t_buf.p_Push7(String.valueOf(m_High[t_fg*3+t_fh]));
				t_buf.p_Push7("|");
				// Uses the same weights p_Load checks: top values times slot+4, recent values
				// times level+slot+3.
				t_sum+=m_High[t_fg*3+t_fh]*(t_fh+4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg*3+t_fh+1560]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*3+t_fh+1560]*(t_fg+t_fh+3);
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			t_sum=0;
		}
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
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			// Half the virtual height is where p_PauseMenu stops sliding in, so the pause screen
			// appears already open.
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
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
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	/**
	 * Returns 0 without doing anything; p_Loader and OnUpdate still call it.
	 */
	public final int p_BankLoad(){
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * Controller -1 means keyboard only, so it reads as a centred stick.
	 */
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
	 * Tells whether logical button t_fn is held: 0 up, 3 left, 5 right, 8 down, 10 to 15 action
	 * buttons, 98 and 99 back. For a controller of 0 or more it ORs keys, that controller's
	 * joystick buttons, stick axes past ±0.4 when t_fAllowStick is 1, and m_but. Controller -1
	 * checks only keys and m_but. With g_iCadeControls at 1, fewer keys are checked and the stick
	 * is ignored. It returns 1 or 0, except for a few branches that return the m_but value itself.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
						return 1;
					}
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
						return 1;
					}
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
						return 1;
					}
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
						return 1;
					}
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
						return 1;
					}
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
						return 1;
					}
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
						return 1;
					}
				}else if(t_fn==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
						return 1;
					}
				}else if(t_fn==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
						return 1;
					}
				}else if(t_fn==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
						return 1;
					}
				}else if(t_fn==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
							return 1;
						}
					}
				}else if(t_fn==99){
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
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						return 1;
					}
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
						return 1;
					}
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
						return 1;
					}
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
						return 1;
					}
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
						return 1;
					}
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
						return 1;
					}
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
						return 1;
					}
				}else if(t_fn==13){
					if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
						return 1;
					}
				}else if(t_fn==14){
					if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
						return 1;
					}
				}else if(t_fn==15){
					if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
						return 1;
					}
				}else if(t_fn==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						return 1;
					}
				}
			}
		}
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						return 1;
					}
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
						return 1;
					}
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
						return 1;
					}
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
						return 1;
					}
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						return 1;
					}
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						return 1;
					}
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						return 1;
					}
				}else if(t_fn==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
						return 1;
					}
				}else if(t_fn==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
						return 1;
					}
				}else if(t_fn==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
						return 1;
					}
				}else if(t_fn==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}
					}else if(bb_.g_isOuya==1){
						// With g_isOuya 1 and no controller, only m_but[19] counts, and it is
						// returned as stored.
						return m_but[19];
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						return 1;
					}
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
						return 1;
					}
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
						return 1;
					}
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
						return 1;
					}
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						return 1;
					}
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						return 1;
					}
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						return 1;
					}
				}else if(t_fn==13){
					// These return the raw m_but value, which is 2 for a held character-stream
					// button.
					return m_but[13];
				}else if(t_fn==14){
					return m_but[14];
				}else if(t_fn==15){
					return m_but[15];
				}else if(t_fn==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						return 1;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Sums p_PlayKey over controllers 0 to 3, so a press on any of them counts. Keyboard keys and
	 * m_but are seen by all four calls, so a held key gives 4; callers only test for non-zero.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Puts the pen back to scale 1, no rotation, opaque white and blend 1, so the next element
	 * does not inherit the previous one's pen.
	 */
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
	 * Starts a frame's draw queue. It resets the clip rectangle to the virtual screen, takes the
	 * new clear colour unless t_fr is -3717 or less, resets the pen and empties m_sprt. Every
	 * screen calls it first through p_DoBG, so entries from the previous update are not drawn
	 * again.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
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
	/**
	 * Eases the background colour 1/8 of the way toward its target on each call and clears the
	 * frame with it. A component of -123 or less keeps the previous target; alpha -123 means 1,
	 * and other alpha values are clamped to 0..1. Example: red 0 with target 80 goes 10, 18.75,
	 * 26.4.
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
	 * One value scales both axes; a second value above -3717 sets Y on its own.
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
	// queues one sprite; each queued entry takes 15 floats of m_sprt
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// Room for 2499 entries (37485/15); draws past that are dropped for the frame.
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
	/**
	 * Pads t_fn on the left to t_fd characters: it builds t_fd+1 copies of t_ftxt, appends the
	 * number and keeps the last t_fd characters. Example: p_rstr(7,2,"0") builds "0007" and
	 * returns "07".
	 */
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
		String t_fout=t_ftxt;
		for(int t_fm=1;t_fm<=t_fd;t_fm=t_fm+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}
	/**
	 * Stores the negated angle; p_Text negates m_J_Rot again when it works out its advance
	 * direction.
	 */
	public final int p_SetRot(float t_fr){
		m_J_Rot=-t_fr;
		return 0;
	}
	/**
	 * Queues a filled rectangle under code -3717, with its top-left at (t_fx,t_fy) in virtual
	 * pixels; the current rotation is stored with it.
	 */
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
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
	/**
	 * Returns 1 when any active touch lies strictly inside the rectangle with top-left (t_fx,t_fy)
	 * and size t_fw×t_fh, in virtual coordinates.
	 */
	public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx && (float)(m_ty[t_fn])>t_fy && (float)(m_tx[t_fn])<t_fx+t_fw && (float)(m_ty[t_fn])<t_fy+t_fh){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Plays sound slot t_fs when the sound mode allows effects (1 or 2) and the slot is loaded.
	 * Each call moves to the next of 24 channels and stops whatever still plays there, so up to 24
	 * effects overlap and the 25th cuts off the one played 24 calls earlier. Pitch is the channel
	 * rate, 1 being normal.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if((m_Set[5]==1 || m_Set[5]==2) && m_sfx[t_fs]!=null){
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	/**
	 * Works like p_MouseIn, but the box is centred on (t_fx,t_fy).
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx-t_fw*0.5f && (float)(m_ty[t_fn])>t_fy-t_fh*0.5f && (float)(m_tx[t_fn])<t_fw*0.5f+t_fx && (float)(m_ty[t_fn])<t_fh*0.5f+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Queues one glyph per character of t_ftxt from the current font, offset by t_plusfont slots.
	 * t_fc aligns horizontally by half the total width times t_fc: 0 starts at x, 1 centres and 2
	 * ends at x. t_fcy shifts vertically by half a line times t_fcy-1. The text follows the
	 * current rotation and scale, and a literal backslash-n starts a new line.
	 */
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
		// The leading space advances one glyph before the first character; the newline step adds
		// one glyph width so later lines line up with the first.
		String t_fstr=" "+t_ftxt;
		int t_fl=0;
		int t_fwt=0;
		int t_fn=0;
		int t_fv=0;
		float t_fw=0.0f;
		// measure the total width for alignment
		for(t_fn=0;t_fn<=t_fstr.length()-2;t_fn=t_fn+1){
			// The glyph code is the character code minus 32, so a space is 0: it is never drawn
			// but still advances.
			t_fv=(int)(t_fstr.charAt(t_fn))-32;
			t_fw=0.0f;
			// Code 140 is the escape character; here it and the character after it are measured as
			// one slot 2 units wider.
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=2.0f;
			}
			// These codes get per-glyph width tweaks in font units, of +2, +1, -3 or -1, on top of
			// the font advance.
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
			// The width adds the advance plus the tweak, times the X scale; with a font advance of
			// 7 and scale 2, a plain glyph adds 14.
			t_fwt=(int)((float)(t_fwt)+((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
		}
		float t_fcyo=t_fcy-1.0f;
		// Moves the start back along the text direction by t_fwt*t_fc/2: at rotation 0, sin(-90°)
		// is -1, so centred text of width 84 starts 42 pixels left of x.
		float t_fax=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
		float t_fay=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
		// Then shifts across the line by (t_fcy-1)/2 line heights: at rotation 0, t_fcy 0 moves
		// the text down half a line and t_fcy 2 moves it up half a line.
		float t_fpx=t_fax+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcyo/2.0f);
		float t_fpy=t_fay-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcyo/2.0f);
		float t_fsx=t_fpx;
		float t_fsy=t_fpy;
		for(t_fn=0;t_fn<=t_fstr.length()-1;t_fn=t_fn+1){
			t_fv=(int)(t_fstr.charAt(t_fn))-32;
			t_fw=0.0f;
			// escape code: the next character picks a button glyph
			if(t_fv==140 && t_fn<t_fstr.length()-1){
				t_fn=t_fn+1;
				t_fw=4.0f;
				// The second character's own code picks a button glyph frame from 96 to 110.
				t_fv=(int)(t_fstr.charAt(t_fn));
				int t_fkey=t_fv;
				if(t_fkey==74){
					t_fv=96;
					// When m_KeyPadMouse is 1 the glyph blinks, showing frame 109, 110 or 104
					// instead for 200 of every 500 ms.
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
				// In input mode 0 the button glyphs come from the set 16 frames later.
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
			if(t_fstr.charAt(t_fn)=='\\' && t_fn<t_fstr.length()-1 && t_fstr.charAt(t_fn+1)=='n'){
				t_fn=t_fn+1;
				t_fv=-32;
				t_fl=t_fl+1;
				// New line position: the start point moved down t_fl line heights and across one
				// glyph, both along the rotated axes.
				t_fpx=t_fsx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw)*m_J_Scale_Y*(float)(t_fl))+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
				t_fpy=t_fsy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw)*m_J_Scale_Y*(float)(t_fl))-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
			}
			// Codes 1 to 127 are drawn; code 0 (space) and the -32 set for a newline are not.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font+t_plusfont,t_fpx,t_fpy,(float)(t_fv));
			}
			// Everything except a newline advances the pen by one glyph width plus its tweak.
			if(t_fv>-32){
				t_fpx=t_fpx+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
				t_fpy=t_fpy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
			}
		}
		return 0;
	}
	/**
	 * Returns 1 when an active touch lies within a circle centred on (t_fx,t_fy) whose radius is
	 * half the box diagonal: a 64×64 box gives radius √2048 ≈ 45.3, and 52×52 gives about 36.8.
	 */
	public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		float t_fhw=t_fw/2.0f;
		float t_fhh=t_fh/2.0f;
		float t_fda=t_fhw*t_fhw+t_fhh*t_fhh;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && ((float)(m_tx[t_fn])-t_fx)*((float)(m_tx[t_fn])-t_fx)+((float)(m_ty[t_fn])-t_fy)*((float)(m_ty[t_fn])-t_fy)<=t_fda){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Sets the pen colour from a 9-entry palette, with any other number giving grey 0.3, scaled by
	 * brightness t_fd and clamped to 0..255. Example: ink 2 at 1.0 gives 255, 127.5, 25.5. Alpha
	 * is left alone.
	 */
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
	/**
	 * Queues an oval under code -3716; the current pen colour, alpha and rotation are copied as
	 * for any other entry.
	 */
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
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
	/**
	 * Returns "name|detail" for a badge number; only number 0 has its own text, and every other
	 * number gets the same fallback pair.
	 */
	public final String p_BadgeID(int t_fn){
		int t_fsel=t_fn;
		if(t_fsel==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "Odd Badge|This badge hasn't been defined!";
	}
	/**
	 * Returns the text before the first '|' of p_BadgeID.
	 */
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	// ---------------------------------------- Menu Loop

	public final int p_Menu() {

		// ---------- Draw background
		p_DoBG(0, 0, 0, -123.0f);

		// m_MenuIn is an int, so adding 0.25 truncates toward zero: -32 becomes -31. It climbs by
		// 1 per frame and reaches 0 after 32 frames, which slides the bar and cog into place.
		if (m_MenuIn < 0) {
			m_MenuIn += 0.25f;
		}

		// ---------- Full bar width including panels and egg;
		// shared by all elements in the background bar to keep them in sync.
		m_BarWide = 140.0f + m_BadgesIn;// 140 is the bar component of this

		// ---------- INPUT CHECK Hidden debug key
		if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
			bb_std_lang.error("");
		}

		// ---------- INPUT CHECK Back key is pressed or Ouya controller Quits app
		if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(98, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
			// Mode 4 shows p_OuyaQuit's confirmation instead of leaving at once.
			m_GameMode = 4;// Set to end
			m_kdis = 1;
			m_mdis = 1;
		}

		// ---------- smooth menu to stepped moves
		if (m_mdis == 0) {
			// Once the mouse lock has cleared, a selection started by a tap no longer holds back
			// drag selection.
			m_MenuTap = 0;
		}

		p_ResetDraw();
		p_SetSize(3.0f, -3717.0f);
		p_SetSize(1.5f, -3717.0f);
		p_Alpha(0.75f);
		p_SetSize(2.0f, -3717.0f);
		p_Alpha(0.5f);

		p_SetSize(1.5f, -3717.0f);
		p_Alpha(1.0f);

		// ---------- Bobbing text
		m_j = (bb_app.g_Millisecs() / 160) * 60;
		// Bobbing letters: the phase steps 60 degrees every 160 ms, each letter adds its own
		// offset and moves up or down by up to 8 pixels. Frames 0 to 4 form the first row and 5 to
		// 12 the second, 24 pixels apart.
		m_x = (int) (((bb_.g_jscrw - m_BarWide) / 2 - 96));// 96 is fudge factor to even
		m_y = 36;// top row of bobbing text
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 0) * bb_std_lang.D2R) * 8, 0);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 512) * bb_std_lang.D2R) * 8, 1);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 192) * bb_std_lang.D2R) * 8, 2);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 448) * bb_std_lang.D2R) * 8, 3);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 320) * bb_std_lang.D2R) * 8, 4);
		m_x += (24 / 1);
		m_j = (bb_app.g_Millisecs() / 160) * 63;
		m_x -= 64;
		m_y += 32;// second row of bobbing text
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 512) * bb_std_lang.D2R) * 8, 5);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 1024) * bb_std_lang.D2R) * 8, 6);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 832) * bb_std_lang.D2R) * 8, 7);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 704) * bb_std_lang.D2R) * 8, 8);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 256) * bb_std_lang.D2R) * 8, 9);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 512) * bb_std_lang.D2R) * 8, 10);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 1920) * bb_std_lang.D2R) * 8, 11);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 320) * bb_std_lang.D2R) * 8, 12);
		m_x += (24 / 1);
		p_ResetDraw();

		// ---------- Draw Cog Panel
		m_dx = bb_.g_jscrw - m_BarWide - (m_MenuIn * 8.0f);
		p_SetCol(255.0f, 255.0f, 255.0f, 0.2f);
		if (m_CogOpt == 2) {
			p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		}
		// A 3-pixel divider and the bar body start 128 pixels above the screen; both get brighter
		// when column 2 is selected.
		p_Rect(m_dx - 2, -128, 3, bb_.g_jscrh + 128.0f);
		p_SetCol(0.0f, 0.0f, 0.0f, 0.45f);
		if (m_CogOpt == 2) {
			p_SetCol(0.0f, 0.0f, 0.0f, 0.75f);
		}
		p_Rect(m_dx, -128, m_BarWide + 32.0f, bb_.g_jscrh + 128.0f);// bar centre -128

		// ---------- Badges box clicked
		if (p_MouseIn(m_dx, -128, m_BarWide + 32.0f, bb_.g_jscrh) != 0 && m_CogOpt != 2 && m_mdis == 0
				&& m_kdis == 0) {
			// The first click on the bar only selects column 2. The locks set here stop the
			// start-mode check below from also firing in this frame, so starting needs a second
			// click.
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_CogOpt = 2;
			m_kdis = 1;
			m_mdis = 1;
		}

		// Collects start requests from clicks and keys; what starting means depends on m_CogOpt
		// and is decided once, near the end of the active block.
		boolean t_Play = false;

		// ---------- Draw Play Button
		p_SetCol(100.0f, 255.0f, 100.0f, 0.5f);
		if (m_CogOpt != 1) {
			p_SetCol(100.0f, 255.0f, 100.0f, 0.0f);
		}
		p_SetSize(3.0f, 3.0f);
		// Play button, frame 3 of the icon strip at three times size; its hit box is 128×128
		// centred on it, and it is invisible unless column 1 is selected.
		p_DrawImg(97, bb_.g_jscrw - m_BarWide / 2.0f, bb_.g_jscrh - 48.0f, 3.0f);

		// ---------- Play Button clicked
		if (p_MouseIn_Centered(bb_.g_jscrw - m_BarWide / 2.0f, bb_.g_jscrh - 48.0f, 128.0f, 128.0f) != 0 && m_mdis == 0
				&& m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
			t_Play = true;// start play
			m_CogOpt = 1;
			m_mdis = 1;
			p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
		}

		// ---------- Level Unlocked Test
		for (m_n = 0; m_n <= 512; m_n++) {
			// Level n is unlocked when level n-1 has a non-zero total and a best collected count
			// that reaches it; level 0 is always open.
			m_Lock[m_n] = 1;
			if (m_n > 0) {
				m_g = (m_n - 1) * 3;// previous level's values
				m_g += 1560;
				if (m_High[m_g + 1] > 0) {
					if (m_High[m_g] >= m_High[m_g + 1]) {
						m_Lock[m_n] = 0;
					}
				}
			}
			if (m_n == 0) {
				m_Lock[m_n] = 0;
			}
		}

		// ---------- Start Mode bar clicked
		if (p_MouseIn(m_dx, -128, m_BarWide + 32.0f, bb_.g_jscrh) != 0 && m_CogOpt == 2 && m_mdis == 0
				&& m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_CogOpt = 2;
			m_kdis = 1;
			m_mdis = 1;
			t_Play = true;// start play
		}

		// ---------- ---------- High Score Panel
		if (m_GameType > 0) {
			p_SetCol(255, 200, 100, 1);
			p_SetSize(1.5f, -3717.0f);
			// Top scores for the shown level sit at (m_GameType-1)*3, and the recent block sits
			// 1560 further on.
			m_g = (m_GameType - 1) * 3;// Current score values
			// Works out how many lines fit: font height times scale is the line height, and the
			// space is the height minus 90 minus half the height. Example: height 270 gives 45/15
			// = 3 lines; height 200 gives 10/15 = 0, raised to 1, which switches the heading to
			// 'Highscore'.
			m_t = (int) ((float) m_imgd[(m_J_Font * 3) + 1] * m_J_Scale_Y);// line height
			m_s = (int) (bb_.g_jscrh - 90 - bb_.g_jscrh / 2);// gap usable
			m_l = (int) ((float) Math.floor((float) (m_s / m_t)));// # lines for Top
			if (m_l < 1) {
				m_l = 1;
			}
			if (m_l > 3) {
				m_l = 3;
			}
			String t_ftxto = "Top " + String.valueOf(m_l);
			if (m_l == 1) {
				t_ftxto = "Highscore";
			}
			for (m_m = 0; m_m <= m_l - 1; m_m++) {
				// Each value is right-aligned in 11 characters, padded with spaces.
				t_ftxto += "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
			}
			// p_Text centres on the width of all lines together, so each block of 11-wide lines is
			// set from 6 glyphs left of the bar's centre, the Top block ending above the middle.
			p_Text(bb_.g_jscrw - m_BarWide / 2 - 6 * m_imgd[m_J_Font * 3] * m_J_Scale_X, bb_.g_jscrh / 2 - (m_l + 1) * m_t - 8, t_ftxto, 0, 0, 0);
			p_SetCol(200, 255, 100, 1);// Recent values
			p_SetSize(1.5f, -3717.0f);
			m_g += 1560;
			t_ftxto = "Last " + String.valueOf(m_l);
			if (m_l == 1) {
				t_ftxto = "Last";
			}
			for (m_m = 0; m_m <= m_l - 1; m_m++) {
				t_ftxto += "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
			}
			p_Text(bb_.g_jscrw - m_BarWide / 2 - 6 * m_imgd[m_J_Font * 3] * m_J_Scale_X, bb_.g_jscrh / 2 + 8, t_ftxto, 0, 0, 0);
		}
		p_ResetDraw();

		// ---------- ---------- Menu selection smooth
		if (m_MenuAccel != 0) {
			// Drag momentum: the aim moves by the current push, which keeps 3/4 of itself each
			// frame and stops below 1. A full push of 40 travels about 156 degrees, nearly five
			// items of 32, over 13 frames.
			m_MenuScrollAim += m_MenuAccel;// Newton
			m_MenuAccel *= 0.75f;// friction
			if (bb_math.g_Abs2(m_MenuAccel) < 1.0f) {
				m_MenuAccel = 0.0f;
			}
		}
		if (m_MenuScrollAim != m_MenuScroll) {
			// The drawn scroll eases 1/8 of the way to the aim each frame and snaps once within
			// half a degree.
			m_MenuScroll -= (m_MenuScroll - m_MenuScrollAim) / 8.0f;
			if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 0.5f) {
				m_MenuScroll = m_MenuScrollAim;
			}
		}

		// ---------- Main Cog
		m_y = (int) (bb_.g_jscrh - 64 - (m_MenuIn * 8.0f));
		// Cog centre near the bottom-left; it starts 384 pixels further left and 256 lower while
		// m_MenuIn is -32.
		m_x = 38 + (m_MenuIn * 12);
		if (m_OptionsOn == 0 && m_CreditsOn == 0 && m_BadgesOn == 0) {
			p_SetCol(255, 255, 255, 0.25f);
			if (m_CogOpt == 0) {
				p_SetCol(255, 255, 255, 0.8f);
			}
			p_SetRot(0);
			p_SetSize(0.5f, -3717.0f);
			p_DrawImg(85, m_x, m_y, 1);// Track
			p_ResetDraw();
			p_SetCol(255, 255, 255, 1);
			p_SetSize(1.5f, -3717.0f);

			// Cog float
			if (m_CogOpt == 0) {
				// The cog turns only while column 0 is selected, at 0.3 degrees per frame, and its
				// three layers turn at 1, -2 and 4 times that angle.
				m_CogSpin += 0.3f;
				m_CogSpin %= 360;
			}
			p_SetRot(m_CogSpin);
			p_DrawImg(95, m_x, m_y, 8);
			p_SetRot(-m_CogSpin * 2);
			p_DrawImg(95, m_x, m_y, 9);
			p_SetRot(m_CogSpin * 4);
			p_DrawImg(95, m_x, m_y, 10);

			if (p_MouseIn_Centered(m_x, m_y, 64.0f, 64.0f) != 0 && m_mdis == 0 && m_kdis == 0 && m_OptionsOn == 0
					&& m_CreditsOn == 0 && m_BadgesOn == 0) {
				m_OptionsOn = 1;
				m_mdis = 1;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				m_CogOpt = 0;
			}

			// ---------- Menu Loop
			p_SetCol(255, 255, 255, 0.25f);
			if (m_CogOpt == 1) {
				p_SetCol(255, 255, 255, 0.8f);
			}
			p_SetSize(1.5f + 0.0625f, -3717.0f);
			p_SetRot(m_MenuScroll);
			p_DrawImg(85, m_x, m_y, 3);// Track

			// ---------- Menu mouse drag
			if (m_mdAll == 0) {
				// Releasing drops the drag anchor, so the next press starts a fresh drag.
				m_mcx = -1;
			}
			// Drags count inside a 500×500 box around the cog but outside its 64×64 centre, which
			// is the options button.
			if (p_MouseIn_Centered(m_x, m_y, 500.0f, 500.0f) != 0) {
				if (p_MouseIn_Centered(m_x, m_y, 64.0f, 64.0f) == 0) {
					if (m_mdis < 1) {
						if (m_mcx == -1) {
							m_mcx = m_mx;
							m_mcy = m_my;
						}
						if (m_mcx > -1) {
							// A quarter of the movement since the last frame, x plus y, pushes the
							// scroll: dragging 20 pixels right in a frame adds 5 to m_MenuAccel,
							// which is capped at ±40.
							m_dx = (m_mcx - m_mx + m_mcy - m_my) * 0.25f;
							m_MenuAccel -= m_dx;
							if (m_MenuAccel < -40) {
								m_MenuAccel = -40.0f;
							}
							if (m_MenuAccel > 40) {
								m_MenuAccel = 40.0f;
							}
							if (bb_math.g_Abs2(m_dx) > 1) {
								// A drag of more than 1 unit sets both locks to -1. Checks written
								// as <1 keep the drag going, while tap checks that need exactly 0
								// stay off until release.
								m_mdis = -1;// fully released mouse
								m_kdis = -1;// Need to lock keyboard until released
							}
							m_CogOpt = 1;
							m_mcx = m_mx;
							m_mcy = m_my;
						}
					}
				}
			}

			// ---------- Menu menu selection
			int t_topmen = bb_std_lang.length(bb_.g_MenuSet) / 2;
			// Lowest item shown: 0 normally, or -1, the exit item, when g_isOuya is 1.
			int t_MenuExit = -1;
			if (bb_.g_isOuya == 1) {
				t_MenuExit = -2;
			}// height of menu options exit
			// m_e keeps the selection from before this loop, so an item does not reselect itself
			// while the loop changes m_MenuSelect.
			m_e = m_MenuSelect;// selection before the loop
			p_ResetDraw();
			for (m_d = m_MenuSelect - 3; m_d <= m_MenuSelect + 3; m_d++) {
				// Only the selection and three items on either side are drawn, and item numbers
				// run up to 15.
				if (m_d > t_MenuExit && m_d < 16) {// valid menu option

					// ---------- Menu loop calculate angle for draw
					m_u = (m_d) % t_topmen;// column number
					// Item angle in degrees, clockwise from straight up. With the scroll at rest
					// at -32 times the selection, the selected item sits at 48 degrees and its
					// neighbours are 32 apart.
					m_cx = m_d * 32 + 48 + m_MenuScroll;// Item angle
					// Items near 45 degrees are pushed outward by up to 67.5 pixels: at 48 the
					// push is (45-3)*1.5 = 63, at 80 it is 15, and beyond 90 it is 0.
					m_cy = bb_math.g_Abs2(m_cx - 45);// selected menu box smooth
					if (m_cy > 45) {
						m_cy = 45;
					}
					m_cy = 45 - m_cy;
					m_cy *= 1.5f;

					// ---------- Menu loop smooth keytap selection
					if (bb_math.g_Abs2(m_MenuAccel) > 0.05f) {
						// If we reached the top move up otherwise continue normal
						if (m_cx < 30 || m_cx > 200) {
							// Bounce at the ends of the list: item 15 outside the 30 to 200 band
							// pushes the list back with +4, and item 0 past 60 degrees pushes with
							// -4.
							if (m_d == 15) {
								m_MenuAccel = 4;
							}
						}
						if (m_cx > 60 && m_cx < 200) {
							if (m_d == 0) {
								m_MenuAccel = -4;
							}
						}
						// While the list is still moving, whichever item crosses the 30 to 60
						// degree band becomes the selection, with a click for each item passed.
						if (m_cx > 30 && m_cx < 60) {// Roughly between 30 and 60 degrees
							if (m_d != m_e) {// not target menu item
								// After a tap on an item, neighbouring items passing the band do
								// not take over the selection; only a jump of more than one item
								// does.
								if (m_MenuTap == 0 || bb_math.g_Abs(m_MenuSelect - m_d) > 1) {
									m_MenuSelect = m_d;
									p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
								}
							}
						}
					}

					// Item centre on the circle, at radius 116 plus the outward push.
					m_dx = m_x + (float) Math.sin(m_cx * bb_std_lang.D2R) * (52.0f + 64.0f + m_cy);
					m_dy = m_y - (float) Math.cos(m_cx * bb_std_lang.D2R) * (52.0f + 64.0f + m_cy);

					// ---------- Draw menu icon
					p_SetSize(1.5f * 0.5f, -3717.0f);
					p_Alpha(1.0f);
					if (m_MenuSelect == m_d) {
						p_SetSize(1.0f + m_cy / (64.0f - 4.0f), -3717.0f);
						p_Alpha(1.0f);
						p_SetSize(1.5f + 0.25f, -3717.0f);
					}
					if (m_CogOpt != 1) {
						p_Alpha(0.3f);
					}
					p_SetRot((m_cx - 55) / 2);
					// Ball frame: 2 for locked, 1 for unlocked, and 0 once the level's best count
					// reaches a non-zero total.
					m_s = 2;
					// Number
					if (m_d > -1) {
						if (m_Lock[m_d] == 0) {
							m_s = 1;// grey level balls
						}
						if (m_Lock[m_d] == 0) {// Unlocked and beat, turn green
							m_g = m_d * 3;
							m_g += 1560;
							if (m_High[m_g] >= m_High[m_g + 1]) {
								if (m_High[m_g + 1] > 0) {
									m_s = 0;// green level balls
								}
							}
						}
						p_DrawImg(95, m_dx, m_dy, m_s);
						p_SetSize(m_J_Scale_X * (1.5f), -3717.0f);
						// Items are shown numbered from 1.
						p_Text(m_dx, m_dy, String.valueOf(m_d + 1), 1, 1, 0);
					}

					// ---------- Draw Exit
					if (m_d == -1) {
						p_SetSize(m_J_Scale_X * (2.0f), -3717.0f);
						p_SetCol(255, 180, 180, -3717.0f);
						p_DrawImg(97, m_dx, m_dy, 1);
						p_SetCol(255, 255, 255, -3717.0f);
					}

					// ---------- Remember values of currently selected menu option
					if (m_d == m_MenuSelect) {
						m_q = m_u * 2 + 1;
					}

					// ---------- Mouse Clicks
					// Selected menu object clicked
					if (p_MouseIn_Radius(m_dx, m_dy, 64.0f, 64.0f) != 0) {
						// A tap on the already selected item starts it, but only once the scroll
						// has settled within 2 degrees of its aim, so taps during a swipe are
						// ignored.
						if (m_mdis == 0 && m_mdAll > 0 && m_MenuTap == 0) {
							if (m_MenuSelect == m_d) {
								if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 2) {
									if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
										m_MenuSelect = m_d;
										m_MenuScrollAim = -(m_MenuSelect * 32);
										m_CogOpt = 1;
										m_mdis = 1;
										p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
										t_Play = true;// start play
									}
								}
							}
						}
					}
					// Other menu object clicked
					if (p_MouseIn_Radius(m_dx, m_dy, 52.0f, 52.0f) != 0) {
						// A tap within about 36.8 pixels of another item selects it and scrolls it
						// to 48 degrees. m_MenuTap and m_mdis -1 keep the drag logic from
						// reselecting while the press lasts.
						if (m_mdis < 1 && m_MenuTap == 0 && m_mdAll > 0) {
							if (m_MenuSelect != m_d) {
								if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 2) {
									if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
										m_MenuSelect = m_d;
										m_MenuScrollAim = -(m_MenuSelect * 32);
										m_CogOpt = 1;
										m_mdis = -1;
										m_MenuTap = 1;
										p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
									}
								}
							}
						}
					}
				}
			}
			p_ResetDraw();

			// ---------- INPUT CHECK up and down released, reset key repeat
			if (p_PlayKey(0, 1, 0) == 0 && p_PlayKey(8, 1, 0) == 0) {
				// With up and down both released, the repeat counter and the repeat delay reset to
				// 0 and 30.
				m_plr[21] = 0;
				m_plr[22] = 30;// reset autofire speed
			}

			// ---------- INPUT CHECK up or down
			// Accelerated auto fire with reactive reset
			if (p_PlayKey(0, 1, 0) != 0 || p_PlayKey(8, 1, 0) != 0) {
				// While a key is held, the repeat counter runs down; below 0 it lifts the keyboard
				// lock, so the next step fires without a release.
				m_plr[21] -= (1);
				if (m_plr[21] < 0) {
					m_kdis = 0;// reset autofire
				}
			}

			// ---------- Main menu selection action
			if (m_CogOpt == 1) {
				if (bb_.g_jscrw > 600 && m_MenuSelect > -1) {
					p_SetSize(1.5f, -3717.0f);
				}

				// ---------- INPUT CHECK scroll up
				if (p_PlayKey(0, 1, 0) != 0 && m_kdis == 0 && m_mdis == 0) {
					if (m_MenuSelect > t_MenuExit + 1 && m_plr[21] < (1)) {// Exit
						if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
							// Each step waits the current delay and shortens the next by 12, never
							// below 3: a held key steps again after about 31 frames, then 19, then
							// 7, and then every 4.
							m_plr[21] = m_plr[22];
							m_plr[22] -= (3 + 9);
							if (m_plr[22] < 3) {
								m_plr[22] = 3;
							}
							m_kdis = 1;// disable keyboard until released
							m_mdis = 1;// disable mouse until released
							m_MenuSelect -= (1);
							p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
							m_MenuScrollAim = -(m_MenuSelect * 32);
						}
					}
				}

				// ---------- INPUT CHECK scroll down
				if (p_PlayKey(8, 1, 0) != 0 && m_kdis == 0 && m_mdis == 0) {
					// 15 is the last item.
					if (m_MenuSelect < 15) {
						if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
							m_plr[21] = m_plr[22];
							m_plr[22] -= (3 + 9);
							if (m_plr[22] < 3) {
								m_plr[22] = 3;
							}
							m_kdis = 1;// disable keyboard until released
							m_mdis = 1;// disable mouse until released
							m_MenuSelect += (1);
							p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
							m_MenuScrollAim = -(m_MenuSelect * 32);
						}
					}
				}
			}

			// ---------- INPUTCHECK Keys Left or Right
			if (p_PlayKey(3, 1, 0) != 0 && m_CogOpt > 0 && m_kdis == 0 && m_mdis == 0) {
				if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
					// Left and right move between columns 0 (options cog), 1 (levels) and 2 (bar).
					m_CogOpt -= (1);
					m_mdis = 1;
					m_kdis = 1;
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
			}
			if (p_PlayKey(5, 1, 0) != 0 && m_CogOpt < 2 && m_kdis == 0 && m_mdis == 0) {
				if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
					m_CogOpt += (1);
					m_mdis = 1;
					m_kdis = 1;
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
			}

			// ---------- INPUT CHECK Keys action
			if (p_PlayKey(10, 1, 0) != 0 || p_PlayKey(11, 1, 0) != 0 || p_PlayKey(12, 1, 0) != 0) {
				if (m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
					// Action buttons 10 to 12 ask to start whatever column is selected.
					t_Play = true;
					p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
					m_kdis = 1;
				}
			}

			// The level built on start is the selection plus 1, kept within 1 to 520.
			m_GameType = m_MenuSelect + 1;// Level to generate and load up
			if (m_GameType < 1) {
				m_GameType = 1;
			}
			if (m_GameType > 520) {
				m_GameType = 520;
			}

			if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
				// ---------- Action Start Button
				if (((t_Play) && (m_CogOpt == 0))) {
					m_OptionsOn = 1;
					m_mdis = 1;// disable mouse until released
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
					m_CogOpt = 0;
					m_kdis = 1;// disable keyboard until released
				}

				// Only an unlocked level, or the exit item -1, can start; the exit item calls
				// bb_std_lang.error instead of loading.
				if (((t_Play) && (m_CogOpt == 1) && (m_MenuSelect == -1 || m_Lock[m_MenuSelect] == 0))) {
					if (m_MenuSelect == -1) {
						bb_std_lang.error("");
					}

					// ---------- Select Mouse or Keyboard mode
					if (m_mdAll > 0) {
						// The input mode follows what started the level: 2 when the mouse or a
						// touch is down, 0 when an action button is pressed on the keyboard with
						// no controller, and 1 otherwise. p_Text uses it to pick and blink button
						// glyphs.
						m_KeyPadMouse = 2;// Mouse
					}
					if (m_mdAll == 0) {
						m_KeyPadMouse = 1;
						if (p_PlayKey(10, 0, -1) != 0 || p_PlayKey(11, 0, -1) != 0
								|| p_PlayKey(12, 0, -1) != 0 || p_PlayKey(13, 0, -1) != 0
								|| p_PlayKey(14, 0, -1) != 0 || p_PlayKey(15, 0, -1) != 0) {
							m_KeyPadMouse = 0;
						}
					}

					m_MenuScrollAim = -(m_MenuSelect * 32);
					m_mdis = 1;
					m_kdis = 1;// disable keyboard until released
					// Mode 11 runs p_LoadGame on the next update.
					m_GameMode = 11;// Jump into game
				}

				// Column 2 opens the slide-in panel; OnUpdate then widens m_BadgesIn, which
				// m_BarWide follows.
				if (((t_Play) && (m_CogOpt == 2))) {
					m_mdis = 1;
					m_kdis = 1;// disable keyboard until released
					m_BadgesOn = 1;
					m_mdis = 1;// disable mouse until released
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
					m_kdis = 1;// disable keyboard until released
				}
			}// End if running
		}// end if active

		// ---------- Draw Badges top bar button
		p_ResetDraw();
		p_SetSize(0.25f, -3717.0f);
		if (m_CogOpt == 2) {
			p_SetSize(0.35f, -3717.0f);
		}
		// Logo centred on top of the bar, drawn bigger when column 2 is selected.
		p_DrawImg(93, bb_.g_jscrw - m_BarWide / 2, 32, 0);
		p_ResetDraw();

		// ---------- Badges panel is now on
		if (m_BadgesOn == 0) {
			m_BadgeSel = 0;// Reset selected category
		}
		if (m_BadgesOn == 1) {
			// The panel text scrolls up 0.3 pixels per frame, or 1.8 while up or down is held, and
			// every 16 pixels it advances to the next line.
			m_credscrA -= 0.3f;// auto scroll
			if (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(0, 1) != 0) {
				m_credscrA -= 1.5f;
			}
			if (m_credscrA < -16) {
				m_credscrA += 16;
				m_credscrB += 1;
			}
			// m_t now holds the last index of g_CreditText and is used as the wrap length.
			m_t = bb_std_lang.length(bb_.g_CreditText) - 1;
			for (m_n = -3; m_n <= 4; m_n++) {
				float t_fp = (bb_math.g_Abs2((m_n * 16 + m_credscrA) / (40.0f)) - 0.3f);// move up
				if (t_fp < 0) {
					t_fp = 0;
				}
				if (t_fp > 1) {
					t_fp = 1;
				}// reset
				p_Alpha(1 - t_fp);
				// The line index wraps, and a negative remainder is moved back into range.
				m_m = ((m_n + m_credscrB) % m_t);// auto scroll
				if (m_m < 0) {
					m_m = m_t + m_m;
				}
				// Panel x positions add g_jscrw - m_BarWide, which shrinks to 0 once m_BadgesIn
				// reaches g_jscrw-140; until then the panel sits further right and slides in with
				// the bar.
				p_Text(bb_.g_jscrw - m_BarWide + bb_.g_jscrw - (40.0f * 4),
						bb_.g_jscrh / 2 + 24.0f - 24 * t_fp + (float) (m_n * 16) + m_credscrA, bb_.g_CreditText[m_m], 0.8f, 0.8f, 0);
			}
			p_ResetDraw();
			p_SetSize(1.0f, -3717.0f);

			// ---------- Credits FPS Debug
			m_y = 16;
			// Right-aligned (t_fc 2) statistics: the virtual size, the device size, and the update
			// and render rates.
			p_Text(bb_.g_jscrw - m_BarWide + bb_.g_jscrw - (40.0f / 2), m_y, "Debug Stats", 2, 1, 0);
			m_y += 16;
			p_Text(bb_.g_jscrw - m_BarWide + bb_.g_jscrw - (40.0f / 2), m_y, "Engine", 2, 1, 0);
			m_y += 12;
			p_Text(bb_.g_jscrw - m_BarWide + bb_.g_jscrw - (40.0f / 2), m_y, String.valueOf((int) ((float) Math.floor(bb_.g_jscrw))) + "x" + String.valueOf((int) ((float) Math.floor(bb_.g_jscrh))), 2, 1, 0);
			m_y += 16;
			p_Text(bb_.g_jscrw - m_BarWide + bb_.g_jscrw - (40.0f / 2), m_y, "Screen", 2, 1, 0);
			m_y += 12;
			p_Text(bb_.g_jscrw - m_BarWide + bb_.g_jscrw - (40.0f / 2), m_y, String.valueOf((int) ((float) Math.floor((float) bb_app.g_DeviceWidth()))) + "x" + String.valueOf((int) ((float) Math.floor((float) bb_app.g_DeviceHeight()))), 2, 1, 0);
			m_y += 16;
			p_Text(bb_.g_jscrw - m_BarWide + bb_.g_jscrw - (40.0f / 2), m_y, "FPS", 2, 1, 0);
			m_y += 12;
			p_Text(bb_.g_jscrw - m_BarWide + bb_.g_jscrw - (40.0f / 2), m_y, String.valueOf((int) ((float) Math.floor((float) m_fpsua))) + " : " + String.valueOf((int) ((float) Math.floor((float) m_fpsra))), 2, 1, 0);
			m_y += 12;

			// ---------- Draw Bobbing Circle things
			for (m_n = 0; m_n <= 10; m_n++) {
				p_Ink(m_n, 1.0f);
				p_Alpha(0.3f);
				// Eleven circles 24 degrees apart on a 100-pixel ring, turning with the text
				// scroll: each 16 pixels of scroll moves them 4 degrees.
				float t_dx = bb_.g_jscrw - m_BarWide + (bb_.g_jscrw - 150.0f) + (float) Math.sin(((float) m_credscrB + (-m_credscrA / 16) + (float) m_n * (6)) * (4) * bb_std_lang.D2R) * (100);
				float t_dy = bb_.g_jscrh / 2 + -(float) Math.cos(((float) m_credscrB + (-m_credscrA / 16) + (float) m_n * (6)) * (4) * bb_std_lang.D2R) * (100);
				p_Oval(t_dx, t_dy, 32.0f, 32.0f);
			}

			// ---------- Exit Screen
			if ((p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || m_mdAll > 0)) {
				// Any action button or press closes the panel, but only once the locks from the
				// opening press have cleared.
				if (m_kdis == 0 && m_mdis == 0) {
					m_BadgesOn = 0;
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
					m_kdis = 1;// disable keyboard until released
					m_mdis = 1;// disable mouse until released
				}
			}

			// ---------- Coded in notice
			float t_dx = bb_.g_jscrw - m_BarWide + bb_.g_jscrw * 0.3f;
			float t_dy = bb_.g_jscrh - 64;
			p_ResetDraw();
			p_DrawImg(95, t_dx, t_dy, 12);
			p_Text(t_dx + 32.0f, t_dy + 16.0f, "Coded in", 0, 0, 0);
			p_Text(t_dx + 32.0f, t_dy + 28.0f, "Monkey-X.com", 0, 0, 0);

		}// End badges panel

		return 0;
	}
	/**
	 * Returns 0 without doing anything; p_LoadMenu calls it after filing the scores.
	 */
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	/**
	 * Files a finished level into the saved arrays, then saves. The score goes into the level's
	 * top three at the first place it beats, shifting lower ones down: [500,300,100] with 400
	 * gives [500,400,300]. The recent block keeps the best collected count and the level's total,
	 * and a fully cleared level moves the menu selection on by one.
	 */
	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*3;
		m_u=-1;
		m_n=0;
		do{
			// The comparison is strictly greater, so a score equal to a stored one goes below it.
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n+=1;
		}while(!(m_n>2));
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
		m_g+=1560;
		// The collected count only ever rises, while the total is overwritten every time.
		if(m_plr[55]>m_High[m_g]){
			m_High[m_g]=(int)(m_plr[55]);
		}
		m_High[m_g+1]=(int)(m_plr[56]);
		if(m_plr[55]==m_plr[56]){
			m_MenuSelect+=1;
		}
		m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
		p_Save();
		return 0;
	}
	/**
	 * Confirmation screen shown in mode 4. Button 10 returns to the menu (mode 1), and buttons 11,
	 * 12 or 99 call bb_std_lang.error; the prompt names the two choices with escape glyphs.
	 */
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
		// Both locks must be clear, so the press that opened this screen cannot also answer it.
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
	/**
	 * Draws the loading screen with the logo and 'Loading...'. With t_fn 1 it adds three rings of
	 * 11 fading dots that turn 3 degrees per update, at radii of 45%, 40% and 35% of the shorter
	 * virtual side. With t_fn 0 it returns to the menu, re-runs p_Reload, which restarts the
	 * loader, and restores 60 updates per second.
	 */
	public final int p_WaitStart(int t_fn){
		p_DoBG(0,0,0,-123.0f);
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=3;
		if(t_fn==1){
			m_n=0;
			do{
				// Alpha rises from 0 to 1 along each trail, so the brightest dot leads.
				p_SetCol(0.0f,125.0f,255.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((float)(m_wr+(m_n*4))*bb_std_lang.D2R))*(float)(m_u)*0.45f,bb_.g_jscrh*0.5f-(float)(Math.cos((float)(m_wr+(m_n*4))*bb_std_lang.D2R))*(float)(m_u)*0.45f,16.0f,16.0f);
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
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((float)(m_wr+120+(m_n*4))*bb_std_lang.D2R))*(float)(m_u)*0.4f,bb_.g_jscrh*0.5f-(float)(Math.cos((float)(m_wr+120+(m_n*4))*bb_std_lang.D2R))*(float)(m_u)*0.4f,12.0f,12.0f);
				m_n+=1;
			}while(!(m_n>10));
			m_n=0;
			do{
				p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((float)(m_wr+240+(m_n*4))*bb_std_lang.D2R))*(float)(m_u)*0.35f,bb_.g_jscrh*0.5f-(float)(Math.cos((float)(m_wr+240+(m_n*4))*bb_std_lang.D2R))*(float)(m_u)*0.35f,8.0f,8.0f);
				m_n+=1;
			}while(!(m_n>10));
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(1.0f,-3717.0f);
		p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-32.0f,"Loading...",1.0f,1.0f,0);
		if(t_fn==0){
			m_mdis=1;
			m_GameMode=1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}
	/**
	 * Sets m_ControlX/Y in -1..1 from, in rising priority, a touch-drag stick, joystick 0's left
	 * stick and the direction buttons. The touch stick anchors where the press starts, gives full
	 * deflection 72 pixels away and ignores moves under 0.1 on both axes. Keys ramp their own
	 * values up by 0.15 per held frame and back down by 0.2 per released frame, so a key crosses
	 * p_Game's 0.35 move threshold on its third frame.
	 */
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				m_ControlX=(float)(m_mx-m_mcx)/72.0f;
				m_ControlY=(float)(m_my-m_mcy)/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				// The anchor follows a finger that strays more than 64 pixels away, at 4 pixels
				// per frame.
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
		// Stick values past 0.2 replace the touch values.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		if(p_PlayKey(0,0,0)!=0){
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
		// In debug mode, a small dial in the lower right shows the result, with 52 pixels for full
		// deflection.
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Returns the m_Part offset (slot times 10) of the highest-numbered free slot, or -1 when
	 * every slot is busy.
	 */
	public final int p_FreeParticle(){
		int t_fc=-1;
		for(int t_fn=0;t_fn<=m_MostParticles;t_fn++){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	/**
	 * Whole number from t_fa to t_fb inclusive: a g_Rnd2 value between t_fa and t_fb+0.99 is
	 * floored, so p_Rand(1,3) gives 1, 2 or 3.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		return (int)((float)(Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb))));
	}
	/**
	 * Fills a free particle slot, if there is one, with the given type, position, velocity and
	 * parameters, a random angle and spin, and life t_flife+1; with no free slot the particle is
	 * dropped.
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
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
	/**
	 * Adds t_fScore to m_Score and floats a type-99 number showing it, which rises 0.25 pixels per
	 * frame for the 100 frames its life of 1 lasts.
	 */
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	/**
	 * Launches one particle at speed t_fpower toward t_fdirection degrees, where 0 points up;
	 * -3717 for either one picks a random direction or a speed of 3 to 8. Life is 0.7 to 1.3 and
	 * the frame is random, from 0 to 255.
	 */
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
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
			m_Part[t_ff+3]=(float)(Math.sin(t_fdirection*bb_std_lang.D2R))*t_fpower;
			m_Part[t_ff+4]=-(float)(Math.cos(t_fdirection*bb_std_lang.D2R))*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			// Type 3 reuses [5] as a floor within 16 pixels of the start height and does not spin;
			// p_DoParticles kicks it upward whenever it falls below that floor.
			if(t_ftype==3){
				m_Part[t_ff+5]=m_Part[t_ff+2]+bb_random.g_Rnd2(-16.0f,16.0f);
				m_Part[t_ff+6]=0.0f;
			}
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
		}
		return 0;
	}
	/**
	 * Bursts 16 slow particles of ink t_fink from a screen point, adding the camera so they live
	 * in world coordinates like every other particle.
	 */
	public final int p_Smash(int t_fx,int t_fy,int t_fink){
		int t_ifx=(int)((float)(t_fx)+m_scrx);
		int t_ify=(int)((float)(t_fy)+m_scry);
		m_e=0;
		do{
			p_ThrowParticle((float)(t_ifx),(float)(t_ify),1,t_fink,(float)(p_Rand(0.0f,360.0f)),(float)(p_Rand(1.0f,2.0f)));
			m_e+=1;
		}while(!(m_e>15));
		return 0;
	}
	/**
	 * Tile types that block the player and objects: 1, 7, 8, 9 and 10.
	 */
	public final int p_isSolid(int t_fn,int t_fplr){
		int t_fo=0;
		if(t_fn==1 || t_fn==7 || t_fn==8 || t_fn==9 || t_fn==10){
			t_fo=1;
		}
		return t_fo;
	}
	/**
	 * Fills m_mat with the 3×3 neighbourhood of cell (t_fx,t_fy), row by row from the top-left:
	 * [1] to [9] hold tile types and [11] to [19] solidity. Cells in row or column 0, or at 99 and
	 * beyond, keep type 1 and count as solid, the same as a wall.
	 */
	public final int p_GetMatrix(int t_fx,int t_fy,int t_fplr){
		int t_fn;
		t_fn=0;
		do{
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
	public final int p_Game(){
		int t_Die=0;
		float t_spd=0.0f;
		p_DoBG(70,42,20,-123.0f);
		m_dx=(m_scrx-m_aimx)/8.0f;
		m_dy=(m_scry-m_aimy)/8.0f;
		m_scrx=m_scrx-m_dx;
		m_scry=m_scry-m_dy;
		p_AnalogueControl();
		// pass 0 draws empty and type-3 tiles, pass 1 updates and draws everything else on top
		for(m_t=0;m_t<=1;m_t=m_t+1){
			for(m_x=0;m_x<=m_GridSize-1;m_x=m_x+1){
				for(m_y=0;m_y<=m_GridSize-1;m_y=m_y+1){
					m_i=(m_y*100+m_x)*10;
					m_dx=(float)Math.floor((float)(m_x*32))+m_grid[m_i+1]-(float)Math.floor(m_scrx);
					m_dy=(float)Math.floor((float)(m_y*32))+m_grid[m_i+2]-(float)Math.floor(m_scry);
					if(m_t==1){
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
									if(bb_math.g_Abs2((float)(m_q)-m_dx)<m_s && bb_math.g_Abs2((float)(m_r)-m_dy)<m_s){
										m_obj[m_u]=0.0f;
										p_PlaySFX(6,1.0f,1.0f,0.0f);
									}
								}
							}
						}
						t_spd=3.0f;
						if(m_grid[m_i]==7.0f || m_grid[m_i]==8.0f || m_grid[m_i]==9.0f || m_grid[m_i]==10.0f){
							t_spd=5.0f;
						}
						if(m_grid[m_i+1]<0.0f){
							m_grid[m_i+1]=m_grid[m_i+1]+t_spd;
							if(m_grid[m_i+1]>=0.0f){
								m_grid[m_i+1]=0.0f;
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
							m_J_Rot=(float)(bb_app.g_Millisecs()/180 % 4*90);
						}
						if(m_t==0 && (m_grid[m_i]==0.0f || m_grid[m_i]==3.0f)){
							p_DrawImg(1,m_dx,m_dy,m_grid[m_i]);
						}
						if(m_t==1 && m_grid[m_i]!=0.0f && m_grid[m_i]!=3.0f){
							p_DrawImg(1,m_dx,m_dy,m_grid[m_i]);
						}
					}
					// resting falling tiles try to move on every other frame in a checkerboard pattern
					if(m_t==1 && ((m_x+m_y)+m_plr[81])%2.0f==0.0f){
						if(m_grid[m_i]==2.0f || m_grid[m_i]==7.0f || m_grid[m_i]==8.0f || m_grid[m_i]==9.0f || m_grid[m_i]==10.0f){
							if(m_grid[m_i+1]==0.0f && m_grid[m_i+2]==0.0f){
								p_GetMatrix(m_x,m_y,0);
								if(m_grid[m_i]==2.0f || m_grid[m_i]==7.0f){
									m_d=0;
									if(m_mat[8]==0){
										m_u=((m_y+1)*100+m_x)*10;
										if(m_grid[m_i+7]<1.0f){
											m_grid[m_u]=m_grid[m_i];
											m_grid[m_i]=0.0f;
											m_grid[m_u+1]=0.0f;
											m_grid[m_u+2]=-32.0f;
										}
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
		m_s=(int)(m_plr[15]+m_plr[16]/3.0f % 4.0f);
		if(m_EndofGame>0 && m_EndReason==1){
			m_s=4;
		}
		if(m_EndofGame>0 && m_EndReason==2){
			m_s=bb_app.g_Millisecs()/90 % 4*7;
		}
		if(m_plr[98]>0.0f){
			p_Alpha(bb_random.g_Rnd2(0.3f,1.0f));
		}
		p_DrawImg(2,m_dx,m_dy,(float)(m_s));
		p_ResetDraw();
		t_spd=2.0f;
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
		if(t_Die==1 && m_EndofGame==0 && m_plr[98]<1.0f){
			p_PlaySFX(2,1.0f,1.0f,0.0f);
			m_plr[98]=120.0f;
			m_plr[99]=m_plr[99]-1.0f;
			for(m_e=1;m_e<=30;m_e=m_e+1){
				p_ThrowParticle(m_plr[38]+m_scrx,m_scry+m_plr[39],1,p_Rand(1.0f,3.0f),(float)(m_e*12)+bb_random.g_Rnd2(-4.0f,4.0f),bb_random.g_Rnd2(4.0f,7.0f));
				p_ThrowParticle(m_plr[38]+m_scrx,m_scry+m_plr[39],1,p_Rand(1.0f,3.0f),(float)(m_e*12)+bb_random.g_Rnd2(-2.0f,2.0f),bb_random.g_Rnd2(8.0f,12.0f));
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
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_tx[t_fn]>t_fx-(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
		}
		return m_o;
	}
	public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3715.0f;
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
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	public final int p_PauseMenu(){
		p_DoBG(-123,-123,-123,-123.0f);
		p_ResetDraw();
		p_SetCol(0.0f,0.0f,0.0f,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		float t_px=bb_.g_jscrw/2.0f;
		float t_py=bb_.g_jscrh/2.0f;
		float t_x=t_px+96.0f;
		float t_y=t_py;
		float t_fd=bb_.g_jscrh*0.45f;
		if((bb_.g_jscrw-96.0f)*0.45f<t_fd){
			t_fd=(bb_.g_jscrw-96.0f)*0.45f;
		}
		m_PauseRot=(m_PauseRot+1.0f)%360.0f;
		m_PauseRotB=(m_PauseRotB+m_PausePulse)%360.0f;
		m_PauseRotC=(m_PauseRotC+1.5f)%360.0f;
		t_x+=(float)Math.sin(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_y-=(float)Math.cos(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_x+=(float)Math.sin(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
		t_y-=(float)Math.cos(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
		if(p_PlayKeyAll(0,1)!=0){
			m_PauseWave-=1.0f;
		}
		if(p_PlayKeyAll(8,1)!=0){
			m_PauseWave+=1.0f;
		}
		if(m_PauseWave<0.0f){
			m_PauseWave=0.0f;
		}
		if(m_PauseWave>t_fd){
			m_PauseWave=t_fd;
		}
		if(p_PlayKeyAll(3,1)!=0){
			m_PausePulse-=0.25f;
		}
		if(p_PlayKeyAll(5,1)!=0){
			m_PausePulse+=0.25f;
		}
		if(m_PausePulse<0.0f){
			m_PausePulse=0.0f;
		}
		if(m_PausePulse>128.0f){
			m_PausePulse=128.0f;
		}
		p_SetCol(100.0f,255.0f,100.0f,0.8f);
		p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)m_PauseWave)+":"+String.valueOf((int)m_PausePulse),2.0f,2.0f,0);
		m_PauseBit[202]=t_x;
		m_PauseBit[203]=t_y;
		m_n=0;
		while(m_n<=100){
			m_r=(int)((float)m_n+(float)Math.sin((m_PauseRotC+(float)m_n*2.0f)*bb_std_lang.D2R)*(float)m_n);
			if(m_r<0){
				m_r=0;
			}
			if(m_r>255){
				m_r=255;
			}
			m_g=(int)((float)m_n+(float)Math.cos((m_PauseRotC+(float)m_n*2.0f)*bb_std_lang.D2R)*(float)m_n);
			if(m_g<0){
				m_g=0;
			}
			if(m_g>255){
				m_g=255;
			}
			m_b=(int)((float)m_n-(float)Math.cos((m_PauseRotC+(float)m_n*2.0f)*bb_std_lang.D2R)*(float)m_n);
			if(m_b<0){
				m_b=0;
			}
			if(m_b>255){
				m_b=255;
			}
			p_SetCol((float)m_r,(float)m_g,(float)m_b,1.0f);
			p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
			p_Line(m_PauseBit[m_n*2]-0.5f,m_PauseBit[m_n*2+1]-0.5f,m_PauseBit[m_n*2+2]-0.5f,m_PauseBit[m_n*2+3]-0.5f);
			m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
			m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
			m_n+=1;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(4.0f,-3717.0f);
		p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,(float)m_PausedIn-150.0f,"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)m_PausedIn-154.0f,256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)m_Set[14]*2.67f,(float)m_PausedIn-158.0f,8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)m_PausedIn-158.0f,256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)m_Set[14];
		}
		t_py=bb_.g_jscrh/2.0f-(float)m_PausedIn;
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=196;
		if(p_Button(97,m_x,m_y,3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,m_x,m_y,6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(99,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=96;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		if(p_Button(97,m_x,m_y,1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_EndReason=-1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,m_x,m_y,6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_EndReason=-1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=296;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,m_x,m_y,8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,m_x,m_y,9.0f);
		if(p_Button(95,m_x,m_y,10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,m_x,m_y,6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			if(m_KeyPadMouse!=2){
				p_Alpha(0.2f);
			}
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	public final int p_PlayTune(String t_fname,int t_floop){
		if(bb_.g_HasMusicStream!=0){
			if(t_fname.compareTo("-1")==0 && m_LastTune.compareTo("")!=0){
				t_fname=m_LastTune;
			}
			if(t_fname.compareTo("")!=0){
				m_LastTune=t_fname;
				t_fname="sfx/"+t_fname;
				t_fname=t_fname+".ogg";
				if(m_J_MusicPlaying!=0){
					bb_audio.g_StopMusic();
					m_J_MusicPlaying=0;
				}
				if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
					bb_audio.g_PlayMusic(t_fname,t_floop);
					m_J_MusicPlaying=1;
				}
			}
		}
		return 0;
	}
	public final int p_ResetObj(){
		for(int t_fn=0;t_fn<=5099;t_fn=t_fn+1){
			m_obj[t_fn]=0.0f;
		}
		return 0;
	}
	public final int p_ResetGrid(){
		for(int t_fn=0;t_fn<=4999999;t_fn=t_fn+1){
			m_grid[t_fn]=0.0f;
		}
		return 0;
	}
	public final int p_SeedRnd(int t_fseed){
		bb_random.g_Seed=t_fseed;
		if(t_fseed==-37171650){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
			bb_random.g_Rnd2(.0f,10.0f);
		}
		return 0;
	}
	public final int p_ResetStars(int t_newfigure){
		p_SeedRnd(bb_app.g_Millisecs());
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		for(int t_fn=0;t_fn<=499;t_fn=t_fn+1){
			m_plr[t_fn]=0.0f;
		}
		return 0;
	}
	public final int p_FlushGame(){
		p_ResetObj();
		p_ResetGrid();
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_EndReason=0;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		return 0;
	}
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
				t_ftxt2=String.valueOf(t_ftxt.charAt(t_fn));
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
		p_SeedRnd(m_GameType*3717+t_flev);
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
				m_i=((m_y*100+m_x)*10);
				m_u=48;
				if(m_x>0 && m_y>0 && m_x<m_GridSize-1 && m_y<m_GridSize-1){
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
				if(m_x==0 || m_y==0 || m_x==m_GridSize-1 || m_y==m_GridSize-1){
					m_grid[m_i]=1;
				}
				m_y+=1;
			}while(!(m_y>m_GridSize-1));
			m_x+=1;
		}while(!(m_x>m_GridSize-1));
		p_SeedRnd(t_flev);
		m_n=0;
		do{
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
			if(m_Score>=m_High[(m_GameType-1)*3+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m+=1;
		}while(!(m_m>2));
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
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-6 && m_ty[t_fn]>t_fy-6 && m_tx[t_fn]<t_fx+t_fw+12 && m_ty[t_fn]<t_fy+t_fh+12){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		m_kdis=1;
		m_mdis=1;
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		p_Rect(50.0f,(float)(0+((30-m_OptionsIn)*2*12)),bb_.g_jscrw-100.0f,bb_.g_jscrh);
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
			p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-(5)),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)m_Set[14]*2.67f,(float)(m_y-(8)),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-(8)),256.0f,16.0f)!=0 && m_Omdis==0){
				m_Omdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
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
		m_a=p_Touch((float)(m_x-(16)),(float)(m_y-(2)),bb_.g_jscrw-(float)((m_x-(16))*2),24.0f);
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
				m_Set[5]=(m_Set[5]+1)%4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
				if((m_Set[5]==1 || m_Set[5]==3) && m_GameMode>9){
					p_PlayTune("-1",1);
				}
			}
			if(bb_.g_HasMusicStream==0){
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
			m_a=p_Touch((float)(m_x-(16)),(float)(m_y-(2)),bb_.g_jscrw-(float)((m_x-(16))*2),24.0f);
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
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				for(int t_fn=0;t_fn<=19;t_fn=t_fn+1){
					m_but[t_fn]=0;
				}
			}
		}
		//Quit
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o=m_o+1;
			m_x=(int)(bb_.g_jscrw-264.0f);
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
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect=m_OptionsSelect+1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	
	public final int p_LoadSFX(int t_fs){
		//call this inside the loader steps
		m_sfx[t_fs]=null;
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
				p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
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
/*
 * Per-frame update: input reading (keyboard, mouse, touch, accelerometer and iCade),
 * game state processing, on-screen controls, and the HTTP request completion callback.
 */
	@Override
	public final int p_OnUpdate(){
		if(m_BankLoader==1){
			p_BankLoad();
		}
		//JOYPAD EMULATION...
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=(bb_input.g_JoyHit(14,0)>0 ? 1 : 0);
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1-m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		//MUSIC
		if(bb_.g_HasMusicStream==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		//INPUTS
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=(int)(1000.0f/(float)(bb_app.g_Millisecs()-m_lmsu));
		}
		m_fpsua=(int)((float)(m_fpsua*9+m_fpsu)/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			m_td[t_fn]=0;
			m_tx[t_fn]=-3717;
			m_ty[t_fn]=-3717;
			if((bb_input.g_TouchDown(t_fn))!=0 && bb_.g_isOuya==0){
				m_td[t_fn]=1;
				m_tx[t_fn]=(int)((bb_input.g_TouchX(t_fn)-bb_.g_overscan)/m_scaleX);
				m_ty[t_fn]=(int)((bb_input.g_TouchY(t_fn)-t_o2)/m_scaleY);
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1){
			if(m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1){
				m_CreditsOn=0;
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		//PROCESS STATES
		if(m_J_Loader==0){
			if(m_GameMode==1){
				p_Menu();
			}else if(m_GameMode==2){
				p_LoadMenu();
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_GameMode=1;
			}else if(m_GameMode==4){
				p_OuyaQuit();
			}else if(m_GameMode==5){
				p_WaitStart(0);
			}else if(m_GameMode==10){
				if(m_Paused==0){
					p_Game();
				}
				p_InGame();
			}else if(m_GameMode==11){
				p_LoadGame();
			}
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
			if(m_BadgesOn==0 && m_BadgesIn>0.0f){
				m_BadgesIn-=(m_BadgesIn-0.0f)/8.0f;
				if(m_BadgesIn<8.0f){
					m_BadgesIn=0.0f;
				}
			}
			float t_fw=bb_.g_jscrw-140.0f;
			if(m_BadgesOn==1 && m_BadgesIn<t_fw){
				m_BadgesIn-=(m_BadgesIn-t_fw)/8.0f;
				if(bb_math.g_Abs2(m_BadgesIn-t_fw)<8.0f){
					m_BadgesIn=t_fw;
				}
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		//iCADE CONTROLS
		if(bb_.g_iCadeControls==1){
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_13=String.valueOf((char)m_a);
					if(t_13.compareTo("W")==0 || t_13.compareTo("w")==0){
						m_but[0]=2;
					}else if(t_13.compareTo("E")==0 || t_13.compareTo("e")==0){
						m_but[0]=0;
					}else if(t_13.compareTo("X")==0 || t_13.compareTo("x")==0){
						m_but[8]=2;
					}else if(t_13.compareTo("Z")==0 || t_13.compareTo("z")==0){
						m_but[8]=0;
					}else if(t_13.compareTo("A")==0 || t_13.compareTo("a")==0){
						m_but[3]=2;
					}else if(t_13.compareTo("Q")==0 || t_13.compareTo("q")==0){
						m_but[3]=0;
					}else if(t_13.compareTo("D")==0 || t_13.compareTo("d")==0){
						m_but[5]=2;
					}else if(t_13.compareTo("C")==0 || t_13.compareTo("c")==0){
						m_but[5]=0;
					}else if(t_13.compareTo("Y")==0 || t_13.compareTo("y")==0){
						m_but[13]=2;
					}else if(t_13.compareTo("T")==0 || t_13.compareTo("t")==0){
						m_but[13]=0;
					}else if(t_13.compareTo("U")==0 || t_13.compareTo("u")==0){
						m_but[14]=2;
					}else if(t_13.compareTo("F")==0 || t_13.compareTo("f")==0){
						m_but[14]=0;
					}else if(t_13.compareTo("I")==0 || t_13.compareTo("i")==0){
						m_but[15]=2;
					}else if(t_13.compareTo("M")==0 || t_13.compareTo("m")==0){
						m_but[15]=0;
					}else if(t_13.compareTo("O")==0 || t_13.compareTo("o")==0){
						m_but[16]=2;
					}else if(t_13.compareTo("G")==0 || t_13.compareTo("g")==0){
						m_but[16]=0;
					}else if(t_13.compareTo("H")==0 || t_13.compareTo("h")==0){
						m_but[10]=2;
					}else if(t_13.compareTo("R")==0 || t_13.compareTo("r")==0){
						m_but[10]=0;
					}else if(t_13.compareTo("J")==0 || t_13.compareTo("j")==0){
						m_but[11]=2;
					}else if(t_13.compareTo("N")==0 || t_13.compareTo("n")==0){
						m_but[11]=0;
					}else if(t_13.compareTo("K")==0 || t_13.compareTo("k")==0){
						m_but[12]=2;
					}else if(t_13.compareTo("P")==0 || t_13.compareTo("p")==0){
						m_but[12]=0;
					}else if(t_13.compareTo("L")==0 || t_13.compareTo("l")==0){
						m_but[17]=2;
					}else{
						if(t_13.compareTo("V")==0 || t_13.compareTo("v")==0){
							m_but[17]=0;
						}
					}
				}
			} while(!(m_a==0));
		}
		for(int t_fen=0;t_fen<=18;t_fen=t_fen+1){
			if(m_but[t_fen]==1){
				m_but[t_fen]=0;
			}
		}
		//ONSCREEN CONTROLS EDIT
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if(m_Set[10]>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if(m_Set[11]>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			m_DPadY=(int)(bb_.g_jscrh-(float)m_Set[11]);
			m_DPadZ=(float)m_Set[12]/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			if(p_Button(94,(float)m_DPadX-32.0f*m_DPadZ,(float)m_DPadY,4)!=0 && m_Paused==0){
				m_but[3]=1;
			}
			if(p_Button(94,(float)m_DPadX,(float)m_DPadY-32.0f*m_DPadZ,1)!=0 && m_Paused==0){
				m_but[0]=1;
			}
			if(p_Button(94,(float)m_DPadX,(float)m_DPadY+32.0f*m_DPadZ,9)!=0 && m_Paused==0){
				m_but[8]=1;
			}
			if(p_Button(94,(float)m_DPadX+32.0f*m_DPadZ,(float)m_DPadY,6)!=0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,(float)m_DPadX,(float)m_DPadY,5.0f);
			if(m_Paused>0){
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,(float)m_DPadX,(float)m_DPadY,0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)m_ty[0]);
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				// two-finger pinch resizes the d-pad
				if(m_td[0]!=0 && m_td[1]!=0){
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d=m_d/16;
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize(1.5f*m_DPadZ,-3717.0f);
			if(p_Button(94,bb_.g_jscrw-((float)m_DPadX-24.0f*m_DPadZ),(float)m_DPadY-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-((float)m_DPadX+24.0f*m_DPadZ),(float)m_DPadY+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		//ACCELEROMETER CONTROL EDIT
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		//Debug
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
			}
		}
		p_ShowBadges();
		return 0;
	}

	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==m_get_req){
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			m_GotURL=1;
			m_URLData=t_req.p_ResponseText();
			if(m_URLData.compareTo("")!=0){
				bb_.g_J_On_Able=1;
			}
		}
	}
}
