/*
 * Rates a password at one of three levels, each carrying a display label, a color int and a
 * numeric rank. calculate awards one point each for the first symbol, the first digit, and the
 * moment both an uppercase and a lowercase letter have been seen. It then adds a point for length
 * over 15, zeroes the score below 6, and maps 0 to WEAK, 1 to STRONG, and 2 or more to
 * VERY_STRONG.
 */
package com.dordazo.Utils;

import android.graphics.Color;

public enum PasswordStrength {
    WEAK("WEAK", Color.parseColor("#c0392b"), 0),
    STRONG("STRONG", Color.parseColor("#f1c40f"), 2),
    VERY_STRONG("VERY STRONG", Color.parseColor("#26A69A"), 3);

    /**
     * Lengths from 6 to 15 inclusive leave the score as counted; 16 or more adds a point, and 5 or
     * fewer forces WEAK.
     */
    private static int MIN_LENGTH = 6;
    private static int MAX_LENGTH = 15;
    public String msg;
    public int color;
    public int passwordStrength;

    PasswordStrength(String msg, int color, int passwordStrength) {
        this.msg = msg;
        this.color = color;
        this.passwordStrength = passwordStrength;
    }

    /**
     * A null password throws NullPointerException at the first length() call. For example,
     * "Abc12!" scores 1 at "b" (upper and lower both seen), 2 at "1" and 3 at "!", giving
     * VERY_STRONG. "abc123" earns only the digit point, giving STRONG, and "Ab1!" earns three
     * points but has only 4 characters, giving WEAK.
     */
    public static PasswordStrength calculate(String password) {
        int score = 0;
        boolean upper = false;
        boolean lower = false;
        boolean digit = false;
        boolean specialChar = false;

        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Once a symbol is counted, later symbols fall through to the letter checks but count
            // as neither uppercase nor lowercase.
            if (!specialChar && !Character.isLetterOrDigit(c)) {
                score++;
                specialChar = true;
            } else {
                if (!digit && Character.isDigit(c)) {
                    score++;
                    digit = true;
                } else {
                    // The mixed-case point is awarded exactly once: the iteration that first makes
                    // both flags true scores it, and afterwards this branch is skipped. Digits
                    // after the first also land here and set neither flag.
                    if (!upper || !lower) {
                        if (Character.isUpperCase(c)) {
                            upper = true;
                        } else if (Character.isLowerCase(c)) {
                            lower = true;
                        }

                        if (upper && lower) {
                            score++;
                        }
                    }
                }
            }
        }

        int length = password.length();
        if (length > MAX_LENGTH) {
            ++score;
        } else if (length < MIN_LENGTH) {
            // Too short passwords are always weak
            score = 0;
        }

        // Three character points plus the length bonus can reach 4, so every score of 2 or more
        // maps to VERY_STRONG.
        switch (score) {
            case 0:
                return WEAK;
            case 1:
                return STRONG;
            case 2:
                return VERY_STRONG;
            default:
                return VERY_STRONG;
        }
    }
}
