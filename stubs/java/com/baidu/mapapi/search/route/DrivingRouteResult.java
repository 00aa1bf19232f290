// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a driving route search: the route lines found (one in this stand-in).
 */
public class DrivingRouteResult extends SearchResult implements Parcelable {
    /**
     * Route lines are all this stub's result holds, while the SDK's driving result also carries
     * taxi information and suggested addresses for an ambiguous search.
     */
    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        this.error = error;
        this.routeLines = routeLines;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }

    @Override
    public String toString() {
        return "DrivingRouteResult{error=" + error + ", routeLines=" + routeLines + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(error.ordinal());
        dest.writeTypedList(routeLines);
    }

    public static final Creator<DrivingRouteResult> CREATOR = new Creator<DrivingRouteResult>() {
        @Override
        public DrivingRouteResult createFromParcel(Parcel in) {
            ERRORNO error = ERRORNO.values()[in.readInt()];
            List<DrivingRouteLine> lines = new ArrayList<>();
            in.readTypedList(lines, DrivingRouteLine.CREATOR);
            return new DrivingRouteResult(error, lines);
        }

        @Override
        public DrivingRouteResult[] newArray(int size) {
            return new DrivingRouteResult[size];
        }
    };
}
