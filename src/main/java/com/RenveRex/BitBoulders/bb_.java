/*
 * Holds the game's global settings as static fields with their starting values, plus bbMain, which
 * MonkeyGame.onCreate calls to construct the game. Tests put these fields back to their first
 * values and set single ones by their names as strings, so renaming a field also breaks those
 * tests.
 */
package com.RenveRex.BitBoulders;

// The main module's globals and its Main, which creates the game.
class bb_{
	static int g_isOuya=0;
	static int g_UseHDImages=0;
	static int g_DebugMode=0;
	static float g_overscan=0.0f;
	static int g_J_On_Allow=1;
	static int g_J_On_Able=0;
	static int g_GameNum=37;
	static int g_rawscrw=640;
	static int g_rawscrh=360;
	static float g_jscrw=640.0f;
	static float g_jscrh=360.0f;
	static int g_iCadeControls=0;
	static int g_HasMusicStream=1;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	static String[] g_MenuSet=new String[]{"Levels","Play"};
	static String[] g_CreditText=new String[]{"BitBoulders","Dig, dodge and gather","Code and art","RenveRex","Thanks for playing!",""};
	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
