/*
 * Shows one row per section of a test in a BaseAdapter list, with the section's name, marks per
 * question and sectional cutoff. getView inflates element_test_list_dialog only when no recycled
 * view is offered. It then caches the three TextViews in a holder kept as the view's tag, and on
 * reuse reads them back from the tag before setting the texts.
 */
package com.dordazo.testAndPaperModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.model.QuizListNewDataFile;

import java.util.ArrayList;

/**
 * A class to display the Section wise summary class.
 */
public class TestSectionSummryAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private ArrayList<QuizListNewDataFile.Section> sectionArray;
    private Context context;

    /**
     * @param context   activity context
     * @param sections section wise summary
     */
    public TestSectionSummryAdapter(Context context, ArrayList<QuizListNewDataFile.Section> sections) {
        this.context = context;
        this.sectionArray = sections;
    }

    @Override
    public int getCount() {
        return sectionArray == null ? 0 : sectionArray.size();
    }

    @Override
    public Object getItem(int position) {
        return sectionArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionSummryViewHolder sectionSummryViewHolder;
        // A recycled view already carries its holder in the tag, which avoids findViewById on
        // every row.
        if (convertView==null){
            // attachToRoot is false because the list adds the returned view itself.
            convertView=LayoutInflater.from(context).inflate(R.layout.element_test_list_dialog,parent,false);
            sectionSummryViewHolder=new SectionSummryViewHolder();
            sectionSummryViewHolder.tvSectionName =(TextView)convertView.findViewById(R.id.txtSectionOfTest_);
            sectionSummryViewHolder.tvSectionMarkPerQuestion=(TextView)convertView.findViewById(R.id.txtMarkPerQuestion_);
            sectionSummryViewHolder.tvCutoff=(TextView)convertView.findViewById(R.id.txtCutOffOfTest_);
            convertView.setTag(sectionSummryViewHolder);
        }else{
            sectionSummryViewHolder=(SectionSummryViewHolder)convertView.getTag();
        }
        // All three texts are set on every call, so a reused row shows no text left over from the
        // section it showed before.
        sectionSummryViewHolder.tvSectionName.setText(sectionArray.get(position).getName());
        sectionSummryViewHolder.tvSectionMarkPerQuestion.setText(sectionArray.get(position).getMarks_per_question());
        sectionSummryViewHolder.tvCutoff.setText(sectionArray.get(position).getSectional_cut());
        return convertView;
    }


    /**
     * Plain cache of one row's TextViews, stored in that row's tag.
     */
    private class SectionSummryViewHolder {
        private TextView tvSectionName;
        private TextView tvSectionMarkPerQuestion;
        private TextView tvCutoff;

    }
}
