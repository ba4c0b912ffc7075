/*
 * Groups shared constants as interface fields, which are implicitly public, static and final.
 */
package com.belderen.teacher.subject;

public interface AppConstants {

    String versionTag = "b49761976";

    /*  学科类别 */
    interface SubjectNames {
        /**
         * Chinese subject display labels; allSubjects is the entry covering all subjects rather
         * than a single one.
         */
        String allSubjects = "全部";
        String chinese = "语文";
        String math = "数学";
        String english = "英语";
        String physics = "物理";
        String chemistry = "化学";
        String biology = "生物";
        String history = "历史";
        String geography = "地理";
        String politics = "政治";
        String generalTechnology = "通用技术";
        String infoTechnology = "信息技术";
    }

    /**
     * Each name matches its value; the set runs 0 to 9, then jumps to 11 and 12, with no code10.
     */
    interface CodeValues {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code11 = 11;
        int code12 = 12;
    }

    /**
     * Mode and type codes start at 1, and neither group defines a constant for 0.
     */
    interface ModeCodes {
        int mode1 = 1;
        int mode2 = 2;
        int mode3 = 3;
    }

    interface TypeCodes {
        int type1 = 1;
        int type2 = 2;
        int type3 = 3;
        int type4 = 4;
    }
}
