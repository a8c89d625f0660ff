/*
 * Contract that picks the TabTemplate to show for a given player.
 */
package com.mirivan.azazel.tab;

import org.bukkit.entity.Player;

public interface TabAdapter {

    TabTemplate getTemplate(Player player);

}
