package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the server's handler mark (Spigot 1.7.10). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

    /**
     * Bukkit's EventHandler also has an ignoreCancelled element, which this stub lacks.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
