// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One driving route: its length in metres and its time in seconds.
 */
public class DrivingRouteLine implements Parcelable {
    private final int distance;
    private final int duration;

    DrivingRouteLine(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "DrivingRouteLine{distance=" + distance + ", duration=" + duration + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only length and time are parcelled, because this stub's route line has no steps or start
        // and end nodes, which the SDK's route line carries.
        dest.writeInt(distance);
        dest.writeInt(duration);
    }

    public static final Creator<DrivingRouteLine> CREATOR = new Creator<DrivingRouteLine>() {
        @Override
        public DrivingRouteLine createFromParcel(Parcel in) {
            return new DrivingRouteLine(in.readInt(), in.readInt());
        }

        @Override
        public DrivingRouteLine[] newArray(int size) {
            return new DrivingRouteLine[size];
        }
    };
}
