/*
 * Turns a PDF path into a scrolling column of page images, or into one text message when the file
 * is missing, unreadable or too large. create checks the file, opens it read-only through
 * PdfRenderer, renders each page into a bitmap as wide as the screen and stacks the pages with a
 * small gap; message builds the padded text used for every failure.
 */
package com.dordazo.pdfViewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Renders every page of a local PDF file, one under the other, in a scrolling view, for the
 * app's own viewers (PDFActivity and PDFViewFragment).
 */
class PdfPages {

    static View create(Context context, String filePath) {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(Color.LTGRAY);
        // The column wraps its height so the ScrollView can scroll over all of the stacked pages.
        scrollView.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // A 4 dp gap in pixels, for example 11 px at density 2.75; the cast truncates any
        // fraction.
        int gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        File file = filePath != null ? new File(filePath) : null;
        // A null path and a path to no file both stop here, before any renderer is opened.
        if (file == null || !file.exists()) {
            pages.addView(message(context, "File not found"));
            return scrollView;
        }
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page is closed before the next one opens, as PdfRenderer allows only one
                // open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Keeps the page's aspect ratio at screen width: a 612 x 792 page on a 1080 px
                    // screen gives 1080 * 792 / 612 = 1397 px; the product is taken as long so it
                    // can't overflow int, and both max calls keep zero sizes from dividing by zero
                    // or making an empty bitmap.
                    int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Pages render over what is already in the bitmap, so the white fill keeps
                    // transparent page areas from showing the gray background.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(context);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = gap;
                    pages.addView(imageView, params);
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // Pages rendered before the failure stay on screen, with the message added below them.
            pages.addView(message(context, "This PDF can't be opened"));
        } catch (OutOfMemoryError e) {
            // Running out of memory clears every page already added, so only the message is shown.
            pages.removeAllViews();
            pages.addView(message(context, "This PDF is too large to display"));
        }
        return scrollView;
    }

    private static TextView message(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
