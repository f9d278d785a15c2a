/*
 * Acts as the plugin entry point: it registers MyListener on enable and handles every /is command.
 * It routes each command by argument count to Commands and stores each player's sleep-ignore flag
 * in the plugin config under the player's name. Each /is call from a player ends with a save and
 * reload through reloader. The register form, sent on join, copies the stored value back onto the
 * player.
 */
package me.Sr4B.SleepIgnore;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SleepIgnore extends JavaPlugin{
    
    public static SleepIgnore plugin;
    public final Logger logger = Logger.getLogger("Minecraft");

    /**
     * Set to the player who most recently issued /is.
     */
    public static Player uplayer;
    
    

    
    @Override
    public void onEnable() {
        getConfig().options().copyDefaults();
        MyListener bl = new MyListener();
        PluginDescriptionFile pdf = this.getDescription();
        logger.info("[ Sleep Ignore ] v." + pdf.getVersion() + " Has been Enabled! :D");
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(bl, this);
        
    }
    
    
    @Override
    public void onDisable() {
        PluginDescriptionFile pdf = this.getDescription();
        logger.info("[ Sleep Ignore ] v." + pdf.getVersion() + " Has been Disabled! =(");
    }
    
    /**
     * Writes the config to disk and then rereads it, so the values set just before the call are
     * kept.
     */
    public void reloader(){
        saveConfig();
        reloadConfig();
    }
    
    
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
        // Only the label is is handled; any other label falls through to return true with no
        // reply.
        if (cmdlabel.equalsIgnoreCase("is")) {
            // Non-player senders such as the console are refused, because every form reads or
            // changes a Player's flag.
            if (!(sender instanceof Player)) { sender.sendMessage(ChatColor.GOLD + "[ SleepIgnore ]"
                    + ChatColor.DARK_GREEN + " Only players can use this command ."); return true; }
            Player player = (Player) sender;
            uplayer = player;
            
            if (args.length == 0 ) {
               Commands.IgnoreSleep(player);
            } 
            else if (args.length == 1 ) {
                if (args[0].equalsIgnoreCase("check")) {
                    Commands.IgnoreSleepCheck(player);
                } 
                else if(args[0].equalsIgnoreCase("help")){
                    Commands.help(player);
                }
                
                else if (args[0].equalsIgnoreCase("register")) {
                    // If reading the player's entry throws, a section is created under the name
                    // and set to false. The finally step then applies the stored boolean, and
                    // getBoolean yields false for an absent key, so a new player starts not
                    // ignored.
                    try {
                        getConfig().getString(player.getName());
                    } catch ( Exception e ) {
                        getConfig().createSection(player.getName());
                        getConfig().set(player.getName(), false);
                    } finally {
                        player.setSleepingIgnored(getConfig().getBoolean(player.getName())); reloader();
                    }
                    
                } 
                
                else {
                    // The name is looked up twice: Commands treats null as offline, and the second
                    // lookup stores the target's new flag under its exact name.
                    Commands.IgnoreSleep(player.getServer().getPlayer(args[0]) ,player);
                    Player tplayer = player.getServer().getPlayer(args[0]);
                    if (tplayer != null) { getConfig().set(tplayer.getName(), tplayer.isSleepingIgnored()); }
                    
                }
               
            } 
            else if (args.length == 2 ) {
              
                    // Two arguments are read as check plus a player name; Commands rejects any
                    // other first word.
                    Commands.IgnoreSleep(player.getServer().getPlayer(args[1]) ,player ,args[0]);
            }
            else{ player.sendMessage(ChatColor.GOLD+"[ SleepIgnore ]"
                    +ChatColor.DARK_GREEN+" Syntax error, usage : /is <Player> OR /is Check <Player>"); }
            
            // Runs after every /is form and stores the sender's flag (the /is <player> branch stores
            // the target's); for "register" it writes back the value just loaded.
            getConfig().set(player.getName(), player.isSleepingIgnored()); reloader();
            
        }
        
    // Every form answers for itself, so Bukkit need not show the usage text from plugin.yml.
    return true;
    }
    
}
