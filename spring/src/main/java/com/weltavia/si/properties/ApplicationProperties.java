package com.weltavia.si.properties;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Properties of several applications and servers in one file: a name is looked up as
 * appName.serverName.name, then appName.name, then name.
 */
public class ApplicationProperties {

	private String file;

	public ApplicationProperties(String file) {
		this.file = file;
	}

	public String getProperty(String name, String appName, String serverName)
			throws ApplicationPropertiesException {
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			props.load(in);
		} catch (IOException e) {
			throw new ApplicationPropertiesException(e);
		}
		String value = props.getProperty(appName + "." + name, props.getProperty(name));
		return props.getProperty(appName + "." + serverName + "." + name, value);
	}

}
