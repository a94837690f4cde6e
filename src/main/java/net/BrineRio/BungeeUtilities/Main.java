/*
 * Bungee proxy plugin entry point: on enable it registers the hub, global chat, broadcast and
 * plugins commands, then builds the YAML-backed PluginConfig, writes it out first if the config
 * file is absent, and loads it. Each command gets this plugin so it can reach the config through
 * getPluginConfig when it runs.
 */
package net.BrineRio.BungeeUtilities;

import java.io.File;

import net.BrineRio.BungeeUtilities.commands.AllBroadcast;
import net.BrineRio.BungeeUtilities.commands.Global;
import net.BrineRio.BungeeUtilities.commands.Hub;
import net.BrineRio.BungeeUtilities.commands.Plugins;
import net.cubespace.Yamler.Config.InvalidConfigurationException;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin{
	
	PluginConfig pconfig = null;
	
	@Override
	public void onEnable(){
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new Hub(this));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new Global(this));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new AllBroadcast(this));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new Plugins(this));

		try {
			pconfig = new PluginConfig(this);
			File config = new File("plugins/QuickBungeeUtilities/config.yml");
			// When the file is absent, the folder is made and save writes the field defaults, so
			// init has a file to read.
			if(!config.exists()){
				new File("plugins/QuickBungeeUtilities").mkdir();
				pconfig.save();
			}
			pconfig.init();
		} catch (InvalidConfigurationException e) {
			System.out.println("[QuickBungeeBase]: ERROR");
			e.printStackTrace();
		}
		
		
		// Commands are registered before the config loads; /hub reads it only when run.
		System.out.println("[QuickBungeeBase]: Abilitato creato da SampleAuthor");
		System.out.println("[QuickBungeeBase]: Hub Server " + pconfig.getHubServer());
	}
	
	/**
	 * Returns null until onEnable has reached its config step.
	 */
	public PluginConfig getPluginConfig(){
		return pconfig;
	}
	
	@Override
	public void onDisable(){
		System.out.println("[QuickBungeeBase]: Disabilitato creato da SampleAuthor");
	}
}
