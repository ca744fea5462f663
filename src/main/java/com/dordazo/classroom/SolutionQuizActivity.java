/*
 * Shows the solution for one quiz question, read as JSON from the launching intent, beside the
 * answer the user picked. onCreate fills WebViews through fillMathView and shows or hides views
 * depending on whether the pick matches the correct answer. Tapping an answer or explanation image
 * opens imageZoom, a dialog whose image sends touches to onTouch. onTouch shares the matrix,
 * savedMatrix, mode, start, mid and oldDist fields across events to drag and pinch-zoom that
 * image. The matrix is never reset, so each newly opened image starts from the last transform.
 */
package com.dordazo.classroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.RetriveFile;

import org.json.JSONException;
import org.json.JSONObject;

public class SolutionQuizActivity extends ParentAppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    WebView tvSolutionYourOption, tvSolutionCorrectOption, tvSolutionExplain, tvSolutionExplainAns, tvSolutionCorrectAns,
            tvSolutionYourAns;
    ImageView ivSolutionCorrectAns, ivSolutionYourAns, ivSolutionYourAnsRight, ivSolutionYourAnsWrong, ivSolutionExplanation, ivSolutionCorrectAnsRight;
    LinearLayout llSolutionCorrect;
    TextView tvSolutionOfficial;
    private static final String TAG = "Touch";
    /**
     * Holds the most recently created zoom dialog so the close button's listener in imageZoom can
     * dismiss it.
     */
    private AlertDialog alert;
    // These matrices will be used to move and zoom image
    Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts; each move rebuilds matrix from it, so
     * offsets and scales are measured from the gesture start rather than added up per event.
     */
    Matrix savedMatrix = new Matrix();

    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Set by ACTION_DOWN and ACTION_POINTER_DOWN and read by ACTION_MOVE to choose between
     * translating and scaling.
     */
    int mode = NONE;

    // Remember some things for zooming
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Finger spacing when the second finger went down; the divisor for the zoom scale.
     */
    float oldDist = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.solution_title);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            ab.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }

        tvSolutionYourOption = findViewById(R.id.tvSolutionYourOption);
        tvSolutionCorrectOption = findViewById(R.id.tvSolutionCorrectOption);
        tvSolutionExplain = findViewById(R.id.tvSolutionExplain);
        tvSolutionExplainAns = findViewById(R.id.tvSolutionExplainAns);
        tvSolutionCorrectAns = findViewById(R.id.tvSolutionCorrectAns);
        tvSolutionYourAns = findViewById(R.id.tvSolutionYourAns);

        ivSolutionCorrectAns = findViewById(R.id.ivSolutionCorrectAns);
        ivSolutionCorrectAns.setOnClickListener(this);

        ivSolutionYourAns = findViewById(R.id.ivSolutionYourAns);
        ivSolutionYourAns.setOnClickListener(this);

        ivSolutionYourAnsRight = findViewById(R.id.ivSolutionYourAnsRight);
        ivSolutionYourAnsWrong = findViewById(R.id.ivSolutionYourAnsWrong);
        llSolutionCorrect = findViewById(R.id.llSolutionCorrect);
        tvSolutionOfficial = findViewById(R.id.tvSolutionOfficial);

        ivSolutionExplanation = findViewById(R.id.ivSolutionExplanation);
        ivSolutionExplanation.setOnClickListener(this);

        try {
            // optString returns an empty string for a missing key, which is why the checks below
            // compare against "" rather than null.
            JSONObject quizResObj = new JSONObject(getIntent().getStringExtra("Data"));

            // Defaults to 0 when the extra is absent, and the result then goes through the same
            // lookups as any other number.
            int userAns = getIntent().getIntExtra("userAns", 0);


            int correctAnsNumber = CommonUtil.getNumber(quizResObj.optString("correct_ans"));

            // The string from CommonUtil.getChar(userAns) is shown as the user's option label and
            // also used as the JSON key for that option's text and, with "_img" appended, its
            // image file name.
            fillMathView(tvSolutionYourOption, CommonUtil.getChar(userAns), quizResObj.optInt("question_language"));
            if (!TextUtils.isEmpty(quizResObj.optString(CommonUtil.getChar(userAns)))) {
                tvSolutionYourAns.setVisibility(View.VISIBLE);
                fillMathView(tvSolutionYourAns, quizResObj.optString(CommonUtil.getChar(userAns)), quizResObj.optInt("question_language"));
            }
            if (!quizResObj.optString(CommonUtil.getChar(userAns) + "_img").equalsIgnoreCase("")) {
                // Images are read from the unzipped download folder under the saved test_id;
                // BitmapFactory.decodeFile returns null if the file can't be decoded, leaving the
                // view without an image.
                Bitmap bitmap = BitmapFactory.decodeFile(RetriveFile.downloadUnZipPath + SharedPreferenceUtil.getString("test_id", null) + "/" + quizResObj.optString(CommonUtil.getChar(userAns) + "_img"));
                ivSolutionYourAns.setImageBitmap(bitmap);
                ivSolutionYourAns.setVisibility(View.VISIBLE);
            }

            // Matching shows only the tick; otherwise the cross appears and the correct option's
            // label, text and image are filled in.
            if (userAns == correctAnsNumber) {
                ivSolutionYourAnsRight.setVisibility(View.VISIBLE);
            } else {
                ivSolutionYourAnsWrong.setVisibility(View.VISIBLE);
                llSolutionCorrect.setVisibility(View.VISIBLE);
                tvSolutionCorrectOption.setVisibility(View.VISIBLE);

                // The raw correct_ans string plus a period is shown as the label, while its parsed
                // number picks the keys for the correct option's text and image.
                fillMathView(tvSolutionCorrectOption, quizResObj.optString("correct_ans") + ".", quizResObj.optInt("question_language"));


                if (!quizResObj.optString(CommonUtil.getChar(correctAnsNumber)).equalsIgnoreCase("")) {
                    fillMathView(tvSolutionCorrectAns, quizResObj.optString(CommonUtil.getChar(correctAnsNumber)), quizResObj.optInt("question_language"));
                    tvSolutionCorrectAns.setVisibility(View.VISIBLE);
                }
                if (!quizResObj.optString(CommonUtil.getChar(correctAnsNumber) + "_img").equalsIgnoreCase("")) {
                    Bitmap bitmap = BitmapFactory.decodeFile(RetriveFile.downloadUnZipPath + SharedPreferenceUtil.getString("test_id", null) + "/" + quizResObj.optString(CommonUtil.getChar(correctAnsNumber) + "_img"));
                    ivSolutionCorrectAns.setImageBitmap(bitmap);
                    ivSolutionCorrectAns.setVisibility(View.VISIBLE);
                }
            }

            if (!quizResObj.optString("sol").equalsIgnoreCase("")) {
                fillMathView(tvSolutionExplainAns, quizResObj.optString("sol"), quizResObj.optInt("question_language"));
                tvSolutionExplain.setVisibility(View.VISIBLE);
                tvSolutionExplainAns.setVisibility(View.VISIBLE);
            }
            // An image-only solution still reveals the explanation heading; ivSolutionExplanation
            // gets no visibility change here, so whether it shows depends on the layout.
            if (!quizResObj.optString("sol_img").equalsIgnoreCase("")) {
                tvSolutionExplain.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapFactory.decodeFile(RetriveFile.downloadUnZipPath + SharedPreferenceUtil.getString("test_id", null) + "/" + quizResObj.optString("sol_img"));
                ivSolutionExplanation.setImageBitmap(bitmap);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // All three image views open the same zoom dialog, passing the drawable they currently
        // show.
        switch (v.getId()) {
            case R.id.ivSolutionExplanation:
                imageZoom(((ImageView) v).getDrawable());
                break;
            case R.id.ivSolutionCorrectAns:
                imageZoom(((ImageView) v).getDrawable());
                break;
            case R.id.ivSolutionYourAns:
                imageZoom(((ImageView) v).getDrawable());
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up/home closes this screen instead of navigating to a parent.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void imageZoom(Drawable drawable) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.main, null);
            alertDialog.setView(dialogView);

            ImageView imgv_cross = dialogView.findViewById(R.id.activity_cross);
            // The listener reads the alert field when tapped, after create() below has assigned
            // it.
            imgv_cross.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            ImageView imageView = dialogView.findViewById(R.id.activity_main_img_que);
            imageView.setImageDrawable(drawable);
            // Touches on the enlarged image go to this activity's onTouch, which shares one matrix
            // for every dialog opened.
            imageView.setOnTouchListener(this);


            alertDialog.setCancelable(true);

            alert = alertDialog.create();
            // A transparent window background leaves only the inflated layout visible around the
            // image.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // MATRIX scale type is needed for setImageMatrix below to take effect.
        view.setScaleType(ImageView.ScaleType.MATRIX);

        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers under about 5 pixels apart don't start a zoom, so a near-zero oldDist
                // can't produce a huge scale.
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; a finger left on the screen does nothing
                // until a new ACTION_DOWN.
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // only drag while the view has not moved too far to the left
                    if (view.getLeft() >= -392) {
                        matrix.postTranslate(event.getX() - start.x, event.getY()
                                - start.y); // create the transformation in the matrix of points
                    }
                } else if (mode == ZOOM) {
                    // pinch zooming
                    float newDist = spacing(event);
                    if (newDist > 5f) {
                        matrix.set(savedMatrix);
                        // Worked example: fingers 100 px apart at start and 150 px now give 1.5,
                        // scaling the saved matrix by 1.5 around the midpoint saved at pinch
                        // start.
                        float scale = newDist / oldDist; // setting the scaling of the
                        // matrix...if scale > 1 means
                        // zoom in...if scale < 1 means
                        // zoom out
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }
        // Perform the transformation
        view.setImageMatrix(matrix);
        // Returning true keeps the rest of the gesture's events coming to this listener.
        return true; // indicate event was handled
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // The distance is truncated to a whole number: fingers at (0,0) and (3,4.5) are about 5.4
        // apart and give 5, which fails the 5f threshold.
        return (int) (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        // Stores the average of the first two pointers into the supplied point, reusing it rather
        // than allocating.
        point.set(x / 2, y / 2);
    }

    public void fillMathView(WebView MathView, String yourHtml, int StrLang) {
        String mprintHtmlStr, FontFamily = "", FontFile = "", Header, Css1, Css2, Css4, Css3, Css5, inputHtml, Css6, Css7;

        if (!yourHtml.trim().equalsIgnoreCase("")) {
            Header = "<html><head>";
            // Codes 4 and 10 pick the same font; with no matching case the names stay empty, but
            // that style block is then skipped below.
            switch (StrLang) {

                case 1:
                    FontFamily = "GopikaTwo";
                    FontFile = "GopikaTwo.TTF";
                    break;
                case 2:
                    FontFamily = "Shruti";
                    FontFile = "Shruti.ttf";
                    break;
                case 3:
                    FontFamily = "EKLG-13B";
                    FontFile = "EKLG-13B.OTF";
                    break;
                case 4:
                    FontFamily = "kap_gujarati";
                    FontFile = "kap_gujarati.ttf";
                    break;
                case 5:
                    FontFamily = "ARPAN_H1";
                    FontFile = "ARPAN_H1.TTF";
                    break;
                case 6:
                    FontFamily = "ARPAN_2";
                    FontFile = "ARPAN_2.TTF";
                    break;
                case 7:
                    FontFamily = "EduTech-Normal";
                    FontFile = "EduTech-Normal.ttf";
                    break;
                case 8:
                    FontFamily = "TeraFont-Akash";
                    FontFile = "TeraFont-Akash.ttf";
                    break;
                case 9:
                    FontFamily = "TRILO1";
                    FontFile = "TRILO1.TTF";
                    break;
                case 10:
                    FontFamily = "kap_gujarati";
                    FontFile = "kap_gujarati.ttf";
                    break;
            }

            Css1 = "<style type=\"text/css\">";
            Css2 = "@font-face {";
            Css3 = "font-family: " + FontFamily + ";";
            Css4 = "src: url(\"file:///android_asset/" + FontFile + "\")}";
            Css5 = "body {font-family: " + FontFamily + ";font-size: medium;text-align: justify;}";
            Css7 = "</style>";
            Css6 = "</head><body>";

            if (StrLang >= 1 && StrLang <= 10) {
                inputHtml = Header + Css1 + Css2 + Css3 + Css4 + Css5 + Css7 + Css6 + yourHtml + "</body></html>";
            } else {
                inputHtml = Header + Css6 + yourHtml + "</body></html>";
            }
            mprintHtmlStr = inputHtml;
            // The asset base URL lets the font url and any relative paths in the HTML resolve
            // against the bundled assets.
            MathView.loadDataWithBaseURL("file:///android_asset/", mprintHtmlStr, "text/html", "utf-8", null);
        }
    }

}
