/*
 * Runs the game inside one Android activity. onCreate builds the view, publishes the activity and
 * view through bb_app, runs bb_.bbMain to create the game and calls its OnCreate. A handler on the
 * main looper then posts m_tick every p_Delay milliseconds. Each tick runs OnUpdate, ends the
 * input frame, then runs OnRender into an offscreen bitmap that the view's onDraw copies to the
 * screen. Touch, joystick, key and accelerometer events reach bb_input between ticks. onPause
 * stops the loop and calls OnSuspend, onResume calls OnResume and restarts it, and p_Call turns a
 * quit into finishing the activity.
 */
package com.RenveRex.BitBoulders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;

// The start: one view for the game, driven on the main looper at the game's update rate.
public class MonkeyGame extends Activity implements SensorEventListener{
	/**
	 * Read from bb_app.g__app after bbMain has run; p_Call sends each lifecycle call to it.
	 */
	c_App m_app;
	View m_view;
	/**
	 * Offscreen frame that OnRender draws into. It stays null until the first rendered tick, so
	 * onDraw draws nothing before then.
	 */
	Bitmap m_frame;
	Handler m_handler;
	/**
	 * 1 while the tick loop is live. It keeps onResume from posting a second loop, and it makes a
	 * tick that is still queued after a pause return at once.
	 */
	int m_running;
	/**
	 * Set when onPause has sent OnSuspend, so onResume sends OnResume only after a real suspend.
	 * The first onResume after onCreate sees 0 and skips it.
	 */
	int m_suspended;
	/**
	 * Input device ids in the order they were first seen; a device's index here is its joystick
	 * unit, and the list holds at most four.
	 */
	ArrayList<Integer> m_units=new ArrayList<Integer>();
	final Runnable m_tick=new Runnable(){
		public void run(){
			p_Tick();
		}
	};
	class c_GameView extends View{
		c_GameView(Context t_context){
			super(t_context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}
		@Override
		protected void onDraw(Canvas t_canvas){
			if(m_frame!=null){
				t_canvas.drawBitmap(m_frame,0.0f,0.0f,null);
			}
		}
		@Override
		public boolean onTouchEvent(MotionEvent t_event){
			int t_action=t_event.getActionMasked();
			for(int t_i=0;t_i<t_event.getPointerCount();t_i++){
				int t_id=t_event.getPointerId(t_i);
				// After CANCEL every pointer is reported up. After UP or POINTER_UP only the
				// pointer at getActionIndex is up. Example: with two fingers down and POINTER_UP
				// at index 1, pointer 0 is sent as down (1) and pointer 1 as up (0).
				int t_up=t_action==MotionEvent.ACTION_CANCEL || (t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP) && t_i==t_event.getActionIndex() ? 1 : 0;
				// Pointer ids of 10 and above are dropped.
				if(t_id<10){
					bb_input.g__OnTouch(t_id,t_event.getX(t_i),t_event.getY(t_i),1-t_up);
				}
			}
			return true;
		}
		@Override
		public boolean onGenericMotionEvent(MotionEvent t_event){
			if(!t_event.isFromSource(InputDevice.SOURCE_JOYSTICK)){
				return super.onGenericMotionEvent(t_event);
			}
			// The left stick (X, Y) becomes stick 0 of the unit and the right stick (Z, RZ)
			// becomes stick 1.
			int t_unit=p_Unit(t_event.getDeviceId());
			bb_input.g__OnJoyStick(t_unit,0,t_event.getAxisValue(MotionEvent.AXIS_X),t_event.getAxisValue(MotionEvent.AXIS_Y));
			bb_input.g__OnJoyStick(t_unit,1,t_event.getAxisValue(MotionEvent.AXIS_Z),t_event.getAxisValue(MotionEvent.AXIS_RZ));
			return true;
		}
	}
	@Override
	protected void onCreate(Bundle t_state){
		super.onCreate(t_state);
		m_view=new c_GameView(this);
		setContentView(m_view);
		m_view.requestFocus();
		m_handler=new Handler(Looper.getMainLooper());
		bb_app.g__activity=this;
		bb_app.g__view=m_view;
		bb_.bbMain();
		m_app=bb_app.g__app;
		// The game's OnCreate runs before any tick; the first onResume, which follows onCreate,
		// starts the loop.
		p_Call(0);
	}
	@Override
	protected void onResume(){
		super.onResume();
		SensorManager t_sensors=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
		Sensor t_accel=t_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Devices without an accelerometer skip registration. Because the listener is registered
		// on each resume, a sensor added later is picked up on the next resume.
		if(t_accel!=null){
			t_sensors.registerListener(this,t_accel,SensorManager.SENSOR_DELAY_GAME);
		}
		if(m_suspended==1){
			m_suspended=0;
			p_Call(4);
		}
		// If OnCreate quit, finish() has already run, so no loop is started.
		if(m_running==0 && !isFinishing()){
			m_running=1;
			m_handler.postDelayed(m_tick,p_Delay());
		}
	}
	@Override
	protected void onPause(){
		super.onPause();
		((SensorManager)getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		// A finishing activity gets no OnSuspend.
		if(m_running==1 && !isFinishing()){
			m_running=0;
			m_handler.removeCallbacks(m_tick);
			m_suspended=1;
			p_Call(3);
		}
	}
	final int p_Delay(){
		// Example: an update rate of 60 gives 1000/60 = 16 ms. A rate of 0 or below is clamped to
		// 1 and gives 1000 ms.
		return 1000/Math.max(1,bb_app.g__updateRate);
	}
	final int p_Tick(){
		if(m_running==0){
			return 0;
		}
		// If OnUpdate quits, nothing is rendered and no next tick is posted.
		if(p_Call(1)==0){
			bb_input.g__EndUpdate();
			int t_width=bb_app.g_DeviceWidth();
			int t_height=bb_app.g_DeviceHeight();
			// The bitmap is made again only when the device size changes, so one ARGB_8888 buffer
			// is reused from frame to frame.
			if(m_frame==null || m_frame.getWidth()!=t_width || m_frame.getHeight()!=t_height){
				m_frame=Bitmap.createBitmap(t_width,t_height,Bitmap.Config.ARGB_8888);
			}
			bb_graphics.g__canvas=new Canvas(m_frame);
			int t_quit=p_Call(2);
			// The canvas is valid only during OnRender.
			bb_graphics.g__canvas=null;
			m_view.invalidate();
			// A quit during OnRender ends the loop; otherwise the tick posts itself again, one
			// post per frame.
			if(t_quit==0){
				m_handler.postDelayed(m_tick,p_Delay());
			}
		}
		return 0;
	}
	// Calls the game: 0 OnCreate, 1 OnUpdate, 2 OnRender, 3 OnSuspend, 4 OnResume. Monkey's
	// error("") is the game's Quit: it finishes the activity and gives 1.
	final int p_Call(int t_what){
		try{
			if(t_what==0){
				m_app.p_OnCreate();
			}else if(t_what==1){
				m_app.p_OnUpdate();
			}else if(t_what==2){
				m_app.p_OnRender();
			}else if(t_what==3){
				m_app.p_OnSuspend();
			}else{
				m_app.p_OnResume();
			}
		}catch(bb_std_lang.c_Error t_e){
			// A non-empty message is a real error and is thrown on to the Android callback that
			// made the call.
			if(t_e.getMessage().length()>0){
				throw t_e;
			}
			// With the loop stopped and the queued tick removed, nothing runs after the quit, and
			// onPause then skips OnSuspend.
			m_running=0;
			m_handler.removeCallbacks(m_tick);
			finish();
			return 1;
		}
		return 0;
	}
	final int p_Unit(int t_device){
		if(!m_units.contains(t_device) && m_units.size()<4){
			m_units.add(t_device);
		}
		// Example: devices 7, 9, 3 and 5 get units 0 to 3. A fifth device is not added, so indexOf
		// gives -1 and max makes it unit 0.
		return Math.max(0,m_units.indexOf(t_device));
	}
	// Monkey's joystick button for a gamepad key, or -1.
	final int p_JoyButton(KeyEvent t_event){
		// A d-pad key counts as a joystick button only when it comes from a gamepad or joystick
		// source; a keyboard d-pad gets -1 here and then falls through to p_KeyCode.
		int t_pad=t_event.isFromSource(InputDevice.SOURCE_GAMEPAD) || t_event.isFromSource(InputDevice.SOURCE_JOYSTICK) ? 1 : 0;
		switch(t_event.getKeyCode()){
			case KeyEvent.KEYCODE_BUTTON_A: return 0;
			case KeyEvent.KEYCODE_BUTTON_B: return 1;
			case KeyEvent.KEYCODE_BUTTON_X: return 2;
			case KeyEvent.KEYCODE_BUTTON_Y: return 3;
			case KeyEvent.KEYCODE_BUTTON_L1: return 4;
			case KeyEvent.KEYCODE_BUTTON_R1: return 5;
			case KeyEvent.KEYCODE_BUTTON_SELECT: return 6;
			case KeyEvent.KEYCODE_BUTTON_START: return 7;
			case KeyEvent.KEYCODE_DPAD_LEFT: return t_pad==1 ? 8 : -1;
			case KeyEvent.KEYCODE_DPAD_UP: return t_pad==1 ? 9 : -1;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return t_pad==1 ? 10 : -1;
			case KeyEvent.KEYCODE_DPAD_DOWN: return t_pad==1 ? 11 : -1;
			case KeyEvent.KEYCODE_BUTTON_MODE: return 14;
			case KeyEvent.KEYCODE_MENU: return 14;
		}
		return -1;
	}
	// Monkey's key code for a keyboard, d-pad or Back key, or 0.
	final int p_KeyCode(int t_code){
		if(t_code>=KeyEvent.KEYCODE_A && t_code<=KeyEvent.KEYCODE_Z){
			// Android's A to Z codes run in order, so letters map to 65..90; for example KEYCODE_C
			// gives 67.
			return 65+t_code-KeyEvent.KEYCODE_A;
		}
		switch(t_code){
			case KeyEvent.KEYCODE_DEL: return 8;
			case KeyEvent.KEYCODE_ENTER: return 13;
			case KeyEvent.KEYCODE_DPAD_CENTER: return 13;
			case KeyEvent.KEYCODE_SHIFT_LEFT: return 16;
			case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
			case KeyEvent.KEYCODE_CTRL_LEFT: return 17;
			case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
			case KeyEvent.KEYCODE_ESCAPE: return 27;
			case KeyEvent.KEYCODE_SPACE: return 32;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
			case KeyEvent.KEYCODE_F1: return 112;
			case KeyEvent.KEYCODE_F2: return 113;
			case KeyEvent.KEYCODE_F11: return 122;
			case KeyEvent.KEYCODE_GRAVE: return 192;
			case KeyEvent.KEYCODE_BACK: return 416;
		}
		return 0;
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent t_event){
		int t_action=t_event.getAction();
		if(t_action!=KeyEvent.ACTION_DOWN && t_action!=KeyEvent.ACTION_UP){
			return super.dispatchKeyEvent(t_event);
		}
		int t_down=t_action==KeyEvent.ACTION_DOWN ? 1 : 0;
		int t_button=p_JoyButton(t_event);
		int t_key=p_KeyCode(t_event.getKeyCode());
		// The joystick mapping wins, so a gamepad d-pad press becomes a button and never a key.
		// Keys that map to neither, such as volume, go to default handling.
		if(t_button>-1){
			bb_input.g__OnJoyButton(p_Unit(t_event.getDeviceId()),t_button,t_down);
		}else if(t_key>0){
			bb_input.g__OnKey(t_key,t_down);
		}else{
			return super.dispatchKeyEvent(t_event);
		}
		// A character is sent only on the first down of a key the game handled, never on
		// auto-repeat.
		if(t_down==1 && t_event.getRepeatCount()==0 && t_event.getUnicodeChar()>0){
			bb_input.g__OnChar(t_event.getUnicodeChar());
		}
		return true;
	}
	@Override
	public void onSensorChanged(SensorEvent t_event){
		// x is negated and both axes are divided by gravity. For example, an x reading of -g/2
		// reaches the game as +0.5.
		bb_input.g__OnAccel(-t_event.values[0]/SensorManager.GRAVITY_EARTH,t_event.values[1]/SensorManager.GRAVITY_EARTH);
	}
	@Override
	public void onAccuracyChanged(Sensor t_sensor,int t_accuracy){
	}
}
