/*
 * Carries the data of a login reply (identity, role, institute, country, token and status, plus
 * lists of institutes and children) and lets the whole object pass between Android components as a
 * Parcelable. A Parcel is a plain sequential stream with no field names, so writeToParcel and the
 * Parcel constructor must handle the same fields in the same order with the same types. The nested
 * ChildrenBean and InstitutesBean follow the same rule; they are written inside the outer object
 * through writeTypedList and read back with their CREATORs. Android uses each CREATOR field to
 * rebuild that type from a Parcel.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Its only constructor takes a Parcel and is protected, so outside this package and its subclasses
 * new instances come from CREATOR.
 */
public class AuthenticationLoginDataModel implements Parcelable {

    private String ID;
    private String institute_user_id;
    private String role_id;
    private String subrole_id;
    private String role_name;
    private String name;
    private String user_pic;
    private String profile_pic;
    private String institute_id;
    private String institute_name;
    private String countrie_id;
    private String country_name;
    private String cityName;
    private String institute_logo;
    /**
     * status is the only int in the outer class. It is parceled with writeInt and readInt between
     * children_id and msg, which is not its declaration order.
     */
    private int status;
    private String msg;
    private String token;
    private List<InstitutesBean> institutes;
    /**
     * children_id is declared next to the children list but parceled right after institute_logo;
     * its place in the stream is set by the two parcel methods, not by this declaration.
     */
    private String children_id;
    private List<ChildrenBean> children;
    private String year_id;
    private String year_name;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving, adding or removing a
     * read without the matching write shifts every later value onto the wrong field.
     */
    protected AuthenticationLoginDataModel(Parcel in) {
        ID = in.readString();
        institute_user_id = in.readString();
        role_id = in.readString();
        subrole_id = in.readString();
        role_name = in.readString();
        name = in.readString();
        user_pic = in.readString();
        profile_pic = in.readString();
        institute_id = in.readString();
        institute_name = in.readString();
        countrie_id = in.readString();
        country_name = in.readString();
        cityName = in.readString();
        institute_logo = in.readString();
        children_id = in.readString();
        status = in.readInt();
        msg = in.readString();
        token = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // with the given CREATOR. A list that was written as null comes back as null rather than
        // as an empty list.
        institutes = in.createTypedArrayList(InstitutesBean.CREATOR);
        // Must come after institutes because writeToParcel writes the institutes list first.
        children = in.createTypedArrayList(ChildrenBean.CREATOR);
        year_id = in.readString();
        year_name = in.readString();
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getInstitute_user_id() {
        return institute_user_id;
    }

    public void setInstitute_user_id(String institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getSubrole_id() {
        return subrole_id;
    }

    public void setSubrole_id(String subrole_id) {
        this.subrole_id = subrole_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(String institute_id) {
        this.institute_id = institute_id;
    }

    public String getInstitute_name() {
        return institute_name;
    }

    public void setInstitute_name(String institute_name) {
        this.institute_name = institute_name;
    }

    public String getCountrie_id() {
        return countrie_id;
    }

    public void setCountrie_id(String countrie_id) {
        this.countrie_id = countrie_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getInstitute_logo() {
        return institute_logo;
    }

    public void setInstitute_logo(String institute_logo) {
        this.institute_logo = institute_logo;
    }

    public String getChildren_id() {
        return children_id;
    }

    public void setChildren_id(String children_id) {
        this.children_id = children_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<InstitutesBean> getInstitutes() {
        return institutes;
    }

    public void setInstitutes(List<InstitutesBean> institutes) {
        this.institutes = institutes;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getYear_id() {
        return year_id;
    }

    public void setYear_id(String year_id) {
        this.year_id = year_id;
    }

    public String getYear_name() {
        return year_name;
    }

    public void setYear_name(String year_name) {
        this.year_name = year_name;
    }

    /**
     * A child entry with its own parcel format. It also carries a boolean set through setSelected,
     * and that flag travels through the Parcel too, so it survives being passed between
     * components.
     */
    public static class ChildrenBean implements Parcelable {

        private String name;
        private int institute_id;
        private int user_id;
        private int institute_user_id;
        private int parent_institute_user_id;
        private String institute;
        private String profile_image;
        /**
         * Defaults to false and is parceled as a single byte.
         */
        private boolean isSelected;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
        }

        public int getParent_institute_user_id() {
            return parent_institute_user_id;
        }

        public void setParent_institute_user_id(int parent_institute_user_id) {
            this.parent_institute_user_id = parent_institute_user_id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInstitute() {
            return institute;
        }

        public void setInstitute(String institute) {
            this.institute = institute;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public void setProfile_image(String profile_image) {
            this.profile_image = profile_image;
        }

        /**
         * The public no-arg constructor leaves the ints at 0, the strings at null and isSelected
         * at false, so entries can be built here and then filled through setters.
         */
        public ChildrenBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes user_id and institute_user_id first and institute_id and parent_institute_user_id
         * last, an order that differs from the field declarations. The Parcel constructor below
         * mirrors it exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.user_id);
            dest.writeInt(this.institute_user_id);
            dest.writeString(this.name);
            dest.writeString(this.institute);
            dest.writeString(this.profile_image);
            // The boolean is stored as a byte: true becomes 1 and false becomes 0, and the reader
            // treats any nonzero byte as true.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeInt(this.institute_id);
            dest.writeInt(this.parent_institute_user_id);
        }

        /**
         * Mirror of writeToParcel. Each read must match the write at the same position in type, so
         * swapping an int read and a string read corrupts the rest of the entry.
         */
        protected ChildrenBean(Parcel in) {
            this.user_id = in.readInt();
            this.institute_user_id = in.readInt();
            this.name = in.readString();
            this.institute = in.readString();
            this.profile_image = in.readString();
            this.isSelected = in.readByte() != 0;
            this.institute_id = in.readInt();
            this.parent_institute_user_id = in.readInt();
        }

        public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
            @Override
            public ChildrenBean createFromParcel(Parcel source) {
                return new ChildrenBean(source);
            }

            @Override
            public ChildrenBean[] newArray(int size) {
                return new ChildrenBean[size];
            }
        };
    }

    /**
     * Unlike ChildrenBean, this class has no no-arg constructor, so an instance is built only
     * through the Parcel constructor, which CREATOR calls.
     */
    public static class InstitutesBean implements Parcelable {

        private int institute_id;
        private String institute_name;
        /**
         * Held as an int that is 0 unless set, and nothing here interprets its value.
         */
        private int is_expired;

        protected InstitutesBean(Parcel in) {
            institute_id = in.readInt();
            institute_name = in.readString();
            is_expired = in.readInt();
        }

        public static final Creator<InstitutesBean> CREATOR = new Creator<InstitutesBean>() {
            @Override
            public InstitutesBean createFromParcel(Parcel in) {
                return new InstitutesBean(in);
            }

            @Override
            public InstitutesBean[] newArray(int size) {
                return new InstitutesBean[size];
            }
        };

        public int getInstitute_id() {
            return institute_id;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
        }

        public String getInstitute_name() {
            return institute_name;
        }

        public void setInstitute_name(String institute_name) {
            this.institute_name = institute_name;
        }

        public int getIs_expired() {
            return is_expired;
        }

        public void setIs_expired(int is_expired) {
            this.is_expired = is_expired;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three values in the order institute_id, institute_name, is_expired, and the
         * Parcel constructor above reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(institute_id);
            dest.writeString(institute_name);
            dest.writeInt(is_expired);
        }
    }

    /**
     * Returns 0 because none of the written values are file descriptors; the nested types return 0
     * for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract for the Parcel constructor: fifteen strings ending with
     * children_id, then status as an int, then msg and token, then the two typed lists, and
     * finally year_id and year_name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(institute_user_id);
        dest.writeString(role_id);
        dest.writeString(subrole_id);
        dest.writeString(role_name);
        dest.writeString(name);
        dest.writeString(user_pic);
        dest.writeString(profile_pic);
        dest.writeString(institute_id);
        dest.writeString(institute_name);
        dest.writeString(countrie_id);
        dest.writeString(country_name);
        dest.writeString(cityName);
        dest.writeString(institute_logo);
        dest.writeString(children_id);
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeString(token);
        // writeTypedList calls each element's writeToParcel, so changing a nested bean's format
        // changes this stream as well.
        dest.writeTypedList(institutes);
        dest.writeTypedList(children);
        dest.writeString(year_id);
        dest.writeString(year_name);
    }

    /**
     * Android calls createFromParcel to rebuild the object and newArray to size arrays of it;
     * newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<AuthenticationLoginDataModel> CREATOR = new Parcelable.Creator<AuthenticationLoginDataModel>() {
        @Override
        public AuthenticationLoginDataModel createFromParcel(Parcel in) {
            return new AuthenticationLoginDataModel(in);
        }

        @Override
        public AuthenticationLoginDataModel[] newArray(int size) {
            return new AuthenticationLoginDataModel[size];
        }
    };


}
