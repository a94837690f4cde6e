/*
 * Handles /global and its alias /g: the sender's words are broadcast to the whole proxy as one
 * line, a gray {G} tag with an aqua G, the sender's name, then the message in white. An empty
 * command gets a usage reply instead.
 */
package net.BrineRio.BungeeUtilities.commands;

import net.BrineRio.BungeeUtilities.Main;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;

public class Global extends Command {

	public Global(Main plugin) {
		super("global", "quickbungeeutilities.globalchat", "g");
	}

	@Override
	public void execute(CommandSender cs, String[] args) {
		ProxyServer s = ProxyServer.getInstance();
		
		if(args.length > 0){
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < args.length; i++){
				sb.append(args[i] + " ");
			}
		
			TextComponent line = new TextComponent("{");
			line.setColor(ChatColor.GRAY);
			
			TextComponent prefix = new TextComponent("G");
			prefix.setColor(ChatColor.AQUA);
			
			TextComponent close = new TextComponent("} ");
			close.setColor(ChatColor.GRAY);
			
			// No color is set here, so the name takes the gray of line, the parent it is appended
			// to.
			TextComponent username = new TextComponent(cs.getName() + ": ");
			
			// Trim drops the space added after the last argument; & is turned into § to allow
			// color codes.
			TextComponent message = new TextComponent(sb.toString().trim().replace("&", "§"));
			message.setColor(ChatColor.WHITE);
			
			line.addExtra(prefix);
			line.addExtra(close);
			line.addExtra(username);
			line.addExtra(message);
			
			s.broadcast(line);
		}else{
			TextComponent prefix = new TextComponent("Usage: ");
			prefix.setColor(ChatColor.DARK_RED);
			
			TextComponent message = new TextComponent("/global message. /g message.");
			message.setColor(ChatColor.RED);
			prefix.addExtra(message);
			cs.sendMessage(prefix);
		}
	}
}
