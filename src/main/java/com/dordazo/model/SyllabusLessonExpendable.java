/*
 * Groups a titled list of lesson topic beans into one collapsible group for the expandable
 * recycler view library, passing both straight to its superclass.
 */
package com.dordazo.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class SyllabusLessonExpendable extends ExpandableGroup<LessonPlannerSubjectModel.DataBean.LessonsBean.TopicsBean> {


    public SyllabusLessonExpendable(String title, List<LessonPlannerSubjectModel.DataBean.LessonsBean.TopicsBean> items) {
        super(title, items);
    }

}
