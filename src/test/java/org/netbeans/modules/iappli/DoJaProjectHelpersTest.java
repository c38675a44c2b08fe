/*
 * Checks two project helpers on files in a temporary folder. DoJaEmuProperties.createFile writes a
 * fixed set of default lines, and DoJaProjectSetting.setProjectName renames the project both in
 * nbproject/project.xml and in the doja.project.name parameter.
 */
package org.netbeans.modules.iappli;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.netbeans.modules.iappli.properties.DoJaEmuProperties;

class DoJaProjectHelpersTest {

    @TempDir
    Path dir;

    @Test
    void createFileWritesTheTwentyDefaultLinesInOrder() throws Exception {
        DoJaEmuProperties.createFile(dir.toString(), "App");
        List<String> lines = TestIde.lines(dir.resolve("App.properties").toFile(), StandardCharsets.UTF_8);
        assertEquals(20, lines.size());
        assertEquals("appMoveInfo = false", lines.get(0));
        // An empty default keeps the " = " separator with nothing after it.
        assertEquals("adfUrl = ", lines.get(2));
        assertEquals("launchTime = 1@1999/11//9/9/9;4@//2//2/2;8@///1/12/0;16@/6//1/15/30;", lines.get(8));
        assertEquals("useChat = false", lines.get(19));
    }

    @Test
    void setProjectNameRewritesNameLineOnceAndDoJaPropertiesEachTime() throws Exception {
        File project = TestIde.sample(dir);
        Path xml = new File(project, "nbproject/project.xml").toPath();
        List<String> before = Files.readAllLines(xml);

        DoJaProjectSetting.setProjectName(project.getPath(), "NewName");
        List<String> after = Files.readAllLines(xml);
        // The line count is unchanged because the rename replaces a line in place rather than
        // adding one.
        assertEquals(before.size(), after.size());
        assertTrue(after.contains("            <name>NewName</name>"));
        assertFalse(after.contains("            <name>DoJaProject</name>"));
        // Patching the old name line into the original gives exactly the new file, so no other
        // line changed.
        before.set(before.indexOf("            <name>DoJaProject</name>"), "            <name>NewName</name>");
        assertEquals(before, after);
        assertEquals("NewName", TestIde.param(project, "doja.project.name"));

        byte[] renamed = Files.readAllBytes(xml);
        DoJaProjectSetting.setProjectName(project.getPath(), "Third");
        // The second rename leaves project.xml byte for byte as the first left it, while
        // doja.project.name still takes each new name.
        assertArrayEquals(renamed, Files.readAllBytes(xml));
        assertEquals("Third", TestIde.param(project, "doja.project.name"));
    }
}
