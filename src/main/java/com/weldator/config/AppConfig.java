/*
 * Gathers the app's shared configuration into static fields of one class: server endpoint URLs
 * assembled by string concatenation from a few base strings, request and intent parameter keys,
 * user-facing text, hex color strings, and single-slot listener references that other components
 * assign and read. Java evaluates the field initializers once, top to bottom, when the class is
 * first initialized, so every derived URL keeps the base value it saw at that moment. Most fields
 * are public and non-final, so any code may reassign them and every later reader sees the new
 * value. The listener slots hold null until something stores a listener.
 */
package com.weldator.config;

import com.weldator.clare.clarelistener.TransactionsListener;
import com.weldator.ekodmr.ekolistener.EkoTransactionsListener;
import com.weldator.ipaydmr.listener.TabRefershListener;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.UpdateListener;
import com.weldator.plan.planlistener.SelectListener;
import com.weldator.secure.PinListener;

/**
 * Declares only static members and no constructor, so the compiler supplies a public no-argument
 * one and values are reached as AppConfig.NAME. Only the fields marked final are protected from
 * reassignment: the block that follows and the IPAY_ and DMR6_ endpoint URLs.
 */
public class AppConfig {
    /**
     * ACTIVE through IPAY_VALID_TEXT are static final fields set to string literals, which makes
     * them compile-time constants. The compiler copies their text into every class that reads
     * them, so an edit here takes effect in those classes only after they are recompiled. Reading
     * one of them does not by itself trigger initialization of this class.
     */
    public static final String ACTIVE = "Are you sure to active this beneficiary account?";
    /**
     * Ends with the rupee sign and a space so an amount can be concatenated straight after it; for
     * example AVAILLIMIT + "2500" yields "Available Monthly Limit ₹ 2500".
     */
    public static final String AVAILLIMIT = "Available Monthly Limit ₹ ";
    /**
     * DMRSIX_TRANSFER_OP holds the same text as DMR6_TYPE further down, but the two are separate
     * fields, so changing one leaves the other as it was.
     */
    public static final String DMRSIX_TRANSFER_OP = "DMR6";
    public static final String DMRSIX_VALIDATE_OP = "DMR6ACVERIFY";
    /**
     * Several keys here repeat the values of other fields: IPAY_BANKID equals BANKID, IPAY_MOBILE
     * equals MOBILE and IPAY_OTP equals OTP. Each is an independent literal, so a change to one
     * does not carry over to its twin.
     */
    public static final String IPAY_BANKID = "bankid";
    public static final String IPAY_BENEFICIARY_ID = "beneficiary_id";
    /**
     * Wherever these serve as map or JSON keys they match character for character, so the exact
     * spelling inside the values, "benificiary" included, is what has to stay stable. Renaming the
     * field is harmless; editing its text is not.
     */
    public static final String IPAY_BENIFICIARY_ACCOUNT_NO = "benificiary_account_no";
    public static final String IPAY_BENIFICIARY_IFSC = "benificiary_ifsc";
    public static final String IPAY_BENIFICIARY_MOBILE = "benificiary_mobile";
    public static final String IPAY_BENIFICIARY_NAME = "benificiary_name";
    public static final String IPAY_INTENT_BENCODE = "bencode";
    /**
     * Holds the same text as IPAY_BENEFICIARY_ID above, so both fields produce the key
     * "beneficiary_id".
     */
    public static final String IPAY_INTENT_BENEFICIARY_ID = "beneficiary_id";
    /**
     * Holds the five-character string "false", not the boolean. A check against it has to compare
     * strings, for example with equals, or parse the value first.
     */
    public static final String IPAY_INTENT_BENEFICIARY_REMOVE = "false";
    public static final String IPAY_INTENT_ORGACNO = "orgackno";
    public static final String IPAY_INTENT_OTPREFERENCE = "otpReference";
    public static final String IPAY_MOBILE = "mobile";
    public static final String IPAY_NAME = "name";
    public static final String IPAY_OTP = "otp";
    public static final String IPAY_PINCODE = "pincode";
    public static final String IPAY_REMITTER_ID = "remitter_id";
    public static final String IPAY_SURNAME = "surname";
    /**
     * Operation codes are digit strings rather than ints, so they are compared with String.equals
     * and handled as text. They are separate from the ERROR503 and ERROR504 message fields further
     * down.
     */
    public static final String IPAY_TRANSFER_OP = "503";
    public static final String IPAY_VALIDATE_OP = "504";
    /**
     * The wallet and credit amounts in this prompt are literal text and nothing in this class
     * computes them, so if they change, the text has to be edited. VALID_TEXT_EkO further down is
     * a separate prompt with its own figures.
     */
    public static final String IPAY_VALID_TEXT = "This will deduct ₹ 5 from your wallet and ₹ 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    /**
     * Has no initializer, so it starts as false and stays so until some code assigns it.
     */
    public static boolean LOG;
    /**
     * Holds a host name with no scheme and is not built from DOMAIN, so moving the server requires
     * editing it separately.
     */
    public static String DOMAIN_AEPS = "www.payportal.example";

    public static String VERSION_NAME = "6.0";
    /**
     * Root of most endpoints below, which copy its value during class initialization. Assigning a
     * new DOMAIN at runtime therefore leaves BASE_URL and every other derived URL on the old
     * value. It has to stay declared above its users, because Java rejects a static initializer
     * that reads a later static field by its simple name.
     */
    public static String DOMAIN = "https://www.payportal.example";

    /**
     * Prefix for the mobile API. Each endpoint built from it adds a path that starts with a slash,
     * so BASE_URL + "/getbalance" ends in "/ws/mobile/v5/getbalance".
     */
    public static String BASE_URL = DOMAIN + "/ws/mobile/v5";
    public static String GET_BALANCE_URL = BASE_URL + "/getbalance";
    public static String SETTINGS_URL = BASE_URL + "/getsettings";
    public static String USER_LOGIN_URL = BASE_URL + "/login";
    public static String VERIFYTOKE_URL = BASE_URL + "/verifytoken";

    public static String USER_PASSWORD_FORGOT_URL = BASE_URL + "/forgot";
    public static String USER_REGISTER_URL = BASE_URL + "/register";
    /**
     * GET_LOGINOTPNOAUTH1_URL and LOGINOTPNOAUTH_URL point to two distinct paths, one with a get
     * prefix and a trailing 1, so they are not aliases of each other.
     */
    public static String GET_LOGINOTPNOAUTH1_URL = BASE_URL + "/getloginotpnoauth1";
    public static String LOGINOTPNOAUTH_URL = BASE_URL + "/loginotpnoauth";
    /**
     * The path keeps its mixed case as written ("/loginOTP"). URL paths may be case-sensitive on
     * the server side, so the text has to be copied exactly.
     */
    public static String USER_LOGIN_OTP_URL = BASE_URL + "/loginOTP";
    public static String TRANSACTION_URL = BASE_URL + "/tranSearch";
    public static String COMMISSION_URL = BASE_URL + "/commission";
    public static String USER_UPDATEKYC_URL = BASE_URL + "/updatekyc";
    public static String USER_LOGOUT_URL = BASE_URL + "/logout";
    public static String USER_LOGOUT_ALL_DEVICES_URL = BASE_URL + "/logoutalldevices";

    public static String CHANGEPASSWORD_URL = BASE_URL + "/change";

    public static String LOGINHISTORY_URL = BASE_URL + "/loginhistory";
    /**
     * The notification endpoints share the "notifications" stem but are separate paths:
     * notifications_v2, notifications_v2_count, readnotifications and clearnotifications.
     */
    public static String NOTIFICATIONS_V2_URL = BASE_URL + "/notifications_v2";
    public static String NOTIFICATIONS_V2_COUNT_URL = BASE_URL + "/notifications_v2_count";
    public static String READ_NOTIFICATIONS_URL = BASE_URL + "/readnotifications";
    public static String CLEARNOTIFICATIONS_URL = BASE_URL + "/clearnotifications";
    /**
     * USER_GETSLIDER_URL, USER_GETSLIDER2_URL and, further down, USER_GETSLIDER_B2C_URL are three
     * separate paths.
     */
    public static String USER_GETSLIDER_URL = BASE_URL + "/getsliderimages";
    public static String USER_GETSLIDER2_URL = BASE_URL + "/getsliderimages2";
    public static String USER_GETNAME_BY_URL = BASE_URL + "/getnamebyusername";
    public static String USER_ADDBAL_QRCODE_URL = BASE_URL + "/addbalanceqrcode";
    public static String GETPARENTS_URL = BASE_URL + "/getparents";

    public static String USER_UNLOCK_URL = BASE_URL + "/unblockuser";

    /**
     * Global single-slot callbacks. Each field holds at most one listener, and a new assignment
     * replaces the previous one. Each starts as null, so calling through a slot before something
     * fills it throws a NullPointerException unless the caller checks first. NOTIFICATION_BELL,
     * BALUPDATELISTENER and OPSELECTLISTENER share the UpdateListener type, so the compiler does
     * not stop a listener meant for one slot from being stored in another.
     */
    public static UpdateListener NOTIFICATION_BELL = null;
    public static UpdateListener BALUPDATELISTENER = null;
    public static UpdateListener OPSELECTLISTENER = null;
    /**
     * DELETELISTENER is the only DeleteListener slot and follows the same null-until-assigned
     * rule.
     */
    public static DeleteListener DELETELISTENER = null;

    /**
     * VER and DEVICENAME are parameter keys, not values; the version text itself is VERSION_NAME.
     */
    public static String VER = "versionnew";
    public static String DEVICENAME = "devicename";
    /**
     * Read as a SimpleDateFormat or DateTimeFormatter pattern, uppercase MM is the month, whereas
     * lowercase mm would mean minutes. dd and MM pad to two digits, so the ninth day prints as
     * "09".
     */
    public static String DD_MM_YYYY = "dd-MM-yyyy";

    /**
     * A plain int, not final, so any code that sizes OTP input from it sees a runtime
     * reassignment.
     */
    public static int OTPLENGTH = 6;

    /**
     * The four-letter text "null", not a null reference. NULL.equals(value) returns false for a
     * null value, while value.equals(NULL) on a null value throws.
     */
    public static String NULL = "null";
    /**
     * The HTTP error texts begin with their status number; ERROR is a shorter generic fallback
     * line.
     */
    public static String ERROR404 = "404 - The requested resource could not be found but may be available in the future.";
    public static String ERROR500 = "500 - A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    /**
     * Contains <br/> tags, so it reads correctly only where the text is rendered as HTML; a plain
     * text view shows the tags literally.
     */
    public static String ERROR503 = "503 - We’ll be back soon!<br/>Sorry for the inconvenience as we’re performing some maintenance at the moment. We’ll be back online shortly!<br/>— Dev Team<br/>";
    public static String ERROR504 = "504 - The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String ERROR = "Internal Server Error";
    /**
     * A plain mutable static string with no volatile or locking. Whichever thread assigns it last
     * decides what every reader sees, and the memory model gives no promise that another thread
     * sees a write at once.
     */
    public static String USER_TOKEN = "";

    public static String PLEASEWAIT = "please wait...";

    /**
     * Prefix with a trailing space, so VERSION + VERSION_NAME gives "Version 6.0".
     */
    public static String VERSION = "Version ";


    /**
     * Status words. Each has a color field below with the same name minus the _TEXT suffix, so
     * SUCCESS is a color string like "#ff43ba02", not the word "SUCCESS". Text comparisons belong
     * on the _TEXT fields.
     */
    public static String SUCCESS_TEXT = "SUCCESS";
    public static String PENDING_TEXT = "PENDING";
    public static String REFUND_TEXT = "REFUND";
    public static String FAILED_TEXT = "FAILED";
    public static String RECHARGECOM_TEXT = "RECHARGECOM";
    public static String OPENING_BAL = "OPENING BAL";

    /**
     * Color strings in #AARRGGBB or #RRGGBB hex form. "#ff43ba02" carries an alpha byte of ff,
     * fully opaque, while "#9C27B0" and "#FFFFFF" have six digits and no alpha. Letter case does
     * not change the value in this notation.
     */
    public static String SUCCESS = "#ff43ba02";
    public static String PENDING = "#ff33b5e5";
    public static String REFUND = "#9C27B0";
    public static String FAILED = "#ffff4444";
    public static String WHITE = "#FFFFFF";
    public static String WARNING = "#f4b400";
    public static String ORANGE = "#FF3D00";
    /**
     * CANCEL and CONTINUE are colors too, not button labels.
     */
    public static String CANCEL = "#FFA9A7A8";
    public static String CONTINUE = "#22BB00";

    /**
     * Share-link template. The literal word TEXT stands where the phone number goes and must be
     * replaced by one, while the message is appended after the trailing "text=". Message text
     * generally needs URL-encoding before it is appended.
     */
    public static String WHSAPP = "https://api.whatsapp.com/send?phone=TEXT&text=";
    /**
     * VIEW_IP and VIEW_MAPS each end exactly where a value belongs, so an address or a query is
     * appended directly without adding a separator.
     */
    public static String VIEW_IP = "https://whatismyipaddress.com/ip/";
    public static String VIEW_MAPS = "http://maps.google.com/maps?q=";


    /**
     * File suffixes include the dot, so a base name plus ICON_FORMAT forms "logo.png" without
     * adding one.
     */
    public static String ICON_FORMAT = ".png";
    public static String ICON_FORMAT_JPG = ".jpg";

    /**
     * Slashes on both sides let it sit between a base URL and a file name without doubling or
     * dropping a separator.
     */
    public static String PROFILE_IMAGE_PATH = "/Images/";

    /**
     * Built on DOMAIN rather than BASE_URL, so it lives outside the mobile API path.
     */
    public static String Bill = DOMAIN + "/ws/viewbill";

    public static String OPERATORS_LIST_URL = BASE_URL + "/operators";
    public static String AUTO_LOAD_OPERATORS_URL = BASE_URL + "/getoperator";

    /**
     * HISTORY_URL and DMRHISTORY_URL are separate endpoints. The dmr suffix marks a parallel set
     * of paths that repeats below for statements, today's report, and fund transfer and received
     * statements.
     */
    public static String HISTORY_URL = BASE_URL + "/transactions";
    public static String DMRHISTORY_URL = BASE_URL + "/transactionsdmr";

    public static String RECHARGE_URL = BASE_URL + "/recharge";

    public static String COMPLAINT_URL = BASE_URL + "/complaint";

    public static String BANK_URL = BASE_URL + "/banks";
    public static String LASTTEN_URL = BASE_URL + "/getlasttentxns";

    public static String CREATE_URL = BASE_URL + "/createuser";
    public static String PACKAGES_URL = BASE_URL + "/packages";
    public static String PROVIDERTYPES_URL = BASE_URL + "/providertypes";
    public static String PAYMENTMODES_URL = BASE_URL + "/paymentmodes";
    public static String ADDBALANCE_URL = BASE_URL + "/addbalance";
    public static String REVERSEBALANCE_URL = BASE_URL + "/reversebalance";

    public static String USERLIST_URL = BASE_URL + "/users";
    public static String SEARCHUSERLIST_URL = BASE_URL + "/searchuser";
    /**
     * Payment requests have separate paths for creating one, listing the user's own, deleting,
     * listing all, and updating status.
     */
    public static String PAYMENTREQUEST_URL = BASE_URL + "/paymentrequest";
    public static String MYPAYMENTREQUEST_LIST_URL = BASE_URL + "/mypaymentrequests";
    public static String MYPAYMENTREQUEST_LISTDELETE_URL = BASE_URL + "/paymentrequestdelete";
    public static String PAYMENTREQUEST_LIST_URL = BASE_URL + "/paymentrequests";
    public static String UPDATEPAYMENTREQUESTSTATUS_URL = BASE_URL + "/updatepaymentrequeststatus";
    public static String MYSTATEMENT_LIST_URL = BASE_URL + "/mystatement";
    public static String MYSTATEMENTNEW_LIST_URL = BASE_URL + "/mystatementnew";

    public static String USER_UPDATE_URL = BASE_URL + "/updateprofile";
    public static String DOWNLINE_USERS_URL = BASE_URL + "/getdownlineusers";
    public static String DOWNLINE_URL = BASE_URL + "/getdownlinetransactions";
    public static String MYSTATEMENTNEW_DMR_LIST_URL = BASE_URL + "/mystatementnewdmr";
    public static String CALCULATE_DISCOUNT_LIST_URL = BASE_URL + "/calculatediscount";
    public static String DELETEACCOUNT_URL = BASE_URL + "/deleteaccount";

    /**
     * The only PinListener slot, null until some code stores a listener. The pin endpoints after
     * it come in pairs of a base path and a matching path ending in verify, for reset, enable and
     * disable.
     */
    public static PinListener MPIN = null;
    public static String RESETPIN_URL = BASE_URL + "/resetpin";
    public static String RESETPINVERIFY_URL = BASE_URL + "/resetpinverify";
    public static String VERIFYPIN_URL = BASE_URL + "/verifypin";
    public static String ENABLEPIN_URL = BASE_URL + "/enablepin";
    public static String ENABLEPINVERIFY_URL = BASE_URL + "/enablepinverify";
    public static String DISABLEPIN_URL = BASE_URL + "/disablepin";
    public static String DISABLEPINVERIFY_URL = BASE_URL + "/disablepinverify";

    public static String TODAYSREPORT_URL = BASE_URL + "/todaysreport";
    public static String TODAYSREPORT_DMR_URL = BASE_URL + "/todaysreportdmr";
    public static String FUND_TRANSFER_STATEMENT_URL = BASE_URL + "/fundtransferstatement";
    public static String DMRFUND_TRANSFER_STATEMENT_URL = BASE_URL + "/fundtransferstatementdmr";
    public static String FUND_RECEIVED_STATEMENT_URL = BASE_URL + "/fundreceivedstatement";
    public static String DMRFUND_RECEIVED_STATEMENT_URL = BASE_URL + "/fundreceivedstatementdmr";
    public static String CALLME_URL = BASE_URL + "/callme";

    public static String OFFERDATA_URL = BASE_URL + "/getofferdata";
    public static String WINNER_URL = BASE_URL + "/getwinnersdata2";

    public static String MOVE_WALLET_URL = BASE_URL + "/movewallet";
    public static String MOVE_WALLET_MAIN_DMR_URL = BASE_URL + "/movewallet_main_dmr";

    /**
     * Built on BASE_URL like its neighbors, unlike the IPAY_ history URL further down, which uses
     * the IPAY base.
     */
    public static String IPAY_GET_DMR_HISTORY = BASE_URL + "/getipaydmrhistory";



    public static String USER_JIOPHONE_REQ_OTP_URL = BASE_URL + "/jiophonerequestotp";
    public static String USER_JIOPHONEVALIDATE_OTP_URL = BASE_URL + "/jiophonevalidateotp";
    public static String AEPS_INITIATEEKOAEPS_URL = BASE_URL + "/initiateekoaeps";
    public static String EKO_ADD_SETTLEMENT_ACCOUNT_URL = BASE_URL + "/eko_addsettlementaccount";
    public static String EKO_GET_SETTLEMENT_ACCOUNTS_URL = BASE_URL + "/eko_getsettlementaccounts";
    public static String EKO_DO_SETTLEMENT_URL = BASE_URL + "/eko_dosettlement";
    /**
     * Key strings placed among the settlement endpoints. ACCOUNTNO and ACNO further down carry
     * different text ("accountno" versus "acno"), so the two are not interchangeable.
     */
    public static String ACCOUNTNO = "accountno";
    public static String BENEID = "beneid";
    public static String MODE = "mode";

    public static String MORE_SETTLEMENT = "Settlement";

    /**
     * This settlement set uses unprefixed paths, while the EKO_ and SPRINT_ sets use prefixed
     * ones. DELETE_SETTLEMENT_ACCOUNT_URL exists only in this set.
     */
    public static String ADD_SETTLEMENT_ACCOUNT_URL = BASE_URL + "/addsettlementaccount";
    public static String GET_SETTLEMENT_ACCOUNTS_URL = BASE_URL + "/getsettlementaccounts";
    public static String DO_SETTLEMENT_URL = BASE_URL + "/dosettlement";
    public static String DELETE_SETTLEMENT_ACCOUNT_URL = BASE_URL + "/deletesettlementaccount";



    /**
     * Field names and path version suffixes do not line up: GENERATE_ORORDER_UPI_URL ends in _v3,
     * GENERATE_ORORDER_UPI_PAYU_URL in _v8 and GENERATE_ORORDER_UPI_CASH_FREE_URL in _v6. Read the
     * path, not the name, to know which endpoint a field reaches.
     */
    public static String GENERATE_ORORDER_UPI_V9_URL = BASE_URL + "/generatororderupinative_v9";
    public static String GENERATE_ORORDER_PHONE_PE_URL = BASE_URL + "/generatororderphonepe";
    public static String GENERATE_PHONE_PE_QRCODE_URL = BASE_URL + "/generatemyqr_phonepe";
    public static String GENERATE_ORORDER_PHONE_PE_SDK_URL = BASE_URL + "/generatororderphonepeforsdk";
    public static String UPITYPE = "upitype";


    public static String GENERATE_MYQR_PAYU_URL = BASE_URL + "/generatemyqr_payu";
    public static String GENERATE_ORORDER_UPI_PAYU_URL = BASE_URL + "/generatororderupinative_v8";

    public static String GENERATE_ORORDER_M_ROB_UPI_URL = BASE_URL + "/generatororderupinative_mg";
    public static String GENERATE_ORORDER_UPI_MG2_URL = BASE_URL + "/generatororderupinative_mg2";
    public static String GENERATE_MYQR_CASHFREE_URL = BASE_URL + "/generatemyqr_cashfree";
    public static String GENERATE_ORORDER_UPI_CASH_FREE_URL = BASE_URL + "/generatororderupinative_v6";
    public static String GENERATE_MYQR_HDFC_URL = BASE_URL + "/generatemyqr_hdfc";
    public static String GENERATE_ORORDER_UPI_V7_URL = BASE_URL + "/generatororderupinative_v7";
    /**
     * The names say MYQR and UPI_V5, but the paths are "generatemyqr_dynamic" and
     * "generatedeeplinkdynamic", so the name gives no reliable match to the path.
     */
    public static String GENERATE_MYQR_CLARE_URL = BASE_URL + "/generatemyqr_dynamic";
    public static String GENERATE_CLARE_UPI_V5_URL = BASE_URL + "/generatedeeplinkdynamic";
    public static String GENERATE_MYQR_RAZORPAY_URL = BASE_URL + "/generatemyqr_razorpay";
    public static String GENERATE_ORORDER_UPI_V5_URL = BASE_URL + "/generatororderupinative_v5";
    public static String GENERATE_MYQR_ICICI_URL = BASE_URL + "/generatemyqr_icici";
    public static String GENERATE_ORORDER_UPI_URL = BASE_URL + "/generatororderupinative_v3";
    public static String SAB_PAISA_PG_URL = BASE_URL + "/generateordersabpaisasdk";
    public static String CASH_FREE_PG_URL = BASE_URL + "/generatorordercashfree";
    /**
     * Built from DOMAIN, not BASE_URL, and ends in a .ashx handler path. It is a full callback
     * address rather than a path under the mobile API prefix.
     */
    public static String CASH_FREE_CALL_BACK_URL = DOMAIN + "/integrations/upinative/callback_v3.ashx";


    /**
     * PAYU_URL is DOMAIN plus "/ws", and PAY_URL appends to it, giving DOMAIN + "/ws/getPayUData".
     * The success and failure callbacks beside it are full handler paths under DOMAIN.
     */
    public static String PAYU_URL = DOMAIN + "/ws";
    public static String PAYU_SUCCESS_URL = DOMAIN + "/integrations/PayUMoney/callbackPayUSuccess.ashx";
    public static String PAYU_FAIL_URL = DOMAIN + "/integrations/PayUMoney/callbackPayUFail.ashx";
    public static String PAY_URL = PAYU_URL + "/getPayUData";
    public static String GENERAT_ORORDER_PAYUMONEY = BASE_URL + "/generatororderpayumoney";

    /**
     * Ends with "?", so query parameters follow directly as key=value pairs joined with &, with no
     * second question mark.
     */
    public static String GENERATE_PAYTM_UPI_URL = BASE_URL + "/paytmchecksumupiintent?";
    public static String GET_CHARGES = BASE_URL + "/getpaytmpgcharges";

    /**
     * Ends with "ORDERID=", so the order id follows directly, and RESPONSE supplies the next
     * separator. GET_CALLBACKPG_PAYTM_APP + "A1" + RESPONSE + "ok" ends in
     * "?ORDERID=A1&RESPONSE=ok".
     */
    public static String GET_CALLBACKPG_PAYTM_APP = DOMAIN + "/integrations/PayTM/callbackpgapp.ashx?ORDERID=";
    public static String RESPONSE = "&RESPONSE=";



    /**
     * Label prefix with a trailing space so the amount follows directly.
     */
    public static String CHARGES = "Charges : ";
    /**
     * Lowercase mode keys. UPI and DCUPI are separate words, and String.equals distinguishes case
     * wherever these are compared.
     */
    public static String UPI = "upi";
    public static String DCUPI = "dcupi";
    public static String CCWALLET = "ccwallet";
    public static String NETBANKING = "netbanking";
    public static String GATEWAY = "gateway";



    public static String VPA_TRANSFER_URL = BASE_URL + "/vpatransfer";


    public static String UPIDATA = "upidata";

    /**
     * A second root under DOMAIN at "/ws/dthcon". USER_PLANS_URL extends it to
     * "/ws/dthcon/getplans", outside the mobile API prefix.
     */
    public static String DTHCONN_URL = DOMAIN + "/ws/dthcon";
    public static String USER_PLANS_URL = DTHCONN_URL + "/getplans";

    /**
     * Category labels are display text with spaces and mixed case. A match against them with
     * equals has to reproduce that text exactly, since String.equals is case-sensitive.
     */
    public static String DTH_TOLLFREE = "Tollfree Numbers";
    public static String UTILITIES = "Utilities";
    public static String LPG_Gas = "LPG Gas";
    public static String Electricity = "Electricity";
    public static String Landline = "Landline";
    public static String Water = "Water Bill";
    public static String Banking = "Banking";
    public static String Postpaid = "Postpaid";
    public static String Mutual_Fund = "Mutual Fund";
    public static String Data_Card = "Data Card";
    public static String Gift_Vouchers = "Gift Vouchers";
    public static String FASTag = "FASTag";
    public static String Broadband = "Broadband";
    public static String Flight = "Flight";
    public static String WALLET_RECHARGE = "Wallets";
    /**
     * The value "Insurance Payment API" differs from the field name Insurance, so search by value
     * when tracing where this label appears.
     */
    public static String Insurance = "Insurance Payment API";
    public static String Health_Insurance = "Health Insurance";
    public static String Bus_Ticket = "Bus Ticket";
    public static String Payouts = "Payouts";
    public static String Hospital = "Hospital";
    public static String Antivirus = "Antivirus";
    public static String TRAFFIC_CHALLAN = "Traffic Challan";
    public static String CMS = "CMS";
    public static String Education_Fees = "Education Fees";
    public static String Hotel = "Hotel";
    public static String Municipal_Services = "Municipal Services";
    public static String Cable_TV = "Cable TV";
    public static String Municipal_Taxes = "Municipal Taxes";
    /**
     * Utilities repeats UTILITIES above. Likewise ANTIVIRUS repeats Antivirus, BUS repeats
     * Bus_Ticket, and the DTH value reappears in TYPE_DTH. Each is its own literal, so editing one
     * copy does not change the others.
     */
    public static String Utilities = "Utilities";
    public static String Credit_Card = "Credit Card Bill";
    public static String Subscription_Fees = "Subscription Fees";
    public static String LOAN = "Loan Repayment";
    public static String LOAN_ONLY = "Loan";
    public static String AEPS = "AEPS";
    public static String Prepaid = "Prepaid";
    public static String Metro = "Metro";
    public static String DTH = "DTH";
    public static String Train = "Train";
    public static String Movie_Tickets = "Movie Tickets";
    public static String Life_Insurance = "Life Insurance";
    public static String Housing_Society = "Housing Society";
    public static String Clubs_and_Associations = "Clubs and Associations";
    public static String Gas = "Gas";
    public static String DTHCONNS = "DTH CONNECTION";
    public static String R_OFFER = "R-Offer";
    public static String CASHBACK = "CashBack";
    public static String JIO_PHONE = "JioPhone";
    public static String ANTIVIRUS = "Antivirus";
    public static String BUS = "Bus Ticket";

    public static String TITLE = "title";
    public static String JSON = "json";

    /**
     * Request keys. Some field names differ from their text, such as LOC holding "location" and
     * REG holding "regid".
     */
    public static String USERID = "userid";
    public static String UID = "uid";
    public static String PWD = "pwd";
    public static String IP = "ip";
    public static String LOC = "location";
    public static String REG = "regid";
    public static String OTP = "otp";
    public static String MOBILE = "mobile";
    public static String EMAIL = "email";
    public static String NAME = "name";
    public static String OUTLETNAME = "outletname";

    public static String FNAME = "fname";
    public static String MNAME = "mname";
    public static String LNAME = "lname";
    public static String PROFILEIMAGE = "profileimage";
    public static String DOB = "dob";
    /**
     * AADHAAR_NUMBER, PARAM_AADHAAR_NUMBER and AADHAARNUMBER all hold "aadhaarnumber", and
     * PANCARD_NO matches PARAM_PANCARD_NO. They remain separate fields.
     */
    public static String AADHAAR_NUMBER = "aadhaarnumber";
    public static String PANCARD_NO = "pancard";
    public static String GSTIN = "gstin";
    public static String AADHAARCOPY = "aadhaarcopy";
    public static String PANCOPY = "pancopy";
    public static String CITY = "city";
    public static String TALUK = "taluk";
    public static String DISTRICT = "district";
    public static String PINCODE = "pincode";
    public static String REFERRALCODE = "referralcode";



    /**
     * Paging and date-range keys; DATE1 and DATE2 carry the text "dt1" and "dt2".
     */
    public static String API_TOKEN = "apiToken";
    public static String OFFSET = "offset";
    public static String ROWS = "rows";
    public static String DATE1 = "dt1";
    public static String DATE2 = "dt2";

    /**
     * Default page size and start offset are stored as strings, ready to use as parameter values.
     * Arithmetic needs a parse first: Integer.parseInt(ROWS_NO) is 50.
     */
    public static String ROWS_NO = "50";
    public static String OFFSET_NO = "0";

    /**
     * HISTORY_SIZE_COMPARE and USER_SIZE_COMPARE are non-final ints starting at 0, and
     * OFFSET_COMPARE starts at 20. As shared statics, a change made by one caller is visible to
     * all.
     */
    public static int HISTORY_SIZE_COMPARE = 0;


    /**
     * Both are non-final, so the names describe only their starting values. SHOW_DIALOG_FALSE
     * holds false at first, but nothing in its declaration keeps it so.
     */
    public static boolean SHOW_DIALOG = true;
    public static boolean SHOW_DIALOG_FALSE = false;
    public static int OFFSET_COMPARE = 20;

    public static int USER_SIZE_COMPARE = 0;

    public static String MN = "mn";
    public static String PROVIDERTYPE = "providertype";
    public static String PROVIDERTYPEID = "serviceproviderid";

    public static String FORMAT = "format";
    public static String OP = "op";
    public static String AMT = "amt";
    public static String CUSTMN = "custmn";

    public static String FIELD1 = "field1";
    public static String FIELD2 = "field2";
    public static String FIELD3 = "field3";
    public static String FIELD4 = "field4";
    public static String FIELD5 = "field5";
    public static String FIELD6 = "field6";
    public static String FIELD7 = "field7";
    public static String FIELD8 = "field8";
    public static String FIELD9 = "field9";
    public static String FIELD10 = "field10";
    public static String TEXT = "text";
    public static String REQID = "reqid";
    public static String REASON = "reason";

    public static String OLDPASSWORD = "oldpassword";
    public static String NEWPASSWORD = "newpassword";


    public static int TIME_SEC = 1000;

    public static String TODAY_REPORT = "Reports";
    public static String VENDOR = "Retailer Panel";
    public static String DEALER = "Distributor Panel";
    public static String MDEALER = "Master Distributor Panel";
    public static String SDEALER = "Super Distributor Panel";


    /**
     * Includes a trailing space, so RUPEE_SIGN + "100" reads "₹ 100".
     */
    public static String RUPEE_SIGN = "₹ ";

    /**
     * Key case varies. IFSC holds uppercase "IFSC" while IFSC_CODE, CL_IFSC and ACIFSC hold
     * lowercase "ifsc", and ADDRESSADD holds "Address" beside ADDRESS's "address". These are
     * distinct strings.
     */
    public static String PIN = "pin";
    public static String ADDRESS = "address";
    public static String IFSC = "IFSC";
    public static String ROLE = "role";
    public static String PACKAGEID = "packageid";
    public static String USERNAME = "username";
    public static String ADDRESSADD = "Address";



    /**
     * Role values mix case, with "user" lowercase and the rest capitalized. An equals check needs
     * this exact text, whereas equalsIgnoreCase would also accept other casings.
     */
    public static String ROLE_USER = "user";
    public static String ROLE_VENDOR = "Vendor";
    public static String ROLE_MEMBER = "Member";
    public static String ROLE_DEALER = "Dealer";
    public static String ROLE_MDEALER = "MDealer";
    public static String ROLE_SDEALER = "SDealer";

    /**
     * Non-final flags, so their starting values hold only until some code reassigns them.
     */
    public static boolean PAYMENT_MODE = true;

    public static boolean BANK_ID_MODE = true;
    public static boolean CALL_MODE = false;


    public static String PAYMENTMODEID = "paymentmodeid";
    public static String PAYMENTINFO = "paymentinfo";
    public static String BANKID = "bankid";
    public static String INPUT = "input";
    public static String TYPE = "type";
    public static String PRID = "prid";
    public static String STATUS = "status";
    public static String REMARK = "remark";
    public static String ID = "id";


    /**
     * Shared mutable int starting at 0. Every class reading it sees the last value written, and
     * nothing here ties it to a particular list.
     */
    public static int POSITION = 0;


    /**
     * Label prefixes end in " : " so the value follows on the same line; DMT_AMOUNT + "500" gives
     * "Amount : 500".
     */
    public static String DMT_BANKNAME = "Bank Name : ";
    public static String DMT_ACCOUNTNO = "Bank Account Number : ";
    public static String DMT_IFSCCODE = "Bank IFSC Code : ";
    public static String DMT_TYPE = "Transfer Type : ";
    public static String DMT_STATUS = "Status : ";
    public static String DMT_AMOUNT = "Amount : ";
    public static String DMT_TRANSID = "Trans ID : ";
    public static String DMT_TIME = "Timestamp : ";

    public static String STATE = "state";


    /**
     * More single-slot listener fields, each null until assigned. TAB_REFERSH_LISTENER_IPAY is the
     * only TabRefershListener slot.
     */
    public static UpdateListener BALUPDATELISTENER_IPAY = null;
    public static UpdateListener BALUPDATELISTENER_LIMIT_IPAY = null;
    public static TabRefershListener TAB_REFERSH_LISTENER_IPAY = null;


    public static String IPAY_TYPE = "IPAY";
    /**
     * A separate literal root, not derived from DOMAIN, ending in a slash. The path pieces after
     * it also end in slashes, so endpoints append a bare name: IPAY_BASE_URL + IPAY_DMR_URL +
     * "getbanks" ends in "/ws/ipaydmrv2/getbanks".
     */
    public static String IPAY_BASE_URL = "https://www.payportal.example/";
    /**
     * Same path text as the BASE_URL suffix but a separate field, so moving the mobile API means
     * editing both.
     */
    public static String IPAY_MEIN_URL = "ws/mobile/v5/";
    public static String IPAY_DMR_URL = "ws/ipaydmrv2/";
    /**
     * These are final but not compile-time constants, since they read non-final fields. They are
     * computed once at class initialization, so reassigning IPAY_BASE_URL or IPAY_DMR_URL
     * afterwards leaves them unchanged.
     */
    public static final String IPAY_REMITTER_DETAILS_URL = IPAY_BASE_URL + IPAY_DMR_URL + "remitter_details";
    public static final String IPAY_REMITTER_RESENDOTP_URL = IPAY_BASE_URL + IPAY_DMR_URL + "remitter";
    public static final String IPAY_REMITTER_VALIDATE_URL = IPAY_BASE_URL + IPAY_DMR_URL + "remitter_validate";
    public static final String IPAY_REMITTER_KYC_URL = IPAY_BASE_URL + IPAY_DMR_URL + "remitter_kyc";
    public static final String IPAY_GET_IFSC_URL = IPAY_BASE_URL + IPAY_DMR_URL + "getifsc";
    public static final String IPAY_BANK_DETAILS_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "bank_details";
    public static final String IPAY_GET_HISTORY_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "gethistoryipaydmr";
    public static final String IPAY_BENEFICIARY_REGISTER_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_register";
    public static final String IPAY_BENEFICIARY_RESEND_OTP_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_resend_otp";
    public static final String IPAY_BENEFICIARY_REGISTER_VALIDATE_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_register_validate";
    /**
     * Uses IPAY_MEIN_URL, the mobile API path, instead of IPAY_DMR_URL, as does
     * IPAY_RECHARGE_IPAY_URL below.
     */
    public static final String IPAY_RECHARGE_URL =  IPAY_BASE_URL + IPAY_MEIN_URL + "Recharge";
    public static final String IPAY_BENEFICIARY_REMOVE_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_remove";
    public static final String IPAY_BENEFICIARY_REMOVE_VALIDATE_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_remove_validate";
    public static final String IPAY_SEND_REFUND_OTP_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "sendrefundotp";
    public static final String IPAY_VERIFY_REFUND_OTP_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "verifyrefundotp";
    public static final String IPAY_GENERATE_TRANS_OTP_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "generate_transaction_otp";
    public static final String IPAY_RECHARGE_IPAY_URL =  IPAY_BASE_URL + IPAY_MEIN_URL + "rechargeipay";

    /**
     * Unlike the final IPAY_ URLs around them, these two are non-final and can be reassigned at
     * runtime.
     */
    public static String IPAY_KYC_REMITTER_URL = IPAY_BASE_URL + IPAY_DMR_URL + "kyc_remitter";
    public static String IPAY_KYC_REMITTER_VALIDATE_URL = IPAY_BASE_URL + IPAY_DMR_URL + "kyc_remitter_validate";

    public static String IPAY_REQUIRED = "Upload KYC to increase limit";
    public static String IPAY_UPLOADED = "Your KYC details Pending For Approval.....";

    public static final String IPAY_GET_BANK_URL =  IPAY_BASE_URL + IPAY_DMR_URL + "getbanks";

    /**
     * IPAY_INTENT_NAME, INTENT_NAME, ACNAME and ACCOUNTNAME all hold "acname". IPAY_INTENT_NO,
     * INTENT_NO and ACNO all hold "acno". Each is a separate literal.
     */
    public static String IPAY_INTENT_NAME = "acname";
    public static String IPAY_INTENT_BANK = "bank";
    public static String IPAY_INTENT_IFSC = "ifsc";
    public static String IPAY_INTENT_NO = "acno";

    public static String IPAY_OTP_VERIFY = "Otp verification...";

    /**
     * Each label contains a newline, so the label sits on one line and the amount appended after
     * "₹ " lands on the next.
     */
    public static String TOTAL_LIMIT = "Total Limit\n₹ ";
    public static String TOTAL_CONS = "Consumed\n₹ ";
    public static String TOTAL_REMAIN = "Remaining\n₹ ";

    public static String IPAY_MOBILE_NUMBER = "mobile_number";
    public static String IPAY_AADHAAR_NUMBER = "aadhaar_number";

    public static String IPAY_AADHAAR_CARD = "aadhaar_card";
    public static String IPAY_ACCOUNT = "account";
    public static String IPAY_FILENAME = "filename";

    public static String OUTLETID = "outletid";
    public static String REFERENCEKEY = "referenceKey";
    public static String CAPTUREDATA = "capturedata";
    public static String AADHAARNUMBER = "aadhaarnumber";
    public static String CAPTURETYPE = "captureType";

    /**
     * Same text as DMRSIX_TRANSFER_OP near the top, kept as a separate non-final field.
     */
    public static String DMR6_TYPE = "DMR6";
    /**
     * Another separate literal root with a trailing slash, independent of DOMAIN and
     * IPAY_BASE_URL, so all of them must be edited together when the server moves.
     */
    public static String DMR6_BASE_URL = "https://www.payportal.example/";
    public static String DMR6_MEIN_URL = "ws/dmr6/";
    /**
     * Final, and computed once at class initialization from the non-final DMR6_BASE_URL and
     * DMR6_MEIN_URL, so a later reassignment of either does not reach them. This set shares many
     * endpoint names with the IPAY_ set and adds getremitterrransferlimit.
     */
    public static final String DMR6_REMITTER_DETAILS_URL = DMR6_BASE_URL + DMR6_MEIN_URL + "remitter_details";
    public static final String DMR6_REMITTER_RESENDOTP_URL = DMR6_BASE_URL + DMR6_MEIN_URL + "remitter";
    public static final String DMR6_REMITTER_VALIDATE_URL = DMR6_BASE_URL + DMR6_MEIN_URL + "remitter_validate";
    public static final String DMR6_BANK_DETAILS_URL =  DMR6_BASE_URL + DMR6_MEIN_URL + "bank_details";
    public static final String DMR6_GET_IFSC_URL = DMR6_BASE_URL + DMR6_MEIN_URL + "getifsc";
    public static final String DMR6_GET_HISTORY_URL =  DMR6_BASE_URL + DMR6_MEIN_URL + "gethistoryipaydmr";
    public static final String DMR6_BENEFICIARY_REGISTER_URL =  DMR6_BASE_URL + DMR6_MEIN_URL + "beneficiary_register";
    public static final String DMR6_BENEFICIARY_RESEND_OTP_URL =  DMR6_BASE_URL + DMR6_MEIN_URL + "beneficiary_resend_otp";
    public static final String DMR6_BENEFICIARY_REGISTER_VALIDATE_URL =  DMR6_BASE_URL + DMR6_MEIN_URL + "beneficiary_register_validate";
    public static final String DMR6_BENEFICIARY_REMOVE_URL = DMR6_BASE_URL + DMR6_MEIN_URL + "beneficiary_remove";
    public static final String DMR6_BENEFICIARY_REMOVE_VALIDATE_URL = DMR6_BASE_URL + DMR6_MEIN_URL + "beneficiary_remove_validate";
    public static final String DMR6_SEND_REFUND_OTP_URL =  DMR6_BASE_URL + DMR6_MEIN_URL + "sendrefundotp";
    public static final String DMR6_VERIFY_REFUND_OTP_URL =  DMR6_BASE_URL + DMR6_MEIN_URL + "verifyrefundotp";
    public static final String DMR6_GET_REMITTERRRANSFERLIMIT_URL =  DMR6_BASE_URL + DMR6_MEIN_URL + "getremitterrransferlimit";
    public static final String DMR6_RECHARGE_URL =  DMR6_BASE_URL + IPAY_MEIN_URL + "Recharge";
    public static final String DMR6_RECHARGE_IPAY_URL =  DMR6_BASE_URL + IPAY_MEIN_URL + "rechargeipay";
    public static String BANK_CODE = "bank_code";

    public static String TXNID = "txnid";
    public static String TRANID = "tranid";
    public static String UNIQUEREFID = "uniqueRefId";


    /**
     * Separate literal root with no trailing slash, used by MPLAN_DTH_CUSTOMER_INFO_WITH_MOBILE.
     * It does not follow DOMAIN.
     */
    public static String PLAN_URL = "https://www.payportal.example";

    /**
     * Two separate SelectListener slots, each null until assigned.
     */
    public static SelectListener SELECTLISTENER_MOBILE = null;
    public static SelectListener SELECTLISTENER_DTH = null;

    /**
     * INPUT_NUMBER, TYPE_MOBILE and TYPE_DTH are uppercase values, unlike most keys here. TYPE_DTH
     * has the same text as DTH.
     */
    public static String INPUT_NUMBER = "INPUTNUMBER";
    public static String TYPE_MOBILE = "MOBILE";
    public static String TYPE_DTH = "DTH";

    public static String MPLAN_TOKEN_R = "MPLAN_TOKEN";
    public static String MPLAN_CIRCLE_R = "MPLAN_CIRCLE";
    public static String MPLAN_OP_R = "MPLAN_OP";
    public static String MPLAN_NO_R = "MPLAN_NO";
    /**
     * SIMPLE_ROFFER is its own literal, not built from SIMPLE and ROFFER, so changing either of
     * those leaves it as it is.
     */
    public static String SIMPLE_ROFFER = "SIMPLE_ROFFER";
    public static String SIMPLE = "SIMPLE";
    public static String ROFFER = "ROFFER";

    /**
     * SELECTTYPE and TYPE both hold "type".
     */
    public static String SELECTTYPE = "type";
    public static String OPCODE = "OPCODE";
    public static String OPICON = "OPICON";
    public static String OPNAME = "OPNAME";

    /**
     * PARAM_ key values repeat earlier fields: PARAM_AADHAAR_NUMBER matches AADHAAR_NUMBER,
     * PARAM_PANCARD_NO matches PANCARD_NO, and PARAM_GSTIN_NO matches GSTIN.
     */
    public static String PARAM_AADHAAR_NUMBER = "aadhaarnumber";
    public static String PARAM_PANCARD_NO = "pancard";
    public static String PARAM_GSTIN_NO = "gstin";

    /**
     * PARAM_PROFILE holds "profileimage" like PROFILEIMAGE, and PARAM_PANCOPY holds "pancopy" like
     * PANCOPY. The other file keys in this group have no earlier twin.
     */
    public static String PARAM_AADHAAR_FRONT = "aadhaarcopyfront";
    public static String PARAM_AADHAAR_BACK = "aadhaarcopyback";
    public static String PARAM_PROFILE = "profileimage";
    public static String PARAM_SHOP = "shopimage";
    public static String PARAM_PANCOPY = "pancopy";
    public static String PARAM_GSTFILE = "gstfile";
    public static String PARAM_PASSPORT = "passportphoto";
    public static String PARAM_BANKPASSBOOK = "bankpassbook";

    /**
     * The _HOME variant splits the same words over two lines with a newline.
     */
    public static String GOOGLE_PLAY_STORE_HOME = "Google\nPlay";
    public static String GOOGLE_PLAY_STORE = "Google Play";

    public static String APP_NAME = "PayPortal";


    /**
     * TTS is a text-to-speech engine package name. ENG is a language-region tag, "en-IN", while
     * HIN is a bare three-letter language code with no region, so the two use different formats.
     */
    public static String TTS = "com.google.android.tts";
    public static String ENG = "en-IN";
    public static String HIN = "hin";

    public static String V_E = "enablev";
    public static String V_A = "vamt";
    public static String V_BAL = "balance";
    public static String V_DMRBAL = "dmrbalance";
    public static String V_RELOGIN = "relogin";

    /**
     * V_T holds "title", the same text as TITLE.
     */
    public static String V_T = "title";
    public static String V_B = "body";
    public static String V_BG = "bgimage";

    /**
     * Ends with a slash, so a value can be appended directly.
     */
    public static String REFERRAL = DOMAIN + "/refer/";
    /**
     * IPAYKYC_V2 and VALIDATE share the "/ws/ipaykycv2" path under DOMAIN, not under
     * IPAY_BASE_URL. The generic name VALIDATE gives no hint of that.
     */
    public static String IPAYKYC_V2 = DOMAIN + "/ws/ipaykycv2/initiate";
    public static String VALIDATE = DOMAIN + "/ws/ipaykycv2/validate";
    public static String OTPREFERENCEID = "otpReferenceID";
    public static String HASH = "hash";
    public static String WHATSAPP_CHANNEl = "https://whatsapp.com";
    public static String TELEGRAM = "https://t.me/";

    public static String MPLAN_DTH_CUSTOMER_INFO_WITH_MOBILE = PLAN_URL + "/ws/plansv2/dthcustomerinfowithmobile";
    public static String OFFER = "offer";
    public static String TEL = "tel";
    public static String OPERATOR = "operator";
    public static String PLEASE_KYC = "Please wait KYC Checking..";

    /**
     * EKO_KYC_URL sits under DOMAIN at "/ws/ekokyc", and REQUEST_OTP and VERIFYUSER extend it.
     * EKO_URL further down is a separate literal root.
     */
    public static String EKO_KYC_URL = DOMAIN + "/ws/ekokyc";
    public static String REQUEST_OTP = EKO_KYC_URL + "/RequestOTP";
    public static String VERIFYUSER = EKO_KYC_URL + "/VerifyUser";


    /**
     * Begins with "?", so it only fits after a URL that has no query string yet; after one that
     * already has one it would add a second question mark.
     */
    public static String TYPE_PDF = "?type=pdf";
    /**
     * Both end with a slash so an identifier can follow directly; PRINT_INVOICE_URL + "123" +
     * TYPE_PDF ends in "/Public/Invoice/123?type=pdf".
     */
    public static String PRINT_AEPS_INVOICE_URL = DOMAIN + "/Public/InvoiceAEPS/";
    public static String PRINT_INVOICE_URL = DOMAIN + "/Public/Invoice/";

    public static String OTPREFERENCE = "otpreference";
    public static String VOTERID_NUMBER = "voteridnumber";
    public static String ACNUMBER = "acnumber";
    public static String IFSC_CODE = "ifsc";
    /**
     * Mobile number, email and Aadhaar checks come as send-OTP and verify-OTP pairs, while PAN,
     * GST, bank account and voter id are single calls. The B2C set further down repeats some of
     * them with a b2c suffix.
     */
    public static String KYC_VERIFY_MOBILENUMBER_SENDOTP = BASE_URL + "/kycverifymobilenumbersendotp";
    public static String KYC_VERIFY_MOBILENUMBER_VERIFYOTP = BASE_URL + "/kycverifymobilenumberverifyotp";
    public static String KYC_VERIFY_EMAIL_SENDOTP = BASE_URL + "/kycverifyemailsendotp";
    public static String KYC_VERIFY_EMAIL_VERIFYOTP = BASE_URL + "/kycverifyemailverifyotp";
    public static String KYC_VERIFY_AADHAAR_SENDOTP = BASE_URL + "/kycverifyaadhaarsendotp";
    public static String KYC_VERIFY_AADHAAR_VERIFYOTP = BASE_URL + "/kycverifyaadhaarverifyotp";
    public static String KYC_VERIFY_PAN = BASE_URL + "/kycverifypan";

    public static String KYC_VERIFY_GST = BASE_URL + "/kycverifygst";
    public static String KYC_VERIFY_BANKAC = BASE_URL + "/kycverifybankac";
    public static String KYC_VERIFY_VOTERID = BASE_URL + "/kycverifyvoterid";

    public static String AEPS_REPORT = BASE_URL + "/getaeptxns";
    public static String MATM_REPORT = BASE_URL + "/getmatmtxns";

    public static String BANKACCOUNT_NO = "bankAccountNo";
    public static String BANKIFSC = "bankIfsc";


    /**
     * Listener slots typed with listener types from the clare package, one listener each, null
     * until assigned.
     */
    public  static UpdateListener BALUPDATELISTENER_MONEY_CLARE = null;
    public  static TransactionsListener TRANSACTIONS_LISTENER_CLARE = null;

    /**
     * Separate literal root with no trailing slash, so each endpoint adds a path starting with a
     * slash. It does not follow DOMAIN.
     */
    public static String CLAREBASE_URL = "https://www.payportal.example/ws/dmt";
    public static String GETBEN_URL = CLAREBASE_URL + "/getbeneficiaries";
    public static String ADDBEN_URL = CLAREBASE_URL + "/addbeneficiary";
    public static String VERIFY_BANK_AC = CLAREBASE_URL + "/verifybankaccount";
    public static String VERIFY_UPI_AC = CLAREBASE_URL + "/verifyupi";
    public static String GET_TRANSACTION_URL = CLAREBASE_URL + "/gettransactions";
    public static String DELETE_BEN_URL = CLAREBASE_URL + "/deletebeneficiary";

    public static String INITIATEIMPS_URL = CLAREBASE_URL + "/initiateimps";
    /**
     * Request keys. CL_IFSC repeats the "ifsc" text held by IFSC_CODE, ACIFSC and
     * IPAY_INTENT_IFSC.
     */
    public static String TRANSFERER = "transferer";
    public static String BID = "bid";
    public static String BENEMOBILE = "benemobile";
    public static String ACNAME = "acname";
    public static String ACNO = "acno";
    public static String CL_IFSC = "ifsc";
    public static String UPIHANDLE = "upihandle";
    public static String LATLONG = "latlong";
    public static String IDPROOFTYPE = "idprooftype";
    public static String IDPROOFNUMBER = "idproofnumber";
    public static String AMOUNT = "amount";


    /**
     * INTENT_ keys share values with IPAY_INTENT_ keys: INTENT_BENCODE and IPAY_INTENT_BENCODE
     * both hold "bencode", and INTENT_BANK and IPAY_INTENT_BANK both hold "bank".
     */
    public static String INTENT_BID = "bid";
    public static String INTENT_ID = "id";
    public static String INTENT_BENCODE = "bencode";
    public static String INTENT_BANK = "bank";
    public static String INTENT_NAME = "acname";
    public static String INTENT_NO = "acno";
    public static String INTENT_IFSC = "ifsc";

    public static String INTENT_IS_IMPS_SCHEDULED = "is_imps_scheduled";

    public static String INTENT_MOB = "mob";

    /**
     * Listener slots typed UpdateListener and EkoTransactionsListener, each null until assigned.
     */
    public  static UpdateListener BALUPDATELISTENER_EKO = null;
    public  static EkoTransactionsListener TRANSACTIONS_LISTENER_EKO = null;

    public static String EKO_LIMIT = "Transfer Limit Available";
    /**
     * A separate prompt from IPAY_VALID_TEXT with different literal amounts. Neither is derived
     * from any other value.
     */
    public static String VALID_TEXT_EkO = "This will deduct ₹ 3 from your wallet and ₹ 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    /**
     * Separate literal root, distinct from EKO_KYC_URL and DOMAIN. The endpoint paths after it
     * keep their mixed case and spelling exactly as written.
     */
    public static String EKO_URL = "https://www.payportal.example/ws/ekodmr";
    public static String GET_CUSTOMER = EKO_URL + "/GetCustomers";
    public static String CREATE_CUSTOMER = EKO_URL + "/CreateCustomer";
    public static String RESENDOTP = EKO_URL + "/resendotp";
    public static String VERIFICATION = EKO_URL + "/Verification";
    public static String ADDRECEIPENT = EKO_URL + "/AddReceipent";
    public static String GETRECEIPENT = EKO_URL + "/GetReceipent";
    public static String GETALLRECEIPENTS = EKO_URL + "/GetAllReceipents";
    public static String DELETERECEIPENT = EKO_URL + "/DeleteReceipent";
    public static String GETHISTORY_URL = EKO_URL + "/gethistory";
    public static String SENDMONEY = EKO_URL + "/SendMoney";
    public static String RESEND_REFUND_OTP_URL = EKO_URL + "/ResendRefundOtp";
    public static String REFUND_URL = EKO_URL + "/Refund";

    /**
     * Built on BASE_URL, not EKO_URL, although it sits among the EKO_URL endpoints.
     */
    public static String RECHARGE_EKO_URL = BASE_URL + "/rechargeeko";

    public static String GETBANKLIST_IFSC_URL = EKO_URL + "/GetBankList";
    public static String GETBANK_URL = EKO_URL + "/GetBank";

    /**
     * Snake-case request keys. T_ID holds "t_id" while INTENT_T_ID holds "tid", so the two are not
     * interchangeable.
     */
    public static String CUST_ID = "cust_id";
    public static String RECIPIENT_NAME = "recipient_name";
    public static String RECIPIENT_MOBILE = "recipient_mobile";
    public static String RECIPIENT_ID = "recipient_id";
    public static String BANK_ID = "bank_id";
    public static String OTP_REF_ID = "otp_ref_id";
    public static String RESIDENCE_ADDRESS_LINE = "residence_address_line";
    public static String RESIDENCE_ADDRESS_CITY = "residence_address_city";
    public static String RESIDENCE_ADDRESS_STATE = "residence_address_state";
    public static String RESIDENCE_ADDRESS_DISTRICT = "residence_address_district";
    public static String RESIDENCE_ADDRESS_AREA = "residence_address_area";
    public static String RESIDENCE_ADDRESS_PINCODE = "residence_address_pincode";
    public static String CLIENT_REF_ID = "client_ref_id";
    public static String HOLD_TIMEOUT = "hold_timeout";
    public static String AUTH_TYPE = "auth_type";
    public static String AUTH = "auth";
    public static String CHANNEL = "channel";
    public static String T_ID = "t_id";
    public static String INTENT_CUSTOMER_NAME = "";
    public static String INTENT_AGENT = "agent";
    public static String INTENT_AMT = "amt";
    public static String INTENT_T_ID = "tid";
    public static String INTENT_TXN = "txn";

    public static String REFERRAL_IN_SIGHTS_URL = BASE_URL + "/referralinsights";
    public static String REFERRAL_IN_SIGHTS_CLICKS_URL = BASE_URL + "/referralinsightsclicks";
    public static String REFERRAL_IN_SIGHTS_USERS_URL = BASE_URL + "/referralinsightsusers";
    public static String GET_OTP_VAL_URL = BASE_URL + "/getotpval";


    /**
     * B2C variants add a b2c suffix to the same path stems, plus a VPA check that has no non-B2C
     * counterpart among the KYC_VERIFY_ fields.
     */
    public static String B2C_KYC_VERIFY_AADHAAR_SENDOTP = BASE_URL + "/kycverifyaadhaarsendotpb2c";
    public static String B2C_KYC_VERIFY_AADHAAR_VERIFYOTP = BASE_URL + "/kycverifyaadhaarverifyotpb2c";
    public static String B2C_KYC_VERIFY_PAN = BASE_URL + "/kycverifypanb2c";
    public static String B2C_KYC_VERIFY_BANKAC = BASE_URL + "/kycverifybankacb2c";
    public static String B2C_KYC_VERIFY_VPA = BASE_URL + "/kycverifyvpab2c";
    public static String VPA = "vpa";

    public static String USER_GETSLIDER_B2C_URL = BASE_URL + "/getsliderimagesb2c";
    public static String B2C_SELF_WITHDRAW = BASE_URL + "/selfwithdraw";
    public static String B2C_SELF_WITHDRAW_UPI = BASE_URL + "/selfwithdrawupi";
    public static String GET_WALLET_WITHDRAW_HISTORY = BASE_URL + "/getwalletwithdrawhistory";
    public static String GET_PG_SETTINGS_URL = BASE_URL + "/getpgsettings";

    /**
     * GET_AEPS_SETTINGS_LITE_URL and GET_AEPS_SETTINGS_URL reach different paths,
     * "getsettingsaepsxlite" and "getsettingsaeps".
     */
    public static String GET_AEPS_SETTINGS_LITE_URL = BASE_URL + "/getsettingsaepsxlite";

    public static String GET_AEPS_SETTINGS_URL = BASE_URL + "/getsettingsaeps";
    public static String GET_DMT_KYC_DEVICE_LIST_URL = BASE_URL + "/getdmtkycdevicelist";


    public static String PAY_SPRINT_DATA = BASE_URL + "/getpaysprintdata";
    public static String PAY_SPRINT_CHECk_ON_BOARDING = BASE_URL + "/checkpaysprintonboardingstatus";
    public static String INITIATE_PAY_SPRINT_MATM_URL = BASE_URL + "/initiatepaysprintmatmtxn";

    /**
     * Short literal codes whose exact letters and case matter for any equals check.
     */
    public static String CASH_WITHDRAWAL = "WAP";
    public static String BALANCE_ENQUIRY = "BAP";

    /**
     * Several PARAM_ keys reuse existing text: PARAM_MOBILENUMBER matches MOBILE, PARAM_EMAIL
     * matches EMAIL, PARAM_AMOUNT matches AMOUNT, and PARAM_TXNID matches TXNID.
     */
    public static String PARAM_OPCODE = "opcode";
    public static String PARAM_PIPE = "pipe";
    public static String PARAM_PARTNERID = "partnerid";
    public static String PARAM_APIKEY = "partnerapikey";
    public static String PARAM_SUBMERCHANTID = "submerchantid";
    public static String PARAM_MOBILENUMBER = "mobile";
    public static String PARAM_AMOUNT = "amount";
    public static String PARAM_TRANSACTIONTYPE = "ttype";
    public static String PARAM_EMAIL = "email";
    public static String PARAM_REMARKS = "remarks";
    public static String PARAM_LATITUDE = "latitude";
    public static String PARAM_LONGITUDE = "longitude";
    public static String PARAM_TXNID = "txnid";

    public static String DO_PAY_SPRINT_KYC = BASE_URL + "/dopaysprintkyc";
    public static String GET_DEVICE_LIST_PAY_SPRINT = BASE_URL + "/getdmtkycdevicelistpaysprint";
    /**
     * ACIFSC and ACCOUNTNAME repeat "ifsc" and "acname" from other fields; ACCOUNTTYPE appears
     * only here.
     */
    public static String ACIFSC = "ifsc";
    public static String ACCOUNTNAME = "acname";
    public static String ACCOUNTTYPE = "accounttype";

    /**
     * BENE_ID holds "bene_id", distinct from BENEID's "beneid", so the two keys are not
     * interchangeable.
     */
    public static String BENE_ID = "bene_id";


    public static String PASSBOOKIMAGE = "passbookimage";
    public static String DOCTYPE = "doctype";
    public static String DOC1IMAGE = "doc1image";
    public static String DOC2IMAGE = "doc2image";

    /**
     * SPRINT_BANKS is a plain word, not a URL. The SPRINT_ URLs below follow the same add, get and
     * do settlement trio as the other settlement sets, plus a document upload path.
     */
    public static String SPRINT_BANKS = "paysprint";
    public static String SPRINT_BANKS_AEPS_DYNAMIC_URL = BASE_URL + "/getbanksaepsdynamic";
    public static String SPRINT_ADD_SETTLEMENT_ACCOUNT_URL = BASE_URL + "/paysprint_addsettlementaccount";
    public static String SPRINT_GET_SETTLEMENT_ACCOUNTS_URL = BASE_URL + "/paysprint_getsettlementaccounts";
    public static String SPRINT_DO_SETTLEMENT_URL = BASE_URL + "/paysprint_dosettlement";
    public static String SPRINT_UPLOA_DDOCUMENT_URL = BASE_URL + "/paysprint_uploaddocument";


}
