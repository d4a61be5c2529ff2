/*
 * Its static block runs on the first use of the class from any test, so the mods load and the
 * recording appender is installed once. boot is empty and only forces that. printed swaps
 * System.out for a buffer during the action and restores it even when the action throws.
 */
package net.Dallatec.wintercraftmod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;

// The game's side of the tests: boots the mod once through the stand-in loader, posts events, and records what
// reaches the log and the console.
class Game {
    /**
     * A copy-on-write list lets log events arrive from other threads while a test reads or clears
     * the list.
     */
    static final List<String> LOGGED = new CopyOnWriteArrayList<>();

    static {
        StandInLoader.loadMods();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        LoggerConfig root = context.getConfiguration().getRootLogger();
        AbstractAppender appender = new AbstractAppender("recorded", null, null, true, Property.EMPTY_ARRAY) {
            public void append(LogEvent event) {
                LOGGED.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        // Only WARN and above reach the appender, and the root level is raised to match, so info
        // logging never lands in LOGGED. updateLoggers makes loggers that already exist pick up
        // the change.
        root.addAppender(appender, Level.WARN, null);
        root.setLevel(Level.WARN);
        context.updateLoggers();
    }

    // The static block has booted the mod by the time this returns.
    static void boot() {
    }

    static <T extends Event> T post(T event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    static String printed(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }
}
