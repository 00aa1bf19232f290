// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.model;

/**
 * Coordinate system of a point.
 */
public enum CoordType {
    bd09ll
}
