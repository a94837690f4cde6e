/*
 * Handles /superbroadcast for senders with its permission: the arguments are joined into one
 * message and sent to every player on the proxy behind a colored {SuperBroadcast} tag. With no
 * arguments, only the sender gets a usage line.
 */
package net.BrineRio.BungeeUtilities.commands;

import net.BrineRio.BungeeUtilities.Main;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;

public class AllBroadcast extends Command {
	
	public AllBroadcast(Main plugin) {
		super("superbroadcast", "quickbungeeutilities.superbroadcast");
	}

	@Override
	public void execute(CommandSender cs, String[] args) {
		ProxyServer s = ProxyServer.getInstance();
		
		if(args.length > 0){
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < args.length; i++){
				sb.append(args[i] + " ");
			}
		
			TextComponent open = new TextComponent("{");
			open.setColor(ChatColor.GREEN);
			
			TextComponent prefix = new TextComponent("SuperBroadcast");
			prefix.setColor(ChatColor.RED);
			
			TextComponent close = new TextComponent("} ");
			close.setColor(ChatColor.GREEN);
			
			// Each argument was given a trailing space, which trim removes at the end, and &
			// becomes § so players can type color codes; for example args [&cHi, all] give §cHi
			// all.
			TextComponent message = new TextComponent(sb.toString().trim().replace("&", "§"));
			message.setColor(ChatColor.BLUE);
			
			// Appending in this order builds "{SuperBroadcast} message" as a single line.
			open.addExtra(prefix);
			open.addExtra(close);
			open.addExtra(message);
			s.broadcast(open);
		}else{
			TextComponent prefix = new TextComponent("Usage: ");
			prefix.setColor(ChatColor.DARK_RED);
			
			TextComponent message = new TextComponent("/superbroadcast message.");
			message.setColor(ChatColor.RED);
			prefix.addExtra(message);
			cs.sendMessage(prefix);
		}
	}
}
