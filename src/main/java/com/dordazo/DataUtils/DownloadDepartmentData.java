package com.dordazo.DataUtils;

/**
 * A department row of the department spinner and download lists: id and name, whether its
 * offline data is downloaded, and the row position it was shown at. A plain object, not stored in
 * Realm.
 */
public class DownloadDepartmentData {

    private int id;
    private String name;
    private boolean downloaded;
    private int position;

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

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
