package com.ralrezo.driverapp;

import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Robolectric's LocationManager with the device's answer to a test (mock) provider: this app is
 * not the phone's selected mock-location app, so the platform refuses it with a SecurityException
 * (MOCK_LOCATION app op). Registered in robolectric.properties.
 */
@Implements(LocationManager.class)
public class ShadowDeviceLocationManager extends ShadowLocationManager {

    @Implementation
    protected void addTestProvider(String provider, boolean requiresNetwork, boolean requiresSatellite,
                                   boolean requiresCell, boolean hasMonetaryCost, boolean supportsAltitude,
                                   boolean supportsSpeed, boolean supportsBearing, int powerRequirement, int accuracy) {
        throw new SecurityException("com.ralrezo.driverapp not allowed to perform MOCK_LOCATION");
    }
}
