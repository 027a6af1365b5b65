// Stand-in for the Splasher library's SplasherConfig (com.splasher.models), which is not served
// here: holds the splash settings that SplashActivity sets; each setter returns the config.
package com.splasher.models;

import com.daimajia.androidanimations.library.Techniques;

public class SplasherConfig {
    private int reveal_start;
    private int animationDuration;
    private int logo;
    private Techniques logo_animation;
    private int animationLogoDuration;
    private int logoWidth;
    private String title;
    private int titleColor;
    private Techniques titleAnimation;
    private int titleSize;

    /** Delay in ms before the logo and title animations start. */
    public int getReveal_start() { return reveal_start; }
    public SplasherConfig setReveal_start(int ms) { reveal_start = ms; return this; }

    /** How long in ms the splash stays before onSplasherFinished(). */
    public int getAnimationDuration() { return animationDuration; }
    public SplasherConfig setAnimationDuration(int ms) { animationDuration = ms; return this; }

    public int getLogo() { return logo; }
    public SplasherConfig setLogo(int drawableId) { logo = drawableId; return this; }

    public Techniques getLogo_animation() { return logo_animation; }
    public SplasherConfig setLogo_animation(Techniques technique) { logo_animation = technique; return this; }

    /** Duration in ms of the logo and title animations. */
    public int getAnimationLogoDuration() { return animationLogoDuration; }
    public SplasherConfig setAnimationLogoDuration(int ms) { animationLogoDuration = ms; return this; }

    /** Logo width in px. */
    public int getLogoWidth() { return logoWidth; }
    public SplasherConfig setLogoWidth(int px) { logoWidth = px; return this; }

    public String getTitle() { return title; }
    public SplasherConfig setTitle(String text) { title = text; return this; }

    public int getTitleColor() { return titleColor; }
    public SplasherConfig setTitleColor(int color) { titleColor = color; return this; }

    public Techniques getTitleAnimation() { return titleAnimation; }
    public SplasherConfig setTitleAnimation(Techniques technique) { titleAnimation = technique; return this; }

    /** Title text size in sp. */
    public int getTitleSize() { return titleSize; }
    public SplasherConfig setTitleSize(int sp) { titleSize = sp; return this; }
}
