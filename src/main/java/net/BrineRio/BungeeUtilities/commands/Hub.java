/*
 * Moves the player running /hub to the server named by the config's hubServer, read each time the
 * command runs.
 */
package net.BrineRio.BungeeUtilities.commands;

import net.BrineRio.BungeeUtilities.Main;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Hub extends Command {

	private final Main plugin;

	public Hub(Main plugin) {
		super("hub");
		this.plugin = plugin;
	}

	@Override
	public void execute(CommandSender cs, String[] args) {
		// The cast requires the sender to be a player.
		ProxiedPlayer p = (ProxiedPlayer) cs;

		p.connect(ProxyServer.getInstance().getServerInfo(plugin.getPluginConfig().getHubServer()));
	}
}
