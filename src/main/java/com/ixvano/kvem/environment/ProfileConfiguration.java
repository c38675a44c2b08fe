package com.ixvano.kvem.environment;

import com.sun.kvem.environments.EmulatorConfiguration;

/**
 * The configuration of one emulator launch: the device to run.
 */
public class ProfileConfiguration implements EmulatorConfiguration {

    private ProfileEnvironment environment;
    private String deviceName;

    /**
     * The first device of the skin directory is selected.
     */
    public ProfileConfiguration(ProfileEnvironment environment) {
        this.environment = environment;
        String[] list = ProfileEnvironment.getDeviceList();
        deviceName = (list.length > 0) ? list[0] : null;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The emulator argument of the device, its doja.emulator.class property.
     */
    public String getConfigurationString() {
        return environment.getConfigurationProperties(this).getProperty(ProfileEnvironment.DOJA_EMULATOR_CLASS, "");
    }
}
