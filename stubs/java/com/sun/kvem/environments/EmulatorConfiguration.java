package com.sun.kvem.environments;

/**
 * Stand-in for the J2ME emulator framework's EmulatorConfiguration, which can't be had here. The
 * framework only hands it between the environment's methods.
 */
public interface EmulatorConfiguration {
}
