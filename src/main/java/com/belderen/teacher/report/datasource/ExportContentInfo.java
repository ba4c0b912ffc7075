/*
 * A parcelable, checkable item holding an int id and a name, so lists of such items can pass
 * between Android components through a Parcel. The private Parcel constructor reads the fields
 * back for CREATOR, so its reads must stay in step with writeToParcel.
 */
package com.belderen.teacher.report.datasource;

import android.os.Parcel;
import android.os.Parcelable;

public class ExportContentInfo implements Parcelable {
    private int id;
    private String name;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }


    public void setCheck(boolean check) {
        this.check = check;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields go out as int, string, then a byte, and the Parcel constructor reads them in that
        // same order; reordering either side shifts every later field.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        // The flag travels as a byte because Parcel is written field by field here; on the read
        // side any nonzero byte becomes true.
        parcel.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public ExportContentInfo() {
    }

    private ExportContentInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ExportContentInfo> CREATOR = new Parcelable.Creator<ExportContentInfo>() {
        @Override
        public ExportContentInfo createFromParcel(Parcel source) {
            return new ExportContentInfo(source);
        }

        @Override
        public ExportContentInfo[] newArray(int size) {
            return new ExportContentInfo[size];
        }
    };
}
