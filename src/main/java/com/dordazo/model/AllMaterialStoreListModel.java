package com.dordazo.model;

import java.util.List;

/**
 * Reply of list_all_material: the stores the user can see (data), the classes they may filter by
 * (classData) and whether the user may create, edit or remove stores (1 = yes).
 */
public class AllMaterialStoreListModel {

    private int status;
    private String msg;
    private int can_create;
    private int can_edit;
    private int can_remove;
    private List<DataBean> data;
    private List<ClassDataBean> classData;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getCan_create() {
        return can_create;
    }

    public int getCan_edit() {
        return can_edit;
    }

    public int getCan_remove() {
        return can_remove;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<ClassDataBean> getClassData() {
        return classData;
    }

    /**
     * One material store: its id and name, its class, who created it and when, how many files it
     * holds, whether the user may upload to it (upload_access, for the list) and whether others may
     * (can_upload_material, for the edit form); 1 = yes.
     */
    public static class DataBean {
        private int store_id;
        private String store_name;
        private int class_id;
        private String classroom_name;
        private String on_create;
        private String create_by;
        private String file_count;
        private int upload_access;
        private int can_upload_material;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClassroom_name() {
            return classroom_name;
        }

        public String getOn_create() {
            return on_create;
        }

        public String getCreate_by() {
            return create_by;
        }

        public String getFile_count() {
            return file_count;
        }

        public int getUpload_access() {
            return upload_access;
        }

        public int getCan_upload_material() {
            return can_upload_material;
        }
    }

    /**
     * A class offered in the store filter.
     */
    public static class ClassDataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
