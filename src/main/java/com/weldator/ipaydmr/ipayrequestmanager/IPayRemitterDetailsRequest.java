/*
 * Parses the remitter lookup answer into shared state before telling the listener. reply fills
 * IPayConstant with the registration fields and, on TXN, the beneficiary list, and writes the
 * reference key and the remitter profile into the session. Only then does it pass on the server's
 * code and text, so the listener can read everything straight away. A JSONException on a required
 * key stops the writes partway; earlier writes stay and IPayRequest reports ERROR.
 */
package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

import com.weldator.ipaydmr.model.IPayBeneficiaryDetail;
import com.weldator.ipaydmr.model.IPayRegistrationFields;
import com.weldator.ipaydmr.utils.IPayConstant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up a remitter by mobile. Every answer brings the registration fields and the reference
 * key; TXN (found), IRN (registered, not completed) and KYC also bring the remitter (name, id,
 * verified and KYC flags, limits), TXN its beneficiaries, all kept in the session and IPayConstant
 * before the server's code (TXN, IRN, RNF, KYC ...) is passed on.
 */
public class IPayRemitterDetailsRequest extends IPayRequest {
    public static IPayRemitterDetailsRequest mInstance;

    IPayRemitterDetailsRequest(Context context) {
        super(context);
    }

    public static IPayRemitterDetailsRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayRemitterDetailsRequest(context);
        return use(mInstance, context);
    }

    @Override
    void reply(JSONObject answer, String statuscode, String status) throws JSONException {
        // optJSONArray yields null when the key is missing or is not an array, so the previous
        // field list stays in IPayConstant.
        JSONArray fields = answer.optJSONArray("registrationfields");
        if (fields != null) {
            List<IPayRegistrationFields> list = new ArrayList<>();
            for (int i = 0; i < fields.length(); i++) {
                JSONObject f = fields.getJSONObject(i);
                IPayRegistrationFields field = new IPayRegistrationFields();
                // name is required; a field without it turns the whole answer into ERROR.
                field.setName(f.getString("name"));
                field.setTitle(f.optString("title"));
                field.setType(f.optString("type"));
                // Flags and lengths that are absent read as false and 0.
                field.setIsmandatory(f.optBoolean("ismandatory"));
                field.setMinlength(f.optInt("minlength"));
                field.setMaxlength(f.optInt("maxlength"));
                field.setValueformat(f.optString("valueformat"));
                field.setDefaultvalue(f.optString("defaultvalue"));
                field.setEnabled(f.optBoolean("enabled"));
                field.setParametername(f.optString("parametername"));
                field.setValidationregex(f.optString("validationregex"));
                list.add(field);
            }
            // The list is assigned only after every field has parsed, so a bad entry leaves the
            // old list in place.
            IPayConstant.IPAY_REGISTRATIONFIELDS = list;
        }
        if (answer.has("referenceKey"))
            session.setReferenceKey(answer.getString("referenceKey"));
        JSONObject data = answer.optJSONObject("data");
        // If either data or remitter is missing, the profile block is skipped and the previous
        // session values remain.
        JSONObject remitter = data == null ? null : data.optJSONObject("remitter");
        if (remitter != null) {
            session.setPref_IPAY_ID(remitter.getString("id"));
            session.setPref_IPAY_NAME(remitter.optString("name"));
            session.setPref_IPAY_IS_VERIFIED(remitter.optString("is_verified"));
            session.setPref_IPAY_KYCSTATUS(remitter.optString("kycstatus"));
            // The limits default to "0" when absent.
            session.setPref_IPAY_CONSUMEDLIMIT(remitter.optString("consumedlimit", "0"));
            session.setPref_IPAY_REMAININGLIMIT(remitter.optString("remaininglimit", "0"));
            // validity and istxnotprequired are read from the top level of the answer, not from
            // the remitter object; istxnotprequired defaults to "false".
            session.setValiditySession(answer.optString("validity"));
            session.setIsTxnOtpRequired(answer.optString("istxnotprequired", "false"));
        }
        if (statuscode.equals("TXN")) {
            List<IPayBeneficiaryDetail> list = new ArrayList<>();
            // On TXN, data and its beneficiary array are required; if either is missing the call
            // throws and the answer is reported as ERROR.
            JSONArray beneficiaries = data.getJSONArray("beneficiary");
            for (int i = 0; i < beneficiaries.length(); i++) {
                JSONObject b = beneficiaries.getJSONObject(i);
                IPayBeneficiaryDetail detail = new IPayBeneficiaryDetail();
                // id, name, account, bank, ifsc and status are required for each entry; the other
                // keys default to empty.
                detail.setId(b.getString("id"));
                detail.setName(b.getString("name"));
                detail.setMobile(b.optString("mobile"));
                detail.setAccount(b.getString("account"));
                detail.setBank(b.getString("bank"));
                detail.setIfsc(b.getString("ifsc"));
                detail.setStatus(b.getString("status"));
                detail.setImps(b.optString("imps"));
                detail.setLast_success_date(b.optString("last_success_date"));
                detail.setLast_success_name(b.optString("last_success_name"));
                detail.setLast_success_imps(b.optString("last_success_imps"));
                // The raw entry is what the transfer screen sends back as field1.
                detail.setResponse(b.toString());
                list.add(detail);
            }
            // As with the fields, the list is swapped in only after every entry has parsed.
            IPayConstant.IPAY_BENEFICIARYDETAIL = list;
        }
        // The listener is told last, after all shared state is written.
        requestListener.onStatus(statuscode, status);
    }
}
