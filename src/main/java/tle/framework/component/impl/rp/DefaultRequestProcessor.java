/*
 * Turns an analysed request into a Result: initing loads the XML configuration and builds an
 * element factory from it, and process then uses that factory to look up the command mapping, the
 * form validators and the command handler. Validation runs first and collects error messages; the
 * handler runs unless validation failed and the mapping names a form-error result code. The
 * configuration and factory are shared state that reloadConfiguration replaces at runtime, and
 * reloadHandlerClasses only works when the configuration enables an independent class path.
 */
package tle.framework.component.impl.rp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;
import tle.framework.component.impl.ComponentBase;
import tle.framework.component.impl.rp.config.CommandMappingConfig;
import tle.framework.component.impl.rp.config.DefaultRPConfiguration;
import tle.framework.component.impl.rp.config.DefaultRPConfigurationDigester;
import tle.framework.component.impl.rp.config.FormConfig;
import tle.framework.component.impl.rp.config.FormTestConfig;
import tle.framework.component.impl.rp.handler.CommandHandler;
import tle.framework.component.impl.rp.handler.NoHandlerCommandHandler;
import tle.framework.component.impl.rp.validator.Validator;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.RequestProcessor;
import tle.framework.component.spi.rp.Result;
import tle.framework.log.Logger;
import tle.framework.util.TLEConfigPathUtil;

public class DefaultRequestProcessor extends ComponentBase implements RequestProcessor, DefaultRequestProcessorMBean {

	private RequestProcessorElementFactory elementFactory;
	private String configFilePath;
	private DefaultRPConfiguration configuration;

	public String getConfigFilePath() {
		return this.configFilePath;
	}

	public boolean isUsingHandlerIndependentClassPath() {
		return this.configuration.isUsingIndependentClassPath();
	}

	public String[] getHandlerIndependentClassPath() {
		return this.configuration.getClassPathArray();
	}

	public void reloadHandlerClasses() {
		// Reloading is only allowed with an independent handler class path; otherwise the call
		// throws UnsupportedOperationException and leaves the factory as it was.
		if (this.configuration.isUsingIndependentClassPath()) {
			this.elementFactory.reloadHandlerClasses(this.configuration);
		} else {
			throw new UnsupportedOperationException("usingHandlerIndependentClassPath != true");
		}
	}

	public void reloadConfiguration() throws ComponentException {
		try {
			DefaultRPConfiguration newConfiguration = DefaultRPConfigurationDigester.create(TLEConfigPathUtil.replace(this.configFilePath));
			// The field is replaced only after a successful parse, so a failing reload throws and
			// keeps the previous configuration and factory in use.
			this.configuration = newConfiguration;
		} catch (Throwable th) {
			Logger.fatal("DefaultRequestProcessor.reloadConfiguration():Configuration File Loading Error", th);
			throw new ComponentException(th.getMessage(), th);
		}
		// The factory is re-initialised after the swap so that it reads the new configuration.
		this.elementFactory.init(this.configuration);
	}

	protected void initing(ComponentConfig config) throws ComponentException {
		this.configFilePath = config.getInitParameter("configFile");
		// Without a configFile parameter the path falls back to DefaultRequestProcessor.xml in the
		// user's home directory.
		if (this.configFilePath == null) {
			this.configFilePath = new StringBuffer()
				.append(System.getProperty("user.home"))
				.append(File.separator)
				.append("DefaultRequestProcessor.xml").toString();
		}
		try {
			this.configuration = DefaultRPConfigurationDigester.create(TLEConfigPathUtil.replace(this.configFilePath));
		} catch (Throwable th) {
			Logger.fatal("DefaultRequestProcessor.initing():Configuration File Loading Error", th);
			throw new ComponentException(th.getMessage(), th);
		}
		this.elementFactory = new RequestProcessorElementFactory(this.configuration);
	}

	public Result process(RequestInfo ri) throws ComponentException {
		CommandMappingConfig mappingConfig = this.elementFactory.createCommandMappingConfig(ri);
		List formErrorMessageList = null;
		// Validation only runs when a mapping exists and names a form that has at least one test;
		// otherwise formErrorMessageList stays null.
		if (mappingConfig != null && mappingConfig.getFormName() != null) {
			FormConfig formConfig = this.configuration.getFormConfig(mappingConfig.getFormName());
			if (formConfig != null && formConfig.getFormTestConfigList().size() > 0) {
				List formTestConfigList = formConfig.getFormTestConfigList();
				FormTestConfig formTestConfig = null;
				for (int i = 0; i < formTestConfigList.size(); i++) {
					formTestConfig = (FormTestConfig) formTestConfigList.get(i);
					Validator validator = this.elementFactory.createValidator(formTestConfig.getValidatorName());
					// Each test receives every value submitted for its parameter together with its
					// constraint, and each failing test adds its own error message.
					boolean isValid = validator.test(ri.getParameterValues(formTestConfig.getParameterName()), formTestConfig.getConstraint());
					if (!isValid) {
						if (formErrorMessageList == null) {
							formErrorMessageList = new ArrayList(8);
						}
						formErrorMessageList.add(formTestConfig.getErrorMessage());
					}
				}
			}
		}
		CommandHandler handler = this.elementFactory.createCommandHandler(ri);
		// The handler check comes after validation, so an unknown command throws "NO HANDLER:"
		// plus its command ID even when validation has already failed.
		if (handler instanceof NoHandlerCommandHandler) {
			throw new ComponentException(new StringBuffer("NO HANDLER:").append(ri.getCommandID()).toString());
		}
		DefaultResult result = new DefaultResult(ri.getCommandID());
		boolean goHandler = false;
		// Errors can only exist when mappingConfig was non-null, so the call on the next line
		// cannot hit a null mapping.
		if (formErrorMessageList != null && formErrorMessageList.size() > 0) {
			for (int i = 0; i < formErrorMessageList.size(); i++) {
				result.addErrorMessage((String) formErrorMessageList.get(i));
			}
			// For example, two failed tests with form-error code "input" give a result with code
			// "input" and two messages, and the handler is skipped; with no code, or an empty one,
			// the handler still runs and sees those messages.
			if (mappingConfig.getFormErrorResultCode() != null && !mappingConfig.getFormErrorResultCode().equals("")) {
				result.setCode(mappingConfig.getFormErrorResultCode());
				goHandler = false;
			} else {
				goHandler = true;
			}
		} else {
			goHandler = true;
		}
		if (goHandler) {
			// The request info is set only on this path, so a result returned early after a
			// validation failure has none.
			result.setRequestInfo(ri);
			try {
				// The handler may return a different object, but it must be a DefaultResult, or
				// this cast throws and is wrapped into a ComponentException.
				result = (DefaultResult) handler.process(ri, result);
			} catch (Throwable th) {
				throw new ComponentException(th.getMessage(), th);
			}
		}
		return result;
	}
}
