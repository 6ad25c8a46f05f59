/*
 * Empty JAXB type using field access, with no members of its own.
 */
package phoebe.eqx.icarus.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class GroupElement
{
}
