// Stand-in for Bukkit's Player: an online player of the stand-in server; what is sent to them is printed.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final Server server;
    private final String name;
    /**
     * Op is fixed at join here. Bukkit's Player can change it with setOp.
     */
    private final boolean op;
    private boolean sleepingIgnored;

    public Player(Server server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public boolean isSleepingIgnored() {
        return sleepingIgnored;
    }

    public void setSleepingIgnored(boolean sleepingIgnored) {
        this.sleepingIgnored = sleepingIgnored;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
    }

    /**
     * Text that starts with "/" runs that command; other text is said in chat.
     */
    public void chat(String text) {
        if (text.startsWith("/")) {
            server.dispatchCommand(this, text.substring(1));
        } else {
            System.out.println("<" + name + "> " + text);
        }
    }
}
