/*
 * Shows a modal dialog for editing the active DoJa project's application descriptor (the .jam
 * file) and its SDF settings, then saves both when the user presses OK. Before the dialog it reads
 * doja.properties to find the file names, fills the panel from the .jam file, loads the native
 * library from the DoJa bin directory and reads the SDF. On OK the panel's rows go back into the
 * .jam file, and the display items, URLs and a timestamp go into the SDF. isEnabled gates the
 * action on the active project being a DoJa project.
 */
package org.netbeans.modules.iappli.action;

import com.ixvano.kvem.environment.ADF;
import com.ixvano.kvem.environment.FeliCaInterface;
import com.ixvano.kvem.environment.SDF;

import java.awt.Dialog;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.netbeans.modules.iappli.DOJAListSettings;
import org.netbeans.modules.iappli.DoJaProjectSetting;
import org.netbeans.modules.iappli.properties.GeneralProperties;
import org.netbeans.modules.iappli.properties.JamFile;
import org.netbeans.modules.iappli.ui.ADFConfigPanelVisual;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class ADFConfigAction extends CallableSystemAction {
     private final String loadDLLName =  "kjava.dll";
    public void performAction() {
        ADFConfigPanelVisual panel = new ADFConfigPanelVisual();
        JamFile Jam = new JamFile();
        GeneralProperties prop = new GeneralProperties();
	prop.setprojfile(new File(DoJaProjectSetting.getProjectHome() + "/nbproject/" + "doja.properties"));
        prop.readFile();
        // The .jam path is the dist directory plus the project name; with doja.dist.dir of bin and
        // a name of App it is <project>/bin/App.jam.
        Jam.setJfile(new File(DoJaProjectSetting.getProjectHome() + "/" + prop.getParam("doja.dist.dir") + "/" + prop.getParam("doja.project.name") + ".jam"));
        Jam.readFile();
        panel.setADFValue(Jam);
        
        
        // DLLをロード
        try{
            String DoJaInstallPath = DOJAListSettings.getDefault().getDoJaHome().getAbsolutePath();
            // The library must load before any SDF or FeliCa call; if loading fails, the action
            // ends after printing the error and shows no dialog.
            System.load( DoJaInstallPath + File.separator + "bin" + File.separator + loadDLLName );
        }catch(Exception | UnsatisfiedLinkError e){
            e.printStackTrace();
            return;
        }
        SDF w_sdf = null;
        // The SDF file is the project name with no extension. When it is missing, an empty SDF is
        // used; when it cannot be read, the action ends without showing the dialog.
        File SDFFile = new File(DoJaProjectSetting.getProjectHome() + "/" + prop.getParam("doja.project.name"));
        if(SDFFile.isFile()){
            try{
                w_sdf = new SDF(SDFFile);
            }catch(Exception e){
                e.printStackTrace();
                return;
            }
        }
        else{
            w_sdf = new SDF();
        }
        // フェリカが使えない環境の場合はフェリカタブを表示しない
        String DoJaInstallPath = DOJAListSettings.getDefault().getDoJaHome().getAbsolutePath();
        int feliCaEmuDiv = FeliCaInterface.getFeliCaEmuDiv(DoJaInstallPath + File.separator + "bin");
        // A result of 4 hides the FeliCa tab; any other value leaves it shown.
        if(feliCaEmuDiv == 4)
            panel.setFeliCaVisible(false);
        // SDFの表示項目・URLをパネルへ設定
        panel.setPrivateInfo(new String(w_sdf.getDispItem(0)));
        panel.setUseMail(new String(w_sdf.getDispItem(1)));
        panel.setMessageApp(new String(w_sdf.getDispItem(2)));
        panel.setPhoneTheme(new String(w_sdf.getDispItem(3)));
        panel.setLaunchTime(new String(w_sdf.getDispItem(4)));
        panel.setLocationInfo(new String(w_sdf.getDispItem(5)));
        panel.setUseBluetooth(new String(w_sdf.getDispItem(6)));
        panel.setLaunchByDTV(new String(w_sdf.getDispItem(7)));
        panel.setUseFelicaOnline(new String(w_sdf.getDispItem(8)));
        panel.setUseFelicaOffline(new String(w_sdf.getDispItem(9)));
        panel.setUseFelicaRW(new String(w_sdf.getDispItem(10)));
        panel.setUseOpenGL(new String(w_sdf.getDispItem(11)));
        panel.setAllowedHost(new String(w_sdf.getURL(0)));
        panel.setAppDownLoadURL(new String(w_sdf.getURL(1)));
        
        DialogDescriptor d = new DialogDescriptor(panel,NbBundle.getMessage(ADFConfigAction.class, "ADFConfig_TITLE"));
        d.setModal(true);
        d.setMessageType(NotifyDescriptor.PLAIN_MESSAGE);
        d.setOptionType(NotifyDescriptor.OK_CANCEL_OPTION);
        Dialog dlg = DialogDisplayer.getDefault().createDialog(d);
        dlg.setResizable(false);
        dlg.pack();
        dlg.show();
        // Only OK saves anything; Cancel or closing the dialog discards every edit, and neither
        // file is touched.
        if( d.getValue() == NotifyDescriptor.OK_OPTION){
            // 終了処理
            // ADF書き換え
            int size = panel.getADFRowSize();
            // Each panel row is written back as a key and value in the .jam data before the file
            // is written.
            for(int i =0 ; i < size; i++){
                Jam.setParam(panel.getADFRowKey(i),panel.getADFRowValue(i));
            }
            Jam.writeFile();
            
            
            // SDFデータ書き込み
            w_sdf.setDispItem(0, panel.getPrivateInfo());
            w_sdf.setDispItem(1, panel.getUseMail());
            w_sdf.setDispItem(2, panel.getMessageApp());
            w_sdf.setDispItem(3, panel.getPhoneTheme());
            w_sdf.setDispItem(4, panel.getLaunchTime());
            w_sdf.setDispItem(5, panel.getLocationInfo());
            w_sdf.setDispItem(6, panel.getUseBluetooth());
            w_sdf.setDispItem(7, panel.getLaunchByDTV());
            w_sdf.setDispItem(8, panel.getUseFelicaOnline());
            w_sdf.setDispItem(9, panel.getUseFelicaOffline());
            w_sdf.setDispItem(10, panel.getUseFelicaRW());
            w_sdf.setDispItem(11, panel.getUseOpenGL());
            // The URLs are trimmed and encoded with the platform default charset, matching how
            // they were decoded when the panel was filled.
            w_sdf.setURL(0, panel.getAllowedHost().trim().getBytes());
            w_sdf.setURL(1, panel.getAppDownLoadURL().trim().getBytes());
            // The pattern gives 14 digits: a four-digit year, then month, day, hour, minute and
            // second with two digits each. Locale.US keeps the digits ASCII.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            w_sdf.setLmd(formatter.format(new Date()).getBytes());
            ADF w_adf = new ADF();
            w_adf.setProperty("PackageURL",Jam.getParam("PackageURL"));
            // The SDF is saved to the same path it was looked up at, so the next run reads these
            // values back.
            w_sdf.save(SDFFile.getAbsolutePath());

        }



        
    }

    
    public String getName() {
        return NbBundle.getMessage(ADFConfigAction.class, "CTL_ADFConfig");
    }

    protected void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    public boolean isEnabled() {
        // The action is enabled only when the active project has a doja.properties file; with no
        // active project the home is null and the action stays disabled.
        return DoJaProjectSetting.isDoJaProject( DoJaProjectSetting.getProjectHome());
    }

    
    protected boolean asynchronous() {
        // Returning false runs performAction on the calling thread, which the modal dialog above
        // relies on.
        return false;
    }
}
