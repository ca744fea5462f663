/*
 * Carries the two lookup lists an institute uses to sort remarks, types and categories, each entry
 * an id with a display name, behind a status and message. Both lists are null until filled. The
 * two bean classes have the same shape, so code must not mix them up.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of user_remark/remarks_category: the remark types and categories of the institute. A
 * status of 0 is success.
 */
public class UserRemarkTypeCategoryModel {
    private int status;
    private String msg;
    private List<TypesBean> types;
    private List<CategoriesBean> categories;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public static class TypesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CategoriesBean {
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
