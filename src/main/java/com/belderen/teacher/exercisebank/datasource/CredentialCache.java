/*
 * Process-wide singleton holding an exercise id string and a password as set by callers, both null
 * until set. destroy only drops the static reference: the next getInstance starts with null
 * fields, while holders of the old object still read its values.
 */
package com.belderen.teacher.exercisebank.datasource;

public class CredentialCache {
    private static CredentialCache instance;

    private String exerciseId;
    private String password;

    private CredentialCache() {

    }

    public static CredentialCache getInstance() {
        if (instance == null) {
            instance = new CredentialCache();
        }
        return instance;
    }

    /**
     * 销毁静态实例
     */
    public void destroy() {
        instance = null;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public String getPassword() {
        return password;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
