// Stand-in for androidx.emoji's EmojiCompat (no registry here serves androidx.emoji): the members the
// push service calls. The bundled emoji font can't be loaded here, so it counts as loaded at once
// and process() hands the text back unchanged, as EmojiCompat does for text without emoji to replace.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

public class EmojiCompat {
    private static final EmojiCompat INSTANCE = new EmojiCompat();

    public static EmojiCompat get() {
        return INSTANCE;
    }

    /** Already initialised: like EmojiCompat, the callback runs on the main thread. */
    public void registerInitCallback(final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onInitialized);
    }

    public CharSequence process(CharSequence text) {
        return text;
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
