/*
 * Holds one bill-payment record as a flat set of fields that Gson maps to and from the JSON keys
 * given in each @SerializedName. The sixteen-argument constructor fills every field except
 * description. description is set only through setDescription or from the bill_description key.
 * The getters and setters read and replace single fields without any checks. toString prints all
 * seventeen fields in declaration order.
 */
package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

public class Bill {
    /**
     * The JSON key and the field name match here. The annotation still fixes the key, so renaming
     * the field leaves the JSON format unchanged.
     */
    @SerializedName("rrn")
    private String rrn;
    /**
     * The JSON key is rrn_otp rather than otpRRN, so the JSON name and the Java name differ for
     * this field.
     */
    @SerializedName("rrn_otp")
    private String otpRRN;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("field898")
    private String field898;
    @SerializedName("field857")
    private String field857;
    /**
     * Stored as a float, which keeps only about seven significant digits. For example, 12345678.9
     * is held as 1.2345679E7.
     */
    @SerializedName("amount")
    private float amount;
    @SerializedName("account_no")
    private String accountNo;
    @SerializedName("account_id")
    private int accountId;
    @SerializedName("bill_number")
    private String billNumber;
    @SerializedName("pin")
    private String pin;
    @SerializedName("bank_id")
    private int bankId;
    @SerializedName("currency_id")
    private int currencyId;
    @SerializedName("cvv2")
    private String cvv2;
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("otp")
    private String otp;
    @SerializedName("bill_type")
    private int billType;
    /**
     * No constructor parameter sets this field. A Bill built in code keeps description null until
     * setDescription is called, while Gson fills it whenever bill_description is present.
     */
    @SerializedName("bill_description")
    private String description;

    /**
     * Each argument is stored as given, nulls included, with no validation or copying. A key
     * missing from the JSON leaves its field at the Java default: null for strings, 0 for numbers.
     */
    public Bill(String rrn, String otpRRN, String customerName, String field898,
                String field857, float amount, String accountNo, int accountId,
                String billNumber, String pin, int bankId, int currencyId,
                String cvv2, String expiryDate, String otp, int billType) {
        this.rrn = rrn;
        this.otpRRN = otpRRN;
        this.customerName = customerName;
        this.field898 = field898;
        this.field857 = field857;
        this.amount = amount;
        this.accountNo = accountNo;
        this.accountId = accountId;
        this.billNumber = billNumber;
        this.pin = pin;
        this.bankId = bankId;
        this.currencyId = currencyId;
        this.cvv2 = cvv2;
        this.expiryDate = expiryDate;
        this.otp = otp;
        this.billType = billType;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public float getAmount() {
        return amount;
    }

    public int getBankId() {
        return bankId;
    }

    public String getBillNumber() {
        return billNumber;
    }

    /**
     * Returns the int billType widened to float, so a stored 3 comes back as 3.0f.
     */
    public float getBillType() {
        return billType;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getField857() {
        return field857;
    }

    public String getField898() {
        return field898;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpRRN() {
        return otpRRN;
    }

    public String getPin() {
        return pin;
    }

    public String getRrn() {
        return rrn;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setField857(String field857) {
        this.field857 = field857;
    }

    public void setField898(String field898) {
        this.field898 = field898;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpRRN(String otpRRN) {
        this.otpRRN = otpRRN;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    /**
     * String fields are wrapped in single quotes except description, which is printed bare. A null
     * in either style prints as null.
     */
    @Override
    public String toString() {
        return "Bill{" +
                "rrn='" + rrn + '\'' +
                ", otpRRN='" + otpRRN + '\'' +
                ", customerName='" + customerName + '\'' +
                ", field898='" + field898 + '\'' +
                ", field857='" + field857 + '\'' +
                ", amount=" + amount +
                ", accountNo='" + accountNo + '\'' +
                ", accountId=" + accountId +
                ", billNumber='" + billNumber + '\'' +
                ", pin='" + pin + '\'' +
                ", bankId=" + bankId +
                ", currencyId=" + currencyId +
                ", cvv2='" + cvv2 + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", otp='" + otp + '\'' +
                ", billType=" + billType +
                ", description=" + description +
                '}';
    }
}
