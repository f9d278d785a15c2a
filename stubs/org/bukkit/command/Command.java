// Stand-in for Bukkit's Command: a command that plugin.yml names.
package org.bukkit.command;

/**
 * Unlike Bukkit's, carries no name or usage.
 */
public class Command {
}
