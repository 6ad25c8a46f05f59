/*
 * Converts between XML strings and JAXB-bound objects using the shared context from JAXBUtils,
 * hiding the root element on both sides. Parsing strips an XML declaration, wraps the body in a
 * root tag named after the target class's simple name, then unmarshals. Building marshals the
 * object, then strips the root tags and the declaration. On a JAXBException both methods print the
 * stack trace and return null.
 */
package phoebe.eqx.icarus.xml;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class Converter
{

    public static Object parseXMLToObject(String xml, Class<?> objectType)
    {

        // try remove <?xml version="1.0" encoding="UTF-8" standalone="yes"?>
        if (xml != null)
            xml = xml.replaceFirst("<\\?xml.+\\?>", "");

        Object obj = null;
        // The root tag is the simple name, so "<a>1</a>" parsed for ConfigurationEC02 becomes
        // "<ConfigurationEC02><a>1</a></ConfigurationEC02>" before unmarshalling.
        String className = objectType.getSimpleName();

        StringBuilder builder = new StringBuilder("");
        xml = builder.append("<").append(className).append(">").append(xml).append("</").append(className).append(">").toString();

        try
        {

            // reuse JAXBContext and create Marshaller/unmarshaller
            Unmarshaller unmarshaller = JAXBUtils.getUnmarshaller();

            // objectType only names the root tag; which class comes back depends on how the shared
            // context maps that root element.
            obj = unmarshaller.unmarshal(new StringReader(xml));

        }
        catch (JAXBException e)
        {
            e.printStackTrace();
        }

        return obj;
    }

    public static String buildXMLFromObject(Object obj)
    {

        String xml = null;
        try
        {
            // reuse JAXBContext and create Marshaller/unmarshaller
            Marshaller jaxbMarshaller = JAXBUtils.getMarshaller();

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            jaxbMarshaller.marshal(obj, outputStream);

            // The marshaller writes UTF-8.
            xml = outputStream.toString(StandardCharsets.UTF_8);

            // try remove <ObjSimpleName> </ObjSimpleName>
            // try remove <ObjectSimpleName />

            String className = obj.getClass().getSimpleName();

            // Removes every opening, closing and self-closing tag with the class's simple name, so
            // an object with nothing to write, marshalled as "<Name/>", ends up as an empty
            // string.
            xml = xml.replaceAll(new StringBuilder("<").append(className).append(">").toString(), "")
                    .replaceAll(new StringBuilder("</").append(className).append(">").toString(), "").replaceAll(new StringBuilder("<").append(className).append("/>").toString(), "");

        }
        catch (JAXBException e)
        {
            e.printStackTrace();
        }

        if (xml != null)
        {

            xml = xml.replace("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>", "");

        }
        // An empty result, such as the case above once the declaration is gone, is reported as
        // null.
        if ("".equals(xml))
        {
            xml = null;
        }

        return xml;
    }
}
