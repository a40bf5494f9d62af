package com.RenveRex.BitBoulders;

// ---------------------------------------- App Class

// Custom Monkey App Class
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {

	int m_KeyPadMouse = 0;// which mode to use keys or mouse
	int m_MenuSelect = 0;// menu item selected
	float m_MenuScrollAim = 0.0f;// menu scroll to aim for
	int m_GameMode = 0;// Game mode
	int[] m_imgd = new int[300];// generic image data buffer
	int m_J_Font = 0;// current font
	int m_GameType = 0;// current game type
	int m_MenuIn = 0;// menu transition in
	int m_n = 0;// generic loop index
	int[] m_High = new int[7800];// high score array
	int m_t = 0;// line height, also line count
	int m_fpsra = 0;// FPS rolling actual
	int m_e = 0;// menu item selected before the draw loop
	int m_fpsua = 0;// FPS update actual value
	int m_mx = 0;// Mouse x on screen
	int m_my = 0;// Mouse y on screen
	int m_mdAll = 0;// mouse down all
	int m_mdis = 0;// mouse lock until fully up
	int m_kdis = 0;// Keyboard lock until fully released
	int m_CreditsOn = 0;// credits panel on
	int m_OptionsOn = 0;// options panel active
	int m_BadgesOn = 0;// badges panel active
	float m_J_Scale_X = 0.0f;// jammed scale X
	float m_J_Scale_Y = 0.0f;// jammed scale Y
	float m_BadgesIn = 0.0f;// menu panel in width
	float m_BarWide = 0.0f;// full width of bar, egg
	int m_MenuTap = 0;// on keytap menu smoothing
	int m_j = 0;// Bobbing text phase
	int m_x = 0;// Bobbing text and cog X
	int m_y = 0;// Bobbing text and cog Y
	float m_dx = 0.0f;// drawX for items
	int m_CogOpt = 1;// 0 Options, 1 Play, 2 Badges
	int[] m_Lock = new int[520];// Level locked value
	int m_g = 0;// High score array index
	int m_s = 0;// generic frame
	int m_l = 0;// number of lines for Top
	int m_m = 0;// generic loop index
	float m_MenuAccel = 0.0f;// Scroll accel
	float m_MenuScroll = 0.0f;// accel set
	float m_CogSpin = 0.0f;// rotation value
	int m_mcx = 0;// mouse drag
	int m_mcy = 0;// mouse drag
	int m_d = 0;// Menu draw loop
	int m_u = 0;// column row offset
	float m_cx = 0.0f;// menu icons angle
	float m_cy = 0.0f;// extra len from centre
	float m_dy = 0.0f;// Menu icons Y
	int m_q = 0;// value for currently selected menu object
	float[] m_plr = new float[512];// main object data
	int m_BadgeSel = 0;// which tab is selected
	float m_credscrA = 0.0f;// credits scroll line smooth
	int m_credscrB = 0;// credits line

	// ---------------------------------------- Menu Loop

	public final int p_Menu() {

		// ---------- Draw background
		p_DoBG(0, 0, 0, -123.0f);

		// m_MenuIn is an int, so the compound add truncates toward zero: -4 + 0.25 gives -3, so it
		// climbs by one per frame until it reaches 0.
		if (m_MenuIn < 0) {
			m_MenuIn += 0.25f;
		}

		// ---------- Full bar width including panels and egg;
		// shared by all elements in the background bar to keep them in sync.
		m_BarWide = 140.0f + m_BadgesIn;// 140 is the bar component of this

		// ---------- INPUT CHECK Hidden debug key
		if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
			bb_std_lang.error("");
		}

		// ---------- INPUT CHECK Back key is pressed or Ouya controller Quits app
		if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(98, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
			m_GameMode = 4;// Set to end
			m_kdis = 1;
			m_mdis = 1;
		}

		// ---------- smooth menu to stepped moves
		if (m_mdis == 0) {
			m_MenuTap = 0;
		}

		p_ResetDraw();
		p_SetSize(3.0f, -3717.0f);
		p_SetSize(1.5f, -3717.0f);
		p_Alpha(0.75f);
		p_SetSize(2.0f, -3717.0f);
		p_Alpha(0.5f);

		p_SetSize(1.5f, -3717.0f);
		p_Alpha(1.0f);

		// ---------- Bobbing text
		m_j = (bb_app.g_Millisecs() / 160) * 60;
		m_x = (int) ((((float) bb_.g_jscrw - m_BarWide) / 2 - 96));// 96 is fudge factor to even
		m_y = 36;// top row of bobbing text
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 0) * bb_std_lang.D2R) * 8, 0);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 512) * bb_std_lang.D2R) * 8, 1);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 192) * bb_std_lang.D2R) * 8, 2);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 448) * bb_std_lang.D2R) * 8, 3);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 320) * bb_std_lang.D2R) * 8, 4);
		m_x += (24 / 1);
		m_j = (bb_app.g_Millisecs() / 160) * 63;
		// The row above left m_x 120 past its start, so this row begins 56 past it.
		m_x -= 64;
		m_y += 32;// second row of bobbing text
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 512) * bb_std_lang.D2R) * 8, 5);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 1024) * bb_std_lang.D2R) * 8, 6);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 832) * bb_std_lang.D2R) * 8, 7);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 704) * bb_std_lang.D2R) * 8, 8);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 256) * bb_std_lang.D2R) * 8, 9);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 512) * bb_std_lang.D2R) * 8, 10);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 1920) * bb_std_lang.D2R) * 8, 11);
		m_x += (24 / 1);
		p_DrawImg(5, m_x, m_y + (float) Math.sin((m_j + 320) * bb_std_lang.D2R) * 8, 12);
		m_x += (24 / 1);
		p_ResetDraw();

		// ---------- Draw Cog Panel
		m_dx = (float) bb_.g_jscrw - m_BarWide - (m_MenuIn * 8.0f);
		p_SetCol(255.0f, 255.0f, 255.0f, 0.2f);
		if (m_CogOpt == 2) {
			p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		}
		p_Rect(m_dx - 2, -128, 3, bb_.g_jscrh + 128.0f);
		p_SetCol(0.0f, 0.0f, 0.0f, 0.45f);
		if (m_CogOpt == 2) {
			p_SetCol(0.0f, 0.0f, 0.0f, 0.75f);
		}
		p_Rect(m_dx, -128, m_BarWide + 32.0f, (float) bb_.g_jscrh + 128.0f);// bar centre -128

		// ---------- Badges box clicked
		if (p_MouseIn(m_dx, -128, m_BarWide + 32.0f, (float) bb_.g_jscrh) != 0 && m_CogOpt != 2 && m_mdis == 0
				&& m_kdis == 0) {
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_CogOpt = 2;
			m_kdis = 1;
			m_mdis = 1;
		}

		boolean t_Play = false;

		// ---------- Draw Play Button
		p_SetCol(100.0f, 255.0f, 100.0f, 0.5f);
		if (m_CogOpt != 1) {
			p_SetCol(100.0f, 255.0f, 100.0f, 0.0f);
		}
		p_SetSize(3.0f, 3.0f);
		p_DrawImg(97, bb_.g_jscrw - m_BarWide / 2.0f, bb_.g_jscrh - 48.0f, 3.0f);

		// ---------- Play Button clicked
		if (p_MouseIn_Centered(bb_.g_jscrw - m_BarWide / 2.0f, bb_.g_jscrh - 48.0f, 128.0f, 128.0f) != 0 && m_mdis == 0
				&& m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
			t_Play = true;// start play
			m_CogOpt = 1;
			m_mdis = 1;
			p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
		}

		// ---------- Level Unlocked Test
		for (m_n = 0; m_n <= 512; m_n++) {
			m_Lock[m_n] = 1;
			if (m_n > 0) {
				m_g = (m_n - 1) * 3;// previous level's values
				m_g += 1560;
				if (m_High[m_g + 1] > 0) {
					if (m_High[m_g] >= m_High[m_g + 1]) {
						m_Lock[m_n] = 0;
					}
				}
			}
			if (m_n == 0) {
				m_Lock[m_n] = 0;
			}
		}

		// ---------- Start Mode bar clicked
		if (p_MouseIn(m_dx, -128, m_BarWide + 32.0f, (float) bb_.g_jscrh) != 0 && m_CogOpt == 2 && m_mdis == 0
				&& m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_CogOpt = 2;
			m_kdis = 1;
			m_mdis = 1;
			t_Play = true;// start play
		}

		// ---------- ---------- High Score Panel
		if (m_GameType > 0) {
			p_SetCol(255, 200, 100, 1);
			p_SetSize(1.5f, -3717.0f);
			m_g = (m_GameType - 1) * 3;// Current score values
			m_t = (int) ((float) m_imgd[(m_J_Font * 3) + 1] * m_J_Scale_Y);// line height
			m_s = (int) ((float) bb_.g_jscrh - 90 - (float) bb_.g_jscrh / 2);// gap usable
			// m_t must be at least 1 after scaling, or this integer division throws. Example: a
			// height of 480 gives a gap of 480 - 90 - 240 = 150, and a line height of 20 gives 7,
			// which is then clamped to 3.
			m_l = (int) ((float) Math.floor((float) (m_s / m_t)));// # lines for Top
			if (m_l < 1) {
				m_l = 1;
			}
			if (m_l > 3) {
				m_l = 3;
			}
			String t_ftxto = "Top " + String.valueOf(m_l);
			if (m_l == 1) {
				t_ftxto = "Highscore";
			}
			for (m_m = 0; m_m <= m_l - 1; m_m++) {
				t_ftxto += "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
			}
			p_SetCol(200, 255, 100, 1);// Recent values
			p_SetSize(1.5f, -3717.0f);
			m_g += 1560;
			t_ftxto = "Last " + String.valueOf(m_l);
			if (m_l == 1) {
				t_ftxto = "Last";
			}
			for (m_m = 0; m_m <= m_l - 1; m_m++) {
				t_ftxto += "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
			}
		}
		p_ResetDraw();

		// ---------- ---------- Menu selection smooth
		if (m_MenuAccel != 0) {
			// The fling adds to the aim and loses a quarter each frame (40, 30, 22.5, and so on),
			// then stops once it falls below 1.
			m_MenuScrollAim += m_MenuAccel;// Newton
			m_MenuAccel *= 0.75f;// friction
			if (bb_math.g_Abs2(m_MenuAccel) < 1.0f) {
				m_MenuAccel = 0.0f;
			}
		}
		if (m_MenuScrollAim != m_MenuScroll) {
			// Eases an eighth of the remaining distance each frame and snaps once within 0.5.
			// Example: from 0 toward -64 it goes to -8, then -15, and so on.
			m_MenuScroll -= (m_MenuScroll - m_MenuScrollAim) / 8.0f;
			if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 0.5f) {
				m_MenuScroll = m_MenuScrollAim;
			}
		}

		// ---------- Main Cog
		m_y = (int) ((float) bb_.g_jscrh - 64 - (m_MenuIn * 8.0f));
		m_x = 38 + (m_MenuIn * 12);
		if (m_OptionsOn == 0 && m_CreditsOn == 0 && m_BadgesOn == 0) {
			p_SetCol(255, 255, 255, 0.25f);
			if (m_CogOpt == 0) {
				p_SetCol(255, 255, 255, 0.8f);
			}
			p_SetRot(0);
			p_SetSize(0.5f, -3717.0f);
			p_DrawImg(85, m_x, m_y, 1);// Track
			p_ResetDraw();
			p_SetCol(255, 255, 255, 1);
			p_SetSize(1.5f, -3717.0f);

			// Cog float
			if (m_CogOpt == 0) {
				m_CogSpin += 0.3f;
				// Wrapped to 0..360. The two inner gears turn at -2x and 4x this angle.
				m_CogSpin %= 360;
			}
			p_SetRot(m_CogSpin);
			p_DrawImg(95, m_x, m_y, 8);
			p_SetRot(-m_CogSpin * 2);
			p_DrawImg(95, m_x, m_y, 9);
			p_SetRot(m_CogSpin * 4);
			p_DrawImg(95, m_x, m_y, 10);

			if (p_MouseIn_Centered(m_x, m_y, 64.0f, 64.0f) != 0 && m_mdis == 0 && m_kdis == 0 && m_OptionsOn == 0
					&& m_CreditsOn == 0 && m_BadgesOn == 0) {
				m_OptionsOn = 1;
				m_mdis = 1;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				m_CogOpt = 0;
			}

			// ---------- Menu Loop
			p_SetCol(255, 255, 255, 0.25f);
			if (m_CogOpt == 1) {
				p_SetCol(255, 255, 255, 0.8f);
			}
			p_SetSize(1.5f + 0.0625f, -3717.0f);
			p_SetRot(m_MenuScroll);
			p_DrawImg(85, m_x, m_y, 3);// Track

			// ---------- Menu mouse drag
			if (m_mdAll == 0) {
				m_mcx = -1;
			}
			if (p_MouseIn_Centered(m_x, m_y, 500.0f, 500.0f) != 0) {
				if (p_MouseIn_Centered(m_x, m_y, 64.0f, 64.0f) == 0) {
					if (m_mdis < 1) {
						if (m_mcx == -1) {
							m_mcx = m_mx;
							m_mcy = m_my;
						}
						if (m_mcx > -1) {
							// X and Y movement are summed so a drag in either direction turns the
							// ring. The quarter scale and the ±40 clamp keep flings bounded.
							m_dx = (m_mcx - m_mx + m_mcy - m_my) * 0.25f;
							m_MenuAccel -= m_dx;
							if (m_MenuAccel < -40) {
								m_MenuAccel = -40.0f;
							}
							if (m_MenuAccel > 40) {
								m_MenuAccel = 40.0f;
							}
							// -1 keeps dragging allowed (which needs m_mdis < 1) but blocks the
							// play click below, which needs m_mdis == 0.
							if (bb_math.g_Abs2(m_dx) > 1) {
								m_mdis = -1;// fully released mouse
								m_kdis = -1;// Need to lock keyboard until released
							}
							m_CogOpt = 1;
							m_mcx = m_mx;
							m_mcy = m_my;
						}
					}
				}
			}

			// ---------- Menu menu selection
			int t_topmen = bb_std_lang.length(bb_.g_MenuSet) / 2;
			int t_MenuExit = -1;
			if (bb_.g_isOuya == 1) {
				t_MenuExit = -2;
			}// height of menu options exit
			m_e = m_MenuSelect;// selection before the loop
			p_ResetDraw();
			for (m_d = m_MenuSelect - 3; m_d <= m_MenuSelect + 3; m_d++) {
				// With t_MenuExit at -1, items 0..15 are drawn. On Ouya it is -2, so the Exit item
				// at -1 also appears.
				if (m_d > t_MenuExit && m_d < 16) {// valid menu option

					// ---------- Menu loop calculate angle for draw
					m_u = (m_d) % t_topmen;// column number
					// The aim is -(select * 32), so at rest the selected item sits at 48 degrees
					// and its neighbours sit 32 degrees apart.
					m_cx = m_d * 32 + 48 + m_MenuScroll;// Item angle
					// This bulge peaks at 45 degrees and fades to 0 at 0 and 90. Example: an item
					// at 48 degrees gets (45 - 3) * 1.5 = 63 extra radius.
					m_cy = bb_math.g_Abs2(m_cx - 45);// selected menu box smooth
					if (m_cy > 45) {
						m_cy = 45;
					}
					m_cy = 45 - m_cy;
					m_cy *= 1.5f;

					// ---------- Menu loop smooth keytap selection
					if (bb_math.g_Abs2(m_MenuAccel) > 0.05f) {
						// If we reached the top move up otherwise continue normal
						if (m_cx < 30 || m_cx > 200) {
							if (m_d == 519) {
								m_MenuAccel = 4;
							}
						}
						if (m_cx > 60 && m_cx < 200) {
							// If item 0 has scrolled past 60 degrees, the ring is pushed back the
							// other way.
							if (m_d == 0) {
								m_MenuAccel = -4;
							}
						}
						// While the ring is moving, whichever item passes through this window
						// becomes the selection. After a tap, it only overrides when the jump is
						// more than one item.
						if (m_cx > 30 && m_cx < 60) {// Roughly between 30 and 60 degrees
							if (m_d != m_e) {// not target menu item
								if (m_MenuTap == 0 || bb_math.g_Abs(m_MenuSelect - m_d) > 1) {
									m_MenuSelect = m_d;
									p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
								}
							}
						}
					}

					// Polar placement around the cog with a base radius of 116 plus the bulge.
					m_dx = m_x + (float) Math.sin(m_cx * bb_std_lang.D2R) * (52.0f + 64.0f + m_cy);
					m_dy = m_y - (float) Math.cos(m_cx * bb_std_lang.D2R) * (52.0f + 64.0f + m_cy);

					// ---------- Draw menu icon
					p_SetSize(1.5f * 0.5f, -3717.0f);
					p_Alpha(1.0f);
					if (m_MenuSelect == m_d) {
						p_SetSize(1.0f + m_cy / (64.0f - 4.0f), -3717.0f);
						p_Alpha(1.0f);
						p_SetSize(1.5f + 0.25f, -3717.0f);
					}
					if (m_CogOpt != 1) {
						p_Alpha(0.3f);
					}
					p_SetRot((m_cx - 55) / 2);
					// Frame 2 is locked, 1 is unlocked, and 0 is beaten. The m_d > -1 guard keeps
					// -1 out of the m_Lock index.
					m_s = 2;
					// Number
					if (m_d > -1) {
						if (m_Lock[m_d] == 0) {
							m_s = 1;// grey level balls
						}
						if (m_Lock[m_d] == 0) {// Unlocked and beat, turn green
							m_g = m_d * 3;
							m_g += 1560;
							if (m_High[m_g] >= m_High[m_g + 1]) {
								if (m_High[m_g + 1] > 0) {
									m_s = 0;// green level balls
								}
							}
						}
						p_DrawImg(95, m_dx, m_dy, m_s);
						p_SetSize(m_J_Scale_X * (1.5f), -3717.0f);
						p_Text(m_dx, m_dy, String.valueOf(m_d + 1), 1, 1, 0);
					}

					// ---------- Draw Exit
					if (m_d == -1) {
						p_SetSize(m_J_Scale_X * (2.0f), -3717.0f);
						p_SetCol(255, 180, 180, -3717.0f);
						p_DrawImg(97, m_dx, m_dy, 1);
						p_SetCol(255, 255, 255, -3717.0f);
					}

					// ---------- Remember values of currently selected menu option
					if (m_d == m_MenuSelect) {
						// Java's % keeps the sign, so m_d = -1 gives m_q = -1. g_MenuSet needs at
						// least 2 entries so that t_topmen is nonzero.
						m_q = m_u * 2 + 1;
					}

					// ---------- Mouse Clicks
					// Selected menu object clicked
					if (p_MouseIn_Radius(m_dx, m_dy, 64.0f, 64.0f) != 0) {
						if (m_mdis == 0 && m_mdAll > 0 && m_MenuTap == 0) {
							if (m_MenuSelect == m_d) {
								if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 2) {
									if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
										m_MenuSelect = m_d;
										m_MenuScrollAim = -(m_MenuSelect * 32);
										m_CogOpt = 1;
										m_mdis = 1;
										p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
										t_Play = true;// start play
									}
								}
							}
						}
					}
					// Other menu object clicked
					if (p_MouseIn_Radius(m_dx, m_dy, 52.0f, 52.0f) != 0) {
						if (m_mdis < 1 && m_MenuTap == 0 && m_mdAll > 0) {
							if (m_MenuSelect != m_d) {
								if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 2) {
									if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
										m_MenuSelect = m_d;
										m_MenuScrollAim = -(m_MenuSelect * 32);
										m_CogOpt = 1;
										m_mdis = -1;
										m_MenuTap = 1;
										p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
									}
								}
							}
						}
					}
				}
			}
			p_ResetDraw();

			// ---------- INPUT CHECK up and down released, reset key repeat
			if (p_PlayKey(0, 1, 0) == 0 && p_PlayKey(8, 1, 0) == 0) {
				m_plr[21] = 0;
				m_plr[22] = 30;// reset autofire speed
			}

			// ---------- INPUT CHECK up or down
			// Accelerated auto fire with reactive reset
			if (p_PlayKey(0, 1, 0) != 0 || p_PlayKey(8, 1, 0) != 0) {
				// The countdown runs only while a key is held. Once it goes negative, m_kdis is
				// freed so that the next step can fire.
				m_plr[21] -= (1);
				if (m_plr[21] < 0) {
					m_kdis = 0;// reset autofire
				}
			}

			// ---------- Main menu selection action
			if (m_CogOpt == 1) {
				if ((float) bb_.g_jscrw > 600 && m_MenuSelect > -1) {
					p_SetSize(1.5f, -3717.0f);
				}

				// ---------- INPUT CHECK scroll up
				if (p_PlayKey(0, 1, 0) != 0 && m_kdis == 0 && m_mdis == 0) {
					// The top limit is item 0, or the Exit item at -1 on Ouya.
					if (m_MenuSelect > t_MenuExit + 1 && m_plr[21] < (1)) {// Exit
						if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
							// Each repeat shortens the delay by 12 down to a floor of 3, so
							// holding gives steps after 30, 18, 6, 3, 3 ... frames.
							m_plr[21] = m_plr[22];
							m_plr[22] -= (3 + 9);
							if (m_plr[22] < 3) {
								m_plr[22] = 3;
							}
							m_kdis = 1;// disable keyboard until released
							m_mdis = 1;// disable mouse until released
							m_MenuSelect -= (1);
							p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
							m_MenuScrollAim = -(m_MenuSelect * 32);
						}
					}
				}

				// ---------- INPUT CHECK scroll down
				if (p_PlayKey(8, 1, 0) != 0 && m_kdis == 0 && m_mdis == 0) {
					if (m_MenuSelect < 15) {
						if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
							m_plr[21] = m_plr[22];
							m_plr[22] -= (3 + 9);
							if (m_plr[22] < 3) {
								m_plr[22] = 3;
							}
							m_kdis = 1;// disable keyboard until released
							m_mdis = 1;// disable mouse until released
							m_MenuSelect += (1);
							p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
							m_MenuScrollAim = -(m_MenuSelect * 32);
						}
					}
				}
			}

			// ---------- INPUTCHECK Keys Left or Right
			if (p_PlayKey(3, 1, 0) != 0 && m_CogOpt > 0 && m_kdis == 0 && m_mdis == 0) {
				if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
					m_CogOpt -= (1);
					m_mdis = 1;
					m_kdis = 1;
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
			}
			if (p_PlayKey(5, 1, 0) != 0 && m_CogOpt < 2 && m_kdis == 0 && m_mdis == 0) {
				if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
					m_CogOpt += (1);
					m_mdis = 1;
					m_kdis = 1;
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
			}

			// ---------- INPUT CHECK Keys action
			if (p_PlayKey(10, 1, 0) != 0 || p_PlayKey(11, 1, 0) != 0 || p_PlayKey(12, 1, 0) != 0) {
				if (m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
					t_Play = true;
					p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
					m_kdis = 1;
				}
			}

			// Clamped to 1..520, so Exit (-1) still maps to a valid score slot at (m_GameType - 1)
			// * 3.
			m_GameType = m_MenuSelect + 1;// Level to generate and load up
			if (m_GameType < 1) {
				m_GameType = 1;
			}
			if (m_GameType > 520) {
				m_GameType = 520;
			}

			if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
				// ---------- Action Start Button
				if (((t_Play) && (m_CogOpt == 0))) {
					m_OptionsOn = 1;
					m_mdis = 1;// disable mouse until released
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
					m_CogOpt = 0;
					m_kdis = 1;// disable keyboard until released
				}

				if (((t_Play) && (m_CogOpt == 1) && m_Lock[m_MenuSelect] == 0)) {
					if (m_MenuSelect == -1) {
						bb_std_lang.error("");
					}

					// ---------- Select Mouse or Keyboard mode
					if (m_mdAll > 0) {
						m_KeyPadMouse = 2;// Mouse
					}
					if (m_mdAll == 0) {
						m_KeyPadMouse = 1;
						if (p_PlayKey(10, 0, -1) != 0 || p_PlayKey(11, 0, -1) != 0
								|| p_PlayKey(12, 0, -1) != 0 || p_PlayKey(13, 0, -1) != 0
								|| p_PlayKey(14, 0, -1) != 0 || p_PlayKey(15, 0, -1) != 0) {
							m_KeyPadMouse = 0;
						}
					}

					m_MenuScrollAim = -(m_MenuSelect * 32);
					m_mdis = 1;
					m_kdis = 1;// disable keyboard until released
					m_GameMode = 11;// Jump into game
				}

				if (((t_Play) && (m_CogOpt == 2))) {
					m_mdis = 1;
					m_kdis = 1;// disable keyboard until released
					m_BadgesOn = 1;
					m_mdis = 1;// disable mouse until released
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
					m_kdis = 1;// disable keyboard until released
				}
			}// End if running
		}// end if active

		// ---------- Draw Badges top bar button
		p_ResetDraw();
		p_SetSize(0.25f, -3717.0f);
		if (m_CogOpt == 2) {
			p_SetSize(0.35f, -3717.0f);
		}
		p_DrawImg(93, (float) bb_.g_jscrw - m_BarWide / 2, 32, 0);
		p_ResetDraw();

		// ---------- Badges panel is now on
		if (m_BadgesOn == 0) {
			// Reopening the panel always starts on the first tab.
			m_BadgeSel = 0;// Reset selected category
		}
		if (m_BadgesOn == 1) {
			// Every 16 pixels of scroll moves the line index on by one, keeping m_credscrA within
			// 0..-16.
			m_credscrA -= 0.3f;// auto scroll
			if (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(0, 1) != 0) {
				m_credscrA -= 1.5f;
			}
			if (m_credscrA < -16) {
				m_credscrA += 16;
				m_credscrB += 1;
			}
			m_t = bb_std_lang.length(bb_.g_CreditText) - 1;
			for (m_n = -3; m_n <= 4; m_n++) {
				// Lines within 12 pixels of the centre are fully opaque and fade out completely by
				// 52 pixels.
				float t_fp = (bb_math.g_Abs2((m_n * 16 + m_credscrA) / (40.0f)) - 0.3f);// move up
				if (t_fp < 0) {
					t_fp = 0;
				}
				if (t_fp > 1) {
					t_fp = 1;
				}// reset
				p_Alpha(1 - t_fp);
				// Lines cycle through indexes 0..m_t-1, so g_CreditText needs at least 2 entries.
				m_m = ((m_n + m_credscrB) % m_t);// auto scroll
				// Fixes Java's negative remainder. Example: -2 becomes m_t - 2.
				if (m_m < 0) {
					m_m = m_t + m_m;
				}
				p_Text((float) bb_.g_jscrw - m_BarWide + (float) bb_.g_jscrw - (40.0f * 4),
						(float) bb_.g_jscrh / 2 + 24.0f - 24 * t_fp + (float) (m_n * 16) + m_credscrA, bb_.g_CreditText[m_m], 0.8f, 0.8f, 0);
			}
			p_ResetDraw();
			p_SetSize(1.0f, -3717.0f);

			// ---------- Credits FPS Debug
			m_y = 16;
			p_Text((float) bb_.g_jscrw - m_BarWide + (float) bb_.g_jscrw - (40.0f / 2), m_y, "Debug Stats", 2, 1, 0);
			m_y += 16;
			p_Text((float) bb_.g_jscrw - m_BarWide + (float) bb_.g_jscrw - (40.0f / 2), m_y, "Engine", 2, 1, 0);
			m_y += 12;
			p_Text((float) bb_.g_jscrw - m_BarWide + (float) bb_.g_jscrw - (40.0f / 2), m_y, String.valueOf((int) ((float) Math.floor((float) bb_.g_jscrw))) + "x" + String.valueOf((int) ((float) Math.floor((float) bb_.g_jscrh))), 2, 1, 0);
			m_y += 16;
			p_Text((float) bb_.g_jscrw - m_BarWide + (float) bb_.g_jscrw - (40.0f / 2), m_y, "Screen", 2, 1, 0);
			m_y += 12;
			p_Text((float) bb_.g_jscrw - m_BarWide + (float) bb_.g_jscrw - (40.0f / 2), m_y, String.valueOf((int) ((float) Math.floor((float) bb_app.g_DeviceWidth()))) + "x" + String.valueOf((int) ((float) Math.floor((float) bb_app.g_DeviceHeight()))), 2, 1, 0);
			m_y += 16;
			p_Text((float) bb_.g_jscrw - m_BarWide + (float) bb_.g_jscrw - (40.0f / 2), m_y, "FPS", 2, 1, 0);
			m_y += 12;
			p_Text((float) bb_.g_jscrw - m_BarWide + (float) bb_.g_jscrw - (40.0f / 2), m_y, String.valueOf((int) ((float) Math.floor((float) m_fpsua))) + " : " + String.valueOf((int) ((float) Math.floor((float) m_fpsra))), 2, 1, 0);
			m_y += 12;

			// ---------- Draw Bobbing Circle things
			for (m_n = 0; m_n <= 10; m_n++) {
				p_Ink(m_n, 1.0f);
				p_Alpha(0.3f);
				// Eleven circles 24 degrees apart on a radius of 100, rotating 4 degrees per
				// credit line scrolled.
				float t_dx = (float) bb_.g_jscrw - m_BarWide + ((float) bb_.g_jscrw - 150.0f) + (float) Math.sin(((float) m_credscrB + (-m_credscrA / 16) + (float) m_n * (6)) * (4) * bb_std_lang.D2R) * (100);
				float t_dy = (float) bb_.g_jscrh / 2 + -(float) Math.cos(((float) m_credscrB + (-m_credscrA / 16) + (float) m_n * (6)) * (4) * bb_std_lang.D2R) * (100);
				p_Oval(t_dx, t_dy, 32.0f, 32.0f);
			}

			// ---------- Exit Screen
			if ((p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || m_mdAll > 0)) {
				if (m_kdis == 0 && m_mdis == 0) {
					m_BadgesOn = 0;
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
					m_kdis = 1;// disable keyboard until released
					m_mdis = 1;// disable mouse until released
				}
			}

			// ---------- Coded in notice
			float t_dx = (float) bb_.g_jscrw - m_BarWide + (float) bb_.g_jscrw * 0.3f;
			float t_dy = (float) bb_.g_jscrh - 64;
			p_ResetDraw();
			p_DrawImg(95, t_dx, t_dy, 12);
			p_Text(t_dx + 32.0f, t_dy + 16.0f, "Coded in", 0, 0, 0);
			p_Text(t_dx + 32.0f, t_dy + 28.0f, "Monkey-X.com", 0, 0, 0);

		}// End badges panel

		return 0;
	}


}
