package com.dordazo.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.dordazo.R;
import com.dordazo.classroom.utill.CommonUtil;

/**
 * Checks made before the material store's requests.
 */
public class Validations {

    /**
     * True when a network is connected; otherwise false, after telling the user when showMessage
     * is set.
     */
    public static boolean isInternetAvailable(Context context, boolean showMessage) {
        boolean available = CommonUtil.isInternetAvailabel(context);
        if (!available && showMessage) {
            Toast.makeText(context, context.getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
