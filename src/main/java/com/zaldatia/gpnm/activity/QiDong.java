/*
 * Splash screen that decides, from a stored "FIRST" flag, between a one-time banner of five images
 * and a plain image, then opens MainActivity. The banner path waits 10 seconds on a background
 * thread unless the button is pressed first; the plain path waits 2 seconds. Both timers end in
 * jumpToMain, which checks the paused flag kept by onPause and onResume, so a jump that fires
 * while the screen is hidden is held in jumpDue and replayed on the next resume.
 */
package com.zaldatia.gpnm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.zaldatia.gpnm.R;
import com.zaldatia.gpnm.entity.BannerImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class QiDong extends AppCompatActivity {
    private ImageView showImage;

    private static String prefsName;

    private List<Integer> imageIds;
    private Banner banner;
    private Button clickButton;
    private boolean paused = false;
    /**
     * Set by jumpToMain when a timer fires while paused; onResume reads it to perform the held
     * jump.
     */
    private boolean jumpDue = false;
    private Intent mainIntent;
    /**
     * Cleared by the button so the 10-second banner timer does not start MainActivity a second
     * time after the user has already left.
     */
    private boolean autoJump = true;

    /**
     * Opens MainActivity now, or, while the splash is paused, marks the jump due for onResume.
     */
    private void jumpToMain() {
        jumpDue = paused;
        if (!jumpDue) {
            startActivity(mainIntent);
            finish();
        }
    }

    /**
     * Waits 2000 ms on a new thread, then jumps; an interrupt only cuts the wait short, because
     * jumpToMain runs after the catch.
     */
    private void startDelayedJump() {
        new Thread() {
            public void run() {
                super.run();
                // The jump is skipped if the activity had already paused before this thread ran.
                if (!paused) {
                    try {
                        sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    jumpToMain();
                }
            }
        }.start();
    }

    /**
     * The list holds drawable resource ids, which BannerImageLoader casts to Integer, so only ids
     * may be added here.
     */
    private void showBanner() {
        imageIds = new ArrayList<Integer>();
        imageIds.add(R.drawable.ic_launcher);
        imageIds.add(R.drawable.ic_launcher5);
        imageIds.add(R.drawable.ic_launcher2);
        imageIds.add(R.drawable.ic_launcher3);
        imageIds.add(R.drawable.ic_launcher4);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(imageIds);
        banner.isAutoPlay(false);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(7);
        banner.start();
        // Unlike startDelayedJump, an interrupt here skips the jump, since jumpToMain sits inside
        // the try.
        new Thread() {
            public void run() {
                super.run();
                if (!paused) {
                    try {
                        sleep(10000);
                        if (autoJump) {
                            jumpToMain();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qi_dong);
        showImage = findViewById(R.id.iv_show);
        banner = findViewById(R.id.banner);
        clickButton = findViewById(R.id.bt_click);
        // Drawable alpha runs from 0 to 255, so 50 leaves the button background about 20% opaque.
        clickButton.getBackground().setAlpha(50);
        mainIntent = new Intent(this, MainActivity.class);
        clickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before leaving so the pending banner timer finds autoJump false and does
                // nothing.
                autoJump = false;
                startActivity(mainIntent);
                finish();
            }
        });
        SharedPreferences settings = getSharedPreferences(prefsName, MODE_PRIVATE);

        // First launch shows the banner; later launches jump after a short delay
        // A missing key counts as the first launch.
        if (settings.getBoolean("FIRST", true)) {
            // The flag is stored before the banner starts, so every later launch takes the short
            // path.
            settings.edit().putBoolean("FIRST", false).commit();
            showBanner();
        } else {
            clickButton.setVisibility(View.GONE);
            showImage.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            startDelayedJump();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the replay because jumpToMain copies paused into jumpDue and would
        // otherwise defer again.
        paused = false;
        if (jumpDue) {
            jumpToMain();
        }
    }

    @Override
    protected void onPause() {
        // Set before super.onPause so a timer firing during the pause already sees it.
        paused = true;
        super.onPause();
    }
}
