package com.RenveRex.BitBoulders;

// Stands in for Monkey X's runtime (monkey.random): a linear congruential generator on g_Seed,
// so one seed gives one sequence.
class bb_random{
	static int g_Seed=1234;
	public static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)(g_Seed>>>8)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return t_low+g_Rnd()*(t_high-t_low);
	}
}
