package com.RenveRex.BitBoulders;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

// Stands in for Monkey X's runtime (mojo.app) over Android: the device's size, the clock, the
// update rate and the saved state. The host (MonkeyGame) sets the activity and the game's view.
class bb_app{
	static c_App g__app;
	static Activity g__activity;
	static View g__view;
	static int g__updateRate=60;
	public static int g_DeviceWidth(){
		if(g__view!=null && g__view.getWidth()>0){
			return g__view.getWidth();
		}
		return g__activity.getResources().getDisplayMetrics().widthPixels;
	}
	public static int g_DeviceHeight(){
		if(g__view!=null && g__view.getHeight()>0){
			return g__view.getHeight();
		}
		return g__activity.getResources().getDisplayMetrics().heightPixels;
	}
	public static int g_Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}
	public static int g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		return 0;
	}
	public static int g_SaveState(String t_state){
		g__activity.getSharedPreferences("monkeystate",0).edit().putString("state",t_state).commit();
		return 0;
	}
	public static String g_LoadState(){
		return g__activity.getSharedPreferences("monkeystate",0).getString("state","");
	}
}
