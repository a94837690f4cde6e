package net.BrineRio.BungeeUtilities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Starts the plugin as the README does: its jar in plugins/, loaded by the proxy stand-in.
class JobsIT {

	@TempDir
	Path folder;

	private String start(String input, String... grants) throws Exception {
		Files.createDirectories(folder.resolve("plugins"));
		Files.copy(Path.of("target/QuickBungeeUtilities-1.0.jar"), folder.resolve("plugins/plugin.jar"), StandardCopyOption.REPLACE_EXISTING);
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				Files.readString(Path.of("target/classpath.txt")).trim(), Path.of("stubs/ProxyStandIn.java").toAbsolutePath().toString()));
		command.addAll(List.of(grants));
		Process process = new ProcessBuilder(command).directory(folder.toFile()).redirectError(Redirect.DISCARD).start();
		try (OutputStream in = process.getOutputStream()) {
			in.write(input.getBytes(UTF_8));
		}
		return new String(process.getInputStream().readAllBytes(), UTF_8);
	}

	@Test
	void enableWritesConfigAndReadsItOnEveryStart() throws Exception {
		assertTrue(start("").startsWith("[QuickBungeeBase]: Abilitato creato da SampleAuthor\n[QuickBungeeBase]: Hub Server lobby\n"));
		Path config = folder.resolve("plugins/QuickBungeeUtilities/config.yml");
		assertEquals("# QuickBungeeUtilities Config\nhubServer: lobby\n", Files.readString(config));
		Files.writeString(config, "hubServer: survival\n");
		assertTrue(start("").contains("Hub Server survival\n"));
		Files.writeString(config, "hubServer: [survival\n");
		String out = start("");
		assertTrue(out.startsWith("[QuickBungeeBase]: ERROR\n") && out.contains("Hub Server lobby\n"), out);
	}

	@Test
	void disablePrintsStopLine() throws Exception {
		assertTrue(start("").endsWith("[QuickBungeeBase]: Disabilitato creato da SampleAuthor\n"));
	}

	@Test
	void hubConnectsToConfiguredHubServer() throws Exception {
		assertTrue(start("Steve /hub\n").contains("\nSteve connected to: lobby\n"));
		Files.writeString(folder.resolve("plugins/QuickBungeeUtilities/config.yml"), "hubServer: survival\n");
		assertTrue(start("Steve /hub\n").contains("\nSteve connected to: survival\n"));
	}

	@Test
	void globalBroadcastsShowsUsageAndNeedsItsNode() throws Exception {
		String out = start("Steve /global hi &aall\nSteve /g hi\nSteve /g\nAlex /g hi\n", "Steve=quickbungeeutilities.globalchat");
		assertTrue(out.contains("\nto all: §7{§bG§7} §7Steve: §fhi §aall\nto all: §7{§bG§7} §7Steve: §fhi\n"
				+ "to Steve: §4Usage: §c/global message. /g message.\nto Alex: You do not have permission to execute this command!\n"), out);
	}

	@Test
	void superbroadcastBroadcastsAndShowsUsage() throws Exception {
		String out = start("Steve /superbroadcast big &cnews\nSteve /superbroadcast\nCONSOLE /superbroadcast hi\n",
				"Steve=quickbungeeutilities.superbroadcast", "CONSOLE=quickbungeeutilities.superbroadcast");
		assertTrue(out.contains("\nto all: §a{§cSuperBroadcast§a} §9big §cnews\nto Steve: §4Usage: §c/superbroadcast message.\n"
				+ "to all: §a{§cSuperBroadcast§a} §9hi\n"), out);
	}

	@Test
	void pluginsAndItsAliasesAreRefused() throws Exception {
		String refusal = ": §4Error: §cPlease do not use this command.\n";
		String out = start("Steve /pl\nSteve /bukkit:?\nCONSOLE /plugins\n", "Steve=quickbungeeutilities.antiplandop", "CONSOLE=quickbungeeutilities.antiplandop");
		assertTrue(out.contains("\nto Steve" + refusal + "to Steve" + refusal + "to CONSOLE" + refusal), out);
	}
}
