/*
 * Writes a default emulator settings file named after the project, <projName>.properties, into
 * projHome. Each propList entry becomes one line, in array order. An existing file of that name is
 * overwritten, and any I/O error is printed and not passed to the caller. The class has only
 * static members and a private constructor.
 */
package org.netbeans.modules.iappli.properties;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class DoJaEmuProperties {
    
    /**
     * These lines are written exactly as they appear rather than through Properties, so the
     * spacing around "=" and the order are kept.
     */
    private static String[] propList = {
        "appMoveInfo = false",
	"phoneBookEntry = 10",
	"adfUrl = ",
	"xDcmMove = 0000",
	"launchType = 0",
	"moveFromOtherTerm = false",
	"linkHttpHeader = false",
	"cameraFrameRate = 15",
	"launchTime = 1@1999/11//9/9/9;4@//2//2/2;8@///1/12/0;16@/6//1/15/30;",
	"sentMailMax = 50",
	"accelerationDataMax = 200",
	"receivedMailMax = 200",
	"dtvScheduleMax = 50",
	"launchTimeMax = 4",
	"simultaneousWithBuild = false",
	"cameraDevice = 1",
	"sound3dResource = 4",
	"groupEntry = 10",
	"bookmarkEntry = 10",
	"useChat = false"
    };
    
    private DoJaEmuProperties() {
    }
    
    public static void createFile(String projHome, String projName) {
        
        BufferedWriter writer;
        try {
            // OutputStreamWriter uses the platform default charset here.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(projHome+"/"+projName+".properties")));

            int size = propList.length;
            for(int i=0;i<size;i++){
                writer.write(propList[i], 0, propList[i].length());
                writer.newLine();
            }
            writer.close();
            
        } catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
