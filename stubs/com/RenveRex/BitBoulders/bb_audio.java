package com.RenveRex.BitBoulders;

// Stands in for Monkey X's runtime (mojo.audio) and the sound device: it plays nothing and keeps
// what a player would hear: which sound plays on which channel at what rate, volume and pan, and
// which music file plays, looping or paused.
class bb_audio{
	static c_Sound[] g__channelSound=new c_Sound[32];
	static float[] g__channelRate=new float[32];
	static float[] g__channelVolume=new float[32];
	static float[] g__channelPan=new float[32];
	static String g__music="";
	static int g__musicLoop;
	static int g__musicPaused;
	public static c_Sound g_LoadSound(String t_path){
		return new c_Sound().m_Sound_new(t_path);
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g__channelSound[t_channel]=t_sound;
		g__channelRate[t_channel]=1.0f;
		g__channelVolume[t_channel]=1.0f;
		g__channelPan[t_channel]=0.0f;
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g__channelSound[t_channel]=null;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g__channelRate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g__channelVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g__channelPan[t_channel]=t_pan;
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		g__music=t_path;
		g__musicLoop=t_flags&1;
		g__musicPaused=0;
		return 0;
	}
	public static int g_StopMusic(){
		g__music="";
		g__musicPaused=0;
		return 0;
	}
	public static int g_PauseMusic(){
		g__musicPaused=1;
		return 0;
	}
	public static int g_ResumeMusic(){
		g__musicPaused=0;
		return 0;
	}
}
