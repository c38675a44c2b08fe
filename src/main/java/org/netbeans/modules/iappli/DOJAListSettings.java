/*
 * Keeps the plugin's global settings in a NetBeans SystemOption singleton: a project count, the
 * DoJa install directory and the default project directory. The getters read named properties and
 * fall back to 0 or to fixed Windows paths when a property has never been stored. The setters
 * store File values as absolute path strings, with the notify flag passed to putProperty. The
 * actions call getDefault to read the install directory and to save a new one.
 */
package org.netbeans.modules.iappli;

import java.io.File;

import org.openide.options.SystemOption;
import org.openide.util.NbBundle;

public class DOJAListSettings extends SystemOption {
	
	// シリアライズUID
    static final long serialVersionUID = 7781930797918570313L;
    // プロパティ フィールド
    private static final String PROJECT_COUNT = "DoJaProjectCount"; // プロジェクト数
    private static final String PROJECT_LOCATION = "DoJaProjectLocation"; // DoJaプロジェクトのActiveDirectory
    private static final String DOJA_HOME_DIR = "DoJaHomeDir"; // DoJaのHOMEDIR
    // デフォルトフィールド
    private static final String DOJA_DEFAULT_INSTALLPATH = "C:\\iDkDoJa5.0"; // DoJaのデフォルトインストールパス
    private static final String DEFAULT_PROJECT_LOCATIONPATH = "C:\\"; // DoJaプロジェクトのデフォルトActiveDirectory
    
   /**
     * 表示されるシステム名
     */
    public String displayName () {
        return NbBundle.getMessage (DOJAListSettings.class, "TXT_DOJAProjectList");
    }
    /**
     * デフォルト 
     */
    public static DOJAListSettings getDefault () {
        // findObject with create set to true returns the shared instance and creates it on first
        // use, so state set through one caller is seen by every caller.
        return (DOJAListSettings) SystemOption.findObject(DOJAListSettings.class, true);
    }
    /**
     * DOJAプロジェクト数取得
     */
    public int getProjectCount () {
        // A count that was never stored reads back as null, which is reported as 0.
        Integer value = (Integer) getProperty(PROJECT_COUNT);
        return value == null ? 0 : value.intValue ();
    }

    /**
     * DOJA HomeDIR取得
     */
    public File getDoJaHome () {
        String DoJaDir = (String) getProperty(DOJA_HOME_DIR);
        if (DoJaDir == null)
        	DoJaDir = DOJA_DEFAULT_INSTALLPATH;
        // The default applies only when nothing was stored; a stored path is returned as it is,
        // without checking that it exists.
        return new File (DoJaDir);
    }
    /**
     * DOJA プロジェクトディレクトリ取得
     */
    public File getProjectLocation() {
        String PrjDir = (String) getProperty(PROJECT_LOCATION);
        if (PrjDir == null)
        	PrjDir = DEFAULT_PROJECT_LOCATIONPATH;
        return new File (PrjDir);
    }
    /**
     * DOJA プロジェクト数設定
     */
    public void setProjectCount(int count) {
        putProperty(PROJECT_COUNT, new Integer (count), true);
    }
    /**
     * DOJA HOMEDIR設定
     */
    public void setDoJaHome(File DoJaHome) {
        assert (DoJaHome != null) : "Folder can not be null";
        // Because the absolute path is stored, a relative File is resolved against the working
        // directory at the time of this call, not when it is read later.
        String path = DoJaHome.getAbsolutePath();
        putProperty(DOJA_HOME_DIR, path, true);
    }
    /**
     * DOJA プロジェクトディレクトリ設定
     */
    public void setProjectLocation(File PrjDir) {
        assert (PrjDir != null) : "Folder can not be null";
        String path = PrjDir.getAbsolutePath();
        putProperty(PROJECT_LOCATION, path, true);
    }

}
