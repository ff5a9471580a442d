/*
 * On web app startup, configures log4j from an XML file located via a JVM system property and two
 * context init parameters, reporting to standard output and skipping configuration when a setting
 * is missing or fails.
 */
package com.weltavia.si.commons.servlet.listeners;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.xml.parsers.FactoryConfigurationError;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class LogConfigurerListener implements ServletContextListener {

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		
		
	}

	@Override
	public void contextInitialized(ServletContextEvent event) 
	{
		ServletContext ctx = event.getServletContext();
		String resourceDir = System.getProperty("app.resource.dir");
		String appName = ctx.getInitParameter("appName");
		String file = ctx.getInitParameter("logConfigFile");
		
		// Blank or whitespace-only values count as unset; each early return leaves log4j
		// unconfigured.
		if ((resourceDir == null) || (resourceDir.trim().equals("")))
		{
			System.out.println(appName + ": app.resource.dir not set - logging will not work! Please set app.resource.dir system property.");
			return;
		}
		
		if ((file == null) || (file.trim().equals("")))
		{
			System.out.println(appName + ": logConfigFile init parameter not set in web.xml - logging will not work! Please set logConfigFile");
			return;
		}
		
		// For example, dir "/opt/res", appName "shop" and file "log4j.xml" give
		// "/opt/res/shop/log4j.xml" on Unix; a null appName becomes the text "null".
		String fullPath = resourceDir + File.separator + appName + File.separator + file;
		System.out.println(appName + ": switching to log4j logging using config: " + fullPath);
		
		try 
		{
			// Only FactoryConfigurationError is caught below; other unchecked failures propagate
			// out of this method.
			DOMConfigurator.configure(fullPath );
		}
		catch(FactoryConfigurationError e)
		{
			System.out.println(appName + ": failed to configure log4j - logging will not work! " + e.toString());
			e.printStackTrace();
			return;
		}
		
		Logger log = Logger.getLogger(LogConfigurerListener.class);
		log.info(appName + ": log4j configured and in use.");
	}

}
