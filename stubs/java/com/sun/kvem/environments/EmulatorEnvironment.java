package com.sun.kvem.environments;

import java.io.IOException;
import java.net.URL;

/**
 * Stand-in for the J2ME emulator framework's EmulatorEnvironment, which can't be had here. It
 * holds only the members that ProfileEnvironment offers that framework.
 */
public interface EmulatorEnvironment {

    Class getConfigurationClass();

    EmulatorConfiguration createConfiguration();

    void start(EmulatorConfiguration config, URL jadURL) throws IOException;

    void start(EmulatorConfiguration config, URL jadURL, String classPath) throws IOException;

    String getAPIClassPath(EmulatorConfiguration config);

    String getAPIClassPath();

    String getJavaSourceEncoding();
}
