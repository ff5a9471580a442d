/*
 * Checks that a servlet context listener sets up log4j from a resource directory system property
 * and a config file name context parameter, judged by whether the root logger gains a console
 * appender.
 */
package com.weltavia.si.commons.servlet.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.log4j.LogManager;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

public class LogConfigurerListenerTest {

	private boolean configures(String resourceDir, String logConfigFile) throws Exception {
		// Resetting first keeps a console appender from an earlier call from making a later
		// assertion pass.
		LogManager.resetConfiguration();
		System.setProperty("app.resource.dir", resourceDir);
		Server server = new Server(0);
		ServletContextHandler context = new ServletContextHandler(server, "/");
		context.setInitParameter("appName", "example");
		context.setInitParameter("logConfigFile", logConfigFile);
		context.addEventListener(new LogConfigurerListener());
		// Starting the context fires the listener; stopping right after is enough because only
		// log4j's global state is checked.
		server.start();
		server.stop();
		return LogManager.getRootLogger().getAppender("console") != null;
	}

	@Test
	public void configuresLog4jFromResourceDir() throws Exception {
		assertTrue(configures("../example/res", "log4j.xml"));
		assertFalse(configures(" ", "log4j.xml"));
		assertFalse(configures("../example/res", " "));
	}

}
