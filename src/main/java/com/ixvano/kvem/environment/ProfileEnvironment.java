package com.ixvano.kvem.environment;

import com.sun.kvem.environments.DevicePropertyManager;
import com.sun.kvem.environments.EmulatorConfiguration;
import com.sun.kvem.environments.EmulatorEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The environment that the Emulator's Environment manager uses to configure
 * itself.
 * Device properties are loaded from the skin directory below doja.home/lib.
 *
 * @see EmulatorEnvironment
 */
public class ProfileEnvironment implements EmulatorEnvironment, Serializable {

    /**
     * The configuration property name for the emulator's class-path.
     */
    public static final String KVEM_CLASS_PATH = "kvem.class.path";

    /**
     * The configuration property name for the emulator's main class.
     */
    public static final String KVEM_MAIN = "kvem.main";

    /**
     * The configuration property name for the path to the kvm binary.
     */
    public static final String KVM_EXECUTABLE_PATH = "kvm.executable.path";

    /**
     * The configuration property name for the API class-path.
     */
    public static final String API_CLASS_PATH = "api.class.path";

    /**
     * The configuration property name for the path to the preverifier binary.
     */
    public static final String DOJA_PREVERIFIER = "doja.preverifier";

    /**
     * The configuration property name for the name of the Emulator class.
     */
    public static final String DOJA_EMULATOR_CLASS = "doja.emulator.class";

    /**
     * The configuration property name for the location of the emulator.
     */
    public static final String DOJA_HOME = "doja.home";

    /**
     * Computed once, when the class loads, from doja.home. If that property is not set by then,
     * each path starts with the text "null".
     */
    private static final String DEFAULT_KVEM_CLASS_PATH = System.getProperty(DOJA_HOME) + File.separator + "lib" +
                                                File.separator + "classes.zip" + File.pathSeparator +
                                                System.getProperty(DOJA_HOME) + File.separator + "lib" +
                                                File.separator + "doja_classes.zip" + File.pathSeparator +
                                                System.getProperty(DOJA_HOME) + File.separator + "lib" +
                                                File.separator + "dojaemu.zip" ;

    private static final String DEFAULT_KVM_EXECUTABLE_PATH = System.getProperty(DOJA_HOME) + File.separator + "bin" +
                                                      File.separator + "doja.exe";

    private static final String DEFAULT_API_CLASS_PATH = System.getProperty(DOJA_HOME)+ File.separator + "lib" +
                                                 File.separator + "doja_classes.zip" + File.pathSeparator +
                                                 System.getProperty(DOJA_HOME) + File.separator + "lib" +
                                                 File.separator + "classes.zip";

    static final String DEFAULT_EMULATOR = System.getProperty(DOJA_HOME) + File.separator + "bin" +
                                         File.separator + "doja_g.exe";


    /**
     * The skin directory is also fixed at class load, so a later change to doja.home has no effect
     * on device lookup.
     */
    private static final DevicePropertyManager devices = new DevicePropertyManager(new File(System.getProperty(DOJA_HOME)+ File.separator + "lib" +
                                                                               File.separator + "skin"));

    /**
     * Every launched emulator process is added here and none is ever removed. destory therefore
     * calls destroy on every process started since class load.
     */
    static Vector processGroup = new Vector();

    private static final String PORT = "2800";
    private static final String DEBUG_PORT = "8000";

    /**
     * These settings are static and shared by all instances. They are read when start runs, so
     * they must be set before it is called.
     */
    private static boolean debugging = false;
    private static boolean privateInfo = false;
    private static boolean useMailer = false;
    private static boolean messageApp = false;
    private static boolean phoneTheme = false;
    private static boolean launchTime = false;
    private static String allowedHost = "";
    private static boolean locationInfo = false;
    private static boolean felicaOnline = false;
    private static boolean felicaOffline = false;
    private static int feliCaEmuDiv = 0;





    /**
     * Get the implementing class of EmulatorConfiguration.
     * for this environment.
     */
    public Class getConfigurationClass() {
        return ProfileConfiguration.class;
    }

    /**
     * Instantiate an EmulatorConfiguration for this environment.
     */
    public EmulatorConfiguration createConfiguration() {
        return new ProfileConfiguration(this);
    }

    /**
     * Start a new process with the provided configuration from a
     * temporary directory and load the provided MIDlet suite.
     * @exception IOException is thrown if anything goes wrong
     */
    public void start(EmulatorConfiguration config, URL jadURL) throws IOException {
        start(config, jadURL, null);
    } // start()

    /**
     * Always returns -1, whatever the number of processes.
     */
    public static int destory() {
        Enumeration e = processGroup.elements();
        while (e.hasMoreElements()) {
            ((Process)e.nextElement()).destroy();
        }
        return -1;
    }

    public static void setDebugging(boolean flag) {
        ProfileEnvironment.debugging = flag;
    }

    public static void setPrivateInfo(boolean flag) {
        ProfileEnvironment.privateInfo = flag;
    }

    public static void setUseMailer(boolean flag) {
        ProfileEnvironment.useMailer = flag;
    }

    public static void setMessageApp(boolean flag) {
        ProfileEnvironment.messageApp = flag;
    }

    public static void setPhoneTheme(boolean flag) {
        ProfileEnvironment.phoneTheme = flag;
    }

    public static void setLaunchTime(boolean flag) {
        ProfileEnvironment.launchTime = flag;
    }

    public static void setAllowedHost(String host) {
        ProfileEnvironment.allowedHost = host;
    }

    public static void setLocationInfo(boolean flag) {
        ProfileEnvironment.locationInfo = flag;
    }

    public static void setFelicaOnline(boolean flag) {
        ProfileEnvironment.felicaOnline = flag;
    }

    public static void setFelicaOffline(boolean flag) {
        ProfileEnvironment.felicaOffline = flag;
    }

    public static void setFeliCaEmuDiv(int div) {
        ProfileEnvironment.feliCaEmuDiv = div;
    }

    /**
     * Start a new process with the provided configuration from a
     * temporary or specified directory and load the provided MIDlet suite.
     * @exception IOException is thrown if anything goes wrong
     */
    public void start(EmulatorConfiguration config, URL jadURL, String classPath) throws IOException {
        ProfileConfiguration _config = (ProfileConfiguration) config;

        String cmd = jadURL.toExternalForm();

        // only local files are accepted
        String protocol = "file:/" ;
        // Only URLs with the "file:/" prefix are accepted. Any other URL is rejected before any
        // file is touched.
        if (!cmd.startsWith(protocol)) {
            throw new MalformedURLException("You must use a URL on the local disk");
        }
        // For example, "file:/C:/app/game.jam" gives strJamName "C:/app/game.jam".
        String strJamName = cmd.substring(protocol.length());

        String strSDFName = null;
        try {
            // The text before ".jam" is the output path, for example "C:/app/game". If the name
            // has no ".jam", indexOf gives -1 and substring throws. The catch below then passes it
            // on as an IOException, without launching.
            strSDFName = strJamName.substring(0, strJamName.toLowerCase().indexOf(".jam"));

            // remove file
            File sdfFile = new File(strSDFName);
            // Removes any file an earlier launch left at this path before a new one is written
            // there. It does nothing if there is no such file.
            sdfFile.delete();

            saveSdf(strJamName, strSDFName);
        }
        catch (Exception ioe) {
            throw new IOException(ioe);
        }

        String args[] = {((debugging) ? "-debugger" : ""),
                         ((debugging) ? "-suspend" : ""),
                         ((debugging) ? "-port" : ""),
                         ((debugging) ? PORT : ""),
                         ((debugging) ? "-debugport" : ""),
                         ((debugging) ? DEBUG_PORT : ""),
                         _config.getConfigurationString(),
                         "-i",
                         strJamName,
                         "-f",
                         strSDFName
        };

        // The emulator is launched on its own thread, so start returns before exec runs. An exec
        // failure is only printed and never reaches the caller.
        Thread th = new Thread() {
                public void run() {
                    // launch the emulator with the prepared arguments and echo its output
                    String[] command = new String[args.length + 1];
                    command[0] = DEFAULT_EMULATOR;
                    System.arraycopy(args, 0, command, 1, args.length);
                    try {
                        // A null environment means the child inherits this process's environment.
                        Process p = Runtime.getRuntime().exec(command, null);
                        processGroup.add(p);

                        // Both output streams are drained so the child cannot block on a full
                        // pipe. The drain threads are daemons so they do not keep the JVM alive.
                        Thread err = new Thread(new ConsoleOutput(p.getErrorStream(), System.err));
                        err.setDaemon(true);
                        err.start();
                        Thread out = new Thread(new ConsoleOutput(p.getInputStream(), System.out));
                        out.setDaemon(true);
                        out.start();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            };
        th.start();
    }

    /**
     * jamName is the .jam file, which is read as the ADF. path is where the new SDF is written.
     */
    private void saveSdf(String jamName, String path) throws IOException {
        File jamFile = new File(jamName);
        // SDFファイル作成
        try {
            // The ADF is read first, so a missing or unreadable .jam fails before any SDF value is
            // set.
            ADF adf = new ADF(jamFile);
            SDF sdf = new SDF();

            // Item indexes 0 to 7 follow the same order the SDF constructor reads back: private
            // info, mailer, message app, phone theme, launch time, location, FeliCa online, FeliCa
            // offline.
            sdf.setDispItem(0, privateInfo);
            sdf.setDispItem(1, useMailer);
            sdf.setDispItem(2, messageApp);
            sdf.setDispItem(3, phoneTheme);
            sdf.setDispItem(4, launchTime);
            sdf.setDispItem(5, locationInfo);
            // FeliCa emulation division 4 turns both FeliCa items off
            if (feliCaEmuDiv == 4) {
                sdf.setDispItem(6, false);
                sdf.setDispItem(7, false);
            } else {
                sdf.setDispItem(6, felicaOnline);
                sdf.setDispItem(7, felicaOffline);
            }
            // getBytes uses the platform default charset.
            sdf.setURL(allowedHost.trim().getBytes());
            // The timestamp is 14 digits, from year to seconds, in the local time zone.
            sdf.setLmd(getDate().getBytes());

            // Parsing runs after all setters and before save, so the saved file reflects the
            // values set above.
            sdf.parseSDF(adf);

            sdf.save(path);
        } catch (IOException ioe) {
            throw ioe;
        }
    }

    private String getDate() {
        SimpleDateFormat sdf;
        String nowTime;
        // Locale.US keeps the digits ASCII whatever the default locale is.
        sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        nowTime = sdf.format(new Date());
        return nowTime;
    }

    /**
     * Find the path to the platform API from the device properties.
     */
    public String getAPIClassPath(EmulatorConfiguration config) {
        ProfileConfiguration _config = (ProfileConfiguration) config;
        try {
            Properties props = devices.getDeviceProperties(_config.getDeviceName());
            // A device without api.class.path gets the default, which is already absolute.
            // Relative entries are resolved under doja.home.
            return makeAbsolute(props.getProperty(API_CLASS_PATH, DEFAULT_API_CLASS_PATH));
        } catch (IOException ioe) {
            return DEFAULT_API_CLASS_PATH;
        }
    }

    public String getAPIClassPath(){
        return DEFAULT_API_CLASS_PATH;
    }

    /**
     * Any element of classPath that looks like a relative path
     * is prefixed with the doja.home directory.
     */
    static String makeAbsolute(String classPath) {
        StringTokenizer st = new StringTokenizer(classPath, File.pathSeparator);
        String result = "";
        String sep = "";
        while (st.hasMoreTokens()) {
            String elem = st.nextToken();
            if (! (new File(elem)).isAbsolute()) {
                elem = System.getProperty(DOJA_HOME)+ File.separator + elem;
            }
            result += sep + elem;
            sep = File.pathSeparator;
        }
        return result;
    }


    /**
     * Load the device properties and fill them in from the configuration.
     */
    Properties getConfigurationProperties(ProfileConfiguration config) {
        Properties props;
        try {
            props = devices.getDeviceProperties(config.getDeviceName());
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // If property file not found, try to use default
            props = new Properties(System.getProperties());
        }

        checkExecutableProp(props);

        BeanGlue.setPropertiesFromConfiguration (props, config);
        return props;
    }

    /**
     * Stores the resolved path back into props, so later readers always get an absolute kvm path.
     */
    static void checkExecutableProp(Properties props) {
        String executable = props.getProperty(KVM_EXECUTABLE_PATH, DEFAULT_KVM_EXECUTABLE_PATH);
        if (!(new File(executable)).isAbsolute()) {
            executable = System.getProperty(DOJA_HOME)+ File.separator + executable;
        }
        props.put(KVM_EXECUTABLE_PATH, executable);
    }

    /**
     * For debugging only
     */
    private void printURLContent(URL url) throws IOException {
        BufferedReader ib = null;
        try {
            ib = new BufferedReader(new InputStreamReader(url.openStream()));
            String inputLine;
            while ((inputLine = ib.readLine()) != null) System.out.println(inputLine);
        } finally {
            if (ib != null)ib.close();
        }
    }

    static String[] getDeviceList() {
        return devices.getDeviceList();
    }

    public ProfileEnvironment() {
    }

    public String getJavaSourceEncoding(){
        return "SJIS_i";
    }


    /**
     * Copies a child process stream to a console, line by line, until end of stream.
     */
    class ConsoleOutput implements Runnable {

        private BufferedReader br;
        private PrintStream   out;

        ConsoleOutput(InputStream in, PrintStream out) {
            br = new BufferedReader(new InputStreamReader(in));
            this.out = out;
        }

        /**
         * Any read failure just ends the copy quietly, as does the stream closing when the process
         * exits.
         */
        public void run() {
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    out.println(line);
                }
                out.flush();
            } catch (Exception e) {
                // Do nothing.
            }
        }

    } // ConsoleOutput
}
