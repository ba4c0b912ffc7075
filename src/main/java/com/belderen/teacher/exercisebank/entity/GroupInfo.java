/*
 * Writes a group's id, name and majorId to a Parcel in one fixed order, long then String then int,
 * and reads them back the same way.
 */
package com.belderen.teacher.exercisebank.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class (group) that homework can be handed out to. Parcelable, because the class picker gets
 * and returns lists of them in its Intent. Equality is by groupId, so a selection matches the
 * groups of a fresh list.
 */
public class GroupInfo implements Parcelable {
    private long groupId;
    private String groupName;
    private int majorId;

    public GroupInfo() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. A new field has to go
     * in the same place in both methods, or later values are read from the wrong bytes.
     */
    protected GroupInfo(Parcel in) {
        groupId = in.readLong();
        groupName = in.readString();
        majorId = in.readInt();
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMajorId() {
        return majorId;
    }

    @Override
    public boolean equals(Object o) {
        // groupName and majorId are ignored, so two GroupInfo objects with the same id but
        // different names are equal; a null argument gives false.
        return o instanceof GroupInfo && groupId == ((GroupInfo) o).groupId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits, so equal ids give equal hashes, as equals requires.
        // For example, id 5 hashes to 5, while id 4294967301 (2^32 + 5) hashes to 5 ^ 1 = 4.
        return (int) (groupId ^ (groupId >>> 32));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(groupId);
        dest.writeString(groupName);
        dest.writeInt(majorId);
    }
}
