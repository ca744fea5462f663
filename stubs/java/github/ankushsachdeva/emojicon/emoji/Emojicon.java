/*
 * Stand-in for github.ankushsachdeva.emojicon.emoji.Emojicon (the emojicon library, not served by
 * Maven Central): one emoji as the text that shows it.
 */
package github.ankushsachdeva.emojicon.emoji;

public class Emojicon {

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
