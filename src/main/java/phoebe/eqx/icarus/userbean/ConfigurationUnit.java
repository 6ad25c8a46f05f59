/*
 * Describes one configuration term: its config type, its name, whether it is mandatory, whether it
 * may occur multiple times, and a pattern string. Every field is set by a public constructor, and
 * only the name can be changed later.
 */
package phoebe.eqx.icarus.userbean;

import phoebe.eqx.icarus.configuration.EConfigType;
import phoebe.eqx.icarus.configuration.EPattern;

/**
 * Configuration unit holding the type, name, mandatory/multiple flags and pattern of one configuration term.
 */
public class ConfigurationUnit {

	private EConfigType configType;
	private String name;
	private boolean isMandatory;
	private boolean isMultiple;
	private String pattern;

	/**
	 * Private, so a unit can only be built with all five values through the public constructors.
	 */
	private ConfigurationUnit() {
	}

	public ConfigurationUnit(EConfigType configType, String name, boolean isMandatory, boolean isMultiple, String pattern) {
		this();
		this.configType = configType;
		this.name = name;
		this.isMandatory = isMandatory;
		this.isMultiple = isMultiple;
		this.pattern = pattern;
	}

	public ConfigurationUnit(EConfigType configType, String name, boolean isMandatory, boolean isMultiple, EPattern pattern) {
		this();
		this.configType = configType;
		this.name = name;
		this.isMandatory = isMandatory;
		this.isMultiple = isMultiple;
		// Stores the enum's string, so both constructors fill the same String field; a null
		// EPattern throws NullPointerException here.
		this.pattern = pattern.getPattern();
	}

	public EConfigType getConfigType() {
		return configType;
	}

	public String getName() {
		return name;
	}

	public boolean isMandatory() {
		return isMandatory;
	}

	public boolean isMultiple() {
		return isMultiple;
	}

	public String getPattern() {
		return pattern;
	}

	/**
	 * set name
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
}
