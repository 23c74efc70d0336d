package com.zalvetor.monsterfire;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
