/*
 * Checks the app's life cycle: the loader reaching the menu with its images and first frame,
 * quitting from the menu, the saved state surviving a restart or falling back when altered, and
 * suspend and resume.
 */
package com.RenveRex.BitBoulders;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest{
	@Test
	public void startRunsTheLoaderToTheMenu() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		c_MyApp t_app=t_run.m_app;
		assertEquals(0,t_app.m_J_Loader);
		// Each of these image slots must be filled once the loader is done.
		for(int t_slot:new int[]{1,2,5,80,85,86,90,93,94,95,96,97,98,99}){
			assertNotNull("image slot "+t_slot,t_app.m_img[t_slot]);
		}
		assertEquals(1,t_app.m_GameMode);
		assertEquals(640,t_run.m_game.m_frame.getWidth());
		assertEquals(360,t_run.m_game.m_frame.getHeight());
		// the bar's left edge, a faint white line at x 498..500 on a black screen
		assertTrue(Color.red(t_run.m_game.m_frame.getPixel(499,180))>20);
		// Setting full alpha compares the colour alone, so a black pixel of any alpha passes.
		assertEquals(Color.BLACK,t_run.m_game.m_frame.getPixel(300,200)|0xff000000);
	}

	@Test
	public void backOrEscapeOnTheMenuQuits() throws Exception{
		// Back and Escape on the menu each finish the activity.
		for(int t_code:new int[]{KeyEvent.KEYCODE_BACK,KeyEvent.KEYCODE_ESCAPE}){
			MonkeyRun t_run=MonkeyRun.start();
			t_run.press(t_code);
			assertTrue(t_run.m_game.isFinishing());
		}
	}

	@Test
	public void savedScoresComeBackAfterARestartAndABadChecksumGivesDefaults() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		t_run.m_app.m_Set[5]=2;
		t_run.m_app.m_High[0]=500;
		t_run.m_app.m_High[3]=900;
		t_run.m_app.m_High[1563]=7;
		t_run.m_app.m_High[1564]=7;
		t_run.m_app.p_Save();
		// The first run is destroyed before a new launch, so the second run can only have its
		// values from the state that p_Save wrote.
		t_run.m_controller.pause().stop().destroy();
		MonkeyRun t_again=new MonkeyRun().launch();
		assertEquals(2,t_again.m_app.m_Set[5]);
		assertEquals(900,t_again.m_app.m_High[3]);
		assertEquals(7,t_again.m_app.m_High[1563]);
		// one level beaten: the menu starts on the next one
		assertEquals(1,t_again.m_app.m_MenuSelect);

		t_again.m_controller.pause().stop().destroy();
		String t_state=bb_app.g_LoadState();
		String[] t_bits=bb_std_lang.split(t_state,"|");
		// Field 25 is raised by one and field 41 is changed. After that, the third launch gives
		// m_Set[5] 1 and m_High[0] 0 but keeps m_High[3] at 900.
		t_bits[25]=String.valueOf(Integer.parseInt(t_bits[25])+1);
		t_bits[26+9+6]="1";
		bb_app.g_SaveState(String.join("|",t_bits));
		MonkeyRun t_third=new MonkeyRun().launch();
		assertEquals(1,t_third.m_app.m_Set[5]);
		assertEquals(0,t_third.m_app.m_High[0]);
		assertEquals(900,t_third.m_app.m_High[3]);
	}

	@Test
	public void suspendSavesAndSlowsAndResumeComesBackPausedInPlay() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		t_run.m_app.m_Set[5]=3;
		// Suspending drops the update rate to 5 and saves the state, with m_Set[5] in field 5.
		t_run.m_controller.pause();
		assertEquals(5,bb_app.g__updateRate);
		assertEquals("3",bb_std_lang.split(bb_app.g_LoadState(),"|")[5]);
		int t_lastUpdate=t_run.m_app.m_lmsu;
		t_run.m_app.m_GameMode=10;
		// Even in play mode, five frames while suspended leave m_lmsu unchanged.
		t_run.frames(5);
		assertEquals(t_lastUpdate,t_run.m_app.m_lmsu);
		// Resuming restores 60 updates a second and reopens play paused, with m_PausedIn at 180.
		t_run.m_controller.resume();
		assertEquals(60,bb_app.g__updateRate);
		assertEquals(1,t_run.m_app.m_Paused);
		assertEquals(180,t_run.m_app.m_PausedIn);
	}
}
