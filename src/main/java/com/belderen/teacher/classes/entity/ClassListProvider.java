/*
 * Keeps one shared copy of the teacher's classes in INSTANCE, the only instance because the
 * constructor is private. The getters hand out the live collections, so every caller reads and
 * changes the same list and map. putAdminClass replaces the list's content, and clear empties both
 * the list and the map.
 */
package com.belderen.teacher.classes.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The teacher's classes kept in memory once loaded: the administrative classes, and the class
 * lists by key. Cleared with the session.
 */
public final class ClassListProvider {

    public static final ClassListProvider INSTANCE = new ClassListProvider();

    private final List<ClassEntityKt> adminClass = new ArrayList<>();
    private final Map<Long, List<ClassEntityKt>> classListMap = new HashMap<>();

    private ClassListProvider() {
    }

    public List<ClassEntityKt> getAdminClass() {
        return adminClass;
    }

    public void putAdminClass(List<ClassEntityKt> classes) {
        adminClass.clear();
        // A null argument leaves the administrative list empty instead of failing.
        if (classes != null) {
            adminClass.addAll(classes);
        }
    }

    public Map<Long, List<ClassEntityKt>> getClassListMap() {
        return classListMap;
    }

    public void clear() {
        adminClass.clear();
        classListMap.clear();
    }
}
