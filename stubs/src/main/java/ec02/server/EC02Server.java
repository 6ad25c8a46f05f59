/*
 * Stand-in for the EC02 host, written from the calls that the project makes: starts an application's AF.
 */
package ec02.server;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import ec02.af.abstracts.AbstractAF;
import ec02.af.utils.AFLog;

/**
 * Creates the AF named by the system property ec02.af.class and keeps it, with its
 * configuration, for the handlers. Application group, service and instance are not used.
 */
public class EC02Server {

	static AbstractAF af;
	/**
	 * Requests reach the AF only after its configuration verifies.
	 */
	static boolean verified;
	static Map<String, List<String>> warmConfig = new HashMap<String, List<String>>();
	static Map<String, Map<String, String>> coldConfig = new HashMap<String, Map<String, String>>();

	/**
	 * @param args application group, service, instance and the AF configuration text
	 */
	public static void main(String[] args) {
		String afClass = System.getProperty("ec02.af.class");
		try {
			af = (AbstractAF) Class.forName(afClass).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | NullPointerException e) {
			throw new IllegalStateException("Cannot create the AF named by -Dec02.af.class=" + afClass, e);
		}
		verified = false;
		readConfiguration(args[3]);
	}

	/**
	 * {@code <configuration><cold>...</cold><warm>...</warm></configuration>}: a warm setting is
	 * its value attributes in file order, a cold setting its attributes. Unreadable text gives
	 * no settings.
	 */
	private static void readConfiguration(String configuration) {
		warmConfig = new HashMap<String, List<String>>();
		coldConfig = new HashMap<String, Map<String, String>>();
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(configuration))).getDocumentElement();
			for (Element section : children(root)) {
				for (Element setting : children(section)) {
					if ("warm".equals(section.getTagName())) {
						warmConfig.computeIfAbsent(setting.getTagName(), name -> new ArrayList<String>())
								.add(setting.getAttribute("value"));
					} else if ("cold".equals(section.getTagName())) {
						coldConfig.put(setting.getTagName(), attributes(setting));
					}
				}
			}
		} catch (Exception e) {
			AFLog.e("Cannot read the AF configuration: " + e);
		}
	}

	static List<Element> children(Element parent) {
		List<Element> elements = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int index = 0; index < nodes.getLength(); index++) {
			Node node = nodes.item(index);
			if (node instanceof Element) {
				elements.add((Element) node);
			}
		}
		return elements;
	}

	static Map<String, String> attributes(Element element) {
		Map<String, String> attributes = new LinkedHashMap<String, String>();
		NamedNodeMap nodes = element.getAttributes();
		for (int index = 0; index < nodes.getLength(); index++) {
			attributes.put(nodes.item(index).getNodeName(), nodes.item(index).getNodeValue());
		}
		return attributes;
	}
}
