/*
 * Holds the permission name string constant under Manifest.permission.driverapp for code to
 * reference.
 */
package com.ralrezo.driverapp;

public final class Manifest {
    public static final class permission {
        public static final String driverapp = "getui.permission.GetuiService.com.ralrezo.driverapp";
    }
}
