package com.dordazo.callback;

/**
 * Result of a foreground upload started through UploadServices, with the message to show.
 */
public interface OnUploadingFile {

    void onFileUploaded(String message);

    void onFileFailure(String message);
}
