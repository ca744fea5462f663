package com.dordazo.model;

/**
 * One lesson attachment: its server id and the path or link of the file.
 */
public class AttachmentModal {
    private int id;
    private String path;

    public AttachmentModal(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
