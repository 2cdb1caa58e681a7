/*
 * Suggests arguments while a player types a clan or c command. It first reads the sender's clan
 * from the getClanowicz() data, then reads the clan list, that clan's warp list and its war
 * declaration list from the plugin config. The first argument gets a fixed list of subcommand
 * words. The second gets names from those lists, or fixed words, chosen by the first argument. The
 * third offers war declarations after accept or deny.
 */
package Briviren;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class autocomplete implements TabCompleter
{	 
	
	/**
	 * Gives access to both data sources: getConfig() for clan lists and getClanowicz() for
	 * per-player entries.
	 */
	private Main plugin;
	
	public autocomplete(Main main)
	{
	 	plugin = main;
	}	
	
	//Autouzupełnianie
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		
		// Parsed as (clan with arguments) or (c with arguments), since && binds before ||, so a
		// call with zero arguments returns null.
		if (cmd.getName().equalsIgnoreCase("clan") && args.length >= 1 || (cmd.getName().equalsIgnoreCase("c") && args.length >= 1))
		{

			List<String> arguments = new ArrayList<>();
		
			// The sender name is lowercased before it builds the gracze key, and the clan name is
			// lowercased before it builds the clany paths. A sender with no member entry has "none".
			String mgracz = sender.getName().toLowerCase();
			// Example: sender Steve with member entry Wolves gives mgracz steve and clan wolves,
			// so warps come from clany.wolves.wlist.
			String clan = plugin.getClanowicz().getString("gracze." + mgracz + ".member", "none").toLowerCase();
			// All three lists are read on every call with arguments, even when the branch taken
			// never uses them.
			List<String> clanlist = plugin.getConfig().getStringList("clany..lista");
			List<String> warplist = plugin.getConfig().getStringList("clany."+clan+".wlist");
			List<String> wardeclist = plugin.getConfig().getStringList("clany."+clan+".wardecs");
			
			if (args.length == 1)
			{
				arguments.add("accountlog");
				arguments.add("balance");
				arguments.add("bounty");
				arguments.add("clanpoints");
				arguments.add("create");
				arguments.add("delete");
				arguments.add("delwarp");
				arguments.add("demote");
				arguments.add("help");
				arguments.add("home");
				arguments.add("inv");
				arguments.add("invite");
				arguments.add("join");
				arguments.add("kick");
				arguments.add("leave");
				arguments.add("lider");
				arguments.add("list");
				arguments.add("loadinv");
				arguments.add("members");
				arguments.add("msg");
				arguments.add("pay");
				arguments.add("points");
				arguments.add("rename");
				arguments.add("saveinv");
				arguments.add("sethome");
				arguments.add("setwarp");
				arguments.add("take");
				arguments.add("transfer");
				arguments.add("transinv");
				arguments.add("vowner");
				arguments.add("war");
				arguments.add("waraccept");
				arguments.add("wardec");
				arguments.add("wardeny");
				arguments.add("warend");
				arguments.add("wiretransfer");
				arguments.add("warmember");
				arguments.add("warp");
				arguments.add("warps");
				arguments.add("wars");
				return arguments;	
			}
				
			else if (args.length == 2)
			{
				// cases that do not return fall through to the next one
				switch (args[0].toLowerCase())
				{
				
					// Labels match args[0] lowercased, so Warp and WARP reach the same case.
					case "warmember":
					{
						arguments.add("accept");
						arguments.add("deny");
						
						return arguments;	
					}
					
					case "bounty":
					{			
						arguments.add("set");
						arguments.add("remove");
						arguments.add("check");
						arguments.add("list");

						return arguments;	
					}
					case "points":
					{
						arguments.add("add");
						arguments.add("set");
						
						return arguments;	
					}
					case "join":
					{
						arguments.addAll(clanlist);	
						return arguments;
					}
				
					// If warplist were null, control would drop into pay and offer clan names
					// instead of warps.
					case "warp":
					{
						if(warplist != null)
						{
							arguments.addAll(warplist);	
							return arguments;
						}
					}
					// Reached directly for pay or by fall-through from warp. The add and set words
					// appear only when clanlist is null.
					case "pay":
					{
						if(clanlist != null)
						{
							arguments.addAll(clanlist);	
							return arguments;
						}
						
						arguments.add("add");
						arguments.add("set");
						
						return arguments;	
					}
					
					// This list alone is per player, read from gracze.<name>.elista in the
					// getClanowicz() data.
					case "loadinv":
					{
						List<String> clanelist = plugin.getClanowicz().getStringList("gracze." + mgracz + ".elista");
					
						if(clanelist != null)
						{
							arguments.addAll(clanelist);	
							return arguments;
						}
					}
					
					case "lider":
					{
						if(clanlist != null)
						{
							arguments.addAll(clanlist);	
							return arguments;
						}
					}
					case "members":
					{
						if(clanlist != null)
						{
							arguments.addAll(clanlist);	
							return arguments;
						}
					}
					case "delwarp":
					{
						if(warplist != null)
						{
							arguments.addAll(warplist);	
							return arguments;
						}
					}
					case "war":
					{
						if(clanlist != null)
						{
							arguments.addAll(clanlist);	
							return arguments;
						}
					}
					case "wardec":
					{
						if(clanlist != null)
						{
							arguments.addAll(clanlist);	
							return arguments;
						}
					}
					case "waraccept":
					{
						if(wardeclist != null)
						{
							arguments.addAll(wardeclist);	
							return arguments;
						}
					}
					case "wardeny":
					{
						if(wardeclist != null)
						{
							arguments.addAll(wardeclist);	
							return arguments;
						}
					}
					case "warend":
					{
						if(clanlist != null)
						{
							arguments.addAll(clanlist);	
							return arguments;
						}
					}
					// Last case of the chain. A null clanlist here offers accept and deny, so each
					// fall-through path above ends with a returned list.
					case "wiretransfer":
					{
						if(clanlist != null)
						{
							arguments.addAll(clanlist);	
							return arguments;
						}
						
						arguments.add("accept");
						arguments.add("deny");
						
						return arguments;	
					}
					
					
					
				}
				
				
				
			}
			
			else if (args.length == 3)
			{
				// Only the second argument is checked, so accept or deny after any first word, as
				// in warmember accept, offers the sender's clan war declarations.
				switch (args[1].toLowerCase())
				{
					case "accept":
					{
						if(wardeclist != null)
						{
							arguments.addAll(wardeclist);	
							return arguments;
						}
					}
					// If wardeclist were null, accept falls into deny and then out of the switch,
					// reaching the null return.
					case "deny":
					{
						if(wardeclist != null)
						{
							arguments.addAll(wardeclist);	
							return arguments;
						}
					}
				}
				
			}
		}
	
		// A null result lets Bukkit fall back to its default suggestions.
		return null;
	}
		
	
}
