/*
 * Gives each network setting held by ProfileEditor its own named static getter, plus one setter
 * for all of them, so callers never pass the slot index themselves. The OBEX slot has only a host
 * getter, with no port.
 */
package com.ixvano.kvem.environment;

import java.io.IOException;

public class ProfileEditorWrapper {

	// 0: HTTP, 1: HTTPS, 2: OBEX
	static public String getHttpHost() {
		return ProfileEditor.getHost(0);
	}
	static public int getHttpPort() {
		return ProfileEditor.getPort(0);
	}
	static public String getHttpsHost() {
		return ProfileEditor.getHost(1);
	}
	static public int getHttpsPort() {
		return ProfileEditor.getPort(1);
	}
	static public String getObex() {
		return ProfileEditor.getHost(2);
	}
	/**
	 * Writes the five values in slot order. An IOException stops the writes still to come and is
	 * printed, not thrown, so any slots already written keep their new values and the caller is
	 * not told.
	 */
	static public void setNetwork(String httpHost, int httpPort, String httpsHost, int httpsPort, String obex) {
		try {
			ProfileEditor.setHost(0, httpHost);
			ProfileEditor.setPort(0, httpPort);
			ProfileEditor.setHost(1, httpsHost);
			ProfileEditor.setPort(1, httpsPort);
			ProfileEditor.setHost(2, obex);
		} catch(IOException ioe) {
			ioe.printStackTrace();
		}
	}
}
