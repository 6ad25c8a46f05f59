/*
 * Stand-in for the EC02 host, written from the calls that the project makes: hands requests to the AF that EC02Server started.
 */
package ec02.server;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ec02.af.data.AFDataFactory;
import ec02.af.exception.ActionProcessException;
import ec02.af.utils.AFLog;
import ec02.af.utils.EquinoxUtils;
import ec02.data.enums.EEquinoxMessage;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxPropertiesAF;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.InstanceData;
import ec02.exception.MessageParserException;

/**
 * A request is {@code <EquinoxMessage session=".." state="..">} with one EquinoxRawData child a
 * raw data: its attributes are the raw data's, its text the message. The response carries the
 * dialogue's ret and timeout and one EquinoxRawData a message that the AF sent; while the AF's
 * configuration has not verified, a request ends without reaching the AF. What the AF stores
 * as its instance comes back on the session's next request, until a response ends the session.
 */
public class EC02Handler {

	private static final Map<String, String> INSTANCES = new HashMap<String, String>();

	public boolean verifyAFConfig(String conf) {
		EC02Server.af.setRequest(new EquinoxUtils(EC02Server.warmConfig, EC02Server.coldConfig, null, ""),
				AFDataFactory.createEquinoxProperties(null, "0"));
		EC02Server.verified = EC02Server.af.verifyAFConfiguration(conf);
		return EC02Server.verified;
	}

	/**
	 * @param maxLength not used
	 */
	public String handle(byte[] request, int maxLength) throws MessageParserException {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(request)).getDocumentElement();
		} catch (Exception e) {
			throw new MessageParserException("Malformed request", e);
		}
		if (!"EquinoxMessage".equals(root.getTagName())) {
			throw new MessageParserException("The request's root is not EquinoxMessage", null);
		}
		String session = root.getAttribute("session");
		List<EquinoxRawData> rawDataList = new ArrayList<EquinoxRawData>();
		for (Element element : EC02Server.children(root)) {
			if (!"EquinoxRawData".equals(element.getTagName())) {
				throw new MessageParserException("Unexpected element " + element.getTagName(), null);
			}
			EquinoxRawData rawData = AFDataFactory.createEquinoxRawData();
			rawData.getRawDataAttributes().putAll(EC02Server.attributes(element));
			rawData.setRawDataMessage(element.getTextContent());
			rawDataList.add(rawData);
		}

		String storedInstance = INSTANCES.getOrDefault(session, "");
		MemoryGlobalData globalData = new MemoryGlobalData(session);
		EquinoxUtils equinoxUtils = new EquinoxUtils(EC02Server.warmConfig, EC02Server.coldConfig, globalData,
				storedInstance);
		EquinoxPropertiesAF properties = AFDataFactory.createEquinoxProperties(null, "0");
		properties.setSession(session);
		properties.setState(root.getAttribute("state"));
		EC02Server.af.setRequest(equinoxUtils, properties);

		ECDialogue dialogue = null;
		try {
			if (EC02Server.verified) {
				dialogue = EC02Server.af.actionProcess(rawDataList, new Instance(storedInstance));
			} else {
				AFLog.e("The AF configuration did not verify: the request ends unprocessed");
			}
		} catch (ActionProcessException e) {
			AFLog.e("The AF failed the request: " + e.getMessage());
		}
		EquinoxPropertiesAF answer = dialogue == null ? null : dialogue.getEquinoxProperties();
		EEquinoxMessage.Ret ret = answer == null || answer.getRet() == null ? EEquinoxMessage.Ret.END
				: answer.getRet();
		if (ret == EEquinoxMessage.Ret.END) {
			INSTANCES.remove(session);
		} else {
			INSTANCES.put(session, equinoxUtils.getInstanceMessage());
			globalData.deliverNext(session);
		}
		return response(session, ret, answer == null ? "0" : answer.getTimeout(), equinoxUtils.getSentMessages());
	}

	private static String response(String session, EEquinoxMessage.Ret ret, String timeout,
			List<EquinoxRawData> messages) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement("EquinoxMessage");
			root.setAttribute("session", session);
			root.setAttribute("ret", ret.name());
			root.setAttribute("timeout", timeout);
			document.appendChild(root);
			for (EquinoxRawData message : messages) {
				Element rawData = document.createElement("EquinoxRawData");
				message.getRawDataAttributes().forEach((name, value) -> rawData.setAttribute(name, String.valueOf(value)));
				rawData.appendChild(document.createCDATASection(message.getRawDataMessage()));
				root.appendChild(rawData);
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter text = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(text));
			return text.toString();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write the response", e);
		}
	}

	private static class Instance implements InstanceData {
		private final String text;

		Instance(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	}
}
