package com.dordazo.pdfViewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Shows the pages of a local PDF (argument "filePath") inside a screen, as for a paper test. For
 * the purpose "quiz" the window is marked secure while the fragment is shown, so the paper can't
 * be captured.
 */
public class PDFViewFragment extends Fragment {

    /** Whether this fragment set the secure flag, which a quiz screen may already have set itself. */
    private boolean addedSecure;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String filePath = arguments != null ? arguments.getString("filePath") : null;
        return PdfPages.create(inflater.getContext(), filePath);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isQuiz() && getActivity() != null && (getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            addedSecure = true;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onDestroyView() {
        if (addedSecure && getActivity() != null) {
            addedSecure = false;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onDestroyView();
    }

    private boolean isQuiz() {
        return getArguments() != null && "quiz".equals(getArguments().getString("purpose"));
    }
}
