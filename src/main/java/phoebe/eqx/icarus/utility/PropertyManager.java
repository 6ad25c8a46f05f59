/*
 * Copies field values between objects by reflection, and builds an IncomingMessage from raw event
 * data. Both copy methods match fields by name and copy references rather than cloning the values.
 * They silently skip any field that is missing on the target or cannot be read or set.
 */
package phoebe.eqx.icarus.utility;

import ec02.data.interfaces.EquinoxRawData;

import java.lang.reflect.Field;

import phoebe.eqx.icarus.userbean.IncomingMessage;

public class PropertyManager {
    public static void copyPropertyFromSuperClassToSubClass(Object superClass, Object subClass){
        // Reads every field declared by the source's runtime class but writes into fields declared
        // by the target's direct superclass, so fields the source inherits, or that the target's
        // own class declares, are not copied.
        for(Field field : superClass.getClass().getDeclaredFields()){
            field.setAccessible(true);
            String fieldName = field.getName();
            try {
                Field destinationField = subClass.getClass().getSuperclass().getDeclaredField(fieldName);
                destinationField.setAccessible(true);
                destinationField.set(subClass, field.get(superClass));
            } catch (SecurityException ex) {
            } catch (NoSuchFieldException ex) {
            } catch (IllegalArgumentException ex) {
            } catch (IllegalAccessException ex) {
            }
        }
    }
    
    public static Object createCopyOfClass(Object sourceClass) {        
        Object destinationClass;
        try {
            // Needs an accessible no-argument constructor; if instantiation fails with either
            // caught exception, the method returns null instead of a partial copy.
            destinationClass = sourceClass.getClass().newInstance();
        } catch (InstantiationException ex) {
            return null;
        } catch (IllegalAccessException ex) {
            return null;
        }            
        // Only fields declared by the runtime class itself are copied; inherited fields keep
        // whatever the no-argument constructor gave them.
        for(Field field : sourceClass.getClass().getDeclaredFields()){
            field.setAccessible(true);
            String fieldName = field.getName();
            try {
                Field destinationField = destinationClass.getClass().getDeclaredField(fieldName);
                destinationField.setAccessible(true);
                destinationField.set(destinationClass, field.get(sourceClass));
            } catch (SecurityException ex) {
            } catch (NoSuchFieldException ex) {
            } catch (IllegalArgumentException ex) {
            } catch (IllegalAccessException ex) {
            }
        }
        return destinationClass;
    }
    
    public static IncomingMessage convertEquinoxRawDataIntoIncomingMessage(EquinoxRawData rawData){
        IncomingMessage incomingMessage= new IncomingMessage();
        // Sets only the attributes, event type and message from the raw data; no other field of
        // the new IncomingMessage is set here.
        incomingMessage.setRawDataAttributes(rawData.getRawDataAttributes());
        incomingMessage.setRawEventType(rawData.getRawEventType());
        incomingMessage.setRawDataMessage(rawData.getRawDataMessage());
        return incomingMessage;
    }
}
