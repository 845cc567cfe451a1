/*
 * Data holder for a work series with id, name_cn and intro, filled from the API and passed between
 * screens as a Parcelable.
 */
package top.onehundred.gundamwiki.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A work series; fields map by name from the API's JSON.
 */
public class WorkSeries implements Parcelable {
    public String id;
    public String name_cn;
    public String intro;

    public WorkSeries() {
    }

    /**
     * The order must match writeToParcel: id, then name_cn, then intro.
     */
    protected WorkSeries(Parcel in) {
        id = in.readString();
        name_cn = in.readString();
        intro = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name_cn);
        dest.writeString(intro);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate instances from a parcel.
     */
    public static final Creator<WorkSeries> CREATOR = new Creator<WorkSeries>() {
        @Override
        public WorkSeries createFromParcel(Parcel in) {
            return new WorkSeries(in);
        }

        @Override
        public WorkSeries[] newArray(int size) {
            return new WorkSeries[size];
        }
    };
}
