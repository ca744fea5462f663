/*
 * Holds a parsed inquiry detail: a success flag and a data object with three lists, for quick
 * fields, user documents and SMS templates. The JSON parser fills the beans. Several beans also
 * have setters, so a screen can write the user's entries and chosen files back into the same
 * objects. Getters and setters are not paired: file_name, user_values, fileName and the template's
 * data can only be written here.
 */
package com.dordazo.model;

import java.util.List;

import java.util.ArrayList;

/**
 * Fields are added by the part whose screens read them.
 */
public class InquiryDetailDataModel {

    public static class DataBean {
    
        public static class UserDocumentDetailsBean {
        
            /**
             * This is an int, while QuickFieldsBean.required is a String, so compare each one with
             * a value of its own type.
             */
            private int required;

            public int getRequired() {
                return required;
            }
        
            private String file_path;

            public String getFile_path() {
                return file_path;
            }
        
            private String type;

            public String getType() {
                return type;
            }
        
            private String id;

            public String getId() {
                return id;
            }
        
            private String name;

            public String getName() {
                return name;
            }
        
            private String data;

            public String getData() {
                return data;
            }
        
            /**
             * Starts as whatever the reply holds, or null if the key is absent. setUser_value
             * overwrites it, so this one field mixes server data and local edits.
             */
            private String user_value;

            public String getUser_value() {
                return user_value;
            }

            public void setUser_value(String user_value) {
                this.user_value = user_value;
            }
        
            private String file_name;

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }
        
            public void setData(String data) {
                this.data = data;
            }
        
            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }
        }
    
        public static class QuickFieldsBean {
        
            public static class ValuesBean {
            
                private String value;

                public String getValue() {
                    return value;
                }
            }
        
            private String required;

            public String getRequired() {
                return required;
            }
        
            private String type;

            public String getType() {
                return type;
            }
        
            private String name;

            public String getName() {
                return name;
            }
        
            /**
             * The option list for the field. It is null when the key is missing, so check it for
             * null before iterating.
             */
            private ArrayList<ValuesBean> values;

            public ArrayList<ValuesBean> getValues() {
                return values;
            }
        
            private String label;

            public String getLabel() {
                return label;
            }
        
            /**
             * filePath and fileName are camelCase, unlike file_path and file_name in
             * UserDocumentDetailsBean. Field names are the JSON keys, so the two beans read
             * different keys, and renaming either field breaks its mapping.
             */
            private String filePath;

            public String getFilePath() {
                return filePath;
            }
        
            private String data;

            public String getData() {
                return data;
            }
        
            private String user_value;

            public String getUser_value() {
                return user_value;
            }
        
            public void setUser_value(String user_value) {
                this.user_value = user_value;
            }
        
            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        
            public void setData(String data) {
                this.data = data;
            }
        
            /**
             * Holds several entries, next to the single user_value. The two are separate fields,
             * and setting one leaves the other as it was.
             */
            private ArrayList<String> user_values;

            public void setUser_values(ArrayList<String> user_values) {
                this.user_values = user_values;
            }
        
            private String fileName;

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }
    
        public static class SmsTemplateBean {
        
            private String title;

            public String getTitle() {
                return title;
            }
        
            private int id;

            public int getId() {
                return id;
            }
        
            /**
             * Only settable. The title and id come from the reply, but this value is set locally.
             */
            private String data;

            public void setData(String data) {
                this.data = data;
            }
        }
    
        private ArrayList<QuickFieldsBean> quick_fields;

        public ArrayList<QuickFieldsBean> getQuick_fields() {
            return quick_fields;
        }
    
        private ArrayList<UserDocumentDetailsBean> user_document_details;

        public ArrayList<UserDocumentDetailsBean> getUser_document_details() {
            return user_document_details;
        }
    
        private ArrayList<SmsTemplateBean> sms_template;

        public ArrayList<SmsTemplateBean> getSms_template() {
            return sms_template;
        }
    }

    /**
     * An int flag. This class gives its values no meaning.
     */
    private int success;

    public int getSuccess() {
        return success;
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
