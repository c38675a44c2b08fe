package org.netbeans.modules.iappli;

import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javax.swing.JDialog;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.netbeans.modules.iappli.properties.GeneralProperties;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Lookup;
import org.openide.util.SharedClassObject;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;

/**
 * The IDE's part for the tests, as the example host plays it: the DoJa home restored, the module
 * started, projects opened and one made active. Also the tests' DialogDisplayer, registered in
 * META-INF/services: its dialogs hand their panel to {@link #user} and then press {@link #button}.
 */
public class TestIde extends DialogDisplayer {

    public static final File HOME = new File(System.getProperty("test.doja.home")).getAbsoluteFile();
    public static final Charset SJIS = Charset.forName("Shift_JIS");

    public static Consumer<Object> user = panel -> { };
    public static Object button = NotifyDescriptor.OK_OPTION;
    private static TopComponent active;

    static {
        DOJAListSettings.getDefault().setDoJaHome(HOME);
        SharedClassObject.findObject(IappliModule.class, true).restored();
    }

    /** Restores the DoJa home and starts the module, once. */
    public static void start() {
    }

    /** What the user does in the next dialogs. */
    public static void answer(Object option, Consumer<Object> fields) {
        button = option;
        user = fields;
    }

    /** Copies the sample DoJa project to dir. */
    public static File sample(Path dir) throws IOException {
        Path from = new File("example/DoJaProject").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Files.copy(f, dir.resolve(from.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return dir.toFile();
    }

    /** Opens the projects, in place of those open before, and makes the first active. */
    public static void open(File... dirs) {
        OpenProjects.getDefault().close(OpenProjects.getDefault().getOpenProjects());
        Project[] projects = new Project[dirs.length];
        for (int i = 0; i < dirs.length; i++) {
            final FileObject fo = FileUtil.toFileObject(FileUtil.normalizeFile(dirs[i]));
            projects[i] = new Project() {
                public FileObject getProjectDirectory() {
                    return fo;
                }
                public Lookup getLookup() {
                    return Lookups.singleton(this);
                }
            };
        }
        OpenProjects.getDefault().open(projects, false);
        activate(Lookups.singleton(projects[0]));
    }

    public static void activate(Lookup lookup) {
        active = new TopComponent(lookup);
        active.requestActive();
    }

    /** A key of the project's nbproject/doja.properties, read as the actions read it. */
    public static String param(File project, String key) {
        GeneralProperties prop = new GeneralProperties();
        prop.setprojfile(new File(project, "nbproject/doja.properties"));
        prop.readFile();
        return prop.getParam(key);
    }

    public static List<String> lines(File f, Charset cs) throws IOException {
        return Files.readAllLines(f.toPath(), cs);
    }

    /** A private component of a panel. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object panel, String name) {
        try {
            Field f = panel.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(panel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Object notify(NotifyDescriptor nd) {
        return NotifyDescriptor.CLOSED_OPTION;
    }

    public Dialog createDialog(final DialogDescriptor dd) {
        return new JDialog() {
            public void show() {
                user.accept(dd.getMessage());
                dd.setValue(button);
            }
        };
    }
}
