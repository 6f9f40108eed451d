/*
 * Feeds accepted and refused samples to the validators the forms use, covering leap years, letter
 * case, separators and empty input.
 */
package com.weldator.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** What the KYC, bank and report forms accept and refuse. */
public class ValidationUtilsTest {
    private final ValidationUtils utils = new ValidationUtils();

    @Test
    public void reportDatesMustBeRealDaysWrittenDdMmYyyy() {
        // 2024 is a leap year and 2023 is not, so the date check must know month lengths per year,
        // not only the pattern.
        assertTrue(utils.validate("29-02-2024"));
        assertFalse(utils.validate("29-02-2023"));
        assertFalse(utils.validate("31-04-2024"));
        // Year-first order and an unpadded day or month are refused even though the date exists.
        assertFalse(utils.validate("2024-02-01"));
        assertFalse(utils.validate("1-2-2024"));
        assertFalse(utils.validate(""));
    }

    @Test
    public void panIsFiveLettersFourDigitsAndALetter() {
        assertTrue(ValidationUtils.validatePanNumber("ABCDE1234F"));
        assertFalse(ValidationUtils.validatePanNumber("abcde1234f"));
        assertFalse(ValidationUtils.validatePanNumber("ABCD1234FG"));
        assertFalse(ValidationUtils.validatePanNumber("ABCDE1234F1"));
    }

    @Test
    public void aadhaarNeedsDigitsWithAValidCheckDigit() {
        assertTrue(ValidationUtils.validateAadharNumber("234123412346"));
        // Only the last digit differs from the accepted number, so the final digit must agree with
        // the other eleven.
        assertFalse(ValidationUtils.validateAadharNumber("234123412345"));
        assertFalse(ValidationUtils.validateAadharNumber("2341 2341 2346"));
        assertFalse(ValidationUtils.validateAadharNumber(""));
    }

    @Test
    public void upiIdIsAHandleAtABankName() {
        assertTrue(ValidationUtils.isValidUpi("ravi.kumar-1@okbank"));
        assertFalse(ValidationUtils.isValidUpi("ravi.kumar"));
        assertFalse(ValidationUtils.isValidUpi("ravi@ok1bank"));
        assertFalse(ValidationUtils.isValidUpi("r@okbank"));
    }
}
