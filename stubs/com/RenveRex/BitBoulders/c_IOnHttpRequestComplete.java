package com.RenveRex.BitBoulders;

// Stands in for Monkey X's runtime (brl.httprequest): who hears that a request has ended.
interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
