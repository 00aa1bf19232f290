/*
 * Empty marker interface for model classes, declaring no methods.
 */
package com.ralrezo.driverapp.base;

public interface BaseModel {

}
