// Stand-in for the Splasher library's SplasherActivity (com.splasher.lib), which is not served
// here: lets the subclass fill a SplasherConfig, shows the logo and title, animates them with
// AndroidViewAnimations and calls onSplasherFinished() once the splash duration has passed.
package com.splasher.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.splasher.models.SplasherConfig;

public abstract class SplasherActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finished = new Runnable() {
        @Override
        public void run() {
            onSplasherFinished();
        }
    };

    protected abstract void initSplasher(SplasherConfig config);

    protected abstract void onSplasherFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplasherConfig config = new SplasherConfig();
        initSplasher(config);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // The theme's primary colour behind the logo and the title.
        TypedValue primary = new TypedValue();
        getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true);
        root.setBackgroundColor(primary.data);

        ImageView logo = new ImageView(this);
        logo.setAdjustViewBounds(true);
        if (config.getLogo() != 0) logo.setImageResource(config.getLogo());
        int width = config.getLogoWidth() > 0 ? config.getLogoWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        root.addView(logo, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(config.getTitle());
        title.setTextColor(config.getTitleColor());
        if (config.getTitleSize() > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getTitleSize());
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);

        long start = config.getReveal_start();
        long duration = config.getAnimationLogoDuration();
        if (config.getLogo_animation() != null) {
            YoYo.with(config.getLogo_animation()).delay(start).duration(duration).playOn(logo);
        }
        if (config.getTitleAnimation() != null) {
            YoYo.with(config.getTitleAnimation()).delay(start).duration(duration).playOn(title);
        }
        handler.postDelayed(finished, start + Math.max(duration, config.getAnimationDuration()));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(finished);
        super.onDestroy();
    }
}
