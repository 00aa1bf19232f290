// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace;

/**
 * Names a track: the trace service, the entity (the driver's vehicle) and whether photos are
 * stored with it.
 */
public class Trace {
    private final long serviceId;
    private String entityName;
    private final boolean needObjectStorage;

    public Trace(long serviceId, String entityName, boolean needObjectStorage) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.needObjectStorage = needObjectStorage;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
