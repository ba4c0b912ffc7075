/*
 * Parcelable subject entry holding an id, a name and a check flag. writeToParcel writes the fields
 * in a fixed order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in that same order. Adding a field therefore means changing both places together.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *学科实体
 */

public class SubjectInfo implements Parcelable {

    /**
     * check : true
     * subjectId : 9
     * subjectName : 化学
     */

    private int subjectId;
    private String subjectName;
    private boolean check;

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int, string, byte order here must match the reads in the Parcel constructor.
        parcel.writeInt(this.subjectId);
        parcel.writeString(this.subjectName);
        // The boolean is written as one byte: 1 for true, 0 for false.
        parcel.writeByte( check ? (byte)1 : (byte)0);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }



    /**
     * Empty constructor for building a subject through its setters.
     */
    public SubjectInfo() {

    }

    private SubjectInfo(Parcel in) {
        this.subjectId = in.readInt();
        this.subjectName = in.readString();
        // Any nonzero byte reads back as true.
        this.check = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild single instances and arrays of them when reading from a
     * Parcel.
     */
    public static final Creator<SubjectInfo> CREATOR = new Creator<SubjectInfo>() {
        @Override
        public SubjectInfo createFromParcel(Parcel in) {
            return new SubjectInfo(in);
        }

        @Override
        public SubjectInfo[] newArray(int size) {
            return new SubjectInfo[size];
        }
    };
}
