// Stand-in for the Baijiayun live-class and playback SDK (livecore.context.LPConstants).
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType {
        Student, Teacher, Assistant, Visitor
    }

    public enum LPEndType {
        Android, iOS, PC, Web, Unknown
    }
}
