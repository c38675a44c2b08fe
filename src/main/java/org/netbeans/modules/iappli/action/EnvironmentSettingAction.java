/*
 * Lets the user change the DoJa install directory in a modal dialog. The panel opens with the
 * saved value, or the default path if none is saved. On OK the new directory is normalized, saved
 * in DOJAListSettings, and then written into the boot classpath and doja.home of every open DoJa
 * project. Cancel changes nothing.
 */
package org.netbeans.modules.iappli.action;

import java.awt.Dialog;
import java.io.File;

import org.netbeans.modules.iappli.DOJAListSettings;
import org.netbeans.modules.iappli.DoJaProjectSetting;
import org.netbeans.modules.iappli.ui.EnvironmentSettingPanelVisual;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileUtil;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class EnvironmentSettingAction extends CallableSystemAction {
    

    public void performAction() {
        // 設定パネルを出す
        EnvironmentSettingPanelVisual panel = new EnvironmentSettingPanelVisual();
        String DoJaInstallPath = DOJAListSettings.getDefault().getDoJaHome().getAbsolutePath();
        panel.setDoJaHome(DoJaInstallPath);
        DialogDescriptor d = new DialogDescriptor(panel,NbBundle.getMessage(EnvironmentSettingAction.class, "EnvironmentSetting_TITLE"));
        d.setModal(true);
        d.setMessageType(NotifyDescriptor.PLAIN_MESSAGE);
        d.setOptionType(NotifyDescriptor.OK_CANCEL_OPTION);
        Dialog dlg = DialogDisplayer.getDefault().createDialog(d);
        dlg.setResizable(false);
        dlg.pack();
        dlg.show();
        if( d.getValue() == NotifyDescriptor.OK_OPTION){
            // 終了処理
            // 設定値保存処理
            File DoJafile = new File(panel.getDoJaHome());
            // Normalizing removes segments such as ".." first, so C:\iDkDoJa5.0\bin\.. is saved as
            // C:\iDkDoJa5.0 and the library paths built from it stay clean.
            File DoJaFileAbsolute = FileUtil.normalizeFile(DoJafile.getAbsoluteFile());
            // The global setting is saved before the projects are updated, so it keeps the new
            // value even if updating some project fails.
            DOJAListSettings.getDefault().setDoJaHome(DoJaFileAbsolute.getAbsoluteFile());
            // 開いているDoJaプロジェクトのCLDCライブラリパスを変更する
            DoJaProjectSetting.setDoJaProjectsToHome(DoJaFileAbsolute.getPath());
        }
    }

    
    public String getName() {
        return NbBundle.getMessage(EnvironmentSettingAction.class, "CTL_EnvironmentSettingAction");
    }

    protected void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    
    protected boolean asynchronous() {
        return false;
    }
}
