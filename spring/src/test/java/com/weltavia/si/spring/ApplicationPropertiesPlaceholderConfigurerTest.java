/*
 * Checks how the placeholder configurer resolves a String bean's placeholders from local
 * properties and an application properties file looked up by app and server name.
 */
package com.weltavia.si.spring;

import static org.junit.Assert.assertEquals;

import com.weltavia.si.properties.ApplicationProperties;

import java.util.Properties;

import org.junit.Test;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public class ApplicationPropertiesPlaceholderConfigurerTest {

	private Object resolve(String file, boolean appOverride) {
		DefaultListableBeanFactory factory = new DefaultListableBeanFactory();
		// The bean is a String built from this template, so getBean returns the resolved text.
		factory.registerBeanDefinition("line", BeanDefinitionBuilder.genericBeanDefinition(String.class)
				.addConstructorArgValue("${greeting}, ${target}!").getBeanDefinition());
		Properties local = new Properties();
		local.setProperty("greeting", "Hello");
		ApplicationPropertiesPlaceholderConfigurer configurer = new ApplicationPropertiesPlaceholderConfigurer();
		configurer.setProperties(local);
		configurer.setAppName("example");
		configurer.setServerName("test");
		configurer.setAppOverride(appOverride);
		configurer.setAppProperties(new ApplicationProperties(file));
		configurer.setIgnoreUnresolvablePlaceholders(true);
		configurer.postProcessBeanFactory(factory);
		return factory.getBean("line");
	}

	@Test
	public void resolvesPlaceholders() {
		assertEquals("Hello, server!", resolve("../example/res/app.properties", false));
		// With app override on, the file's greeting replaces the local Hello; with it off, the
		// local value wins.
		assertEquals("Welcome, server!", resolve("../example/res/app.properties", true));
		// An unreadable file still yields a bean: greeting comes from the local properties and
		// target stays as written, because unresolvable placeholders are ignored.
		assertEquals("Hello, ${target}!", resolve("missing.properties", true));
	}

}
