/*
 * Example host: plays the part of the NetBeans IDE, and of the J2ME emulator framework, for the
 * DoJa i-appli module, and no more. Arguments: the DoJa home folder, the DoJa project folder,
 * then one or more steps: the class name of a Tools action of the module's layer.xml
 * (ADFConfigAction, EnvironmentSettingAction, NetworkSettingAction, ProjectConfigAction),
 * "options" (ADPackagerSettings in a property sheet, as the Options window shows it) or
 * "emulator" (ProfileEnvironment launches the project's jam).
 */
import com.ixvano.kvem.environment.ProfileEnvironment;
import com.sun.kvem.environments.EmulatorConfiguration;

import java.io.File;
import java.net.URL;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.netbeans.modules.iappli.DOJAListSettings;
import org.netbeans.modules.iappli.IappliModule;
import org.netbeans.modules.iappli.properties.GeneralProperties;
import org.netbeans.modules.iappli.settings.ADPackagerSettings;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.explorer.propertysheet.PropertySheet;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.XMLFileSystem;
import org.openide.nodes.BeanNode;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.SharedClassObject;
import org.openide.util.actions.CallableSystemAction;
import org.openide.util.actions.SystemAction;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;

public class Host {

    public static void main(String[] args) throws Exception {
        File projectDir = FileUtil.normalizeFile(new File(args[1]));
        // 1. the saved settings are restored, 2. the module is started
        DOJAListSettings.getDefault().setDoJaHome(new File(args[0]));
        SharedClassObject.findObject(IappliModule.class, true).restored();
        // 3. the project is opened, as the IDE's project type would
        final FileObject dir = FileUtil.toFileObject(projectDir);
        Project project = new Project() {
            public FileObject getProjectDirectory() {
                return dir;
            }
            public Lookup getLookup() {
                return Lookups.singleton(this);
            }
        };
        OpenProjects.getDefault().open(new Project[] {project}, false);
        // 4. the Projects window, with the project selected, is the active component
        TopComponent projects = new TopComponent(Lookups.singleton(project));
        projects.requestActive();

        for (int i = 2; i < args.length; i++) {
            if (args[i].equals("options")) {
                showOptions();
            } else if (args[i].equals("emulator")) {
                launch(projectDir);
            } else {
                invokeToolsAction(args[i]);
            }
        }
        System.exit(0);
    }

    // 5. the action is found among the Tools menu entries of the module's layer and invoked
    private static void invokeToolsAction(String name) throws Exception {
        XMLFileSystem layer = new XMLFileSystem(IappliModule.class.getResource("layer.xml"));
        for (FileObject entry : layer.findResource("Menu/Tools").getChildren()) {
            String className = entry.getName().replace('-', '.');
            if (className.endsWith("." + name)) {
                CallableSystemAction action = (CallableSystemAction) SystemAction.get(Class.forName(className).asSubclass(SystemAction.class));
                System.out.println(action.getName() + (action.isEnabled() ? "" : " (disabled)"));
                if (action.isEnabled()) {
                    action.performAction();
                }
                return;
            }
        }
        throw new IllegalArgumentException("No Tools action " + name);
    }

    private static void showOptions() {
        ADPackagerSettings settings = ADPackagerSettings.getSettings();
        BeanNode<ADPackagerSettings> node;
        try {
            node = new BeanNode<>(settings);
        } catch (java.beans.IntrospectionException e) {
            throw new IllegalStateException(e);
        }
        for (Node.PropertySet set : node.getPropertySets()) {
            for (Node.Property<?> property : set.getProperties()) {
                System.out.println(set.getDisplayName() + ": " + property.getDisplayName());
            }
        }
        PropertySheet sheet = new PropertySheet();
        sheet.setNodes(new Node[] {node});
        sheet.setPreferredSize(new java.awt.Dimension(400, 400));
        DialogDisplayer.getDefault().notify(new DialogDescriptor(sheet, settings.displayName()));
    }

    // the emulator framework's launch; start() reads the path after file:/ relative to the working folder
    private static void launch(File projectDir) throws Exception {
        GeneralProperties prop = new GeneralProperties();
        prop.setprojfile(new File(projectDir, "nbproject/doja.properties"));
        prop.readFile();
        File jam = new File(projectDir, prop.getParam("doja.dist.dir") + "/" + prop.getParam("doja.project.name") + ".jam");
        String path = new File("").getAbsoluteFile().toPath().relativize(jam.toPath()).toString();
        ProfileEnvironment environment = new ProfileEnvironment();
        EmulatorConfiguration config = environment.createConfiguration();
        environment.start(config, new URL("file:/" + path));
        // wait for the emulator and its output
        for (int i = 0; i < 50 && ProcessHandle.current().children().count() == 0; i++) {
            Thread.sleep(100);
        }
        ProcessHandle.current().children().forEach(p -> p.onExit().join());
        Thread.sleep(500);
    }
}
