/*
 * Holds one named group of users and carries it between Android components through a Parcel. The
 * outer model writes its name and then its user list with writeTypedList. Its Parcel constructor
 * reads them back in that order, using UserBean.CREATOR to rebuild each entry. UserBean flattens
 * its four strings in a fixed order that its own Parcel constructor mirrors. In both classes the
 * write order and read order must stay identical, because a Parcel has no field names.
 */
package com.dordazo.communicationModule.tempModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One group (tab) of the faculty/admin inbox search: its name and its users. Parcelable, as the
 * screen hands it to the group's fragment under the key "data".
 */
public class InboxFacultyAdminUserModel implements Parcelable {

    private String subjectName;
    private List<UserBean> userBeanList;

    public InboxFacultyAdminUserModel(String subjectName, List<UserBean> userBeanList) {
        this.subjectName = subjectName;
        this.userBeanList = userBeanList;
    }

    /**
     * Reads in the exact order writeToParcel wrote. The list is created first because
     * readTypedList fills an existing list rather than returning a new one.
     */
    protected InboxFacultyAdminUserModel(Parcel in) {
        subjectName = in.readString();
        userBeanList = new ArrayList<>();
        in.readTypedList(userBeanList, UserBean.CREATOR);
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<UserBean> getUserBeanList() {
        // Returns the stored list itself, so a caller that changes it changes this model.
        return userBeanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectName);
        // Each element is flattened through UserBean.writeToParcel. Moving this before writeString
        // would make the constructor read the list data as the name.
        dest.writeTypedList(userBeanList);
    }

    public static final Creator<InboxFacultyAdminUserModel> CREATOR = new Creator<InboxFacultyAdminUserModel>() {
        @Override
        public InboxFacultyAdminUserModel createFromParcel(Parcel in) {
            return new InboxFacultyAdminUserModel(in);
        }

        @Override
        public InboxFacultyAdminUserModel[] newArray(int size) {
            return new InboxFacultyAdminUserModel[size];
        }
    };

    /**
     * A single user row in the group. It is Parcelable so that it can travel inside the outer
     * model's typed list.
     */
    public static class UserBean implements Parcelable {
        private String profilePic;
        private String name;
        private String className;
        private String childName;

        public UserBean(String profilePic, String name, String className, String childName) {
            this.profilePic = profilePic;
            this.name = name;
            this.className = className;
            this.childName = childName;
        }

        /**
         * All four fields are strings, so swapping two reads would not fail. It would silently
         * put, for example, the class name into name; keep this order in step with writeToParcel.
         */
        protected UserBean(Parcel in) {
            profilePic = in.readString();
            name = in.readString();
            className = in.readString();
            childName = in.readString();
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

        public String getChildName() {
            return childName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(profilePic);
            dest.writeString(name);
            dest.writeString(className);
            dest.writeString(childName);
        }

        /**
         * readTypedList in the outer Parcel constructor uses this creator to build each entry.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }
}
