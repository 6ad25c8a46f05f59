/*
 * Runs Validator over annotated nested classes and checks the exception type and the dotted field
 * name reported for each failing field, with and without a case number.
 */
package phoebe.eqx.icarus.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import phoebe.eqx.icarus.annotations.CheckThisField;
import phoebe.eqx.icarus.enums.EExceptionType;
import phoebe.eqx.icarus.enums.EFieldType;
import phoebe.eqx.icarus.exceptions.CheckFieldException;
import phoebe.eqx.icarus.xml.Element;

public class ValidatorTest {

	static class Address {
		@CheckThisField(name = "zip", format = "[0-9]{5}")
		String zip = "10110";
	}

	static class Order {
		@CheckThisField(name = "msisdn", format = "66[0-9]+")
		String msisdn = "66812345678";
		/**
		 * isMandatory false lets this field stay null without failing.
		 */
		@CheckThisField(name = "note", isMandatory = false)
		String note;
		/**
		 * OBJECT makes the validator check the nested Address, so a failure there is named
		 * "address.zip".
		 */
		@CheckThisField(name = "address", fieldType = EFieldType.OBJECT)
		Address address = new Address();
		/**
		 * COLLECTION checks every item against the format, and failures are named "tags.tags".
		 */
		@CheckThisField(name = "tags", fieldType = EFieldType.COLLECTION, format = "[a-z]+")
		List<String> tags = Arrays.asList("gold", "new");
		@CheckThisField(name = "code", format = "[A-Z]+", caseNumber = { 2 })
		Element code = Element.setElementValue(null, "VIP");
		@CheckThisField(name = "prices", fieldType = EFieldType.MAP, caseNumber = { 3 })
		Map<String, String> prices = new HashMap<String, String>();
	}

	private interface Check {
		void run() throws CheckFieldException;
	}

	/**
	 * Passes only when the check throws CheckFieldException with exactly this type and field name;
	 * a normal return fails the test.
	 */
	private static void assertFails(EExceptionType type, String fieldName, Check check) {
		try {
			check.run();
			fail("no CheckFieldException");
		} catch (CheckFieldException e) {
			assertEquals(type, e.getExceptionType());
			assertEquals(fieldName, e.getFieldname());
		}
	}

	@Test
	public void validateValueChecksEveryAnnotatedField() throws Exception {
		Validator.validateValue(new Order());

		Order order = new Order();
		order.msisdn = null;
		assertFails(EExceptionType.MISSING_VALUE, "msisdn", () -> Validator.validateValue(order));
		Order badZip = new Order();
		badZip.address.zip = "101";
		assertFails(EExceptionType.INVALID_VALUE, "address.zip", () -> Validator.validateValue(badZip));
		Order badTag = new Order();
		badTag.tags = Arrays.asList("gold", "New");
		assertFails(EExceptionType.INVALID_VALUE, "tags.tags", () -> Validator.validateValue(badTag));
		Order nullTag = new Order();
		nullTag.tags = Arrays.asList("gold", null);
		assertFails(EExceptionType.MISSING_VALUE, "tags.tags", () -> Validator.validateValue(nullTag));
		Order badCode = new Order();
		badCode.code.setValue("vip");
		assertFails(EExceptionType.INVALID_VALUE, "code", () -> Validator.validateValue(badCode));
		// A null object is expected to fail as CANNOT_READ_OBJECT with a null field name.
		assertFails(EExceptionType.CANNOT_READ_OBJECT, null, () -> Validator.validateValue(null));
	}

	@Test
	public void caseNumberChecksOnlyTheFieldsOfThatCase() throws Exception {
		Order order = new Order();
		order.msisdn = null;
		order.code.setValue("vip");

		// Case 1 is expected to pass even though msisdn is null and code is invalid, so fields
		// without that case number are skipped.
		Validator.validateValue(order, 1);
		// In case 2, the expected failure is on code.
		assertFails(EExceptionType.INVALID_VALUE, "code", () -> Validator.validateValue(order, 2));
		order.prices.put("gold", null);
		assertFails(EExceptionType.MISSING_VALUE, "prices.prices", () -> Validator.validateValue(order, 3));
	}
}
