/*
 * Describes a file by name, id, type and path plus a secure flag, and can be passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadFileModel implements Parcelable {
    private String fileName;
    private String fileId;
    private String fileType;
    private String filePath;
    private String thumbPath;
    /**
     * Defaults to 0, so the four-argument constructor leaves secure at 0, while the five-argument
     * one sets it.
     */
    private int secure = 0;

    public int getSecure() {
        return secure;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    /**
     * Reads four strings and then one int, the same sequence writeToParcel writes; a mismatch
     * would put every later value into the wrong field.
     */
    protected DownloadFileModel(Parcel in) {
        fileName = in.readString();
        fileId = in.readString();
        fileType = in.readString();
        filePath = in.readString();
        secure = in.readInt();
    }

    public static final Creator<DownloadFileModel> CREATOR = new Creator<DownloadFileModel>() {
        @Override
        public DownloadFileModel createFromParcel(Parcel in) {
            return new DownloadFileModel(in);
        }

        @Override
        public DownloadFileModel[] newArray(int size) {
            return new DownloadFileModel[size];
        }
    };

    public DownloadFileModel(String fileName, String fileId, String fileType, String filePath) {
        this.fileName = fileName;
        this.fileId = fileId;
        this.fileType = fileType;
        this.filePath = filePath;
    }

    public DownloadFileModel(String fileName, String fileId, String fileType, String filePath, int isSecure) {
        this.fileName = fileName;
        this.fileId = fileId;
        this.fileType = fileType;
        this.filePath = filePath;
        this.secure = isSecure;
    }


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }



    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(fileId);
        dest.writeString(fileType);
        dest.writeString(filePath);
        // secure is written last as an int, matching the final readInt in the Parcel constructor.
        dest.writeInt(secure);
    }
}
