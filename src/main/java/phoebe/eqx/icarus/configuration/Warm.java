/*
 * JAXB binding for the Warm element, with field access. Every child element of Warm, of any tag
 * name, is collected into anyElement as a DOM element, and getAllElement returns that list for
 * attribute reading.
 */
package phoebe.eqx.icarus.configuration;

import com.sun.org.apache.xerces.internal.dom.ElementNSImpl;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "anyElement"})
@XmlRootElement(name="Warm")
public class Warm{
	 
    @XmlAnyElement
    private List<ElementNSImpl> anyElement;

	public List<ElementNSImpl> getAllElement() {
		return anyElement;
	}
}
