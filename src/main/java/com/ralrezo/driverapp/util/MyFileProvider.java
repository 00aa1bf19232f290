/*
 * Subclasses the support FileProvider without adding any behaviour of its own.
 */
package com.ralrezo.driverapp.util;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
