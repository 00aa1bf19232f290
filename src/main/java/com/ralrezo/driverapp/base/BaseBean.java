/*
 * Empty Serializable base, so subclasses can be put into Bundle extras.
 */
package com.ralrezo.driverapp.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
