/*
 * Carries the data of one payment as plain mutable strings: customer contact and address, card
 * details, amount with currency and tax, merchant, terminal and batch identifiers, and result
 * codes such as the auth code and receipt number. Every setter stores its argument unchanged, with
 * no parsing, trimming or checks, and every getter returns the field as is. Fields are public, so
 * callers can also read and write them directly, and each one starts as null until set.
 */
package app.payment;

public class PaymentDetails {
    /**
     * Five fields, notes, status, expiryDate, timestamp and receiptNumber, have a setter but no
     * getter here, so code that reads them has to use the public field.
     */
    public String notes;
    public String status;
    public String customerName;
    public String address;
    public String pin;
    public String phone;
    public String extraCode;
    public String extraNotes;
    /**
     * Kept as text, so a value such as "10.50" is not parsed or rounded here and any arithmetic on
     * it is up to the caller.
     */
    public String amount;
    public String orderId;
    public String currency;
    public String merchantId;
    public String description;
    public String transactionType;
    public String postalCode;
    public String city;
    public String email;
    public String cardNumber;
    public String country;
    public String tax;
    /**
     * No format is enforced, so whatever text the setter receives is what later code sees.
     */
    public String expiryDate;
    public String referenceNumber;
    public String signature;
    public String terminalId;
    public String batchNumber;
    public String authCode;
    public String timestamp;
    public String receiptNumber;

    /**
     * Takes the time as supplied text; nothing here reads the clock, so it stays null unless a
     * caller sets it.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getExtraNotes() {
        return extraNotes;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public String getEmail() {
        return email;
    }

    public void setExtraNotes(String extraNotes) {
        this.extraNotes = extraNotes;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Stores the number exactly as passed, spaces or dashes included, since no normalisation
     * happens in this class.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTax() {
        return tax;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getPin() {
        return pin;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSignature() {
        return signature;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Null, empty or non-numeric text is accepted as well, because the value is stored without any
     * check.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCity() {
        return city;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Notes and extraNotes are separate fields; setting one leaves the other untouched.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * The receipt number is only written here, with no getter to pair it.
     */
    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }
}
