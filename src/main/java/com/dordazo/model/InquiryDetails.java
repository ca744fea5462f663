/*
 * Holds one inquiry's details, a status int, a message, a can_create value and a DataBean payload,
 * and lets the whole tree pass between Android components as a Parcelable. DataBean carries the
 * record's scalar fields plus two lists, one of InquiryDetailBean items and one of AllFieldsBean
 * items. Writing runs top-down: InquiryDetails.writeToParcel hands data to DataBean.writeToParcel,
 * which hands each list element to its own bean's writeToParcel. The Parcel constructors and
 * CREATOR objects rebuild the tree in the same order. Each write method has a matching read method
 * that must consume values in the identical sequence, because a Parcel stores no field names.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InquiryDetails implements Parcelable {

    private int status;
    private String msg;
    private DataBean data;
    private int can_create;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCan_create() {
        return can_create;
    }

    public void setCan_create(int can_create) {
        this.can_create = can_create;
    }

    /**
     * Returning 0 declares that no file descriptors are among the written values; the nested beans
     * return 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes int, String, Parcelable, int, and the Parcel constructor below reads that same
     * sequence; swapping two writes here without swapping the reads would hand each field the
     * other's bytes or misalign every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        // writeParcelable records DataBean's class name ahead of its content so the reading side
        // can find its CREATOR; a null data is written as a null marker and comes back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.can_create);
    }

    /**
     * Leaves every field at its default, 0 for ints and null for the String and the DataBean, for
     * code that fills the object through setters.
     */
    public InquiryDetails() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; callers outside the package and
     * its subclasses reach it only through CREATOR.
     */
    protected InquiryDetails(Parcel in) {
        this.status = in.readInt();
        this.msg = in.readString();
        // DataBean's class loader lets the platform resolve the class name that writeParcelable
        // stored and locate DataBean.CREATOR.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.can_create = in.readInt();
    }

    /**
     * The Parcelable contract requires this public static field; the platform looks it up by name
     * to rebuild instances, and newArray allocates a typed array of the requested size.
     */
    public static final Parcelable.Creator<InquiryDetails> CREATOR = new Parcelable.Creator<InquiryDetails>() {
        @Override
        public InquiryDetails createFromParcel(Parcel source) {
            return new InquiryDetails(source);
        }

        @Override
        public InquiryDetails[] newArray(int size) {
            return new InquiryDetails[size];
        }
    };

    /**
     * Payload of one inquiry record. Its Parcel layout does not follow the order the fields are
     * declared in; only the sequence in writeToParcel and the Parcel constructor counts, so id,
     * declared first, travels near the end.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String status_type;
        private int created_by;
        private String created_by_name;
        private String created_at;
        private int is_assigned;
        private String assigned_to;
        /**
         * Both lists are flattened with writeTypedList; a null list is written as a -1 length and
         * read back as null, while an empty list comes back as an empty ArrayList.
         */
        private List<InquiryDetailBean> inquiry_detail;
        private List<AllFieldsBean> all_fields;
        private String student_name;
        private String student_number;
        private String parent_name;
        private String parent_number;

        /**
         * Declared among the accessors, yet written second to last in the Parcel; where a field
         * sits in the source has no effect on serialization.
         */
        private String random_number;

        public String getRandom_number() {
            return random_number;
        }

        public void setRandom_number(String random_number) {
            this.random_number = random_number;
        }

        /**
         * Written last and read last, so it is the natural place after which to append a new value
         * in both methods.
         */
        private String from_flag;

        public String getStatus_type() {
            return status_type;
        }

        public void setStatus_type(String status_type) {
            this.status_type = status_type;
        }

        private int inquiry_type;

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public String getParent_number() {
            return parent_number;
        }

        public void setParent_number(String parent_number) {
            this.parent_number = parent_number;
        }

        public String getStudent_number() {
            return student_number;
        }

        public void setStudent_number(String student_number) {
            this.student_number = student_number;
        }

        public int getCreated_by() {
            return created_by;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }

        public String getFrom_flag() {
            return from_flag;
        }

        public void setFrom_flag(String from_flag) {
            this.from_flag = from_flag;
        }

        public String getCreated_by_name() {
            return created_by_name;
        }

        public void setCreated_by_name(String created_by_name) {
            this.created_by_name = created_by_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getIs_assigned() {
            return is_assigned;
        }

        public void setIs_assigned(int is_assigned) {
            this.is_assigned = is_assigned;
        }

        public String getAssigned_to() {
            return assigned_to;
        }

        public void setAssigned_to(String assigned_to) {
            this.assigned_to = assigned_to;
        }

        public List<InquiryDetailBean> getInquiry_detail() {
            return inquiry_detail;
        }

        public void setInquiry_detail(List<InquiryDetailBean> inquiry_detail) {
            this.inquiry_detail = inquiry_detail;
        }

        public List<AllFieldsBean> getAll_fields() {
            return all_fields;
        }

        public void setAll_fields(List<AllFieldsBean> all_fields) {
            this.all_fields = all_fields;
        }


        /**
         * Leaves ints at 0 and Strings and lists at null until setters fill them.
         */
        public DataBean() {
        }

        /**
         * The write sequence is String, int, String, String, int, String, list, list, four
         * Strings, int, int, two Strings. The Parcel constructor reads the same sequence, and both must change
         * together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status_type);
            dest.writeInt(this.created_by);
            dest.writeString(this.created_by_name);
            dest.writeString(this.created_at);
            dest.writeInt(this.is_assigned);
            dest.writeString(this.assigned_to);
            // Each element goes through its own writeToParcel, so the element layout is defined by
            // InquiryDetailBean and AllFieldsBean, not here.
            dest.writeTypedList(this.inquiry_detail);
            dest.writeTypedList(this.all_fields);
            dest.writeString(this.student_name);
            dest.writeString(this.student_number);
            dest.writeString(this.parent_name);
            dest.writeString(this.parent_number);
            dest.writeInt(this.inquiry_type);
            dest.writeInt(this.id);
            dest.writeString(this.random_number);
            dest.writeString(this.from_flag);
        }

        /**
         * Mirrors writeToParcel call for call; reading an int where a String was written would
         * shift every later field out of place.
         */
        protected DataBean(Parcel in) {
            this.status_type = in.readString();
            this.created_by = in.readInt();
            this.created_by_name = in.readString();
            this.created_at = in.readString();
            this.is_assigned = in.readInt();
            this.assigned_to = in.readString();
            // The CREATOR given here must belong to the element type written at the same position,
            // or elements would be built with the other bean's layout.
            this.inquiry_detail = in.createTypedArrayList(InquiryDetailBean.CREATOR);
            this.all_fields = in.createTypedArrayList(AllFieldsBean.CREATOR);
            this.student_name = in.readString();
            this.student_number = in.readString();
            this.parent_name = in.readString();
            this.parent_number = in.readString();
            this.inquiry_type = in.readInt();
            this.id = in.readInt();
            this.random_number = in.readString();
            this.from_flag = in.readString();
        }

        /**
         * Lets the platform, and InquiryDetails through readParcelable, rebuild a DataBean from
         * its Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One name, value and type triple, written as String, String, int; AllFieldsBean carries
         * the same three fields in the same Parcel layout.
         */
        public static class InquiryDetailBean implements Parcelable {

            private String field_name;
            private String field_value;
            private int field_type;

            public String getField_name() {
                return field_name;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public String getField_value() {
                return field_value;
            }

            public void setField_value(String field_value) {
                this.field_value = field_value;
            }

            public int getField_type() {
                return field_type;
            }

            public void setField_type(int field_type) {
                this.field_type = field_type;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.field_name);
                dest.writeString(this.field_value);
                dest.writeInt(this.field_type);
            }

            public InquiryDetailBean() {
            }

            /**
             * Reads name, value, type in the order writeToParcel wrote them.
             */
            protected InquiryDetailBean(Parcel in) {
                this.field_name = in.readString();
                this.field_value = in.readString();
                this.field_type = in.readInt();
            }

            public static final Parcelable.Creator<InquiryDetailBean> CREATOR = new Parcelable.Creator<InquiryDetailBean>() {
                @Override
                public InquiryDetailBean createFromParcel(Parcel source) {
                    return new InquiryDetailBean(source);
                }

                @Override
                public InquiryDetailBean[] newArray(int size) {
                    return new InquiryDetailBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Declares field_type before field_value, but writes and reads the value before the type,
         * so its Parcel sequence matches InquiryDetailBean's.
         */
        public static class AllFieldsBean implements Parcelable {

            private String field_name;
            private int field_type;

            private String field_value;



            public String getField_name() {
                return field_name;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public int getField_type() {
                return field_type;
            }

            public void setField_type(int field_type) {
                this.field_type = field_type;
            }

            public String getField_value() {
                return field_value;
            }

            public void setField_value(String field_value) {
                this.field_value = field_value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.field_name);
                dest.writeString(this.field_value);
                dest.writeInt(this.field_type);
            }

            public AllFieldsBean() {
            }

            /**
             * Same read order as writeToParcel above: name, value, then the int type.
             */
            protected AllFieldsBean(Parcel in) {
                this.field_name = in.readString();
                this.field_value = in.readString();
                this.field_type = in.readInt();
            }

            /**
             * DataBean's Parcel constructor passes this to createTypedArrayList to rebuild the
             * all_fields list.
             */
            public static final Parcelable.Creator<AllFieldsBean> CREATOR = new Parcelable.Creator<AllFieldsBean>() {
                @Override
                public AllFieldsBean createFromParcel(Parcel source) {
                    return new AllFieldsBean(source);
                }

                @Override
                public AllFieldsBean[] newArray(int size) {
                    return new AllFieldsBean[size];
                }
            };
        }
    }
}
