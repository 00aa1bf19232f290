// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.track;

/**
 * Answer to a {@link LatestPointRequest}: status 0 with the point, otherwise no point was known.
 */
public class LatestPointResponse {
    private final int status;
    private final LatestPoint latestPoint;

    public LatestPointResponse(int status, LatestPoint latestPoint) {
        this.status = status;
        this.latestPoint = latestPoint;
    }

    public int getStatus() {
        return status;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }

    @Override
    public String toString() {
        return "LatestPointResponse{status=" + status + ", latestPoint=" + latestPoint + "}";
    }
}
