package com.RenveRex.BitBoulders;

// Stands in for Monkey X's runtime (mojo.app): the App that the host drives. Creating one makes
// it the running app, which the host (MonkeyGame) then calls.
class c_App{
	public final c_App m_App_new(){
		bb_app.g__app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
