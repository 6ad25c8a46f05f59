/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the attribute values of a raw data.
 */
package ec02.data.enums;

/**
 * Each value is the constant's name in lower case, but for Name, ECodeDNS and MethodSIP, which
 * keep the name as it is.
 */
public final class EEquinoxRawData {

	private EEquinoxRawData() {
	}

	public interface CTypeValue {
		String name();

		default String getCType() {
			return name().toLowerCase();
		}
	}

	public interface TypeValue {
		String name();

		default String getType() {
			return name().toLowerCase();
		}
	}

	public enum Name {
		HTTP, E01;

		public String getName() {
			return name();
		}
	}

	public enum ECodeDNS {
		NOERROR;

		public String getECode() {
			return name();
		}
	}

	public enum MethodSIP {
		INVITE, BYE;

		public String getMethod() {
			return name();
		}
	}

	public enum CTypeAMQP implements CTypeValue { AMQP }
	public enum CTypeDHCP implements CTypeValue { UDP }
	public enum CTypeDNS implements CTypeValue { UDP }
	public enum CTypeESS implements CTypeValue { TCP }
	public enum CTypeFD implements CTypeValue { TEXT }
	public enum CTypeFILECONTROL implements CTypeValue { TEXT }
	public enum CTypeHTTP implements CTypeValue { TEXT, XML }
	public enum CTypeLDAP implements CTypeValue { LDAP }
	public enum CTypeORACLEDB implements CTypeValue { SQL }
	public enum CTypePOSTGRES implements CTypeValue { SQL }
	public enum CTypeSIP implements CTypeValue { UDP }
	public enum CTypeSMPP implements CTypeValue { TCP }
	public enum CTypeSOCKET implements CTypeValue { TCP }
	public enum CTypeWEBSOCKET implements CTypeValue { TEXT }

	public enum Type implements TypeValue { REQUEST, RESPONSE }
	public enum TypeAMQP implements TypeValue { REQUEST, RESPONSE }
	public enum TypeDB implements TypeValue { REQUEST, RESPONSE }
	public enum TypeDCSM implements TypeValue { REQUEST, RESPONSE }
	public enum TypeDHCP implements TypeValue { REQUEST, RESPONSE }
	public enum TypeDIAMETER implements TypeValue { REQUEST, RESPONSE }
	public enum TypeDNS implements TypeValue { REQUEST, RESPONSE }
	public enum TypeFD implements TypeValue { REQUEST, RESPONSE }
	public enum TypeFILECONTROL implements TypeValue { READ, WRITE }
	public enum TypeHTTP implements TypeValue { REQUEST, RESPONSE }
	public enum TypeLDAP implements TypeValue { REQUEST, RESPONSE }
	public enum TypeORACLEDB implements TypeValue { REQUEST, RESPONSE }
	public enum TypePOSTGRES implements TypeValue { REQUEST, RESPONSE }
	public enum TypeRADIUS implements TypeValue { REQUEST, RESPONSE }
	public enum TypeSIP implements TypeValue { REQUEST, RESPONSE }
	public enum TypeSMPP implements TypeValue { REQUEST, RESPONSE }
	public enum TypeSOCKET implements TypeValue { REQUEST, RESPONSE }
	public enum TypeSS7 implements TypeValue { REQUEST, RESPONSE }
	public enum TypeWEBSOCKET implements TypeValue { REQUEST, RESPONSE }
}
