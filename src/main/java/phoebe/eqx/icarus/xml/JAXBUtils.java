/*
 * Lazily builds one JAXBContext over the classes array and hands out a new Unmarshaller or
 * Marshaller on each call, which Converter relies on. A JAXBException is logged through
 * Logger.blackBoxDebug, and the method returns null instead of throwing.
 */
package phoebe.eqx.icarus.xml;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import phoebe.eqx.icarus.configuration.ConfigurationEC02;
import phoebe.eqx.icarus.log.Logger;

public class JAXBUtils {

    /**
     * Cached after the first successful build, so changes made to classes afterwards are not
     * picked up.
     */
    public static JAXBContext jaxbContext;
    // classes known to the shared JAXBContext
    public static Class[] classes = {ConfigurationEC02.class};
    

    private static JAXBContext getJaxbContext()
    {
        // If creation fails the field stays null, and the next call tries again.
        if (jaxbContext == null)
        {
            try
            {
                jaxbContext = JAXBContext.newInstance(classes);
            }
            catch (JAXBException ex)
            {
                Logger.blackBoxDebug("Error Massage:" + ex.getMessage());
            }
        }
        return jaxbContext;
    }

    protected static Unmarshaller getUnmarshaller()
    {
        Unmarshaller unmarshaller = null;
        try
        {
            // getting the existed singleton instance
            JAXBContext jaxbContext = getJaxbContext();

            unmarshaller = jaxbContext.createUnmarshaller();

        }
        catch (JAXBException ex)
        {
            Logger.blackBoxDebug("Error Massage:" + ex.getMessage());
        }

        return unmarshaller;
    }

    protected static Marshaller getMarshaller()
    {
        Marshaller marshaller = null;
        try
        {
            // getting the existed singleton instance
            JAXBContext jaxbContext = getJaxbContext();

            marshaller = jaxbContext.createMarshaller();

            // UTF-8 here matches the UTF-8 decoding in Converter.buildXMLFromObject.
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

        }
        catch (JAXBException ex)
        {
            Logger.blackBoxDebug("Error Massage:" + ex.getMessage());
        }

        return marshaller;
    }

}
