package com.RenveRex.BitBoulders;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Drives MonkeyGame as a player would: frames at the game's rate, keys, touches. The runtime's
// globals live on between tests in one JVM, so each start puts them back as they were first.
class MonkeyRun{
	static final Class<?>[] GLOBALS={bb_.class,bb_app.class,bb_input.class,bb_audio.class,bb_random.class,bb_graphics.class};
	static Map<Field,Object> g_first;
	ActivityController<MonkeyGame> m_controller;
	MonkeyGame m_game;
	c_MyApp m_app;

	static Object copy(Object t_value){
		if(t_value instanceof int[][]){
			int[][] t_rows=((int[][])t_value).clone();
			for(int t_i=0;t_i<t_rows.length;t_i++) t_rows[t_i]=t_rows[t_i].clone();
			return t_rows;
		}
		if(t_value instanceof float[][]){
			float[][] t_rows=((float[][])t_value).clone();
			for(int t_i=0;t_i<t_rows.length;t_i++) t_rows[t_i]=t_rows[t_i].clone();
			return t_rows;
		}
		if(t_value instanceof Object[]) return ((Object[])t_value).clone();
		if(t_value instanceof int[]) return ((int[])t_value).clone();
		if(t_value instanceof float[]) return ((float[])t_value).clone();
		if(t_value instanceof java.util.ArrayDeque) return new java.util.ArrayDeque<Object>((java.util.ArrayDeque<?>)t_value);
		return t_value;
	}

	static void resetGlobals() throws Exception{
		boolean t_first=g_first==null;
		if(t_first) g_first=new HashMap<Field,Object>();
		for(Class<?> t_class:GLOBALS){
			for(Field t_field:t_class.getDeclaredFields()){
				if(!Modifier.isStatic(t_field.getModifiers()) || Modifier.isFinal(t_field.getModifiers())) continue;
				t_field.setAccessible(true);
				if(t_first) g_first.put(t_field,copy(t_field.get(null)));
				else t_field.set(null,copy(g_first.get(t_field)));
			}
		}
	}

	// A new game on a fresh run of the runtime, its loader finished and the menu slid in.
	static MonkeyRun start() throws Exception{
		resetGlobals();
		MonkeyRun t_run=new MonkeyRun().launch();
		t_run.frames(60);
		return t_run;
	}

	// Another activity in the same process, as after the player closes and reopens the game.
	MonkeyRun launch(){
		m_controller=Robolectric.buildActivity(MonkeyGame.class).setup();
		m_game=m_controller.get();
		m_app=(c_MyApp)m_game.m_app;
		return this;
	}

	void frames(int t_count){
		for(int t_i=0;t_i<t_count && !m_game.isFinishing();t_i++){
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000/bb_app.g__updateRate));
		}
	}

	void key(int t_code,boolean t_down){
		m_game.dispatchKeyEvent(new KeyEvent(t_down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP,t_code));
	}

	// A gamepad's key, from unit 0.
	void pad(int t_code,boolean t_down){
		m_game.dispatchKeyEvent(new KeyEvent(0,0,t_down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP,t_code,0,0,7,0,0,InputDevice.SOURCE_GAMEPAD));
	}

	// The options panel from the menu, by keys: Left to the cog, fire, and its slide in.
	void options(){
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_ENTER);
		frames(35);
	}

	// A press held for one frame, then let go for a few.
	void press(int t_code){
		key(t_code,true);
		frames(1);
		key(t_code,false);
		frames(3);
	}

	// One step of the player by a held key: let go as it reaches the next cell.
	void step(int t_code){
		float t_x=m_app.m_plr[1];
		float t_y=m_app.m_plr[2];
		key(t_code,true);
		for(int t_i=0;t_i<60 && t_x==m_app.m_plr[1] && t_y==m_app.m_plr[2];t_i++){
			frames(1);
		}
		key(t_code,false);
		frames(10);
	}

	// The characters that the frame's queue draws in the font inside a box of the screen.
	String text(float t_x0,float t_x1,float t_y0,float t_y1){
		StringBuilder t_text=new StringBuilder();
		float[] t_s=m_app.m_sprt;
		for(int t_i=0;t_i+15<=m_app.m_sprtup;t_i+=15){
			if((int)t_s[t_i]==m_app.m_J_Font && t_s[t_i+1]>t_x0 && t_s[t_i+1]<t_x1 && t_s[t_i+2]>t_y0 && t_s[t_i+2]<t_y1){
				t_text.append((char)(t_s[t_i+6]+32));
			}
		}
		return t_text.toString();
	}

	void touch(int t_action,float t_x,float t_y){
		long t_now=SystemClock.uptimeMillis();
		m_game.m_view.dispatchTouchEvent(MotionEvent.obtain(t_now,t_now,t_action,t_x,t_y,0));
	}

	// A tap held for two frames at a point of the screen.
	void tap(float t_x,float t_y){
		touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		frames(2);
		touch(MotionEvent.ACTION_UP,t_x,t_y);
		frames(3);
	}
}
