package com.RenveRex.BitBoulders;

// Stands in for Monkey X's runtime (mojo.audio): a loaded sound, known by its path.
class c_Sound{
	String m_path;
	public final c_Sound m_Sound_new(String t_path){
		m_path=t_path;
		return this;
	}
}
