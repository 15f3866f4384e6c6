/*
 * A lazily created singleton keeps a FIFO of resource ids and at most one MediaPlayer. play
 * enqueues an id, and each player's completion listener releases it and starts the next, so sounds
 * follow one another until the queue is empty.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayDeque;

/**
 * Plays raw sound resources one after another, so repeated alerts don't talk over each other.
 */
public class SoundPlayer {

    private static SoundPlayer instance;

    private final ArrayDeque<Integer> queue = new ArrayDeque<>();
    private Context context;
    private MediaPlayer player;

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public synchronized void play(Context context, int rawRes) {
        // Keeping the application context means the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
        queue.add(rawRes);
        // A non-null player means a sound is playing and its completion will reach this id;
        // playback only starts here when the player is idle.
        if (player == null) {
            playNext();
        }
    }

    private synchronized void playNext() {
        Integer next = queue.poll();
        if (next == null) {
            return;
        }
        player = MediaPlayer.create(context, next);
        // MediaPlayer.create returns null when a resource cannot be played; that id is dropped and
        // the next one is tried.
        if (player == null) {
            playNext();
            return;
        }
        player.setOnCompletionListener(mp -> {
            mp.release();
            // The completion listener runs outside play's lock, so it takes the same monitor
            // before clearing player and moving on.
            synchronized (SoundPlayer.this) {
                player = null;
                playNext();
            }
        });
        player.start();
    }
}
