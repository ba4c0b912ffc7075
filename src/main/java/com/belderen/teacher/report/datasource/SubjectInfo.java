/*
 * A parcelable, checkable subject entry with an int id and a name; writeToParcel emits int,
 * string, then a 1 or 0 byte for the check flag, and the private constructor reads them back in
 * that order for CREATOR.
 */
package com.belderen.teacher.report.datasource;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectInfo implements Parcelable {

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.subjectId);
        parcel.writeString(this.subjectName);
        // Only 0 reads back as false; any other byte becomes true.
        parcel.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public SubjectInfo() {
    }

    private SubjectInfo(Parcel in) {
        this.subjectId = in.readInt();
        this.subjectName = in.readString();
        this.check = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<SubjectInfo> CREATOR = new Creator<SubjectInfo>() {
        @Override
        public SubjectInfo createFromParcel(Parcel source) {
            return new SubjectInfo(source);
        }

        @Override
        public SubjectInfo[] newArray(int size) {
            return new SubjectInfo[size];
        }
    };
}
