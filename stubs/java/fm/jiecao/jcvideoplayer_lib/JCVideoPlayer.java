// Stand-in for the JieCao video player library: the versions served today have another API
// (setUp(String, int, Object...), no ivStart), so this plays the given address in the platform's
// VideoView, with a start button and a title.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class JCVideoPlayer extends FrameLayout {
    private static final List<JCVideoPlayer> PLAYERS = new ArrayList<>();
    public ImageView ivStart;
    private final VideoView videoView;
    private final TextView title;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        ivStart = new ImageView(context);
        ivStart.setImageResource(android.R.drawable.ic_media_play);
        ivStart.setOnClickListener(v -> {
            videoView.start();
            ivStart.setVisibility(GONE);
        });
        addView(ivStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        PLAYERS.add(this);
    }

    public void setUp(String url, String thumb, String videoTitle) {
        videoView.setVideoURI(Uri.parse(url));
        title.setText(videoTitle);
    }

    public static void releaseAllVideos() {
        for (JCVideoPlayer player : PLAYERS) {
            player.videoView.stopPlayback();
        }
        PLAYERS.clear();
    }
}
