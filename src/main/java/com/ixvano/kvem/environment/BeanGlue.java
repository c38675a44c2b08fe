package com.ixvano.kvem.environment;

import java.util.Properties;

/**
 * Copies the configuration's own settings into the device properties.
 */
class BeanGlue {

    static final String DEVICE_NAME = "device.name";

    private BeanGlue() {
    }

    static void setPropertiesFromConfiguration(Properties props, ProfileConfiguration config) {
        if (config.getDeviceName() != null) {
            props.setProperty(DEVICE_NAME, config.getDeviceName());
        }
    }
}
