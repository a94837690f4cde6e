// Stand-in for the Yamler library's Config, which no registry here serves: it saves the subclass's
// own fields to CONFIG_FILE as YAML and reads them back, through SnakeYAML.
package net.cubespace.Yamler.Config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Config {

	protected String[] CONFIG_HEADER;
	protected File CONFIG_FILE;

	public void save() throws InvalidConfigurationException {
		try (Writer out = new FileWriter(CONFIG_FILE)) {
			Map<String, Object> values = new LinkedHashMap<>();
			for (Field field : fields()) {
				values.put(field.getName(), field.get(this));
			}
			for (String line : CONFIG_HEADER) {
				out.write("# " + line + "\n");
			}
			DumperOptions options = new DumperOptions();
			options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
			new Yaml(options).dump(values, out);
		} catch (Exception e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public void init() throws InvalidConfigurationException {
		try (Reader in = new FileReader(CONFIG_FILE)) {
			Map<?, ?> values = new Yaml().load(in);
			for (Field field : fields()) {
				if (values != null && values.containsKey(field.getName())) {
					field.set(this, values.get(field.getName()));
				}
			}
		} catch (Exception e) {
			throw new InvalidConfigurationException(e);
		}
	}

	private Field[] fields() {
		Field[] fields = getClass().getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
		}
		return fields;
	}
}
