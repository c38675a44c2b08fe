package org.netbeans.modules.iappli.properties;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A .jam file: "Key = Value" lines in Shift_JIS, kept in the order they were read and written
 * back in the same form, with no escaping and no comment lines.
 */
public class JamFile {

    private static final String ENCORDING_NAME = "Shift_JIS";
    private static final String DELIMITER = "=";

    private File jfile = null;
    private Map param = new LinkedHashMap();

    public JamFile() {
    }

    public void setJfile(File f) {
        this.jfile = f;
    }

    /**
     * If reading fails, for example on a missing file, the error is printed.
     */
    public void readFile() {
        try {
            read();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every "Key = Value" line; lines without '=' are skipped.
     */
    public void read() throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(jfile), ENCORDING_NAME));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                int pos = line.indexOf(DELIMITER);
                if (pos > 0) {
                    param.put(line.substring(0, pos).trim(), line.substring(pos + 1).trim());
                }
            }
        } finally {
            reader.close();
        }
    }

    public void writeFile() {
        try {
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(jfile), ENCORDING_NAME));
            for (Iterator it = param.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                writer.write(entry.getKey() + " " + DELIMITER + " " + entry.getValue());
                writer.newLine();
            }
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setParam(String key, String value) {
        param.put(key, value);
    }

    /**
     * Returns null when the key is absent or the file was not read.
     */
    public String getParam(String key) {
        return (String) param.get(key);
    }
}
