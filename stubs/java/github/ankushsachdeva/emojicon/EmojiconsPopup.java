/*
 * Stand-in for github.ankushsachdeva.emojicon.EmojiconsPopup (the emojicon library, not served by
 * Maven Central): a popup in place of the soft keyboard with a grid of emojis and a backspace key.
 * It watches the root view to tell when the soft keyboard opens or closes and takes the keyboard's
 * height.
 */
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    /**
     * Only these 24 emojis appear here, in one grid under a backspace button; the emojicon
     * library's popup instead pages through several emoji categories with tabs and a page of
     * recent emojis.
     */
    private static final int[] EMOJIS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F609, 0x1F60A,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F60E, 0x1F622, 0x1F62D, 0x1F620, 0x1F631,
            0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F389, 0x1F4DA
    };

    private final View rootView;
    private final Context context;
    private int keyBoardHeight = 0;
    private boolean isOpened = false;
    private boolean pendingOpen = false;
    private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;
    private EmojiconGridView.OnEmojiconClickedListener onEmojiconClickedListener;
    private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        this.context = context;
        Emojicon[] emojicons = new Emojicon[EMOJIS.length];
        for (int i = 0; i < EMOJIS.length; i++) emojicons[i] = Emojicon.fromCodePoint(EMOJIS[i]);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFEEEEEE);
        Button backspace = new Button(context);
        backspace.setText("\u232B");
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEmojiconBackspaceClickedListener != null) onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
            }
        });
        content.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(new EmojiconGridView(context, emojicons, new EmojiconGridView.OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (onEmojiconClickedListener != null) onEmojiconClickedListener.onEmojiconClicked(emojicon);
            }
        }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) (250 * context.getResources().getDisplayMetrics().density));
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        this.onSoftKeyboardOpenCloseListener = listener;
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        this.onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        this.onEmojiconBackspaceClickedListener = listener;
    }

    public boolean isKeyBoardOpen() {
        return isOpened;
    }

    /** Shows the popup over the soft keyboard. */
    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /** Shows the popup as soon as the soft keyboard has opened, or at once when it already is. */
    public void showAtBottomPending() {
        if (isOpened) showAtBottom();
        else pendingOpen = true;
    }

    /** Follows the soft keyboard: its height becomes the popup's, and its opening and closing are reported. */
    public void setSizeForSoftKeyboard() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom - r.top);
                if (heightDifference > 100 * context.getResources().getDisplayMetrics().density) {
                    keyBoardHeight = heightDifference;
                    setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyBoardHeight);
                    if (!isOpened && onSoftKeyboardOpenCloseListener != null) onSoftKeyboardOpenCloseListener.onKeyboardOpen(keyBoardHeight);
                    isOpened = true;
                    if (pendingOpen) {
                        showAtBottom();
                        pendingOpen = false;
                    }
                } else if (isOpened) {
                    isOpened = false;
                    if (onSoftKeyboardOpenCloseListener != null) onSoftKeyboardOpenCloseListener.onKeyboardClose();
                }
            }
        });
    }

    private void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }
}
