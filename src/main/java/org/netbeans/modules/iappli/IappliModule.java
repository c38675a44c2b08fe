/*
 * Brings the module's options into the emulator layer at start. The stored DoJa home becomes the
 * doja.home system property, and the packager flags of ADPackagerSettings are copied into
 * ProfileEnvironment's static setters: once right away, and again after each property change of
 * the settings.
 */
package org.netbeans.modules.iappli;

import com.ixvano.kvem.environment.ProfileEnvironment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.netbeans.modules.iappli.settings.ADPackagerSettings;
import org.openide.modules.ModuleInstall;

/**
 * Module start: sets doja.home from the stored DoJa home and hands the packager options on to
 * the emulator environment.
 */
public class IappliModule extends ModuleInstall {

    public void restored() {
        // If getDoJaHome() returns null, getAbsolutePath() throws here and no packager flag
        // reaches the environment.
        setSettings();
        // パッケージャ設定をエミュレータ環境へ渡す (起動時と変更のたび)
        final ADPackagerSettings settings = ADPackagerSettings.getSettings();
        setEnvironment(settings);
        settings.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // The event's property name is ignored, so any change pushes all eleven values
                // again.
                setEnvironment(settings);
            }
        });
    }

    /**
     * DoJaのHOMEDIRをシステムプロパティ doja.home へ設定
     */
    public static void setSettings() {
        System.setProperty(ProfileEnvironment.DOJA_HOME, DOJAListSettings.getDefault().getDoJaHome().getAbsolutePath());
    }

    private static void setEnvironment(ADPackagerSettings settings) {
        ProfileEnvironment.setDebugging(settings.isDebugger());
        ProfileEnvironment.setPrivateInfo(settings.isPrivateInfo());
        ProfileEnvironment.setUseMailer(settings.isUseMailer());
        ProfileEnvironment.setMessageApp(settings.isMessageApp());
        ProfileEnvironment.setPhoneTheme(settings.isPhoneTheme());
        ProfileEnvironment.setLaunchTime(settings.isLaunchTime());
        ProfileEnvironment.setAllowedHost(settings.isAllowedHost());
        ProfileEnvironment.setLocationInfo(settings.isLocationInfo());
        ProfileEnvironment.setFelicaOnline(settings.isFelicaOnline());
        ProfileEnvironment.setFelicaOffline(settings.isFelicaOffline());
        // feliCaEmuDiv is a static field rather than a bean property, so setting it fires no
        // event. It reaches the environment only when setEnvironment next runs, as the tests
        // arrange by calling restored() again.
        ProfileEnvironment.setFeliCaEmuDiv(ADPackagerSettings.feliCaEmuDiv);
    }
}
