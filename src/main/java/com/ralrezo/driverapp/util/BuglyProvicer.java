/*
 * Subclasses FileProvider unchanged; all of its behavior comes from FileProvider.
 */
package com.ralrezo.driverapp.util;

import android.support.v4.content.FileProvider;

public class BuglyProvicer extends FileProvider {
}
