/*
 * Runs the plug-in end to end through the in-process Server. Each test writes or omits config.yml
 * in a temporary folder, enables the plug-in, feeds it typed lines and compares all the text sent
 * to senders. A line with a leading slash comes from a player and any other line from the console,
 * and each output line carries that sender's prefix.
 */
package ml.proximyst.plugins.unknowncommand;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Server server = new Server(new PrintStream(out));
    private JavaPlugin plugin;
    private File config;

    private void enable(String lines) throws Exception {
        // Server.enable puts the data folder at plugins/ plus the name in plugin.yml, so this path
        // must match that name; with null, no file exists before enabling.
        config = new File(folder.getRoot(), "plugins/UnknownCommand/config.yml");
        if (lines != null) {
            config.getParentFile().mkdirs();
            Files.writeString(config.toPath(), lines);
        }
        plugin = server.enable(folder.getRoot());
    }

    private String run(String... lines) throws Exception {
        // Clearing the buffer first means the result holds only the output of these lines, not
        // earlier output such as text printed while enabling.
        out.reset();
        for (String line : lines)
            server.run(line);
        return out.toString();
    }

    @After
    public void disable() {
        // HandlerList keeps its listeners in one static list, so without this a plug-in from an
        // earlier test would still answer commands in later tests.
        plugin.onDisable();
    }

    @Test
    public void unknownCommandsGetTheDefaultLines() throws Exception {
        enable(null);
        assertEquals("[player] \u00A7cUnknown command: foo\n[console] \u00A7cUnknown command: foo\n", run("/foo bar", "foo bar"));
    }

    @Test
    public void knownCommandsPassByNameOrAliasInAnyCase() throws Exception {
        enable(null);
        Command help = new Command("help", List.of("?"));
        help.setExecutor((sender, command, label, args) -> { sender.sendMessage(label); return true; });
        server.commands.put("bukkit:?", help);
        assertEquals("[player] \u00A7eYou do not have permission to perform this.\n[player] bukkit:?\n[console] bukkit:?\n", run("/UC-RELOAD", "/bukkit:? x", "bukkit:? x"));
    }

    @Test
    public void existingConfigIsKeptAndReloadedByTheConsole() throws Exception {
        enable("other: 1");
        // With no message key the output is empty, without even the server's own Unknown command.
        // line, so the plug-in cancelled the event and sent nothing.
        assertEquals("", run("/foo"));
        Files.writeString(config.toPath(), "message: ['x {cmd}']");
        assertEquals("[console] \u00A76UnknownCommand \u2666\u00A7eYou successfully reloaded the configuration.\n[console] x a\n", run("uc-reload", "a"));
    }

    @Test
    public void disableUnregistersAndSaves() throws Exception {
        enable(null);
        Files.writeString(config.toPath(), "message:\n- x");
        plugin.onDisable();
        assertEquals("[player] Unknown command.\n", run("/foo"));
        // The block form written above comes back in flow form, so onDisable rewrote the file
        // through the YAML dump.
        assertEquals("message: [x]\n", Files.readString(config.toPath()));
    }

}
