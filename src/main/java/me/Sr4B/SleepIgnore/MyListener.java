/*
 * Reacts to three server events. When a sleep-ignored player places a block whose type id is 26 or
 * enters a bed, it reminds them that beds do nothing for them. On join it makes the player run /is
 * register, so their stored flag is loaded onto them.
 */
package me.Sr4B.SleepIgnore;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class MyListener implements Listener {
    
    
    @EventHandler
    public void onBlockPlace(final BlockPlaceEvent event) {
        try {
            if (event.getBlock().getTypeId() == 26) {
                if (event.getPlayer().isSleepingIgnored()) {
                    event.getPlayer().sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
                    + ChatColor.DARK_GREEN + " You are ignored From sleep , Bed is useless .");
                }
            }
        } catch (Exception e) {
        }
    }
    
    
    
    @EventHandler
    public void onPlayerBedEnter(PlayerBedEnterEvent event) {
       
         try {
                if (event.getPlayer().isSleepingIgnored()) {
                    event.getPlayer().sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
                    + ChatColor.DARK_GREEN + " You are ignored From sleep , Bed is useless .");
                }
         } catch (Exception e) {
        }
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event)
    {
        // A chat message that starts with a slash is run as a command from this player, so it
        // reaches SleepIgnore.onCommand with the label is and the single argument register.
        event.getPlayer().chat("/is register");
    }
    
}
