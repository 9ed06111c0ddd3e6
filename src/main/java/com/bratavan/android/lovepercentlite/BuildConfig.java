package com.bratavan.android.lovepercentlite;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
