/*
 * Keeps one table from cheat-sheet codes to emoji strings and rewrites text with it in either
 * direction. Each entry is applied as a plain substring replacement. Both methods return null for
 * null and walk the table in insertion order.
 */
package com.dordazo.discussionModule;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Converts emojis between the text the server stores and what the screens show. Before sending,
 * replaceUnicodeEmojis turns each known emoji into its cheat-sheet code (for example ":smile:");
 * after receiving, replaceCheatSheetEmojis turns the codes back into emojis.
 */
public class EmojiMapUtil {

    /**
     * A LinkedHashMap keeps insertion order, so both methods apply the entries in the order the
     * static block lists them.
     */
    private static final Map<String, String> CHEAT_SHEET_TO_UNICODE = new LinkedHashMap<>();

    static {
        put(":grinning:", 0x1F600);
        put(":grin:", 0x1F601);
        put(":joy:", 0x1F602);
        put(":smiley:", 0x1F603);
        put(":smile:", 0x1F604);
        put(":sweat_smile:", 0x1F605);
        put(":wink:", 0x1F609);
        put(":blush:", 0x1F60A);
        put(":heart_eyes:", 0x1F60D);
        put(":kissing_heart:", 0x1F618);
        put(":stuck_out_tongue_winking_eye:", 0x1F61C);
        put(":sunglasses:", 0x1F60E);
        put(":cry:", 0x1F622);
        put(":sob:", 0x1F62D);
        put(":angry:", 0x1F620);
        put(":scream:", 0x1F631);
        put(":thumbsup:", 0x1F44D);
        put(":thumbsdown:", 0x1F44E);
        put(":clap:", 0x1F44F);
        put(":pray:", 0x1F64F);
        put(":muscle:", 0x1F4AA);
        put(":heart:", 0x2764);
        put(":tada:", 0x1F389);
        put(":books:", 0x1F4DA);
    }

    private static void put(String code, int codePoint) {
        // Character.toChars gives two UTF-16 chars for code points above 0xFFFF, so 0x1F604
        // becomes a surrogate pair, and one char for 0x2764; replace then matches the whole emoji
        // either way.
        CHEAT_SHEET_TO_UNICODE.put(code, new String(Character.toChars(codePoint)));
    }

    public static String replaceUnicodeEmojis(String text) {
        if (text == null) return null;
        String result = text;
        for (Map.Entry<String, String> entry : CHEAT_SHEET_TO_UNICODE.entrySet()) {
            // Replaces every occurrence of each emoji; an emoji that is not in the table stays
            // unchanged.
            result = result.replace(entry.getValue(), entry.getKey());
        }
        return result;
    }

    public static String replaceCheatSheetEmojis(String text) {
        if (text == null) return null;
        String result = text;
        for (Map.Entry<String, String> entry : CHEAT_SHEET_TO_UNICODE.entrySet()) {
            // A code the user typed as text, such as :smile:, is also converted, so it shows as an
            // emoji after the round trip.
            result = result.replace(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
