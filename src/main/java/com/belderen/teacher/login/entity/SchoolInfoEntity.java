/*
 * Carries a school's id, name and live flag and lets it travel in a Parcel. writeToParcel and
 * CREATOR must keep the same order: a long, then a string, then one byte for the flag. If the
 * order differs, the values are read into the wrong fields.
 */
package com.belderen.teacher.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One school: a teacher's own school, a search result, or a school's detail (openLive says
 * whether the school has live courses). Parcelable, so the school picker keeps its list in its
 * arguments.
 */
public class SchoolInfoEntity implements Parcelable {

    public static final Creator<SchoolInfoEntity> CREATOR = new Creator<SchoolInfoEntity>() {
        @Override
        public SchoolInfoEntity createFromParcel(Parcel in) {
            SchoolInfoEntity entity = new SchoolInfoEntity();
            entity.schoolId = in.readLong();
            entity.schoolName = in.readString();
            // Any non-zero byte reads as true; writeToParcel only ever writes 0 or 1.
            entity.openLive = in.readByte() != 0;
            return entity;
        }

        @Override
        public SchoolInfoEntity[] newArray(int size) {
            return new SchoolInfoEntity[size];
        }
    };

    private long schoolId;
    private String schoolName;
    private boolean openLive;

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public boolean isOpenLive() {
        return openLive;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(schoolId);
        dest.writeString(schoolName);
        // The flag is written as a byte, 1 for true and 0 for false, which is what CREATOR reads
        // back.
        dest.writeByte((byte) (openLive ? 1 : 0));
    }
}
