package com.dordazo.model;

/**
 * An image picked for sending: its file path and whether it is the one selected in the strip.
 */
public class ChatImageInformation {
    private String fileName;
    private boolean fileSelected;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isFileSelected() {
        return fileSelected;
    }

    public void setFileSelected(boolean fileSelected) {
        this.fileSelected = fileSelected;
    }
}
