// Stand-in for the BungeeCord proxy, which no registry here serves. It enables the plugins in
// ./plugins, runs each input line "<player> /<command line>" as that player (CONSOLE: the console),
// prints what players are sent, broadcasts and connections, and disables the plugins at the end
// of input. Arguments "<player>=<node>,<node>" grant permission nodes. Run it with java's source
// launcher, so that the plugin stays off its classpath.
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class ProxyStandIn extends ProxyServer {

	private final Logger logger = Logger.getLogger("Proxy");
	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, List<String>> nodes = new HashMap<>();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		ProxyStandIn proxy = new ProxyStandIn();
		for (String arg : args) {
			String[] grant = arg.split("=", 2);
			proxy.nodes.put(grant[0], List.of(grant[1].split(",")));
		}
		ProxyServer.setInstance(proxy);
		proxy.pluginManager.detectPlugins(proxy.getPluginsFolder());
		proxy.pluginManager.loadPlugins();
		proxy.pluginManager.enablePlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] command = line.split(" /", 2);
			if (command.length == 2) {
				proxy.pluginManager.dispatchCommand(proxy.sender(command[0]), command[1]);
			}
		}
		for (Plugin plugin : proxy.pluginManager.getPlugins()) {
			plugin.onDisable();
		}
	}

	private CommandSender sender(String name) {
		return handle(name.equals("CONSOLE") ? CommandSender.class : ProxiedPlayer.class, (proxy, method, args) -> switch (method.getName()) {
			case "getName" -> name;
			case "hasPermission" -> nodes.getOrDefault(name, List.of()).contains(args[0]);
			case "sendMessage" -> print("to " + name, args[args.length - 1]);
			case "connect" -> print(name + " connected to", ((ServerInfo) args[0]).getName());
			default -> null;
		});
	}

	private static Object print(String who, Object message) {
		String text = message instanceof BaseComponent[] components ? BaseComponent.toLegacyText(components)
				: message instanceof BaseComponent component ? component.toLegacyText() : String.valueOf(message);
		System.out.println(who + ": " + text);
		return null;
	}

	private static <T> T handle(Class<? extends T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	public String getName() { return "ProxyStandIn"; }
	public String getVersion() { return null; }
	public String getTranslation(String name, Object... args) { return "You do not have permission to execute this command!"; }
	public Logger getLogger() { return logger; }
	public Collection<ProxiedPlayer> getPlayers() { return null; }
	public ProxiedPlayer getPlayer(String name) { return null; }
	public ProxiedPlayer getPlayer(UUID uuid) { return null; }
	public Map<String, ServerInfo> getServers() { return null; }
	public ServerInfo getServerInfo(String name) { return handle(ServerInfo.class, (proxy, method, args) -> name); }
	public PluginManager getPluginManager() { return pluginManager; }
	public ConfigurationAdapter getConfigurationAdapter() { return null; }
	public void setConfigurationAdapter(ConfigurationAdapter adapter) { }
	public ReconnectHandler getReconnectHandler() { return null; }
	public void setReconnectHandler(ReconnectHandler handler) { }
	public void stop() { }
	public void stop(String reason) { }
	public void registerChannel(String channel) { }
	public void unregisterChannel(String channel) { }
	public Collection<String> getChannels() { return null; }
	public String getGameVersion() { return null; }
	public int getProtocolVersion() { return 0; }
	public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
	public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
	public CommandSender getConsole() { return null; }
	public File getPluginsFolder() { return new File("plugins"); }
	public TaskScheduler getScheduler() { return null; }
	public int getOnlineCount() { return 0; }
	public void broadcast(String message) { print("to all", message); }
	public void broadcast(BaseComponent... message) { print("to all", message); }
	public void broadcast(BaseComponent message) { print("to all", message); }
	public Collection<String> getDisabledCommands() { return List.of(); }
	public ProxyConfig getConfig() { return handle(ProxyConfig.class, (proxy, method, args) -> false); }
	public Collection<ProxiedPlayer> matchPlayer(String match) { return null; }
	public Title createTitle() { return null; }
	public Unsafe unsafe() { return null; }
}
