package com.branoro.elifba;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the screen tests share: clips that play, and ways to read what a screen did. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void letClipsPlay() {
        // Robolectric's media player plays a clip only when it is told about its source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The name of the raw clip that the player was started with and has not released. */
    public static String playing(MediaPlayer player) {
        ShadowMediaPlayer.State state = shadowOf(player).getState();
        assertTrue(state.toString(), state == ShadowMediaPlayer.State.STARTED
                || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        return RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(shadowOf(player).getSourceResId());
    }

    public static boolean released(MediaPlayer player) {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
    }

    /** The name of the image resource that the view shows. */
    public static String shown(ImageView view) {
        return drawnFrom(view.getDrawable());
    }

    /** The name of the image resource that the drawable was made from. */
    public static String drawnFrom(Drawable drawable) {
        return RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }

    /** The activity class that the screen started last. */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
