/*
 * Drives the SleepIgnore plug-in end to end through the stub server. Each test starts a fresh
 * server with op alice and non-op bob, then sends chat commands or events. It checks the text the
 * stub players and console print to standard output. Output is captured by swapping System.out
 * before the server starts and restoring it after the server stops. Saving is checked by stopping
 * the server, building a new one over the same temporary plugins folder and joining again.
 */
package me.Sr4B.SleepIgnore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SleepIgnoreTest {
    /**
     * JUnit gives each test its own empty folder. The plug-in's data folder is made inside it, so
     * saved flags outlive a restart within one test but never leak into the next test.
     */
    @TempDir
    File plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Kept so stop can put the real standard output back after the test.
     */
    private final PrintStream console = System.out;
    private Server server;
    private Player alice;
    private Player bob;

    @BeforeEach
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        server = new Server(plugins);
        // alice is op and bob is not; the permission checks below depend on that split.
        alice = server.join("alice", true);
        bob = server.join("bob", false);
    }

    @AfterEach
    public void stop() {
        server.stop();
        System.setOut(console);
    }

    /** What the players were sent while the player ran the command. */
    private String run(Player player, String command) {
        // Clearing first means only the lines printed by this one command are searched.
        out.reset();
        player.chat(command);
        return out.toString();
    }

    private String call(Object event) {
        out.reset();
        server.getPluginManager().callEvent(event);
        // trim drops the newline from println, so assertEquals can compare one exact line and an
        // empty string means nothing was sent.
        return out.toString().trim();
    }

    /**
     * stop runs the plug-in's onDisable before a new server loads the plug-in again from the same
     * folder. The returned player belongs to the new server, so callers must replace their old
     * reference.
     */
    private Player rejoinRestarted(String name) throws Exception {
        server.stop();
        server = new Server(plugins);
        return server.join(name, false);
    }

    @Test
    public void isTogglesOwnFlagWhichIsSavedAndComesBackOnJoin() throws Exception {
        // The first /is with no arguments turns bob's flag on; the second, after the restart,
        // turns it back off.
        assertTrue(run(bob, "/is").contains("[bob] [ SleepIgnore ] You've been Ignored from sleep"));
        bob = rejoinRestarted("bob");
        assertTrue(bob.isSleepingIgnored());
        assertTrue(run(bob, "/is").contains("[bob] [ SleepIgnore ] You are no longer ignored from Sleep"));
        assertFalse(rejoinRestarted("bob").isSleepingIgnored());
    }

    @Test
    public void checkReportsFlagsWithoutChangingThem() {
        run(bob, "/is");
        // With no name, check reports on the sender; with a name, it reports on that player.
        assertTrue(run(alice, "/is check").contains("[alice] [ SleepIgnore ] you are not Ignored from Sleep"));
        assertTrue(run(alice, "/is check bob").contains("[alice] [ SleepIgnore ] bob is Ignored from Sleep"));
        assertFalse(alice.isSleepingIgnored());
        assertTrue(bob.isSleepingIgnored());
    }

    @Test
    public void opTogglesAnotherPlayersFlagWhichIsSaved() throws Exception {
        assertTrue(run(alice, "/is bob").contains("[alice] [ SleepIgnore ] bob has been Ignored from sleep"));
        assertTrue(bob.isSleepingIgnored());
        assertFalse(alice.isSleepingIgnored());
        assertTrue(rejoinRestarted("bob").isSleepingIgnored());
    }

    @Test
    public void helpSendsUsageLines() {
        String help = run(bob, "/is help");
        assertTrue(help.contains("[bob] Sleep Ignore Usage"));
        assertTrue(help.contains("[bob]  'OP ONLY' /is check <player>: is <player> ignored from sleep ?"));
    }

    @Test
    public void refusalsChangeNoFlag() {
        // Covers each refusal: a non-op naming someone else, an offline name, a misspelt
        // sub-command, an extra word and the console. The final assert proves none of them set a
        // flag.
        String denied = "[bob] [ SleepIgnore ] You don't have permissions to do that .";
        String offline = "[alice] [ SleepIgnore ] Player is Offline .";
        String syntax = "[alice] [ SleepIgnore ] Syntax error, usage : /is <Player> OR /is Check <Player>";
        assertTrue(run(bob, "/is alice").contains(denied));
        assertTrue(run(bob, "/is check alice").contains(denied));
        assertTrue(run(alice, "/is carol").contains(offline));
        assertTrue(run(alice, "/is check carol").contains(offline));
        assertTrue(run(alice, "/is chek bob").contains(syntax));
        assertTrue(run(alice, "/is check bob now").contains(syntax));
        out.reset();
        // dispatchCommand takes the line without its leading slash, as Player.chat passes it on.
        server.dispatchCommand(server.console, "is");
        assertTrue(out.toString().contains("[console] [ SleepIgnore ] Only players can use this command ."));
        assertFalse(alice.isSleepingIgnored() || bob.isSleepingIgnored());
    }

    @Test
    public void bedWarnsOnlyIgnoredPlayers() {
        run(alice, "/is");
        String warning = "[alice] [ SleepIgnore ] You are ignored From sleep , Bed is useless .";
        // The same placement with type id 1, or by bob, who is not ignored, must print nothing.
        assertEquals(warning, call(new BlockPlaceEvent(new Block(26), alice)));
        assertEquals(warning, call(new PlayerBedEnterEvent(alice)));
        assertEquals("", call(new BlockPlaceEvent(new Block(1), alice)));
        assertEquals("", call(new BlockPlaceEvent(new Block(26), bob)));
        assertEquals("", call(new PlayerBedEnterEvent(bob)));
    }
}
