/*
 * Drives the four Tools actions through performAction: ADFConfigAction, ProjectConfigAction,
 * EnvironmentSettingAction and NetworkSettingAction. Each test copies the sample project into a
 * fresh temp directory and opens it so it becomes the active project. It then scripts the next
 * dialogs with TestIde.answer. When an action shows its dialog, TestIde.createDialog hands the
 * panel to the consumer and then sets the chosen button. The test finally checks the files the
 * action wrote. TestIde.user, TestIde.button, the DoJa home in DOJAListSettings and felica.txt are
 * shared static state, so tests that change them set them back.
 */
package org.netbeans.modules.iappli.action;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.netbeans.modules.iappli.DOJAListSettings;
import org.netbeans.modules.iappli.DoJaProjectSetting;
import org.netbeans.modules.iappli.TestIde;
import org.netbeans.modules.iappli.ui.ADFConfigPanelVisual;
import org.netbeans.modules.iappli.ui.EnvironmentSettingPanelVisual;
import org.netbeans.modules.iappli.ui.NetworkSettingPanelVisual;
import org.netbeans.modules.iappli.ui.ProjectConfigPanelVisual;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;
import org.openide.util.actions.SystemAction;

/**
 * The four Tools actions, through performAction, on a copy of the sample DoJa project.
 */
class ToolsActionsTest {

    /**
     * JUnit makes a new directory for each test, so every test starts from an untouched copy of
     * the sample.
     */
    @TempDir
    Path dir;

    @BeforeAll
    static void start() {
        // The body of start is empty, so calling it only forces TestIde's static initializer to
        // run once per JVM. That initializer sets the DoJa home and restores the module.
        TestIde.start();
    }

    @AfterEach
    void reset() {
        // TestIde.user and TestIde.button are static, so this resets them to OK with a no-op
        // consumer. Without it, one test's scripted answer would be used by the next test's
        // dialogs.
        TestIde.answer(NotifyDescriptor.OK_OPTION, panel -> { });
    }

    @Test
    void adfConfigWritesJamAndSdfAndShowsThemAgain() throws Exception {
        File project = TestIde.sample(dir);
        TestIde.open(project);
        File jam = new File(project, "dist/DoJaProject.jam");
        // The consumer runs inside performAction, while the dialog is shown and before OK is set.
        // The asserts here therefore see the panel as the action filled it.
        TestIde.answer(NotifyDescriptor.OK_OPTION, p -> {
            ADFConfigPanelVisual panel = (ADFConfigPanelVisual) p;
            JTable table = TestIde.field(panel, "jTable1");
            // In the sample, row 1 of the ADF table is AppVer = 1.0 and row 0 holds the
            // application name.
            assertEquals("AppVer", panel.getADFRowKey(1));
            assertEquals("1.0", panel.getADFRowValue(1));
            assertEquals("サンプル", panel.getADFRowValue(0));
            assertFalse(panel.getPrivateInfo());
            // Editing column 1 of row 1 directly in the private jTable1 changes the AppVer value,
            // which should appear as "AppVer = 2.0" in the jam.
            table.setValueAt("2.0", 1, 1);
            panel.setPrivateInfo("Yes");
            panel.setUseOpenGL("Yes");
            // The host is set with surrounding spaces. URL0 and the later getAllowedHost expect
            // plain "localhost".
            panel.setAllowedHost(" localhost ");
            panel.setAppDownLoadURL("http://localhost/DoJaProject.jam");
        });
        SystemAction.get(ADFConfigAction.class).performAction();

        List<String> lines = TestIde.lines(jam, TestIde.SJIS);
        assertEquals("AppName = サンプル", lines.get(0));
        assertEquals("AppVer = 2.0", lines.get(1));
        // The expected PackageURL ends in .jar, while the download URL set above ends in .jam.
        assertEquals("PackageURL = http://localhost/DoJaProject.jar", lines.get(2));
        assertTrue(lines.contains("SPsize = 1024"));
        // The sdf file sits in the project root, named after the project, with no extension.
        List<String> sdf = TestIde.lines(new File(project, "DoJaProject"), TestIde.SJIS);
        assertEquals("DispItem0=Yes", sdf.get(0));
        assertEquals("DispItem1=No", sdf.get(1));
        assertEquals("DispItem11=Yes", sdf.get(11));
        assertEquals("URL0=localhost", sdf.get(12));
        assertEquals("URL1=http://localhost/DoJaProject.jam", sdf.get(13));

        // The second run presses Cancel, so it only checks that the panel reloads the values the
        // first run wrote.
        TestIde.answer(NotifyDescriptor.CANCEL_OPTION, p -> {
            ADFConfigPanelVisual panel = (ADFConfigPanelVisual) p;
            assertEquals("2.0", panel.getADFRowValue(1));
            assertTrue(panel.getPrivateInfo());
            assertFalse(panel.getUseMail());
            assertEquals("localhost", panel.getAllowedHost());
            assertEquals("http://localhost/DoJaProject.jam", panel.getAppDownLoadURL());
        });
        SystemAction.get(ADFConfigAction.class).performAction();
    }

    @Test
    void cancelWritesNothing() throws Exception {
        File project = TestIde.sample(dir);
        TestIde.open(project);
        File jam = new File(project, "dist/DoJaProject.jam");
        // The jam's bytes are saved so the check after Cancel is byte for byte.
        byte[] before = Files.readAllBytes(jam.toPath());
        TestIde.answer(NotifyDescriptor.CANCEL_OPTION, p -> ((ADFConfigPanelVisual) p).setPrivateInfo("Yes"));
        SystemAction.get(ADFConfigAction.class).performAction();
        assertArrayEquals(before, Files.readAllBytes(jam.toPath()));
        // The sdf file still does not exist after Cancel, so Cancel created no sdf.
        assertFalse(new File(project, "DoJaProject").exists());

        TestIde.answer(NotifyDescriptor.CANCEL_OPTION, p -> ((ProjectConfigPanelVisual) p).setDeviceType("Other"));
        SystemAction.get(ProjectConfigAction.class).performAction();
        // The device type stays at the sample's DefaultDevice even though the panel was set to
        // Other.
        assertEquals("DefaultDevice", TestIde.param(project, "doja.device.type"));
    }

    @Test
    void feliCaDivisionFourHidesFeliCaRowsAndDownloadURL() throws Exception {
        File project = TestIde.sample(dir);
        TestIde.open(project);
        // felica.txt lives under the shared DoJa home, not the temp directory. The finally block
        // writes 0 back so later tests are not affected.
        File div = new File(TestIde.HOME, "bin/felica.txt");
        Files.write(div.toPath(), "4\n".getBytes());
        try {
            TestIde.answer(NotifyDescriptor.CANCEL_OPTION, p -> {
                // With the value 4 in felica.txt, the FeliCa online button and the download URL
                // field must be hidden while the OpenGL button stays visible. Cancel keeps the
                // project unchanged.
                assertFalse(((JComponent) TestIde.field(p, "felicaOnlineButtonYes")).isVisible());
                assertFalse(((JComponent) TestIde.field(p, "appDownLoadURLTextField")).isVisible());
                assertTrue(((JComponent) TestIde.field(p, "useOpenGLButtonYes")).isVisible());
            });
            SystemAction.get(ADFConfigAction.class).performAction();
        } finally {
            Files.write(div.toPath(), "0\n".getBytes());
        }
    }

    @Test
    void corruptSdfOrMissingLibraryEndsTheActionWithoutDialog() throws Exception {
        File project = TestIde.sample(dir);
        TestIde.open(project);
        File sdf = new File(project, "DoJaProject");
        // The sdf file is replaced with a line that has no '='.
        Files.write(sdf.toPath(), "garbage\n".getBytes());
        // Any dialog shown would run this consumer and throw, so each of the following actions is
        // expected to end before showing one.
        TestIde.answer(NotifyDescriptor.OK_OPTION, p -> { throw new AssertionError("dialog shown"); });
        SystemAction.get(ADFConfigAction.class).performAction();
        // The corrupt sdf file is left exactly as it was.
        assertEquals(List.of("garbage"), TestIde.lines(sdf, TestIde.SJIS));

        // The DoJa home points at a directory that does not exist. The finally block restores HOME
        // because the setting is global.
        DOJAListSettings.getDefault().setDoJaHome(dir.resolve("nodoja").toFile());
        try {
            SystemAction.get(ADFConfigAction.class).performAction();
            SystemAction.get(NetworkSettingAction.class).performAction();
        } finally {
            DOJAListSettings.getDefault().setDoJaHome(TestIde.HOME);
        }
    }

    @Test
    void environmentSettingStoresHomeAndRewritesOpenDoJaProjects() throws Exception {
        File project = TestIde.sample(dir.resolve("doja"));
        File other = TestIde.sample(dir.resolve("other"));
        // Deleting doja.properties makes other a non-DoJa project. Its project.xml is saved so the
        // test can show it stays byte-identical.
        new File(other, "nbproject/doja.properties").delete();
        byte[] otherXml = Files.readAllBytes(new File(other, "nbproject/project.xml").toPath());
        // Both projects are open and the first is active. The environment setting must rewrite
        // only the DoJa one.
        TestIde.open(project, other);
        String home = TestIde.HOME.getPath();
        TestIde.answer(NotifyDescriptor.OK_OPTION, p -> {
            EnvironmentSettingPanelVisual panel = (EnvironmentSettingPanelVisual) p;
            assertEquals(home, panel.getDoJaHome());
            // The home is entered as HOME + "/bin/..", yet the stored home must equal HOME. For
            // example, "/d/home/bin/.." resolves to "/d/home".
            panel.setDoJaHome(home + "/bin/..");
        });
        SystemAction.get(EnvironmentSettingAction.class).performAction();

        assertEquals(TestIde.HOME, DOJAListSettings.getDefault().getDoJaHome());
        // The expected boot classpath joins the home with backslash paths to classes.zip and
        // doja_classes.zip. It must match the whole line, including indentation.
        assertTrue(TestIde.lines(new File(project, "nbproject/project.xml"), TestIde.SJIS).contains(
                "            <classpath mode=\"boot\">" + home + "\\lib\\classes.zip;" + home + "\\lib\\doja_classes.zip</classpath>"));
        assertEquals(home, TestIde.param(project, "doja.home"));
        assertEquals("DoJaProject", TestIde.param(project, "doja.project.name"));
        assertArrayEquals(otherXml, Files.readAllBytes(new File(other, "nbproject/project.xml").toPath()));
        assertFalse(new File(other, "nbproject/doja.properties").exists());
    }

    @Test
    void networkSettingWritesProxiesAndADFURLAndShowsThemAgain() throws Exception {
        File project = TestIde.sample(dir);
        TestIde.open(project);
        TestIde.answer(NotifyDescriptor.OK_OPTION, p -> {
            NetworkSettingPanelVisual panel = (NetworkSettingPanelVisual) p;
            assertEquals("http://localhost/DoJaProject.jam", panel.getADFURL());
            panel.setADFURL("http://localhost/App.jam");
            // The proxy host and port are set as separate arguments. The Cancel run below reads
            // them back as host and int port.
            panel.setHTTPProxy("proxy.localhost", 8080);
            panel.setHTTPSProxy("secure.localhost", 8443);
            panel.setOBEX("obex1");
        });
        SystemAction.get(NetworkSettingAction.class).performAction();
        // The ADF URL is stored as doja.adfurl in nbproject/doja.properties.
        assertEquals("http://localhost/App.jam", TestIde.param(project, "doja.adfurl"));

        TestIde.answer(NotifyDescriptor.CANCEL_OPTION, p -> {
            NetworkSettingPanelVisual panel = (NetworkSettingPanelVisual) p;
            assertEquals("http://localhost/App.jam", panel.getADFURL());
            assertEquals("proxy.localhost", panel.getHttpHost());
            assertEquals(8080, panel.getHttpPort());
            assertEquals("secure.localhost", panel.getHttpsHost());
            assertEquals(8443, panel.getHttpsPort());
            assertEquals("obex1", panel.getObex());
        });
        SystemAction.get(NetworkSettingAction.class).performAction();
    }

    @Test
    void networkSettingForNonDoJaProjectDisablesADFURL() throws Exception {
        File other = TestIde.sample(dir);
        new File(other, "nbproject/doja.properties").delete();
        TestIde.open(other);
        TestIde.answer(NotifyDescriptor.OK_OPTION, p -> {
            // Without doja.properties the ADF URL field is disabled. The URL set anyway must not
            // cause doja.properties to be created.
            assertFalse(((JComponent) TestIde.field(p, "adfURLTextField")).isEnabled());
            ((NetworkSettingPanelVisual) p).setADFURL("http://localhost/App.jam");
        });
        SystemAction.get(NetworkSettingAction.class).performAction();
        assertFalse(new File(other, "nbproject/doja.properties").exists());
        // With a non-DoJa project active, ADFConfigAction is disabled.
        assertFalse(SystemAction.get(ADFConfigAction.class).isEnabled());
    }

    @Test
    void projectConfigWritesDeviceAndStartTypeKeepingOtherKeys() throws Exception {
        File project = TestIde.sample(dir);
        TestIde.open(project);
        TestIde.answer(NotifyDescriptor.OK_OPTION, p -> {
            ProjectConfigPanelVisual panel = (ProjectConfigPanelVisual) p;
            assertEquals("DefaultDevice", panel.getDeviceType());
            // The sample starts with start type 0. It is written back as the string "2".
            assertEquals(0, panel.getStartType());
            panel.setDeviceType("PlainDevice");
            panel.setStartType(2);
        });
        SystemAction.get(ProjectConfigAction.class).performAction();
        assertEquals("PlainDevice", TestIde.param(project, "doja.device.type"));
        assertEquals("2", TestIde.param(project, "doja.start.type"));
        // doja.adfurl keeps its sample value, so writing the two changed keys leaves the other
        // keys alone.
        assertEquals("http://localhost/DoJaProject.jam", TestIde.param(project, "doja.adfurl"));
    }

    @Test
    void noProjectInActiveComponent() throws Exception {
        TestIde.open(TestIde.sample(dir));
        // The active component now has an empty lookup. Even with a project open, no project home
        // is found and the action is disabled.
        TestIde.activate(Lookup.EMPTY);
        assertNull(DoJaProjectSetting.getProjectHome());
        assertFalse(SystemAction.get(ProjectConfigAction.class).isEnabled());
    }
}
