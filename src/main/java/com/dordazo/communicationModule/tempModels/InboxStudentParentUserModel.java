/*
 * Holds one role group of users for a list screen: an int type, a display name for the role and
 * its users. Unlike the faculty/admin model, neither this class nor its UserBean is Parcelable, so
 * instances cannot be placed in a Bundle as parcelables.
 */
package com.dordazo.communicationModule.tempModels;

import java.util.List;

/**
 * One role group of the student/parent inbox search (class teacher, subject teacher …) with its
 * users.
 */
public class InboxStudentParentUserModel {

    /**
     * Stored as given and returned unchanged; the code here assigns it no meaning and does no
     * range check.
     */
    private int type;
    private String roleName;
    private List<UserBean> userBeanList;

    public InboxStudentParentUserModel(int type, String roleName, List<UserBean> userBeanList) {
        this.type = type;
        this.roleName = roleName;
        this.userBeanList = userBeanList;
    }

    public int getType() {
        return type;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * Returns the list passed to the constructor, not a copy.
     */
    public List<UserBean> getUserBeanList() {
        return userBeanList;
    }

    /**
     * Differs from the other UserBean by holding subjectName instead of childName.
     */
    public static class UserBean {
        private String profilePic;
        private String name;
        private String className;
        private String subjectName;

        public UserBean(String profilePic, String name, String className, String subjectName) {
            this.profilePic = profilePic;
            this.name = name;
            this.className = className;
            this.subjectName = subjectName;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public String getName() {
            return name;
        }

        public String getClassName() {
            return className;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
