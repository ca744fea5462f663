/*
 * Holds one notice as four strings, read once from JSON in the constructor. The getters serve the
 * noticeboard's display, and the setters can overwrite any field afterwards.
 */
package com.dordazo.classroom.model;

import org.json.JSONObject;

/**
 * One notice of the noticeboard, filled from an item of the "data" array of
 * GetNoticeboardData.php. Absent keys become "".
 */
public class NoticeBoard {

    private String noticeTitle;

    private String noticeDesc;

    private String noticeImagepathFull;

    private String noticeCreatedDate;

    /**
     * nb_title becomes the title, nb_desc the description, full_image_path the image path and
     * created_date the date. A JSON null arrives as the text "null", which Utility.isNull treats
     * as empty.
     */
    public NoticeBoard(JSONObject jsonObject) {
        setNoticeTitle(jsonObject.optString("nb_title"));
        setNoticeDesc(jsonObject.optString("nb_desc"));
        // The image path is kept exactly as the server sends it, with no base URL added here.
        setNoticeImagepathFull(jsonObject.optString("full_image_path"));
        setNoticeCreatedDate(jsonObject.optString("created_date"));
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeDesc() {
        return noticeDesc;
    }

    public void setNoticeDesc(String noticeDesc) {
        this.noticeDesc = noticeDesc;
    }

    public String getNoticeImagepathFull() {
        return noticeImagepathFull;
    }

    public void setNoticeImagepathFull(String noticeImagepathFull) {
        this.noticeImagepathFull = noticeImagepathFull;
    }

    public String getNoticeCreatedDate() {
        return noticeCreatedDate;
    }

    public void setNoticeCreatedDate(String noticeCreatedDate) {
        this.noticeCreatedDate = noticeCreatedDate;
    }
}
