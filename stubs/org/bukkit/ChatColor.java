// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, printed as Minecraft colour codes.
package org.bukkit;

public enum ChatColor {
    /**
     * Bukkit has many more colours.
     */
    DARK_GREEN('2'), GOLD('6'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
