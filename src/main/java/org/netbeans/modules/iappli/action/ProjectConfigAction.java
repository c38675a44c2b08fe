/*
 * Edits two settings of the current DoJa project, its device type and start type, which are kept
 * in nbproject/doja.properties. performAction loads that file into a GeneralProperties and puts
 * both values into the panel. It then shows a modal OK/Cancel dialog and, on OK, writes both
 * values back and saves the whole property set. isEnabled limits the action to times when the
 * project home is a DoJa project.
 */
package org.netbeans.modules.iappli.action;

import java.awt.Dialog;
import java.io.File;

import org.netbeans.modules.iappli.DoJaProjectSetting;
import org.netbeans.modules.iappli.properties.GeneralProperties;
import org.netbeans.modules.iappli.ui.ProjectConfigPanelVisual;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

/**
 * プロジェクト構成設定
 */
public final class ProjectConfigAction extends CallableSystemAction {
    
    public void performAction() {
            
        ProjectConfigPanelVisual panel = new ProjectConfigPanelVisual();
        
        GeneralProperties prjFile = new GeneralProperties();
        prjFile.setprojfile(new File(DoJaProjectSetting.getProjectHome()+"/nbproject/doja.properties"));
        prjFile.readFile();
        
        panel.setDeviceType(prjFile.getParam("doja.device.type"));
        // The start type is stored as a decimal string: "2" is parsed to 2 here and turned back
        // into "2" by String.valueOf when saved.
        panel.setStartType(Integer.parseInt(prjFile.getParam("doja.start.type")));    
        
        DialogDescriptor d = new DialogDescriptor( panel, NbBundle.getMessage(ProjectConfigAction.class, "ProjectConfig_TITLE") );
	d.setModal(true);
	d.setMessageType( DialogDescriptor.PLAIN_MESSAGE );
	d.setOptionType( DialogDescriptor.OK_CANCEL_OPTION );
	
        Dialog dlg = DialogDisplayer.getDefault().createDialog(d);
	dlg.setResizable(false);
	dlg.pack();
	dlg.show();
            
        if( d.getValue() == NotifyDescriptor.OK_OPTION ) {
                prjFile.setParam("doja.device.type", panel.getDeviceType());
                prjFile.setParam("doja.start.type", String.valueOf(panel.getStartType()));
                // Every key loaded earlier is stored again, so other entries survive, though
                // Properties.store does not keep comments or the original key order.
                prjFile.writeFile();
	}
    }
    
    public String getName() {
        return NbBundle.getMessage(ProjectConfigAction.class, "CTL_ProjectConfig");
    }
    
    protected void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
    }
    
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }
    
    /**
     * This is worked out on each call rather than cached, so it follows whatever project home is
     * current when asked.
     */
    public boolean isEnabled() {
        return DoJaProjectSetting.isDoJaProject(DoJaProjectSetting.getProjectHome());
    }
    
    protected boolean asynchronous() {
        return false;
    }
    
}
