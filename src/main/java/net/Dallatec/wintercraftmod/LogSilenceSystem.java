/*
 * Installs a Log4j filter on the root logger configuration that drops log events matching a fixed
 * set of message fragments. The filter checks the formatted message first and then the message of
 * any attached throwable. Any event that matches returns DENY, and all others return NEUTRAL. init
 * must run once for the filter to take effect. A failure during setup is printed and otherwise
 * ignored.
 */
package net.Dallatec.wintercraftmod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.filter.AbstractFilter;

public class LogSilenceSystem {
    public static void init() {
        try {
            // The cast assumes the Log4j core implementation is behind the API. If it is not, the
            // ClassCastException is caught below and no filter is installed.
            LoggerContext context = (LoggerContext) LogManager.getContext(false);
            Configuration configuration = context.getConfiguration();
            LoggerConfig rootLogger = configuration.getLoggerConfig(LogManager.ROOT_LOGGER_NAME);

            AbstractFilter filter = new AbstractFilter() {
                @Override
                public Filter.Result filter(LogEvent event) {
                    // An event without a message is treated as an empty string, so the contains
                    // checks can never throw and only the throwable checks can match.
                    String message = event.getMessage() != null ? event.getMessage().getFormattedMessage() : "";
                    Throwable thrown = event.getThrown();

                    if (message.contains("Tried to load invalid item") ||
                            message.contains("Item must not be minecraft:air")) {
                        return Filter.Result.DENY;
                    }
                    if (message.contains("Ignoring unknown attribute")) {
                        return Filter.Result.DENY;
                    }
                    if (message.contains("Skipping Entity with id")) {
                        return Filter.Result.DENY;
                    }

                    if (message.contains("mob category but was added under")) {
                        return Filter.Result.DENY;
                    }
                    if (message.contains("Parsing error loading recipe")) {
                        return Filter.Result.DENY;
                    }
                    if (message.contains("Couldn't parse element")) {
                        return Filter.Result.DENY;
                    }
                    if (message.contains("Failed to scan recipe")) {
                        return Filter.Result.DENY;
                    }
                    if (message.contains("Recipe getResultItem is null")) {
                        return Filter.Result.DENY;
                    }
                    if (message.contains("Couldn't parse spawner mob list")) {
                        return Filter.Result.DENY;
                    }
                    if (message.contains("is not a valid entity ID!")) {
                        return Filter.Result.DENY;
                    }
                    if (message.contains("Shader color_convolve could not find uniform")) {
                        return Filter.Result.DENY;
                    }
                    // Both fragments are required, so packet failures for other packet types are
                    // still logged.
                    if (message.contains("Failed to handle packet")
                            && message.contains("ServerboundUseItemOnPacket")) {
                        return Filter.Result.DENY;
                    }

                    // Throwable text is only checked when the event message itself matched
                    // nothing. A throwable whose message is null is let through.
                    if (thrown != null) {
                        String thrownMsg = thrown.getMessage();
                        if (thrownMsg != null) {
                            if (thrownMsg.contains("light_gray_terracota"))
                                return Filter.Result.DENY;
                            if (thrownMsg.contains("Empty or non-existent pool"))
                                return Filter.Result.DENY;
                            if (thrownMsg.contains("Cannot get config value before config is loaded"))
                                return Filter.Result.DENY;
                        }
                    }

                    // NEUTRAL leaves the decision to the rest of the logging configuration instead
                    // of forcing the event through.
                    return Filter.Result.NEUTRAL;
                }
            };

            // A Log4j filter has a lifecycle, so it is started before it is attached.
            // updateLoggers then makes existing loggers pick up the changed configuration.
            filter.start();
            rootLogger.addFilter(filter);
            context.updateLoggers();
            System.out.println("[WinterCraft] Ulepszony filtr logów został pomyślnie załadowany i aktywowany!");
        } catch (Exception e) {
            System.err.println("[WinterCraft] Nie udało się zarejestrować filtra logów!");
            e.printStackTrace();
        }
    }
}
