/*
 * Keeps process-wide mutable state in public static fields: five lists and two single objects,
 * each created once when the class loads. Any code can replace or mutate them, so readers see
 * whatever the last writer left. The lists are plain ArrayLists, so sharing them across threads
 * needs outside coordination.
 */
package com.weldator.ipaydmr.utils;

import com.weldator.ipaydmr.model.IPayBankListBean;
import com.weldator.ipaydmr.model.IPayBeneficiaryDetail;
import com.weldator.ipaydmr.model.IPayBeneficiaryRegistration;
import com.weldator.ipaydmr.model.IPayGetHistory;
import com.weldator.ipaydmr.model.IPayQueryRegistration;
import com.weldator.ipaydmr.model.IPayRegistrationFields;
import com.weldator.ipaydmr.model.IPayRemitterLimit;

import java.util.ArrayList;
import java.util.List;

public class IPayConstant {
    /**
     * Each list starts empty rather than null, so callers can iterate before anything is loaded.
     */
    public static List<IPayBeneficiaryDetail> IPAY_BENEFICIARYDETAIL = new ArrayList<>();
    public static List<IPayRemitterLimit> IPAY_REMITTERLIMIT = new ArrayList<>();
    public static List<IPayRegistrationFields> IPAY_REGISTRATIONFIELDS = new ArrayList<>();
    public static List<IPayBankListBean> IPAY_BANKIFSC = new ArrayList<>();
    public static List<IPayGetHistory> IPAY_GETHISTORY = new ArrayList<>();
    /**
     * Built with its no-argument constructor, so this field is non-null until something reassigns
     * it.
     */
    public static IPayQueryRegistration IPAY_QUERYREGISTRATION = new IPayQueryRegistration();
    public static IPayBeneficiaryRegistration IPAY_BENEFICIARYREGISTRATION = new IPayBeneficiaryRegistration();
}
