/*
 * Toggles or reports a player's sleep-ignore flag and tells the sender the result in chat.
 * OnIsCommand flips the flag, while OnCheckCommand only reads it. Each has a form that acts on the
 * sender and a form that acts on a named target, where the sender still gets the message. Commands
 * has already checked the operator status and the non-null target before calling the target forms.
 */
package me.Sr4B.SleepIgnore;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SleepManager {
    
    public static SleepIgnore plugin;
    
    
    
  
    public void OnIsCommand(Player sender) {
     
        // The flag is flipped rather than set. A player who is already ignored and sends /is is
        // un-ignored, and a second /is ignores them again.
        if (sender.isSleepingIgnored()) {
           sender.setSleepingIgnored(false);
           sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
           + ChatColor.DARK_GREEN + " You are no longer ignored from Sleep");
          
        } else {
            sender.setSleepingIgnored(true);
            sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
            + ChatColor.DARK_GREEN + " You've been Ignored from sleep");
        
        }
        
    }
    
    
    
    
    
    public void OnIsCommand(Player sender ,Player target) {
     
        // Only the target's flag changes, and the target gets no message. The sender is told the
        // result using the target's display name.
        if (target.isSleepingIgnored()) {
           target.setSleepingIgnored(false);
           sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ] "
                   +ChatColor.DARK_GREEN+ target.getDisplayName() + " is no longer ignored from Sleep");
           
           
        } 
         else {
            target.setSleepingIgnored(true);
            sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ] "
                    +ChatColor.DARK_GREEN+ target.getDisplayName() + " has been Ignored from sleep");
        }
        
        
        
    }
    
    
    public void OnCheckCommand(Player sender , Player target ) {
        if ( target.isSleepingIgnored() ) {
            sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ] "
            +ChatColor.DARK_GREEN+ target.getDisplayName() + " is Ignored from Sleep");
        } 
            else {
                sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ] "
                +ChatColor.DARK_GREEN+ target.getDisplayName() + " is not Ignored from Sleep");
        }
    }
    
    public void OnCheckCommand(Player sender ) {
        if ( sender.isSleepingIgnored() ) {
            sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"+ChatColor.DARK_GREEN+" you are Ignored from Sleep");
        } 
            else {
                sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"+ChatColor.DARK_GREEN+" you are not Ignored from Sleep");
        }
    }
       
}
