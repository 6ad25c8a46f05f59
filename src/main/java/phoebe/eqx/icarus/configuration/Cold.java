/*
 * JAXB binding for the Cold element, with field access. Every child element of Cold, whatever its
 * tag name, is gathered into anyElement as a DOM element, and getAllElement returns that list.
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
@XmlRootElement(name="Cold")
public class Cold{
	 
     @XmlAnyElement
     private List<ElementNSImpl> anyElement;

	public List<ElementNSImpl> getAllElement() {
		return anyElement;
	}
	     
}
