package com.dordazo.pdfViewer;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a secure PDF (extra "net.sf.andpdf.extra.PDFFILENAME", a local path) inside the app. The
 * window is marked secure, so the pages can't be captured by screenshots or in the recent-apps
 * view, and the file is never handed to another app.
 */
public class PDFActivity extends AppCompatActivity {

    public static final String EXTRA_PDFFILENAME = "net.sf.andpdf.extra.PDFFILENAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(PdfPages.create(this, getIntent().getStringExtra(EXTRA_PDFFILENAME)));
    }
}
