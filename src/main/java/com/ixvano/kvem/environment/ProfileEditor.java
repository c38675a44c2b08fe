package com.ixvano.kvem.environment;

import java.io.IOException;

/**
 * Native binding to the emulator's network profile in kjava.
 * Slots are 0: HTTP, 1: HTTPS, 2: OBEX.
 */
public class ProfileEditor {

    private ProfileEditor() {
    }

    public static native String getHost(int nSlot);
    public static native int getPort(int nSlot);

    public static native void setHost(int nSlot, String host) throws IOException;
    public static native void setPort(int nSlot, int port) throws IOException;
}
