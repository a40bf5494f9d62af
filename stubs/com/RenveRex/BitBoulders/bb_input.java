package com.RenveRex.BitBoulders;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import java.util.ArrayDeque;

// Stands in for Monkey X's runtime (mojo.input). The host (MonkeyGame) feeds it Android's key,
// touch, gamepad and sensor events in Monkey's codes; hits count the presses since the previous
// OnUpdate, after which the host calls g__EndUpdate.
class bb_input{
	static int[] g__keyDown=new int[512];
	static int[] g__keyHits=new int[512];
	static ArrayDeque<Integer> g__chars=new ArrayDeque<Integer>();
	static int[] g__touchDown=new int[10];
	static int[] g__touchHits=new int[10];
	static float[] g__touchX=new float[10];
	static float[] g__touchY=new float[10];
	static int[][] g__joyDown=new int[4][32];
	static int[][] g__joyHits=new int[4][32];
	static float[][] g__joyX=new float[4][2];
	static float[][] g__joyY=new float[4][2];
	static float g__accelX;
	static float g__accelY;
	static int g__OnKey(int t_key,int t_down){
		if(t_down==1 && g__keyDown[t_key]==0){
			g__keyHits[t_key]+=1;
		}
		g__keyDown[t_key]=t_down;
		return 0;
	}
	static int g__OnChar(int t_char){
		g__chars.add(t_char);
		return 0;
	}
	static int g__OnTouch(int t_index,float t_x,float t_y,int t_down){
		if(t_down==1 && g__touchDown[t_index]==0){
			g__touchHits[t_index]+=1;
		}
		g__touchDown[t_index]=t_down;
		g__touchX[t_index]=t_x;
		g__touchY[t_index]=t_y;
		return 0;
	}
	static int g__OnJoyButton(int t_unit,int t_button,int t_down){
		if(t_down==1 && g__joyDown[t_unit][t_button]==0){
			g__joyHits[t_unit][t_button]+=1;
		}
		g__joyDown[t_unit][t_button]=t_down;
		return 0;
	}
	static int g__OnJoyStick(int t_unit,int t_stick,float t_x,float t_y){
		g__joyX[t_unit][t_stick]=t_x;
		g__joyY[t_unit][t_stick]=t_y;
		return 0;
	}
	static int g__OnAccel(float t_x,float t_y){
		g__accelX=t_x;
		g__accelY=t_y;
		return 0;
	}
	static int g__EndUpdate(){
		java.util.Arrays.fill(g__keyHits,0);
		java.util.Arrays.fill(g__touchHits,0);
		for(int[] t_hits:g__joyHits){
			java.util.Arrays.fill(t_hits,0);
		}
		return 0;
	}
	/**
	 * In this stub a key code below 0 or above 511 throws, while mojo returns 0 for it.
	 */
	public static int g_KeyDown(int t_key){
		return g__keyDown[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g__keyHits[t_key];
	}
	public static int g_GetChar(){
		Integer t_char=g__chars.poll();
		return t_char==null ? 0 : t_char;
	}
	public static int g_EnableKeyboard(){
		bb_app.g__view.requestFocus();
		g__Keyboard().showSoftInput(bb_app.g__view,0);
		return 0;
	}
	public static int g_DisableKeyboard(){
		g__Keyboard().hideSoftInputFromWindow(bb_app.g__view.getWindowToken(),0);
		return 0;
	}
	static InputMethodManager g__Keyboard(){
		return (InputMethodManager)bb_app.g__activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	public static float g_MouseX(){
		return g__touchX[0];
	}
	public static float g_MouseY(){
		return g__touchY[0];
	}
	public static int g_MouseDown(int t_button){
		return g__touchDown[t_button];
	}
	public static int g_MouseHit(int t_button){
		return g__touchHits[t_button];
	}
	public static int g_TouchDown(int t_index){
		return g__touchDown[t_index];
	}
	public static float g_TouchX(int t_index){
		return g__touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return g__touchY[t_index];
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return g__joyDown[t_unit][t_button];
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return g__joyHits[t_unit][t_button];
	}
	public static float g_JoyX(int t_stick,int t_unit){
		return g__joyX[t_unit][t_stick];
	}
	public static float g_JoyY(int t_stick,int t_unit){
		return g__joyY[t_unit][t_stick];
	}
	public static float g_AccelX(){
		return g__accelX;
	}
	public static float g_AccelY(){
		return g__accelY;
	}
}
