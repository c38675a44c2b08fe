/*
 * Runs the jamedit Ant task from a small build file in a temp directory. The jam file written in
 * Shift_JIS must keep its lines, set AppSize to the jar's byte length and end with a LastModified
 * line taken from the jar's modification time.
 */
package org.netbeans.modules.iappli.ant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.netbeans.modules.iappli.TestIde;

class JamEditTest {

    @Test
    void buildScriptWritesJarSizeAndDateIntoJam(@TempDir Path dir) throws Exception {
        File jam = dir.resolve("App.jam").toFile();
        Files.write(jam.toPath(), Arrays.asList("AppName = サンプル", "PackageURL = http://localhost/App.jar", "AppSize = 0",
                "SPsize = 1024"), TestIde.SJIS);
        File jar = dir.resolve("App.jar").toFile();
        // The jar is 1234 zero bytes, so AppSize must become 1234.
        Files.write(jar.toPath(), new byte[1234]);
        // A fixed modification time keeps the expected LastModified deterministic.
        long date = Instant.parse("2026-03-01T10:20:30Z").toEpochMilli();
        jar.setLastModified(date);
        File build = dir.resolve("build.xml").toFile();
        Files.write(build.toPath(), Arrays.asList("<project default=\"jam\">", "<target name=\"jam\">",
                "<taskdef name=\"jamedit\" classname=\"org.netbeans.modules.iappli.ant.JamEdit\"/>",
                "<jamedit jarfile=\"App.jar\" jamfile=\"App.jam\"/>", "</target>", "</project>"));

        Project project = new Project();
        project.init();
        // The base directory makes the relative jarfile and jamfile attributes resolve into the
        // temp directory.
        project.setBasedir(dir.toString());
        ProjectHelper.configureProject(project, build);
        project.executeTarget("jam");

        // The expected time is formatted in the system's default zone with US day and month names
        // and no zone suffix, so it matches on any machine.
        String lastModified = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss", Locale.US)
                .format(Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()));
        // AppSize is rewritten where it stood, the other lines keep their order, and LastModified
        // is appended last.
        assertEquals(Arrays.asList("AppName = サンプル", "PackageURL = http://localhost/App.jar", "AppSize = 1234",
                "SPsize = 1024", "LastModified = " + lastModified), TestIde.lines(jam, TestIde.SJIS));
    }
}
