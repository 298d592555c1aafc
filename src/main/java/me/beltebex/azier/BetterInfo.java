/*
 * Bukkit plugin that serves four editable info messages (website, YouTube, donation, ping) to
 * players through chat commands, plus an about and help screen. On enable, defaults for each
 * message key are merged into the plugin's config file and saved. Every later display or edit goes
 * through that same config object. onCommand dispatches on the command name: each info command
 * shows its stored text with & colour codes translated, and its set subcommand lets holders of the
 * matching permission, or operators, overwrite and save that text. Commands from non-player
 * senders match no block and end with a false return.
 */
package me.beltebex.azier;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterInfo extends JavaPlugin {
    /**
     * Version text joined into the enable and disable log lines and into the /betterinfo and perms
     * screens.
     */
    String version = "1.0";
    String creator = "ExampleAuthor";

    @Override
    public void onEnable(){
        // Runs first so every message key has a value, and is written to disk, before the log line
        // and before any command reads the config.
        loadConfiguration();

        getLogger().info("GardeniaCraft Minecraft Plugin v" + version + " by " + creator + " enabled.");
    }

    @Override
    public void onDisable(){
        getLogger().info("GardeniaCraft Minecraft Plugin v" + version + " by " + creator + " disabled.");
    }

    /**
     * Registers a default for each message key, then copies the missing ones into the live config
     * and writes the file. Keys already present keep their stored value, so text saved with a set
     * subcommand survives restarts; only absent keys are filled in.
     */
    public void loadConfiguration(){
        getConfig().addDefault("Info.ServerName", "Your Server Name");
        getConfig().addDefault("Info.Website.Info", "&3http://yourwebsite.com");
        getConfig().addDefault("Info.Youtube.Info", "&3Your Youtube");
        getConfig().addDefault("Info.Ping.Info", "&3Pong!");
        getConfig().addDefault("Info.Donate.Info", "&3Donation Link");

        // Without copyDefaults the defaults would only answer reads in memory and would never be
        // written into the saved file for admins to edit.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    /**
     * Each block matches the command name ignoring case and requires a Player sender. A handled
     * shape returns true; anything else falls past every block to the final return false.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("website") && sender instanceof Player) {
            Player player = (Player) sender;

            // With no arguments, show the stored text. translateAlternateColorCodes turns
            // &-prefixed codes into chat colours, so the default &3 text appears dark aqua.
            if (args.length == 0){
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Info.Website.Info")));
                return true;
            }

            // Only the word set, in any letter case, is handled; any other first argument, such as
            // /website foo, leaves this block and ends at return false.
            if (args[0].equalsIgnoreCase("set")){

                // Permission holders and operators take identical branches; the op check is
                // reached only when the permission check fails.
                if (player.hasPermission("betterinfo.website.edit")){
                    if (args.length > 1){
                        // Only args[1] is stored, so text after the first space is dropped:
                        // /website set my site saves my. The raw text keeps its & codes, which are
                        // translated only when shown.
                        getConfig().set("Info.Website.Info", args[1]);
                        player.sendMessage(ChatColor.LIGHT_PURPLE + "Website URL Updated.");
                        // Writes the change to disk at once so it survives a restart; the next
                        // /website reads it from the same in-memory config.
                        saveConfig();
                    } else {
                        // A set with no value changes nothing and still returns true, so Bukkit
                        // adds no usage message of its own.
                        player.sendMessage(ChatColor.RED + "You need to specify the information.");
                        player.sendMessage(ChatColor.RED + "Usage: /website set www.google.com");
                    }
                    return true;
                } else if (player.isOp()){
                    if (args.length > 1){
                        getConfig().set("Info.Website.Info", args[1]);
                        player.sendMessage(ChatColor.LIGHT_PURPLE + "Website URL Updated.");
                        saveConfig();
                    } else {
                        player.sendMessage(ChatColor.RED + "You need to specify the information.");
                        player.sendMessage(ChatColor.RED + "Usage: /website set www.google.com");
                    }
                    return true;
                } else {
                    // A player with neither permission nor op gets this message and a true return
                    // rather than the usage text.
                    player.sendMessage(ChatColor.RED + "You do not have permission to run this command.");
                    return true;
                }

            }


        }

        // Same show-and-set pattern as /website, on Info.Ping.Info and gated by
        // betterinfo.ping.edit; the reply is the configured text, not a measured latency.
        if (cmd.getName().equalsIgnoreCase("ping") && sender instanceof Player) {
            Player player = (Player) sender;

            if (args.length == 0){
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Info.Ping.Info")));
                return true;
            }

            // As with /website, any first argument other than set leaves the block and ends at
            // return false.
            if (args[0].equalsIgnoreCase("set")){

                if (player.hasPermission("betterinfo.ping.edit")){
                    if (args.length > 1){
                        getConfig().set("Info.Ping.Info", args[1]);
                        player.sendMessage(ChatColor.LIGHT_PURPLE + "Ping Message Updated.");
                        saveConfig();
                    } else {
                        player.sendMessage(ChatColor.RED + "You need to specify the information.");
                        player.sendMessage(ChatColor.RED + "Usage: /ping set Pong!");
                    }
                    return true;
                } else if (player.isOp()){
                    if (args.length > 1){
                        getConfig().set("Info.Ping.Info", args[1]);
                        player.sendMessage(ChatColor.LIGHT_PURPLE + "Ping Message Updated.");
                        saveConfig();
                    } else {
                        player.sendMessage(ChatColor.RED + "You need to specify the information.");
                        player.sendMessage(ChatColor.RED + "Usage: /ping set Pong!");
                    }
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run this command.");
                    return true;
                }

            }


        }

        // Same show-and-set pattern, on Info.Youtube.Info and gated by betterinfo.youtube.edit.
        if (cmd.getName().equalsIgnoreCase("youtube") && sender instanceof Player) {
            Player player = (Player) sender;

            if (args.length == 0){
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Info.Youtube.Info")));
                return true;
            }

            if (args[0].equalsIgnoreCase("set")){

                if (player.hasPermission("betterinfo.youtube.edit")){
                    if (args.length > 1){
                        getConfig().set("Info.Youtube.Info", args[1]);
                        player.sendMessage(ChatColor.LIGHT_PURPLE + "Youtube URL Updated.");
                        saveConfig();
                    } else {
                        player.sendMessage(ChatColor.RED + "You need to specify the information.");
                        player.sendMessage(ChatColor.RED + "Usage: /youtube set www.youtube.com/user");
                    }
                    return true;
                } else if (player.isOp()){
                    if (args.length > 1){
                        getConfig().set("Info.Youtube.Info", args[1]);
                        player.sendMessage(ChatColor.LIGHT_PURPLE + "Youtube URL Updated.");
                        saveConfig();
                    } else {
                        player.sendMessage(ChatColor.RED + "You need to specify the information.");
                        player.sendMessage(ChatColor.RED + "Usage: /youtube set www.youtube.com/user");
                    }
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run this command.");
                    return true;
                }

            }


        }

        // Same show-and-set pattern, on Info.Donate.Info and gated by betterinfo.donate.edit.
        if (cmd.getName().equalsIgnoreCase("donate") && sender instanceof Player) {
            Player player = (Player) sender;

            if (args.length == 0){
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Info.Donate.Info")));
                return true;
            }

            if (args[0].equalsIgnoreCase("set")){

                if (player.hasPermission("betterinfo.donate.edit")){
                    if (args.length > 1){
                        getConfig().set("Info.Donate.Info", args[1]);
                        player.sendMessage(ChatColor.LIGHT_PURPLE + "Donate URL Updated.");
                        saveConfig();
                    } else {
                        player.sendMessage(ChatColor.RED + "You need to specify the information.");
                        player.sendMessage(ChatColor.RED + "Usage: /donate set www.donate.com");
                    }
                    return true;
                } else if (player.isOp()){
                    if (args.length > 1){
                        getConfig().set("Info.Donate.Info", args[1]);
                        player.sendMessage(ChatColor.LIGHT_PURPLE + "Donate URL Updated.");
                        saveConfig();
                    } else {
                        player.sendMessage(ChatColor.RED + "You need to specify the information.");
                        player.sendMessage(ChatColor.RED + "Usage: /donate set www.donate.com");
                    }
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run this command.");
                    return true;
                }

            }


        }


        // The about and help command; unlike the info commands, every Player path through it
        // returns true.
        if (cmd.getName().equalsIgnoreCase("betterinfo") && sender instanceof Player) {
            Player player = (Player)sender;
            if (args.length == 0) {
                player.sendMessage(ChatColor.DARK_RED + "-----------------------------------------------------");
                player.sendMessage(ChatColor.DARK_AQUA + "BetterInfo Minecraft Plugin v" + version + " by " + creator + ".");
                player.sendMessage(ChatColor.DARK_AQUA + "Use " + ChatColor.DARK_PURPLE + "/betterinfo help" + ChatColor.DARK_AQUA + " for commands.");
                player.sendMessage(ChatColor.DARK_RED + "-----------------------------------------------------");
                return true;
            }
            // The help list is built from fixed strings, so a new info command must also be added
            // here by hand to appear.
            if (args[0].equalsIgnoreCase("help")) {
                player.sendMessage(ChatColor.DARK_RED + "-----------------------------------------------------");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "Commands:");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "/betterinfo" + ChatColor.DARK_AQUA + " - Show the plugin screen.");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "/betterinfo help" + ChatColor.DARK_AQUA + " - Show the help screen.");
                // The set, reload and perms lines are shown only to operators, matching the op
                // checks below; a non-op who holds an edit permission can still use set but does
                // not see it listed.
                if (player.isOp()){
                    player.sendMessage(ChatColor.LIGHT_PURPLE + "/<command> set [info]" + ChatColor.DARK_AQUA + " - Set the message to be shown.");
                    player.sendMessage(ChatColor.LIGHT_PURPLE + "/betterinfo reload" + ChatColor.DARK_AQUA + " - Reload the plugin.");
                    player.sendMessage(ChatColor.LIGHT_PURPLE + "/betterinfo perms" + ChatColor.DARK_AQUA + " - View Permissions.");
                }
                player.sendMessage(ChatColor.LIGHT_PURPLE + "/website" + ChatColor.DARK_AQUA + " - Show the website URL.");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "/youtube" + ChatColor.DARK_AQUA + " - Show the YouTube URL.");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "/donate" + ChatColor.DARK_AQUA + " - Show the Donate URL.");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "/ping" + ChatColor.DARK_AQUA + " - Test your ping.");
                player.sendMessage(ChatColor.DARK_RED + "-----------------------------------------------------");
                return true;
            }

            // reloadConfig rereads the file from disk, so hand edits take effect without a
            // restart, and later getConfig calls in onCommand read the new values. A non-op
            // sending reload falls through to the silent return true below.
            if (args[0].equalsIgnoreCase("reload") && player.isOp()) {
                reloadConfig();
                player.sendMessage(ChatColor.LIGHT_PURPLE + "BetterInfo Minecraft Plugin reloaded.");
                return true;
            }

            // Lists the four edit permission nodes checked by the set subcommands; the text is
            // fixed, so it must be kept in step with those checks.
            if (args[0].equalsIgnoreCase("perms") && player.isOp()){
                player.sendMessage(ChatColor.DARK_RED + "-----------------------------------------------------");
                player.sendMessage(ChatColor.DARK_AQUA + "BetterInfo Minecraft Plugin v" + version + " by " + creator + ".");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "Commands:");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "betterinfo.website.edit" + ChatColor.DARK_AQUA + " - Allow user to edit the website.");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "betterinfo.youtube.edit" + ChatColor.DARK_AQUA + " - Allow user to edit the youtube URL.");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "betterinfo.donate.edit" + ChatColor.DARK_AQUA + " - Allow user to edit the donation URL.");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "betterinfo.ping.edit" + ChatColor.DARK_AQUA + " - Allow user to edit the ping response.");
                player.sendMessage(ChatColor.DARK_RED + "-----------------------------------------------------");
                return true;
            }

            // Any other subcommand, or reload and perms from a non-op, ends here with no reply.
            return true;
        }


        // Reached by console and other non-player senders and by an info command whose first
        // argument is not set; returning false makes Bukkit send the usage text from the plugin
        // description.
        return false;
    }

}
