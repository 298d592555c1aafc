package me.beltebex.azier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

/** Runs the plug-in as the server loads it from plugin.yml, and reads what a player is sent. */
class BetterInfoTest {
    @TempDir
    File plugins;
    Server server;
    final List<String> said = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
    }

    /** Runs the command line as a player with these rights, and returns what that player is sent. */
    List<String> type(String commandLine, boolean op, String... permissions) {
        said.clear();
        // The op flag and the permission list are checked separately, so a non-op holding an edit
        // node can still edit.
        server.dispatch(new Server.OnlinePlayer(said::add, op, List.of(permissions)), commandLine);
        // The returned list is said itself, so the next call empties and refills it.
        return said;
    }

    @Test
    void enableWritesTheDefaultsAndKeepsSetValuesOverARestart() throws Exception {
        // The Server constructor already enabled the plug-in, which must have written these
        // defaults to disk.
        Map<String, Map<String, Object>> config = new Yaml().load(Files.readString(new File(plugins, "BetterInfo/config.yml").toPath()));
        assertEquals("{ServerName=Your Server Name, Website={Info=&3http://yourwebsite.com}, Youtube={Info=&3Your Youtube},"
                + " Ping={Info=&3Pong!}, Donate={Info=&3Donation Link}}", config.get("Info").toString());

        type("donate set paypal.me/us", true);
        // stop runs onDisable, and the new Server then rebuilds the plug-in from the same folder,
        // so the value can only come from the saved file.
        server.stop();
        server = new Server(plugins);
        assertEquals(List.of("paypal.me/us"), type("donate", false));
    }

    @ParameterizedTest
    @CsvSource({
        "website, §3http://yourwebsite.com, §dWebsite URL Updated.",
        "youtube, §3Your Youtube, §dYoutube URL Updated.",
        "donate, §3Donation Link, §dDonate URL Updated.",
        "ping, §3Pong!, §dPing Message Updated."})
    void infoCommandShowsItsMessageAndItsEditNodeSetsIt(String command, String shown, String updated) {
        assertEquals(List.of(shown), type(command, false));
        assertEquals(List.of(updated), type(command + " set &4new", false, "betterinfo." + command + ".edit"));
        assertEquals(List.of("§4new"), type(command, false));
    }

    @Test
    void editRules() {
        assertEquals(List.of("§dWebsite URL Updated."), type("website set example.org ignored", true));
        assertEquals(List.of("example.org"), type("website", false));

        assertEquals(List.of("§cYou need to specify the information.", "§cUsage: /website set www.google.com"),
                type("website set", false, "betterinfo.website.edit"));
        // An edit node for another command does not grant this one, and the value stays unchanged.
        assertEquals(List.of("§cYou do not have permission to run this command."),
                type("website set other.org", false, "betterinfo.ping.edit"));
        assertEquals(List.of("example.org"), type("website", false));

        // An unknown subcommand makes onCommand return false, so the server sends the plugin.yml
        // usage with <command> replaced by the label.
        assertEquals(List.of("/website [set <info>]"), type("website show", true));
        said.clear();
        // A plain Sender is not a Player, so even as an operator the console only gets the usage
        // and nothing is saved.
        server.dispatch(new Server.Sender(said::add, true, List.of()), "website set console.org");
        assertEquals(List.of("/website [set <info>]"), said);
        assertEquals(List.of("example.org"), type("website", false));
    }

    @Test
    void betterinfoScreens() throws Exception {
        assertEquals("§3BetterInfo Minecraft Plugin v1.0 by ExampleAuthor.", type("betterinfo", false).get(1));
        // This is copied because the next type call reuses said.
        List<String> help = List.copyOf(type("betterinfo help", false));
        assertTrue(help.contains("§d/ping§3 - Test your ping."));
        List<String> opHelp = type("betterinfo help", true);
        // Only the help lines that operators alone see remain, in order.
        opHelp.removeAll(help);
        assertEquals(List.of("§d/<command> set [info]§3 - Set the message to be shown.",
                "§d/betterinfo reload§3 - Reload the plugin.", "§d/betterinfo perms§3 - View Permissions."), opHelp);

        assertEquals("§dbetterinfo.ping.edit§3 - Allow user to edit the ping response.", type("betterinfo perms", true).get(6));
        assertEquals(List.of(), type("betterinfo perms", false));

        File config = new File(plugins, "BetterInfo/config.yml");
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("'&3Pong!'", "Edited"));
        assertEquals(List.of(), type("betterinfo reload", false));
        assertEquals(List.of("§3Pong!"), type("ping", false));
        // An operator reload reads the hand-edited file again.
        assertEquals(List.of("§dBetterInfo Minecraft Plugin reloaded."), type("betterinfo reload", true));
        assertEquals(List.of("Edited"), type("ping", false));
    }
}
