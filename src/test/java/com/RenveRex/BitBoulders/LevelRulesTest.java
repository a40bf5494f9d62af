/*
 * Tests play rules on level 1 by writing tiles straight into m_grid and stepping frames. It covers
 * boulders that fall and slide, falling gems, crushing, lives and the safe spell, winning,
 * unlocking, top-three scores, the run packer, and loading every level from the menu.
 */
package com.RenveRex.BitBoulders;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest{
	/**
	 * The grid is 100 cells wide with 10 floats per cell: slot 0 holds the tile and slot 7 is
	 * cleared. Example: 22,6 is index (6*100+22)*10 = 6220.
	 */
	static void set(c_MyApp t_app,int t_x,int t_y,float t_tile){
		t_app.m_grid[(t_y*100+t_x)*10]=t_tile;
		t_app.m_grid[(t_y*100+t_x)*10+7]=0.0f;
	}

	// Frames until the tile at x,y has moved away, then where it went.
	static int[] moves(MonkeyRun t_run,int t_x,int t_y){
		for(int t_i=0;t_i<300 && PlayTest.cell(t_run.m_app,t_x,t_y)!=0.0f;t_i++){
			t_run.frames(1);
		}
		for(int t_dy=-1;t_dy<=1;t_dy++){
			for(int t_dx=-1;t_dx<=1;t_dx++){
				if((t_dx!=0 || t_dy!=0) && PlayTest.cell(t_run.m_app,t_x+t_dx,t_y+t_dy)>6.0f){
					return new int[]{t_dx,t_dy};
				}
			}
		}
		return null;
	}

	@Test
	public void bouldersFallTheirWayOrSlideAndCrushEnemiesAndThePlayer() throws Exception{
		MonkeyRun t_run=PlayTest.level1();
		c_MyApp t_app=t_run.m_app;
		// tile, its way, then the way it slides when that cell is a wall
		int[][] t_cases={{7,0,1,-1,1},{8,-1,0,-1,1},{9,0,-1,-1,-1},{10,1,0,1,1}};
		for(int[] t_case:t_cases){
			for(int t_slide=0;t_slide<=1;t_slide++){
				int t_x=22;
				int t_y=6;
				// A 5x5 block of tile 3 around 22,6, so the tile can move only into the cells
				// opened below.
				for(int t_i=-2;t_i<=2;t_i++){
					for(int t_j=-2;t_j<=2;t_j++){
						set(t_app,t_x+t_i,t_y+t_j,3.0f);
					}
				}
				set(t_app,t_x,t_y,t_case[0]);
				if(t_slide==0){
					set(t_app,t_x+t_case[1],t_y+t_case[2],0.0f);
				}else{
					set(t_app,t_x+t_case[1],t_y+t_case[2],1.0f);
					set(t_app,t_x+t_case[3],t_y+t_case[4],0.0f);
					set(t_app,t_x+t_case[3]*(t_case[1]==0 ? 1 : 0),t_y+t_case[4]*(t_case[2]==0 ? 1 : 0),0.0f);
				}
				int[] t_way=moves(t_run,t_x,t_y);
				assertNotNull(t_case[0]+" slide "+t_slide,t_way);
				assertEquals(t_slide==0 ? t_case[1] : t_case[3],t_way[0]);
				assertEquals(t_slide==0 ? t_case[2] : t_case[4],t_way[1]);
			}
		}
		// a gem falls too
		set(t_app,22,9,2.0f);
		set(t_app,22,10,0.0f);
		t_run.frames(60);
		assertEquals(2.0f,PlayTest.cell(t_app,22,10),0.0f);
		// an enemy under a boulder is crushed
		set(t_app,26,20,7.0f);
		set(t_app,26,21,0.0f);
		// Object 0 is made alive at 26,21, under the boulder; crushing sets slot 10 back to 0.
		t_app.m_obj[10]=1.0f;
		t_app.m_obj[11]=26.0f;
		t_app.m_obj[12]=21.0f;
		t_run.frames(60);
		assertEquals(0.0f,t_app.m_obj[10],0.0f);
		// the player under a boulder dies
		set(t_app,6,15,7.0f);
		set(t_app,6,16,0.0f);
		t_run.frames(60);
		assertEquals(2.0f,t_app.m_plr[99],0.0f);
	}

	@Test
	public void aDeathCostsALifeAndGivesASafeSpellAndEnemiesKillOnTouch() throws Exception{
		MonkeyRun t_run=PlayTest.level1();
		c_MyApp t_app=t_run.m_app;
		t_app.m_obj[10]=1.0f;
		t_app.m_obj[11]=6.0f;
		t_app.m_obj[12]=16.0f;
		t_run.frames(2);
		// The touch costs a life and sets the spell timer in m_plr[98] above 100. While the timer
		// runs, a second touch leaves the lives at 2.
		assertEquals(2.0f,t_app.m_plr[99],0.0f);
		assertTrue(t_app.m_plr[98]>100.0f);
		t_app.m_obj[11]=6.0f;
		t_app.m_obj[12]=16.0f;
		t_app.m_obj[13]=0.0f;
		t_app.m_obj[14]=0.0f;
		t_run.frames(60);
		assertEquals(2.0f,t_app.m_plr[99],0.0f);
		t_app.m_obj[10]=0.0f;
		// at 0 lives the game goes on; below 0 it ends
		t_app.m_plr[99]=0.0f;
		t_app.m_plr[98]=0.0f;
		set(t_app,6,16,4.0f);
		t_run.frames(2);
		assertEquals(-1.0f,t_app.m_plr[99],0.0f);
		assertEquals(1,t_app.m_EndReason);
	}

	@Test
	public void theLevelIsWonWhenTheCountReachesItsGems() throws Exception{
		MonkeyRun t_run=PlayTest.level1();
		c_MyApp t_app=t_run.m_app;
		t_app.m_plr[55]=2.0f;
		t_run.frames(2);
		assertEquals(0,t_app.m_EndofGame);
		// Level 1 holds 3 gems, so a count of 2 does not end the level but 4 does, with reason 2
		// and the music stopped.
		t_app.m_plr[55]=4.0f;
		t_run.frames(2);
		assertEquals(1,t_app.m_EndofGame);
		assertEquals(2,t_app.m_EndReason);
		assertEquals("",bb_audio.g__music);
	}

	@Test
	public void aLevelUnlocksWhenTheOneBeforeReachedItsTarget() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		c_MyApp t_app=t_run.m_app;
		// Three slots per level start at 1560: a reached value, then a target. Level 1 reached 3
		// of 3, so level 2 opens. Level 2 reached 2 of 5, so level 3 stays locked (1), and so does
		// level 4.
		t_app.m_High[1560]=3;
		t_app.m_High[1561]=3;
		t_app.m_High[1563]=2;
		t_app.m_High[1564]=5;
		t_run.frames(1);
		assertEquals(0,t_app.m_Lock[0]);
		assertEquals(0,t_app.m_Lock[1]);
		assertEquals(1,t_app.m_Lock[2]);
		assertEquals(1,t_app.m_Lock[3]);
	}

	@Test
	public void aScoreGoesIntoItsPlaceInTheTopThree() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		c_MyApp t_app=t_run.m_app;
		t_app.m_GameType=2;
		t_app.m_High[3]=300;
		t_app.m_High[4]=200;
		t_app.m_High[5]=100;
		t_app.m_Score=250;
		t_app.p_LoadMenu();
		assertArrayEquals(new int[]{300,250,200},java.util.Arrays.copyOfRange(t_app.m_High,3,6));
		t_app.m_Score=50;
		t_app.p_LoadMenu();
		assertArrayEquals(new int[]{300,250,200},java.util.Arrays.copyOfRange(t_app.m_High,3,6));
		t_app.m_Score=400;
		t_app.p_LoadMenu();
		assertArrayEquals(new int[]{400,300,250},java.util.Arrays.copyOfRange(t_app.m_High,3,6));
		// the rank is read from the type's own three scores: below them there is none
		t_app.m_Score=300;
		assertEquals("2nd",t_app.p_MyNth());
		t_app.m_Score=100;
		assertEquals("",t_app.p_MyNth());
	}

	@Test
	public void runsUnpackByTheirCountLetters() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		// a letter tile takes a count too: "AA" is one A; a..z count 27 to 52
		assertEquals("A22"+"3".repeat(31)+"S",t_run.m_app.p_JuNKrunch("AAB2e3AS"));
		assertEquals(52,t_run.m_app.p_JuNKrunch("z1").length());
	}

	@Test
	public void everyLevelUnpacksAndLoadsFromTheMenu() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		c_MyApp t_app=t_run.m_app;
		for(int t_level=1;t_level<=16;t_level++){
			String t_tiles=t_app.p_JuNKrunch(bb_GetLevDatFunction.g_GetLevDat(t_level));
			// Each level unpacks to at least 31x32 tiles, with one S, at least one gem ('2') and
			// no more than ten enemies ('5').
			assertTrue(t_tiles.length()>=31*32);
			assertEquals(1,t_tiles.length()-t_tiles.replace("S","").length());
			int t_gems=t_tiles.length()-t_tiles.replace("2","").length();
			assertTrue(t_gems>0);
			int t_enemies=t_tiles.length()-t_tiles.replace("5","").length();
			assertTrue(t_enemies<=10);
			// unlocked, picked on the ring and started
			t_app.m_High[1560+(t_level-2)*3+1]=t_level>1 ? 1 : 0;
			t_app.m_High[1560+(t_level-2)*3+0]=t_level>1 ? 1 : 0;
			t_app.m_GameMode=1;
			t_app.m_MenuSelect=t_level-1;
			// The ring moves 32 pixels per level; setting both the aim and the current scroll puts
			// it on the level without sliding.
			t_app.m_MenuScrollAim=-(t_level-1)*32.0f;
			t_app.m_MenuScroll=t_app.m_MenuScrollAim;
			t_run.frames(2);
			t_run.press(KeyEvent.KEYCODE_ENTER);
			assertEquals(10,t_app.m_GameMode);
			assertEquals(t_level,t_app.m_GameType);
			assertEquals(t_gems,(int)t_app.m_plr[56]);
			assertEquals(t_enemies,(int)t_app.m_plr[57]);
		}
	}

	@Test
	public void afterAllSixteenAreBeatenFireStartsSeventeenOnLevelOnesLayout() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		for(int t_level=0;t_level<16;t_level++){
			t_run.m_app.m_High[1560+t_level*3]=3;
			t_run.m_app.m_High[1560+t_level*3+1]=3;
		}
		t_run.m_app.p_Save();
		t_run.m_controller.pause().stop().destroy();
		// A new activity in the same process with globals left as they are, so it reads the save.
		// All 16 levels beaten puts the selection on 16, and Enter starts type 17 on level 1's
		// layout: 3 gems and a start at 6,16.
		MonkeyRun t_again=new MonkeyRun().launch();
		t_again.frames(60);
		c_MyApp t_app=t_again.m_app;
		assertEquals(16,t_app.m_MenuSelect);
		t_again.press(KeyEvent.KEYCODE_ENTER);
		assertEquals(10,t_app.m_GameMode);
		assertEquals(17,t_app.m_GameType);
		assertEquals(3.0f,t_app.m_plr[56],0.0f);
		assertEquals(6.0f,t_app.m_plr[1],0.0f);
		assertEquals(16.0f,t_app.m_plr[2],0.0f);
	}
}
