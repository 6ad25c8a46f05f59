/*
 * JAXB root binding for the Configuration element, holding one cold and one warm section. These
 * are bound by field, not through the getters and setters. propOrder writes cold before warm when
 * marshalled, and the setters let code build the tree by hand.
 */
package phoebe.eqx.icarus.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cold",
    "warm"
})
@XmlRootElement(name="Configuration")//this is name of this class node for xml
public class Configuration{
	
	@XmlElement(name = "cold", required = true)
    private Cold cold;
	@XmlElement(name = "warm", required = true)
    private Warm warm;
	
	public Cold getCold() {
       return cold;
    }
    
    public Warm getWarm() {
        return warm;
     }

    public void setCold(Cold _cold) {
         this.cold = _cold;
    }

    public void setWarm(Warm _warm) {
         this.warm = _warm;
    }	

}
