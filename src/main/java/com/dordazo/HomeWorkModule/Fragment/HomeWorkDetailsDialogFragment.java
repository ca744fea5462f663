/*
 * Shows the subject name and description of one homework entry in a dialog. The caller first
 * passes a list and an index to GetHomeWork. On first creation, onCreateView reads the entry at
 * that index from the static list. After recreation, it takes the values that onSaveInstanceState
 * stored in the Bundle instead.
 */
package com.dordazo.HomeWorkModule.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dordazo.R;
import com.dordazo.model.HomeWorkSubjectCardModel;

import java.util.List;

public class HomeWorkDetailsDialogFragment extends DialogFragment {

    private int position;
    String sStudentName, sHomeWorkName, sHomeWork;
    TextView txt_homeworkName;
    TextView txtHomeWork;


    /**
     * This list is static, so every instance shares it and the most recent GetHomeWork call
     * replaces it for all of them.
     */
    public static List<HomeWorkSubjectCardModel.DataBean> dataBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(
                R.layout.homework_list_detail_dialog_fragment, container, false);

        txt_homeworkName = rootview.findViewById(R.id.txt_homeworkName);
        txtHomeWork = rootview.findViewById(R.id.txt_homework);
        // The restore path never reads dataBeans, so a recreated dialog shows its saved text even
        // if the shared list has changed since.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            sHomeWorkName = savedInstanceState.getString("homeWorkName");
            sHomeWork = savedInstanceState.getString("homeWork");
        } else {
            // The fresh path needs a prior GetHomeWork call. If the list was never set this throws
            // NullPointerException, and an index outside the list throws
            // IndexOutOfBoundsException.
            sHomeWorkName = dataBeans.get(position).getSubject_name();
            sHomeWork = dataBeans.get(position).getDescription();
        }
        txt_homeworkName.setText(sHomeWorkName);
        txtHomeWork.setText(sHomeWork);

        return rootview;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
        outState.putString("homeWorkName", sHomeWorkName);
        outState.putString("homeWork", sHomeWork);
    }
    /**
     * Must run before the dialog creates its view, because onCreateView indexes dataBeans with the
     * position stored here.
     */
    public void GetHomeWork(List<HomeWorkSubjectCardModel.DataBean> HomeworkList, int positionOfSubject) {
        dataBeans = HomeworkList;
        position = positionOfSubject;

    }

}
