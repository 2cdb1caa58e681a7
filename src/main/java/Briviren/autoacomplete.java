/*
 * Suggests words while a player types an aclan or ac command. The first argument gets five fixed
 * subcommand words. The second argument gets words that depend on the first, but only when the
 * first is settings or points. Every other case returns null.
 */
package Briviren;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class autoacomplete implements TabCompleter
{	 
	
	private Main plugin;
	
	public autoacomplete(Main main)
	{
	 	plugin = main;
	}	
	
	//Autouzupełnianie
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Because && binds tighter than ||, this reads as either command name, compared ignoring
		// case, with at least one argument.
		if (cmd.getName().equalsIgnoreCase("aclan") && args.length >= 1 || (cmd.getName().equalsIgnoreCase("ac") && args.length >= 1))
		{

			List<String> arguments = new ArrayList<>();
			
			if (args.length == 1)
			{
				arguments.add("bounty");
				arguments.add("demote");
				arguments.add("kick");
				arguments.add("points");
				arguments.add("settings");
				return arguments;	
			}
			else if (args.length == 2)
			{
				switch (args[0].toLowerCase())
				{
					case "settings":
					{			
						arguments.add("killpoints");
						arguments.add("command");
						arguments.add("reload");
						arguments.add("seq");
						arguments.add("war");
						arguments.add("wardec");

						return arguments;	
					}
					case "points":
					{
						arguments.add("add");
						arguments.add("set");
						
						return arguments;	
					}
					
				}
				
			}
		}
	
		// A null result lets Bukkit fall back to its default suggestions.
		return null;
	}
		
	
}
