/*
 * Holds one bank row of the IMPS mapping table: IFSC, bank name, status codes, activity and AEPS
 * flags, and two NBIN numbers. SqliteDBHelper reads these rows through ImpsMappingDao, filtering
 * on AEPSStatus and reading IFSC and NBIN by bank name. The getters and setters simply read and
 * write the public fields.
 */
package com.ralvario.finosdk.models.sqlite;

public class ImpsMapping
{
    /**
     * Numbers and flags use wrapper types, so any of them may be null; unboxing a null ImpsStatus
     * into an int throws NullPointerException.
     */
    public String IFSC;
    public Integer ImpsStatus;
    public Integer DefaultIFSCStatus;
    public String BankName;
    public Boolean IsActive;
    public Integer VerifyStatus;
    public String DefaultIIFSCCode;
    public Boolean AEPSStatus;
    /**
     * NBIN and IMPSNBIN are separate values; getNBINFrmBankName in SqliteDBHelper reads only the
     * NBIN column.
     */
    public Integer NBIN;
    public Boolean NBINStatus;
    public Integer IMPSNBIN;

    /**
     * Leaves every field null.
     */
    public ImpsMapping() { }

    /**
     * Stores the arguments in declaration order. Five are Integer, three Boolean and three String,
     * so transposing two of the same type compiles without warning.
     */
    public ImpsMapping(String IFSC, Integer ImpsStatus, Integer DefaultIFSCStatus, String BankName, Boolean IsActive, Integer VerifyStatus, String DefaultIIFSCCode, Boolean AEPSStatus, Integer NBIN, Boolean NBINStatus, Integer IMPSNBIN) {
        this.IFSC = IFSC;
        this.ImpsStatus = ImpsStatus;
        this.DefaultIFSCStatus = DefaultIFSCStatus;
        this.BankName = BankName;
        this.IsActive = IsActive;
        this.VerifyStatus = VerifyStatus;
        this.DefaultIIFSCCode = DefaultIIFSCCode;
        this.AEPSStatus = AEPSStatus;
        this.NBIN = NBIN;
        this.NBINStatus = NBINStatus;
        this.IMPSNBIN = IMPSNBIN;
    }

    public Boolean getAEPSStatus() {
        return AEPSStatus;
    }

    public String getBankName() {
        return BankName;
    }

    public Integer getDefaultIFSCStatus() {
        return DefaultIFSCStatus;
    }

    public String getDefaultIIFSCCode() {
        return DefaultIIFSCCode;
    }

    public String getIFSC() {
        return IFSC;
    }

    public Integer getIMPSNBIN() {
        return IMPSNBIN;
    }

    public Integer getImpsStatus() {
        return ImpsStatus;
    }

    public Boolean getIsActive() {
        return IsActive;
    }

    public Integer getNBIN() {
        return NBIN;
    }

    public Boolean getNBINStatus() {
        return NBINStatus;
    }

    public Integer getVerifyStatus() {
        return VerifyStatus;
    }

    public void setAEPSStatus(Boolean AEPSStatus) {
        this.AEPSStatus = AEPSStatus;
    }

    /**
     * The parameter differs from the field only in case (bankName versus BankName), which is why
     * assigning without this. reaches the field.
     */
    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setDefaultIFSCStatus(Integer defaultIFSCStatus) {
        DefaultIFSCStatus = defaultIFSCStatus;
    }

    public void setDefaultIIFSCCode(String defaultIIFSCCode) {
        DefaultIIFSCCode = defaultIIFSCCode;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    public void setIMPSNBIN(Integer IMPSNBIN) {
        this.IMPSNBIN = IMPSNBIN;
    }

    public void setImpsStatus(Integer impsStatus) {
        ImpsStatus = impsStatus;
    }

    public void setIsActive(Boolean isActive) {
        IsActive = isActive;
    }

    public void setNBIN(Integer NBIN) {
        this.NBIN = NBIN;
    }

    public void setNBINStatus(Boolean NBINStatus) {
        this.NBINStatus = NBINStatus;
    }

    public void setVerifyStatus(Integer verifyStatus) {
        VerifyStatus = verifyStatus;
    }
}
