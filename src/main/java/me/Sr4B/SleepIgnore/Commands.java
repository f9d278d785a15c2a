/*
 * Validates /is requests that act on the sender or on another player, then hands them to one
 * shared SleepManager, which flips or reports the player's sleep-ignore flag. The sender-only
 * forms run with no checks. The forms that name another player require the sender to be an
 * operator and the target to be online, and otherwise reply with a chat message.
 * SleepIgnore.onCommand chooses the overload from the argument count and passes null when the name
 * matches no online player.
 */
package me.Sr4B.SleepIgnore;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Commands {
    
    public static SleepIgnore plugin;
    
    /**
     * This field is shared by every call. SleepManager holds no per-player state, because the flag
     * lives on each Player.
     */
    static SleepManager sleepManager = new SleepManager();
    
    static ConfigManager cm = new ConfigManager();
    
    
    public static void IgnoreSleep(Player sender) { //Self
        
        sleepManager.OnIsCommand(sender);
    }
    
    
    
    public static void IgnoreSleep(Player target ,Player sender) { //Other Player
       
        // The target is tested before operator status, so a non-operator who names an offline
        // player is told the player is offline rather than denied.
        if (target != null) {
            if (sender.isOp()) {
                sleepManager.OnIsCommand(sender, target);
            } else {
                sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
                + ChatColor.DARK_GREEN + " You don't have permissions to do that .");
            }
        } else {
            sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
            + ChatColor.DARK_GREEN + " Player is Offline .");
        }
        
    }
    
    
    
    
    public static void IgnoreSleepCheck(Player sender) {
        sleepManager.OnCheckCommand(sender);
    }
    
    
    public static void IgnoreSleep(Player target ,Player sender , String check ) {
        // The order differs from the two-argument form above. The literal check is tested first,
        // then operator status, then the target. So /is check Ghost from a non-operator gets the
        // permission message, and /is foo Ghost gets the usage line whoever sends it.
        if (check.equalsIgnoreCase("check")) {
            if (sender.isOp()) {
                if (target != null) {
                    sleepManager.OnCheckCommand(sender, target);
                } else {
                    sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
                    + ChatColor.DARK_GREEN + " Player is Offline .");
                }
            } else {
                sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
                + ChatColor.DARK_GREEN + " You don't have permissions to do that .");
            }
        } else {
            sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
            + ChatColor.DARK_GREEN + " Syntax error, usage : /is <Player> OR /is Check <Player>");
        }
    }
    
    public static void help(Player sender) {
        sender.sendMessage(ChatColor.DARK_GREEN + "Sleep Ignore Usage : ");
        sender.sendMessage(ChatColor.GOLD + "/is :" + ChatColor.DARK_GREEN + " Ignore ur self from sleep");
        sender.sendMessage(ChatColor.GOLD + "/is check :" + ChatColor.DARK_GREEN + " am i ignored from sleep ?");
        sender.sendMessage(ChatColor.RED+" 'OP ONLY' "+ChatColor.GOLD + "/is <player> :" + ChatColor.DARK_GREEN + " Ignore <player> from sleep");
        sender.sendMessage(ChatColor.RED+" 'OP ONLY' "+ChatColor.GOLD + "/is check <player>:" + ChatColor.DARK_GREEN + " is <player> ignored from sleep ?");
    }
    
}
