/*
 * Shows one student's exam result in a full-screen dialog. The header holds the name, GR and roll
 * numbers, total and obtained marks, percentage, rank, classrooms, exam name and description, and
 * a circular profile picture. Below it is one inflated row per subject with a pass or fail badge.
 * The constructor stores the two data beans; onCreate sets the layout and calls initialization,
 * which finds the views, wires the clicks and then calls setData to fill everything. Tapping the
 * name or the underlined profile link opens the student's profile, and CircleTransform crops the
 * picture for Picasso.
 */
package com.dordazo.examSchedulerRevised.activityDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.ExamResultAdmin;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class ExamResultDetailsStudentActivityDialog extends AppCompatDialog implements View.OnClickListener {
    private static final String TAG = ExamResultDetailsStudentActivityDialog.class.getSimpleName();
    private Context mContext;
    private Activity mActivity;

    private LinearLayout linearStudentMarksParent;
    private TextView txtObtainedMarks, txtTotalMarks, txtPercentage, txtRankNumber, txtClassRooms;
    private TextView txtExamDetailsStudentName, txtExamName,txtExamDescription;
    private TextView txtViewProfile, txtGrNumber, txtRollNo;
    private ImageView imgUserProfilePicture;

    private ExamResultAdmin.DataBean.MarksDataBean.StudentsBean mStudentBean;
    private ExamResultAdmin.DataBean.ExamDetailsBean mExamDetailsBean;

    public ExamResultDetailsStudentActivityDialog(@NonNull Context context, ExamResultAdmin.DataBean.MarksDataBean.StudentsBean studentBean,ExamResultAdmin.DataBean.ExamDetailsBean examDetailsBean) {
        super(context);
        mContext = context;
        // The cast throws ClassCastException unless the dialog is built from an Activity context;
        // the Activity is later passed to Picasso.
        mActivity = (Activity) context;
        mStudentBean = studentBean;
        mExamDetailsBean = examDetailsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting no title has to happen before setContentView, because window features cannot
        // be changed once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog_exam_result_details);
        // Done after setContentView so the dialog window is stretched to fill the screen in both
        // directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initialization();
    }

    private void initialization() {
        txtExamDetailsStudentName = findViewById(R.id.txtExamDetailsStudentName);
        txtGrNumber = findViewById(R.id.txtGrNumber);
        txtExamName = findViewById(R.id.txtExamName);
        txtExamDescription = findViewById(R.id.txtExamDescription);
        txtClassRooms = findViewById(R.id.txtClassRooms);
        txtTotalMarks = findViewById(R.id.txtTotalMarks);
        txtObtainedMarks = findViewById(R.id.txtObtainedMarks);
        txtPercentage = findViewById(R.id.txtPercentage);
        txtRankNumber = findViewById(R.id.txtRankNumber);
        txtViewProfile = findViewById(R.id.txtViewProfile);
        txtRollNo = findViewById(R.id.txtRollNo);
        // OR-ing in the underline flag keeps the existing paint flags, so the text is underlined
        // without losing other styling.
        txtViewProfile.setPaintFlags(txtViewProfile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        imgUserProfilePicture = findViewById(R.id.imgStudentProfilePicture);

        // Both views share onClick, which ignores which one was tapped and always opens the same
        // profile.
        txtExamDetailsStudentName.setOnClickListener(this);
        txtViewProfile.setOnClickListener(this);

        linearStudentMarksParent = findViewById(R.id.linearStudentMarksParent);

        setData();
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        txtExamDetailsStudentName.setText(mStudentBean.getName());
        // The GR number follows the label string with no separator, while the roll number below
        // gets an explicit space.
        txtGrNumber.setText(mContext.getResources().getString(R.string.gr_no_) + mStudentBean.getGr_no());

        txtTotalMarks.setText(mStudentBean.getTotal_marks());
        txtObtainedMarks.setText(mStudentBean.getObtained_marks());
        // The percentage is shown as given with a sign appended, e.g. "78.5" becomes "78.5%".
        txtPercentage.setText(mStudentBean.getPercentage() + "%");
        txtRankNumber.setText(mStudentBean.getRank());
        txtRollNo.setText(mContext.getResources().getString(R.string.roll_no) + " " + mStudentBean.getRoll_no());

        txtExamName.setText(mExamDetailsBean.getName());
        txtExamDescription.setText(mExamDetailsBean.getDescription());
        // Classrooms are joined with a bare comma, e.g. ["10A", "10B"] becomes "10A,10B".
        txtClassRooms.setText(TextUtils.join(",", mStudentBean.getClassroom()));

        // Picasso loads the picture asynchronously and applies CircleTransform before putting it
        // in the ImageView.
        Picasso.with(mActivity).load(mStudentBean.getProfile_pic()).transform(new CircleTransform()).into(imgUserProfilePicture);

        // Rows are appended to the container, so each call adds one new row per subject; setData
        // runs once, from initialization.
        for (int i = 0; i < mStudentBean.getSubjects().size(); i++) {
            ExamResultAdmin.DataBean.MarksDataBean.StudentsBean.SubjectsBeanX subjectBean = mStudentBean.getSubjects().get(i);
            // Inflated with no parent, so layout params are set by hand before the row is added.
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.single_exm_result_subjectwise_mark, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Top margin of 5 raw pixels (not dp) separates consecutive subject rows.
            layoutParams.setMargins(0, 5, 0, 0);
            convertView.setLayoutParams(layoutParams);

            TextView txtSubjectName = convertView.findViewById(R.id.txtSubjectName);
            TextView txtTypes = convertView.findViewById(R.id.txtTypes);
            TextView txtTotalMarks = convertView.findViewById(R.id.txtTotalMarks);
            TextView txtObtainedMarks = convertView.findViewById(R.id.txtObtainedMarks);
            TextView txtPassingMarks = convertView.findViewById(R.id.txtPassingMarks);

            txtSubjectName.setText(subjectBean.getName());
            txtTotalMarks.setText(subjectBean.getTotal_marks());
            txtObtainedMarks.setText(subjectBean.getObtained_marks());
            txtPassingMarks.setText(subjectBean.getPassing_marks());

            // The "absent" and "na" markers are checked case-insensitively before any numeric
            // parse, because they are not numbers.
            if (subjectBean.getObtained_marks().equalsIgnoreCase("absent") || subjectBean.getObtained_marks().equalsIgnoreCase("na")) {
                // Absent counts as a fail: the badge shows the fail text in white on red.
                if (subjectBean.getObtained_marks().equalsIgnoreCase("absent")) {
                    txtTypes.setText(mContext.getString(R.string.fail));
                    txtTypes.setTextColor(mContext.getResources().getColor(R.color.white));
                    GradientDrawable gd = (GradientDrawable) txtTypes.getBackground();
                    gd.setColor(ContextCompat.getColor(mContext, R.color.red1));
                } else {
                    // For "na" the badge is hidden; its background is still tinted red, but that
                    // has no visible effect.
                    txtTypes.setVisibility(View.GONE);
                    GradientDrawable gd = (GradientDrawable) txtTypes.getBackground();
                    gd.setColor(ContextCompat.getColor(mContext, R.color.red1));
                }
            } else {
                // Marks are compared as doubles: obtained 32 against passing 35 is a fail, and 35
                // against 35 is a pass because equal is not below. Any obtained or passing value
                // that is not a number, apart from the two markers above, makes parseDouble throw
                // NumberFormatException.
                if (Double.parseDouble(subjectBean.getObtained_marks()) < Double.parseDouble(subjectBean.getPassing_marks())) {
                    txtTypes.setText(mContext.getString(R.string.fail));
                    GradientDrawable gd = (GradientDrawable) txtTypes.getBackground();
                    gd.setColor(ContextCompat.getColor(mContext, R.color.red1));
                } else {
                    txtTypes.setText(mContext.getString(R.string.pass));
                    GradientDrawable gd = (GradientDrawable) txtTypes.getBackground();
                    gd.setColor(ContextCompat.getColor(mContext, R.color.green_dark));
                }
            }
            linearStudentMarksParent.addView(convertView);
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the stored student's user id and name, whichever of the two views was clicked.
        CommonUtils.openStudentProfileWithRights(mStudentBean.getUser_id(),mStudentBean.getName());
    }

    /**
     * Crops the image to its centered square and paints it as a filled circle; Picasso calls
     * transform on the loaded bitmap.
     */
    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // Takes the shorter side and centers the crop, e.g. 200x300 gives size 200, x 0 and y
            // 50.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap can return the source itself when the crop covers the whole image, so
            // the source is recycled only when a new bitmap was made.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // A circle of radius size/2 centered in the square touches all four edges; the corners
            // outside it are left undrawn.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            // The square copy can be recycled because the shader's pixels have already been drawn
            // onto the new bitmap.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso uses this key to tell transformed results apart in its cache, so it has to
            // stay stable and distinct from other transformations.
            return "circle";
        }
    }
}
