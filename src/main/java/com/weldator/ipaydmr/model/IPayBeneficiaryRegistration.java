package com.weldator.ipaydmr.model;

/**
 * The beneficiary registration state that IPayConstant holds; callers only create it.
 */
public class IPayBeneficiaryRegistration {
}
