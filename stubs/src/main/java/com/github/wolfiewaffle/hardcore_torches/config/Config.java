// Stand-in for Hardcore Torches' Config.
package com.github.wolfiewaffle.hardcore_torches.config;

import java.util.concurrent.atomic.AtomicBoolean;

public class Config {
    public static final AtomicBoolean replaceInLootTables = new AtomicBoolean(true);
}
