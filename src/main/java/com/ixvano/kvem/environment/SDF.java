package com.ixvano.kvem.environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class SDF {

    private Properties properties = new Properties();

    private Properties disp_properties = new Properties();

    /**
     * Calls initSDF on the shared native state.
     */
    public SDF() {
        initSDF();
    }

    public SDF(File sdf_file) throws FileNotFoundException, IOException {

        if( sdf_file == null) {
            throw new FileNotFoundException();
        }
        else {
            // The disp items are read back in index order 0 to 7, matching the order
            // ProfileEnvironment uses when it sets them.
            Properties properties = new Properties();

            // read sdf
            readSDF(sdf_file.getPath().getBytes());

            // get set sdf
            properties.setProperty(SDFProperty.ALLOWED_HOST,new String(getURL()));
            properties.setProperty(SDFProperty.GET_PRIVATE_INFO,new String(getDispItem(0)));
            properties.setProperty(SDFProperty.USE_MAILER,new String(getDispItem(1)));
            properties.setProperty(SDFProperty.MESSAGE_APP,new String(getDispItem(2)));
            properties.setProperty(SDFProperty.SET_PHONE_THEME,new String(getDispItem(3)));
            properties.setProperty(SDFProperty.SET_LAUNCH_TIME,new String(getDispItem(4)));
            properties.setProperty(SDFProperty.GET_LOCATION_INFO,new String(getDispItem(5)));
            properties.setProperty(SDFProperty.USE_FELICA_ONLINE,new String(getDispItem(6)));
            properties.setProperty(SDFProperty.USE_FELICA_OFFLINE,new String(getDispItem(7)));

            // set disp_properties
            if( properties != null) {
                disp_properties = properties;
            }
        }
    }

    /**
     * set the value corresponding to the specified <code>key</code>.
     *
     * @param  key       Property name
     * @param  property  Property value
     */
    public void setProperty(String key,String property) {
        // Properties rejects null keys and values, so a null argument throws NullPointerException.
        properties.put(key,property);
    }

    /**
     * get the value corresponding to the specified <code>key</code>.
     *
     * @param  key      Property name
     *
     * @return property  Property value
     */
    public String getProperty(String key) {
        return (String)properties.get(key);
    }

    /**
     * set the display value corresponding to the specified <code>key</code>.
     *
     * @param  key       Property name
     * @param  property  Property value
     */
    public void setDispProperty(String key,String property) {
        disp_properties.put(key,property);
    }

    /**
     * get the display value corresponding to the specified <code>key</code>.
     *
     * @param  key      Property name
     *
     * @return property  Property value
     */
    public String getDispProperty(String key) {
        return (String)disp_properties.get(key);
    }

    /**
     * Save the SDF.
     *
     * @param path the path of the saved SDF.
     */
    public void save(String path) {
        writeSDF(path.getBytes());
    }

    /**
     * Copy the display properties into the SDF attribute properties.
     *
     * @param adf the Application Descripter File.
     */
    public void parseSDF(ADF adf) {
        parseSDF(disp_properties,adf);
    }

    /**
     * Copy the given display properties into the SDF attribute properties.
     *
     * @param properties the Disp properties.
     * @param adf the Application Descripter File.
     */
    public void parseSDF(Properties properties,ADF adf) {
        // These nine keys match DISP_NUM: the eight disp items plus AllowedHost. DeniedHost is not
        // copied.
        String sdfKey[] = {SDFProperty.GET_PRIVATE_INFO,
                           SDFProperty.USE_MAILER,
                           SDFProperty.MESSAGE_APP,
                           SDFProperty.SET_PHONE_THEME,
                           SDFProperty.SET_LAUNCH_TIME,
                           SDFProperty.GET_LOCATION_INFO,
                           SDFProperty.USE_FELICA_ONLINE,
                           SDFProperty.USE_FELICA_OFFLINE,
                           SDFProperty.ALLOWED_HOST};

        boolean bUpdate = false;
        // After the loop, each of the nine keys mirrors the given properties exactly. A key that
        // is present is copied and an absent key is removed.
        for(int i=0; i<sdfKey.length; i++) {
            String value = properties.getProperty(sdfKey[i]);
            if( value != null) {
                this.properties.setProperty(sdfKey[i],value);
                bUpdate = true;
            } else {
                this.properties.remove(sdfKey[i]);
            }
        }

        // Lmd is only ever overwritten here, never removed.
        if( properties.getProperty(SDFProperty.LMD)!=null) {
            this.properties.setProperty(SDFProperty.LMD,properties.getProperty(SDFProperty.LMD));
        }

        // PackageURL is copied from the ADF only if at least one key was present. The ADF must
        // then supply it, since Properties rejects a null value.
        if( bUpdate) {
            this.properties.setProperty(SDFProperty.PACKAGE_URL,adf.getProperty(SDFProperty.PACKAGE_URL));
        }
    } // parseSDF()

    /**
     * All native methods are static, so every SDF instance shares one native record. Reading or
     * setting through one instance affects all of them.
     */
    private static native void initSDF();
    private static native void readSDF(byte[] path);

    private static native void writeSDF(byte[] path);
    public static native byte[] getLmd();
    public static native byte[] getURL();
    public static native byte[] getURL(int nURL);
    public static native byte[] getDispItem(int nItem);

    public static native void setLmd(byte[] res);
    public static native void setURL(byte[] res);
    public static native void setURL(int nURL,byte[] res);
    public static native void setDispItem(int nItem,boolean bSet);
}
