/*
 * Drives the game from its menu with MonkeyRun key presses, taps, drags and frame steps, then
 * checks the fields of c_MyApp and the music that bb_audio records. Most tests enter level 1
 * through level1, read its cells through cell, and follow the player's x in m_plr[1]. Together
 * they cover the ways to start a level, walking, digging and gathering gems, dying on the deadly
 * floor, finishing the level to unlock level 2, and the pause overlay's resume, options and quit.
 */
package com.RenveRex.BitBoulders;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Level 1 from the menu: S at cell 6,16, the deadly floor left of it, gems at 9, 11 and 13.
@RunWith(RobolectricTestRunner.class)
public class PlayTest{
	/**
	 * Enter on a fresh menu starts level 1, as the first test shows for the selection the menu
	 * opens with.
	 */
	static MonkeyRun level1() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		t_run.press(KeyEvent.KEYCODE_ENTER);
		return t_run;
	}

	/**
	 * m_grid keeps ten floats per cell in rows 100 cells wide, and this reads the first of them,
	 * so cell 7,16 is index (16*100+7)*10 = 16070.
	 */
	static float cell(c_MyApp t_app,int t_x,int t_y){
		return t_app.m_grid[(t_y*100+t_x)*10];
	}

	@Test
	public void fireKeysPlayButtonAndATapStartAnUnlockedLevelOnly() throws Exception{
		// Each key gets its own fresh run from the menu.
		for(int t_code:new int[]{KeyEvent.KEYCODE_Z,KeyEvent.KEYCODE_J,KeyEvent.KEYCODE_SPACE,KeyEvent.KEYCODE_ENTER}){
			MonkeyRun t_run=MonkeyRun.start();
			// Kept so that the end of the loop can check that starting the level put a new image
			// in slot 1.
			c_Image t_loaderTiles=t_run.m_app.m_img[1];
			t_run.press(t_code);
			c_MyApp t_app=t_run.m_app;
			assertEquals(10,t_app.m_GameMode);
			assertEquals(1,t_app.m_GameType);
			assertEquals(6.0f,t_app.m_plr[1],0.0f);
			assertEquals(16.0f,t_app.m_plr[2],0.0f);
			assertEquals(3.0f,t_app.m_plr[56],0.0f);
			// Cell 5,16, left of the start, holds 4, the deadly floor.
			assertEquals(4.0f,cell(t_app,5,16),0.0f);
			assertEquals(1.0f,cell(t_app,0,16),0.0f);
			assertNotSame(t_loaderTiles,t_app.m_img[1]);
			assertEquals("sfx/Quartz.ogg",bb_audio.g__music);
		}
		// the Play button, bottom of the bar
		MonkeyRun t_run=MonkeyRun.start();
		// Coordinates are in the 640x360 frame.
		t_run.tap(570,312);
		assertEquals(10,t_run.m_app.m_GameMode);
		// a tap on the selected ball of the ring
		t_run=MonkeyRun.start();
		t_run.tap(171,176);
		assertEquals(10,t_run.m_app.m_GameMode);
		// level 2 is locked
		t_run=MonkeyRun.start();
		// Down selects level 2, and Enter then leaves the game at the menu, mode 1, because that
		// level is locked.
		t_run.press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1,t_run.m_app.m_MenuSelect);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,t_run.m_app.m_GameMode);
	}

	@Test
	public void stepsDigAndGatherByKeysAndByDragging() throws Exception{
		MonkeyRun t_run=level1();
		c_MyApp t_app=t_run.m_app;
		// The cell right of the start holds 3 until the first D step clears it to 0.
		assertEquals(3.0f,cell(t_app,7,16),0.0f);
		t_run.step(KeyEvent.KEYCODE_D);
		assertEquals(0.0f,cell(t_app,7,16),0.0f);
		t_run.step(KeyEvent.KEYCODE_D);
		t_run.step(KeyEvent.KEYCODE_D);
		// Three steps right from 6 end on the first gem at 9, which scores 50 and sets m_plr[55]
		// to 1.
		assertEquals(9.0f,t_app.m_plr[1],0.0f);
		assertEquals(1.0f,t_app.m_plr[55],0.0f);
		assertEquals(50,t_app.m_Score);
		// a drag to the right, held, walks on
		t_run.touch(MotionEvent.ACTION_DOWN,300,200);
		t_run.frames(2);
		t_run.touch(MotionEvent.ACTION_MOVE,400,200);
		t_run.frames(25);
		t_run.touch(MotionEvent.ACTION_UP,400,200);
		t_run.frames(20);
		assertTrue(t_app.m_plr[1]>=11.0f);
		assertEquals(100,t_app.m_Score);
	}

	@Test
	public void theDeadlyFloorTakesEveryLifeThenBadLuckAndLevelTwoStaysLocked() throws Exception{
		MonkeyRun t_run=level1();
		c_MyApp t_app=t_run.m_app;
		// One step left puts the player on the deadly floor at 5, which sets m_plr[99] to 2.
		t_run.step(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(5.0f,t_app.m_plr[1],0.0f);
		assertEquals(2.0f,t_app.m_plr[99],0.0f);
		// After 375 frames the game has ended with reason 1 and m_plr[99] at -1. About 100 more
		// frames bring back the menu on level 1, with level 2 still locked.
		t_run.frames(3*125);
		assertEquals(1,t_app.m_EndofGame);
		assertEquals(1,t_app.m_EndReason);
		assertEquals(-1.0f,t_app.m_plr[99],0.0f);
		t_run.frames(100);
		assertEquals(1,t_app.m_GameMode);
		assertEquals(0,t_app.m_MenuSelect);
		assertEquals(1,t_app.m_Lock[1]);
	}

	@Test
	public void allGemsCompleteTheLevelAndTheMenuUnlocksTheNext() throws Exception{
		MonkeyRun t_run=level1();
		c_MyApp t_app=t_run.m_app;
		// Seven steps right from 6 reach 13, the last of the three gems, which ends the level with
		// reason 2.
		for(int t_i=0;t_i<7;t_i++){
			t_run.step(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		assertEquals(2,t_app.m_EndReason);
		t_run.frames(100);
		assertEquals(1,t_app.m_GameMode);
		// Three gems at 50 each give a best score of 150, which the saved state keeps in field 35.
		assertEquals(150,t_app.m_High[0]);
		assertEquals(3,t_app.m_High[1560]);
		assertEquals(3,t_app.m_High[1561]);
		assertEquals(0,t_app.m_Lock[1]);
		assertEquals(1,t_app.m_MenuSelect);
		assertEquals("150",bb_std_lang.split(bb_app.g_LoadState(),"|")[35]);
		// level 2 now starts
		t_run.press(KeyEvent.KEYCODE_ENTER);
		assertEquals(10,t_app.m_GameMode);
		assertEquals(2,t_app.m_GameType);
	}

	@Test
	public void pauseByKeysAndTouchPausesTheMusicAndQuitGameReturnsToTheMenu() throws Exception{
		MonkeyRun t_run=level1();
		c_MyApp t_app=t_run.m_app;
		// Escape and Back each pause the game and its music. After 20 frames, Enter on the
		// highlighted resume undoes both.
		for(int t_code:new int[]{KeyEvent.KEYCODE_ESCAPE,KeyEvent.KEYCODE_BACK}){
			t_run.press(t_code);
			assertEquals(1,t_app.m_Paused);
			assertEquals(1,bb_audio.g__musicPaused);
			t_run.frames(20);
			// resume is highlighted: fire
			t_run.press(KeyEvent.KEYCODE_ENTER);
			t_run.frames(20);
			assertEquals(0,t_app.m_Paused);
			assertEquals(0,bb_audio.g__musicPaused);
		}
		// the pause button, top left, then resume by touch
		t_run.tap(16,16);
		assertEquals(1,t_app.m_Paused);
		t_run.frames(20);
		t_run.tap(64,196);
		t_run.frames(20);
		assertEquals(0,t_app.m_Paused);
		// options by keys, closed by Escape
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		t_run.frames(20);
		// From resume, one Down reaches options. Further on, two Ups from resume reach quit.
		t_run.press(KeyEvent.KEYCODE_DPAD_DOWN);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,t_app.m_OptionsOn);
		t_run.frames(40);
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,t_app.m_OptionsOn);
		t_run.frames(40);
		// options by touch on the cog
		t_run.tap(64,296);
		assertEquals(1,t_app.m_OptionsOn);
		t_run.frames(40);
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		t_run.frames(40);
		// quit by keys: up past resume, then fire
		t_run.press(KeyEvent.KEYCODE_DPAD_UP);
		t_run.press(KeyEvent.KEYCODE_DPAD_UP);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		// Quitting sets reason -1, and after 100 frames the menu is back on level 1.
		assertEquals(-1,t_app.m_EndReason);
		t_run.frames(100);
		assertEquals(1,t_app.m_GameMode);
		assertEquals(0,t_app.m_MenuSelect);
		// quit by touch
		t_run.press(KeyEvent.KEYCODE_ENTER);
		t_run.press(KeyEvent.KEYCODE_ESCAPE);
		t_run.frames(20);
		t_run.tap(64,96);
		assertEquals(-1,t_app.m_EndReason);
		t_run.frames(100);
		assertEquals(1,t_app.m_GameMode);
	}
}
