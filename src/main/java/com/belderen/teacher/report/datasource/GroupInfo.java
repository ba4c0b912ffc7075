/*
 * A parcelable, checkable group entry keyed by a long id and a name, parcelled as long, string,
 * then the check flag as a 1 or 0 byte.
 */
package com.belderen.teacher.report.datasource;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupInfo implements Parcelable {
    private long groupId;
    private boolean check;
    private String groupName;

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isCheck() {
        return check;
    }


    public void setCheck(boolean check) {
        this.check = check;
    }


    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GroupInfo) {
            GroupInfo other = (GroupInfo) obj;
            return groupId == other.groupId && groupName.equals(other.groupName);
        }

        return super.equals(obj);
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.groupId);
        parcel.writeString(this.groupName);
        parcel.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public GroupInfo() {
    }

    /**
     * Reads long, string, byte in exactly the order writeToParcel writes them.
     */
    private GroupInfo(Parcel in) {
        this.groupId = in.readLong();
        this.groupName = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel source) {
            return new GroupInfo(source);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
}
