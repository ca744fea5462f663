package com.dordazo.classroom.Test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Previews a result image passed in as bytes or as its file and shares it together with text.
 */
public class ShareResultActivity extends ParentAppCompatActivity {

    private Bitmap mBitmap;

    /**
     * Writes a result picture's PNG bytes to the named file in the app's cache and puts its path
     * in the intent's "picture_path": as an extra the bytes would pass the binder's size limit.
     * When the file can't be written the user is told and false is returned.
     */
    public static boolean putPicture(Context context, Intent intent, ByteArrayOutputStream png, String name) {
        File picture = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            png.writeTo(out);
        } catch (IOException e) {
            Toast.makeText(context, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            return false;
        }
        intent.putExtra("picture_path", picture.getAbsolutePath());
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_result);
        final String sharingText=getIntent().getStringExtra("text");
        final byte[] byteArray = getIntent().getByteArrayExtra("picture");
        // The picture comes as bytes in "picture", or as the path of its file in "picture_path";
        // bytes that do not decode, or a file that can't be read, give a null bitmap.
        mBitmap = byteArray != null ? BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length)
                : BitmapFactory.decodeFile(getIntent().getStringExtra("picture_path"));
        ImageView ivScreenShot= (ImageView) findViewById(R.id.ivScreenShot);
        ivScreenShot.setImageBitmap(mBitmap);

        Button btnShare= (Button) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // The image is written to the shared media store to get a content Uri that
                    // other apps can read. A null path from a failed insert makes Uri.parse throw,
                    // which the catch below logs.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, "Title", null);
                    Uri screenshotUri = Uri.parse(path);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharingText);
                    // Lets the receiving app read the image Uri.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)));
                } catch (Exception e) {
                    Logger.e("Error on sharing",e+" ");
                    Toast.makeText(ShareResultActivity.this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
