package com.RenveRex.BitBoulders;

import java.util.concurrent.ConcurrentLinkedQueue;

// Stands in for Monkey X's runtime (brl.asyncevent): requests that ended on their own threads
// wait here until the game's thread hands them to their listeners.
class bb_asyncevent{
	static ConcurrentLinkedQueue<c_HttpRequest> g__done=new ConcurrentLinkedQueue<c_HttpRequest>();
	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req=g__done.poll();
		while(t_req!=null){
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
			t_req=g__done.poll();
		}
		return 0;
	}
}
