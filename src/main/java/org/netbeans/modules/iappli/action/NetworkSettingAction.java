/*
 * Opens a modal dialog for the emulator's network settings and, inside a DoJa project, the
 * project's ADF URL. It first loads the emulator's native library from the DoJa home. It then
 * reads the HTTP and HTTPS proxy hosts and ports and the OBEX value from ProfileEditorWrapper, and
 * reads the ADF URL from nbproject/doja.properties. On OK the ADF URL is saved back to that file
 * and the five network values go to ProfileEditorWrapper.setNetwork. The local prop doubles as a
 * flag: when it is null no project file was read, so the ADF field is disabled and nothing is
 * saved to a file.
 */
package org.netbeans.modules.iappli.action;

import com.ixvano.kvem.environment.ProfileEditorWrapper;

import java.awt.Dialog;
import java.io.File;

import org.netbeans.modules.iappli.DOJAListSettings;
import org.netbeans.modules.iappli.DoJaProjectSetting;
import org.netbeans.modules.iappli.properties.GeneralProperties;
import org.netbeans.modules.iappli.ui.NetworkSettingPanelVisual;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

/**
 * ネットワーク設定
 *
 */
public final class NetworkSettingAction extends CallableSystemAction {
    /**
     * Joined under the DoJa home's bin directory; if no loadable library of this name is there,
     * the load fails and the action ends before any dialog.
     */
    private final String loadDLLName = "kjava.dll";
    
    public void performAction() {
        try {
            // DoJaEmu のDLLをロード
            String DoJaInstallPath = DOJAListSettings.getDefault().getDoJaHome().getAbsolutePath();
	    // The native emulator library is loaded before any ProfileEditorWrapper call below; if the
	    // DoJa home path cannot be built or the load fails, the action ends without showing the
	    // dialog.
	    System.load( DoJaInstallPath + File.separator + "bin" + File.separator + loadDLLName );
        }catch( Exception | UnsatisfiedLinkError e ) {
            e.printStackTrace();
            return;
        }
        
        // prop stays null outside a DoJa project. ADFUrl starts empty so that the panel is given
        // "" rather than null in that case.
        GeneralProperties prop = null;
        String ADFUrl = "";
        if( DoJaProjectSetting.isDoJaProject(DoJaProjectSetting.getProjectHome()) ) { 
            prop = new GeneralProperties();
            prop.setprojfile(new File(DoJaProjectSetting.getProjectHome()+"/nbproject/doja.properties"));
            prop.readFile();
            ADFUrl = prop.getParam("doja.adfurl");
        }

        // The current values seed the panel, so fields the user leaves alone are sent back
        // unchanged on OK.
        String HttpHost = ProfileEditorWrapper.getHttpHost();
        int    HttpPort = ProfileEditorWrapper.getHttpPort();
        String HttpsHost = ProfileEditorWrapper.getHttpsHost();
        int    HttpsPort = ProfileEditorWrapper.getHttpsPort();
        String ObexHost = ProfileEditorWrapper.getObex();
        
        NetworkSettingPanelVisual panel = new NetworkSettingPanelVisual();
        panel.setADFURL(ADFUrl);
        if( prop == null ) {
            panel.setADFURLEnabled(false);
        }
        panel.setHTTPProxy(HttpHost,HttpPort);
        panel.setHTTPSProxy(HttpsHost,HttpsPort);
        panel.setOBEX(ObexHost);
        
        DialogDescriptor d = new DialogDescriptor( panel, NbBundle.getMessage(NetworkSettingAction.class, "NetworkSetting_TITLE") );
	d.setModal(true);
	d.setMessageType( DialogDescriptor.PLAIN_MESSAGE );
	d.setOptionType( DialogDescriptor.OK_CANCEL_OPTION );
	
        Dialog dlg = DialogDisplayer.getDefault().createDialog(d);
	dlg.setResizable(false);
	dlg.pack();
	dlg.show();
	    
	// Cancel or closing the window leaves a value other than OK_OPTION, so neither the project
	// file nor the emulator profile is changed.
	if( d.getValue() == NotifyDescriptor.OK_OPTION ) {
            // The ADF URL is only written when a project file was read earlier; otherwise the
            // disabled field's value is dropped.
            if( prop != null ) {
                ADFUrl = panel.getADFURL();
                prop.setParam("doja.adfurl", ADFUrl);
                prop.writeFile();
            }
            String outHttpHost = panel.getHttpHost();
            int outHttpPort = panel.getHttpPort();
            String outHttpsHost = panel.getHttpsHost();
            int outHttpsPort = panel.getHttpsPort();
            String outObex =panel.getObex();
            // All five values are passed in one call, whether or not each was edited.
            ProfileEditorWrapper.setNetwork(
                    outHttpHost, outHttpPort, 
                    outHttpsHost, outHttpsPort, 
                    outObex
                );
	}
        
    }
    
    public String getName() {
        return NbBundle.getMessage(NetworkSettingAction.class, "CTL_DoJaNetworkSettingAction");
    }
    protected void initialize() {
        super.initialize();
        // Keeps the action's icon out of menu entries.
        putValue("noIconInMenu", Boolean.TRUE);
    }
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    /**
     * Returning false has the framework run performAction directly instead of on a background
     * thread, so the modal dialog opens from the calling thread.
     */
    protected boolean asynchronous() {
        return false;
    }
    
}
