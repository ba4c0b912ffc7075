/*
 * Holds one upgrade offer as plain fields with getters and setters and no logic of its own.
 */
package com.belderen.teacher.upgrade;

/**
 * The newest app version the server offers: version name, title and notes, download address, and
 * whether the update is required.
 */
public class UpgradeInfoEntity {
    private String version;
    private String title;
    private String info;
    private String url;
    /**
     * A primitive, so an instance whose flag was never set reads false, meaning the update is not
     * required.
     */
    private boolean force;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
