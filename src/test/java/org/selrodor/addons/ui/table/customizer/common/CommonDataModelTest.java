/*
 * Tests the helpers of CommonDataModel through a CommonFilterModel instance. getValue turns a
 * string into the Java type that a CodDatatype names. FilterOperator resolves from display strings
 * and normalized names, and CodDatatype from constant names and native type names. The tests pin
 * down which lookups return null and which throw.
 */
package org.selrodor.addons.ui.table.customizer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.junit.Test;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel.CodDatatype;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel.FilterOperator;

public class CommonDataModelTest {

	/**
	 * The second argument of getValue is null in every call below.
	 */
	private final CommonDataModel model = new CommonFilterModel();

	@Test
	public void getValueConvertsByType() throws Exception {
		// DATE input is read as yyyyMMdd. The expected value is built with the same pattern, so
		// both are local-midnight dates in the default time zone.
		assertEquals(new SimpleDateFormat("yyyyMMdd").parse("20240229"), model.getValue(CodDatatype.DATE, null, "20240229"));
		assertEquals(new BigDecimal("12.50"), model.getValue(CodDatatype.BIGDECIMAL, null, "12.50"));
		assertEquals(Integer.valueOf(7), model.getValue(CodDatatype.INTEGER, null, "7"));
		assertEquals(Long.valueOf(7), model.getValue(CodDatatype.LONG, null, "7"));
		assertEquals(Double.valueOf(1.5), model.getValue(CodDatatype.DOUBLE, null, "1.5"));
		assertEquals(Float.valueOf(1.5f), model.getValue(CodDatatype.FLOAT, null, "1.5"));
		// STRING, TIMESTAMP, DOM, BOOL and a null type all return the text unchanged.
		for (CodDatatype textType : new CodDatatype[] {CodDatatype.STRING, CodDatatype.TIMESTAMP, CodDatatype.DOM, CodDatatype.BOOL, null}) {
			assertEquals("text", model.getValue(textType, null, "text"));
		}
	}

	@Test
	public void getValueRejectsBadInput() {
		// Bad input shows up as IllegalArgumentException for all three types. For BIGDECIMAL and
		// LONG this also covers NumberFormatException, which extends it.
		for (CodDatatype type : new CodDatatype[] {CodDatatype.DATE, CodDatatype.BIGDECIMAL, CodDatatype.LONG}) {
			try {
				model.getValue(type, null, "x1");
				fail(type + " accepted x1");
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void filterOperatorLookups() {
		// Display strings include the German words and the comparison symbols.
		assertSame(FilterOperator.like, FilterOperator.getFilterOperatorByString("wie"));
		assertSame(FilterOperator.notlike, FilterOperator.getFilterOperatorByString("NICHT WIE"));
		assertSame(FilterOperator.ge, FilterOperator.getFilterOperatorByString(">="));
		assertSame(FilterOperator.isnull, FilterOperator.getFilterOperatorByString("leer"));
		// Round trip for every operator: the enum name in upper case resolves as the normalized
		// name, and getStringValue maps back through the string lookup.
		for (FilterOperator op : FilterOperator.values()) {
			assertSame(op, FilterOperator.getFilterOperatorByNormalizedName(op.name().toUpperCase()));
			assertSame(op, FilterOperator.getFilterOperatorByString(op.getStringValue()));
		}
		// Unknown text and null both throw rather than return null.
		for (String unknown : new String[] {"~", null}) {
			try {
				FilterOperator.getFilterOperatorByNormalizedName(unknown);
				fail("accepted " + unknown);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void codDatatypeLookups() {
		assertSame(CodDatatype.BIGDECIMAL, CodDatatype.parse("BIGDECIMAL"));
		// parse matches the constant name exactly and returns null on a mismatch or null, whereas
		// getCodDatatypeByNativeName throws.
		assertNull(CodDatatype.parse("BigDecimal"));
		assertNull(CodDatatype.parse(null));
		// The native name Enum maps to DOM; the others match the Java type's simple name.
		assertSame(CodDatatype.DOM, CodDatatype.getCodDatatypeByNativeName("Enum"));
		assertSame(CodDatatype.LONG, CodDatatype.getCodDatatypeByNativeName("Long"));
		assertSame(CodDatatype.DATE, CodDatatype.getCodDatatypeByNativeName("Date"));
		assertSame(CodDatatype.STRING, CodDatatype.getCodDatatypeByNativeName("String"));
		try {
			CodDatatype.getCodDatatypeByNativeName("LONG");
			fail("native names are case-sensitive");
		} catch (IllegalArgumentException expected) {
		}
	}
}
