package com.RenveRex.BitBoulders;
class bb_GetLevDatFunction{
	public static String g_GetLevDat(int t_flev){
		return "";
	}
}
