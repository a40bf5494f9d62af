package com.RenveRex.BitBoulders;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

// Stands in for the game's server, which can't be had here: it listens on a loopback port and
// answers the housecall (GET /housecall.php) with a short text made from the gameID it was sent.
// The game reaches it through the JVM's HTTP proxy: http.proxyHost=127.0.0.1, http.proxyPort.
public class c_HousecallServer{
	public static void main(String[] t_args) throws IOException{
		HttpServer t_server=g_Start(Integer.parseInt(t_args[0]));
		System.out.println("housecall stand-in on 127.0.0.1:"+t_server.getAddress().getPort());
	}
	public static HttpServer g_Start(int t_port) throws IOException{
		HttpServer t_server=HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),t_port),0);
		t_server.createContext("/housecall.php",new HttpHandler(){
			public void handle(HttpExchange t_exchange) throws IOException{
				String t_game="";
				String t_query=t_exchange.getRequestURI().getQuery();
				for(String t_pair:(t_query==null ? "" : t_query).split("&")){
					if(t_pair.startsWith("gameID=")){
						t_game=t_pair.substring(7);
					}
				}
				byte[] t_reply=("Welcome, game "+t_game).getBytes(StandardCharsets.UTF_8);
				t_exchange.sendResponseHeaders(200,t_reply.length);
				try(OutputStream t_out=t_exchange.getResponseBody()){
					t_out.write(t_reply);
				}
			}
		});
		t_server.start();
		return t_server;
	}
}
