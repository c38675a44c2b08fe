package org.netbeans.modules.iappli.settings;

/**
 * Names the settings bundle: ADPackagerSettings.displayName() reads CTL_ADPackagerSettings from
 * the Bundle of this class's package.
 */
public class KJavaSettings {

    private KJavaSettings() {
    }
}
