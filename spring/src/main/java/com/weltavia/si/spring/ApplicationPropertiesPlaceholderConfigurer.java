/*
 * Resolves Spring bean placeholders from an ApplicationProperties source keyed by app and server
 * name, consulted before local properties when override is on, or else after them.
 */
package com.weltavia.si.spring;

import com.weltavia.si.properties.ApplicationProperties;
import com.weltavia.si.properties.ApplicationPropertiesException;

import java.util.Properties;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class ApplicationPropertiesPlaceholderConfigurer extends
		PropertyPlaceholderConfigurer {

	private boolean appOverride = false;
	private ApplicationProperties appProperties;
	private String appName;
	/**
	 * Defaults to the SERVER_NAME system property read when this object is created; setServerName
	 * replaces it.
	 */
	private String serverName = System.getProperty("SERVER_NAME");

	public void setAppOverride(boolean appOverride) {
		this.appOverride = appOverride;
	}

	public void setAppProperties(ApplicationProperties appProperties) {

		this.appProperties = appProperties;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	@Override
	protected String resolvePlaceholder(String placeholder, Properties props) {
		String value = null;
		// With override on, app properties win, and a null result falls through to the local
		// lookup.
		if (appOverride && (appProperties != null)) {
			value = resolvePlaceholderWithAppProperties(placeholder, appProperties);
		}
		if (value == null)
			value = super.resolvePlaceholder(placeholder, props);
		// Without override, app properties serve only as a fallback when local lookup finds
		// nothing.
		if (value == null && (appProperties != null)) {
			value = resolvePlaceholderWithAppProperties(placeholder, appProperties);
		}
		return value;
	}

	protected String resolvePlaceholderWithAppProperties(String placeholder,
			ApplicationProperties props) {
		// If getProperty throws, null is returned, so local properties still apply.
		String property = null;
		try {
			property = props.getProperty(placeholder, appName, serverName);
		} catch (ApplicationPropertiesException e) {
			e.printStackTrace();
		}
		return property;
	}

}
