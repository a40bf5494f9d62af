package com.RenveRex.BitBoulders;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlipsTest{
	@Test
	public void theMenuShowsTheLevelsTopScoresAboveTheMiddleAndBestAndTargetBelow() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		c_MyApp t_app=t_run.m_app;
		t_app.m_High[0]=4321;
		t_app.m_High[1]=1234;
		t_app.m_High[1560]=789;
		t_app.m_High[1561]=987;
		t_run.frames(2);
		// The bar spans x 500 to 640. Text above y 180 must read Top3 with m_High[0] and
		// m_High[1], and text from 180 to 260 must read Last3 with m_High[1560] and m_High[1561].
		String t_top=t_run.text(500,640,0,180);
		String t_last=t_run.text(500,640,180,260);
		assertTrue(t_top,t_top.startsWith("Top3")&&t_top.contains("4321")&&t_top.contains("1234"));
		assertTrue(t_last,t_last.startsWith("Last3")&&t_last.contains("789")&&t_last.contains("987"));
	}

	@Test
	public void aTextEndingInABackslashOrTheButtonEscapeStillDraws() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		t_run.m_app.p_Text(10,330,"ab\\",0,0,0);
		t_run.m_app.p_Text(10,350,"cd\u00ac",0,0,0);
		assertEquals("ab\\",t_run.text(0,100,320,340));
		assertEquals("cd",t_run.text(0,100,340,360));
	}

	@Test
	public void playingExitOnOuyaQuits() throws Exception{
		MonkeyRun t_run=ExtrasTest.startWith("g_isOuya",1);
		// With g_isOuya set, Up from the first level selects -1, and Enter there finishes the
		// activity.
		t_run.press(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(-1,t_run.m_app.m_MenuSelect);
		t_run.press(KeyEvent.KEYCODE_ENTER);
		assertTrue(t_run.m_game.isFinishing());
	}

	@Test
	public void holdingFireOnTheICadeRowTogglesItOnce() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		c_MyApp t_app=t_run.m_app;
		t_run.options();
		assertEquals(1,t_app.m_OptionsOn);
		t_run.press(KeyEvent.KEYCODE_DPAD_DOWN);
		t_run.press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,t_app.m_OptionsSelect);
		// Fire stays down for six frames and the setting reads 1 on each of them and after
		// release, so a held fire toggles the row only once.
		t_run.key(KeyEvent.KEYCODE_ENTER,true);
		for(int t_i=0;t_i<6;t_i++){
			t_run.frames(1);
			assertEquals(1,bb_.g_iCadeControls);
		}
		t_run.key(KeyEvent.KEYCODE_ENTER,false);
		t_run.frames(3);
		assertEquals(1,bb_.g_iCadeControls);
	}
}
