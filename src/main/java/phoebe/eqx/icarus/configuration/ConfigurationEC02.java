package phoebe.eqx.icarus.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root that Converter wraps the AF configuration in, so the configuration reads
 * {@code <configuration><cold>...</cold><warm>...</warm></configuration>}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "configuration" })
@XmlRootElement(name = "ConfigurationEC02")
public class ConfigurationEC02 {

	@XmlElement(name = "configuration", required = true)
	private Configuration configuration;

	public Configuration getConfiguration() {
		return configuration;
	}
}
