/*
 * A plain holder for the logged-in user's fields, with one shared instance. SessionManager fills
 * it from Prefs and writes it back, so setters here change only memory until saveSession runs.
 * Several getters are aliases over the same field: sub-account id, subject code, token and role
 * each have more than one name.
 */
package com.belderen.teacher.component.prefs;

public class UserSession {
    private String token;
    private String refreshToken;
    private long subAccountId;
    private String subAccountName;
    private String phone;
    private long schoolId;
    private String schoolName;
    private int subjectCode;
    private String subjectName;
    private String headImgKey;
    private int role;
    private long orgId;
    private String accountKey;
    private int termId;

    /**
     * Created on the first getInstance call; SessionManager keeps a reference to this same object.
     */
    private static UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public String getHeadImgKey() {
        return headImgKey;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The login account: the phone number that the teacher logs in with.
     */
    public String getAccount() {
        return phone;
    }

    /**
     * Maps a null refresh token to an empty string. The other string getters, apart from getToken,
     * return null as stored.
     */
    public String getRefreshToken() {
        return refreshToken == null ? "" : refreshToken;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public long getSubAccountId() {
        return subAccountId;
    }

    public String getSubAccountName() {
        return subAccountName;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Returns an empty string instead of null, which lets isLoggedIn rely on an emptiness check
     * alone.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public void setHeadImgKey(String headImgKey) {
        this.headImgKey = headImgKey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSubAccountId(long subAccountId) {
        this.subAccountId = subAccountId;
    }

    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The user id of the request headers and of the screens is the sub-account id.
     */
    public long getUserId() {
        return subAccountId;
    }

    /**
     * Another alias of subAccountId, the same value as getUserId.
     */
    public long getTeacherId() {
        return subAccountId;
    }

    /**
     * Alias of subjectCode.
     */
    public int getSubjectId() {
        return subjectCode;
    }

    /**
     * Alias of the token. A value set through setAccessToken lands in the token field, so
     * SessionManager persists it under "token".
     */
    public String getAccessToken() {
        return getToken();
    }

    public void setAccessToken(String accessToken) {
        setToken(accessToken);
    }

    /**
     * The account's role (2 = teacher role with index editing); screens read it as role, user
     * type or teacher type.
     */
    public int getRole() {
        return role;
    }

    /**
     * getUserType and getTeacherType both return the same role field.
     */
    public int getUserType() {
        return role;
    }

    public int getTeacherType() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * Loads as 0 when no term id was stored.
     */
    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

}
