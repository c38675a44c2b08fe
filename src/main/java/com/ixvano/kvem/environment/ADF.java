package com.ixvano.kvem.environment;

import java.io.File;
import java.io.IOException;

import org.netbeans.modules.iappli.properties.JamFile;

/**
 * The Application Descripter File (.jam), read through JamFile.
 */
public class ADF {

    private JamFile jam = new JamFile();

    public ADF() {
    }

    /**
     * Reads the .jam; a missing or unreadable file throws IOException.
     */
    public ADF(File adf_file) throws IOException {
        jam.setJfile(adf_file);
        jam.read();
    }

    public String getProperty(String key) {
        return jam.getParam(key);
    }

    public void setProperty(String key, String property) {
        jam.setParam(key, property);
    }
}
