/*
 * Holds one setting value as a float with a checked flag; toString prints both fields, while
 * equality compares only the value.
 */
package com.belderen.teacher.judge.cache;

public class  SettingValueEntity {
    private float value;
    private boolean check;

    public float getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        SettingValueEntity value = (SettingValueEntity) obj;
        // Exact float comparison on value alone, so entries that differ only in their check flag
        // are equal.
        return this.value == value.getValue();
    }

    @Override
    public String toString() {
        return "SettingValueEntity{" +
                "value=" + value +
                ", check=" + check +
                '}';
    }
}
