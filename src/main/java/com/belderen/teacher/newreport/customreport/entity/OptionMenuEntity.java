/*
 * Carries an option's id, name and checked state between Android components through a Parcel.
 */
package com.belderen.teacher.newreport.customreport.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选项选择对话框中的一项：id、名称和是否选中
 */
public class OptionMenuEntity implements Parcelable {

    private int id;
    private String name;
    private boolean check;

    public OptionMenuEntity() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them: id, name, then check as one
     * byte. If either order changes, the rebuilt object gets the wrong values.
     */
    protected OptionMenuEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Any non-zero byte is read as checked.
        check = in.readByte() != 0;
    }

    public static final Creator<OptionMenuEntity> CREATOR = new Creator<OptionMenuEntity>() {
        @Override
        public OptionMenuEntity createFromParcel(Parcel in) {
            return new OptionMenuEntity(in);
        }

        @Override
        public OptionMenuEntity[] newArray(int size) {
            return new OptionMenuEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and a string, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // The boolean is written as a byte: 1 for checked and 0 otherwise.
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
