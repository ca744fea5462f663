package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are added by the part whose screens read them.
 */
public class LessonPlannerSubjectModel {

    public static class DataBean {

        public static class LessonsBean {

            /**
             * Item type of SyllabusLessonExpendable, whose ExpandableGroup needs Parcelable items.
             * writeToParcel and the Parcel constructor must carry every field added here, in the
             * same order.
             */
            public static class TopicsBean implements Parcelable {

                public TopicsBean() {
                }

                protected TopicsBean(Parcel in) {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }

                public static final Creator<TopicsBean> CREATOR = new Creator<TopicsBean>() {
                    @Override
                    public TopicsBean createFromParcel(Parcel in) {
                        return new TopicsBean(in);
                    }

                    @Override
                    public TopicsBean[] newArray(int size) {
                        return new TopicsBean[size];
                    }
                };
            }
        }
    }
}
