/*
 * Carries account, card, transfer and bill-payment values as one Gson-mapped object. Each field
 * takes its JSON key from its SerializedName, and keys missing from the JSON leave ints and floats
 * at zero, booleans false and strings null. The constructors fill different subsets of fields, and
 * the getters and setters only read and write them. Two static helpers write into Android text
 * views: one labels a card from digits inside its number, the other formats a balance with a
 * locale picked by currency id.
 */
package af.hesab.app.model;

import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.google.gson.annotations.SerializedName;

import app.common.util.CurrencyFormatter;
import app.util.AppUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * Some fields are public and some private; Gson maps both kinds the same way, while other code can
 * also reach the public ones directly.
 */
public class Account implements Serializable {

    /**
     * Sets the four fields an account list entry needs; every other field keeps its default.
     */
    public Account(int accountId, String accountNo, String bankName, String logo) {
        this.accountNo = accountNo;
        this.bankName = bankName;
        this.logo = logo;
        this.accountId = accountId;
    }

    /**
     * Same as the four-argument form, plus the route id, which is stored in transRouterId.
     */
    public Account(int accountId, String accountNo, String bankName, String logo, int transRouteId) {
        this.accountNo = accountNo;
        this.bankName = bankName;
        this.logo = logo;
        this.accountId = accountId;
        this.transRouterId = transRouteId;
    }

    /**
     * Fills card-style fields, storing the countryId argument in currencyId; accountId, bankName
     * and logo stay unset.
     */
    public Account(String accountNo, int countryId, String amount, String accountCVV2, String accountExpiryDate) {
        this.accountNo = accountNo;
        this.currencyId = countryId;
        this.amount = amount;
        this.accountCVV2 = accountCVV2;
        this.accountExpiryDate = accountExpiryDate;
    }

    /**
     * Gson can build instances through this no-argument constructor, so field defaults hold for
     * absent keys.
     */
    public Account() {
    }

    /**
     * Fills destination-side fields: accountId goes to toAccountId, accountNo to toAccountNumber,
     * countryId to currencyId, accType to paymentType and simCardPin to stripeToken, while
     * accountId and accountNo themselves stay zero and null.
     */
    public Account(int accountId, String accountNo, int bankId, int transRouteId, int countryId, String amount, int accType, String simCardPin) {
        this.toAccountId = accountId;
        this.toAccountNumber = accountNo;
        this.bankId = bankId;
        this.transRouterId = transRouteId;
        this.currencyId = countryId;
        this.amount = amount;
        this.paymentType = accType;
        this.stripeToken = simCardPin;
    }

    /**
     * Zero when account_id is absent, because a primitive int cannot hold null, so an absent id
     * and a sent zero look the same.
     */
    @SerializedName("account_id")
    private int accountId;
    @SerializedName("account_no")
    private String accountNo;
    @SerializedName("from_account_number")
    private String fromAccountNo;
    /**
     * fromAccountId is a String while toAccountId is an int, so the two ids are read and written
     * with different types.
     */
    @SerializedName("from_account_id")
    private String fromAccountId;
    @SerializedName("to_account_id")
    private int toAccountId;
    @SerializedName("to_account_number")
    private String toAccountNumber;
    @SerializedName("to_user_id")
    private int toUserId;
    @SerializedName("bank_id")
    private int bankId;
    @SerializedName("trans_router_id")
    private int transRouterId;
    /**
     * Held as a double; the static setFormattedBalance below formats a double balance for display.
     */
    @SerializedName("balance")
    private double balance;
    @SerializedName("bank_account_type_id")
    private int bankAccountTypeId;
    @SerializedName("to_account_type_id")
    private int toAccountTypeId;

    /**
     * Both the five- and eight-argument constructors store their countryId argument here.
     */
    @SerializedName("currency_id")
    private int currencyId;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * An int, not a boolean, so a JSON true or false under default_account would make Gson parsing
     * fail.
     */
    @SerializedName("default_account")
    private int defaultAccount;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("currency_name")
    private String currencyName;
    /**
     * accountCVV2 and accountExpiryDate are public and are also filled by the five-argument
     * constructor.
     */
    @SerializedName("cvv2")
    public String accountCVV2;
    @SerializedName("expiry_date")
    public String accountExpiryDate;
    @SerializedName("pin")
    private String pin;
    /**
     * The keys newPin and confirmPin are camelCase, unlike most keys here, and the JSON must use
     * them exactly.
     */
    @SerializedName("newPin")
    private String newPin;
    @SerializedName("confirmPin")
    private String newPinConfirm;
    @SerializedName("customer_name")
    public String customerName;
    @SerializedName("bill_number")
    public String billNumber;
    /**
     * The amount is kept as a String, so any numeric check or arithmetic needs the caller to parse
     * it first.
     */
    @SerializedName("amount")
    public String amount;
    @SerializedName("product_id")
    public String oqaabProductID;
    @SerializedName("oqab_user_id")
    public String oqaabUserID;
    @SerializedName("holder_name")
    public String holderName;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("otp")
    public String otp;
    @SerializedName("rrn")
    public String rrn;
    /**
     * Serialized under the key type; the eight-argument constructor sets it from its accType
     * argument.
     */
    @SerializedName("type")
    public int paymentType;

    /**
     * Maps to the JSON key telecome_id exactly as spelled in the annotation.
     */
    @SerializedName("telecome_id")
    public String telecomsId;

    /**
     * exchangeRate, minAmount and maxAmount are floats, so values from JSON are held with float
     * precision.
     */
    @SerializedName("exchange_rate")
    public float exchangeRate;

    @SerializedName("param")
    public String param;

    /**
     * Apart from JSON, only the eight-argument constructor writes here, from its simCardPin
     * argument.
     */
    @SerializedName("stripe_token")
    public String stripeToken;

    @SerializedName("logo")
    public String logo;

    /**
     * minAmount and maxAmount are plain stored values; nothing in this class checks amount against
     * them.
     */
    @SerializedName("min_amount")
    public float minAmount;

    @SerializedName("max_amount")
    public float maxAmount;

    @SerializedName("agent_code")
    public String agentCode;

    @SerializedName("customer_code")
    public String customerCode;

    @SerializedName("bill_description")
    public String billDescription;

    /**
     * Gson reads and writes this field directly, so the isPinBased() method of the same name plays
     * no part in JSON mapping; Java lets a field and a method share a name.
     */
    @SerializedName("pin_based")
    public boolean isPinBased;

    @SerializedName("merchant_id")
    public int merchantId;

    @SerializedName("qr_code")
    public String qrCode;

    @SerializedName("txn_id")
    public String transactionId;

    @SerializedName("memo")
    public String memo;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isPinBased() {
        return isPinBased;
    }

    public void setPinBased(boolean pinBased) {
        isPinBased = pinBased;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getBillDescription() {
        return billDescription;
    }

    public void setBillDescription(String billDescription) {
        this.billDescription = billDescription;
    }

    public float getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(float minAmount) {
        this.minAmount = minAmount;
    }

    public float getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(float maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFromAccountNo() {
        return fromAccountNo;
    }

    public void setFromAccountNo(String fromAccountNo) {
        this.fromAccountNo = fromAccountNo;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public int getToAccountId() {
        return toAccountId;
    }

    public void setToAccountId(int toAccountId) {
        this.toAccountId = toAccountId;
    }

    public String getToAccountNumber() {
        return toAccountNumber;
    }

    public void setToAccountNumber(String toAccountNumber) {
        this.toAccountNumber = toAccountNumber;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getBankAccountTypeId() {
        return bankAccountTypeId;
    }

    public void setBankAccountTypeId(int bankAccountTypeId) {
        this.bankAccountTypeId = bankAccountTypeId;
    }

    public int getToAccountTypeId() {
        return toAccountTypeId;
    }

    public void setToAccountTypeId(int toAccountTypeId) {
        this.toAccountTypeId = toAccountTypeId;
    }

    public float getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(float exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * Returns the transactionId string unchanged; apart from direct access to the public field, it
     * is the class's only reader for that value.
     */
    public String isTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getStripeToken() {
        return stripeToken;
    }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }

    public String getTelecomsId() {
        return telecomsId;
    }

    public void setTelecomsId(String telecomsId) {
        this.telecomsId = telecomsId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getTransRouterId() {
        return transRouterId;
    }

    public void setTransRouterId(int transRouterId) {
        this.transRouterId = transRouterId;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOqaabProductID() {
        return oqaabProductID;
    }

    public void setOqaabProductID(String oqaabProductID) {
        this.oqaabProductID = oqaabProductID;
    }

    public String getOqaabUserID() {
        return oqaabUserID;
    }

    public void setOqaabUserID(String oqaabUserID) {
        this.oqaabUserID = oqaabUserID;
    }

    public String getAccountCVV2() {
        return accountCVV2;
    }

    public void setAccountCVV2(String accountCVV2) {
        this.accountCVV2 = accountCVV2;
    }

    public String getAccountExpiryDate() {
        return accountExpiryDate;
    }

    public void setAccountExpiryDate(String accountExpiryDate) {
        this.accountExpiryDate = accountExpiryDate;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getNewPin() {
        return newPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

    public String getNewPinConfirm() {
        return newPinConfirm;
    }

    public void setNewPinConfirm(String newPinConfirm) {
        this.newPinConfirm = newPinConfirm;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(int defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }


    @Override
    public String toString() {
        // Gives the bank name and account number on two lines joined by the platform line
        // separator from %n; for example, bank X and number 1234 give X, then 1234 on the next
        // line. A null part prints as null, and anything that shows the object through toString
        // gets this short form.
        return String.format(Locale.getDefault(), "%s%n%s", this.bankName, this.accountNo);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String toStrings() {
        // Builds a one-line dump of every field, including pin, card and token fields; toString
        // keeps the short two-line form, so this is the method that shows all values.
        // billDescription appears under the label description.
        return "Account{" +
                "accountId=" + accountId +
                ", accountNo='" + accountNo + '\'' +
                ", fromAccountNo='" + fromAccountNo + '\'' +
                ", fromAccountId='" + fromAccountId + '\'' +
                ", toAccountId=" + toAccountId +
                ", toAccountNumber='" + toAccountNumber + '\'' +
                ", toUserId=" + toUserId +
                ", bankId=" + bankId +
                ", transRouterId=" + transRouterId +
                ", balance=" + balance +
                ", bankAccountTypeId=" + bankAccountTypeId +
                ", toAccountTypeId=" + toAccountTypeId +
                ", currencyId=" + currencyId +
                ", createdAt='" + createdAt + '\'' +
                ", defaultAccount=" + defaultAccount +
                ", bankName='" + bankName + '\'' +
                ", currencyName='" + currencyName + '\'' +
                ", pin='" + pin + '\'' +
                ", newPin='" + newPin + '\'' +
                ", newPinConfirm='" + newPinConfirm + '\'' +
                ", customerName='" + customerName + '\'' +
                ", billNumber='" + billNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", oqaabProductID='" + oqaabProductID + '\'' +
                ", oqaabUserID='" + oqaabUserID + '\'' +
                ", accountCVV2='" + accountCVV2 + '\'' +
                ", accountExpiryDate='" + accountExpiryDate + '\'' +
                ", holderName='" + holderName + '\'' +
                ", otp='" + otp + '\'' +
                ", rrn='" + rrn + '\'' +
                ", paymentType=" + paymentType +
                ", telecomsId='" + telecomsId + '\'' +
                ", exchangeRate=" + exchangeRate +
                ", param='" + param + '\'' +
                ", stripeToken='" + stripeToken + '\'' +
                ", logo='" + logo + '\'' +
                ", minAmount=" + minAmount +
                ", maxAmount=" + maxAmount +
                ", agentCode='" + agentCode + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", description='" + billDescription + '\'' +
                ", isPinBased='" + isPinBased + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }

    /**
     * When cardType is not 2 the view is left untouched, so a reused view keeps whatever text it
     * had before.
     */
    public static void setCardType(MaterialTextView textView, String cardNo, final int cardType) {
        // substring(6, 8) takes the characters at indexes 6 and 7, so cardNo must be non-null and
        // at least eight characters long, or the call throws before any text is set.
        final String cardDesg = cardNo.substring(6, 8);

        if (cardDesg != null) {
            // only card type 2 shows its kind, read from digits 7 and 8 of the number
            if (cardType == 2) {
                // Example: in the number 4111110212345678, indexes 6 and 7 hold 02, so the view
                // shows CREDIT.
                switch (cardDesg) {
                    case "01":
                        textView.setText("DEBIT");
                        break;
                    case "02":
                        textView.setText("CREDIT");
                        break;
                    case "03":
                        textView.setText("PREPAID");
                        break;
                    // Any other pair, such as 04 or two letters, clears the view.
                    default:
                        textView.setText("");
                        break;
                }
            }
        }
    }

    /**
     * Currency id 1 formats with the Dari locale from AppUtils, and every other id, such as 2,
     * uses Locale.US; the amount text itself comes from CurrencyFormatter.formatCurrency.
     */
    public static void setFormattedBalance(TextView textView, double balance, int currencyId) {
        Locale locale = currencyId == 1 ? AppUtils.getDariLocale() : Locale.US;
        textView.setText(CurrencyFormatter.formatCurrency(locale, balance));
    }
}
