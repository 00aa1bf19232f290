// Plain stand-in for the Baidu Location SDK (com.baidu.location); not the vendor's code.
package com.baidu.location;

/**
 * Receives the fixes of a {@link LocationClient}, on the main thread.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
