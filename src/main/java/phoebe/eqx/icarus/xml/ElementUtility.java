/*
 * Static helpers that map between Element wrappers and their string values, singly and as lists,
 * where null input gives null output.
 */
package phoebe.eqx.icarus.xml;

import java.util.ArrayList;
import java.util.List;

public class ElementUtility
{
    public static String getElementValue(Element element)
    {
        if (element == null)
            return null;

        return element.getValue();
    }

    /**
     * A null value returns null even when an element was passed in, dropping it; otherwise the
     * given element is reused, or a new one is made when it is null.
     */
    public static Element setElementValue(Element element, String value)
    {

        if (value == null)
        {
            return null;
        }
        else
        {
            if (element == null)
            {
                element = new Element();
            }

            element.setValue(value);

            return element;
        }
    }

    public static ArrayList<String> getElementList(List<Element> list)
    {
        if (list == null)
            return null;

        ArrayList<String> arrayList = new ArrayList<String>();

        for (Element element : list)
            arrayList.add(element.getValue());

        return arrayList;
    }

    /**
     * Null entries are skipped, so ["a", null, "b"] gives two elements.
     */
    public static List<Element> setElementList(ArrayList<String> list)
    {
        if (list == null)
            return null;

        List<Element> elementList = new ArrayList<Element>();

        for (String value : list)
        {
            if (value == null)
                continue;

            Element element = new Element();
            element.setValue(value);

            elementList.add(element);
        }

        return elementList;
    }
    
    
    /**
     * Both converters copy into a new ArrayList, so changes to the result don't reach the
     * argument.
     */
    public static ArrayList<?> listToArrayList(List<?> list)
    {
        
        return new ArrayList<>(list);
    }
    
    public static List<?> arraylistToList(ArrayList<?> list)
    {
        
        return new ArrayList<>(list);
    }
}
