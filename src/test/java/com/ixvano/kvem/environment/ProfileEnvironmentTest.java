/*
 * Drives ProfileEnvironment the way the host does, against a sample project in a temporary folder.
 * Each test checks emulator output captured from System.out: the command line, the file generated
 * beside the jam, and its DispItem and URL lines. Options change through ADPackagerSettings and
 * reach the environment through IappliModule; after each test the defaults are written back and
 * pushed again, so no test leaks options into another.
 */
package com.ixvano.kvem.environment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.netbeans.modules.iappli.IappliModule;
import org.netbeans.modules.iappli.TestIde;
import org.netbeans.modules.iappli.settings.ADPackagerSettings;
import org.openide.nodes.BeanNode;
import org.openide.nodes.Node;
import org.openide.util.SharedClassObject;

/**
 * ProfileEnvironment as the emulator framework drives it, with the options that IappliModule
 * hands on from ADPackagerSettings.
 */
class ProfileEnvironmentTest {

    @TempDir
    Path dir;

    @BeforeAll
    static void start() {
        // Started once for the whole class, before any test creates settings or projects.
        TestIde.start();
    }

    @AfterEach
    void reset() {
        ADPackagerSettings settings = ADPackagerSettings.getSettings();
        settings.setDebugger(true);
        settings.setPrivateInfo(true);
        settings.setAllowedHost("");
        ADPackagerSettings.feliCaEmuDiv = 0;
        // Pushes the reset values into the environment, including feliCaEmuDiv, which no property
        // change can carry.
        SharedClassObject.findObject(IappliModule.class, true).restored();
    }

    /** The jam's URL as the host builds it: its path relative to the working folder. */
    private static URL jamURL(File project, String name) throws Exception {
        File jam = new File(project, "dist/" + name);
        // Example: with working folder /w and the jam at /w/t/p/dist/DoJaProject.jam, the URL is
        // file:/t/p/dist/DoJaProject.jam. A project outside /w gives ../ segments.
        return new URL("file:/" + new File("").getAbsoluteFile().toPath().relativize(jam.toPath()));
    }

    /** Launches the project's jam and returns what the emulator printed, spaces folded. */
    private static String launch(File project) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Auto-flush lets the polls below see output as soon as it is printed.
        System.setOut(new PrintStream(out, true));
        try {
            ProfileEnvironment environment = new ProfileEnvironment();
            int before = ProfileEnvironment.processGroup.size();
            environment.start(environment.createConfiguration(), jamURL(project, "DoJaProject.jam"));
            // Polls up to 100 times at 50 ms, five seconds in all, for start() to add a process to
            // processGroup.
            for (int i = 0; i < 100 && ProfileEnvironment.processGroup.size() == before; i++) {
                Thread.sleep(50);
            }
            ((Process) ProfileEnvironment.processGroup.lastElement()).waitFor();
            // Output can still arrive after waitFor returns, so this waits up to another five
            // seconds for the Lmd= line.
            for (int i = 0; i < 100 && !out.toString().contains("Lmd="); i++) {
                Thread.sleep(50);
            }
        } finally {
            // Restored in finally, so a failed launch does not leave System.out captured for later
            // tests.
            System.setOut(console);
        }
        // Runs of spaces become one, so "-port   2800" compares equal to "-port 2800".
        return out.toString().replaceAll(" +", " ");
    }

    @Test
    void emulatorLaunchWritesSdfAndPassesDebuggerArguments() throws Exception {
        File project = TestIde.sample(dir);
        String jam = jamURL(project, "DoJaProject.jam").toExternalForm().substring("file:/".length());
        // The jam's path without its .jam suffix, for example t/p/dist/DoJaProject.
        String sdf = jam.substring(0, jam.length() - ".jam".length());

        String out = launch(project);
        assertTrue(out.startsWith("doja_g.exe -debugger -suspend -port 2800 -debugport 8000 -device=DefaultDevice -i "
                + jam + " -f " + sdf + "\n"), out);
        assertTrue(out.contains("DispItem0=Yes\n") && out.contains("DispItem7=Yes\n") && out.contains("URL0=\n"), out);
        assertTrue(new File(project, "dist/DoJaProject").isFile());

        // No restored() call here: the setter's property change alone must drop the debugger
        // arguments from the next launch.
        ADPackagerSettings.getSettings().setDebugger(false);
        assertTrue(launch(project).startsWith("doja_g.exe -device=DefaultDevice -i " + jam + " -f " + sdf + "\n"));
    }

    @Test
    void packagerOptionsChangedInPropertySheetReachNextLaunch() throws Exception {
        BeanNode<ADPackagerSettings> node = new BeanNode<>(ADPackagerSettings.getSettings());
        List<String> names = new ArrayList<>();
        for (Node.PropertySet set : node.getPropertySets()) {
            for (Node.Property<?> property : set.getProperties()) {
                names.add(property.getDisplayName());
                // Values go in through the node's properties, as an edit in the property sheet
                // would.
                if (property.getName().equals("privateInfo")) {
                    ((Node.Property<Boolean>) property).setValue(Boolean.FALSE);
                } else if (property.getName().equals("allowedHost")) {
                    ((Node.Property<String>) property).setValue(" localhost ");
                }
            }
        }
        assertEquals(14, names.size());
        assertTrue(names.contains("Get private info") && names.contains("Use FeliCa offline"), names.toString());

        String out = launch(TestIde.sample(dir));
        // The surrounding spaces of " localhost " are gone by the time the value reaches URL0.
        assertTrue(out.contains("DispItem0=No\nDispItem1=Yes\n") && out.contains("URL0=localhost\n"), out);
    }

    @Test
    void feliCaDivisionFourTurnsBothFeliCaItemsOff() throws Exception {
        ADPackagerSettings.feliCaEmuDiv = 4;
        SharedClassObject.findObject(IappliModule.class, true).restored();
        String out = launch(TestIde.sample(dir));
        assertTrue(out.contains("DispItem5=Yes\nDispItem6=No\nDispItem7=No\n"), out);
    }

    @Test
    void onlyFileURLsOfJamsLaunch() throws Exception {
        File project = TestIde.sample(dir);
        ProfileEnvironment environment = new ProfileEnvironment();
        assertThrows(MalformedURLException.class, () -> environment.start(environment.createConfiguration(),
                new URL("http://localhost/DoJaProject.jam")));

        int before = ProfileEnvironment.processGroup.size();
        // A file URL whose name does not end in .jam is refused with IOException.
        assertThrows(IOException.class, () -> environment.start(environment.createConfiguration(),
                jamURL(project, "DoJaProject.txt")));
        new File(project, "dist/DoJaProject.jam").delete();
        // With the jam deleted, a correct URL also fails with IOException.
        assertThrows(IOException.class, () -> environment.start(environment.createConfiguration(),
                jamURL(project, "DoJaProject.jam")));
        Thread.sleep(500);
        // None of the refused starts may have added a process, even after half a second.
        assertEquals(before, ProfileEnvironment.processGroup.size());
    }

    @Test
    void apiClassPathOfDeviceUnderDoJaHomeOrDefault() {
        ProfileEnvironment environment = new ProfileEnvironment();
        String lib = TestIde.HOME + File.separator + "lib" + File.separator;
        assertEquals(lib + "doja_classes.zip" + File.pathSeparator + lib + "ext/device.zip",
                environment.getAPIClassPath(environment.createConfiguration()));
        // Overriding getDeviceName swaps the device without touching the skin directory.
        ProfileConfiguration plain = new ProfileConfiguration(environment) {
            public String getDeviceName() {
                return "PlainDevice";
            }
        };
        assertEquals(lib + "doja_classes.zip" + File.pathSeparator + lib + "classes.zip", environment.getAPIClassPath(plain));
        assertEquals("-device=PlainDevice", plain.getConfigurationString());
        ProfileConfiguration missing = new ProfileConfiguration(environment) {
            public String getDeviceName() {
                return "NoSuchDevice";
            }
        };
        // An unknown device has no doja.emulator.class property, so the "" default comes back.
        assertEquals("", missing.getConfigurationString());
        // Building class paths and configuration strings must not set this system property.
        assertEquals(null, System.getProperty(ProfileEnvironment.KVM_EXECUTABLE_PATH));
    }
}
