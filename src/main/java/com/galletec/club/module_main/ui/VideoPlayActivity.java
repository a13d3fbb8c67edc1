/*
 * Plays one video URL in DemoQSVideoView; it is opened at /main/video with path and title
 * injected. The player is built only when path is non-empty, and the same URL is offered under
 * four definition labels. Leaving the screen pauses playback. Staying stopped for 15 seconds saves
 * the position and releases the player. Returning cancels that release, resumes, and seeks back.
 * While the player floats in a system window, this pause and release handling is skipped.
 */
package com.galletec.club.module_main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_main.BR;
import com.galletec.club.module_main.R;
import com.galletec.club.module_main.databinding.ActivityVideoPlayBinding;
import com.galletec.club.module_main.viewmodel.VideoPlayModel;

import org.json.JSONException;
import org.song.videoplayer.DemoQSVideoView;
import org.song.videoplayer.PlayListener;
import org.song.videoplayer.QSVideo;
import org.song.videoplayer.Util;
import org.song.videoplayer.media.AndroidMedia;
import org.song.videoplayer.media.BaseMedia;

/**
 * 视频播放演示
 */
@Route(path = "/main/video")
public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding, VideoPlayModel> {
    /**
     * If this is null or empty, initData returns early: no player is created and the back control
     * gets no listener.
     */
    @Autowired
    String path;
    @Autowired
    String title;

    DemoQSVideoView demoVideoView;

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_play;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页面命名,命名成功之后才能用视图ID绑定元素事件
        GrowingIO.getInstance().setPageName(this, "视频播放页面");
        try {
            viewModel.track("pageview", viewModel.getComJSONObjec()
                    .put("pageType_var", "三级页面")
                    .put("pageName_var", "视频播放页面"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (path == null || TextUtils.isEmpty(path)) {
            return;
        }
        init();

        binding.signBaseLayLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    public void init() {
        demoVideoView = (DemoQSVideoView) findViewById(R.id.video_qs);
        demoVideoView.getCoverImageView().setImageResource(R.drawable.network_img_deafult);
        // The height is the width times 9/16 in integer pixels; for example, 1080 wide gives 607
        // tall.
        demoVideoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().widthPixels * 9 / 16));

        demoVideoView.enterFullMode = 3;
        //开启系统窗口手势
        demoVideoView.isWindowGesture = true;

        demoVideoView.setPlayListener(new PlayListener() {
            // Stores the last mode reported, so onEvent can check for mode 100.
            int mode;

            @Override// mode 模式  100 全屏
            public void onMode(int mode) {
                this.mode = mode;
            }

            @Override// 播放状态兼容多解码层，可自行拓展
            public void onStatus(int status) {
                if (status == 5)
                    demoVideoView.quitWindowFullscreen();
            }

            @Override
            public void onEvent(int what, Integer... extra) {
                // In mode 100, event 1001 switches the activity's own full-screen flags on KitKat
                // and later. An extra[0] of 0 clears them; any other value sets them.
                if (what == 1001 && mode == 100) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (extra[0] == 0) {
                            Util.CLEAR_FULL(VideoPlayActivity.this);
                        } else {
                            Util.SET_FULL(VideoPlayActivity.this);
                        }
                    }
                }
                // The float close button finishes the activity only while the player is in system
                // float mode.
                if (what == 1005 && extra[0] == R.id.help_float_close) {
                    if (demoVideoView.isSystemFloatMode()) {
                        finish();
                    }
                }
            }
        });
        play(path, AndroidMedia.class);
    }

    private void play(String url, Class<? extends BaseMedia> decodeMedia) {
        // Releasing first lets play run on a view that already holds a video.
        demoVideoView.release();
        demoVideoView.setDecodeMedia(decodeMedia);
        // All four entries share one URL and title and differ only in their labels.
        QSVideo video1 = QSVideo.Build(url).title(title).definition("标清").resolution("标清 720P").build();
        QSVideo video2 = QSVideo.Build(url).title(title).definition("高清").resolution("高清 1080P").build();
        QSVideo video3 = QSVideo.Build(url).title(title).definition("2K").resolution("超高清 2K").build();
        QSVideo video4 = QSVideo.Build(url).title(title).definition("4K").resolution("极致 4K").build();
        demoVideoView.setUp(video1, video2, video3, video4);
        demoVideoView.openCache();
        demoVideoView.play();
    }

    @Override
    public void onBackPressed() {
        // Back is offered to the player first. If the player consumes it while floating, the task
        // moves to the background instead of finishing.
        if (demoVideoView != null && demoVideoView.onBackPressed()) {
            if (demoVideoView.isSystemFloatMode()) {
                moveTaskToBack(true);
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Records whether the video was playing at the last onPause; onResume restarts playback only
     * in that case.
     */
    private boolean playFlag;
    private Handler handler = new Handler();
    /**
     * Position saved by the delayed release; 0 means nothing to restore.
     */
    private int position;
    /**
     * onStop posts this with a 15000 ms delay. It records the position unless the state is 5, then
     * releases the player.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (demoVideoView.getCurrentState() != 5) {
                position = demoVideoView.getPosition();
            }
            demoVideoView.release();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (playFlag)
            demoVideoView.play();
        // Coming back within 15 seconds cancels the pending release. Otherwise a saved position,
        // such as 42000, is sought to once and then reset to 0.
        handler.removeCallbacks(runnable);
        if (position > 0) {
            demoVideoView.seekTo(position);
            position = 0;
        }
    }

    @Override
    protected void initImmersionbar() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // While the player floats, it is neither paused here nor released by onStop.
        if (demoVideoView == null || demoVideoView.isSystemFloatMode())//系统窗口模式的时候不走
            return;
        playFlag = demoVideoView.isPlaying();
        demoVideoView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (demoVideoView == null || demoVideoView.isSystemFloatMode())//系统窗口模式的时候不走
            return;
        handler.postDelayed(runnable, 15000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves float mode before releasing, and removes the pending runnable so it cannot run
        // after destruction.
        if (demoVideoView != null) {
            if (demoVideoView.isSystemFloatMode())
                demoVideoView.quitWindowFloat();
            demoVideoView.release();
        }
        handler.removeCallbacks(runnable);
    }

}
