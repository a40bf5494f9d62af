package com.RenveRex.BitBoulders;

import java.util.ArrayList;

// Stands in for Monkey X's runtime (monkey.stack): a stack of strings joined at the end.
class c_StringStack{
	ArrayList<String> m_data=new ArrayList<String>();
	public final c_StringStack m_StringStack_new2(){
		return this;
	}
	public final int p_Push7(String t_value){
		m_data.add(t_value);
		return 0;
	}
	public final String p_Join(String t_separator){
		return String.join(t_separator,m_data);
	}
}
