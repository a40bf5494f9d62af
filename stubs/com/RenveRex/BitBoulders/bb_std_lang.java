package com.RenveRex.BitBoulders;

import android.util.Log;
import java.util.ArrayList;

// Stands in for Monkey X's runtime (monkey.lang): printing, strings, arrays and errors.
// error() ends the program: the host (MonkeyGame) catches c_Error and, for error(""), finishes.
class bb_std_lang{
	static final float D2R=0.017453292519943295f;
	static class c_Error extends RuntimeException{
		c_Error(String t_message){
			super(t_message);
		}
	}
	public static int print(String t_str){
		Log.i("[Monkey]",t_str);
		System.out.println(t_str);
		return 0;
	}
	public static int error(String t_err){
		throw new c_Error(t_err);
	}
	public static String[] split(String t_str,String t_sep){
		ArrayList<String> t_bits=new ArrayList<String>();
		int t_from=0;
		int t_at=t_str.indexOf(t_sep);
		while(t_at>=0){
			t_bits.add(t_str.substring(t_from,t_at));
			t_from=t_at+t_sep.length();
			t_at=t_str.indexOf(t_sep,t_from);
		}
		t_bits.add(t_str.substring(t_from));
		return t_bits.toArray(new String[0]);
	}
	public static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
	public static int length(Object[] t_array){
		return t_array.length;
	}
}
