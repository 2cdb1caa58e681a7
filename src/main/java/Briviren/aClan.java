/*
 * Handles the /aclan admin command for the clan plugin: with no arguments it opens an admin menu,
 * and the kick, bounty, demote, points and settings subcommands edit the plugin's stores through
 * the shared Main instance. Per-player data is kept under "gracze.<lowercased name>" in the
 * clanowicz store, per-clan data under "clany.<clan>" in the main config, the bounty and
 * known-player lists at the config root, and numeric options in the settings store. Each branch
 * that changes data sets its values first and then saves the stores it touched before replying. A
 * sender without clan.admin gets an error message and false, while bad syntax mostly prints a
 * usage line and returns true.
 */
package Briviren;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps only the plugin reference between calls. Every command reads fresh values from the
 * plugin's stores, so nothing cached here can go stale after a reload.
 */
public class aClan implements CommandExecutor {
/**
 * Gives access to the config, messages, clanowicz and settings stores and to their save and reload
 * methods, all of which the command branches use.
 */
private Main plugin;

    public aClan(Main main) {
        this.plugin = main;
    }
/**
 * Returning false makes Bukkit print the command's usage text. That happens for unsupported
 * senders, missing permission, an unknown subcommand and argument counts that no branch handles;
 * handled cases return true.
 */
@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Only players and the console get past this point; any other sender type, such as a
        // command block, gets false without a message.
        if ((!(sender instanceof Player)) && (!(sender instanceof ConsoleCommandSender)))
        {
            return false;

        }
        // Any other command name routed to this executor skips every branch and ends at the final
        // return false.
        if (cmd.getName().equalsIgnoreCase("aclan"))
        {
            // Every message is loaded at the start of each call, even those the chosen subcommand
            // never uses. A key missing from the messages store yields null, which then shows as
            // "null" inside the concatenated text.
            String blad = plugin.getMessages().getString("main..blad");
            String gracz = sender.getName();
            // Player keys in the stores are always built from lowercased names, so "Steve" and
            // "steve" reach the same "gracze.steve" entry.
            String mgracz = gracz.toLowerCase();
            String playername = plugin.getMessages().getString("main..playername");
            String nopermission = plugin.getMessages().getString("main..nopermission");
            String clanadmin = plugin.getMessages().getString("admin..clanadmin");
            String syntax =  plugin.getMessages().getString("main..syntax");
            String close = plugin.getMessages().getString("main..close");
            String amount = plugin.getMessages().getString("main..amount");
            String noplayer = plugin.getMessages().getString("main..noplayer");
            String noplayerbountyyet =  plugin.getMessages().getString("main..noplayerbountyyet");
            // This is the clan of the sender, lowercased, or "none" for a sender with no member
            // entry, such as the console. Kick and demote below read and write this clan's
            // entries, not a clan looked up from the target player.
            String clan = plugin.getClanowicz().getString("gracze." + mgracz + ".member", "none").toLowerCase();
            String bountydeleted =  plugin.getMessages().getString("main..bountydeleted");
            String notwords =  plugin.getMessages().getString("main..notwords");
            String bountysetok =  plugin.getMessages().getString("main..bountysetok");
            String attention =  plugin.getMessages().getString("main..attention");
            String bountysetokattention =  plugin.getMessages().getString("main..bountysetokattention");
            String curentamountbounty =  plugin.getMessages().getString("main..curentamountbounty");
            String onhead =  plugin.getMessages().getString("main..onhead");
            String noclan =  plugin.getMessages().getString("main..noclan");
            String nokicklider = plugin.getMessages().getString("admin..nokicklider");
            String noclanliderpassadmin =  plugin.getMessages().getString("main..noclanliderpassadmin");
            String nonewlideronline =  plugin.getMessages().getString("main..nonewlideronline");
            String passcomplete =  plugin.getMessages().getString("main..passcomplete");
            // The vice-leader and tag belong to the sender's own clan, not to the target's. Demote
            // uses both when it moves leadership.
            String vowner = plugin.getConfig().getString("clany." + clan + ".vlider");
            String tag = plugin.getConfig().getString("clany." + clan + ".tag");
            String playeronline =  plugin.getMessages().getString("main..playeronline");
            String clanpointsset = plugin.getMessages().getString("admin..clanpointsset");
            String clanpointsadd = plugin.getMessages().getString("admin..clanpointsadd");
            String to = plugin.getMessages().getString("admin..to");
            String settings = plugin.getMessages().getString("settings..settings");
            String clansaveq = plugin.getMessages().getString("settings..clansaveq");
            String command = plugin.getMessages().getString("settings..command");
            String killpoints = plugin.getMessages().getString("settings..killppoints");
            String warpay = plugin.getMessages().getString("settings..war");
            String wardecpay = plugin.getMessages().getString("settings..warmember");
            String adminbountymsg = plugin.getMessages().getString("settings..adminbountymsg");
            String adminkickmsg = plugin.getMessages().getString("settings..adminkickmsg");
            String admindemotemsg = plugin.getMessages().getString("settings..admindemotemsg");
            String adminpointsmsg = plugin.getMessages().getString("settings..adminpointsmsg");
            String adminsettingsmsg = plugin.getMessages().getString("settings..adminsettingsmsg");
            // With no arguments a player gets the admin menu, but only if they hold clan.admin.
            if(args.length == 0){
                    // The console cannot open a menu, so it is shown the usage instead.
                    if(!(sender instanceof Player)) {
                        return false;
                    }
                    if(!sender.hasPermission("clan.admin")) {
                        sender.sendMessage(ChatColor.RED + blad + " " + nopermission);
                        return false;
                    }
                // 54 slots make six rows of nine. The red title is built from the clanadmin
                // message, so changing that message changes the menu's title.
                Inventory guia = Bukkit.createInventory(null, 54, ChatColor.RED + clanadmin);
                ItemStack closeItem = new ItemStack(Material.DIAMOND_BLOCK);
                ItemMeta closeMeta = closeItem.getItemMeta();
                closeMeta.setDisplayName(ChatColor.RED + close);
                closeItem.setItemMeta(closeMeta);
                // Slot 53 is the last slot, in the bottom-right corner.
                guia.setItem(53, closeItem);

                final ItemStack bounty = new ItemStack(Material.DIAMOND);
                final ItemMeta bountyMeta = bounty.getItemMeta();
                bountyMeta.setDisplayName(ChatColor.GOLD + adminbountymsg);
                // HIDE_ATTRIBUTES removes the attribute lines from the tooltip, such as the armour
                // values on the netherite boots and helmet.
                bountyMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                bounty.setItemMeta(bountyMeta);
                // Slots 10, 12, 14 and 16 fall on the second row at every other column, and slot
                // 28 starts the fourth row. This method only builds the menu and opens it; it acts
                // on no click.
                guia.setItem(10, bounty);

                final ItemStack kick = new ItemStack(Material.NETHERITE_BOOTS);
                final ItemMeta kickMeta = kick.getItemMeta();
                kickMeta.setDisplayName(ChatColor.RED + adminkickmsg);
                kickMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                kick.setItemMeta(kickMeta);
                guia.setItem(12, kick);

                final ItemStack demote = new ItemStack(Material.NETHERITE_HELMET);
                final ItemMeta demoteMeta = demote.getItemMeta();
                demoteMeta.setDisplayName(ChatColor.RED + admindemotemsg);
                demoteMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                demote.setItemMeta(demoteMeta);
                guia.setItem(14, demote);

                final ItemStack points = new ItemStack(Material.GLOWSTONE_DUST);
                final ItemMeta pointsMeta = points.getItemMeta();
                pointsMeta.setDisplayName(ChatColor.GREEN + adminpointsmsg);
                pointsMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                points.setItemMeta(pointsMeta);
                guia.setItem(16, points);

                final ItemStack settingsItem = new ItemStack(Material.ENCHANTED_BOOK);
                final ItemMeta settingsMeta = settingsItem.getItemMeta();
                settingsMeta.setDisplayName(ChatColor.LIGHT_PURPLE + adminsettingsmsg);
                settingsMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                settingsItem.setItemMeta(settingsMeta);
                guia.setItem(28, settingsItem);

                ((Player) sender).openInventory(guia);
                    return true;
                }
            // Kick removes a named player from the sender's clan and wipes that player's clan
            // data.
            if (args[0].equalsIgnoreCase("kick")) {
                if(!sender.hasPermission("clan.admin")) {
                    sender.sendMessage(ChatColor.RED + blad + " " + nopermission);
                    return false;
                }
                // With no name given, only the usage line is shown.
                if (args.length == 1) {
                    sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /aclan kick " + "[" + playername + "]");
                    return true;
                }
                // The name is lowercased so that it matches the lowercased keys and the member
                // list entries.
                String clanowicz = args[1].toLowerCase();
                // The value "none", or no member entry at all, counts as having no clan.
                if ("none".equals(plugin.getClanowicz().get("gracze." + clanowicz + ".member", "none"))) {
                    sender.sendMessage(ChatColor.RED + blad + ChatColor.GREEN + " " + noclan);
                    return true;
                }
                // The leader of the sender's clan is refused here, so a kick never leaves that
                // clan without its leader entry.
                if (clanowicz.equalsIgnoreCase(plugin.getConfig().getString("clany." + clan + ".lider"))) {
                    sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.GREEN + " " + nokicklider);
                    return true;
                }
                // A name that is not in the member list is refused before anything is changed.
                List<String> memberlist = plugin.getConfig().getStringList("clany." + clan + ".members");
                // List.remove returns false when the name is absent; in that case nothing has been
                // written yet and the config is untouched.
                if (!memberlist.remove(clanowicz)) {
                    sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.GOLD + noclanliderpassadmin);
                    return true;
                }
                // The shortened list is written back before the count is changed, so both belong
                // to the same save below.
                plugin.getConfig().set("clany." + clan + ".members", memberlist);
                String gracze = plugin.getConfig().getString("clany." + clan + ".gracze");
                // The member count is stored as text and is parsed here; for example "5" becomes 4
                // and is written back as a number.
                int igracze = Integer.parseInt(gracze);
                int isuma = igracze - 1;
                plugin.getConfig().set("clany." + clan + ".gracze", isuma);
                // Setting a key to null deletes it from the clanowicz store.
                plugin.getClanowicz().set("gracze." + clanowicz + ".clanpunkty", null);
                // The inventory folder is deleted only when the target's .eqp entry exists. That
                // entry is cleared below.
                File folder = new File("plugins//Clan2.0//Inventories//" + clanowicz + "//" + gracz);
                String ileqn = plugin.getClanowicz().getString("gracze." + clanowicz + ".eqp");
                if(ileqn != null){
                    Main.deleteDirectory(folder);
                }
                // The rank, limit, filename and eqp entries are deleted and member is set back to
                // "none", so a second kick of the same name stops at the no-clan check above.
                plugin.getClanowicz().set("gracze." + clanowicz + ".eqp", null);
                plugin.getClanowicz().set("gracze." + clanowicz + ".ranga", null);
                plugin.getClanowicz().set("gracze." + clanowicz + ".limit", null);
                plugin.getClanowicz().set("gracze." + clanowicz + ".filename", null);
                plugin.getClanowicz().set("gracze." + clanowicz + ".member", "none");
                // These LuckPerms commands run as the console, so they work whatever permissions
                // the sender has. They remove the suffix at priority 10 and the clan.player
                // permission.
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + clanowicz + " meta removesuffix 10 ");
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + clanowicz + " permission unset clan.player");
                // Both stores are saved only after every change is made, so a failure earlier in
                // this branch leaves nothing half-saved on disk.
                plugin.saveClanowicz();
                plugin.saveConfig();
                // The reply shows the name in the case the sender typed, not the lowercased key.
                sender.sendMessage(ChatColor.AQUA + "Udalo sie usunac gracza " + ChatColor.GOLD + args[1] + ChatColor.AQUA + " z CLanu.");
                return true;

            }
            else if(args[0].equalsIgnoreCase("bounty")){
                if(!sender.hasPermission("clan.admin")) {
                    sender.sendMessage(ChatColor.RED + blad + " " + nopermission);
                    return false;
                }
            // With one or two arguments both usage lines are printed, since neither form can be
            // completed yet.
            if (args.length == 1) {
                    sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /aclan bounty set " + "[" + playername + "]" + " [" + amount + "]");
                    sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /aclan bounty remove " + "[" + playername + "]");
                    return true;
            }

            else if (args.length == 2) {
                sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /aclan bounty set "  + "[" + playername + "]" + " [" + amount + "]");
                sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /aclan bounty remove " + "[" + playername + "]");
                return true;
            }
            else if (args.length == 3) {
                // With three arguments only "remove" is handled; any other word here falls through
                // to the final return false.
                String graczbounty = args[2].toLowerCase();

                if (args[1].equalsIgnoreCase("remove")) {
                    // The name must first be in the root list of known players, and only after
                    // that in the bounty list, so each failure gets its own message.
                    List<String> graczylista = plugin.getConfig().getStringList(".graczylista");
                    if (!graczylista.contains(graczbounty)) {
                        sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.GOLD + noplayer);
                        return true;
                    }
                    List<String> bountylist = plugin.getConfig().getStringList(".bounty");
                    if (!bountylist.contains(graczbounty)) {
                        sender.sendMessage(ChatColor.RED + blad + ChatColor.GOLD + " " + noplayerbountyyet);
                        return true;
                    }
                    // Removing the name from the list and resetting the amount to "0" keeps the
                    // list and the player's stored amount in step.
                    bountylist.remove(graczbounty);
                    plugin.getConfig().set(".bounty", bountylist);
                    sender.sendMessage(ChatColor.GOLD + bountydeleted  +  " : " + ChatColor.LIGHT_PURPLE + graczbounty);
                    // The reset uses the text "0", the same form that set reads back with
                    // Double.parseDouble.
                    plugin.getClanowicz().set("gracze." + graczbounty + ".bounty", "0");
                    plugin.saveClanowicz();
                    plugin.saveConfig();
                    return true;

                }}
            else if (args.length == 4){
                    String graczbounty = args[2].toLowerCase();
                    String bounty = args[3];
                    List<String> graczylista = plugin.getConfig().getStringList(".graczylista");
                    String sgbounty = plugin.getClanowicz().getString("gracze." + graczbounty + ".bounty");
                    if (!graczylista.contains(graczbounty)){
                    sender.sendMessage(ChatColor.RED +blad + " " + ChatColor.GOLD + noplayer);
                    return true;}
                    // Only "set" is handled; any other word with four arguments falls through to
                    // return false.
                    if (args[1].equalsIgnoreCase("set")) {
                    double ibounty;
                    try {
                        // Double.parseDouble accepts decimals such as "12.5" and signed values
                        // such as "-5"; the parsed amount is added as it is, so "-5" lowers the
                        // total by 5.
                        ibounty = Double.parseDouble(bounty);
                    } catch (NumberFormatException exception) {
                        sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.GOLD + notwords);
                        return true;
                    }
                    // A player with no stored bounty is seeded with "0" so that reading and
                    // parsing the amount below always finds a value.
                    if (sgbounty == null) {
                        plugin.getClanowicz().set("gracze." + graczbounty + ".bounty", "0");
                        plugin.saveConfig();
                    }
                    String gbounty = plugin.getClanowicz().getString("gracze." + graczbounty + ".bounty");
                    // The new amount adds to the old one rather than replacing it; for example a
                    // stored "100.0" plus "25" gives 125.0.
                    double igbounty = Double.parseDouble(gbounty);
                    double isuma = igbounty + ibounty;
                    // String.valueOf on a double always writes a decimal point, so 125 is stored
                    // as "125.0".
                    String suma = String.valueOf(isuma);
                    plugin.getClanowicz().set("gracze." + graczbounty + ".bounty", suma);
                    List<String> bountylista = plugin.getConfig().getStringList(".bounty");
                    if (bountylista == null) {
                        List<String> bountylist = new ArrayList<String>();
                        bountylist.add(graczbounty);
                        plugin.getConfig().set(".bounty", bountylista);
                        plugin.saveConfig();
                        sender.sendMessage(ChatColor.GOLD + bountysetok + " " + ChatColor.GREEN + bounty + ChatColor.GOLD + " " + onhead + " : " + ChatColor.GREEN + graczbounty);
                        Bukkit.broadcastMessage(ChatColor.RED + attention + " " + ChatColor.GOLD + bountysetokattention + " : " + ChatColor.GREEN + graczbounty);
                        Bukkit.broadcastMessage(ChatColor.RED + attention + " " + ChatColor.GOLD + curentamountbounty + " : " + ChatColor.GREEN + suma + ChatColor.GOLD + " $");
                        return true;
                    }
                    // If the name is already listed, the list stays as it is and only the new
                    // total, already set above, is saved.
                    if (bountylista.contains(graczbounty)) {
                        plugin.saveConfig();
                        plugin.saveClanowicz();
                        sender.sendMessage(ChatColor.GOLD + bountysetok + " " + ChatColor.GREEN + bounty + ChatColor.GOLD + " " + onhead + " : " + ChatColor.GREEN + graczbounty);
                        Bukkit.broadcastMessage(ChatColor.RED + attention + " " + ChatColor.GOLD + bountysetokattention + " : " + ChatColor.GREEN + graczbounty);
                        Bukkit.broadcastMessage(ChatColor.RED + attention + " " + ChatColor.GOLD + curentamountbounty + " : " + ChatColor.GREEN + suma + ChatColor.GOLD + " $");
                        return true;

                    }else{
                        // A first bounty on this player adds the name to the root bounty list, so
                        // the name appears in the list only once.
                        bountylista.add(graczbounty);
                        plugin.getConfig().set(".bounty", bountylista);
                        plugin.saveConfig();
                        plugin.saveClanowicz();
                        sender.sendMessage(ChatColor.GOLD + bountysetok + " " + ChatColor.GREEN + bounty + ChatColor.GOLD + " " + onhead + " : " + ChatColor.GREEN + graczbounty);
                        Bukkit.broadcastMessage(ChatColor.RED + attention + " " + ChatColor.GOLD + bountysetokattention + " : " + ChatColor.GREEN + graczbounty);
                        // The sender's reply repeats the amount just added, while the broadcast
                        // shows the total now on the player's head.
                        Bukkit.broadcastMessage(ChatColor.RED + attention + " " + ChatColor.GOLD + curentamountbounty + " : " + ChatColor.GREEN + suma + ChatColor.GOLD + " $");
                        return true;
                    }
                }

                }}
        else if(args[0].equalsIgnoreCase("demote")){
                    if(!sender.hasPermission("clan.admin")) {
                        sender.sendMessage(ChatColor.RED + blad + " " + nopermission);
                        return false;
                    } if (args.length == 1) {
                        // The usage line shows "/clan demote" even though it is reached through
                        // /aclan.
                        sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /clan demote " + "[" + playername + "]");
                        return true;
                    }
                 else if (args.length == 2) {
                    String nlider = args[1].toLowerCase();
                    List<String> memberlist = plugin.getConfig().getStringList("clany." + clan + ".members");
                    // The new leader must be online; Bukkit.getPlayer is given the name as typed,
                    // not the lowercased key.
                    if (Bukkit.getPlayer(args[1]) == null) {
                        sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.GOLD + nonewlideronline);
                        return true;
                    }
                    // Membership is checked against the sender's clan list, so a player from
                    // another clan gets the error message and nothing changes.
                    if (memberlist.contains(nlider)) {
                        // If the new leader is also the vice-leader, that post is cleared first so
                        // that one player does not hold both.
                        if (vowner.equalsIgnoreCase(nlider)) {
                            plugin.getConfig().set("clany." + clan + ".vlider", "none");
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "luckperms user " + nlider + " permission unset clan.vowner");
                        }
                        // The leader marker moves from the sender to the new leader, who gets the
                        // clan tag as its value, and the clan's leader entry is cleared and then
                        // set to the new name.
                        plugin.getClanowicz().set("gracze." + mgracz + ".lider", null);
                        plugin.getClanowicz().set("gracze." + nlider + ".lider", tag);
                        plugin.getConfig().set("clany." + clan + ".lider", null);
                        plugin.getConfig().set("clany." + clan + ".lider", nlider);
                        // The sender loses clan.owner and clan.war and the new leader gains both.
                        // The commands run as the console.
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "luckperms user " + mgracz + " permission unset clan.owner");
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "luckperms user " + mgracz + " permission unset clan.war");
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "luckperms user " + nlider + " permission set clan.owner true");
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "luckperms user " + nlider + " permission set clan.war true");
                        plugin.saveClanowicz();
                        plugin.saveConfig();
                        sender.sendMessage(ChatColor.GOLD + passcomplete + " " + ChatColor.LIGHT_PURPLE + nlider);
                    } else {
                        sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.GOLD + noclanliderpassadmin);
                    }
                }
            // Demote returns true for every argument count past the permission check, including
            // counts with extra arguments that it ignores.
            return true;
        } else if(args[0].equalsIgnoreCase("points")){
                if(!sender.hasPermission("clan.admin")) {
                    sender.sendMessage(ChatColor.RED + blad + " " + nopermission);
                    return false;
                }
                else if(args.length == 1){
                    sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /clan points set/add [" + playername + "] [" + amount + "]");
                    return true;
                }
                // Fewer than four arguments only prints the usage line.
                if (args.length == 2) {
                    sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /clan points set/add [" + playername + "] [" + amount + "]");
                    return true;
                }
                if (args.length == 3) {
                    sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /clan points set/add [" + playername + "] [" + amount + "]");
                    return true;
                }
                if(args.length == 4){
                if(args[1].equalsIgnoreCase("set")){
                    String pplayer = args[2].toLowerCase();
                    // The target must be online under the lowercased name; the points are then
                    // written to that lowercased key.
                    Player gplayer = plugin.getServer().getPlayer(pplayer);
                    String iloscp = args[3];
                    if (gplayer == null) {
                        sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.GOLD + playeronline);
                        return true;
                    }
                    // Main.isInt decides which amounts are accepted; anything it refuses only
                    // sends the notwords message.
                    if(Main.isInt(iloscp)){
                    // Set stores the amount exactly as typed, as text, and replaces any earlier
                    // value.
                    plugin.getClanowicz().set("gracze." + pplayer + ".clanpunkty", iloscp);
                        plugin.saveClanowicz();
                    sender.sendMessage(ChatColor.DARK_PURPLE + clanpointsset + " " + ChatColor.GOLD + pplayer + " " + ChatColor.DARK_PURPLE + to + " " + ChatColor.GOLD + iloscp);
                    return true;
                    }else{
                        sender.sendMessage(ChatColor.RED + blad + ChatColor.GOLD + " " + notwords);
                        return true;
                    }

                }else if(args[1].equalsIgnoreCase("add")){
                    String pplayer = args[2].toLowerCase();
                    Player gplayer = plugin.getServer().getPlayer(pplayer);
                    String iloscp = args[3];
                    if (gplayer == null) {
                        sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.GOLD + playeronline);
                        return true;
                    }
                    if(Main.isInt(iloscp)){
                    // add reads the player's clanpunkty as integer text, or "0" when there is none.
                    // For example, "40" plus 15 is stored back as "55". The sum uses plain int addition.
                    int iiloscp = Integer.parseInt(iloscp);
                    String punktyile = plugin.getClanowicz().getString("gracze." + pplayer + ".clanpunkty", "0");
                    int ipunktyile = Integer.parseInt(punktyile);
                    int isuma = ipunktyile + iiloscp;
                    String suma = Integer.toString(isuma);
                    plugin.getClanowicz().set("gracze." + pplayer + ".clanpunkty", suma);
                    plugin.saveClanowicz();
                    // The reply shows the amount that was added, not the new total.
                    sender.sendMessage(ChatColor.DARK_PURPLE + clanpointsadd + " " + ChatColor.GOLD + pplayer + " " + ChatColor.DARK_PURPLE + to + " " + ChatColor.GOLD + iloscp);
                    return true;}
                    else sender.sendMessage(ChatColor.RED + blad + ChatColor.GOLD + " " + notwords);
                        return true;
                    }else {
                    sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /clan points set/add "  + "[" + playername + "]" + " [" + amount + "]");
                    return true;
                }}}
                    else if(args[0].equalsIgnoreCase("settings")){
                        if(!sender.hasPermission("clan.admin")) {
                            sender.sendMessage(ChatColor.RED + blad + " " + nopermission);
                            return false;
                        }
                            if(args.length == 1){
                        // The usage line for one argument lists the key names; the line for two
                        // arguments names only reload.
                        sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /clan settings seq/ceq/command/ " + "[" + amount + "]");
                        return true;
                    } if(args.length == 2){
                           // All three stores are saved before they are reloaded, so changes held
                           // in memory are written first and then read back instead of being
                           // dropped. The stores are then reloaded from their files.
                           if(args[1].equalsIgnoreCase("reload")){
                               plugin.saveSettings();
                               plugin.saveClanowicz();
                               plugin.saveConfig();
                               plugin.reloadClanowicz();
                               plugin.reloadConfig();
                               plugin.reloadSettings();
                               sender.sendMessage(ChatColor.LIGHT_PURPLE + settings);
                               return true;
                           }   sender.sendMessage(ChatColor.RED + blad + " " + ChatColor.WHITE + syntax + " : /clan settings reload");
                        return true;
                       }
                            else if(args.length == 3){
                               // Numeric settings map as follows: seq to .clansaveq, command to
                               // .command, killpoints to .killpoints, war to .war, wardec to
                               // .warmember. Each value is stored as text and saved straight away,
                               // but only after Main.isInt accepts it.
                               if(args[1].equalsIgnoreCase("seq")){
                                   String ile = args[2];
                                   if(Main.isInt(ile)){
                                       // Keys starting with "." sit at the root of the settings
                                       // store, the same as the other four keys below.
                                       plugin.getSettings().set(".clansaveq", ile);
                                       plugin.saveSettings();
                                       sender.sendMessage(ChatColor.LIGHT_PURPLE + clansaveq + " " + ChatColor.GOLD + ile);
                                       return true;
                                   }else sender.sendMessage(ChatColor.RED + blad + ChatColor.GOLD + " " + notwords);
                                   return true;
                               } else if(args[1].equalsIgnoreCase("command")){
                                   String ile = args[2];
                                   if(Main.isInt(ile)){
                                       plugin.getSettings().set(".command", ile);
                                       plugin.saveSettings();
                                       sender.sendMessage(ChatColor.LIGHT_PURPLE + command + " " + ChatColor.GOLD + ile);
                                       return true;
                                   }else sender.sendMessage(ChatColor.RED + blad + ChatColor.GOLD + " " + notwords);
                                   return true;
                               }
                                else if(args[1].equalsIgnoreCase("killpoints")){
                                   String ile = args[2];
                                   if(Main.isInt(ile)){
                                       plugin.getSettings().set(".killpoints", ile);
                                       plugin.saveSettings();
                                       sender.sendMessage(ChatColor.LIGHT_PURPLE + killpoints + " " + ChatColor.GOLD + ile);
                                       return true;
                                   }else sender.sendMessage(ChatColor.RED + blad + ChatColor.GOLD + " " + notwords);
                                    return true;
                               }
                                else if(args[1].equalsIgnoreCase("war")){
                                   String ile = args[2];
                                   if(Main.isInt(ile)){
                                       plugin.getSettings().set(".war", ile);
                                       plugin.saveSettings();
                                       sender.sendMessage(ChatColor.LIGHT_PURPLE + warpay + " " + ChatColor.GOLD + ile);
                                       return true;
                                   }else sender.sendMessage(ChatColor.RED + blad + ChatColor.GOLD + " " + notwords);
                                   return true;
                               }
                                else if(args[1].equalsIgnoreCase("wardec")){
                                   String ile = args[2];
                                   if(Main.isInt(ile)){
                                       plugin.getSettings().set(".warmember", ile);
                                       plugin.saveSettings();
                                       sender.sendMessage(ChatColor.LIGHT_PURPLE + wardecpay + " " + ChatColor.GOLD + ile);
                                       return true;
                                   }else sender.sendMessage(ChatColor.RED + blad + ChatColor.GOLD + " " + notwords);
                                   return true;
                               }
                           }}}
        // Reached when no branch returned, for example an unknown subcommand, "bounty" with an
        // unhandled word, or a settings key that is not listed.
        return false;
    }}
