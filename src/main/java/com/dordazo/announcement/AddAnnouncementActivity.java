package com.dordazo.announcement;

import com.dordazo.activity.ParentAppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Creates or edits an announcement. Only the attachment state that the attachment adapters keep
 * in step is here so far; the screen itself comes with the announcement module.
 */
public class AddAnnouncementActivity extends ParentAppCompatActivity {

    /**
     * One JSON object per attachment, in the order shown.
     */
    public static JSONArray uploadFileArray;
    /**
     * The kind of each local file, at the same index as in uploadFileArray.
     */
    public static ArrayList<String> tempArraySelectFile;
    /**
     * attachment_id of each already uploaded file the user removed while editing.
     */
    public static ArrayList<String> deletedFiles;
}
