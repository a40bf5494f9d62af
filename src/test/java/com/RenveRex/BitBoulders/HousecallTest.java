/*
 * Tests the game's start-up web request. Each test points http.proxyPort at a port, starts a game
 * and waits up to 100 frames, with 50 ms sleeps, for m_GotURL. When c_HousecallServer answers, the
 * welcome text arrives and g_J_On_Able becomes 1. When nothing listens, the reply is empty and
 * g_J_On_Able stays 0.
 */
package com.RenveRex.BitBoulders;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The housecall goes through the JVM's HTTP proxy, pointed at this machine's loopback.
@RunWith(RobolectricTestRunner.class)
public class HousecallTest{
	/**
	 * The proxy port from before the test, put back after each test.
	 */
	final String m_port=System.getProperty("http.proxyPort");

	@After
	public void restoreProxy(){
		System.setProperty("http.proxyPort",m_port);
	}

	static MonkeyRun untilAnswered() throws Exception{
		MonkeyRun t_run=MonkeyRun.start();
		for(int t_i=0;t_i<100 && t_run.m_app.m_GotURL==0;t_i++){
			Thread.sleep(50);
			t_run.frames(1);
		}
		return t_run;
	}

	@Test
	public void theStandInAnswersForThisGame() throws Exception{
		HttpServer t_server=c_HousecallServer.g_Start(0);
		try{
			System.setProperty("http.proxyPort",String.valueOf(t_server.getAddress().getPort()));
			MonkeyRun t_run=untilAnswered();
			assertEquals(1,t_run.m_app.m_GotURL);
			assertEquals("Welcome, game "+bb_.g_GameNum,t_run.m_app.m_URLData);
			assertEquals(1,bb_.g_J_On_Able);
		}finally{
			t_server.stop(0);
		}
	}

	@Test
	public void noServerLeavesTheGameOffline() throws Exception{
		int t_port;
		// The port is taken from a socket that is then closed, so nothing listens on it.
		try(ServerSocket t_socket=new ServerSocket(0)){
			t_port=t_socket.getLocalPort();
		}
		System.setProperty("http.proxyPort",String.valueOf(t_port));
		MonkeyRun t_run=untilAnswered();
		assertEquals(1,t_run.m_app.m_GotURL);
		assertEquals("",t_run.m_app.m_URLData);
		assertEquals(0,bb_.g_J_On_Able);
	}
}
