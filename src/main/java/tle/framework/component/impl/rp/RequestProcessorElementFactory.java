/*
 * Creates the pieces of request processing from a DefaultRPConfiguration: the mapping for a
 * request's command id, a new validator by name and a new command handler. Handlers load through
 * handlerClassLoader, which is the factory's own loader unless the configuration asks for an
 * independent class path. reloadHandlerClasses swaps in a new URLClassLoader, so later handlers
 * come from freshly loaded classes, while validators always use the factory's own loader.
 */
package tle.framework.component.impl.rp;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import tle.framework.component.ComponentException;
import tle.framework.component.impl.rp.config.CommandMappingConfig;
import tle.framework.component.impl.rp.config.DefaultRPConfiguration;
import tle.framework.component.impl.rp.handler.CommandHandler;
import tle.framework.component.impl.rp.handler.NoHandlerCommandHandler;
import tle.framework.component.impl.rp.validator.Validator;
import tle.framework.component.spi.ra.RequestInfo;

public class RequestProcessorElementFactory {
	private DefaultRPConfiguration configuration;
	private ClassLoader handlerClassLoader;

	public RequestProcessorElementFactory(DefaultRPConfiguration configuration) {
		init(configuration);
	}

	public void init(DefaultRPConfiguration configuration) {
		this.configuration = configuration;
		// The loader is reset on each init, so turning the independent class path off goes back to
		// the factory's loader.
		this.handlerClassLoader = getClass().getClassLoader();
		if (configuration.isUsingIndependentClassPath()) {
			reloadHandlerClasses(configuration);
		}
	}

	public CommandMappingConfig createCommandMappingConfig(RequestInfo ri) {
		return this.configuration.getCommandMappingConfig(ri.getCommandID());
	}

	public Validator createValidator(String name) throws ComponentException {
		String className = this.configuration.getValidatorClassName(name);
		if (className == null) {
			throw new ComponentException(new StringBuffer("NO VALIDATOR:").append(name).toString());
		}
		return (Validator) newInstance(className, getClass().getClassLoader());
	}

	public CommandHandler createCommandHandler(RequestInfo ri) throws ComponentException {
		CommandMappingConfig mappingConfig = createCommandMappingConfig(ri);
		if (mappingConfig == null) {
			// A command with no mapping gets a handler that returns the result unchanged.
			return new NoHandlerCommandHandler();
		}
		return (CommandHandler) newInstance(mappingConfig.getHandlerClassName(), this.handlerClassLoader);
	}

	public void reloadHandlerClasses(DefaultRPConfiguration configuration) {
		String[] classPathArray = configuration.getClassPathArray();
		URL[] urls = new URL[classPathArray.length];
		try {
			for (int i = 0; i < classPathArray.length; i++) {
				// File.toURI ends an existing directory's URL with a slash, which URLClassLoader
				// needs in order to read it as a directory rather than a jar.
				urls[i] = new File(classPathArray[i]).toURI().toURL();
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		// With parent-first delegation, a class the factory's loader can see is taken from there,
		// not from these paths.
		this.handlerClassLoader = new URLClassLoader(urls, getClass().getClassLoader());
	}

	private Object newInstance(String className, ClassLoader classLoader) throws ComponentException {
		try {
			// Initializes the class and calls its no-argument constructor, so each call yields a
			// new instance.
			return Class.forName(className, true, classLoader).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new ComponentException(new StringBuffer("CANNOT CREATE:").append(className).toString(), e);
		}
	}
}
