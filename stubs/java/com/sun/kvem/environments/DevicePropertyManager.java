package com.sun.kvem.environments;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the J2ME emulator framework's DevicePropertyManager, which can't be had here. Each
 * device is a file NAME.properties in the skin directory.
 */
public class DevicePropertyManager {

    private static final String SUFFIX = ".properties";

    private final File skinDir;

    public DevicePropertyManager(File skinDir) {
        this.skinDir = skinDir;
    }

    /**
     * Loads the properties of the named device; IOException where the device has no file.
     */
    public Properties getDeviceProperties(String name) throws IOException {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(new File(skinDir, name + SUFFIX))) {
            props.load(in);
        }
        return props;
    }

    /**
     * The names of the devices in the skin directory, sorted.
     */
    public String[] getDeviceList() {
        List<String> names = new ArrayList<>();
        String[] files = skinDir.list();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].endsWith(SUFFIX)) {
                names.add(files[i].substring(0, files[i].length() - SUFFIX.length()));
            }
        }
        Collections.sort(names);
        return names.toArray(new String[0]);
    }
}
