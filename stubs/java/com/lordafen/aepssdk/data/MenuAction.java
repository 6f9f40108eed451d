// Stand-in for the AEPS SDK's menu entries (no registry serves the SDK).
package com.lordafen.aepssdk.data;

public enum MenuAction {
    CASH_WITHDRAWAL,
    AADHAR_PAY,
    BALANCE_ENQUIRY,
    MINI_STATEMENT,
    EKYC,
    DAILY_2FA_AEPS,
    DAILY_2FA_AADHAR_PAY
}
