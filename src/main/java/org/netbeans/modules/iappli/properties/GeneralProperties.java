/*
 * Ties a java.util.Properties set to one file. setprojfile must be called first; readFile then
 * loads the file and writeFile saves the whole set back. getParam and setParam only touch the
 * in-memory set. Read and write errors are printed, not thrown, so a failed read leaves the set
 * empty.
 */
package org.netbeans.modules.iappli.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class GeneralProperties {
    
    private File projfile = null;
    Properties prop = new Properties();
    private static final String PROPERTIES_HEADDER = "";
    
    public GeneralProperties() {
    }
    
    public void setprojfile(File f) {
    	this.projfile = f;
    }
    
    
    public void readFile(){
        
        try (FileInputStream in = new FileInputStream(projfile)) {
    	    prop.load(in);
            
        } catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public void writeFile(){
        
        FileOutputStream pfos = null;
        try {
    	    pfos = new FileOutputStream(projfile);
    	    // With an empty header, Properties.store still writes a comment line and a date
    	    // comment before the entries.
    	    prop.store(pfos, PROPERTIES_HEADDER );
    	    pfos.flush();
    	    pfos.close();

        } catch (Exception e) {
	    e.printStackTrace();
	}
    }
    
    
    public void setParam(String key, String value) {
        prop.setProperty(key,value);
    
    }

    public String getParam(String key) {
        // Returns null for a key the loaded file did not contain.
        return prop.getProperty(key);
    }

}
