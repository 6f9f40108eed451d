/*
 * Keeps one process-wide set of result holders for the app's screens and reports, as public
 * static, non-final fields that any class can read, fill, clear or replace. Each list field starts
 * as an empty ArrayList, so code that reads it before anything has been stored sees size zero, not
 * null, unless some caller has assigned null. Nothing here synchronizes access, and ArrayList is
 * not thread-safe, so callers touching the same list from different threads must coordinate
 * themselves.
 */
package com.weldator.utils;

import com.weldator.clare.claremodel.BeneficiariesListBean;
import com.weldator.clare.claremodel.TransaListBean;
import com.weldator.ekodmr.ekomodel.GetBankList;
import com.weldator.ekodmr.ekomodel.GetBeneficiariesEkoBean;
import com.weldator.ekodmr.ekomodel.GetCustomerLimit;
import com.weldator.ekodmr.ekomodel.GetTransactionsBean;
import com.weldator.ekosettlement.model.EkoSettlementBean;
import com.weldator.ipaysettlement.model.SettlementBean;
import com.weldator.micro.AepsMatmReportBean;
import com.weldator.model.AddInfo;
import com.weldator.model.AmtInfo;
import com.weldator.model.BankBean;
import com.weldator.model.Banner2Model;
import com.weldator.model.BannerModel;
import com.weldator.model.Commission;
import com.weldator.model.DMRHistoryBean;
import com.weldator.model.DataOuter;
import com.weldator.model.DownLineBean;
import com.weldator.model.DownLineUserBean;
import com.weldator.model.FieldEightContent;
import com.weldator.model.FieldFiveContent;
import com.weldator.model.FieldFourContent;
import com.weldator.model.FieldNineContent;
import com.weldator.model.FieldOneContent;
import com.weldator.model.FieldSevenContent;
import com.weldator.model.FieldSixContent;
import com.weldator.model.FieldTenContent;
import com.weldator.model.FieldThreeContent;
import com.weldator.model.FieldTwoContent;
import com.weldator.model.FundReceivedBean;
import com.weldator.model.FundTransferBean;
import com.weldator.model.GetOperatorBean;
import com.weldator.model.HistoryBean;
import com.weldator.model.LastLogin;
import com.weldator.model.LastTenBean;
import com.weldator.model.MyRequestsListBean;
import com.weldator.model.NoticesBean;
import com.weldator.model.PackageBean;
import com.weldator.model.PackageModel;
import com.weldator.model.ParentsBean;
import com.weldator.model.PaymentBean;
import com.weldator.model.PaymentMode;
import com.weldator.model.ProviderTypes;
import com.weldator.model.ReferClick;
import com.weldator.model.ReportDmrBean;
import com.weldator.model.ReportMainBean;
import com.weldator.model.RequestsListBean;
import com.weldator.model.RoleTypeBean;
import com.weldator.model.Slab;
import com.weldator.model.TransactionBean;
import com.weldator.model.UserListBean;
import com.weldator.model.ViewBillBean;
import com.weldator.notificationModel.NotificationsMsg;
import com.weldator.payment.WithdrawReports;
import com.weldator.paysprint.sprintsettlement.model.SettlementBankBean;
import com.weldator.paysprint.sprintsettlement.model.SprintSettlementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no methods or constructor of its own; it only holds state through static fields.
 */
public class Constant {

    /**
     * Elements are TransactionBean objects, the same type seen in no other field here.
     */
    public static List<TransactionBean> TRANS_SEARCH_REPORT = new ArrayList<TransactionBean>();

    public static List<BankBean> BANK_DETAILS = new ArrayList<BankBean>();

    public static List<Commission> COMMISSION = new ArrayList<Commission>();

    public static List<DataOuter> DATAOUTER = new ArrayList<DataOuter>();

    public static List<Slab> SLAB = new ArrayList<Slab>();

    public static List<LastLogin> LASTLOGIN = new ArrayList<LastLogin>();

    public static List<PaymentMode> PAYMENTMODE = new ArrayList<PaymentMode>();

    /**
     * USELIST and FOSLIST hold the same element type, UserListBean, but are separate lists, so
     * filling one leaves the other unchanged.
     */
    public static List<UserListBean> USELIST = new ArrayList<UserListBean>();

    public static List<UserListBean> FOSLIST = new ArrayList<UserListBean>();

    public static List<NoticesBean> NOTICES = new ArrayList<NoticesBean>();

    public static List<NotificationsMsg> NOTIFICATIONS = new ArrayList<NotificationsMsg>();

    /**
     * HISTORY and DMRHISTORY are distinct lists with distinct element types, HistoryBean and
     * DMRHistoryBean.
     */
    public static List<HistoryBean> HISTORY = new ArrayList<HistoryBean>();

    public static List<DMRHistoryBean> DMRHISTORY = new ArrayList<DMRHistoryBean>();

    /**
     * BANNER and BANNER3 both hold BannerModel while BANNER2 holds Banner2Model, so the three
     * lists cannot share entries freely.
     */
    public static List<BannerModel> BANNER = new ArrayList<BannerModel>();

    public static List<Banner2Model> BANNER2 = new ArrayList<Banner2Model>();

    public static List<BannerModel> BANNER3 = new ArrayList<BannerModel>();

    public static List<LastTenBean> LASTTEN = new ArrayList<LastTenBean>();

    public static List<ParentsBean> PARENTSBEAN = new ArrayList<ParentsBean>();

    /**
     * Holds GetOperatorBean entries under the short name OP.
     */
    public static List<GetOperatorBean> OP = new ArrayList<GetOperatorBean>();

    /**
     * ONE through TEN each hold their own content type, FieldOneContent to FieldTenContent, so
     * each list is typed apart from the rest.
     */
    public static List<FieldOneContent> ONE = new ArrayList<FieldOneContent>();

    public static List<FieldTwoContent> TWO = new ArrayList<FieldTwoContent>();

    public static List<FieldThreeContent> THREE = new ArrayList<FieldThreeContent>();

    public static List<FieldFourContent> FOUR = new ArrayList<FieldFourContent>();

    public static List<FieldFiveContent> FIVE = new ArrayList<FieldFiveContent>();

    public static List<FieldSixContent> SIX = new ArrayList<FieldSixContent>();

    public static List<FieldSevenContent> SEVEN = new ArrayList<FieldSevenContent>();

    public static List<FieldEightContent> EIGHT = new ArrayList<FieldEightContent>();

    public static List<FieldNineContent> NINE = new ArrayList<FieldNineContent>();

    public static List<FieldTenContent> TEN = new ArrayList<FieldTenContent>();

    public static List<ProviderTypes> PROVIDER_TYPES = new ArrayList<ProviderTypes>();

    public static List<ViewBillBean> BILL = new ArrayList<ViewBillBean>();

    public static List<AddInfo> ADDINFO = new ArrayList<AddInfo>();

    public static List<AmtInfo> AMTINFO = new ArrayList<AmtInfo>();

    /**
     * Elements are PackageModel, unlike PACKAGE below, which holds PackageBean.
     */
    public static List<PackageModel> DTHPACKAGE = new ArrayList<PackageModel>();

    public static List<RoleTypeBean> ROLE = new ArrayList<RoleTypeBean>();

    public static List<PackageBean> PACKAGE = new ArrayList<PackageBean>();

    public static List<MyRequestsListBean> MYREQUESTS = new ArrayList<MyRequestsListBean>();

    public static List<RequestsListBean> REQUESTS = new ArrayList<RequestsListBean>();

    public static List<PaymentBean> PAYMENT = new ArrayList<PaymentBean>();

    /**
     * DOWNLINE_USER and DOWNLINE are separate lists with different element types.
     */
    public static List<DownLineUserBean> DOWNLINE_USER = new ArrayList<DownLineUserBean>();

    public static List<DownLineBean> DOWNLINE = new ArrayList<DownLineBean>();

    /**
     * A single shared object rather than a list, created once when the class loads; replacing it
     * swaps the instance that every reader of this field sees.
     */
    public static ReportMainBean REPORT = new ReportMainBean();

    /**
     * Like REPORT, a single eagerly built instance, here of ReportDmrBean.
     */
    public static ReportDmrBean REPORTDMR = new ReportDmrBean();

    public static List<FundTransferBean> FUND_TRANSFER = new ArrayList<FundTransferBean>();

    public static List<FundReceivedBean> FUND_RECEIVED = new ArrayList<FundReceivedBean>();

    public static List<AepsMatmReportBean> AEPS_MATM_REPORT = new ArrayList<AepsMatmReportBean>();

    public static List<EkoSettlementBean> EKO_SETTLEMENTLIST = new ArrayList<EkoSettlementBean>();

    /**
     * Holds SettlementBean entries, separate from EKO_SETTLEMENTLIST and SPRINT_SETTLEMENTLIST,
     * which use their own bean types.
     */
    public static List<SettlementBean> SETTLEMENTLIST = new ArrayList<SettlementBean>();

    public static List<BeneficiariesListBean> CLARE_BENELIST = new ArrayList<BeneficiariesListBean>();

    public static List<TransaListBean> CLARE_TRANSLIST = new ArrayList<TransaListBean>();

    /**
     * Although it holds customer limit objects, this field is a list like the rest, not a single
     * value.
     */
    public static List<GetCustomerLimit> EKO_CUST_LIMIT = new ArrayList<GetCustomerLimit>();

    public static List<GetBankList> BANKIFSC_LIST = new ArrayList<GetBankList>();

    public static List<GetBeneficiariesEkoBean> EKO_BENEFICIARIES = new ArrayList<GetBeneficiariesEkoBean>();

    public static List<GetTransactionsBean> EKO_TRANSACTION = new ArrayList<GetTransactionsBean>();

    public static List<WithdrawReports> WITHDRAW_REPORTS = new ArrayList<WithdrawReports>();

    /**
     * Uses the diamond form, which infers ReferClick from the declared type and behaves the same
     * as spelling the type out.
     */
    public static List<ReferClick> REFER_CLICK = new ArrayList<>();

    public static List<SprintSettlementBean> SPRINT_SETTLEMENTLIST = new ArrayList<SprintSettlementBean>();

    /**
     * Also built with the diamond form; it holds SettlementBankBean entries and starts empty like
     * every other list here.
     */
    public static List<SettlementBankBean> SETTLEMENT_BANK = new ArrayList<>();
}
