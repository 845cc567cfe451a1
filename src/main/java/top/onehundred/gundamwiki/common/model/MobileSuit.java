/*
 * Data holder for a mobile suit, filled by fastjson from the API and passed between screens as a
 * Parcelable.
 */
package top.onehundred.gundamwiki.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mobile suit; fields map by name from the API's JSON.
 */
public class MobileSuit implements Parcelable {
    public String id;
    public String model;
    public String name_cn;
    public String name_en;
    public String name_jp;
    public String image;
    public String intro;

    /**
     * Lets fastjson create an instance before it sets the fields by name.
     */
    public MobileSuit() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. A new field has to go in the
     * same place in both methods, or the values shift into the wrong fields.
     */
    protected MobileSuit(Parcel in) {
        id = in.readString();
        model = in.readString();
        name_cn = in.readString();
        name_en = in.readString();
        name_jp = in.readString();
        image = in.readString();
        intro = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(model);
        dest.writeString(name_cn);
        dest.writeString(name_en);
        dest.writeString(name_jp);
        dest.writeString(image);
        dest.writeString(intro);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field, and Android looks it up by this name to rebuild
     * instances from a parcel.
     */
    public static final Creator<MobileSuit> CREATOR = new Creator<MobileSuit>() {
        @Override
        public MobileSuit createFromParcel(Parcel in) {
            return new MobileSuit(in);
        }

        @Override
        public MobileSuit[] newArray(int size) {
            return new MobileSuit[size];
        }
    };
}
