package phoebe.eqx.icarus.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/*
 * This generic class to wrap the all of value elements, which has attribute.
 * 
 * Never be used for wrapped group element (wrap element by element tag).
 */

@XmlAccessorType(XmlAccessType.FIELD)
public class Element
{
    /**
     * Bound as an XML attribute, e.g. <tag value="x"/>.
     */
    @XmlAttribute
    protected String value;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        // Returns the raw value, which may be null.
        return this.value;
    }

    // utility

    public static String getElementValue(Element element)
    {
        if (element == null)
            return null;

        return element.getValue();
    }

    /**
     * A null list gives null, not an empty list. Every entry must be non-null, and a null value is
     * copied as a null string.
     */
    public static ArrayList<String> getElementValue(List<Element> elementList)
    {

        ArrayList<String> elements = null;
        if (elementList != null)
        {

            elements = new ArrayList<String>();
            for (Element element : elementList)
                elements.add(element.getValue());

            return elements;

        }
        return elements;

    }

    /**
     * A null value leaves the element as passed, even if it is null. Otherwise an element is
     * created only when none is given.
     */
    public static Element setElementValue(Element element, String value)
    {

        if (value != null)
        {
            if (element == null)
            {
                element = new Element();
            }

            element.setValue(value);

        }
        return element;
    }

    /**
     * Null and empty values are skipped. The list is created only on the first real add, so a null
     * list with nothing to add stays null.
     */
    public static List<Element> addElementList(List<Element> elements, String value)
    {

        if (value != null && !value.isEmpty())
        {
            if (elements == null)
                elements = new ArrayList<Element>();
            Element element = new Element();
            element.setValue(value);
            elements.add(element);
        }

        return elements;
    }

}
