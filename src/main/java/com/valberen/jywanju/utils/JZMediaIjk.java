/*
 * Adapts android.media.MediaPlayer to the Jzvd player interface. prepare starts a dedicated
 * HandlerThread and creates and configures the player on it. start, pause, seek and volume calls
 * are queued onto that thread through runOnMedia. The player's callbacks are re-posted through
 * handler, created on prepare's calling thread, before they reach jzvd. mediaPlayer and
 * mMediaHandlerThread are swapped under the object's lock, so release can tear down the old player
 * on its own thread while a new prepare runs. Playback begins from onSurfaceTextureAvailable,
 * which stores the first texture in SAVED_SURFACE and calls prepare.
 */
package com.valberen.jywanju.utils;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * 视频播放内核（JzvdStd.setUp 传入）。
 * 没有 IJK 播放器可用，这里用系统 android.media.MediaPlayer 播放：播放器操作在 mMediaHandler 的线程上执行，
 * 回调在主线程（handler）通知 jzvd。
 */
public class JZMediaIjk extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Set only on the media thread inside prepare's task and cleared in release. It stays null
     * until that task has run, so queued operations check it first.
     */
    private MediaPlayer mediaPlayer;

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Any previous player and thread are released first, so each prepare starts from a fresh
        // thread and player.
        release();
        mMediaHandlerThread = new HandlerThread("JZMediaIjk");
        mMediaHandlerThread.start();
        // Remembers which thread this prepare created. The task below can then tell whether a
        // later release or prepare has already replaced it.
        final HandlerThread thread = mMediaHandlerThread;
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // handler is bound to the looper of the thread calling prepare. All callbacks to jzvd are
        // posted through it.
        handler = new Handler();
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaPlayer player = new MediaPlayer();
                    synchronized (JZMediaIjk.this) {
                        // If the thread changed before this task ran, the new player is released
                        // at once. This stops it from overwriting the player of a newer prepare.
                        if (mMediaHandlerThread != thread) {
                            player.release();
                            return;
                        }
                        mediaPlayer = player;
                    }
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setLooping(jzvd.jzDataSource.looping);
                    player.setScreenOnWhilePlaying(true);
                    player.setOnPreparedListener(JZMediaIjk.this);
                    player.setOnCompletionListener(JZMediaIjk.this);
                    player.setOnBufferingUpdateListener(JZMediaIjk.this);
                    player.setOnSeekCompleteListener(JZMediaIjk.this);
                    player.setOnErrorListener(JZMediaIjk.this);
                    player.setOnInfoListener(JZMediaIjk.this);
                    player.setOnVideoSizeChangedListener(JZMediaIjk.this);
                    // The current URL and the header map from jzvd's data source go to the player
                    // together, so the request headers apply to the stream.
                    player.setDataSource(jzvd.getContext(), Uri.parse(jzvd.jzDataSource.getCurrentUrl().toString()),
                            jzvd.jzDataSource.headerMap);
                    // A surface exists only once a texture has been saved. Without one, the player
                    // prepares without video output until setSurface is called.
                    if (SAVED_SURFACE != null) {
                        player.setSurface(new Surface(SAVED_SURFACE));
                    }
                    // Asynchronous prepare: onPrepared arrives later and is forwarded to jzvd.
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Setup failures are reported to jzvd as an unknown media error through the
                    // same path as player errors.
                    notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    @Override
    public void start() {
        // Queued behind prepare's task on the media thread. If release already cleared the
        // handler, the call is dropped.
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
    }

    @Override
    public void pause() {
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        // Reads the player directly from the calling thread. A player in a state where the query
        // is illegal reports false instead of throwing.
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(final long time) {
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer != null) {
                        // time is in milliseconds and is narrowed to int for MediaPlayer.seekTo.
                        mediaPlayer.seekTo((int) time);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void release() {
        final MediaPlayer player;
        final HandlerThread thread;
        // Fields are snapshotted and cleared under the lock. Later queued tasks then see null, and
        // prepare's task can detect the thread change.
        synchronized (this) {
            player = mediaPlayer;
            thread = mMediaHandlerThread;
            mediaPlayer = null;
            mMediaHandlerThread = null;
        }
        if (mMediaHandler != null && thread != null) {
            // Posted behind any work already queued for the old player, so that work runs before
            // the release. The thread quits only after the player is freed.
            mMediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.setSurface(null);
                        player.release();
                    }
                    thread.quit();
                }
            });
        }
        // Clearing the handler makes later runOnMedia calls no-ops until the next prepare.
        mMediaHandler = null;
    }

    @Override
    public long getCurrentPosition() {
        try {
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(leftVolume, rightVolume);
                }
            }
        });
    }

    @Override
    public void setSpeed(float speed) {
        // Speed is applied directly on the calling thread and only on API 23 and above. On older
        // devices the call has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mediaPlayer != null) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Applied directly on the calling thread. It is ignored until prepare's task has created
        // the player.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * The single route for queued player operations. Without a handler the runnable is dropped.
     */
    private void runOnMedia(Runnable runnable) {
        if (mMediaHandler != null) {
            mMediaHandler.post(runnable);
        }
    }

    /**
     * Skipped when handler is null, which is the case before the first prepare.
     */
    private void notifyError(final int what, final int extra) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    jzvd.onError(what, extra);
                }
            });
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Each listener below hops to handler's thread before calling jzvd, keeping jzvd calls off
        // the media thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onSeekComplete();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        notifyError(what, extra);
        // Returning true marks the error handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onInfo(what, extra);
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, final int width, final int height) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onVideoSizeChanged(width, height);
            }
        });
    }

    /**
     * 画面就绪：第一次保存 SurfaceTexture 并开始准备，之后复用同一个 SurfaceTexture
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only the first texture triggers prepare. A texture that arrives later is replaced by the
        // saved one, keeping the same surface attached across view changes.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, so SAVED_SURFACE stays
        // usable.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
