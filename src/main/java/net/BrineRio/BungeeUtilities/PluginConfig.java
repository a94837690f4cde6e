/*
 * Yamler config whose fields map to keys of config.yml in the plugin's data folder; hubServer
 * stays lobby unless a loaded file sets it.
 */
package net.BrineRio.BungeeUtilities;

import java.io.File;

import net.cubespace.Yamler.Config.Config;
import net.md_5.bungee.api.plugin.Plugin;

public class PluginConfig extends Config{
	
	public PluginConfig(Plugin plugin){
		CONFIG_HEADER = new String[]{"QuickBungeeUtilities Config"};
		CONFIG_FILE = new File(plugin.getDataFolder(), "config.yml");
	}
	
	public String getHubServer(){
		return hubServer;
	}
	
	private String hubServer = "lobby";
}
