/*
 * Registers /plugins with aliases such as pl, ?, help and their bukkit: forms under one
 * permission, and answers every use, whatever the arguments, with a red message telling the sender
 * not to use it.
 */
package net.BrineRio.BungeeUtilities.commands;

import net.BrineRio.BungeeUtilities.Main;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;

public class Plugins extends Command {
	
	public Plugins(Main plugin) {
		super("plugins", "quickbungeeutilities.antiplandop", new String[] { "?", "bukkit:help", "pl", "bukkit:?", "bukkit:plugins", "bukkit:pl", "help" });
	}

	@Override
	public void execute(CommandSender cs, String[] args) {
		TextComponent prefix = new TextComponent("Error: ");
		prefix.setColor(ChatColor.DARK_RED);

		TextComponent message = new TextComponent("Please do not use this command.");
		message.setColor(ChatColor.RED);

		prefix.addExtra(message);
		cs.sendMessage(prefix);
	}
}
