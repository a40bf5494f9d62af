package com.RenveRex.BitBoulders;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Stands in for Monkey X's runtime (brl.httprequest): a real request with HttpURLConnection on a
// background thread. When it ends (status -1 and empty text if it failed), bb_asyncevent hands
// it to its listener on the game's thread.
class c_HttpRequest{
	String m_method;
	String m_url;
	c_IOnHttpRequestComplete m_onComplete;
	int m_status=-1;
	String m_text="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m_method=t_method;
		m_url=t_url;
		m_onComplete=t_onComplete;
		return this;
	}
	public final int p_Send(){
		new Thread(new Runnable(){
			public void run(){
				p_Run();
				bb_asyncevent.g__done.add(c_HttpRequest.this);
			}
		}).start();
		return 0;
	}
	final int p_Run(){
		try{
			HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
			t_con.setRequestMethod(m_method);
			t_con.setConnectTimeout(10000);
			t_con.setReadTimeout(10000);
			int t_status=t_con.getResponseCode();
			InputStream t_in=t_status<400 ? t_con.getInputStream() : t_con.getErrorStream();
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			if(t_in!=null){
				t_in.transferTo(t_out);
				t_in.close();
			}
			m_text=t_out.toString(StandardCharsets.UTF_8);
			m_status=t_status;
		}catch(Exception t_e){
			m_status=-1;
			m_text="";
		}
		return 0;
	}
	public final int p_Status(){
		return m_status;
	}
	public final String p_ResponseText(){
		return m_text;
	}
}
