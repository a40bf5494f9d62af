/*
 * Robolectric tests for the options and badges panels, iCade letter keys, the on-screen pad, tilt
 * controls, a gamepad, the g_isOuya flag and the debug keys. Each test starts a fresh activity
 * through MonkeyRun, drives it with keys, taps, touches and frames, and then checks c_MyApp
 * fields, runtime globals, the saved state, or the text read back from the sprite queue.
 */
package com.RenveRex.BitBoulders;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest{
	/**
	 * Puts the globals back, then sets one bb_ int field by name before launch, so the game's
	 * OnCreate already sees the new value. t_global must name a static int field of bb_, or
	 * reflection throws.
	 */
	static MonkeyRun startWith(String t_global,int t_value) throws Exception{
		MonkeyRun.resetGlobals();
		bb_.class.getDeclaredField(t_global).setInt(null,t_value);
		MonkeyRun t_run=new MonkeyRun().launch();
		t_run.frames(60);
		return t_run;
	}

	@Test
	public void optionsOpenFromTheCogAndThePauseMenuSaveOnBackAndSetSoundAndICade() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		c_MyApp t_app=t_run.m_app;
		t_run.options();
		assertEquals(1,t_app.m_OptionsOn);
		t_app.m_Set[7]=5;
		t_run.tap(100,60);
		assertEquals(0,t_app.m_OptionsOn);
		// The saved state splits on "|", and its field 7 holds the new m_Set[7], which shows that
		// closing the panel saved.
		assertEquals("5",bb_std_lang.split(bb_app.g_LoadState(),"|")[7]);
		t_run.frames(35);
		t_run.tap(38,296);
		assertEquals(1,t_app.m_OptionsOn);
		t_run.frames(35);
		InputMethodManager t_keyboard=(InputMethodManager)t_run.m_game.getSystemService(Context.INPUT_METHOD_SERVICE);
		t_run.tap(320,178);
		// The first tap turns iCade on and shows the soft keyboard; the second tap turns it off.
		assertEquals(1,bb_.g_iCadeControls);
		assertTrue(shadowOf(t_keyboard).isSoftInputVisible());
		t_run.tap(320,178);
		assertEquals(0,bb_.g_iCadeControls);
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,t_app.m_OptionsOn);
		// in play: the pause menu's cog, then the Sound row cycles and the sound follows it
		t_run.frames(40);
		t_run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		t_run.frames(20);
		t_run.tap(84,296);
		assertEquals(1,t_app.m_OptionsOn);
		t_run.frames(35);
		// Expected per tap: Set[5] 2 gives sound effects only, 3 gives music only, 0 gives neither
		// and 1 gives both. A sound effect is detected by m_LChan changing during the tap.
		String[] t_music={"","sfx/Quartz.ogg","","sfx/Quartz.ogg"};
		boolean[] t_sfx={true,false,false,true};
		for(int t_i=0;t_i<4;t_i++){
			int t_channel=t_app.m_LChan;
			t_run.tap(320,140);
			assertEquals((t_i+2)%4,t_app.m_Set[5]);
			assertEquals(t_music[t_i],bb_audio.g__music);
			assertEquals(t_sfx[t_i],t_channel!=t_app.m_LChan);
		}
	}

	@Test
	public void theBadgesPanelScrollsCreditsShowsStatsAndCloses() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		c_MyApp t_app=t_run.m_app;
		t_run.tap(600,150);
		t_run.tap(600,150);
		assertEquals(1,t_app.m_BadgesOn);
		t_run.frames(120);
		assertTrue(t_app.m_credscrB>=2);
		String t_text=t_run.text(0,640,0,360);
		// text() appends glyphs only, so labels and values run together with no spaces.
		assertTrue(t_text,t_text.contains("DebugStatsEngine640x360Screen640x360FPS"));
		assertTrue(t_text,t_text.contains("RenveRex"));
		t_run.press(KeyEvent.KEYCODE_ENTER);
		assertEquals(0,t_app.m_BadgesOn);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,t_app.m_BadgesOn);
		t_run.tap(300,150);
		assertEquals(0,t_app.m_BadgesOn);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,t_app.m_BadgesOn);
		// Back reaches the game as key 416 and only closes the panel; the activity does not
		// finish.
		t_run.press(KeyEvent.KEYCODE_BACK);
		assertEquals(0,t_app.m_BadgesOn);
		assertFalse(t_run.m_game.isFinishing());
		// Right then fire from the ring
		t_run=MonkeyRun.start();
		t_run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,t_run.m_app.m_BadgesOn);
	}

	@Test
	public void iCadeLetterPairsDriveTheMenuAndThePlayer() throws Exception{
		// Each letter acts alone as a button event. X leaves m_but[8] at 2, Z moves the selection
		// to 1, W then E move it back to 0, H then R start play, and D then C move the player past
		// column 6 with m_but[5] released.
		MonkeyRun t_run=startWith("g_iCadeControls",1);
		c_MyApp t_app=t_run.m_app;
		t_run.press(KeyEvent.KEYCODE_X);
		assertEquals(2,t_app.m_but[8]);
		t_run.press(KeyEvent.KEYCODE_Z);
		assertEquals(1,t_app.m_MenuSelect);
		t_run.press(KeyEvent.KEYCODE_W);
		t_run.press(KeyEvent.KEYCODE_E);
		assertEquals(0,t_app.m_MenuSelect);
		t_run.press(KeyEvent.KEYCODE_H);
		t_run.press(KeyEvent.KEYCODE_R);
		assertEquals(10,t_app.m_GameMode);
		t_run.press(KeyEvent.KEYCODE_D);
		t_run.frames(20);
		t_run.press(KeyEvent.KEYCODE_C);
		t_run.frames(20);
		assertEquals(0,t_app.m_but[5]);
		assertTrue(t_app.m_plr[1]>6.0f);
	}

	@Test
	public void theOnScreenPadMovesThePlayerAndIsMovedAndSizedWhilePaused() throws Exception{
		MonkeyRun t_run=startWith("g_OnScreenControls",1);
		c_MyApp t_app=t_run.m_app;
		t_run.press(KeyEvent.KEYCODE_ENTER);
		boolean t_drawn=false;
		// The sprite queue is read in 15-float records; a record whose first value is 94 shows
		// that the pad is drawn.
		for(int t_i=0;t_i+15<=t_app.m_sprtup;t_i+=15){
			t_drawn|=t_app.m_sprt[t_i]==94.0f;
		}
		assertTrue(t_drawn);
		t_run.touch(MotionEvent.ACTION_DOWN,96,296);
		t_run.frames(20);
		t_run.touch(MotionEvent.ACTION_UP,96,296);
		t_run.frames(20);
		assertEquals(8.0f,t_app.m_plr[1],0.0f);
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		t_run.frames(20);
		// While paused (Escape), dragging from the pad's corner up and then right moves the pad;
		// its new place is stored in Set[10] and Set[11].
		t_run.touch(MotionEvent.ACTION_DOWN,30,296);
		t_run.frames(1);
		for(int t_y=276;t_y>=146;t_y-=10){
			t_run.touch(MotionEvent.ACTION_MOVE,30,t_y);
			t_run.frames(1);
		}
		for(int t_x=40;t_x<=300;t_x+=10){
			t_run.touch(MotionEvent.ACTION_MOVE,t_x,146);
			t_run.frames(1);
		}
		t_run.touch(MotionEvent.ACTION_UP,300,146);
		t_run.frames(2);
		assertEquals(300,t_app.m_Set[10]);
		assertEquals(214,t_app.m_Set[11]);
		pinch(t_run,160,192);
		assertEquals(12,t_app.m_Set[12]);
		// Pausing the activity saves, so the pad's place and size must be in the saved string.
		t_run.m_controller.pause();
		String[] t_saved=bb_std_lang.split(bb_app.g_LoadState(),"|");
		assertEquals("300",t_saved[10]);
		assertEquals("214",t_saved[11]);
		assertEquals("12",t_saved[12]);
	}

	// Two fingers on a line at y 150 round x 330, spread from one gap to another.
	static void pinch(MonkeyRun t_run,int t_from,int t_to){
		MotionEvent.PointerProperties[] t_ids={new MotionEvent.PointerProperties(),new MotionEvent.PointerProperties()};
		t_ids[0].id=0;
		t_ids[1].id=1;
		t_run.touch(MotionEvent.ACTION_DOWN,330-t_from/2,150);
		int[] t_actions={MotionEvent.ACTION_POINTER_DOWN|1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT,MotionEvent.ACTION_MOVE,MotionEvent.ACTION_MOVE};
		int[] t_gaps={t_from,t_from,t_to};
		for(int t_i=0;t_i<3;t_i++){
			MotionEvent.PointerCoords[] t_at={new MotionEvent.PointerCoords(),new MotionEvent.PointerCoords()};
			t_at[0].x=330-t_gaps[t_i]/2;
			t_at[1].x=330+t_gaps[t_i]/2;
			t_at[0].y=t_at[1].y=150;
			t_run.m_game.m_view.dispatchTouchEvent(MotionEvent.obtain(0,0,t_actions[t_i],2,t_ids,t_at,0,0,1,1,0,0,InputDevice.SOURCE_TOUCHSCREEN,0));
			t_run.frames(2);
		}
		t_run.touch(MotionEvent.ACTION_UP,330-t_to/2,150);
		t_run.frames(2);
	}

	/**
	 * Returns the x of the last queued record matching both values, or -1 if there is none.
	 */
	static float tiltDot(c_MyApp t_app){
		float t_x=-1.0f;
		for(int t_i=0;t_i+15<=t_app.m_sprtup;t_i+=15){
			if(t_app.m_sprt[t_i]==-3716.0f && t_app.m_sprt[t_i+4]==4.0f){
				t_x=t_app.m_sprt[t_i+1];
			}
		}
		return t_x;
	}

	@Test
	public void theTiltDotFollowsTheSensorFromTheCalibratedLevel() throws Exception{
		MonkeyRun t_run=startWith("g_AccelerometerControls",1);
		ShadowSensorManager t_sensors=shadowOf((SensorManager)t_run.m_game.getSystemService(Context.SENSOR_SERVICE));
		Sensor t_accel=ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		t_sensors.addSensor(t_accel);
		// The sensor is added after launch, so pause then resume is needed for onResume to
		// register the listener.
		t_run.m_controller.pause().resume();
		t_run.frames(5);
		assertEquals(24.0f,tiltDot(t_run.m_app),0.01f);
		// An x reading of -g/2 reaches the game as +0.5 and moves the dot from 24 to 34. The tap
		// at 24,336 calibrates the level again and puts the dot back at 24.
		t_sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(t_accel,new float[]{-SensorManager.GRAVITY_EARTH/2,0.0f,0.0f}).build());
		t_run.frames(30);
		assertEquals(34.0f,tiltDot(t_run.m_app),0.01f);
		t_run.tap(24,336);
		t_run.frames(30);
		assertEquals(24.0f,tiltDot(t_run.m_app),0.01f);
	}

	@Test
	public void aGamepadFiresMovesAndPauses() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		c_MyApp t_app=t_run.m_app;
		t_run.pad(KeyEvent.KEYCODE_BUTTON_A,true);
		t_run.frames(1);
		t_run.pad(KeyEvent.KEYCODE_BUTTON_A,false);
		t_run.frames(3);
		assertEquals(10,t_app.m_GameMode);
		MotionEvent.PointerProperties[] t_id={new MotionEvent.PointerProperties()};
		t_id[0].id=0;
		MotionEvent.PointerCoords[] t_at={new MotionEvent.PointerCoords()};
		t_at[0].setAxisValue(MotionEvent.AXIS_X,1.0f);
		// Device 7 with a joystick source reaches onGenericMotionEvent and maps to the same unit
		// as pad() keys.
		t_run.m_game.m_view.dispatchGenericMotionEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_MOVE,1,t_id,t_at,0,0,1,1,7,0,InputDevice.SOURCE_JOYSTICK,0));
		t_run.frames(10);
		t_at[0].setAxisValue(MotionEvent.AXIS_X,0.0f);
		t_run.m_game.m_view.dispatchGenericMotionEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_MOVE,1,t_id,t_at,0,0,1,1,7,0,InputDevice.SOURCE_JOYSTICK,0));
		t_run.frames(10);
		assertEquals(7.0f,t_app.m_plr[1],0.0f);
		// From a gamepad, Down is joystick button 11 and moves the player one row, from 16 to 17.
		t_run.pad(KeyEvent.KEYCODE_DPAD_DOWN,true);
		t_run.frames(10);
		t_run.pad(KeyEvent.KEYCODE_DPAD_DOWN,false);
		t_run.frames(10);
		assertEquals(17.0f,t_app.m_plr[2],0.0f);
		t_run.pad(KeyEvent.KEYCODE_BUTTON_START,true);
		t_run.frames(1);
		t_run.pad(KeyEvent.KEYCODE_BUTTON_START,false);
		assertEquals(1,t_app.m_Paused);
	}

	@Test
	public void onOuyaBackAsksBeforeQuittingAndOverscanAndQuitAreInTheOptions() throws Exception{
		MonkeyRun t_run=startWith("g_isOuya",1);
		c_MyApp t_app=t_run.m_app;
		// With g_isOuya set, Escape asks first (mode 4) and J answers no (mode 1); Select asks as
		// well.
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(4,t_app.m_GameMode);
		t_run.press(KeyEvent.KEYCODE_J);
		assertEquals(1,t_app.m_GameMode);
		t_run.pad(KeyEvent.KEYCODE_BUTTON_SELECT,true);
		t_run.frames(1);
		t_run.pad(KeyEvent.KEYCODE_BUTTON_SELECT,false);
		t_run.frames(3);
		assertEquals(4,t_app.m_GameMode);
		t_run.press(KeyEvent.KEYCODE_J);
		// options: overscan down a step
		t_run.options();
		// Overscan moves in steps of 16: U lowers it from 64 to 48, and O in the pause menu raises
		// it back.
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		t_run.press(KeyEvent.KEYCODE_U);
		assertEquals(48.0f,bb_.g_overscan,0.0f);
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,t_app.m_OptionsOn);
		// the pause menu's slider, up a step
		t_run.frames(35);
		t_run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(1,t_app.m_Paused);
		t_run.press(KeyEvent.KEYCODE_O);
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		// Quit in the options
		t_run=startWith("g_isOuya",1);
		t_run.options();
		t_run.press(KeyEvent.KEYCODE_DPAD_DOWN);
		t_run.press(KeyEvent.KEYCODE_DPAD_DOWN);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		assertTrue(t_run.m_game.isFinishing());
		// K on Unexpected Quit
		t_run=startWith("g_isOuya",1);
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		t_run.press(KeyEvent.KEYCODE_K);
		assertTrue(t_run.m_game.isFinishing());
	}

	@Test
	public void f1TogglesTheDebugOverlayAndF2TheHud() throws Exception{
		MonkeyRun t_run=PlayTest.level1();
		t_run.frames(2);
		// The HUD shows the gem count against the level's total at the top right; F2 hides it.
		assertEquals("00/03",t_run.text(400,640,0,60));
		t_run.press(KeyEvent.KEYCODE_F2);
		assertEquals("",t_run.text(400,640,0,60));
		t_run.press(KeyEvent.KEYCODE_F1);
		assertEquals(1,bb_.g_DebugMode);
		assertTrue(t_run.text(0,200,320,360).endsWith(":1.0,1.0"));
		t_run.press(KeyEvent.KEYCODE_F1);
		assertEquals(0,bb_.g_DebugMode);
		assertEquals("",t_run.text(0,200,320,360));
	}
}
