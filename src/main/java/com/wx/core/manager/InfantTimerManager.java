/*
 * A singleton keeps the countdown state. start resets it and schedules tick on the main handler
 * one second later, and each tick re-posts itself until the time is used up. The activity's
 * lifecycle drives pause and resume, which cancel and re-post the tick without touching running.
 * stop and timeOver clear running. All state is read and written on the main thread only.
 */
package com.wx.core.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.callback.PExitListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.PAlertManager;

/**
 * Anti-addiction countdown of a minor's play time, counted while the game is in front (pause and
 * resume follow the activity). After ntime seconds of play it shows nmsg; when the ltime seconds
 * are used up it reports the time left (0) to the anti-addiction server, shows msg and, on OK,
 * ends the game: through the exit listener when the game set one, else as PSDKHelper.startTimer
 * does for no time left.
 */
public class InfantTimerManager {
    public static InfantTimerManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counted down once per tick and reset only by start, so time spent paused is not deducted.
     */
    public int leftSeconds;
    public int playedSeconds;
    public int noticeSeconds;
    public String noticeMsg;
    public String overMsg;
    /**
     * True from start until stop or timeOver. pause leaves it true, so resume knows to restart the
     * ticks.
     */
    public boolean running;

    public static InfantTimerManager getInstance() {
        if (instance == null) {
            synchronized (InfantTimerManager.class) {
                if (instance == null) {
                    instance = new InfantTimerManager();
                }
            }
        }
        return instance;
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            playedSeconds++;
            leftSeconds--;
            // An equality test, so the notice shows once, exactly at ntime. Because playedSeconds
            // is already 1 on the first tick, ntime of 0 or less never shows it. For example,
            // start(3600, 3300, ...) shows nmsg at tick 3300 and ends at tick 3600.
            if (playedSeconds == noticeSeconds && !TextUtils.isEmpty(noticeMsg)) {
                PSDKHelper.getInstance().showMessage(noticeMsg);
            }
            // The <= test also ends the countdown when ltime is 0 or negative; the first tick, one
            // second after start, then calls timeOver.
            if (leftSeconds <= 0) {
                timeOver();
            } else {
                // Each tick schedules the next one, so a single removeCallbacks in pause or stop
                // ends the chain.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void start(int ltime, int ntime, String nmsg, String msg) {
        // Removes any pending tick from an earlier countdown, so two chains never run and
        // decrement twice per second.
        stop();
        leftSeconds = ltime;
        playedSeconds = 0;
        noticeSeconds = ntime;
        noticeMsg = nmsg;
        overMsg = msg;
        running = true;
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        // Leaves running true. The partly elapsed second is discarded, because resume waits a full
        // second before the next tick.
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (running) {
            // Removing first means a second resume call does not queue a second tick.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public final void timeOver() {
        running = false;
        UserInfo user = PSDKHelper.getCurrentUser();
        if (user != null) {
            // Reports zero seconds left for the current user. The reply is not acted on, and the
            // game is ended either way.
            ApiService.reportInfantLoginTime(user.getUid(), "0", new PCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {
                }
            });
        }
        final Activity activity = PSDKHelper.peekActivity();
        // Without an activity no dialog appears and the game is not ended. running is already
        // false, so resume will not restart the count.
        if (activity == null) {
            return;
        }
        PAlertManager.showMessageOK(activity, overMsg, new PAlertManager.onClickListener() {
            @Override
            public void onClick() {
                PExitListener exitListener = PSDKHelper.getInstance().getExitListener();
                if (exitListener != null) {
                    exitListener.onExitSuccess(overMsg);
                } else {
                    // With no exit listener, the game's activity is finished and then the process
                    // is killed.
                    activity.finish();
                    Process.killProcess(Process.myPid());
                }
            }
        });
    }
}
