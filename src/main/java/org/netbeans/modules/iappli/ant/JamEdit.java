/*
 * Ant task that stamps a .jam descriptor with the size and last-modified time of the built jar.
 * Both the jarFile and jamFile attributes must be set before execute runs. execute reads the jam
 * through JamFile, sets AppSize and LastModified, and writes the file back.
 */
package org.netbeans.modules.iappli.ant;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.netbeans.modules.iappli.properties.JamFile;

public class JamEdit extends Task {
    private File jarFile;
    private File jamFile;
    
    public JamEdit() {
    }
    
    public void setJarFile(File f) {
        this.jarFile = f;
    }
    
    public void setJamFile(File f) {
        this.jamFile = f;
    }
    
    public void execute() throws BuildException {
        
        // File.length and lastModified both give 0 for a missing jar, so the stamp would then show
        // size 0.
        long  size = jarFile.length();
        Date date = new Date(jarFile.lastModified());
        
        // The US locale keeps English day and month abbreviations whatever the default locale is;
        // no time zone is added to the text.
        SimpleDateFormat formatter = new SimpleDateFormat (
            "EEE, dd MMM yyyy HH:mm:ss", Locale.US );
        
        JamFile Jam = new JamFile();
        Jam.setJfile(jamFile);
        Jam.readFile();
        Jam.setParam("AppSize",String.valueOf(size));
        Jam.setParam("LastModified", formatter.format(date));
        Jam.writeFile();
        
    }
}
