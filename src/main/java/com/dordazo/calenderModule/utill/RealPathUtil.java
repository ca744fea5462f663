/*
 * Resolves a content URI to a file-system path by querying the MediaStore DATA column and reading
 * the first row. One variant loads through CursorLoader and the other queries the ContentResolver
 * directly. The Boolean flag only chooses between the Images and the Video DATA constant.
 */
package com.dordazo.calenderModule.utill;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class RealPathUtil {
	public static String getRealPathFromURI_API11to18(Context context, Uri contentUri,Boolean DeletImage) {
		String[] proj = { MediaStore.Images.Media.DATA };
		String result = null;

		CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null, null, null);
		// loadInBackground runs the query synchronously on the calling thread; when it gives no
		// cursor, the method returns null.
		Cursor cursor = cursorLoader.loadInBackground();

		if (cursor != null) {
			int column_index;

			if(DeletImage) {
				column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			}else {
				column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			}
			cursor.moveToFirst();
			result = cursor.getString(column_index);
			cursor.close();
		}
		return result;
	}

	public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri, Boolean DeletImage) {
		String[] proj;
		 Cursor cursor;
		 int column_index;

		 if(DeletImage){
			 proj = new String[]{MediaStore.Images.Media.DATA};
			 cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			 column_index = cursor
					 .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		 }else {
			 proj = new String[]{MediaStore.Video.Media.DATA};
			 cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			 column_index = cursor
					 .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		 }
		// Reads only the first row, so the query must return a cursor that has at least one row.
		cursor.moveToFirst();
		String result = cursor.getString(column_index);
		cursor.close();
		return result;
	}
}
