package com.ixvano.kvem.environment;

/**
 * Native binding to the FeliCa emulator config in kjava.
 */
public class FeliCaInterface {

    private FeliCaInterface() {
    }

    /**
     * FeliCa emulation division of the emulator in binPath. 4 means no FeliCa.
     */
    public static native int getFeliCaEmuDiv(String binPath);
}
