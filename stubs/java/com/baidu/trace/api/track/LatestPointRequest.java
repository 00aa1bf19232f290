// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

/**
 * Query for the latest track point of an entity.
 */
public class LatestPointRequest {
    private final int tag;
    private final long serviceId;
    private final String entityName;
    private ProcessOption processOption;

    public LatestPointRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public void setProcessOption(ProcessOption processOption) {
        this.processOption = processOption;
    }
}
