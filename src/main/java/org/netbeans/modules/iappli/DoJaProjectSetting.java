/*
 * Edits the settings files of DoJa projects and finds the project the user is working in. The two
 * setters do the same three steps: read nbproject/project.xml line by line, replace any line that
 * contains a marker, rewrite the whole file, then update one key in nbproject/doja.properties
 * through GeneralProperties. getProjectHome finds the project behind the active window, and
 * isDoJaProject tells DoJa projects apart by whether doja.properties exists. setDoJaProjectsToHome
 * joins these steps to push a new install directory into every open DoJa project.
 */
package org.netbeans.modules.iappli;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.netbeans.modules.iappli.properties.GeneralProperties;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.windows.TopComponent;

public class DoJaProjectSetting {
    private final static String PROJECT_SETTING_DIR = "/nbproject/";
    private final static String PROJECT_XML = "project.xml";
    private final static String PROJECT_PROPERTIES = "doja.properties";
    private final static String DOJA_HOME_PROPERTIES = "doja.home";
    private final static String ENCORDING_NAME = "UTF8"; 
    /**
     * The match includes the default name itself, so only a project.xml that still holds it gets
     * renamed; after one rename, later calls leave project.xml unchanged and update only the
     * properties file.
     */
    private final static String PROJECT_NAME_TAG= "<name>DoJaProject</name>";
    /**
     * A replaced line always gets this fixed twelve-space indent, whatever its indent was before.
     */
    private final static String PROJECT_NAME_TAG_START= "            <name>";
    private final static String PROJECT_NAME_TAG_END= "</name>";
    /**
     * The library paths use backslashes and are appended straight to the DoJa home string, so they
     * form Windows paths.
     */
    private final static String CLDC_LIB = "\\lib\\classes.zip";
    private final static String DOJA_LIB = "\\lib\\doja_classes.zip";
    /**
     * Unlike the name marker, this tag is still present after a replacement, so each call rewrites
     * the boot classpath line again.
     */
    private final static String DOJA_LIB_TAG = "<classpath mode=\"boot\">";
    private final static String DOJA_LIB_TAG_START = "            <classpath mode=\"boot\">";
    private final static String DOJA_LIB_TAG_END = "</classpath>";
    private final static String DOJA_PROP_PROJECT_NAME = "doja.project.name";

    // コンストラクタ
    private DoJaProjectSetting(){
    }
    
    /** プロジェクト名を無理やり設定する
     * @param ProjectHomeDir プロジェクトディレクトリパス
     * @param ProjectName セットする名前
     */
    public static void setProjectName(String ProjectHomeDir,String ProjectName) throws java.io.IOException{
        // ★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★ 
        // プロジェクトXML書換え
        // ★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★ 
        BufferedReader reader =  new BufferedReader(
                new InputStreamReader(
                new FileInputStream(ProjectHomeDir + PROJECT_SETTING_DIR + PROJECT_XML),ENCORDING_NAME));
	String line =null;
        String outLine = null;
        // The whole file is held in memory before any writing, because opening the
        // FileOutputStream below truncates the file being read.
        Vector TextLine = new Vector();
	while( (line =reader.readLine())!=null ) {   
            // プロジェクト名を捜す
	    if( -1 <  line.indexOf(PROJECT_NAME_TAG)){
                // パラメータ取得 
                line =  PROJECT_NAME_TAG_START + ProjectName + PROJECT_NAME_TAG_END;
	    }	
	    TextLine.addElement(line);	
	}
	reader.close();
        
	// 書き出し
	BufferedWriter writer =  new BufferedWriter(
                new OutputStreamWriter(
                new FileOutputStream(ProjectHomeDir + PROJECT_SETTING_DIR + PROJECT_XML),ENCORDING_NAME));
	
	for(int i=0, size = TextLine.size(); i < size; i++) {
	    outLine = (String)TextLine.get(i);		
	    // newLine writes the platform line separator, so the rewritten file uses it on every line,
	    // including the last.
	    writer.write(outLine, 0, outLine.length());
	    writer.newLine();	    
	}
	writer.close();
        // ★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★ 
        // プロパティファイル書き込み
        // ★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★ 
        GeneralProperties prop = new GeneralProperties();
	// The properties step runs only after project.xml has been written; if the XML step throws,
	// doja.properties is left unchanged.
	prop.setprojfile(new File(ProjectHomeDir + PROJECT_SETTING_DIR + PROJECT_PROPERTIES));
        prop.readFile();
        prop.setParam(DOJA_PROP_PROJECT_NAME,ProjectName);        
        prop.writeFile();
        
    }
    
    /** DoJaホームディレクトリパスを無理やり設定する
     * @param ProjectHomeDir プロジェクトディレクトリパス
     * @param DoJaHome セットするDoJaホームディレクトリパス
     */
    public static void setDoJaHome(String ProjectHomeDir,String DoJaHome) throws java.io.IOException{
        // ★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★ 
        // プロジェクトXML書換え
        // ★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★ 
	BufferedReader reader =  new BufferedReader(
		new InputStreamReader(
                new FileInputStream(ProjectHomeDir + PROJECT_SETTING_DIR + PROJECT_XML),ENCORDING_NAME));
	String line =null;
        String outLine = null;
	Vector TextLine = new Vector();
	while( (line =reader.readLine())!=null ) {
            // ブートクラスパスを捜す
	    if( -1 <  line.indexOf( DOJA_LIB_TAG)){
		// パラメータ取得
		String LibPath = DoJaHome + CLDC_LIB + ";" + DoJaHome + DOJA_LIB ;
    		line =  DOJA_LIB_TAG_START + LibPath + DOJA_LIB_TAG_END;
	    }
	    
	    TextLine.addElement(line);	
	}
	reader.close();
        // 書き出し
	BufferedWriter writer =  new BufferedWriter(
                new OutputStreamWriter(
                new FileOutputStream(ProjectHomeDir+ PROJECT_SETTING_DIR + PROJECT_XML),ENCORDING_NAME));
	
	for(int i=0, size = TextLine.size(); i < size; i++) {
	    outLine = (String)TextLine.get(i);		
	    writer.write(outLine, 0, outLine.length());
	    writer.newLine();	    
	}
	writer.close();
        // ★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★ 
        // プロパティファイル書き込み
        // ★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★ 
        GeneralProperties prop = new GeneralProperties();
	prop.setprojfile(new File(ProjectHomeDir + PROJECT_SETTING_DIR + PROJECT_PROPERTIES));
        prop.readFile();
        prop.setParam(DOJA_HOME_PROPERTIES,DoJaHome);        
        prop.writeFile();
    }
    
    /** アクティブなプロジェクトパスを返す
     */
    public static String getProjectHome(){
        // Returns null when no project is open, when no component is active or it yields neither a
        // Project nor a DataObject, or when the found path is not an open project root.
        String w_Result = null;
        Project[] prjlist;
        DataObject dobj;
        Project prj;
        // プロジェクトリスト取得
        prjlist = OpenProjects.getDefault().getOpenProjects();

        // プロジェクトがオープンされてたら
        if(prjlist.length >0  ) {
            // プロジェクトパスリスト作成
            String[] prjdirList = new String[prjlist.length];
            for(int i = 0 ; i < prjlist.length ; i++) {
                // Display names are used as path strings so they can be compared with the active
                // component's path below.
                prjdirList[i] = FileUtil.getFileDisplayName(prjlist[i].getProjectDirectory());
            }
            // アクティブなトップコンポーネントを得る
            TopComponent tc = TopComponent.getRegistry().getActivated();
            if( null == tc ) {
                return w_Result;
            }
            // アクティブなトップコンポーネントからProjectクラスを得ようとする
            prj = tc.getLookup().lookup( Project.class);
            String prjhome = null;
            if( null != prj) {
                prjhome = FileUtil.getFileDisplayName(prj.getProjectDirectory());
            }else{
                // アクティブなトップコンポーネントからDataObjectクラスを得ようとする
                dobj = tc.getLookup().lookup( DataObject.class );
                if (dobj != null) {
                    // A DataObject yields a result only if its primary file's display name exactly
                    // equals an open project directory's display name, for example when that file
                    // is the project folder itself.
                    prjhome = FileUtil.getFileDisplayName(dobj.getPrimaryFile());
                }
            }
            // プロジェクトホームが取得できたら
            if( prjhome != null) {
                // Matching against the open list makes sure a path outside the open projects is
                // never returned.
                for(int i =0; i < prjdirList.length; i++){
                    if(prjhome.equals(prjdirList[i])){
                        w_Result = prjdirList[i];
                        break;
                    }
                }
                
            }
            
        }
        return w_Result;
    }
    
    /** DoJaプロジェクトのCLDCパスを修正する
     * 
     */
    public static void setDoJaProjectsToHome(String i_DoJaHome ){
        Project[] prjlist;
        // プロジェクトリスト取得
        prjlist = OpenProjects.getDefault().getOpenProjects();
        for( int i = 0 ; i < prjlist.length ; i ++){
            // プロジェクトブリスト分まわす
            String ProjHome = FileUtil.getFileDisplayName(prjlist[i].getProjectDirectory());
            // DoJaプロジェクトのみ
            if( isDoJaProject( ProjHome ) ){
                // DoJaホーム設定
                try{
                    // A failure in one project is printed and the loop goes on to the next; a
                    // failure while rewriting project.xml also skips that project's properties
                    // update.
                    setDoJaHome(ProjHome,i_DoJaHome);
                }catch(Exception e ){ e.printStackTrace();}
            }
            
        }
    }
    
    /** DoJaプロジェクトかどうかを識別する
     * 
     */    
    public static boolean isDoJaProject( String ProjectHome){
        boolean w_result=false;
        // A null home, such as getProjectHome returns when no project is active, gives false.
        if( null != ProjectHome ){
            String path = ProjectHome + PROJECT_SETTING_DIR + PROJECT_PROPERTIES;
            File fs = new File(path);
            // Only existence is checked, so anything at that path with that name counts, without
            // looking at its contents.
            if( true == fs.exists() ){
                w_result = true;
            }
        }
        return w_result;
    }
}
